/*
 * Declares the singleton-scoped object graph built from AppModule and the InteractorsModule it
 * includes, and the entry points through which presenters, TimerService, DownloadImageService and
 * the application reach it. Each inject overload fills the @Inject fields of the object passed in
 * from the bindings of those modules. Callers create the object themselves and then call the
 * matching overload, because the component does not construct these targets. AppModule's
 * constructor takes the App, so a module instance has to be handed in when the component is built.
 */
package cz.norsavo.memorix.di;

import android.app.Application;

import cz.norsavo.memorix.TimerService;
import cz.norsavo.memorix.page.about.AboutPresenter;
import cz.norsavo.memorix.page.anatomicalDict.AnatomicalDictPresenter;
import cz.norsavo.memorix.page.anatomyka.AnatomykaPresenter;
import cz.norsavo.memorix.page.answers.AnswersPresenter;
import cz.norsavo.memorix.page.categoryList.CategoryListPresenter;
import cz.norsavo.memorix.page.combination.CombinationPresenter;
import cz.norsavo.memorix.page.combination.DownloadImageService;
import cz.norsavo.memorix.page.dialog.DialogPresenter;
import cz.norsavo.memorix.page.difficulty.DifficultyPresenter;
import cz.norsavo.memorix.page.history.HistoryPresenter;
import cz.norsavo.memorix.page.historyStatistics.HistoryStatisticsPresenter;
import cz.norsavo.memorix.page.learningModeStatistics.LearnFinishPresenter;
import cz.norsavo.memorix.page.loading.LoadingPresenter;
import cz.norsavo.memorix.page.main.MainPresenter;
import cz.norsavo.memorix.page.memorix.MemorixPresenter;
import cz.norsavo.memorix.page.practiceAnatomy.PracticeAnatomyPresenter;
import cz.norsavo.memorix.page.practiceconfiguration.PracticeConfigurationPresenter;
import cz.norsavo.memorix.page.settings.SettingsPresenter;
import cz.norsavo.memorix.page.splash.SplashPresenter;
import cz.norsavo.memorix.page.test.TestPresenter;
import cz.norsavo.memorix.page.testFinish.TestFinishPresenter;
import cz.norsavo.memorix.page.testconfiguration.TestConfigurationPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AppModule.class
        }
)
public interface AppComponent {

    // Exposes the Application bound by AppModule.provideApplication to code that holds the
    // component but is not itself injected.
    Application app();

    // Overloads are chosen by the static type of the argument, so a subclass passed in gets only
    // the fields known for the parameter's type filled.
    void inject(AnatomicalDictPresenter anatomicalDictPresenter);

    void inject(AnatomykaPresenter anatomykaPresenter);

    void inject(AnswersPresenter answersPresenter);

    void inject(CategoryListPresenter categoryListPresenter);

    void inject(CombinationPresenter combinationPresenter);

    void inject(DownloadImageService downloadImageService);

    void inject(DialogPresenter dialogPresenter);

    void inject(DifficultyPresenter difficultyPresenter);

    void inject(HistoryPresenter historyPresenter);

    void inject(HistoryStatisticsPresenter historyStatisticsPresenter);

    void inject(LearnFinishPresenter learnFinishPresenter);

    void inject(LoadingPresenter loadingPresenter);

    void inject(MainPresenter mainPresenter);

    void inject(MemorixPresenter memorixPresenter);

    void inject(PracticeAnatomyPresenter practiceAnatomyPresenter);

    void inject(PracticeConfigurationPresenter practiceConfigurationPresenter);

    void inject(SettingsPresenter settingsPresenter);

    void inject(SplashPresenter splashPresenter);

    void inject(TestPresenter testPresenter);

    void inject(TestFinishPresenter testFinishPresenter);

    void inject(TestConfigurationPresenter testConfigurationPresenter);

    void inject(AboutPresenter aboutPresenter);

    void inject(TimerService timerService);

}
