package com.renlenor.checkhouse.greendao;

/**
 * Row of TABLE_UPDATE_TIME. Nothing outside DaoSession uses this table; it holds only a String key.
 */
public class TableUpdateTime {

    private String id;

    public TableUpdateTime(String id) {
        this.id = id;
    }

    public TableUpdateTime() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
