package com.renlenor.checkhouse.greendao;

/**
 * Row of TABLE_POSITION_TYPE. Only DbBaseUtil.DeleteData(6, key) touches this table, so it holds
 * nothing but its String key.
 */
public class TablePositionType {

    private String id;

    public TablePositionType(String id) {
        this.id = id;
    }

    public TablePositionType() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
