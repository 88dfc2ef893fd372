/*
 * Holds one test as a Realm record: its key, display attributes, practice settings, timing values
 * and flags, plus the list of RealmTestQuestion entries that pair each question with the user's
 * answer and state. Integer lists, the category ids and the learning-mode wrong answers, are
 * stored as RealmIntegerWrapper elements. The full constructor fills every setting at once. The
 * empty constructor is the one Realm needs to create instances, and it leaves every field at its
 * default until the setters run. Getters hand out the stored lists themselves, so edits made
 * through them change this test.
 */
package cz.norsavo.memorix.domain.dto;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Header for RealmTestQuestion
 * Contains basic attributes and list of RealmTestQuestions
 */
public class RealmTest extends RealmObject {

    /**
     * Realm keeps this key unique among stored RealmTest objects and uses it to find a test for
     * lookup or update. The empty constructor leaves it at 0, so a test whose key is never set
     * shares that key with any other unset test.
     */
    @PrimaryKey
    private long idRealmTest;   //primary key
    private String name;    //name of the test
    private String changedName;
    private String colorHex;
    private String imageUrl;    //url of the image of the test
    private boolean darkTextColor;
    private RealmList<RealmTestQuestion> realmTestQuestions;    //test questions+inputedAnswer
    private long startTimestamp;
    private long lastUpdateTimestamp;
    private String practiceTestType;
    private String practiceDifficultyType;
    private RealmList<RealmIntegerWrapper> categoryIdList;    //category ids wrapped in RealmIntegerWrapper
    private boolean timeStopping;
    private long timerInSeconds;
    private long timeAmountPerQuestion;
    private boolean pined;
    private boolean mixUp;
    private boolean learningMode;
    private boolean markedQuestion;
    /**
     * Integer values wrapped the same way as categoryIdList. The full constructor always starts
     * this list empty, while the empty constructor leaves it null.
     */
    private RealmList<RealmIntegerWrapper> learningModeWrongAnswers;
    private String language;

    public RealmTest() {}

    /**
     * Stores each argument as given, including both list references, so the test shares those
     * lists with the caller instead of copying them. It takes no wrong-answer list and creates
     * that one itself.
     */
    public RealmTest(long idRealmTest, String name, String changedName, String colorHex, String imageUrl, boolean darkTextColor,
                     RealmList<RealmTestQuestion> testQuestions, long startTimestamp, long lastUpdateTimestamp, String practiceTestType,
                     String practiceDifficultyType, RealmList<RealmIntegerWrapper> categoryIdList, boolean timeStopping, long timerInSeconds,
                     long timeAmountPerQuestion, boolean pined, boolean mixUp, boolean learningMode, boolean markedQuestion, String language) {
        this.idRealmTest = idRealmTest;
        this.name = name;
        this.changedName = changedName;
        this.colorHex = colorHex;
        this.imageUrl = imageUrl;
        this.darkTextColor = darkTextColor;
        // The parameter testQuestions ends up in the field realmTestQuestions; the names differ,
        // but the list is the same object.
        this.realmTestQuestions = testQuestions;
        this.startTimestamp = startTimestamp;
        this.lastUpdateTimestamp = lastUpdateTimestamp;
        this.practiceTestType = practiceTestType;
        this.practiceDifficultyType = practiceDifficultyType;
        this.categoryIdList = categoryIdList;
        this.timeStopping = timeStopping;
        this.timerInSeconds = timerInSeconds;
        this.timeAmountPerQuestion = timeAmountPerQuestion;
        this.pined = pined;
        this.mixUp = mixUp;
        this.learningMode = learningMode;
        this.markedQuestion = markedQuestion;
        // Not a parameter, so every test built here starts with no wrong answers; an existing list
        // has to be supplied afterwards through setLearningModeWrongAnswers.
        this.learningModeWrongAnswers = new RealmList<>();
        this.language = language;
    }

    public long getIdRealmTest() {
        return idRealmTest;
    }

    public void setIdRealmTest(long idRealmTest) {
        this.idRealmTest = idRealmTest;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChangedName() {
        return changedName;
    }

    public void setChangedName(String changedName) {
        this.changedName = changedName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Uses the get prefix, unlike the is prefix on the other boolean accessors here, so callers
     * must use this exact name.
     */
    public boolean getDarkTextColor() {
        return darkTextColor;
    }

    public void setDarkTextColor(boolean darkTextColor) {
        this.darkTextColor = darkTextColor;
    }

    public String getColorHex() {
        return colorHex;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    /**
     * Returns the held list itself, so adding or removing entries through it changes this test's
     * questions directly.
     */
    public RealmList<RealmTestQuestion> getRealmTestQuestions() {
        return realmTestQuestions;
    }

    public void setRealmTestQuestions(RealmList<RealmTestQuestion> realmTestQuestions) {
        this.realmTestQuestions = realmTestQuestions;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public void setLastUpdateTimestamp(long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public String getPracticeTestType() {
        return practiceTestType;
    }

    public void setPracticeTestType(String practiceTestType) {
        this.practiceTestType = practiceTestType;
    }

    public String getPracticeDifficultyType() {
        return practiceDifficultyType;
    }

    public void setPracticeDifficultyType(String practiceDifficultyType) {
        this.practiceDifficultyType = practiceDifficultyType;
    }

    public RealmList<RealmIntegerWrapper> getCategoryIdList() {
        return categoryIdList;
    }

    /**
     * Replaces the whole list reference; entries of the previous list are not merged into the new
     * one.
     */
    public void setCategoryIdList(RealmList<RealmIntegerWrapper> categoryIdList) {
        this.categoryIdList = categoryIdList;
    }

    public boolean isTimeStopping() {
        return timeStopping;
    }

    public void setTimeStopping(boolean timeStopping) {
        this.timeStopping = timeStopping;
    }

    public long getTimerInSeconds() {
        return timerInSeconds;
    }

    public void setTimerInSeconds(long timerInSeconds) {
        this.timerInSeconds = timerInSeconds;
    }

    public long getTimeAmountPerQuestion() {
        return timeAmountPerQuestion;
    }

    public void setTimeAmountPerQuestion(long timeAmountPerQuestion) {
        this.timeAmountPerQuestion = timeAmountPerQuestion;
    }

    public boolean isPined() {
        return pined;
    }

    public void setPined(boolean pined) {
        this.pined = pined;
    }

    public boolean isMixUp() {
        return mixUp;
    }

    public void setMixUp(boolean mixUp) {
        this.mixUp = mixUp;
    }

    public boolean isLearningMode() {
        return learningMode;
    }

    public void setLearningMode(boolean learningMode) {
        this.learningMode = learningMode;
    }

    public boolean isMarkedQuestion() {
        return markedQuestion;
    }

    public void setMarkedQuestion(boolean markedQuestion) {
        this.markedQuestion = markedQuestion;
    }

    /**
     * Returns null for a test built with the empty constructor until the setter runs, but an empty
     * list for one built with the full constructor.
     */
    public RealmList<RealmIntegerWrapper> getLearningModeWrongAnswers() {
        return learningModeWrongAnswers;
    }

    /**
     * Replaces the empty list created by the full constructor, or fills the null left by the empty
     * one.
     */
    public void setLearningModeWrongAnswers(RealmList<RealmIntegerWrapper> learningModeWrongAnswers) {
        this.learningModeWrongAnswers = learningModeWrongAnswers;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
