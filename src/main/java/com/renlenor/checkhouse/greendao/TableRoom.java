/*
 * Holds one room's data as twenty-six mutable fields, twenty-five Strings plus the int floorCode,
 * with no checks or derived values. An object is built either at once through the full
 * constructor, whose positional parameter order callers must follow exactly, or empty through the
 * no-argument constructor and then filled by the setters. Each getter returns the field as stored,
 * so any String may come back null. Ids linking the room to a batch, task, project, building or
 * user are plain Strings; no object references are held.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 房间 of a downloaded batch. Columns and order follow TableRoomDao; Id is the key and floorCode the only
 * int column.
 */
public class TableRoom {

    /**
     * The constructor parameter has the same name as this field, so its assignment uses this.Id to
     * reach the field; the accessors are still getId and setId.
     */
    private String Id;
    /**
     * roomId is kept separately from Id, and nothing here copies one into the other or checks that
     * they agree.
     */
    private String roomId;
    private String batchId;
    private String pkProject;
    private String pkGroup;
    private String pkStage;
    private String buildingId;
    private String apartment;
    /**
     * The only primitive field, so it can never be null: after the no-argument constructor it
     * reads 0, which cannot be told apart from a real floor code of 0.
     */
    private int floorCode;
    private String roomNum;
    private String inspectStatus;
    private String deliverStatus;
    private String inspectorName;
    private String roomName;
    /**
     * Kept as text; nothing here parses it, so comparing two createTime values as Strings gives
     * only lexical order.
     */
    private String createTime;
    private String batchName;
    private String title;
    private String ownerInfo;
    private String linkMobile;
    /**
     * numberCount, notSolveNumber, rectificationNum and verificationNum are Strings, so arithmetic
     * on them needs parsing first, and a null or non-numeric value must be handled before that
     * parse.
     */
    private String numberCount;
    private String notSolveNumber;
    private String rectificationNum;
    private String verificationNum;
    private String photoId;
    private String taskId;
    private String userId;

    /**
     * The twenty-six parameters are assigned one to one; since all but floorCode are Strings,
     * swapping two neighbouring String arguments (for example inspectorName and roomName) still
     * compiles and stores each value in the wrong field.
     */
    public TableRoom(String Id, String roomId, String batchId, String pkProject, String pkGroup,
            String pkStage, String buildingId, String apartment, int floorCode, String roomNum,
            String inspectStatus, String deliverStatus, String inspectorName, String roomName,
            String createTime, String batchName, String title, String ownerInfo, String linkMobile,
            String numberCount, String notSolveNumber, String rectificationNum, String verificationNum,
            String photoId, String taskId, String userId) {
        this.Id = Id;
        this.roomId = roomId;
        this.batchId = batchId;
        this.pkProject = pkProject;
        this.pkGroup = pkGroup;
        this.pkStage = pkStage;
        this.buildingId = buildingId;
        this.apartment = apartment;
        this.floorCode = floorCode;
        this.roomNum = roomNum;
        this.inspectStatus = inspectStatus;
        this.deliverStatus = deliverStatus;
        this.inspectorName = inspectorName;
        this.roomName = roomName;
        this.createTime = createTime;
        this.batchName = batchName;
        this.title = title;
        this.ownerInfo = ownerInfo;
        this.linkMobile = linkMobile;
        this.numberCount = numberCount;
        this.notSolveNumber = notSolveNumber;
        this.rectificationNum = rectificationNum;
        this.verificationNum = verificationNum;
        this.photoId = photoId;
        this.taskId = taskId;
        this.userId = userId;
    }

    /**
     * Leaves every String field null and floorCode at 0 until the setters are called.
     */
    public TableRoom() {
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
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

    public String getPkProject() {
        return this.pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getPkGroup() {
        return this.pkGroup;
    }

    public void setPkGroup(String pkGroup) {
        this.pkGroup = pkGroup;
    }

    public String getPkStage() {
        return this.pkStage;
    }

    public void setPkStage(String pkStage) {
        this.pkStage = pkStage;
    }

    public String getBuildingId() {
        return this.buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getApartment() {
        return this.apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    /**
     * Returns 0 both for a room whose floor code is 0 and for one whose code was never set.
     */
    public int getFloorCode() {
        return this.floorCode;
    }

    /**
     * Accepts any int, negative values included; no range is checked.
     */
    public void setFloorCode(int floorCode) {
        this.floorCode = floorCode;
    }

    public String getRoomNum() {
        return this.roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getInspectStatus() {
        return this.inspectStatus;
    }

    public void setInspectStatus(String inspectStatus) {
        this.inspectStatus = inspectStatus;
    }

    public String getDeliverStatus() {
        return this.deliverStatus;
    }

    public void setDeliverStatus(String deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public String getInspectorName() {
        return this.inspectorName;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBatchName() {
        return this.batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOwnerInfo() {
        return this.ownerInfo;
    }

    public void setOwnerInfo(String ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public String getLinkMobile() {
        return this.linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getNumberCount() {
        return this.numberCount;
    }

    public void setNumberCount(String numberCount) {
        this.numberCount = numberCount;
    }

    public String getNotSolveNumber() {
        return this.notSolveNumber;
    }

    public void setNotSolveNumber(String notSolveNumber) {
        this.notSolveNumber = notSolveNumber;
    }

    public String getRectificationNum() {
        return this.rectificationNum;
    }

    public void setRectificationNum(String rectificationNum) {
        this.rectificationNum = rectificationNum;
    }

    public String getVerificationNum() {
        return this.verificationNum;
    }

    public void setVerificationNum(String verificationNum) {
        this.verificationNum = verificationNum;
    }

    public String getPhotoId() {
        return this.photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Like every setter here it stores the value as given, null included, with no check against
     * other fields.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
