/*
 * Carries a person's permissions as an int code and a list of entries, each an elements String
 * with an int isCheck.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：人员权限(checkPermissions)
 */
public class CheckPermissionsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String elements;
        /**
         * An int, not a boolean, so it is compared by value.
         */
        private int isCheck;

        public String getElements() {
            return elements;
        }

        public int getIsCheck() {
            return isCheck;
        }
    }
}
