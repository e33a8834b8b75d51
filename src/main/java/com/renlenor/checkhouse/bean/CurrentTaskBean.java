/*
 * Carries a list of tasks as an int code and a list of entries. Each entry has a text id,
 * category, creator, creation time, part name and room name, plus an int status. Every field of an
 * entry and the list itself have setters, so a list can be built or replaced in code as well as
 * read from a response.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：任务(问题)列表，getCurrentTask 与 getQuestionByRoomId 共用
 */
public class CurrentTaskBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list as is, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String categoryName;
        private String createName;
        /**
         * createTime is text; any ordering by time must parse it first.
         */
        private String createTime;
        private String partName;
        private String roomName;
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
