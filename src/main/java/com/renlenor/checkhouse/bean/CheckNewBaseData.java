/*
 * Reports which offline base data sets changed: an int code and a data object of four booleans,
 * for suppliers, positions, questions and the question relation.
 */
package com.renlenor.checkhouse.bean;

/**
 * 功能描述：离线基础数据是否有更新(getOffLineBasicDataMaxtTime)
 */
public class CheckNewBaseData {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each flag is true when that base data set has changed on the server.
     */
    public static class DataBean {

        /**
         * A flag the response leaves out stays false, which reads as no change.
         */
        private boolean supplier;
        private boolean position;
        private boolean question;
        private boolean questionAndHouser;

        public boolean isSupplier() {
            return supplier;
        }

        public boolean isPosition() {
            return position;
        }

        public boolean isQuestion() {
            return question;
        }

        public boolean isQuestionAndHouser() {
            return questionAndHouser;
        }
    }
}
