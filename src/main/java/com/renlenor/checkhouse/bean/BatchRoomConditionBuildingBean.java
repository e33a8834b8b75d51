package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：批量检测房间条件查询-楼栋
 */
public class BatchRoomConditionBuildingBean {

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
        private String buildingName;

        public String getPkBuilding() {
            return pkBuilding;
        }

        public String getBuildingName() {
            return buildingName;
        }
    }
}
