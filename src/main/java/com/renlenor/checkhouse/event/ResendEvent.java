/*
 * Carries a note, a list of image strings and an id in public fields, all filled by the
 * constructor.
 */
package com.renlenor.checkhouse.event;

import java.util.List;

public class ResendEvent {
    public String note;
    public List<String> imageList;
    public String appect_id;

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * Each argument is stored as passed, and none is checked for null. The list is kept by
     * reference, so later changes the caller makes to it show through getImageList.
     */
    public ResendEvent(String note, List<String> imageList, String appect_id) {
        this.note=note;
        this.imageList=imageList;
        this.appect_id=appect_id;
    }



    public String getAppect_id() {
        return appect_id;
    }

    public void setAppect_id(String appect_id) {
        this.appect_id = appect_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
    }


}
