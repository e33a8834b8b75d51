package com.renlenor.checkhouse.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.OfflineProblemRouterBean;
import com.renlenor.checkhouse.greendao.TableFollowUp;
import com.renlenor.checkhouse.greendao.TableFollowUpDao;
import com.renlenor.checkhouse.greendao.TablePhoto;
import com.renlenor.checkhouse.greendao.TablePhotoDao;
import com.renlenor.checkhouse.greendao.TableProblemRouter;
import com.renlenor.checkhouse.greendao.TableProblemRouterDao;
import com.renlenor.checkhouse.greendao.TableRecord;
import com.renlenor.checkhouse.greendao.TableRecordDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableUploadQuestion;
import com.renlenor.checkhouse.greendao.TableUploadQuestionDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Reads problem details and problem routes from the local greenDAO tables. Every query is limited
 * to the user id from SharedPreferencesUtil, so rows saved under another login are never returned.
 */
public class DbApiUtil {

    private IntegerUtil integerUtil = new IntegerUtil();
    //本地录音id
    private List<String> localRecordIdList;
    //已上传服务器录音id
    private List<String> serviceRecordIdList;

    /**
     * 返回值是 GetProblemDetailBean.DataBean.class
     */
    public GetProblemDetailBean.DataBean getProblemDetail(Map<String, String> params) {
        GetProblemDetailBean.DataBean dataBean = new GetProblemDetailBean.DataBean();
        // Any exception below is only logged, and the bean is returned as filled so far. With no
        // matching problem row, get(0) throws and an empty bean comes back. A failure while
        // reading recordings also leaves images unset, because images are read afterwards.
        try {
            String questionId = params.get("questionId");
            // The key is looked up as "whrerFrom". Callers must use exactly this spelling, or the
            // "6" branches are never taken.
            String whereFrom = params.get("whrerFrom");
            List<TableRoomProblem> databaseByKey = App.getDaoSession().getTableRoomProblemDao().queryBuilder().
                    where(TableRoomProblemDao.Properties.Id.eq(questionId), TableRoomProblemDao.Properties.UserId.
                            eq(SharedPreferencesUtil.getUserId())).
                    list();
            Log.e("getProblemDetail", "getProblemDetail: " + new Gson().toJson(databaseByKey));
            //如果 不为空 存list本地存录音的id
            if (whereFrom != null && whereFrom.equals("6")) {
                //查询tableupload对象
                List<TableUploadQuestion> list = App.getDaoSession().getTableUploadQuestionDao().queryBuilder()
                        .where(TableUploadQuestionDao.Properties.PkQuestionId.eq(questionId),
                                TableUploadQuestionDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                        .orderDesc(TableUploadQuestionDao.Properties.CreateTime)
                        .list();
                // Rows are ordered by CreateTime descending, so index 0 is the newest upload entry
                // for this question.
                if (list != null && list.size() > 0 ) {
                    if (list.get(0).getRecordLocalIdList() != null && list.get(0).getRecordLocalIdList().length() > 0) {
                        //转集合
                        localRecordIdList = Arrays.asList(list.get(0).getRecordLocalIdList().split(","));
                    }
                    if (list.get(0).getRecordIdList() != null && list.get(0).getRecordIdList().length() > 0 ) {
                        serviceRecordIdList = Arrays.asList(list.get(0).getRecordIdList().split(","));
                    }
                }
            }
            TableRoomProblem tableRoomProblem = databaseByKey.get(0);
            dataBean.setCreateTime(DateUtil.stampToDate(tableRoomProblem.getCreateTime()));
            dataBean.setCreateName(tableRoomProblem.getUserName());
            dataBean.setPrincipalName(tableRoomProblem.getPrincipalName());
            dataBean.setDescription(tableRoomProblem.getDescription());
            dataBean.setQuestionDes(tableRoomProblem.getCategoryName());
            // categoryId and partId go through Integer.parseInt. A null or non-numeric value
            // throws here and ends the fill, so later fields stay unset.
            dataBean.setCategoryId(Integer.parseInt(tableRoomProblem.getCategoryId()));
            dataBean.setFocusTime(tableRoomProblem.getFocusTime());
            dataBean.setRoomPosition(tableRoomProblem.getRoomName());
            dataBean.setPartName(tableRoomProblem.getPartName());
            dataBean.setTaskStatus(integerUtil.StringToInt(tableRoomProblem.getStatus()));
            dataBean.setOldProviderName(tableRoomProblem.getOldSupplerName());
            dataBean.setResponsibilityReorganizerId(tableRoomProblem.getPkPrincipalId());
            dataBean.setResponsibleSupplierId(tableRoomProblem.getProviderId());
            dataBean.setPkRoomPartId(tableRoomProblem.getPkRoomPartId());
            dataBean.setPartId(Integer.parseInt(tableRoomProblem.getPartId()));
            dataBean.setProviderName(tableRoomProblem.getProviderName());
            dataBean.setSupplierName(tableRoomProblem.getSupplierName());
            dataBean.setResponsibilityReorganizerName(tableRoomProblem.getResponsibilityReorganizerName());
            //recordings
            if (tableRoomProblem.getHasRecording() != null && tableRoomProblem.getHasRecording().equals("1")) {
                List<GetProblemDetailBean.DataBean.RecordingsBean> recordingsBeanList = new ArrayList<>();

                List<TableRecord> tableRecords = new ArrayList<>();
                List<TableRecord> recordList = new ArrayList<>();
                // In the "6" case only the records named by the upload entry are used. Local ids
                // are matched against the Id column and server ids against the RecordId column,
                // and both result sets are appended. Without either list, all records of the
                // question in the current batch are used.
                if (whereFrom != null && whereFrom.equals("6") && (localRecordIdList != null || serviceRecordIdList != null)) {
                    if (localRecordIdList != null ){
                        tableRecords = App.getDaoSession().getTableRecordDao().queryBuilder()
                                .where(TableRecordDao.Properties.QuestionId.eq(questionId),TableRecordDao.Properties.BatchId.eq(SharedPreferencesUtil
                                        .getString("batchId", "")),TableRecordDao.Properties.UserId.eq(
                                        SharedPreferencesUtil.getUserId()),TableRecordDao.Properties.Id.in(localRecordIdList)).list();
                    }

                    if (serviceRecordIdList != null ) {
                        recordList = App.getDaoSession().getTableRecordDao().queryBuilder()
                                .where(TableRecordDao.Properties.QuestionId.eq(questionId),TableRecordDao.Properties.BatchId.eq(SharedPreferencesUtil
                                        .getString("batchId", "")),TableRecordDao.Properties.UserId.eq(
                                        SharedPreferencesUtil.getUserId()),TableRecordDao.Properties.RecordId.in(serviceRecordIdList)).list();
                    }
                    tableRecords.addAll(recordList);
                } else{
                    tableRecords = App.getDaoSession().getTableRecordDao().queryBuilder().
                            where(TableRecordDao.Properties.QuestionId.eq(questionId),TableRecordDao.Properties.BatchId.eq(SharedPreferencesUtil
                                    .getString("batchId", "")),TableRecordDao.Properties.UserId.eq(
                                    SharedPreferencesUtil.getUserId())).list();
                }
                if (tableRecords != null && tableRecords.size() > 0) {
                    for (int i = 0; i < tableRecords.size(); i++) {
                        GetProblemDetailBean.DataBean.RecordingsBean bean = new GetProblemDetailBean.DataBean.RecordingsBean();
                        // Only records with a server RecordId get an attachment id. That id must
                        // parse as an int, or the exception ends the whole fill.
                        if (tableRecords.get(i).getRecordId() != null) {
                            bean.setAttachmentId(Integer.parseInt(tableRecords.get(i).getRecordId()));
                        }
                        bean.setBigImageUrl(tableRecords.get(i).getRecordPath());
                        recordingsBeanList.add(bean);
                    }
                    // Recordings, and images below, are set only when at least one row is found.
                    // Otherwise the bean keeps its own default for that field.
                    dataBean.setRecordings(recordingsBeanList);
                }
            }
            //图片
            if (tableRoomProblem.getHasImages() != null &&  tableRoomProblem.getHasImages().equals("1")) {
                List<TablePhoto> tablePhotoList = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.QuestionId.eq(questionId),
                        TablePhotoDao.Properties.BatchId.eq(SharedPreferencesUtil
                                .getString("batchId", "")), TablePhotoDao.Properties.UserId.eq(SharedPreferencesUtil.
                                getUserId())).list();
                if (tablePhotoList != null && tablePhotoList.size() > 0) {
                    List<GetProblemDetailBean.DataBean.ImagesBean> imagesBeanList = new ArrayList<>();
                    for (int i = 0; i < tablePhotoList.size(); i++) {
                        GetProblemDetailBean.DataBean.ImagesBean bean = new GetProblemDetailBean.DataBean.ImagesBean();
                        bean.setBigImageUrl(tablePhotoList.get(i).getLocalImg());
                        // The large and the small image both point to the same local file path.
                        bean.setSmallImage(tablePhotoList.get(i).getLocalImg());
                        imagesBeanList.add(bean);
                    }
                    dataBean.setImages(imagesBeanList);
                }
            }
        } catch (Exception e) {
            Log.e("获取问题路由 -- 问题详情页面数据error", "" + e);
        }
        return dataBean;
    }

    /**
     * Builds the route list for a question, newest first, with its follow-ups, photos and
     * recordings. Any exception is logged and the routes built so far are returned. The route
     * being built when it fails is dropped, because it is added only at the end of its loop.
     */
    public List<OfflineProblemRouterBean.DataBean> getProblemRoute(Map<String, String> params) {
        List<OfflineProblemRouterBean.DataBean> dataBeansList = new ArrayList<>();
        try {
            String questionId = params.get("question_id");
            // Ids may carry the current user id as a suffix, which is stripped before querying.
            // For example, "123-45" with user id 45 becomes "123". A missing "question_id" throws
            // here and yields an empty list.
            if (questionId.contains("-" + SharedPreferencesUtil.getUserId())) {
                questionId = questionId.replace("-" + SharedPreferencesUtil.getUserId(), "");
            }
            List<TableProblemRouter> problemRouterList = App.getDaoSession().getTableProblemRouterDao().queryBuilder().
                    where(TableProblemRouterDao.Properties.QuestionId.eq(questionId),
                            TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .orderDesc(TableProblemRouterDao.Properties.CreateDate,TableProblemRouterDao.Properties.Id)
                    .list();
            for (int i = 0; i < problemRouterList.size(); i++) {
                OfflineProblemRouterBean.DataBean dataBean = new OfflineProblemRouterBean.DataBean();
                TableProblemRouter tableProblemRouter = problemRouterList.get(i);
                dataBean.setId(tableProblemRouter.getId());
                // CreateDate and AcceptDate are stored as strings and must hold numbers. A null or
                // non-numeric value throws and stops the rest of the list.
                dataBean.setCreateDate(Long.parseLong(tableProblemRouter.getCreateDate()));
                dataBean.setSenderName(tableProblemRouter.getSenderName());
                dataBean.setAcceptName(tableProblemRouter.getAcceptName());
                dataBean.setAcceptId(tableProblemRouter.getAcceptId());
                dataBean.setSenderId(tableProblemRouter.getSenderId());
                dataBean.setAcceptDate(Long.parseLong(tableProblemRouter.getAcceptDate()));
                dataBean.setSenderPhone(tableProblemRouter.getSenderPhone());
                dataBean.setQuestionRoute(tableProblemRouter.getQuestionRoute());
                dataBean.setQuestionDescrition(tableProblemRouter.getQuestionDescrition());
                List<TableFollowUp> followUpList = App.getDaoSession().getTableFollowUpDao().queryBuilder()
                        .where(TableFollowUpDao.Properties.RouteId.eq(getContains(getContains(tableProblemRouter.getId()))), TableFollowUpDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                        .orderDesc(TableFollowUpDao.Properties.CreateTime,TableFollowUpDao.Properties.FollowUpId)
                        .list();
                if (followUpList != null && followUpList.size() > 0) {
                    List<OfflineProblemRouterBean.DataBean.FollowupInfoBean> followupInfoList = new ArrayList<>();
                    for (int j = 0, length = followUpList.size(); j < length; j++) {
                        OfflineProblemRouterBean.DataBean.FollowupInfoBean followupInfoBean = new OfflineProblemRouterBean.DataBean.
                                FollowupInfoBean();
                        //跟进中的图片
                        List<TablePhoto> tablePhotoList = App.getDaoSession().getTablePhotoDao().queryBuilder().
                                where(TablePhotoDao.Properties.FollowUpId.eq(followUpList.get(j).getFollowUpId()), TablePhotoDao.Properties.UserId.eq(
                                        SharedPreferencesUtil.getUserId())).list();
                        if (tablePhotoList != null && tablePhotoList.size() > 0) {
                            List<OfflineProblemRouterBean.DataBean.FollowupInfoBean.ImageBean> imageBeanList = new ArrayList<>();
                            for (int k = 0; k < tablePhotoList.size(); k++) {
                                TablePhoto tablePhoto = tablePhotoList.get(k);
                                OfflineProblemRouterBean.DataBean.FollowupInfoBean.ImageBean imageBean = new OfflineProblemRouterBean.DataBean.FollowupInfoBean.
                                        ImageBean();
                                //本地图片路径不为空时优先使用
                                if (tablePhoto.getLocalImg() != null && !tablePhoto.getLocalImg().equals("")) {
                                    imageBean.setImage(tablePhoto.getLocalImg());
                                } else {
                                    imageBean.setImage(tablePhoto.getPhotoId());
                                }
                                // The path field receives the photo's id, while the image field
                                // holds the local path or the photo id chosen above.
                                imageBean.setPath(tablePhoto.getId());
                                imageBeanList.add(imageBean);
                            }
                            followupInfoBean.setImages(imageBeanList);
                        }

                        //跟进中的录音
                        List<TableRecord> tableRecordList = App.getDaoSession().getTableRecordDao().queryBuilder().where(TableRecordDao.
                                        Properties.RouteId.eq(getContains(followUpList.get(j).getFollowUpId())), TableRecordDao.Properties.UserId.eq(SharedPreferencesUtil.
                                getUserId())).
                                list();
                        if (tableRecordList != null && tableRecordList.size() > 0) {
                            List<OfflineProblemRouterBean.DataBean.FollowupInfoBean.RecordingBean> recordingBeanList =
                                    new ArrayList<>();
                            for (int k = 0; k < tableRecordList.size(); k++) {
                                TableRecord tableRecord = tableRecordList.get(k);
                                OfflineProblemRouterBean.DataBean.FollowupInfoBean.RecordingBean recordingBean =
                                        new OfflineProblemRouterBean.DataBean.FollowupInfoBean.RecordingBean();
                                // Each recording carries its route id, its stored file path and
                                // its own id in the recording field.
                                recordingBean.setRouterId(tableRecord.getRouteId());
                                recordingBean.setPath(tableRecord.getRecordPath());
                                recordingBean.setRecording(tableRecord.getId());
                                recordingBeanList.add(recordingBean);
                            }
                            followupInfoBean.setRecordings(recordingBeanList);
                        }

                        followupInfoBean.setAccpeptName(followUpList.get(j).getSupplier());
                        followupInfoBean.setOldSupplier(followUpList.get(j).getOldSupplier());
                        followupInfoBean.setSupplier(followUpList.get(j).getCurrenSupplier());
                        followupInfoBean.setCreateTime(followUpList.get(j).getCreateTime());
                        followupInfoBean.setMobil(followUpList.get(j).getSenderPhone());
                        followupInfoBean.setQuestionRoute(followUpList.get(j).getQuestionRoute());
                        followupInfoBean.setNote(followUpList.get(j).getNote());
                        followupInfoBean.setEngineer(followUpList.get(j).getEngineer());
                        followupInfoList.add(followupInfoBean);
                    }
                    dataBean.setFollowupInfo(followupInfoList);
                }

                //路由中的图片
                List<TablePhoto> tablePhotoList = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.
                        RouteId.
                        eq(getContains(tableProblemRouter.getId())), TablePhotoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                if (tablePhotoList != null && tablePhotoList.size() > 0) {
                    List<OfflineProblemRouterBean.DataBean.ImagesBean> imagesBeanList = new ArrayList<>();
                    for (int k = 0; k < tablePhotoList.size(); k++) {
                        TablePhoto tablePhoto = tablePhotoList.get(k);
                        OfflineProblemRouterBean.DataBean.ImagesBean imagesBean = new OfflineProblemRouterBean.DataBean.ImagesBean();
                        // Same rule as for follow-up photos: a non-empty local path wins,
                        // otherwise the server photo id is used.
                        if (tablePhoto.getLocalImg() != null && !tablePhoto.getLocalImg().equals("")) {
                            imagesBean.setImage(tablePhoto.getLocalImg());
                        } else {
                            imagesBean.setImage(tablePhoto.getPhotoId());
                        }
                        imagesBean.setPath(tablePhoto.getId());
                        imagesBeanList.add(imagesBean);
                    }
                    dataBean.setImages(imagesBeanList);
                }

                //路由中录音
                List<TableRecord> tableRecordList = App.getDaoSession().getTableRecordDao().queryBuilder().where(TableRecordDao.Properties.
                        RouteId.
                        eq(tableProblemRouter.getId()), TableRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).
                        list();
                if (tableRecordList != null && tableRecordList.size() > 0) {
                    List<OfflineProblemRouterBean.DataBean.RecordingsBean> recordingsBeanList = new ArrayList<>();
                    for (int j = 0; j < tableRecordList.size(); j++) {
                        TableRecord tableRecord = tableRecordList.get(j);
                        OfflineProblemRouterBean.DataBean.RecordingsBean recordingsBean = new OfflineProblemRouterBean.DataBean.RecordingsBean();
                        recordingsBean.setPath(tableRecord.getRecordPath());
                        recordingsBean.setRecording(tableRecord.getId());
                        recordingsBeanList.add(recordingsBean);
                    }
                    dataBean.setRecordings(recordingsBeanList);
                }
                dataBeansList.add(dataBean);
            }
        } catch (Exception e) {
            Log.e("获取问题路由 -- 问题路由页面数据error", "" + e.getMessage());
        }
        return dataBeansList;
    }

}
