/*
 * Carries one response that ties responsible units to questions: an int code, a message and a list
 * of rows. Each row has its own int id, the supplier as int pkSupplier with a name, a user as
 * pkTfuser with userName, and the question, project and second-question keys as Strings.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：离线基础数据-责任单位与问题的关系(getOfflineSupplierQuestion)。
 * data is the list itself, not a dataList wrapper.
 */
public class BaseDataForSupplierToQuesitionBean {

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

        private int id;
        /**
         * The only int key in a row; the other keys, including secondQuestionId, are text.
         */
        private int pkSupplier;
        private String supplierName;
        private String pkTfuser;
        private String userName;
        private String pkQuestionId;
        private String projectId;
        private String secondQuestionId;

        public int getId() {
            return id;
        }

        public int getPkSupplier() {
            return pkSupplier;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getPkTfuser() {
            return pkTfuser;
        }

        public String getUserName() {
            return userName;
        }

        public String getPkQuestionId() {
            return pkQuestionId;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getSecondQuestionId() {
            return secondQuestionId;
        }
    }
}
