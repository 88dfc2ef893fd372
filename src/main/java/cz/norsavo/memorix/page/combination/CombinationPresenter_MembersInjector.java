/*
 * Fills the injected fields of a CombinationPresenter from the given providers. injectMembers
 * first sets the app field declared by BasePresenter, then the presenter's own app,
 * dataPreferences and categoryDao fields. It asks the matching provider once for each field.
 */
package cz.norsavo.memorix.page.combination;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CombinationPresenter_MembersInjector implements MembersInjector<CombinationPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<DataPreferences> dataPreferencesProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  public CombinationPresenter_MembersInjector(Provider<Application> appProvider,
      Provider<DataPreferences> dataPreferencesProvider, Provider<CategoryDao> categoryDaoProvider) {
    this.appProvider = appProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  public static MembersInjector<CombinationPresenter> create(Provider<Application> appProvider,
      Provider<DataPreferences> dataPreferencesProvider, Provider<CategoryDao> categoryDaoProvider) {
    return new CombinationPresenter_MembersInjector(appProvider, dataPreferencesProvider, categoryDaoProvider);
  }

  @Override
  public void injectMembers(CombinationPresenter instance) {
    // appProvider.get() is called separately for the base class field and for the presenter's own
    // app field.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    injectApp(instance, appProvider.get());
    injectDataPreferences(instance, dataPreferencesProvider.get());
    injectCategoryDao(instance, categoryDaoProvider.get());
  }

  /**
   * Each static inject method sets exactly one field and can be called on its own.
   */
  public static void injectApp(CombinationPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectDataPreferences(CombinationPresenter instance,
      DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }

  public static void injectCategoryDao(CombinationPresenter instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }
}
