/*
 * Hosts the app's screens as fragments in one container. On a fresh start it adds the chapter
 * list, and open swaps in each later screen with animations and a back-stack entry. Chapter rows
 * open a ContentsChapter with the chapter number in its arguments, and the options menu opens
 * FavoriteFragment. ChapterList reaches open through its host, so it must be attached to a
 * MainActivity.
 */
package com.zentatia.questionsanswerinquran;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Starts the app on the chapter list; its menu opens the favorites.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragments, and adding here too would put a second chapter list in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ChapterList()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("المفضلة");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item opens the favorites, which holds because the menu built above has
        // only one item.
        open(new FavoriteFragment(), "FavoriteFragment");
        return true;
    }

    // replaces the shown screen with fragment; Back returns to the one shown before
    void open(Fragment fragment, String name) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The animations must be set before replace to apply to it; the last two play when Back
        // pops this entry.
        fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.addToBackStack(name);
        fragmentTransaction.commit();
    }

    /**
     * Lists the chapters; tapping chapter row p opens ContentsChapter on chapter p+1.
     */
    public static class ChapterList extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_contents_chapter, container, false);
            // Set each time the view is built, so coming back here with Back restores the app name
            // after a chapter screen changed the title.
            getActivity().setTitle(R.string.app_name);

            ListView chapterList = (ListView) view.findViewById(R.id.contentsChapterList);
            chapterList.setAdapter(new ListViewAdapter2(getActivity(),
                    getResources().getStringArray(R.array.contentsBookArrayActionBar)));
            chapterList.setOnItemClickListener(new ListView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ContentsChapter fragment = new ContentsChapter();
                    Bundle bundle = new Bundle();
                    // Arguments survive the fragment being recreated, so the chapter number goes
                    // there rather than into a field.
                    bundle.putInt("NumberOfChapter", position + 1);
                    fragment.setArguments(bundle);
                    ((MainActivity) getActivity()).open(fragment, "ContentsChapter");
                }
            });
            return view;
        }
    }
}
