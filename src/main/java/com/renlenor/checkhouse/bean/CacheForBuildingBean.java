/*
 * Carries the buildings synced for offline use: an int code and a list of key and name pairs.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：离线同步的楼栋(life_BatchId_Building)
 */
public class CacheForBuildingBean {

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
        /**
         * Named buildName here, not buildingName as in the other building beans.
         */
        private String buildName;

        public String getPkBuilding() {
            return pkBuilding;
        }

        public String getBuildName() {
            return buildName;
        }
    }
}
