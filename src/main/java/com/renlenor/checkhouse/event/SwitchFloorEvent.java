/*
 * Carries a building key and an apartment string together. Both are set by the constructor and can
 * be replaced through their setters.
 */
package com.renlenor.checkhouse.event;

public class SwitchFloorEvent {
    String pkBuilding;
    String  apartment;

    /**
     * Neither argument is checked, so either field may hold null.
     */
    public SwitchFloorEvent(String pkBuilding, String  apartment) {
        this.pkBuilding = pkBuilding;
        this.apartment = apartment;
    }

    public String getPkBuilding() {
        return pkBuilding;
    }

    public void setPkBuilding(String pkBuilding) {
        this.pkBuilding = pkBuilding;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }
}
