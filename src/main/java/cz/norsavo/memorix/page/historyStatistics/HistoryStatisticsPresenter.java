/*
 * Holds the one RealmTest the statistics screen shows and carries out its actions through TestDao.
 * loadRealmTest must run before a view is taken, because onTakeView hands realmTest straight to
 * the view. Each action changes the stored test, then starts one of three restartable tasks whose
 * callback runs on the attached view. The Observable.just(1) sources act only as triggers. Each
 * callback reads realmTest when it runs.
 */
package cz.norsavo.memorix.page.historyStatistics;

import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.domain.dto.RealmTest;

import javax.inject.Inject;

import rx.Observable;

public class HistoryStatisticsPresenter extends BasePresenter<IHistoryStatisticsView> {
    public static final String TAG = HistoryStatisticsPresenter.class.getName();

    /**
     * These ids pair each start() call with the restartable registered in onCreate, so they must
     * differ from each other.
     */
    private static final int REPEAT_TEST = 18;
    private static final int SHOW_PACKAGE_RENAME = 19;
    private static final int REDIRECT_TO_MAIN_ACTIVITY = 20;

    @Inject
    TestDao testDao;

    private RealmTest realmTest;

    public HistoryStatisticsPresenter() {
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection fills testDao; it must come before any DAO call.
        App.getAppComponent().inject(this);

        restartableFirst(REPEAT_TEST,
                () -> Observable.just(1),
                (view, i) -> view.redirectToRepeatTestActivity(realmTest.getIdRealmTest()));

        restartableFirst(SHOW_PACKAGE_RENAME,
                () -> Observable.just(1),
                (view, i) -> view.showPackageRename(realmTest.getChangedName()));

        restartableFirst(REDIRECT_TO_MAIN_ACTIVITY,
                () -> Observable.just(1),
                (view, i) -> view.redirectToMainActivity());
    }

    @Override
    protected void onTakeView(IHistoryStatisticsView view) {
        super.onTakeView(view);
        // Runs on every view attach, so the statistics are drawn again each time; realmTest must
        // already be loaded.
        view.showHistoryStatistics(realmTest);
    }

    public void loadRealmTest(long realmTestId) {
        this.realmTest = testDao.getRealmTestById(realmTestId);
    }

    public RealmTest getRealmTest() {
        return this.realmTest;
    }

    public void repeatWrongAnswers() {
        // The DAO removes the correct answers before the test is repeated; REPEAT_TEST then opens
        // the test screen.
        testDao.deleteCorrectAnswers(realmTest.getIdRealmTest());
        start(REPEAT_TEST);
    }

    public void repeatWholePackage() {
        testDao.resetTest(realmTest.getIdRealmTest());
        start(REPEAT_TEST);
    }

    public void renamePackage(String newTestName) {
        // Keeps the object the DAO returns, so SHOW_PACKAGE_RENAME reads the new name from it.
        realmTest = testDao.renamePackage(realmTest.getIdRealmTest(), newTestName);
        start(SHOW_PACKAGE_RENAME);
    }

    public void deletePackage() {
        testDao.deletePackage(realmTest.getIdRealmTest());
        start(REDIRECT_TO_MAIN_ACTIVITY);
    }

    public boolean pinRealmTest() {
        // Returns the DAO's flag unchanged; the fragment treats true as pinned.
        return testDao.pinRealmTest(realmTest);
    }
}
