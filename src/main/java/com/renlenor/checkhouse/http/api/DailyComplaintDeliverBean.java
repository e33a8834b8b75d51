/*
 * Carries the summary of one delivery batch for a project: ids and names, start and end times,
 * task and checked counts, several rates and a satisfaction figure. Apart from the int batch id,
 * every value is kept as a String. Counts and rates therefore keep exactly the text they were set
 * with and must be parsed before any arithmetic or comparison. The accessors only read and write
 * fields.
 */
package com.renlenor.checkhouse.http.api;

public class DailyComplaintDeliverBean {
    /** batchId
     * 批次id
     */
    private int batchId;
    /** projectId
     * 项目id
     */
    private String projectId;
    /**
     * projectName
     * 项目名称
     */
    private String projectName;
    /**
     * count
     * 任务总数量
     */
    private String count;
    /**
     * responseRectificationRate
     * 检查前回复整改率
     */
    private String responseRectificationRate;
    /**
     * questionRectificationRate
     * 验房问题答复整改率
     */
    private String questionRectificationRate;
    /**
     * closeRectificationRate
     * 检查问题关闭整改率
     */
    private String closeRectificationRate;
    /**
     * satisfactionDegree
     * 满意度情况
     */
    private String satisfactionDegree;
    /**
     * batchName
     * 批次名称
     */
    private String batchName;
    /**
     * deliveryRate
     * 交付率
     */
    private String deliveryRate;
    /**
     * rectificationRate
     * 整改率
     */
    private String rectificationRate;
    /**
     * beginTime
     * 交付开始时间
     */
    private String beginTime;
    /**
     * endTime
     * 交付结束时间
     */
    private String endTime;
    /**
     * totalNumberOfTasks
     * 检查任务总数
     */
    private String totalNumberOfTasks;
    /**
     * checkedNumber
     * 已检数量
     */
    private String checkedNumber;
    /**
     * checkProgress
     * 检查进度
     */

    private String checkProgress;

    /**
     * batchId is the only int field, and it reads as 0 if it was never set.
     */
    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * count is a String, so counts compare as text. For example, "12" sorts before "9". Parse with
     * Integer.parseInt before comparing.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * The rate getters return the text exactly as stored. No percentage sign or scale is added or
     * removed here.
     */
    public String getResponseRectificationRate() {
        return responseRectificationRate;
    }

    public void setResponseRectificationRate(String responseRectificationRate) {
        this.responseRectificationRate = responseRectificationRate;
    }

    public String getQuestionRectificationRate() {
        return questionRectificationRate;
    }

    public void setQuestionRectificationRate(String questionRectificationRate) {
        this.questionRectificationRate = questionRectificationRate;
    }

    public String getCloseRectificationRate() {
        return closeRectificationRate;
    }

    public void setCloseRectificationRate(String closeRectificationRate) {
        this.closeRectificationRate = closeRectificationRate;
    }

    public String getSatisfactionDegree() {
        return satisfactionDegree;
    }

    public void setSatisfactionDegree(String satisfactionDegree) {
        this.satisfactionDegree = satisfactionDegree;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getDeliveryRate() {
        return deliveryRate;
    }

    public void setDeliveryRate(String deliveryRate) {
        this.deliveryRate = deliveryRate;
    }

    public String getRectificationRate() {
        return rectificationRate;
    }

    public void setRectificationRate(String rectificationRate) {
        this.rectificationRate = rectificationRate;
    }

    /**
     * Begin and end times are Strings with no format enforced here. Parse them before ordering,
     * because text order matches time order only for fixed-width formats written largest unit
     * first.
     */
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

    /**
     * totalNumberOfTasks and checkedNumber are separate Strings. Nothing here keeps checkedNumber
     * at or below the total, and checkProgress is not derived from either count.
     */
    public String getTotalNumberOfTasks() {
        return totalNumberOfTasks;
    }

    public void setTotalNumberOfTasks(String totalNumberOfTasks) {
        this.totalNumberOfTasks = totalNumberOfTasks;
    }

    public String getCheckedNumber() {
        return checkedNumber;
    }

    public void setCheckedNumber(String checkedNumber) {
        this.checkedNumber = checkedNumber;
    }

    /**
     * checkProgress is returned exactly as set, so a null value reaches the caller as null.
     */
    public String getCheckProgress() {
        return checkProgress;
    }

    public void setCheckProgress(String checkProgress) {
        this.checkProgress = checkProgress;
    }
}
