/*
 * Fills the three injected fields of TestConfigurationPresenter from their providers.
 * injectMembers first hands the app to the base presenter's injector, then sets the subclass's own
 * app, preferences and DAO fields, each by a separate get call on its provider. The static helpers
 * set one field each by direct assignment, which compiles because those fields have package access
 * and this class shares their package.
 */
package cz.norsavo.memorix.page.testconfiguration;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestConfigurationPresenter_MembersInjector implements MembersInjector<TestConfigurationPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<DataPreferences> dataPreferencesProvider;

  private final Provider<QuestionDao> questionDaoProvider;

  public TestConfigurationPresenter_MembersInjector(Provider<Application> appProvider,
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<QuestionDao> questionDaoProvider) {
    this.appProvider = appProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.questionDaoProvider = questionDaoProvider;
  }

  public static MembersInjector<TestConfigurationPresenter> create(
      Provider<Application> appProvider,
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<QuestionDao> questionDaoProvider) {
    return new TestConfigurationPresenter_MembersInjector(appProvider, dataPreferencesProvider, questionDaoProvider);
  }

  @Override
  public void injectMembers(TestConfigurationPresenter instance) {
    // Base class first; this calls appProvider.get() separately from the next line, so the two app
    // fields get whatever each call returns.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    injectApp(instance, appProvider.get());
    injectDataPreferences(instance, dataPreferencesProvider.get());
    injectQuestionDao(instance, questionDaoProvider.get());
  }

  public static void injectApp(TestConfigurationPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectDataPreferences(TestConfigurationPresenter instance,
      DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }

  public static void injectQuestionDao(TestConfigurationPresenter instance,
      QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }
}
