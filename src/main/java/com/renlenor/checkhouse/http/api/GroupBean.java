/*
 * Holds a group's name and string id through plain accessors, in the same name-plus-id shape as
 * BuildingBean.
 */
package com.renlenor.checkhouse.http.api;

public class GroupBean {

    /**
     *  groupName
     *  栋、联名称
     */
    private String groupName;
    /**
     *  pkGroup
     *  栋、联id
     */
    private String pkGroup;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPkGroup() {
        return pkGroup;
    }

    public void setPkGroup(String pkGroup) {
        this.pkGroup = pkGroup;
    }
}
