/*
 * Fills HistoryPresenter's injected fields from three providers. injectMembers first sets the base
 * presenter's app through BasePresenter_MembersInjector. It then sets this class's own app,
 * categoryDao and testDao fields, each through a static setter that can also be called on its own.
 */
package cz.norsavo.memorix.page.history;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.dao.TestDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryPresenter_MembersInjector implements MembersInjector<HistoryPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<TestDao> testDaoProvider;

  public HistoryPresenter_MembersInjector(Provider<Application> appProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<TestDao> testDaoProvider) {
    this.appProvider = appProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.testDaoProvider = testDaoProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<HistoryPresenter> create(
      Provider<Application> appProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<TestDao> testDaoProvider) {
    return new HistoryPresenter_MembersInjector(appProvider, categoryDaoProvider, testDaoProvider);
  }

  @Override
  public void injectMembers(HistoryPresenter instance) {
    // appProvider.get() is called twice, so whether both app fields get the same instance depends
    // on the provider's scope.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    injectApp(instance, appProvider.get());
    injectCategoryDao(instance, categoryDaoProvider.get());
    injectTestDao(instance, testDaoProvider.get());
  }

  /**
   * Writes the field directly, which needs package access to HistoryPresenter.
   */
  public static void injectApp(HistoryPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectCategoryDao(
      HistoryPresenter instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void injectTestDao(
      HistoryPresenter instance, TestDao testDao) {
    instance.testDao = testDao;
  }
}
