/*
 * Holds only the integer result code of a quick-repair status change.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：问题报修状态修改(updateQuick)的返回
 */
public class UpdateQuickBean {

    private int code;

    public int getCode() {
        return code;
    }
}
