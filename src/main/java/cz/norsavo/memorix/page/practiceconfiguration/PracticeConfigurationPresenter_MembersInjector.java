/*
 * Fills the presenter's injected fields from Dagger providers. create wraps the three providers,
 * and injectMembers fetches a value from each provider and stores it through the static helpers.
 * The application is fetched twice, once for the base presenter's app field and once for this
 * presenter's own app field, so both fields get set.
 */
package cz.norsavo.memorix.page.practiceconfiguration;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeConfigurationPresenter_MembersInjector
    implements MembersInjector<PracticeConfigurationPresenter> {
  private final Provider<Application> appProvider;
  private final Provider<DataPreferences> dataPreferencesProvider;
  private final Provider<QuestionDao> questionDaoProvider;

  public PracticeConfigurationPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<QuestionDao> questionDaoProvider) {
    this.appProvider = appProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.questionDaoProvider = questionDaoProvider;
  }

  public static MembersInjector<PracticeConfigurationPresenter> create(
      Provider<Application> appProvider,
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<QuestionDao> questionDaoProvider) {
    return new PracticeConfigurationPresenter_MembersInjector(
        appProvider, dataPreferencesProvider, questionDaoProvider);
  }

  @Override
  public void injectMembers(PracticeConfigurationPresenter instance) {
    // The base presenter's field is set first, then this class's fields; the Application
    // provider's get is called separately for each.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    injectApp(instance, appProvider.get());
    injectDataPreferences(instance, dataPreferencesProvider.get());
    injectQuestionDao(instance, questionDaoProvider.get());
  }

  /**
   * These helpers write package-private presenter fields directly, which works only because they
   * share the presenter's package.
   */
  public static void injectApp(PracticeConfigurationPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectDataPreferences(
      PracticeConfigurationPresenter instance, DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }

  public static void injectQuestionDao(
      PracticeConfigurationPresenter instance, QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }
}
