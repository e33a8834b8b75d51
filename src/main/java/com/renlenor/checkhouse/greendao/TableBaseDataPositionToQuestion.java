/*
 * Holds one row of six String values whose order matches the column order used by
 * TableBaseDataPositionToQuestionDao. The DAO builds instances with the six-argument constructor
 * and refills existing ones through the setters.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 基础数据: which second-level question types belong to a position, per project.
 * Key id is the server id as a String.
 */
public class TableBaseDataPositionToQuestion {

    /**
     * Primary key. The DAO copies it to the NOT NULL ID column, so it must be set before insert.
     */
    private String id;
    /**
     * Kept as a String, as are every other id here, and no check ties it to any other table.
     */
    private String positionId;
    private String positionName;
    private String questionTypeId;
    private String secondQuestionId;
    private String pkProject;

    /**
     * Argument order, id through pkProject, must match the DAO's columns 0 to 5, because
     * readEntity passes them in that order.
     */
    public TableBaseDataPositionToQuestion(String id, String positionId, String positionName,
            String questionTypeId, String secondQuestionId, String pkProject) {
        this.id = id;
        this.positionId = positionId;
        this.positionName = positionName;
        this.questionTypeId = questionTypeId;
        this.secondQuestionId = secondQuestionId;
        this.pkProject = pkProject;
    }

    /**
     * Leaves every field null until it is set.
     */
    public TableBaseDataPositionToQuestion() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPositionId() {
        return this.positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return this.positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getQuestionTypeId() {
        return this.questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getSecondQuestionId() {
        return this.secondQuestionId;
    }

    public void setSecondQuestionId(String secondQuestionId) {
        this.secondQuestionId = secondQuestionId;
    }

    public String getPkProject() {
        return this.pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }
}
