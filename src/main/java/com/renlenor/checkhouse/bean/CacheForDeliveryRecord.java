/*
 * Holds a message/code envelope around a list of per-room records keyed by pkRoom, each with
 * integer ratings, meter bases, a key count, a status and text fields. The records are plain
 * holders with no logic. DeliveryRecordInfoBean's DeliverInfoBean holds the same kinds of values
 * as float and double, so fractional values from there can't be kept in these int fields.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

public class CacheForDeliveryRecord {

    private String message;
    private int code;
    /**
     * Stored and returned by reference with no copy, and null when unset; an empty list and an
     * absent list are separate cases for callers.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Ratings are ints that default to 0 when missing, so an unrated entry reads as 0.
         */
        private int satisfaction;
        private String roomName;
        private int gasBase;
        private int spdesign;
        private int sformdeliver;
        private int sequality;
        private int keyNum;
        private String description;
        /**
         * memterBase, waterBase and gasBase are ints here, so a reading with a fraction cannot be
         * held.
         */
        private int memterBase;
        private int waterBase;
        private String pkRoom;
        private String max32;
        private int status;

        public int getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(int satisfaction) {
            this.satisfaction = satisfaction;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public int getGasBase() {
            return gasBase;
        }

        public void setGasBase(int gasBase) {
            this.gasBase = gasBase;
        }

        public int getSpdesign() {
            return spdesign;
        }

        public void setSpdesign(int spdesign) {
            this.spdesign = spdesign;
        }

        public int getSformdeliver() {
            return sformdeliver;
        }

        public void setSformdeliver(int sformdeliver) {
            this.sformdeliver = sformdeliver;
        }

        public int getSequality() {
            return sequality;
        }

        public void setSequality(int sequality) {
            this.sequality = sequality;
        }

        public int getKeyNum() {
            return keyNum;
        }

        public void setKeyNum(int keyNum) {
            this.keyNum = keyNum;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getMemterBase() {
            return memterBase;
        }

        public void setMemterBase(int memterBase) {
            this.memterBase = memterBase;
        }

        public int getWaterBase() {
            return waterBase;
        }

        public void setWaterBase(int waterBase) {
            this.waterBase = waterBase;
        }

        public String getPkRoom() {
            return pkRoom;
        }

        public void setPkRoom(String pkRoom) {
            this.pkRoom = pkRoom;
        }

        /**
         * This accessor pair is named Max64 but reads and writes the max32 field. Accessor-based
         * mapping therefore sees a property called max64, while field-based mapping sees max32, so
         * keep both in mind when renaming either.
         */
        public String getMax64() {
            return max32;
        }

        public void setMax64(String max32) {
            this.max32 = max32;
        }

        /**
         * status is a plain int with no range check.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
