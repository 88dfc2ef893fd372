package cz.norsavo.memorix.page.splash;

public interface ISplashView {

    /**
     * Delivered on the main thread by SplashPresenter's restartable
     * REQUEST_REDIRECT_TO_NEXT_ACTIVITY. SplashActivity leaves it empty.
     */
    void startAnimation();
}
