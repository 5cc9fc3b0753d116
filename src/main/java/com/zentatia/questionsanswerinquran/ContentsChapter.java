/*
 * Lists the entries of one chapter and opens the chosen entry in a ContentItem. onCreateView takes
 * the chapter number from the arguments and sets the activity title from
 * contentsBookArrayActionBar. It fills the list from the array named chapterN through a
 * ListViewAdapter. A tap replaces the fragment container with a ContentItem that carries the
 * chapter number and the tapped row index, and the transaction goes on the back stack so Back
 * returns to this list.
 */
package com.zentatia.questionsanswerinquran;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ContentsChapter extends Fragment {

    DB_SQL db;




    String [] ContentBkArray;

    //save number of chapter that has been selected in activity
    int chapterNum;
    ArrayAdapter adapter;

    InterstitialAd mInterstitialAd;
    AdRequest adRequest;



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contents_chapter, container, false);

        adRequest  = new AdRequest.Builder().build();

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
        });
        requestNewInterstitial();

        String [] title_action_bar = getActivity().getResources().getStringArray(R.array.contentsBookArrayActionBar);


        Bundle bundle = getArguments();

        if (bundle != null) {
            // The chapter number must be 1 or more, because the title lookup below indexes at
            // chapterNum-1; a 0 from missing arguments would give index -1.
            chapterNum = bundle.getInt("NumberOfChapter");
        }



        // Chapter 3, for example, takes title entry 2 and the list array chapter3.
        getActivity().setTitle(title_action_bar[chapterNum-1]);

        ListView contentsChapterLV = (ListView) view.findViewById(R.id.contentsChapterList);

        // As in ContentItem, getIdentifier returns 0 for a missing chapterN array, and
        // getStringArray then throws.
        int chapterInt = getResources().getIdentifier("chapter"+chapterNum ,   "array", getActivity().getPackageName());
        ContentBkArray = getResources().getStringArray(chapterInt);
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.style_list_view, R.id.texttitle, ContentBkArray);

        ListViewAdapter listViewAdapter=new ListViewAdapter(getActivity(),ContentBkArray);
        contentsChapterLV.setAdapter(listViewAdapter);

        contentsChapterLV.setOnItemClickListener (new ListView.OnItemClickListener() {
            // The row position becomes the start page in ContentItem, so row order in chapterN has
            // to match the order of question_chN.
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                ContentItem fragment = new ContentItem();
                fragment.db = db;
                Bundle bundle = new Bundle();

                //number of chapter and the item which the user clicked
                bundle.putInt("content_item", chapterNum);
                // ContentItem reads these two keys to build its resource names and pick its first
                // page.
                bundle.putInt("content_item_select",position);

                fragment.setArguments(bundle);

                android.support.v4.app.FragmentTransaction fragmentTransaction =
                        getFragmentManager().beginTransaction();
                // Enter and exit play when the fragment is replaced; the two pop animations play
                // when Back undoes it.
                fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.addToBackStack("ContentItem");
                fragmentTransaction.commit();
            }
        });

        return  view;
    }



    /**
     * Loads an ad so that a later tap can show it once it is ready.
     */
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(adRequest);
    }

    public interface OnBackPressedListener {
        void onBackPressed();
    }

}
