/*
 * Holds the practice settings chosen on the configuration screen (categories, difficulties,
 * practice types), counts the matching questions for each practice type through QuestionDao, and
 * hands the counts to the view. onCreate injects dependencies, starts with empty selections and
 * registers the SHOW_QUESTION_AMOUNT restartable. recalculateAmountOfQuestions fills
 * amountOfQuestions and then starts that restartable, whose callback passes the array to
 * showQuestionAmount. setCategoryIdList has to run before the first recalculation, because the
 * category set is built from that list.
 */
package cz.norsavo.memorix.page.practiceconfiguration;

import android.app.Application;
import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.util.SystemUtils;
import cz.norsavo.memorix.util.enums.Enums;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public class PracticeConfigurationPresenter extends BasePresenter<IPracticeConfigurationView> {

  @SuppressWarnings("unused")
  public final static String TAG = PracticeConfigurationPresenter.class.getCanonicalName();
  /**
   * Id that ties the restartable registered in onCreate to the start call in
   * recalculateAmountOfQuestions.
   */
  private static final int SHOW_QUESTION_AMOUNT = 25;

  @Inject
  Application app;
  @Inject
  QuestionDao questionDao;
  @Inject
  DataPreferences dataPreferences;

  /**
   * Both sets start empty in onCreate; the setters replace the whole set object rather than
   * copying into it.
   */
  private Set<Enums.PracticeDifficultyTypeEnum> questionDifficulty;
  private Set<Enums.PracticeTestTypeEnum> practiceType;

  private ArrayList<Integer> categoryIdList;
  private String languageCodeString;
  /**
   * Four counts in the order cards, multiple choice, pictures, shots; null until the first
   * recalculation.
   */
  private long[] amountOfQuestions;

  /**
   * Expanded category ids, cached after the first non-empty lookup.
   */
  private Set<Integer> categoryIdSet;

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    // Injection must come before the language lookup below, which reads the injected app.
    App.getAppComponent().inject(this);
    questionDifficulty = new HashSet<>();
    practiceType = new HashSet<>();
    languageCodeString = SystemUtils.getSystemLanguageCode(app);
    // The emitted 1 is ignored; the callback reads amountOfQuestions when it is delivered, so it
    // shows whatever the latest recalculation stored.
    restartableFirst(SHOW_QUESTION_AMOUNT
        , () -> Observable.just(1)
        , (view, integer) -> view.showQuestionAmount(amountOfQuestions));
  }

  @Override
  protected void onTakeView(IPracticeConfigurationView iPracticeConfigurationView) {
    super.onTakeView(iPracticeConfigurationView);
  }

  public void setCategoryIdList(ArrayList<Integer> categoryIdList) {
    this.categoryIdList = categoryIdList;
  }

  public ArrayList<Integer> getCategoryIdList() {
    return categoryIdList;
  }

  public void setQuestionDifficulty(Set<Enums.PracticeDifficultyTypeEnum> questionDifficulty) {
    this.questionDifficulty = questionDifficulty;
  }

  public Set<Enums.PracticeDifficultyTypeEnum> getQuestionDifficulty() {
    return questionDifficulty;
  }

  public Set<Enums.PracticeTestTypeEnum> getPracticeType() {
    return practiceType;
  }

  public void setPracticeType(Set<Enums.PracticeTestTypeEnum> practiceType) {
    this.practiceType = practiceType;
  }

  public long[] getAmountOfQuestions() {
    return amountOfQuestions;
  }

  public void recalculateAmountOfQuestions() {
    // Expands the chosen categories to include their child ids only when nothing is cached, so
    // later setCategoryIdList calls do not change the set once it is non-empty; a null
    // categoryIdList makes new HashSet throw NullPointerException.
    if (categoryIdSet == null || categoryIdSet.isEmpty()) {
      categoryIdSet = questionDao.getChildCategoryIdsToCategoryIdSet(
          new HashSet<>(categoryIdList));
    }
    // The premium flag is read again on every recalculation, so a change takes effect on the next
    // call.
    boolean isPremiumActivated  = dataPreferences.isPremiumActivated();

    // Each count passes the current difficulty set as an array, so all four counts use the same
    // difficulty filter.
    long cards = questionDao.getQuestionAmountByParameters(isPremiumActivated, categoryIdSet,
        new Long[]{Enums.QuestionTestTypeEnum.CARDS.getEnumId()},
        questionDifficulty.toArray(new Enums.PracticeDifficultyTypeEnum[questionDifficulty.size()]),
        languageCodeString);

    // Multiple choice counts two question types together (MULTIPLE_CHOICE and MULTIPLE_PICTURE);
    // shots below does the same with SHOTS and SHOTS_CARDS.
    long multipleChoice = questionDao.getQuestionAmountByParameters(isPremiumActivated, categoryIdSet,
        new Long[]{Enums.QuestionTestTypeEnum.MULTIPLE_CHOICE.getEnumId(),
            Enums.QuestionTestTypeEnum.MULTIPLE_PICTURE.getEnumId()},
        questionDifficulty.toArray(new Enums.PracticeDifficultyTypeEnum[questionDifficulty.size()]),
        languageCodeString);

    long pictures = questionDao.getQuestionAmountByParameters(isPremiumActivated, categoryIdSet,
        new Long[]{Enums.QuestionTestTypeEnum.PICTURES.getEnumId()},
        questionDifficulty.toArray(new Enums.PracticeDifficultyTypeEnum[questionDifficulty.size()]),
        languageCodeString);

    long shots = questionDao.getQuestionAmountByParameters(isPremiumActivated, categoryIdSet,
        new Long[]{Enums.QuestionTestTypeEnum.SHOTS.getEnumId(),
            Enums.QuestionTestTypeEnum.SHOTS_CARDS.getEnumId()},
        questionDifficulty.toArray(new Enums.PracticeDifficultyTypeEnum[questionDifficulty.size()]),
        languageCodeString);

    amountOfQuestions = new long[]{cards, multipleChoice, pictures, shots};
    // The array is assigned before start, so the callback reads the counts computed here.
    start(SHOW_QUESTION_AMOUNT);
  }
}
