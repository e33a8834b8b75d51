package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：上传附件(uploadAttachment)的返回，data 中每个文件一项
 */
public class UploadFilesBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One uploaded file: the id the server gave it and the address it is served from.
     */
    public static class DataBean {

        private String fileId;
        private String fileUrl;

        public String getFileId() {
            return fileId;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
