/*
 * Carries an owner's delivery details: a text code and a roomName object holding the room name,
 * the owner name and the phone text.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：业主交付信息(getDeliverOwnerInfo)
 */
public class DeliverOwnerInfoBean {

    /**
     * Text, so a check against it compares Strings, not ints.
     */
    private String code;
    /**
     * The object and its inner field share the name roomName, so the room text is
     * getRoomName().getRoomName().
     */
    private RoomNameBean roomName;

    public String getCode() {
        return code;
    }

    public RoomNameBean getRoomName() {
        return roomName;
    }

    /**
     * phoneNum may hold several numbers separated by ';'.
     */
    public static class RoomNameBean {

        private String roomName;
        private String roomOwner;
        private String phoneNum;

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getRoomOwner() {
            return roomOwner;
        }

        public void setRoomOwner(String roomOwner) {
            this.roomOwner = roomOwner;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }
    }
}
