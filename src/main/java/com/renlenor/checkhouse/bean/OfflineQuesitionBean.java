/*
 * Holds offline problems as read-only data: a numeric code and a list of problems. Each problem
 * carries its id, batch and task, begin and end times, project, stage, building, apartment, floor
 * and room keys, room type, part and category, description and focus time, and several int status
 * values. It also carries the provider, suppliers, reorganizer, principal, engineer, creator and
 * modifier, plus lists of photos and recordings. No field in any class here has a setter.
 */
package com.renlenor.checkhouse.bean;

import com.renlenor.checkhouse.http.api.UpLoadFileBean;

import java.util.List;

/**
 * 功能描述：离线问题(getOfflineQuestions)
 */
public class OfflineQuesitionBean {

    /**
     * Numeric code that reads as 0 if never written.
     */
    private int code;
    /**
     * Null until written and returned without copying.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String batchId;
        private String taskId;
        /**
         * beginTime, endTime, focusTime, createTime and modifyTime are kept as text, not parsed
         * into dates.
         */
        private String beginTime;
        private String endTime;
        /**
         * The six pk fields are separate text keys, and nothing in this class checks them against
         * each other or against roomName.
         */
        private String pkProject;
        private String pkStage;
        private String pkBuilding;
        private String pkApartment;
        private String pkFloor;
        private String pkRoom;
        private String roomName;
        private String roomTypeId;
        private String roomTypeName;
        private String pkRoomPartId;
        /**
         * partId and categoryId are ints while pkRoomPartId is text; an unset int reads as 0,
         * which a caller cannot tell from a real 0.
         */
        private int partId;
        private String partName;
        private int categoryId;
        private String categoryName;
        private String description;
        private String focusTime;
        /**
         * status, isValid, isQuick, autograph and reworkNum are plain ints with no range check,
         * and each reads as 0 when never written.
         */
        private int status;
        private int isValid;
        private String invalidReason;
        private int isQuick;
        private int autograph;
        private int reworkNum;
        /**
         * transferNum is text, unlike the int reworkNum, so it must be parsed before any
         * arithmetic.
         */
        private String transferNum;
        private String finishDesc;
        private String providerId;
        private String providerName;
        private String supplierName;
        /**
         * responsibleSupplierId is kept apart from supplierName and providerName, and this class
         * links none of them.
         */
        private String responsibleSupplierId;
        private String responsibilityReorganizerId;
        private String responsibilityReorganizerName;
        private String pkPrincipalId;
        private String principalName;
        private String engineerId;
        private String engineerName;
        private String creatorId;
        private String userName;
        private String createTime;
        private String modifyId;
        private String modifyTime;
        /**
         * Both lists stay null when never written and are returned by reference.
         */
        private List<ImagesBean> images;
        private List<RecordingsBean> recordings;

        public String getId() {
            return id;
        }

        public String getBatchId() {
            return batchId;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPkProject() {
            return pkProject;
        }

        public String getPkStage() {
            return pkStage;
        }

        public String getPkBuilding() {
            return pkBuilding;
        }

        public String getPkApartment() {
            return pkApartment;
        }

        public String getPkFloor() {
            return pkFloor;
        }

        public String getPkRoom() {
            return pkRoom;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomTypeId() {
            return roomTypeId;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public String getPkRoomPartId() {
            return pkRoomPartId;
        }

        public int getPartId() {
            return partId;
        }

        public String getPartName() {
            return partName;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getDescription() {
            return description;
        }

        public String getFocusTime() {
            return focusTime;
        }

        public int getStatus() {
            return status;
        }

        public int getIsValid() {
            return isValid;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public int getIsQuick() {
            return isQuick;
        }

        public int getAutograph() {
            return autograph;
        }

        public int getReworkNum() {
            return reworkNum;
        }

        public String getTransferNum() {
            return transferNum;
        }

        public String getFinishDesc() {
            return finishDesc;
        }

        public String getProviderId() {
            return providerId;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getResponsibleSupplierId() {
            return responsibleSupplierId;
        }

        public String getResponsibilityReorganizerId() {
            return responsibilityReorganizerId;
        }

        public String getResponsibilityReorganizerName() {
            return responsibilityReorganizerName;
        }

        public String getPkPrincipalId() {
            return pkPrincipalId;
        }

        public String getPrincipalName() {
            return principalName;
        }

        public String getEngineerId() {
            return engineerId;
        }

        public String getEngineerName() {
            return engineerName;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getModifyId() {
            return modifyId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<RecordingsBean> getRecordings() {
            return recordings;
        }

        /**
         * A problem photo, the same shape as the upload result UpLoadFileBean.
         */
        public static class ImagesBean extends UpLoadFileBean {
        }

        /**
         * A problem recording; bigImageUrl holds its path.
         */
        public static class RecordingsBean {

            /**
             * An int, so a missing attachment id reads as 0.
             */
            private int attachmentId;
            private String bigImageUrl;

            public int getAttachmentId() {
                return attachmentId;
            }

            public String getBigImageUrl() {
                return bigImageUrl;
            }
        }
    }
}
