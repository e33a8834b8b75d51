/*
 * Holds one row of the question table as ten nullable String fields with a full constructor and
 * getter/setter pairs. TableBaseQuesitionDataDao builds it from a cursor through the constructor
 * or the setters, and writes it by reading the getters, so no field is validated or converted
 * here.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 基础数据: the question tree (questionLevel, parentId) of a project. Key id is the server id as a
 * String.
 */
public class TableBaseQuesitionData {

    /**
     * Primary key in the DAO, so it must be non-null before an insert, or the NOT NULL ID column
     * rejects the row.
     */
    private String id;
    private String parentId;
    private String questionLevel;
    /**
     * Kept as text, like focusTime; the DAO stores it in a TEXT column without parsing it.
     */
    private String modifyDate;
    private String typeName;
    private String questionType;
    private String questionDepict;
    private String focusTime;
    private String pkProject;
    private String userId;

    /**
     * Argument order matches columns 0 to 9, which TableBaseQuesitionDataDao.readEntity passes by
     * position. Every parameter is a String, so reordering them still compiles but puts values
     * into the wrong fields.
     */
    public TableBaseQuesitionData(String id, String parentId, String questionLevel, String modifyDate,
            String typeName, String questionType, String questionDepict, String focusTime, String pkProject,
            String userId) {
        this.id = id;
        this.parentId = parentId;
        this.questionLevel = questionLevel;
        this.modifyDate = modifyDate;
        this.typeName = typeName;
        this.questionType = questionType;
        this.questionDepict = questionDepict;
        this.focusTime = focusTime;
        this.pkProject = pkProject;
        this.userId = userId;
    }

    /**
     * Leaves every field null; a caller fills it through the setters.
     */
    public TableBaseQuesitionData() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getQuestionLevel() {
        return this.questionLevel;
    }

    public void setQuestionLevel(String questionLevel) {
        this.questionLevel = questionLevel;
    }

    public String getModifyDate() {
        return this.modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getQuestionType() {
        return this.questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionDepict() {
        return this.questionDepict;
    }

    public void setQuestionDepict(String questionDepict) {
        this.questionDepict = questionDepict;
    }

    public String getFocusTime() {
        return this.focusTime;
    }

    public void setFocusTime(String focusTime) {
        this.focusTime = focusTime;
    }

    public String getPkProject() {
        return this.pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
