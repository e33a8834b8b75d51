/*
 * Holds one response for the fourth level of the problem classification: an integer code, a
 * message and a list of entries, each with a description, a question id and a focus time. Only the
 * entries have setters, so code, message and data can be set only from inside the class or by
 * reflection.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：问题四级分类(问题描述)
 */
public class QuestionFourLevelBean {

    private int code;
    private String message;
    /**
     * data stays null until something fills it, so callers looping over getData() must allow for
     * null.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int focusTime;
        private String questionDes;
        private int questionId;

        public int getFocusTime() {
            return focusTime;
        }

        public void setFocusTime(int focusTime) {
            this.focusTime = focusTime;
        }

        public String getQuestionDes() {
            return questionDes;
        }

        public void setQuestionDes(String questionDes) {
            this.questionDes = questionDes;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }
    }
}
