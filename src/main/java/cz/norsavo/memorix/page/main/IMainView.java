/*
 * Declares the callbacks a presenter uses to drive the main screen's premium, trial, advertising
 * and rating prompts.
 */
package cz.norsavo.memorix.page.main;

public interface IMainView {

    void buyPremium();

    void googleServiceLoaded();

    void updatePremiumInfo();

    void showSnackBar(int message);

    void showMemorixAd();

    void showAfterTrialPremiumDialog();

    void showGetTrialPremiumDialog();

    void showGooglePlayVoteDialog();
}
