/*
 * Holds one TABLE_FLOOR_PLAN_INFO row as three nullable strings: the key id, imgId and a room type
 * name. TableFloorPlanInfoDao fills it by position from a cursor and reads it back through the
 * getters when binding.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Links a floor plan image (imgId) to a room type; key id is the server id.
 */
public class TableFloorPlanInfo {

    private String id;
    private String imgId;
    private String roomTypeName;

    /**
     * The order id, imgId, roomTypeName matches the columns that TableFloorPlanInfoDao.readEntity
     * passes in.
     */
    public TableFloorPlanInfo(String id, String imgId, String roomTypeName) {
        this.id = id;
        this.imgId = imgId;
        this.roomTypeName = roomTypeName;
    }

    public TableFloorPlanInfo() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgId() {
        return this.imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getRoomTypeName() {
        return this.roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }
}
