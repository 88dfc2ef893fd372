/*
 * Fills the injected fields of an AnswersPresenter from four providers given at construction.
 * injectMembers first passes the application to BasePresenter_MembersInjector.injectApp, then sets
 * the data access object, API interactor, application and preferences fields declared on the
 * presenter through the static setters, which can also be called one at a time.
 */
package cz.norsavo.memorix.page.answers;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswersPresenter_MembersInjector implements MembersInjector<AnswersPresenter> {
  private final Provider<Application> appProvider;
  private final Provider<TestDao> testDaoProvider;
  private final Provider<IApiInteractor> iApiInteractorProvider;
  private final Provider<DataPreferences> dataPreferencesProvider;

  public AnswersPresenter_MembersInjector(Provider<Application> appProvider, Provider<TestDao> testDaoProvider, Provider<IApiInteractor> iApiInteractorProvider, Provider<DataPreferences> dataPreferencesProvider) {
    this.appProvider = appProvider;
    this.testDaoProvider = testDaoProvider;
    this.iApiInteractorProvider = iApiInteractorProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  public static MembersInjector<AnswersPresenter> create(Provider<Application> appProvider, Provider<TestDao> testDaoProvider, Provider<IApiInteractor> iApiInteractorProvider, Provider<DataPreferences> dataPreferencesProvider) {
    return new AnswersPresenter_MembersInjector(appProvider, testDaoProvider, iApiInteractorProvider, dataPreferencesProvider);
  }

  @Override
  public void injectMembers(AnswersPresenter instance) {
    // appProvider.get() is called twice, once for the base injection and once for this class's own
    // app field, and each call asks the provider anew.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());

    injectTestDao(instance, testDaoProvider.get());
    injectIApiInteractor(instance, iApiInteractorProvider.get());
    injectApp(instance, appProvider.get());
    injectDataPreferences(instance, dataPreferencesProvider.get());
  }

  public static void injectTestDao(AnswersPresenter instance, TestDao testDao) {
    instance.testDao = testDao;
  }

  public static void injectIApiInteractor(AnswersPresenter instance, IApiInteractor iApiInteractor) {
    instance.iApiInteractor = iApiInteractor;
  }

  public static void injectApp(AnswersPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectDataPreferences(AnswersPresenter instance, DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }
}
