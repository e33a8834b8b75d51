/*
 * Holds one TABLE_FOLLOW_UP row as sixteen nullable strings keyed by followUpId, covering route,
 * engineer, phone, supplier, note, responsibility, time, batch and user values. TableFollowUpDao
 * builds instances through the sixteen-argument constructor when it reads rows. It reads them back
 * through the getters when it binds statements. Nothing here validates or converts a value; every
 * field is stored and returned exactly as set, null included.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 问题追溯 (follow-up) entry of a problem route. It has no id column: followUpId is the key.
 */
public class TableFollowUp {

    /**
     * Primary key, stored in FOLLOW_UP_ID. It must be set before insert because that column is NOT
     * NULL, and TableFollowUpDao returns it from getKey and after insert.
     */
    private String followUpId;
    private String routeId;
    private String engineer;
    private String senderPhone;
    private String supplier;
    private String oldSupplier;
    /**
     * Spelled as currenSupplier here, in the accessors and in the DAO property, and as
     * CURREN_SUPPLIER for the column.
     */
    private String currenSupplier;
    private String note;
    private String responsibleSupplierName;
    private String responsibleSupplierId;
    private String responsibilityReorganizerName;
    private String responsibilityReorganizerId;
    /**
     * Held as a plain string with no parsing, so any sorting or comparison on it in SQL is
     * textual.
     */
    private String createTime;
    private String questionRoute;
    /**
     * batchId and userId use the same BATCH_ID and USER_ID column names as TableElement, though
     * nothing in these classes links the two tables.
     */
    private String batchId;
    private String userId;

    /**
     * Parameter order is the DAO's column order, followUpId first and userId sixteenth. Since all
     * sixteen are String, a swapped argument still compiles and silently stores a value in the
     * wrong field.
     */
    public TableFollowUp(String followUpId, String routeId, String engineer, String senderPhone,
            String supplier, String oldSupplier, String currenSupplier, String note,
            String responsibleSupplierName, String responsibleSupplierId,
            String responsibilityReorganizerName, String responsibilityReorganizerId, String createTime,
            String questionRoute, String batchId, String userId) {
        this.followUpId = followUpId;
        this.routeId = routeId;
        this.engineer = engineer;
        this.senderPhone = senderPhone;
        this.supplier = supplier;
        this.oldSupplier = oldSupplier;
        this.currenSupplier = currenSupplier;
        this.note = note;
        this.responsibleSupplierName = responsibleSupplierName;
        this.responsibleSupplierId = responsibleSupplierId;
        this.responsibilityReorganizerName = responsibilityReorganizerName;
        this.responsibilityReorganizerId = responsibilityReorganizerId;
        this.createTime = createTime;
        this.questionRoute = questionRoute;
        this.batchId = batchId;
        this.userId = userId;
    }

    /**
     * Every field starts null. An instance made this way can be filled through the setters, as the
     * in-place readEntity of TableFollowUpDao does.
     */
    public TableFollowUp() {
    }

    public String getFollowUpId() {
        return this.followUpId;
    }

    public void setFollowUpId(String followUpId) {
        this.followUpId = followUpId;
    }

    public String getRouteId() {
        return this.routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getEngineer() {
        return this.engineer;
    }

    public void setEngineer(String engineer) {
        this.engineer = engineer;
    }

    public String getSenderPhone() {
        return this.senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getSupplier() {
        return this.supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getOldSupplier() {
        return this.oldSupplier;
    }

    public void setOldSupplier(String oldSupplier) {
        this.oldSupplier = oldSupplier;
    }

    public String getCurrenSupplier() {
        return this.currenSupplier;
    }

    public void setCurrenSupplier(String currenSupplier) {
        this.currenSupplier = currenSupplier;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getResponsibleSupplierName() {
        return this.responsibleSupplierName;
    }

    public void setResponsibleSupplierName(String responsibleSupplierName) {
        this.responsibleSupplierName = responsibleSupplierName;
    }

    public String getResponsibleSupplierId() {
        return this.responsibleSupplierId;
    }

    public void setResponsibleSupplierId(String responsibleSupplierId) {
        this.responsibleSupplierId = responsibleSupplierId;
    }

    public String getResponsibilityReorganizerName() {
        return this.responsibilityReorganizerName;
    }

    public void setResponsibilityReorganizerName(String responsibilityReorganizerName) {
        this.responsibilityReorganizerName = responsibilityReorganizerName;
    }

    public String getResponsibilityReorganizerId() {
        return this.responsibilityReorganizerId;
    }

    public void setResponsibilityReorganizerId(String responsibilityReorganizerId) {
        this.responsibilityReorganizerId = responsibilityReorganizerId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getQuestionRoute() {
        return this.questionRoute;
    }

    public void setQuestionRoute(String questionRoute) {
        this.questionRoute = questionRoute;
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
}
