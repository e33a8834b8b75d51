/*
 * Holds one TABLE_ELEMENT row as six nullable strings: a key id plus building, apartment,
 * apartment-id, batch and user values. TableElementDao builds instances through the six-argument
 * constructor when it reads a cursor, and reads them back through the getters when it binds
 * statements. No field is checked here, so any of them may be null.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 单元 of a building in a downloaded batch; key id is "batchId-apartmentId-userId".
 */
public class TableElement {

    /**
     * Primary key of the row. TableElementDao counts a non-null value as having a key and returns
     * it unchanged after insert.
     */
    private String id;
    private String buildingId;
    private String apartment;
    private String apartmentId;
    private String batchId;
    private String userId;

    /**
     * Argument order matches the columns ID, BUILDING_ID, APARTMENT, APARTMENT_ID, BATCH_ID,
     * USER_ID, which TableElementDao.readEntity passes in by position.
     */
    public TableElement(String id, String buildingId, String apartment, String apartmentId, String batchId,
            String userId) {
        this.id = id;
        this.buildingId = buildingId;
        this.apartment = apartment;
        this.apartmentId = apartmentId;
        this.batchId = batchId;
        this.userId = userId;
    }

    /**
     * Every field starts null; the in-place readEntity of TableElementDao can fill such an
     * instance through the setters.
     */
    public TableElement() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuildingId() {
        return this.buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getApartment() {
        return this.apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public String getApartmentId() {
        return this.apartmentId;
    }

    public void setApartmentId(String apartmentId) {
        this.apartmentId = apartmentId;
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
