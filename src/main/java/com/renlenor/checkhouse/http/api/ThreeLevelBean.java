/*
 * Pairs an int questionId, which is 0 until set, with a typeName string, which is null until set,
 * through plain getters and setters.
 */
package com.renlenor.checkhouse.http.api;

public class ThreeLevelBean {

    private int questionId;
    private String typeName;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
