/*
 * Wraps the greenDAO session returned by App.getDaoSession() with helpers that check, insert and
 * delete rows in the app's local SQLite tables. Most methods pick a table from an int code through
 * a switch, cast the passed object or objects to that table's entity type and call the matching
 * DAO. The codes belong to each method, so one number can point at different tables in the insert
 * and delete methods. Every method that touches the DAO catches its own exceptions and turns them
 * into a false return or a log and crash report. Per-user deletes filter on the user id read from
 * SharedPreferencesUtil at each query.
 */
package com.renlenor.checkhouse.utils;

import android.util.Log;

import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.TableTaskInfo;
import com.renlenor.checkhouse.greendao.TableAllPosition;
import com.renlenor.checkhouse.greendao.TableAllPositionType;
import com.renlenor.checkhouse.greendao.TableAllQuestionDesType;
import com.renlenor.checkhouse.greendao.TableAllQuestionType;
import com.renlenor.checkhouse.greendao.TableBaseDataPositionToQuestion;
import com.renlenor.checkhouse.greendao.TableBasePositionData;
import com.renlenor.checkhouse.greendao.TableBasePositionDataDao;
import com.renlenor.checkhouse.greendao.TableBaseQuesitionData;
import com.renlenor.checkhouse.greendao.TableBaseQuesitionDataDao;
import com.renlenor.checkhouse.greendao.TableBaseSupplierData;
import com.renlenor.checkhouse.greendao.TableBaseSupplierDataDao;
import com.renlenor.checkhouse.greendao.TableBaseSupplierToQuesition;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableBatchOperateDao;
import com.renlenor.checkhouse.greendao.TableBuilding;
import com.renlenor.checkhouse.greendao.TableBuildingDao;
import com.renlenor.checkhouse.greendao.TableCoordinate;
import com.renlenor.checkhouse.greendao.TableCurrentTask;
import com.renlenor.checkhouse.greendao.TableCurrentTaskDao;
import com.renlenor.checkhouse.greendao.TableDeliveryRecord;
import com.renlenor.checkhouse.greendao.TableElement;
import com.renlenor.checkhouse.greendao.TableElementDao;
import com.renlenor.checkhouse.greendao.TableFloorPlan;
import com.renlenor.checkhouse.greendao.TableFloorPlanInfo;
import com.renlenor.checkhouse.greendao.TableFollowUp;
import com.renlenor.checkhouse.greendao.TableFollowUpDao;
import com.renlenor.checkhouse.greendao.TableManager;
import com.renlenor.checkhouse.greendao.TableManagerDao;
import com.renlenor.checkhouse.greendao.TablePhoto;
import com.renlenor.checkhouse.greendao.TablePhotoDao;
import com.renlenor.checkhouse.greendao.TablePositionQuestionList;
import com.renlenor.checkhouse.greendao.TablePositionQuestionListDao;
import com.renlenor.checkhouse.greendao.TablePositionTypePoint;
import com.renlenor.checkhouse.greendao.TablePositionTypePointDao;
import com.renlenor.checkhouse.greendao.TableProblem;
import com.renlenor.checkhouse.greendao.TableProblemDao;
import com.renlenor.checkhouse.greendao.TableProblemRouter;
import com.renlenor.checkhouse.greendao.TableQuestion;
import com.renlenor.checkhouse.greendao.TableQuestionDao;
import com.renlenor.checkhouse.greendao.TableQuestionDesType;
import com.renlenor.checkhouse.greendao.TableQuestionType;
import com.renlenor.checkhouse.greendao.TableQuestionTypeDao;
import com.renlenor.checkhouse.greendao.TableQuickRepair;
import com.renlenor.checkhouse.greendao.TableRecord;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoute;
import com.renlenor.checkhouse.greendao.TableRouteDao;
import com.renlenor.checkhouse.greendao.TableSignIssues;
import com.renlenor.checkhouse.greendao.TableSupplierToProject;
import com.renlenor.checkhouse.greendao.TableTask;
import com.renlenor.checkhouse.greendao.TableTaskDao;
import com.renlenor.checkhouse.greendao.TableUploadClose;
import com.renlenor.checkhouse.greendao.TableUploadCloseDao;
import com.renlenor.checkhouse.greendao.TableUploadDeliveryRecord;
import com.renlenor.checkhouse.greendao.TableUploadDeliveryRecordDao;
import com.renlenor.checkhouse.greendao.TableUploadQuestion;
import com.renlenor.checkhouse.greendao.TableUploadQuestionDao;
import com.renlenor.checkhouse.greendao.TableUploadRoute;
import com.renlenor.checkhouse.greendao.TableUploadRouteDao;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so an instance carries no state of its own and any instance behaves the
 * same; all state lives in the DAO session and in SharedPreferencesUtil.
 */
public class DbBaseUtil {

    /**
     * 判断是否已经生成过基础资料
     */
    public boolean hasBaseData() {
        // Acts as the result flag and only turns true when all three base tables hold at least one
        // row.
        boolean has_data = false;
        try {
            List<TableBaseSupplierData> list1;
            List<TableBasePositionData> list2;
            List<TableBaseQuesitionData> list3;
            // Each query reads every row of its table into memory even though only emptiness is
            // tested, so the cost grows with the amount of base data stored.
            list1 = App.getDaoSession().getTableBaseSupplierDataDao().queryBuilder().list();
            list2 = App.getDaoSession().getTableBasePositionDataDao().queryBuilder().list();
            list3 = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder().list();

            // All three lists must be non-empty; for example 10 suppliers, 40 positions and 0
            // questions gives false, so the base data counts as not yet generated.
            if (list1 != null && list1.size() > 0 && list2 != null && list2.size() > 0 && list3 != null && list3.size() > 0) {
                has_data = true;
            }
            return has_data;
        } catch (Exception e) {
            // A query failure is sent to the Bugly crash reporter with the exception message
            // appended, then treated the same as having no base data.
            CrashReport.postCatchedException(new Throwable("查询供应商记录表出错！ " + e.getMessage()));
            return false;
        }

    }

    /**
     * 判断基础资料表中是否有这个数据
     */
    public boolean hasDataById(String id, int table_type) {
        // Works as a found flag: it is set to 1 only when the lookup in the chosen table returns a
        // row.
        int value = 0;
        // Codes 101, 102 and 103 are the same base-table codes that InsertListData and InsertData
        // use; any other code skips every query and reaches the final false.
        switch (table_type) {
            //供应商表
            case 101:
                try {
                    // Suppliers are matched on PkSupplier, while the position and question lookups
                    // below match on Id. greenDAO's unique() returns null when no row matches and
                    // throws when more than one row matches, so a duplicated id lands in the catch
                    // and is reported as absent.
                    TableBaseSupplierData data = App.getDaoSession().getTableBaseSupplierDataDao().queryBuilder().where(TableBaseSupplierDataDao.Properties.PkSupplier.eq(id)).unique();
                    if (data != null) value = 1;
                } catch (Exception e) {
                    // Failures here are only written through Logger and are not sent to
                    // CrashReport, unlike hasBaseData; the flag stays 0 and the case returns
                    // false.
                    Logger.e("查询失败", e + "");
                }
                return value == 1 ? true : false;
            //部位表
            case 102:
                try {
                    // Position rows are looked up by their Id property, the same column that
                    // DeleteData(7, key) removes by primary key.
                    TableBasePositionData data = App.getDaoSession().getTableBasePositionDataDao().queryBuilder().where(TableBasePositionDataDao.Properties.Id.eq(id)).unique();
                    if (data != null) value = 1;
                } catch (Exception e) {
                    Logger.e("查询失败", e + "");
                }
                return value == 1 ? true : false;
            //问题表
            case 103:
                try {
                    TableBaseQuesitionData data = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder().where(TableBaseQuesitionDataDao.Properties.Id.eq(id)).unique();
                    if (data != null) value = 1;
                } catch (Exception e) {
                    Logger.e("查询失败", e + "");
                }
                return value == 1 ? true : false;
        }
        return false;
    }


    /**
     * 插入数据
     */
    public boolean InsertListData(int table_type, List<Object> list) {
        // Each case copies list into a typed ArrayList by casting every element, then writes it
        // with insertOrReplaceInTx, so rows whose key already exists are overwritten instead of
        // failing. The cast loop finishes before the DAO call, so one element of the wrong type
        // throws ClassCastException and nothing is written; a null list fails at list.size(). Both
        // end in the catch, which logs, reports to CrashReport and returns false.
        switch (table_type) {
            // Codes 0 to 5 cover batches, buildings, elements, rooms, problems and current tasks;
            // this method has no case 6 or 17, so those codes reach default and return false.
            case 0:
                List<TableBatch> mBatchData = new ArrayList<TableBatch>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mBatchData.add((TableBatch) list.get(i));
                    }
                    // insertOrReplaceInTx runs the whole list in one transaction, so if it throws
                    // partway, none of this list's rows stay in the table.
                    App.getDaoSession().getTableBatchDao().insertOrReplaceInTx(mBatchData);
                } catch (Exception e) {
                    Logger.e("批次表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("批次表数据库添加错误！"));
                    return false;
                }

                // break leads to the shared return true after the switch; every case returns false
                // on its own when it fails.
                break;
            case 1:
                List<TableBuilding> mBuildData = new ArrayList<TableBuilding>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mBuildData.add((TableBuilding) list.get(i));
                    }
                    App.getDaoSession().getTableBuildingDao().insertOrReplaceInTx(mBuildData);
                } catch (Exception e) {
                    Logger.e("楼栋表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("楼栋表数据库添加错误！"));
                    return false;
                }

                break;
            case 2:
                List<TableElement> mElementData = new ArrayList<TableElement>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mElementData.add((TableElement) list.get(i));
                    }
                    App.getDaoSession().getTableElementDao().insertOrReplaceInTx(mElementData);
                } catch (Exception e) {
                    Logger.e("单元表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("单元表数据库添加错误！"));
                    return false;
                }

                break;
            case 3:
                List<TableRoom> mRoomData = new ArrayList<TableRoom>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mRoomData.add((TableRoom) list.get(i));
                    }
                    App.getDaoSession().getTableRoomDao().insertOrReplaceInTx(mRoomData);
                } catch (Exception e) {
                    Logger.e("房间表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("房间表数据库添加错误！"));
                    return false;
                }

                break;
            case 4:
                List<TableProblem> mProblemData = new ArrayList<TableProblem>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mProblemData.add((TableProblem) list.get(i));
                    }
                    App.getDaoSession().getTableProblemDao().insertOrReplaceInTx(mProblemData);
                } catch (Exception e) {
                    Logger.e("遗留问题数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("遗留问题数据库添加错误！"));
                    return false;
                }

                break;
            case 5:
                List<TableCurrentTask> mCurrentTaskData = new ArrayList<TableCurrentTask>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mCurrentTaskData.add((TableCurrentTask) list.get(i));
                    }
                    App.getDaoSession().getTableCurrentTaskDao().insertOrReplaceInTx(mCurrentTaskData);
                } catch (Exception e) {
                    Logger.e("当前任务数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("当前任务数据库添加错误！"));
                    return false;
                }

                break;
            // Code 7 and code 102 make the same DAO call on TableBasePositionData, so either
            // number writes to the same table.
            case 7:
                List<TableBasePositionData> mBasePositionData = new ArrayList<TableBasePositionData>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mBasePositionData.add((TableBasePositionData) list.get(i));
                    }
                    App.getDaoSession().getTableBasePositionDataDao().insertOrReplaceInTx(mBasePositionData);
                } catch (Exception e) {
                    Logger.e("部位数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("部位数据库添加错误！"));
                    return false;
                }

                break;
            // Questions and routes written under 8 and 9 are removed per user by DeleteAll, per
            // batch by DeleteByBatchId, or one at a time through DeleteData with the same code.
            case 8:
                List<TableQuestion> mQuestionData = new ArrayList<TableQuestion>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mQuestionData.add((TableQuestion) list.get(i));
                    }
                    App.getDaoSession().getTableQuestionDao().insertOrReplaceInTx(mQuestionData);
                } catch (Exception e) {
                    Logger.e("部位问题数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("部位问题数据库添加错误！"));
                    return false;
                }
                break;
            case 9:
                List<TableRoute> mRouteData = new ArrayList<TableRoute>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mRouteData.add((TableRoute) list.get(i));
                    }
                    App.getDaoSession().getTableRouteDao().insertOrReplaceInTx(mRouteData);
                } catch (Exception e) {
                    Logger.e("问题路由数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("问题路由数据库添加错误！"));
                    return false;
                }

                break;
            // Photos stored under 10 can later be removed per user by DeleteAll, per batch by
            // DeleteByBatchId, or by key through DeleteData(10, key).
            case 10:
                List<TablePhoto> mPhotoData = new ArrayList<TablePhoto>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mPhotoData.add((TablePhoto) list.get(i));
                    }
                    App.getDaoSession().getTablePhotoDao().insertOrReplaceInTx(mPhotoData);
                } catch (Exception e) {
                    Logger.e("图片数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("图片数据库添加错误！"));
                    return false;
                }

                break;
            case 11:
                List<TableFollowUp> mFollowUpData = new ArrayList<TableFollowUp>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mFollowUpData.add((TableFollowUp) list.get(i));
                    }
                    App.getDaoSession().getTableFollowUpDao().insertOrReplaceInTx(mFollowUpData);
                } catch (Exception e) {
                    Logger.e("根据信息数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("根据信息数据库添加错误！"));
                    return false;
                }

                break;
            case 12:
                List<TableQuestionType> mQuestionTypeData = new ArrayList<TableQuestionType>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mQuestionTypeData.add((TableQuestionType) list.get(i));
                    }
                    App.getDaoSession().getTableQuestionTypeDao().insertOrReplaceInTx(mQuestionTypeData);
                } catch (Exception e) {
                    Logger.e("问题类型数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("问题类型数据库添加错误！"));
                    return false;
                }

                break;
            // Code 13 and code 101 both write TableBaseSupplierData through the same DAO; only the
            // log and crash messages differ.
            case 13:
                List<TableBaseSupplierData> mSupplierData = new ArrayList<TableBaseSupplierData>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mSupplierData.add((TableBaseSupplierData) list.get(i));
                    }
                    App.getDaoSession().getTableBaseSupplierDataDao().insertOrReplaceInTx(mSupplierData);
                } catch (Exception e) {
                    Logger.e("供应商数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("供应商数据库添加错误！"));
                    return false;
                }

                break;
            case 14:
                List<TableManager> mManagerData = new ArrayList<TableManager>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mManagerData.add((TableManager) list.get(i));
                    }
                    App.getDaoSession().getTableManagerDao().insertOrReplaceInTx(mManagerData);
                } catch (Exception e) {
                    // This case logs through android.util.Log instead of Logger; the crash report
                    // and the false return match the other cases.
                    Log.e("供应商负责人数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("供应商负责人数据库添加错误！"));
                    return false;
                }

                break;
            case 15:
                // Codes 15 and 16 fill the pending-upload tables for questions and routes; the
                // deleteUploadData overloads later remove those rows by user, batch and optionally
                // room.
                List<TableUploadQuestion> mUploadQuestionData = new ArrayList<TableUploadQuestion>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mUploadQuestionData.add((TableUploadQuestion) list.get(i));
                    }
                    App.getDaoSession().getTableUploadQuestionDao().insertOrReplaceInTx(mUploadQuestionData);
                } catch (Exception e) {
                    Logger.e("缓存新增问题待上传数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("缓存新增问题待上传数据库添加错误！"));
                    return false;
                }
                break;
            case 16:
                List<TableUploadRoute> mUppllodData = new ArrayList<TableUploadRoute>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mUppllodData.add((TableUploadRoute) list.get(i));
                    }
                    App.getDaoSession().getTableUploadRouteDao().insertOrReplaceInTx(mUppllodData);
                } catch (Exception e) {
                    Logger.e("缓存问题路由待上传数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("缓存问题路由待上传数据库添加错误！"));
                    return false;
                }

                break;
            // Code 18 exists only in this method; TablePositionTypePoint rows are removed through
            // DeleteAll and DeleteByBatchId, not through DeleteData.
            case 18:
                List<TablePositionTypePoint> mPointData = new ArrayList<TablePositionTypePoint>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mPointData.add((TablePositionTypePoint) list.get(i));
                    }
                    App.getDaoSession().getTablePositionTypePointDao().insertOrReplaceInTx(mPointData);
                } catch (Exception e) {
                    Logger.e("部位分类坐标表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("部位分类坐标表数据库添加错误！"));
                    return false;
                }

                break;
            case 19:
                List<TableQuestionDesType> mDesData = new ArrayList<TableQuestionDesType>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mDesData.add((TableQuestionDesType) list.get(i));
                    }
                    App.getDaoSession().getTableQuestionDesTypeDao().insertOrReplaceInTx(mDesData);
                } catch (Exception e) {
                    Logger.e("问题描述数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("问题描述数据库添加错误！"));
                    return false;
                }

                break;
            // Code 20 writes the list with replace behaviour, while InsertData(20, ...) uses
            // insertInTx and fails when a row with the same key is already stored.
            case 20:
                List<TablePositionQuestionList> mNumberData = new ArrayList<TablePositionQuestionList>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mNumberData.add((TablePositionQuestionList) list.get(i));
                    }
                    App.getDaoSession().getTablePositionQuestionListDao().insertOrReplaceInTx(mNumberData);
                } catch (Exception e) {
                    Logger.e("部位问题数量表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("部位问题数量表数据库添加错误！"));
                    return false;
                }

                break;
            // Codes 21 to 24 exist only in this list form; InsertData has no single-entity case
            // for them, and no delete method in this class touches these tables.
            case 21:
                List<TableAllPositionType> mAllTypeData = new ArrayList<TableAllPositionType>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mAllTypeData.add((TableAllPositionType) list.get(i));
                    }
                    App.getDaoSession().getTableAllPositionTypeDao().insertOrReplaceInTx(mAllTypeData);
                } catch (Exception e) {
                    Logger.e("部位分类数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("部位分类数据库添加错误！"));
                    return false;
                }

                break;
            case 22:
                List<TableAllPosition> mPositionData = new ArrayList<TableAllPosition>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mPositionData.add((TableAllPosition) list.get(i));
                    }
                    App.getDaoSession().getTableAllPositionDao().insertOrReplaceInTx(mPositionData);
                } catch (Exception e) {
                    Logger.e("全部部位数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("全部部位数据库添加错误！"));
                    return false;
                }
                break;
            case 23:
                List<TableAllQuestionType> mAllQuestionTypeData = new ArrayList<>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mAllQuestionTypeData.add((TableAllQuestionType) list.get(i));
                    }
                    App.getDaoSession().getTableAllQuestionTypeDao().insertOrReplaceInTx(mAllQuestionTypeData);
                } catch (Exception e) {
                    Logger.e("全部部位问题数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("全部部位问题数据库添加错误！"));
                    return false;
                }

                break;
            case 24:
                List<TableAllQuestionDesType> mAllQuestionDesTypeData = new ArrayList<>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mAllQuestionDesTypeData.add((TableAllQuestionDesType) list.get(i));
                    }
                    App.getDaoSession().getTableAllQuestionDesTypeDao().insertOrReplaceInTx(mAllQuestionDesTypeData);
                } catch (Exception e) {
                    Logger.e("全部问题描述数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("全部问题描述数据库添加错误！"));
                    return false;
                }

                break;
            // Code 25 and code 111 both write TableDeliveryRecord with insertOrReplaceInTx; only
            // the log and crash messages differ between them.
            case 25:
                //交付记录表
                List<TableDeliveryRecord> mDeliveryData = new ArrayList<>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mDeliveryData.add((TableDeliveryRecord) list.get(i));
                    }
                    App.getDaoSession().getTableDeliveryRecordDao().insertOrReplaceInTx(mDeliveryData);
                } catch (Exception e) {
                    Logger.e("交付记录表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("交付记录表数据库添加错误！"));
                    return false;
                }
                break;


            // Codes from 101 upward cover the base-data, relation and floor-plan tables; 101 to
            // 103 are the same codes that hasDataById accepts.
            case 101:
                //供应商表
                List<TableBaseSupplierData> SupplierData = new ArrayList<TableBaseSupplierData>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        SupplierData.add((TableBaseSupplierData) list.get(i));
                    }
                    App.getDaoSession().getTableBaseSupplierDataDao().insertOrReplaceInTx(SupplierData);
                } catch (Exception e) {
                    Logger.e("供应商表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("供应商表数据库添加错误！"));
                    return false;
                }
                break;
            case 102:
                //部位表
                List<TableBasePositionData> PositionData = new ArrayList<TableBasePositionData>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        PositionData.add((TableBasePositionData) list.get(i));
                    }
                    App.getDaoSession().getTableBasePositionDataDao().insertOrReplaceInTx(PositionData);
                } catch (Exception e) {
                    Logger.e("部位表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("部位表数据库添加错误！"));
                    return false;
                }
                break;
            case 103:
                //问题表
                List<TableBaseQuesitionData> QuesitionData = new ArrayList<TableBaseQuesitionData>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        QuesitionData.add((TableBaseQuesitionData) list.get(i));
                    }
                    App.getDaoSession().getTableBaseQuesitionDataDao().insertOrReplaceInTx(QuesitionData);
                } catch (Exception e) {
                    Logger.e("问题分类表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("问题分类表数据库添加错误！"));
                    return false;
                }
                break;
            // TableRoomProblem is written under 104 here and in InsertData, but no method in this
            // class deletes from it.
            case 104:
                //房间问题表
                List<TableRoomProblem> RoomData = new ArrayList<TableRoomProblem>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        RoomData.add((TableRoomProblem) list.get(i));
                    }
                    App.getDaoSession().getTableRoomProblemDao().insertOrReplaceInTx(RoomData);
                } catch (Exception e) {
                    Logger.e("房间问题表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("房间问题表数据库添加错误"));
                    return false;
                }
                break;
            // Floor-plan tables written under 109, 112 and 113 are only inserted in this method;
            // no method in this class deletes from them.
            case 109:
                //户型图表
                List<TableFloorPlan> FloorData = new ArrayList<TableFloorPlan>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        FloorData.add((TableFloorPlan) list.get(i));
                    }
                    App.getDaoSession().getTableFloorPlanDao().insertOrReplaceInTx(FloorData);
                } catch (Exception e) {
                    Logger.e("户型图表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("户型图表数据库添加错误"));
                    return false;
                }

                break;
            // List inserts under 110 overwrite routers with an existing key, while InsertData(110)
            // uses plain insert and fails on the same key.
            case 110:
                //问题路由表
                List<TableProblemRouter> routerData = new ArrayList<TableProblemRouter>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        routerData.add((TableProblemRouter) list.get(i));
                    }
                    App.getDaoSession().getTableProblemRouterDao().insertOrReplaceInTx(routerData);
                } catch (Exception e) {
                    Logger.e("问题路由表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("问题路由表数据库添加错误"));
                    return false;
                }
                break;
            case 111:
                //交付信息表
                List<TableDeliveryRecord> deliveryData = new ArrayList<TableDeliveryRecord>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        deliveryData.add((TableDeliveryRecord) list.get(i));
                    }
                    App.getDaoSession().getTableDeliveryRecordDao().insertOrReplaceInTx(deliveryData);
                } catch (Exception e) {
                    Logger.e("交付信息表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("交付信息表数据库添加错误"));
                    return false;
                }
                break;
            case 112:
                //户型图坐标表
                List<TableCoordinate> coordinate = new ArrayList<TableCoordinate>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        coordinate.add((TableCoordinate) list.get(i));
                    }
                    App.getDaoSession().getTableCoordinateDao().insertOrReplaceInTx(coordinate);
                } catch (Exception e) {
                    Logger.e("户型图坐标表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("户型图坐标表数据库添加错误！"));
                    return false;
                }
                break;
            case 113:
                //户型图信息表
                List<TableFloorPlanInfo> floorData = new ArrayList<TableFloorPlanInfo>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        floorData.add((TableFloorPlanInfo) list.get(i));
                    }
                    App.getDaoSession().getTableFloorPlanInfoDao().insertOrReplaceInTx(floorData);
                } catch (Exception e) {
                    Logger.e("户型图信息表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("户型图信息表数据库添加错误！"));
                    return false;
                }
                break;
            // Code 114 takes TableTaskInfo from the bean package, yet it is written through the
            // session's getTableTaskInfoDao like the other entities.
            case 114:
                //任务信息表
                List<TableTaskInfo> mTaskInfo = new ArrayList<TableTaskInfo>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        mTaskInfo.add((TableTaskInfo) list.get(i));
                    }
                    App.getDaoSession().getTableTaskInfoDao().insertOrReplaceInTx(mTaskInfo);
                } catch (Exception e) {
                    Logger.e("任务信息表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("任务信息表数据库添加错误！"));
                    return false;
                }
                break;
            // Codes 115 to 117 fill supplier and question relation tables that no delete method in
            // this class clears.
            case 115:
                //供应商绑定问题表
                List<TableBaseSupplierToQuesition> supplierToQuesition = new ArrayList<TableBaseSupplierToQuesition>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        supplierToQuesition.add((TableBaseSupplierToQuesition) list.get(i));
                    }
                    App.getDaoSession().getTableBaseSupplierToQuesitionDao().insertOrReplaceInTx(supplierToQuesition);
                } catch (Exception e) {
                    Logger.e("供应商绑定问题表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("供应商绑定问题表数据库添加错误！"));
                    return false;
                }
                break;
            case 116:
                //供应商绑定范围
                List<TableSupplierToProject> supplierToProject = new ArrayList<TableSupplierToProject>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        supplierToProject.add((TableSupplierToProject) list.get(i));
                    }
                    App.getDaoSession().getTableSupplierToProjectDao().insertOrReplaceInTx(supplierToProject);
                } catch (Exception e) {
                    Logger.e("供应商绑定范围表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("供应商绑定范围表数据库添加错误！"));
                    return false;
                }
                break;
            case 117:
                //问题基础数据关系表
                List<TableBaseDataPositionToQuestion> dataPositionToQuestion = new ArrayList<TableBaseDataPositionToQuestion>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        dataPositionToQuestion.add((TableBaseDataPositionToQuestion) list.get(i));
                    }
                    App.getDaoSession().getTableBaseDataPositionToQuestionDao().insertOrReplaceInTx(dataPositionToQuestion);
                } catch (Exception e) {
                    Logger.e("问题关系表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("问题关系表数据库添加错误！"));
                    return false;
                }
                break;
            // Recordings written under 118 can be removed one at a time with DeleteData(118, key),
            // the only code above 100 that DeleteData handles.
            case 118:
                //录音
                List<TableRecord> tableRecord = new ArrayList<TableRecord>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        tableRecord.add((TableRecord) list.get(i));
                    }
                    App.getDaoSession().getTableRecordDao().insertOrReplaceInTx(tableRecord);
                } catch (Exception e) {
                    Logger.e("录音表数据库添加错误", e + "");
                    CrashReport.postCatchedException(new Throwable("录音表数据库添加错误！"));
                    return false;
                }
                break;
            // Any code without a case, such as 6, 17, 26, 105 or 119, returns false without
            // touching the database.
            default:
                return false;
        }

        // Reached only after the chosen case finished without an exception; an empty list also
        // ends here with true, having written no rows.
        return true;
    }


    /**
     * 插入数据
     */
    public boolean InsertData(int table_type, Object list) {
        // Unlike InsertListData, each case takes one entity. Most call insert or insertInTx, which
        // run a plain insert, so an entity whose primary key already exists throws and the case
        // returns false. Codes 17, 25 and 26 use insertOrReplace and overwrite an existing row
        // instead. Failures are only logged, except code 17, which also passes the exception to
        // BaseUtil.crashRepore.
        switch (table_type) {
            // The codes mostly match InsertListData, but this method adds 17 (TableBatchOperate),
            // 26 (TableUploadDeliveryRecord), 27 (TableUploadClose) and 119 (TableSignIssues), and
            // lacks 18, 19, 21 to 24, 109 and 111 to 118.
            case 0:
                try {
                    // A wrong type fails at this cast with ClassCastException, which the catch
                    // turns into false before any write happens.
                    TableBatch batch = (TableBatch) list;
                    // Batches use plain insert, so inserting a batch whose key is already stored
                    // fails and returns false instead of replacing it.
                    App.getDaoSession().getTableBatchDao().insert(batch);
                } catch (Exception e) {
                    Log.e("批次表数据库添加错误", e + "");
                    return false;
                }
                break;
            case 1:
                try {
                    TableBuilding building = (TableBuilding) list;
                    // insertInTx with a single entity runs that one insert inside its own
                    // transaction; the outcome matches a plain insert.
                    App.getDaoSession().getTableBuildingDao().insertInTx(building);
                } catch (Exception e) {
                    Log.e("楼栋表数据库添加错误", e + "");
                    return false;
                }
                break;
            case 2:
                try {
                    TableElement table = (TableElement) list;
                    App.getDaoSession().getTableElementDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            case 3:
                try {
                    TableRoom table = (TableRoom) list;
                    App.getDaoSession().getTableRoomDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            case 4:
                try {
                    TableProblem table = (TableProblem) list;
                    App.getDaoSession().getTableProblemDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            case 5:
                try {
                    TableCurrentTask table = (TableCurrentTask) list;
                    App.getDaoSession().getTableCurrentTaskDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            // Codes 7 and 102 name the same TableBasePositionData insert, just as 13 and 101 name
            // the same supplier insert.
            case 7:
                try {
                    TableBasePositionData table = (TableBasePositionData) list;
                    App.getDaoSession().getTableBasePositionDataDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            case 8:
                try {
                    TableQuestion table = (TableQuestion) list;
                    App.getDaoSession().getTableQuestionDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            case 9:
                try {
                    TableRoute table = (TableRoute) list;
                    App.getDaoSession().getTableRouteDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            case 10:
                try {
                    TablePhoto table = (TablePhoto) list;
                    App.getDaoSession().getTablePhotoDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            case 11:
                try {
                    TableFollowUp table = (TableFollowUp) list;
                    App.getDaoSession().getTableFollowUpDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            case 12:
                try {
                    TableQuestionType table = (TableQuestionType) list;
                    App.getDaoSession().getTableQuestionTypeDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            case 13:
                try {
                    TableBaseSupplierData table = (TableBaseSupplierData) list;
                    App.getDaoSession().getTableBaseSupplierDataDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            case 14:
                try {
                    TableManager table = (TableManager) list;
                    App.getDaoSession().getTableManagerDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            // Codes 15 and 16 add one pending-upload question or route at a time; the
            // deleteUploadData overloads clear them in bulk by batch and room.
            case 15:
                try {
                    TableUploadQuestion table = (TableUploadQuestion) list;
                    App.getDaoSession().getTableUploadQuestionDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }
                break;
            case 16:
                try {
                    TableUploadRoute table = (TableUploadRoute) list;
                    App.getDaoSession().getTableUploadRouteDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    return false;
                }

                break;
            case 17:
                try {
                    TableBatchOperate table = (TableBatchOperate) list;
                    // insertOrReplace lets the same operation record be saved again without error;
                    // these rows are what Is_NeedUpLoad queries and what deleteUploadData(batchId)
                    // clears.
                    App.getDaoSession().getTableBatchOperateDao().insertOrReplace(table);
                } catch (Exception e) {
                    Log.e("数据库添加错误", e + "");
                    // This is the only case in the method that reports to BaseUtil.crashRepore;
                    // every other case just logs and returns false.
                    BaseUtil.crashRepore("查找操作记录表出错！", e);
                    return false;
                }
                break;
            // Code 20 inserts with insertInTx, so a position count whose key is already stored
            // makes this case return false.
            case 20:
                try {
                    TablePositionQuestionList table = (TablePositionQuestionList) list;
                    App.getDaoSession().getTablePositionQuestionListDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("问题部位数量数据库添加错误", e + "");
                    return false;
                }

                break;
            case 25:
                //交付记录表
                try {
                    TableDeliveryRecord table = (TableDeliveryRecord) list;
                    // Code 25 uses insertOrReplace here, matching the overwrite behaviour of
                    // InsertListData for the same code.
                    App.getDaoSession().getTableDeliveryRecordDao().insertOrReplace(table);
                } catch (Exception e) {
                    Log.e("交付离线操作表数据库添加错误", e + "");
                    return false;
                }

                break;
            case 26:
                //交付记录上传表
                try {
                    // Rows written under 26 are later cleared by deleteUploadData, which matches
                    // them on PkRoom when a room is given.
                    TableUploadDeliveryRecord table = (TableUploadDeliveryRecord) list;
                    App.getDaoSession().getTableUploadDeliveryRecordDao().insertOrReplace(table);
                } catch (Exception e) {
                    Log.e("交付离线操作表数据库添加错误", e + "");
                    return false;
                }

                break;
            case 27:
                //关闭任务记录表
                try {
                    TableUploadClose table = (TableUploadClose) list;
                    // Close records under 27 use plain insertInTx, so a duplicate key returns
                    // false; both deleteUploadData overloads clear this table.
                    App.getDaoSession().getTableUploadCloseDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("关闭任务记录表数据库添加错误", e + "");
                    return false;
                }

                break;
            case 101:
                try {
                    TableBaseSupplierData table = (TableBaseSupplierData) list;
                    App.getDaoSession().getTableBaseSupplierDataDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("添加供应商数据错误", e + "");
                    return false;
                }
                break;
            case 102:
                try {
                    TableBasePositionData table = (TableBasePositionData) list;
                    App.getDaoSession().getTableBasePositionDataDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("添加部位数据错误", e + "");
                    return false;
                }
                break;
            case 103:
                try {
                    TableBaseQuesitionData table = (TableBaseQuesitionData) list;
                    App.getDaoSession().getTableBaseQuesitionDataDao().insertInTx(table);
                } catch (Exception e) {
                    Log.e("添加问题数据错误", e + "");
                    return false;
                }
                break;
            case 104:
                //房间问题表
                try {
                    TableRoomProblem table = (TableRoomProblem) list;
                    // Codes 104 and 110 use plain insert, so an existing key makes them fail,
                    // whereas InsertListData overwrites for the same codes.
                    App.getDaoSession().getTableRoomProblemDao().insert(table);
                } catch (Exception e) {
                    Log.e("房间问题表表数据库添加错误", e + "");
                    return false;
                }
                break;
            case 110:
                try {
                    TableProblemRouter router = (TableProblemRouter) list;
                    App.getDaoSession().getTableProblemRouterDao().insert(router);
                } catch (Exception e) {
                    Log.e("问题路由表数据库添加错误", e + "");
                    return false;
                }
                break;
            case 119:
                try {
                    TableSignIssues issues = (TableSignIssues) list;
                    // Sign issues written under 119 are removed one entity at a time by
                    // delUploadSignIssues.
                    App.getDaoSession().getTableSignIssuesDao().insertInTx(issues);
                } catch (Exception e) {
                    Logger.e("问题路由表数据库添加错误", e + "");
                    Logger.e("");
                    return false;
                }
                break;
            default:
                return false;
        }

        // Reached only when the chosen case finished without an exception.
        return true;
    }


    /**
     * 删除缓存新增问题待上传数据库
     */
    public void deleteUploadQuestion(TableUploadQuestion question) {
        // deleteInTx removes the row by the entity's key inside one transaction; a failure is
        // logged and reported but not returned, so the caller cannot tell whether the row is gone.
        try {
            App.getDaoSession().getTableUploadQuestionDao().deleteInTx(question);
        } catch (Exception e) {
            Logger.i("删除已经上传的本地工单数据-->出错");
            CrashReport.postCatchedException(new Exception("删除已经上传的本地工单数据-->出错 : " + e.getMessage()));
        }
    }

    /**
     * 删除工单签名数据
     */
    public void delUploadSignIssues(TableSignIssues issues) {
        try {
            // Same pattern as deleteUploadQuestion: one entity deleted by key, and any failure is
            // only logged and sent to CrashReport.
            App.getDaoSession().getTableSignIssuesDao().deleteInTx(issues);
        } catch (Exception e) {
            Logger.e("删除待上传的工单签名数据失败: " + e.getMessage());
            CrashReport.postCatchedException(new Exception("删除待上传的工单签名数据失败: " + e.getMessage()));
        }
    }

    /**
     * 删除工单快修数据
     */
    public void delUploadQuickRepair(TableQuickRepair tableQuickRepair) {
        try {
            // This class has no insert code for TableQuickRepair; only its removal goes through
            // here, reporting failures without returning them.
            App.getDaoSession().getTableQuickRepairDao().deleteInTx(tableQuickRepair);
        } catch (Exception e) {
            Logger.e("删除待上传的工单快修数据失败: " + e.getMessage());
            CrashReport.postCatchedException(new Exception("删除待上传的工单快修数据失败: " + e.getMessage()));
        }
    }

    /**
     * 删除当前用户的所有数据
     */
    public boolean DeleteAll() {
        // Only rows whose UserId equals the id stored in SharedPreferencesUtil are removed. Each
        // table is deleted in its own transaction. An exception partway leaves the earlier tables
        // already emptied and the rest untouched, and the method returns false. The base supplier,
        // position and question tables and the pending-upload tables are not touched here.
        try {
            // getUserId is read again for every query, and each step loads the matching entities
            // into memory before deleteInTx removes them by key, so a large table costs a full
            // read before its delete.
            List<TableBatch> list_batch = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableBatchDao().deleteInTx(list_batch);

            List<TableBuilding> list_building = App.getDaoSession().getTableBuildingDao().queryBuilder().where(TableBuildingDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableBuildingDao().deleteInTx(list_building);

            List<TableElement> list_element = App.getDaoSession().getTableElementDao().queryBuilder().where(TableElementDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableElementDao().deleteInTx(list_element);

            List<TableRoom> list_room = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableRoomDao().deleteInTx(list_room);

            // This clears TableCurrentTask; DeleteByBatchId clears TableTask instead and leaves
            // TableCurrentTask alone.
            List<TableCurrentTask> list_task = App.getDaoSession().getTableCurrentTaskDao().queryBuilder().where(TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableCurrentTaskDao().deleteInTx(list_task);

            List<TableProblem> list_problem = App.getDaoSession().getTableProblemDao().queryBuilder().where(TableProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableProblemDao().deleteInTx(list_problem);

            List<TableRoute> list_route = App.getDaoSession().getTableRouteDao().queryBuilder().where(TableRouteDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableRouteDao().deleteInTx(list_route);

            List<TableFollowUp> list_follow = App.getDaoSession().getTableFollowUpDao().queryBuilder().where(TableFollowUpDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableFollowUpDao().deleteInTx(list_follow);

            List<TableQuestionType> list_questiontype = App.getDaoSession().getTableQuestionTypeDao().queryBuilder().where(TableQuestionTypeDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableQuestionTypeDao().deleteInTx(list_questiontype);

            List<TablePhoto> list_photo = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTablePhotoDao().deleteInTx(list_photo);

            List<TableManager> list_manager = App.getDaoSession().getTableManagerDao().queryBuilder().where(TableManagerDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableManagerDao().deleteInTx(list_manager);

            List<TableQuestion> list_question = App.getDaoSession().getTableQuestionDao().queryBuilder().where(TableQuestionDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableQuestionDao().deleteInTx(list_question);

            List<TablePositionTypePoint> list_position_type = App.getDaoSession().getTablePositionTypePointDao().queryBuilder().where(TablePositionTypePointDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTablePositionTypePointDao().deleteInTx(list_position_type);

            // TablePositionQuestionList is cleared here but not in DeleteByBatchId.
            List<TablePositionQuestionList> list_number = App.getDaoSession().getTablePositionQuestionListDao().queryBuilder().where(TablePositionQuestionListDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTablePositionQuestionListDao().deleteInTx(list_number);
            // true means all fourteen tables were cleared for this user.
            return true;
        } catch (Exception e) {
            // A failure is only logged under the tag song; no crash report is sent and the caller
            // gets false.
            Log.e("song", "DeleteAll: " + e);
            return false;
        }

    }


    /**
     * 根据批次删除
     */
    public boolean DeleteByBatchId(String BatchId) {
        // Each delete matches both BatchId and the current UserId, so other users' rows for the
        // same batch stay. The TableBatch row, TablePositionQuestionList and the pending-upload
        // tables are left in place; deleteUploadData clears the upload tables for a batch. Each
        // table is cleared in its own transaction, so a failure leaves earlier tables already
        // emptied.
        try {
            List<TableBuilding> list_building = App.getDaoSession().getTableBuildingDao().queryBuilder().where(TableBuildingDao.Properties.BatchId.eq(BatchId), TableBuildingDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableBuildingDao().deleteInTx(list_building);

            List<TableElement> list_element = App.getDaoSession().getTableElementDao().queryBuilder().where(TableElementDao.Properties.BatchId.eq(BatchId), TableElementDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableElementDao().deleteInTx(list_element);

            List<TableRoom> list_room = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties.BatchId.eq(BatchId), TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableRoomDao().deleteInTx(list_room);

            // Tasks are removed from TableTask here, not from TableCurrentTask as in DeleteAll.
            List<TableTask> list_task = App.getDaoSession().getTableTaskDao().queryBuilder().where(TableTaskDao.Properties.BatchId.eq(BatchId), TableTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableTaskDao().deleteInTx(list_task);

            List<TableProblem> list_problem = App.getDaoSession().getTableProblemDao().queryBuilder().where(TableProblemDao.Properties.BatchId.eq(BatchId), TableProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableProblemDao().deleteInTx(list_problem);

            List<TableRoute> list_route = App.getDaoSession().getTableRouteDao().queryBuilder().where(TableRouteDao.Properties.BatchId.eq(BatchId), TableRouteDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableRouteDao().deleteInTx(list_route);

            List<TableFollowUp> list_follow = App.getDaoSession().getTableFollowUpDao().queryBuilder().where(TableFollowUpDao.Properties.BatchId.eq(BatchId), TableFollowUpDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableFollowUpDao().deleteInTx(list_follow);

            List<TableQuestionType> list_questiontype = App.getDaoSession().getTableQuestionTypeDao().queryBuilder().where(TableQuestionTypeDao.Properties.BatchId.eq(BatchId), TableQuestionTypeDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableQuestionTypeDao().deleteInTx(list_questiontype);

            List<TablePhoto> list_photo = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.BatchId.eq(BatchId), TablePhotoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTablePhotoDao().deleteInTx(list_photo);

            List<TableManager> list_manager = App.getDaoSession().getTableManagerDao().queryBuilder().where(TableManagerDao.Properties.BatchId.eq(BatchId), TableManagerDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableManagerDao().deleteInTx(list_manager);

            List<TableQuestion> list_question = App.getDaoSession().getTableQuestionDao().queryBuilder().where(TableQuestionDao.Properties.BatchId.eq(BatchId), TableQuestionDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTableQuestionDao().deleteInTx(list_question);

            // Position type points are the last of the twelve tables; true is returned only when
            // every one of these deletes finished.
            List<TablePositionTypePoint> list_position_type = App.getDaoSession().getTablePositionTypePointDao().queryBuilder().where(TablePositionTypePointDao.Properties.BatchId.eq(BatchId), TablePositionTypePointDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            App.getDaoSession().getTablePositionTypePointDao().deleteInTx(list_position_type);

            return true;
        } catch (Exception e) {
            // The exception is swallowed without logging or reporting, so the false return is the
            // only sign of a failure.
            return false;
        }

    }

    /**
     * 根据表类型删除表数据
     */
    public boolean DeleteData(int table_type, String key) {
        // Each case deletes at most one row by primary key from the table chosen by table_type; a
        // key that matches no row deletes nothing and still returns true. Only codes 0 to 16 and
        // 118 have cases; every other code returns false.
        switch (table_type) {
            case 0:
                try {
                    App.getDaoSession().getTableBatchDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 1:
                try {
                    App.getDaoSession().getTableBuildingDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 2:
                try {
                    App.getDaoSession().getTableElementDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 3:
                try {
                    App.getDaoSession().getTableRoomDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 4:
                try {
                    App.getDaoSession().getTableProblemDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 5:
                // Code 5 deletes from TableTask here, while both insert methods map code 5 to
                // TableCurrentTask.
                try {
                    App.getDaoSession().getTableTaskDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 6:
                try {
                    // Code 6 exists only in this method and targets the TablePositionType DAO.
                    App.getDaoSession().getTablePositionTypeDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 7:
                try {
                    App.getDaoSession().getTableBasePositionDataDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 8:
                try {
                    App.getDaoSession().getTableQuestionDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 9:
                try {
                    App.getDaoSession().getTableRouteDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 10:
                try {
                    App.getDaoSession().getTablePhotoDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 11:
                try {
                    App.getDaoSession().getTableFollowUpDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 12:
                try {
                    App.getDaoSession().getTableQuestionTypeDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            // Code 13 performs no delete and falls through to the true return, so the caller gets
            // true without any supplier row being removed.
            case 13:

                break;
            case 14:
                try {
                    App.getDaoSession().getTableManagerDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 15:
                try {
                    // Codes 15 and 16 remove single pending-upload rows by key; deleteUploadData
                    // clears them per batch or per room.
                    App.getDaoSession().getTableUploadQuestionDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            case 16:
                try {
                    App.getDaoSession().getTableUploadRouteDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;

            case 118:
                try {
                    App.getDaoSession().getTableRecordDao().deleteByKey(key);
                } catch (Exception e) {
                    Log.e("数据库删除错误", e + "");
                    return false;
                }
                break;
            default:
                return false;
        }

        // Reached when the chosen case finished without an exception, or for code 13, which does
        // nothing.
        return true;
    }

    /**
     * 删除所有的上传的缓存数据
     */
    public void deleteUploadData(String batchId) {
        // Clears five tables for the current user and this batch: pending questions, batch
        // operations, pending routes, pending delivery records and close records. Each table is
        // its own transaction, so an exception leaves earlier tables cleared and later ones
        // intact. Errors go to CrashReport twice, once as a message and once as the exception, and
        // the method returns normally either way.
        try {
            List<TableUploadQuestion> list_question = App.getDaoSession().getTableUploadQuestionDao().queryBuilder().where(TableUploadQuestionDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableUploadQuestionDao.Properties.BatchId.eq(batchId)).list();
            App.getDaoSession().getTableUploadQuestionDao().deleteInTx(list_question);

            // TableBatchOperate is cleared only by this batch-wide overload; once its rows for the
            // batch are gone, Is_NeedUpLoad returns false for that batch.
            List<TableBatchOperate> list_operate = App.getDaoSession().getTableBatchOperateDao().queryBuilder().where(TableBatchOperateDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableBatchOperateDao.Properties.BatchId.eq(batchId)).list();
            App.getDaoSession().getTableBatchOperateDao().deleteInTx(list_operate);

            List<TableUploadRoute> list_route = App.getDaoSession().getTableUploadRouteDao().queryBuilder().where(TableUploadRouteDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableUploadRouteDao.Properties.BatchId.eq(batchId)).list();
            App.getDaoSession().getTableUploadRouteDao().deleteInTx(list_route);

            List<TableUploadDeliveryRecord> list_deliver = App.getDaoSession().getTableUploadDeliveryRecordDao().queryBuilder().where(TableUploadDeliveryRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableUploadDeliveryRecordDao.Properties.BatchId.eq(batchId)).list();
            App.getDaoSession().getTableUploadDeliveryRecordDao().deleteInTx(list_deliver);

            List<TableUploadClose> list_close = App.getDaoSession().getTableUploadCloseDao().queryBuilder().where(TableUploadCloseDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableUploadCloseDao.Properties.BatchId.eq(batchId)).list();
            App.getDaoSession().getTableUploadCloseDao().deleteInTx(list_close);

        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("请空本地操作记录表出现问题"));
            CrashReport.postCatchedException(e);
        }
    }


    /**
     * 删除单个房间的所有上传缓存数据
     */
    public void deleteUploadData(String batchId, String roomId) {
        // Clears the same tables as the batch-wide overload except TableBatchOperate, which keeps
        // its rows here; each query also filters on the room.
        try {
            List<TableUploadQuestion> list_question = App.getDaoSession().getTableUploadQuestionDao().queryBuilder().where(TableUploadQuestionDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableUploadQuestionDao.Properties.RoomId.eq(roomId), TableUploadQuestionDao.Properties.BatchId.eq(batchId)).list();
            App.getDaoSession().getTableUploadQuestionDao().deleteInTx(list_question);

            List<TableUploadRoute> list_route = App.getDaoSession().getTableUploadRouteDao().queryBuilder().where(TableUploadRouteDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableUploadRouteDao.Properties.RoomId.eq(roomId), TableUploadRouteDao.Properties.BatchId.eq(batchId)).list();
            App.getDaoSession().getTableUploadRouteDao().deleteInTx(list_route);

            // The delivery upload table stores its room in PkRoom, so the room filter uses that
            // property here instead of RoomId.
            List<TableUploadDeliveryRecord> list_deliver = App.getDaoSession().getTableUploadDeliveryRecordDao().queryBuilder().where(TableUploadDeliveryRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableUploadDeliveryRecordDao.Properties.PkRoom.eq(roomId), TableUploadDeliveryRecordDao.Properties.BatchId.eq(batchId)).list();
            App.getDaoSession().getTableUploadDeliveryRecordDao().deleteInTx(list_deliver);

            List<TableUploadClose> list_close = App.getDaoSession().getTableUploadCloseDao().queryBuilder().where(TableUploadCloseDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableUploadCloseDao.Properties.RoomId.eq(roomId), TableUploadCloseDao.Properties.BatchId.eq(batchId)).list();
            App.getDaoSession().getTableUploadCloseDao().deleteInTx(list_close);

        } catch (Exception e) {
            // Unlike the batch-wide overload, the error is also written to Log under the tag song
            // before both crash reports are sent.
            Log.e("song", "deleteUploadQuestion: " + e);
            CrashReport.postCatchedException(new Throwable("请空本地操作记录表出现问题---单个房间数据"));
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * 判断批次是否有需要上传的操作记录
     */
    public boolean Is_NeedUpLoad(String batchId) {
        try {
            // Only operations whose BatchStatus equals the string "1" count; for example a batch
            // with three operations with statuses "0", "2" and "1" returns true because one row
            // matches. The ascending sort by CreateTime does not change the boolean.
            List<TableBatchOperate> list_operate = App.getDaoSession().getTableBatchOperateDao().queryBuilder().where(TableBatchOperateDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableBatchOperateDao.Properties.BatchId.eq(batchId), TableBatchOperateDao.Properties.BatchStatus.eq("1")).orderAsc(TableBatchOperateDao.Properties.CreateTime).list();
            if (list_operate != null && list_operate.size() > 0)
                return true;
        } catch (Exception e) {
            // A query failure returns false, which callers cannot tell apart from a batch with
            // nothing to upload.
            return false;
        }

        return false;
    }


    /**
     * 将空字符串默认为“暂无”
     */
    public String defaultValues(String msg) {
        // Null, the empty string and the literal text "null" all become the placeholder. A single
        // space has length 1 and is returned unchanged, and "NULL" is also returned as is because
        // equals is case-sensitive.
        if (msg == null || msg.length() <= 0 || msg.equals("null"))
            return "暂无";
        return msg;
    }

}
