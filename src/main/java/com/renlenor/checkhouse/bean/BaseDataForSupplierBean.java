/*
 * Carries one responsible-unit base-data response: an int code and a message, and under data a
 * list that pairs each supplier with a user, both by id and name, plus a modify_date kept as a
 * long.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：离线基础数据-责任单位(getOffLineSupplierName)
 */
public class BaseDataForSupplierBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * A String here, whereas BaseDataForSupplierToQuesitionBean holds the supplier key as
             * the int pkSupplier, so joining the two means converting one side.
             */
            private String supplierId;
            private String supplierName;
            private String userId;
            private String userName;
            private long modify_date;

            public String getSupplierId() {
                return supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public long getModify_date() {
                return modify_date;
            }
        }
    }
}
