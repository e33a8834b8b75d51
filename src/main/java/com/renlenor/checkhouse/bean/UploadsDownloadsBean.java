/*
 * Holds the upload and download history. Unlike most holders here, data is a single object rather
 * than a list: it carries a date, upload and download counts, and a list of records, each with a
 * title, a date and an integer status. Every field has only a getter.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：上传/下载记录(life_Uploads_Downloads)
 */
public class UploadsDownloadsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Dates are strings at both levels, so the summary date and each record's date are kept as
         * sent and never parsed here.
         */
        private String date;
        private int uploadNum;
        private int downloadNum;
        private List<RecordListBean> recordList;

        public String getDate() {
            return date;
        }

        public int getUploadNum() {
            return uploadNum;
        }

        public int getDownloadNum() {
            return downloadNum;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public static class RecordListBean {

            private String title;
            private String date;
            private int status;

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
