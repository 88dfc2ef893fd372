/*
 * Loads a test by id and, when a view attaches, works out how one learning block went and pushes
 * the counts to the view. loadRealmTest must run before the view is taken, because
 * countAmountOfAnswers reads the stored test and block index.
 */
package cz.norsavo.memorix.page.learningModeStatistics;

import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.domain.dto.RealmTest;

import javax.inject.Inject;

public class LearnFinishPresenter extends BasePresenter<ILearnFinishView> {

    public static final String TAG = LearnFinishPresenter.class.getName();
    private static final int REPEAT_TEST = 18;

    @Inject TestDao testDao;
    @Inject DataPreferences dataPreferences;
    private boolean isPremiumPurchased;
    private RealmTest realmTest;
    private int lastDecil;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        App.getAppComponent().inject(this);
        isPremiumPurchased = dataPreferences.isPremiumActivated();
    }

    @Override
    protected void onTakeView(ILearnFinishView view) {
        super.onTakeView(view);

        countAmountOfAnswers(view);
    }

    private void countAmountOfAnswers(ILearnFinishView view) {
        // Block k covers questions 10k to 10k+9. With 23 questions and currentDecil 3, lastDecil
        // is 2, so the block starts at 20 and holds 3 questions.
        int correctAnswerAmount = getQuestionAmountInBlock(lastDecil * 10);
        int wrongAnswersAmount = 0;

        // Wrong answers are stored per block, and a block with no entry counts as zero wrong.
        if (realmTest.getLearningModeWrongAnswers().size() > lastDecil) {
            wrongAnswersAmount = realmTest.getLearningModeWrongAnswers().get(lastDecil).getValue();
        }

        // With 3 correct and 1 wrong this gives 75; if both are 0 the division yields NaN, which
        // the int cast turns into 0.
        int successRatio = (int) ((float) correctAnswerAmount / ((float) wrongAnswersAmount + (float) correctAnswerAmount) * 100F);

        view.showLearnFinishTest(realmTest.getDarkTextColor(), correctAnswerAmount, wrongAnswersAmount, successRatio);
    }

    public void loadRealmTest(long realmTestId, int currentDecil) {
        realmTest = testDao.getRealmTestById(realmTestId);
        lastDecil = currentDecil - 1;
    }

    private int getQuestionAmountInBlock(int firstItemPosition) {
        if (realmTest.getRealmTestQuestions().size() - firstItemPosition < 10) {
            return realmTest.getRealmTestQuestions().size() - firstItemPosition;
        }
        return 10;
    }
}
