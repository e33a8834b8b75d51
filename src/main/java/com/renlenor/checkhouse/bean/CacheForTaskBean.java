package com.renlenor.checkhouse.bean;

/**
 * 离线缓存下载回调(DownLoadView)的参数类型。No field of it is read.
 */
public class CacheForTaskBean {
}
