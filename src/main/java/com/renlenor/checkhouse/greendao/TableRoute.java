/*
 * Holds one route record as thirteen String fields, with a full constructor, an empty constructor
 * and a getter and setter for each field. It carries no logic, checks or derived values, so every
 * value is stored and returned exactly as given, null included.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Several names here, such as batchId, userId and createTime, also occur as columns of TableRoom,
 * but this class holds no reference to it.
 */
public class TableRoute {

    //routeid
    private String RouteId;

    //问题ID
    private String questionId;

    //工程师手机
    private String engineerPhone;

    //备注信息
    private String note;

    /**
     * followupInfo, engineer, supplier, supplierPhone, batchId, userId and createRole are set only
     * through the full constructor or their own setters.
     */
    private String followupInfo;

    //创建时间
    private String createTime;

    //问题流向状态
    private String routeStatus;

    private String engineer;

    private String supplier;

    private String supplierPhone;

    private String batchId;

    private String userId;

    private String createRole;

    /**
     * Arguments are assigned in the order listed, so positional callers must match it exactly.
     * Swapping two String arguments still compiles but stores the values in the wrong fields.
     */
    public TableRoute(String RouteId, String questionId, String engineerPhone, String note,
            String followupInfo, String createTime, String routeStatus, String engineer, String supplier,
            String supplierPhone, String batchId, String userId, String createRole) {
        this.RouteId = RouteId;
        this.questionId = questionId;
        this.engineerPhone = engineerPhone;
        this.note = note;
        this.followupInfo = followupInfo;
        this.createTime = createTime;
        this.routeStatus = routeStatus;
        this.engineer = engineer;
        this.supplier = supplier;
        this.supplierPhone = supplierPhone;
        this.batchId = batchId;
        this.userId = userId;
        this.createRole = createRole;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public TableRoute() {
    }

    /**
     * The accessors for RouteId and every field below return or replace the field directly, with
     * no validation.
     */
    public String getRouteId() {
        return this.RouteId;
    }

    public void setRouteId(String RouteId) {
        this.RouteId = RouteId;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getEngineerPhone() {
        return this.engineerPhone;
    }

    public void setEngineerPhone(String engineerPhone) {
        this.engineerPhone = engineerPhone;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getFollowupInfo() {
        return this.followupInfo;
    }

    public void setFollowupInfo(String followupInfo) {
        this.followupInfo = followupInfo;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRouteStatus() {
        return this.routeStatus;
    }

    public void setRouteStatus(String routeStatus) {
        this.routeStatus = routeStatus;
    }

    public String getEngineer() {
        return this.engineer;
    }

    public void setEngineer(String engineer) {
        this.engineer = engineer;
    }

    public String getSupplier() {
        return this.supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getSupplierPhone() {
        return this.supplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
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

    public String getCreateRole() {
        return this.createRole;
    }

    public void setCreateRole(String createRole) {
        this.createRole = createRole;
    }
}
