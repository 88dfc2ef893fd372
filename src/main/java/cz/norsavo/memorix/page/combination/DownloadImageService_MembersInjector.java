package cz.norsavo.memorix.page.combination;

import android.app.Application;

import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three injected fields of DownloadImageService from providers supplied by the Dagger
 * component.
 */
public final class DownloadImageService_MembersInjector
    implements MembersInjector<DownloadImageService> {
  private final Provider<Application> appProvider;

  private final Provider<QuestionDao> questionDaoProvider;

  private final Provider<DataPreferences> dataPreferencesProvider;

  /**
   * Stores the providers only; no instance is obtained until injectMembers runs.
   */
  public DownloadImageService_MembersInjector(
      Provider<Application> appProvider,
      Provider<QuestionDao> questionDaoProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    this.appProvider = appProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  public static MembersInjector<DownloadImageService> create(
      Provider<Application> appProvider,
      Provider<QuestionDao> questionDaoProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    return new DownloadImageService_MembersInjector(
        appProvider, questionDaoProvider, dataPreferencesProvider);
  }

  /**
   * Asks each provider for a value on every call and assigns it straight to the service's
   * package-visible fields, so this must run before those fields are read.
   */
  @Override
  public void injectMembers(DownloadImageService instance) {
    injectApp(instance, appProvider.get());
    injectQuestionDao(instance, questionDaoProvider.get());
    injectDataPreferences(instance, dataPreferencesProvider.get());
  }

  /**
   * These static setters allow each field to be set on its own, without a provider.
   */
  public static void injectApp(DownloadImageService instance, Application app) {
    instance.app = app;
  }

  public static void injectQuestionDao(DownloadImageService instance, QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }

  public static void injectDataPreferences(
      DownloadImageService instance, DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }
}
