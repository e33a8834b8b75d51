/*
 * Carries a shared result made of an int code, a message and a success flag.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：通用返回(签收、绑定工程师、修改责任方)。
 * The offline code only sets success.
 */
public class CommonBean {

    private int code;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * An instance made with new and this setter alone keeps code 0 and message null.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }
}
