/*
 * Holds the response for the first classification level, the position types: a code and a list of
 * entries, each an id and a display name kept as strings. The outer fields have getters only,
 * while each entry can be read and written.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：问题一级分类(部位类型)
 */
public class QuestionOneLevelBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String positionTypeId;
        private String positionTypeName;

        public String getPositionTypeId() {
            return positionTypeId;
        }

        public void setPositionTypeId(String positionTypeId) {
            this.positionTypeId = positionTypeId;
        }

        public String getPositionTypeName() {
            return positionTypeName;
        }

        public void setPositionTypeName(String positionTypeName) {
            this.positionTypeName = positionTypeName;
        }
    }
}
