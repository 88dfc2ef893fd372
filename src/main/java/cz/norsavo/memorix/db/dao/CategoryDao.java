/*
 * Loads, links and queries a Realm store of categories, their localized strings, questions and
 * question strings. When run as an AsyncTask, onPreExecute calls initDatabase, which empties the
 * four tables and chains four raw-resource readers (categories, category strings, questions,
 * question strings), each handing its parsed lists to the next. The chain ends in
 * updateCategoryWithStrings, which groups strings and questions by id, links them into the
 * category trees and copies the trees into Realm, all inside the one transaction initDatabase
 * opened. onPostExecute then reports to taskCompleted, and the other public methods read or
 * rewrite data through the shared realm.
 */
package cz.norsavo.memorix.db.dao;

import android.os.AsyncTask;
import android.util.Log;
import android.util.LongSparseArray;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.domain.dto.CategoryAndCategoryStringDto;
import cz.norsavo.memorix.domain.dto.CategoryString;
import cz.norsavo.memorix.domain.dto.Question;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.util.OnTaskCompleted;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryDao extends AsyncTask<Object, Object, Object> {

    public static final String TAG = "cz.norsavo.memorix.db.dao.CategoryDao";
    /**
     * Must be set before the task finishes, because onPostExecute calls it without a null check.
     */
    public OnTaskCompleted taskCompleted = null;
    /**
     * Shared by every method; each public method opens and commits its own transaction on it,
     * while updateCategoryWithStrings writes inside whatever transaction the caller has open.
     */
    private Realm realm;
    /**
     * Used only to open the bundled raw resources.
     */
    private App app;

    public CategoryDao(App app, Realm realm) {
        this.app = app;
        this.realm = realm;
    }

    /**
     * Returns detached copies of the root categories (null parent), so callers can change them
     * outside a transaction and write them back, as updateQuestions does.
     */
    public List<Category> getParentCategoryList() {
        realm.beginTransaction();
        RealmResults<Category> categoryRealmResults = realm.where(Category.class).isNull("parentCategory").findAll();
        realm.commitTransaction();
        return realm.copyFromRealm(categoryRealmResults);
    }

    /**
     * Returns the live results rather than a copy; the listener only logs each change set, under
     * the literal tag "TAG", for as long as it stays registered.
     */
    public List<Category> getAllCategoryList() {
        realm.beginTransaction();

        RealmResults<Category> allCategories = realm.where(Category.class).findAll();
        allCategories.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<Category>>() {
            @Override
            public void onChange(RealmResults<Category> collection, @javax.annotation.Nullable OrderedCollectionChangeSet changeSet) {
                Log.d("TAG", String.valueOf(changeSet));
            }
        });
        realm.commitTransaction();

        return allCategories;
    }

    /**
     * Deletes every Category row, then relinks each incoming tree's parent pointers and copies it
     * in; strings and questions of other types are not deleted here.
     */
    public void updateCategory(List<Category> categoryList) {
        realm.beginTransaction();
        realm.delete(Category.class);
        for (Category category : categoryList) {
            setParentCategory(category);
            realm.copyToRealmOrUpdate(category);
        }

        realm.commitTransaction();
    }


    /**
     * Walks the child lists depth-first, pointing each child at its parent, but leaves the given
     * category's own parent as it is. For A with child B, which has child C: B's parent becomes A,
     * then C's parent becomes B.
     */
    private void setParentCategory(Category category) {
        if (category.getChildCategories() != null && category.getChildCategories().size() > 0) {
            for (Category item : category.getChildCategories()) {
                item.setParentCategory(category);
                setParentCategory(item);
            }
        }

    }

    /**
     * Returns the managed object, or null when no row has that id, so the result is tied to this
     * realm and its thread.
     */
    public Category getCategoryById(Long categoryId) {
        realm.beginTransaction();
        Category category = realm.where(Category.class).equalTo("idCategory", categoryId).findFirst();
        realm.commitTransaction();
        return category;
    }


    /**
     * Writes with copyToRealmOrUpdate without opening a transaction, so it needs the caller's open
     * transaction, which initDatabase supplies. Questions and question strings may be null or
     * empty; categories and category strings are iterated directly and must not be null.
     */
    public void updateCategoryWithStrings(CategoryAndCategoryStringDto categoryAndCategoryStringDto) {
        List<Category> categoryList = categoryAndCategoryStringDto.getCategories();
        List<CategoryString> categoryStrings = categoryAndCategoryStringDto.getCategoryStrings();
        List<Question> questions = categoryAndCategoryStringDto.getQuestions();
        List<QuestionString> questionStrings = categoryAndCategoryStringDto.getQuestionStrings();
        // Groups category strings by category id: strings (category 1, cs), (category 1, en) and
        // (category 2, cs) give 1 to [cs, en] and 2 to [cs].
        LongSparseArray<RealmList<CategoryString>> longSparseArraySeznamStringu = new LongSparseArray<>();
        for (CategoryString categoryString : categoryStrings) {
            if (longSparseArraySeznamStringu.indexOfKey(categoryString.getIdCategory()) >= 0) {
                longSparseArraySeznamStringu.get(categoryString.getIdCategory()).add(categoryString);
            } else {
                RealmList<CategoryString> realmList = new RealmList<>();
                realmList.add(categoryString);
                longSparseArraySeznamStringu.put(categoryString.getIdCategory(), realmList);
            }
        }
        // Groups question strings by question id in the same way, so a question with a Czech and
        // an English string gets a list of two.
        LongSparseArray<RealmList<QuestionString>> longSparseArraySeznamStringuLV = new LongSparseArray<>();
        if (questionStrings != null && questionStrings.size() > 0) {
            for (QuestionString questionString : questionStrings) {
                if (longSparseArraySeznamStringuLV.indexOfKey(questionString.getIdQuestion()) >= 0) {
                    longSparseArraySeznamStringuLV.get(questionString.getIdQuestion()).add(questionString);
                } else {
                    RealmList<QuestionString> realmList = new RealmList<>();
                    realmList.add(questionString);
                    longSparseArraySeznamStringuLV.put(questionString.getIdQuestion(), realmList);
                }
            }
        }
        // Each question first receives its own strings list, then is grouped under its category id
        // for setQuestionsToCategory.
        LongSparseArray<RealmList<Question>> longSparseArraySeznamOtazek = new LongSparseArray<>();
        if (questions != null && questions.size() > 0) {
            for (Question question : questions) {
                // A question with no strings in the input keeps whatever list it already had.
                if (longSparseArraySeznamStringuLV.indexOfKey(question.getIdQuestion()) >= 0) {
                    question.setQuestionStrings(longSparseArraySeznamStringuLV.get(question.getIdQuestion()));
                }
                if (longSparseArraySeznamOtazek.indexOfKey(question.getIdCategory()) >= 0) {
                    longSparseArraySeznamOtazek.get(question.getIdCategory()).add(question);
                } else {
                    RealmList<Question> questionList = new RealmList<>();
                    questionList.add(question);
                    longSparseArraySeznamOtazek.put(question.getIdCategory(), questionList);
                }
            }
        }
        // Runs over the whole list, children included, before parents and questions are linked;
        // the null check inside gives each category its strings once.
        setCategoryStringsToCategory(categoryList, longSparseArraySeznamStringu);
        for (Category category : categoryList) {
            setParentCategory(category);
            setQuestionsToCategory(category, longSparseArraySeznamOtazek);
        }
        // Copies the whole list; children also reach Realm through their parents' links, and rows
        // are matched by primary key, so existing ones are updated rather than duplicated.
        realm.copyToRealmOrUpdate(categoryList);

    }

    /**
     * Gives a category its question group and points each question back at it, then recurses into
     * the children so nested categories get theirs too. A category whose id has no group keeps its
     * current questions.
     */
    private void setQuestionsToCategory(Category category, LongSparseArray<RealmList<Question>> longSparseArraySeznamOtazek) {
        if (longSparseArraySeznamOtazek.indexOfKey(category.getIdCategory()) >= 0) {
            RealmList<Question> questionList = longSparseArraySeznamOtazek.get(category.getIdCategory());
            for (Question q : questionList) {
                q.setCategory(category);
            }
            category.setQuestions(questionList);
        }
        if (category.getChildCategories() != null && !category.getChildCategories().isEmpty()) {
            for (Category categoryChild : category.getChildCategories()) {
                setQuestionsToCategory(categoryChild, longSparseArraySeznamOtazek);
            }
        }
    }

    /**
     * Fills a category's strings only while its list is still null, so a category reached both
     * from the list and through its parent's children gets them once. Recurses into children.
     */
    private void setCategoryStringsToCategory(List<Category> categoryList, LongSparseArray<RealmList<CategoryString>> categoryStrings) {
        for (Category category : categoryList) {
            if (categoryStrings.indexOfKey(category.getIdCategory()) >= 0) {
                if (category.getCategoryStrings() == null) {
                    category.setCategoryStrings(new RealmList<>());
                    category.getCategoryStrings().addAll(categoryStrings.get(category.getIdCategory()));
                }
            }
            // The size test passes for any list, so recursion happens whenever the child list is
            // not null, even when it is empty.
            if (category.getChildCategories() != null && category.getChildCategories().size() >= 0) {
                setCategoryStringsToCategory(category.getChildCategories(), categoryStrings);
            }
        }
    }

    /**
     * Maps each category id to its own primary colour, else its parent's, else its grandparent's,
     * looking no further up. For C with no colour under B with an empty one under A with a colour,
     * C maps to A's colour; a category with none of the three gets no entry.
     */
    public Map<Long, String> getCategoryColorMap() {
        Map<Long, String> map = new HashMap<>();
        realm.beginTransaction();

        RealmResults<Category> all = realm.where(Category.class).findAll();

        realm.commitTransaction();
        // The results are iterated after the commit; reading them does not need a transaction.
        for (Category category : all) {
            String colorHexPrimary = category.getColorHexPrimary();
            if (colorHexPrimary != null && !colorHexPrimary.isEmpty()) {
                map.put(category.getIdCategory(), colorHexPrimary);
            } else {
                if (category.getParentCategory() != null) {
                    String parentColorHexPrimary = category.getParentCategory().getColorHexPrimary();
                    if (parentColorHexPrimary != null && !parentColorHexPrimary.isEmpty()) {
                        map.put(category.getIdCategory(), parentColorHexPrimary);
                    } else if (category.getParentCategory().getParentCategory() != null) {
                        String grandparentColorHexPrimary = category.getParentCategory().getParentCategory().getColorHexPrimary();
                        if (grandparentColorHexPrimary != null && !grandparentColorHexPrimary.isEmpty()) {
                            map.put(category.getIdCategory(), grandparentColorHexPrimary);

                        }
                    }
                }
            }
        }

        return map;
    }


    /**
     * Reattaches questions from the DTO to the stored root categories: it takes detached copies of
     * the roots, groups strings and questions as updateCategoryWithStrings does, assigns them
     * through each tree and writes the roots back. Here questions and question strings are
     * iterated without null checks, so both must be lists.
     */
    public void updateQuestions(CategoryAndCategoryStringDto categoryAndCategoryStringDto) {
        // Runs before beginTransaction because getParentCategoryList opens and commits its own
        // transaction, and Realm throws on a nested beginTransaction.
        List<Category> parentCategoryList = getParentCategoryList();
        realm.beginTransaction();
        List<Question> questions = categoryAndCategoryStringDto.getQuestions();
        List<QuestionString> questionStrings = categoryAndCategoryStringDto.getQuestionStrings();
        LongSparseArray<RealmList<QuestionString>> longSparseArraySeznamStringuLV = new LongSparseArray<>();
        for (QuestionString questionString : questionStrings) {
            if (longSparseArraySeznamStringuLV.indexOfKey(questionString.getIdQuestion()) >= 0) {
                longSparseArraySeznamStringuLV.get(questionString.getIdQuestion()).add(questionString);
            } else {
                RealmList<QuestionString> realmList = new RealmList<>();
                realmList.add(questionString);
                longSparseArraySeznamStringuLV.put(questionString.getIdQuestion(), realmList);
            }
        }

        LongSparseArray<RealmList<Question>> longSparseArraySeznamOtazek = new LongSparseArray<>();

        for (Question question : questions) {
            if (longSparseArraySeznamStringuLV.indexOfKey(question.getIdQuestion()) >= 0) {
                question.setQuestionStrings(longSparseArraySeznamStringuLV.get(question.getIdQuestion()));
            }
            if (longSparseArraySeznamOtazek.indexOfKey(question.getIdCategory()) >= 0) {
                longSparseArraySeznamOtazek.get(question.getIdCategory()).add(question);
            } else {
                RealmList<Question> questionList = new RealmList<>();
                questionList.add(question);
                longSparseArraySeznamOtazek.put(question.getIdCategory(), questionList);
            }
        }

        // Only roots are walked here; setQuestionsToCategory reaches the children by recursion.
        for (Category category : parentCategoryList) {
            setQuestionsToCategory(category, longSparseArraySeznamOtazek);
        }
        realm.copyToRealmOrUpdate(parentCategoryList);
        realm.commitTransaction();
    }

    /**
     * Rebuilds all data from the bundled files: it deletes every row of the four types, then reads
     * categories here and calls loadCategoryStrings, which continues the chain down to the Realm
     * write. The single commit at the end covers the whole chain.
     */
    public void initDatabase() {
        //init kategorií
        realm.beginTransaction();
        realm.delete(Category.class);
        realm.delete(CategoryString.class);
        realm.delete(Question.class);
        realm.delete(QuestionString.class);

        BufferedReader reader = null;
        List<Category> categories = new ArrayList<>();


        // Each line holds id;chapter;colour;image;parent id, with quotes stripped; an empty colour
        // becomes null and an empty parent id makes a root.
        InputStream inputStream = app.getResources().openRawResource(R.raw.categoryv2);
        String line;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = reader.readLine()) != null) {
                Category category = new Category();
                // The -1 limit keeps trailing empty fields, so "5;1;;img;" gives five entries, the
                // last one empty, and row[4] exists for a root.
                String[] row = line.split("\\;", -1);
                for (int i = 0; i < row.length; i++) {
                    row[i] = row[i].replace("\"", "");
                }

                category.setIdCategory(Long.parseLong(row[0]));
                category.setChapter(Integer.parseInt(row[1]));
                category.setColorHexPrimary(row[2].equals("") ? null : row[2]);
                category.setImage(row[3]);
                Category parentCategory = null;
                // The parent is searched only among rows already read, so a parent's line must
                // come first. When none matches, the child gets a null parent and joins no child
                // list.
                if (!row[4].equals("")) {
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).getIdCategory().equals(Long.valueOf(row[4]))) {
                            parentCategory = categories.get(i);
                            break;
                        }
                    }
                    category.setParentCategory(parentCategory);
                    if (parentCategory != null) {
                        if (parentCategory.getChildCategories() != null) {
                            parentCategory.getChildCategories().add(category);
                        } else {
                            RealmList<Category> childCategories = new RealmList<>();
                            childCategories.add(category);
                            parentCategory.setChildCategories(childCategories);
                        }
                    }
                } else {
                    category.setParentCategory(null);
                }
                // Every category goes into the list, roots and children alike; children are also
                // reachable through their parent's list.
                categories.add(category);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Sits in finally, so the chain goes on even after a parse error, with the categories
            // read so far.
            loadCategoryStrings(categories);
        }
        realm.commitTransaction();
    }

    /**
     * Each line holds id;text;category id;language flag, where flag 1 gives "cs" and any other
     * number gives "en".
     */
    private void loadCategoryStrings(List<Category> categories) {
        List<CategoryString> categoryStrings = new ArrayList<>();
        InputStream inputStream = app.getResources().openRawResource(R.raw.category_stringv2);
        BufferedReader reader = null;
        String line;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = reader.readLine()) != null) {
                CategoryString categoryString = new CategoryString();
                // Without the -1 limit, trailing empty fields are dropped, so a line missing its
                // last columns throws here and ends the reading.
                String[] row = line.split(";");

                for (int i = 0; i < row.length; i++) {
                    row[i] = row[i].replace("\"", "");
                }
                categoryString.setIdCategoryString(Long.valueOf(row[0]));
                categoryString.setText(row[1]);
                categoryString.setIdCategory(Long.valueOf(row[2]));
                categoryString.setLangCode(Integer.parseInt(row[3]) == 1 ? "cs" : "en");

                categoryStrings.add(categoryString);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Called after the finally block, so questions load even when this file stopped early.
        loadQuestions(categories, categoryStrings);
    }

    /**
     * Reads the question file as ISO-8859-2; column 7 is the id, 1 the difficulty, 2 the image, 3
     * the premium flag, 4 the textbook number, 5 the type and 6 the category id.
     */
    private void loadQuestions(List<Category> categories, List<CategoryString> categoryStrings) {
        List<Question> questions = new ArrayList<>();
        InputStream inputStream = app.getResources().openRawResource(R.raw.questionsv2);
        BufferedReader reader = null;
        String line;
        try {

            reader = new BufferedReader(new InputStreamReader(inputStream, "ISO-8859-2"));
            while ((line = reader.readLine()) != null) {
                Question question = new Question();
                String[] row = line.split("\\;", -1);
                for (int i = 0; i < row.length; i++) {
                    row[i] = row[i].replace("\"", "");

                }
                // Rows whose id or difficulty do not parse are skipped one by one, while a bad
                // type or category id throws and ends the whole reading.
                if (!isStringLong(row[7])) {
                    continue;
                } else {
                    question.setIdQuestion(Long.valueOf(row[7]));
                }
                if (!isStringInteger(row[1])) {
                    continue;
                } else {
                    question.setDifficulty(Integer.valueOf(row[1]));
                }
                question.setImage(row[2] == null || row[2].isEmpty() ? null : row[2]);

                // Only the exact text "1" marks a question as premium.
                question.setPremium(row[3].equals("1"));
                // An empty or non-numeric textbook number becomes 0.
                question.setTextBookNumber(row[4] == null || row[4].isEmpty() ? 0 : checkTextBookInteger(row[4]));
                question.setType(Integer.valueOf(row[5]));
                question.setIdCategory(Long.valueOf(row[6]));
                questions.add(question);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        loadQuestionsStrings(categories, categoryStrings, questions);

    }

    private void loadQuestionsStrings(List<Category> categories, List<CategoryString> categoryStrings, List<Question> questions) {
        List<QuestionString> questionStrings = new ArrayList<>();
        InputStream inputStream = app.getResources().openRawResource(R.raw.question_stringsv2);
        BufferedReader reader = null;
        String line;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = reader.readLine()) != null) {
                QuestionString questionString = new QuestionString();
                String[] row = line.split(";(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"
                        // Tady je regex pro CSV soubor oddělený ";", hodnoty vložené do uvozovek a které mohou obsahovat vnitřní uvozovky escapované zdvojenou uvozovkou
                        , -1);
                // The split should yield ten columns; any other count is logged by its first field
                // and the row is skipped.
                if (row.length != 10) {
                    Log.e("bad question: ", row[0]);
                    continue;
                }
                // Quotes are removed only after splitting, so semicolons inside quoted text stay
                // in their field, and doubled quotes inside a value are removed as well.
                for (int i = 0; i < row.length; i++) {
                    row[i] = row[i].replace("\"", "");

                }

                // Only column 9, the question id, is tested; column 0 is parsed unchecked, and a
                // failure there ends the reading through the catch below.
                if (!isStringLong(row[9])) {
                    continue;
                } else {
                    questionString.setIdQuestionString(Long.valueOf(row[0]));
                }
                questionString.setAnswer(row[1] == null || row[1].isEmpty() ? null : row[1]);
                questionString.setMultiple1(row[2] == null || row[2].isEmpty() ? null : row[2]);
                questionString.setMultiple2(row[3] == null || row[3].isEmpty() ? null : row[3]);
                questionString.setMultiple3(row[4] == null || row[4].isEmpty() ? null : row[4]);
                questionString.setMultiple4(row[5] == null || row[5].isEmpty() ? null : row[5]);
                questionString.setRtgTitle(row[6] == null || row[6].isEmpty() ? null : row[6]);
                questionString.setText(row[7] == null || row[7].isEmpty() ? null : row[7]);
                // Flag 1 gives "cs"; any other number gives "en".
                questionString.setLangCode(Integer.valueOf(row[8]) == 1 ? "cs" : "en");
                questionString.setIdQuestion(Long.valueOf(row[9]));
                questionStrings.add(questionString);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Hands all four lists to updateCategoryWithStrings, still inside the transaction opened
        // by initDatabase.
        CategoryAndCategoryStringDto categoryAndCategoryStringDto = new CategoryAndCategoryStringDto(categories, categoryStrings, questions, questionStrings, null);
        updateCategoryWithStrings(categoryAndCategoryStringDto);
    }

    /**
     * Returns the parsed value, or 0 on any parse failure: "12" gives 12, "12a" gives 0.
     */
    private Integer checkTextBookInteger(String textBook) {
        try {
            Integer.parseInt(textBook);
            return Integer.parseInt(textBook);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Lets loadQuestions skip a row instead of aborting when the difficulty is not an int.
     */
    private boolean isStringInteger(String string) {
        try {
            Integer.parseInt(string);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Lets the loaders skip a row when an id column is not a long.
     */
    private boolean isStringLong(String string) {
        try {
            Long.valueOf(string);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The whole load runs here, on the thread that called execute, which is the main thread under
     * AsyncTask's rules, before doInBackground; so the import blocks that thread until it commits.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        initDatabase();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        taskCompleted.onTaskCompleted("Completed");
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return null;
    }
}
