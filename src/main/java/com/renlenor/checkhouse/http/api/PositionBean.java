package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getOffLinePosition in RetrofitService. No field of it is read.
 */
public class PositionBean {
}
