/*
 * Holds one follow-up record as setter-only fields on the nested DataBean: engineer, supplier,
 * note, creation time, question route and a list of images. Each image carries a path and two
 * further strings named max32 and max64. The outer class has no members, and no class here has a
 * getter.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：问题跟进记录(getFollowupList)；离线时由 TableFollowUp 拼出 DataBean
 */
public class FollowUpListBean {

    public static class DataBean {

        private String engineer;
        private String supplier;
        private String note;
        private String createTime;
        private String questionRoute;
        private List<ImagesBean> images;

        public void setEngineer(String engineer) {
            this.engineer = engineer;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setQuestionRoute(String questionRoute) {
            this.questionRoute = questionRoute;
        }

        /**
         * Stores the given list reference without copying, so a later change to that list by the
         * caller shows up in this bean.
         */
        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public static class ImagesBean {

            private String path;
            private String max32;
            private String max64;

            public void setPath(String path) {
                this.path = path;
            }

            public void setMax32(String max32) {
                this.max32 = max32;
            }

            public void setMax64(String max64) {
                this.max64 = max64;
            }
        }
    }
}
