/*
 * Holds one TABLE_PHOTO row as eleven nullable String fields with plain getters and setters and no
 * logic of its own; TablePhotoDao copies each field to and from its own column.
 */
package com.renlenor.checkhouse.greendao;

/**
 * Photo of a problem, route or follow-up, local path or server attachment. Key id is unique per photo;
 * photoId holds the path or URL.
 */
public class TablePhoto {

    /**
     * Primary key of the row. TablePhotoDao uses it as the entity key and its column is NOT NULL,
     * so it must be set before the object is inserted.
     */
    private String id;
    private String questionId;
    private String batchId;
    private String attachmentId;
    private String localImg;
    private String userId;
    private String routeId;
    private String followUpId;
    private String photoId;
    /**
     * max32 and max64 map to the MAX32 and MAX64 columns; both are stored as plain text, and this
     * class enforces no format on them.
     */
    private String max32;
    private String max64;

    /**
     * Parameter order matches the order in which TablePhotoDao.readEntity passes columns, offsets
     * 0 to 10. Every parameter is a String, so reordering them still compiles but shifts values
     * into the wrong fields.
     */
    public TablePhoto(String id, String questionId, String batchId, String attachmentId, String localImg,
            String userId, String routeId, String followUpId, String photoId, String max32, String max64) {
        this.id = id;
        this.questionId = questionId;
        this.batchId = batchId;
        this.attachmentId = attachmentId;
        this.localImg = localImg;
        this.userId = userId;
        this.routeId = routeId;
        this.followUpId = followUpId;
        this.photoId = photoId;
        this.max32 = max32;
        this.max64 = max64;
    }

    /**
     * Leaves every field null; an id must be set before such an object can be inserted.
     */
    public TablePhoto() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getAttachmentId() {
        return this.attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getLocalImg() {
        return this.localImg;
    }

    public void setLocalImg(String localImg) {
        this.localImg = localImg;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRouteId() {
        return this.routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getFollowUpId() {
        return this.followUpId;
    }

    public void setFollowUpId(String followUpId) {
        this.followUpId = followUpId;
    }

    public String getPhotoId() {
        return this.photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getMax32() {
        return this.max32;
    }

    public void setMax32(String max32) {
        this.max32 = max32;
    }

    public String getMax64() {
        return this.max64;
    }

    public void setMax64(String max64) {
        this.max64 = max64;
    }
}
