/*
 * Holds a building's short name and string id through plain accessors. The same pair also appears
 * in BuildingAndApartmentInfoBean, alongside a unit list.
 */
package com.renlenor.checkhouse.http.api;

public class BuildingBean {
    private String buildingName;//	是	string	楼栋简称
    private String pkBuilding;//	是	string	楼栋id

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
}
