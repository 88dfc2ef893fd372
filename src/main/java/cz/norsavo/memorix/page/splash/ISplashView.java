package cz.norsavo.memorix.page.splash;

public interface ISplashView {

    /**
     * Delivered on the main thread by SplashPresenter's restartable 4. SplashActivity leaves it
     * empty.
     */
    void startAnimation();
}
