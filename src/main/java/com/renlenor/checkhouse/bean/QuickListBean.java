/*
 * Holds one row of a problem list: identifiers, room, part and category names, the creator's name
 * and time as strings, a numeric status, the quick flag and a check state. Each field is a plain
 * value set on its own, and none is derived from another.
 */
package com.renlenor.checkhouse.bean;

/**
 * A problem in the all-issues list, built from TableRoomProblem. isQuick "-1" is new, "0" an
 * issue, "1" a quick repair; select is the list's check state.
 */
public class QuickListBean {

    private String id;
    private String roomQuestionId;
    private String roomName;
    private String partName;
    private String categoryName;
    private String createName;
    /**
     * createTime is kept as text, so any ordering or formatting of it is left to the caller.
     */
    private String createTime;
    private int status;
    /**
     * isQuick is a String, not a number, so checks against the values listed above need string
     * equality, e.g. "1".equals(getIsQuick()), not ==.
     */
    private String isQuick;
    /**
     * select starts as false, so a newly built row is unchecked until setSelect(true) is called.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoomQuestionId(String roomQuestionId) {
        this.roomQuestionId = roomQuestionId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIsQuick() {
        return isQuick;
    }

    public void setIsQuick(String isQuick) {
        this.isQuick = isQuick;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
