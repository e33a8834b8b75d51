package com.renlenor.checkhouse.event;

/**
 * Event asking the problem route screen to reload its detail when it returns.
 */
public class RefreshEvent {
    private boolean isRefresh;

    public RefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
