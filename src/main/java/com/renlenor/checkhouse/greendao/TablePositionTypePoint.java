package com.renlenor.checkhouse.greendao;

/**
 * Row of TABLE_POSITION_TYPE_POINT. DbBaseUtil inserts it and clears it by batchId and userId;
 * the String key lets deleteInTx work.
 */
public class TablePositionTypePoint {

    private String id;
    private String batchId;
    private String userId;

    public TablePositionTypePoint(String id, String batchId, String userId) {
        this.id = id;
        this.batchId = batchId;
        this.userId = userId;
    }

    public TablePositionTypePoint() {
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
