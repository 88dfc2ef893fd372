/*
 * Saves RealmTest records through TestDao, each built by the test() factory with the given
 * timestamp, language and questions. One test answers questions by index with setAnswer and checks
 * each question's state and stored answer, plus the wrong answers counted per block of ten. The
 * other saves 21 tests with timestamps 1 to 21 and checks that the history lists the twenty
 * newest, newest first.
 */
package cz.norsavo.memorix.db;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.domain.dto.RealmIntegerWrapper;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.util.enums.Enums.PracticeDifficultyTypeEnum;
import cz.norsavo.memorix.util.enums.Enums.PracticeTestTypeEnum;

import io.realm.RealmList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Learning mode's wrong answers by block, and the history's length. */
@RunWith(RobolectricTestRunner.class)
public class TestDaoTest {

    private TestDao testDao;

    @Before
    public void setUp() {
        // A new dao before each test, taken from the app module's Realm.
        testDao = App.appModule.provideTestDao(App.appModule.provideRealm());
    }

    @Test
    public void learningModeCountsWrongAnswersInBlocksOfTenQuestions() {
        // Needs the import so that category 2 has questions to list.
        App.appModule.provideCategoryDao(App.appModule.provideRealm()).initDatabase();
        QuestionDao questionDao = App.appModule.provideQuestionDao(App.appModule.provideRealm());
        RealmList<RealmTestQuestion> questions = new RealmList<>();
        // Cards, pictures and multiple choice in Czech for category 2, every difficulty, free
        // only, no cap.
        questions.addAll(questionDao.getQuestionListByCategoryId(false, new HashSet<>(Arrays.asList(2)),
                new PracticeTestTypeEnum[]{PracticeTestTypeEnum.CARDS, PracticeTestTypeEnum.PICTURES,
                        PracticeTestTypeEnum.MULTIPLE_CHOICE},
                new PracticeDifficultyTypeEnum[]{PracticeDifficultyTypeEnum.EASY, PracticeDifficultyTypeEnum.MEDIUM,
                        PracticeDifficultyTypeEnum.HARD}, "cs", 0, 0, null, false, true));
        // Thirteen questions, so the test spans block 0 (indexes 0-9) and part of block 1 (10-12).
        assertEquals(13, questions.size());
        // The 20 here is only the timestamp; the questions are the 13 listed above.
        RealmTest test = testDao.createRealmTest(test(20, "cs", questions));

        // Blocks of ten questions: 0-9, 10-19.
        testDao.setAnswer(test, 9, false, "a", true);
        // Index 10 falls in the second block. Indexes 9 and 0 answered with false give block 0 a
        // count of 2; index 10 gives block 1 a count of 1.
        testDao.setAnswer(test, 10, false, "b", true);
        testDao.setAnswer(test, 0, false, "c", true);
        // Answered with true, so it adds nothing to the counts.
        testDao.setAnswer(test, 1, true, "d", true);
        // Reads the per-block counts straight from the test object, which setAnswer updated.
        assertEquals(Arrays.asList(2, 1), values(test.getLearningModeWrongAnswers()));
        // An answer given with false leaves state 3 and stores its text; the one given with true
        // leaves state 2.
        assertEquals(3L, test.getRealmTestQuestions().get(9).getQuestionState());
        assertEquals("a", test.getRealmTestQuestions().get(9).getAnswer());
        assertEquals(2L, test.getRealmTestQuestions().get(1).getQuestionState());
    }

    @Test
    public void historyListsTheTwentyNewest() {
        // Twenty-one tests without questions, each with a distinct timestamp from 1 to 21.
        for (int i = 1; i <= 21; i++) {
            testDao.createRealmTest(test(i, "cs", new RealmList<>()));
        }
        List<Long> times = new ArrayList<>();
        for (RealmTest test : testDao.getRealmTestLastItemsList()) {
            times.add(test.getLastUpdateTimestamp());
        }
        List<Long> expected = new ArrayList<>();
        // Expected 21 down to 2: twenty entries, newest first, so timestamp 1 is the one dropped.
        for (long i = 21; i >= 2; i--) {
            expected.add(i);
        }
        assertEquals(expected, times);
    }

    /**
     * The one timestamp fills both timestamp parameters; every other argument is fixed, including
     * the "1 Kosti" name, colour and picture.
     */
    private static RealmTest test(long timestamp, String language, RealmList<RealmTestQuestion> questions) {
        return new RealmTest(0L, "1 Kosti", null, "E53935", "cat_bones", false, questions, timestamp, timestamp,
                "[]", "[]", new RealmList<>(), false, 0L, 0L, false, false, true, false, language);
    }

    /**
     * Unwraps the stored integers in list order, so block 0's count comes first.
     */
    private static List<Integer> values(List<RealmIntegerWrapper> wrappers) {
        List<Integer> values = new ArrayList<>();
        for (RealmIntegerWrapper wrapper : wrappers) {
            values.add(wrapper.getValue());
        }
        return values;
    }
}
