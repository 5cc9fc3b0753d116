/*
 * Renders list rows that pair a title from the given array with a second label taken from num at
 * the same position. Both labels use the bundled font and alternate between white and blue text by
 * row.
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

public class ListViewAdapter2 extends ArrayAdapter {

    Context context;

    String[] list;

    /**
     * Indexed directly by row position, so the array passed in may hold at most nine items; a
     * tenth row would read past the end.
     */
    String[] num  = {"153","50","75","75","89","128","172","14","244"};

    public ListViewAdapter2(Context context, String[] users) {
        // Layout id 0 is passed because getView inflates style_list_view_chapter itself; the row
        // count comes from users.
        super(context, 0, users);
        this.context = context;
        list = users;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.style_list_view_chapter, parent, false);
        }

        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/font6.ttf");


        // Lookup view for data population
        TextView text = (TextView) convertView.findViewById(R.id.texttitle);
        // Both labels get their font, text and color on every bind, so recycled rows are fully
        // reset.
        TextView number = (TextView) convertView.findViewById(R.id.number);

        text.setTypeface(type);
        number.setTypeface(type);

        // Populate the data into the template view using the data object
        if (text != null) {
            text.setText(list[position]);
        }

        if (number != null) {
            number.setText(num[position]);
        }



        // alternate row colors
        if(position%2==0){

            // Row 0 is white, row 1 blue, row 2 white, and so on, for both labels together.
            text.setTextColor(Color.WHITE);
            number.setTextColor(Color.WHITE);


        }else{

            text.setTextColor(context.getResources().
                    getColor(R.color.blue));
            number.setTextColor(context.getResources().
                    getColor(R.color.blue));

        }

            return convertView;

    }


}
