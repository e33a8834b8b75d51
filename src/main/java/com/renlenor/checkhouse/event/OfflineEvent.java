/*
 * Carries an offline flag that starts false until setOffline changes it.
 */
package com.renlenor.checkhouse.event;

public class OfflineEvent {
   private boolean isOffline;
    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }
}
