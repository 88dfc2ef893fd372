/*
 * Dagger members injector for TestPresenter: it keeps one Provider per dependency and, in
 * injectMembers, takes a value from each and writes it into the presenter's fields. The base
 * presenter's app field is set through BasePresenter_MembersInjector before TestPresenter's own
 * fields, and appProvider.get() is called once for each of the two app fields. The static inject
 * methods set a single field each, and create simply wraps the constructor.
 */
package cz.norsavo.memorix.page.test;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestPresenter_MembersInjector implements MembersInjector<TestPresenter> {
    private final Provider<Application> appProvider;
    private final Provider<TestDao> testDaoProvider;
    private final Provider<CategoryDao> categoryDaoProvider;
    private final Provider<QuestionDao> questionDaoProvider;
    private final Provider<IApiInteractor> iApiInteractorProvider;
    private final Provider<DataPreferences> dataPreferencesProvider;

    public TestPresenter_MembersInjector(Provider<Application> appProvider,
                                         Provider<TestDao> testDaoProvider,
                                         Provider<CategoryDao> categoryDaoProvider,
                                         Provider<QuestionDao> questionDaoProvider,
                                         Provider<IApiInteractor> iApiInteractorProvider,
                                         Provider<DataPreferences> dataPreferencesProvider) {
        this.appProvider = appProvider;
        this.testDaoProvider = testDaoProvider;
        this.categoryDaoProvider = categoryDaoProvider;
        this.questionDaoProvider = questionDaoProvider;
        this.iApiInteractorProvider = iApiInteractorProvider;
        this.dataPreferencesProvider = dataPreferencesProvider;
    }

    public static MembersInjector<TestPresenter> create(
            Provider<Application> appProvider,
            Provider<TestDao> testDaoProvider,
            Provider<CategoryDao> categoryDaoProvider,
            Provider<QuestionDao> questionDaoProvider,
            Provider<IApiInteractor> iApiInteractorProvider,
            Provider<DataPreferences> dataPreferencesProvider) {
        return new TestPresenter_MembersInjector(
                appProvider,
                testDaoProvider,
                categoryDaoProvider,
                questionDaoProvider,
                iApiInteractorProvider,
                dataPreferencesProvider);
    }

    @Override
    public void injectMembers(TestPresenter instance) {
        // The base class is filled first, then this class's fields in declaration-independent
        // order.
        BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
        injectTestDao(instance, testDaoProvider.get());
        injectCategoryDao(instance, categoryDaoProvider.get());
        injectQuestionDao(instance, questionDaoProvider.get());
        injectApp(instance, appProvider.get());
        injectIApiInteractor(instance, iApiInteractorProvider.get());
        injectDataPreferences(instance, dataPreferencesProvider.get());
    }

    /**
     * Direct writes work because the presenter's injected fields have package access and both
     * classes share a package.
     */
    public static void injectTestDao(TestPresenter instance, TestDao testDao) {
        instance.testDao = testDao;
    }

    public static void injectCategoryDao(TestPresenter instance, CategoryDao categoryDao) {
        instance.categoryDao = categoryDao;
    }

    public static void injectQuestionDao(TestPresenter instance, QuestionDao questionDao) {
        instance.questionDao = questionDao;
    }

    public static void injectApp(TestPresenter instance, Application app) {
        instance.app = app;
    }

    public static void injectIApiInteractor(TestPresenter instance, IApiInteractor iApiInteractor) {
        instance.iApiInteractor = iApiInteractor;
    }

    public static void injectDataPreferences(TestPresenter instance, DataPreferences dataPreferences) {
        instance.dataPreferences = dataPreferences;
    }
}
