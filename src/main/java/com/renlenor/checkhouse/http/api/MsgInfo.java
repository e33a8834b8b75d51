/*
 * Stores seven values, five ints and two strings, behind getters and setters that hold no logic or
 * checks.
 */
package com.renlenor.checkhouse.http.api;

public class MsgInfo {

    private String field_3;
    /**
     * The int values default to 0 and nothing ties them to each other, so the class keeps no total
     * across them.
     */
    private int needToBeDealt;
    private int type;
    /**
     * status is a String, unlike the int type field, so it may be null and must be compared with
     * equals.
     */
    private String status;
    private int alreadyDone;
    private int news;
    private int earlyWarning;

    public String getField_3() {
        return field_3;
    }

    public void setField_3(String field_3) {
        this.field_3 = field_3;
    }

    public int getNeedToBeDealt() {
        return needToBeDealt;
    }

    public void setNeedToBeDealt(int needToBeDealt) {
        this.needToBeDealt = needToBeDealt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAlreadyDone() {
        return alreadyDone;
    }

    public void setAlreadyDone(int alreadyDone) {
        this.alreadyDone = alreadyDone;
    }

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public int getEarlyWarning() {
        return earlyWarning;
    }

    public void setEarlyWarning(int earlyWarning) {
        this.earlyWarning = earlyWarning;
    }
}
