/*
 * Holds one flat set of values (a String code, a success flag, a user id and three int counts),
 * each read and written only through its own getter and setter, with nothing derived or checked.
 */
package com.renlenor.checkhouse.bean;

public class HomeMarkCountBean {

    private String code;
    /**
     * An unset count reads as 0 and an unset success reads as false, so a fresh instance cannot be
     * told apart from one whose counts were set to 0.
     */
    private int simulateNum;
    private int deliveryNum;
    private boolean success;
    private String userId;
    private int workdayNum;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSimulateNum() {
        return simulateNum;
    }

    public void setSimulateNum(int simulateNum) {
        this.simulateNum = simulateNum;
    }

    public int getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(int deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getWorkdayNum() {
        return workdayNum;
    }

    public void setWorkdayNum(int workdayNum) {
        this.workdayNum = workdayNum;
    }
}
