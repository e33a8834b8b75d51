/*
 * Holds one route record as 18 String fields, with a positional constructor, a no-argument
 * constructor and a plain getter and setter for each field. Values are stored as given, without
 * checks or conversion, so any field left unset is null. Identifiers, names, status and createTime
 * are all text. Pairs such as supplierId and supplierName are separate fields, and nothing here
 * keeps them consistent with each other.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Pending route step (rework, pass, reject, complete, follow-up …) to upload. Key id; routeId is the
 * route row it belongs to.
 */
public class TableUploadRoute {

    private String id;
    private String questionId;
    private String acceptId;
    private String note;
    private String roomId;
    private String status;
    private String routeId;
    private String createTime;
    private String batchId;
    private String pkPrincipalId;
    private String principalName;
    private String providerId;
    private String providerName;
    private String supplierName;
    private String supplierId;
    private String supplierPeople;
    private String supplierPeopleId;
    private String userId;

    /**
     * All 18 parameters are String, so a misordered call still compiles; arguments must follow
     * this order, which is the same as the field declarations.
     */
    public TableUploadRoute(String id, String questionId, String acceptId, String note, String roomId,
            String status, String routeId, String createTime, String batchId, String pkPrincipalId,
            String principalName, String providerId, String providerName, String supplierName,
            String supplierId, String supplierPeople, String supplierPeopleId, String userId) {
        this.id = id;
        this.questionId = questionId;
        this.acceptId = acceptId;
        this.note = note;
        this.roomId = roomId;
        this.status = status;
        this.routeId = routeId;
        this.createTime = createTime;
        this.batchId = batchId;
        this.pkPrincipalId = pkPrincipalId;
        this.principalName = principalName;
        this.providerId = providerId;
        this.providerName = providerName;
        this.supplierName = supplierName;
        this.supplierId = supplierId;
        this.supplierPeople = supplierPeople;
        this.supplierPeopleId = supplierPeopleId;
        this.userId = userId;
    }

    /**
     * Leaves every field null for the setters to fill.
     */
    public TableUploadRoute() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAcceptId() {
        return this.acceptId;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Accepts any text, including null; allowed status values are not checked here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getRouteId() {
        return this.routeId;
    }

    /**
     * routeId is stored independently of id; nothing here checks that it refers to an existing
     * row.
     */
    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    /**
     * createTime is text; the class neither parses nor formats it.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getPkPrincipalId() {
        return this.pkPrincipalId;
    }

    /**
     * pkPrincipalId and principalName are set independently; changing one leaves the other as it
     * was.
     */
    public void setPkPrincipalId(String pkPrincipalId) {
        this.pkPrincipalId = pkPrincipalId;
    }

    public String getPrincipalName() {
        return this.principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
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

    public String getSupplierName() {
        return this.supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierId() {
        return this.supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierPeople() {
        return this.supplierPeople;
    }

    public void setSupplierPeople(String supplierPeople) {
        this.supplierPeople = supplierPeople;
    }

    public String getSupplierPeopleId() {
        return this.supplierPeopleId;
    }

    public void setSupplierPeopleId(String supplierPeopleId) {
        this.supplierPeopleId = supplierPeopleId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
