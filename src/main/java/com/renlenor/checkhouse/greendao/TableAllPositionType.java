package com.renlenor.checkhouse.greendao;

/**
 * Row of TABLE_ALL_POSITION_TYPE. The app never names a column of this table; DbBaseUtil only
 * inserts lists of it (code 21), so it holds nothing but its String key.
 */
public class TableAllPositionType {

    private String id;

    public TableAllPositionType(String id) {
        this.id = id;
    }

    public TableAllPositionType() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
