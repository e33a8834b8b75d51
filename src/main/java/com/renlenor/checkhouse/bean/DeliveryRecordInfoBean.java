/*
 * Wraps a single delivery record as a String code, a success flag, a user id and one nested info
 * object. That object holds ratings, meter bases, a key count, signature and photo references,
 * customer contact and submit flags. Ratings are floats and meter bases doubles, unlike the ints
 * in CacheForDeliveryRecord's DataBean, so values copied from here into that bean lose their
 * fractions.
 */
package com.renlenor.checkhouse.bean;

public class DeliveryRecordInfoBean {

    /**
     * code is a String here, while BatchInspectRoomNumBean, BatchRoomDetailBean and the Cache
     * beans hold an int code, so comparisons here must use string equality.
     */
    private String code;
    /**
     * Null when the payload carries no info object, so check it before reading its fields.
     */
    private DeliverInfoBean deliverInfo;
    /**
     * success is a primitive boolean, so a payload without it reads as false.
     */
    private boolean success;
    private String userId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DeliverInfoBean getDeliverInfo() {
        return deliverInfo;
    }

    public void setDeliverInfo(DeliverInfoBean deliverInfo) {
        this.deliverInfo = deliverInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class DeliverInfoBean {

        /**
         * Ratings are float and meter bases double; a missing value reads as 0 either way.
         */
        private float satisfaction;
        /**
         * status is reached only through getDeliverStatus/setDeliverStatus, so accessor-based
         * mapping sees deliverStatus while field-based mapping sees status.
         */
        private int status;
        private double gasBase;
        private String custPhone;
        /**
         * custName and custPhone are plain text with no format check.
         */
        private String custName;
        /**
         * isSubmit and signFlag are Strings, not booleans, and nothing here decides which texts
         * count as true.
         */
        private String isSubmit;
        private String roomName;
        private String signFlag;
        private String signUrl;
        private float sformdeliver;
        private float sequality;
        private String description;
        private double memterBase;
        private float spdesign;
        /**
         * keyNum is the only int count here, and it defaults to 0 when missing.
         */
        private int keyNum;
        /**
         * deliverDate stays a String with no parsing.
         */
        private String deliverDate;
        /**
         * photos and photoUrl are separate Strings; nothing here splits or joins them.
         */
        private String photos;
        private String photoUrl;
        private double waterBase;

        public float getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(float satisfaction) {
            this.satisfaction = satisfaction;
        }

        public String getPhotos() {
            return photos;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getIsSubmit() {
            return isSubmit;
        }

        public void setIsSubmit(String isSubmit) {
            this.isSubmit = isSubmit;
        }

        public String getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public float getSformdeliver() {
            return sformdeliver;
        }

        public void setSformdeliver(float sformdeliver) {
            this.sformdeliver = sformdeliver;
        }

        public float getSequality() {
            return sequality;
        }

        public void setSequality(float sequality) {
            this.sequality = sequality;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getMemterBase() {
            return memterBase;
        }

        public void setMemterBase(double memterBase) {
            this.memterBase = memterBase;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getCustPhone() {
            return custPhone;
        }

        public void setCustPhone(String custPhone) {
            this.custPhone = custPhone;
        }

        public int getDeliverStatus() {
            return status;
        }

        public void setDeliverStatus(int status) {
            this.status = status;
        }

        public double getGasBase() {
            return gasBase;
        }

        public void setGasBase(double gasBase) {
            this.gasBase = gasBase;
        }

        public float getSpdesign() {
            return spdesign;
        }

        public void setSpdesign(float spdesign) {
            this.spdesign = spdesign;
        }

        public int getKeyNum() {
            return keyNum;
        }

        public void setKeyNum(int keyNum) {
            this.keyNum = keyNum;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(String deliverDate) {
            this.deliverDate = deliverDate;
        }

        public double getWaterBase() {
            return waterBase;
        }

        public void setWaterBase(double waterBase) {
            this.waterBase = waterBase;
        }
    }
}
