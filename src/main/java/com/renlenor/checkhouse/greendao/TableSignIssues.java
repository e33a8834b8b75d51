/*
 * Plain holder for one row of TABLE_SIGN_ISSUES: seven nullable strings, with id as the key that
 * TableSignIssuesDao reads and writes. Fields are filled either through the all-fields constructor
 * when a row is loaded or through the setters when an existing instance is refreshed, and nothing
 * checks or transforms the values.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Pending signature (autograph image and remarks) for the questions of a room. Key id.
 */
public class TableSignIssues {

    private String id;
    private String questionIDs;
    private String autographRemarks;
    private String autographImage;
    private String batchId;
    private String userId;
    private String roomId;

    /**
     * Parameter order is the column order, because TableSignIssuesDao.readEntity passes cursor
     * columns offset+0 through offset+6 positionally. Reordering these same-typed parameters still
     * compiles but swaps fields on load.
     */
    public TableSignIssues(String id, String questionIDs, String autographRemarks, String autographImage,
            String batchId, String userId, String roomId) {
        this.id = id;
        this.questionIDs = questionIDs;
        this.autographRemarks = autographRemarks;
        this.autographImage = autographImage;
        this.batchId = batchId;
        this.userId = userId;
        this.roomId = roomId;
    }

    /**
     * Leaves every field null. The Dao's refreshing readEntity fills such an instance through the
     * setters, and id must be set before an insert because ID is NOT NULL.
     */
    public TableSignIssues() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionIDs() {
        return this.questionIDs;
    }

    public void setQuestionIDs(String questionIDs) {
        this.questionIDs = questionIDs;
    }

    public String getAutographRemarks() {
        return this.autographRemarks;
    }

    public void setAutographRemarks(String autographRemarks) {
        this.autographRemarks = autographRemarks;
    }

    public String getAutographImage() {
        return this.autographImage;
    }

    public void setAutographImage(String autographImage) {
        this.autographImage = autographImage;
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

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
