/*
 * Renders each string of an array as a list row in the bundled font, with text alternating between
 * white and blue by row.
 */
package com.zentatia.questionsanswerinquran;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ListViewAdapter extends ArrayAdapter {

    Context context;

    String[] list;

    public ListViewAdapter(Context context, String[] users) {
        // Layout id 0 is passed because getView inflates its own layout; the superclass still
        // takes the row count from users.
        super(context, 0, users);
        this.context = context;
        list = users;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Recycled rows skip inflation, but font, text and color are set on every call, so a
            // reused row never keeps the previous row's color.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.style_list_view, parent, false);
        }

        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/font6.ttf");

        TextView tvName = (TextView) convertView.findViewById(R.id.style_item);


        tvName.setTypeface(type);
        tvName.setText(list[position]);




        // alternate row colors
        if(position%2==0){

            // Even positions (0, 2, …) get white text and odd positions get blue.
            tvName.setTextColor(Color.WHITE);



        }else{

            tvName.setTextColor(context.getResources().
                    getColor(R.color.blue));

        }

        return convertView;

    }


}
