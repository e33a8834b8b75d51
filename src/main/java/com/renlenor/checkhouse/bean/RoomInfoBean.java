/*
 * Holds an int code, a String message and a single DataBean, not a list, describing one room. The
 * room has String owner, phone and image values, int counts and a status, two long focus times and
 * two nested lists. One list gives question and draft counts per room name. The other gives
 * positions, each with a room type and its own list of int x/y points, so a point is reached as
 * data, then a position entry, then a roomPointList entry. Every level is a plain static nested
 * holder, and any unset list reads as null.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

public class RoomInfoBean {

    private int code;
    /**
     * data here is one DataBean rather than a list; getData returns null until setData is called,
     * so on a fresh RoomInfoBean getData().getTitle() throws NullPointerException.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String ownerInfo;
        private String pkProject;
        /**
         * rectificationNum, numberCount, verificationNum, solveNumber and unfinishedNum are
         * independent ints. The class derives none of them from the others or from the nested
         * question counts, so whoever sets them must keep them consistent.
         */
        private int rectificationNum;
        private int numberCount;
        private int batchQuick;
        private int verificationNum;
        private int taskStatus;
        /**
         * Each entry pairs a room part id and a room_name with questionNum and draftNum; the list
         * is shared by reference through its getter and setter.
         */
        private List<RoomNameQuestionNumBean> roomNameQuestionNum;
        private List<PositionBean> position;
        private int type;
        private String title;
        private int solveNumber;
        private int unfinishedNum;
        private String mobiePhone;
        private String linkMobile;
        /**
         * pk_room keeps its underscore, unlike pkProject, so its accessors are getPk_room and
         * setPk_room and the JavaBeans property name is pk_room.
         */
        private String pk_room;
        private String roomImgUrl;
        /**
         * The focus times are primitive longs with the same names as in
         * OfflineTaskInfoBean.DataBean; each reads 0 when unset and is never null.
         */
        private long focusStartTime;
        private long focusEndTime;

        public long getFocusStartTime() {
            return focusStartTime;
        }

        public void setFocusStartTime(long focusStartTime) {
            this.focusStartTime = focusStartTime;
        }

        public long getFocusEndTime() {
            return focusEndTime;
        }

        public void setFocusEndTime(long focusEndTime) {
            this.focusEndTime = focusEndTime;
        }

        public int getBatchQuick() {
            return batchQuick;
        }

        public void setBatchQuick(int batchQuick) {
            this.batchQuick = batchQuick;
        }

        public String getMobiePhone() {
            return mobiePhone;
        }

        public void setMobiePhone(String mobiePhone) {
            this.mobiePhone = mobiePhone;
        }

        public String getLinkMobile() {
            return linkMobile;
        }

        public void setLinkMobile(String linkMobile) {
            this.linkMobile = linkMobile;
        }

        public int getNumberCount() {
            return numberCount;
        }

        public void setNumberCount(int numberCount) {
            this.numberCount = numberCount;
        }

        public int getVerificationNum() {
            return verificationNum;
        }

        public void setVerificationNum(int verificationNum) {
            this.verificationNum = verificationNum;
        }

        public int getRectificationNum() {
            return rectificationNum;
        }

        public void setRectificationNum(int rectificationNum) {
            this.rectificationNum = rectificationNum;
        }

        public String getOwnerInfo() {
            return ownerInfo;
        }

        public void setOwnerInfo(String ownerInfo) {
            this.ownerInfo = ownerInfo;
        }

        public String getPkProject() {
            return pkProject;
        }

        public void setPkProject(String pkProject) {
            this.pkProject = pkProject;
        }

        public String getPk_room() {
            return pk_room;
        }

        public void setPk_room(String pk_room) {
            this.pk_room = pk_room;
        }

        public String getRoomImgUrl() {
            return roomImgUrl;
        }

        public void setRoomImgUrl(String roomImgUrl) {
            this.roomImgUrl = roomImgUrl;
        }

        public int getSolveNumber() {
            return solveNumber;
        }

        public void setSolveNumber(int solveNumber) {
            this.solveNumber = solveNumber;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUnfinishedNum() {
            return unfinishedNum;
        }

        public void setUnfinishedNum(int unfinishedNum) {
            this.unfinishedNum = unfinishedNum;
        }

        /**
         * getPosition returns the stored list reference itself, so adding or removing entries
         * through it changes this DataBean.
         */
        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
        }

        public List<RoomNameQuestionNumBean> getRoomNameQuestionNum() {
            return roomNameQuestionNum;
        }

        public void setRoomNameQuestionNum(List<RoomNameQuestionNumBean> roomNameQuestionNum) {
            this.roomNameQuestionNum = roomNameQuestionNum;
        }

        /**
         * Nested two levels deep but static, so it is created as new
         * RoomInfoBean.DataBean.RoomNameQuestionNumBean() with no outer instance needed.
         */
        public static class RoomNameQuestionNumBean {

            private String pkRoomPartId;
            /**
             * room_name keeps its underscore, so its accessors are getRoom_name and setRoom_name
             * and the property name is room_name.
             */
            private String room_name;
            private int questionNum;
            /**
             * questionNum and draftNum are separate ints with no check relating them; both read 0
             * when unset.
             */
            private int draftNum;

            public String getPkRoomPartId() {
                return pkRoomPartId;
            }

            public void setPkRoomPartId(String pkRoomPartId) {
                this.pkRoomPartId = pkRoomPartId;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public int getQuestionNum() {
                return questionNum;
            }

            public void setQuestionNum(int questionNum) {
                this.questionNum = questionNum;
            }

            public int getDraftNum() {
                return draftNum;
            }

            public void setDraftNum(int draftNum) {
                this.draftNum = draftNum;
            }
        }

        public static class PositionBean {

            /**
             * checkPositionQuestion is a single String per position, stored as given, while the
             * points of the position are a separate list.
             */
            private String checkPositionQuestion;
            private String roomTypeName;
            private String roomTypeId;
            /**
             * Each PositionBean carries its own point list, so a point belongs to one position;
             * the list is null until setRoomPointList is called.
             */
            private List<RoomPointListBean> roomPointList;

            public String getRoomTypeId() {
                return roomTypeId;
            }

            public void setRoomTypeId(String roomTypeId) {
                this.roomTypeId = roomTypeId;
            }

            public String getRoomTypeName() {
                return roomTypeName;
            }

            public void setRoomTypeName(String roomTypeName) {
                this.roomTypeName = roomTypeName;
            }

            public String getCheckPositionQuestion() {
                return checkPositionQuestion;
            }

            public void setCheckPositionQuestion(String checkPositionQuestion) {
                this.checkPositionQuestion = checkPositionQuestion;
            }

            public List<RoomPointListBean> getRoomPointList() {
                return roomPointList;
            }

            public void setRoomPointList(List<RoomPointListBean> roomPointList) {
                this.roomPointList = roomPointList;
            }

            /**
             * A point is two int fields, so a fractional value such as 10.7 cannot be stored
             * without first converting it to an int.
             */
            public static class RoomPointListBean {

                private int x;
                private int y;

                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }
            }
        }
    }
}
