/*
 * Carries one delivery-state string from the constructor. The accessors are named getReceiveState
 * and setReceiveState, but they read and write deliveryState.
 */
package com.renlenor.checkhouse.event;

public class SwitchDeliveryEvent {
    private String deliveryState;

    public SwitchDeliveryEvent(String deliveryState) {
        this.deliveryState = deliveryState;
    }

    public String getReceiveState() {
        return deliveryState;
    }

    public void setReceiveState(String receiveState) {
        this.deliveryState = receiveState;
    }
}
