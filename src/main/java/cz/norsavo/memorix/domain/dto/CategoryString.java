/*
 * One localized name of a category, stored in Realm. It holds its own key, the id of the category
 * it names, the text and a language code. toString returns the text, which is null when no text
 * has been set.
 */
package cz.norsavo.memorix.domain.dto;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class CategoryString extends RealmObject implements Serializable {

    @Override
    public String toString() {
        return getText();
    }

    @PrimaryKey
    private Long idCategoryString;
    /**
     * Refers to its category by id value only, not by a Realm link, so it names a category only
     * when this value equals that Category's idCategory.
     */
    private Long idCategory;
    private String text;
    private String langCode;


    public CategoryString(){ }

    public Long getIdCategoryString() {
        return idCategoryString;
    }

    public void setIdCategoryString(Long idCategoryString) {
        this.idCategoryString = idCategoryString;
    }

    public Long getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(Long idCategory) {
        this.idCategory = idCategory;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) { this.langCode = langCode; }
}
