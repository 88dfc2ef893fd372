/*
 * Lets the user choose difficulties, practice types and three mode switches for a practice run
 * over the category ids passed in the fragment's arguments, then launches LoadingActivity with
 * those choices. The chosen difficulties and types live in collections owned by the presenter, and
 * the fragment changes them directly through its getters; each tap toggles one entry and recolours
 * its tile. A difficulty tap also asks the presenter to recount. Counts come back through
 * showQuestionAmount, which relabels the tiles and drops types left with no questions. A premium
 * flag read from MainActivity's presenter gates the shots type and the switches.
 */
package cz.norsavo.memorix.page.practiceconfiguration;

import static cz.norsavo.memorix.util.enums.Enums.PracticeTestTypeEnum.CARDS;
import static cz.norsavo.memorix.util.enums.Enums.PracticeTestTypeEnum.MULTIPLE_CHOICE;
import static cz.norsavo.memorix.util.enums.Enums.PracticeTestTypeEnum.PICTURES;
import static cz.norsavo.memorix.util.enums.Enums.PracticeTestTypeEnum.SHOTS;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseFragment;
import cz.norsavo.memorix.page.loading.LoadingActivity;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.util.DialogUtils;
import cz.norsavo.memorix.util.LayoutUtils;
import cz.norsavo.memorix.util.enums.Enums.BanerEnum;
import cz.norsavo.memorix.util.enums.Enums.PracticeDifficultyTypeEnum;
import cz.norsavo.memorix.util.enums.Enums.PracticeTestTypeEnum;

import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PracticeConfigurationPresenter.class)
public class PracticeConfigurationFragment extends BaseFragment<PracticeConfigurationPresenter>
        implements IPracticeConfigurationView {

    public static final String TAG = "cz.norsavo.memorix.page.practiceconfiguration.PracticeConfigurationFragment";

    /**
     * Unselected tile look. Every view it is applied to is cast to TextView, so use it only on
     * TextViews.
     */
    static final ButterKnife.Action<View>
            DISABLE_BACKGROUND_COLOR = (view, index) -> {
        ((TextView) view).setBackgroundColor(Color.WHITE);
        ((TextView) view).setTextColor(Color.BLACK);
    };

    /**
     * Selected tile look: green background with white text.
     */
    static final ButterKnife.Action<View>
            ENABLE_BACKGROUND_COLOR = (view, index) -> {
        ((TextView) view).setBackgroundColor(Color.parseColor("#8fb81f"));
        ((TextView) view).setTextColor(Color.WHITE);
    };

    @BindView(R.id.root_practice_configuration)
    RelativeLayout mainLayout;

    @BindViews({R.id.txt_difficulty_easy, R.id.txt_difficulty_medium, R.id.txt_difficulty_hard})
    List<TextView> difficultyQuestionViewList;

    @BindViews({R.id.txt_type_cards, R.id.txt_type_multiple, R.id.txt_type_pictures, R.id.txt_type_shots})
    List<TextView> practiceTypeViewList;

    @BindView(R.id.txt_type_cards)
    TextView cardsTxt;

    @BindView(R.id.txt_type_multiple)
    TextView multiplesTxt;

    @BindView(R.id.txt_type_pictures)
    TextView picturesTxt;

    @BindView(R.id.txt_type_shots)
    TextView shotsTxt;

    @BindView(R.id.switch_order)
    SwitchCompat switchOrder;

    @BindView(R.id.switch_learning_mode)
    SwitchCompat switchLearningMode;

    @BindView(R.id.switch_marked_questions)
    SwitchCompat switchMarkedQuestions;

    @BindView(R.id.ll_switches)
    LinearLayout switchLayout;

    /**
     * This value is read once in onViewCreated; click handlers use the cached value and do not ask
     * MainActivity again.
     */
    private boolean isPremiumPurchased;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound in onViewCreated, not here.
        return inflater.inflate(R.layout.fragment_practice_configuration, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments bundle must carry the chosen category ids under this key; they reach the
        // presenter before any count is shown.
        getPresenter().setCategoryIdList(getArguments().getIntegerArrayList("extra_practice_category_id"));
        // Binding must come before the next call, because that call touches the bound tiles.
        ButterKnife.bind(this, view);
        // Zero counts disable the cards, multiple choice and pictures tiles and label every tile
        // with 0. They also drop any type already in the presenter's selection until
        // showQuestionAmount is called again.
        showQuestionAmount(new long[]{0, 0, 0, 0});

        isPremiumPurchased = ((MainActivity) getActivity()).getPresenter().isPremiumPurchased();
        // For non-premium users the shots label turns grey, and the three switches below are
        // disabled.
        shotsTxt.setTextColor(ContextCompat.getColor(getActivity(), isPremiumPurchased ? R.color.black : R.color.neutral_grey));
        switchOrder.setEnabled(isPremiumPurchased);
        switchLearningMode.setEnabled(isPremiumPurchased);
        switchMarkedQuestions.setEnabled(isPremiumPurchased);

        if (!isPremiumPurchased) {
            // A tap anywhere on the switch container shows the premium notice and an ad dialog
            // that offers the purchase.
            switchLayout.setOnClickListener(v -> {
                showSnackbar(R.string.only_in_premium);
                // A dialog cannot be shown on a finishing activity because its window is going
                // away, so it is skipped then.
                if (!getActivity().isFinishing()) {
                    DialogUtils
                            .showMemorixAdDialog(getActivity(),
                                    (isConfirmed, which, dialog) -> {
                                        if (isConfirmed) {
                                            ((MainActivity) getActivity()).buyPremium();
                                        }
                                    }, BanerEnum.VECTOR, true)
                            .show();
                }
            });
            // A disabled view that is still clickable consumes touches, so these switches are made
            // non-clickable to let taps reach the container's listener.
            switchOrder.setClickable(false);
            switchLearningMode.setClickable(false);
            switchMarkedQuestions.setClickable(false);
            // This replaces the click listener that ButterKnife set on txt_type_shots during bind.
            // For non-premium users, tapping shots shows the notice and dialog and does not reach
            // clickOnPracticeType.
            shotsTxt.setOnClickListener(v -> {
                showSnackbar(R.string.only_in_premium);
                DialogUtils.showMemorixAdDialog(getActivity(), (isConfirmed, which, dialog) -> {
                    if (isConfirmed) {
                        ((MainActivity) getActivity()).buyPremium();
                    }
                }, BanerEnum.VECTOR, true).show();
            });
        }

        // Ordered mode and learning mode are mutually exclusive
        switchOrder.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            // Unchecking the other switch fires its listener with false, which does nothing, so
            // the two listeners cannot loop.
            if (isChecked) {
                switchLearningMode.setChecked(false);
            }
        }));

        switchLearningMode.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            // Mirror of the order switch, so at most one of the two modes is on.
            if (isChecked) {
                switchOrder.setChecked(false);
            }
        }));
    }

    @OnClick({R.id.txt_difficulty_easy, R.id.txt_difficulty_medium, R.id.txt_difficulty_hard})
    public void clickOnQuestionDifficulty(View view) {
        switch (view.getId()) {
            case R.id.txt_difficulty_easy:
                handleClickOnDifficulty(view, PracticeDifficultyTypeEnum.EASY);
                break;
            case R.id.txt_difficulty_medium:
                handleClickOnDifficulty(view, PracticeDifficultyTypeEnum.MEDIUM);
                break;
            case R.id.txt_difficulty_hard:
                handleClickOnDifficulty(view, PracticeDifficultyTypeEnum.HARD);
                break;
        }
    }

    /**
     * Toggles the difficulty in the presenter's live collection: tapping easy once adds EASY and
     * turns the tile green, and tapping it again removes EASY and turns it white. Each change then
     * asks the presenter to recount.
     */
    private void handleClickOnDifficulty(View view, PracticeDifficultyTypeEnum difficultyTypeEnum) {
        if (!getPresenter().getQuestionDifficulty().contains(difficultyTypeEnum)) {
            getPresenter().getQuestionDifficulty().add(difficultyTypeEnum);
            ButterKnife.apply(view, ENABLE_BACKGROUND_COLOR);
        } else {
            getPresenter().getQuestionDifficulty().remove(difficultyTypeEnum);
            ButterKnife.apply(view, DISABLE_BACKGROUND_COLOR);
        }
        getPresenter().recalculateAmountOfQuestions();
    }

    @OnClick({R.id.txt_type_cards, R.id.txt_type_multiple, R.id.txt_type_pictures, R.id.txt_type_shots})
    public void clickOnPracticeType(View view) {
        switch (view.getId()) {
            case R.id.txt_type_cards:
                handleClickOnPracticeType(view, CARDS);
                break;
            case R.id.txt_type_multiple:
                handleClickOnPracticeType(view, MULTIPLE_CHOICE);
                break;
            case R.id.txt_type_pictures:
                handleClickOnPracticeType(view, PICTURES);
                break;
            case R.id.txt_type_shots:
                // getActivity is null once the fragment is detached; the premium check uses the
                // flag cached in onViewCreated.
                if (getActivity() != null) {
                    if (isPremiumPurchased) {
                        handleClickOnPracticeType(view, SHOTS);
                    } else {
                        ((MainActivity) getActivity()).buyPremium();
                    }
                }
                break;
        }
    }

    /**
     * This is the same toggle as for difficulty, but this path asks for no recount.
     */
    private void handleClickOnPracticeType(View view, PracticeTestTypeEnum practiceTestTypeEnum) {
        if (!getPresenter().getPracticeType().contains(practiceTestTypeEnum)) {
            getPresenter().getPracticeType().add(practiceTestTypeEnum);
            ButterKnife.apply(view, ENABLE_BACKGROUND_COLOR);
        } else {
            getPresenter().getPracticeType().remove(practiceTestTypeEnum);
            ButterKnife.apply(view, DISABLE_BACKGROUND_COLOR);
        }
    }

    @OnClick(R.id.btn_launch_practice)
    public void clickOnLaunchPractice() {
        // At least one difficulty and one type must be selected; otherwise the prompt to select
        // everything is shown.
        if (getPresenter().getQuestionDifficulty() != null && !getPresenter().getQuestionDifficulty().isEmpty()
                && getPresenter().getPracticeType() != null && !getPresenter().getPracticeType().isEmpty()) {
            // The cards, multiple choice, pictures and shots counts (indexes 0–3) are summed.
            if ((getPresenter().getAmountOfQuestions()[0] + getPresenter().getAmountOfQuestions()[1]
                    + getPresenter().getAmountOfQuestions()[2] + getPresenter().getAmountOfQuestions()[3]) == 0) {
                // All four counts are summed, not only those of the selected types: counts {0, 0,
                // 0, 0} end here, while {0, 4, 0, 0} go on to launch.
                showSnackbar(R.string.no_questions_selected);
            } else {
                // The selected type and difficulty collections go to LoadingActivity as JSON
                // strings, together with the category ids and the three switch states.
                Gson gson = new Gson();
                LoadingActivity.start(getActivity(), gson.toJson(getPresenter().getPracticeType()),
                        getPresenter().getCategoryIdList(), gson.toJson(getPresenter().getQuestionDifficulty()),
                        0, 0, null, switchOrder.isChecked(), switchLearningMode.isChecked(),
                        switchMarkedQuestions.isChecked());
                // Finishing the host activity means back navigation does not return to this
                // screen.
                getActivity().finish();
            }
        } else {
            showSnackbar(R.string.no_everything_selected);
        }
    }

    /**
     * Resolves the string and hands it to LayoutUtils.showToast, anchored on the root layout.
     */
    private void showSnackbar(int stringResId) {
        LayoutUtils.showToast(mainLayout, getResources().getString(stringResId));
    }

    @Override
    public void showQuestionAmount(long counts[]) {
        // Disabled tiles ignore taps, so a type with no questions cannot be picked.
        cardsTxt.setEnabled(counts[0] > 0);
        multiplesTxt.setEnabled(counts[1] > 0);
        picturesTxt.setEnabled(counts[2] > 0);
        // Deselect practice types that have no questions left
        if (counts[0] == 0 && getPresenter().getPracticeType().contains(CARDS)) {
            getPresenter().getPracticeType().remove(CARDS);
            ButterKnife.apply(cardsTxt, DISABLE_BACKGROUND_COLOR);
        }
        if (counts[1] == 0 && getPresenter().getPracticeType().contains(MULTIPLE_CHOICE)) {
            getPresenter().getPracticeType().remove(MULTIPLE_CHOICE);
            ButterKnife.apply(multiplesTxt, DISABLE_BACKGROUND_COLOR);
        }
        if (counts[2] == 0 && getPresenter().getPracticeType().contains(PICTURES)) {
            getPresenter().getPracticeType().remove(PICTURES);
            ButterKnife.apply(picturesTxt, DISABLE_BACKGROUND_COLOR);
        }
        // Shots is deselected here, but a zero count never disables its tile.
        if (counts[3] == 0 && getPresenter().getPracticeType().contains(SHOTS)) {
            getPresenter().getPracticeType().remove(SHOTS);
            ButterKnife.apply(shotsTxt, DISABLE_BACKGROUND_COLOR);
        }
        // Each placeholder string formats its count as a long.
        cardsTxt.setText(getString(R.string.practice_type_cards_placeholder, counts[0]));
        multiplesTxt.setText(getString(R.string.practice_type_multiple_placeholder, counts[1]));
        picturesTxt.setText(getString(R.string.practice_type_pictures_placeholder, counts[2]));
        shotsTxt.setText(getString(R.string.practice_type_shots_placeholder, counts[3]));
    }

}
