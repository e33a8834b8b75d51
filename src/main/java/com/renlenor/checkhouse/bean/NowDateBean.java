/*
 * Holds a server time reply: a numeric code and a data part whose nowDate stays text and is never
 * parsed here.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：服务器时间(getNowDate)
 */
public class NowDateBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nowDate;

        public String getNowDate() {
            return nowDate;
        }
    }
}
