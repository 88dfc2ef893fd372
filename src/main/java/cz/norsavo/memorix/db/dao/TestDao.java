package cz.norsavo.memorix.db.dao;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.domain.dto.RealmIntegerWrapper;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.util.SystemUtils;
import cz.norsavo.memorix.util.enums.Enums;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * Class used for data manipulation with RealmTest in Realm database
 */
public class TestDao {

    public static final String TAG = TestDao.class.getName();

    private App app;
    private Realm realm;

    public TestDao(App app, Realm realm) {
        this.app = app;
        this.realm = realm;
    }

    /*
     * Method used to save RealmTest to database
     * @param realmTest RealmTest: RealmTest to save
     *
     * @return RealmTest: saved RealmTest object
     */
    public RealmTest createRealmTest(RealmTest realmTest) {
        realm.beginTransaction();
        // The id is computed inside the same write transaction as the insert, so the max+1 read
        // and the copy are applied together. The passed object also keeps the new id.
        realmTest.setIdRealmTest(getRealmTestAutoincrementId());
        // The returned copy is the managed object; later changes should go through it, not through
        // the argument.
        RealmTest newRealmTest = realm.copyToRealm(realmTest);
        realm.commitTransaction();

        return newRealmTest;
    }

    /*
     * Method used to get RealmTest by it's id
     * @param idRealmTest Long: RealmTest's id
     *
     * @return RealmTest: received RealmTest object
     */
    public RealmTest getRealmTestById(Long idRealmTest) {
        realm.beginTransaction();

        RealmTest realmTest = realm.where(RealmTest.class).equalTo("idRealmTest", idRealmTest).findFirst();

        realm.commitTransaction();

        return realmTest;
    }

    /*
     * Method used to get RealmTest last insert item on list by it's position on list
     *
     * @return List<RealmTest>: List of RealmTest objects
     */
    public List<RealmTest> getRealmTestLastItemsList() {
        realm.beginTransaction();

        RealmResults<RealmTest> realmTestList;

        // Only tests in the current system language are returned. Pinned tests come first, then
        // the most recently updated.
        realmTestList = realm.where(RealmTest.class).equalTo("language", SystemUtils.getSystemLanguageCode(this.app)).findAllSorted(new String[]{"pined", "lastUpdateTimestamp"}, new Sort[]{Sort.DESCENDING, Sort.DESCENDING});

        realm.commitTransaction();

        if(realmTestList.isEmpty()){
            return new ArrayList<>();
        }

        return realmTestList.subList(0, realmTestList.size() > 20 ? 20 : realmTestList.size());
    }

    /*
     * Method used to get next autoincrement id for RealmTest
     *
     * @return long: autoincrement id for RealmTest object
     */
    public long getRealmTestAutoincrementId() {
        try {
            // The max is null when no RealmTest exists; the resulting NullPointerException is
            // caught and the first id becomes 0. For example, a max of 7 gives 8.
            return realm.where(RealmTest.class).max("idRealmTest").intValue() + 1;
        } catch (ArrayIndexOutOfBoundsException | NullPointerException ignore) {
            //No RealmTest saved yet
        }

        return 0;
    }

    /*
     * Method used to set answer to RealmTestQuestion
     * @param RealmTest realmTest: RealmTest in which RealmTestQuestion to set answer is
     * @param int listItemId: id of RealmTestQuestion in RealmTestList
     * @param boolean isAnswerRight: if answer is right
     * @param String answer: answer used
     * @param boolean learningMode: if Learning Mode is on
     */
    public void setAnswer(RealmTest realmTest, int listItemId, boolean isAnswerRight, String answer, boolean learningMode) {
        realm.beginTransaction();
        // listItemId is a position in the test's question list and must be within its bounds.
        RealmTestQuestion realmTestQuestion = realmTest.getRealmTestQuestions().get(listItemId);

        realmTestQuestion.setQuestionState((isAnswerRight ? Enums.PracticeTestStateEnum.CORRECT : Enums.PracticeTestStateEnum.WRONG).getEnumId());
        realmTestQuestion.setAnswer(answer);
        realmTest.setLastUpdateTimestamp(SystemUtils.getCurrentTimestampInSeconds());

        if (learningMode) {
            // Block k holds positions 10k to 10k+9. For example, 0–9 give 0 and 10–19 give 1.
            int position = listItemId / 10;

            if (realmTest.getLearningModeWrongAnswers().size() > position) {
                int value = realmTest.getLearningModeWrongAnswers().get(position).getValue();

                if (!isAnswerRight) {
                    value++;
                }

                // A new wrapper replaces the list element rather than changing the existing one.
                RealmIntegerWrapper realmIntegerWrapper = new RealmIntegerWrapper(value);

                realmTest.getLearningModeWrongAnswers().set(position, realmIntegerWrapper);
            } else {
                //TODO Presunout to mimo Learning Mode?
                RealmIntegerWrapper realmIntegerWrapper = new RealmIntegerWrapper(isAnswerRight ? 0 : 1);
                // add(position, …) works only when position equals the current size, so buckets
                // must be created in order without gaps.
                realmTest.getLearningModeWrongAnswers().add(position, realmIntegerWrapper);
            }
        }

        realm.commitTransaction();
    }

    /*
     * Method used to delete correct answers
     * @param long idRealmTest: id of RealmTest object where correct answers should be deleted
     */
    public void deleteCorrectAnswers(long idRealmTest) {
        // This is read before beginTransaction because getRealmTestById opens and commits its own
        // transaction, and Realm rejects a nested beginTransaction.
        RealmTest realmTest = getRealmTestById(idRealmTest);
        long notAnsweredId = Enums.PracticeTestStateEnum.NOT_ANSWERED.getEnumId();
        long correctAnsweredId = Enums.PracticeTestStateEnum.CORRECT.getEnumId();

        realm.beginTransaction();

        realmTest.setTimerInSeconds(0);
        realmTest.setLastUpdateTimestamp(SystemUtils.getCurrentTimestampInSeconds());

        //Reset all wrong answer amount
        realmTest.setLearningModeWrongAnswers(new RealmList<RealmIntegerWrapper>());

        // Removing through the iterator lets correct answers be dropped while looping without a
        // ConcurrentModificationException. Every question kept is set back to NOT_ANSWERED.
        Iterator<RealmTestQuestion> realmTestQuestionIterator = realmTest.getRealmTestQuestions().iterator();

        while (realmTestQuestionIterator.hasNext()) {
            RealmTestQuestion realmTestQuestion = realmTestQuestionIterator.next();

            if (realmTestQuestion.getQuestionState() == correctAnsweredId) {
                realmTestQuestionIterator.remove();
            } else {
                realmTestQuestion.setQuestionState(notAnsweredId);
            }
        }
        realm.commitTransaction();
    }

    /*
     * Method used to reset test to beginning
     * @param long idRealmTest: id of RealmTest object that should be reset
     */
    public void resetTest(long idRealmTest) {
        // This is read outside the transaction for the same reason as in deleteCorrectAnswers:
        // getRealmTestById begins its own transaction.
        RealmTest realmTest = getRealmTestById(idRealmTest);
        long notAnsweredId = Enums.PracticeTestStateEnum.NOT_ANSWERED.getEnumId();

        realm.beginTransaction();

        //Reset timer
        realmTest.setTimerInSeconds(0);
        realmTest.setLastUpdateTimestamp(SystemUtils.getCurrentTimestampInSeconds());

        //Reset all wrong answer amount
        realmTest.setLearningModeWrongAnswers(new RealmList<RealmIntegerWrapper>());

        //Reset all answers by setting Not Answered value
        for (RealmTestQuestion realmTestQuestion : realmTest.getRealmTestQuestions()) {
            realmTestQuestion.setQuestionState(notAnsweredId);
        }
        realm.commitTransaction();
    }

    /*
     * Method used to rename RealmTest package
     * @param idRealmTest long: id of RealmTest object that should get new name
     * @param packageName String: new name for RealmTest object
     *
     * @return RealmTest: RealmTest object with new name
     */
    public RealmTest renamePackage(long idRealmTest, String packageName) {
        realm.beginTransaction();
        // findFirst returns null for an unknown id, so the id must exist or the setter throws
        // NullPointerException. The same applies in setEndTimerToTest and deletePackage.
        RealmTest realmTest = realm.where(RealmTest.class).equalTo("idRealmTest", idRealmTest).findFirst();
        realmTest.setChangedName(packageName);
        realmTest.setLastUpdateTimestamp(SystemUtils.getCurrentTimestampInSeconds());
        realm.commitTransaction();

        return realmTest;
    }

    /*
     * Method used to set RealmTest timer
     * @param timeAmount long: time spend on test
     * @param idRealmTest long: id of RealmTest object
     */
    public void setEndTimerToTest(long timeAmount, long idRealmTest) {
        realm.beginTransaction();
        RealmTest realmTest = realm.where(RealmTest.class).equalTo("idRealmTest", idRealmTest).findFirst();
        realmTest.setTimerInSeconds(timeAmount);
        realmTest.setLastUpdateTimestamp(SystemUtils.getCurrentTimestampInSeconds());
        realm.commitTransaction();
    }

    /*
     * Method used to delete RealmTest from database
     * @param idRealmTest long: id of RealmTest object
     */
    public void deletePackage(long idRealmTest) {
        realm.beginTransaction();
        RealmTest realmTest = realm.where(RealmTest.class).equalTo("idRealmTest", idRealmTest).findFirst();
        realmTest.deleteFromRealm();
        realm.commitTransaction();
    }

    /*
     * Method used to get amount of RealmTest objects in database
     *
     * @return long: number of RealmTest object that are saved in database
     */
    public long getRealmTestAmount() {
        realm.beginTransaction();
        long realmTestAmount = realm.where(RealmTest.class).count();
        realm.commitTransaction();

        return realmTestAmount;
    }

    /*
     * Method used to pin RealmTest from database
     * @param RealmTest realmTest: realmTest to pin
     *
     * @return boolean: if RealmTest is pinned
     */
    public boolean pinRealmTest(RealmTest realmTest) {
        realm.beginTransaction();
        // realmTest must be managed by this Realm to be changed inside the transaction. The flag
        // is toggled, and the new state is returned.
        realmTest.setPined(!realmTest.isPined());
        realm.commitTransaction();

        return realmTest.isPined();
    }
}
