/*
 * Carries one response of position-to-question links: an int code and a message, and under data a
 * list of rows. Each row holds its own id, a positionId with its positionName, and two question
 * keys, questionTypeId and secondQuestionId, all read-only here.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：离线基础数据-部位与问题的关系(getOffLineQuestionAndHouserRelation)
 */
public class BaseDataForPositionToQuestionNewBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private int id;
            private int positionId;
            private String positionName;
            private int questionTypeId;
            /**
             * An int here, while BaseDataForSupplierToQuesitionBean carries secondQuestionId as a
             * String, so matching the two needs a conversion.
             */
            private int secondQuestionId;

            public int getId() {
                return id;
            }

            public int getPositionId() {
                return positionId;
            }

            public String getPositionName() {
                return positionName;
            }

            public int getQuestionTypeId() {
                return questionTypeId;
            }

            public int getSecondQuestionId() {
                return secondQuestionId;
            }
        }
    }
}
