package io.realm;

import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.domain.dto.QuestionString;

/**
 * Realm accessor pairs for a question. It holds the category both as a linked Category object and
 * as a separate Long idCategory. It also holds boxed Integer type, difficulty and textbook number,
 * which can be null, an image string, primitive star and premium flags, and a RealmList of
 * QuestionString entries.
 */
public interface QuestionRealmProxyInterface {
    public Long realmGet$idQuestion();
    public void realmSet$idQuestion(Long value);
    public Category realmGet$category();
    public void realmSet$category(Category value);
    public Long realmGet$idCategory();
    public void realmSet$idCategory(Long value);
    public Integer realmGet$type();
    public void realmSet$type(Integer value);
    public Integer realmGet$difficulty();
    public void realmSet$difficulty(Integer value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public boolean realmGet$star();
    public void realmSet$star(boolean value);
    public RealmList<QuestionString> realmGet$questionStrings();
    public void realmSet$questionStrings(RealmList<QuestionString> value);
    public Integer realmGet$textBookNumber();
    public void realmSet$textBookNumber(Integer value);
    public boolean realmGet$premium();
    public void realmSet$premium(boolean value);
}
