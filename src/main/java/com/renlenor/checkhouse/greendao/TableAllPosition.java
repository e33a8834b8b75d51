package com.renlenor.checkhouse.greendao;

/**
 * Row of TABLE_ALL_POSITION. The app never names a column of this table; DbBaseUtil only
 * inserts lists of it (code 22), so it holds nothing but its String key.
 */
public class TableAllPosition {

    private String id;

    public TableAllPosition(String id) {
        this.id = id;
    }

    public TableAllPosition() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
