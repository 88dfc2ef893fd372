package cz.norsavo.memorix.page.splash;

import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.base.BasePresenter;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Runs a second splash timer: each time a view is attached, any pending timer is cancelled and a
 * new one fires after Constants.SPLASH_SCREEN_DELAY, starting the
 * REQUEST_REDIRECT_TO_NEXT_ACTIVITY restartable. That restartable, registered in onCreate, emits
 * one value and calls startAnimation on the attached view.
 */
public class SplashPresenter extends BasePresenter<ISplashView> {

    public static final String TAG = "cz.norsavo.memorix.page.splash.SplashPresenter";

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);

        // The restartable emits one value on the main thread and calls startAnimation once a view is
        // attached.
        restartableFirst(Constants.REQUEST_REDIRECT_TO_NEXT_ACTIVITY, () -> Observable.just("")
                .observeOn(AndroidSchedulers.mainThread()), (view, s) -> {
            view.startAnimation();
        });
    }

    /**
     * Starts the redirect timer once the view is attached.
     *
     * @param iSplashView the attached view
     */
    @Override
    protected void onTakeView(ISplashView iSplashView) {
        super.onTakeView(iSplashView);
        startRedirectTimer();
    }


    private void startRedirectTimer() {

        // A cancelled Timer cannot schedule again, so a reattached view gets a new Timer; only the
        // latest attach leads to a redirect.
        if (timer == null) {
            timer = new Timer();
        } else {
            timer.cancel();
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread; the restartable's observeOn moves the view
                // callback to the main thread.
                startNextActivity();
            }
        }, Constants.SPLASH_SCREEN_DELAY);
    }

    private void startNextActivity() {
        start(Constants.REQUEST_REDIRECT_TO_NEXT_ACTIVITY);
    }

}
