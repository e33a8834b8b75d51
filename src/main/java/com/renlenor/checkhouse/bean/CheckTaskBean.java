/*
 * Carries an int code and, under data, the name of the task's inspector as text.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：任务是否已有检查人(checkTask)
 */
public class CheckTaskBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the response leaves it out.
         */
        private String inspectorName;

        public String getInspectorName() {
            return inspectorName;
        }
    }
}
