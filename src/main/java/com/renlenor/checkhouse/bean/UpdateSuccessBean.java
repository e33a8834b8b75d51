package com.renlenor.checkhouse.bean;

/**
 * 上传某个记录返回的状态
 */
public class UpdateSuccessBean {
}
