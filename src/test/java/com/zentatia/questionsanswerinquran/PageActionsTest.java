/*
 * Opens chapter 2's first question through MainActivity and checks the page buttons: copy and
 * share produce the same text for the shown page, and favorite saves a page only once. Then,
 * through the options menu, it checks the favorites screen. Its expandable list shows saved
 * questions that expand to their answers, and a long press deletes one. The expected favorites
 * rows assume the database starts empty in each test.
 */
package com.zentatia.questionsanswerinquran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The page's copy, share and favorite buttons and the favorites screen, from MainActivity:
 * chapter 2, its first question.
 */
@RunWith(RobolectricTestRunner.class)
public class PageActionsTest {

    MainActivity activity;
    String[] questions;
    String[] answers;

    @Before
    public void openFirstQuestionOfChapterTwo() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 opens chapter 2 and row 0 its first question, so the pager starts on page 0 and a
        // saved favorite is the pair (2, 0).
        BrowseTest.tap((ListView) activity.findViewById(R.id.contentsChapterList), 1);
        BrowseTest.tap((ListView) activity.findViewById(R.id.contentsChapterList), 0);
        questions = activity.getResources().getStringArray(R.array.question_ch2);
        answers = activity.getResources().getStringArray(R.array.answer_ch2);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void swipeTo(int page) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(page, false);
    }

    String text(int page) {
        // The expected copy and share text is the question, the answer and two fixed trailing
        // lines, each followed by a blank line.
        return questions[page] + "\n\n" + answers[page] + "\n\n"
                + "تطبيق يحتوي على ألف سؤال وجواب في القرآن .\n\n"
                + "https://play.google.com/store/apps/details?id=com.zentatia.questionsanswerinquran\n\n";
    }

    @Test
    public void copyPutsTheShownPageOnTheClipboard() {
        swipeTo(1);
        click(R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم نسخ السؤال والجواب.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheSameText() {
        // Without a swipe the pager is still on page 0, so text(0) is expected.
        click(R.id.btn_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text(0), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favoriteIsSavedOnce() {
        click(R.id.btn_fav);
        assertEquals("تم الأضافة", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_fav);
        assertEquals("السؤال موجود بالمفضلة", ShadowToast.getTextOfLatestToast());
        // Only one pair, chapter 2 and index 0, is recorded, although favorite was clicked twice.
        assertEquals(Arrays.asList(2, 0), new DB_SQL(activity).getAllRecourd());
    }

    ExpandableListView openFavorites() {
        // Saves pages 0 and 2, giving two favorites in save order.
        click(R.id.btn_fav);
        swipeTo(2);
        click(R.id.btn_fav);
        Menu menu = new RoboMenu(activity);
        // The menu is built into a RoboMenu by hand, and its one item is passed to
        // onOptionsItemSelected in place of a tap on the options menu.
        activity.onCreateOptionsMenu(menu);
        assertEquals("المفضلة", menu.getItem(0).getTitle());
        activity.onOptionsItemSelected(menu.getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        return (ExpandableListView) activity.findViewById(R.id.lvExp_search);
    }

    @Test
    public void favoritesListQuestionsThatExpandToTheirAnswers() {
        ExpandableListView list = openFavorites();
        assertEquals("المفضلة", activity.getTitle());
        assertEquals(2, list.getCount());
        assertEquals(questions[2], list.getAdapter().getItem(1));
        // Clicking group 0's header expands it, so its answer takes row 1 and the second question
        // moves down to row 2.
        list.performItemClick(null, 0, 0);
        assertEquals(answers[0], list.getAdapter().getItem(1));
    }

    @Test
    public void longPressDeletesThatFavorite() {
        ExpandableListView list = openFavorites();
        list.expandGroup(0);
        assertEquals(3, list.getCount());
        // With group 0 expanded, the rows are question 0, answer 0 and question 2, so position 2
        // is the second favorite's header. Deleting it leaves one row, and only the pair (2, 0)
        // stays in the database.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        assertEquals("تم الحذف", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getCount());
        assertEquals(questions[0], list.getAdapter().getItem(0));
        assertEquals(Arrays.asList(2, 0), new DB_SQL(activity).getAllRecourd());
    }
}
