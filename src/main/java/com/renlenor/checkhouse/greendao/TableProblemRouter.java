/*
 * Holds one row of TABLE_PROBLEM_ROUTER as 23 String fields, with a full constructor, a
 * no-argument constructor and a getter and setter for each field. TableProblemRouterDao builds
 * instances through the full constructor or fills them through the setters, and writes them back
 * through the getters. Nothing is validated or converted: dates, ids, phone numbers and list-like
 * values are all kept as plain text exactly as set.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 问题流向: one step of a problem's route, downloaded or recorded offline. Key id.
 */
public class TableProblemRouter {

    /**
     * Primary key. An insert with a null id fails the NOT NULL constraint on the ID column.
     */
    private String id;
    private String taskId;
    private String taskName;
    private String questionId;
    private String questionRoute;
    private String senderId;
    /**
     * Held as text with no parsing or format check. The same holds for acceptDate, createDate and
     * modifyDate.
     */
    private String senderDate;
    private String senderPhone;
    private String acceptId;
    private String acceptName;
    private String acceptDate;
    /**
     * The DAO calls getQuestionDescrition and setQuestionDescrition and writes the column
     * QUESTION_DESCRITION, so renaming this means changing the DAO as well.
     */
    private String questionDescrition;
    private String parentId;
    private String roomId;
    private String creatorId;
    private String createDate;
    private String batchId;
    private String modifyId;
    private String modifyDate;
    /**
     * A single String. Any list it carries must already be encoded as one text value before
     * binding, and the same applies to recordingUrlList.
     */
    private String questionImages;
    private String recordingUrlList;
    private String senderName;
    /**
     * Last of the 23 columns, at ordinal 22.
     */
    private String userId;

    /**
     * Parameter order is the column order 0 to 22, which the DAO's readEntity fills positionally.
     * Because every parameter is a String, a reordering still compiles but silently swaps values
     * between fields.
     */
    public TableProblemRouter(String id, String taskId, String taskName, String questionId,
            String questionRoute, String senderId, String senderDate, String senderPhone, String acceptId,
            String acceptName, String acceptDate, String questionDescrition, String parentId, String roomId,
            String creatorId, String createDate, String batchId, String modifyId, String modifyDate,
            String questionImages, String recordingUrlList, String senderName, String userId) {
        this.id = id;
        this.taskId = taskId;
        this.taskName = taskName;
        this.questionId = questionId;
        this.questionRoute = questionRoute;
        this.senderId = senderId;
        this.senderDate = senderDate;
        this.senderPhone = senderPhone;
        this.acceptId = acceptId;
        this.acceptName = acceptName;
        this.acceptDate = acceptDate;
        this.questionDescrition = questionDescrition;
        this.parentId = parentId;
        this.roomId = roomId;
        this.creatorId = creatorId;
        this.createDate = createDate;
        this.batchId = batchId;
        this.modifyId = modifyId;
        this.modifyDate = modifyDate;
        this.questionImages = questionImages;
        this.recordingUrlList = recordingUrlList;
        this.senderName = senderName;
        this.userId = userId;
    }

    /**
     * Leaves every field null. The DAO's other readEntity overload fills an existing instance
     * through the setters instead.
     */
    public TableProblemRouter() {
    }

    /**
     * Read by the DAO's getKey, hasKey and updateKeyAfterInsert, so this value is the row's
     * identity.
     */
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionRoute() {
        return this.questionRoute;
    }

    public void setQuestionRoute(String questionRoute) {
        this.questionRoute = questionRoute;
    }

    public String getSenderId() {
        return this.senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderDate() {
        return this.senderDate;
    }

    public void setSenderDate(String senderDate) {
        this.senderDate = senderDate;
    }

    public String getSenderPhone() {
        return this.senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getAcceptId() {
        return this.acceptId;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public String getAcceptName() {
        return this.acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getAcceptDate() {
        return this.acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getQuestionDescrition() {
        return this.questionDescrition;
    }

    public void setQuestionDescrition(String questionDescrition) {
        this.questionDescrition = questionDescrition;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getModifyId() {
        return this.modifyId;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }

    public String getModifyDate() {
        return this.modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getQuestionImages() {
        return this.questionImages;
    }

    public void setQuestionImages(String questionImages) {
        this.questionImages = questionImages;
    }

    public String getRecordingUrlList() {
        return this.recordingUrlList;
    }

    public void setRecordingUrlList(String recordingUrlList) {
        this.recordingUrlList = recordingUrlList;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
