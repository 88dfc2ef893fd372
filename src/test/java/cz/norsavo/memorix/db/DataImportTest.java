/*
 * Imports the bundled data before each test and checks what the daos built from App.appModule
 * return. The first test walks the category tree and checks that every question has one string in
 * each language. The second counts questions by category set, type ids, difficulty, language and
 * premium flag. The third lists them as RealmTestQuestion, orders them, caps their number, filters
 * them by star and builds a mixed test.
 */
package cz.norsavo.memorix.db;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.domain.dto.CategoryString;
import cz.norsavo.memorix.domain.dto.Question;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.util.enums.Enums.PracticeDifficultyTypeEnum;
import cz.norsavo.memorix.util.enums.Enums.PracticeTestTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The first-run import of the bundled raw files, then the questions counted and listed from it. */
@RunWith(RobolectricTestRunner.class)
public class DataImportTest {

    /**
     * Every difficulty, so the difficulty filter removes nothing unless a test passes a narrower
     * array.
     */
    private static final PracticeDifficultyTypeEnum[] ALL = {PracticeDifficultyTypeEnum.EASY,
            PracticeDifficultyTypeEnum.MEDIUM, PracticeDifficultyTypeEnum.HARD};
    /**
     * The type ids passed to the counting query when all types should count; 4 is not in the list.
     */
    private static final Long[] ALL_TYPES = {1L, 2L, 3L, 5L, 6L, 7L, 8L};
    private static final PracticeTestTypeEnum[] MULTIPLE = {PracticeTestTypeEnum.MULTIPLE_CHOICE};

    private CategoryDao categoryDao;
    private QuestionDao questionDao;

    /**
     * Runs before each test, so each test starts after an import and gets its own daos.
     */
    @Before
    public void importData() {
        categoryDao = App.appModule.provideCategoryDao(App.appModule.provideRealm());
        questionDao = App.appModule.provideQuestionDao(App.appModule.provideRealm());
        categoryDao.initDatabase();
    }

    @Test
    public void importKeepsTheCategoriesTheirStringsAndTheQuestionsInBothLanguages() {
        List<Long> roots = new ArrayList<>();
        for (Category category : categoryDao.getParentCategoryList()) {
            roots.add(category.getIdCategory());
        }
        // The root ids, in the order getParentCategoryList returns them.
        assertEquals(Arrays.asList(1L, 2L, 9L, 13L, 17L), roots);
        List<Category> all = categoryDao.getAllCategoryList();
        // Twenty categories in all, roots included.
        assertEquals(20, all.size());
        Category knee = categoryDao.getCategoryById(12L);
        // Goes up two levels: knee (12) to its parent, then to the root 9.
        assertEquals(Long.valueOf(9), knee.getParentCategory().getParentCategory().getIdCategory());
        // strings() joins text and language, so this set checks the pairs, not just the texts.
        assertEquals(new HashSet<>(Arrays.asList("Kolenní kloub|cs", "Knee joint|en")), strings(knee));
        // The knee is reached three times, from the list and through its parent and grandparent.
        assertEquals(2, knee.getCategoryStrings().size());

        int questions = 0;
        for (Category category : all) {
            // Every category has exactly two distinct text and language pairs.
            assertEquals(2, strings(category).size());
            for (Question question : category.getQuestions()) {
                questions++;
                Set<String> languages = new HashSet<>();
                Set<Long> ids = new HashSet<>();
                for (QuestionString string : question.getQuestionStrings()) {
                    languages.add(string.getLangCode());
                    ids.add(string.getIdQuestionString());
                }
                assertEquals(new HashSet<>(Arrays.asList("cs", "en")), languages);
                // Two distinct string ids mean the two languages are stored as two separate string
                // rows, not one shared row.
                assertEquals(2, ids.size());
            }
        }
        // Forty questions summed over all twenty categories.
        assertEquals(40, questions);
        // The third question of category 5 is id 105, and its fields are checked one by one.
        Question orbit = categoryDao.getCategoryById(5L).getQuestions().get(2);
        assertEquals(Long.valueOf(105), orbit.getIdQuestion());
        assertTrue(orbit.isPremium());
        assertEquals("Orbita", orbit.getImage());
        assertEquals(Integer.valueOf(18), orbit.getTextBookNumber());
        // get(0) being the Czech text relies on the order in which the strings are stored.
        assertEquals("Která kost tvoří největší část zadní stěny očnice?", orbit.getQuestionStrings().get(0).getText());
    }

    @Test
    public void questionsAreCountedByCategoriesTypeDifficultyLanguageAndPremium() {
        // Category 2 expands to itself and its descendants 3 to 8.
        Set<Integer> bones = questionDao.getChildCategoryIdsToCategoryIdSet(new HashSet<>(Arrays.asList(2)));
        assertEquals(new HashSet<>(Arrays.asList(2, 3, 4, 5, 6, 7, 8)), bones);
        // The free Czech count equals the 21 that the home screen shows beside the first chapter.
        assertEquals(21, questionDao.getQuestionAmountByParameters(false, bones, ALL_TYPES, ALL, "cs"));
        assertEquals(25, questionDao.getQuestionAmountByParameters(true, bones, ALL_TYPES, ALL, "en"));
        // No strings exist in "sk", so the language filter alone brings the count to zero.
        assertEquals(0, questionDao.getQuestionAmountByParameters(true, bones, ALL_TYPES, ALL, "sk"));
        // Narrowing the types to id 5 leaves 5 of the 21.
        assertEquals(5, questionDao.getQuestionAmountByParameters(false, bones, new Long[]{5L}, ALL, "cs"));
        // Keeping only EASY leaves 9 of the 21.
        assertEquals(9, questionDao.getQuestionAmountByParameters(false, bones,
                ALL_TYPES, new PracticeDifficultyTypeEnum[]{PracticeDifficultyTypeEnum.EASY}, "cs"));
    }

    @Test
    public void questionsAreListedByCategoriesTypeLanguagePremiumAndMarks() {
        // Multiple choice brings the picture ones too; in order: textbook number, then id.
        List<RealmTestQuestion> list = list(false, MULTIPLE, "cs", 0, false);
        // A free Czech list of eight ids; 102 comes first although its id is higher than 100's.
        assertEquals(Arrays.asList(102L, 104L, 115L, 127L, 100L, 101L, 103L, 126L), ids(list));
        // Allowing premium adds one question to the eight free ones.
        assertEquals(9, list(true, MULTIPLE, "cs", 0, false).size());
        // An amount of 3 caps the list; the 0 used elsewhere returns all matches.
        assertEquals(3, list(false, MULTIPLE, "cs", 3, false).size());
        assertTrue(list(true, MULTIPLE, "sk", 0, false).isEmpty());
        // A freshly listed question starts with state 1.
        assertEquals(1L, list.get(0).getQuestionState());

        // list.get(6) is 103. The first star returns true, after which the marked-only list holds
        // just 103. A second call on the same question returns false.
        assertTrue(questionDao.setQuestionStar(list.get(6).getQuestion()));
        assertEquals(Arrays.asList(103L), ids(list(false, MULTIPLE, "cs", 0, true)));
        assertFalse(questionDao.setQuestionStar(list.get(6).getQuestion()));

        // A test takes the asked number of each type: multiple choice, pictures, written, shots.
        List<Integer> types = new ArrayList<>();
        // TEST with amount 0 and counts {2, 1, 1, 1} returns 2 + 1 + 1 + 1 = 5 questions.
        for (RealmTestQuestion question : questionDao.getQuestionListByCategoryId(false, new HashSet<>(Arrays.asList(2)),
                new PracticeTestTypeEnum[]{PracticeTestTypeEnum.TEST}, ALL, "cs", 0, 0, new int[]{2, 1, 1, 1}, false, false)) {
            types.add(question.getQuestion().getType());
        }
        // Sorted because only the mix of types is asserted, not their order.
        types.sort(null);
        assertEquals(Arrays.asList(3, 5, 5, 6, 8), types);
    }

    /**
     * Lists category 2 over all difficulties. The test passes the premium flag, types, language,
     * amount and marked flag; 0, null and true are fixed in the other positions.
     */
    private List<RealmTestQuestion> list(boolean premium, PracticeTestTypeEnum[] types, String language, int amount, boolean marked) {
        return questionDao.getQuestionListByCategoryId(premium, new HashSet<>(Arrays.asList(2)), types, ALL, language,
                amount, 0, null, marked, true);
    }

    private static List<Long> ids(List<RealmTestQuestion> list) {
        List<Long> ids = new ArrayList<>();
        for (RealmTestQuestion question : list) {
            ids.add(question.getQuestion().getIdQuestion());
        }
        return ids;
    }

    /**
     * Duplicate text and language pairs collapse in the set, so a repeated string would show up as
     * a size below two.
     */
    private static Set<String> strings(Category category) {
        Set<String> strings = new HashSet<>();
        for (CategoryString string : category.getCategoryStrings()) {
            strings.add(string.getText() + "|" + string.getLangCode());
        }
        return strings;
    }
}
