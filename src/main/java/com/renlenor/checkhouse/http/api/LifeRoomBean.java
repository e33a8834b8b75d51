/*
 * Holds eight fields (a batch number, creation time text, three int statuses, an inspector name, a
 * door key and a room name) with getters and setters that only read and write them.
 */
package com.renlenor.checkhouse.http.api;

public class LifeRoomBean {
    private int batchId;
    /**
     * createTime is kept as raw text and nothing here parses or orders it, so any date comparison
     * must be done by the caller after parsing.
     */
    private String createTime;
    /**
     * The status fields default to 0 when not set. This class shares no type with LifeMetreBean,
     * so values must be copied between them field by field.
     */
    private int deliverStatus;
    private int inspectStatus;
    private String inspectorName;
    private String pkDoor;
    private String roomName;
    private int taskStatus;

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(int deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public int getInspectStatus() {
        return inspectStatus;
    }

    public void setInspectStatus(int inspectStatus) {
        this.inspectStatus = inspectStatus;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public String getPkDoor() {
        return pkDoor;
    }

    public void setPkDoor(String pkDoor) {
        this.pkDoor = pkDoor;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
