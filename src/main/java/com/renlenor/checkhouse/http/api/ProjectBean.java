package com.renlenor.checkhouse.http.api;

/**
 * A project the user belongs to.
 */
public class ProjectBean {

    private String projectId;
    private String projectName;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }
}
