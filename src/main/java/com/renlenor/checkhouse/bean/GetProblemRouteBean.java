/*
 * Holds a problem's route history as read-only data: a numeric code and a list of route entries.
 * Each entry carries an int id, sender and phone, acceptor, creation time, note, route status,
 * image and recording path lists, and a list of follow-ups. Each follow-up repeats much of that
 * shape one level down, with date and time, engineer, sender, note, route and its own image and
 * recording lists. The follow-up uses its own nested ImageBean and RecordingBean types rather than
 * the entry-level ones.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：问题路径(getProblemRoute)
 */
public class GetProblemRouteBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * The sender has both a name field and a phone field, while the acceptor has only one
         * field; the getters keep the field names exactly, as getSendr and getAccpept.
         */
        private String sendr;
        private String senderPhone;
        private String accpept;
        private String createTime;
        private String note;
        /**
         * Route status is kept as text, not an int, so it is compared as a string.
         */
        private String routeStatus;
        private List<ImageBean> images;
        private List<RecordingBean> recordings;
        /**
         * Each of these three lists stays null when never written and is returned without copying.
         */
        private List<FollowupInfoBean> followupInfo;

        public int getId() {
            return id;
        }

        public String getSendr() {
            return sendr;
        }

        public String getSenderPhone() {
            return senderPhone;
        }

        public String getAccpept() {
            return accpept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNote() {
            return note;
        }

        public String getRouteStatus() {
            return routeStatus;
        }

        public List<ImageBean> getImages() {
            return images;
        }

        public List<RecordingBean> getRecordings() {
            return recordings;
        }

        public List<FollowupInfoBean> getFollowupInfo() {
            return followupInfo;
        }

        public static class ImageBean {

            private String path;

            public String getPath() {
                return path;
            }
        }

        /**
         * Image and recording entries each hold only a path; the two types have the same shape but
         * stay distinct, so neither can be passed where the other is expected.
         */
        public static class RecordingBean {

            private String path;

            public String getPath() {
                return path;
            }
        }

        public static class FollowupInfoBean {

            /**
             * createDate and createTime are separate strings, and nothing here combines or parses
             * them.
             */
            private String createDate;
            private String createTime;
            private String engineer;
            private String senderName;
            private String senderPhone;
            private String note;
            private String questionRoute;
            private List<ImageBean> images;
            private List<RecordingBean> recordings;

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEngineer() {
                return engineer;
            }

            public String getSenderName() {
                return senderName;
            }

            public String getSenderPhone() {
                return senderPhone;
            }

            public String getNote() {
                return note;
            }

            public String getQuestionRoute() {
                return questionRoute;
            }

            public List<ImageBean> getImages() {
                return images;
            }

            public List<RecordingBean> getRecordings() {
                return recordings;
            }

            /**
             * Inside FollowupInfoBean these nested types shadow the entry-level ImageBean and
             * RecordingBean, so the bare names used by the follow-up's list fields refer to these
             * inner types.
             */
            public static class ImageBean {

                private String path;

                public String getPath() {
                    return path;
                }
            }

            public static class RecordingBean {

                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
