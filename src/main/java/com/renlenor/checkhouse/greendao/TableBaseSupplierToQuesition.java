/*
 * Holds one row of the TABLE_BASE_SUPPLIER_TO_QUESITION table as eight nullable String fields,
 * with no logic beyond getters and setters. TableBaseSupplierToQuesitionDao writes it from the
 * getters and reads it back through the constructor or the setters.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 基础数据: which supplier answers which question type. Key id is the server id as a String.
 */
public class TableBaseSupplierToQuesition {

    /**
     * Primary key in the DAO, so it must be non-null before an insert, because the ID column is
     * NOT NULL.
     */
    private String id;
    private String pkSupplier;
    private String supplierName;
    private String pkTfuser;
    private String userName;
    /**
     * pkQuestionId and secondQuestionId are separate columns, 5 and 7, with projectId between them
     * in column order.
     */
    private String pkQuestionId;
    private String projectId;
    private String secondQuestionId;

    /**
     * Parameters follow columns 0 to 7, which TableBaseSupplierToQuesitionDao.readEntity passes by
     * position. Every parameter is a String, so a reorder still compiles and silently misplaces
     * values.
     */
    public TableBaseSupplierToQuesition(String id, String pkSupplier, String supplierName, String pkTfuser,
            String userName, String pkQuestionId, String projectId, String secondQuestionId) {
        this.id = id;
        this.pkSupplier = pkSupplier;
        this.supplierName = supplierName;
        this.pkTfuser = pkTfuser;
        this.userName = userName;
        this.pkQuestionId = pkQuestionId;
        this.projectId = projectId;
        this.secondQuestionId = secondQuestionId;
    }

    /**
     * Leaves all eight fields null for callers that fill it through the setters.
     */
    public TableBaseSupplierToQuesition() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPkSupplier() {
        return this.pkSupplier;
    }

    public void setPkSupplier(String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPkTfuser() {
        return this.pkTfuser;
    }

    public void setPkTfuser(String pkTfuser) {
        this.pkTfuser = pkTfuser;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPkQuestionId() {
        return this.pkQuestionId;
    }

    public void setPkQuestionId(String pkQuestionId) {
        this.pkQuestionId = pkQuestionId;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getSecondQuestionId() {
        return this.secondQuestionId;
    }

    public void setSecondQuestionId(String secondQuestionId) {
        this.secondQuestionId = secondQuestionId;
    }
}
