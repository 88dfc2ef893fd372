/*
 * Shows the result screen of a finished test or learning session, loaded by id from the launching
 * intent. The presenter loads the test in onCreate and later hands it back through showFinishTest.
 * That method derives correct and wrong counts, a 0–100 success rate, an optional timer value and
 * a matching note and image, then animates the arc from 0 up to that rate on a timer. The three
 * buttons send retake and answer-review requests through the presenter. The back button may show
 * an advert dialog before returning to MainActivity.
 */
package cz.norsavo.memorix.page.testFinish;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.triggertrap.seekarc.SeekArc;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseNotMainActivity;
import cz.norsavo.memorix.domain.dto.RealmIntegerWrapper;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.page.answers.AnswersActivity;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.page.test.TestActivity;
import cz.norsavo.memorix.util.DialogUtils;
import cz.norsavo.memorix.util.IntentUtils;
import cz.norsavo.memorix.util.LayoutUtils;
import cz.norsavo.memorix.util.enums.Enums;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import nucleus.factory.RequiresPresenter;

import org.joda.time.DateTime;

@RequiresPresenter(TestFinishPresenter.class)
public class TestFinishActivity extends BaseNotMainActivity<TestFinishPresenter> implements ITestFinishView {

    public static final String TAG = TestFinishActivity.class.getName();

    TextView txtResultMessage;

    ImageView imgResultImage;

    TextView txtSuccess;

    SeekArc progBarSuccess;

    TextView txtCorrectAnswers;

    TextView txtWrongAnswers;

    TextView txtSuccessText;

    TextView btnRepeatWrongAnswers;

    TextView btnRepeatWholePackage;

    RelativeLayout mainLayout;

    Toolbar toolbar;

    TextView showAnswersButton;

    View valueDivider;

    LinearLayout finalTimeLayout;

    TextView finalTimeTextView;

    /**
     * Result notes indexed directly by the success rate, which is 0 to 100 for non-negative
     * counts, so the array needs an entry for each of those values.
     */
    String[] finalNotesArray;

    private static final String REALM_TEST_ID = "realm_test_id";

    /**
     * Set once the advert dialog is shown; a later back press finds it non-null and dismisses it
     * instead of showing another.
     */
    private Dialog memorixAdDialog;

    private long realmTestId;

    /**
     * Current animated percentage, reset to 0 when the animation starts and advanced one step per
     * timer tick by updateProgressViews.
     */
    private int progress;

    /**
     * Launches this screen for the stored test with the given id; onCreate reads it back, falling
     * back to 0 when the extra is absent.
     */
    public static void start(Context context, long realmTestId) {
        Intent intent = new Intent(context, TestFinishActivity.class);
        intent.putExtra(REALM_TEST_ID, realmTestId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_finish);
        realmTestId = getIntent().getLongExtra(REALM_TEST_ID, 0L);
        // The test must be loaded before the presenter's onTakeView passes it to showFinishTest,
        // which reads every count from it.
        getPresenter().loadRealmTest(realmTestId);
        // Fills the view fields and click handlers through TestFinishActivity_ViewBinding; toolbar
        // is null until this runs, so setSupportActionBar must follow it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the toolbar title each time the screen returns to the foreground.
        setTitle(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button, including its advert handling.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Called by the binding's click listener; the presenter trims the test to its wrong answers
     * and then asks for redirectToRepeatTestActivity.
     */
    public void clickOnRepeatWrongAnswers() {
        getPresenter().repeatWrongAnswers();
    }

    /**
     * Same path as clickOnRepeatWrongAnswers, but the presenter resets the whole test first.
     */
    public void clickOnRepeatWholePackage() {
        getPresenter().repeatWholePackage();
    }

    @Override
    public void showFinishTest(RealmTest realmTest) {
        Gson gson = new Gson();
        // The practice type is stored as a JSON array of enum names; the answers button appears
        // only when that array contains TEST.
        Enums.PracticeTestTypeEnum[] practiceTypes = gson.fromJson(realmTest.getPracticeTestType(), Enums.PracticeTestTypeEnum[].class);
        showAnswersButton.setVisibility(Arrays.asList(practiceTypes).contains(Enums.PracticeTestTypeEnum.TEST) ? View.VISIBLE: View.GONE);

        // Learning mode offers no wrong-answer retake, so that button and its divider are hidden.
        if(realmTest.isLearningMode()){
            btnRepeatWrongAnswers.setVisibility(View.GONE);
            valueDivider.setVisibility(View.GONE);
        }
        int correctAmount;
        int wrongAmount;
        // In learning mode every question counts as correct, and wrong is the sum of the
        // getLearningModeWrongAnswers values; for example, 10 questions with values 2 and 1 give
        // 10 correct and 3 wrong.
        if(realmTest.isLearningMode()){
            correctAmount = realmTest.getRealmTestQuestions().size();
            wrongAmount = 0;
            for (RealmIntegerWrapper wrongCount : realmTest.getLearningModeWrongAnswers()) {
                wrongAmount += wrongCount.getValue();
            }
        }else{
            // Otherwise each question is counted by its stored state; questions in any other state
            // fall into neither count.
            correctAmount = getAmountOfAnswers(realmTest, Enums.PracticeTestStateEnum.CORRECT);
            wrongAmount = getAmountOfAnswers(realmTest, Enums.PracticeTestStateEnum.WRONG);
        }

        // The rate is truncated toward zero: 3 correct and 1 wrong give 0.75 × 100 = 75. With no
        // answers at all, 0f / 0f is NaN, which the int cast turns into 0.
        int progressFinalValue = (int) (((float) correctAmount / ((float) wrongAmount + (float) correctAmount)) * 100);

        txtCorrectAnswers.setText(getResources().getString(R.string.correct_answers_amount, correctAmount));
        txtWrongAnswers.setText(getResources().getString(R.string.wrong_answers_amount, wrongAmount));
        txtSuccessText.setText(getResources().getString(R.string.success_rate_amount, progressFinalValue));
        String timeText;
        // Splits the stored seconds into minutes and a two-digit seconds part, so 125 s gives 2
        // and "05"; negative totals end up shown as 0 minutes and "00".
        if(realmTest.isTimeStopping()){
            int minutes = (int) (realmTest.getTimerInSeconds() / 60);
            int seconds = (int) (minutes < 0 ? 0 : realmTest.getTimerInSeconds() - (minutes*60));
            timeText = seconds < 0 ? "00" : seconds < 10 ? "0"+seconds : String.valueOf(seconds);
            timeText = getResources().getString(R.string.time_placeholder_with_text, minutes < 0 ? 0 : minutes, timeText);
            finalTimeTextView.setText(timeText);
            finalTimeLayout.setVisibility(View.VISIBLE);
        }else{
            finalTimeLayout.setVisibility(View.GONE);
        }
        // With nothing wrong there is nothing to retake, so the button stays visible but is
        // disabled.
        if(wrongAmount == 0){
            btnRepeatWrongAnswers.setEnabled(false);
        }
        // Note and image both follow the rate; 75 picks note 75 and, falling in the 61–80 band,
        // organovec_1.
        txtResultMessage.setText(finalNotesArray[progressFinalValue]);
        imgResultImage.setImageDrawable(ContextCompat.getDrawable(this,
                progressFinalValue <= 15 ? R.drawable.kostlivec_2 :
                        progressFinalValue <= 30 ? R.drawable.kostlivec_1 :
                                progressFinalValue <= 45 ? R.drawable.svalovec_1 :
                                        progressFinalValue <= 60 ? R.drawable.svalovec_2 :
                                                progressFinalValue <= 80 ? R.drawable.organovec_1 : R.drawable.organovec_2));

        // The arc and percentage text reach their final values only when the animation reaches the
        // rate, not here.
        startProgressBarAnimation(progressFinalValue);

        // The whole-package button uses the repeat_whole_test text when any stored practice type
        // is TEST, and repeat_whole_practice otherwise.
        Enums.PracticeTestTypeEnum[] practiceTestTypes = gson.fromJson(realmTest.getPracticeTestType(), Enums.PracticeTestTypeEnum[].class);
        btnRepeatWholePackage.setText(R.string.repeat_whole_practice);

        for (Enums.PracticeTestTypeEnum ptte : practiceTestTypes) {
            if (ptte.equals(Enums.PracticeTestTypeEnum.TEST))
                btnRepeatWholePackage.setText(R.string.repeat_whole_test);
        }
    }

    /**
     * Counts questions whose numeric state maps through getByEnumId to the requested state.
     */
    private int getAmountOfAnswers(RealmTest realmTest, Enums.PracticeTestStateEnum practiceTestStateEnum) {
        int amount = 0;
        for (RealmTestQuestion realmTestQuestion : realmTest.getRealmTestQuestions()) {
            if (Enums.PracticeTestStateEnum.getByEnumId(realmTestQuestion.getQuestionState()).equals(practiceTestStateEnum)) {
                ++amount;
            }
        }
        return amount;
    }

    /**
     * Ticks every 20 ms on a Timer thread and hops to the UI thread for each step, since views may
     * only be touched there; a rate of 75 takes 76 ticks, about 1.5 s.
     */
    private void startProgressBarAnimation(int progressFinalValue) {
        progress = 0;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Stops both the timer and this task once the final value is drawn, so no
                    // further ticks are scheduled.
                    if (updateProgressViews(progressFinalValue)) {
                        timer.cancel();
                        timer.purge();
                        this.cancel();
                    }
                });
            }

        }, 0, 20);
    }

    /**
     * Draws one step and returns true only once progress has reached the target, at which point
     * the exact target is drawn; a target of 0 finishes on the first tick.
     */
    private boolean updateProgressViews(int progressFinalValue) {
        int color = getProgressColor(progress);
        txtSuccess.setTextColor(color);
        progBarSuccess.setProgressColor(color);

        if (progress < progressFinalValue) {
            progBarSuccess.setProgress(progress);
            txtSuccess.setText(getResources().getString(R.string.progress, progress));
            ++progress;
            return false;
        }
        progBarSuccess.setProgress(progressFinalValue);
        txtSuccess.setText(getResources().getString(R.string.progress, progressFinalValue));
        return true;
    }

    /**
     * Fades from red to green with the percentage: 0 gives (255, 0, 0), 50 gives (127, 127, 0) and
     * 100 gives (0, 255, 0).
     */
    private int getProgressColor(int progress) {
        return Color.argb(
                255,
                ((100 - progress) * 255) / 100,
                (progress * 255) / 100,
                0
        );
    }

    @Override
    public void redirectToRepeatTestActivity(long idRealmTest) {
        TestActivity.start(this, idRealmTest);
        finish();
    }

    @Override
    public void onBackPressed() {
        DateTime lastAdvertDateTime = new DateTime(getPresenter().getLastAdvertTimestamp() * 1000L);
        if ((getPresenter().isPremiumPurchased() && lastAdvertDateTime.getDayOfMonth() == new DateTime().getDayOfMonth())) {
            redirectToMainActivity(false);
        } else {
            if (memorixAdDialog != null) {
                memorixAdDialog.dismiss();
                redirectToMainActivity(false);
            } else {
                // The timestamp is saved before the dialog is built, so it counts even when the
                // activity is finishing and no dialog appears.
                getPresenter().saveLastAdvertTimestamp();
                if (!isFinishing()) {
                    // A positive answer from a premium user opens the project page and keeps this
                    // screen open; any other answer goes to MainActivity, passing whether it was
                    // positive.
                    memorixAdDialog = DialogUtils.showMemorixAdDialog(this, (isPositive, projectId, dialog) -> {
                        if (getPresenter().isPremiumPurchased() && isPositive)
                            IntentUtils.handleRedirectToProjectPage(this, projectId);
                        else
                            redirectToMainActivity(isPositive);
                    }, Enums.BanerEnum.PROJECT, true);
                    memorixAdDialog.show();
                }
            }
        }
    }

    /**
     * Always finishes this screen; isPositive reaches MainActivity as extra_buy_premium only when
     * a new MainActivity is started.
     */
    private void redirectToMainActivity(boolean isPositive) {
        // start MainActivity in a fresh task when it is not on the back stack
        if (!LayoutUtils.isMainActivityInManager(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("extra_buy_premium", isPositive);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Opens the answers screen for the loaded test; its button is visible only for TEST practice
     * types.
     */
    public void clickOnShowAnswers() {
        AnswersActivity.start(this, getPresenter().getRealmTest().getIdRealmTest());
    }
}
