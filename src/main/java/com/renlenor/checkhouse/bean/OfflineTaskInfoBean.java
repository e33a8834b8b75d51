/*
 * Holds an int code, a String message and a list of DataBean task rows. Each row has String
 * location keys from project down to room, a room name, an image id, a mobiePhone value, two long
 * focus times and an int batchQuick. These row fields match TableTaskInfo fields by name.
 * TableTaskInfo uses Long and Integer instead and adds id, batchId and userId, so a row can be
 * copied into it field by field, with long and int values autoboxing on the way.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

public class OfflineTaskInfoBean {

    private String message;
    private int code;
    /**
     * data is null until setData is called, and getData returns that same list reference rather
     * than a copy.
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

        private String mobiePhone;
        private String imageId;
        private String pkProject;
        private String pkApartment;
        private String roomName;
        private String pkGroup;
        private String pkStage;
        /**
         * focusStartTime and focusEndTime are primitive longs, so a row never returns null for
         * them; an unset row reads 0 for both, and nothing here requires the end to be at or after
         * the start.
         */
        private long focusStartTime;
        private String pkFloor;
        private String pkBuilding;
        private String pkRoom;
        private long focusEndTime;
        /**
         * batchQuick is an int with no range check; unset it reads 0, and the type gives no way to
         * tell that from an explicit 0.
         */
        private int batchQuick;

        public long getFocusStartTime() {
            return focusStartTime;
        }

        public void setFocusStartTime(long focusStartTime) {
            this.focusStartTime = focusStartTime;
        }

        public long getFocusEndTime() {
            return focusEndTime;
        }

        public void setFocusEndTime(long focusEndTime) {
            this.focusEndTime = focusEndTime;
        }

        public int getBatchQuick() {
            return batchQuick;
        }

        public void setBatchQuick(int batchQuick) {
            this.batchQuick = batchQuick;
        }

        public String getMobiePhone() {
            return mobiePhone;
        }

        public void setMobiePhone(String mobiePhone) {
            this.mobiePhone = mobiePhone;
        }

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public String getPkProject() {
            return pkProject;
        }

        public void setPkProject(String pkProject) {
            this.pkProject = pkProject;
        }

        public String getPkApartment() {
            return pkApartment;
        }

        public void setPkApartment(String pkApartment) {
            this.pkApartment = pkApartment;
        }

        public String getPkGroup() {
            return pkGroup;
        }

        public void setPkGroup(String pkGroup) {
            this.pkGroup = pkGroup;
        }

        public String getPkStage() {
            return pkStage;
        }

        public void setPkStage(String pkStage) {
            this.pkStage = pkStage;
        }

        public String getPkFloor() {
            return pkFloor;
        }

        public void setPkFloor(String pkFloor) {
            this.pkFloor = pkFloor;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getPkBuilding() {
            return pkBuilding;
        }

        public void setPkBuilding(String pkBuilding) {
            this.pkBuilding = pkBuilding;
        }

        public String getPkRoom() {
            return pkRoom;
        }

        public void setPkRoom(String pkRoom) {
            this.pkRoom = pkRoom;
        }
    }
}
