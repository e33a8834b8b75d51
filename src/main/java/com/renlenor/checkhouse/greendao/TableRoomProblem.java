/*
 * Carries one recorded room problem as fifty String fields and contains no logic of its own: a
 * constructor taking all fifty in declaration order, a no-argument constructor, and a getter and
 * setter for each field. Times, counts and yes/no style flags are Strings like everything else, so
 * the class converts nothing; code that compares, sorts or counts must parse the text and handle
 * null itself. The problem's location is spread over separate pk fields from project down to room,
 * plus roomName, and each is set on its own, so nothing keeps names and ids in step. An object
 * made with the no-argument constructor starts with every field null.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 房间问题: a problem recorded in a room. Columns and order follow TableRoomProblemDao; id is the key.
 */
public class TableRoomProblem {

    /**
     * Null after the no-argument constructor; nothing here produces a value, so whoever creates a
     * problem must set it through the constructor or setId.
     */
    private String id;
    /**
     * pkProject through pkRoom place the problem from project down to room as separate Strings;
     * each is assigned on its own, so a room value is never checked against the floor or building
     * values.
     */
    private String pkProject;
    private String pkStage;
    private String pkBuilding;
    private String pkApartment;
    private String pkFloor;
    private String pkRoom;
    /**
     * batchId, taskId and userId link the problem to a batch, a task and a user by id alone; no
     * referenced object is held or loaded here.
     */
    private String batchId;
    private String taskId;
    /**
     * Id and name pairs are stored separately: categoryId/categoryName, partId/partName,
     * providerId/providerName, engineerId/engineerName, pkPrincipalId/principalName,
     * roomTypeId/roomTypeName and responsibilityReorganizerId/responsibilityReorganizerName;
     * setting one half never updates the other.
     */
    private String categoryId;
    /**
     * beginTime, endTime, createTime, modifyTime and focusTime are text; no order between begin
     * and end is enforced, and comparing two of them as Strings gives only lexical order.
     */
    private String beginTime;
    private String endTime;
    /**
     * Any text is accepted; no set of allowed values is checked here.
     */
    private String status;
    private String roomName;
    private String partId;
    private String partName;
    private String providerId;
    private String providerName;
    /**
     * Held next to providerName and supplierName; the three are set independently and none is
     * copied into another.
     */
    private String oldSupplerName;
    private String pkPrincipalId;
    private String principalName;
    private String engineerId;
    private String engineerName;
    private String finishDesc;
    /**
     * reworkNum and transferNum are Strings, so changing one means parsing it, computing the new
     * number and writing the text back through its setter, with null or non-numeric text handled
     * first.
     */
    private String reworkNum;
    private String creatorId;
    private String modifyId;
    private String createTime;
    private String modifyTime;
    /**
     * isValid, hasImages, hasRecording and isQuick are Strings rather than booleans, so each may
     * hold null or any text; tests on them must compare text and should call equals on the
     * constant side to stay null-tolerant.
     */
    private String isValid;
    private String roomTypeId;
    private String roomTypeName;
    private String categoryName;
    /**
     * Stored alongside partId; the two are independent fields, and nothing here checks that they
     * refer to the same part.
     */
    private String pkRoomPartId;
    private String belongCompany;
    private String focusTime;
    private String transferNum;
    private String responsibilityReorganizerId;
    private String responsibleSupplierId;
    /**
     * Kept separately from batchId; setting one does not change the other.
     */
    private String batchCode;
    private String description;
    private String userName;
    private String supplierName;
    private String responsibilityReorganizerName;
    private String hasImages;
    private String hasRecording;
    private String autograph;
    /**
     * Independent of isValid: changing isValid neither sets nor clears this reason.
     */
    private String invalidReason;
    private String userId;
    private String isQuick;

    /**
     * All fifty parameters share the String type and are assigned in declaration order, so
     * swapping two arguments (for example beginTime and endTime) compiles and silently stores
     * values in the wrong fields; positional callers must follow exactly this order.
     */
    public TableRoomProblem(String id, String pkProject, String pkStage, String pkBuilding,
            String pkApartment, String pkFloor, String pkRoom, String batchId, String taskId,
            String categoryId, String beginTime, String endTime, String status, String roomName,
            String partId, String partName, String providerId, String providerName, String oldSupplerName,
            String pkPrincipalId, String principalName, String engineerId, String engineerName,
            String finishDesc, String reworkNum, String creatorId, String modifyId, String createTime,
            String modifyTime, String isValid, String roomTypeId, String roomTypeName, String categoryName,
            String pkRoomPartId, String belongCompany, String focusTime, String transferNum,
            String responsibilityReorganizerId, String responsibleSupplierId, String batchCode,
            String description, String userName, String supplierName, String responsibilityReorganizerName,
            String hasImages, String hasRecording, String autograph, String invalidReason, String userId,
            String isQuick) {
        this.id = id;
        this.pkProject = pkProject;
        this.pkStage = pkStage;
        this.pkBuilding = pkBuilding;
        this.pkApartment = pkApartment;
        this.pkFloor = pkFloor;
        this.pkRoom = pkRoom;
        this.batchId = batchId;
        this.taskId = taskId;
        this.categoryId = categoryId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.status = status;
        this.roomName = roomName;
        this.partId = partId;
        this.partName = partName;
        this.providerId = providerId;
        this.providerName = providerName;
        this.oldSupplerName = oldSupplerName;
        this.pkPrincipalId = pkPrincipalId;
        this.principalName = principalName;
        this.engineerId = engineerId;
        this.engineerName = engineerName;
        this.finishDesc = finishDesc;
        this.reworkNum = reworkNum;
        this.creatorId = creatorId;
        this.modifyId = modifyId;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.isValid = isValid;
        this.roomTypeId = roomTypeId;
        this.roomTypeName = roomTypeName;
        this.categoryName = categoryName;
        this.pkRoomPartId = pkRoomPartId;
        this.belongCompany = belongCompany;
        this.focusTime = focusTime;
        this.transferNum = transferNum;
        this.responsibilityReorganizerId = responsibilityReorganizerId;
        this.responsibleSupplierId = responsibleSupplierId;
        this.batchCode = batchCode;
        this.description = description;
        this.userName = userName;
        this.supplierName = supplierName;
        this.responsibilityReorganizerName = responsibilityReorganizerName;
        this.hasImages = hasImages;
        this.hasRecording = hasRecording;
        this.autograph = autograph;
        this.invalidReason = invalidReason;
        this.userId = userId;
        this.isQuick = isQuick;
    }

    /**
     * Leaves all fifty fields null, for callers that build a problem step by step through the
     * setters.
     */
    public TableRoomProblem() {
    }

    /**
     * Returns the field as stored, possibly null; no default is supplied by any getter in this
     * class.
     */
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPkProject() {
        return this.pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getPkStage() {
        return this.pkStage;
    }

    public void setPkStage(String pkStage) {
        this.pkStage = pkStage;
    }

    public String getPkBuilding() {
        return this.pkBuilding;
    }

    public void setPkBuilding(String pkBuilding) {
        this.pkBuilding = pkBuilding;
    }

    public String getPkApartment() {
        return this.pkApartment;
    }

    public void setPkApartment(String pkApartment) {
        this.pkApartment = pkApartment;
    }

    public String getPkFloor() {
        return this.pkFloor;
    }

    public void setPkFloor(String pkFloor) {
        this.pkFloor = pkFloor;
    }

    public String getPkRoom() {
        return this.pkRoom;
    }

    public void setPkRoom(String pkRoom) {
        this.pkRoom = pkRoom;
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getPartId() {
        return this.partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return this.partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getProviderId() {
        return this.providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderName() {
        return this.providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getOldSupplerName() {
        return this.oldSupplerName;
    }

    public void setOldSupplerName(String oldSupplerName) {
        this.oldSupplerName = oldSupplerName;
    }

    public String getPkPrincipalId() {
        return this.pkPrincipalId;
    }

    public void setPkPrincipalId(String pkPrincipalId) {
        this.pkPrincipalId = pkPrincipalId;
    }

    public String getPrincipalName() {
        return this.principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getEngineerId() {
        return this.engineerId;
    }

    public void setEngineerId(String engineerId) {
        this.engineerId = engineerId;
    }

    public String getEngineerName() {
        return this.engineerName;
    }

    public void setEngineerName(String engineerName) {
        this.engineerName = engineerName;
    }

    public String getFinishDesc() {
        return this.finishDesc;
    }

    public void setFinishDesc(String finishDesc) {
        this.finishDesc = finishDesc;
    }

    public String getReworkNum() {
        return this.reworkNum;
    }

    public void setReworkNum(String reworkNum) {
        this.reworkNum = reworkNum;
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getModifyId() {
        return this.modifyId;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Returns the raw text; which values mean valid is decided by callers, not here.
     */
    public String getIsValid() {
        return this.isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getRoomTypeId() {
        return this.roomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getRoomTypeName() {
        return this.roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPkRoomPartId() {
        return this.pkRoomPartId;
    }

    public void setPkRoomPartId(String pkRoomPartId) {
        this.pkRoomPartId = pkRoomPartId;
    }

    public String getBelongCompany() {
        return this.belongCompany;
    }

    public void setBelongCompany(String belongCompany) {
        this.belongCompany = belongCompany;
    }

    public String getFocusTime() {
        return this.focusTime;
    }

    public void setFocusTime(String focusTime) {
        this.focusTime = focusTime;
    }

    public String getTransferNum() {
        return this.transferNum;
    }

    public void setTransferNum(String transferNum) {
        this.transferNum = transferNum;
    }

    public String getResponsibilityReorganizerId() {
        return this.responsibilityReorganizerId;
    }

    public void setResponsibilityReorganizerId(String responsibilityReorganizerId) {
        this.responsibilityReorganizerId = responsibilityReorganizerId;
    }

    public String getResponsibleSupplierId() {
        return this.responsibleSupplierId;
    }

    public void setResponsibleSupplierId(String responsibleSupplierId) {
        this.responsibleSupplierId = responsibleSupplierId;
    }

    public String getBatchCode() {
        return this.batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getResponsibilityReorganizerName() {
        return this.responsibilityReorganizerName;
    }

    public void setResponsibilityReorganizerName(String responsibilityReorganizerName) {
        this.responsibilityReorganizerName = responsibilityReorganizerName;
    }

    public String getHasImages() {
        return this.hasImages;
    }

    public void setHasImages(String hasImages) {
        this.hasImages = hasImages;
    }

    public String getHasRecording() {
        return this.hasRecording;
    }

    public void setHasRecording(String hasRecording) {
        this.hasRecording = hasRecording;
    }

    public String getAutograph() {
        return this.autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getInvalidReason() {
        return this.invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsQuick() {
        return this.isQuick;
    }

    /**
     * Stores any text, including null, without checking it against the other flag fields.
     */
    public void setIsQuick(String isQuick) {
        this.isQuick = isQuick;
    }
}
