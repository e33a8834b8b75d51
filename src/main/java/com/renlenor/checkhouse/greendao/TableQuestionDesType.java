/*
 * Holds one record of six strings: a description id and name plus batch, user, focus time and room
 * values. It has a constructor that sets all six, a no-argument constructor and a getter and
 * setter per field, with no checks on any value. TableQuestionDesTypeDao fills it through either
 * path when reading rows.
 */
package com.renlenor.checkhouse.greendao;

public class TableQuestionDesType {
    /**
     * Starts with a capital letter, unlike the other fields; its accessors are still
     * getQuestionDesId and setQuestionDesId.
     */
    private String QuestionDesId;
    private String questionDesName;
    private String batchId;
    private String userId;
    private String focusTime;
    private String roomId;

    /**
     * Parameter order is questionDesId, questionDesName, batchId, userId, focusTime, roomId. The
     * DAO passes cursor columns 0 to 5 in exactly this order, so reordering the parameters shifts
     * the values between fields.
     */
    public TableQuestionDesType(String questionDesId, String questionDesName, String batchId,
                                String userId, String focusTime, String roomId) {
        QuestionDesId = questionDesId;
        this.questionDesName = questionDesName;
        this.batchId = batchId;
        this.userId = userId;
        this.focusTime = focusTime;
        this.roomId = roomId;
    }

    /**
     * Leaves all six fields null until the setters run.
     */
    public TableQuestionDesType() {
    }

    public String getQuestionDesId() {
        return QuestionDesId;
    }

    public void setQuestionDesId(String questionDesId) {
        QuestionDesId = questionDesId;
    }

    public String getQuestionDesName() {
        return questionDesName;
    }

    public void setQuestionDesName(String questionDesName) {
        this.questionDesName = questionDesName;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getFocusTime() {
        return focusTime;
    }

    public void setFocusTime(String focusTime) {
        this.focusTime = focusTime;
    }
}
