/*
 * Holds a response envelope around a list of room records, each describing a room's batch, task,
 * building location, owner contact and inspection state. Most identifiers and counts are Strings,
 * while batchId, deliverStatus, taskStatus and inspectStatus are ints. Two accessor pairs don't
 * follow their fields' names: getApartment/setApartment use pkApartment, and getStatus/setStatus
 * share inspectStatus with getInspectStatus/setInspectStatus.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

public class CacheForRoomBean {

    private String message;
    private int code;
    /**
     * The list is stored and returned by reference; no copy is made.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String floorCode;
        /**
         * numberCount, rectificationNum, verificationNum and notSolveNumber are Strings, so a
         * count needs parsing before arithmetic, and an empty or non-numeric value must be handled
         * by the caller.
         */
        private String numberCount;
        private int deliverStatus;
        /**
         * batchId is an int here while taskId is a String; BatchRoomDetailBean's DataBean holds
         * taskId as an int, so moving it across needs conversion.
         */
        private int batchId;
        private String pkBuilding;
        private String inspectorName;
        private String pkDoor;
        private String createTime;
        private String batchName;
        private String rectificationNum;
        private String verificationNum;
        private String roomNum;

        private String notSolveNumber;
        private String roomName;
        /**
         * pkApartment has no getter under its own name; it is read through getApartment.
         */
        private String pkApartment;
        private String roomOwner;
        /**
         * roomOwner and phoneNum hold contact data as plain text with no format check.
         */
        private String phoneNum;
        private String pkStage;
        private String pkGroup;
        private String pkProject;
        /**
         * taskId and taskName are set separately, and nothing keeps them in step.
         */
        private String taskId;
        private String taskName;
        /**
         * taskStatus, inspectStatus and deliverStatus are independent ints; setting one never
         * changes another.
         */
        private int taskStatus;
        private int inspectStatus;

        public String getPkProject() {
            return pkProject;
        }

        public void setPkProject(String pkProject) {
            this.pkProject = pkProject;
        }

        public String getPkGroup() {
            return pkGroup;
        }

        public void setPkGroup(String pkGroup) {
            this.pkGroup = pkGroup;
        }

        public String getPkStage() {
            return pkStage;
        }

        public void setPkStage(String pkStage) {
            this.pkStage = pkStage;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public int getInspectStatus() {
            return inspectStatus;
        }

        public void setInspectStatus(int inspectStatus) {
            this.inspectStatus = inspectStatus;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getRectificationNum() {
            return rectificationNum;
        }

        public void setRectificationNum(String rectificationNum) {
            this.rectificationNum = rectificationNum;
        }

        public String getVerificationNum() {
            return verificationNum;
        }

        public void setVerificationNum(String verificationNum) {
            this.verificationNum = verificationNum;
        }

        public int getDeliverStatus() {
            return deliverStatus;
        }

        public void setDeliverStatus(int deliverStatus) {
            this.deliverStatus = deliverStatus;
        }

        /**
         * Exposes pkApartment under the property name apartment, so accessor-based mapping and
         * field-based mapping see different names.
         */
        public String getApartment() {
            return pkApartment;
        }

        public void setApartment(String pkApartment) {
            this.pkApartment = pkApartment;
        }

        public String getPkDoor() {
            return pkDoor;
        }

        public void setPkDoor(String pkDoor) {
            this.pkDoor = pkDoor;
        }

        public int getBatchId() {
            return batchId;
        }

        public void setBatchId(int batchId) {
            this.batchId = batchId;
        }

        public String getPkBuilding() {
            return pkBuilding;
        }

        public void setPkBuilding(String pkBuilding) {
            this.pkBuilding = pkBuilding;
        }

        public String getFloorCode() {
            return floorCode;
        }

        public void setFloorCode(String floorCode) {
            this.floorCode = floorCode;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }

        // Same value as getInspectStatus()
        public int getStatus() {
            return inspectStatus;
        }

        /**
         * Writes the same field as setInspectStatus, so whichever setter runs last decides what
         * both getters return.
         */
        public void setStatus(int inspectStatus) {
            this.inspectStatus = inspectStatus;
        }

        public String getInspectorName() {
            return inspectorName;
        }

        public void setInspectorName(String inspectorName) {
            this.inspectorName = inspectorName;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        /**
         * createTime stays a String; no parsing or time zone handling happens here.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getRoomOwner() {
            return roomOwner;
        }

        public void setRoomOwner(String roomOwner) {
            this.roomOwner = roomOwner;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getNumberCount() {
            return numberCount;
        }

        public void setNumberCount(String numberCount) {
            this.numberCount = numberCount;
        }

        public String getNotSolveNumber() {
            return notSolveNumber;
        }

        public void setNotSolveNumber(String notSolveNumber) {
            this.notSolveNumber = notSolveNumber;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }
}
