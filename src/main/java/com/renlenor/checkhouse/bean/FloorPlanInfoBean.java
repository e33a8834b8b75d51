/*
 * Holds a list of floor-plan info entries under a numeric code; each entry pairs an int id with an
 * image id string and a room type name.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：离线户型图信息(getOfflineHouseTypeManager)
 */
public class FloorPlanInfoBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String imgId;
        private String roomTypeName;

        public int getId() {
            return id;
        }

        public String getImgId() {
            return imgId;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }
    }
}
