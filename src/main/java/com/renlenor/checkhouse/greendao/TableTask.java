package com.renlenor.checkhouse.greendao;

/**
 * Row of TABLE_TASK. DbBaseUtil deletes it by String key and clears it by batchId and userId.
 */
public class TableTask {

    private String id;
    private String batchId;
    private String userId;

    public TableTask(String id, String batchId, String userId) {
        this.id = id;
        this.batchId = batchId;
        this.userId = userId;
    }

    public TableTask() {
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

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
