/*
 * Carries one batch's update check: a data object with the batch key as text and an int isCheck
 * flag.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：批次数据是否有更新(checkUpdate)。isCheck 1 means the batch has changes.
 */
public class CheckUpdateBean {

    /**
     * There is no code field, so the outcome is read from data alone.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String batchId;
        private int isCheck;

        public String getBatchId() {
            return batchId;
        }

        public int getIsCheck() {
            return isCheck;
        }
    }
}
