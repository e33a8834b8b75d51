/*
 * Holds the floors and rooms returned by a delivery record query, grouped by floor: each floor has
 * a code and a list of rooms. Each room carries a door key, a room number, a task id and two
 * integer states, one for the task and one for delivery. Callers walk getData() floor by floor,
 * then getRoom() for the rooms on each floor.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：交付记录查询的楼层及房间(getRoomInfoByDeliver)
 */
public class RoomInfoByDeliverBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * floorCode is a string, so floors compare and sort as text: "10" sorts before "9" unless
         * the caller parses the value.
         */
        private String floorCode;
        private List<RoomBean> room;

        public String getFloorCode() {
            return floorCode;
        }

        public void setFloorCode(String floorCode) {
            this.floorCode = floorCode;
        }

        public List<RoomBean> getRoom() {
            return room;
        }

        public void setRoom(List<RoomBean> room) {
            this.room = room;
        }

        public static class RoomBean {

            private String pkDoor;
            private String roomNum;
            private String taskId;
            /**
             * taskStatus and deliverStatus are primitive ints, so a room whose states were never
             * set reports 0 for both, the same as an explicit 0.
             */
            private int taskStatus;
            private int deliverStatus;

            public String getPkDoor() {
                return pkDoor;
            }

            public void setPkDoor(String pkDoor) {
                this.pkDoor = pkDoor;
            }

            public String getRoomNum() {
                return roomNum;
            }

            public void setRoomNum(String roomNum) {
                this.roomNum = roomNum;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            public int getDeliverStatus() {
                return deliverStatus;
            }

            public void setDeliverStatus(int deliverStatus) {
                this.deliverStatus = deliverStatus;
            }
        }
    }
}
