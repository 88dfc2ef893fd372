/*
 * Realm-stored quiz question. It has a primary key, boxed difficulty, type and textbook-number
 * values, an image string, its category both as a Realm link and as a raw idCategory, localized
 * texts as QuestionString rows, and two flags. toString prints only the id. The boxed Integer
 * fields may be null, so unboxing them to int without a check can throw.
 */
package cz.norsavo.memorix.domain.dto;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Question extends RealmObject implements Serializable {

    @PrimaryKey
    private Long idQuestion;
    private Integer difficulty;
    private Integer type;
    private String image;
    private Integer textBookNumber;
    /**
     * category and idCategory are stored separately, and nothing in this class keeps them in
     * agreement, so changing one leaves the other unchanged.
     */
    private Category category;
    private RealmList<QuestionString> questionStrings;
    private Long idCategory;
    /**
     * star and premium are primitives, so they default to false and can never be null, unlike the
     * boxed fields above.
     */
    private boolean star;
    private boolean premium;

    /**
     * Prints the id as text, for example "42", or "null" when the id is unset, because
     * String.valueOf accepts a null object.
     */
    @Override
    public String toString() {
        return String.valueOf(getIdQuestion());
    }

    /**
     * Realm needs this no-argument constructor, and it leaves every reference field null and both
     * flags false.
     */
    public Question(){}

    /**
     * The first parameter becomes idQuestion. An object built here is unmanaged until it is copied
     * into Realm.
     */
    public Question(Long id, Integer difficulty, Integer type, String image, Integer textBookNumber, Category category, RealmList<QuestionString> questionStrings, Long idCategory, boolean star, boolean premium) {
        this.idQuestion = id;
        this.difficulty = difficulty;
        this.type = type;
        this.image = image;
        this.textBookNumber = textBookNumber;
        this.category = category;
        this.questionStrings = questionStrings;
        this.idCategory = idCategory;
        this.star = star;
        this.premium = premium;
    }

    public Long getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(Long idCategory) {
        this.idCategory = idCategory;
    }

    public Long getIdQuestion() {
        return idQuestion;
    }

    public void setIdQuestion(Long idQuestion) {
        this.idQuestion = idQuestion;
    }

    public Integer getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Integer difficulty) {
        this.difficulty = difficulty;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getTextBookNumber() {
        return textBookNumber;
    }

    public void setTextBookNumber(Integer textBookNumber) {
        this.textBookNumber = textBookNumber;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public RealmList<QuestionString> getQuestionStrings() {
        return questionStrings;
    }

    public void setQuestionStrings(RealmList<QuestionString> questionStrings) {
        this.questionStrings = questionStrings;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
