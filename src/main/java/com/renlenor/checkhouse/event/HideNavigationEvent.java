/*
 * Carries a hide flag fixed at construction, which isHide reads and setHide can change later.
 */
package com.renlenor.checkhouse.event;

public class HideNavigationEvent {
   private boolean isHide;
    public boolean isHide() {
        return isHide;
    }
    public HideNavigationEvent(boolean isHide) {
        this.isHide = isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
