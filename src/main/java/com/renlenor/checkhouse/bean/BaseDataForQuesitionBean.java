/*
 * Carries one question-classification base-data response: an int code and a message, and under
 * data a list of entries. Each entry has id, parent_id, question_level and question_type as ints;
 * type_name, question_depict and focus_time as text; and a modify_date kept as a long. Nothing
 * here sets them.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：离线基础数据-问题分类(getOffLineBasicData)
 */
public class BaseDataForQuesitionBean {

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

            private int id;
            private int parent_id;
            private int question_level;
            /**
             * question_level and question_type are plain ints; the class gives them no named
             * constants and no range.
             */
            private int question_type;
            private String type_name;
            private String question_depict;
            /**
             * Text rather than a number, so any arithmetic on it first needs parsing.
             */
            private String focus_time;
            private long modify_date;

            public int getId() {
                return id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public int getQuestion_level() {
                return question_level;
            }

            public int getQuestion_type() {
                return question_type;
            }

            public String getType_name() {
                return type_name;
            }

            public String getQuestion_depict() {
                return question_depict;
            }

            public String getFocus_time() {
                return focus_time;
            }

            public long getModify_date() {
                return modify_date;
            }
        }
    }
}
