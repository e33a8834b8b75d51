/*
 * Carries one boolean flag, which isIs reads and setIs sets.
 */
package com.renlenor.checkhouse.event;

public class CheckToMineEvent {
    private boolean is;

    public boolean isIs() {
        return is;
    }

    public void setIs(boolean b) {
        is = b;
    }
}
