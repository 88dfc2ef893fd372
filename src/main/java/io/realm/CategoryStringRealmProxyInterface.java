package io.realm;

/**
 * Realm accessor pairs for a category string: its own id, the owning category's id, a language
 * code and the text.
 */
public interface CategoryStringRealmProxyInterface {
    public Long realmGet$idCategoryString();
    public void realmSet$idCategoryString(Long value);
    public Long realmGet$idCategory();
    public void realmSet$idCategory(Long value);
    public String realmGet$langCode();
    public void realmSet$langCode(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
