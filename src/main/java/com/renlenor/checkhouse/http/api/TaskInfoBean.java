/*
 * Collects thirteen values (ten strings of ids, keys and text, two long times and one int) through
 * getters and setters that only store and return them.
 */
package com.renlenor.checkhouse.http.api;

public class TaskInfoBean {

    private String imageId;
    private String pkProject;
    private String pkApartment;
    private String pkGroup;
    private String pkStage;
    private String pkFloor;
    private String roomName;
    private String pkBuilding;
    /**
     * pkRoom holds text, as RoomImageInfoBean's pk_room does; the names differ, but copying
     * between them is a direct String assignment.
     */
    private String pkRoom;
    private String mobiePhone;
    /**
     * The two time fields are long, so they hold values above 2,147,483,647 that the int versions
     * in RoomImageInfoBean cannot. Setting a start after the end is not rejected, so range checks
     * fall to callers.
     */
    private long focusStartTime;
    private long focusEndTime;
    /**
     * batchQuick is an int that defaults to 0, matching the int field of the same name in
     * RoomImageInfoBean, so it copies across without conversion.
     */
    private int batchQuick;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getPkProject() {
        return pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getPkApartment() {
        return pkApartment;
    }

    public void setPkApartment(String pkApartment) {
        this.pkApartment = pkApartment;
    }

    public String getPkGroup() {
        return pkGroup;
    }

    public void setPkGroup(String pkGroup) {
        this.pkGroup = pkGroup;
    }

    public String getPkStage() {
        return pkStage;
    }

    public void setPkStage(String pkStage) {
        this.pkStage = pkStage;
    }

    public String getPkFloor() {
        return pkFloor;
    }

    public void setPkFloor(String pkFloor) {
        this.pkFloor = pkFloor;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getPkBuilding() {
        return pkBuilding;
    }

    public void setPkBuilding(String pkBuilding) {
        this.pkBuilding = pkBuilding;
    }

    public String getPkRoom() {
        return pkRoom;
    }

    public void setPkRoom(String pkRoom) {
        this.pkRoom = pkRoom;
    }

    public String getMobiePhone() {
        return mobiePhone;
    }

    public void setMobiePhone(String mobiePhone) {
        this.mobiePhone = mobiePhone;
    }

    public long getFocusStartTime() {
        return focusStartTime;
    }

    public void setFocusStartTime(long focusStartTime) {
        this.focusStartTime = focusStartTime;
    }

    public long getFocusEndTime() {
        return focusEndTime;
    }

    public void setFocusEndTime(long focusEndTime) {
        this.focusEndTime = focusEndTime;
    }

    public int getBatchQuick() {
        return batchQuick;
    }

    public void setBatchQuick(int batchQuick) {
        this.batchQuick = batchQuick;
    }
}
