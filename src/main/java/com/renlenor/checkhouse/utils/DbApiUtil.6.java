package com.renlenor.checkhouse.utils;
import android.util.Log;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableFollowUp;
import com.renlenor.checkhouse.greendao.TablePhoto;
import com.renlenor.checkhouse.greendao.TableProblemRouter;
import com.renlenor.checkhouse.greendao.TableProblemRouterDao;
import com.renlenor.checkhouse.greendao.TableRecord;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableUploadRoute;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Writes offline reassignment and follow-up actions into the local greenDAO tables and returns a
 * message for the user.
 */
public class DbApiUtil {
    private DbBaseUtil dbBaseUtil;

    {
        // Each instance gets its own DbBaseUtil for the numbered-table inserts.
        dbBaseUtil = new DbBaseUtil();
    }

    public String getToResend(Map<String, Object> params) {
        try{
            // A missing key becomes the text "null" here, not "", so the empty-string checks below
            // skip a block only when the caller passes an empty value. Every value below is built
            // the same way.
            String questionId = params.get("questionId") + "";
            String accPrincipalId = params.get("pkPrincipalId") + "";
            String note = params.get("note") + "";
            String currentPerson = SharedPreferencesUtil.getString("userName","");

            String resendTypes = params.get("providerName") + "";
            String providerId = params.get("providerId") + "";
            String pkPrincipalId = params.get("pkPrincipalId") + "";
            String principalName = params.get("principalName") + "";
            String oldSupplier = params.get("oldSupplier") + "";
            String oldResponsible = params.get("oldResponsible") + "";
            String currentSupplier = params.get("currentSupplier") + "";
            String currentReorganizer = params.get("currentReorganizer") + "";
            String responsibleSupplierName = params.get("responsibleSupplierName") + "";
            String responsibleSupplierId = params.get("responsibleSupplierId") + "";
            String responsibilityReorganizerName = params.get("responsibilityReorganizerName") + "";
            String responsibilityReorganizerId = params.get("responsibilityReorganizerId") + "";
            String batchId = params.get("batchId") + "";

            String roomId = params.get("roomId") + "";

            //修改问题信息表
            TableRoomProblem problemTable = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(TableRoomProblemDao.Properties.Id.eq(questionId), TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()), TableRoomProblemDao.Properties.BatchId.eq(batchId)).unique();
            if (problemTable != null) {
                if (!responsibleSupplierId.equals("")) {
                    problemTable.setResponsibleSupplierId(responsibleSupplierId);
                    problemTable.setSupplierName(responsibleSupplierName);
                    problemTable.setResponsibilityReorganizerId(responsibilityReorganizerId);
                    problemTable.setResponsibilityReorganizerName(responsibilityReorganizerName);
                }
                if (!providerId.equals("")) {
                    problemTable.setProviderId(providerId);
                    problemTable.setProviderName(resendTypes);
                    problemTable.setPkPrincipalId(pkPrincipalId);
                    problemTable.setPrincipalName(principalName);
                }
                App.getDaoSession().getTableRoomProblemDao().update(problemTable);
            }


            //查询路由
            List<TableProblemRouter> problemRouters = App.getDaoSession().getTableProblemRouterDao().queryBuilder().where(TableProblemRouterDao.Properties.QuestionId.eq(getContains(questionId)), TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderDesc(TableProblemRouterDao.Properties.CreateDate, TableProblemRouterDao.Properties.Id).list();
            if (problemRouters == null || problemRouters.size() <= 0) {
                return "改派失败，请稍后再试";
            } else {
                TableProblemRouter routerTable0 = problemRouters.get(0);
                // Written as the status of both the follow-up and the upload route, instead of the
                // current route's own status.
                String status = "8";//当前状态
                //是否在可详情改派的状态
                if (routerTable0.getQuestionRoute() != null && (routerTable0.getQuestionRoute().equals("2") || routerTable0.getQuestionRoute().equals("4"))) {
                    TableFollowUp followUp = new TableFollowUp();
                    followUp.setRouteId(getContains(problemRouters.get(0).getId()));
                    // This id keys everything written below: photos and recordings get
                    // "<id>-<index>" and the upload route reuses it as is. For example,
                    // "q1-<flag>" gives recordings "q1-<flag>-0" and "q1-<flag>-1".
                    followUp.setFollowUpId(questionId + "-" + getFlag());
                    // userType 0 labels the sender as an inspection engineer; any other value
                    // labels them as a supplier.
                    if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                        followUp.setEngineer("验房工程师-" + currentPerson);
                    } else {
                        followUp.setEngineer("供应商-" + currentPerson);
                    }
                    followUp.setSenderPhone(SharedPreferencesUtil.getString("userPhone", ""));
                    followUp.setSupplier(resendTypes);
                    followUp.setOldSupplier(oldSupplier);
                    followUp.setCurrenSupplier(currentSupplier);
                    String orderNote = "";
                    // Both ids set gives both reassignment clauses, one id gives only its clause,
                    // and neither leaves orderNote empty.
                    if (!providerId.equals("") && !responsibleSupplierId.equals("")) {
                        orderNote = "责任单位由【" + currentReorganizer + "】改派【" + responsibleSupplierName + "-" + responsibilityReorganizerName + "】，整改单位由【" + currentSupplier + "】改派【" + resendTypes + "-" + principalName + "】";
                    } else {
                        if (!providerId.equals("")) {
                            orderNote = "整改单位由【" + currentSupplier + "】改派【" + resendTypes + "-" + principalName + "】";
                        } else if(!responsibleSupplierId.equals("")){
                            orderNote = "责任单位由【" + currentReorganizer + "】改派【" + responsibleSupplierName + "-" + responsibilityReorganizerName + "】";
                        }
                    }
                    // The user's note follows "| ". For example, orderNote "A" and note "fix" give
                    // "A| fix", and an empty orderNote gives "| fix".
                    if (!note.equals("")) {
                        followUp.setNote(orderNote + "| " + note);
                    } else {
                        followUp.setNote(orderNote);
                    }
                    followUp.setResponsibleSupplierName(responsibleSupplierName);
                    followUp.setResponsibleSupplierId(responsibleSupplierId);
                    followUp.setResponsibilityReorganizerName(responsibilityReorganizerName);
                    followUp.setResponsibilityReorganizerId(responsibilityReorganizerId);

                    followUp.setCreateTime(getFlagForLong() + "");
                    followUp.setQuestionRoute(status);
                    followUp.setBatchId(batchId);
                    followUp.setUserId(SharedPreferencesUtil.getUserId());
                    dbBaseUtil.InsertData(11, followUp);
                    //添加跟进图片
                    List<Map<String, String>> imgs0 = (List<Map<String, String>>) params.get("imageUrlList");
                    saveFollowUpImg(followUp, imgs0);

                    //添加录音
                    ArrayList<String> recordingUrlList = (ArrayList<String>) params.get("recordingUrlList");
                    if (recordingUrlList.size() > 0) {
                        List<Object> recordList = new ArrayList<>();
                        for (int j = 0; j < recordingUrlList.size(); j++) {
                            TableRecord recordTable = new TableRecord();
                            recordTable.setRecordPath(recordingUrlList.get(j));//录音路径
                            recordTable.setBatchId(batchId);  //批次编号
                            recordTable.setRouteId(followUp.getFollowUpId());//路由id
                            recordTable.setUserId(SharedPreferencesUtil.getUserId());//用户Id
                            recordTable.setId(followUp.getFollowUpId() + "-" + j);
                            recordList.add(recordTable);
                        }
                        dbBaseUtil.InsertListData(118, recordList);
                    }

                    //添加上传路由
                    TableUploadRoute routerTable = new TableUploadRoute();
                    routerTable.setId(followUp.getFollowUpId());
                    routerTable.setQuestionId(questionId);//问题id
                    routerTable.setAcceptId(accPrincipalId);//接单人
                    routerTable.setNote(note);//备注
                    routerTable.setRoomId(roomId);
                    routerTable.setStatus(status);//状态
                    // Copies the follow-up's route id (the getContains form), while getFollowup
                    // stores the router's id directly.
                    routerTable.setRouteId(followUp.getRouteId());
                    routerTable.setCreateTime(getFlagForLong() + "");//创建时间
                    routerTable.setBatchId(batchId);//批次编号
                    routerTable.setPkPrincipalId(pkPrincipalId);
                    routerTable.setPrincipalName(principalName);
                    routerTable.setProviderId(providerId);
                    routerTable.setProviderName(resendTypes);
                    routerTable.setSupplierName(responsibleSupplierName);
                    routerTable.setSupplierId(responsibleSupplierId);
                    routerTable.setSupplierPeople(responsibilityReorganizerName);
                    routerTable.setSupplierPeopleId(responsibilityReorganizerId);

                    routerTable.setUserId(SharedPreferencesUtil.getUserId());//用户id
                    dbBaseUtil.InsertData(16, routerTable);

                    //添加提交批次
                    if (!isOperationByBatch(batchId)) {
                        TableBatchOperate tableBatchOperate = new TableBatchOperate();
                        tableBatchOperate.setBatchId(batchId);
                        tableBatchOperate.setBatchStatus("1");
                        tableBatchOperate.setCreateTime(getFlagForLong() + "");//创建时间
                        tableBatchOperate.setUserId(SharedPreferencesUtil.getUserId());
                        tableBatchOperate.setBatchName(SharedPreferencesUtil.getString("BatchName", ""));
                        tableBatchOperate.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus", ""));
                        tableBatchOperate.setId(tableBatchOperate.getUserId() + "-" + batchId);
                        dbBaseUtil.InsertData(17, tableBatchOperate);
                    }


                    return "改派成功";
                } else {
                    return "当前节点不能改派";
                }
            }
        }catch(Exception e){
            Log.e("问题路由 -- 重派error", e + "");
            // 上报重派失败
            BaseUtil.crashRepore("离线改派失败！", e);
        }
        return "改派失败，请稍后再试";
    }

    public String getFollowup(Map<String, Object> params){
        try{
            // Unlike getToResend, toString() throws on a missing key; the catch then turns that
            // into the failure message.
            String questionId = params.get("questionId").toString();
            String note = params.get("note").toString();
            String batchId = params.get("batchId").toString();
            String roomId = params.get("roomId").toString();
            List<TableProblemRouter> problemRouters = App.getDaoSession().getTableProblemRouterDao().queryBuilder()
                    .where(TableProblemRouterDao.Properties.QuestionId.eq(getContains(questionId)),
                            TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .orderDesc(TableProblemRouterDao.Properties.CreateDate, TableProblemRouterDao.Properties.Id)
                    .list();
            if (problemRouters == null || problemRouters.size() <= 0) {
                return "跟进失败，请稍后重试";
            }else{
                //查询当前路由
                TableProblemRouter currentProblemRouter = problemRouters.get(0);
                //查询当前路由状态
                String currentRouter = currentProblemRouter.getQuestionRoute();
                // Same rule as reassignment: only routes "2" and "4" accept a follow-up.
                if(!currentRouter.equalsIgnoreCase("2") && !currentRouter.equalsIgnoreCase("4")){
                    return "当前问题路由节点无法跟进";
                }else{
                    //添加跟进记录表
                    TableFollowUp followUpTable = new TableFollowUp();
                    followUpTable.setFollowUpId(questionId+"-"+getFlag());
                    followUpTable.setNote(note);
                    if(SharedPreferencesUtil.getInteger("userType",0)==0){
                        followUpTable.setEngineer("验房工程师-" +
                                SharedPreferencesUtil.getString("userName",""));
                    }else{
                        followUpTable.setEngineer("供应商-" +
                                SharedPreferencesUtil.getString("userName",""));
                    }
                    followUpTable.setSenderPhone(SharedPreferencesUtil.getString("userPhone",""));
                    followUpTable.setCreateTime( getFlagForLong()+"");
                    followUpTable.setRouteId(getContains(currentProblemRouter.getId()));
                    followUpTable.setBatchId(batchId);
                    followUpTable.setUserId(SharedPreferencesUtil.getUserId());
                    // A follow-up keeps the current route's status, unlike reassignment, which
                    // writes "8".
                    followUpTable.setQuestionRoute(currentProblemRouter.getQuestionRoute());
                    followUpTable.setSupplier(currentProblemRouter.getAcceptName());
                    dbBaseUtil.InsertData(11, followUpTable);

                    //添加跟进图片
                    List<Map<String, String>> imgs = (List<Map<String, String>>) params.get("imageUrlList");
                    saveFollowUpImg(followUpTable, imgs);

                    //添加录音
                    ArrayList<String> recordingUrlList = (ArrayList<String>) params.get("recordingUrlList");
                    if(recordingUrlList.size()>0) {
                        List<Object> recordList = new ArrayList<>();
                        for (int j = 0; j < recordingUrlList.size(); j++) {
                            TableRecord recordTable = new TableRecord();
                            recordTable.setRecordPath(recordingUrlList.get(j));//录音路径
                            recordTable.setBatchId(batchId);  //批次编号
                            recordTable.setRouteId(followUpTable.getFollowUpId());//路由id
                            recordTable.setUserId(SharedPreferencesUtil.getUserId());//用户Id
                            recordTable.setId(followUpTable.getFollowUpId() + "-" + j);
                            recordList.add(recordTable);
                        }
                        dbBaseUtil.InsertListData(118, recordList);
                    }

                    //添加上传路由
                    TableUploadRoute routerTable = new TableUploadRoute();
                    routerTable.setId(followUpTable.getFollowUpId());
                    routerTable.setQuestionId(questionId);//问题id
                    // A follow-up hands the question to no one, so the acceptor stays empty.
                    routerTable.setAcceptId("");//接单人
                    routerTable.setNote(note);//备注
                    routerTable.setStatus("2");//状态
                    routerTable.setRouteId(currentProblemRouter.getId());//流程id
                    routerTable.setBatchId(batchId);//批次编号
                    routerTable.setRoomId(roomId);
                    routerTable.setCreateTime( getFlagForLong()+"");//创建时间
                    routerTable.setUserId(SharedPreferencesUtil.getUserId());//用户id
                    dbBaseUtil.InsertData(16, routerTable);

                    //添加提交批次
                    if(!isOperationByBatch(batchId)) {
                        TableBatchOperate tableBatchOperate = new TableBatchOperate();
                        tableBatchOperate.setBatchId(batchId);
                        tableBatchOperate.setBatchStatus("1");
                        tableBatchOperate.setCreateTime(getFlagForLong()+"");//创建时间
                        tableBatchOperate.setUserId(SharedPreferencesUtil.getUserId());
                        tableBatchOperate.setBatchName(SharedPreferencesUtil.getString("BatchName", ""));
                        tableBatchOperate.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus", ""));
                        tableBatchOperate.setId(tableBatchOperate.getUserId() + "-" + batchId);
                        dbBaseUtil.InsertData(17, tableBatchOperate);
                    }
                    return "跟进成功";
                }
            }
        }catch(Exception e){
            Log.e("问题路由 -- 跟进离线操作", "问题路由 -- 跟进离线操作:" + e);
            // 上报跟进失败
            BaseUtil.crashRepore("离线跟进失败！", e);
        }
        return "跟进失败，请稍后再试";
    }

    //保存跟进图片
    private void saveFollowUpImg(TableFollowUp followUpTable, List<Map<String, String>> imgs0) {
        // Each map needs a "status" key, or equals() throws. Only entries with status "0" are
        // stored. j counts the whole list, so ids can skip numbers: saving entries 0 and 2 gives
        // "-0" and "-2".
        for (int j = 0; j < imgs0.size(); j++) {
            // Final because the compression callback below captures it and rewrites the same row.
            final TablePhoto tablePhoto = new TablePhoto();
            if (imgs0.get(j).get("status").equals("0")) {
                // The row is first saved with the local path as PhotoId, so a photo exists even if
                // compression never reports back.
                tablePhoto.setId(followUpTable.getFollowUpId() + "-" + j);
                tablePhoto.setLocalImg(imgs0.get(j).get("url"));
                tablePhoto.setPhotoId(imgs0.get(j).get("url"));
                tablePhoto.setFollowUpId(followUpTable.getFollowUpId());
                tablePhoto.setBatchId(followUpTable.getBatchId());
                tablePhoto.setUserId(SharedPreferencesUtil.getUserId());
                dbBaseUtil.InsertData(10, tablePhoto);

                //压缩
                Luban.with(App.getContext())
                        .load(imgs0.get(j).get("url"))// 传入要压缩的图片
                        .ignoreBy(100)// 忽略不压缩图片的大小
                        .setTargetDir(Constant.CHECK_HOUSE_PATH_IMAGE_LUBAN)// 设置压缩后文件存储位置
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                tablePhoto.setId(tablePhoto.getId());
                                // Overwrites the row saved above under the same id, keeping the
                                // local image and swapping PhotoId for the compressed file's path.
                                tablePhoto.setPhotoId(file.getAbsolutePath());
                                // 替换压缩后照片为上传路径
                                App.getDaoSession().getTablePhotoDao().insertOrReplace(tablePhoto);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
            }
        }
    }
}
