/*
 * Shows the statistics of one stored test and the actions that can be taken on it. onCreateView
 * has the presenter load the test by the id in the arguments, then inflates and binds the layout;
 * the presenter later pushes the test into showHistoryStatistics. That method counts correct,
 * wrong and unanswered questions, fills the labels and colours, and animates an arc toward the
 * share of unanswered questions. Button clicks go to the presenter, which changes the stored test
 * and calls back redirectToRepeatTestActivity, showPackageRename or redirectToMainActivity. The
 * field progress is shared by the timer ticks of the arc animation.
 */
package cz.norsavo.memorix.page.historyStatistics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.triggertrap.seekarc.SeekArc;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseFragment;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.page.history.HistoryFragment;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.page.test.TestActivity;
import cz.norsavo.memorix.util.ConvertUtils;
import cz.norsavo.memorix.util.LayoutUtils;
import cz.norsavo.memorix.util.enums.Enums;

import java.util.Timer;
import java.util.TimerTask;

import nucleus.factory.RequiresPresenter;

/**
 * Names the presenter class that getPresenter() supplies to this fragment.
 */
@RequiresPresenter(HistoryStatisticsPresenter.class)
public class HistoryStatisticsFragment extends BaseFragment<HistoryStatisticsPresenter> implements IHistoryStatisticsView {

    public static final String TAG = HistoryStatisticsFragment.class.getName();
    /**
     * The view fields up to valueDivider are package-private because
     * HistoryStatisticsFragment_ViewBinding, in the same package, assigns them.
     */
    RelativeLayout mainLayout;
    TextView txtCardHeader;
    TextView txtCardsLeft;
    TextView txtCorrectAnswers;
    TextView txtWrongAnswers;
    TextView txtSuccessText;
    TextView btnRepeatWrongAnswers;
    TextView btnRepeatWholePackage;
    TextView btnRenamePackage;
    SeekArc progBarSuccess;
    TextView txtSuccess;
    TextView txtPin;
    View valueDivider;
    private Gson gson;
    /**
     * Current arc step. It is reset when an animation starts and advanced only in
     * updateProgressViews, which runs through runOnUiThread.
     */
    private int progress;

    /**
     * Android recreates fragments through a public no-argument constructor, so the data comes from
     * getArguments() instead.
     */
    public HistoryStatisticsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before inflation so the presenter holds the test before it hands it to the view.
        // getArguments() must be non-null and carry the id under this key.
        getPresenter().loadRealmTest(getArguments().getLong("extra_realm_test_id"));

        View view = inflater.inflate(R.layout.fragment_history_statistics, container, false);
        // Fills the view fields and wires the click methods; nothing may touch those fields before
        // this.
        ButterKnife.bind(this, view);

        // Used by showHistoryStatistics to parse the stored list of practice test types.
        gson = new Gson();
        return view;
    }

    @Override
    public void showHistoryStatistics(RealmTest realmTest) {
        // The label offers the opposite of the current state: a pinned test shows "unpin".
        txtPin.setText(realmTest.isPined() ? R.string.unpin_package : R.string.pin_package);
        int correctAnswersAmount = getAmountOfAnswers(realmTest, Enums.PracticeTestStateEnum.CORRECT);
        int wrongAnswersAmount = getAmountOfAnswers(realmTest, Enums.PracticeTestStateEnum.WRONG);
        int questionsRemaining = getAmountOfAnswers(realmTest, Enums.PracticeTestStateEnum.NOT_ANSWERED);
        // The rate counts only answered questions: 3 correct and 1 wrong gives 3 / 4.0 = 0.75, so
        // 75; 2 and 1 gives 66.6, truncated to 66. With nothing answered, 0 / 0f is NaN, and the
        // int cast turns it into 0.
        int successInProcent = (int) ((correctAnswersAmount / (float) (correctAnswersAmount + wrongAnswersAmount)) * 100);
        Enums.PracticeTestTypeEnum[] testTypes = gson.fromJson(realmTest.getPracticeTestType(), Enums.PracticeTestTypeEnum[].class);

        // A custom name wins; otherwise the header shows the string resource of the first test
        // type.
        txtCardHeader.setText(realmTest.getChangedName() == null ? getResources().getString(testTypes[0].getStringResId()) : realmTest.getChangedName());
        txtCorrectAnswers.setText(getResources().getString(R.string.correct_answers_amount, correctAnswersAmount));
        txtWrongAnswers.setText(getResources().getString(R.string.wrong_answers_amount, wrongAnswersAmount));
        txtSuccessText.setText(getResources().getString(R.string.success_rate_amount, successInProcent));
        txtSuccess.setText(String.valueOf(questionsRemaining));
        // The card background comes from the hex string stored with the test.
        mainLayout.setBackgroundColor(ConvertUtils.parseColor(realmTest.getColorHex()));

        // With no wrong answers there is nothing to repeat, so the button stays visible but cannot
        // be clicked.
        if (wrongAnswersAmount == 0) {
            btnRepeatWrongAnswers.setEnabled(false);
        }
        // Learning mode has no repeat-wrong-answers action, so the button and its divider are
        // removed from the layout.
        if (realmTest.isLearningMode()) {
            btnRepeatWrongAnswers.setVisibility(View.GONE);
            valueDivider.setVisibility(View.GONE);
        }

        // Whether the stored text colour is dark picks black or white text for this background.
        setColorsToViews(realmTest.getDarkTextColor());

        // The arc target is the percent of all questions still unanswered: 5 of 20 gives 0.25, so
        // 25. The double cast keeps integer division from truncating the share to 0. An empty
        // question list gives NaN, which the cast turns into 0.
        startProgressBarAnimation((int) (((double) questionsRemaining / realmTest.getRealmTestQuestions().size()) * 100));

        // The label defaults to the practice text and switches to the test text if any type in the
        // array is TEST.
        btnRepeatWholePackage.setText(R.string.repeat_whole_practice);
        for (Enums.PracticeTestTypeEnum testType : testTypes) {
            if (testType.equals(Enums.PracticeTestTypeEnum.TEST)) {
                btnRepeatWholePackage.setText(R.string.repeat_whole_test);
            }
        }
    }

    /**
     * The Boolean is unboxed, so it must not be null. Only the header, the count labels, the arc
     * progress and the centre number are recoloured.
     */
    private void setColorsToViews(Boolean textColorDark) {
        txtCardHeader.setTextColor(textColorDark ? Color.BLACK : Color.WHITE);
        txtCardsLeft.setTextColor(textColorDark ? Color.BLACK : Color.WHITE);
        txtCorrectAnswers.setTextColor(textColorDark ? Color.BLACK : Color.WHITE);
        txtWrongAnswers.setTextColor(textColorDark ? Color.BLACK : Color.WHITE);
        txtSuccessText.setTextColor(textColorDark ? Color.BLACK : Color.WHITE);
        progBarSuccess.setProgressColor(textColorDark ? Color.BLACK : Color.WHITE);
        txtSuccess.setTextColor(textColorDark ? Color.BLACK : Color.WHITE);

    }

    /**
     * Counts the questions whose stored state id maps to the given state. It scans the whole list
     * on each call, and showHistoryStatistics calls it three times.
     */
    private int getAmountOfAnswers(RealmTest realmTest, Enums.PracticeTestStateEnum statusToGetAmount) {
        int amount = 0;
        for (RealmTestQuestion realmTestQuestion : realmTest.getRealmTestQuestions()) {
            if (Enums.PracticeTestStateEnum.getByEnumId(realmTestQuestion.getQuestionState()).equals(statusToGetAmount)) {
                amount++;
            }
        }
        return amount;
    }

    /**
     * Steps the arc by 1 every 20 ms, e.g. a target of 75 takes about 1.5 s. The timer runs on its
     * own thread, so each tick posts to the UI thread. The first tick after the fragment is
     * detached from its activity cancels the timer.
     */
    private void startProgressBarAnimation(final int progressFinalValue) {
        // Starting from 0 makes each call replay the animation from an empty arc.
        progress = 0;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Ticks already posted to the UI thread can still run after the cancel;
                        // they find progress at the target, set the final value again and return
                        // true.
                        if (updateProgressViews(progressFinalValue)) {
                            timer.cancel();
                            timer.purge();
                            // Inside the lambda, this is the enclosing TimerTask, not the
                            // fragment, so the task itself is cancelled as well.
                            this.cancel();
                        }
                    });
                } else {
                    timer.cancel();
                }
            }
        }, 0, 20);
    }

    /**
     * Returns false while still stepping and true once the target is reached. For a target of 3,
     * ticks show 0, 1 and 2, and the fourth tick sets 3 and returns true. A target of 0 finishes
     * on the first tick.
     */
    private boolean updateProgressViews(int progressFinalValue) {
        if (progress < progressFinalValue) {
            progBarSuccess.setProgress(progress);
            progress++;
            return false;
        } else {
            progBarSuccess.setProgress(progressFinalValue);
        }
        return true;
    }

    @Override
    public void redirectToRepeatTestActivity(long realmTestId) {
        TestActivity.start(getActivity(), realmTestId);
        // Finishing the host activity removes this screen from the back stack once the test starts
        // again.
        getActivity().finish();
    }

    @Override
    public void showPackageRename(String newTestName) {
        showSnackbar(R.string.package_was_renamed);
        // Only the header changes after a rename, so the other statistics are not redrawn.
        txtCardHeader.setText(newTestName);
    }

    @Override
    public void redirectToMainActivity() {
        // The host activity must be a MainActivity, or the cast throws. The history list replaces
        // this fragment once the test is deleted.
        showSnackbar(R.string.package_was_deleted);
        ((MainActivity) getActivity()).replaceFragment(HistoryFragment.class.getName(), null, true);
    }

    private void showSnackbar(int stringId) {
        // Despite its name, showSnackbar shows the text through LayoutUtils.showToast, anchored on
        // mainLayout.
        LayoutUtils.showToast(mainLayout, getResources().getString(stringId));
    }

    //region click listeners
    public void clickOnRepeatWrongAnswers() {
        // The click methods are public because the click listeners in the binding class call them.
        getPresenter().repeatWrongAnswers();
    }

    public void clickOnRepeatWholePackage() {
        getPresenter().repeatWholePackage();
    }

    public void clickOnRenamePackage() {
        // Opens a dialog with a single text field; only the positive button acts on the input.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.rename_package_dialog_title)
                .customView(R.layout.custom_edittext, false)
                .positiveText(R.string.dialog_ok)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, which) -> {
                    if (dialog.getCustomView() != null) {
                        EditText editText = (EditText) dialog.getCustomView().findViewById(R.id.edittext_custom);
                        // The name is trimmed before it is checked and saved, so "  Verbs " is
                        // stored as "Verbs". A blank entry shows an error message and does not
                        // call the presenter.
                        if (!editText.getText().toString().trim().isEmpty()) {
                            getPresenter().renamePackage(editText.getText().toString().trim());
                            dialog.dismiss();
                        } else {
                            showSnackbar(R.string.error_empty_name_field);
                        }
                    }
                }).show();
    }

    public void clickOnDeletePackage() {
        // Asks for confirmation; the test is deleted only on the positive button.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.delete_package_dialog_title)
                .content(R.string.delete_package_dialog_content)
                .positiveText(R.string.dialog_ok)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, which) -> getPresenter().deletePackage()).show();
    }

    public void clickOnPinPackage() {
        // Uses the same mapping as showHistoryStatistics: true from the presenter means the test
        // is now pinned, so the label offers "unpin".
        txtPin.setText(getPresenter().pinRealmTest() ? R.string.unpin_package : R.string.pin_package);
    }
    //endregion
}
