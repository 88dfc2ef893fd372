/*
 * Contract through which the presenter hands learning-block results to the screen.
 */
package cz.norsavo.memorix.page.learningModeStatistics;

public interface ILearnFinishView {

    void showLearnFinishTest(boolean textColor, int correctAnswers, int wrongAnswers, int successRatio);
}
