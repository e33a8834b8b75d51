/*
 * Carries delivery room details: an int code and a list of entries, each with a room name, a
 * person name and two phone fields, mobile and mobilePhone, kept apart.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：交付房间详情(getRoomInfoMation)
 */
public class DeliveryRoomInfoBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String roomName;
        private String name;
        private String mobile;
        /**
         * Both phone fields are read separately; neither falls back to the other in this class.
         */
        private String mobilePhone;

        public String getRoomName() {
            return roomName;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}
