/*
 * Holds the finished test for the result screen and turns retake requests into a single delivery
 * to the view. loadRealmTest must run before the view is attached, because onTakeView hands the
 * loaded test to showFinishTest. Both retake methods rewrite the stored test through TestDao and
 * then start the REPEAT_TEST restartable, which emits once and calls redirectToRepeatTestActivity
 * when a view is present.
 */
package cz.norsavo.memorix.page.testFinish;

import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.domain.dto.RealmTest;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;

public class TestFinishPresenter extends BasePresenter<ITestFinishView> {

    /**
     * Identifies the retake restartable for start calls.
     */
    private static final int REPEAT_TEST = 18;

    public static final String TAG = TestFinishPresenter.class.getName();

    private RealmTest realmTest;

    @Inject
    TestDao testDao;

    @Inject
    DataPreferences dataPreferences;

    private boolean isPremiumPurchased;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        App.getAppComponent().inject(this);

        // Read once when the presenter is created; later changes to the stored flag are not seen
        // here.
        isPremiumPurchased = dataPreferences.isPremiumActivated();

        restartableFirst(REPEAT_TEST,
                () -> Observable.just(1),
                (view, integer) -> view.redirectToRepeatTestActivity(realmTest.getIdRealmTest()));
    }

    @Override
    protected void onTakeView(ITestFinishView testFinishView) {
        super.onTakeView(testFinishView);
        testFinishView.showFinishTest(realmTest);
    }

    public void loadRealmTest(long realmTestId) {
        realmTest = testDao.getRealmTestById(realmTestId);
    }

    public void repeatWrongAnswers() {
        testDao.deleteCorrectAnswers(realmTest.getIdRealmTest());
        start(REPEAT_TEST);
    }

    public void repeatWholePackage() {
        testDao.resetTest(realmTest.getIdRealmTest());
        start(REPEAT_TEST);
    }

    public RealmTest getRealmTest() {
        return realmTest;
    }

    public boolean isPremiumPurchased() {
        return isPremiumPurchased;
    }

    public long getLastAdvertTimestamp() {
        return dataPreferences.getLong("last_advert_timestamp");
    }

    public void saveLastAdvertTimestamp() {
        // Stored in seconds; the activity multiplies it by 1000 before comparing dates.
        dataPreferences.saveLong("last_advert_timestamp", new DateTime().getMillis() / 1000);
    }
}
