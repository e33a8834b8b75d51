/*
 * Holds a batch and building pair: a numeric batch id, the building's name and the building's
 * string id, all through plain accessors.
 */
package com.renlenor.checkhouse.http.api;

public class BatchBuildingBean {
    /**
     * batchId is an int here but a String in BatchUpdateBean, so passing it between the two beans
     * needs a conversion.
     */
    private int batchId;//** 批次ID
    private String buildName;// 楼名称
    private String pkBuilding;// 楼ID

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getPkBuilding() {
        return pkBuilding;
    }

    public void setPkBuilding(String pkBuilding) {
        this.pkBuilding = pkBuilding;
    }
}
