/*
 * Wires the app's object graph by hand. The Builder collects three modules, initialize turns each
 * module method into a provider, and each inject call fills in the fields one presenter or service
 * needs through that type's members-injector. Every provider except the realm one is wrapped in
 * DoubleCheck, so its object is made on the first get and that same instance goes to every later
 * caller for the life of this component. All providers are assigned in the constructor, before any
 * inject or app call can run.
 */
package cz.norsavo.memorix.di;

import android.app.Application;

import cz.norsavo.memorix.TimerService;
import cz.norsavo.memorix.TimerService_MembersInjector;
import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.domain.rest.MemorixApi;
import cz.norsavo.memorix.domain.rest.MemorixCZApi;
import cz.norsavo.memorix.interactor.IApiInteractor;
import cz.norsavo.memorix.interactor.ICZApiInteractor;
import cz.norsavo.memorix.page.about.AboutPresenter;
import cz.norsavo.memorix.page.anatomicalDict.AnatomicalDictPresenter;
import cz.norsavo.memorix.page.anatomyka.AnatomykaPresenter;
import cz.norsavo.memorix.page.answers.AnswersPresenter;
import cz.norsavo.memorix.page.answers.AnswersPresenter_MembersInjector;
import cz.norsavo.memorix.page.categoryList.CategoryListPresenter;
import cz.norsavo.memorix.page.categoryList.CategoryListPresenter_MembersInjector;
import cz.norsavo.memorix.page.combination.CombinationPresenter;
import cz.norsavo.memorix.page.combination.CombinationPresenter_MembersInjector;
import cz.norsavo.memorix.page.combination.DownloadImageService;
import cz.norsavo.memorix.page.combination.DownloadImageService_MembersInjector;
import cz.norsavo.memorix.page.dialog.DialogPresenter;
import cz.norsavo.memorix.page.difficulty.DifficultyPresenter;
import cz.norsavo.memorix.page.history.HistoryPresenter;
import cz.norsavo.memorix.page.history.HistoryPresenter_MembersInjector;
import cz.norsavo.memorix.page.historyStatistics.HistoryStatisticsPresenter;
import cz.norsavo.memorix.page.historyStatistics.HistoryStatisticsPresenter_MembersInjector;
import cz.norsavo.memorix.page.learningModeStatistics.LearnFinishPresenter;
import cz.norsavo.memorix.page.learningModeStatistics.LearnFinishPresenter_MembersInjector;
import cz.norsavo.memorix.page.loading.LoadingPresenter;
import cz.norsavo.memorix.page.loading.LoadingPresenter_MembersInjector;
import cz.norsavo.memorix.page.main.MainPresenter;
import cz.norsavo.memorix.page.main.MainPresenter_MembersInjector;
import cz.norsavo.memorix.page.memorix.MemorixPresenter;
import cz.norsavo.memorix.page.practiceAnatomy.PracticeAnatomyPresenter;
import cz.norsavo.memorix.page.practiceconfiguration.PracticeConfigurationPresenter;
import cz.norsavo.memorix.page.practiceconfiguration.PracticeConfigurationPresenter_MembersInjector;
import cz.norsavo.memorix.page.settings.SettingsPresenter;
import cz.norsavo.memorix.page.settings.SettingsPresenter_MembersInjector;
import cz.norsavo.memorix.page.splash.SplashPresenter;
import cz.norsavo.memorix.page.test.TestPresenter;
import cz.norsavo.memorix.page.test.TestPresenter_MembersInjector;
import cz.norsavo.memorix.page.testFinish.TestFinishPresenter;
import cz.norsavo.memorix.page.testFinish.TestFinishPresenter_MembersInjector;
import cz.norsavo.memorix.page.testconfiguration.TestConfigurationPresenter;
import cz.norsavo.memorix.page.testconfiguration.TestConfigurationPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per binding; the fields are written once in initialize and only read
 * afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized and also backs app(), so every presenter and every caller of app() shares the one
   * Application the module returns.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<DataPreferences> provideDataPreferencesProvider;

  private Provider<MemorixApi> provideTestApiProvider;

  private Provider<IApiInteractor> provideApiInteractorProvider;

  private Provider<MemorixCZApi> provideTestCZApiProvider;

  private Provider<ICZApiInteractor> provideCZApiInteractorProvider;

  /**
   * Kept as the raw factory type and not wrapped in DoubleCheck, so it is not memoized here; each
   * DAO provider below draws from it on its own when its DAO is first built.
   */
  private AppModule_ProvideRealmFactory provideRealmProvider;

  private Provider<CategoryDao> provideCategoryDaoProvider;

  private Provider<TestDao> provideTestDaoProvider;

  private Provider<QuestionDao> provideQuestionDaoProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked or defaulted
   * every module.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each interactor provider takes its API provider as an argument, and each DAO
   * provider takes provideRealmProvider. Those fields must be assigned first, or the factories
   * would be handed a null provider.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck defers the module call until the first get and then caches the result, so
    // nothing is built when the component is created.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideDataPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataPreferencesFactory.create(builder.appModule));

    this.provideTestApiProvider =
        DoubleCheck.provider(ServiceModule_ProvideTestApiFactory.create(builder.serviceModule));

    // The first get here calls get on provideTestApiProvider, so it also creates the MemorixApi if
    // nothing has yet.
    this.provideApiInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideApiInteractorFactory.create(
                builder.interactorsModule, provideTestApiProvider));

    this.provideTestCZApiProvider =
        DoubleCheck.provider(ServiceModule_ProvideTestCZApiFactory.create(builder.serviceModule));

    // Same pattern as the main interactor: the first get creates the MemorixCZApi if needed and
    // then caches the interactor.
    this.provideCZApiInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideCZApiInteractorFactory.create(
                builder.interactorsModule, provideTestCZApiProvider));

    this.provideRealmProvider = AppModule_ProvideRealmFactory.create(builder.appModule);

    // Each DAO is memoized, so it is created at most once per component; the realm factory is
    // consulted only when a DAO is first created, not on later gets.
    this.provideCategoryDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideCategoryDaoFactory.create(builder.appModule, provideRealmProvider));

    this.provideTestDaoProvider =
        DoubleCheck.provider(AppModule_ProvideTestDaoFactory.create(builder.appModule, provideRealmProvider));

    this.provideQuestionDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideQuestionDaoFactory.create(builder.appModule, provideRealmProvider));
  }

  /**
   * Each public inject forwards to a private helper that sets fields on the passed instance; the
   * helper's return value is dropped.
   */
  @Override
  public void inject(SplashPresenter splashPresenter) {
    injectSplashPresenter(splashPresenter);
  }

  @Override
  public void inject(MainPresenter mainPresenter) {
    injectMainPresenter(mainPresenter);
  }

  @Override
  public void inject(CategoryListPresenter categoryListPresenter) {
    injectCategoryListPresenter(categoryListPresenter);
  }

  @Override
  public void inject(CombinationPresenter combinationPresenter) {
    injectCombinationPresenter(combinationPresenter);
  }

  @Override
  public void inject(DifficultyPresenter difficultyPresenter) {
    injectDifficultyPresenter(difficultyPresenter);
  }

  @Override
  public void inject(LoadingPresenter loadingPresenter) {
    injectLoadingPresenter(loadingPresenter);
  }

  @Override
  public void inject(TestPresenter testPresenter) {
    injectTestPresenter(testPresenter);
  }

  @Override
  public void inject(HistoryPresenter historyPresenter) {
    injectHistoryPresenter(historyPresenter);
  }

  @Override
  public void inject(HistoryStatisticsPresenter historyStatisticsPresenter) {
    injectHistoryStatisticsPresenter(historyStatisticsPresenter);
  }

  @Override
  public void inject(TestFinishPresenter testFinishPresenter) {
    injectTestFinishPresenter(testFinishPresenter);
  }

  @Override
  public void inject(TestConfigurationPresenter testConfigurationPresenter) {
    injectTestConfigurationPresenter(testConfigurationPresenter);
  }

  @Override
  public void inject(PracticeConfigurationPresenter practiceConfigurationPresenter) {
    injectPracticeConfigurationPresenter(practiceConfigurationPresenter);
  }

  @Override
  public void inject(AboutPresenter aboutPresenter) {
    injectAboutPresenter(aboutPresenter);
  }

  @Override
  public void inject(SettingsPresenter settingsPresenter) {
    injectSettingsPresenter(settingsPresenter);
  }

  @Override
  public void inject(DownloadImageService downloadImageService) {
    injectDownloadImageService(downloadImageService);
  }

  @Override
  public void inject(MemorixPresenter memorixPresenter) {
    injectMemorixPresenter(memorixPresenter);
  }

  @Override
  public void inject(AnswersPresenter answersPresenter) {
    injectAnswersPresenter(answersPresenter);
  }

  @Override
  public void inject(TimerService timerService) {
    injectTimerService(timerService);
  }

  @Override
  public void inject(LearnFinishPresenter learnFinishPresenter) {
    injectLearnFinishPresenter(learnFinishPresenter);
  }

  @Override
  public void inject(DialogPresenter dialogPresenter) {
    injectDialogPresenter(dialogPresenter);
  }

  @Override
  public void inject(AnatomicalDictPresenter anatomicalDictPresenter) {
    injectAnatomicalDictPresenter(anatomicalDictPresenter);
  }

  @Override
  public void inject(PracticeAnatomyPresenter practiceAnatomyPresenter) {
    injectPracticeAnatomyPresenter(practiceAnatomyPresenter);
  }

  @Override
  public void inject(AnatomykaPresenter anatomykaPresenter) {
    injectAnatomykaPresenter(anatomykaPresenter);
  }

  /**
   * Returns the cached Application; the first call makes the app module create it.
   */
  @Override
  public Application app() {
    return provideApplicationProvider.get();
  }

  /**
   * Presenters with no fields of their own get only the Application, through BasePresenter's
   * injector.
   */
  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    return instance;
  }

  /**
   * MainPresenter's own injector sets the Application here, and BasePresenter's injector is not
   * called for it. It draws on every memoized provider except the question DAO, so injecting it
   * forces creation of both interactors and both APIs.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectDataPreferences(
        instance, provideDataPreferencesProvider.get());
    MainPresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    MainPresenter_MembersInjector.injectIApiInteractor(instance, provideApiInteractorProvider.get());
    MainPresenter_MembersInjector.injectICZApiInteractor(
        instance, provideCZApiInteractorProvider.get());
    MainPresenter_MembersInjector.injectCategoryDao(instance, provideCategoryDaoProvider.get());
    MainPresenter_MembersInjector.injectTestDao(instance, provideTestDaoProvider.get());
    return instance;
  }

  /**
   * The Application is set twice, first by the base injector and then by the subclass injector;
   * both read the same memoized provider, so they get the same object.
   */
  private CategoryListPresenter injectCategoryListPresenter(CategoryListPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    CategoryListPresenter_MembersInjector.injectApp(
        instance, provideApplicationProvider.get());
    CategoryListPresenter_MembersInjector.injectIApiInteractor(
        instance, provideApiInteractorProvider.get());
    CategoryListPresenter_MembersInjector.injectCategoryDao(
        instance, provideCategoryDaoProvider.get());
    return instance;
  }

  private CombinationPresenter injectCombinationPresenter(CombinationPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    CombinationPresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    CombinationPresenter_MembersInjector.injectDataPreferences(
        instance, provideDataPreferencesProvider.get());
    CombinationPresenter_MembersInjector.injectCategoryDao(
        instance, provideCategoryDaoProvider.get());
    return instance;
  }

  /**
   * The difficulty, about, memorix, dialog, anatomical dictionary, practice anatomy and anatomyka
   * presenters follow this same base-only pattern as the splash presenter.
   */
  private DifficultyPresenter injectDifficultyPresenter(DifficultyPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    return instance;
  }

  /**
   * Takes all three DAOs, the main API interactor and the preferences; any of these not yet built
   * are created during this call.
   */
  private LoadingPresenter injectLoadingPresenter(LoadingPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    LoadingPresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    LoadingPresenter_MembersInjector.injectQuestionDao(
        instance, provideQuestionDaoProvider.get());
    LoadingPresenter_MembersInjector.injectCategoryDao(
        instance, provideCategoryDaoProvider.get());
        LoadingPresenter_MembersInjector.injectTestDao(
            instance, provideTestDaoProvider.get());
    LoadingPresenter_MembersInjector.injectIApiInteractor(
        instance, provideApiInteractorProvider.get());
    LoadingPresenter_MembersInjector.injectDataPreferences(
        instance, provideDataPreferencesProvider.get());
    return instance;
  }

  /**
   * The base Application is injected before the subclass's fields, and the subclass then receives
   * the same Application again along with all three DAOs.
   */
  private TestPresenter injectTestPresenter(TestPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    TestPresenter_MembersInjector.injectTestDao(instance, provideTestDaoProvider.get());
    TestPresenter_MembersInjector.injectCategoryDao(instance, provideCategoryDaoProvider.get());
    TestPresenter_MembersInjector.injectQuestionDao(instance, provideQuestionDaoProvider.get());
    TestPresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    TestPresenter_MembersInjector.injectIApiInteractor(instance, provideApiInteractorProvider.get());
    TestPresenter_MembersInjector.injectDataPreferences(
        instance, provideDataPreferencesProvider.get());
    return instance;
  }

  /**
   * The base injector sets the Application before HistoryPresenter's own injector sets it again;
   * both receive the same cached object.
   */
  private HistoryPresenter injectHistoryPresenter(HistoryPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    HistoryPresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    HistoryPresenter_MembersInjector.injectCategoryDao(instance, provideCategoryDaoProvider.get());
    HistoryPresenter_MembersInjector.injectTestDao(instance, provideTestDaoProvider.get());
    return instance;
  }

  /**
   * Needs only the test DAO beyond the base Application, so injecting it never creates the
   * interactors or the other DAOs.
   */
  private HistoryStatisticsPresenter injectHistoryStatisticsPresenter(
      HistoryStatisticsPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    HistoryStatisticsPresenter_MembersInjector.injectTestDao(
        instance, provideTestDaoProvider.get());
    return instance;
  }

  /**
   * Test DAO and preferences only; the first injection of either creates it through its memoized
   * provider.
   */
  private TestFinishPresenter injectTestFinishPresenter(TestFinishPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    TestFinishPresenter_MembersInjector.injectTestDao(instance, provideTestDaoProvider.get());
    TestFinishPresenter_MembersInjector.injectDataPreferences(
        instance, provideDataPreferencesProvider.get());
    return instance;
  }

  /**
   * Takes the question DAO, which may be the first request for it and so triggers its creation
   * from the realm factory.
   */
  private TestConfigurationPresenter injectTestConfigurationPresenter(
      TestConfigurationPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    TestConfigurationPresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    TestConfigurationPresenter_MembersInjector.injectDataPreferences(
        instance, provideDataPreferencesProvider.get());
    TestConfigurationPresenter_MembersInjector.injectQuestionDao(
        instance, provideQuestionDaoProvider.get());
    return instance;
  }

  private PracticeConfigurationPresenter injectPracticeConfigurationPresenter(
      PracticeConfigurationPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    PracticeConfigurationPresenter_MembersInjector.injectApp(
        instance, provideApplicationProvider.get());
    PracticeConfigurationPresenter_MembersInjector.injectDataPreferences(
        instance, provideDataPreferencesProvider.get());
    PracticeConfigurationPresenter_MembersInjector.injectQuestionDao(
        instance, provideQuestionDaoProvider.get());
    return instance;
  }

  private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    return instance;
  }

  /**
   * Preferences are set before the subclass's Application; both Application injections receive the
   * same cached instance.
   */
  private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    SettingsPresenter_MembersInjector.injectDataPreferences(
        instance, provideDataPreferencesProvider.get());
    SettingsPresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    return instance;
  }

  /**
   * A service, not a presenter, so no BasePresenter injector is applied; it gets the Application
   * only through its own injector.
   */
  private DownloadImageService injectDownloadImageService(DownloadImageService instance) {
    DownloadImageService_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    DownloadImageService_MembersInjector.injectQuestionDao(
        instance, provideQuestionDaoProvider.get());
    DownloadImageService_MembersInjector.injectDataPreferences(
        instance, provideDataPreferencesProvider.get());
    return instance;
  }

  private MemorixPresenter injectMemorixPresenter(MemorixPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    return instance;
  }

  /**
   * Needs the main API interactor, so the MemorixApi is created here if no earlier injection
   * needed it.
   */
  private AnswersPresenter injectAnswersPresenter(AnswersPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    AnswersPresenter_MembersInjector.injectTestDao(instance, provideTestDaoProvider.get());
    AnswersPresenter_MembersInjector.injectIApiInteractor(
        instance, provideApiInteractorProvider.get());
    AnswersPresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    AnswersPresenter_MembersInjector.injectDataPreferences(
        instance, provideDataPreferencesProvider.get());
    return instance;
  }

  /**
   * Only preferences are injected; the Application is not passed to this service.
   */
  private TimerService injectTimerService(TimerService instance) {
    TimerService_MembersInjector.injectDataPreferences(
        instance, provideDataPreferencesProvider.get());
    return instance;
  }

  /**
   * Same shape as the test-finish presenter: base Application, then the test DAO and preferences.
   */
  private LearnFinishPresenter injectLearnFinishPresenter(LearnFinishPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    LearnFinishPresenter_MembersInjector.injectTestDao(instance, provideTestDaoProvider.get());
    LearnFinishPresenter_MembersInjector.injectDataPreferences(
        instance, provideDataPreferencesProvider.get());
    return instance;
  }

  private DialogPresenter injectDialogPresenter(DialogPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    return instance;
  }

  /**
   * Base-only, like the splash presenter.
   */
  private AnatomicalDictPresenter injectAnatomicalDictPresenter(AnatomicalDictPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    return instance;
  }

  private PracticeAnatomyPresenter injectPracticeAnatomyPresenter(
      PracticeAnatomyPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    return instance;
  }

  private AnatomykaPresenter injectAnatomykaPresenter(AnatomykaPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    return instance;
  }

  /**
   * Collects the modules before build; each setter may be called more than once, and the last
   * value wins.
   */
  public static final class Builder {
    private AppModule appModule;

    private ServiceModule serviceModule;

    private InteractorsModule interactorsModule;

    private Builder() {}

    /**
     * Only AppModule has no default. build throws IllegalStateException naming the module class
     * when it was never set, while the other two modules fall back to new no-argument instances.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (interactorsModule == null) {
        this.interactorsModule = new InteractorsModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once through Preconditions, so build's null check can only mean the setter
      // was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; if it is never called, build supplies a default instance.
     */
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      this.interactorsModule = Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
