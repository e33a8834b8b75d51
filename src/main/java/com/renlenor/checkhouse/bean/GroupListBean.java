/*
 * Pairs a group name with an int type; the only constructor sets both, and setters can change them
 * later.
 */
package com.renlenor.checkhouse.bean;

public class GroupListBean {

    private String GroupName;
    private int type;

    public GroupListBean(String groupName, int type) {
        GroupName = groupName;
        this.type = type;
    }

    /**
     * 获取组名
     */
    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    /**
     * 获取类型
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
