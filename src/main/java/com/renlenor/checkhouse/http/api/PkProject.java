/*
 * Wraps a single pkProject string with a getter and setter; the value is null until set.
 */
package com.renlenor.checkhouse.http.api;

public class PkProject {

    private String pkProject;

    public String getPkProject() {
        return pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }
}
