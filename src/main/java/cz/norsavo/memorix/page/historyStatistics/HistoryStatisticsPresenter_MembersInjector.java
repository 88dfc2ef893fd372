/*
 * Fills the presenter's injected fields. injectMembers first sets the base presenter's app through
 * BasePresenter_MembersInjector, then sets testDao, calling get() on both providers each time.
 * injectTestDao can assign the field directly because testDao is package-private and in the same
 * package.
 */
package cz.norsavo.memorix.page.historyStatistics;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.dao.TestDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryStatisticsPresenter_MembersInjector implements MembersInjector<HistoryStatisticsPresenter> {
    private final Provider<Application> appProvider;
    private final Provider<TestDao> testDaoProvider;

    public HistoryStatisticsPresenter_MembersInjector(Provider<Application> appProvider, Provider<TestDao> testDaoProvider) {
        this.appProvider = appProvider;
        this.testDaoProvider = testDaoProvider;
    }

    public static MembersInjector<HistoryStatisticsPresenter> create(Provider<Application> appProvider, Provider<TestDao> testDaoProvider) {
        return new HistoryStatisticsPresenter_MembersInjector(appProvider, testDaoProvider);
    }

    @Override
    public void injectMembers(HistoryStatisticsPresenter instance) {
        BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
        injectTestDao(instance, testDaoProvider.get());
    }

    public static void injectTestDao(HistoryStatisticsPresenter instance, TestDao testDao) {
        instance.testDao = testDao;
    }
}
