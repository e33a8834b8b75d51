/*
 * Carries the units synced for offline use as a flat list, each row pairing a unit name with the
 * pkBuilding of its building, rather than nesting units per building as BuildingAndFloorInfoBean
 * does.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：离线同步的单元(life_Apartment)
 */
public class CacheForElementBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pkBuilding;
        private String apartment;

        public String getPkBuilding() {
            return pkBuilding;
        }

        public String getApartment() {
            return apartment;
        }
    }
}
