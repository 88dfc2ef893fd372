/*
 * Fills the presenter's injected fields from three providers. injectMembers sets the Application
 * on the base presenter and on this class, then sets the API interactor and the DAO. The static
 * setters can also set one field at a time; they can write the fields directly because those
 * fields have package access in the same package.
 */
package cz.norsavo.memorix.page.categoryList;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryListPresenter_MembersInjector implements MembersInjector<CategoryListPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  public CategoryListPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    this.appProvider = appProvider;
    this.iApiInteractorProvider = iApiInteractorProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<CategoryListPresenter> create(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    return new CategoryListPresenter_MembersInjector(
        appProvider, iApiInteractorProvider, categoryDaoProvider);
  }

  @Override
  public void injectMembers(CategoryListPresenter instance) {
    // Each get asks the provider again, so the base field and this class's field each receive what
    // the provider returns for that call.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    injectApp(instance, appProvider.get());
    injectIApiInteractor(instance, iApiInteractorProvider.get());
    injectCategoryDao(instance, categoryDaoProvider.get());
  }

  public static void injectApp(CategoryListPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectIApiInteractor(CategoryListPresenter instance, IApiInteractor iApiInteractor) {
    instance.iApiInteractor = iApiInteractor;
  }

  public static void injectCategoryDao(CategoryListPresenter instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }
}
