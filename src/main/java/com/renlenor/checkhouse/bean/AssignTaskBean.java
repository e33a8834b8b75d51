package com.renlenor.checkhouse.bean;

/**
 * 功能描述：退出登录、分派、交付派工的返回。
 * code is text here, compared as a String.
 */
public class AssignTaskBean {

    private String code;

    public String getCode() {
        return code;
    }
}
