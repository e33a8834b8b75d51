/*
 * Carries the result of closing a task: an int code and, under data, a message text.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：关闭任务(closeTask)
 */
public class CloseTaskBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
