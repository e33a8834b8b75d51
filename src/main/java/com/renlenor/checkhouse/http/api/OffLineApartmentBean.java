/*
 * Extends ApartmentBean with one extra pkBuilding string, read and written by a plain getter and
 * setter.
 */
package com.renlenor.checkhouse.http.api;

public class OffLineApartmentBean extends ApartmentBean {

    private String pkBuilding;

    public String getPkBuilding() {
        return pkBuilding;
    }

    public void setPkBuilding(String pkBuilding) {
        this.pkBuilding = pkBuilding;
    }
}
