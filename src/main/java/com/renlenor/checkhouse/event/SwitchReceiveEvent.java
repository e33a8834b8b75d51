/*
 * Carries one receive-state string given at construction, with a getter and setter for it.
 */
package com.renlenor.checkhouse.event;

public class SwitchReceiveEvent {
    private String receiveState;

    public SwitchReceiveEvent(String receiveState) {
        this.receiveState = receiveState;
    }

    public String getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(String receiveState) {
        this.receiveState = receiveState;
    }
}
