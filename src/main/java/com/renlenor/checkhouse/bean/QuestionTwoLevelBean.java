/*
 * Holds the response for the second classification level, the positions, as a two-level tree. Each
 * entry names a first-level type and carries the positions under it, each with a string id and
 * name. Reading every position means walking getData(), then getPosition() on each entry.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：问题二级分类(部位)
 */
public class QuestionTwoLevelBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String oneTypeName;
        /**
         * position is null for an entry whose list was never set; the setter keeps the caller's
         * list itself, so later changes to that list show here.
         */
        private List<PositionBean> position;

        public String getOneTypeName() {
            return oneTypeName;
        }

        public void setOneTypeName(String oneTypeName) {
            this.oneTypeName = oneTypeName;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
        }

        public static class PositionBean {

            private String positionId;
            private String positionName;

            public String getPositionId() {
                return positionId;
            }

            public void setPositionId(String positionId) {
                this.positionId = positionId;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }
        }
    }
}
