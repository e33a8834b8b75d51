package com.renlenor.checkhouse.http.api;

/**
 * Reply of a menu or backlog change; only its message is read.
 */
public class MenuSave {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
