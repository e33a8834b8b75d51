package com.renlenor.checkhouse.utils;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableCurrentTask;
import com.renlenor.checkhouse.greendao.TableCurrentTaskDao;
import com.renlenor.checkhouse.greendao.TableProblemRouter;
import com.renlenor.checkhouse.greendao.TableProblemRouterDao;
import com.renlenor.checkhouse.greendao.TableRecord;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableUploadRoute;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Offline rework and pass actions for a problem. Every query and insert is scoped to the user id
 * stored in SharedPreferencesUtil. Results are returned as display messages rather than thrown.
 */
public class DbApiUtil {

    private DbBaseUtil dbBaseUtil = new DbBaseUtil();
    private IntegerUtil integerUtil = new IntegerUtil();

    //判断当前问题路由节点是否可以返工
    public String getRework(Map<String ,Object> reworkMap){

        // Records a rework. It adds a "4" route row with its media and an upload entry, then sets
        // the task and problem to "1", shifts one room count from verification to rectification,
        // and recomputes the room's inspect status.
        try{
            // Concatenating with "" turns a missing key into the text "null". The queries below
            // then search for that literal instead of failing.
            String strQuestionId = reworkMap.get("questionId") + "";
            String strAcceptId = reworkMap.get("accept_id") + "";
            String strNote = reworkMap.get("note") + "";
            String strUserName = reworkMap.get("userName") + "";
            String supplierName = reworkMap.get("supplier_name") + "";
            String strBatchId = reworkMap.get("batchId") + "";
            String strRoomId = reworkMap.get("roomId") + "";

            // The newest route comes first: rows are sorted by CreateDate and then Id, both
            // descending. CreateDate is written as a string, so the order is text order, which
            // matches numeric order only while the timestamps have the same number of digits.
            List<TableProblemRouter> routerList = App.getDaoSession().getTableProblemRouterDao().queryBuilder().where(TableProblemRouterDao.Properties.QuestionId.eq(getContains(strQuestionId)),
                    TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableProblemRouterDao.Properties.BatchId.eq(strBatchId)).orderDesc(TableProblemRouterDao.Properties.CreateDate,TableProblemRouterDao.Properties.Id).list();


            // When no route exists for this question, user and batch, the method skips the "cannot
            // rework" reply and returns the generic failure message.
            if (routerList != null && routerList.size() > 0){
                TableProblemRouter currentProblemRouter = routerList.get(0);
                // Rework is accepted only when the newest route is "3". The new row is written as
                // "4", so a second rework on the same question is refused while that row sorts
                // first.
                if (currentProblemRouter.getQuestionRoute() != null && currentProblemRouter.getQuestionRoute().equalsIgnoreCase("3")){

                    //向路由表中插入一条信息
                    TableProblemRouter tableProblemRouter = new TableProblemRouter();
                    tableProblemRouter.setId(strQuestionId + "-" + getFlag());
                    tableProblemRouter.setQuestionId(getContains(strQuestionId));
                    if (SharedPreferencesUtil.getInteger("userType",0) == 0) {
                        tableProblemRouter.setSenderName("验房工程师"+ "-"+ strUserName);
                    }else {
                        tableProblemRouter.setSenderName("供应商"+ "-"+ strUserName);
                    }
                    tableProblemRouter.setAcceptDate(getFlagForLong() + "");
                    tableProblemRouter.setSenderDate(getFlagForLong() + "");
                    tableProblemRouter.setSenderPhone(SharedPreferencesUtil.getString("userPhone",""));
                    tableProblemRouter.setAcceptName(supplierName);
                    tableProblemRouter.setQuestionDescrition(strNote);
                    tableProblemRouter.setCreateDate(getFlagForLong() + "");
                    tableProblemRouter.setBatchId(strBatchId);
                    tableProblemRouter.setUserId(SharedPreferencesUtil.getUserId());
                    tableProblemRouter.setQuestionRoute("4");

                    dbBaseUtil.InsertData(110,tableProblemRouter);


                    // Only the List type is checked at runtime by this cast. A wrong element type
                    // shows up later, inside saveRouteImg.
                    List<Map<String,String>> imageUrlList = (List<Map<String, String>>) reworkMap.get("imageUrlList");

                    saveRouteImg(strBatchId,imageUrlList,tableProblemRouter);

                    // recordingUrlList must be present and must be an ArrayList. Any other List
                    // class fails the cast, and a missing value fails at size(); both end in the
                    // generic failure message.
                    ArrayList<String> recordingUrlList = (ArrayList<String>) reworkMap.get("recordingUrlList");
                    if (recordingUrlList.size() > 0) {
                        List<Object> recordList = new ArrayList<>();
                        for (int i = 0; i < recordingUrlList.size(); i++) {
                            TableRecord tableRecord = new TableRecord();
                            tableRecord.setRecordPath(recordingUrlList.get(i));
                            tableRecord.setBatchId(strBatchId);
                            tableRecord.setRouteId(tableProblemRouter.getId());
                            tableRecord.setUserId(SharedPreferencesUtil.getUserId());
                            // Recording ids are the route id plus the list index, for example
                            // "R-0" and "R-1" for route "R". They are unique within one route.
                            tableRecord.setId(tableProblemRouter.getId()+ "-" + i);
                            recordList.add(tableRecord);
                        }

                        dbBaseUtil.InsertListData(118,recordList);
                    }


                    //修改待上传表
                    TableUploadRoute tableUploadRoute = new TableUploadRoute();
                    // The upload row reuses the route row's id, so each rework creates exactly one
                    // upload entry per route row.
                    tableUploadRoute.setId(tableProblemRouter.getId());
                    tableUploadRoute.setAcceptId(strAcceptId);
                    tableUploadRoute.setNote(strNote);
                    tableUploadRoute.setRoomId(strRoomId);
                    tableUploadRoute.setQuestionId(strQuestionId);
                    tableUploadRoute.setStatus("3");
                    tableUploadRoute.setBatchId(strBatchId);
                    tableUploadRoute.setUserId(SharedPreferencesUtil.getUserId());
                    tableUploadRoute.setCreateTime(getFlagForLong()+"");

                    dbBaseUtil.InsertData(16, tableUploadRoute);


                    //批次操作：只有在该批次还没有操作记录时才新增
                    if (!isOperationByBatch(strBatchId)){
                        TableBatchOperate tableBatchOperate = new TableBatchOperate();
                        tableBatchOperate.setBatchId(strBatchId);
                        tableBatchOperate.setBatchStatus("1");
                        tableBatchOperate.setCreateTime(getFlagForLong() + "");
                        tableBatchOperate.setUserId(SharedPreferencesUtil.getUserId());
                        tableBatchOperate.setBatchName(SharedPreferencesUtil.getString("BatchName",""));
                        tableBatchOperate.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus",""));
                        // The id is derived from user and batch, so there is at most one operation
                        // row per user and batch. The guard above keeps a second insert from
                        // colliding with it.
                        tableBatchOperate.setId(tableBatchOperate.getUserId() + "-" + strBatchId);
                        dbBaseUtil.InsertData(17,tableBatchOperate);
                    }


                    //修改当前任务列表
                    TableCurrentTask currentTask = App.getDaoSession().getTableCurrentTaskDao().queryBuilder().where(TableCurrentTaskDao.Properties.RoomId.eq(strRoomId),TableCurrentTaskDao.Properties.Id.eq(strQuestionId),TableCurrentTaskDao.Properties.BatchId.eq(strBatchId),TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
                    if (currentTask != null){
                        currentTask.setStatus("1");
                        App.getDaoSession().getTableCurrentTaskDao().update(currentTask);
                    }

                    //修改问题表
                    List<TableRoomProblem> currentProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(TableRoomProblemDao.Properties.Id.eq(strQuestionId),TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    if (currentProblemList != null && currentProblemList.size() > 0){
                        TableRoomProblem problemBean = currentProblemList.get(0);
                        problemBean.setStatus("1");
                        App.getDaoSession().getTableRoomProblemDao().update(problemBean);
                    }


                    int verifyNumber = 0;
                    int repairedNumber = 0;

                    //修改房间表
                    TableRoom roomStatusBean = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties.RoomId.eq(strRoomId),TableRoomDao.Properties.BatchId.eq(strBatchId),TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
                    if (roomStatusBean != null){
                        // Example: verification "3" and rectification "1" become "2" and "2".
                        // Nothing here stops verification from going below zero.
                        verifyNumber = integerUtil.StringToInt(roomStatusBean.getVerificationNum()) - 1;
                        repairedNumber = integerUtil.StringToInt(roomStatusBean.getRectificationNum()) + 1;

                        roomStatusBean.setVerificationNum(verifyNumber + "");   //待验证按-1
                        roomStatusBean.setRectificationNum(repairedNumber + "");    //待整改按+1
                        // The session-level update stores the room the same way as the room DAO's
                        // update.
                        App.getDaoSession().update(roomStatusBean);
                    }


                    //修改验房状态
                    int todoSum = 0;
                    // The question was set to "1" just above, so it drops out of this status "2"
                    // count. Any remaining "2" problems in this room and batch keep the room at
                    // inspect status "2"; with none left the room becomes "3".
                    List<TableRoomProblem> questionList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(TableRoomProblemDao.Properties.PkRoom.eq(strRoomId),TableRoomProblemDao.Properties.Status.eq("2"),TableRoomProblemDao.Properties.BatchId.eq(strBatchId),TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    if (questionList != null && questionList.size() > 0) {
                        todoSum = questionList.size();
                    }
                    if (todoSum > 0){
                        roomStatusBean.setInspectStatus("2");
                        App.getDaoSession().getTableRoomDao().update(roomStatusBean);
                    }else {
                        roomStatusBean.setInspectStatus("3");
                        App.getDaoSession().getTableRoomDao().update(roomStatusBean);
                    }


                    return "返工成功";
                }else {
                    return "当前问题路由节点无法返工";
                }
            }

        }catch (Exception e){
            // Every exception lands here, including the failed casts and lookups above. The caller
            // gets the retry message, not the exception.
            BaseUtil.crashRepore("离线返工失败！",e);
        }

        return "返工失败，请稍后重试";

    }

    public String getPass(Map<String, Object> reworkMap) {

        // Records a pass. It adds a "4" and a "5" route row, sets the problem to "3", and
        // recomputes the room status from the problem counts. It then queues the upload, moves one
        // room count from verification to not-solved, and may move one batch room from unfinished
        // to finished.
        try {
            String strQuestionId = reworkMap.get("questionId") + "";
            String strNote = reworkMap.get("note") + "";
            String strAcceptId = reworkMap.get("accept_id") + "";
            String strUserName = reworkMap.get("userName") + "";
            String supplierName = reworkMap.get("supplier_name") + "";
            String strRoomId = reworkMap.get("roomId") + "";
            String strBatchId = reworkMap.get("batchId") + "";

            List<TableProblemRouter> routerList = App.getDaoSession().getTableProblemRouterDao().queryBuilder().where(TableProblemRouterDao.Properties.QuestionId.eq(getContains(strQuestionId)),
                    TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),TableProblemRouterDao.Properties.BatchId.eq(strBatchId)).orderDesc(TableProblemRouterDao.Properties.CreateDate,TableProblemRouterDao.Properties.Id).list();


            if (routerList != null && routerList.size() > 0){
                TableProblemRouter tableProblemRouter = routerList.get(0);
                // equals here and equalsIgnoreCase in getRework give the same result for a digit
                // code.
                if (tableProblemRouter.getQuestionRoute() != null && tableProblemRouter.getQuestionRoute().equals("3")){
                    //向路由表中插入一条信息--接收
                    TableProblemRouter problemRouter1 = new TableProblemRouter();
                    problemRouter1.setId(strQuestionId + "-" + getFlag());
                    problemRouter1.setQuestionId(getContains(strQuestionId));
                    if (SharedPreferencesUtil.getInteger("userType",0) == 0) {
                        problemRouter1.setSenderName("验房工程师"+ "-"+ strUserName);
                    }else {
                        problemRouter1.setSenderName("供应商"+ "-"+ strUserName);
                    }
                    problemRouter1.setSenderPhone(SharedPreferencesUtil.getString("userPhone",""));
                    problemRouter1.setAcceptName(supplierName);
                    problemRouter1.setAcceptDate(getFlagForLong() + "");
                    problemRouter1.setQuestionDescrition(strNote);
                    problemRouter1.setCreateDate(getFlagForLong()  + "");
                    problemRouter1.setBatchId(strBatchId);
                    problemRouter1.setUserId(SharedPreferencesUtil.getUserId());
                    problemRouter1.setQuestionRoute("4");
                    // Neither new row ("4" here, "5" below) is "3", so whichever sorts first, a
                    // later pass or rework on this question is refused.
                    dbBaseUtil.InsertData(110,problemRouter1);

                    //新增一条路由表数据
                    TableProblemRouter problemRouter = new TableProblemRouter();
                    // The trailing "1" keeps this id apart from problemRouter1's id, even if
                    // getFlag() returns the same value for both calls.
                    problemRouter.setId(strQuestionId+ "-" + getFlag() + "1");
                    problemRouter.setQuestionId(getContains(strQuestionId));
                    if (SharedPreferencesUtil.getInteger("userType",0) == 0) {
                        problemRouter.setSenderName("验房工程师"+ "-"+ strUserName);
                    }else {
                        problemRouter.setSenderName("供应商"+ "-"+ strUserName);
                    }
                    problemRouter.setSenderPhone(SharedPreferencesUtil.getString("userPhone",""));
                    problemRouter.setAcceptDate(getFlagForLong()  + "");
                    problemRouter.setAcceptName(supplierName);
                    problemRouter.setQuestionDescrition(strNote);
                    problemRouter.setCreateDate(getFlagForLong() + "");
                    problemRouter.setQuestionRoute("5");
                    problemRouter.setBatchId(strBatchId);
                    problemRouter.setUserId(SharedPreferencesUtil.getUserId());
                    dbBaseUtil.InsertData(110,problemRouter);


                    //修改问题表
                    List<TableRoomProblem> todoProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(TableRoomProblemDao.Properties.Id.eq(strQuestionId),TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    // The problem is set to "3" before the counts below run, so the status "3"
                    // count already includes this question. If the two steps were swapped, a room
                    // whose last open problem is this one would never reach "5".
                    if (todoProblemList != null && todoProblemList.size() > 0){
                        TableRoomProblem problemBean = todoProblemList.get(0);
                        problemBean.setStatus("3");
                        App.getDaoSession().getTableRoomProblemDao().update(problemBean);
                    }



                    //判断维修状态
                    List<TableRoomProblem> passProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(TableRoomProblemDao.Properties.PkRoom.eq(strRoomId),TableRoomProblemDao.Properties.Status.eq("3"),TableRoomProblemDao.Properties.BatchId.eq(strBatchId),TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    int passSum = 0;
                    if (passProblemList != null && passProblemList.size() > 0){
                        passSum = passProblemList.size();
                    }
                    List<TableRoomProblem> totalProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(TableRoomProblemDao.Properties.PkRoom.eq(strRoomId),TableRoomProblemDao.Properties.BatchId.eq(strBatchId),TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    int totalSum = 0;
                    if (totalProblemList != null && totalProblemList.size() > 0){
                        totalSum = totalProblemList.size();
                    }
                    List<TableRoomProblem> repairProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(TableRoomProblemDao.Properties.PkRoom.eq(strRoomId),TableRoomProblemDao.Properties.Status.eq("2"),TableRoomProblemDao.Properties.BatchId.eq(strBatchId),TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    int repairSum = 0;
                    if (repairProblemList != null && repairProblemList.size() > 0){
                        repairSum = repairProblemList.size();
                    }
                    List<TableRoomProblem> notRepairFirstList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(TableRoomProblemDao.Properties.PkRoom.eq(strRoomId),TableRoomProblemDao.Properties.Status.eq("1"),TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    int notRepairFirstSum = 0;
                    if (notRepairFirstList != null && notRepairFirstList.size() > 0){
                        notRepairFirstSum = notRepairFirstList.size();
                    }
                    //不同问题数量对应房间表不同状态
                    List<TableRoom> roomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties.RoomId.eq(strRoomId),TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    // Worked example with 4 problems in the room and batch: 4 at "3" gives room
                    // status "5". 3 at "3" and 1 at "2" gives "2". 3 at "3" and 1 at "1" gives
                    // "3". With no problem rows at all, both counts are 0 and the room is also
                    // marked "5".
                    if (passSum == totalSum){
                        //整改都通过，设置房间表状态为已完成
                        if (roomList != null && roomList.size() > 0){
                            TableRoom roomBean = roomList.get(0);
                            roomBean.setInspectStatus("5");
                            App.getDaoSession().getTableRoomDao().update(roomBean);
                        }
                    } else {
                        if (repairSum > 0){
                            //有任何待返修问题，设置房间表的状态为全部未维修完成
                            if (roomList != null && roomList.size() > 0){
                                TableRoom roomBean = roomList.get(0);
                                roomBean.setInspectStatus("2");
                                App.getDaoSession().getTableRoomDao().update(roomBean);
                            }
                        } else {
                            //整改通过，未通过，设置为整改完成
                            if (roomList != null && roomList.size() > 0){
                                TableRoom roomBean = roomList.get(0);
                                roomBean.setInspectStatus("3");
                                App.getDaoSession().getTableRoomDao().update(roomBean);
                            }
                        }
                    }


                    List<Map<String,String>> imageUrlList = (List<Map<String, String>>) reworkMap.get("imageUrlList");

                    // Images and recordings are attached to the "4" row, not to the "5" row
                    // inserted after it.
                    saveRouteImg(strBatchId,imageUrlList,problemRouter1);

                    ArrayList<String> recordingUrlList = (ArrayList<String>) reworkMap.get("recordingUrlList");
                    if (recordingUrlList.size() > 0) {
                        List<Object> recordList = new ArrayList<>();
                        for (int i = 0; i < recordingUrlList.size(); i++) {
                            TableRecord tableRecord = new TableRecord();
                            tableRecord.setRecordPath(recordingUrlList.get(i));
                            tableRecord.setBatchId(strBatchId);
                            tableRecord.setRouteId(problemRouter1.getId());
                            tableRecord.setUserId(SharedPreferencesUtil.getUserId());
                            tableRecord.setId(problemRouter1.getId()+ "-" + i);
                            recordList.add(tableRecord);
                        }

                        dbBaseUtil.InsertListData(118,recordList);
                    }


                    //修改待上传表
                    TableUploadRoute tableUploadRoute = new TableUploadRoute();
                    // Unlike getRework, the upload row id is the route id plus another getFlag()
                    // suffix. The route is linked through RouteId, which only this method sets.
                    tableUploadRoute.setId(problemRouter1.getId() + "-" + getFlag());
                    tableUploadRoute.setAcceptId(strAcceptId);
                    tableUploadRoute.setNote(strNote);
                    tableUploadRoute.setQuestionId(strQuestionId);
                    tableUploadRoute.setStatus("4");
                    tableUploadRoute.setBatchId(strBatchId);
                    tableUploadRoute.setRoomId(strRoomId);
                    tableUploadRoute.setRouteId(problemRouter1.getId());
                    tableUploadRoute.setUserId(SharedPreferencesUtil.getUserId());
                    tableUploadRoute.setCreateTime(getFlagForLong() + "");
                    dbBaseUtil.InsertData(16,tableUploadRoute);


                    //批次操作：只有在该批次还没有操作记录时才新增
                    if (!isOperationByBatch(strBatchId)){
                        TableBatchOperate tableBatchOperate = new TableBatchOperate();
                        tableBatchOperate.setBatchId(strBatchId);
                        tableBatchOperate.setBatchStatus("1");
                        tableBatchOperate.setCreateTime(getFlagForLong() + "");
                        tableBatchOperate.setUserId(SharedPreferencesUtil.getUserId());
                        tableBatchOperate.setBatchName(SharedPreferencesUtil.getString("BatchName",""));
                        tableBatchOperate.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus",""));
                        tableBatchOperate.setId(tableBatchOperate.getUserId() + "-" + strBatchId);
                        dbBaseUtil.InsertData(17,tableBatchOperate);
                    }

                    //修改房间表
                    TableRoom roomStatusBean = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties.RoomId.eq(strRoomId),TableRoomDao.Properties.BatchId.eq(strBatchId),TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
                    if (roomStatusBean != null){
                        // Example: verification "3" and not-solved "0" become "2" and "1". The
                        // subtraction has no lower bound.
                        int verifyNumber = integerUtil.StringToInt(roomStatusBean.getVerificationNum()) - 1;
                        int notSolveNumber = integerUtil.StringToInt(roomStatusBean.getNotSolveNumber()) + 1;

                        roomStatusBean.setVerificationNum(verifyNumber + "");   //待验证按-1
                        roomStatusBean.setNotSolveNumber(notSolveNumber + "");    //未解决数+1
                        App.getDaoSession().update(roomStatusBean);
                    }


                    List<TableBatch> tableBatchList = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.BatchId.eq(strBatchId),TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    if (tableBatchList != null && tableBatchList.size() > 0){
                        TableBatch tableBatch = tableBatchList.get(0);
                        int yesRoomFinishSum = integerUtil.StringToInt(tableBatch.getYesFinishNum());
                        int noRoomFinishSum = integerUtil.StringToInt(tableBatch.getNoFinishNum());

                        //将批次表的房间完成数量 +1
                        List<TableCurrentTask> currentTaskList = App.getDaoSession().getTableCurrentTaskDao().queryBuilder().where(TableCurrentTaskDao.Properties.BatchId.eq(strBatchId),TableCurrentTaskDao.Properties.RoomId.eq(strRoomId),TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                        if (currentTaskList != null && currentTaskList.size() > 0) {
                            // The batch counts change only when the current task was created by
                            // the logged-in user name. Example: yes "2" and no "3" become "3" and
                            // "2". When no is "0" it stays "0" and only yes grows.
                            if (currentTaskList.get(0).getCreateName().equals(SharedPreferencesUtil.getString("userName", ""))) {
                                yesRoomFinishSum++;
                                tableBatch.setYesFinishNum(yesRoomFinishSum + "");
                                if (noRoomFinishSum > 0) {
                                    //将批次表的房间未完成数量 -1
                                    noRoomFinishSum--;
                                    tableBatch.setNoFinishNum(noRoomFinishSum + "");
                                } else {
                                    tableBatch.setNoFinishNum(noRoomFinishSum + "");
                                }
                            }
                        }

                        // The batch row is written back even when neither count changed.
                        App.getDaoSession().getTableBatchDao().update(tableBatch);
                    }


                    return "通过成功";
                }else {
                    return "当前问题路由节点无法通过";
                }
            }
        }catch (Exception e){
            // As in getRework, every exception is reported and turned into the retry message.
            BaseUtil.crashRepore("离线通过失败！",e);
        }
        return "通过失败，请稍后重试";
    }

}
