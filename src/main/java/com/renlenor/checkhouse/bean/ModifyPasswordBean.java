/*
 * Holds a password-change reply as a text code and a success flag, both read-only.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：修改密码(user/modifyPassword)
 */
public class ModifyPasswordBean {

    private String code;
    private boolean success;

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }
}
