/*
 * Carries the group choices for a batch-room condition filter: an int code and a list of entries,
 * each a key and a name, listed through CityInterface.
 */
package com.renlenor.checkhouse.bean;

import com.renlenor.checkhouse.view.buildingSelector.CityInterface;

import java.util.List;

/**
 * 功能描述：批量检测房间条件查询-区间
 */
public class BatchRoomConditionGroupBean {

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
        private String pkGroup;
        private String groupName;

        public String getPkGroup() {
            return pkGroup;
        }

        public String getGroupName() {
            return groupName;
        }

        /**
         * The name the group list shows (DeliveryApartmentAddressAdapter reads its items as
         * CityInterface).
         */
        @Override
        public String getCityName() {
            return groupName;
        }
    }
}
