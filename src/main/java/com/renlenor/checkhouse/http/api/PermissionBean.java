package com.renlenor.checkhouse.http.api;

/**
 * One permission: the element code and whether the user has it (isCheck 1).
 */
public class PermissionBean {

    private String elements;
    private int isCheck;

    public String getElements() {
        return elements;
    }

    public int getIsCheck() {
        return isCheck;
    }
}
