/*
 * Holds the reply to a problem action: a numeric code, a message, and a data part with its own
 * reply text and a question id, all read-only.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：新增问题/跟进/完成/整改/通过等操作的返回
 */
public class GetFollowupBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String msg;
        private String questionId;

        public String getMsg() {
            return msg;
        }

        public String getQuestionId() {
            return questionId;
        }
    }
}
