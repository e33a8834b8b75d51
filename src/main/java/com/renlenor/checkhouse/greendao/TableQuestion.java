/*
 * Holds one question record as sixteen String fields with no logic of its own. The all-arguments
 * constructor fills every field in declaration order, and the no-arguments constructor leaves them
 * all null. Each field has a plain getter and setter. Nothing here validates, trims or parses a
 * value, so any field may be null or empty.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 问题. Columns and order follow TableQuestionDao; questionId is the key.
 */
public class TableQuestion {

    /**
     * Identifying field of the record; nothing in this class enforces that it is set or unique.
     */
    private String questionId;
    private String roomId;
    private String batchId;
    private String positionId;
    private String positionName;
    private String positionTypeId;
    private String positionTypeName;
    /**
     * questionDes and the following description are two separate free-text fields; neither is
     * derived from the other.
     */
    private String questionDes;
    private String description;
    /**
     * Kept as a String; no date or time format is parsed or checked here.
     */
    private String focusTime;
    /**
     * Status stays an arbitrary String; this class defines no allowed values.
     */
    private String taskStatus;
    private String supplierId;
    private String supplierName;
    private String managerId;
    private String managerName;
    private String userId;

    /**
     * Every parameter is a String, so passing two arguments in the wrong order still compiles and
     * silently stores values in the wrong fields. Callers must follow this exact order, which
     * matches the field declarations.
     */
    public TableQuestion(String questionId, String roomId, String batchId, String positionId,
            String positionName, String positionTypeId, String positionTypeName, String questionDes,
            String description, String focusTime, String taskStatus, String supplierId, String supplierName,
            String managerId, String managerName, String userId) {
        // Assignments copy each argument reference one to one; no default replaces a null
        // argument.
        this.questionId = questionId;
        this.roomId = roomId;
        this.batchId = batchId;
        this.positionId = positionId;
        this.positionName = positionName;
        this.positionTypeId = positionTypeId;
        this.positionTypeName = positionTypeName;
        this.questionDes = questionDes;
        this.description = description;
        this.focusTime = focusTime;
        this.taskStatus = taskStatus;
        this.supplierId = supplierId;
        this.supplierName = supplierName;
        this.managerId = managerId;
        this.managerName = managerName;
        this.userId = userId;
    }

    /**
     * Leaves every field null, so the setters are then the only way to fill the record.
     */
    public TableQuestion() {
    }

    public String getQuestionId() {
        return this.questionId;
    }

    /**
     * Like every setter here, stores the reference as given, including null.
     */
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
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

    public String getPositionId() {
        return this.positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return this.positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionTypeId() {
        return this.positionTypeId;
    }

    public void setPositionTypeId(String positionTypeId) {
        this.positionTypeId = positionTypeId;
    }

    public String getPositionTypeName() {
        return this.positionTypeName;
    }

    public void setPositionTypeName(String positionTypeName) {
        this.positionTypeName = positionTypeName;
    }

    public String getQuestionDes() {
        return this.questionDes;
    }

    public void setQuestionDes(String questionDes) {
        this.questionDes = questionDes;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFocusTime() {
        return this.focusTime;
    }

    public void setFocusTime(String focusTime) {
        this.focusTime = focusTime;
    }

    public String getTaskStatus() {
        return this.taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getSupplierId() {
        return this.supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getManagerId() {
        return this.managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getManagerName() {
        return this.managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
