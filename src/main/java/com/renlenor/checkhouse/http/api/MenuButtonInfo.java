package com.renlenor.checkhouse.http.api;

/**
 * The user's menu buttons. buttonid holds comma-separated button codes.
 */
public class MenuButtonInfo {

    private String buttonid;

    public String getButtonid() {
        return buttonid;
    }
}
