/*
 * Groups one building's name and id with the list of its unit names, each held as a plain string.
 */
package com.renlenor.checkhouse.http.api;

import java.util.List;

public class BuildingAndApartmentInfoBean {

    /**
     * buildingName
     * 楼栋简称
     */
    private String buildingName;
    /**
     * pkBuilding
     * 楼栋id
     */
    private String pkBuilding;
    /**
     * apartment
     * 单元信息集合
     */
    private List<String> apartment;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getPkBuilding() {
        return pkBuilding;
    }

    public void setPkBuilding(String pkBuilding) {
        this.pkBuilding = pkBuilding;
    }

    public List<String> getApartment() {
        return apartment;
    }

    /**
     * The list is stored by reference and not copied, so later changes made by the caller show
     * through getApartment. A null list stays null.
     */
    public void setApartment(List<String> apartment) {
        this.apartment = apartment;
    }
}
