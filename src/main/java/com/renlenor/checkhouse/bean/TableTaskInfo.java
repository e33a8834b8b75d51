/*
 * Holds one task row as plain fields: String ids and location keys, a batch id, a user id, two
 * Long focus times and an Integer batchQuick. The row is filled either all at once by the
 * sixteen-argument constructor or one field at a time through setters after the no-argument
 * constructor. Its fields mirror OfflineTaskInfoBean.DataBean by name but use wrapper types, so
 * the three non-String fields can also be null.
 */
package com.renlenor.checkhouse.bean;

public class TableTaskInfo {

    /**
     * id is a String and is not generated here; it stays null unless it is passed to the full
     * constructor or set with setId.
     */
    private String id;


    private String imageId;
    private String pkProject;
    private String pkApartment;//单元
    private String pkGroup;//地址（苑）
    private String pkStage;//区域（楼）
    private String pkFloor;//楼层
    private String roomName;//房间名
    private String pkBuilding;//楼栋
    private String pkRoom;
    private String mobiePhone;
    /**
     * batchId is a String here, while OfflineSupplierToProjectBean.DataBean keeps batchId as an
     * int.
     */
    private String batchId;
    private String userId;
    /**
     * Long rather than long, so null means not set; reading it into a long, as in long t =
     * info.getFocusStartTime(), throws NullPointerException when the field is null.
     */
    private Long focusStartTime;//--开始时间
    private Long focusEndTime;//--结束时间

    /**
     * Integer, so it can be null; passing an int such as 3 autoboxes it through
     * Integer.valueOf(3).
     */
    private Integer batchQuick;

    /**
     * Arguments are assigned in order with no checks. Thirteen of the sixteen are Strings, so
     * swapping two of them, for example pkGroup and pkStage, still compiles and stores the values
     * in the wrong fields.
     */
    public TableTaskInfo(String id, String imageId, String pkProject, String pkApartment, String pkGroup, String pkStage, String pkFloor, String roomName, String pkBuilding, String pkRoom, String mobiePhone, String batchId, String userId, Long focusStartTime, Long focusEndTime, Integer batchQuick) {
        this.id = id;
        this.imageId = imageId;
        this.pkProject = pkProject;
        this.pkApartment = pkApartment;
        this.pkGroup = pkGroup;
        this.pkStage = pkStage;
        this.pkFloor = pkFloor;
        this.roomName = roomName;
        this.pkBuilding = pkBuilding;
        this.pkRoom = pkRoom;
        this.mobiePhone = mobiePhone;
        this.batchId = batchId;
        this.userId = userId;
        this.focusStartTime = focusStartTime;
        this.focusEndTime = focusEndTime;
        this.batchQuick = batchQuick;
    }

    /**
     * Leaves every field null, including the Long and Integer ones, so setters must run before any
     * of those are unboxed.
     */
    public TableTaskInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getFocusStartTime() {
        return focusStartTime;
    }

    public void setFocusStartTime(Long focusStartTime) {
        this.focusStartTime = focusStartTime;
    }

    public Long getFocusEndTime() {
        return focusEndTime;
    }

    public void setFocusEndTime(Long focusEndTime) {
        this.focusEndTime = focusEndTime;
    }

    public Integer getBatchQuick() {
        return batchQuick;
    }

    public void setBatchQuick(Integer batchQuick) {
        this.batchQuick = batchQuick;
    }
}
