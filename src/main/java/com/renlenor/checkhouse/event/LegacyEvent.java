/*
 * Carries a legacy flag set at construction. The field is public, so it can also be written
 * without the setter.
 */
package com.renlenor.checkhouse.event;

public class LegacyEvent {
    public boolean  isLegacy;

    public LegacyEvent(boolean isLegacy) {

        this.isLegacy = isLegacy;
    }

    public void setLegacy(boolean legacy) {
        isLegacy = legacy;
    }

    public boolean isLegacy() {
        return isLegacy;
    }


}
