package com.renlenor.checkhouse.bean;

/**
 * 功能描述：问题报修的返回。Offline saves report success with code 1000.
 */
public class QuickRepairBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
