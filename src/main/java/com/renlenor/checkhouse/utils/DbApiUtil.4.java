package com.renlenor.checkhouse.utils;

import android.util.Log;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.RoomInfoBean;
import com.renlenor.checkhouse.bean.TableTaskInfo;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableCoordinate;
import com.renlenor.checkhouse.greendao.TableCoordinateDao;
import com.renlenor.checkhouse.greendao.TableFloorPlan;
import com.renlenor.checkhouse.greendao.TableFloorPlanDao;
import com.renlenor.checkhouse.greendao.TableFloorPlanInfo;
import com.renlenor.checkhouse.greendao.TableFloorPlanInfoDao;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableTaskInfoDao;
import com.renlenor.checkhouse.greendao.TableUploadClose;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds offline page data from the local greenDAO tables. Every query is limited to the user id
 * held in SharedPreferencesUtil.
 */
public class DbApiUtil {
    private DbBaseUtil dbBaseUtil = new DbBaseUtil();
    private IntegerUtil integerUtil = new IntegerUtil();

    /**
     * Expects the keys "roomId" and "batchId". Always returns a bean, and after any failure it
     * holds only the fields set before that point.
     */
    public RoomInfoBean.DataBean getRoomInfo(Map<String, String> dataMap) {
        RoomInfoBean.DataBean dataBean = new RoomInfoBean.DataBean();
        try {

            String pkRoom = dataMap.get("roomId");
            String batchId = dataMap.get("batchId");
            // throws when the room is missing; handled by the catch below
            TableRoom tableRoom = App.getDaoSession().getTableRoomDao().queryBuilder()
                    .where(TableRoomDao.Properties.RoomId.eq(pkRoom), TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()), TableRoomDao.Properties.BatchId.eq(batchId))
                    .orderAsc(TableRoomDao.Properties.FloorCode).list().get(0);
            dataBean.setTitle(tableRoom.getRoomName());
            dataBean.setOwnerInfo(dbBaseUtil.defaultValues(tableRoom.getOwnerInfo()));
            dataBean.setLinkMobile(dbBaseUtil.defaultValues(tableRoom.getLinkMobile()));
            dataBean.setTaskStatus(integerUtil.StringToInt(tableRoom.getInspectStatus()));
            dataBean.setType(integerUtil.StringToInt(tableRoom.getDeliverStatus()));

            List<TableRoomProblem> tableRoomProblems = App.getDaoSession().getTableRoomProblemDao().queryBuilder()
                    .where(TableRoomProblemDao.Properties.PkRoom.eq(pkRoom), TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()), TableRoomProblemDao.Properties.BatchId.eq(batchId))
                    .orderAsc(TableRoomProblemDao.Properties.PkRoomPartId, TableRoomProblemDao.Properties.Id)
                    .list();

            // The counts are left unset when the room has no problems.
            if (tableRoomProblems != null && tableRoomProblems.size() > 0) {
                int blockNum = 0;
                int pending = 0;
                int solveNumber = 0;
                for (int i = 0; i < tableRoomProblems.size(); i++) {
                    String status = tableRoomProblems.get(i).getStatus();
                    int statusInt = -1;
                    // A null status throws here, and the outer catch then returns the bean filled
                    // only up to this point. Unknown codes stay -1 and are counted nowhere.
                    switch (status) {
                        // Status "0" maps to 3, which no case below counts, so drafts are left out
                        // of NumberCount. "1" counts as rectification, "2" as verification and "3"
                        // as solved.
                        case "0":
                            statusInt = 3;
                            break;
                        case "1":
                            statusInt = 0;
                            break;
                        case "2":
                            statusInt = 1;
                            break;
                        case "3":
                            statusInt = 2;
                            break;
                    }
                    switch (statusInt) {
                        case 0:
                            blockNum++;
                            break;
                        case 1:
                            pending++;
                            break;
                        case 2:
                            solveNumber++;
                            break;
                    }
                }

                List<RoomInfoBean.DataBean.RoomNameQuestionNumBean> roomNameQuestionNumBeans = new ArrayList<>();
                List<String> room_id_list = new ArrayList<>();
                for (int i = 0; i < tableRoomProblems.size(); i++) {
                    TableRoomProblem problem = tableRoomProblems.get(i);
                    // Only one summary entry is kept per distinct room name. It takes the part id
                    // of the first problem with that name, and since problems are ordered by
                    // PkRoomPartId that is the lowest id.
                    if (room_id_list.contains(problem.getRoomName())) {
                        dataBean.setRoomNameQuestionNum(roomNameQuestionNumBeans);
                        continue;
                    }
                    room_id_list.add(problem.getRoomName());
                    RoomInfoBean.DataBean.RoomNameQuestionNumBean roomNameQuestionNumBean = new RoomInfoBean.DataBean.RoomNameQuestionNumBean();
                    roomNameQuestionNumBean.setPkRoomPartId(problem.getPkRoomPartId());
                    roomNameQuestionNumBean.setRoom_name(problem.getRoomName());
                    // QuestionNum counts every status for this part, while DraftNum counts only
                    // status "0". For example, three problems with statuses "0", "1" and "3" give
                    // QuestionNum 3 and DraftNum 1.
                    List<TableRoomProblem> problemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(TableRoomProblemDao.Properties.PkRoom.eq(pkRoom), TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()), TableRoomProblemDao.Properties.BatchId.eq(batchId), TableRoomProblemDao.Properties.PkRoomPartId.eq(problem.getPkRoomPartId())).list();
                    int draftNum = 0; //暂存
                    for (int k = 0; k < problemList.size(); k++) {
                        if (problemList.get(k).getStatus().equals("0")) {
                            draftNum++;
                        }
                    }
                    roomNameQuestionNumBean.setDraftNum(draftNum);
                    roomNameQuestionNumBean.setQuestionNum(problemList.size());
                    roomNameQuestionNumBeans.add(roomNameQuestionNumBean);
                    dataBean.setRoomNameQuestionNum(roomNameQuestionNumBeans);
                }

                // The total is the sum of the three counted statuses only.
                dataBean.setNumberCount(blockNum + pending + solveNumber);
                dataBean.setVerificationNum(pending);
                dataBean.setRectificationNum(blockNum);
                dataBean.setSolveNumber(solveNumber);
            }

            List<TableTaskInfo> tableTaskInfos = App.getDaoSession().getTableTaskInfoDao().queryBuilder()
                    .where(TableTaskInfoDao.Properties.PkRoom.eq(pkRoom),
                            TableTaskInfoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                            TableTaskInfoDao.Properties.BatchId.eq(batchId),
                            TableTaskInfoDao.Properties.Id.eq(pkRoom + "-" + SharedPreferencesUtil.getUserId()))
                    .list();
            if (tableTaskInfos != null && tableTaskInfos.size() > 0) {
                dataBean.setFocusEndTime(tableTaskInfos.get(0).getFocusEndTime());
                dataBean.setFocusStartTime(tableTaskInfos.get(0).getFocusStartTime());
                dataBean.setBatchQuick(tableTaskInfos.get(0).getBatchQuick());
                dataBean.setMobiePhone(tableTaskInfos.get(0).getMobiePhone());

                TableFloorPlan tableFloorPlan = null;
                // If either lookup finds nothing, the null floor plan info throws. That is
                // swallowed here, and the image url falls back to "".
                try {
                    TableFloorPlanInfo tableFloorPlanInfo = App.getDaoSession().getTableFloorPlanInfoDao()
                            .queryBuilder()
                            .where(TableFloorPlanInfoDao.Properties.Id.eq(tableTaskInfos.get(0).getImageId())).unique();
                    tableFloorPlan = App.getDaoSession().getTableFloorPlanDao()
                            .queryBuilder()
                            .where(TableFloorPlanDao.Properties.Id.eq(tableFloorPlanInfo.getImgId())).unique();
                } catch (Exception e) {
                    Logger.i("查询数据库出错了");
                }

                if (null != tableFloorPlan) {
                    // A stored image is preferred over the path.
                    if (null != tableFloorPlan.getImage()) {
                        dataBean.setRoomImgUrl(tableFloorPlan.getImage());
                    } else {
                        dataBean.setRoomImgUrl(tableFloorPlan.getPath());
                    }
                } else {
                    dataBean.setRoomImgUrl("");
                }


            }

            // Coordinates are keyed by the task's image id. The same value is used above to find
            // the floor plan.
            List<TableCoordinate> tableCoordinates = App.getDaoSession().getTableCoordinateDao().queryBuilder()
                    .where(TableCoordinateDao.Properties.PkHouseTypeId.eq(tableTaskInfos.get(0).getImageId()),
                            TableCoordinateDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableCoordinateDao.Properties.PkPositionId, TableCoordinateDao.Properties.Id)
                    .list();

            if (tableCoordinates != null && tableCoordinates.size() > 0) {
                List<RoomInfoBean.DataBean.PositionBean> positionBeans = new ArrayList<>();
                for (int i = 0; i < tableCoordinates.size(); i++) {
                    if (i == 0) {
                        TableCoordinate tableCoordinate = tableCoordinates.get(i);
                        RoomInfoBean.DataBean.PositionBean positionBean = new RoomInfoBean.DataBean.PositionBean();
                        positionBean.setRoomTypeId(tableCoordinate.getPkPositionId());
                        positionBean.setRoomTypeName(tableCoordinate.getPositionName());
                        Logger.i("1111" + tableCoordinate.getPositionName());

                        // A position is flagged "1" if any problem on its part has status "1" or
                        // "2". Otherwise it becomes "0", including when the room has no problems.
                        if (tableRoomProblems.size() != 0) {
                            int zcount = tableRoomProblems.size();
                            for (int h1 = 0; h1 < zcount; h1++) {
                                if (tableCoordinate.getPkPositionId().equals(tableRoomProblems.get(h1).getPkRoomPartId())) {
                                    Logger.e("问题状态：" + tableRoomProblems.get(h1).getStatus());
                                    if (tableRoomProblems.get(h1).getStatus().equals("1") || tableRoomProblems.get(h1).getStatus().equals("2")) {
                                        positionBean.setCheckPositionQuestion("1");
                                    } else {
                                        Logger.e("bbbbbb");
                                    }
                                }
                            }
                            // The flag stays "1" once set. Only an unset or empty flag is turned
                            // into "0".
                            if (positionBean.getCheckPositionQuestion() == null || positionBean.getCheckPositionQuestion().equals("")) {
                                positionBean.setCheckPositionQuestion("0");
                            }
                        } else {
                            positionBean.setCheckPositionQuestion("0");
                        }
                        positionBeans.add(positionBean);
                    } else {
                        TableCoordinate tableCoordinate = tableCoordinates.get(i);
                        // Coordinates are ordered by PkPositionId, so equal ids sit next to each
                        // other. Comparing with the last added bean is therefore enough to keep
                        // one bean per position.
                        if (tableCoordinate.getPkPositionId().equals(positionBeans.get(positionBeans.size() - 1).getRoomTypeId())) {
                            continue;
                        }
                        RoomInfoBean.DataBean.PositionBean positionBean = new RoomInfoBean.DataBean.PositionBean();
                        positionBean.setRoomTypeId(tableCoordinate.getPkPositionId());
                        positionBean.setRoomTypeName(tableCoordinate.getPositionName());
                        if (tableRoomProblems.size() != 0) {
                            int zcount = tableRoomProblems.size();
                            for (int h1 = 0; h1 < zcount; h1++) {
                                Logger.e("问题部位Id：" + tableRoomProblems.get(h1).getPkRoomPartId());
                                Logger.e("坐标部位Id：" + tableCoordinate.getPkPositionId());
                                if (tableCoordinate.getPkPositionId().equals(tableRoomProblems.get(h1).getPkRoomPartId())) {
                                    Logger.e("坐标部位Id====问题部位Id");
                                    if (tableRoomProblems.get(h1).getStatus().equals("1") || tableRoomProblems.get(h1).getStatus().equals("2")) {
                                        Logger.e("333333333333333");
                                        positionBean.setCheckPositionQuestion("1");
                                    } else {
                                        Logger.e("444444444444444");
                                    }
                                } else {
                                    Logger.e("111问题状态--------");
                                }
                            }
                            if (positionBean.getCheckPositionQuestion() == null || positionBean.getCheckPositionQuestion().equals("")) {
                                positionBean.setCheckPositionQuestion("0");
                            }
                        } else {
                            positionBean.setCheckPositionQuestion("0");
                        }

                        Logger.e("111问题状态：" + positionBean.getCheckPositionQuestion());
                        positionBeans.add(positionBean);
                    }
                }

                // This second pass gives each position all of its points in query order. The "" +
                // turns a null id into the text "null" before the case-insensitive compare.
                for (int i = 0; i < positionBeans.size(); i++) {
                    RoomInfoBean.DataBean.PositionBean positionBean = positionBeans.get(i);
                    List<RoomInfoBean.DataBean.PositionBean.RoomPointListBean> roomPointListBeans = new ArrayList<>();
                    for (int j = 0; j < tableCoordinates.size(); j++) {
                        TableCoordinate tableCoordinate = tableCoordinates.get(j);
                        RoomInfoBean.DataBean.PositionBean.RoomPointListBean roomPointListBean;
                        String pkPositionId1 = "" + tableCoordinate.getPkPositionId();
                        if (pkPositionId1.equalsIgnoreCase(positionBean.getRoomTypeId())) {
                            roomPointListBean = new RoomInfoBean.DataBean.PositionBean.RoomPointListBean();
                            roomPointListBean.setX(integerUtil.StringToInt(tableCoordinate.getIndexX()));
                            roomPointListBean.setY(integerUtil.StringToInt(tableCoordinate.getIndexY()));
                            roomPointListBeans.add(roomPointListBean);
                        }

                    }
                    positionBean.setRoomPointList(roomPointListBeans);
                }
                dataBean.setPosition(positionBeans);
            }

        } catch (Exception e) {
            Log.e("获取户型图页面数据error", "" + e);
            BaseUtil.crashRepore("离线获取户型图页面数据出错！", e);
        }
        return dataBean;
    }

    /**
     * Expects the keys "pkRoom" and "batchId". Note that getRoomInfo reads "roomId" instead.
     * Returns a status message and does not throw.
     */
    public String closeTask(Map<String, String> dataMap) {


        String result = "任务结束失败";
        String pkRoom = dataMap.get("pkRoom");
        String batchId = dataMap.get("batchId");
        try {
            List<TableRoom> tableRooms = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties.RoomId.eq(pkRoom),
                    TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()), TableRoomDao.Properties.BatchId.eq(batchId)).list();

            //判断有问题没
            List<TableRoomProblem> tableRoomProblems = App.getDaoSession().getTableRoomProblemDao().queryBuilder()
                    .where(TableRoomProblemDao.Properties.PkRoom.eq(pkRoom),
                            TableRoomProblemDao.Properties.Status.eq("1"),
                            TableRoomProblemDao.Properties.BatchId.eq(batchId),
                            TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            int num = 0;
            if (tableRoomProblems != null && tableRoomProblems.size() > 0) {
                num = tableRoomProblems.size();
            }

            if (tableRooms != null && tableRooms.size() > 0) {
                TableRoom tableRoom = tableRooms.get(0);

                // Any problem still at status "1" closes the room as "3". With none left it closes
                // as "5". For example, two open problems give "3".
                if (num > 0) {
                    tableRoom.setInspectStatus("3");
                } else {
                    tableRoom.setInspectStatus("5");
                }
                App.getDaoSession().getTableRoomDao().update(tableRoom);
                result = "任务关闭成功";
            }
            // Only one batch operation record is written per batch. Its id is userId-batchId.
            if (!isOperationByBatch(batchId)) {
                TableBatchOperate tableBatchOperate = new TableBatchOperate();
                tableBatchOperate.setBatchId(batchId);
                tableBatchOperate.setBatchStatus("1");
                tableBatchOperate.setCreateTime(getFlagForLong() + "");
                tableBatchOperate.setUserId(SharedPreferencesUtil.getUserId());
                tableBatchOperate.setBatchName(SharedPreferencesUtil.getString("BatchName", ""));
                tableBatchOperate.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus", ""));
                tableBatchOperate.setId(tableBatchOperate.getUserId() + "-" + batchId);
                dbBaseUtil.InsertData(17, tableBatchOperate);
            }

            // This close record is inserted on every call, even when no room row was found and the
            // result stays the failure message.
            TableUploadClose tableUploadClose = new TableUploadClose();
            // The same getFlag value is used as the id suffix and as the create time.
            tableUploadClose.setId(pkRoom + "-" + getFlag());
            tableUploadClose.setRoomId(pkRoom);
            tableUploadClose.setBatchId(batchId);
            tableUploadClose.setUserId(SharedPreferencesUtil.getUserId());
            tableUploadClose.setCreateTime(getFlag());
            dbBaseUtil.InsertData(27, tableUploadClose);

            TableBatch tableBatch = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.BatchId.eq(batchId), TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
            if (tableBatch != null) {
                String task_status = SharedPreferencesUtil.getString("TaskStatus", "");
                // The counters move only when the stored TaskStatus is "1". For example,
                // NoInspectNum "10" and YesInspectNum "4" become "9" and "5".
                if (task_status.equals("1")) {
                    tableBatch.setNoInspectNum("" + (integerUtil.StringToInt(tableBatch.getNoInspectNum()) - 1));
                    tableBatch.setYesInspectNum("" + (integerUtil.StringToInt(tableBatch.getYesInspectNum()) + 1));
                    App.getDaoSession().getTableBatchDao().update(tableBatch);
                }
            }
        } catch (Exception e) {
            // Any failure is swallowed. The result keeps whatever was set before it, so the room
            // update may already be saved while the success message is returned.
            Log.e("song", "closeTask: " + e);
        }
        return result;
    }

}
