/*
 * Adapts a list of header strings and a header-to-text map for an expandable list: each header is
 * one group, and its single child is the map's value for that header. Group and child views both
 * go through row, which inflates or reuses a style_list_view layout and sets the font, color and
 * text. Headers are white and answers use the blue resource color. The header list fixes the group
 * order, while the map is only looked up by header text.
 */
package com.zentatia.questionsanswerinquran;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Shows each header as a group whose one child is its answer, in the app font.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    Context context;

    List<String> listDataHeader;

    HashMap<String, String> listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, String> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group, so expanding a group adds exactly one row, its answer.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The answer is found by header text, so two equal headers show the same answer.
        return listDataChild.get(listDataHeader.get(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and hasStableIds is false, so an id names a slot, not a header;
        // removing a header shifts every later id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row((String) getGroup(groupPosition), Color.WHITE, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return row((String) getChild(groupPosition, childPosition),
                context.getResources().getColor(R.color.blue), convertView, parent);
    }

    private View row(String text, int color, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.style_list_view, parent, false);
        }

        TextView tvName = (TextView) convertView.findViewById(R.id.style_item);
        // The font asset is loaded anew on each call. The color is set every time because a reused
        // view keeps the color of whatever row it last showed.
        tvName.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font6.ttf"));
        tvName.setTextColor(color);
        tvName.setText(text);
        return convertView;
    }
}
