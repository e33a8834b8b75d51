package com.renlenor.checkhouse.greendao;

/**
 * Row of TABLE_MANAGER. DbBaseUtil inserts it, deletes it by String key and clears it by batchId and
 * userId; no other column is named anywhere.
 */
public class TableManager {

    private String id;
    private String batchId;
    private String userId;

    public TableManager(String id, String batchId, String userId) {
        this.id = id;
        this.batchId = batchId;
        this.userId = userId;
    }

    public TableManager() {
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
