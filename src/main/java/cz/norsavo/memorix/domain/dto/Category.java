/*
 * Realm-stored node in a category tree. Each node holds a primary key, localized names as
 * CategoryString rows, a chapter number, a colour and an image string, its questions, one parent
 * and a list of children. Both ordering and the string form use the chapter, so sorting a list of
 * categories puts them in ascending chapter order.
 */
package cz.norsavo.memorix.domain.dto;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Category extends RealmObject implements Serializable, Comparable<Category> {


    /**
     * Prints only the chapter number: a category with chapter 3 prints "3", not its localized
     * name.
     */
    @Override
    public String toString() {
        return String.valueOf(getChapter());
    }

    /**
     * Realm keeps at most one Category for each idCategory value, and that key identifies the row
     * when it is updated.
     */
    @PrimaryKey
    private Long idCategory;
    private RealmList<CategoryString> categoryStrings;
    private int chapter;
    private String colorHexPrimary;
    private String image;
    private RealmList<Question> questions;

    /**
     * The parent link and the child list are separate fields, so setting one side does not set the
     * other, and callers must keep both in step.
     */
    private Category parentCategory;
    private RealmList<Category> childCategories;


    /**
     * Realm needs a public no-argument constructor to create its managed instances.
     */
    public Category(){}

    public Category(Long idCategory, RealmList<CategoryString> categoryStrings, int chapter, String colorHexPrimary, String image, RealmList<Question> questions, Category parentCategory, RealmList<Category> childCategories) {
        this.idCategory = idCategory;
        this.categoryStrings = categoryStrings;
        this.chapter = chapter;
        this.colorHexPrimary = colorHexPrimary;
        this.image = image;
        this.questions = questions;
        this.parentCategory = parentCategory;
        this.childCategories = childCategories;
    }

    public Long getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(Long idCategory) {
        this.idCategory = idCategory;
    }

    public RealmList<CategoryString> getCategoryStrings() {
        return categoryStrings;
    }

    public void setCategoryStrings(RealmList<CategoryString> categoryStrings) {
        this.categoryStrings = categoryStrings;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public String getColorHexPrimary() {
        return colorHexPrimary;
    }

    public void setColorHexPrimary(String colorHexPrimary) {
        this.colorHexPrimary = colorHexPrimary;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public RealmList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(RealmList<Question> questions) {
        this.questions = questions;
    }

    public Category getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(Category parentCategory) {
        this.parentCategory = parentCategory;
    }

    public RealmList<Category> getChildCategories() {
        return childCategories;
    }

    public void setChildCategories(RealmList<Category> childCategories) {
        this.childCategories = childCategories;
    }

    /**
     * Returns the chapter difference. Chapter 2 against chapter 5 gives -3, so this category sorts
     * first. Equal chapters give 0, even for different categories.
     */
    @Override
    public int compareTo(Category category) {
        return this.getChapter()-category.getChapter();
    }
}
