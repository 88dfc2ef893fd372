package io.realm;

/**
 * Realm accessor pairs for one language variant of a question: its id, language code, question
 * text, answer, four multiple-choice strings multiple1 to multiple4, and rtgTitle. All values are
 * object types, so each can be null.
 */
public interface QuestionStringRealmProxyInterface {
    public Long realmGet$idQuestionString();
    public void realmSet$idQuestionString(Long value);
    public String realmGet$langCode();
    public void realmSet$langCode(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$answer();
    public void realmSet$answer(String value);
    public String realmGet$multiple1();
    public void realmSet$multiple1(String value);
    public String realmGet$multiple2();
    public void realmSet$multiple2(String value);
    public String realmGet$multiple3();
    public void realmSet$multiple3(String value);
    public String realmGet$multiple4();
    public void realmSet$multiple4(String value);
    public String realmGet$rtgTitle();
    public void realmSet$rtgTitle(String value);
}
