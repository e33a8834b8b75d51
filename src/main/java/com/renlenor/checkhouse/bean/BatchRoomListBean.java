/*
 * Carries one batch's rooms grouped by floor: an int code and a data object with an optional text
 * label and a list of floors, each a floorCode and its rooms. Each RoomBean can be passed between
 * screens as a Parcelable, so its constructor and writeToParcel form one record format that must
 * change together.
 */
package com.renlenor.checkhouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 功能描述：某个批次的房间明细(getBatchRoomList)，按楼层分组
 */
public class BatchRoomListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * roomInfo and roomList are read-only here; nothing in the class builds them.
     */
    public static class DataBean {

        private String roomInfo;//楼栋单元文字，非空时替换楼栋标签
        private List<RoomListBean> roomList;

        public String getRoomInfo() {
            return roomInfo;
        }

        public List<RoomListBean> getRoomList() {
            return roomList;
        }

        /**
         * One floor and its rooms.
         */
        public static class RoomListBean {

            private String floorCode;
            private List<RoomBean> room;

            public String getFloorCode() {
                return floorCode;
            }

            public List<RoomBean> getRoom() {
                return room;
            }

            /**
             * A room of the batch. It travels as the Parcelable extra "roomInfo" to
             * HouseImageActivity, which reads it back as this type when "scan_flag" is false (with
             * scan_flag true the extra is a BatchRoomDetailBean.DataBean instead). The fields are
             * those of BatchRoomDetailBean.DataBean that a room list entry carries, written in the
             * same order; questionId and resDays are text here.
             */
            public static class RoomBean implements Parcelable {

                private String batchName;
                private String questionId;
                private String resDays;
                private String statusStr;
                private String pkDoor;
                /**
                 * batchId, beginTime, endTime and taskId are ints; the rest are Strings.
                 */
                private int batchId;
                private String roomNum;
                private int beginTime;
                private int endTime;
                private int taskId;

                /**
                 * Fields must be read in exactly the order writeToParcel writes them.
                 */
                protected RoomBean(Parcel in) {
                    batchName = in.readString();
                    questionId = in.readString();
                    resDays = in.readString();
                    statusStr = in.readString();
                    pkDoor = in.readString();
                    batchId = in.readInt();
                    roomNum = in.readString();
                    beginTime = in.readInt();
                    endTime = in.readInt();
                    taskId = in.readInt();
                }

                /**
                 * Android looks this field up by the name CREATOR, so it must stay public static
                 * final under that name for the bean to travel in an Intent.
                 */
                public static final Creator<RoomBean> CREATOR = new Creator<RoomBean>() {
                    @Override
                    public RoomBean createFromParcel(Parcel in) {
                        // Delegates to the Parcel constructor, so the reading logic stays in one
                        // place.
                        return new RoomBean(in);
                    }

                    @Override
                    public RoomBean[] newArray(int size) {
                        // Returns an array of nulls of the requested size, which the framework
                        // then fills.
                        return new RoomBean[size];
                    }
                };

                public String getBatchName() {
                    return batchName;
                }

                public String getQuestionId() {
                    return questionId;
                }

                public String getResDays() {
                    return resDays;
                }

                public String getStatusStr() {
                    return statusStr;
                }

                public String getPkDoor() {
                    return pkDoor;
                }

                public int getBatchId() {
                    return batchId;
                }

                public String getRoomNum() {
                    return roomNum;
                }

                public int getBeginTime() {
                    return beginTime;
                }

                public int getEndTime() {
                    return endTime;
                }

                public int getTaskId() {
                    return taskId;
                }

                @Override
                public int describeContents() {
                    // Zero because the bean holds no file descriptors.
                    return 0;
                }

                /**
                 * flags is unused; the output is the same for every call.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The order and type of each write must mirror the reads in RoomBean(Parcel):
                    // five Strings, then batchId as an int, then roomNum as a String, then three
                    // ints. Writing roomNum before batchId, for example, would make the reader
                    // take batchId from where roomNum was written and misread every later field.
                    dest.writeString(batchName);
                    dest.writeString(questionId);
                    dest.writeString(resDays);
                    dest.writeString(statusStr);
                    dest.writeString(pkDoor);
                    dest.writeInt(batchId);
                    dest.writeString(roomNum);
                    dest.writeInt(beginTime);
                    dest.writeInt(endTime);
                    // A new field must be added here and at the same position in the constructor.
                    dest.writeInt(taskId);
                }
            }
        }
    }
}
