/*
 * Carries a batch id as text together with its spot-check state as an int flag. The setter does no
 * range check, so any int is accepted.
 */
package com.renlenor.checkhouse.http.api;

public class BatchUpdateBean {
    /**
     * batchId
     * 批次ID
     */
    private String batchId;
    /**
     * isCheck
     * 抽查状态，0：未抽查，1：已抽查
     */
    private int isCheck;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
