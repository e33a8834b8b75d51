/*
 * Carries the offline floor-plan points: an int code and a list of points. Each point ties a house
 * type and a position, both by int key, to a position name and whole-number x and y indexes.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：离线户型图坐标点(getOfflineHouseTypePosition)
 */
public class CoordinateBean {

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
        private int pkHouseTypeId;
        private int pkPositionId;
        private String positionName;
        /**
         * indexX and indexY are ints, so positions are whole steps with no fractions.
         */
        private int indexX;
        private int indexY;

        public int getId() {
            return id;
        }

        public int getPkHouseTypeId() {
            return pkHouseTypeId;
        }

        public int getPkPositionId() {
            return pkPositionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public int getIndexX() {
            return indexX;
        }

        public int getIndexY() {
            return indexY;
        }
    }
}
