/*
 * Holds the reply to a draft-problem request as read-only data: a numeric code, a message, and a
 * nested record describing one problem. That record carries the focus time, manager, note,
 * position, position type, question type and supplier, each as an id and name pair where both
 * exist, plus lists of images and records. No class here has a setter or constructor, so every
 * field keeps its Java default (0 or null) unless something outside writes the private fields
 * directly.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：草稿问题(getProblemInfo)
 */
public class DraftProblemBean {

    /**
     * Stays 0 when never written, so 0 cannot be told apart from a missing code.
     */
    private int code;
    private String message;
    /**
     * Null until written, so a caller must check it before reading any nested field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * questionTypeName is "category-description"; the screen splits it at the "-".
     */
    public static class DataBean {

        private String focusTime;
        private String managerId;
        private String managerName;
        private String note;
        private String positionId;
        private String positionName;
        private String positionTypeId;
        private String positionTypeName;
        private String questionTypeId;
        private String questionTypeName;
        private String supplierId;
        private String supplierName;
        /**
         * Both lists stay null, not empty, when never written, and their getters return the stored
         * list itself rather than a copy, so changes through a returned list change the bean.
         */
        private List<ImagesBean> images;
        private List<RecordsBean> records;

        public String getFocusTime() {
            return focusTime;
        }

        public String getManagerId() {
            return managerId;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getNote() {
            return note;
        }

        public String getPositionId() {
            return positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getPositionTypeId() {
            return positionTypeId;
        }

        public String getPositionTypeName() {
            return positionTypeName;
        }

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class ImagesBean {

            private String imageId;
            private String imageUrl;

            public String getImageId() {
                return imageId;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }

        /**
         * Same shape as ImagesBean, an id and a URL, but a separate type, so one cannot be passed
         * where the other is expected.
         */
        public static class RecordsBean {

            private String recordId;
            private String recordUrl;

            public String getRecordId() {
                return recordId;
            }

            public String getRecordUrl() {
                return recordUrl;
            }
        }
    }
}
