/*
 * Holds six counters as independent int fields, each read and written through its own getter and
 * setter with no checks and no derived values.
 */
package com.renlenor.checkhouse.http.api;

public class InspectRoomNumBean {

    private int noFinishNum;//未解决的问题数
    /**
     * Nothing here computes this value from the totals, because each setter writes only its own
     * field. A caller that sets a total of 10 and a yes count of 4 must also set this field to 6
     * itself.
     */
    private int noInspectNum;//未验收数（totalInspectNum-yesInspectNum）
    private int totalInspectNum;
    private int totalQuestionNum;//问题总数
    private int yesFinishNum;//已解决的问题
    private int yesInspectNum;

    public int getNoFinishNum() {
        return noFinishNum;
    }

    public void setNoFinishNum(int noFinishNum) {
        this.noFinishNum = noFinishNum;
    }

    public int getNoInspectNum() {
        return noInspectNum;
    }

    public void setNoInspectNum(int noInspectNum) {
        this.noInspectNum = noInspectNum;
    }

    public int getTotalInspectNum() {
        return totalInspectNum;
    }

    public void setTotalInspectNum(int totalInspectNum) {
        this.totalInspectNum = totalInspectNum;
    }

    public int getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public void setTotalQuestionNum(int totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    public int getYesFinishNum() {
        return yesFinishNum;
    }

    public void setYesFinishNum(int yesFinishNum) {
        this.yesFinishNum = yesFinishNum;
    }

    public int getYesInspectNum() {
        return yesInspectNum;
    }

    public void setYesInspectNum(int yesInspectNum) {
        this.yesInspectNum = yesInspectNum;
    }
}
