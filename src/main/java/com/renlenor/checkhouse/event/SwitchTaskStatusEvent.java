package com.renlenor.checkhouse.event;

/**
 * Event carrying the task status to list; CurrentTaskFragment sends it as "qstatus".
 */
public class SwitchTaskStatusEvent {
    private String status;

    public SwitchTaskStatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
