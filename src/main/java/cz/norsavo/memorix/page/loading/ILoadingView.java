/*
 * Screen actions the loading presenter triggers: messages, error fallback, opening the built test.
 */
package cz.norsavo.memorix.page.loading;

public interface ILoadingView {

    void showToast(int resStringId);
    void showErrorAndRedirect(int resStringId);
    void redirectToTestActivity(long idRealmTest);
    void showSnackbar(int resStringId);
}
