/*
 * Carries the stage choices for a batch-room condition filter: an int code and a list of entries,
 * each a key and a name, listed through CityInterface.
 */
package com.renlenor.checkhouse.bean;

import com.renlenor.checkhouse.view.buildingSelector.CityInterface;

import java.util.List;

/**
 * 功能描述：批量检测房间条件查询-分期
 */
public class BatchRoomConditionStageBean {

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
        private String pkStage;
        private String stageName;

        public String getPkStage() {
            return pkStage;
        }

        public String getStageName() {
            return stageName;
        }

        /**
         * The name the stage list shows (DeliveryApartmentAddressAdapter reads its items as
         * CityInterface).
         */
        @Override
        public String getCityName() {
            return stageName;
        }
    }
}
