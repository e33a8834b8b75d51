package com.renlenor.checkhouse.greendao;

/**
 * Row of TABLE_QUESTION_TYPE. DbBaseUtil inserts it, deletes it by String key and clears it by
 * batchId and userId; no other column is named anywhere.
 */
public class TableQuestionType {

    private String id;
    private String batchId;
    private String userId;

    public TableQuestionType(String id, String batchId, String userId) {
        this.id = id;
        this.batchId = batchId;
        this.userId = userId;
    }

    public TableQuestionType() {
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
