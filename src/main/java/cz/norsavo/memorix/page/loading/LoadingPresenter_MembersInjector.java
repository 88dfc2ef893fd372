/*
 * Fills LoadingPresenter's injected fields from one Provider per dependency. The providers are
 * fixed at construction, through the constructor or create. injectMembers pulls a value from each
 * provider and writes it straight into the presenter's package-visible fields, starting with the
 * base class's Application. The static inject methods each set a single field, so other code can
 * assign one dependency without the full injector.
 */
package cz.norsavo.memorix.page.loading;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingPresenter_MembersInjector implements MembersInjector<LoadingPresenter> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again; whether the
   * same instance comes back depends on the provider.
   */
  private final Provider<Application> appProvider;

  private final Provider<QuestionDao> questionDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<TestDao> testDaoProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  private final Provider<DataPreferences> dataPreferencesProvider;

  public LoadingPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<QuestionDao> questionDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<TestDao> testDaoProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    this.appProvider = appProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.testDaoProvider = testDaoProvider;
    this.iApiInteractorProvider = iApiInteractorProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<LoadingPresenter> create(
      Provider<Application> appProvider,
      Provider<QuestionDao> questionDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<TestDao> testDaoProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    return new LoadingPresenter_MembersInjector(
        appProvider,
        questionDaoProvider,
        categoryDaoProvider,
        testDaoProvider,
        iApiInteractorProvider,
        dataPreferencesProvider);
  }

  @Override
  public void injectMembers(LoadingPresenter instance) {
    // Application is requested twice: one value goes to the base class's injection, the next to
    // LoadingPresenter's own app field.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    injectApp(instance, appProvider.get());
    // Each remaining call fills a distinct field, so none overwrites another.
    injectQuestionDao(instance, questionDaoProvider.get());
    injectCategoryDao(instance, categoryDaoProvider.get());
    injectTestDao(instance, testDaoProvider.get());
    injectIApiInteractor(instance, iApiInteractorProvider.get());
    injectDataPreferences(instance, dataPreferencesProvider.get());
  }

  public static void injectApp(LoadingPresenter instance, Application app) {
    // Writes the field directly, so LoadingPresenter must keep app at package or wider visibility.
    instance.app = app;
  }

  public static void injectQuestionDao(LoadingPresenter instance, QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }

  public static void injectCategoryDao(LoadingPresenter instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void injectTestDao(LoadingPresenter instance, TestDao testDao) {
    instance.testDao = testDao;
  }

  public static void injectIApiInteractor(LoadingPresenter instance, IApiInteractor iApiInteractor) {
    instance.iApiInteractor = iApiInteractor;
  }

  public static void injectDataPreferences(LoadingPresenter instance, DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }
}
