/*
 * Holds scalar counts, times and text, plus two nested lists. One list has position entries, each
 * carrying its own list of integer x/y points; the other has per-part question counts. Getters
 * return the same list objects the setters stored, so a caller that changes a returned list
 * changes this bean's contents. The nested types are static, so each can be created and filled
 * without an outer instance.
 */
package com.renlenor.checkhouse.http.api;

import java.util.List;

public class RoomImageInfoBean {

    private int batchQuick;
    /**
     * focusStartTime and focusEndTime are int here but long in TaskInfoBean. Copying from this
     * class into that one widens without loss, while copying the other way needs a cast that drops
     * the high bits of large values.
     */
    private int focusEndTime;
    private int focusStartTime;
    /**
     * linkMobile and mobiePhone are two separate strings; setting one never copies into the other,
     * and both stay null until set.
     */
    private String linkMobile;
    private String mobiePhone;
    /**
     * numberCount, rectificationNum, solveNumber, unfinishedNum and verificationNum are each set
     * on their own, and the class keeps no sum or difference between them.
     */
    private int numberCount;
    private String ownerInfo;
    private String pkProject;
    private String pk_room;
    private int rectificationNum;
    private String roomImgUrl;
    private int solveNumber;
    private int taskStatus;//任务状态
    private String title;
    private int type;
    private int unfinishedNum;
    private int verificationNum;
    /**
     * Both lists are null until a setter runs, so code that iterates them must check for null
     * first. An empty list and a missing list are distinct states.
     */
    private List<PositionBean> position;
    private List<RoomNameQuestionNumBean> roomNameQuestionNum;

    public int getBatchQuick() {
        return batchQuick;
    }

    public void setBatchQuick(int batchQuick) {
        this.batchQuick = batchQuick;
    }

    public int getFocusEndTime() {
        return focusEndTime;
    }

    public void setFocusEndTime(int focusEndTime) {
        this.focusEndTime = focusEndTime;
    }

    public int getFocusStartTime() {
        return focusStartTime;
    }

    public void setFocusStartTime(int focusStartTime) {
        this.focusStartTime = focusStartTime;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getMobiePhone() {
        return mobiePhone;
    }

    public void setMobiePhone(String mobiePhone) {
        this.mobiePhone = mobiePhone;
    }

    public int getNumberCount() {
        return numberCount;
    }

    public void setNumberCount(int numberCount) {
        this.numberCount = numberCount;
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

    public int getRectificationNum() {
        return rectificationNum;
    }

    public void setRectificationNum(int rectificationNum) {
        this.rectificationNum = rectificationNum;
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

    public int getVerificationNum() {
        return verificationNum;
    }

    public void setVerificationNum(int verificationNum) {
        this.verificationNum = verificationNum;
    }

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
     * Each entry pairs the room type fields with checkPositionQuestion text and a vertex list.
     * setRoomPointList keeps the caller's list object rather than a copy.
     */
    public static class PositionBean {

        private String checkPositionQuestion;
        private String roomTypeId;//房间类型ID
        private String roomTypeName;//房间类型名称
        /**
         * The list keeps the order it was given in, and nothing here sorts, closes or
         * de-duplicates the vertices. A triangle therefore arrives as exactly three points, for
         * example (0,0), (10,0), (0,10).
         */
        private List<RoomPointListBean> roomPointList;//多边形坐标信息

        public String getCheckPositionQuestion() {
            return checkPositionQuestion;
        }

        public void setCheckPositionQuestion(String checkPositionQuestion) {
            this.checkPositionQuestion = checkPositionQuestion;
        }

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

        public List<RoomPointListBean> getRoomPointList() {
            return roomPointList;
        }

        public void setRoomPointList(List<RoomPointListBean> roomPointList) {
            this.roomPointList = roomPointList;
        }

        /**
         * Coordinates are ints, so fractional positions cannot be stored. Both default to 0, which
         * gives the point (0,0) when neither value was set.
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

    /**
     * Each entry holds a pkRoomPartId string, a room_name string and two int counts, all plain
     * fields with no checks.
     */
    public static class RoomNameQuestionNumBean {

        /**
         * draftNum and questionNum are independent and nothing adds them, so a part with 2 drafts
         * and 3 questions reports each number only as it was set.
         */
        private int draftNum;
        private String pkRoomPartId;
        private int questionNum;//房间问题数量
        private String room_name;//房间名称

        public int getDraftNum() {
            return draftNum;
        }

        public void setDraftNum(int draftNum) {
            this.draftNum = draftNum;
        }

        public String getPkRoomPartId() {
            return pkRoomPartId;
        }

        public void setPkRoomPartId(String pkRoomPartId) {
            this.pkRoomPartId = pkRoomPartId;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }
    }
}
