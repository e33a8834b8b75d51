package com.jalmetec.img;

import java.util.List;

/**
 * 户型图中的一个区域: its outline (roomPointList, joined in list order), the room type it stands
 * for, and checkPositionQuestion, which HouseImageView uses for the area's colour.
 */
public class DrawInfo {
    private String checkPositionQuestion;
    private String roomTypeName;
    private String roomTypeId;
    private List<RoomPoint> roomPointList;

    public String getCheckPositionQuestion() {
        return checkPositionQuestion;
    }

    public void setCheckPositionQuestion(String checkPositionQuestion) {
        this.checkPositionQuestion = checkPositionQuestion;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public List<RoomPoint> getRoomPointList() {
        return roomPointList;
    }

    public void setRoomPointList(List<RoomPoint> roomPointList) {
        this.roomPointList = roomPointList;
    }
}
