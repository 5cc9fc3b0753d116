/*
 * Shows one chapter's questions and answers as swipeable pages and lets the user copy, share or
 * save the page on screen. onCreateView reads the chapter number and the start index from the
 * arguments. It looks up the string arrays question_chN and answer_chN by name and hands them to a
 * TextPagerAdapter. The pager's page-change listener keeps position_ current, and the copy, share
 * and favorite buttons all read questions and answers at position_, so those arrays and the pager
 * pages must stay index-aligned. Each button first shows the interstitial ad if one has finished
 * loading.
 */
package com.zentatia.questionsanswerinquran;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ContentItem extends Fragment {
    /**
     * Chapter number from the arguments; it builds the resource names question_chN and answer_chN
     * and the favorite key.
     */
    int chapterNum;
    /**
     * Index of the page to open first, passed to setCurrentItem.
     */
    int content_item_select;

    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    DB_SQL db;

    String[] questions;
    String[] answers;

    /**
     * Index of the page on screen, set at start and on every page change; the buttons use it to
     * index both questions and answers.
     */
    int position_ = 0;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_content_item, container, false);

        // One request object is built here and reused by every loadAd call.
        adRequest  = new AdRequest.Builder().build();

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
        });

        // Loading starts here and completes asynchronously, so show only runs if an ad is already
        // loaded; otherwise nothing is shown at this point.
        requestNewInterstitial();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }


        Bundle bundle = getArguments();

        // Without arguments, chapterNum and content_item_select stay 0, so the lookups below ask
        // for question_ch0 and answer_ch0.
        if (bundle != null) {
            chapterNum = bundle.getInt("content_item");
            content_item_select = bundle.getInt("content_item_select");
        }

        // getIdentifier returns 0 when no array has the built name, and getStringArray then
        // throws, so every chapter number passed in needs both arrays; for chapter 4 the names are
        // question_ch4 and answer_ch4.
        int questionsInt;
        int answersInt;
        //question
        questionsInt = getResources().getIdentifier("question_ch" + chapterNum,
                "array", getActivity().getPackageName());
        //answer
        answersInt = getResources().getIdentifier("answer_ch" + chapterNum,
                "array", getActivity().getPackageName());


        ViewPager viewPager   = (ViewPager)view.findViewById(R.id.view_pager);
        TextPagerAdapter adapter = new TextPagerAdapter();
        // The adapter needs a context before the pager asks it to build a page.
        adapter.context=this.getActivity();
        adapter.setQuestions(getResources().getStringArray(questionsInt));
        adapter.setAnswers( getResources().getStringArray(answersInt));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(content_item_select);
        // setCurrentItem clamps the index into the page range, so the value is read back to make
        // position_ match the page shown before any swipe.
        position_=viewPager.getCurrentItem();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                position_ = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });



        // These are the same arrays the adapter holds, kept here for the buttons; both come from
        // the same resource ids, so their indexes line up with the pages.
        questions = getResources().getStringArray(questionsInt);
        answers = getResources().getStringArray(answersInt);

        ImageButton btn_copy = (ImageButton) view.findViewById(R.id.btn_copy);
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                String sAux = "تطبيق يحتوي على ألف سؤال وجواب في القرآن .\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "\n\n";

                ClipboardManager clipboard = (ClipboardManager) getActivity().
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // Clipboard text is the question, a blank line, the answer, a blank line, then
                // sAux, which holds a fixed Arabic line and a store link built from the package
                // name.
                ClipData clip = ClipData.newPlainText("", questions[position_] + '\n' + '\n' + answers[position_] + '\n' + '\n' + sAux);
                clipboard.setPrimaryClip(clip);

                Toast toast;
                toast = Toast.makeText(getActivity(), "تم نسخ السؤال والجواب.",
                        Toast.LENGTH_SHORT);

                View toastView = toast.getView();
                // A text toast has no view on Android 11 and up; it is styled only where one exists.
                if (toastView != null) {
                    // Styles the toast's message view with the bundled font, black text and no
                    // shadow, on a white background with padding.
                    TextView text = (TextView) toastView.findViewById(android.R.id.message);
                    Typeface type = Typeface.createFromAsset (getActivity().getAssets (), "fonts/font6.ttf");
                    text.setTypeface(type);
                    text.setTextColor(getResources().
                            getColor(R.color.black));
                    text.setShadowLayer(0, 0, 0, 0);
                    toastView.setBackgroundResource(R.color.white);
                    toast.getView().setPadding(40, 40, 40, 40);
                }

                toast.show();
            }
        });


        ImageButton btn_share = (ImageButton) view.findViewById(R.id.btn_share);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                String sAux = "تطبيق يحتوي على ألف سؤال وجواب في القرآن .\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id="
                        + getActivity().getPackageName() + '\n' + '\n';
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Same text layout as the copy button, sent as plain text through a chooser so the
                // user picks the receiving app.
                sendIntent.putExtra(Intent.EXTRA_TEXT, questions[position_] + '\n' + '\n' + answers[position_] + '\n' + '\n' + sAux);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "مشاركة عبر: "));
            }
        });


         //favorite
        ImageButton btn_fav = (ImageButton) view.findViewById(R.id.btn_fav);
        btn_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                // A new DB_SQL is opened on each click.
                DB_SQL db = new DB_SQL(getActivity());

                // The key is q, the chapter, a slash and the page index, so chapter 2, page 7
                // gives q2/7; the chapter and index are also passed as separate values.
                boolean inserted = db.insertData("q" + chapterNum + "/" + String.valueOf(position_)
                        , chapterNum, position_);
                // A false return from insertData takes the second branch, which shows a different
                // message with the same styling.
                if (inserted) {
                    Toast toast;
                    toast = Toast.makeText(getActivity(),"تم الأضافة",
                            Toast.LENGTH_SHORT);

                    View toastView = toast.getView();
                    if (toastView != null) {
                        TextView text = (TextView) toastView.findViewById(android.R.id.message);
                        Typeface type = Typeface.createFromAsset (getActivity().getAssets (), "fonts/font6.ttf");
                        text.setTypeface(type);
                        text.setTextColor(getResources().
                                getColor(R.color.black));
                        text.setShadowLayer(0, 0, 0, 0);
                        toastView.setBackgroundResource(R.color.white);
                        toast.getView().setPadding(40, 40, 40, 40);
                    }

                    toast.show();
                } else {
                    Toast toast;
                    toast = Toast.makeText(getActivity(),
                            "السؤال موجود بالمفضلة",
                            Toast.LENGTH_SHORT);

                    View toastView = toast.getView();
                    if (toastView != null) {
                        TextView text = (TextView) toastView.findViewById(android.R.id.message);
                        Typeface type = Typeface.createFromAsset (getActivity().getAssets (), "fonts/font6.ttf");
                        text.setTypeface(type);
                        text.setTextColor(getResources().
                                getColor(R.color.black));
                        text.setShadowLayer(0, 0, 0, 0);
                        toastView.setBackgroundResource(R.color.white);
                        toast.getView().setPadding(40, 40, 40, 40);
                    }

                    toast.show();
                }
            }
        });







        return  view;
    }



    /**
     * Starts an asynchronous load with the shared request; isLoaded reports true only after it
     * completes.
     */
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(adRequest);
    }

}
