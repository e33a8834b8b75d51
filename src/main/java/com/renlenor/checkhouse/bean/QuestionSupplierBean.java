/*
 * Holds the response listing the responsible units for a problem: a code, a message and one entry
 * per unit. Each entry pairs a numeric supplier id and a name with a user id and a user name, all
 * readable and writable.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：问题对应的责任单位
 */
public class QuestionSupplierBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * supplierId is a primitive int, so an entry built without an id reports 0 rather than
         * null.
         */
        private int supplierId;
        private String supplierName;
        private String userid;
        private String username;

        public int getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
