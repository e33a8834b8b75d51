/*
 * Wraps a list of DataBean records together with an int code and a String message. Each record
 * carries a set of String pk keys and ids, three double base values, sign, photo and print fields,
 * long date fields and many int flags and counts, all as plain fields behind getters and setters.
 * Nothing is computed or validated. A value set is exactly the value read back, and an unset field
 * reads as null, 0 or 0.0 according to its type.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

public class OfflineDeliveryRecordBean {

    /**
     * code and message are independent plain fields; the class gives no meaning to particular code
     * values and does not tie the message to the code.
     */
    private String message;
    private int code;
    /**
     * data stays null until setData is called; getData returns the same List reference that was
     * stored, so a caller that adds to or clears it changes this object's contents too.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so records are created with new OfflineDeliveryRecordBean.DataBean() without an
     * outer instance; it shares its simple name with the DataBean types nested in the other beans,
     * so references from outside must qualify it with the outer class.
     */
    public static class DataBean {
        /**
         * The pk fields, engineerId, creatorId and modifyId are Strings stored exactly as set;
         * nothing here checks that they are consistent with one another.
         */
        private String pkStage;
        private String pkGroup;
        private String pkProject;
        private String pkBuilding;
        private String pkApartment;
        private String signName;
        /**
         * Under JavaBeans naming, the accessors getUPhone, getUId and getUName yield properties
         * named UPhone, UId and UName, because a name whose first two letters are upper case keeps
         * its case; these differ from the field names uPhone, uId and uName.
         */
        private String uPhone;
        private String uId;
        private String uName;
        private String pkFloor;
        private String engineerId;
        private String pkHouse;
        /**
         * memterBase, waterBase and gasBase are doubles, so a fractional value such as 12.5 keeps
         * its fraction, unlike the int fields of this record.
         */
        private double memterBase;
        private double waterBase;
        private double gasBase;
        private String description;
        /**
         * keyNum is an int with no range check, so a negative value is stored as given.
         */
        private int keyNum;
        /**
         * deliverDate, createTime, modifyTime and printDate are longs, so values above
         * Integer.MAX_VALUE (2,147,483,647), such as 1,000,000,000,000, fit without overflow; each
         * reads 0 when unset.
         */
        private long deliverDate;
        private int status;
        /**
         * sequality, spdesign and sformdeliver are ints taken as given; any int can be stored, not
         * only some fixed set of values.
         */
        private int sequality;
        private int spdesign;
        private int sformdeliver;
        private String creatorId;
        private String modifyId;
        private long createTime;
        private long modifyTime;
        private String pkRoom;
        /**
         * isValid is an int, not a boolean, so its accessors are getIsValid and setIsValid, the
         * JavaBeans property is isValid, and any int, not only 0 or 1, is kept as given.
         */
        private int isValid;
        private int id;
        /**
         * signUrl, signName and signFlag are kept separately; setting one does not change the
         * others.
         */
        private String signUrl;
        private String signFlag;
        private String photos;
        private String photoUrl;
        /**
         * photosBytecode is a String, not a byte array, so whatever it holds must already be text;
         * the class does no encoding or decoding of it or of photos, photoUrl or image.
         */
        private String photosBytecode;
        private String image;
        /**
         * satisfaction, qualityDefects, designFlaw, socketNot and other are five independent ints;
         * no total or relation among them is kept.
         */
        private int satisfaction;
        private int qualityDefects;
        private int designFlaw;
        private int socketNot;
        private int other;
        private int isPrint;
        private long printDate;
        /**
         * printStatus is a String while isPrint is an int and printDate a long; setting one of the
         * three leaves the other two unchanged.
         */
        private String printStatus;

        public String getPkStage() {
            return pkStage;
        }

        public void setPkStage(String pkStage) {
            this.pkStage = pkStage;
        }

        public String getPkGroup() {
            return pkGroup;
        }

        public void setPkGroup(String pkGroup) {
            this.pkGroup = pkGroup;
        }

        public String getPkProject() {
            return pkProject;
        }

        public void setPkProject(String pkProject) {
            this.pkProject = pkProject;
        }

        public String getPkBuilding() {
            return pkBuilding;
        }

        public void setPkBuilding(String pkBuilding) {
            this.pkBuilding = pkBuilding;
        }

        public String getPkApartment() {
            return pkApartment;
        }

        public void setPkApartment(String pkApartment) {
            this.pkApartment = pkApartment;
        }

        public String getSignName() {
            return signName;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

        public String getUPhone() {
            return uPhone;
        }

        public void setUPhone(String uPhone) {
            this.uPhone = uPhone;
        }

        public String getUId() {
            return uId;
        }

        public void setUId(String uId) {
            this.uId = uId;
        }


        public String getUName() {
            return uName;
        }

        public void setUName(String uName) {
            this.uName = uName;
        }

        public String getPkFloor() {
            return pkFloor;
        }

        public void setPkFloor(String pkFloor) {
            this.pkFloor = pkFloor;
        }

        public String getEngineerId() {
            return engineerId;
        }

        public void setEngineerId(String engineerId) {
            this.engineerId = engineerId;
        }

        public String getPkHouse() {
            return pkHouse;
        }

        public void setPkHouse(String pkHouse) {
            this.pkHouse = pkHouse;
        }

        public double getMemterBase() {
            return memterBase;
        }

        public void setMemterBase(double memterBase) {
            this.memterBase = memterBase;
        }

        public double getWaterBase() {
            return waterBase;
        }

        public void setWaterBase(double waterBase) {
            this.waterBase = waterBase;
        }

        public double getGasBase() {
            return gasBase;
        }

        public void setGasBase(double gasBase) {
            this.gasBase = gasBase;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getKeyNum() {
            return keyNum;
        }

        public void setKeyNum(int keyNum) {
            this.keyNum = keyNum;
        }

        public long getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(long deliverDate) {
            this.deliverDate = deliverDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSequality() {
            return sequality;
        }

        public void setSequality(int sequality) {
            this.sequality = sequality;
        }

        public int getSpdesign() {
            return spdesign;
        }

        public void setSpdesign(int spdesign) {
            this.spdesign = spdesign;
        }

        public int getSformdeliver() {
            return sformdeliver;
        }

        public void setSformdeliver(int sformdeliver) {
            this.sformdeliver = sformdeliver;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getModifyId() {
            return modifyId;
        }

        public void setModifyId(String modifyId) {
            this.modifyId = modifyId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getPkRoom() {
            return pkRoom;
        }

        public void setPkRoom(String pkRoom) {
            this.pkRoom = pkRoom;
        }

        public int getIsValid() {
            return isValid;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }


        public String getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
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

        public String getPhotosBytecode() {
            return photosBytecode;
        }

        public void setPhotosBytecode(String photosBytecode) {
            this.photosBytecode = photosBytecode;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }


        public int getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(int satisfaction) {
            this.satisfaction = satisfaction;
        }


        public int getQualityDefects() {
            return qualityDefects;
        }

        public void setQualityDefects(int qualityDefects) {
            this.qualityDefects = qualityDefects;
        }

        public int getDesignFlaw() {
            return designFlaw;
        }

        public void setDesignFlaw(int designFlaw) {
            this.designFlaw = designFlaw;
        }


        public int getSocketNot() {
            return socketNot;
        }

        public void setSocketNot(int socketNot) {
            this.socketNot = socketNot;
        }


        public int getOther() {
            return other;
        }

        public void setOther(int other) {
            this.other = other;
        }


        /**
         * Because isPrint is an int, it is read through getIsPrint rather than an is-prefixed
         * getter, and the JavaBeans property name is isPrint.
         */
        public int getIsPrint() {
            return isPrint;
        }

        public void setIsPrint(int isPrint) {
            this.isPrint = isPrint;
        }

        public long getPrintDate() {
            return printDate;
        }

        public void setPrintDate(long printDate) {
            this.printDate = printDate;
        }

        public String getPrintStatus() {
            return printStatus;
        }

        public void setPrintStatus(String printStatus) {
            this.printStatus = printStatus;
        }
    }
}
