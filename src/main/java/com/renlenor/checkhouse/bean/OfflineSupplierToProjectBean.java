/*
 * Pairs an int code and a String message with a list of DataBean rows. Each row holds an int
 * batchId and String keys for a supplier, a provider and a location chain from project down to
 * floor. All values pass through the getters and setters unchanged.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

public class OfflineSupplierToProjectBean {

    private String message;
    private int code;
    /**
     * getData hands back the stored List itself, so it is null until setData runs, and edits made
     * through the returned list show up here.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows are built with new OfflineSupplierToProjectBean.DataBean()
     * independently of any outer instance; it is a different type from the DataBean classes nested
     * in the other beans despite the shared simple name.
     */
    public static class DataBean {

        private String pkSupplier;
        private String pkProvider;
        private String pkBuilding;
        /**
         * batchId is the only int field of the row and reads 0 when unset; TableTaskInfo stores
         * its batchId as a String, so copying across needs a conversion, for example
         * String.valueOf(7) gives "7".
         */
        private int batchId;
        private String pkApartment;
        private String pkGroup;
        private String pkStage;
        private String pkFloor;
        private String pkProject;

        public String getPkSupplier() {
            return pkSupplier;
        }

        public void setPkSupplier(String pkSupplier) {
            this.pkSupplier = pkSupplier;
        }

        public String getPkProvider() {
            return pkProvider;
        }

        public void setPkProvider(String pkProvider) {
            this.pkProvider = pkProvider;
        }

        public String getPkBuilding() {
            return pkBuilding;
        }

        public void setPkBuilding(String pkBuilding) {
            this.pkBuilding = pkBuilding;
        }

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

        public String getPkGroup() {
            return pkGroup;
        }

        public void setPkGroup(String pkGroup) {
            this.pkGroup = pkGroup;
        }

        public String getPkStage() {
            return pkStage;
        }

        public void setPkStage(String pkStage) {
            this.pkStage = pkStage;
        }

        public String getPkFloor() {
            return pkFloor;
        }

        public void setPkFloor(String pkFloor) {
            this.pkFloor = pkFloor;
        }

        public String getPkProject() {
            return pkProject;
        }

        public void setPkProject(String pkProject) {
            this.pkProject = pkProject;
        }
    }
}
