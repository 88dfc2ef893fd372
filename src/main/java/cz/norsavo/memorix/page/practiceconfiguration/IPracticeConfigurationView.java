/*
 * View callback taking question counts indexed cards, multiple choice, pictures, shots.
 */
package cz.norsavo.memorix.page.practiceconfiguration;

public interface IPracticeConfigurationView {

    void showQuestionAmount(long[] counts);

}
