/*
 * Declares the calls a test screen view answers: installing the question pager with its adapter,
 * dark-regime flag, page listener and test, redirecting to the test finish or learning semi-finish
 * screens, reporting and showing questions, warning snackbars, learning-mode progress, and
 * resuming timing.
 */
package cz.norsavo.memorix.page.test;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;

public interface ITestView {

    void injectViewPager(FragmentStatePagerAdapter adapter,
                         boolean isDarkRegime,
                         ViewPager.OnPageChangeListener onPageChangeListener,
                         RealmTest realmTest);

    void redirectToTestFinish(long realmTestId);

    void redirectToLearningSemiFinish(int currentDecil);

    void nextQuestionSelected(int position, RealmTestQuestion question, QuestionString questionString);

    void showNextQuestion(int backToQuestionNumber);

    void showSnackBar(int warningMessage);

    void showLearningModeProgressBar(int progress, int max);

    void continueTiming();
}
