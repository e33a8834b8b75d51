package com.renlenor.checkhouse.bean;

/**
 * 功能描述：检测人信息(getInspectorInfo)的返回。No field of it is read.
 */
public class InspectorInfoBean {
}
