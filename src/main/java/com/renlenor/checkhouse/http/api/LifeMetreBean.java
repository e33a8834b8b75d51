/*
 * Carries fifteen fields: a batch number, three int statuses and eleven strings of keys, codes and
 * other text. Each field has a plain getter and setter that store and return the value unchanged.
 */
package com.renlenor.checkhouse.http.api;

public class LifeMetreBean {
    /**
     * batchId is an int while taskId is a String, so they are compared differently: == for the
     * number, equals for the text.
     */
    private int batchId;
    /**
     * The three status fields are plain ints that default to 0, so a status that was never set
     * reads the same as one explicitly set to 0.
     */
    private int deliverStatus;
    private String floorCode;
    private int inspectStatus;
    private String phoneNum;
    private String pkApartment;
    /**
     * The pk-prefixed keys are unrelated strings. The class does not check that the building,
     * door, group, project and stage keys belong together, and any of them is null until set.
     */
    private String pkBuilding;
    private String pkDoor;
    private String pkGroup;
    private String pkProject;
    private String pkStage;
    private String roomNum;
    private String roomOwner;
    private String taskId;
    private int taskStatus;

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public int getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(int deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public String getFloorCode() {
        return floorCode;
    }

    public void setFloorCode(String floorCode) {
        this.floorCode = floorCode;
    }

    public int getInspectStatus() {
        return inspectStatus;
    }

    public void setInspectStatus(int inspectStatus) {
        this.inspectStatus = inspectStatus;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPkApartment() {
        return pkApartment;
    }

    public void setPkApartment(String pkApartment) {
        this.pkApartment = pkApartment;
    }

    public String getPkBuilding() {
        return pkBuilding;
    }

    public void setPkBuilding(String pkBuilding) {
        this.pkBuilding = pkBuilding;
    }

    public String getPkDoor() {
        return pkDoor;
    }

    public void setPkDoor(String pkDoor) {
        this.pkDoor = pkDoor;
    }

    public String getPkGroup() {
        return pkGroup;
    }

    public void setPkGroup(String pkGroup) {
        this.pkGroup = pkGroup;
    }

    public String getPkProject() {
        return pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getPkStage() {
        return pkStage;
    }

    public void setPkStage(String pkStage) {
        this.pkStage = pkStage;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getRoomOwner() {
        return roomOwner;
    }

    public void setRoomOwner(String roomOwner) {
        this.roomOwner = roomOwner;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
