/*
 * Holds one row of TABLE_COORDINATE as seven String fields with plain getters and setters and no
 * validation. The seven-argument constructor fills the fields in column order for
 * TableCoordinateDao.readEntity. The no-argument constructor gives an empty object to fill through
 * setters or an in-place read.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Position point on a house-type floor plan (indexX/indexY); key id is "serverId-userId".
 */
public class TableCoordinate {

    /**
     * Primary key. TableCoordinateDao needs it to be non-null before insert and uses it unchanged
     * as the entity key.
     */
    private String id;
    private String pkPositionId;
    private String pkHouseTypeId;
    private String positionName;
    /**
     * indexX and indexY are kept as text; nothing in this class checks them or converts them to
     * numbers.
     */
    private String indexX;
    private String indexY;
    private String userId;

    /**
     * Every argument is a String, so swapping two of them still compiles. The order must match the
     * column order the DAO reads.
     */
    public TableCoordinate(String id, String pkPositionId, String pkHouseTypeId, String positionName,
            String indexX, String indexY, String userId) {
        this.id = id;
        this.pkPositionId = pkPositionId;
        this.pkHouseTypeId = pkHouseTypeId;
        this.positionName = positionName;
        this.indexX = indexX;
        this.indexY = indexY;
        this.userId = userId;
    }

    public TableCoordinate() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPkPositionId() {
        return this.pkPositionId;
    }

    public void setPkPositionId(String pkPositionId) {
        this.pkPositionId = pkPositionId;
    }

    public String getPkHouseTypeId() {
        return this.pkHouseTypeId;
    }

    public void setPkHouseTypeId(String pkHouseTypeId) {
        this.pkHouseTypeId = pkHouseTypeId;
    }

    public String getPositionName() {
        return this.positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getIndexX() {
        return this.indexX;
    }

    public void setIndexX(String indexX) {
        this.indexX = indexX;
    }

    public String getIndexY() {
        return this.indexY;
    }

    public void setIndexY(String indexY) {
        this.indexY = indexY;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
