package cz.norsavo.memorix.db.dao;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.domain.dto.Question;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.util.enums.Enums;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/*
 * Class used for data manipulation with Question in Realm database
 */
public class QuestionDao {

    public static final String TAG = QuestionDao.class.getName();

    private App app;
    Realm realm;

    public QuestionDao(App app, Realm realm) {
        this.app = app;
        this.realm = realm;
    }

    /*
     * Method that return a child category id set to Category Set
     * @param Set<Integer> idCategorySet: Ids of Category that we want to add child categories to
     *
     * @return Set<Integer>: Set of added child category ids
     */
    public Set<Integer> getChildCategoryIdsToCategoryIdSet(Set<Integer> idCategorySet) {
        // The caller's set is changed in place and also returned, so the argument and the result
        // are the same set after this call.
        realm.beginTransaction();
        idCategorySet = addChildCategoryIdsToCategoryIdSet(idCategorySet);
        realm.commitTransaction();

        return idCategorySet;
    }

    /*
     * Method used to count number of Questions that are available for specific parameters
     * @param boolean premium: if app is premium
     * @param Set<Integer> idCategorySet: id Categories list to find questions from
     * @praram Long[] practiceTypeEnumId: Practice Type Enum Ids
     * @param Enums.PracticeDifficultyTypeEnum[] difficultyType: Practice's difficulty that should be used
     * @param String languageCodeString: Language string code that should be used
     *
     * @return long: number of how many questions is available for presented parameters
     */
    public long getQuestionAmountByParameters(boolean premium, Set<Integer> idCategorySet, Long[] practiceTypeEnumId, Enums.PracticeDifficultyTypeEnum[] difficultyType, String languageCodeString) {
        realm.beginTransaction();

        // At most three difficulties are matched; missing slots are filled with 100 so the OR
        // group always has three terms, and any difficulty past the third is ignored.
        RealmQuery<Question> query = realm
                .where(Question.class)
                .in("category.idCategory", idCategorySet.toArray(new Integer[idCategorySet.size()]))
                .beginGroup()
                    .equalTo("difficulty", difficultyType.length >= 1 ? difficultyType[0].getEnumId() : 100)
                    .or().equalTo("difficulty", difficultyType.length >= 2 ? difficultyType[1].getEnumId() : 100)
                    .or().equalTo("difficulty", difficultyType.length >= 3 ? difficultyType[2].getEnumId() : 100)
                .endGroup()
                .in("type", practiceTypeEnumId);

        if (!premium) {
            query.equalTo("premium", false);
        }

        long numberOfQuestions = 0;

        // This counts matching QuestionStrings, not questions: each string whose language equals
        // languageCodeString adds one, and a question with no string in that language adds
        // nothing.
        for (Question question : query.findAll()) {
            for (QuestionString questionString : question.getQuestionStrings()) {
                if (questionString.getLangCode().equals(languageCodeString)) {
                    numberOfQuestions++;
                }
            }
        }

        realm.commitTransaction();

        return numberOfQuestions;
    }

    /*
     * Method that return a list of Questions from main category and its subcategories
     * @param boolean premium: if app is premium
     * @param Set<Integer> idCategorySet: id Categories list to find questions from
     * @praram Enums.PracticeTestTypeEnum[] practiceType: Practice's types that should be used
     * @param Enums.PracticeDifficultyTypeEnum[] difficultyType: Practice's difficulty that should be used
     * @param String languageCodeString: Language string code that should be used
     * @param int questionAmount: max amount of questions in Test or 0 if there should be no limit
     * @param int questionTime: not used here
     * @param int[] questionTypes: Array of question types amount, only used for Test
     * @param boolean questionsMarked: if Questions should be loaded only from marked questions
     * @param boolean testOrderSequentially: if Questions should be sorted instead of shuffled
     *
     * @return List<RealmTestQuestion>: List of Questions
     */
    public List<RealmTestQuestion> getQuestionListByCategoryId(boolean premium, Set<Integer> idCategorySet, Enums.PracticeTestTypeEnum[] practiceType, Enums.PracticeDifficultyTypeEnum[] difficultyType, String languageCodeString, int questionAmount, int questionTime, int[] questionTypes, boolean questionsMarked, boolean testOrderSequentially) {
        RealmList<RealmTestQuestion> realmTestQuestions = new RealmList<>();

        realm.beginTransaction();

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the add
        // calls below would throw UnsupportedOperationException.
        List<Enums.PracticeTestTypeEnum> practiceTypeList = new ArrayList<>(Arrays.asList(practiceType));

        // This adds child and grandchild ids to the caller's set in place.
        idCategorySet = addChildCategoryIdsToCategoryIdSet(idCategorySet);

        List<Question> questions = new ArrayList<>();

        // The TEST branch ignores the other practice types and the questionsMarked and
        // testOrderSequentially flags. It picks a fixed count per question type instead.
        if (practiceTypeList.contains(Enums.PracticeTestTypeEnum.TEST)) {
            // difficultyType[0] is read without a length check, so difficultyType must hold at
            // least one element here and in the else branch.
            RealmQuery<Question> query = realm
                    .where(Question.class)
                    .in("category.idCategory", idCategorySet.toArray(new Integer[idCategorySet.size()]))
                    .beginGroup()
                        .equalTo("difficulty", difficultyType[0].getEnumId())
                        .or().equalTo("difficulty", difficultyType.length >= 2 ? difficultyType[1].getEnumId() : 100)
                        .or().equalTo("difficulty", difficultyType.length >= 3 ? difficultyType[2].getEnumId() : 100)
                    .endGroup();

            if (!premium) {
                query.equalTo("premium", false);
            }

            RealmResults<Question> allQuestions = query.findAll();

            RealmResults<Question> multiplePictureQuestionAll = allQuestions.where().equalTo("type", Enums.QuestionTestTypeEnum.MULTIPLE_PICTURE.getEnumId()).equalTo("questionStrings.langCode", languageCodeString).findAll();
            RealmResults<Question> multipleChoiceQuestionAll = allQuestions.where().equalTo("type", Enums.QuestionTestTypeEnum.MULTIPLE_CHOICE.getEnumId()).equalTo("questionStrings.langCode", languageCodeString).findAll();
            RealmResults<Question> writtenAnswerQuestionAll = allQuestions.where().equalTo("type", Enums.QuestionTestTypeEnum.WRITTEN_ANSWER.getEnumId()).equalTo("questionStrings.langCode", languageCodeString).findAll();
            RealmResults<Question> shotsQuestionAll = allQuestions.where().equalTo("type", Enums.QuestionTestTypeEnum.SHOTS.getEnumId()).equalTo("questionStrings.langCode", languageCodeString).findAll();

            List<Question> multiplePictureQuestionArrayList = new ArrayList<>(multiplePictureQuestionAll);
            List<Question> multipleChoiceQuestionArrayList = new ArrayList<>(multipleChoiceQuestionAll);
            List<Question> writtenAnswerQuestionArrayList = new ArrayList<>(writtenAnswerQuestionAll);
            List<Question> shotsQuestionArrayList = new ArrayList<>(shotsQuestionAll);

            // One Random drives all four shuffles, so a single nanoTime seed determines the whole
            // draw.
            long seed = System.nanoTime();

            Random random = new Random(seed);

            Collections.shuffle(multiplePictureQuestionArrayList, random);
            Collections.shuffle(multipleChoiceQuestionArrayList, random);
            Collections.shuffle(writtenAnswerQuestionArrayList, random);
            Collections.shuffle(shotsQuestionArrayList, random);

            //Pick the requested amount of each question type from the shuffled lists
            Set<Question> selectedQuestions = new HashSet<>();
            // questionTypes must have at least four entries, ordered multiple choice, multiple
            // picture, written answer, shots. subList throws IndexOutOfBoundsException if a count
            // is larger than the number of questions available for that type.
            selectedQuestions.addAll(multipleChoiceQuestionArrayList.subList(0, questionTypes[0]));
            selectedQuestions.addAll(multiplePictureQuestionArrayList.subList(0, questionTypes[1]));
            selectedQuestions.addAll(writtenAnswerQuestionArrayList.subList(0, questionTypes[2]));
            selectedQuestions.addAll(shotsQuestionArrayList.subList(0, questionTypes[3]));

            // The final order follows HashSet iteration, not the order of the shuffled lists.
            questions.addAll(selectedQuestions);
        } else {
            // Choosing MULTIPLE_CHOICE also matches MULTIPLE_PICTURE questions, and choosing SHOTS
            // also matches SHOTS_CARDS. Duplicate ids in the list do no harm to the in() filter.
            if (practiceTypeList.contains(Enums.PracticeTestTypeEnum.MULTIPLE_CHOICE)) {
                practiceTypeList.add(Enums.PracticeTestTypeEnum.MULTIPLE_PICTURE);
            }

            if (practiceTypeList.contains(Enums.PracticeTestTypeEnum.SHOTS)) {
                practiceTypeList.add(Enums.PracticeTestTypeEnum.SHOTS_CARDS);
            }

            List<Long> practiceTypeEnumId = new ArrayList<>();

            for (Enums.PracticeTestTypeEnum practiceTypeEnum : practiceTypeList) {
                practiceTypeEnumId.add(practiceTypeEnum.getEnumId());
            }

            RealmQuery<Question> query = realm
                    .where(Question.class)
                    .in("category.idCategory", idCategorySet.toArray(new Integer[idCategorySet.size()]))
                    .beginGroup()
                        .equalTo("difficulty", difficultyType[0].getEnumId())
                        .or().equalTo("difficulty", difficultyType.length >= 2 ? difficultyType[1].getEnumId() : 100)
                        .or().equalTo("difficulty", difficultyType.length >= 3 ? difficultyType[2].getEnumId() : 100)
                    .endGroup()
                    .equalTo("questionStrings.langCode", languageCodeString)
                    .in("type", practiceTypeEnumId.toArray(new Long[0]));

            if (!premium) {
                query.equalTo("premium", false);
            }
            if(questionsMarked){
                query.equalTo("star", true);
            }

            if(testOrderSequentially){
                // idQuestion is the tie-breaker, so questions with the same textBookNumber keep a
                // stable order.
                questions.addAll(query.findAllSorted(new String[]{"textBookNumber", "idQuestion"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING}));
            } else {
                questions.addAll(query.findAll());
                Collections.shuffle(questions);
            }

        }

        // A questionAmount of 0 or less means no limit; otherwise the list is cut after
        // questionAmount entries.
        for (Question question : questions) {
            //Stop adding questions if we have desired number of questions and if value is not 0
            if (questionAmount > 0 && realmTestQuestions.size() >= questionAmount) {
                break;
            }

            // Every entry starts NOT_ANSWERED with a null answer. The RealmList is created with
            // new, so it is not managed until it is copied into a Realm.
            realmTestQuestions.add(new RealmTestQuestion(Enums.PracticeTestStateEnum.NOT_ANSWERED.getEnumId(), question, null));
        }

        realm.commitTransaction();

        return realmTestQuestions;
    }

    /*
     * Method that return a child category id set list to Category Set
     * @param Set<Integer> idCategorySet: Ids of Category that we want to add child categories to
     *
     * @return Set<Integer>: Set of added child category ids
     */
    private Set<Integer> addChildCategoryIdsToCategoryIdSet(Set<Integer> idCategorySet) {
        // Ids are collected in a separate list first, because adding to idCategorySet while
        // iterating it would throw ConcurrentModificationException.
        List<Integer> tempList = new ArrayList<>();

        for (Integer id : idCategorySet) {
            // findFirst returns null for an unknown id, and the next line would then throw
            // NullPointerException, so every id in the set must exist as a Category.
            Category category = realm.where(Category.class).equalTo("idCategory", id).findFirst();

            if (category.getChildCategories() != null && !category.getChildCategories().isEmpty()) {
                // Only two levels below each given category are added. For example, with A > B > C
                // > D, starting from A adds B and C but not D.
                for (Category childCategory : category.getChildCategories()) {
                    tempList.add(childCategory.getIdCategory().intValue());

                    if (childCategory.getChildCategories() != null && !childCategory.getChildCategories().isEmpty()) {
                        for (Category grandchildCategory : childCategory.getChildCategories()) {
                            tempList.add(grandchildCategory.getIdCategory().intValue());
                        }
                    }
                }
            }
        }

        idCategorySet.addAll(tempList);

        return idCategorySet;
    }

    /*
     * Method used to mark Question as favourite
     * @param Question question: Question to mark as favourite question
     *
     * @return boolean: if Question is saved as favourite question
     */
    public boolean setQuestionStar(Question question) {
        realm.beginTransaction();
        // This toggles the flag rather than always setting it, and returns the state after the
        // toggle.
        question.setStar(!question.isStar());
        realm.commitTransaction();

        return question.isStar();
    }

}
