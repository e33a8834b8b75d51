package com.renlenor.checkhouse.utils;

import android.util.Log;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.DeliverOwnerInfoBean;
import com.renlenor.checkhouse.bean.FollowUpListBean;
import com.renlenor.checkhouse.bean.QuestionSupplierBean;
import com.renlenor.checkhouse.bean.SignIssuesBean;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;
import com.renlenor.checkhouse.bean.TableTaskInfo;
import com.renlenor.checkhouse.greendao.TableBaseSupplierData;
import com.renlenor.checkhouse.greendao.TableBaseSupplierDataDao;
import com.renlenor.checkhouse.greendao.TableBaseSupplierToQuesition;
import com.renlenor.checkhouse.greendao.TableBaseSupplierToQuesitionDao;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableFollowUp;
import com.renlenor.checkhouse.greendao.TableFollowUpDao;
import com.renlenor.checkhouse.greendao.TablePhoto;
import com.renlenor.checkhouse.greendao.TablePhotoDao;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableSignIssues;
import com.renlenor.checkhouse.greendao.TableSupplierToProject;
import com.renlenor.checkhouse.greendao.TableSupplierToProjectDao;
import com.renlenor.checkhouse.greendao.TableTaskInfoDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the greenDAO tables through App.getDaoSession(), taking parameters from string
 * maps. Most queries also filter on SharedPreferencesUtil.getUserId().
 */
public class DbApiUtil {
    private DbBaseUtil dbBaseUtil = new DbBaseUtil();
    /**
     * Both supplier lookups fill this shared list and clear it on entry. After a call it holds
     * only that call's ids, so two lookups running at once on one instance would mix their ids.
     */
    private List<String> pkSupplierArray = new ArrayList<>();

    /**
     * 待跟进
     */
    public List<FollowUpListBean.DataBean> getFollowupList(Map<String, String> headerMap) {
        List<FollowUpListBean.DataBean> followUpData = new ArrayList<>();
        try {
            String routeId = headerMap.get("route_id");
            // Only the current user's follow-ups for this route are listed, newest first by
            // creation time.
            List<TableFollowUp> followUpList = App.getDaoSession().getTableFollowUpDao().queryBuilder()
                    .where(TableFollowUpDao.Properties.RouteId.eq(routeId), TableFollowUpDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .orderDesc(TableFollowUpDao.Properties.CreateTime).list();
            if (followUpList != null && followUpList.size() > 0) {
                for (int i = 0; i < followUpList.size(); i++) {
                    FollowUpListBean.DataBean dataBean = new FollowUpListBean.DataBean();
                    TableFollowUp followUp = followUpList.get(i);
                    dataBean.setCreateTime(followUp.getCreateTime());
                    dataBean.setEngineer(followUp.getEngineer());
                    dataBean.setNote(followUp.getNote());
                    dataBean.setQuestionRoute(followUp.getQuestionRoute());
                    dataBean.setSupplier(followUp.getSupplier());
                    // Photos are fetched with one query per follow-up, matched by follow-up id and
                    // current user.
                    List<TablePhoto> photoList = App.getDaoSession().getTablePhotoDao().queryBuilder()
                            .where(TablePhotoDao.Properties.FollowUpId.eq(followUp.getFollowUpId()),
                                    TablePhotoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    if (photoList != null && photoList.size() > 0) {
                        List<FollowUpListBean.DataBean.ImagesBean> images = new ArrayList<>();
                        for (int imageIndex = 0; imageIndex < photoList.size(); imageIndex++) {
                            TablePhoto tablePhoto = photoList.get(imageIndex);
                            FollowUpListBean.DataBean.ImagesBean image = new FollowUpListBean.DataBean.ImagesBean();
                            image.setMax32(ImageProcessingUtil.generateImage(tablePhoto.getMax64(), tablePhoto.getId(), false));
                            image.setMax64(ImageProcessingUtil.generateImage(tablePhoto.getMax64(), tablePhoto.getId(), false));
                            image.setPath(ImageProcessingUtil.generateImage(tablePhoto.getMax64(), tablePhoto.getId(), false));
                            images.add(image);
                        }
                        dataBean.setImages(images);
                    }
                    followUpData.add(dataBean);
                }
            }
        } catch (Exception e) {
            Log.e("devlog", e.getMessage());
        }
        // On an exception, the follow-ups built before the failure are still returned.
        return followUpData;
    }

    /**
     * 签字整改
     */
    public SignIssuesBean getSignIssuesList(Map<String, String> headerMap) {
        List<TableRoomProblem> signBeans;
        String batchid = headerMap.get("batchId");
        String roomID = headerMap.get("pkRoom");
        String status = headerMap.get("status");
        List<String> roomNames = new ArrayList<>();

        //status为0时查询所有非0状态的问题，否则只查询该状态的问题
        if (!"0".equals(status)) {
            signBeans = App.getDaoSession().getTableRoomProblemDao().queryBuilder()
                    .where(TableRoomProblemDao.Properties.BatchId.eq(batchid),
                            TableRoomProblemDao.Properties.PkRoom.eq(roomID),
                            TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                            TableRoomProblemDao.Properties.Status.eq(status),
                            TableRoomProblemDao.Properties.InvalidReason.eq("0"))
                    .orderAsc(TableRoomProblemDao.Properties.RoomName)
                    .list();
        } else {
            signBeans = App.getDaoSession().getTableRoomProblemDao().queryBuilder()
                    .where(TableRoomProblemDao.Properties.BatchId.eq(batchid),
                            TableRoomProblemDao.Properties.PkRoom.eq(roomID),
                            TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                            TableRoomProblemDao.Properties.Status.notEq("0"),
                            TableRoomProblemDao.Properties.InvalidReason.eq("0"))
                    .orderAsc(TableRoomProblemDao.Properties.RoomName)
                    .list();
        }
        SignIssuesBean signIssuesData = new SignIssuesBean();
        List<SignIssuesBean.DataBean> dataBeans = null;
        // An empty result still reports code 1000, but with null data instead of an empty list.
        if (signBeans.size() > 0) {
            signIssuesData.setCode(1000);
            for (int j = 0; j < signBeans.size(); j++) {
                // Room names are collected once each in order of first appearance. Because the
                // query sorts by room name, the groups come out in ascending name order.
                if (!roomNames.contains(signBeans.get(j).getRoomName())) {
                    roomNames.add(signBeans.get(j).getRoomName());
                }
            }

            dataBeans = new ArrayList<>();
            for (int i = 0; i < roomNames.size(); i++) {
                SignIssuesBean.DataBean dataBean = new SignIssuesBean.DataBean();
                dataBean.setRoomName(roomNames.get(i));
                List<SignIssuesBean.DataBean.RoomNameListBean> roomNameLists = new ArrayList<>();
                for (int k = 0; k < signBeans.size(); k++) {
                    if (roomNames.get(i).equals(signBeans.get(k).getRoomName())) {
                        SignIssuesBean.DataBean.RoomNameListBean roomNameListBean = new SignIssuesBean.DataBean.RoomNameListBean();

                        // A null autograph is reported as 0. Non-numeric autograph or status
                        // values throw out of this method, since it has no catch.
                        if (signBeans.get(k).getAutograph() == null) {
                            roomNameListBean.setAutograph(0);
                        } else {
                            roomNameListBean.setAutograph(Integer.parseInt(signBeans.get(k).getAutograph()));

                        }
                        roomNameListBean.setBatchId(signBeans.get(k).getBatchId());
                        roomNameListBean.setId(signBeans.get(k).getId());
                        roomNameListBean.setCategoryName(signBeans.get(k).getCategoryName());
                        roomNameListBean.setRoomName(signBeans.get(k).getRoomName());
                        roomNameListBean.setStatus(Integer.parseInt(signBeans.get(k).getStatus()));
                        roomNameListBean.setPartName(signBeans.get(k).getPartName());
                        roomNameListBean.setCreateTime(signBeans.get(k).getCreateTime());
                        roomNameLists.add(roomNameListBean);
                    }
                }
                dataBean.setRoomNameList(roomNameLists);
                dataBeans.add(dataBean);
            }
            signIssuesData.setData(dataBeans);
        } else {
            signIssuesData.setData(null);
            signIssuesData.setCode(1000);

        }
        return signIssuesData;
    }

    /**
     * 保存电子签字
     */
    public CommonBean saveSignIssues(HashMap<String, String> bodyMap, File file, String batchId) {
        CommonBean commonBean = new CommonBean();
        String questionIDs = bodyMap.get("questionIDs");
        String autographRemarks = bodyMap.get("autographRemarks");
        // A null questionIDs or null file throws before the try block, so the exception leaves
        // this method instead of returning success false.
        String[] ids = questionIDs.split(",");
        String path = file.getAbsolutePath();
        try {
            for (int i = 0; i < ids.length; i++) {
                // IDs containing "年" are used as given. Any other ID gets "-" and the current user
                // id appended to match the stored problem key, so "123" for user "u7" becomes
                // "123-u7". Surrounding spaces are trimmed either way.
                if (!ids[i].contains("年")) {
                    ids[i] = ids[i].trim() + "-" + SharedPreferencesUtil.getUserId();
                } else {
                    ids[i] = ids[i].trim();
                }
            }
            List<TableRoomProblem> signBean = App.getDaoSession().getTableRoomProblemDao().queryBuilder()
                    .where(TableRoomProblemDao.Properties.Id.in(Arrays.asList(ids)))
                    .list();
            for (int i = 0; i < signBean.size(); i++) {
                TableRoomProblem problem = signBean.get(i);
                problem.setId(problem.getId());
                problem.setAutograph("1");
                // Each problem is updated in its own call, so a failure partway leaves the earlier
                // ones already marked as signed.
                App.getDaoSession().getTableRoomProblemDao().updateInTx(problem);
            }
            //创建SignIssues 对象
            TableSignIssues signIssues = new TableSignIssues();
            signIssues.setId("" + getFlagForLong());
            // This stores the raw questionIDs string from the body, not the user-suffixed IDs used
            // for the lookup above.
            signIssues.setQuestionIDs(questionIDs);
            signIssues.setAutographRemarks(autographRemarks);
            signIssues.setAutographImage(path);
            signIssues.setBatchId(batchId);
            signIssues.setUserId(SharedPreferencesUtil.getUserId());
            dbBaseUtil.InsertData(119, signIssues);
            // Success is set before the batch record is written. If that insert throws, the result
            // becomes false even though the problems and signature row are already saved, and
            // nothing is rolled back.
            commonBean.setSuccess(true);
            // Only one batch-operate row is written per batch. Its id is userId + "-" + batchId,
            // so user "u7" and batch "b3" give "u7-b3".
            if (!isOperationByBatch(batchId)) {
                TableBatchOperate batchOperate = new TableBatchOperate();
                batchOperate.setBatchId(batchId);
                batchOperate.setBatchStatus("1");
                batchOperate.setCreateTime("" + getFlagForLong());
                batchOperate.setUserId(SharedPreferencesUtil.getUserId());
                batchOperate.setBatchName(SharedPreferencesUtil.getString("BatchName", ""));
                batchOperate.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus", ""));
                batchOperate.setId(batchOperate.getUserId() + "-" + batchId);
                dbBaseUtil.InsertData(17, batchOperate);
            }
        } catch (Exception e) {
            commonBean.setSuccess(false);
        }

        return commonBean;
    }

    /**
     * 根据房间id获取该房间的所有信息
     */
    public TableTaskInfo getTaskInfoData(Map<String, String> headerMap) {
        String pkRoom = headerMap.get("pkRoom");
        try {
            List<TableTaskInfo> taskInfoList = App.getDaoSession().getTableTaskInfoDao()
                    .queryBuilder()
                    .where(TableTaskInfoDao.Properties.PkRoom.eq(pkRoom),
                            TableTaskInfoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .list();
            // An empty result throws IndexOutOfBounds, which is caught and turned into null. When
            // several rows match, the first is returned.
            return taskInfoList.get(0);
        } catch (Exception e) {
            Log.e("获取任务信息列表error", e.getMessage());
            return null;
        }
    }

    /**
     * 获取供应商以及供应商负责人，按问题三级分类匹配
     */
    public List<QuestionSupplierBean.DataBean> getSupplierAndAcceptPerson(Map<String, String> headerMap) {
        pkSupplierArray.clear();
        List<QuestionSupplierBean.DataBean> questionSupplierList = new ArrayList<>();
        try {
            String batchId = headerMap.get("batch_id");
            String pkProject = headerMap.get("pk_project");
            String pkApartment = headerMap.get("pk_apartment");
            String pkBuilding = headerMap.get("pk_building");
            String pkGroup = headerMap.get("pk_group");
            String pkFloor = headerMap.get("pk_floor");
            String pkStage = headerMap.get("pk_stage");

            String pkTailType = headerMap.get("questionThreeLevel");
            //首先根据工程、楼栋等条件从TableSupplierToProject 数据库中筛选出供应商Id
            List<TableSupplierToProject> supplierToProjectList = App.getDaoSession().getTableSupplierToProjectDao()
                    .queryBuilder()
                    .where(TableSupplierToProjectDao.Properties.PkProject.eq(pkProject),
                            TableSupplierToProjectDao.Properties.PkApartment.eq(pkApartment),
                            TableSupplierToProjectDao.Properties.PkBuilding.eq(pkBuilding),
                            TableSupplierToProjectDao.Properties.PkGroup.eq(pkGroup),
                            TableSupplierToProjectDao.Properties.PkFloor.eq(pkFloor),
                            TableSupplierToProjectDao.Properties.PkStage.eq(pkStage),
                            TableSupplierToProjectDao.Properties.BatchId.eq(batchId),
                            TableSupplierToProjectDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .list();
            if (supplierToProjectList != null && supplierToProjectList.size() > 0) {
                int supplierCount = supplierToProjectList.size();
                for (int i = 0; i < supplierCount; i++) {
                    String pkSupplier = supplierToProjectList.get(i).getPkSupplier();
                    // Only values containing a comma contribute ids. "12,,15" adds 12 and 15,
                    // while a lone "12" adds nothing. Duplicates are not removed here, and the IN
                    // query below does not need them removed.
                    if (pkSupplier != null && pkSupplier.contains(",")) {
                        String[] splitArray = pkSupplier.split(",");
                        //跳过空的供应商id
                        for (int spliceCount = 0; spliceCount < splitArray.length; spliceCount++) {
                            if (!splitArray[spliceCount].equals("")) {
                                pkSupplierArray.add(splitArray[spliceCount]);
                            }
                        }
                    }
                }
            }
            //以供应商id和问题三级分类id作为查询条件从TableBaseSupplierToQuesition里面获取最终的供应商列表
            if (pkSupplierArray != null && pkSupplierArray.size() > 0) {
                List<TableBaseSupplierToQuesition> supplierToQuesitionList = App.getDaoSession().getTableBaseSupplierToQuesitionDao()
                        .queryBuilder()
                        .where(TableBaseSupplierToQuesitionDao.Properties.PkSupplier.in(pkSupplierArray),
                                TableBaseSupplierToQuesitionDao.Properties.PkQuestionId.eq(pkTailType))
                        .list();
                if (supplierToQuesitionList != null && supplierToQuesitionList.size() > 0) {
                    for (int j = 0; j < supplierToQuesitionList.size(); j++) {
                        QuestionSupplierBean.DataBean supplierNameAndId = new QuestionSupplierBean.DataBean();
                        // A supplier id that is not numeric throws. The catch then returns only
                        // the entries added before it.
                        supplierNameAndId.setSupplierId(Integer.parseInt(supplierToQuesitionList.get(j).getPkSupplier()));
                        supplierNameAndId.setSupplierName(supplierToQuesitionList.get(j).getSupplierName());
                        supplierNameAndId.setUserid(supplierToQuesitionList.get(j).getPkTfuser());
                        supplierNameAndId.setUsername(supplierToQuesitionList.get(j).getUserName());
                        questionSupplierList.add(supplierNameAndId);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("获取供应商和供应商负责人列表error", e + "");
        }
        return questionSupplierList;
    }

    /**
     * 根据责任类型获取供应商以及供应商负责人，responsibilityType为1时取pkProvider，否则取pkSupplier
     */
    public SupplierAndPersonBean getGPSupplierAndAcceptPerson(Map<String, String> headerMap) {
        pkSupplierArray.clear();

        // getTaskInfoData needs "pkRoom" in the same map. If no task row exists it returns null,
        // the field reads below throw, and the catch returns an empty result.
        TableTaskInfo tableTaskInfo = getTaskInfoData(headerMap);
        String responsibilityType = headerMap.get("responsibilityType");
        SupplierAndPersonBean gpData = new SupplierAndPersonBean();
        try {
            String batchId = headerMap.get("batchId");

            String pkProject = tableTaskInfo.getPkProject();
            String pkApartment = tableTaskInfo.getPkApartment();
            String pkBuilding = tableTaskInfo.getPkBuilding();
            String pkGroup = tableTaskInfo.getPkGroup();
            String pkFloor = tableTaskInfo.getPkFloor();
            String pkStage = tableTaskInfo.getPkStage();
            //首先根据任务表中的工程、楼栋等条件从TableSupplierToProject 数据库中筛选出供应商Id
            List<TableSupplierToProject> supplierToProjectList = App.getDaoSession().getTableSupplierToProjectDao()
                    .queryBuilder()
                    .where(TableSupplierToProjectDao.Properties.PkProject.eq(pkProject),
                            TableSupplierToProjectDao.Properties.PkApartment.eq(pkApartment),
                            TableSupplierToProjectDao.Properties.PkBuilding.eq(pkBuilding),
                            TableSupplierToProjectDao.Properties.PkGroup.eq(pkGroup),
                            TableSupplierToProjectDao.Properties.PkFloor.eq(pkFloor),
                            TableSupplierToProjectDao.Properties.PkStage.eq(pkStage),
                            TableSupplierToProjectDao.Properties.BatchId.eq(batchId),
                            TableSupplierToProjectDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .list();
            if (supplierToProjectList != null && supplierToProjectList.size() > 0) {
                int supplierCount = supplierToProjectList.size();
                for (int i = 0; i < supplierCount; i++) {
                    String pkSupplier;
                    // A missing responsibilityType throws here, and the catch returns an empty
                    // result. Type "1" reads pkProvider, and any other value reads pkSupplier.
                    if (responsibilityType.equals("1")) {
                        pkSupplier = supplierToProjectList.get(i).getPkProvider();
                    } else {
                        pkSupplier = supplierToProjectList.get(i).getPkSupplier();
                    }
                    // Comma lists are split and de-duplicated, so "3,5,3" adds 3 and 5. Empty
                    // pieces are kept. A value without a comma is added as is, without a duplicate
                    // check. A null value throws and ends the lookup with an empty result.
                    if (pkSupplier.contains(",")) {
                        String[] splitArray = pkSupplier.split(",");
                        for (int spliceCount = 0; spliceCount < splitArray.length; spliceCount++) {
                            if (!pkSupplierArray.contains(splitArray[spliceCount])) {
                                //去掉重复的id
                                pkSupplierArray.add(splitArray[spliceCount]);
                            }
                        }
                    } else {
                        pkSupplierArray.add(pkSupplier);
                    }

                }
            }
            //以供应商id和工程id作为查询条件从TableBaseSupplierData里面获取最终的供应商列表
            if (pkSupplierArray != null && pkSupplierArray.size() > 0) {
                List<TableBaseSupplierData> baseSupplierDataList = App.getDaoSession().getTableBaseSupplierDataDao()
                        .queryBuilder()
                        .where(TableBaseSupplierDataDao.Properties.PkSupplier.in(pkSupplierArray), TableBaseSupplierDataDao.Properties.PkProject.eq(pkProject))
                        .list();
                if (baseSupplierDataList != null && baseSupplierDataList.size() > 0) {
                    List<String> suplierName = new ArrayList<>();
                    List<SupplierAndPersonBean.SupplierNameAndIdBean> supplierNameAndIdBeanList = new ArrayList<>();
                    for (int j = 0; j < baseSupplierDataList.size(); j++) {
                        // Rows are de-duplicated by supplier id, so only the first row's person is
                        // kept for each supplier.
                        if (!suplierName.contains(baseSupplierDataList.get(j).getPkSupplier())) {
                            suplierName.add(baseSupplierDataList.get(j).getPkSupplier());
                            SupplierAndPersonBean.SupplierNameAndIdBean supplierNameAndIdBean = new SupplierAndPersonBean.SupplierNameAndIdBean();
                            supplierNameAndIdBean.setSuplierId(Integer.parseInt(baseSupplierDataList.get(j).getPkSupplier()));
                            supplierNameAndIdBean.setSupplierName(baseSupplierDataList.get(j).getSupplierName());
                            supplierNameAndIdBean.setUserName(baseSupplierDataList.get(j).getUserName());
                            supplierNameAndIdBean.setUserId(baseSupplierDataList.get(j).getPkTfuser());
                            supplierNameAndIdBeanList.add(supplierNameAndIdBean);
                        }
                    }
                    gpData.setSupplierNameAndId(supplierNameAndIdBeanList);
                }
            }
        } catch (Exception e) {
            Log.e("获取供应商和供应商负责人列表error", e + "");
        }
        return gpData;
    }

    /**
     * 获取交付信息
     */
    public DeliverOwnerInfoBean.RoomNameBean getDeliveryInfo(Map<String, String> headerMap) {
        String roomId = headerMap.get("roomId");
        String batchId = headerMap.get("batchId");
        DeliverOwnerInfoBean.RoomNameBean deliverOwnerInfo = new DeliverOwnerInfoBean.RoomNameBean();
        try {
            TableRoom tableRoom = App.getDaoSession().getTableRoomDao().queryBuilder()
                    .where(TableRoomDao.Properties.RoomId.eq(roomId),
                            TableRoomDao.Properties.BatchId.eq(batchId),
                            TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
            deliverOwnerInfo.setRoomName(tableRoom.getRoomName());
            deliverOwnerInfo.setRoomOwner(tableRoom.getOwnerInfo());
            deliverOwnerInfo.setPhoneNum(tableRoom.getLinkMobile());
        } catch (Exception e) {
            Log.e("获取交付信息失败", e + "");
        }
        return deliverOwnerInfo;
    }
}
