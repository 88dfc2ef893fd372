/*
 * One localized text set of a question, stored in Realm and keyed by idQuestionString. It holds
 * the question text, its answer, four multiple-choice options, a language code and an rtgTitle
 * string. idQuestion travels on the object but is marked @Ignore, so Realm does not store it.
 * toString returns the question text.
 */
package cz.norsavo.memorix.domain.dto;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class QuestionString extends RealmObject implements Serializable {

    @Override
    public String toString() {
        return getText();
    }

    @PrimaryKey
    private Long idQuestionString;
    private String text;
    private String answer;
    /**
     * The four options are independent strings, and nothing here marks which one, if any, matches
     * answer.
     */
    private String multiple1;
    private String multiple2;
    private String multiple3;
    private String multiple4;
    private String langCode;
    @Ignore
    private Long idQuestion;
    private String rtgTitle;

    public QuestionString(){}

    /**
     * The first parameter becomes idQuestionString, not idQuestion, which is passed as the ninth
     * parameter.
     */
    public QuestionString(Long id, String text, String answer, String multiple1, String multiple2, String multiple3, String multiple4, String langCode, Long idQuestion, String rtgTitle) {
        this.idQuestionString = id;
        this.text = text;
        this.answer = answer;
        this.multiple1 = multiple1;
        this.multiple2 = multiple2;
        this.multiple3 = multiple3;
        this.multiple4 = multiple4;
        this.langCode = langCode;
        this.idQuestion = idQuestion;
        this.rtgTitle = rtgTitle;
    }

    public Long getIdQuestion() {
        return idQuestion;
    }

    public void setIdQuestion(Long idQuestion) {
        this.idQuestion = idQuestion;
    }

    public Long getIdQuestionString() {
        return idQuestionString;
    }

    public void setIdQuestionString(Long idQuestionString) {
        this.idQuestionString = idQuestionString;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getMultiple1() {
        return multiple1;
    }

    public void setMultiple1(String multiple1) {
        this.multiple1 = multiple1;
    }

    public String getMultiple2() {
        return multiple2;
    }

    public void setMultiple2(String multiple2) {
        this.multiple2 = multiple2;
    }

    public String getMultiple3() {
        return multiple3;
    }

    public void setMultiple3(String multiple3) {
        this.multiple3 = multiple3;
    }

    public String getMultiple4() {
        return multiple4;
    }

    public void setMultiple4(String multiple4) {
        this.multiple4 = multiple4;
    }

    public String getRtgTitle() {
        return rtgTitle;
    }

    public void setRtgTitle(String rtgTitle) {
        this.rtgTitle = rtgTitle;
    }
}
