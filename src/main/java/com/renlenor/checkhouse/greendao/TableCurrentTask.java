/*
 * Holds one row of TABLE_CURRENT_TASK as eleven String fields with plain getters and setters.
 * TableCurrentTaskDao builds instances with the eleven-argument constructor in column order, and
 * it can also refill an existing instance through the setters. The no-argument constructor
 * provides an empty object for that.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Current task (problem) of a room as shown in the offline task list; key id is the problem id.
 */
public class TableCurrentTask {

    /**
     * Primary key. It must be non-null before insert, and the DAO uses it as the entity key.
     */
    private String id;
    /**
     * Stored as text; this class does no date parsing or formatting.
     */
    private String createTime;
    private String categoryName;
    private String roomName;
    private String createName;
    /**
     * status is a free String; nothing here limits it to a set of values.
     */
    private String status;
    private String partName;
    private String pkRoomPartId;
    private String batchId;
    private String roomId;
    private String userId;

    /**
     * All eleven parameters are Strings, so a swapped pair still compiles and silently lands in
     * the wrong column. Keep the order id, createTime, categoryName, roomName, createName, status,
     * partName, pkRoomPartId, batchId, roomId, userId.
     */
    public TableCurrentTask(String id, String createTime, String categoryName, String roomName,
            String createName, String status, String partName, String pkRoomPartId, String batchId,
            String roomId, String userId) {
        this.id = id;
        this.createTime = createTime;
        this.categoryName = categoryName;
        this.roomName = roomName;
        this.createName = createName;
        this.status = status;
        this.partName = partName;
        this.pkRoomPartId = pkRoomPartId;
        this.batchId = batchId;
        this.roomId = roomId;
        this.userId = userId;
    }

    public TableCurrentTask() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCreateName() {
        return this.createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPartName() {
        return this.partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPkRoomPartId() {
        return this.pkRoomPartId;
    }

    public void setPkRoomPartId(String pkRoomPartId) {
        this.pkRoomPartId = pkRoomPartId;
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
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

    /**
     * Setting null here, as with any setter, makes the DAO store NULL in USER_ID on the next
     * insert or update.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
