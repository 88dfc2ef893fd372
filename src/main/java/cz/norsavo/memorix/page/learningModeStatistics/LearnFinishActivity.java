/*
 * Shows the outcome of a finished learning block. onCreate hands the test id and block number from
 * the launch extras to the presenter, which later calls showLearnFinishTest with the counts. That
 * call fills the texts, picks a note and an image by success ratio, and starts a timer that
 * animates the arc from zero up to the ratio. The progress field is shared between the timer ticks
 * and the view updates; Continue and the toolbar up arrow both simply go back.
 */
package cz.norsavo.memorix.page.learningModeStatistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.triggertrap.seekarc.SeekArc;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseNotMainActivity;

import java.util.Timer;
import java.util.TimerTask;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(LearnFinishPresenter.class)
public class LearnFinishActivity extends BaseNotMainActivity<LearnFinishPresenter> implements ILearnFinishView {

    public static final String TAG = LearnFinishActivity.class.getName();

    private static final String REALM_TEST_ID = "realm_test_id";
    private static final String CURRENT_DECIL = "current_decil";

    @BindView(R.id.img_result_message) TextView txtResultMessage;
    @BindView(R.id.img_result_image) ImageView imgResultImage;
    @BindView(R.id.txt_success) TextView txtSuccess;
    @BindView(R.id.prog_bar_success) SeekArc progBarSuccess;
    @BindView(R.id.txt_correct_answers) TextView txtCorrectAnswers;
    @BindView(R.id.txt_wrong_answers) TextView txtWrongAnswers;
    @BindView(R.id.txt_success_text) TextView txtSuccessText;
    @BindView(R.id.toolbar) Toolbar toolbar;

    private int progress;
    String[] finalNotesArray;
    private long realmTestId;

    /**
     * Extras are read back in onCreate under the same keys; currentDecil is the 1-based block
     * number, which the presenter turns into a 0-based index.
     */
    public static void start(Context context, long realmTestId, int currentDecil) {
        Intent intent = new Intent(context, LearnFinishActivity.class);

        intent.putExtra(REALM_TEST_ID, realmTestId);
        intent.putExtra(CURRENT_DECIL, currentDecil);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_learning_finish);

        // The presenter needs the test before it takes this view, because its onTakeView reads the
        // loaded test straight away; a missing id falls back to 0.
        realmTestId = getIntent().getLongExtra(REALM_TEST_ID, 0);
        getPresenter().loadRealmTest(realmTestId, getIntent().getIntExtra(CURRENT_DECIL, 0));

        // Binding after loadRealmTest is harmless because loadRealmTest touches no views.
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
        setTitle(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.btn_continue)
    public void clickOnContinue() {
        onBackPressed();
    }

    @Override
    public void showLearnFinishTest(boolean textColor, int correctAnswers, int wrongAnswers, int successRatio) {

        txtCorrectAnswers.setText(getResources().getString(R.string.correct_answers_amount, correctAnswers));
        txtWrongAnswers.setText(getResources().getString(R.string.wrong_answers_amount, wrongAnswers));
        txtSuccessText.setText(getResources().getString(R.string.success_rate_amount, successRatio));

        // The notes array is indexed directly by the percentage, so it needs an entry for every
        // ratio from 0 to 100.
        txtResultMessage.setText(finalNotesArray[successRatio]);

        // Picks the image by ratio band with inclusive upper bounds: for example, 50 passes the 45
        // test and lands in the 60 band.
        imgResultImage.setImageDrawable(ContextCompat.getDrawable(this,
                successRatio <= 15 ? R.drawable.kostlivec_2 :
                successRatio <= 30 ? R.drawable.kostlivec_1 :
                successRatio <= 45 ? R.drawable.svalovec_1 :
                successRatio <= 60 ? R.drawable.svalovec_2 :
                successRatio <= 80 ? R.drawable.organovec_1 :
                                     R.drawable.organovec_2));

        startProgressBarAnimation(successRatio);
    }

    private void startProgressBarAnimation(final int progressFinalValue) {
        progress = 0;
        // Fires at once and then every 20 ms on the timer's own thread, and each tick posts one
        // step to the UI thread, so reaching 73 % takes about 74 ticks, roughly 1.5 s.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (updateProgressViews(progressFinalValue)) {
                        timer.cancel();
                        timer.purge();
                        // Inside the lambda, cancel() resolves to the enclosing TimerTask, so this
                        // task stops along with the timer.
                        cancel();
                    }
                });
            }
        }, 0, 20);
    }

    /**
     * Advances by one percent per call and returns true once progress has reached the target,
     * which tells the caller to stop the timer; a target of 0 finishes on the first call.
     */
    private boolean updateProgressViews(int progressFinalValue) {
        int progressColor = getProgressColor(progress);
        txtSuccess.setTextColor(progressColor);
        progBarSuccess.setProgressColor(progressColor);

        if (progress < progressFinalValue) {
            progBarSuccess.setProgress(progress);
            txtSuccess.setText(getResources().getString(R.string.progress, progress));
            progress++;
            return false;
        } else {
            progBarSuccess.setProgress(progressFinalValue);
            txtSuccess.setText(getResources().getString(R.string.progress, progressFinalValue));
            return true;
        }
    }

    // Fades from red at 0 % to green at 100 %
    private int getProgressColor(int progress) {
        // Integer math per channel: at 25 % red is 75*255/100 = 191 and green is 25*255/100 = 63.
        return Color.argb(255, (100 - progress) * 255 / 100, progress * 255 / 100, 0);
    }
}
