/*
 * Contract for a screen that displays available question counts per question type.
 */
package cz.norsavo.memorix.page.testconfiguration;

public interface ITestConfigurationView {
    void showQuestionAmount(long[] amountOfQuestions);
}
