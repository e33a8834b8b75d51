/*
 * Holds one page of inspection batches: a text code, a success flag, four summary counts kept as
 * Strings, and the list of batch rows. Besides being filled from a response, it can be assembled
 * in code through the setters. Those setters cover the counts and the list but not code or
 * success, so a built instance keeps code null and success false.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：批量检测批次列表(getBatchInspectList)，离线时由 TableBatch 拼出
 */
public class BatchInspectListBean {

    private String code;
    private boolean success;
    /**
     * The four counts have setters but no getters in this class, so nothing here reads them back.
     */
    private String allNum;
    private String finishedNum;
    private String overtimeNum;
    private String pendingNum;
    private List<InspectBatchPageDataBean> inspectBatchPageData;

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Takes text, so a count held as an int must be turned into a String first; for example, 12
     * becomes "12".
     */
    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public void setFinishedNum(String finishedNum) {
        this.finishedNum = finishedNum;
    }

    public void setOvertimeNum(String overtimeNum) {
        this.overtimeNum = overtimeNum;
    }

    public void setPendingNum(String pendingNum) {
        this.pendingNum = pendingNum;
    }

    public List<InspectBatchPageDataBean> getInspectBatchPageData() {
        return inspectBatchPageData;
    }

    public void setInspectBatchPageData(List<InspectBatchPageDataBean> inspectBatchPageData) {
        this.inspectBatchPageData = inspectBatchPageData;
    }

    /**
     * One batch row; every field has a setter, so a row can be copied field by field.
     */
    public static class InspectBatchPageDataBean {

        private int id;
        private String code;
        private String name;
        private String beginTime;
        private String endTime;
        /**
         * The numeric status and its display text statusStr are separate fields, and no setter
         * keeps them in step, so code that sets one must also set the other.
         */
        private int status;
        private String resDays;
        private String statusStr;
        /**
         * pkProject and questionId are text keys, unlike the int id of the row.
         */
        private String pkProject;
        private String questionId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getResDays() {
            return resDays;
        }

        public void setResDays(String resDays) {
            this.resDays = resDays;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getPkProject() {
            return pkProject;
        }

        public void setPkProject(String pkProject) {
            this.pkProject = pkProject;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }
}
