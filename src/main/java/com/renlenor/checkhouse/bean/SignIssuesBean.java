/*
 * Holds the list of problems awaiting sign-off, grouped by room: each group names a room and lists
 * its problems. Unlike most response holders here, code and data both have setters, so the whole
 * structure can be built in code as well as read. Each problem entry carries its own id, batch id,
 * room, part and category names, creation time and two integer states.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：签收问题列表(questionAutographList)，离线时按房间分组拼出
 */
public class SignIssuesBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The list is stored as given, without a copy, so rows added to it after this call also appear
     * in getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The problems of one room.
     */
    public static class DataBean {

        private String roomName;
        private List<RoomNameListBean> roomNameList;

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public List<RoomNameListBean> getRoomNameList() {
            return roomNameList;
        }

        public void setRoomNameList(List<RoomNameListBean> roomNameList) {
            this.roomNameList = roomNameList;
        }

        public static class RoomNameListBean {

            private String id;
            private String batchId;
            /**
             * Nothing here ties this room name to the enclosing group's roomName; whoever fills
             * both must keep them equal.
             */
            private String roomName;
            private String partName;
            private String categoryName;
            private String createTime;
            private int status;
            /**
             * autograph is a primitive int, so an entry whose sign-off state is never set reads as
             * 0.
             */
            private int autograph;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setBatchId(String batchId) {
                this.batchId = batchId;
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

            public int getAutograph() {
                return autograph;
            }

            public void setAutograph(int autograph) {
                this.autograph = autograph;
            }
        }
    }
}
