/*
 * Collects a test's setup (category ids, question count, time limit, difficulty set and per-type
 * weights) and works out how many questions of each of four types exist and how many to draw.
 * Every four-entry array here uses one index order: 0 multiple choice, 1 multiple picture, 2
 * written answer, 3 shots. recalculateAmountOfQuestions expands the categories once and asks the
 * DAO for a count per type. It then starts the restartable registered in onCreate, which hands the
 * counts to the view. getAmountOfSelectedQuestions first turns the weights into percentages via
 * getQuestionTypesArrayFinal, then splits the question count by them, capped by the availability
 * passed in.
 */
package cz.norsavo.memorix.page.testconfiguration;

import android.app.Application;
import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.util.enums.Enums;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public class TestConfigurationPresenter extends BasePresenter<ITestConfigurationView> {

    public static final String TAG = TestConfigurationPresenter.class.getName();
    /**
     * Restartable id shared by the registration in onCreate and the start call in
     * recalculateAmountOfQuestions; it is not a question count.
     */
    private static final int SHOW_QUESTION_AMOUNT = 25;

    @Inject
    Application app;
    @Inject
    DataPreferences dataPreferences;
    @Inject
    QuestionDao questionDao;

    private ArrayList<Integer> categoryIdList;
    private int questionAmount;
    private int questionTime;
    private Set<Enums.PracticeDifficultyTypeEnum> questionDifficulty;
    /**
     * Available questions per type from the last recalculation; recalculation swaps in a new
     * array, so a reference taken earlier keeps the old counts.
     */
    private long[] amountOfQuestions;
    private int[] amountOfSelectedQuestions;
    /**
     * Raw per-type weights, all 0 until written; getQuestionTypesArray returns this same array, so
     * writes through it change what getQuestionTypesArrayFinal reads.
     */
    private int[] questionTypesArray;
    private String languageCodeString;
    /**
     * Category ids expanded by the DAO from categoryIdList; kept between recalculations and only
     * rebuilt while null or empty.
     */
    private Set<Integer> categoryIdSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        questionTypesArray = new int[4];
        questionDifficulty = new HashSet<>();
        amountOfQuestions = new long[]{0, 0, 0, 0,};
        amountOfSelectedQuestions = new int[]{0, 0, 0, 0,};
        // Read once here, so a language change after onCreate does not reach the counts.
        languageCodeString = DataPreferences.getPreferenceLanguageCode(app);

        // The callback reads amountOfQuestions when it runs, not when it is registered, so it
        // shows the array stored by the latest recalculation.
        restartableFirst(SHOW_QUESTION_AMOUNT, () -> Observable.just(1), (view, data) -> {
            view.showQuestionAmount(amountOfQuestions);
        });
    }

    @Override
    protected void onTakeView(ITestConfigurationView iTestConfigurationView) {
        super.onTakeView(iTestConfigurationView);
    }

    public void setCategoryIdList(ArrayList<Integer> categoryIdList) {
        this.categoryIdList = categoryIdList;
    }

    public ArrayList<Integer> getCategoryIdList() {
        return categoryIdList;
    }

    public int[] getQuestionTypesArray() {
        return questionTypesArray;
    }

    public void setQuestionAmount(int questionAmount) {
        this.questionAmount = questionAmount;
    }

    public int getQuestionAmount() {
        return questionAmount;
    }

    public void setQuestionTime(int questionTime) {
        this.questionTime = questionTime;
    }

    public int getQuestionTime() {
        return questionTime;
    }

    public Set<Enums.PracticeDifficultyTypeEnum> getQuestionDifficulty() {
        return questionDifficulty;
    }

    public long[] getAmountOfQuestions() {
        return amountOfQuestions;
    }

    public void recalculateAmountOfQuestions() {
        // categoryIdList must be set before the first call, since a null list makes the HashSet
        // constructor throw; once the set is filled, later changes to the list are not picked up.
        if (categoryIdSet == null || categoryIdSet.isEmpty()) {
            categoryIdSet = questionDao.getChildCategoryIdsToCategoryIdSet(new HashSet<>(categoryIdList));
        }
        boolean premiumActivated = dataPreferences.isPremiumActivated();
        // The four queries differ only in the type id; the difficulty set becomes a fresh array
        // each time, zero-length if nothing is selected.
        long multipleChoiceAmount = questionDao.getQuestionAmountByParameters(premiumActivated, categoryIdSet, new Long[]{Enums.QuestionTestTypeEnum.MULTIPLE_CHOICE.getEnumId()}, questionDifficulty.toArray(new Enums.PracticeDifficultyTypeEnum[questionDifficulty.size()]), languageCodeString);
        long multiplePictureAmount = questionDao.getQuestionAmountByParameters(premiumActivated, categoryIdSet, new Long[]{Enums.QuestionTestTypeEnum.MULTIPLE_PICTURE.getEnumId()}, questionDifficulty.toArray(new Enums.PracticeDifficultyTypeEnum[questionDifficulty.size()]), languageCodeString);
        long writtenQuestionamount = questionDao.getQuestionAmountByParameters(premiumActivated, categoryIdSet, new Long[]{Enums.QuestionTestTypeEnum.WRITTEN_ANSWER.getEnumId()}, questionDifficulty.toArray(new Enums.PracticeDifficultyTypeEnum[questionDifficulty.size()]), languageCodeString);
        long shotsQuestionamount = questionDao.getQuestionAmountByParameters(premiumActivated, categoryIdSet, new Long[]{Enums.QuestionTestTypeEnum.SHOTS.getEnumId()}, questionDifficulty.toArray(new Enums.PracticeDifficultyTypeEnum[questionDifficulty.size()]), languageCodeString);
        amountOfQuestions = new long[]{multipleChoiceAmount, multiplePictureAmount, writtenQuestionamount, shotsQuestionamount,};
        // Runs the restartable registered in onCreate so the view receives the new counts.
        start(SHOW_QUESTION_AMOUNT);
    }

    /**
     * Turns the weights into whole percentages that add up to exactly 100: each is truncated
     * first, then the loop hands out the missing points one at a time from index 0 on. Weights
     * {1,1,1,0}: total 3, each 33.3 becomes 33, sum 99, so index 0 gets one, giving {34,33,33,0}.
     * Weights {0,1,1,1} give {1,33,33,33}, so a zero-weight type can receive a point.
     */
    public int[] getQuestionTypesArrayFinal() {
        int numberOfAllQuestionTypes = 0;
        for (int value : questionTypesArray) {
            numberOfAllQuestionTypes += value;
        }
        // When all weights are 0 the division is 0/0, which is NaN and casts to 0; the loop then
        // deals out all 100 points and returns {25,25,25,25}.
        int multipleChoiceType = (int) (((double) questionTypesArray[0] / (double) numberOfAllQuestionTypes) * 100.0);
        int multiplePictureType = (int) (((double) questionTypesArray[1] / (double) numberOfAllQuestionTypes) * 100.0);
        int writtenAnswerType = (int) (((double) questionTypesArray[2] / (double) numberOfAllQuestionTypes) * 100.0);
        int shotsType = (int) (((double) questionTypesArray[3] / (double) numberOfAllQuestionTypes) * 100.0);
        int typeIndex = 0;
        // For non-negative weights truncation can only lower the sum, so adding is enough to reach
        // 100; with four types at most three points are missing unless every weight is 0.
        while (multipleChoiceType + multiplePictureType + writtenAnswerType + shotsType != 100) {
            if (typeIndex == 0) {
                multipleChoiceType++;
            } else if (typeIndex == 1) {
                multiplePictureType++;
            } else if (typeIndex == 2) {
                writtenAnswerType++;
            } else if (typeIndex == 3) {
                shotsType++;
            }
            if (typeIndex == 3) {
                typeIndex = 0;
            } else {
                typeIndex++;
            }
        }
        return new int[]{multipleChoiceType, multiplePictureType, writtenAnswerType, shotsType};
    }

    /**
     * Splits getQuestionAmount() across the four types. Each type gets min(available,
     * floor(percent * total / 100)), and the remainder is then filled. questionTypeAmountArray
     * must have four entries in the shared index order.
     */
    public int[] getAmountOfSelectedQuestions(long[] questionTypeAmountArray) {
        int[] selectedQuestionPercentageArray = getQuestionTypesArrayFinal();
        int numberOfAllSelectedQuestion = getQuestionAmount();
        int choiceQuestionAmount;
        int pictureQuestionAmount;
        int writtenAnswerQuestionAmount;
        int shotsQuestionAmount;

        // A zero count, no available questions or a zero percentage gives 0 here, but the fill
        // loop below may still add questions to that type.
        if (numberOfAllSelectedQuestion > 0 && questionTypeAmountArray[0] != 0 && selectedQuestionPercentageArray[0] != 0) {
            // percent * count / 100 is int arithmetic and truncates: percentages {34,33,33,0} with
            // 10 questions give 3, 3, 3 and 0 before the fill loop.
            choiceQuestionAmount = (int) (questionTypeAmountArray[0] >= selectedQuestionPercentageArray[0] * numberOfAllSelectedQuestion / 100 ? selectedQuestionPercentageArray[0] * numberOfAllSelectedQuestion / 100 : questionTypeAmountArray[0]);
        } else {
            choiceQuestionAmount = 0;
        }

        if (numberOfAllSelectedQuestion > 0 && questionTypeAmountArray[1] != 0 && selectedQuestionPercentageArray[1] != 0) {
            pictureQuestionAmount = (int) (questionTypeAmountArray[1] >= selectedQuestionPercentageArray[1] * numberOfAllSelectedQuestion / 100 ? selectedQuestionPercentageArray[1] * numberOfAllSelectedQuestion / 100 : questionTypeAmountArray[1]);
        } else {
            pictureQuestionAmount = 0;
        }

        if (numberOfAllSelectedQuestion > 0 && questionTypeAmountArray[2] != 0 && selectedQuestionPercentageArray[2] != 0) {
            writtenAnswerQuestionAmount = (int) (questionTypeAmountArray[2] >= selectedQuestionPercentageArray[2] * numberOfAllSelectedQuestion / 100 ? selectedQuestionPercentageArray[2] * numberOfAllSelectedQuestion / 100 : questionTypeAmountArray[2]);
        } else {
            writtenAnswerQuestionAmount = 0;
        }

        if (numberOfAllSelectedQuestion > 0 && questionTypeAmountArray[3] != 0 && selectedQuestionPercentageArray[3] != 0) {
            shotsQuestionAmount = (int) (questionTypeAmountArray[3] >= selectedQuestionPercentageArray[3] * numberOfAllSelectedQuestion / 100 ? selectedQuestionPercentageArray[3] * numberOfAllSelectedQuestion / 100 : questionTypeAmountArray[3]);
        } else {
            shotsQuestionAmount = 0;
        }

        // Tops up round-robin from index 0, one question per step where the type still has
        // questions left. It stops as soon as the requested count is met or a full round adds
        // nothing. Continuing {3,3,3,0} with 10 requested and plenty available, the first step
        // makes {4,3,3,0}. With 10 requested, percentages {50,50,0,0} and availability {2,5,0,0},
        // the start is {2,5,0,0}; no round can add, so the total stays at 7, below the request.
        int typeIndex = 0;
        int lastRoundSum = 0;
        while (choiceQuestionAmount + pictureQuestionAmount + writtenAnswerQuestionAmount + shotsQuestionAmount < numberOfAllSelectedQuestion) {

            if (typeIndex == 0) {
                if (choiceQuestionAmount < questionTypeAmountArray[typeIndex]) {
                    choiceQuestionAmount++;
                }
            } else if (typeIndex == 1) {
                if (pictureQuestionAmount < questionTypeAmountArray[typeIndex]) {
                    pictureQuestionAmount++;
                }
            } else if (typeIndex == 2) {
                if (writtenAnswerQuestionAmount < questionTypeAmountArray[typeIndex]) {
                    writtenAnswerQuestionAmount++;
                }
            } else if (typeIndex == 3) {
                if (shotsQuestionAmount < questionTypeAmountArray[typeIndex]) {
                    shotsQuestionAmount++;
                }
            }

            // The check runs only after a full round. lastRoundSum starts at 0, so if nothing
            // at all is available, the first round ends the loop.
            if (typeIndex == 3) {
                int sumNewOrOld = choiceQuestionAmount + pictureQuestionAmount + writtenAnswerQuestionAmount + shotsQuestionAmount;

                /*
                 * Pokud v poslednim kole nedoslo ke zmene hodnoty mezi novou a starou,
                 * tak uz neni jak doplnit chybejici otazky,
                 * protoze kazda kategorie je jiz na sve maximalni hodnote
                 */
                if (sumNewOrOld == lastRoundSum) {
                    break;
                } else {
                    lastRoundSum = sumNewOrOld;
                }
                typeIndex = 0;
            } else {
                typeIndex++;
            }
        }
        // Kept so the no-argument getter returns it; until the first call that getter returns the
        // four zeros set in onCreate.
        amountOfSelectedQuestions = new int[]{choiceQuestionAmount, pictureQuestionAmount, writtenAnswerQuestionAmount, shotsQuestionAmount};
        return amountOfSelectedQuestions;
    }

    /**
     * Returns the last stored split without recomputing it.
     */
    public int[] getAmountOfSelectedQuestions() {
        return amountOfSelectedQuestions;
    }
}
