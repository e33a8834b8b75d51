/*
 * Holds one question entry: an int id, its description and two int time values, normal and focus,
 * named after the keys in the JSON sample above the fields. The accessors do no checking.
 */
package com.renlenor.checkhouse.http.api;

public class FourLevelBean {
    // "normalTime": 10,
    //        "focusTime": 10,
    //        "questionId": 0,
    //        "questionDes": "问0"
    private int normalTime;
    /**
     * No unit is attached to the two times here. Both accept any int, including 0 or a negative
     * value.
     */
    private int focusTime;
    private int questionId;
    private String questionDes;

    public int getNormalTime() {
        return normalTime;
    }

    public void setNormalTime(int normalTime) {
        this.normalTime = normalTime;
    }

    public int getFocusTime() {
        return focusTime;
    }

    public void setFocusTime(int focusTime) {
        this.focusTime = focusTime;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestionDes() {
        return questionDes;
    }

    public void setQuestionDes(String questionDes) {
        this.questionDes = questionDes;
    }
}
