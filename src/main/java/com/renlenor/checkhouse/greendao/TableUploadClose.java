/*
 * Holds one pending close record as five String fields (id, room, batch, user, create time) with
 * plain getters and setters and no checks, so any field may be null.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Pending room close to upload; key id is "pkRoom-flag".
 */
public class TableUploadClose {

    private String id;
    private String roomId;
    private String batchId;
    private String userId;
    private String createTime;

    /**
     * Parameter order is the order TableUploadCloseDao.readEntity passes cursor columns 0 to 4;
     * all are String, so a swap would compile and misplace values silently.
     */
    public TableUploadClose(String id, String roomId, String batchId, String userId, String createTime) {
        this.id = id;
        this.roomId = roomId;
        this.batchId = batchId;
        this.userId = userId;
        this.createTime = createTime;
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public TableUploadClose() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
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

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
