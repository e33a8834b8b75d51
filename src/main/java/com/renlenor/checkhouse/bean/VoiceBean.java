package com.renlenor.checkhouse.bean;

/**
 * One recording shown in a VoiceBar. recordType 0 plays path as it is; any other value plays it
 * from the file server.
 */
public class VoiceBean {

    private String id;
    private String path;
    private String time;
    private int recordType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}
