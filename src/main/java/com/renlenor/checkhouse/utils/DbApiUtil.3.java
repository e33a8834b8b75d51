package com.renlenor.checkhouse.utils;

import android.util.Log;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.CurrentTaskBean;
import com.renlenor.checkhouse.bean.QuickListBean;
import com.renlenor.checkhouse.greendao.TableCurrentTask;
import com.renlenor.checkhouse.greendao.TableCurrentTaskDao;
import com.renlenor.checkhouse.greendao.TablePhoto;
import com.renlenor.checkhouse.greendao.TablePhotoDao;
import com.renlenor.checkhouse.greendao.TableRecord;
import com.renlenor.checkhouse.greendao.TableRecordDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableUploadQuestion;
import com.renlenor.checkhouse.greendao.TableUploadQuestionDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Helpers that read and write the local greenDAO tables through App's session; every room query is
 * limited to the user id from SharedPreferencesUtil.
 */
public class DbApiUtil {

    private IntegerUtil integerUtil = new IntegerUtil();
    private BaseUtil baseUtil = new BaseUtil();

    /**
     * 更新问题的快修状态
     *
     * @param quickListBeans 　需要更新快修状态的问题
     * @return 返回更新成功状态
     */

    public String updateQuickStatus(ArrayList<QuickListBean> quickListBeans, boolean isHasChange) {
        // Each item is handled on its own, so a missing row or a failed insert for one item does
        // not stop the rest. An empty list writes nothing.
        for (int i = 0; i < quickListBeans.size(); i++) {
            QuickListBean beans = quickListBeans.get(i);
            //非原有问题数据，而是新增问题数据的任务更新
            if (beans.getIsQuick().equals("-1")) {
                //新增问题数据不存在本地未上传的任务问题表，而是存在上传任务表当中
                TableUploadQuestion tableUploadQuestion = App.getDaoSession().getTableUploadQuestionDao()
                        .queryBuilder().where(TableUploadQuestionDao.Properties.Id.eq(beans.getId()))
                        .unique();
                // If no upload row has this id, nothing is written for the item and the loop moves
                // on to the next one.
                if (tableUploadQuestion != null) {
                    Logger.i("xiaoming", "新增数据：" + tableUploadQuestion.toString());
                    Logger.i("xiaoming", "快修打印状态：：" + tableUploadQuestion.getIsQuick());
                    tableUploadQuestion.setIsQuick("1");
                    App.getDaoSession().getTableUploadQuestionDao().update(tableUploadQuestion);
                } else {
                    T.showLong("没有查询到新增工单问题数据");
                }


            } else {
                //未上传表中对应的整个问题数据
                TableRoomProblem tableRoomProblem = App.getDaoSession().getTableRoomProblemDao()
                        .queryBuilder()
                        .where(TableRoomProblemDao.Properties.Id.eq(beans.getId())).unique();
                //创建数据上传表中的存储对象
                TableUploadQuestion tableUploadQuestion = new TableUploadQuestion();
                //上一步中获取到的主要对象存储到上传表中
                tableUploadQuestion.setIsQuick("1");
                tableUploadQuestion.setBatchId(tableRoomProblem.getBatchId());
                tableUploadQuestion.setRoomId(tableRoomProblem.getPkRoom());
                tableUploadQuestion.setCreateTime(tableRoomProblem.getCreateTime());
                tableUploadQuestion.setFocusTime(tableRoomProblem.getFocusTime());
                // The same isHasChange flag sets the type for every item in this call: "1" when
                // true, "2" when false.
                if (isHasChange) {
                    tableUploadQuestion.setType("1");
                } else {
                    tableUploadQuestion.setType("2");
                }
                tableUploadQuestion.setSupplierId(tableRoomProblem.getProviderId());
                tableUploadQuestion.setSupplierName(tableRoomProblem.getProviderName());
                tableUploadQuestion.setManagerId(tableRoomProblem.getPkPrincipalId());
                tableUploadQuestion.setManagerName(tableRoomProblem.getPrincipalName());
                // Keeps the part before the first "-". For example, an id of "q12-3" gives "q12",
                // and an id with no "-" is kept whole.
                String questionIdPre = tableRoomProblem.getId().split("-")[0];
                Logger.i("问题Id: " + questionIdPre);
                // The upload row keeps the problem's full id, while pkQuestionId gets only the
                // prefix worked out above.
                tableUploadQuestion.setId(tableRoomProblem.getId());
                tableUploadQuestion.setPkQuestionId(questionIdPre);
                tableUploadQuestion.setPositionTypeName(tableRoomProblem.getRoomName());
                tableUploadQuestion.setPositionTypeId(tableRoomProblem.getPkRoomPartId());
                tableUploadQuestion.setPositionName(tableRoomProblem.getPartName());
                tableUploadQuestion.setPositionId(tableRoomProblem.getPartId());
                tableUploadQuestion.setQuestionId(tableRoomProblem.getCategoryId());
                tableUploadQuestion.setQuestionDes(tableRoomProblem.getCategoryName());
                tableUploadQuestion.setUserId(tableRoomProblem.getUserId());
                tableUploadQuestion.setNote(tableRoomProblem.getDescription());
                //判断存在图片
                if (tableRoomProblem.getHasImages() != null && tableRoomProblem.getHasImages().equals("1")) {
                    Logger.i("xiaoming", "包含图片");
                    List<TablePhoto> list = App.getDaoSession().getTablePhotoDao().queryBuilder()
                            .where(TablePhotoDao.Properties.BatchId.eq(tableRoomProblem.getBatchId()),
                                    TablePhotoDao.Properties.UserId.eq(tableRoomProblem.getUserId()),
                                    TablePhotoDao.Properties.QuestionId
                                            .eq(tableRoomProblem.getId()))
                            .list();
                    if (list != null && list.size() > 0) {
                        for (TablePhoto tablePhoto : list) {
                            Logger.i("xiaoming", "图片Id:" + tablePhoto.getAttachmentId());
                        }
                    }
                } else {
                    Logger.i("xiaoming", "没有图片");
                }
                //判断存在音频
                if (tableRoomProblem.getHasRecording() != null && tableRoomProblem.getHasRecording().equals("1")) {
                    Logger.i("xiaoming", "包含音频");
                    List<TableRecord> tableRecordList = App.getDaoSession().getTableRecordDao().queryBuilder()
                            .where(TableRecordDao.Properties.BatchId.eq(tableRoomProblem.getBatchId()),
                                    TableRecordDao.Properties.UserId.eq(tableRoomProblem.getUserId()),
                                    TableRecordDao.Properties.QuestionId
                                            .eq(tableRoomProblem.getId())).list();
                    if (tableRecordList != null && tableRecordList.size() > 0) {
                        for (TableRecord tableRecord : tableRecordList) {
                            Logger.i("xiaoming", "音频ID:" + tableRecord.getRecordId());
                        }
                    }
                } else {
                    Logger.i("xiaoming", "没有图片");
                }
                // An insert failure is only logged. The method goes on and still reports success.
                try {
                    // insertOrReplace overwrites an existing row with the same key instead of
                    // failing, so running this again for the same problem does not cause a
                    // conflict.
                    long r = App.getDaoSession().getTableUploadQuestionDao().insertOrReplace(tableUploadQuestion);
                    Logger.i("xiaoming", "添加上传问题：" + r);
                } catch (Exception e) {
                    Logger.i("xiaoming", "添加上传问题错误：" + e.getMessage());
                }
            }
        }


        // This same string is returned whatever happened to each item, so a caller cannot use it
        // to detect lookups or inserts that failed.
        return "更新成功";
    }



    /**
     * 获取TableRoomProblem中所有问题
     *
     * @return 问题集合
     */
    public List<QuickListBean> getAllQuestion(String batchId, String pkRoom) {
        // The result is never null. On any exception the list built so far is returned, which may
        // be empty or partly filled.
        List<QuickListBean> questionList = new ArrayList<>();
        try {
            // Only statuses "0" to "3" are listed. Rows with any other status value are left out.
            List<TableRoomProblem> tableRoomProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().
                    where(TableRoomProblemDao.Properties.BatchId.eq(batchId),
                            TableRoomProblemDao.Properties.PkRoom.eq(pkRoom),
                            TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                            TableRoomProblemDao.Properties.Status.in("0", "1", "2", "3")).list();
            if (tableRoomProblemList != null) {
                for (TableRoomProblem tableRoomProblem : tableRoomProblemList) {
                    QuickListBean quickListBean = new QuickListBean();
                    quickListBean.setId(tableRoomProblem.getId());
                    quickListBean.setCreateTime(tableRoomProblem.getCreateTime());
                    quickListBean.setCategoryName(tableRoomProblem.getCategoryName());
                    quickListBean.setCreateName(tableRoomProblem.getUserName());
                    quickListBean.setIsQuick(tableRoomProblem.getIsQuick());
                    // Every row starts unselected, whatever was chosen before.
                    quickListBean.setSelect(false);
                    quickListBean.setStatus(integerUtil.StringToInt(tableRoomProblem.getStatus()));
                    quickListBean.setRoomName(tableRoomProblem.getRoomName());
                    quickListBean.setPartName(tableRoomProblem.getPartName());
                    quickListBean.setRoomQuestionId(tableRoomProblem.getPartId());
                    questionList.add(quickListBean);
                }
            }
            return questionList;
        } catch (Exception e) {
            return questionList;
        }
    }



    /**
     * 获取任务房间问题缓存数据
     * @param hashMap 条件获取房间问题
     * @return 当前任务
     */
    public CurrentTaskBean getCurrentTaskByRoomId(HashMap<String, String> hashMap) {

        CurrentTaskBean currentTaskBean = new CurrentTaskBean();
        List<CurrentTaskBean.DataBean> dataBeanList = new ArrayList<>();
        List<TableCurrentTask> tableCurrentTaskList = new ArrayList<>();

        try {
            String batchId = hashMap.get("batchId");
            String pkRoom = hashMap.get("pkRoom");
            String status = hashMap.get("status");

            List<TableRoomProblem> tableRoomProblemList = null;
            // A missing "status" key makes this switch throw. The catch then returns the bean
            // before setData is called.
            switch (status) {
                // For "0" to "3", only rows with exactly that status are returned.
                case "0":
                case "1":
                case "2":
                case "3":
                    tableRoomProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().
                            where(TableRoomProblemDao.Properties.BatchId.eq(batchId),
                                    TableRoomProblemDao.Properties.PkRoom.eq(pkRoom),
                                    TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableRoomProblemDao.Properties.Status.in(status)).list();
                    break;
                // Any other value, including "", lists all four statuses "0" to "3" together.
                default:
                    tableRoomProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().
                            where(TableRoomProblemDao.Properties.BatchId.eq(batchId),
                                    TableRoomProblemDao.Properties.PkRoom.eq(pkRoom),
                                    TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableRoomProblemDao.Properties.Status.in("0", "1", "2", "3")).list();
                    break;
            }
            if (baseUtil.IsUsefulList(tableRoomProblemList)) {
                for (int i = 0; i < tableRoomProblemList.size(); i++) {
                    CurrentTaskBean.DataBean dataBean = new CurrentTaskBean.DataBean();
                    TableRoomProblem tableRoomProblem = tableRoomProblemList.get(i);
                    dataBean.setCategoryName(tableRoomProblem.getCategoryName());
                    dataBean.setCreateName(tableRoomProblem.getUserName());
                    dataBean.setCreateTime(tableRoomProblem.getCreateTime());
                    dataBean.setId(tableRoomProblem.getId());
                    dataBean.setStatus(integerUtil.StringToInt(tableRoomProblem.getStatus()));
                    dataBean.setPartName(tableRoomProblem.getPartName());
                    dataBean.setRoomName(tableRoomProblem.getRoomName());
                    dataBeanList.add(dataBean);
                }
            }
            // Data is set even when no rows matched, so a successful call gives an empty list
            // rather than leaving data unset.
            currentTaskBean.setData(dataBeanList);
        } catch (Exception e) {
            // Errors are only logged. The caller gets the bean as filled up to the failure.
            Log.e("获取当前任务缓存error", "" + e);
        }
        return currentTaskBean;
    }

    /**
     * 根据房间ID获取房间当前问题
     * @param hashMap 条件
     * @return 当前任务
     */

    public CurrentTaskBean getQuestionByRoomId(HashMap<String, String> hashMap) {
        CurrentTaskBean currentTaskBean = new CurrentTaskBean();
        List<CurrentTaskBean.DataBean> dataBeanList = new ArrayList<>();
        List<TableCurrentTask> tableCurrentTasks = new ArrayList<>();

        try {
            String batchId = hashMap.get("batchId");
            String pkRoom = hashMap.get("pkRoom");
            String status = hashMap.get("status");
            List<TableCurrentTask> tableCurrentTaskList;
            // This mapping differs from getCurrentTaskByRoomId. Here "" means statuses "1" to "3"
            // (never "0"), while "0", "3", null-free unknown values and anything else all fall to
            // status "3" alone. A missing key throws and is caught below.
            switch (status) {
                // An empty status means all three statuses "1", "2" and "3".
                case "":
                    tableCurrentTaskList = App.getDaoSession().getTableCurrentTaskDao().queryBuilder()
                            .where(TableCurrentTaskDao.Properties.BatchId.eq(batchId),
                                    TableCurrentTaskDao.Properties.RoomId.eq(pkRoom),
                                    TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableCurrentTaskDao.Properties.Status.in("1", "2", "3")).list();
                    break;
                case "1":
                    tableCurrentTaskList = App.getDaoSession().getTableCurrentTaskDao().queryBuilder()
                            .where(TableCurrentTaskDao.Properties.BatchId.eq(batchId),
                                    TableCurrentTaskDao.Properties.RoomId.eq(pkRoom),
                                    TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableCurrentTaskDao.Properties.Status.eq("1")).list();
                    break;
                case "2":
                    tableCurrentTaskList = App.getDaoSession().getTableCurrentTaskDao().queryBuilder()
                            .where(TableCurrentTaskDao.Properties.BatchId.eq(batchId),
                                    TableCurrentTaskDao.Properties.RoomId.eq(pkRoom),
                                    TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableCurrentTaskDao.Properties.Status.eq("2")).list();
                    break;
                // "0" ends up here as well, so asking for status "0" returns status "3" rows.
                default:
                    tableCurrentTaskList = App.getDaoSession().getTableCurrentTaskDao().queryBuilder()
                            .where(TableCurrentTaskDao.Properties.BatchId.eq(batchId),
                                    TableCurrentTaskDao.Properties.RoomId.eq(pkRoom),
                                    TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableCurrentTaskDao.Properties.Status.eq("3")).list();
                    break;
            }


            if (baseUtil.IsUsefulList(tableCurrentTaskList)) {
                for (int i = 0; i < tableCurrentTaskList.size(); i++) {
                    CurrentTaskBean.DataBean dataBean = new CurrentTaskBean.DataBean();
                    TableCurrentTask tableCurrentTask = tableCurrentTaskList.get(i);
                    dataBean.setCategoryName(tableCurrentTask.getCategoryName());
                    dataBean.setCreateTime(tableCurrentTask.getCreateTime());
                    dataBean.setCreateName(tableCurrentTask.getCreateName());
                    dataBean.setId(tableCurrentTask.getId());
                    dataBean.setRoomName(tableCurrentTask.getRoomName());
                    dataBean.setStatus(integerUtil.StringToInt(tableCurrentTask.getStatus()));
                    dataBean.setPartName(tableCurrentTask.getPartName());
                    dataBeanList.add(dataBean);
                }
            }
            // Data is set even when nothing matched, so callers get an empty list on success.
            currentTaskBean.setData(dataBeanList);
        } catch (Exception e) {
            Logger.e("获取当前任务缓存error", "" + e);
        }
        return currentTaskBean;
    }
}
