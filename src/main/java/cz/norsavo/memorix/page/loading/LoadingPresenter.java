/*
 * Builds and stores a practice test from the settings the loading screen passes in, then tells the
 * view where to go. The activity's setters fill the filter fields first; once a view is attached,
 * createRealmTest queries matching questions, shuffles them unless order is kept, and either
 * reports an empty result or saves a RealmTest named, coloured and imaged after the root of the
 * lowest-id selected category. Navigation goes through Nucleus restartables, so each callback
 * reaches the view only while one is attached.
 */
package cz.norsavo.memorix.page.loading;

import android.app.Application;
import android.os.Bundle;

import com.google.gson.Gson;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.domain.dto.RealmIntegerWrapper;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.interactor.IApiInteractor;
import cz.norsavo.memorix.util.ConvertUtils;
import cz.norsavo.memorix.util.SystemUtils;
import cz.norsavo.memorix.util.enums.Enums;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public class LoadingPresenter extends BasePresenter<ILoadingView> {

    @Inject Application              app;
    @Inject QuestionDao              questionDao;
    @Inject CategoryDao              categoryDao;
    @Inject TestDao                  testDao;
    @Inject IApiInteractor           iApiInteractor;
    @Inject DataPreferences dataPreferences;

    public static final String TAG = LoadingPresenter.class.getName();
    /**
     * Restartable ids must differ from each other and from REQUEST_REDIRECT_TO_NEXT_ACTIVITY used below.
     */
    private static final int EMPTY_TEST_ERROR = 12;
    private static final int DOWNLOAD_MISSING_QUESTIONS = 11;


    private Gson                                gson;
    /**
     * Enum arrays parsed from the JSON extras and serialized back to JSON when the test is stored.
     */
    private Enums.PracticeTestTypeEnum[]        practiceType;
    private Set<Integer>                        idCategorySet;
    private Enums.PracticeDifficultyTypeEnum[]  difficultyType;
    private int                                 questionTime;
    private int                                 questionAmount;
    private int[]                               questionTypes;
    private boolean                             order = false;
    private boolean                             learningMode = false;
    private boolean                             markedQuestion = false;
    private String                              systemLanguage;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection must come first, since the language lookup on the next line reads app.
        App.getAppComponent().inject(this);
        systemLanguage = SystemUtils.getSystemLanguageCode(app);
        gson = new Gson();
    }

    @Override
    protected void onTakeView(ILoadingView iLoadingView) {
        super.onTakeView(iLoadingView);
        // A new test is built each time a view is taken, so the setters must already have run by
        // then.
        createRealmTest();
    }

    private void createRealmTest(){
        RealmList<RealmTestQuestion> questionList = new RealmList<>();
        boolean isPremium = dataPreferences.isPremiumActivated();
        // All filters, the premium status and the order flag go to the DAO; the presenter itself
        // only shuffles what comes back.
        questionList.addAll(questionDao.getQuestionListByCategoryId(isPremium, getIdCategorySet(), getPracticeType(),
                getDifficultyType(), systemLanguage, questionAmount, questionTime, questionTypes, markedQuestion, order));
        if(!order){
            // Seeding from nanoTime gives a different question order on each build when order is
            // false.
            Collections.shuffle(questionList, new Random(System.nanoTime()));
        }
        if (questionList.isEmpty()){
            // Observable.just(1) is only a trigger; the restartable exists so that the error and
            // redirect are delivered to an attached view.
            restartableFirst(EMPTY_TEST_ERROR, () -> Observable.just(1), (view, integer) -> view.showErrorAndRedirect
                    (R.string.empty_test_error));
            start(EMPTY_TEST_ERROR);
        } else {
            // Sorting makes the choice deterministic regardless of HashSet order: ids {12, 3, 7}
            // become [3, 7, 12], and category 3 supplies the test's name, colour and image through
            // its root. The set must hold at least one id here.
            List<Integer> idCategoryList = new ArrayList<>(getIdCategorySet());
            Collections.sort(idCategoryList);
            Category category = categoryDao.getCategoryById((long) idCategoryList.get(0));
            Category rootCategory = getRootCategory(category);
            // The type filters are stored as JSON again, and questionTime < 0 is stored as a
            // separate flag next to the raw time.
            RealmTest realmTest = new RealmTest(0L, ConvertUtils.getCategoryName(rootCategory, systemLanguage, app), null,
                    getTestColor(category), rootCategory.getImage(), false, questionList,
                    SystemUtils.getCurrentTimestampInSeconds(), SystemUtils.getCurrentTimestampInSeconds(),
                    gson.toJson(getPracticeType()), gson.toJson(getDifficultyType()), getIdCategoryListWrapper(),
                    questionTime < 0, 0L, questionTime, false, order, learningMode, markedQuestion, systemLanguage);
            testDao.createRealmTest(realmTest);

            // realmTest.getIdRealmTest() is read when the redirect is delivered, after
            // testDao.createRealmTest above has run; any error shows a snackbar instead of
            // navigating.
            restartableFirst(Constants.REQUEST_REDIRECT_TO_NEXT_ACTIVITY, () -> Observable.just(1), (view, result) ->
                            { view.redirectToTestActivity(realmTest.getIdRealmTest()); },
                    (view, throwable) -> {
                        view.showSnackbar(R.string.error_during_test_procesing);
                        throwable.printStackTrace();
                    });
            start(Constants.REQUEST_REDIRECT_TO_NEXT_ACTIVITY);
        }
    }

    /**
     * Copies the ids in HashSet iteration order, not sorted; an empty set yields an empty list.
     */
    private RealmList<RealmIntegerWrapper> getIdCategoryListWrapper() {
        RealmList<RealmIntegerWrapper> list = new RealmList<>();
        for (int idCategory : idCategorySet){
            list.add(new RealmIntegerWrapper(idCategory));
        }
        return list;
    }

    // Color of the root category, black when it has none
    private String getTestColor(Category category){
        // Only the root's colour counts and intermediate categories are skipped: a child with its
        // own colour whose root has "FF0000" still returns "FF0000", and a null or empty root
        // colour gives "000000".
        String resultColor = null;
        while(resultColor == null){
            if(category.getParentCategory() == null){
                resultColor = category.getColorHexPrimary() != null && !category.getColorHexPrimary().isEmpty() ?
                        category.getColorHexPrimary() : "000000";
            } else {
                category = category.getParentCategory();
            }
        }
        return resultColor;
    }

    /**
     * Walks parent links up to a category without a parent; the argument must be non-null and the
     * chain must end, or the loop never returns.
     */
    private Category getRootCategory(Category category){
        Category resultCategory = null;
        while (resultCategory == null){
            if(category.getParentCategory() == null){
                resultCategory = category;
            } else {
                category = category.getParentCategory();
            }
        }
        return resultCategory;
    }

    public void setPracticeType(String type) {
        // Needs the gson field from onCreate, so the presenter must exist before this setter is
        // called.
        practiceType = gson.fromJson(type, Enums.PracticeTestTypeEnum[].class);
    }

    public Enums.PracticeTestTypeEnum[] getPracticeType(){
        return practiceType;
    }

    public Set<Integer> getIdCategorySet(){
        return idCategorySet;
    }

    public void setIdCategorySet(ArrayList<Integer> idCategoryList) {
        // Duplicates collapse, so [3, 3, 5] becomes {3, 5}; the list must not be null.
        this.idCategorySet = new HashSet<>(idCategoryList);
    }

    public void setDifficultyType(String difficultyType) {
        this.difficultyType = gson.fromJson(difficultyType, Enums.PracticeDifficultyTypeEnum[].class);
    }

    public Enums.PracticeDifficultyTypeEnum[] getDifficultyType(){
        return difficultyType;
    }

    public void setTestValues(int questionAmount, int questionTime, int questionTypes[]){
        this.questionAmount = questionAmount;
        this.questionTime = questionTime;
        this.questionTypes = questionTypes;
    }

    /**
     * order keeps the DAO's sequence unshuffled and, like the other two flags, is also stored on
     * the test.
     */
    public void setExtraBooleans(boolean order, boolean learningMode, boolean markedQuestion) {
        this.order = order;
        this.learningMode = learningMode;
        this.markedQuestion = markedQuestion;
    }
}
