/*
 * Describes one floor: its floor number as text and the rooms on it. Each room is a nested
 * RoomBean with an inspection status, an id and a room number.
 */
package com.renlenor.checkhouse.http.api;

import java.util.List;

public class FloorAndRoomInfoBean {
    /**
     *  floorCode
     *  楼层号
     */
    private String floorCode;
    /**
     * room
     * 房间信息数组
     */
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

    /**
     * The room list is stored by reference and not copied, so changes made by the caller show
     * through getRoom. A null list stays null.
     */
    public void setRoom(List<RoomBean> room) {
        this.room = room;
    }

    public static  class RoomBean{
        /** *  inspectStatus
         *  房间是否验房，0未存在 1未开始， 2 进行中，3已完成
         */

        private int inspectStatus;
        /**
         *  pkDoor
         *  房间id
         */
        private String pkDoor;
        /**
         * roomNum
         * 房间号
         */
        private String roomNum;

        /**
         * inspectStatus is a plain int. Values outside the documented ones are not rejected, and
         * an unset field reads as 0.
         */
        public int getInspectStatus() {
            return inspectStatus;
        }

        public void setInspectStatus(int inspectStatus) {
            this.inspectStatus = inspectStatus;
        }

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
    }
}
