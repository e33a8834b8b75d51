package com.renlenor.checkhouse.http.api;

/**
 * Reply of insertLifeUserProject; only its flag is read.
 */
public class InsertProjectBean {

    private String flag;

    public String getFlag() {
        return flag;
    }
}
