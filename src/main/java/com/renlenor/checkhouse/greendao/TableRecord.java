/*
 * Plain holder for one recording entry as seven String fields. It is built either by the
 * all-arguments constructor or by the no-argument constructor and setters. It has no logic, so any
 * field may be null.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Voice recording of a problem or route. Key id is unique per recording; recordId is the server
 * attachment id once uploaded.
 */
public class TableRecord {

    private String id;
    /**
     * questionId and routeId are independent fields; nothing here requires exactly one of them to
     * be set.
     */
    private String questionId;
    private String recordId;
    /**
     * Stored as a plain String; no file is checked or opened here.
     */
    private String recordPath;
    private String batchId;
    private String userId;
    private String routeId;

    /**
     * Seven String parameters in field order; swapped arguments compile but land in the wrong
     * fields.
     */
    public TableRecord(String id, String questionId, String recordId, String recordPath, String batchId,
            String userId, String routeId) {
        this.id = id;
        this.questionId = questionId;
        this.recordId = recordId;
        this.recordPath = recordPath;
        this.batchId = batchId;
        this.userId = userId;
        this.routeId = routeId;
    }

    /**
     * Leaves every field null until set.
     */
    public TableRecord() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordPath() {
        return this.recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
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

    public String getRouteId() {
        return this.routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }
}
