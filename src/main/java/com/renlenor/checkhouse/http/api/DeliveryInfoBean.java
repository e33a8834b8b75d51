/*
 * Holds one delivery record: timestamps, string ids that place it in the project, building, floor
 * and room hierarchy, meter, key and score values, print and validity flags, and photo, signature
 * and owner fields. Field names follow the keys in the sample in the comment above the fields.
 * Every accessor shown reads or writes one field directly, with no conversion or checks.
 */
package com.renlenor.checkhouse.http.api;

public class DeliveryInfoBean {

    /**
     * createTime : 1530688828491
     * creatorId :
     * deliverDate : 1530688828485
     * description : string
     * designFlaw : 0
     * engineerId :
     * gasBase : 10
     * id : 372
     * image : string
     * isPrint : 1
     * isValid : 1
     * keyNum : 10
     * memterBase : 10
     * modifyId :
     * modifyTime : 1530688828491
     * other : 0
     * photos : string
     * photosBytecode :
     * pkApartment : 2c756432823211e8a162806e6f6e3002
     * pkBuilding : 2c7473213232111182205448
     * pkFloor : 2c7564392342111e183c162806e6f583
     * pkGroup :
     * pkHouse : 2c756432823211e183c162806e6f6e300
     * pkProject : 202cb962ac59075b964b07152d234b70
     * pkRoom : 2c756432823211e8a1656c06e6f6e300
     * pkStage :
     * printDate : 0
     * qualityDefects : 0
     * satisfaction : 10
     * sequality : 10
     * sformdeliver : 10
     * signFlag :
     * signName :
     * signUrl : string
     * socketNot : 0
     * spdesign : 10
     * status : 1
     * uId :
     * uName :
     * uPhone :
     * waterBase : 10
     */

    private long createTime;
    private String creatorId;
    /**
     * deliverDate, like createTime and modifyTime, is a long. Sample values such as 1530688828485
     * exceed Integer.MAX_VALUE (2147483647), so narrowing them to int would overflow.
     */
    private long deliverDate;
    private String description;
    private int designFlaw;
    private String engineerId;
    private int gasBase;
    /**
     * id is an int, while every pk field is a String id, so the two kinds of id cannot be used in
     * place of each other.
     */
    private int id;
    private String image;
    /**
     * isPrint and isValid are int flags, shown as 1 in the sample. No other values are rejected.
     */
    private int isPrint;
    private int isValid;
    private int keyNum;
    private int memterBase;
    private String modifyId;
    private long modifyTime;
    private int other;
    private String photoUrl;
    private String photos;
    /**
     * photosBytecode is plain String text. Nothing in this class encodes or decodes it.
     */
    private String photosBytecode;
    /**
     * The pk fields are ids kept as plain Strings, exactly as set. No length or format is checked.
     */
    private String pkApartment;
    private String pkBuilding;
    private String pkFloor;
    private String pkGroup;
    private String pkHouse;
    private String pkProject;
    private String pkRoom;
    private String pkStage;
    /**
     * printDate is an int, unlike the long timestamps. The sample shows 0.
     */
    private int printDate;
    private String printStatus;
    /**
     * designFlaw, qualityDefects, socketNot and other are ints shown as 0 in the sample. An unset
     * field reads as the same 0.
     */
    private int qualityDefects;
    /**
     * The score fields satisfaction, sequality, sformdeliver and spdesign accept any int. The
     * sample uses 10 for each.
     */
    private int satisfaction;
    private int sequality;
    private int sformdeliver;
    private String signFlag;
    private String signName;
    private String signUrl;
    private int socketNot;
    private int spdesign;
    /**
     * status is an int shown as 1 in the sample. No set of allowed values is enforced here.
     */
    private int status;
    private String uId;
    private String uName;
    private String uPhone;
    private int waterBase;

    /**
     * The timestamp getters and setters pass the long value through unchanged. Nothing here
     * formats it as a date.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public long getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(long deliverDate) {
        this.deliverDate = deliverDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDesignFlaw() {
        return designFlaw;
    }

    public void setDesignFlaw(int designFlaw) {
        this.designFlaw = designFlaw;
    }

    public String getEngineerId() {
        return engineerId;
    }

    public void setEngineerId(String engineerId) {
        this.engineerId = engineerId;
    }

    public int getGasBase() {
        return gasBase;
    }

    public void setGasBase(int gasBase) {
        this.gasBase = gasBase;
    }

    /**
     * getId returns the primitive id, so an unset id reads as 0 and cannot be told apart from a
     * real id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public int getIsValid() {
        return isValid;
    }

    /**
     * setIsValid accepts any int, not only the 1 shown in the sample.
     */
    public void setIsValid(int isValid) {
        this.isValid = isValid;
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

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getPhotosBytecode() {
        return photosBytecode;
    }

    public void setPhotosBytecode(String photosBytecode) {
        this.photosBytecode = photosBytecode;
    }

    public String getPkApartment() {
        return pkApartment;
    }

    public void setPkApartment(String pkApartment) {
        this.pkApartment = pkApartment;
    }

    /**
     * The pk getters return the stored reference. equals is not overridden, so two beans with
     * equal ids are still not treated as equal.
     */
    public String getPkBuilding() {
        return pkBuilding;
    }

    public void setPkBuilding(String pkBuilding) {
        this.pkBuilding = pkBuilding;
    }

    public String getPkFloor() {
        return pkFloor;
    }

    public void setPkFloor(String pkFloor) {
        this.pkFloor = pkFloor;
    }

    public String getPkGroup() {
        return pkGroup;
    }

    public void setPkGroup(String pkGroup) {
        this.pkGroup = pkGroup;
    }

    public String getPkHouse() {
        return pkHouse;
    }

    public void setPkHouse(String pkHouse) {
        this.pkHouse = pkHouse;
    }

    public String getPkProject() {
        return pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getPkRoom() {
        return pkRoom;
    }

    public void setPkRoom(String pkRoom) {
        this.pkRoom = pkRoom;
    }

    public String getPkStage() {
        return pkStage;
    }

    public void setPkStage(String pkStage) {
        this.pkStage = pkStage;
    }

    public int getPrintDate() {
        return printDate;
    }

    public void setPrintDate(int printDate) {
        this.printDate = printDate;
    }

    public int getQualityDefects() {
        return qualityDefects;
    }

    public void setQualityDefects(int qualityDefects) {
        this.qualityDefects = qualityDefects;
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

    /**
     * signFlag is text, so any check against it compares strings, not booleans.
     */
    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public int getSocketNot() {
        return socketNot;
    }

    public void setSocketNot(int socketNot) {
        this.socketNot = socketNot;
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

    /**
     * The accessors for uName and uPhone are spelled getUName and getUPhone, with a capital U
     * after get or set. Any code that finds bean properties by accessor name must use that
     * spelling.
     */
    public String getUName() {
        return uName;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }

    public String getUPhone() {
        return uPhone;
    }

    public void setUPhone(String uPhone) {
        this.uPhone = uPhone;
    }

    public int getWaterBase() {
        return waterBase;
    }

    public void setWaterBase(int waterBase) {
        this.waterBase = waterBase;
    }

}
