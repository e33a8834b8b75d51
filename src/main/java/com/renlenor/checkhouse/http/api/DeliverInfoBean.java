/*
 * Wraps a delivery-info reply: a code string, a success flag, a user id and a nested DeliverInfo.
 * DeliverInfo holds the details of one handover, such as customer name and phone, meter and key
 * counts, rating scores, photo and signature fields, and a status. Field names follow the keys in
 * the samples kept in each class's comment. The accessors only read and write fields, and nothing
 * is derived or validated.
 */
package com.renlenor.checkhouse.http.api;

public class DeliverInfoBean {

    /**
     * code : REQUEST_ERROR
     * deliverInfo : {"custName":"","custPhone":"","deliverDate":1529588328990,"description":"八十四人大最快妙答","gasBase":0,"isSubmit":"","keyNum":10,"memterBase":10,"photoUrl":"","photos":"string","roomName":"房间","satisfaction":10,"sequality":10,"sformdeliver":10,"signFlag":"","signUrl":"","spdesign":10,"status":0,"waterBase":0}
     * success : false
     * userId :
     */

    private String code;
    /**
     * Nothing fills deliverInfo by default, so it stays null until it is set.
     */
    private DeliverInfo deliverInfo;
    /**
     * success is a primitive boolean, so an unset flag reads as false, exactly like an explicit
     * failure.
     */
    private boolean success;
    private String userId;

    /**
     * code is text, unlike the int code that BaseResponse supplies to the subscribers' error
     * checks.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DeliverInfo getDeliverInfo() {
        return deliverInfo;
    }

    public void setDeliverInfo(DeliverInfo deliverInfo) {
        this.deliverInfo = deliverInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared as a static nested class, so it can be created without an outer DeliverInfoBean and
     * is tied to no outer instance.
     */
    public static class DeliverInfo {
        /**
         * custName :
         * custPhone :
         * deliverDate : 1529588328990
         * description : 八十四人大最快妙答
         * gasBase : 0
         * isSubmit :
         * keyNum : 10
         * memterBase : 10
         * photoUrl :
         * photos : string
         * roomName : 房间
         * satisfaction : 10
         * sequality : 10
         * sformdeliver : 10
         * signFlag :
         * signUrl :
         * spdesign : 10
         * status : 0
         * waterBase : 0
         */

        private String custName;
        private String custPhone;
        /**
         * deliverDate is held as text. The sample value 1529588328990 is larger than
         * Integer.MAX_VALUE (2147483647), so any numeric form of it needs a long.
         */
        private String deliverDate;
        private String description;
        /**
         * gasBase, keyNum, memterBase and waterBase are ints, so an unset value reads as 0, the
         * same as an explicit 0.
         */
        private int gasBase;
        /**
         * isSubmit and signFlag are Strings, not booleans, so compare them by their text.
         */
        private String isSubmit;
        private int keyNum;
        private int memterBase;
        private String photoUrl;
        /**
         * photos and photoUrl are separate fields, each a single String. Nothing here splits or
         * parses them.
         */
        private String photos;
        private String roomName;
        /**
         * satisfaction, sequality, sformdeliver and spdesign are int scores with no range check.
         * The sample uses 10 for each.
         */
        private int satisfaction;
        private int sequality;
        private int sformdeliver;
        private String signFlag;
        private String signUrl;
        private int spdesign;
        /**
         * status has no list of allowed values here. An unset status reads as 0, which is also the
         * sample value.
         */
        private int status;
        private int waterBase;

        /**
         * The DeliverInfo accessors mirror the field names, memterBase included, and do no
         * conversion.
         */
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

        public String getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(String deliverDate) {
            this.deliverDate = deliverDate;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getGasBase() {
            return gasBase;
        }

        public void setGasBase(int gasBase) {
            this.gasBase = gasBase;
        }

        public String getIsSubmit() {
            return isSubmit;
        }

        public void setIsSubmit(String isSubmit) {
            this.isSubmit = isSubmit;
        }

        public int getKeyNum() {
            return keyNum;
        }

        public void setKeyNum(int keyNum) {
            this.keyNum = keyNum;
        }

        public int getMemterBase() {
            return memterBase;
        }

        public void setMemterBase(int memterBase) {
            this.memterBase = memterBase;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getPhotos() {
            return photos;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public int getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(int satisfaction) {
            this.satisfaction = satisfaction;
        }

        public int getSequality() {
            return sequality;
        }

        public void setSequality(int sequality) {
            this.sequality = sequality;
        }

        public int getSformdeliver() {
            return sformdeliver;
        }

        public void setSformdeliver(int sformdeliver) {
            this.sformdeliver = sformdeliver;
        }

        public String getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public int getSpdesign() {
            return spdesign;
        }

        public void setSpdesign(int spdesign) {
            this.spdesign = spdesign;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getWaterBase() {
            return waterBase;
        }

        public void setWaterBase(int waterBase) {
            this.waterBase = waterBase;
        }
    }
}
