/*
 * Holds one TABLE_POSITION_QUESTION_LIST row as eight nullable String fields with getters and
 * setters; TablePositionQuestionListDao maps each field to a column by position.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Question and draft counts per room position (pkRoomPartId) of a batch.
 */
public class TablePositionQuestionList {

    private String id;
    /**
     * Every field is stored as text, including questionNum and draftNum, so any counting or
     * comparison requires the caller to parse them; a null or non-numeric value is kept as it is.
     */
    private String questionNum;
    private String draftNum;
    private String batchId;
    private String roomId;
    /**
     * Maps to the ROOM_NAME column. The underscore name also gives the accessors getRoom_name and
     * setRoom_name and the property Room_name.
     */
    private String room_name;
    private String userId;
    private String pkRoomPartId;

    /**
     * Argument order is the column order used by the DAO's readEntity, offsets 0 to 7. All
     * arguments are Strings, so a reorder compiles and silently swaps values.
     */
    public TablePositionQuestionList(String id, String questionNum, String draftNum, String batchId,
            String roomId, String room_name, String userId, String pkRoomPartId) {
        this.id = id;
        this.questionNum = questionNum;
        this.draftNum = draftNum;
        this.batchId = batchId;
        this.roomId = roomId;
        this.room_name = room_name;
        this.userId = userId;
        this.pkRoomPartId = pkRoomPartId;
    }

    public TablePositionQuestionList() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionNum() {
        return this.questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getDraftNum() {
        return this.draftNum;
    }

    public void setDraftNum(String draftNum) {
        this.draftNum = draftNum;
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoom_name() {
        return this.room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPkRoomPartId() {
        return this.pkRoomPartId;
    }

    public void setPkRoomPartId(String pkRoomPartId) {
        this.pkRoomPartId = pkRoomPartId;
    }
}
