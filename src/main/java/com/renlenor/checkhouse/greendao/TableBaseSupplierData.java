/*
 * Holds one supplier row as six nullable String fields. TableBaseSupplierDataDao fills it through
 * the constructor or the setters and reads it back through the getters.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 基础数据: suppliers of a project and their contact user. Key pkSupplier: rows are looked up
 * by it with unique().
 */
public class TableBaseSupplierData {

    /**
     * Primary key in the DAO, so it must be set before an insert. Two entities with the same
     * pkSupplier map to the same row.
     */
    private String pkSupplier;
    private String modifyDate;
    private String supplierName;
    private String pkTfuser;
    private String userName;
    private String pkProject;

    /**
     * Parameter order matches columns 0 to 5 read by TableBaseSupplierDataDao.readEntity.
     * Reordering would swap values without a compile error, since every parameter is a String.
     */
    public TableBaseSupplierData(String pkSupplier, String modifyDate, String supplierName, String pkTfuser,
            String userName, String pkProject) {
        this.pkSupplier = pkSupplier;
        this.modifyDate = modifyDate;
        this.supplierName = supplierName;
        this.pkTfuser = pkTfuser;
        this.userName = userName;
        this.pkProject = pkProject;
    }

    public TableBaseSupplierData() {
    }

    public String getPkSupplier() {
        return this.pkSupplier;
    }

    public void setPkSupplier(String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    public String getModifyDate() {
        return this.modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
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

    public String getPkProject() {
        return this.pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }
}
