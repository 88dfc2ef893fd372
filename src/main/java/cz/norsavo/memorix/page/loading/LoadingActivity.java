/*
 * Screen shown while a practice test is assembled: start packs the chosen settings into intent
 * extras, onCreate hands them to LoadingPresenter through its setters, and the presenter later
 * calls back through ILoadingView. The presenter either sends the user on to TestActivity or, when
 * no questions match, shows a message and returns to MainActivity in a fresh task. In both cases
 * this activity finishes itself, so it does not stay on the back stack.
 */
package cz.norsavo.memorix.page.loading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseActivity;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.page.test.TestActivity;
import cz.norsavo.memorix.util.LayoutUtils;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(LoadingPresenter.class)
public class LoadingActivity extends BaseActivity<LoadingPresenter> implements ILoadingView {

    public static final String TAG = LoadingActivity.class.getName();

    /**
     * Extra keys; each must match between start, which writes it, and onCreate, which reads it
     * back.
     */
    private static final String PRACTICE_TYPE = "practice_type";
    private static final String CATEGORY_LIST_ID = "category_list_id";
    private static final String DIFFICULTY_TYPE = "difficulty_type";
    private static final String QUESTION_AMOUNT = "question_amount";
    private static final String QUESTION_TIME = "question_time";
    private static final String QUESTION_TYPES = "question_types";
    private static final String QUESTION_ORDER = "question_mix_up";
    private static final String QUESTION_LEARNING_MODE = "question_learning_mode";
    private static final String QUESTION_MARKED_QUESTIONS = "question_marked_questions";


    @BindView(R.id.activity_loading_main_layout)
    FrameLayout mainLayout;

    /**
     * practiceType and difficultyType are JSON strings that the presenter parses with Gson into
     * enum arrays; questionTypes may be null, and then questionAmount and questionTime are ignored
     * on arrival.
     */
    public static void start(Context context, String practiceType, ArrayList<Integer> categoryListId, String difficultyType,
                             int questionAmount, int questionTime, int[] questionTypes,
                             boolean questionOrder, boolean questionLearningMode, boolean questionMarkedQuestions)
    {
        Intent intent = new Intent(context, LoadingActivity.class);
        intent.putExtra(PRACTICE_TYPE, practiceType);
        intent.putExtra(CATEGORY_LIST_ID, categoryListId);
        intent.putExtra(DIFFICULTY_TYPE, difficultyType);
        intent.putExtra(QUESTION_AMOUNT, questionAmount);
        intent.putExtra(QUESTION_TIME, questionTime);
        intent.putExtra(QUESTION_TYPES, questionTypes);
        intent.putExtra(QUESTION_ORDER, questionOrder);
        intent.putExtra(QUESTION_LEARNING_MODE, questionLearningMode);
        intent.putExtra(QUESTION_MARKED_QUESTIONS, questionMarkedQuestions);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        // Every setter must run before the presenter builds the test in onTakeView; the two string
        // setters also rely on the presenter's Gson, which is created in its onCreate.
        getPresenter().setPracticeType(getIntent().getStringExtra(PRACTICE_TYPE));
        getPresenter().setIdCategorySet(getIntent().getIntegerArrayListExtra(CATEGORY_LIST_ID));
        getPresenter().setDifficultyType(getIntent().getStringExtra(DIFFICULTY_TYPE));
        // Missing boolean extras default to false, matching the presenter's own field defaults.
        getPresenter().setExtraBooleans(getIntent().getBooleanExtra(QUESTION_ORDER, false), getIntent().getBooleanExtra
                (QUESTION_LEARNING_MODE, false), getIntent().getBooleanExtra(QUESTION_MARKED_QUESTIONS, false));
        // Amount and time are only passed along with a question-type array; without one the
        // presenter keeps 0, 0 and null for them.
        if(getIntent().getIntArrayExtra(QUESTION_TYPES) != null){
            getPresenter().setTestValues(getIntent().getIntExtra(QUESTION_AMOUNT, 0), getIntent().getIntExtra
                    (QUESTION_TIME, 0), getIntent().getIntArrayExtra(QUESTION_TYPES));
        }
        // Binding after setContentView fills mainLayout, which showSnackbar needs as its anchor.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle(null);
    }

    @Override
    public void showSnackbar(int resStringId) {
        LayoutUtils.showToast(mainLayout, getResources().getString(resStringId));
    }

    @Override
    public void showToast(int resStringId) {
        Toast.makeText(this, getResources().getString(resStringId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorAndRedirect(int resStringId) {
        Toast.makeText(this, getResources().getString(resStringId), Toast.LENGTH_SHORT).show();
        Intent i = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so MainActivity becomes its
        // only screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void redirectToTestActivity(long idRealmTest) {
        TestActivity.start(this, idRealmTest);
        // Finishing keeps the loading screen out of the back stack behind the test.
        finish();
    }
}
