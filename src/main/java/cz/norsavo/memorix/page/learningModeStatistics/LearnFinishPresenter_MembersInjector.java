/*
 * Dagger member injector for the presenter: it fills the presenter's injected fields from
 * providers, calling get() once per field each time injectMembers runs. The static inject methods
 * assign the fields directly, so those fields must be non-private and in this package.
 */
package cz.norsavo.memorix.page.learningModeStatistics;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "DefaultFileTemplate"})
public final class LearnFinishPresenter_MembersInjector implements MembersInjector<LearnFinishPresenter> {
  private final Provider<Application> appProvider;
  private final Provider<TestDao> testDaoProvider;
  private final Provider<DataPreferences> dataPreferencesProvider;

  public LearnFinishPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<TestDao> testDaoProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    this.appProvider = appProvider;
    this.testDaoProvider = testDaoProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  public static MembersInjector<LearnFinishPresenter> create(
      Provider<Application> appProvider,
      Provider<TestDao> testDaoProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    return new LearnFinishPresenter_MembersInjector(appProvider, testDaoProvider, dataPreferencesProvider);
  }

  @Override
  public void injectMembers(LearnFinishPresenter instance) {
    // The inherited application field is set first through the base class's injector, and then
    // this class's own two fields.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    injectTestDao(instance, testDaoProvider.get());
    injectDataPreferences(instance, dataPreferencesProvider.get());
  }

  public static void injectTestDao(LearnFinishPresenter instance, TestDao testDao) {
    instance.testDao = testDao;
  }

  public static void injectDataPreferences(LearnFinishPresenter instance,
      DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }
}
