/*
 * Holds one uploaded question record as a plain object with 23 private String fields, each with a
 * getter and a setter, plus a full constructor and an empty one. Nothing is validated or derived,
 * and every value, null included, is stored and returned exactly as given.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 上传的问题表
 */
public class TableUploadQuestion {
    /**
     * This field name is capitalised, and its accessors are getId and setId, while the constructor
     * fills it from its first parameter.
     */
    private String Id;
    // positionId
    private String positionId;
    //position type id
    private String positionTypeId;
    // positionType name
    private String positionTypeName;
    //positionName
    private String positionName;
    // questionId
    private String questionId;
    //问题描述
    private String questionDes;
    // focusTime
    private String focusTime;
    // supplierId
    private String supplierId;
    // supplier name
    private String supplierName;
    // managerId
    private String managerId;
    // managerName
    private String managerName;
    // note
    private String note;
    // recordIdList
    private String recordIdList;
    // recordLocalIdList
    private String recordLocalIdList;
    // type
    private String Type;
    // edit question id
    private String editQuestionId;
    // pkBatchID
    private String batchId;
    // 创建时间
    private String createTime;
    // 用户Id
    private String userId;
    //所在房间的Id
    private String roomId;
    //所在问题的id
    private String pkQuestionId;
    //是否是快速提交
    private String isQuick;

    /**
     * 是否是快速提交
     */
    public String getIsQuick() {
        // Returns the stored string unchanged, so any flag meaning is left to the caller's
        // comparison.
        return isQuick;
    }

    public void setIsQuick(String isQuick) {
        this.isQuick = isQuick;
    }

    /**
     * Parameters do not follow the field declaration order. roomId comes second, positionTypeName
     * comes before positionTypeId, and positionName comes before positionId. All 23 parameters are
     * Strings, so a swapped argument still compiles and silently lands in the wrong field, which
     * means call sites should be checked against this order whenever it changes.
     */
    public TableUploadQuestion(String id, String roomId, String positionTypeName, String positionTypeId,
                               String positionName, String positionId, String questionId, String questionDes,
                               String focusTime, String supplierId, String supplierName, String managerId,
                               String managerName, String note, String pkQuestionId, String recordIdList,
                               String recordLocalIdList, String type, String editQuestionId, String batchId,
                               String createTime, String userId, String isQuick) {
        this.Id = id;
        this.roomId = roomId;
        this.positionTypeName = positionTypeName;
        this.positionTypeId = positionTypeId;
        this.positionName = positionName;
        this.positionId = positionId;
        this.questionId = questionId;
        this.questionDes = questionDes;
        this.focusTime = focusTime;
        this.supplierId = supplierId;
        this.supplierName = supplierName;
        this.managerId = managerId;
        this.managerName = managerName;
        this.note = note;
        // pkQuestionId is the fifteenth argument, placed between note and recordIdList.
        this.pkQuestionId = pkQuestionId;
        this.recordIdList = recordIdList;
        this.recordLocalIdList = recordLocalIdList;
        // The lower-case type parameter is stored in the capitalised Type field.
        this.Type = type;
        this.editQuestionId = editQuestionId;
        this.batchId = batchId;
        this.createTime = createTime;
        this.userId = userId;
        this.isQuick = isQuick;
    }

    /**
     * Creates an object with every field null, to be filled through the setters.
     */
    public TableUploadQuestion() {
    }


    public String getId() {
        return Id;
    }

    /**
     * No this prefix is needed here because the parameter id and the field Id differ in case.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPositionTypeName() {
        return positionTypeName;
    }

    public void setPositionTypeName(String positionTypeName) {
        this.positionTypeName = positionTypeName;
    }

    public String getPositionTypeId() {
        return positionTypeId;
    }

    public void setPositionTypeId(String positionTypeId) {
        this.positionTypeId = positionTypeId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionDes() {
        return questionDes;
    }

    public void setQuestionDes(String questionDes) {
        this.questionDes = questionDes;
    }

    public String getFocusTime() {
        return focusTime;
    }

    public void setFocusTime(String focusTime) {
        this.focusTime = focusTime;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPkQuestionId() {
        return pkQuestionId;
    }

    public void setPkQuestionId(String pkQuestionId) {
        this.pkQuestionId = pkQuestionId;
    }

    /**
     * recordIdList is kept as one String, and any list format inside it is neither parsed nor
     * checked here.
     */
    public String getRecordIdList() {
        return recordIdList;
    }

    public void setRecordIdList(String recordIdList) {
        this.recordIdList = recordIdList;
    }

    /**
     * Like recordIdList, this is one opaque String with no separator handling.
     */
    public String getRecordLocalIdList() {
        return recordLocalIdList;
    }

    public void setRecordLocalIdList(String recordLocalIdList) {
        this.recordLocalIdList = recordLocalIdList;
    }

    public String getType() {
        return Type;
    }

    /**
     * Same case difference as setId: the parameter type writes the field Type.
     */
    public void setType(String type) {
        Type = type;
    }

    public String getEditQuestionId() {
        return editQuestionId;
    }

    public void setEditQuestionId(String editQuestionId) {
        this.editQuestionId = editQuestionId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * This is the last accessor pair, while the isQuick accessors are declared near the top of the
     * class.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

}
