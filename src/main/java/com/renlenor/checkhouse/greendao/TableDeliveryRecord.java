/*
 * Holds one delivery record as forty-four String fields with plain getters and setters and no
 * other logic. The forty-four-argument constructor fills every field positionally, and the
 * no-argument constructor leaves every field null so it can be filled through setters. Every value
 * is kept as text, including fields named as flags, dates or ids, so nothing here parses, checks
 * or defaults them. Any order or format rule for these values has to be kept by the code that sets
 * them.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 交付记录 downloaded for offline work. Columns and order follow TableDeliveryRecordDao.
 */
public class TableDeliveryRecord {

    /**
     * The record's key; nothing in this class requires it to be set.
     */
    private String id;
    /**
     * The pk-prefixed fields are plain Strings. This class never resolves them to other objects or
     * checks that they exist.
     */
    private String pkProject;
    private String pkStage;
    private String pkGroup;
    /**
     * printDate, deliverDate, createTime and modifyTime are all plain Strings. This class applies
     * no date format or ordering to them.
     */
    private String printDate;
    private String printStatus;
    private String pkBuilding;
    private String pkApartment;
    private String pkFloor;
    private String engineerId;
    private String pkHouse;
    /**
     * signUrl and signName are independent fields; setting one leaves the other unchanged.
     */
    private String signUrl;
    /**
     * isPrint, isValid, isSubmit and signFlag are Strings rather than booleans. Their allowed
     * values are whatever callers write, and no conversion happens here.
     */
    private String isPrint;
    private String signName;
    /**
     * The lone lowercase u gives the accessors getUPhone, getUId and getUName. java.beans
     * introspection derives the property names UPhone, UId and UName from them, not uPhone, uId
     * and uName.
     */
    private String uPhone;
    private String uId;
    private String uName;
    private String description;
    /**
     * memterBase, waterBase and gasBase are text fields like the rest; no numeric check or unit is
     * applied here.
     */
    private String memterBase;
    private String waterBase;
    private String gasBase;
    private String keyNum;
    private String deliverDate;
    private String status;
    private String sequality;
    private String spdesign;
    private String sformdeliver;
    private String creatorId;
    private String modifyId;
    private String createTime;
    private String modifyTime;
    private String isValid;
    private String satisfaction;
    private String qualityDefects;
    private String designFlaw;
    private String socketNot;
    private String other;
    private String roomId;
    private String batchId;
    /**
     * userId, roomId and batchId are independent Strings. This class does not link them to any
     * other object.
     */
    private String userId;
    private String signFlag;
    private String isSubmit;
    /**
     * photos and photosUrl each hold a single String. Several pictures would have to be packed
     * into one value by the code that sets it, because nothing here splits or joins values.
     */
    private String photos;
    private String photosUrl;

    /**
     * Takes forty-four positional String parameters, so two swapped arguments compile without
     * error and land in each other's fields. The parameter order runs from id to photosUrl in the
     * same sequence as the field declarations, and any caller must pass values in exactly that
     * order.
     */
    public TableDeliveryRecord(String id, String pkProject, String pkStage, String pkGroup, String printDate,
            String printStatus, String pkBuilding, String pkApartment, String pkFloor, String engineerId,
            String pkHouse, String signUrl, String isPrint, String signName, String uPhone, String uId,
            String uName, String description, String memterBase, String waterBase, String gasBase,
            String keyNum, String deliverDate, String status, String sequality, String spdesign,
            String sformdeliver, String creatorId, String modifyId, String createTime, String modifyTime,
            String isValid, String satisfaction, String qualityDefects, String designFlaw, String socketNot,
            String other, String roomId, String batchId, String userId, String signFlag, String isSubmit,
            String photos, String photosUrl) {
        // Each argument is assigned as given, nulls included; nothing is trimmed or defaulted.
        this.id = id;
        this.pkProject = pkProject;
        this.pkStage = pkStage;
        this.pkGroup = pkGroup;
        this.printDate = printDate;
        this.printStatus = printStatus;
        this.pkBuilding = pkBuilding;
        this.pkApartment = pkApartment;
        this.pkFloor = pkFloor;
        this.engineerId = engineerId;
        this.pkHouse = pkHouse;
        this.signUrl = signUrl;
        this.isPrint = isPrint;
        this.signName = signName;
        this.uPhone = uPhone;
        this.uId = uId;
        this.uName = uName;
        this.description = description;
        this.memterBase = memterBase;
        this.waterBase = waterBase;
        this.gasBase = gasBase;
        this.keyNum = keyNum;
        this.deliverDate = deliverDate;
        this.status = status;
        this.sequality = sequality;
        this.spdesign = spdesign;
        this.sformdeliver = sformdeliver;
        this.creatorId = creatorId;
        this.modifyId = modifyId;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.isValid = isValid;
        this.satisfaction = satisfaction;
        this.qualityDefects = qualityDefects;
        this.designFlaw = designFlaw;
        this.socketNot = socketNot;
        this.other = other;
        this.roomId = roomId;
        this.batchId = batchId;
        this.userId = userId;
        this.signFlag = signFlag;
        this.isSubmit = isSubmit;
        this.photos = photos;
        this.photosUrl = photosUrl;
    }

    /**
     * Leaves all forty-four fields null, so an object built this way has no id until setId is
     * called.
     */
    public TableDeliveryRecord() {
    }

    public String getId() {
        return this.id;
    }

    /**
     * Accepts null or any value without checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getPkProject() {
        return this.pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getPkStage() {
        return this.pkStage;
    }

    public void setPkStage(String pkStage) {
        this.pkStage = pkStage;
    }

    public String getPkGroup() {
        return this.pkGroup;
    }

    public void setPkGroup(String pkGroup) {
        this.pkGroup = pkGroup;
    }

    public String getPrintDate() {
        return this.printDate;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getPrintStatus() {
        return this.printStatus;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getPkBuilding() {
        return this.pkBuilding;
    }

    public void setPkBuilding(String pkBuilding) {
        this.pkBuilding = pkBuilding;
    }

    public String getPkApartment() {
        return this.pkApartment;
    }

    public void setPkApartment(String pkApartment) {
        this.pkApartment = pkApartment;
    }

    public String getPkFloor() {
        return this.pkFloor;
    }

    public void setPkFloor(String pkFloor) {
        this.pkFloor = pkFloor;
    }

    public String getEngineerId() {
        return this.engineerId;
    }

    public void setEngineerId(String engineerId) {
        this.engineerId = engineerId;
    }

    public String getPkHouse() {
        return this.pkHouse;
    }

    public void setPkHouse(String pkHouse) {
        this.pkHouse = pkHouse;
    }

    public String getSignUrl() {
        return this.signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getIsPrint() {
        return this.isPrint;
    }

    public void setIsPrint(String isPrint) {
        this.isPrint = isPrint;
    }

    public String getSignName() {
        return this.signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getUPhone() {
        return this.uPhone;
    }

    public void setUPhone(String uPhone) {
        this.uPhone = uPhone;
    }

    public String getUId() {
        return this.uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getUName() {
        return this.uName;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the field exactly as stored, or null if it was never set.
     */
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

    public String getGasBase() {
        return this.gasBase;
    }

    public void setGasBase(String gasBase) {
        this.gasBase = gasBase;
    }

    public String getKeyNum() {
        return this.keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getDeliverDate() {
        return this.deliverDate;
    }

    public void setDeliverDate(String deliverDate) {
        this.deliverDate = deliverDate;
    }

    /**
     * status is a free String; this class places no limit on its values.
     */
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSequality() {
        return this.sequality;
    }

    public void setSequality(String sequality) {
        this.sequality = sequality;
    }

    public String getSpdesign() {
        return this.spdesign;
    }

    public void setSpdesign(String spdesign) {
        this.spdesign = spdesign;
    }

    public String getSformdeliver() {
        return this.sformdeliver;
    }

    public void setSformdeliver(String sformdeliver) {
        this.sformdeliver = sformdeliver;
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getModifyId() {
        return this.modifyId;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getIsValid() {
        return this.isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getSatisfaction() {
        return this.satisfaction;
    }

    /**
     * Takes any String; no range or set of allowed values is checked here.
     */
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

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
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

    public String getSignFlag() {
        return this.signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    /**
     * Returns the raw String, not a boolean. A caller testing it must compare text with equals,
     * because == on Strings compares references.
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

    /**
     * Replaces the whole value; nothing is appended to an earlier photos string.
     */
    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getPhotosUrl() {
        return this.photosUrl;
    }

    /**
     * Stored independently of photos, so setting one does not update the other.
     */
    public void setPhotosUrl(String photosUrl) {
        this.photosUrl = photosUrl;
    }
}
