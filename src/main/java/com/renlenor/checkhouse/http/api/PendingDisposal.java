/*
 * Carries eighteen values (ten ints, one long and seven strings) through getters and setters that
 * only read and assign. All consistency between fields is left to callers.
 */
package com.renlenor.checkhouse.http.api;

public class PendingDisposal {

    private int workType;
    private int type;
    private int blid;
    private String userId;
    /**
     * makeTime is text and createDate is a long. Nothing here derives one from the other, so
     * setting one leaves the other unchanged.
     */
    private String makeTime;
    private String waid;
    private int cqTime;
    /**
     * overtime and overTimeDays are separate ints, and the class computes neither of them from the
     * other or from cqTime.
     */
    private int overtime;
    private int overTimeDays;
    private int pkReceptionCenteId;
    private String remark;
    private String creatorId;
    private int reportResponsibility;
    private int pkWorkId;
    /**
     * workStatus and rcstatus are Strings, so they can be null and need equals. blstatus is an int
     * and defaults to 0 when absent.
     */
    private String workStatus;
    /**
     * This field is a long, so it can hold values above 2,147,483,647, which none of the int
     * fields can store.
     */
    private long createDate;
    private String rcstatus;
    private int blstatus;

    /**
     * The accessors are declared in a different order from the fields, and that order has no
     * effect on behaviour.
     */
    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public int getPkWorkId() {
        return pkWorkId;
    }

    public void setPkWorkId(int pkWorkId) {
        this.pkWorkId = pkWorkId;
    }

    public int getReportResponsibility() {
        return reportResponsibility;
    }

    public void setReportResponsibility(int reportResponsibility) {
        this.reportResponsibility = reportResponsibility;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBlid() {
        return blid;
    }

    public void setBlid(int blid) {
        this.blid = blid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getWaid() {
        return waid;
    }

    public void setWaid(String waid) {
        this.waid = waid;
    }

    public int getCqTime() {
        return cqTime;
    }

    public void setCqTime(int cqTime) {
        this.cqTime = cqTime;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public int getOvertime() {
        return overtime;
    }

    public void setOvertime(int overtime) {
        this.overtime = overtime;
    }

    public int getPkReceptionCenteId() {
        return pkReceptionCenteId;
    }

    public void setPkReceptionCenteId(int pkReceptionCenteId) {
        this.pkReceptionCenteId = pkReceptionCenteId;
    }

    public int getBlstatus() {
        return blstatus;
    }

    public void setBlstatus(int blstatus) {
        this.blstatus = blstatus;
    }

    public int getOverTimeDays() {
        return overTimeDays;
    }

    public void setOverTimeDays(int overTimeDays) {
        this.overTimeDays = overTimeDays;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getRcstatus() {
        return rcstatus;
    }

    public void setRcstatus(String rcstatus) {
        this.rcstatus = rcstatus;
    }
}
