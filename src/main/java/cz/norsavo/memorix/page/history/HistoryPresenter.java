/*
 * Loads the test history for the view and keeps the adapter across view re-attachments. onCreate
 * injects dependencies, builds the adapter with the Application context, an empty list, the
 * category colour map and a listener, and registers two restartable tasks. Each time a view
 * attaches, updateAdapterItems reloads the tests from TestDao and either hands them to the adapter
 * or starts the empty-state task. An options click stores the test id in a field and then starts
 * the task that reads it.
 */
package cz.norsavo.memorix.page.history;

import android.app.Application;
import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.domain.dto.RealmTest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class HistoryPresenter extends BasePresenter<IHistoryView> {

    public static final String TAG = HistoryPresenter.class.getName();

    /**
     * Restartable ids; each must be distinct, since start looks the task up by id.
     */
    private static final int SHOW_EMPTY = 12;
    private static final int REDIRECT_TO_OPTIONS_REALM_TEST_ID = 13;

    @Inject
    TestDao testDao;

    @Inject
    CategoryDao categoryDao;

    @Inject
    Application app;

    /**
     * Written by clickOnShowOptions before the redirect task starts, and read when that task
     * delivers to the view.
     */
    private long redirectToOptionsRealmTestId;
    private HistoryAdapter historyAdapter;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Injection must come first, because the adapter is built from app and categoryDao.
        App.getAppComponent().inject(this);

        // The colour map is read once here, so the adapter keeps this snapshot for as long as the
        // presenter lives.
        historyAdapter = new HistoryAdapter(app,
                new ArrayList<>(),
                categoryDao.getCategoryColorMap(),
                new HistoryAdapter.OnOptionClickListener() {
                    @Override
                    public void clickOnShowOptions(long testId) {
                        redirectToOptionsRealmTestId = testId;
                        start(REDIRECT_TO_OPTIONS_REALM_TEST_ID);
                    }

                    @Override
                    public void clickOnPinTest(RealmTest test) {
                        pinRealmTest(test);
                        updateAdapterItems();
                    }
                });

        // Each task emits a single value, and restartableFirst delivers that first value once a
        // view is attached.
        restartableFirst(SHOW_EMPTY,
                () -> Observable.just(1),
                (view, s) -> view.showEmpty());

        restartableFirst(REDIRECT_TO_OPTIONS_REALM_TEST_ID,
                () -> Observable.just(1),
                (view, s) -> view.redirectToOptionsRealmTest(redirectToOptionsRealmTestId));
    }

    @Override
    protected void onTakeView(IHistoryView iHistoryView) {
        super.onTakeView(iHistoryView);
        updateAdapterItems();
    }

    protected void updateAdapterItems() {
        List<RealmTest> realmTestLastItemsList = testDao.getRealmTestLastItemsList();

        // Both a null list and an empty list lead to the empty state.
        if (realmTestLastItemsList != null && !realmTestLastItemsList.isEmpty()) {
            historyAdapter.setTests(realmTestLastItemsList);
        } else {
            start(SHOW_EMPTY);
        }

    }

    public HistoryAdapter getAdapter() {
        return historyAdapter;
    }

    /**
     * Returns the DAO's result, which the fragment reads as the test's new pinned state.
     */
    public boolean pinRealmTest(RealmTest item) {
        return testDao.pinRealmTest(item);
    }
}
