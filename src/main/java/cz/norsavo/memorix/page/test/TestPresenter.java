/*
 * Runs one test or learning session over a stored RealmTest: it loads the test, builds the
 * question pager and its page listener, saves each answer through TestDao and picks the next page.
 * View updates are registered in onCreate under integer ids and fired by start(id), so navigation
 * code only moves currentItemPosition and then starts the matching id. loadRealmTest must run
 * before the view is taken, because onTakeView reads the test, adapter and listener. In learning
 * mode questions form blocks of ten, with a progress bar per block and jumps back to wrong or
 * unanswered questions.
 */
package cz.norsavo.memorix.page.test;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.domain.dto.CategoryString;
import cz.norsavo.memorix.domain.dto.ErrorReport;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.interactor.IApiInteractor;
import cz.norsavo.memorix.util.LayoutUtils;
import cz.norsavo.memorix.util.SystemUtils;
import cz.norsavo.memorix.util.enums.Enums;

import io.realm.RealmList;

import java.util.Arrays;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TestPresenter extends BasePresenter<ITestView> {
    public static final String TAG = TestPresenter.class.getName();
    protected static final int NEXT_QUESTION_SELECTED = 15;
    private static final int SHOW_NEXT_QUESTION = 16;
    private static final int REDIRECT_TO_TEST_FINISH = 17;
    private static final int SEND_ERROR_MESSAGE = 18;
    private static final int CONTINUE_TIMING = 19;
    private static final int REDIRECT_TO_LEARNING_SEMI_FINISH = 20;

    @Inject
    TestDao testDao;
    @Inject
    CategoryDao categoryDao;
    @Inject
    QuestionDao questionDao;
    @Inject
    Application app;
    @Inject
    IApiInteractor iApiInteractor;
    @Inject
    DataPreferences dataPreferences;

    /**
     * Index of the question page currently shown; written by the page listener, onTakeView and the
     * navigation methods, and read by the registered callbacks when they fire.
     */
    private int currentItemPosition;
    private Gson gson;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private String languageCodeString;
    /**
     * One flag per multiple-choice option, four by default, matched against the digits 1 to 4 in
     * the stored answer string.
     */
    private boolean[] checkedMultiples;
    /**
     * Last typed answer; it must be set before isTextAnswerCorrect, which calls toString on it.
     */
    private CharSequence textAnswer;
    private RealmTest realmTest;
    private boolean isPremiumPurchased;
    private boolean tutorialShown;
    private QuestionPagerAdapter questionPagerAdapter;
    /**
     * Cleared every time a new question is selected.
     */
    private boolean answerShown;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection fills the DAOs and preferences, so nothing below may read them before this
        // call.
        App.getAppComponent().inject(this);
        // This code chooses which QuestionString and CategoryString are used for the current
        // language.
        languageCodeString = SystemUtils.getSystemLanguageCode(app);
        currentItemPosition = 0;
        gson = new Gson();
        checkedMultiples = new boolean[4];
        // Read once and cached, so addSecondToTimer uses the premium state from creation time.
        isPremiumPurchased = dataPreferences.isPremiumActivated();

        // Observable.just(1) only serves to deliver the callback with the attached view; the
        // emitted value is ignored and currentItemPosition is read at delivery time.
        restartableFirst(NEXT_QUESTION_SELECTED,
                () -> Observable.just(1),
                (iTestView, integer) -> {
                    iTestView.nextQuestionSelected(currentItemPosition, getCurrentQuestion(), getCurrentQuestionString());
                    // The answer is hidden again for each newly selected question.
                    setAnswerShown(false);
                },
                (iTestView, throwable) -> {
                    throwable.printStackTrace();
                });

        restartableFirst(SHOW_NEXT_QUESTION,
                () -> Observable.just(1),
                (iTestView, integer) -> iTestView.showNextQuestion(currentItemPosition),
                (iTestView, throwable) -> {
                    throwable.printStackTrace();
                });

        restartableFirst(REDIRECT_TO_TEST_FINISH,
                () -> Observable.just(1),
                (iTestView, integer) -> iTestView.redirectToTestFinish(realmTest.getIdRealmTest()),
                (iTestView, throwable) -> {
                    throwable.printStackTrace();
                });

        restartableFirst(CONTINUE_TIMING,
                () -> Observable.just(1),
                (iTestView, integer) -> iTestView.continueTiming());


        // Dividing the page index by ten gives its block number, e.g. page 23 gives block 2.
        restartableFirst(REDIRECT_TO_LEARNING_SEMI_FINISH,
                () -> Observable.just(1),
                (iTestView, integer) -> iTestView.redirectToLearningSemiFinish(currentItemPosition/10));

    }

    @Override
    protected void onTakeView(ITestView iTestView) {
        super.onTakeView(iTestView);
        // Needs loadRealmTest first, since the test, the adapter and the listener are all created
        // there.
        iTestView.injectViewPager(questionPagerAdapter, getNightDayRegime(), onPageChangeListener, realmTest);
        currentItemPosition = findCurrentQuestionPosition();
        // The block bar is shown at once for the resumed position, before any answer is given.
        if (realmTest.isLearningMode()) {
            updateLearningModeProgressBar(currentItemPosition);
        }
        iTestView.showNextQuestion(currentItemPosition);
        start(NEXT_QUESTION_SELECTED);
    }

    private int findCurrentQuestionPosition() {
        // The earlier of the first unanswered and first wrong question is resumed. The search
        // returns 0 both for a match at index 0 and for no match, so only positive indexes count
        // as found: unanswered 12 and wrong 3 give 3, while unanswered 0 and wrong 7 give 7.
        if (realmTest.isLearningMode()) {
            int firstNotAnsweredQuestionIndex = getFirstQuestionPositionByParameter(Enums.PracticeTestStateEnum.NOT_ANSWERED);
            int firstWrongQuestionIndex = getFirstQuestionPositionByParameter(Enums.PracticeTestStateEnum.WRONG);
            if (firstNotAnsweredQuestionIndex > 0 && firstWrongQuestionIndex > 0) {
                return Math.min(firstNotAnsweredQuestionIndex, firstWrongQuestionIndex);
            } else {
                return Math.max(firstNotAnsweredQuestionIndex, firstWrongQuestionIndex); //je priradena nejvacsia hodnota a to, ktora je > 0
            }
        } else {
            return getFirstQuestionPositionByParameter(Enums.PracticeTestStateEnum.NOT_ANSWERED);
        }
    }

    /**
     * Scans from the start and returns the index of the first question whose stored state maps to
     * questionState, or 0 when none matches.
     */
    private int getFirstQuestionPositionByParameter(Enums.PracticeTestStateEnum questionState) {
        for (int i = 0; i < realmTest.getRealmTestQuestions().size(); i++) {
            if (Enums.PracticeTestStateEnum.getByEnumId(realmTest.getRealmTestQuestions().get(i).getQuestionState()).equals(questionState)) {
                return i;
            }
        }
        return 0;
    }

    public void saveWrittenAnswer(boolean isCorrect, int searchedAnswerId, String answer) {
        // Stores the typed text itself as the answer, with its correctness and the learning-mode
        // flag.
        testDao.setAnswer(realmTest, searchedAnswerId, isCorrect, answer, realmTest.isLearningMode());
    }

    public void saveAnswer(boolean isCorrect, int searchedAnswerId, boolean delayEnabled, Activity testActivity, boolean[] checked) {
        // The checked flags are stored as JSON, e.g. [true,false,true,false]. Saving comes before
        // navigation because redirectToNextPage reads the stored question states.
        testDao.setAnswer(realmTest, searchedAnswerId, isCorrect, gson.toJson(checked), realmTest.isLearningMode());
        // With delay enabled nothing moves on here; redirectToNextPage has to be called
        // separately.
        if (!delayEnabled) redirectToNextPage(searchedAnswerId);
        if (realmTest.isLearningMode()) {
            updateLearningModeProgressBar(searchedAnswerId);
        }
    }

    /**
     * Shows the correct count for the ten-question block holding searchedAnswerId. E.g. index 23
     * gives firstInBlock 20; with 25 questions the block holds 5 and questions 20 to 24 are
     * counted. Id 88 is registered again on each call with the newly computed values captured.
     */
    private void updateLearningModeProgressBar(int searchedAnswerId) {
        int firstInBlock = searchedAnswerId - (searchedAnswerId % 10);
        int blocksAmount = getQuestionAmountInBlock(firstInBlock);
        restartableFirst(88,
                () -> Observable.just(1),
                (iTestView, integer) -> iTestView.showLearningModeProgressBar(getAmountOfCorrectQuestionsInBlock(firstInBlock, firstInBlock + blocksAmount), blocksAmount));
        start(88);
    }

    /**
     * Counts CORRECT questions from firstQuestionIndex up to, but not including, the index passed
     * as finalAmount.
     */
    private int getAmountOfCorrectQuestionsInBlock(int firstQuestionIndex, int finalAmount) {
        int correctAmount = 0;
        for (int i = firstQuestionIndex; i < finalAmount; i++) {
            if (Enums.PracticeTestStateEnum.getByEnumId(realmTest.getRealmTestQuestions().get(i).getQuestionState()).equals(Enums.PracticeTestStateEnum.CORRECT)) {
                correctAmount++;
            }
        }
        return correctAmount;
    }

    /**
     * Blocks hold ten questions except the last, which holds the remainder; 25 questions starting
     * at 20 give 5.
     */
    private int getQuestionAmountInBlock(int firstItemIndex) {
        if ((realmTest.getRealmTestQuestions().size() - firstItemIndex) < 10) {
            return (realmTest.getRealmTestQuestions().size() - firstItemIndex);
        } else {
            return 10;
        }
    }

    public void redirectToNextPage(int searchedAnswerId) {
        if (realmTest.isLearningMode()) {
            // A learning block ends after indexes such as 9 or 19, at the last question, or when
            // the next question already has an answer; then navigation jumps to a wrong or
            // unanswered question instead. The last-index test comes before questionAnswered, so
            // its lookup of index + 1 is never reached for the final question.
            if ((((searchedAnswerId + 1) % 10 == 0 && searchedAnswerId > 0)) || (searchedAnswerId == realmTest.getRealmTestQuestions().size() - 1)
                    || questionAnswered(searchedAnswerId)) {
                try {
                    if (!isWrongAnswerInFollowingQuestions(searchedAnswerId)) {
                        // Resetting to -1 makes the wrong-answer search start from the beginning of
                        // the test, not after the current page.
                        currentItemPosition = -1;
                    }
                } catch (Exception e) {
                    // A failure here is only printed; navigation continues with
                    // currentItemPosition left as it was.
                    e.printStackTrace();
                }
                redirectToFirstWrongOrNotAnsweredQuestion();
            } else {
                // Inside a block, simply move to the following page, or to the finish screen once
                // past the end.
                searchedAnswerId = searchedAnswerId + 1;
                currentItemPosition = searchedAnswerId;
                if (searchedAnswerId < realmTest.getRealmTestQuestions().size()) {
                    start(SHOW_NEXT_QUESTION);
                } else {
                    start(REDIRECT_TO_TEST_FINISH);
                }
            }
        } else {
            // Test mode always advances one page; answering index 9 of 10 questions gives 10,
            // which equals the size and fires REDIRECT_TO_TEST_FINISH.
            int nextPosition = searchedAnswerId + 1;
            currentItemPosition = nextPosition;
            if (nextPosition < realmTest.getRealmTestQuestions().size()) {
                start(SHOW_NEXT_QUESTION);
            } else {
                start(REDIRECT_TO_TEST_FINISH);
            }
        }
    }

    /**
     * Walks the questions after searchedAnswerId and reports whether a WRONG one appears before
     * the first NOT_ANSWERED one; reaching the end without either gives false.
     */
    private boolean isWrongAnswerInFollowingQuestions(int searchedAnswerId) {
        for (int i = searchedAnswerId + 1; i < realmTest.getRealmTestQuestions().size(); i++) {
            Enums.PracticeTestStateEnum practiceTestState = Enums.PracticeTestStateEnum.getByEnumId(realmTest.getRealmTestQuestions().get(i).getQuestionState()); //not answered or wrong -> jump on frist
            if (practiceTestState.equals(Enums.PracticeTestStateEnum.WRONG)) {
                return true;
            } else if (practiceTestState.equals(Enums.PracticeTestStateEnum.NOT_ANSWERED)) {
                return false;
            }
        }
        return false;
    }

    private boolean questionAnswered(int currentAnsweredQuestionPosition) {
        // Reads the question after the given index, so callers must not pass the last index.
        return !Enums.PracticeTestStateEnum.getByEnumId(realmTest.getRealmTestQuestions().get(currentAnsweredQuestionPosition + 1).getQuestionState()).equals(Enums.PracticeTestStateEnum.NOT_ANSWERED);
    }

    private void redirectToFirstWrongOrNotAnsweredQuestion() {
        // Prefers the first WRONG question after currentItemPosition, searching from the start
        // when it is -1. Failing that, it shows the first unanswered question anywhere; with
        // neither left the test is finished.
        int questionIndex = getFirstAnswerByQuestionParameter(Enums.PracticeTestStateEnum.WRONG, currentItemPosition); //ak je nejaka za sebou, preskoc na nu
        if (questionIndex >= 0) {
            currentItemPosition = questionIndex;
            start(SHOW_NEXT_QUESTION);
        } else { //ak nie, preskoc na prvu nezodpovedanu otazku
            int firstNotAnsweredQuestionIndex = getFirstAnswerByQuestionParameter(Enums.PracticeTestStateEnum.NOT_ANSWERED, -1);
            if (firstNotAnsweredQuestionIndex >= 0) {
                currentItemPosition = firstNotAnsweredQuestionIndex;
                start(SHOW_NEXT_QUESTION);
                // The block summary is computed from the unanswered question's position set just
                // above.
                start(REDIRECT_TO_LEARNING_SEMI_FINISH);

            } else {
                start(REDIRECT_TO_TEST_FINISH);
            }
        }
    }

    /**
     * Returns the index of the first question in the given state that lies after the given position
     * (anywhere when the position is negative), or -1 when there is none.
     */
    private int getFirstAnswerByQuestionParameter(Enums.PracticeTestStateEnum questionState, int afterPosition) {
        for (int i = 0; i < realmTest.getRealmTestQuestions().size(); i++) {
            if (Enums.PracticeTestStateEnum.getByEnumId(realmTest.getRealmTestQuestions().get(i).getQuestionState()).equals(questionState)) {
                // A negative position means no lower bound, so the first match anywhere is
                // returned.
                if (afterPosition < 0) {
                    return i;
                } else {
                    if (i > afterPosition) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }


    public boolean isAnswerShown() {
        return answerShown;
    }

    public void setAnswerShown(boolean answerShown) {
        this.answerShown = answerShown;
    }

    public RealmTest getRealmTest() {
        return realmTest;
    }


    public void loadRealmTest(long realmTestId, FragmentManager supportFragmentManager) {
        // Must run before the view is taken; it sets realmTest and builds the pager pieces that
        // onTakeView hands to the view.
        realmTest = testDao.getRealmTestById(realmTestId);
        createViewPager(supportFragmentManager);
    }

    public void createViewPager(FragmentManager supportFragmentManager) {
        // The adapter starts with the current day/night flag; updateNightRegimeInAdapter changes
        // it later.
        questionPagerAdapter = new QuestionPagerAdapter(supportFragmentManager, realmTest, getNightDayRegime());
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, String.valueOf(position));
            }

            @Override
            public void onPageSelected(int position) {
                // Each page selection keeps currentItemPosition in step with the pager and
                // refreshes the question shown.
                currentItemPosition = position;
                start(NEXT_QUESTION_SELECTED);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, String.valueOf(state));
            }
        };
    }

    public RealmTestQuestion getCurrentQuestion() {
        RealmTestQuestion realmTestQuestion;
        // Any failure of the lookup, such as an index outside the list, yields null instead of an
        // exception.
        try {
            realmTestQuestion = realmTest.getRealmTestQuestions().get(currentItemPosition);
        } catch (Exception e) {
            realmTestQuestion = null;
        }
        return realmTestQuestion;
    }

    public QuestionString getCurrentQuestionString() {
        RealmTestQuestion realmTestQuestion = getCurrentQuestion();
        QuestionString returnQuestionString = null;
        if (realmTestQuestion != null) {
            if (realmTestQuestion.getQuestion() != null) {
                // When several strings share the language code the last one wins; null when none
                // matches or the question is missing.
                for (QuestionString questionString : realmTestQuestion.getQuestion().getQuestionStrings()) {
                    if (questionString.getLangCode().equals(languageCodeString)) {
                        returnQuestionString = questionString;
                    }
                }
            }
        }
        return returnQuestionString;
    }

    public boolean[] getCheckedMultiples() {
        return checkedMultiples;
    }

    public void setCheckedMultiples(boolean[] checkedMultiples) {
        this.checkedMultiples = checkedMultiples;
    }

    public boolean isMultipleAnswerCorrect() {
        // Each of the four options must agree with whether its digit appears in the answer string.
        // For answer "1,3", checks [true,false,true,false] are correct; also checking option 2
        // makes it wrong.
        return (checkedMultiples[0] && getCurrentQuestionString().getAnswer().contains("1")
                || !checkedMultiples[0] && !getCurrentQuestionString().getAnswer().contains("1"))
                && (checkedMultiples[1] && getCurrentQuestionString().getAnswer().contains("2")
                || !checkedMultiples[1] && !getCurrentQuestionString().getAnswer().contains("2"))
                && (checkedMultiples[2] && getCurrentQuestionString().getAnswer().contains("3")
                || !checkedMultiples[2] && !getCurrentQuestionString().getAnswer().contains("3"))
                && (checkedMultiples[3] && getCurrentQuestionString().getAnswer().contains("4")
                || !checkedMultiples[3] && !getCurrentQuestionString().getAnswer().contains("4"));
    }

    public void setTextAnswer(CharSequence charSequence) {
        textAnswer = charSequence;
    }

    public CharSequence getTextAnswer() {
        return textAnswer;
    }

    public boolean isTextAnswerCorrect() {
        // Both sides are lower-cased and trimmed. A comma makes the stored answer a list of
        // alternatives: for "Cat, Kitten" a typed " kitten" matches the trimmed second item.
        // Without a comma the whole answer must match.
        String correctAnswer = getCurrentQuestionString().getAnswer().toLowerCase().trim();
        if (correctAnswer.contains(",")) {
            boolean wasCorrectFound = false;
            String[] correctAnswerArray = correctAnswer.split(",");
            for (String correctAnswerItem : correctAnswerArray) {
                if (textAnswer.toString().toLowerCase().trim().equals(correctAnswerItem.trim())) {
                    wasCorrectFound = true;
                    break;
                }
            }
            return wasCorrectFound;
        } else {
            return (textAnswer.toString().toLowerCase().trim().equals(correctAnswer));
        }
    }

    public boolean clickOnCheckedMultiple(int currentCheckId) {
        // Flips the flag for the option and returns its new state; with the default array ids 0 to
        // 3 are valid.
        getCheckedMultiples()[currentCheckId] = !getCheckedMultiples()[currentCheckId];
        return getCheckedMultiples()[currentCheckId];
    }

    public void setEndTimeToTest(long timeEnded) {
        testDao.setEndTimerToTest(timeEnded, realmTest.getIdRealmTest());
    }


    public void showErrorReportDialog(TestActivity testActivity) {
        // The send callback marks the content field with an error instead of sending when it is
        // empty. Both this call and the callback need a current question with a question string.
        LayoutUtils.showErrorReportDialog(testActivity, R.string.nav_report_error, R.string.insert_error, getCurrentQuestion().getQuestion().getIdQuestion(), getCurrentQuestionString().getText(),
                (dialog, which) -> {
                    View dialogView = dialog.getCustomView();
                    if (dialogView != null) {
                        EditText usernameEdittext = (EditText) dialogView.findViewById(R.id.edittext_username);
                        EditText contentEdittext = (EditText) dialogView.findViewById(R.id.edittext_content);
                        if (contentEdittext.getText().toString().isEmpty()) {
                            contentEdittext.setError(app.getString(R.string.error_empty_error_field));
                        } else {
                            sendErrorMessage(dialog, getCurrentQuestion().getQuestion().getIdQuestion(),
                                    usernameEdittext.getText().toString().trim(),
                                    contentEdittext.getText().toString().trim());
                        }
                    }
                },
                (dialog, which) -> {
                    // Cancelling resumes the timer through CONTINUE_TIMING before closing the
                    // dialog.
                    start(CONTINUE_TIMING);
                    dialog.dismiss();
                }
        ).show();
    }

    private void sendErrorMessage(MaterialDialog errorReportDialog, long questionId, String username, String content) {
        // The API call runs on a new thread and its result arrives on the main thread; the dialog
        // is closed on success and on failure, each with its own snackbar.
        restartableFirst(SEND_ERROR_MESSAGE,
                () -> iApiInteractor.insertErrorReport(new ErrorReport(username, content, String.valueOf(questionId)))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()),
                (iTestView, errorReport) -> {
                    iTestView.showSnackBar(R.string.error_report_success);
                    errorReportDialog.dismiss();
                },
                (iTestView, throwable) -> {
                    throwable.printStackTrace();
                    errorReportDialog.dismiss();
                    iTestView.showSnackBar(R.string.error_report_fail);
                });
        start(SEND_ERROR_MESSAGE);
    }

    public boolean isTest(Gson gson) {
        // practiceTestType holds a JSON array of PracticeTestTypeEnum values; true when TEST is
        // among them.
        return Arrays.asList(gson.fromJson(realmTest.getPracticeTestType(), Enums.PracticeTestTypeEnum[].class)).contains(Enums.PracticeTestTypeEnum.TEST);
    }

    public CategoryString getCategoryString(RealmList<CategoryString> categoryStrings) {
        CategoryString requestedCategory = null;
        // When several strings share the language code the last one wins; null when none matches.
        for (CategoryString categoryString : categoryStrings) {
            if (categoryString.getLangCode().equals(languageCodeString)) {
                requestedCategory = categoryString;
            }
        }
        return requestedCategory;
    }

    public boolean setQuestionStar() {
        // Returns whatever questionDao reports for the current question.
        return questionDao.setQuestionStar(getCurrentQuestion().getQuestion());
    }

    public boolean addSecondToTimer() {
        // Without premium each call adds one to the "show_advert" counter, and the call that finds
        // it above 180 resets it to 0 and returns true. From 0, calls 1 to 181 raise it to 181 and
        // call 182 returns true. With premium the result is always false.
        if (!isPremiumPurchased) {
            int advertSeconds = dataPreferences.getInt("show_advert");
            if (advertSeconds > 180) {
                dataPreferences.saveInt("show_advert", 0);
                return true;
            } else {
                dataPreferences.saveInt("show_advert", advertSeconds + 1);
            }
        }
        return false;
    }

    public boolean isPremiumPurchased() {
        return isPremiumPurchased;
    }

    public boolean getNeverShowTutorialAgain() {
        return dataPreferences.getBoolean("never_show_tutorial_again");
    }

    public void setNeverShowTutorialAgain() {
        dataPreferences.saveBoolean("never_show_tutorial_again", true);
    }

    public boolean isTutorialShown() {
        return tutorialShown;
    }

    public void setTutorialShown(boolean visible) {
        tutorialShown = visible;
    }

    public boolean getNightDayRegime() {
        // A stored 1 means the dark regime; any other value means day.
        return dataPreferences.getInt("preference_day_regime") == 1;
    }

    public boolean setNightDayRegime() {
        // Any value other than 1 switches to 1 and 1 switches to 0; the returned flag is the new
        // dark state.
        int currentRegime = dataPreferences.getInt("preference_day_regime");
        int nextRegime;
        if (currentRegime == 1) {
            nextRegime = 0;
        } else {
            nextRegime = 1;
        }
        dataPreferences.saveInt("preference_day_regime", nextRegime);
        return nextRegime == 1;
    }

    public void updateNightRegimeInAdapter(boolean darkRegime) {
        // The new flag is set on the adapter first, then the pager is told its data changed.
        questionPagerAdapter.setDarkRegime(darkRegime);
        questionPagerAdapter.notifyDataSetChanged();
    }

    public long getLastAdvertTimestamp() {
        // In seconds, the unit saveLastAdvertTimestamp writes.
        return dataPreferences.getLong("last_advert_timestamp");
    }

    public void saveLastAdvertTimestamp() {
        // Millis are cut down to whole seconds, e.g. 12345678 ms becomes 12345.
        long timestamp = (new DateTime().getMillis() / 1000);
        dataPreferences.saveLong("last_advert_timestamp", timestamp);
    }
}
