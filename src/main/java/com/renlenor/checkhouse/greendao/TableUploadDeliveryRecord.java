/*
 * Holds one delivery record as 25 String fields, with a positional constructor, a no-argument
 * constructor and a getter and setter for each field. It does no validation, conversion or
 * defaulting: values pass through exactly as given, and a field never set stays null. Flags,
 * counts and times such as status, keyNum, isSubmit and createTime are all kept as text, so any
 * parsing or comparison happens in the code that uses them.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Pending delivery record to upload. Columns and order follow TableUploadDeliveryRecordDao;
 * id is the key.
 */
public class TableUploadDeliveryRecord {

    private String id;
    private String gasBase;
    private String memterBase;
    private String waterBase;
    private String spdesign;
    private String sequality;
    private String sformdeliver;
    private String satisfaction;
    private String qualityDefects;
    private String designFlaw;
    private String socketNot;
    private String other;
    private String description;
    private String status;
    private String keyNum;
    private String max64;
    private String pkRoom;
    private String roomName;
    private String batchId;
    private String userId;
    private String createTime;
    private String signFlag;
    private String isSubmit;
    /**
     * photos and photosUrl are each one String; the class neither splits nor joins them.
     */
    private String photos;
    private String photosUrl;

    /**
     * All 25 parameters are String, so the compiler cannot catch a misordered call; arguments must
     * follow the parameter order exactly, which is also the field declaration order above.
     */
    public TableUploadDeliveryRecord(String id, String gasBase, String memterBase, String waterBase,
            String spdesign, String sequality, String sformdeliver, String satisfaction,
            String qualityDefects, String designFlaw, String socketNot, String other, String description,
            String status, String keyNum, String max64, String pkRoom, String roomName, String batchId,
            String userId, String createTime, String signFlag, String isSubmit, String photos,
            String photosUrl) {
        this.id = id;
        this.gasBase = gasBase;
        this.memterBase = memterBase;
        this.waterBase = waterBase;
        this.spdesign = spdesign;
        this.sequality = sequality;
        this.sformdeliver = sformdeliver;
        this.satisfaction = satisfaction;
        this.qualityDefects = qualityDefects;
        this.designFlaw = designFlaw;
        this.socketNot = socketNot;
        this.other = other;
        this.description = description;
        this.status = status;
        this.keyNum = keyNum;
        this.max64 = max64;
        this.pkRoom = pkRoom;
        this.roomName = roomName;
        this.batchId = batchId;
        this.userId = userId;
        this.createTime = createTime;
        this.signFlag = signFlag;
        this.isSubmit = isSubmit;
        this.photos = photos;
        this.photosUrl = photosUrl;
    }

    /**
     * Leaves all 25 fields null; callers fill them through the setters, each of which stores its
     * argument without checks.
     */
    public TableUploadDeliveryRecord() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGasBase() {
        return this.gasBase;
    }

    public void setGasBase(String gasBase) {
        this.gasBase = gasBase;
    }

    public String getMemterBase() {
        return this.memterBase;
    }

    public void setMemterBase(String memterBase) {
        this.memterBase = memterBase;
    }

    public String getWaterBase() {
        return this.waterBase;
    }

    public void setWaterBase(String waterBase) {
        this.waterBase = waterBase;
    }

    public String getSpdesign() {
        return this.spdesign;
    }

    public void setSpdesign(String spdesign) {
        this.spdesign = spdesign;
    }

    public String getSequality() {
        return this.sequality;
    }

    public void setSequality(String sequality) {
        this.sequality = sequality;
    }

    public String getSformdeliver() {
        return this.sformdeliver;
    }

    public void setSformdeliver(String sformdeliver) {
        this.sformdeliver = sformdeliver;
    }

    public String getSatisfaction() {
        return this.satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getQualityDefects() {
        return this.qualityDefects;
    }

    public void setQualityDefects(String qualityDefects) {
        this.qualityDefects = qualityDefects;
    }

    public String getDesignFlaw() {
        return this.designFlaw;
    }

    public void setDesignFlaw(String designFlaw) {
        this.designFlaw = designFlaw;
    }

    public String getSocketNot() {
        return this.socketNot;
    }

    public void setSocketNot(String socketNot) {
        this.socketNot = socketNot;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Status comes back as the stored text; no set of allowed values is enforced here.
     */
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKeyNum() {
        return this.keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getMax64() {
        return this.max64;
    }

    public void setMax64(String max64) {
        this.max64 = max64;
    }

    public String getPkRoom() {
        return this.pkRoom;
    }

    public void setPkRoom(String pkRoom) {
        this.pkRoom = pkRoom;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * createTime is held as text; the class does not parse or format it into a time value.
     */
    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * signFlag is returned as a String, not a boolean, so callers compare text rather than test a
     * flag.
     */
    public String getSignFlag() {
        return this.signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    /**
     * isSubmit is likewise text; null means it was never set, which is distinct from any stored
     * value.
     */
    public String getIsSubmit() {
        return this.isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getPhotos() {
        return this.photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getPhotosUrl() {
        return this.photosUrl;
    }

    public void setPhotosUrl(String photosUrl) {
        this.photosUrl = photosUrl;
    }
}
