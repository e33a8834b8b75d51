/*
 * Holds a response envelope of message, code and a data object whose six integer counters give
 * room and question totals for a batch inspection. A parser fills the object through its setters
 * or fields, and callers reach the counters through getData(). Nothing here ties the counts
 * together, so a total need not equal the sum of its parts.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：获取每种类型的房间数量
 */
public class BatchInspectRoomNumBean {

    private String message;
    /**
     * Null until set, so callers reading counts check it first.
     */
    private DataBean data;
    private int code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each counter defaults to 0 when the payload omits it, so a zero can't be told apart from a
     * missing value.
     */
    public static class DataBean {
        private int totalInspectNum;
        private int noInspectNum;
        private int yesInspectNum;
        private int noFinishNum;
        private int yesFinishNum;
        private int totalQuestionNum;

        public int getYesInspectNum() {
            return yesInspectNum;
        }

        public void setYesInspectNum(int yesInspectNum) {
            this.yesInspectNum = yesInspectNum;
        }

        public int getNoInspectNum() {
            return noInspectNum;
        }

        public void setNoInspectNum(int noInspectNum) {
            this.noInspectNum = noInspectNum;
        }

        public int getTotalQuestionNum() {
            return totalQuestionNum;
        }

        public void setTotalQuestionNum(int totalQuestionNum) {
            this.totalQuestionNum = totalQuestionNum;
        }

        public int getTotalInspectNum() {
            return totalInspectNum;
        }

        public void setTotalInspectNum(int totalInspectNum) {
            this.totalInspectNum = totalInspectNum;
        }

        public int getYesFinishNum() {
            return yesFinishNum;
        }

        public void setYesFinishNum(int yesFinishNum) {
            this.yesFinishNum = yesFinishNum;
        }

        public int getNoFinishNum() {
            return noFinishNum;
        }

        public void setNoFinishNum(int noFinishNum) {
            this.noFinishNum = noFinishNum;
        }
    }
}
