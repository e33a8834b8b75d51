package com.renlenor.checkhouse.utils;

import android.util.Log;

import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableCurrentTask;
import com.renlenor.checkhouse.greendao.TablePhoto;
import com.renlenor.checkhouse.greendao.TablePositionQuestionList;
import com.renlenor.checkhouse.greendao.TablePositionQuestionListDao;
import com.renlenor.checkhouse.greendao.TableProblemRouter;
import com.renlenor.checkhouse.greendao.TableRecord;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableUploadQuestion;
import com.renlenor.checkhouse.greendao.TableUploadQuestionDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Writes one offline inspection problem and every row that depends on it in the local greenDAO
 * database, then adjusts the room, batch and position counters. Nothing is wrapped in a
 * transaction, so rows written before an exception stay in the database.
 */
public class DbApiUtil {

    private DbBaseUtil dbBaseUtil = new DbBaseUtil();
    private IntegerUtil integerUtil = new IntegerUtil();

    // 新增问题
    public String addQuestion(Map<String, Object> map) {
        String result;
        try {
            // 房间id
            String pkRoom = map.get("pkRoom") + "";
            // 批次id
            String batchId = map.get("batchId") + "";
            // 房间位置名称
            String roomPositionName = map.get("roomPositionName") + "";
            // 房间位置id
            String roomPositionId = map.get("roomPositionId") + "";
            // 部位id
            String positionId = map.get("positionId") + "";
            // 部位名称
            String positionName = map.get("positionName") + "";
            // 问题Id
            String questionId = map.get("questionId") + "";
            // 问题描述
            String questionDesc = map.get("questionDesc") + "";
            // 关注度
            String focusTime = map.get("focusTime") + "";
            // 供应商id
            String supplierId = map.get("supplierId") + "";
            // 供应商名称
            String supplierName = map.get("supplierName") + "";
            // 工程经理id
            String managerId = map.get("managerId") + "";
            // 工程经理名称
            String managerName = map.get("manager") + "";
            // 备注
            String note = map.get("note") + "";
            // 编辑时需要使用的问题id
            String pkQuestionId = map.get("pkQuestionId") + "";
            // 房间名
            String roomName = map.get("roomName") + "";
            // 用户名
            String userName = map.get("userName") + "";

            // A plain cast, so a missing key gives null, but a value that is not a String throws
            // ClassCastException and the method returns the failure text.
            String isQuick = (String) map.get("isQuick");

            // Unchecked cast: a null or absent list is allowed and skipped below, but any List
            // that is not an ArrayList throws here.
            List<String> partList = (ArrayList<String>) map.get("partList");
            List<String> recordList = (ArrayList<String>) map.get("recordList");

            // 时间戳
            long currentTime = getFlagForLong();

            // 插入问题
            TableRoomProblem tableProblem = new TableRoomProblem();
            tableProblem.setId(pkRoom + "-" + getFlag());
            tableProblem.setPartId(positionId);
            tableProblem.setPartName(positionName);
            tableProblem.setRoomName(roomName);
            tableProblem.setPkRoomPartId(roomPositionId);
            tableProblem.setProviderName(supplierName);
            tableProblem.setOldSupplerName(supplierName);
            tableProblem.setProviderId(supplierId);
            tableProblem.setPrincipalName(managerName);
            tableProblem.setPkPrincipalId(managerId);
            tableProblem.setCategoryId(questionId);
            tableProblem.setCategoryName(questionDesc);
            tableProblem.setUserName(userName);
            tableProblem.setCreateTime("" + currentTime);
            tableProblem.setAutograph("0");
            tableProblem.setInvalidReason("0");
            tableProblem.setFocusTime(focusTime);
            tableProblem.setDescription(note);
            tableProblem.setStatus("1");
            tableProblem.setResponsibleSupplierId(supplierId);
            tableProblem.setSupplierName(supplierName);
            tableProblem.setResponsibilityReorganizerName(managerName);
            tableProblem.setResponsibilityReorganizerId(managerId);
            tableProblem.setPkRoom(pkRoom);
            tableProblem.setBatchId(batchId);
            tableProblem.setUserId(SharedPreferencesUtil.getUserId());
            tableProblem.setIsQuick(isQuick);

            // 初始处理记录
            TableProblemRouter router = new TableProblemRouter();
            router.setId(pkRoom + "-" + getFlag());
            router.setQuestionId(tableProblem.getId());
            router.setAcceptName("供应商-" + managerName);
            String senderName;
            int userType = SharedPreferencesUtil.getInteger("userType", 0);
            // 用户类型 0 为验房工程师，其他为供应商
            if (userType == 0) {
                senderName = "验房工程师-" + userName;
            } else {
                senderName = "供应商-" + userName;
            }
            router.setSenderName(senderName);
            router.setQuestionDescrition(note);
            router.setCreateDate("" + currentTime);
            router.setAcceptDate("" + currentTime);
            router.setSenderPhone(SharedPreferencesUtil.getString("userPhone", ""));
            router.setQuestionRoute("1");
            router.setBatchId(batchId);
            router.setUserId(SharedPreferencesUtil.getUserId());
            dbBaseUtil.InsertData(110, router);

            // 处理记录的图片
            if (partList != null && partList.size() > 0) {
                for (int i = 0; i < partList.size(); i++) {
                    TablePhoto photo = new TablePhoto();
                    photo.setPhotoId(partList.get(i));
                    photo.setLocalImg(partList.get(i));
                    photo.setId(pkRoom + "-" + getFlagForLong());
                    photo.setRouteId(router.getId());
                    photo.setBatchId(batchId);
                    photo.setUserId(SharedPreferencesUtil.getUserId());
                    dbBaseUtil.InsertData(10, photo);
                }
            }

            // 处理进度
            TableProblemRouter routerReal = new TableProblemRouter();
            // The trailing "1" keeps this id different from the first router's id even when
            // getFlag() returns the same value twice in a row.
            routerReal.setId(pkRoom + "-" + getFlag() + "1");
            routerReal.setQuestionId(tableProblem.getId());
            routerReal.setAcceptName("供应商-" + managerName);
            // 用户类型 0 为验房工程师，其他为供应商
            if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                senderName = "验房工程师-" + userName;
            } else {
                senderName = "供应商-" + userName;
            }
            routerReal.setSenderName(senderName);
            routerReal.setSenderPhone(SharedPreferencesUtil.getString("userPhone", ""));
            routerReal.setQuestionDescrition(note);
            routerReal.setCreateDate("" + currentTime);
            routerReal.setAcceptDate("" + currentTime);
            routerReal.setBatchId(batchId);
            routerReal.setUserId(SharedPreferencesUtil.getUserId());
            routerReal.setQuestionRoute("2");
            dbBaseUtil.InsertData(110, routerReal);

            // 问题的图片
            if (partList != null && partList.size() > 0) {
                // The flag is set before the problem is inserted further down; the problem row
                // must be inserted after this step or the flag would not be saved.
                tableProblem.setHasImages("1");
                for (int i = 0; i < partList.size(); i++) {
                    // Final so the asynchronous compress callback can reuse this same row.
                    final TablePhoto photo = new TablePhoto();
                    photo.setPhotoId(partList.get(i));
                    photo.setLocalImg(partList.get(i));
                    photo.setId(pkRoom + "-" + getFlagForLong());
                    photo.setQuestionId(tableProblem.getId());
                    photo.setBatchId(batchId);
                    photo.setUserId(SharedPreferencesUtil.getUserId());
                    dbBaseUtil.InsertData(10, photo);
                    //启动压缩 图片
                    Luban.with(App.getContext())
                            .load(partList.get(i))
                            .ignoreBy(100)
                            .setTargetDir(Constant.CHECK_HOUSE_PATH_IMAGE_LUBAN)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // insertOrReplace keys on the unchanged id, so the existing
                                    // row is overwritten: photoId switches to the compressed file
                                    // while localImg keeps the original path. On error the row
                                    // keeps the original path in both fields.
                                    photo.setId(photo.getId());
                                    photo.setPhotoId(file.getAbsolutePath());
                                    App.getDaoSession().getTablePhotoDao().insertOrReplace(photo);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            }).launch();
                }
            }

            // 录音
            if (recordList != null && recordList.size() > 0) {
                tableProblem.setHasRecording("1");
                List<Object> recordEntities = new ArrayList<>();
                TableRecord record;
                for (int i = 0; i < recordList.size(); i++) {
                    record = new TableRecord();
                    // The loop index suffix keeps record ids distinct when several records are
                    // built within the same timestamp.
                    record.setId(pkRoom + "-" + getFlagForLong() + "-" + i);
                    record.setRecordPath(recordList.get(i));
                    record.setRouteId(router.getId());
                    record.setQuestionId(tableProblem.getId());
                    record.setBatchId(batchId);
                    record.setUserId(SharedPreferencesUtil.getUserId());
                    recordEntities.add(record);
                }
                dbBaseUtil.InsertListData(118, recordEntities);
            }

            // Inserted only after the image and recording flags have been set on it.
            dbBaseUtil.InsertData(104, tableProblem);

            // 更新房间状态
            List<TableRoomProblem> problems = App
                    .getDaoSession()
                    .getTableRoomProblemDao()
                    .queryBuilder()
                    .where(TableRoomProblemDao.Properties.PkRoom.eq(pkRoom),
                            TableRoomProblemDao.Properties.Status.eq("2"),
                            TableRoomProblemDao.Properties.BatchId.eq(batchId),
                            TableRoomProblemDao.Properties.UserId
                                    .eq(SharedPreferencesUtil.getUserId())
                    )
                    .list();
            // Stays 0 when the query returns no rows.
            int problemNum = 0;
            if (problems != null && problems.size() > 0) {
                problemNum = problems.size();
            }

            List<TableRoom> roomBeans = App
                    .getDaoSession()
                    .getTableRoomDao()
                    .queryBuilder()
                    .where(TableRoomDao.Properties.RoomId.eq(pkRoom),
                            TableRoomDao.Properties.BatchId.eq(batchId),
                            TableRoomDao.Properties.UserId
                                    .eq(SharedPreferencesUtil.getUserId())
                    )
                    .list();
            if (roomBeans != null && roomBeans.size() > 0) {
                TableRoom tableRoom = roomBeans.get(0);
                int finishNum = integerUtil.StringToInt(tableRoom.getNumberCount());
                int rectificationNum = integerUtil.StringToInt(tableRoom.getRectificationNum());
                // A room whose status is 1 keeps it; any other status becomes 2 if a status-2
                // problem exists for this room, batch and user, otherwise 3.
                if (integerUtil.StringToInt(tableRoom.getInspectStatus()) != 1) {
                    if (problemNum > 0) {
                        tableRoom.setInspectStatus("2");
                    } else {
                        tableRoom.setInspectStatus("3");
                    }
                }
                // Both room counters grow by one per added problem, e.g. "4" and "2" become "5"
                // and "3".
                tableRoom.setNumberCount(finishNum + 1 + "");
                tableRoom.setRectificationNum(rectificationNum + 1 + "");
                App.getDaoSession().getTableRoomDao().update(tableRoom);
            }

            // 更新批次
            List<TableBatch> roomBatchs = App
                    .getDaoSession()
                    .getTableBatchDao()
                    .queryBuilder()
                    .where(TableBatchDao.Properties.BatchId.eq(batchId),
                            TableBatchDao.Properties.UserId
                                    .eq(SharedPreferencesUtil.getUserId()))
                    .list();
            if (roomBatchs != null && roomBatchs.size() > 0) {
                TableBatch mRoomBatch = roomBatchs.get(0);
                int totalNum = integerUtil.StringToInt(mRoomBatch.getTotalQuestionNum());
                // Despite the name this is the unfinished count; both totals grow by one per new
                // problem.
                int finishNum = integerUtil.StringToInt(mRoomBatch.getNoFinishNum());
                mRoomBatch.setTotalQuestionNum(totalNum + 1 + "");
                mRoomBatch.setNoFinishNum(finishNum + 1 + "");
                App.getDaoSession().getTableBatchDao().update(mRoomBatch);
            }

            // 更新操作批次
            boolean isSearch = isOperationByBatch(batchId);
            // The operated-batch row is created only once per user and batch; its id
            // "userId-batchId" is fixed for that pair.
            if (!isSearch) {
                TableBatchOperate roomOperateBatch = new TableBatchOperate();
                roomOperateBatch.setBatchId(batchId);
                roomOperateBatch.setBatchStatus("1");
                roomOperateBatch.setCreateTime(getFlagForLong() + "");
                roomOperateBatch.setUserId(SharedPreferencesUtil.getUserId());
                roomOperateBatch
                        .setBatchName(SharedPreferencesUtil.getString(
                                "BatchName", "")
                        );
                roomOperateBatch
                        .setTaskStatus(SharedPreferencesUtil.getString(
                                "TaskStatus", "")
                        );
                roomOperateBatch.setId(roomOperateBatch.getUserId() + "-" + batchId);
                dbBaseUtil.InsertData(17, roomOperateBatch);
            }

            // 插入待上传问题
            TableUploadQuestion tableQuestion = new TableUploadQuestion();
            // Shares the problem's id, which lets the edit branch below delete both the problem
            // and its upload entry by a single id.
            tableQuestion.setId(tableProblem.getId());
            tableQuestion.setRoomId(pkRoom);
            tableQuestion.setPositionTypeName(roomPositionName);
            tableQuestion.setPositionTypeId(roomPositionId);
            tableQuestion.setPositionId(positionId);
            tableQuestion.setPositionName(positionName);
            tableQuestion.setQuestionId(questionId);
            tableQuestion.setQuestionDes(questionDesc);
            tableQuestion.setFocusTime(focusTime);
            tableQuestion.setSupplierId(supplierId);
            tableQuestion.setSupplierName(supplierName);
            tableQuestion.setManagerId(managerId);
            tableQuestion.setManagerName(managerName);
            tableQuestion.setNote(note);
            tableQuestion.setType("1");
            tableQuestion.setBatchId(batchId);
            tableQuestion.setUserId(SharedPreferencesUtil.getUserId());
            tableQuestion.setCreateTime(getFlagForLong() + "");
            tableQuestion.setIsQuick("0");
            dbBaseUtil.InsertData(15, tableQuestion);

            // 更新部位问题数量，没有则新建
            TablePositionQuestionList positionQuestion = App
                    .getDaoSession()
                    .getTablePositionQuestionListDao()
                    .queryBuilder()
                    .where(TablePositionQuestionListDao.Properties.RoomId
                                    .eq(pkRoom),
                            TablePositionQuestionListDao.Properties.UserId
                                    .eq(SharedPreferencesUtil.getUserId()),
                            TablePositionQuestionListDao.Properties.BatchId.eq(batchId),
                            TablePositionQuestionListDao.Properties.PkRoomPartId.eq(roomPositionId)
                    )
                    .build().unique();
            if (positionQuestion != null) {
                int problemNums = integerUtil.StringToInt(positionQuestion.getQuestionNum());
                problemNums = problemNums + 1;
                positionQuestion.setQuestionNum("" + problemNums);
                App.getDaoSession().getTablePositionQuestionListDao().update(positionQuestion);
            } else {
                TablePositionQuestionList questionItem = new TablePositionQuestionList();
                // The id embeds Date.toString(), which has one-second resolution.
                questionItem.setId(batchId + "-" + pkRoom + "-" + new Date());
                questionItem.setBatchId(batchId);
                questionItem.setRoomId(pkRoom);
                questionItem.setQuestionNum("1");
                // 部位名称
                questionItem.setRoom_name(roomPositionName);
                questionItem.setUserId(SharedPreferencesUtil.getUserId());
                questionItem.setPkRoomPartId(roomPositionId);
                dbBaseUtil.InsertData(20, questionItem);
            }

            // 插入当前任务
            TableCurrentTask task = new TableCurrentTask();
            task.setCreateTime(getFlag());
            task.setCategoryName(questionDesc);
            task.setId(tableProblem.getId());
            task.setRoomName(roomPositionName);
            task.setCreateName(SharedPreferencesUtil.getString("userName", ""));
            task.setStatus("1");
            task.setPartName(positionName);
            task.setPkRoomPartId(roomPositionId);
            task.setBatchId(batchId);
            task.setRoomId(pkRoom);
            task.setUserId(SharedPreferencesUtil.getUserId());
            dbBaseUtil.InsertData(5, task);

            // 编辑时删除原有问题
            if (pkQuestionId.length() > 0) {
                TableRoomProblem item = App
                        .getDaoSession()
                        .getTableRoomProblemDao()
                        .queryBuilder()
                        .where(TableRoomProblemDao.Properties.Id.eq(pkQuestionId),
                                TableRoomProblemDao.Properties.UserId
                                        .eq(SharedPreferencesUtil.getUserId()))
                        .unique();
                TableUploadQuestion qquestionAlready = App
                        .getDaoSession()
                        .getTableUploadQuestionDao()
                        .queryBuilder()
                        .where(TableUploadQuestionDao.Properties.Id.eq(pkQuestionId),
                                TableUploadQuestionDao.Properties.UserId
                                        .eq(SharedPreferencesUtil.getUserId()))
                        .unique();
                if (item != null) {
                    App.getDaoSession().getTableRoomProblemDao().delete(item);
                }
                if (qquestionAlready != null) {
                    App.getDaoSession().getTableUploadQuestionDao().delete(qquestionAlready);
                }
            }
            result = "提交成功！";
        } catch (Exception e) {
            Log.e("新增问题error", "" + e);
            BaseUtil.crashRepore("离线新增问题出错", e);
            result = "提交失败！";
        }
        return result;
    }

}
