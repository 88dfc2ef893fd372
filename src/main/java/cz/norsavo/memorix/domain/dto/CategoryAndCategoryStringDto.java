/*
 * Holder that bundles lists of categories, category strings, questions and question strings with a
 * DatabaseModification record, so they travel as one value. The fields are final, but the lists
 * are stored as passed in and not copied. A caller that keeps a reference to a list can still
 * change its contents.
 */
package cz.norsavo.memorix.domain.dto;

import java.util.List;

public class CategoryAndCategoryStringDto {

    private final List<Category> categories;
    private final List<CategoryString> categoryStrings;
    private final List<Question> questions;
    private final List<QuestionString> questionStrings;
    private final DatabaseModification databaseModification;

    /**
     * The constructor checks no argument, so a null passed here comes back from the matching
     * getter.
     */
    public CategoryAndCategoryStringDto(List<Category> categories, List<CategoryString> categoryStrings, List<Question> questions, List<QuestionString> questionStrings, DatabaseModification databaseModification) {
        this.categories = categories;
        this.categoryStrings = categoryStrings;
        this.questions = questions;
        this.questionStrings = questionStrings;
        this.databaseModification = databaseModification;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<CategoryString> getCategoryStrings() {
        return categoryStrings;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public List<QuestionString> getQuestionStrings() {
        return questionStrings;
    }

    public DatabaseModification getDatabaseModification() {
        return databaseModification;
    }
}
