/*
 * Holds one room's list entry, with door key, room name, batch, inspector and creation time, as
 * setter-only fields on the nested DataBean; the outer class has no members of its own.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：房间列表，离线时由 TableRoom 拼出 DataBean
 */
public class FloorAndRoomInfoListBean {

    public static class DataBean {

        /**
         * No getter exists for any of these fields, so nothing in this class reads them back after
         * the setters run.
         */
        private String pkDoor;
        private String roomName;
        private String batchName;
        private String inspectorName;
        private String createTime;

        public void setPkDoor(String pkDoor) {
            this.pkDoor = pkDoor;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public void setInspectorName(String inspectorName) {
            this.inspectorName = inspectorName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
