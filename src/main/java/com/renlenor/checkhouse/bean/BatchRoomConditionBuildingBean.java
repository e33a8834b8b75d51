/*
 * Carries the building choices for a batch-room condition filter: an int code and a list of
 * entries, each a key and a name, listed through CityInterface.
 */
package com.renlenor.checkhouse.bean;

import com.renlenor.checkhouse.view.buildingSelector.CityInterface;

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

    public static class DataBean implements CityInterface {

        /**
         * CityInterface only yields the name, so code holding the entry as that interface must
         * cast back to DataBean to reach this key.
         */
        private String pkBuilding;
        private String buildingName;

        public String getPkBuilding() {
            return pkBuilding;
        }

        public String getBuildingName() {
            return buildingName;
        }

        /**
         * The name the building list shows (DeliveryApartmentAddressAdapter reads its items as
         * CityInterface).
         */
        @Override
        public String getCityName() {
            return buildingName;
        }
    }
}
