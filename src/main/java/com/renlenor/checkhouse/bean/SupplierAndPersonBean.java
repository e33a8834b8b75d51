/*
 * Holds a list of responsible units with their contact person: a code plus entries that pair a
 * numeric unit id and name with a user id and user name. The list has a setter, so it can be
 * filled in code, while code has only a getter.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：责任单位及其负责人
 */
public class SupplierAndPersonBean {

    private int code;
    private List<SupplierNameAndIdBean> supplierNameAndId;

    public int getCode() {
        return code;
    }

    public List<SupplierNameAndIdBean> getSupplierNameAndId() {
        return supplierNameAndId;
    }

    /**
     * The setter keeps the caller's list itself, not a copy.
     */
    public void setSupplierNameAndId(List<SupplierNameAndIdBean> supplierNameAndId) {
        this.supplierNameAndId = supplierNameAndId;
    }

    public static class SupplierNameAndIdBean {

        /**
         * suplierId is a primitive int, so an entry with no id reads as 0.
         */
        private int suplierId;
        private String supplierName;
        private String userId;
        private String userName;

        public int getSuplierId() {
            return suplierId;
        }

        public void setSuplierId(int suplierId) {
            this.suplierId = suplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
