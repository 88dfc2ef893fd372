/*
 * Drives a screen that walks through a test's questions in a pager. loadRealmTest reads the test
 * by id and builds the pager adapter and page listener; onTakeView then hands both, with the test
 * and the dark flag, to the view and restores the stored page. Each page selection updates the
 * shared currentItemPosition and restarts the job that pushes the current question and its string
 * for the system language to the view. The presenter also grades typed answers, toggles the dark
 * regime preference and sends error reports for the current question.
 */
package cz.norsavo.memorix.page.answers;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.domain.dto.CategoryString;
import cz.norsavo.memorix.domain.dto.ErrorReport;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.interactor.IApiInteractor;
import cz.norsavo.memorix.page.test.QuestionPagerAdapter;
import cz.norsavo.memorix.util.LayoutUtils;
import cz.norsavo.memorix.util.SystemUtils;

import io.realm.RealmList;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnswersPresenter extends BasePresenter<IAnswersView> {

  /**
   * Ids under which the restartable jobs are registered; start(id) runs the job registered under
   * that id.
   */
  private static final int NEXT_QUESTION_SELECTED = 15;
  private static final int SEND_ERROR_MESSAGE = 16;
  public static final String TAG = AnswersPresenter.class.getName();

  @Inject
  TestDao testDao;
  @Inject
  IApiInteractor iApiInteractor;
  @Inject
  Application app;
  @Inject
  DataPreferences dataPreferences;

  /**
   * Index into the test's question list of the page shown; starts at 0, is changed only by the
   * page listener and is read by getCurrentQuestion.
   */
  private int currentItemPosition;
  private QuestionPagerAdapter questionPagerAdapter;
  private RealmTest realmTest;
  private String languageCodeString;
  private ViewPager.OnPageChangeListener onPageChangeListener;

  @Override protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    App.getAppComponent().inject(this);
    // Compared with each string's lang code to pick the question and category texts for the system
    // language.
    languageCodeString = SystemUtils.getSystemLanguageCode(app);
    currentItemPosition = 0;

    // The job emits one value only as a trigger; the view gets values read from the fields when it
    // runs, so it shows whichever page is current then.
    restartableFirst(NEXT_QUESTION_SELECTED,
        () -> Observable.just(1),
        (view, value) -> view.nextQuestionSelected(currentItemPosition, getCurrentQuestion(), getCurrentQuestionString()),
        (view, error) -> error.printStackTrace());
  }

  @Override protected void onTakeView(IAnswersView iAnswersView) {
    super.onTakeView(iAnswersView);
    // The adapter, listener and test come from loadRealmTest; if it has not run yet, these are
    // null.
    iAnswersView.injectViewPager(questionPagerAdapter, getNightDayRegime(), onPageChangeListener, realmTest);
    // Moves the pager back to the stored page whenever a view is attached, then refreshes the
    // question details for that page.
    iAnswersView.setCurrentPagerItem(currentItemPosition);
    start(NEXT_QUESTION_SELECTED);
  }

  public void loadRealmTest(long realmTestId, FragmentManager fragmentManager) {
    // Must run before the view is taken, since onTakeView passes the objects built here.
    realmTest = testDao.getRealmTestById(realmTestId);
    createViewPager(fragmentManager);
  }

  private void createViewPager(FragmentManager fragmentManager) {
    questionPagerAdapter = new QuestionPagerAdapter(
        fragmentManager,
        realmTest,
        getNightDayRegime());
    onPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d(TAG, String.valueOf(position));
      }

      @Override public void onPageSelected(int position) {
        // The index is stored before start because the restarted job reads currentItemPosition to
        // fetch the question it reports.
        currentItemPosition = position;
        start(NEXT_QUESTION_SELECTED);
      }

      @Override public void onPageScrollStateChanged(int state) {
        Log.d(TAG, String.valueOf(state));
      }
    };
  }

  public RealmTestQuestion getCurrentQuestion() {
    // Throws if loadRealmTest has not run or the position is outside the question list.
    return realmTest.getRealmTestQuestions().get(currentItemPosition);
  }

  public QuestionString getCurrentQuestionString() {
    QuestionString currentQuestionString = null;
    // Scans all strings and keeps the last one whose lang code equals the system code; returns
    // null when none matches.
    for (QuestionString questionString : getCurrentQuestion().getQuestion().getQuestionStrings()) {
      if (questionString.getLangCode().equals(languageCodeString)) {
        currentQuestionString = questionString;
      }
    }
    return currentQuestionString;
  }

  public RealmTest getRealmTest() {
    return realmTest;
  }

  /**
   * Same rule as getCurrentQuestionString: the last match for the system language wins, and null
   * comes back if none matches.
   */
  public CategoryString getCategoryString(RealmList<CategoryString> categoryStrings) {
    CategoryString realmCategoryString = null;
    for (CategoryString categoryString : categoryStrings) {
      if (categoryString.getLangCode().equals(languageCodeString)) {
        realmCategoryString = categoryString;
      }
    }

    return realmCategoryString;
  }

  public boolean isTextAnswerCorrect(RealmTestQuestion realmTestQuestion, QuestionString questionString) {
    // The stored answer may list accepted answers separated by commas. Both sides are lowercased
    // and trimmed, and each piece is trimmed again, so a stored "Rome, Roma" gives the pieces
    // "rome" and "roma", and a typed " ROMA " becomes "roma" and is accepted.
    String correctAnswerString = questionString.getAnswer();
    correctAnswerString = correctAnswerString.toLowerCase().trim();
    if (correctAnswerString.contains(",")) {
      for (String correctAnswer : correctAnswerString.split(",")) {
        if (realmTestQuestion.getAnswer().toLowerCase().trim().equals(correctAnswer.trim())) {
          return true;
        }
      }
      return false;
    } else {
      // Without a comma, the whole normalized stored answer must equal the normalized typed
      // answer.
      return realmTestQuestion.getAnswer().toLowerCase().trim().equals(correctAnswerString);
    }
  }

  //night/day regime
  //True for dark
  public boolean getNightDayRegime() {
    // A stored 1 means dark; any other value means day.
    return dataPreferences.getInt("preference_day_regime") == 1;
  }

  //show dialog to report error in current question
  public void showErrorReportDialog(AnswersActivity answersActivity) {
    LayoutUtils.showErrorReportDialog(answersActivity, R.string.nav_report_error, R.string.insert_error,
        getCurrentQuestion().getQuestion().getIdQuestion(), getCurrentQuestionString().getText(),
        (dialog, which) -> {
          View dialogView = dialog.getCustomView();
          if (dialogView != null) {
            EditText errorReporterNameEditText = (EditText) dialogView.findViewById(R.id.edittext_username);
            EditText errorReporterContentEditText = (EditText) dialogView.findViewById(R.id.edittext_content);

            if (errorReporterContentEditText.getText().toString().isEmpty()) {
              errorReporterContentEditText.setError(app.getString(R.string.error_empty_error_field));
            } else {
              sendErrorMessage(dialog, getCurrentQuestion().getQuestion().getIdQuestion(),
                  errorReporterNameEditText.getText().toString().trim(),
                  errorReporterContentEditText.getText().toString().trim());
            }
          }
        },
        (dialog, which) -> dialog.dismiss()
    ).show();
  }

  //send error message to server
  private void sendErrorMessage(MaterialDialog dialog, long idQuestion, String username, String errorMessage) {
    // The request is subscribed on a new thread and observed on the main thread, so the snackbar
    // and dismiss run on the main thread. Success and failure both dismiss the dialog and differ
    // only in the snackbar text.
    restartableFirst(SEND_ERROR_MESSAGE,
        () -> iApiInteractor.insertErrorReport(new ErrorReport(username, errorMessage, String.valueOf(idQuestion)))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()),
        (view, o) -> {
          view.showSnackBar(R.string.error_report_success);
          dialog.dismiss();
        },
        (view, error) -> {
          error.printStackTrace();
          dialog.dismiss();
          view.showSnackBar(R.string.error_report_fail);
        });
    // The job has to be registered above before start can run it.
    start(SEND_ERROR_MESSAGE);
  }

  //set new night/day regime preference. returns true if active is dark regime.
  public boolean setNightDayRegime() {
    int regime = dataPreferences.getInt("preference_day_regime");
    // A stored 1 becomes 0 and the method returns false; any other stored value, such as 0,
    // becomes 1 and it returns true.
    regime = regime == 1 ? 0 : 1;

    dataPreferences.saveInt("preference_day_regime", regime);

    return regime == 1;
  }

  //update our adapter on dataset change
  public void updateNightRegimeInAdapter(boolean isDarkActive) {
    // Requires the adapter from loadRealmTest; the flag is set first so the refresh that follows
    // sees the new regime.
    questionPagerAdapter.setDarkRegime(isDarkActive);
    questionPagerAdapter.notifyDataSetChanged();
  }

  public int getCurrentItemPosition() {
    return currentItemPosition;
  }
}
