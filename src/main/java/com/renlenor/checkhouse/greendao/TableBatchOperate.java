/*
 * Mutable record of one TABLE_BATCH_OPERATE row, with one field per column and accessors that hold
 * no logic. TableBatchOperateDao builds it through the 7-argument constructor and reads it back
 * through the getters. Every field is a String, so none has a non-null default.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Pending batch-level operation to upload; key id is "userId-batchId".
 */
public class TableBatchOperate {

    /**
     * Primary key. Nothing here builds it, so the caller must set it before insert; a null breaks
     * the NOT NULL key column.
     */
    private String id;
    private String batchId;
    private String batchStatus;
    private String createTime;
    private String userId;
    private String batchName;
    private String taskStatus;

    /**
     * Parameter order matches columns 0 to 6 as the DAO reads them by position; all are String, so
     * swapped arguments still compile.
     */
    public TableBatchOperate(String id, String batchId, String batchStatus, String createTime, String userId,
            String batchName, String taskStatus) {
        this.id = id;
        this.batchId = batchId;
        this.batchStatus = batchStatus;
        this.createTime = createTime;
        this.userId = userId;
        this.batchName = batchName;
        this.taskStatus = taskStatus;
    }

    public TableBatchOperate() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchStatus() {
        return this.batchStatus;
    }

    public void setBatchStatus(String batchStatus) {
        this.batchStatus = batchStatus;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBatchName() {
        return this.batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getTaskStatus() {
        return this.taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
