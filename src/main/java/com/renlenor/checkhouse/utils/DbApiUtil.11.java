package com.renlenor.checkhouse.utils;

import android.util.Log;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableCurrentTask;
import com.renlenor.checkhouse.greendao.TablePhoto;
import com.renlenor.checkhouse.greendao.TablePositionQuestionList;
import com.renlenor.checkhouse.greendao.TablePositionQuestionListDao;
import com.renlenor.checkhouse.greendao.TableRecord;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableUploadQuestion;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Saves an offline inspection problem and keeps the related local tables in step: the problem, its
 * photos and recordings, batch counters, per-position counts, the upload queue and the
 * current-task list.
 */
public class DbApiUtil {
    private DbBaseUtil dbBaseUtil;

    {
        dbBaseUtil = new DbBaseUtil();
    }

    private IntegerUtil integerUtil = new IntegerUtil();


    /**
     * 保存问题
     */
    public String saveQuestion(Map<String, Object> questionMap) {
        // Returned unchanged when any step before the current-task insert throws. Rows inserted
        // before the failure stay in the database, because no transaction wraps the steps.
        String saveQuestionMsg = "保存问题失败";
        try {
            // Concatenating with "" turns a missing map entry into the text "null" rather than
            // null, so absent keys are stored as that string.
            String batchId = questionMap.get("batchId") + "";
            String pkRoom = questionMap.get("pkRoom") + "";// 区域ID
            String roomName = questionMap.get("roomPositionName") + "";// 区域名称
            String roomPartId = questionMap.get("roomPositionId") + ""; // 实例ID
            String partId = questionMap.get("positionId") + ""; //设备ID
            String partName = questionMap.get("positionName") + "";// 设备名称
            String categoryId = questionMap.get("questionId") + ""; // 问题ID
            String categoryName = questionMap.get("questionDesc") + "";// 问题描述
            String focusTime = questionMap.get("focusTime") + "";
            String providerId = questionMap.get("supplierId") + "";// 供应商ID
            String providerName = questionMap.get("supplierName") + "";// 供应商名称
            String principalId = questionMap.get("managerId") + ""; // 责任人
            String principalName = questionMap.get("manager") + "";// 责任人名称
            String description = questionMap.get("note") + "";// 备注
            String floorName = questionMap.get("roomName") + "";// 房间名称
            String creatorId = questionMap.get("userName") + "";
            // Unlike the fields above, this is a plain cast: a non-String value throws
            // ClassCastException, and an absent key stays null.
            String isQuick = (String) questionMap.get("isQuick");

            List<String> list = (ArrayList<String>) questionMap.get("partList");//照片地址list
            List<String> recordList = (ArrayList<String>) questionMap.get("recordList");//录音地址list

            long createTime = getFlagForLong();
            TableRoomProblem table = new TableRoomProblem();
            table.setPkRoom(pkRoom);
            // This id is shared with the upload-question and current-task rows and with each photo
            // and recording's question id, so all of them point at one problem.
            table.setId(pkRoom + "-" + createTime);
            table.setPkRoomPartId(roomPartId);
            table.setPartName(partName);
            table.setRoomName(floorName);
            table.setPartId(partId);
            table.setProviderName(providerName);
            table.setSupplierName(providerName);

            table.setResponsibleSupplierId(providerId);
            table.setResponsibilityReorganizerName(principalName);
            table.setResponsibilityReorganizerId(principalId);
            table.setProviderId(providerId);
            table.setPrincipalName(principalName);
            table.setPkPrincipalId(principalId);
            table.setCategoryName(categoryName);
            table.setUserName(creatorId);
            table.setCreateTime(createTime + "");
            table.setFocusTime(focusTime);
            table.setDescription(description);
            table.setCategoryId(categoryId);
            table.setStatus("0");

            table.setIsQuick(isQuick);
            table.setBatchId(batchId);
            table.setUserId(SharedPreferencesUtil.getUserId());
            if (list != null && list.size() > 0) {
                table.setHasImages("1");
            } else {
                table.setHasImages("0");
            }
            if (recordList != null && recordList.size() > 0) {
                table.setHasRecording("1");
            } else {
                table.setHasRecording("0");
            }

            // Inserted before the photos and recordings, whose rows take table.getId() as their
            // question id.
            dbBaseUtil.InsertData(104, table);

            if (list != null && list.size() > 0) {
                List<Object> tablePhotoList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    TablePhoto photoTable = new TablePhoto();
                    // The index i keeps ids distinct when getFlagForLong returns the same value
                    // for several photos in a row.
                    photoTable.setId(pkRoom + "-" + getFlagForLong() + "-" + i);
                    photoTable.setPhotoId(list.get(i));
                    photoTable.setLocalImg(list.get(i));
                    photoTable.setBatchId(batchId);
                    photoTable.setUserId(SharedPreferencesUtil.getUserId());
                    photoTable.setQuestionId(table.getId());
                    tablePhotoList.add(photoTable);
                }
                dbBaseUtil.InsertListData(10, tablePhotoList);
            }

            if (recordList != null && recordList.size() > 0) {
                List<Object> tableRecordList = new ArrayList<>();
                for (int i = 0; i < recordList.size(); i++) {
                    TableRecord tableRecord = new TableRecord();
                    // The index i keeps recording ids apart for the same reason as the photo ids.
                    tableRecord.setId(pkRoom + "-" + getFlagForLong() + "-" + i);
                    tableRecord.setUserId(SharedPreferencesUtil.getUserId());
                    tableRecord.setBatchId(batchId);
                    tableRecord.setRecordPath(recordList.get(i));
                    tableRecord.setQuestionId(table.getId());
                    tableRecordList.add(tableRecord);
                }
                dbBaseUtil.InsertListData(118, tableRecordList);
            }
            //修改批次中的问题数，已完成数
            List<TableBatch> tableBatchList = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.Id.eq(batchId), TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            // Only the first matching batch is updated. When no batch matches, the counters are
            // left alone and saving continues.
            if (tableBatchList != null && tableBatchList.size() > 0) {
                TableBatch tableBatch = tableBatchList.get(0);
                int totalQuestionNum = integerUtil.StringToInt(tableBatch.getTotalQuestionNum());
                int totalInspectNum = integerUtil.StringToInt(tableBatch.getTotalInspectNum());
                int yesInspectNum = integerUtil.StringToInt(tableBatch.getYesInspectNum());
                int noInspectNum = integerUtil.StringToInt(tableBatch.getNoInspectNum());
                tableBatch.setTotalQuestionNum((totalQuestionNum + 1) + "");
                tableBatch.setTotalInspectNum((totalInspectNum + 1) + "");
                tableBatch.setYesInspectNum((yesInspectNum + 1) + "");
                // Each saved problem moves one item from the "no" count to the "yes" count. There
                // is no lower bound, so "no" can go negative. For example, 0 becomes -1.
                tableBatch.setNoInspectNum((noInspectNum - 1) + "");

                App.getDaoSession().getTableBatchDao().update(tableBatch);
            }


            TableUploadQuestion tableUploadQuestion = new TableUploadQuestion();
            tableUploadQuestion.setId(table.getId());
            tableUploadQuestion.setRoomId(pkRoom);
            tableUploadQuestion.setPositionTypeName(roomName);
            tableUploadQuestion.setPositionTypeId(roomPartId);
            tableUploadQuestion.setPositionId(partId);
            tableUploadQuestion.setPositionName(partName);
            tableUploadQuestion.setQuestionId(categoryId);
            tableUploadQuestion.setQuestionDes(categoryName);
            tableUploadQuestion.setFocusTime(focusTime);
            tableUploadQuestion.setSupplierId(providerId);
            tableUploadQuestion.setSupplierName(providerName);
            tableUploadQuestion.setManagerId(principalId);
            tableUploadQuestion.setManagerName(principalName);
            tableUploadQuestion.setNote(description);
            tableUploadQuestion.setType("0");
            tableUploadQuestion.setBatchId(batchId);
            tableUploadQuestion.setUserId(SharedPreferencesUtil.getUserId());
            tableUploadQuestion.setCreateTime(getFlag());
            tableUploadQuestion.setIsQuick("0");
            dbBaseUtil.InsertData(15, tableUploadQuestion);
            // greenDAO's unique() returns null when no row matches and throws when several rows
            // match. The throw lands in the outer catch, so the failure message is returned.
            TablePositionQuestionList positionQuestionList = App.getDaoSession().getTablePositionQuestionListDao().queryBuilder().where
                    (TablePositionQuestionListDao.Properties.RoomId.eq(pkRoom),
                            TablePositionQuestionListDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                            TablePositionQuestionListDao.Properties.BatchId.eq(batchId),
                            TablePositionQuestionListDao.Properties.PkRoomPartId.eq(roomPartId)
                    ).build().unique();

            //这里是修改每个位置类型中的问题数量
            if (positionQuestionList != null) {
                String questionNum = positionQuestionList.getQuestionNum();
                int questionCount = integerUtil.StringToInt(questionNum);
                // For example, a stored "2" becomes "3". The draft count below then becomes 4.
                questionCount = questionCount + 1;
                positionQuestionList.setQuestionNum(questionCount + "");

                // 草稿数取更新后的问题数再加一
                positionQuestionList.setDraftNum((integerUtil.StringToInt(positionQuestionList.getQuestionNum()) + 1) + "");

                App.getDaoSession().getTablePositionQuestionListDao().update(positionQuestionList);

            } else {
                TablePositionQuestionList tablePositionQuestionList = new TablePositionQuestionList();
                // new Date() adds its toString text to the id, so two inserts for the same batch
                // and room made in different seconds get different ids.
                tablePositionQuestionList.setId(batchId + "-" + pkRoom + "-" + new Date());
                tablePositionQuestionList.setBatchId(batchId);
                tablePositionQuestionList.setRoomId(pkRoom);
                tablePositionQuestionList.setQuestionNum("1");
                tablePositionQuestionList.setDraftNum("1");
                tablePositionQuestionList.setRoom_name(roomName);
                tablePositionQuestionList.setUserId(SharedPreferencesUtil.getUserId());
                tablePositionQuestionList.setPkRoomPartId(roomPartId);
                // The first problem for this room and part starts both counts at 1.
                dbBaseUtil.InsertData(20, tablePositionQuestionList);
            }

            TableCurrentTask tableCurrentTask = new TableCurrentTask();
            tableCurrentTask.setCreateTime(getFlag());
            tableCurrentTask.setCategoryName(categoryName);
            tableCurrentTask.setId(table.getId());
            tableCurrentTask.setRoomName(roomName);
            tableCurrentTask.setCreateName(SharedPreferencesUtil.getString("userName", ""));
            tableCurrentTask.setStatus("0");
            tableCurrentTask.setPartName(partName);
            tableCurrentTask.setPkRoomPartId(roomPartId);
            tableCurrentTask.setBatchId(batchId);
            tableCurrentTask.setRoomId(pkRoom);
            tableCurrentTask.setUserId(SharedPreferencesUtil.getUserId());
            dbBaseUtil.InsertData(5, tableCurrentTask);
            // Set before the batch-operation step, so a failure in the nested try below still
            // reports success.
            saveQuestionMsg = "保存问题成功";

            try {
                // A batch-operation row is written only once per batch. Its id, userId-batchId,
                // matches that single row.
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
            } catch (Exception e) {
                Log.e("保存问题error", e + "");
                BaseUtil.crashRepore("离线保存问题！", e);
            }


        } catch (Exception e) {
            Log.e("保存问题error", e + "");
            BaseUtil.crashRepore("离线保存问题！", e);
        }
        return saveQuestionMsg;

    }

}
