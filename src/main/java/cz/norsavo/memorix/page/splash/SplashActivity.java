/*
 * Shows the splash screen, scales its background to the screen width, and after
 * Constants.SPLASH_SCREEN_DELAY decides on the UI thread whether category data must be prepared
 * first. When the parent category list is null or empty, or the first_launch_schema_vs_8 flag is
 * still true, it clears the flag and runs categoryDao as a task with this activity as its
 * callback; onTaskCompleted then opens MainActivity. Otherwise MainActivity opens at once, and the
 * splash finishes after starting it.
 */
package cz.norsavo.memorix.page.splash;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseActivity;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.util.OnTaskCompleted;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SplashPresenter.class)
public class SplashActivity extends BaseActivity<SplashPresenter>
        implements ISplashView, OnTaskCompleted {

    public static final String TAG = "cz.norsavo.memorix.page.splash.SplashActivity";

    @BindView(R.id.img_splash_logo)
    ImageView logoImageView;

    @BindView(R.id.img_splash_background)
    ImageView backgroundImageView;

    /**
     * Both fields come from the app module when the activity object is constructed, before
     * onCreate runs.
     */
    CategoryDao categoryDao = App.appModule.provideCategoryDao(App.appModule.provideRealm());
    DataPreferences dataPreferences = App.appModule.provideDataPreferences();
    private Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        //setting the background with always the same width
        Matrix transformationMatrix = backgroundImageView.getImageMatrix();
        // Scale is screen width over the drawable's intrinsic width, used on both axes to keep the
        // aspect ratio: a 540 px image on a 1080 px screen gives 2.0.
        float imageWidth = backgroundImageView.getDrawable().getIntrinsicWidth();
        float scaleRatio = getResources().getDisplayMetrics().widthPixels / imageWidth;

        // postScale multiplies onto the view's current matrix; the result is visible only when the
        // ImageView uses its matrix for drawing.
        transformationMatrix.postScale(scaleRatio, scaleRatio);
        backgroundImageView.setImageMatrix(transformationMatrix);

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                //after the delay continue on the UI thread
                runOnUiThread(() -> {

                    //start of showing only parent categories
                    List<Category> list = categoryDao.getParentCategoryList();

                    // The flag defaults to true, so a device without the key counts as a first
                    // launch.
                    boolean firstLaunch = dataPreferences.getBoolean("first_launch_schema_vs_8", true);

                    if (list == null || list.isEmpty() || firstLaunch) {

                        // The flag is cleared before the task runs, so on the next launch only the
                        // category list check can send it down this branch again.
                        dataPreferences.saveBoolean("first_launch_schema_vs_8", false);

                        // On this branch onTaskCompleted is the only route to showHomeScreen, so
                        // the callback is set before execute.
                        categoryDao.taskCompleted = SplashActivity.this;
                        categoryDao.execute();

                        categoryDao.getParentCategoryList();

                    } else {
                        showHomeScreen();
                    }
                });
            }
        }, Constants.SPLASH_SCREEN_DELAY);
    }

    @Override
    protected void onDestroy() {
        // A splash closed before the delay ends opens no home screen.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Posting to the UI thread lets this be called from any thread; finish() removes the splash so
     * back does not return to it.
     */
    private void showHomeScreen() {
        runOnUiThread(() -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        });
    }

    @Override
    public void onTaskCompleted(String response) {
        showHomeScreen();
    }

    @Override
    public void startAnimation() {
    }
}
