/*
 * Plain holder of five strings for one building entry, with a positional constructor and accessors
 * and no logic of its own.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 楼栋 of a downloaded batch; key id is "batchId-buildingId-userId".
 */
public class TableBuilding {

    /**
     * Key value. Nothing here builds it from the other fields, so keeping it consistent with
     * batchId, buildingId and userId is up to the caller.
     */
    private String id;
    private String buildingName;
    private String batchId;
    private String buildingId;
    private String userId;

    /**
     * Order is id, buildingName, batchId, buildingId, userId; all are String, so swapped arguments
     * compile but mix up the fields.
     */
    public TableBuilding(String id, String buildingName, String batchId, String buildingId, String userId) {
        this.id = id;
        this.buildingName = buildingName;
        this.batchId = batchId;
        this.buildingId = buildingId;
        this.userId = userId;
    }

    public TableBuilding() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuildingName() {
        return this.buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBuildingId() {
        return this.buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
