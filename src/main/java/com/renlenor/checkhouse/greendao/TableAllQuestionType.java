package com.renlenor.checkhouse.greendao;

/**
 * Row of TABLE_ALL_QUESTION_TYPE. The app never names a column of this table; DbBaseUtil only
 * inserts lists of it (code 23), so it holds nothing but its String key.
 */
public class TableAllQuestionType {

    private String id;

    public TableAllQuestionType(String id) {
        this.id = id;
    }

    public TableAllQuestionType() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
