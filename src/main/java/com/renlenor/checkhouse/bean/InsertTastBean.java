/*
 * Holds only the numeric code returned by the problem-assignment request.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：问题分派(insertTast)的返回
 */
public class InsertTastBean {

    private int code;

    public int getCode() {
        return code;
    }
}
