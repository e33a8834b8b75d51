/*
 * Carries one batch room's detail as a message/code envelope around a data object that can pass
 * between Android components through a Parcel. The data object writes its thirteen fields in
 * writeToParcel and reads them back in the same order in its Parcel constructor, which CREATOR
 * calls. The outer envelope is not Parcelable, so only the data object crosses that boundary.
 */
package com.renlenor.checkhouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：某个批次的房间详情信息
 */
public class BatchRoomDetailBean {

    private String message;
    private int code;
    /**
     * The envelope's message and code are never parcelled; only this object's contents can be.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Parcelable so a single room record can be placed in a Bundle or Intent and
     * rebuilt on the receiving side.
     */
    public static class DataBean implements Parcelable {

        private String batchName;
        private int questionId;
        private int resDays;
        private String statusStr;
        private String pkDoor;
        private int inspectStatus;
        private int batchId;
        private String roomNum;
        /**
         * beginTime and endTime are held as int, so each value must fit in 32 bits.
         */
        private int beginTime;
        private int endTime;
        private String floorCode;
        private int taskId;
        private String pkBuilding;

        /**
         * Reads fields in the exact order writeToParcel wrote them. A Parcel holds no names, so
         * adding, removing or reordering a field on one side shifts every later value, for example
         * reading a String where an int was written. This is the only constructor declared.
         */
        protected DataBean(Parcel in) {
            batchName = in.readString();
            questionId = in.readInt();
            resDays = in.readInt();
            statusStr = in.readString();
            pkDoor = in.readString();
            inspectStatus = in.readInt();
            batchId = in.readInt();
            roomNum = in.readString();
            beginTime = in.readInt();
            endTime = in.readInt();
            floorCode = in.readString();
            taskId = in.readInt();
            pkBuilding = in.readString();
        }

        /**
         * Android finds this field by name when unparcelling, so it must stay public, static,
         * final and named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // The returned array's elements all start as null.
                return new DataBean[size];
            }
        };

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getResDays() {
            return resDays;
        }

        public void setResDays(int resDays) {
            this.resDays = resDays;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getPkDoor() {
            return pkDoor;
        }

        public void setPkDoor(String pkDoor) {
            this.pkDoor = pkDoor;
        }

        public int getInspectStatus() {
            return inspectStatus;
        }

        public void setInspectStatus(int inspectStatus) {
            this.inspectStatus = inspectStatus;
        }

        public int getBatchId() {
            return batchId;
        }

        public void setBatchId(int batchId) {
            this.batchId = batchId;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }

        public int getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public String getFloorCode() {
            return floorCode;
        }

        public void setFloorCode(String floorCode) {
            this.floorCode = floorCode;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getPkBuilding() {
            return pkBuilding;
        }

        public void setPkBuilding(String pkBuilding) {
            this.pkBuilding = pkBuilding;
        }

        @Override
        public int describeContents() {
            // Zero states that no file descriptors are written into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must mirror the Parcel constructor: String, int, int, String, String,
            // int, int, String, int, int, String, int, String. writeString accepts null, and
            // readString then returns null, so null string fields survive the round trip.
            dest.writeString(batchName);
            dest.writeInt(questionId);
            dest.writeInt(resDays);
            dest.writeString(statusStr);
            dest.writeString(pkDoor);
            dest.writeInt(inspectStatus);
            dest.writeInt(batchId);
            dest.writeString(roomNum);
            dest.writeInt(beginTime);
            dest.writeInt(endTime);
            dest.writeString(floorCode);
            dest.writeInt(taskId);
            dest.writeString(pkBuilding);
        }
    }
}
