/*
 * Fills MainPresenter's six @Inject fields as a Dagger MembersInjector. It holds one Provider per
 * field, and injectMembers takes a value from each and passes it to a static setter that assigns
 * the package-private field. MainPresenter calls App.getAppComponent().inject(this) in onCreate
 * before it reads these fields.
 */
package cz.norsavo.memorix.page.main;

import android.app.Application;

import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.interactor.IApiInteractor;
import cz.norsavo.memorix.interactor.ICZApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector
    implements MembersInjector<MainPresenter> {

  private final Provider<DataPreferences> dataPreferencesProvider;

  private final Provider<Application> appProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  private final Provider<ICZApiInteractor> iCZApiInteractorProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<TestDao> testDaoProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public MainPresenter_MembersInjector(
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<ICZApiInteractor> iCZApiInteractorProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<TestDao> testDaoProvider) {
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.appProvider = appProvider;
    this.iApiInteractorProvider = iApiInteractorProvider;
    this.iCZApiInteractorProvider = iCZApiInteractorProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.testDaoProvider = testDaoProvider;
  }

  /**
   * Static factory taking the same providers, in the same order, as the constructor.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<ICZApiInteractor> iCZApiInteractorProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<TestDao> testDaoProvider) {
    return new MainPresenter_MembersInjector(
        dataPreferencesProvider,
        appProvider,
        iApiInteractorProvider,
        iCZApiInteractorProvider,
        categoryDaoProvider,
        testDaoProvider);
  }

  /**
   * Calls get on every provider for each injection, so whether instances are shared depends on how
   * each binding is scoped.
   */
  @Override
  public void injectMembers(MainPresenter instance) {
    injectDataPreferences(instance, dataPreferencesProvider.get());
    injectApp(instance, appProvider.get());
    injectIApiInteractor(instance, iApiInteractorProvider.get());
    injectICZApiInteractor(instance, iCZApiInteractorProvider.get());
    injectCategoryDao(instance, categoryDaoProvider.get());
    injectTestDao(instance, testDaoProvider.get());
  }

  /**
   * The static setters assign package-private fields directly, which works only because this class
   * sits in MainPresenter's package.
   */
  public static void injectDataPreferences(
      MainPresenter instance, DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }

  public static void injectApp(MainPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectIApiInteractor(
      MainPresenter instance, IApiInteractor iApiInteractor) {
    instance.iApiInteractor = iApiInteractor;
  }

  public static void injectICZApiInteractor(
      MainPresenter instance, ICZApiInteractor iCZApiInteractor) {
    instance.iCZApiInteractor = iCZApiInteractor;
  }

  public static void injectCategoryDao(MainPresenter instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void injectTestDao(MainPresenter instance, TestDao testDao) {
    instance.testDao = testDao;
  }
}
