package com.renlenor.checkhouse.greendao;

/**
 * Row of TABLE_ALL_QUESTION_DES_TYPE. The app never names a column of this table; DbBaseUtil
 * only inserts lists of it (code 24), so it holds nothing but its String key.
 */
public class TableAllQuestionDesType {

    private String id;

    public TableAllQuestionDesType(String id) {
        this.id = id;
    }

    public TableAllQuestionDesType() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
