/*
 * Pairs one Question with the answer the user typed and a numeric state, and is stored by Realm as
 * an element of a test's question list.
 */
package cz.norsavo.memorix.domain.dto;

import io.realm.RealmObject;

/**
 * Wrapper over question with inputedAnswer from user and questionState
 */
public class RealmTestQuestion extends RealmObject {

    private String answer;  //inputed answer from user
    /**
     * Kept as a plain long; this class defines no fixed set of values, so whatever state callers
     * pass is stored unchanged.
     */
    private long questionState;
    private Question question;

    public RealmTestQuestion() {}

    public RealmTestQuestion(long questionState, Question question, String answer) {
        this.questionState = questionState;
        this.question = question;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getQuestionState() {
        return questionState;
    }

    public void setQuestionState(long questionState) {
        this.questionState = questionState;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }
}
