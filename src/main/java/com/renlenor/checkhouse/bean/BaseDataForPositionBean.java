/*
 * Carries one position base-data response: an int code and a message, plus a data wrapper whose
 * dataList holds the positions. Each position has an int id, a name, a description and a
 * modify_date kept as a long. No setter exists, so every value is whatever was filled into the
 * fields from outside this class.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：离线基础数据-部位(getOffLinePosition)
 */
public class BaseDataForPositionBean {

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

        /**
         * Stays null when the response has no dataList.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private int id;
            private String position_name;
            private String position_description;
            private long modify_date;

            public int getId() {
                return id;
            }

            public String getPosition_name() {
                return position_name;
            }

            public String getPosition_description() {
                return position_description;
            }

            public long getModify_date() {
                return modify_date;
            }
        }
    }
}
