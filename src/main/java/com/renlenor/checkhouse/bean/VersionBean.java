/*
 * Holds the version check response: a code and a single data object whose only field is the
 * version string.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：版本信息(getVersonInfoByApp)
 */
public class VersionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String version;

        public String getVersion() {
            return version;
        }
    }
}
