/*
 * Fills TestFinishPresenter's injected fields from Dagger providers: first the application through
 * BasePresenter's injector, then TestDao and DataPreferences. Each injectMembers call asks every
 * provider again, so whether instances are shared depends on their bindings.
 */
package cz.norsavo.memorix.page.testFinish;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestFinishPresenter_MembersInjector implements MembersInjector<TestFinishPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<TestDao> testDaoProvider;

  private final Provider<DataPreferences> dataPreferencesProvider;

  public TestFinishPresenter_MembersInjector(Provider<Application> appProvider,
      Provider<TestDao> testDaoProvider, Provider<DataPreferences> dataPreferencesProvider) {
    this.appProvider = appProvider;
    this.testDaoProvider = testDaoProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  public static MembersInjector<TestFinishPresenter> create(Provider<Application> appProvider,
      Provider<TestDao> testDaoProvider, Provider<DataPreferences> dataPreferencesProvider) {
    return new TestFinishPresenter_MembersInjector(appProvider, testDaoProvider, dataPreferencesProvider);
  }

  @Override
  public void injectMembers(TestFinishPresenter instance) {
    // Base-class fields are set before this class's own fields.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    injectTestDao(instance, testDaoProvider.get());
    injectDataPreferences(instance, dataPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, which requires testDao and dataPreferences to stay non-private and
   * visible in this package.
   */
  public static void injectTestDao(TestFinishPresenter instance, TestDao testDao) {
    instance.testDao = testDao;
  }

  public static void injectDataPreferences(TestFinishPresenter instance,
      DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }
}
