/*
 * Mutable record of one TABLE_BATCH row, with one field per column and getters and setters that
 * hold no logic. TableBatchDao builds instances through the 19-argument constructor when it reads
 * a cursor, and it reads them back through the getters when it binds insert or update statements.
 * Field order, constructor order and column order must therefore stay in step. Because the
 * counters are Strings, callers that add or compare counts must parse them first.
 */
package com.renlenor.checkhouse.greendao;

/**
 * 批次: one inspection batch downloaded for offline work, with its room and question counters.
 * Key id; status is the only int column, every counter is kept as a String.
 */
public class TableBatch {

    /**
     * Primary key; it must be non-null before insert, because the DAO never takes a key from the
     * SQLite row id and a null binds to a NOT NULL column.
     */
    private String id;
    private String batchId;
    private String code;
    private String name;
    /**
     * The underscore in begin_time and end_time carries into the accessor names and into the DAO's
     * Begin_time and End_time properties.
     */
    private String begin_time;
    private String end_time;
    /**
     * Primitive, so it can never be null and is 0 on an instance built with the no-argument
     * constructor; this matches the INTEGER NOT NULL column.
     */
    private int status;
    private String resDays;
    private String statusStr;
    private String projectId;
    private String taskStatus;
    private String userId;
    private String questionId;
    /**
     * Counter stored as text, so ordering or comparing these columns in SQL compares strings and
     * "10" sorts before "9".
     */
    private String noFinishNum;
    private String noInspectNum;
    private String totalInspectNum;
    private String totalQuestionNum;
    private String yesFinishNum;
    private String yesInspectNum;

    /**
     * Parameters are positional and match the column indices 0 to 18 that readEntity passes in.
     * All but status are String, so swapping two of them still compiles but silently moves data
     * between fields.
     */
    public TableBatch(String id, String batchId, String code, String name, String begin_time, String end_time,
            int status, String resDays, String statusStr, String projectId, String taskStatus, String userId,
            String questionId, String noFinishNum, String noInspectNum, String totalInspectNum,
            String totalQuestionNum, String yesFinishNum, String yesInspectNum) {
        this.id = id;
        this.batchId = batchId;
        this.code = code;
        this.name = name;
        this.begin_time = begin_time;
        this.end_time = end_time;
        this.status = status;
        this.resDays = resDays;
        this.statusStr = statusStr;
        this.projectId = projectId;
        this.taskStatus = taskStatus;
        this.userId = userId;
        this.questionId = questionId;
        this.noFinishNum = noFinishNum;
        this.noInspectNum = noInspectNum;
        this.totalInspectNum = totalInspectNum;
        this.totalQuestionNum = totalQuestionNum;
        this.yesFinishNum = yesFinishNum;
        this.yesInspectNum = yesInspectNum;
    }

    /**
     * Leaves every String null and status 0; set the fields through the setters before saving, at
     * least id.
     */
    public TableBatch() {
    }

    /**
     * The DAO's getKey and hasKey read this value, so changing it on a stored instance makes later
     * DAO updates and deletes address the row with the new id.
     */
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBegin_time() {
        return this.begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Bound with bindLong, so the int is widened to long; readEntity reads it back with getInt
     * from the same column.
     */
    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResDays() {
        return this.resDays;
    }

    public void setResDays(String resDays) {
        this.resDays = resDays;
    }

    public String getStatusStr() {
        return this.statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTaskStatus() {
        return this.taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getNoFinishNum() {
        return this.noFinishNum;
    }

    public void setNoFinishNum(String noFinishNum) {
        this.noFinishNum = noFinishNum;
    }

    public String getNoInspectNum() {
        return this.noInspectNum;
    }

    public void setNoInspectNum(String noInspectNum) {
        this.noInspectNum = noInspectNum;
    }

    public String getTotalInspectNum() {
        return this.totalInspectNum;
    }

    public void setTotalInspectNum(String totalInspectNum) {
        this.totalInspectNum = totalInspectNum;
    }

    public String getTotalQuestionNum() {
        return this.totalQuestionNum;
    }

    public void setTotalQuestionNum(String totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    public String getYesFinishNum() {
        return this.yesFinishNum;
    }

    public void setYesFinishNum(String yesFinishNum) {
        this.yesFinishNum = yesFinishNum;
    }

    /**
     * Last column, index 18, which binds as statement parameter 19.
     */
    public String getYesInspectNum() {
        return this.yesInspectNum;
    }

    public void setYesInspectNum(String yesInspectNum) {
        this.yesInspectNum = yesInspectNum;
    }
}
