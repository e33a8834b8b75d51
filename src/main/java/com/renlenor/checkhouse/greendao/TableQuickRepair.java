/*
 * Plain data holder with five String fields and no logic. TableQuickRepairDao builds it with the
 * all-arguments constructor when reading rows and reads it back through the getters when writing.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Pending quick repair to upload: the question ids of a room. Key id.
 */
public class TableQuickRepair {

    private String id;
    private String batchId;
    /**
     * All question ids sit in this one String; nothing here splits or checks them.
     */
    private String questionIds;
    private String roomId;
    private String userId;

    /**
     * Parameter order matches the column order TableQuickRepairDao.readEntity passes, so the two
     * must change together.
     */
    public TableQuickRepair(String id, String batchId, String questionIds, String roomId, String userId) {
        this.id = id;
        this.batchId = batchId;
        this.questionIds = questionIds;
        this.roomId = roomId;
        this.userId = userId;
    }

    public TableQuickRepair() {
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

    public String getQuestionIds() {
        return this.questionIds;
    }

    public void setQuestionIds(String questionIds) {
        this.questionIds = questionIds;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
