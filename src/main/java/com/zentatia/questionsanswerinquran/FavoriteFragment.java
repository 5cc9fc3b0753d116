package com.zentatia.questionsanswerinquran;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows saved favorites as an expandable list: each question is a group header and its answer is
 * the child. A long press deletes the favorite.
 */
public class FavoriteFragment extends Fragment {



    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> alsour;

    ArrayList<String> name_alsoura;
    ArrayList<String> title;
    ExpandableListView.ExpandableListContextMenuInfo info_items;

    // values that are taken from the database
    ArrayList<String> listDataHeader;
    /**
     * Keys are the question text, so two favorites with identical question text share one child
     * entry.
     */
    HashMap<String, String> listDataChild;

    String[] arr_alayat = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);



        getActivity().setTitle("المفضلة");

        //get the id of expandable listview
        expListView = (ExpandableListView) view.findViewById(R.id.lvExp_search);

        // preparing list data
        prepareListData();


        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);


        registerForContextMenu(expListView);

        final DB_SQL db = new DB_SQL(getActivity());

        // long click removes the favorite and reloads the list
        expListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {



                ArrayList<Integer> listData;

                String id_delete;
                Integer result;
                listData = db.getAllRecourd();
                try {
                    // getAllRecourd returns a flat list of pairs (chapter, index), so group
                    // g maps to entries 2g and 2g+1. For example, g=1 with data [3,12,5,0] gives
                    // "q5/0". This matches the key format used by ContentItem. The flat row
                    // position also counts expanded answers, so it is turned into its group first.
                    position = ExpandableListView.getPackedPositionGroup(expListView.getExpandableListPosition(position));
                    id_delete = "q" + String.valueOf(listData.get(position*2)) + "/" + String.valueOf(listData.get(position*2+1));

                    result = db.delete(id_delete);


                    prepareListData();
                    listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

                    // setting list adapter
                    expListView.setAdapter(listAdapter);

                    if (result > 0) {
                        Toast.makeText(getActivity(), "تم الحذف", Toast.LENGTH_SHORT).show();
                        listData = db.getAllRecourd();
                    } else {
                        Toast.makeText(getActivity(), "لم يتم الحذف", Toast.LENGTH_SHORT).show();
                    }

                } catch (Throwable thw) {
                    Toast.makeText(getActivity(), "لم يتم الحذف", Toast.LENGTH_SHORT).show();
                }

                // Returning false does not consume the long click, so the registered context menu
                // can still be triggered.
                return false;
            }

        });


        return view;
    }



    private void prepareListData() {

        name_alsoura = new ArrayList<String>();
        title = new ArrayList<String>();

        DB_SQL db = new DB_SQL(getActivity());
        ArrayList<Integer> listData = db.getAllRecourd();

        //put the data in {listDataHeader, listDataChild}
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, String>();

        // Adding child data

        int questionsInt;
        int answersInt;
        String[] question;
        String[] answer;
        //put data in {head, body}
        int count =0;
        // Steps through the flat list two at a time: entry i is the chapter number and entry i+1
        // is the question index within it.
        for(int i = 0; i <listData.size(); i=i+2){

            questionsInt = getResources().getIdentifier("question_ch"+ String.valueOf( listData.get(i)),          "array", getActivity().getPackageName());
            answersInt = getResources().getIdentifier("answer_ch"  + String.valueOf( listData.get(i)),          "array", getActivity().getPackageName());
            question = getResources().getStringArray(questionsInt);
            answer = getResources().getStringArray(answersInt);
            listDataHeader.add(question[listData.get(i+1)]);
            // count equals the number of headers added so far, so this is the header just
            // appended.
            listDataChild.put(listDataHeader.get(count), answer[listData.get(i+1)]);
            count =count +1 ;
        }
    }

}
