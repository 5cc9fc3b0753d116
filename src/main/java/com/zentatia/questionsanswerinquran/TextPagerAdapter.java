/*
 * Supplies pager pages that each show one question and the answer at the same index, in the
 * bundled font. The caller must set context, questions and answers before the pager binds, because
 * getCount and instantiateItem read them directly. When a page becomes the primary one, its
 * question and answer text is joined and written to a static field that getPageText returns.
 */
package com.zentatia.questionsanswerinquran;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextPagerAdapter extends PagerAdapter {

    /**
     * Used by instantiateItem for the layout inflater and the font assets.
     */
    public  Context context=null;

    /**
     * This static field is shared by all instances and holds the text of the page on screen.
     */
    private static String pageText;

    public String getPageText() {
        return pageText;
    }

    /**
     * Writes the class-wide field, so the value is seen through every instance.
     */
    public void setPageText(String pageText) {
        TextPagerAdapter.pageText = pageText ;
    }


    private String[] questions;
    private String[] answers;


    public void setAnswers(String[] value)
    {
        answers=value;
    }

    public void setQuestions(String[] questions)
    {
        this.questions = questions;
    }


    @Override
    public int getCount()
    {
        // The page count follows questions only, so answers must be at least as long.
        return questions.length;
    }

    @Override
    public boolean isViewFromObject(View v, Object o)
    {
        // instantiateItem returns the page view itself as its key, so an identity comparison
        // matches a view to its page.
        return (v == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.layout_evaluation, null);

        TextView qu=(TextView) v.findViewById(R.id.tvText);
        TextView an=(TextView) v.findViewById(R.id.ivImage);
        qu.setText(questions[position]);
        an.setText(answers[position]);
        // The view is added to the container before it is returned, as the pager expects.
        container.addView(v, 0);

        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/font6.ttf");

        qu.setTypeface(type);
        an.setTypeface(type);

        return v;
    }

    /**
     * Question and answer are joined with no separator, so "Q" and "A" give "QA".
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object o)
    {
        // ViewPager also instantiates neighboring pages, so the text is taken from the page shown.
        TextPagerAdapter.pageText = questions[position]+answers[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o)
    {
        // The object passed back is the view that instantiateItem added, so it is removed
        // directly.
        container.removeView((View) o);
    }

}
