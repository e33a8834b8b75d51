/*
 * Holds one problem's detail as returned by a detail request: a numeric code and message, and a
 * data part covering category and part, creator and creation time, description and focus time, the
 * people and suppliers responsible, room position, task status, and lists of photos and
 * recordings. The top level has getters only. The data part and the recording type have a setter
 * for every field, so a detail can be assembled in code and read through the same getters. Photos
 * take all their fields from UpLoadFileBean through inheritance.
 */
package com.renlenor.checkhouse.bean;

import com.renlenor.checkhouse.http.api.UpLoadFileBean;

import java.util.List;

/**
 * 功能描述：问题详情(getProblemDetail)
 */
public class GetProblemDetailBean {

    /**
     * An int here, unlike the text code in LoginBean; it reads as 0 if never written.
     */
    private int code;
    private String message;
    /**
     * Null until written, so callers must check it before reading the problem's fields.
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
     * The problem itself. The offline code fills the same fields from TableRoomProblem.
     */
    public static class DataBean {

        /**
         * categoryId, partId and taskStatus are ints, so an unset value reads as 0 rather than
         * null, and a caller cannot tell 0 from absent.
         */
        private int categoryId;
        private String createName;
        private String createTime;
        private String description;
        private String focusTime;
        /**
         * Lists are stored and returned by reference, with no copy and no null-to-empty step, so a
         * caller must handle null.
         */
        private List<ImagesBean> images;
        private String oldProviderName;
        /**
         * partId is an int while pkRoomPartId is text; the two are stored independently and
         * nothing here keeps them consistent.
         */
        private int partId;
        private String partName;
        private String pkRoomPartId;
        /**
         * principalName, providerName, oldProviderName and supplierName are four separate strings,
         * and none is derived from another in this class.
         */
        private String principalName;
        private String providerName;
        /**
         * questionDes and description are separate text fields; setting one leaves the other
         * unchanged.
         */
        private String questionDes;
        private List<RecordingsBean> recordings;
        /**
         * The reorganizer has both an id and a name, while the responsible supplier has only an
         * id; this class does not link responsibleSupplierId to supplierName.
         */
        private String responsibilityReorganizerId;
        private String responsibilityReorganizerName;
        private String responsibleSupplierId;
        private String roomPosition;
        private String supplierName;
        /**
         * Held as a bare int; setTaskStatus accepts any value without a range check.
         */
        private int taskStatus;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFocusTime() {
            return focusTime;
        }

        public void setFocusTime(String focusTime) {
            this.focusTime = focusTime;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through getImages.
         */
        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public String getOldProviderName() {
            return oldProviderName;
        }

        public void setOldProviderName(String oldProviderName) {
            this.oldProviderName = oldProviderName;
        }

        public int getPartId() {
            return partId;
        }

        public void setPartId(int partId) {
            this.partId = partId;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPkRoomPartId() {
            return pkRoomPartId;
        }

        public void setPkRoomPartId(String pkRoomPartId) {
            this.pkRoomPartId = pkRoomPartId;
        }

        public String getPrincipalName() {
            return principalName;
        }

        public void setPrincipalName(String principalName) {
            this.principalName = principalName;
        }

        public String getProviderName() {
            return providerName;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public String getQuestionDes() {
            return questionDes;
        }

        public void setQuestionDes(String questionDes) {
            this.questionDes = questionDes;
        }

        public List<RecordingsBean> getRecordings() {
            return recordings;
        }

        public void setRecordings(List<RecordingsBean> recordings) {
            this.recordings = recordings;
        }

        public String getResponsibilityReorganizerId() {
            return responsibilityReorganizerId;
        }

        public void setResponsibilityReorganizerId(String responsibilityReorganizerId) {
            this.responsibilityReorganizerId = responsibilityReorganizerId;
        }

        public String getResponsibilityReorganizerName() {
            return responsibilityReorganizerName;
        }

        public void setResponsibilityReorganizerName(String responsibilityReorganizerName) {
            this.responsibilityReorganizerName = responsibilityReorganizerName;
        }

        public String getResponsibleSupplierId() {
            return responsibleSupplierId;
        }

        public void setResponsibleSupplierId(String responsibleSupplierId) {
            this.responsibleSupplierId = responsibleSupplierId;
        }

        public String getRoomPosition() {
            return roomPosition;
        }

        public void setRoomPosition(String roomPosition) {
            this.roomPosition = roomPosition;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        /**
         * A problem photo. It has the same shape as the upload result UpLoadFileBean (attachmentId,
         * smallImage, bigImageUrl), so it reuses that class.
         */
        public static class ImagesBean extends UpLoadFileBean {
        }

        /**
         * A problem recording. bigImageUrl holds the recording's path although the key names an
         * image.
         */
        public static class RecordingsBean {

            /**
             * An int, so an unset attachment id reads as 0.
             */
            private int attachmentId;
            private String bigImageUrl;

            public int getAttachmentId() {
                return attachmentId;
            }

            public void setAttachmentId(int attachmentId) {
                this.attachmentId = attachmentId;
            }

            public String getBigImageUrl() {
                return bigImageUrl;
            }

            public void setBigImageUrl(String bigImageUrl) {
                this.bigImageUrl = bigImageUrl;
            }
        }
    }
}
