package com.renlenor.checkhouse.utils;

import android.util.Log;

import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.QuestionOneLevelBean;
import com.renlenor.checkhouse.bean.TableTaskInfo;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.greendao.TableBasePositionData;
import com.renlenor.checkhouse.greendao.TableBasePositionDataDao;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableCoordinate;
import com.renlenor.checkhouse.greendao.TableCoordinateDao;
import com.renlenor.checkhouse.greendao.TableCurrentTask;
import com.renlenor.checkhouse.greendao.TableCurrentTaskDao;
import com.renlenor.checkhouse.greendao.TablePhoto;
import com.renlenor.checkhouse.greendao.TableProblemRouter;
import com.renlenor.checkhouse.greendao.TableProblemRouterDao;
import com.renlenor.checkhouse.greendao.TableRecord;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableRoute;
import com.renlenor.checkhouse.greendao.TableRouteDao;
import com.renlenor.checkhouse.greendao.TableTaskInfoDao;
import com.renlenor.checkhouse.greendao.TableUploadRoute;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Offline versions of the reject and complete actions write their results into local greenDAO
 * tables for later upload. Each action returns a message for display, and exceptions are reported
 * rather than thrown.
 */
public class DbApiUtil {

    private DbBaseUtil dbBaseUtil = new DbBaseUtil();
    private IntegerUtil integerUtil = new IntegerUtil();
    private ImageProcessingUtil imageProcessingUtil = new ImageProcessingUtil();

    /**
     * 离线驳回
     *
     * @param map 参数
     * @return 结果
     */
    public String getReject(final Map<String, Object> map) {
        // The failure text stays the result on every early exit. This covers an empty route list
        // and any exception in the block.
        String result = "驳回失败，请稍后重试";
        try {
            // Concatenating with "" turns a missing key into the text "null" rather than a null
            // reference. The later queries then simply match nothing. This method reads
            // "question_id", while getComplete reads "questionId".
            String questionId = "" + map.get("question_id");
            String questionDescription = "" + map.get("note");
            String acceptId = "" + map.get("accept_id");
            String engineerName = "" + map.get("engineer_name");
            String supplierName = "" + map.get("supplier_name");
            String batchId = "" + map.get("batchId");
            List<String> imageList = (List<String>) map.get("imageList");
            String roomId = "" + map.get("roomId");
            // Rows come newest first, with RouteId breaking ties on CreateTime, so index 0 is the
            // latest route node. A reject is allowed only when that node's status is "2", ignoring
            // case.
            List<TableRoute> routeList = App.getDaoSession().getTableRouteDao().queryBuilder()
                    .where(TableRouteDao.Properties.QuestionId.eq(questionId))
                    .orderDesc(TableRouteDao.Properties.CreateTime, TableRouteDao.Properties.RouteId)
                    .list();
            if (routeList != null && routeList.size() > 0) {
                if (routeList.get(0).getRouteStatus() != null && routeList.get(0).getRouteStatus().equalsIgnoreCase("2")) {
                    TableRoute tableRoute = new TableRoute();
                    tableRoute.setRouteId(questionId + "-" + getFlag());
                    tableRoute.setQuestionId(getContains(questionId));
                    tableRoute.setEngineer(engineerName);
                    tableRoute.setEngineerPhone("");
                    tableRoute.setSupplier(supplierName);
                    tableRoute.setSupplierPhone("");
                    tableRoute.setNote(questionDescription);
                    tableRoute.setCreateTime(getFlag());
                    tableRoute.setRouteStatus("3");
                    tableRoute.setBatchId(batchId);
                    tableRoute.setUserId(SharedPreferencesUtil.getUserId());
                    dbBaseUtil.InsertData(9, tableRoute);
                    if (imageList != null && imageList.size() > 0) {
                        for (int i = 0; i < imageList.size(); i++) {
                            TablePhoto tablePhoto = new TablePhoto();
                            // The loop index is appended so that photos saved within one call get
                            // distinct ids.
                            tablePhoto.setPhotoId(tableRoute.getRouteId() + "-" + getFlag() + i);
                            tablePhoto.setRouteId(tableRoute.getRouteId());
                            tablePhoto.setMax32(imageProcessingUtil.getImageStr(imageList.get(i)));
                            tablePhoto.setMax64(imageProcessingUtil.getImageStr(imageList.get(i)));
                            // The entity Id is kept equal to PhotoId.
                            tablePhoto.setId(tablePhoto.getPhotoId());
                            tablePhoto.setBatchId(batchId);
                            tablePhoto.setUserId(SharedPreferencesUtil.getUserId());
                            dbBaseUtil.InsertData(10, tablePhoto);
                        }
                    }
                    // 步骤二
                    TableUploadRoute tableUploadRoute = new TableUploadRoute();
                    // The upload row reuses the new route's id, which ties the two records
                    // together.
                    tableUploadRoute.setId(tableRoute.getRouteId());
                    tableUploadRoute.setAcceptId(acceptId);
                    tableUploadRoute.setNote(questionDescription);
                    tableUploadRoute.setRoomId(roomId);
                    tableUploadRoute.setQuestionId(questionId);
                    tableUploadRoute.setStatus("5");
                    tableUploadRoute.setBatchId(batchId);
                    tableUploadRoute.setUserId(SharedPreferencesUtil.getUserId());
                    dbBaseUtil.InsertData(16, tableUploadRoute);
                    // 步骤三
                    if (!isOperationByBatch(batchId)) {
                        TableBatchOperate tableBatchOperate = new TableBatchOperate();
                        tableBatchOperate.setBatchId(batchId);
                        tableBatchOperate.setBatchStatus("1");
                        tableBatchOperate.setCreateTime("" + getFlagForLong());
                        tableBatchOperate.setUserId(SharedPreferencesUtil.getUserId());
                        tableBatchOperate.setBatchName(SharedPreferencesUtil.getString("BatchName", ""));
                        tableBatchOperate.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus", ""));
                        tableBatchOperate.setId(tableBatchOperate.getUserId() + "-" + batchId);
                        dbBaseUtil.InsertData(17, tableBatchOperate);
                    }
                    // Success is reported only after every insert above has returned without
                    // throwing.
                    result = "驳回成功";
                } else {
                    result = "当前问题路由节点无法驳回";
                }
            }
        } catch (Exception e) {
            BaseUtil.crashRepore("离线驳回失败！", e);
        }
        return result;
    }

    /**
     * 离线完工
     *
     * @param map 参数
     * @return 结果
     */
    public String getComplete(final Map<String, Object> map) {
        String result = "完工失败，请稍后重试";
        try {
            String questionId = "" + map.get("questionId");
            String questionDescription = "" + map.get("note");
            String acceptId = "" + map.get("accept_id");
            String userName = "" + map.get("userName");
            String supplierName = "" + map.get("supplier_name");
            String batchId = "" + map.get("batchId");
            String roomId = "" + map.get("roomId");
            // Both lists are cast without type checks. A wrong element type fails only when an
            // element is used.
            List<Map<String, String>> imageUrlList = (List<Map<String, String>>) map.get("imageUrlList");
            List<String> recordingUrlList = (List<String>) map.get("recordingUrlList");
            TableRoom tableRoom = App.getDaoSession().getTableRoomDao().queryBuilder()
                    .where(TableRoomDao.Properties.RoomId.eq(roomId), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .unique();
            List<TableProblemRouter> tableProblemRouters = App.getDaoSession().getTableProblemRouterDao().queryBuilder()
                    .where(TableProblemRouterDao.Properties.QuestionId.eq(getContains(questionId)), TableProblemRouterDao.Properties.BatchId.eq(batchId), TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .orderDesc(TableProblemRouterDao.Properties.CreateDate)
                    .list();
            if (tableProblemRouters != null
                    && tableProblemRouters.size() > 0
                    && tableRoom != null) {
                // Completion is refused when the room's InspectStatus converts to 1, or when the
                // newest router row (CreateDate descending) has no QuestionRoute.
                if (integerUtil.StringToInt(tableRoom.getInspectStatus()) != 1 && tableProblemRouters.get(0).getQuestionRoute() != null) {
                    TableProblemRouter tableProblemRouter = new TableProblemRouter();
                    tableProblemRouter.setId(questionId + "-" + getFlag());
                    tableProblemRouter.setQuestionId(getContains(questionId));
                    // A userType of 0 labels the sender as the inspection engineer, and any other
                    // value labels them as the supplier.
                    if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                        tableProblemRouter.setSenderName("验房工程师-" + userName);
                    } else {
                        tableProblemRouter.setSenderName("供应商-" + userName);
                    }
                    tableProblemRouter.setSenderPhone(SharedPreferencesUtil.getString("userPhone", ""));
                    tableProblemRouter.setAcceptName(supplierName);
                    tableProblemRouter.setAcceptDate("" + getFlagForLong());
                    tableProblemRouter.setQuestionDescrition(questionDescription);
                    tableProblemRouter.setCreateDate("" + getFlagForLong());
                    tableProblemRouter.setQuestionRoute("3");
                    tableProblemRouter.setBatchId(batchId);
                    tableProblemRouter.setUserId(SharedPreferencesUtil.getUserId());
                    dbBaseUtil.InsertData(110, tableProblemRouter);
                    saveRouteImg(batchId, imageUrlList, tableProblemRouter);
                    if (recordingUrlList != null && recordingUrlList.size() > 0) {
                        List<Object> tableRecords = new ArrayList<>();
                        for (int i = 0; i < recordingUrlList.size(); i++) {
                            TableRecord tableRecord = new TableRecord();
                            tableRecord.setRecordPath(recordingUrlList.get(i));
                            tableRecord.setBatchId(batchId);
                            tableRecord.setRouteId(tableProblemRouter.getId());
                            tableRecord.setUserId(SharedPreferencesUtil.getUserId());
                            // Record ids are the router id plus the list index. All records are
                            // inserted together in a single list call.
                            tableRecord.setId(tableProblemRouter.getId() + "-" + i);
                            tableRecords.add(tableRecord);
                        }
                        dbBaseUtil.InsertListData(118, tableRecords);
                    }
                    // 修改对应部位状态
                    List<TableRoomProblem> tableRoomProblemList = App.getDaoSession()
                            .getTableRoomProblemDao().queryBuilder()
                            .where(TableRoomProblemDao.Properties.Id.eq(questionId)).list();
                    if (tableRoomProblemList != null && tableRoomProblemList.size() > 0) {
                        TableRoomProblem tableRoomProblem = tableRoomProblemList.get(0);
                        tableRoomProblem.setStatus("2");
                        App.getDaoSession().getTableRoomProblemDao().update(tableRoomProblem);
                    }
                    // 步骤二
                    TableUploadRoute tableUploadRoute = new TableUploadRoute();
                    tableUploadRoute.setId(tableProblemRouter.getId());
                    tableUploadRoute.setAcceptId(acceptId);
                    tableUploadRoute.setNote(questionDescription);
                    tableUploadRoute.setRoomId(roomId);
                    tableUploadRoute.setQuestionId(questionId);
                    tableUploadRoute.setCreateTime("" + getFlagForLong());
                    tableUploadRoute.setStatus("6");
                    tableUploadRoute.setBatchId(batchId);
                    tableUploadRoute.setUserId(SharedPreferencesUtil.getUserId());
                    dbBaseUtil.InsertData(16, tableUploadRoute);
                    // 步骤三
                    if (!isOperationByBatch(batchId)) {
                        TableBatchOperate tableBatchOperate = new TableBatchOperate();
                        tableBatchOperate.setBatchId(batchId);
                        tableBatchOperate.setBatchStatus("1");
                        tableBatchOperate.setCreateTime("" + getFlagForLong());
                        tableBatchOperate.setUserId(SharedPreferencesUtil.getUserId());
                        tableBatchOperate.setBatchName(SharedPreferencesUtil.getString("BatchName", ""));
                        tableBatchOperate.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus", ""));
                        tableBatchOperate.setId(tableBatchOperate.getUserId() + "-" + batchId);
                        dbBaseUtil.InsertData(17, tableBatchOperate);
                    }

                    TableRoomProblem tableRoomProblem = App.getDaoSession().getTableRoomProblemDao().queryBuilder()
                            .where(TableRoomProblemDao.Properties.BatchId.eq(batchId),
                                    TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableRoomProblemDao.Properties.PkRoom.eq(roomId),
                                    TableRoomProblemDao.Properties.Id.eq(questionId))
                            .unique();

                    // The room problem found here is marked "2" again, this time scoped to batch,
                    // user and room.
                    if (tableRoomProblem != null) {
                        tableRoomProblem.setStatus("2");
                        App.getDaoSession().getTableRoomProblemDao().update(tableRoomProblem);
                    } else {
                        // This runs only when no room problem matches. The same question id is
                        // then looked up as a current task. greenDAO's unique() returns null for
                        // no match and throws when more than one row matches.
                        TableCurrentTask tableCurrentTask = App.getDaoSession().getTableCurrentTaskDao()
                                .queryBuilder()
                                .where(TableCurrentTaskDao.Properties.RoomId.eq(roomId),
                                        TableCurrentTaskDao.Properties.Id.eq(questionId),
                                        TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                        TableCurrentTaskDao.Properties.BatchId.eq(batchId))
                                .unique();
                        tableCurrentTask.setStatus("2");
                        App.getDaoSession().getTableCurrentTaskDao().update(tableCurrentTask);
                    }
                    // 更改房间数
                    TableRoom changeTableRoom = App.getDaoSession().getTableRoomDao().queryBuilder()
                            .where(TableRoomDao.Properties.RoomId.eq(roomId), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                            .unique();
                    if (changeTableRoom != null) {
                        // Each completion moves one count from rectification to verification. For
                        // example, "3"/"2" becomes "4"/"1". Setting InspectStatus to "2" keeps the
                        // room away from status 1, which the guard above checks.
                        int verificationNum = integerUtil.StringToInt(changeTableRoom.getVerificationNum()) + 1;
                        int rectificationNum = integerUtil.StringToInt(changeTableRoom.getRectificationNum()) - 1;
                        changeTableRoom.setVerificationNum("" + verificationNum);
                        changeTableRoom.setRectificationNum("" + rectificationNum);
                        changeTableRoom.setInspectStatus("2");
                        // The session-level update picks the DAO from the entity's class.
                        App.getDaoSession().update(changeTableRoom);
                    }
                    // 修改任务表
                    if (SharedPreferencesUtil.getInteger("userType", 0) == 1) {
                        TableBatch tableBatch = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.BatchId.eq(batchId), TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
                        if (tableBatch != null && SharedPreferencesUtil.getString("TaskStatus", "").equals("1")) {
                            tableBatch.setNoInspectNum("" + (integerUtil.StringToInt(tableBatch.getNoInspectNum()) - 1));
                            tableBatch.setYesInspectNum("" + (integerUtil.StringToInt(tableBatch.getYesInspectNum()) + 1));
                            App.getDaoSession().getTableBatchDao().update(tableBatch);
                        }
                    }
                    // Any exception before this line keeps the failure message and is logged and
                    // reported.
                    result = "完工成功";
                } else {
                    result = "当前问题路由节点无法完工";
                }
            }
        } catch (Exception e) {
            Log.e("DbApiUtil", e.getMessage());
            BaseUtil.crashRepore("离线完工失败！", e);
        }
        return result;
    }

    /**
     * Only entries whose "status" is "0" are stored and compressed. Every map must carry a
     * "status" key, because equals is called on its value. Photo ids use the index in the whole
     * list, so skipped entries leave gaps: storing entries 0 and 2 gives ids ending "-0" and "-2".
     */
    private void saveRouteImg(final String batchId, final List<Map<String, String>> imageUrlList, final TableProblemRouter tableProblemRouter) {
        for (int i = 0; i < imageUrlList.size(); i++) {
            final TablePhoto tablePhoto = new TablePhoto();
            if (imageUrlList.get(i).get("status").equals("0")) {
                tablePhoto.setId(tableProblemRouter.getId() + "-" + i);
                tablePhoto.setLocalImg(imageUrlList.get(i).get("url"));
                tablePhoto.setPhotoId(imageUrlList.get(i).get("url"));
                tablePhoto.setRouteId(tableProblemRouter.getId());
                tablePhoto.setBatchId(batchId);
                tablePhoto.setUserId(SharedPreferencesUtil.getUserId());
                dbBaseUtil.InsertData(10, tablePhoto);
                // Compression runs asynchronously through Luban into the app's Luban image
                // directory. Images under the 100 KB threshold are passed through without
                // compression.
                Luban.with(App.getContext())
                        .load(imageUrlList.get(i).get("url"))
                        .ignoreBy(100)
                        .setTargetDir(Constant.CHECK_HOUSE_PATH_IMAGE_LUBAN)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(final File file) {
                                // The row inserted before compression keeps the source path in
                                // PhotoId. This callback runs later and insertOrReplace overwrites
                                // that same Id with the compressed file's path. If compression
                                // fails, onError leaves the original path in place.
                                tablePhoto.setId(tablePhoto.getId());
                                tablePhoto.setPhotoId(file.getAbsolutePath());
                                App.getDaoSession().getTablePhotoDao().insertOrReplace(tablePhoto);
                            }

                            @Override
                            public void onError(final Throwable e) {
                            }
                        }).launch();
            }
        }
    }

    /**
     * 获取本地部位数据
     *
     * @param paramMap 参数
     * @return 结果
     */
    public List<QuestionOneLevelBean.DataBean> getPositionData(final Map<String, String> paramMap) {
        // Returns null when there is no task row, no ImageId, no coordinates, no base positions
        // for the project, or when any exception is caught.
        String pkRoom = paramMap.get("pkRoom");
        try {
            List<TableTaskInfo> tableTaskInfoList = App.getDaoSession().getTableTaskInfoDao().queryBuilder()
                    .where(TableTaskInfoDao.Properties.PkRoom.eq(pkRoom), TableTaskInfoDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", "")), TableTaskInfoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            // The first task row's ImageId serves as the house type id for the coordinate lookup.
            // An empty ImageId ends with null.
            if (tableTaskInfoList != null && tableTaskInfoList.get(0) != null && !tableTaskInfoList.get(0).getImageId().equals("")) {
                List<TableCoordinate> tableCoordinateList = App.getDaoSession().getTableCoordinateDao().queryBuilder()
                        .where(TableCoordinateDao.Properties.PkHouseTypeId.eq(tableTaskInfoList.get(0).getImageId()), TableCoordinateDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                        .distinct()
                        .list();
                if (tableCoordinateList != null && tableCoordinateList.size() > 0) {
                    // Position ids are collected once each, in the order they are first seen,
                    // because several coordinates can share one position.
                    List<String> partList = new ArrayList<>();
                    for (int i = 0; i < tableCoordinateList.size(); i++) {
                        if (!partList.contains(tableCoordinateList.get(i).getPkPositionId())) {
                            partList.add(tableCoordinateList.get(i).getPkPositionId());
                        }
                    }
                    List<QuestionOneLevelBean.DataBean> dataList = new ArrayList<>();
                    List<TableBasePositionData> tableBasePositionDataList = App.getDaoSession().getTableBasePositionDataDao().queryBuilder().where(TableBasePositionDataDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", ""))).list();
                    if (tableBasePositionDataList.size() > 0) {
                        int size = tableBasePositionDataList.size();
                        // The output follows the order of the project's base position list, not
                        // the coordinate order. The result can be empty when no base position
                        // matches, whereas the earlier exits return null.
                        for (int i = 0; i < size; i++) {
                            for (int j = 0; j < partList.size(); j++) {
                                if (partList.get(j).equals(tableBasePositionDataList.get(i).getId())) {
                                    QuestionOneLevelBean.DataBean data = new QuestionOneLevelBean.DataBean();
                                    data.setPositionTypeId(tableBasePositionDataList.get(i).getId());
                                    data.setPositionTypeName(tableBasePositionDataList.get(i).getPositionName());
                                    dataList.add(data);
                                }
                            }
                        }
                        return dataList;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("查找部位表失败！", e.getMessage());
        }
        return null;
    }

    /**
     * 获取本地项目全部部位数据
     *
     * @return 结果
     */
    public List<QuestionOneLevelBean.DataBean> getPositionDataNor() {
        // Returns every position of the current project. It returns null instead of an empty list
        // when the project has none or a query fails.
        try {
            List<TableBasePositionData> tableBasePositionDataList = App.getDaoSession().getTableBasePositionDataDao().queryBuilder().where(TableBasePositionDataDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", ""))).list();
            List<QuestionOneLevelBean.DataBean> dataList = new ArrayList<>();
            if (tableBasePositionDataList != null && tableBasePositionDataList.size() > 0) {
                for (TableBasePositionData tableBasePositionData : tableBasePositionDataList) {
                    QuestionOneLevelBean.DataBean data = new QuestionOneLevelBean.DataBean();
                    data.setPositionTypeId(tableBasePositionData.getId());
                    data.setPositionTypeName(tableBasePositionData.getPositionName());
                    dataList.add(data);
                }
                return dataList;
            }
        } catch (Exception e) {
            Log.e("查找部位表失败！", e.getMessage());
        }
        return null;
    }
}
