package com.renlenor.checkhouse.http.api;

/**
 * Reply type of questionAutographList in RetrofitService. No field of it is read.
 */
public class AutoGraphListBean {
}
