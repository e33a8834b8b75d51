/*
 * Holds one TABLE_FLOOR_PLAN row as three nullable strings: id, path and image. TableFloorPlanDao
 * reads them through the getters when binding and fills them through the constructor or setters
 * when reading a cursor.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 户型图 image (path or image data); key id is the server id.
 */
public class TableFloorPlan {

    private String id;
    private String path;
    private String image;

    /**
     * The order id, path, image matches the columns that TableFloorPlanDao.readEntity passes in by
     * position.
     */
    public TableFloorPlan(String id, String path, String image) {
        this.id = id;
        this.path = path;
        this.image = image;
    }

    public TableFloorPlan() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
