/*
 * Carries one string id with no constructor, so it starts as null.
 */
package com.renlenor.checkhouse.event;

public class FollowUpListEvent {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
