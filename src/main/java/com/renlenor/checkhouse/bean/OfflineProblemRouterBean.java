/*
 * Holds problem routes for offline use: a numeric code and a list of route entries. Each entry has
 * ids for itself, its parent, task, question and room, sender and acceptor details, dates held as
 * long numbers, text lists of images and recordings, and parsed lists of images, recordings and
 * follow-ups. Some fields have only getters while others also have setters, so an entry built in
 * code can fill only part of it. Each follow-up nests its own image and recording types, which its
 * list fields use instead of the entry-level ones.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：离线问题路径(getOfflineQuestionsRoute)，也由本地数据拼出
 */
public class OfflineProblemRouterBean {

    /**
     * Numeric code that stays 0 if never written.
     */
    private int code;
    /**
     * Null until written, and getData returns this very list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One route entry. An entry with a parentId is a follow-up of the route with that id.
     */
    public static class DataBean {

        /**
         * Both ids are text; nothing here checks that a parentId matches an existing entry's id.
         */
        private String id;
        /**
         * parentId has a getter but no setter, so an entry built in code always reads back null
         * here.
         */
        private String parentId;
        /**
         * taskId, taskName and questionId have no setters either, so in an entry built in code
         * they stay null.
         */
        private String taskId;
        private String taskName;
        private String questionId;
        private String questionRoute;
        private String senderId;
        private String senderName;
        private String senderPhone;
        /**
         * senderDate has only a getter, so an entry built in code keeps it at 0, while acceptDate
         * and createDate can be set.
         */
        private long senderDate;
        private String acceptId;
        private String acceptName;
        private long acceptDate;
        private String questionDescrition;
        /**
         * roomId, creatorId and modifyId likewise have getters only.
         */
        private String roomId;
        private String creatorId;
        /**
         * createDate and modifyDate are longs, while the follow-up's createTime is text; this
         * class converts between neither form.
         */
        private long createDate;
        private String modifyId;
        private long modifyDate;
        /**
         * questionImages and recordingUrlList are single strings with getters only; images and
         * recordings below are the list forms, and this class does not derive either form from the
         * other.
         */
        private String questionImages;
        private String recordingUrlList;
        /**
         * Setting a list keeps the caller's reference and getting it returns the same reference;
         * none of the three lists is copied or replaced by an empty one.
         */
        private List<ImagesBean> images;
        private List<RecordingsBean> recordings;
        private List<FollowupInfoBean> followupInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionRoute() {
            return questionRoute;
        }

        public void setQuestionRoute(String questionRoute) {
            this.questionRoute = questionRoute;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderPhone() {
            return senderPhone;
        }

        public void setSenderPhone(String senderPhone) {
            this.senderPhone = senderPhone;
        }

        public long getSenderDate() {
            return senderDate;
        }

        public String getAcceptId() {
            return acceptId;
        }

        public void setAcceptId(String acceptId) {
            this.acceptId = acceptId;
        }

        public String getAcceptName() {
            return acceptName;
        }

        public void setAcceptName(String acceptName) {
            this.acceptName = acceptName;
        }

        public long getAcceptDate() {
            return acceptDate;
        }

        public void setAcceptDate(long acceptDate) {
            this.acceptDate = acceptDate;
        }

        public String getQuestionDescrition() {
            return questionDescrition;
        }

        public void setQuestionDescrition(String questionDescrition) {
            this.questionDescrition = questionDescrition;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getModifyId() {
            return modifyId;
        }

        public long getModifyDate() {
            return modifyDate;
        }

        public String getQuestionImages() {
            return questionImages;
        }

        public String getRecordingUrlList() {
            return recordingUrlList;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public List<RecordingsBean> getRecordings() {
            return recordings;
        }

        public void setRecordings(List<RecordingsBean> recordings) {
            this.recordings = recordings;
        }

        public List<FollowupInfoBean> getFollowupInfo() {
            return followupInfo;
        }

        public void setFollowupInfo(List<FollowupInfoBean> followupInfo) {
            this.followupInfo = followupInfo;
        }

        /**
         * Holds an image string and a path side by side; setImage and setPath write them
         * independently.
         */
        public static class ImagesBean {

            private String image;
            private String path;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * recording has a setter but no getter, so only path can be read back through this class.
         */
        public static class RecordingsBean {

            private String path;
            private String recording;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setRecording(String recording) {
                this.recording = recording;
            }
        }

        /**
         * A follow-up on a route. The offline code fills mobil and accpeptName, while the holders
         * read senderName and senderPhone.
         */
        public static class FollowupInfoBean {

            private String createTime;
            private String engineer;
            /**
             * senderName and senderPhone have getters but no setters, so a follow-up built in code
             * reads them back as null.
             */
            private String senderName;
            private String senderPhone;
            private String mobil;
            private String accpeptName;
            /**
             * supplier and oldSupplier have setters and no getters, so nothing in this class reads
             * them back.
             */
            private String supplier;
            private String oldSupplier;
            private String note;
            private String questionRoute;
            /**
             * The element types are the follow-up's own ImageBean and RecordingBean, not the
             * entry's ImagesBean and RecordingsBean, so an entry's images cannot be placed in a
             * follow-up's list without building new objects.
             */
            private List<ImageBean> images;
            private List<RecordingBean> recordings;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEngineer() {
                return engineer;
            }

            public void setEngineer(String engineer) {
                this.engineer = engineer;
            }

            public String getSenderName() {
                return senderName;
            }

            public String getSenderPhone() {
                return senderPhone;
            }

            public void setMobil(String mobil) {
                this.mobil = mobil;
            }

            public void setAccpeptName(String accpeptName) {
                this.accpeptName = accpeptName;
            }

            public void setSupplier(String supplier) {
                this.supplier = supplier;
            }

            public void setOldSupplier(String oldSupplier) {
                this.oldSupplier = oldSupplier;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getQuestionRoute() {
                return questionRoute;
            }

            public void setQuestionRoute(String questionRoute) {
                this.questionRoute = questionRoute;
            }

            public List<ImageBean> getImages() {
                return images;
            }

            public void setImages(List<ImageBean> images) {
                this.images = images;
            }

            public List<RecordingBean> getRecordings() {
                return recordings;
            }

            public void setRecordings(List<RecordingBean> recordings) {
                this.recordings = recordings;
            }

            /**
             * image has a getter and setter, but path can only be set, not read back here.
             */
            public static class ImageBean {

                private String image;
                private String path;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }

            /**
             * recording and routerId have setters only; path is the one field with a getter.
             */
            public static class RecordingBean {

                private String path;
                private String recording;
                private String routerId;

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public void setRecording(String recording) {
                    this.recording = recording;
                }

                public void setRouterId(String routerId) {
                    this.routerId = routerId;
                }
            }
        }
    }
}
