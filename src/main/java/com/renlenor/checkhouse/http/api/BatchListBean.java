package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getBatchInspectList in RetrofitService. No field of it is read.
 */
public class BatchListBean {
}
