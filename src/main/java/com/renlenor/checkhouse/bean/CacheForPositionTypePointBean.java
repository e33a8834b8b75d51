/*
 * Models a response listing records, each with counters, owner and contact text, image references,
 * per-room question counts, and positions made of room types that carry lists of x/y points. Data
 * flows one way: a parser fills the nested lists, and callers walk data, then position, then
 * roomPointList to reach coordinates, or roomNameQuestionNum to reach per-room counts. No method
 * computes or checks anything, so every list may be null and every int counter defaults to 0.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

public class CacheForPositionTypePointBean {

    private int code;
    private String message;
    /**
     * Null when absent, so callers iterate it only after a null check.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Count types are mixed: numberCount, unfinishedNum and solveNumber are ints, while
         * rectificationNum and verificationNum are Strings that need parsing before arithmetic and
         * may hold non-numeric text.
         */
        private int numberCount;
        private String rectificationNum;
        private String roomImgUrl;
        private String title;
        private String ownerInfo;
        private int taskStatus;
        private String verificationNum;
        /**
         * pk_room keeps the underscore form, unlike pkProject beside it; field-name mapping
         * matches it only if the payload key is spelled the same way.
         */
        private String pk_room;
        private String linkMobile;
        /**
         * photoId and roomImgUrl are separate Strings, and nothing here links one to the other.
         */
        private String photoId;
        private String pkProject;
        private int unfinishedNum;
        /**
         * Two nested lists: one per room with its question and draft counts, and one per room type
         * with its points.
         */
        private List<RoomNameQuestionNumBean> roomNameQuestionNum;
        private List<PositionBean> position;
        private int solveNumber;

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public int getUnfinishedNum() {
            return unfinishedNum;
        }

        public void setUnfinishedNum(int unfinishedNum) {
            this.unfinishedNum = unfinishedNum;
        }

        public String getLinkMobile() {
            return linkMobile;
        }

        public void setLinkMobile(String linkMobile) {
            this.linkMobile = linkMobile;
        }

        public String getVerificationNum() {
            return verificationNum;
        }

        public void setVerificationNum(String verificationNum) {
            this.verificationNum = verificationNum;
        }

        /**
         * numberCount is an int here but a String in CacheForRoomBean's DataBean, so moving values
         * between the two needs conversion.
         */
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

        public String getRoomImgUrl() {
            return roomImgUrl;
        }

        public void setRoomImgUrl(String roomImgUrl) {
            this.roomImgUrl = roomImgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRectificationNum() {
            return rectificationNum;
        }

        public void setRectificationNum(String rectificationNum) {
            this.rectificationNum = rectificationNum;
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

        public String getPk_room() {
            return pk_room;
        }

        public void setPk_room(String pk_room) {
            this.pk_room = pk_room;
        }

        /**
         * Returns the stored list itself, so changes a caller makes show up in this object.
         */
        public List<RoomNameQuestionNumBean> getRoomNameQuestionNum() {
            return roomNameQuestionNum;
        }

        public void setRoomNameQuestionNum(List<RoomNameQuestionNumBean> roomNameQuestionNum) {
            this.roomNameQuestionNum = roomNameQuestionNum;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
        }

        /**
         * Groups points under one room type; checkPositionQuestion is a single int per type, not
         * per point.
         */
        public static class PositionBean {

            private int checkPositionQuestion;
            private String roomTypeId;
            private String roomTypeName;
            /**
             * Points keep the order the payload gives them; nothing here sorts them or removes
             * duplicates.
             */
            private List<RoomPointListBean> roomPointList;

            public String getRoomTypeName() {
                return roomTypeName;
            }

            public void setRoomTypeName(String roomTypeName) {
                this.roomTypeName = roomTypeName;
            }

            public String getRoomTypeId() {
                return roomTypeId;
            }

            public void setRoomTypeId(String roomTypeId) {
                this.roomTypeId = roomTypeId;
            }

            public int getCheckPositionQuestion() {
                return checkPositionQuestion;
            }

            public void setCheckPositionQuestion(int checkPositionQuestion) {
                this.checkPositionQuestion = checkPositionQuestion;
            }

            public List<RoomPointListBean> getRoomPointList() {
                return roomPointList;
            }

            public void setRoomPointList(List<RoomPointListBean> roomPointList) {
                this.roomPointList = roomPointList;
            }

            /**
             * Coordinates are ints, so fractional positions can't be held, and no origin or unit
             * is defined here.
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
         * Per-room counters keyed by pkRoom and pkRoomPartId; room_name keeps the underscore
         * spelling, which its accessors also use.
         */
        public static class RoomNameQuestionNumBean {
            private String pkRoom;
            private String room_name;
            private String pkRoomPartId;
            /**
             * draftNum and questionNum are separate counts, and nothing here sums them.
             */
            private int draftNum;
            private int questionNum;

            public String getPkRoom() {
                return pkRoom;
            }

            public void setPkRoom(String pkRoom) {
                this.pkRoom = pkRoom;
            }

            public int getDraftNum() {
                return draftNum;
            }

            public void setDraftNum(int draftNum) {
                this.draftNum = draftNum;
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

            public String getPkRoomPartId() {
                return pkRoomPartId;
            }

            public void setPkRoomPartId(String pkRoomPartId) {
                this.pkRoomPartId = pkRoomPartId;
            }
        }
    }
}
