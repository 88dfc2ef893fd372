/*
 * Lets the user pick a practice difficulty and then starts the loading screen. In onViewCreated,
 * the practice type and category ids are copied from the fragment arguments into the presenter.
 * Each of the four menu items calls clickOnPractice, which maps the clicked view's id to a
 * difficulty enum. redirectToNextActivity serializes the practice type and the difficulties to
 * JSON, passes them to LoadingActivity together with the category ids, and then finishes the host
 * activity. The presenter therefore has to be filled before any click can lead to a redirect.
 */
package cz.norsavo.memorix.page.difficulty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseFragment;
import cz.norsavo.memorix.page.loading.LoadingActivity;
import cz.norsavo.memorix.util.enums.Enums;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(DifficultyPresenter.class)
public class DifficultyFragment extends BaseFragment<DifficultyPresenter> implements IDifficultyView {

    public final static String TAG = DifficultyFragment.class.getName();

    RelativeLayout mainLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_difficulty, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments holding these two keys; the presenter stores
        // whatever values they hold.
        getPresenter().setPracticeType((Enums.PracticeTestTypeEnum) getArguments().getSerializable("extra_practice_test_type"));
        getPresenter().setCategoryIdList(getArguments().getIntegerArrayList("extra_practice_category_id"));
        // Binding happens after the views exist, wiring the menu clicks to clickOnPractice.
        ButterKnife.bind(this, view);
    }

    /**
     * The switch runs on the clicked view's id. An id matching none of the cases leaves the value
     * null, and nothing happens.
     */
    public void clickOnPractice(View view) {
        Enums.PracticeDifficultyTypeEnum practiceDifficultyTestType = null;
        switch (view.getId()) {
            case R.id.menu_item_easy:
                practiceDifficultyTestType = Enums.PracticeDifficultyTypeEnum.EASY;
                break;
            case R.id.menu_item_medium:
                practiceDifficultyTestType = Enums.PracticeDifficultyTypeEnum.MEDIUM;
                break;
            case R.id.menu_item_hard:
                practiceDifficultyTestType = Enums.PracticeDifficultyTypeEnum.HARD;
                break;
            case R.id.menu_item_combination:
                practiceDifficultyTestType = Enums.PracticeDifficultyTypeEnum.COMBINATION;
                break;
        }

        if (practiceDifficultyTestType != null)
            redirectToNextActivity(practiceDifficultyTestType);
    }

    private void redirectToNextActivity(Enums.PracticeDifficultyTypeEnum difficultyTestType) {
        // One Gson instance serializes both arrays sent to the loading screen.
        Gson gson = new Gson();
        // Kombinace is the three difficulties together.
        Enums.PracticeDifficultyTypeEnum[] difficulties = difficultyTestType == Enums.PracticeDifficultyTypeEnum.COMBINATION
                ? new Enums.PracticeDifficultyTypeEnum[]{Enums.PracticeDifficultyTypeEnum.EASY, Enums.PracticeDifficultyTypeEnum.MEDIUM, Enums.PracticeDifficultyTypeEnum.HARD}
                : new Enums.PracticeDifficultyTypeEnum[]{difficultyTestType};
        // The single practice type is wrapped in a one-element array before serialization. A
        // COMBINATION pick sends a three-element difficulty array; any other pick sends one
        // element.
        LoadingActivity.start(getActivity(), gson.toJson(new Enums.PracticeTestTypeEnum[]{getPresenter().getPracticeType()}),
                getPresenter().getIdCategoryList(), gson.toJson(difficulties),
                0, 0, null, false, false, false);
        // Finishing here removes the difficulty screen, so going back does not return to it.
        getActivity().finish();
    }
}
