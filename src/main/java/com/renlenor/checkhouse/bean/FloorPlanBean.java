/*
 * Holds a list of floor-plan entries, each an int id, a path and an image string, under a numeric
 * code, with getters only.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：离线户型图(getOffLineHousetypeImage)
 */
public class FloorPlanBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String path;
        private String image;

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getImage() {
            return image;
        }
    }
}
