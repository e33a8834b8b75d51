/*
 * Pairs a pkStage key with a stageName string; both are plain fields, set and read without checks
 * and null until assigned.
 */
package com.renlenor.checkhouse.http.api;

public class StageBean {

    private String pkStage;
    private String stageName;

    public String getPkStage() {
        return pkStage;
    }

    public void setPkStage(String pkStage) {
        this.pkStage = pkStage;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
