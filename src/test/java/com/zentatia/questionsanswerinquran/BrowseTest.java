/*
 * Drives MainActivity under Robolectric the way a user would: the start screen, tapping a chapter,
 * tapping a question, swiping pages and pressing Back. Fragment transactions commit later on the
 * main looper, so each action is followed by idling that looper before the screen is checked.
 * PageActionsTest reuses the tap and page helpers.
 */
package com.zentatia.questionsanswerinquran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start and browsing, from MainActivity: chapter list, a chapter's questions, the pages.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the pending commit that adds ChapterList; without it the list is not yet in the
        // view tree.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(ListView list, int position) {
        // A fresh row view is built just for the click, and the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    ListView list() {
        // Looked up by id on each call, so after a screen change it finds the list of whichever
        // screen is shown now.
        return (ListView) activity.findViewById(R.id.contentsChapterList);
    }

    String[] array(int id) {
        return activity.getResources().getStringArray(id);
    }

    @Test
    public void startShowsTheNineChaptersWithTheirCounts() {
        assertEquals(activity.getString(R.string.app_name), activity.getTitle());
        assertEquals(9, list().getCount());
        View row = list().getAdapter().getView(8, null, list());
        TextView title = (TextView) row.findViewById(R.id.texttitle);
        TextView number = (TextView) row.findViewById(R.id.number);
        assertEquals(array(R.array.contentsBookArrayActionBar)[8], title.getText().toString());
        assertEquals("244", number.getText().toString());
    }

    @Test
    public void chapterRowOpensThatChapterAndBackReturns() {
        // Row 2 opens chapter 3, so the title comes from index 2 of the chapter titles and the
        // rows come from the chapter3 array.
        tap(list(), 2);
        assertEquals(array(R.array.contentsBookArrayActionBar)[2], activity.getTitle());
        assertEquals(array(R.array.chapter3).length, list().getCount());
        assertEquals(array(R.array.chapter3)[1], list().getAdapter().getItem(1));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.app_name), activity.getTitle());
        assertEquals(9, list().getCount());
    }

    @Test
    public void questionOpensItsPageAndSwipeShowsTheNext() {
        tap(list(), 1);
        // The first tap opens chapter 2 and the second its question 1, so the pager is expected to
        // start on item 1.
        tap(list(), 1);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(array(R.array.question_ch2)[1], page(pager, R.id.tvText));
        assertEquals(array(R.array.answer_ch2)[1], page(pager, R.id.ivImage));
        assertEquals(array(R.array.question_ch2)[1] + array(R.array.answer_ch2)[1],
                ((TextPagerAdapter) pager.getAdapter()).getPageText());

        // Jumps without smooth scrolling, so after idling the pager's scroll already sits on page
        // 2 and page finds that page.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(array(R.array.answer_ch2)[2], page(pager, R.id.ivImage));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back leaves the pages for chapter 2's list, whose title is index 1 of the chapter
        // titles.
        assertEquals(array(R.array.contentsBookArrayActionBar)[1], activity.getTitle());
    }

    // the text of the current page's view
    static String page(ViewPager pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView text = (TextView) pager.getChildAt(i).findViewById(id);
            // The shown page is the child whose left edge equals the pager's scroll offset; the
            // neighbouring pages the pager keeps sit one width to either side. If no child lines
            // up, null is returned.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return text.getText().toString();
            }
        }
        return null;
    }
}
