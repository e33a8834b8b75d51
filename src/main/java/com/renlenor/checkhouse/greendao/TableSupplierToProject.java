/*
 * Plain holder for one row of TABLE_SUPPLIER_TO_PROJECT: ten nullable strings, none of them a key,
 * so two instances with equal values stand for indistinguishable rows. TableSupplierToProjectDao
 * reads and writes these fields strictly by position, so the field set and order here must match
 * its Properties and table columns.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Supplier assigned to a project/stage/building/unit/floor of a batch. No column is unique, so
 * the table has no key, like TABLE_QUESTION_DES_TYPE.
 */
public class TableSupplierToProject {

    private String pkBuilding;
    private String pkApartment;
    private String pkFloor;
    private String pkGroup;
    private String pkProject;
    private String pkSupplier;
    private String pkProvider;
    private String pkStage;
    private String batchId;
    private String userId;

    /**
     * Parameter order is the column order, because readEntity passes cursor columns offset+0 to
     * offset+9 positionally, from pkBuilding to userId. Swapping two of these String parameters
     * compiles but mixes up fields on load.
     */
    public TableSupplierToProject(String pkBuilding, String pkApartment, String pkFloor, String pkGroup,
            String pkProject, String pkSupplier, String pkProvider, String pkStage, String batchId,
            String userId) {
        this.pkBuilding = pkBuilding;
        this.pkApartment = pkApartment;
        this.pkFloor = pkFloor;
        this.pkGroup = pkGroup;
        this.pkProject = pkProject;
        this.pkSupplier = pkSupplier;
        this.pkProvider = pkProvider;
        this.pkStage = pkStage;
        this.batchId = batchId;
        this.userId = userId;
    }

    /**
     * Leaves every field null. Written as is, such an instance stores NULL in all ten columns,
     * which the table allows.
     */
    public TableSupplierToProject() {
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

    public String getPkGroup() {
        return this.pkGroup;
    }

    public void setPkGroup(String pkGroup) {
        this.pkGroup = pkGroup;
    }

    public String getPkProject() {
        return this.pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getPkSupplier() {
        return this.pkSupplier;
    }

    public void setPkSupplier(String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    public String getPkProvider() {
        return this.pkProvider;
    }

    public void setPkProvider(String pkProvider) {
        this.pkProvider = pkProvider;
    }

    public String getPkStage() {
        return this.pkStage;
    }

    public void setPkStage(String pkStage) {
        this.pkStage = pkStage;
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
