/*
 * Runs a question test or practice session on one screen, with the presenter owning the test data,
 * answers and settings while this activity renders the current question and forwards taps, swipes
 * and typed text. The presenter pushes work back through the view callbacks: injectViewPager sets
 * the pager up, nextQuestionSelected draws a question according to its type, showNextQuestion
 * advances, and the redirect methods leave the screen. Two java.util.Timer instances tick once a
 * second and post to the UI thread: one drives the test clock in timeAmount, the other counts
 * seconds toward showing an interstitial. onResume starts both timers and onPause stops them;
 * stopTiming hands the elapsed time to the presenter, and several paths pause and restart the
 * clock. Night mode, the category colour and the dark-text flag decide the colours of most views,
 * and each restyling method writes colour and background together.
 */
package cz.norsavo.memorix.page.test;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseNotMainActivity;
import cz.norsavo.memorix.domain.dto.CategoryString;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.page.learningModeStatistics.LearnFinishActivity;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.page.testFinish.TestFinishActivity;
import cz.norsavo.memorix.util.ConvertUtils;
import cz.norsavo.memorix.util.DialogUtils;
import cz.norsavo.memorix.util.IntentUtils;
import cz.norsavo.memorix.util.LayoutUtils;
import cz.norsavo.memorix.util.enums.Enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import nucleus.factory.RequiresPresenter;

import org.joda.time.DateTime;

import ru.rambler.libs.swipe_layout.SwipeLayout;

@RequiresPresenter(TestPresenter.class)
public class TestActivity extends BaseNotMainActivity<TestPresenter> implements ITestView {
    /**
     * Public tag string; it is not used for logging anywhere in this activity.
     */
    public static final String TAG = "cz.norsavo.memorix.page.test.TestActivity";
    /**
     * Intent extra key that carries the test id from start() to onCreate.
     */
    private static final String REALM_TEST_ID = "realm_test_id";
    @BindView(R.id.test_question_pager_layout)
    NonSwipeableViewPager questionPagerLayout;
    @BindView(R.id.test_question_current_txt)
    TextView questionCurrentTextView;
    @BindView(R.id.test_question_next_button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.test_card_title_txt)
    TextView cardHeaderTextView;
    @BindView(R.id.test_question_amount_txt)
    TextView questionAmountTextView;
    @BindView(R.id.activity_test_root_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.test_answer_txt)
    TextView answerTextView;
    @BindView(R.id.test_answer_repeat_again_btn)
    TextView dontKnowButtonTextView;
    @BindView(R.id.txt_i_know_button)
    TextView iKnowButtonTextView;
    @BindView(R.id.test_card_header_page_txt)
    TextView pageNumberTextView;
    @BindView(R.id.layout_answers)
    LinearLayout layoutAnswers;
    @BindView(R.id.edit_written_answer)
    EditText editWrittenAnswer;
    @BindView(R.id.txt_written_answer)
    TextView editWrittenAnswerHeader;
    @BindView(R.id.txt_show_answer)
    TextView txtShowAnswer;
    @BindView(R.id.txt_continue)
    TextView txtContinue;
    @BindView(R.id.txt_next_question)
    TextView txtNextQuestion;
    @BindView(R.id.img_star)
    ImageView imgStar;
    @BindView(R.id.timerTxt)
    TextView timerTxt;
    @BindView(R.id.test_question_footer_layout)
    RelativeLayout footerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_multiple_choice)
    LinearLayout layoutMultipleChoice;
    @BindView(R.id.txt_multiple_1)
    TextView btnMultiple1;
    @BindView(R.id.txt_multiple_2)
    TextView btnMultiple2;
    @BindView(R.id.txt_multiple_3)
    TextView btnMultiple3;
    @BindView(R.id.txt_multiple_4)
    TextView btnMultiple4;
    @BindView(R.id.scroll_answer)
    ScrollView answerScrollView;
    @BindView(R.id.layout_swipe_left)
    FrameLayout layoutSwipeLeft;
    @BindView(R.id.layout_swipe_right)
    FrameLayout layoutSwipeRight;
    @BindView(R.id.swipe_layout)
    SwipeLayout swipeLayout;
    @BindView(R.id.swipe_tutorial_layout)
    LinearLayout swipeTutorialLayout;
    @BindView(R.id.progressBar_questions)
    MaterialProgressBar progressBarLearningMode;

    /**
     * Id of the test being run, read from the launch intent with a default of 0 when the extra is
     * missing; reused when opening the learning-mode finish screen.
     */
    long realmTestId;
    private int lightGreyBackgroundColor;
    int darkGreyColor;
    int greyColor;
    Drawable checkDrawable;
    Drawable clearDrawable;
    int successGreenColor;
    int errorRedColor;
    /**
     * Rounded button backgrounds for the two colour schemes: the light one goes with black text,
     * the dark one with white text.
     */
    private Drawable backgroundLightDrawable;
    private Drawable backgroundDarkDrawable;
    private Drawable borderLightDrawable;
    private Drawable borderDarkDrawable;
    private Drawable borderGrayDrawable;
    /**
     * Shared parser for the test's practice-type JSON, also handed to the presenter's isTest
     * checks.
     */
    private Gson gson;
    /**
     * Test clock timer, or null while the clock is stopped. Once a Timer is cancelled it cannot
     * take new tasks, so stopTiming nulls the field and startTiming builds a new one; the tutorial
     * close handlers check for null to learn whether the clock is stopped.
     */
    private Timer testTimer;
    private InterstitialAd mInterstitialAd;
    /**
     * Set on the first back press that shows the advert dialog; a later back press finds it
     * non-null, dismisses it and leaves the screen.
     */
    private Dialog memorixAdDialog;
    /**
     * Menu kept from onCreateOptionsMenu so a night-mode toggle can retitle its item; null until
     * the menu has been inflated.
     */
    private Menu menu;
    /**
     * Clock value in seconds, changed only on the UI thread. It counts elapsed time, and in
     * per-question countdown mode it is set back to 0 at each new question.
     */
    private long timeAmount;
    /**
     * Advert-interval timer, null while stopped; startAdTiming uses the null check so it never
     * runs two of these timers at once.
     */
    private Timer adTimer;
    /**
     * Seconds counted toward the next interstitial; showNextQuestion shows one only after this
     * passes 120, and onAdOpened sets it back to 0.
     */
    private long timeAdAmount = 0L;

    /**
     * Entry point: builds an explicit intent for this activity with the test id as an extra and
     * starts it from the given context.
     */
    public static void start(Context context, long realmTestId) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.putExtra(REALM_TEST_ID, realmTestId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);

        realmTestId = getIntent().getLongExtra(REALM_TEST_ID, 0);
        // The test is loaded before anything else in onCreate reads it; handleLearningMode at the
        // end and the star click handler both call getRealmTest.
        getPresenter().loadRealmTest(realmTestId, getSupportFragmentManager());

        ButterKnife.bind(this);
        gson = new Gson();

        // The interstitial is requested right away so it can already be loaded when
        // showNextQuestion checks isLoaded.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
                // While an interstitial is on screen the advert counter stops, and resetting it
                // means the next interstitial needs another 120 counted seconds.
                stopAdTiming();
                timeAdAmount = 0L;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // After the ad closes, counting starts again and a fresh ad is requested, because
                // an interstitial can be shown only once.
                startAdTiming();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {

            }
        });

        backgroundLightDrawable = ContextCompat.getDrawable(this, R.drawable.button_rounded_background_light);
        backgroundDarkDrawable = ContextCompat.getDrawable(this, R.drawable.button_rounded_background);
        borderLightDrawable = ContextCompat.getDrawable(this, R.drawable.background_rounded_white_border);
        borderDarkDrawable = ContextCompat.getDrawable(this, R.drawable.background_rounded_black_border);
        borderGrayDrawable = ContextCompat.getDrawable(this, R.drawable.button_rounded_background_gray);

        // Light grey background used for the multiple-choice buttons in day mode.
        lightGreyBackgroundColor = ContextCompat.getColor(this, R.color.light_grey_color);

        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The first clock timer; startTiming schedules on it if the field is still set, and
        // otherwise it makes a new one.
        testTimer = new Timer();

        editWrittenAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit is pushed to the presenter, so its text answer always matches the
                // field; clearing the field in showWrittenAnswersViews also clears it there.
                getPresenter().setTextAnswer(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //check keyboard visibility
        mainLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> {
                    Rect r = new Rect();
                    mainLayout.getWindowVisibleDisplayFrame(r);
                    // Root view height minus the visible frame height; for example a 2000 px root
                    // with a 1200 px visible frame gives 800, above the 500 threshold, so the
                    // pager is hidden to leave room for the answer field.
                    int heightDiff = mainLayout.getRootView()
                            .getHeight() - (r.bottom - r.top);
                    if (heightDiff > 500) { // if more than 500 pixels, its probably a keyboard...
                        questionPagerLayout.setVisibility(View.GONE);
                    } else {
                        questionPagerLayout.setVisibility(View.VISIBLE);
                    }
                });

        // Restore answer views from the presenter state
        showTextAnswerViews(getPresenter().isAnswerShown());

        // setQuestionStar returns the new star state. The icon set follows the test's dark-text
        // flag.
        imgStar.setOnClickListener(view -> {
            boolean starResult = getPresenter().setQuestionStar();

            RealmTest realmTest = getPresenter().getRealmTest();

            if (realmTest.getDarkTextColor()) {
                imgStar.setImageResource(starResult ? R.drawable.ic_star_black : R.drawable.ic_star_border_black);
            } else {
                imgStar.setImageResource(starResult ? R.drawable.ic_star : R.drawable.ic_star_border);
            }
        });

        // Swiping is off until a touch lands on a card-style question, so a swipe on other
        // question types cannot save an answer.
        swipeLayout.setSwipeEnabled(false);
        swipeLayout.setOnTouchListener((v, event) -> {

            if (getPresenter().getCurrentQuestion() != null) {
                // The question type is stored as a number and mapped back to an enum; an unknown
                // id gives null and leaves swiping disabled.
                Enums.QuestionTestTypeEnum testType = Enums.QuestionTestTypeEnum.getByEnumId(getPresenter().getCurrentQuestion().getQuestion().getType().longValue());
                if (testType != null) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN && (testType.equals(Enums.QuestionTestTypeEnum.CARDS)
                            || testType.equals(Enums.QuestionTestTypeEnum.PICTURES)
                            || testType.equals(Enums.QuestionTestTypeEnum.SHOTS_CARDS))) {
                        // A touch down on a card, picture or shots card reveals the answer and
                        // allows the swipe that grades it.
                        showTextAnswerViews(true);
                        swipeLayout.setSwipeEnabled(true);
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so the swipe layout still receives it
            // and can track the drag.
            return false;
        });
        swipeLayout.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
            @Override
            public void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight) {

            }

            @Override
            public void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight) {

            }

            @Override
            public void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {
                showTextAnswerViews(false);
                // A swipe to the left (moveToRight false) saves the answer as known and a swipe to
                // the right saves it as not known; both edges share this rule.
                getPresenter().saveAnswer(!moveToRight, questionPagerLayout.getCurrentItem(), false, null, null);
                swipeLayout.setSwipeEnabled(false);
                // Swiping is disabled again and the layout is moved back to the centre, ready for
                // the next card, which must be touched again to reveal its answer.
                swipeLayout.reset();
            }

            @Override
            public void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {
                showTextAnswerViews(false);
                getPresenter().saveAnswer(!moveToRight, questionPagerLayout.getCurrentItem(), false, null, null);
                swipeLayout.setSwipeEnabled(false);
                swipeLayout.reset();
            }
        });

        // The tutorial overlay starts hidden; handleSwipeTutorialVisibility shows it for the first
        // card-style question.
        swipeTutorialLayout.setVisibility(View.GONE);

        handleLearningMode();
    }

    /**
     * Shows the progress bar only in learning mode, tints it for the current question and starts
     * it at 0; in other modes it stays INVISIBLE, so it still takes up its space in the layout.
     */
    private void handleLearningMode() {
        if (getPresenter().getRealmTest().isLearningMode()) {
            progressBarLearningMode.setVisibility(View.VISIBLE);
            handleProgressBarColor();
            progressBarLearningMode.setProgress(0);
        } else {
            progressBarLearningMode.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tints the learning progress bar using the nearest colour up the category chain (category,
     * parent, grandparent), falling back to the test colour.
     */
    private void handleProgressBarColor() {
        RealmTestQuestion currentQuestion = getPresenter().getCurrentQuestion();
        String colorHex = null;

        // Each level is tried only when the level below has no colour; a question without a
        // category skips straight to the test colour.
        if (currentQuestion.getQuestion() != null && currentQuestion.getQuestion().getCategory() != null) {
            colorHex = currentQuestion.getQuestion().getCategory().getColorHexPrimary();
            if ((colorHex == null || colorHex.isEmpty()) && currentQuestion.getQuestion().getCategory().getParentCategory() != null) {
                colorHex = currentQuestion.getQuestion().getCategory().getParentCategory().getColorHexPrimary();
                if ((colorHex == null || colorHex.isEmpty()) && currentQuestion.getQuestion().getCategory().getParentCategory().getParentCategory() != null) {
                    colorHex = currentQuestion.getQuestion().getCategory().getParentCategory().getParentCategory().getColorHexPrimary();
                }
            }
        }

        // For example, an empty category colour and a parent with no colour, whose own parent is
        // null, end at the test colour.
        if (colorHex == null || colorHex.isEmpty()) {
            colorHex = getPresenter().getRealmTest().getColorHex();
        }
        int color = ConvertUtils.parseColor(colorHex);
        // The track uses the same colour at half alpha, so the filled part stands out against it.
        progressBarLearningMode.setProgressBackgroundTintList(ColorStateList.valueOf(ConvertUtils.adjustAlpha(color, 0.5f)));
        progressBarLearningMode.setProgressTintList(ColorStateList.valueOf(color));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //remove title
        setTitle(null);
        // Both timers start on every resume, balancing the stops in onPause.
        startTiming();
        startAdTiming();
        LayoutUtils.hideSoftKeyboard(this);

        handleProgressBarColor();
    }

    private void startAdTiming() {
        // Premium users never run the advert counter, so timeAdAmount stays where it is and the
        // interstitial check in showNextQuestion cannot pass while it is 120 or less.
        if (getPresenter().dataPreferences.isPremiumActivated()) {
            return;
        }

        // Returns early when a counter is already running so that a second timer cannot double the
        // counting rate.
        if (adTimer != null) {
            return;
        }

        TimerTask adTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Counting happens on the UI thread, the same thread that reads the counter in
                // showNextQuestion.
                runOnUiThread(() -> timeAdAmount++);
            }
        };

        if (adTimer == null) {
            adTimer = new Timer();
        }
        // First tick after one second, then one per second.
        adTimer.schedule(adTimerTask, 1000, 1000);
        // Running the task once right away adds one second at start, so the counter is never 0
        // after a resume.
        adTimerTask.run();
    }

    /**
     * Cancelling and purging drops the pending task; the field is then nulled so the next
     * startAdTiming can create a new timer.
     */
    private void stopAdTiming() {
        if (adTimer != null) {
            adTimer.cancel();
            adTimer.purge();
        }
        adTimer = null;
    }

    /**
     * Starts the per-second test clock. timeAmount begins at the test's stored timer value; each
     * tick either counts up (time stopping) or counts down from the per-question limit, and when a
     * countdown runs out, the current question is answered as wrong.
     */
    private void startTiming() {

        // time amount per question
        // show timer only on test
        RealmTest realmTest = getPresenter().getRealmTest();
        // The practice type is stored as a JSON array of enum names; the clock and its display
        // apply only when that array contains TEST.
        Enums.PracticeTestTypeEnum[] practiceTestTypes = gson.fromJson(realmTest.getPracticeTestType(), Enums.PracticeTestTypeEnum[].class);
        final boolean isTest = Arrays.asList(practiceTestTypes).contains(Enums.PracticeTestTypeEnum.TEST);

        timerTxt.setVisibility(isTest ? View.VISIBLE : View.GONE);

        // Starts from the test's stored seconds, so elapsed time carries on across pauses.
        timeAmount = realmTest.getTimerInSeconds();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {

                    // A negative value or a non-test session skips the clock display and the
                    // timeout handling, but the presenter's addSecondToTimer check below still
                    // runs each tick.
                    if (timeAmount >= 0 && isTest) {

                        timeAmount++;

                        // In countdown mode the shown time is the limit minus elapsed seconds; for
                        // example, a 60 s limit with 45 s elapsed shows 15.
                        long time = realmTest.isTimeStopping() ? timeAmount : realmTest.getTimeAmountPerQuestion() - timeAmount;

                        // Integer division truncates toward zero: 75 gives 1 minute and 15
                        // seconds, shown with the seconds as "15"; 5 gives 0 and "05"; -3 gives
                        // minute 0 and second -3, which prints "00".
                        int minute = (int) (time / 60);
                        int second = (int) (minute < 0 ? 0 : time - minute * 60);


                        timerTxt.setText(
                                getResources().getString(R.string.time_placeholder,
                                        minute < 0 ? 0 : minute,
                                        second < 0 ?
                                                "00" :
                                                second < 10 ?
                                                        "0" + second :
                                                        String.valueOf(second)
                                )
                        );

                        // Timeout handling applies only to countdowns; when time reaches 0 or
                        // below, the current question is answered for the user according to its
                        // type.
                        if (!realmTest.isTimeStopping() && time <= 0) {

                            Enums.QuestionTestTypeEnum testType = Enums.QuestionTestTypeEnum.getByEnumId((long) getPresenter().getCurrentQuestion().getQuestion().getType().intValue());

                            // Choice-style questions are saved as wrong with nothing selected, and
                            // the countdown is restarted from 0; card-style types fall through
                            // with no action.
                            if (testType != null && testType.equals(Enums.QuestionTestTypeEnum.MULTIPLE_CHOICE)
                                    || testType != null && testType.equals(Enums.QuestionTestTypeEnum.MULTIPLE_PICTURE)
                                    || testType != null && testType.equals(Enums.QuestionTestTypeEnum.SHOTS)) {
                                getPresenter().saveAnswer(false, questionPagerLayout.getCurrentItem(), false,
                                        TestActivity.this,
                                        new boolean[]{false, false, false, false});

                                if (!getPresenter().getRealmTest().isTimeStopping()) {
                                    timeAmount = 0L;
                                }

                            } else if (testType != null && testType.equals(Enums.QuestionTestTypeEnum.WRITTEN_ANSWER)) {
                                // An unanswered written question is saved as wrong with an empty
                                // text and the test moves on; redirectToNextQuestion also restarts
                                // the countdown.
                                getPresenter().saveWrittenAnswer(false, questionPagerLayout.getCurrentItem(), "");
                                redirectToNextQuestion();
                            }
                        }
                    }

                    // When the presenter reports that the timer has reached its limit, the clock
                    // stops and the small advert dialog opens.
                    if (getPresenter().addSecondToTimer()) {
                        stopTiming();
                        showSmallAdvert();
                    }

                });
            }
        };
        if (testTimer == null) {
            testTimer = new Timer();
        }
        // First tick after one second, then once per second.
        testTimer.schedule(timerTask, 1000, 1000);

        // The immediate run draws the clock at once instead of after a one-second blank, and it
        // also adds one second.
        timerTask.run();
    }

    /**
     * Shows the project advert dialog unless the activity is finishing; a positive answer opens
     * the chosen project page.
     */
    private void showSmallAdvert() {
        if (!isFinishing()) {
            DialogUtils.showMemorixAdDialog(this, (positive, projectId, dialog) -> {
                if (positive) {
                    IntentUtils.handleRedirectToProjectPage(this, projectId);
                }
            }, Enums.BanerEnum.PROJECT, false)
                    .show();
        }
    }

    @Override
    protected void onPause() {
        // Stopping before super keeps the elapsed time and the advert time from counting while the
        // activity is in the background; onResume starts both again.
        stopTiming();
        stopAdTiming();
        super.onPause();
    }

    private void stopTiming() {
        // The elapsed time is handed to the presenter before the timer is dropped, so a later
        // startTiming can resume from the stored value.
        getPresenter().setEndTimeToTest(timeAmount);
        if (testTimer != null) {
            testTimer.cancel();
            testTimer.purge();
        }
        testTimer = null;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.test_menu, menu);

        MenuItem nightDayRegimeButton = menu.findItem(R.id.nav_night_regime);
        // The item's title names the mode the tap switches to: "day" while night mode is on.
        nightDayRegimeButton.setTitle((getPresenter().getNightDayRegime() ? R.string.day_regime : R.string.night_regime));

        // Kept so handleNightAndDayRegime can retitle the item after later toggles.
        this.menu = menu;

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow takes the same path as the back key, including the advert
                // dialog and saving.
                onBackPressed();
                return true;
            case R.id.nav_night_regime:
                // The presenter flips and returns the new mode, which is then applied to all
                // views.
                boolean nightDayRegime = getPresenter().setNightDayRegime();
                handleNightAndDayRegime(nightDayRegime);
                return true;
            case R.id.nav_report_error:
                // The clock is paused while the error report dialog is open.
                stopTiming();
                getPresenter().showErrorReportDialog(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // The saved advert timestamp is in seconds and DateTime needs milliseconds, hence the
        // factor of 1000.
        DateTime dateTime = new DateTime(getPresenter().getLastAdvertTimestamp() * 1000L);
        // Premium users who already saw the dialog today (local date) leave without it.
        if (getPresenter().isPremiumPurchased() && dateTime.toLocalDate().equals(new DateTime().toLocalDate())) {
            stopTiming();
            showSnackbar(R.string.data_are_saved);
            redirectToMainActivity(false);
        } else {
            // A second back press while the dialog exists closes it and leaves without saving
            // again.
            if (memorixAdDialog != null) {
                memorixAdDialog.dismiss();
                redirectToMainActivity(false);
            } else {

                // First back press: the clock stops, today is recorded as the advert date, and the
                // dialog opens.
                showSnackbar(R.string.data_are_saved);

                stopTiming();
                getPresenter().saveLastAdvertTimestamp();

                // show advert
                if (!isFinishing()) {
                    // Premium users get the project banner and a positive answer opens that
                    // project; others get the premium offer, and their positive answer is passed
                    // on as the buy-premium flag for the main screen.
                    memorixAdDialog = DialogUtils.showMemorixAdDialog(this, (positive, projectId, dialog) -> {
                        if (getPresenter().isPremiumPurchased() && positive) {
                            IntentUtils.handleRedirectToProjectPage(this, projectId);
                        } else {
                            redirectToMainActivity(positive);
                        }
                    }, getPresenter().isPremiumPurchased() ? Enums.BanerEnum.PROJECT : Enums.BanerEnum.GET_PREMIUM, !getPresenter().isPremiumPurchased());
                    memorixAdDialog.show();
                }
            }
        }
    }

    private void redirectToMainActivity(boolean buyPremium) {
        // MainActivity is started in a fresh cleared task only when it is not already running;
        // otherwise finishing this activity returns to it.
        if (!LayoutUtils.isMainActivityInManager(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("extra_buy_premium", buyPremium);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void redirectToLearningSemiFinish(int currentDecil) {
        // Learning mode hands over the test id and the decile from the presenter to the
        // intermediate results screen.
        LearnFinishActivity.start(this, realmTestId, currentDecil);
    }

    @OnClick(R.id.txt_show_answer)
    public void clickOnShowAnswer() {
        showTextAnswerViews(true);
    }


    @OnClick({R.id.txt_i_know_button, R.id.test_answer_repeat_again_btn})
    public void clickOnAnswer(View v) {
        showTextAnswerViews(false);
        // Save data (point) to database
        getPresenter().saveAnswer(v.getId() == R.id.txt_i_know_button, questionPagerLayout.getCurrentItem(), false, null, null);
    }

    @OnClick(R.id.txt_continue)
    public void clickOnShowMultipleAnswer() {

        // The type is read again from the current question so that the same Continue button serves
        // both choice and written questions.
        Enums.QuestionTestTypeEnum testType = Enums.QuestionTestTypeEnum.getByEnumId((long) getPresenter().getCurrentQuestion().getQuestion().getType().intValue());

        if (testType != null &&
                (testType.equals(Enums.QuestionTestTypeEnum.MULTIPLE_CHOICE)
                        || testType.equals(Enums.QuestionTestTypeEnum.MULTIPLE_PICTURE)
                        || testType.equals(Enums.QuestionTestTypeEnum.SHOTS))) {
            // At least one of the four options must be selected before the answers are revealed.
            boolean[] checkedMultiples = getPresenter().getCheckedMultiples();
            // show answer
            if (checkedMultiples[0] || checkedMultiples[1] || checkedMultiples[2] || checkedMultiples[3]) {
                showMultipleAnswersViews();
            } else {
                showSnackbar(R.string.no_answer_is_selected);
            }
        } else if (testType != null && testType.equals(Enums.QuestionTestTypeEnum.WRITTEN_ANSWER)) {
            // show answer
            if (!editWrittenAnswer.getText().toString().trim().isEmpty()) {
                // Correctness is judged by the presenter on its own copy of the text, and the
                // saved value is lowercased and trimmed; for example "  Paris " is stored as
                // "paris".
                boolean isAnswerCorrect = getPresenter().isTextAnswerCorrect();
                getPresenter().saveWrittenAnswer(isAnswerCorrect, questionPagerLayout.getCurrentItem(), getPresenter().getTextAnswer().toString().toLowerCase().trim());
                // In test mode the next question follows at once; in practice mode the field gets
                // a check or cross icon and Continue is replaced with Next.
                if (getPresenter().isTest(gson)) {
                    redirectToNextQuestion();
                } else {
                    editWrittenAnswer.setCompoundDrawablesWithIntrinsicBounds(null, null, isAnswerCorrect ? checkDrawable : clearDrawable, null);
                    txtContinue.setVisibility(View.GONE);
                    txtNextQuestion.setVisibility(View.VISIBLE);
                }
            } else {
                showSnackbar(R.string.no_answer_is_written);
            }
        }
    }


    @OnClick(R.id.txt_next_question)
    public void clickOnRedirectToNextQuestion() {
        redirectToNextQuestion();
    }

    private void redirectToNextQuestion() {
        Log.d("TAPPED", "button");

        // In countdown mode each question gets the full time again; in time-stopping mode the
        // clock keeps running on.
        if (!getPresenter().getRealmTest().isTimeStopping()) {
            timeAmount = 0L;
        }
        // The presenter decides what comes next from the current pager position.
        getPresenter().redirectToNextPage(questionPagerLayout.getCurrentItem());
    }

    /**
     * Shows a message without touching the clock, unlike the public showSnackBar, which restarts
     * it.
     */
    private void showSnackbar(int messageResId) {
        LayoutUtils.showSnackBar(mainLayout, getResources().getString(messageResId));
    }

    @OnClick({R.id.txt_multiple_1, R.id.txt_multiple_2, R.id.txt_multiple_3, R.id.txt_multiple_4})
    public void clickOnMultipleChoice(View v) {
        // Selections are locked once the answers have been revealed in practice mode.
        if (!getPresenter().isAnswerShown()) {
            boolean nightDayRegime = getPresenter().getNightDayRegime();
            switch (v.getId()) {
                case R.id.txt_multiple_1:
                    handleMultiple(nightDayRegime, btnMultiple1, 0);
                    break;
                case R.id.txt_multiple_2:
                    handleMultiple(nightDayRegime, btnMultiple2, 1);
                    break;
                case R.id.txt_multiple_3:
                    handleMultiple(nightDayRegime, btnMultiple3, 2);
                    break;
                case R.id.txt_multiple_4:
                    handleMultiple(nightDayRegime, btnMultiple4, 3);
                    break;
            }
        }
    }

    private void handleMultiple(boolean nightDayRegime, TextView multipleView, int pos) {
        // The presenter toggles the option at the 0-based index and returns its new state.
        boolean isChecked = getPresenter().clickOnCheckedMultiple(pos);
        // Night mode marks the selection with border drawables, while day mode marks it with a
        // background colour.
        if (nightDayRegime) {
            multipleView.setBackgroundResource(isChecked ? R.drawable.button_white_background_border_multiple : R.drawable.button_transparent_background_border_multiple);
        } else {
            multipleView.setBackgroundColor(isChecked ? darkGreyColor : greyColor);
        }
    }

    private void showMultipleAnswersViews() {
        // In test mode nothing is revealed; the answer is saved and the screen moves on.
        boolean isTest = getPresenter().isTest(gson);

        QuestionString currentQuestionString = getPresenter().getCurrentQuestionString();

        // Marking the answer as shown locks the option buttons in practice mode only.
        getPresenter().setAnswerShown(!isTest);

        if (!isTest) {
            // An option gets a check when its number is in the answer string and a cross when it
            // was wrongly chosen; for example, answer "13" with options 2 and 3 chosen gives
            // check, cross, check, none.
            btnMultiple1.setCompoundDrawablesWithIntrinsicBounds(null, null, currentQuestionString.getAnswer().contains("1") ? checkDrawable : getPresenter().getCheckedMultiples()[0] ? clearDrawable : null, null);
            btnMultiple2.setCompoundDrawablesWithIntrinsicBounds(null, null, currentQuestionString.getAnswer().contains("2") ? checkDrawable : getPresenter().getCheckedMultiples()[1] ? clearDrawable : null, null);
            btnMultiple3.setCompoundDrawablesWithIntrinsicBounds(null, null, currentQuestionString.getAnswer().contains("3") ? checkDrawable : getPresenter().getCheckedMultiples()[2] ? clearDrawable : null, null);
            btnMultiple4.setCompoundDrawablesWithIntrinsicBounds(null, null, currentQuestionString.getAnswer().contains("4") ? checkDrawable : getPresenter().getCheckedMultiples()[3] ? clearDrawable : null, null);
        }

        // Saves the answer with the correctness computed by the presenter and the four selection
        // flags.
        getPresenter().saveAnswer(getPresenter().isMultipleAnswerCorrect(), questionPagerLayout.getCurrentItem(), true,
                this, getPresenter().getCheckedMultiples());

        if (getPresenter().isTest(gson)) {
            redirectToNextQuestion();
        } else {
            txtContinue.setVisibility(View.GONE);
            txtNextQuestion.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles between the hidden-answer state (only Show answer visible) and the revealed state
     * (answer text plus the two grading buttons), and records the state in the presenter.
     */
    private void showTextAnswerViews(boolean show) {
        boolean nightDayRegime = getPresenter().getNightDayRegime();

        getPresenter().setAnswerShown(show);
        answerScrollView.setVisibility(show ? View.VISIBLE : View.GONE);
        dontKnowButtonTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        iKnowButtonTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        txtShowAnswer.setVisibility(!show ? View.VISIBLE : View.GONE);
        // The button row is made visible in both states because the written and multiple-choice
        // layouts hide it.
        buttonLayout.setVisibility(View.VISIBLE);
        // Both calls set the same properties, so the second call, with the current night-mode
        // value, decides the final look.
        fixButtonBackground(!nightDayRegime);
        fixButtonBackground(nightDayRegime);
    }

    /**
     * A true argument gives black text on the light background; false gives white text on the dark
     * or grey background.
     */
    private void fixButtonBackground(boolean nightDayRegime) {
        txtShowAnswer.setTextColor(nightDayRegime ? Color.BLACK : Color.WHITE);
        txtShowAnswer.setBackground(nightDayRegime ? backgroundLightDrawable : backgroundDarkDrawable);
        dontKnowButtonTextView.setTextColor(nightDayRegime ? Color.BLACK : Color.WHITE);
        dontKnowButtonTextView.setBackground(nightDayRegime ? backgroundLightDrawable : borderGrayDrawable);
        iKnowButtonTextView.setTextColor(nightDayRegime ? Color.BLACK : Color.WHITE);

        txtContinue.setTextColor(nightDayRegime ? Color.BLACK : Color.WHITE);
        txtContinue.setBackground(nightDayRegime ? backgroundLightDrawable : backgroundDarkDrawable);
        txtNextQuestion.setTextColor(nightDayRegime ? Color.BLACK : Color.WHITE);
        txtNextQuestion.setBackground(nightDayRegime ? backgroundLightDrawable : backgroundDarkDrawable);
    }

    @Override
    public void injectViewPager(FragmentStatePagerAdapter pagerAdapter,
                                boolean nightDayRegime,
                                ViewPager.OnPageChangeListener onPageChangeListener,
                                RealmTest realmTest) {

        // The stored colour has no leading '#', so one is added; for example "3F51B5" is parsed as
        // "#3F51B5".
        int categoryColor = Color.parseColor('#' + realmTest.getColorHex());

        // The pager and the page-change listener both come from the presenter; the total shown is
        // the number of questions in the test.
        questionPagerLayout.setAdapter(pagerAdapter);
        questionPagerLayout.addOnPageChangeListener(onPageChangeListener);
        questionAmountTextView.setText(String.valueOf(realmTest.getRealmTestQuestions()
                .size()));

        changeTestLayoutColors(realmTest.getName(), categoryColor, realmTest.getDarkTextColor());

        // Styles the views for the current mode and passes the mode to the adapter's pages.
        handleNightAndDayRegime(nightDayRegime);
    }

    private void handleNightAndDayRegime(boolean nightDayRegime) {
        mainLayout.setBackgroundColor(nightDayRegime ? Color.BLACK : Color.TRANSPARENT);
        answerTextView.setTextColor(nightDayRegime ? Color.WHITE : Color.BLACK);
        editWrittenAnswerHeader.setTextColor(nightDayRegime ? Color.WHITE : Color.BLACK);
        editWrittenAnswer.setBackground(nightDayRegime ? borderLightDrawable : borderDarkDrawable);
        txtContinue.setTextColor(nightDayRegime ? Color.BLACK : Color.WHITE);
        txtContinue.setBackground(nightDayRegime ? backgroundLightDrawable : backgroundDarkDrawable);
        txtNextQuestion.setTextColor(nightDayRegime ? Color.BLACK : Color.WHITE);
        txtNextQuestion.setBackground(nightDayRegime ? backgroundLightDrawable : backgroundDarkDrawable);
        txtShowAnswer.setTextColor(nightDayRegime ? Color.BLACK : Color.WHITE);
        txtShowAnswer.setBackground(nightDayRegime ? backgroundLightDrawable : backgroundDarkDrawable);
        footerLayout.setBackgroundColor(nightDayRegime ? Color.BLACK : Color.TRANSPARENT);
        pageNumberTextView.setTextColor(nightDayRegime ? Color.WHITE : Color.BLACK);
        dontKnowButtonTextView.setTextColor(nightDayRegime ? Color.BLACK : Color.WHITE);
        dontKnowButtonTextView.setBackground(nightDayRegime ? backgroundLightDrawable : borderGrayDrawable);
        iKnowButtonTextView.setTextColor(nightDayRegime ? Color.BLACK : Color.WHITE);

        btnMultiple1.setTextColor(nightDayRegime ? Color.WHITE : Color.BLACK);
        btnMultiple2.setTextColor(nightDayRegime ? Color.WHITE : Color.BLACK);
        btnMultiple3.setTextColor(nightDayRegime ? Color.WHITE : Color.BLACK);
        btnMultiple4.setTextColor(nightDayRegime ? Color.WHITE : Color.BLACK);

        btnMultiple1.setBackgroundColor(nightDayRegime ? Color.BLACK : lightGreyBackgroundColor);
        btnMultiple2.setBackgroundColor(nightDayRegime ? Color.BLACK : lightGreyBackgroundColor);
        btnMultiple3.setBackgroundColor(nightDayRegime ? Color.BLACK : lightGreyBackgroundColor);
        btnMultiple4.setBackgroundColor(nightDayRegime ? Color.BLACK : lightGreyBackgroundColor);

        // The pager pages draw themselves, so the adapter is told about the mode as well.
        getPresenter().updateNightRegimeInAdapter(nightDayRegime);

        // Null when this runs before the menu has been inflated; onCreateOptionsMenu then sets the
        // title itself.
        if (menu != null) {
            MenuItem nightDayRegimeButton = menu.findItem(R.id.nav_night_regime);
            nightDayRegimeButton.setTitle((nightDayRegime ? R.string.day_regime : R.string.night_regime));
        }
    }

    private void changeTestLayoutColors(String testName, int categoryColor, boolean darkTextColor) {
        cardHeaderTextView.setText(testName);
        cardHeaderTextView.setBackgroundColor(categoryColor);

        // Both counters must have a GradientDrawable background, because the cast fails for any
        // other drawable; the shape is then tinted in place.
        GradientDrawable questionCurrentBackground = (GradientDrawable) questionCurrentTextView.getBackground();
        questionCurrentBackground.setColor(categoryColor);

        GradientDrawable questionAmountBackground = (GradientDrawable) questionAmountTextView.getBackground();
        questionAmountBackground.setColor(categoryColor);

        cardHeaderTextView.setTextColor(darkTextColor ? Color.BLACK : Color.WHITE);

        questionCurrentTextView.setTextColor(darkTextColor ? Color.BLACK : Color.WHITE);

        questionAmountTextView.setTextColor(darkTextColor ? Color.BLACK : Color.WHITE);
    }

    @Override
    public void nextQuestionSelected(int position, RealmTestQuestion currentTestQuestion,
                                     QuestionString questionString) {

        // update actual question number
        questionCurrentTextView.setText(String.valueOf((position + 1)));

        // page number
        if (currentTestQuestion.getQuestion() != null) {
            // A non-zero textbook number is shown through the page-number format; otherwise the
            // rtg title is tried.
            if (currentTestQuestion.getQuestion().getTextBookNumber() != null && currentTestQuestion.getQuestion()
                    .getTextBookNumber() != 0) {
                pageNumberTextView.setText(
                        getResources().getString(R.string.book_page_number, currentTestQuestion.getQuestion().getTextBookNumber()));
                pageNumberTextView.setVisibility(View.VISIBLE);
            } else if (questionString.getRtgTitle() != null && !questionString.getRtgTitle()
                    .isEmpty()) {
                // A numeric title such as "12" is formatted as a page number; a non-numeric one
                // such as "IV" fails to parse and is shown as written.
                try {
                    pageNumberTextView.setText(getResources().getString(R.string.book_page_number,
                            Integer.parseInt(questionString.getRtgTitle())));
                } catch (Exception ex) {
                    pageNumberTextView.setText(questionString.getRtgTitle());
                }
                pageNumberTextView.setVisibility(View.VISIBLE);
            } else {
                pageNumberTextView.setVisibility(View.GONE);
            }
        } else {
            pageNumberTextView.setVisibility(View.GONE);
        }

        // answer
        answerTextView.setText(questionString.getAnswer() != null ? questionString.getAnswer() : "");

        // Color
        // first check if has color question

        CategoryString categoryString;

        // The colour and the header name come from the same category level, starting from the
        // question's own category.
        String colorHex =
                currentTestQuestion.getQuestion().getCategory().getColorHexPrimary();

        // The category's localized string is chosen by the presenter.
        categoryString = getPresenter().getCategoryString(
                currentTestQuestion.getQuestion().getCategory().getCategoryStrings());

        // The parent is consulted only for a missing colour, yet when it is, the name is taken
        // from the parent even if the parent also has no colour.
        if ((colorHex == null || colorHex.isEmpty()) && currentTestQuestion.getQuestion()
                .getCategory()
                .getParentCategory() != null) {
            colorHex = currentTestQuestion.getQuestion()
                    .getCategory()
                    .getParentCategory()
                    .getColorHexPrimary();
            categoryString = getPresenter().getCategoryString(currentTestQuestion.getQuestion()
                    .getCategory()
                    .getParentCategory()
                    .getCategoryStrings());

            // second check
            if ((colorHex == null || colorHex.isEmpty()) && currentTestQuestion.getQuestion()
                    .getCategory()
                    .getParentCategory()
                    .getParentCategory() != null) {
                colorHex = currentTestQuestion.getQuestion()
                        .getCategory()
                        .getParentCategory()
                        .getParentCategory()
                        .getColorHexPrimary();
                categoryString = getPresenter().getCategoryString(currentTestQuestion.getQuestion()
                        .getCategory()
                        .getParentCategory()
                        .getParentCategory()
                        .getCategoryStrings());
            }
        }

        // use test color
        if (colorHex == null || colorHex.isEmpty()) {
            // The test colour is the last fallback, as in handleProgressBarColor.
            colorHex = getPresenter().getRealmTest().getColorHex();
        }

        // An empty or missing category name is replaced by the test name.
        String categoryName = categoryString != null && categoryString.getText() != null &&
                !categoryString.getText().isEmpty() ?
                categoryString.getText() : getPresenter().getRealmTest().getName();

        changeTestLayoutColors(categoryName, Color.parseColor('#' + colorHex),
                getPresenter().getRealmTest().getDarkTextColor());
        // change views visibility
        Enums.QuestionTestTypeEnum testType = Enums.QuestionTestTypeEnum.getByEnumId(
                (long) currentTestQuestion.getQuestion().getType().intValue());
        // Card types show the answer-reveal controls and hide the answer inputs; choice types
        // build the option list; the written type shows the text field. An unknown type id leaves
        // the views as they are.
        if (testType != null) {
            switch (testType) {
                case CARDS:
                    handleSwipeTutorialVisibility();
                    layoutAnswers.setVisibility(View.GONE);
                    break;
                case MULTIPLE_CHOICE:
                    showMultipleChoices(questionString);
                    break;
                case PICTURES:
                    handleSwipeTutorialVisibility();
                    layoutAnswers.setVisibility(View.GONE);
                    break;
                case MULTIPLE_PICTURE:
                    showMultipleChoices(questionString);
                    break;
                case WRITTEN_ANSWER:
                    showWrittenAnswersViews();
                    break;
                case SHOTS:
                    showMultipleChoices(questionString);
                    break;
                case SHOTS_CARDS:
                    handleSwipeTutorialVisibility();
                    layoutAnswers.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void handleSwipeTutorialVisibility() {
        // The tutorial is checked once per run: if the user has not opted out, the clock pauses
        // and the overlay appears; otherwise it is just marked as shown.
        if (!getPresenter().isTutorialShown()) {
            if (!getPresenter().getNeverShowTutorialAgain()) {
                stopTiming();
                swipeTutorialLayout.setVisibility(View.VISIBLE);
            } else {
                getPresenter().setTutorialShown(true);
            }
        }
        // Each card question starts with its answer hidden.
        showTextAnswerViews(false);
    }

    private void showWrittenAnswersViews() {
        editWrittenAnswer.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Clearing the text also clears the presenter's text answer through the TextWatcher.
        editWrittenAnswer.setText("");

        layoutAnswers.setVisibility(View.VISIBLE);
        editWrittenAnswer.setVisibility(View.VISIBLE);
        editWrittenAnswerHeader.setVisibility(View.VISIBLE);
        layoutMultipleChoice.setVisibility(View.GONE);
        txtContinue.setVisibility(View.VISIBLE);
        txtNextQuestion.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
    }

    private void showMultipleChoices(QuestionString questionString) {
        // Selections are reset for the new question, so the Continue check in
        // clickOnShowMultipleAnswer needs a fresh choice.
        getPresenter().setCheckedMultiples(new boolean[]{false, false, false, false});

        boolean nightDayRegime = getPresenter().getNightDayRegime();
        layoutAnswers.setVisibility(View.VISIBLE);
        editWrittenAnswer.setVisibility(View.GONE);
        editWrittenAnswerHeader.setVisibility(View.GONE);
        layoutMultipleChoice.setVisibility(View.VISIBLE);
        txtContinue.setVisibility(View.VISIBLE);
        txtNextQuestion.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);

        // Check and cross icons from the previous question are removed.
        btnMultiple1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        btnMultiple2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        btnMultiple3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        btnMultiple4.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        btnMultiple1.setBackgroundColor(greyColor);
        btnMultiple2.setBackgroundColor(greyColor);
        btnMultiple3.setBackgroundColor(greyColor);
        btnMultiple4.setBackgroundColor(greyColor);

        // The second set of background colours replaces the first, so night mode ends with black
        // backgrounds.
        btnMultiple1.setBackgroundColor(nightDayRegime ? Color.BLACK : greyColor);
        btnMultiple2.setBackgroundColor(nightDayRegime ? Color.BLACK : greyColor);
        btnMultiple3.setBackgroundColor(nightDayRegime ? Color.BLACK : greyColor);
        btnMultiple4.setBackgroundColor(nightDayRegime ? Color.BLACK : greyColor);

        // Initial labels a to d in source order; the shuffle below relabels them.
        btnMultiple1.setText(
                getResources().getString(R.string.multiple_choice_a, questionString.getMultiple1()));
        btnMultiple2.setText(
                getResources().getString(R.string.multiple_choice_b, questionString.getMultiple2()));
        btnMultiple3.setText(
                getResources().getString(R.string.multiple_choice_c, questionString.getMultiple3()));
        btnMultiple4.setText(
                getResources().getString(R.string.multiple_choice_d, questionString.getMultiple4()));

        // The options are re-added in shuffled order, so they must first be detached; a view that
        // already has a parent cannot be added again.
        layoutMultipleChoice.removeAllViews();
        // The fixed-size list from Arrays.asList still allows shuffling because shuffle only swaps
        // elements.
        List<TextView> multiples = Arrays.asList(btnMultiple1, btnMultiple2, btnMultiple3, btnMultiple4);
        Collections.shuffle(multiples);
        // Letters follow screen position while each button keeps its id and text source; for
        // example, if the shuffle puts option 3 first, it reads "a" with the text of multiple 3
        // and still toggles index 2, matching a "3" in the answer string.
        for (int i = 0; i < multiples.size(); i++) {
            TextView textView = multiples.get(i);
            switch (i) {
                case 0:
                    switch (textView.getId()) {
                        case R.id.txt_multiple_1:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_a, questionString.getMultiple1()));
                            break;
                        case R.id.txt_multiple_2:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_a, questionString.getMultiple2()));
                            break;
                        case R.id.txt_multiple_3:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_a, questionString.getMultiple3()));
                            break;
                        case R.id.txt_multiple_4:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_a, questionString.getMultiple4()));
                            break;
                    }
                    break;
                case 1:
                    switch (textView.getId()) {
                        case R.id.txt_multiple_1:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_b, questionString.getMultiple1()));
                            break;
                        case R.id.txt_multiple_2:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_b, questionString.getMultiple2()));
                            break;
                        case R.id.txt_multiple_3:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_b, questionString.getMultiple3()));
                            break;
                        case R.id.txt_multiple_4:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_b, questionString.getMultiple4()));
                            break;
                    }
                    break;
                case 2:
                    switch (textView.getId()) {
                        case R.id.txt_multiple_1:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_c, questionString.getMultiple1()));
                            break;
                        case R.id.txt_multiple_2:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_c, questionString.getMultiple2()));
                            break;
                        case R.id.txt_multiple_3:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_c, questionString.getMultiple3()));
                            break;
                        case R.id.txt_multiple_4:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_c, questionString.getMultiple4()));
                            break;
                    }
                    break;
                case 3:
                    switch (textView.getId()) {
                        case R.id.txt_multiple_1:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_d, questionString.getMultiple1()));
                            break;
                        case R.id.txt_multiple_2:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_d, questionString.getMultiple2()));
                            break;
                        case R.id.txt_multiple_3:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_d, questionString.getMultiple3()));
                            break;
                        case R.id.txt_multiple_4:
                            textView.setText(
                                    getResources().getString(R.string.multiple_choice_d, questionString.getMultiple4()));
                            break;
                    }
                    break;

            }
            layoutMultipleChoice.addView(textView);
        }
    }

    @Override
    public void showNextQuestion(int position) {
        LayoutUtils.hideSoftKeyboard(this);
        // Setting the pager to the page it already shows fires no page change, so the presenter is
        // started with NEXT_QUESTION_SELECTED directly and the answer state is reset.
        if (questionPagerLayout.getCurrentItem() == position) {
            getPresenter().start(TestPresenter.NEXT_QUESTION_SELECTED);
            getPresenter().setAnswerShown(false);
        } else {
            // Moves the pager; the listener registered in injectViewPager receives the page
            // change.
            questionPagerLayout.setCurrentItem(position);
        }

        RealmTest realmTest = getPresenter().getRealmTest();

        // The star icon follows the new question's star flag, using the black set on tests with
        // dark text.
        if (realmTest.getDarkTextColor()) {
            imgStar.setImageResource(getPresenter().getCurrentQuestion().getQuestion().isStar() ? R.drawable.ic_star_black : R.drawable.ic_star_border_black);
        } else {
            imgStar.setImageResource(getPresenter().getCurrentQuestion().getQuestion().isStar() ? R.drawable.ic_star : R.drawable.ic_star_border);
        }

        // In learning mode the bar is tinted again for the new question's category colour.
        if (getPresenter().getRealmTest().isLearningMode()) {
            handleProgressBarColor();
        }

        // An interstitial is shown only once it has loaded and more than 120 advert seconds have
        // been counted.
        if (mInterstitialAd.isLoaded() && timeAdAmount > 120L) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public void redirectToTestFinish(long realmTestId) {
        // Opens the results screen and closes this one so that back does not return to a finished
        // test.
        TestFinishActivity.start(this, realmTestId);
        finish();
    }

    @Override
    public void showSnackBar(int messageResId) {
        // Messages sent by the presenter also restart the clock, for example after the error
        // report dialog paused it.
        startTiming();
        LayoutUtils.showSnackBar(mainLayout, getString(messageResId));
    }

    @Override
    public void continueTiming() {
        startTiming();
    }

    @Override
    public void showLearningModeProgressBar(int correctAmount, int questionAmount) {
        // Shows the share of correct answers as a truncated percentage, with a full score shown as
        // 0; for example 3 of 8 gives 37.5, shown as 37, and 8 of 8 gives 0. With 0 questions the
        // float division gives NaN, which casts to 0.
        int progress = (int) (((float) (correctAmount == questionAmount ? 0 : correctAmount) / questionAmount) * 100);
        progressBarLearningMode.setProgress(progress);
    }

    @OnClick(R.id.swipe_tutorial_close_btn)
    public void clickOnCloseTutorial() {
        // Only marks the tutorial as seen, so the overlay can appear again in a later session.
        getPresenter().setTutorialShown(true);
        swipeTutorialLayout.setVisibility(View.GONE);
        // A tutorial shown after onResume stopped the timer.
        if (testTimer == null) {
            startTiming();
        }
    }

    @OnClick(R.id.swipe_tutorial_never_show_again_btn)
    public void clickOnNeverShowTutorialAgain() {
        getPresenter().setTutorialShown(true);
        swipeTutorialLayout.setVisibility(View.GONE);
        // Also stores the opt-out, so handleSwipeTutorialVisibility skips the overlay from then
        // on.
        getPresenter().setNeverShowTutorialAgain();
        if (testTimer == null) {
            startTiming();
        }
    }
}
