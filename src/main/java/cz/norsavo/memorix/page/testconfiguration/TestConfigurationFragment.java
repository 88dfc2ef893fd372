/*
 * Lets the user set up a practice test by choosing a question amount, a time per question, a set
 * of difficulties, and four seek bars whose progress goes into indexes 0 to 3 of the array
 * returned by getQuestionTypesArray. Each control passes its choice to the presenter at once, and
 * launching reads all choices back from it. After an amount or seek-bar change, showQuestionAmount
 * redraws the four "selected / available" labels. Views must be bound in onViewCreated before
 * initSeekBars runs, because the listeners and the initial progress of 25 use the bound fields.
 * Launching checks the stored choices, passes them to LoadingActivity with difficulty and test
 * type as JSON, and finishes the hosting activity.
 */
package cz.norsavo.memorix.page.testconfiguration;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseFragment;
import cz.norsavo.memorix.page.loading.LoadingActivity;
import cz.norsavo.memorix.util.LayoutUtils;
import cz.norsavo.memorix.util.enums.Enums;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus creates a TestConfigurationPresenter for this fragment because of this annotation, and
 * getPresenter() returns that presenter.
 */
@RequiresPresenter(TestConfigurationPresenter.class)
public class TestConfigurationFragment extends BaseFragment<TestConfigurationPresenter> implements ITestConfigurationView{
    public static final String TAG = "cz.norsavo.memorix.page.testconfiguration.TestConfigurationFragment";

    /**
     * Root layout, used only as the anchor passed to LayoutUtils.showToast.
     */
    RelativeLayout mainLayout;


    /**
     * Difficulty toggles; the binding sends clicks on them to clickOnQuestionDifficulty.
     */
    TextView easyDifficulty;
    TextView mediumDifficulty;
    TextView hardDifficulty;

    /**
     * In this field order, the progress of these seek bars is written into indexes 0, 1, 2 and 3
     * of getQuestionTypesArray.
     */
    SeekBar multipleQuestionsSeekbar;
    SeekBar multiplePicturesSeekbar;
    SeekBar multipleWrittenSeekbar;
    SeekBar multipleShotsSeekbar;

    /**
     * Labels that show "selected / available" for indexes 0 to 3, in the same order as the seek
     * bars.
     */
    TextView multipleTxt;
    TextView picturesTxt;
    TextView writtenTxt;
    TextView shotsTxt;

    //Views for selecting amount of questions
    List<TextView> amountQuestionViewList;
    //Views for selecting time of questions
    List<TextView> timeQuestionViewList;
    /**
     * Resets a view to the unselected look; because of the cast, every view it is applied to must
     * be a TextView.
     */
    static final ButterKnife.Action<View> DISABLE_BACKGROUND_COLOR = (view, index) -> {
        TextView tv = (TextView) view;
        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(Color.BLACK);
    };

    /**
     * Selected look for difficulty toggles, using a fixed colour parsed from a hex string instead
     * of the R.color.success_green resource that the amount and time choices use.
     */
    static final ButterKnife.Action<View> ENABLE_BACKGROUND_COLOR = (view, index) -> {
        TextView tv = (TextView) view;
        tv.setBackgroundColor(Color.parseColor("#8fb81f"));
        tv.setTextColor(Color.WHITE);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_test_configuration, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The category ids come from the fragment arguments under extra_practice_category_id, so
        // the fragment must be created with arguments holding that list.
        getPresenter().setCategoryIdList(getArguments().getIntegerArrayList("extra_practice_category_id"));
        // Binding has to come before initSeekBars, which sets listeners on the bound seek bar
        // fields.
        ButterKnife.bind(this, view);
        initSeekBars();
    }


    /**
     * Single choice among the five amount views: all five are reset, the tapped one is
     * highlighted, its id is mapped to a value from 10 to 50, and the count labels are redrawn.
     * For example, tapping txt_question_amount_30 calls setQuestionAmount(30). Only these five
     * views are wired to this method, so the switch needs no default.
     */
    public void clickOnQuestionAmount(View view) {
        //clear all colors
        ButterKnife.apply(amountQuestionViewList, DISABLE_BACKGROUND_COLOR);
        //set color of last view - selected
        TextView tv = (TextView) view;
        tv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.success_green));
        tv.setTextColor(Color.WHITE);
        //save data into presenter and show changes on UI
        switch (view.getId()) {
            case R.id.txt_question_amount_10:
                getPresenter().setQuestionAmount(10);
                break;
            case R.id.txt_question_amount_20:
                getPresenter().setQuestionAmount(20);
                break;
            case R.id.txt_question_amount_30:
                getPresenter().setQuestionAmount(30);
                break;
            case R.id.txt_question_amount_40:
                getPresenter().setQuestionAmount(40);
                break;
            case R.id.txt_question_amount_50:
                getPresenter().setQuestionAmount(50);
                break;
        }
        // Counts are read again after the presenter is updated, so the labels use the new amount.
        showQuestionAmount(getPresenter().getAmountOfQuestions());
    }

    /**
     * Follows the same single-choice pattern as clickOnQuestionAmount but for time, and redraws no
     * labels. The stop-time view stores -1, which is different from 0, the value clickOnLaunchTest
     * treats as "no time chosen".
     */
    public void clickOnQuestionTime(View view) {
        //clear all colors
        ButterKnife.apply(timeQuestionViewList, DISABLE_BACKGROUND_COLOR);
        //set color of last view - selected
        TextView tv = (TextView) view;
        tv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.success_green));
        tv.setTextColor(Color.WHITE);
        //save data into presenter
        switch (view.getId()) {
            case R.id.txt_question_time_10:
                getPresenter().setQuestionTime(10);
                break;
            case R.id.txt_question_time_20:
                getPresenter().setQuestionTime(20);
                break;
            case R.id.txt_question_time_30:
                getPresenter().setQuestionTime(30);
                break;
            case R.id.txt_question_time_stop_time:
                getPresenter().setQuestionTime(-1);
        }
    }

    /**
     * Maps each difficulty view to its enum and toggles it; a view whose id is not in the switch
     * is ignored.
     */
    public void clickOnQuestionDifficulty(View view) {
        switch (view.getId()) {
            case R.id.txt_difficulty_easy:
                handleClickOnDifficulty(view, Enums.PracticeDifficultyTypeEnum.EASY);
                break;
            case R.id.txt_difficulty_medium:
                handleClickOnDifficulty(view, Enums.PracticeDifficultyTypeEnum.MEDIUM);
                break;
            case R.id.txt_difficulty_hard:
                handleClickOnDifficulty(view, Enums.PracticeDifficultyTypeEnum.HARD);
                break;
        }
    }

    /**
     * Toggles type in the collection returned by getQuestionDifficulty and colours the view to
     * match: if the type is absent, it is added and the view highlighted; if present, it is
     * removed and the view reset. recalculateAmountOfQuestions runs after either branch.
     */
    private void handleClickOnDifficulty(View view, Enums.PracticeDifficultyTypeEnum type){
        if (!getPresenter().getQuestionDifficulty().contains(type)) {
            getPresenter().getQuestionDifficulty().add(type);
            ButterKnife.apply(view, ENABLE_BACKGROUND_COLOR);
        } else {
            getPresenter().getQuestionDifficulty().remove(type);
            ButterKnife.apply(view, DISABLE_BACKGROUND_COLOR);
        }
        getPresenter().recalculateAmountOfQuestions();
    }

    public void clickOnLaunchTest() {
        // To launch, the amount must be above zero, the difficulty collection must be non-null and
        // non-empty, and the time must not be 0, so stop time (-1) passes. If any check fails,
        // only a message is shown.
        if (getPresenter().getQuestionAmount() <= 0 || getPresenter().getQuestionDifficulty() == null || getPresenter().getQuestionDifficulty().isEmpty() || getPresenter().getQuestionTime() == 0) {
            showSnackbar(R.string.no_everything_selected);
        } else {
            // The test-type set always holds just TEST and is serialised to JSON in the same way
            // as the difficulty collection.
            Set<Enums.PracticeTestTypeEnum> testTypeEnums = new HashSet<>();
            testTypeEnums.add(Enums.PracticeTestTypeEnum.TEST);

            // When the available counts at indexes 0 to 3 add up to zero, a message is shown
            // instead of starting the test. The sum is taken as long.
            if (!((getPresenter().getAmountOfQuestions()[0] + getPresenter().getAmountOfQuestions()[1] + getPresenter().getAmountOfQuestions()[2] + getPresenter().getAmountOfQuestions()[3]) == 0L)) {
                Gson gson = new Gson();
                // Passes the categories, amount, time and per-type selected counts together with
                // three false flags, then finishes the hosting activity so this screen closes once
                // loading starts.
                LoadingActivity.start(getActivity(), gson.toJson(testTypeEnums), getPresenter().getCategoryIdList(), gson.toJson(getPresenter().getQuestionDifficulty()),
                        getPresenter().getQuestionAmount(), getPresenter().getQuestionTime(), getPresenter().getAmountOfSelectedQuestions(), false, false, false);
                getActivity().finish();
            } else {
                showSnackbar(R.string.no_questions_selected);
            }
        }
    }

    private void showSnackbar(int stringId) {
        // The message is shown through LayoutUtils.showToast, anchored to mainLayout, whatever the
        // method name suggests.
        LayoutUtils.showToast(mainLayout, getResources().getString(stringId));
    }

    /**
     * Each listener writes its progress into one index of getQuestionTypesArray and redraws the
     * labels. fromUser is not checked, so progress set from code triggers the listeners just as a
     * user drag does.
     */
    private void initSeekBars() {
        multipleQuestionsSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                getPresenter().getQuestionTypesArray()[0] = progress;
                showQuestionAmount(getPresenter().getAmountOfQuestions());
            }

            // Start and stop of touch tracking need no handling here; only progress changes are
            // used.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        multiplePicturesSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getPresenter().getQuestionTypesArray()[1] = progress;
                showQuestionAmount(getPresenter().getAmountOfQuestions());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

        multipleWrittenSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getPresenter().getQuestionTypesArray()[2] = progress;
                showQuestionAmount(getPresenter().getAmountOfQuestions());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        multipleShotsSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getPresenter().getQuestionTypesArray()[3] = progress;
                showQuestionAmount(getPresenter().getAmountOfQuestions());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        // The listeners are attached first, so these initial values of 25 go through the same path
        // as a user change.
        multipleQuestionsSeekbar.setProgress(25);
        multiplePicturesSeekbar.setProgress(25);
        multipleWrittenSeekbar.setProgress(25);
        multipleShotsSeekbar.setProgress(25);
    }

    @Override
    public void showQuestionAmount(long[] amountOfQuestions) {
        // The presenter turns the available counts into per-type selected counts with the same
        // indexes. For example, 5 selected and 12 available at index 0 makes multipleTxt read "5 /
        // 12".
        int[] amountOfSelectedQuestions = getPresenter().getAmountOfSelectedQuestions(amountOfQuestions);
        multipleTxt.setText(amountOfSelectedQuestions[0] + " / " + amountOfQuestions[0]);
        picturesTxt.setText(amountOfSelectedQuestions[1] + " / " + amountOfQuestions[1]);
        writtenTxt.setText(amountOfSelectedQuestions[2] + " / " + amountOfQuestions[2]);
        shotsTxt.setText(amountOfSelectedQuestions[3] + " / " + amountOfQuestions[3]);
    }
}
