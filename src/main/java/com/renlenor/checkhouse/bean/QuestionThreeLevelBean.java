/*
 * Holds the response for the third classification level: a code, a message and a list of entries,
 * each a numeric question id with a type name.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：问题三级分类
 */
public class QuestionThreeLevelBean {

    private int code;
    private String message;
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

        /**
         * questionId is a primitive int, so an entry whose id is never set reports 0.
         */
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
}
