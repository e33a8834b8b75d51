/*
 * Carries buildings with their units: an int code and a list where each building has a key, a name
 * and its unit names as a list of Strings. The setters let entries be built or changed in code.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：楼栋及单元(getBuildingAndApartmentInfo)
 */
public class BuildingAndFloorInfoBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pkBuilding;
        private String buildingName;
        /**
         * Unit names only, with no key per unit; setApartment stores the given list itself rather
         * than a copy.
         */
        private List<String> apartment;

        public String getPkBuilding() {
            return pkBuilding;
        }

        public void setPkBuilding(String pkBuilding) {
            this.pkBuilding = pkBuilding;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public List<String> getApartment() {
            return apartment;
        }

        public void setApartment(List<String> apartment) {
            this.apartment = apartment;
        }
    }
}
