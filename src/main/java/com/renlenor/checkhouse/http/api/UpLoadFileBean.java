/*
 * Holds an int id and two image strings with plain accessors. The two strings are set separately,
 * and nothing derives one from the other.
 */
package com.renlenor.checkhouse.http.api;

public class UpLoadFileBean {

    /**
     * Reads 0 when never set, the same as an explicit 0.
     */
    private int attachmentId;//图片id
    private String smallImage;//压缩图片
    private String bigImageUrl;//清晰图片

    public int getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(int attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }
}
