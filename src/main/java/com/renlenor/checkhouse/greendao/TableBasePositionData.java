/*
 * Holds one row of five String values that TableBasePositionDataDao writes in field order to
 * columns 0 to 4 and reads back through the constructor or the setters.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 基础数据: positions of a project. Key id is the server id as a String.
 */
public class TableBasePositionData {

    /**
     * Primary key, which must be non-null because the DAO writes it to the NOT NULL ID column.
     */
    private String id;
    private String positionName;
    private String positionDescription;
    /**
     * Stored as text exactly as given. Nothing here parses it or orders rows by it.
     */
    private String modifyDate;
    private String pkProject;

    /**
     * Argument order, id through pkProject, matches the DAO's cursor columns 0 to 4.
     */
    public TableBasePositionData(String id, String positionName, String positionDescription,
            String modifyDate, String pkProject) {
        this.id = id;
        this.positionName = positionName;
        this.positionDescription = positionDescription;
        this.modifyDate = modifyDate;
        this.pkProject = pkProject;
    }

    /**
     * All fields stay null until they are set.
     */
    public TableBasePositionData() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPositionName() {
        return this.positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionDescription() {
        return this.positionDescription;
    }

    public void setPositionDescription(String positionDescription) {
        this.positionDescription = positionDescription;
    }

    public String getModifyDate() {
        return this.modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getPkProject() {
        return this.pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }
}
