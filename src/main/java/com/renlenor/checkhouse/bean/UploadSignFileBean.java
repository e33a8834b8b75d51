package com.renlenor.checkhouse.bean;

/**
 * 功能描述：签名文件上传(uploadFiles)的返回。No field of it is read.
 */
public class UploadSignFileBean {
}
