/*
 * Holds one int batch number and eight pk-prefixed string keys with plain accessors. Any check
 * that the keys match each other is left to callers.
 */
package com.renlenor.checkhouse.http.api;

public class ProjectSupplierBean {

    /**
     * batchId defaults to 0, so an unset batch cannot be told apart from batch 0.
     */
    private int batchId;
    private String pkApartment;
    private String pkBuilding;
    /**
     * The string keys default to null, so callers reading them should expect null when a key was
     * not set.
     */
    private String pkFloor;
    private String pkGroup;
    private String pkProject;
    /**
     * pkProvider and pkSupplier are two independent fields, and setting one never fills in the
     * other.
     */
    private String pkProvider;
    private String pkStage;
    private String pkSupplier;

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getPkApartment() {
        return pkApartment;
    }

    public void setPkApartment(String pkApartment) {
        this.pkApartment = pkApartment;
    }

    public String getPkBuilding() {
        return pkBuilding;
    }

    public void setPkBuilding(String pkBuilding) {
        this.pkBuilding = pkBuilding;
    }

    public String getPkFloor() {
        return pkFloor;
    }

    public void setPkFloor(String pkFloor) {
        this.pkFloor = pkFloor;
    }

    public String getPkGroup() {
        return pkGroup;
    }

    public void setPkGroup(String pkGroup) {
        this.pkGroup = pkGroup;
    }

    public String getPkProject() {
        return pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getPkProvider() {
        return pkProvider;
    }

    public void setPkProvider(String pkProvider) {
        this.pkProvider = pkProvider;
    }

    public String getPkStage() {
        return pkStage;
    }

    public void setPkStage(String pkStage) {
        this.pkStage = pkStage;
    }

    public String getPkSupplier() {
        return pkSupplier;
    }

    public void setPkSupplier(String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }
}
