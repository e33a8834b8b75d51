/*
 * Backs the app's offline mode: it reads and writes greenDAO tables through App.getDaoSession()
 * and turns rows into the bean shapes the screens already use. Most queries filter by the current
 * user id from SharedPreferencesUtil, and usually by batch as well. Write methods first change
 * local problem, router, room and batch rows and insert photo and recording rows. They then queue
 * pending upload rows and finally add a TableBatchOperate row when isOperationByBatch finds none
 * for the batch. Ids and time fields are built from getFlag, getFlagForLong and getContains, so
 * those helpers set the id formats the lookups depend on.
 */
package com.renlenor.checkhouse.utils;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.Gson;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.BatchInspectListBean;
import com.renlenor.checkhouse.bean.BatchInspectRoomNumBean;
import com.renlenor.checkhouse.bean.BuildingAndFloorInfoBean;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.CurrentTaskBean;
import com.renlenor.checkhouse.bean.DeliverOwnerInfoBean;
import com.renlenor.checkhouse.bean.DeliveryRecordInfoBean;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoListBean;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoRoomBean;
import com.renlenor.checkhouse.bean.FollowUpListBean;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.OfflineProblemRouterBean;
import com.renlenor.checkhouse.bean.QuestionFourLevelBean;
import com.renlenor.checkhouse.bean.QuestionOneLevelBean;
import com.renlenor.checkhouse.bean.QuestionSupplierBean;
import com.renlenor.checkhouse.bean.QuestionThreeLevelBean;
import com.renlenor.checkhouse.bean.QuestionTwoLevelBean;
import com.renlenor.checkhouse.bean.QuickListBean;
import com.renlenor.checkhouse.bean.RoomInfoBean;
import com.renlenor.checkhouse.bean.RoomInfoByDeliverBean;
import com.renlenor.checkhouse.bean.SignIssuesBean;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;
import com.renlenor.checkhouse.bean.TableTaskInfo;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.greendao.TableBaseDataPositionToQuestion;
import com.renlenor.checkhouse.greendao.TableBaseDataPositionToQuestionDao;
import com.renlenor.checkhouse.greendao.TableBasePositionData;
import com.renlenor.checkhouse.greendao.TableBasePositionDataDao;
import com.renlenor.checkhouse.greendao.TableBaseQuesitionData;
import com.renlenor.checkhouse.greendao.TableBaseQuesitionDataDao;
import com.renlenor.checkhouse.greendao.TableBaseSupplierData;
import com.renlenor.checkhouse.greendao.TableBaseSupplierDataDao;
import com.renlenor.checkhouse.greendao.TableBaseSupplierToQuesition;
import com.renlenor.checkhouse.greendao.TableBaseSupplierToQuesitionDao;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableBatchOperateDao;
import com.renlenor.checkhouse.greendao.TableBuilding;
import com.renlenor.checkhouse.greendao.TableBuildingDao;
import com.renlenor.checkhouse.greendao.TableCoordinate;
import com.renlenor.checkhouse.greendao.TableCoordinateDao;
import com.renlenor.checkhouse.greendao.TableCurrentTask;
import com.renlenor.checkhouse.greendao.TableCurrentTaskDao;
import com.renlenor.checkhouse.greendao.TableDeliveryRecord;
import com.renlenor.checkhouse.greendao.TableDeliveryRecordDao;
import com.renlenor.checkhouse.greendao.TableElement;
import com.renlenor.checkhouse.greendao.TableElementDao;
import com.renlenor.checkhouse.greendao.TableFloorPlan;
import com.renlenor.checkhouse.greendao.TableFloorPlanDao;
import com.renlenor.checkhouse.greendao.TableFloorPlanInfo;
import com.renlenor.checkhouse.greendao.TableFloorPlanInfoDao;
import com.renlenor.checkhouse.greendao.TableFollowUp;
import com.renlenor.checkhouse.greendao.TableFollowUpDao;
import com.renlenor.checkhouse.greendao.TablePhoto;
import com.renlenor.checkhouse.greendao.TablePhotoDao;
import com.renlenor.checkhouse.greendao.TablePositionQuestionList;
import com.renlenor.checkhouse.greendao.TablePositionQuestionListDao;
import com.renlenor.checkhouse.greendao.TableProblemRouter;
import com.renlenor.checkhouse.greendao.TableProblemRouterDao;
import com.renlenor.checkhouse.greendao.TableQuickRepair;
import com.renlenor.checkhouse.greendao.TableRecord;
import com.renlenor.checkhouse.greendao.TableRecordDao;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableRoute;
import com.renlenor.checkhouse.greendao.TableRouteDao;
import com.renlenor.checkhouse.greendao.TableSignIssues;
import com.renlenor.checkhouse.greendao.TableSupplierToProject;
import com.renlenor.checkhouse.greendao.TableSupplierToProjectDao;
import com.renlenor.checkhouse.greendao.TableTaskInfoDao;
import com.renlenor.checkhouse.greendao.TableUploadClose;
import com.renlenor.checkhouse.greendao.TableUploadDeliveryRecord;
import com.renlenor.checkhouse.greendao.TableUploadQuestion;
import com.renlenor.checkhouse.greendao.TableUploadQuestionDao;
import com.renlenor.checkhouse.greendao.TableUploadRoute;
import com.tencent.bugly.crashreport.CrashReport;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DbApiUtil {

    private DbBaseUtil dbBaseUtil = new DbBaseUtil();  // 表的基本插入，删除，查询，更新数据方法
    /**
     * Converts the string columns these tables use for statuses and counters into numbers.
     * Counters such as NoInspectNum or VerificationNum are read with StringToInt, changed, then
     * written back as text, so every counter update in this class is a parse, add and concatenate
     * round trip.
     */
    private IntegerUtil integerUtil = new IntegerUtil();
    /**
     * Used by getReject to turn image paths into the strings stored in TablePhoto's Max32 and
     * Max64 columns, instead of storing the path itself.
     */
    private ImageProcessingUtil imageProcessingUtil = new ImageProcessingUtil();
    /**
     * Supplies IsUsefulList, which guards several of the row-to-bean loops before a query result
     * is walked by index.
     */
    private BaseUtil baseUtil = new BaseUtil();
    /**
     * Supplier ids gathered by getSupplierAndAcceptPerson and getGPSupplierAndAcceptPerson. Both
     * methods clear it on entry, so after a call it holds only the ids that call collected, and it
     * feeds the IN filter of that call's second query.
     */
    private List<String> pkSupplierArray = new ArrayList<>();
    /**
     * Supplier ids gathered by getQuestionDataThree and getQuestionDataThreeNor for their IN
     * filter. Nothing in this class clears it, so ids added by earlier calls on the same instance
     * stay in the list and take part in later filters.
     */
    private List<String> pkSupplierToQuestionArray = new ArrayList<>();
    //本地录音id
    private List<String> localRecordIdList;
    //已上传服务器录音id
    private List<String> serviceRecordIdList;

    /**
     * 当前用户是否操作过该批次
     *
     * @param batchId 批次ID
     */
    public boolean isOperationByBatch(String batchId) {
        // Starts as false, so both a missing row and a failed query report the batch as not yet
        // operated on; callers then create a TableBatchOperate row for it.
        boolean isHaveOperation = false;
        try {
            // unique() returns null when no row matches and throws when more than one row matches
            // this batch and user. Every insert site in this class gives the row the id userId +
            // "-" + batchId and only inserts after this check returns false.
            TableBatchOperate tableBatchOperate = App.getDaoSession().getTableBatchOperateDao().queryBuilder()
                    .where(TableBatchOperateDao.Properties.BatchId.eq(batchId),
                            TableBatchOperateDao.Properties.UserId.eq(SharedPreferencesUtil.getString("userId", "")))
                    .unique();
            if (tableBatchOperate != null) {
                isHaveOperation = true;
            }
        } catch (Exception e) {
            // The error is reported and swallowed, and the method falls through to return false.
            BaseUtil.crashRepore("查找本地批次操作表出错！", e);
        }
        return isHaveOperation;
    }

    /**
     * 获取批次列表数据
     */
    public BatchInspectListBean getBatchData(HashMap<String, String> obj) { // 缓存
        // Returned even when a query fails, so the caller gets whatever page data and counts were
        // filled before the error instead of an exception.
        BatchInspectListBean batchInspectListBean = new BatchInspectListBean(); //封装返回值
        List<BatchInspectListBean.InspectBatchPageDataBean> inspectBatchPageDataBeans = new ArrayList<>();
        List<TableBatch> tableBatchList = new ArrayList<TableBatch>();
        try {
            // status picks the list filter: 0 shows all, 1 only StatusStr 待处理, 2 已完成, 3 已超时. Any
            // other value leaves tableBatchList empty, and only the counts further down are
            // filled.
            int type = integerUtil.StringToInt(obj.get("status")); //列表状态
            String name;
             // A missing name becomes "", so the pattern becomes %% and matches any non-null Name.
             if (obj.get("name") == null) {
                 name = "";
             } else {
                 name = obj.get("name");
             }
            // TaskStatus and userId are read once here and reused by the list query and the four
            // count queries below.
            String TaskStatus = SharedPreferencesUtil.getString("TaskStatus", ""); // 用于区分列表
            String userId = SharedPreferencesUtil.getUserId();
            switch (type) {
                case 0: // 全部
                    // Besides name, TaskStatus and user, the list is limited to the project saved
                    // under pk_project and sorted by Begin_time, newest first. The three filtered
                    // branches below add a StatusStr condition to the same filters.
                    tableBatchList = App.getDaoSession().getTableBatchDao().queryBuilder()
                            .where(TableBatchDao.Properties.Name.like("%" + name +"%"),
                                    TableBatchDao.Properties.TaskStatus.eq(TaskStatus),
                                    TableBatchDao.Properties.UserId.eq(userId),
                                    TableBatchDao.Properties.ProjectId.eq(SharedPreferencesUtil.getString("pk_project", "")))
                            .orderDesc(TableBatchDao.Properties.Begin_time)
                            .list();
                    break;
                case 1: //筛选-待处理
                    tableBatchList = App.getDaoSession().getTableBatchDao().queryBuilder()
                            .where(TableBatchDao.Properties.StatusStr.eq("待处理"),
                                    TableBatchDao.Properties.Name.like("%" + name +"%"),
                                    TableBatchDao.Properties.TaskStatus.eq(TaskStatus),
                                    TableBatchDao.Properties.UserId.eq(userId),
                                    TableBatchDao.Properties.ProjectId.eq(SharedPreferencesUtil.getString("pk_project", "")))
                            .orderDesc(TableBatchDao.Properties.Begin_time)
                            .list();
                    break;
                case 2://筛选-已完成
                    tableBatchList = App.getDaoSession().getTableBatchDao().queryBuilder()
                            .where(TableBatchDao.Properties.StatusStr.eq("已完成"),
                                    TableBatchDao.Properties.Name.like("%" + name +"%"),
                                    TableBatchDao.Properties.TaskStatus.eq(TaskStatus),
                                    TableBatchDao.Properties.UserId.eq(userId),
                                    TableBatchDao.Properties.ProjectId.eq(SharedPreferencesUtil.getString("pk_project", "")))
                            .orderDesc(TableBatchDao.Properties.Begin_time)
                            .list();
                    break;
                case 3://筛选-已超时
                    tableBatchList = App.getDaoSession().getTableBatchDao().queryBuilder()
                            .where(TableBatchDao.Properties.StatusStr.eq("已超时"),
                                    TableBatchDao.Properties.Name.like("%" + name +"%"),
                                    TableBatchDao.Properties.TaskStatus.eq(TaskStatus),
                                    TableBatchDao.Properties.UserId.eq(userId),
                                    TableBatchDao.Properties.ProjectId.eq(SharedPreferencesUtil.getString("pk_project", "")))
                            .orderDesc(TableBatchDao.Properties.Begin_time)
                            .list();
                    break;
            }

            if (baseUtil.IsUsefulList(tableBatchList)) {
                for (int i = 0; i < tableBatchList.size(); i++) {
                    BatchInspectListBean.InspectBatchPageDataBean dataBean = new BatchInspectListBean.InspectBatchPageDataBean();
                    TableBatch model = tableBatchList.get(i);
                    // BatchId is turned into text before StringToInt, so the parse gets a String
                    // even if the column holds another type or null.
                    dataBean.setId(integerUtil.StringToInt("" + model.getBatchId()));
                    dataBean.setCode(model.getCode());
                    dataBean.setName(model.getName());
                    dataBean.setBeginTime(model.getBegin_time());
                    dataBean.setEndTime(model.getEnd_time());
                    dataBean.setStatus(model.getStatus());
                    dataBean.setResDays(model.getResDays());
                    dataBean.setStatusStr(model.getStatusStr());
                    dataBean.setPkProject(model.getProjectId());
                    dataBean.setQuestionId(model.getQuestionId());
                    inspectBatchPageDataBeans.add(dataBean);
                }
            }
            // The page list is set before the counts are computed, so a failure in a count query
            // still leaves the list in the result.
            batchInspectListBean.setInspectBatchPageData(inspectBatchPageDataBeans);

            //统计
            List<TableBatch> list01 = App.getDaoSession().getTableBatchDao().queryBuilder()
                    .where(TableBatchDao.Properties.TaskStatus.eq(TaskStatus),
                            TableBatchDao.Properties.UserId.eq(userId))
                    .list();
            // The four counts use only TaskStatus and user, not the name search or the pk_project
            // filter, so they stay the same while the list is searched. Each count loads full rows
            // and takes the list size.
            batchInspectListBean.setAllNum("" + list01.size());

            List<TableBatch> list02 = App.getDaoSession().getTableBatchDao().queryBuilder()
                    .where(TableBatchDao.Properties.StatusStr.eq("待处理"),
                            TableBatchDao.Properties.TaskStatus.eq(TaskStatus),
                            TableBatchDao.Properties.UserId.eq(userId))
                    .list();
            // Pending count: same two filters plus StatusStr 待处理.
            batchInspectListBean.setPendingNum("" + list02.size());

            List<TableBatch> list03 = App.getDaoSession().getTableBatchDao().queryBuilder()
                    .where(TableBatchDao.Properties.StatusStr.eq("已完成"),
                            TableBatchDao.Properties.TaskStatus.eq(TaskStatus),
                            TableBatchDao.Properties.UserId.eq(userId))
                    .list();
            // Finished count: same two filters plus StatusStr 已完成.
            batchInspectListBean.setFinishedNum("" + list03.size());

            List<TableBatch> list04 = App.getDaoSession().getTableBatchDao().queryBuilder()
                    .where(TableBatchDao.Properties.StatusStr.eq("已超时"),
                            TableBatchDao.Properties.TaskStatus.eq(TaskStatus),
                            TableBatchDao.Properties.UserId.eq(userId))
                    .list();
            // Overtime count: same two filters plus StatusStr 已超时.
            batchInspectListBean.setOvertimeNum("" + list04.size());

        } catch (Exception e) {
            // Errors are only logged; the partly filled bean is returned.
            Log.e("获取内验批次列表error", "" + e);
        }
        return batchInspectListBean;
    }

    /**
     * Reads the six room counters stored as text on the batch row and converts them to ints for
     * the statistics screen.
     */
    public BatchInspectRoomNumBean.DataBean getBatchInspectRoomNum(HashMap<String, String> obj) {// 缓存
        BatchInspectRoomNumBean.DataBean dataBean = new BatchInspectRoomNumBean.DataBean();
        try {
            // Prefixing "" turns a missing batchId into the text "null", which is then matched as
            // that literal value.
            String batchId = "" + obj.get("batchId"); //批次ID
            List<TableBatch> list = App.getDaoSession().getTableBatchDao().queryBuilder()
                    .where(TableBatchDao.Properties.BatchId.eq(batchId), TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .list();
            if (baseUtil.IsUsefulList(list)) {
                // Only the first row is used if the batch exists more than once for the user; with
                // no row the DataBean keeps its defaults.
                TableBatch batch = list.get(0);
                dataBean.setNoFinishNum(integerUtil.StringToInt(batch.getNoFinishNum()));
                dataBean.setNoInspectNum(integerUtil.StringToInt(batch.getNoInspectNum()));
                dataBean.setTotalInspectNum(integerUtil.StringToInt(batch.getTotalInspectNum()));
                dataBean.setTotalQuestionNum(integerUtil.StringToInt(batch.getTotalQuestionNum()));
                dataBean.setYesFinishNum(integerUtil.StringToInt(batch.getYesFinishNum()));
                dataBean.setYesInspectNum(integerUtil.StringToInt(batch.getYesInspectNum()));
            }
        } catch (Exception e) {
            // Failure is logged and the default or partly filled bean is returned.
            Log.e("获取批次房间统计数量error", "" + e);
        }
        return dataBean;
    }

    /**
     * 根据batchID获取楼栋和单元
     */
    public List<BuildingAndFloorInfoBean.DataBean> getBuildingAndFloorInfo(String batchId) {
        // Result list: one DataBean per distinct building that has at least one room in the batch
        // for this user.
        List<BuildingAndFloorInfoBean.DataBean> list = new ArrayList<BuildingAndFloorInfoBean.DataBean>();
        List<TableBuilding> arr = new ArrayList<TableBuilding>();
        // Collects one building per room; the set drops repeats according to TableBuilding's
        // equality, and its iteration order, not room order, decides the order of the result.
        Set<TableBuilding> arr1 = new HashSet<TableBuilding>(); //先创建集合

        try {
            // All rooms of the batch for the current user; each room's BuildingId drives one
            // building lookup in the loop below.
            List<TableRoom> listTableWork = App.getDaoSession().getTableRoomDao().queryBuilder()
                    .where(TableRoomDao.Properties.BatchId.eq(batchId),
                            TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            // One query per room, so a batch of 200 rooms in 3 buildings runs 200 lookups that
            // collapse to 3 set entries. unique() throws if two building rows share batch, user
            // and building id, and a room with no building row adds null, which later throws at
            // getBuildingId and ends the method through the catch.
            for (int k = 0; k < listTableWork.size(); k++) {
                //这里先查出所有相关ID的内容，不管有无重复，由Set过滤器去实现重复的过滤，用集合形式放入
                arr1.add(App.getDaoSession().getTableBuildingDao().queryBuilder()
                        .where(TableBuildingDao.Properties.BatchId.eq(batchId),
                                TableBuildingDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                TableBuildingDao.Properties.BuildingId.eq(listTableWork.get(k).getBuildingId()))
                        .unique());
            }

            // Copies the set into a list so it can be walked by index.
            for (TableBuilding tableBuilding : arr1) {
                arr.add(tableBuilding); //直接将重复过滤后的集合中的元素放进去，得到一个新的集合
            }

            if (baseUtil.IsUsefulList(arr)) {
                for (int i = 0; i < arr.size(); i++) {
                    List<String> bDong1 = new ArrayList<>();
                    TableBuilding model = arr.get(i);
                    // Units come from the TableElement rows of the same building, batch and user;
                    // each row adds its Apartment as text, so repeated element rows give repeated
                    // units.
                    List<TableElement> elements = App.getDaoSession().getTableElementDao().queryBuilder().
                            where(TableElementDao.Properties.BuildingId.eq(model.getBuildingId()),
                                    TableElementDao.Properties.BatchId.eq(batchId),
                                    TableElementDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                            .list(); //获取该楼栋的单元
                    if (baseUtil.IsUsefulList(elements)) {
                        for (int e = 0; e < elements.size(); e++) {
                            bDong1.add("" + elements.get(e).getApartment()); // 其中拿出一个单元加进数组
                        }
                    }
                    // Building name, building id and the unit list are all the screen needs to
                    // build its building and unit pickers.
                    BuildingAndFloorInfoBean.DataBean dataBean = new BuildingAndFloorInfoBean.DataBean();
                    dataBean.setBuildingName(model.getBuildingName());
                    dataBean.setPkBuilding(model.getBuildingId());
                    dataBean.setApartment(bDong1);  // 放入该楼栋的单元
                    list.add(dataBean);
                }
            }
        } catch (Exception e) {
            // Failure is logged and the buildings built so far are returned.
            Logger.e("离线下查询数据库楼栋和单元失败:" + e.getMessage());
        }
        return list;
    }

    /**
     * 按楼层分组查询指定楼栋和单元的房间
     *
     * @param obj ： {
     *            "pk_building":楼栋主键
     *            "batch_id":批次ID
     *            "apartment":单元
     *            "room_status":房间状态
     *            "inspect_status":巡检状态筛选
     * }
     */
    public List<FloorAndRoomInfoRoomBean.DataBean> getFloorAndRoomInfo(Map<String, String> obj) { //从缓存中查询依据楼层分组的房间数据
        // Result: one DataBean per floor, each holding that floor's rooms in RoomNum order.
        List<FloorAndRoomInfoRoomBean.DataBean> arr = new ArrayList<>();
        List<TableRoom> roomLists = new ArrayList<>();
        try {
            String pkbuilding = obj.get("pk_building");
            String batchId = obj.get("batch_id");
            String department = obj.get("apartment");
            int room_status = integerUtil.StringToInt(obj.get("room_status"));
            // inspect_status selects the InspectStatus filter: -2 keeps 5 and 2, -1 keeps 2, 3 and
            // 5, 0 keeps every room, and 1, 2, 3 or 5 keep that single value. Any other value
            // leaves roomLists empty and an empty list is returned.
            int inspect_status = integerUtil.StringToInt(obj.get("inspect_status"));
            switch (inspect_status) {
                case -2:
                    // Every branch sorts by FloorCode then RoomNum; the floor grouping below
                    // depends on the rooms of one floor being adjacent.
                    roomLists = App.getDaoSession().getTableRoomDao().queryBuilder()
                            .where(TableRoomDao.Properties.BuildingId.eq(pkbuilding),
                                    TableRoomDao.Properties.BatchId.eq(batchId),
                                    TableRoomDao.Properties.Apartment.eq(department),
                                    TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableRoomDao.Properties.InspectStatus.in(5, 2))
                            .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum)
                            .list();
                    break;
                // Same building, batch, unit and user filters as above, with the wider status set
                // 2, 3 and 5.
                case -1:
                    roomLists = App.getDaoSession().getTableRoomDao().queryBuilder()
                            .where(TableRoomDao.Properties.BuildingId.eq(pkbuilding),
                                    TableRoomDao.Properties.BatchId.eq(batchId),
                                    TableRoomDao.Properties.Apartment.eq(department),
                                    TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableRoomDao.Properties.InspectStatus.in(2, 3, 5))
                            .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum)
                            .list();
                    break;
                // No status filter: the whole unit for this batch and user.
                case 0:
                    roomLists = App.getDaoSession().getTableRoomDao().queryBuilder()
                            .where(TableRoomDao.Properties.BuildingId.eq(pkbuilding),
                                    TableRoomDao.Properties.BatchId.eq(batchId),
                                    TableRoomDao.Properties.Apartment.eq(department),
                                    TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                            .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum)
                            .list();
                    break;
                case 1:
                    roomLists = App.getDaoSession().getTableRoomDao().queryBuilder()
                            .where(TableRoomDao.Properties.BuildingId.eq(pkbuilding),
                                    TableRoomDao.Properties.BatchId.eq(batchId),
                                    TableRoomDao.Properties.Apartment.eq(department),
                                    TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableRoomDao.Properties.InspectStatus.eq(1))
                            .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum)
                            .list();
                    break;
                case 2:
                    roomLists = App.getDaoSession().getTableRoomDao().queryBuilder()
                            .where(TableRoomDao.Properties.BuildingId.eq(pkbuilding),
                                    TableRoomDao.Properties.BatchId.eq(batchId),
                                    TableRoomDao.Properties.Apartment.eq(department),
                                    TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableRoomDao.Properties.InspectStatus.eq(2))
                            .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum)
                            .list();
                    break;
                case 3:
                    roomLists = App.getDaoSession().getTableRoomDao().queryBuilder()
                            .where(TableRoomDao.Properties.BuildingId.eq(pkbuilding),
                                    TableRoomDao.Properties.BatchId.eq(batchId),
                                    TableRoomDao.Properties.Apartment.eq(department),
                                    TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableRoomDao.Properties.InspectStatus.eq(3))
                            .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum)
                            .list();
                    break;
                case 5:
                    roomLists = App.getDaoSession().getTableRoomDao().queryBuilder()
                            .where(TableRoomDao.Properties.BuildingId.eq(pkbuilding),
                                    TableRoomDao.Properties.BatchId.eq(batchId),
                                    TableRoomDao.Properties.Apartment.eq(department),
                                    TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableRoomDao.Properties.InspectStatus.eq(5))
                            .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum)
                            .list();
                    break;
            }
            if (baseUtil.IsUsefulList(roomLists)) {
                // Builds the distinct floors in order by comparing each room's floor only with the
                // last floor added; e.g. sorted floors 1, 1, 2, 2, 3 give [1, 2, 3]. The
                // comparison is case-insensitive text, so "B1" and "b1" count as one floor.
                List<String> floor = new ArrayList(); // 楼层数组
                for (int i = 0; i < roomLists.size(); i++) {
                    TableRoom room = roomLists.get(i);
                    if (i == 0) {
                        floor.add("" + room.getFloorCode());
                    } else {
                        //房间已按楼层排序，只在楼层变化时加入，得到不重复的楼层
                        if (!(("" + room.getFloorCode()).equalsIgnoreCase(floor.get(floor.size() - 1)))) {
                            floor.add("" + room.getFloorCode());
                        }
                    }
                }
                //按楼层收集对应的房间
                for (int i = 0; i < floor.size(); i++) {
                    // Each floor rescans the whole room list, so the work is floors times rooms;
                    // rooms keep their RoomNum order inside a floor.
                    FloorAndRoomInfoRoomBean.DataBean spaceInfoBean = new FloorAndRoomInfoRoomBean.DataBean();
                    List<FloorAndRoomInfoRoomBean.DataBean.RoomBean> roomListOfFloor = new ArrayList<>();
                    for (int j = 0; j < roomLists.size(); j++) {
                        TableRoom item = roomLists.get(j);
                        if (("" + item.getFloorCode()).equalsIgnoreCase(floor.get(i))) {
                            //如果是一样的楼层就将房间号、状态、主键、任务ID等信息都取出来放入新的数组之中
                            FloorAndRoomInfoRoomBean.DataBean.RoomBean roomBean = new FloorAndRoomInfoRoomBean.DataBean.RoomBean();
                            roomBean.setRoomNum("" + item.getRoomNum());
                            // InspectStatus is stored as text and converted to an int for the grid
                            // cell; the room id goes out as pkDoor together with the task id.
                            roomBean.setInspectStatus(integerUtil.StringToInt(item.getInspectStatus()));
                            roomBean.setPkDoor(item.getRoomId());
                            roomBean.setTaskId(item.getTaskId());
                            roomListOfFloor.add(roomBean);
                        }
                    }
                    spaceInfoBean.setFloorCode("" + floor.get(i)); //对象中放入相关楼层
                    spaceInfoBean.setRoom(roomListOfFloor);//放入该楼层的所有房间
                    arr.add(spaceInfoBean);//然后将对象放进数组中
                }
            }
        } catch (Exception e) {
            // Errors are logged and the floors built so far are returned.
            Log.e("获取房间格列表缓存error", "" + e);
        }
        return arr;
    }


    /**
     * 获取房间列表根据查验状态
     */
    public List<FloorAndRoomInfoListBean.DataBean> getFloorAndRoomListInfo(Map<String, String> map) {
        // Flat list of rooms for the list view, as opposed to the floor grid built by
        // getFloorAndRoomInfo.
        List<FloorAndRoomInfoListBean.DataBean> dataList = new ArrayList<>();
        List<TableRoom> tableRoomList = new ArrayList<>();
        try {
            String pkBuilding = map.get("pk_building");
            String batchId = map.get("batch_id");
            String apartment = map.get("apartment");
            String roomName = "";
            // A missing room_name becomes "", so the pattern '%' + "" + '%' matches any non-null
            // RoomName; the char literals join as text because the middle operand is a String.
            if (map.get("room_name") == null) {
                roomName = "";
            } else {
                roomName = map.get("room_name");
            }
            int roomstatus = integerUtil.StringToInt(map.get("room_status"));
            // The codes differ from getFloorAndRoomInfo: -1 keeps 2, 3 and 5; 0 keeps all; 1 keeps
            // 1; 2 keeps 6 and 2; 4 keeps 3; 5 keeps 5. Any other code, including 3, reaches
            // default and returns an empty list.
            int approve_type = integerUtil.StringToInt(map.get("inspect_status"));
            switch (approve_type) {
                case -1:
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where
                            (TableRoomDao.Properties.BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId)
                                    , TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.InspectStatus.in(2, 3, 5)
                                    , TableRoomDao.Properties.RoomName.like('%' + roomName + '%')
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                    break;
                case 0:
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where
                            (TableRoomDao.Properties.BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId)
                                    , TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.RoomName.like('%' + roomName + '%')
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                    break;
                case 1:
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where
                            (TableRoomDao.Properties.BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId)
                                    , TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.InspectStatus.in(1)
                                    , TableRoomDao.Properties.RoomName.like('%' + roomName + '%')
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                    break;
                case 2:
                    // Code 2 here matches inspect status 6 as well as 2.
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where
                            (TableRoomDao.Properties.BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId)
                                    , TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.InspectStatus.in(6, 2)
                                    , TableRoomDao.Properties.RoomName.like('%' + roomName + '%')
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                    break;
                case 4:
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where
                            (TableRoomDao.Properties.BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId)
                                    , TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.InspectStatus.eq(3)
                                    , TableRoomDao.Properties.RoomName.like('%' + roomName + '%')
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                    break;
                case 5:
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where
                            (TableRoomDao.Properties.BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId)
                                    , TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.InspectStatus.eq(5)
                                    , TableRoomDao.Properties.RoomName.like('%' + roomName + '%')
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                    break;
                default:
                    break;
            }
            // Rooms are returned flat in FloorCode then RoomNum order with only the fields the
            // list rows show: batch name, create time, inspector, room id and room name.
            if (baseUtil.IsUsefulList(tableRoomList)) {
                for (int i = 0; i < tableRoomList.size(); i++) {

                    FloorAndRoomInfoListBean.DataBean bean = new FloorAndRoomInfoListBean.DataBean();
                    TableRoom tableRoom = tableRoomList.get(i);
                    bean.setBatchName(tableRoom.getBatchName());
                    bean.setCreateTime(tableRoom.getCreateTime());
                    bean.setInspectorName(tableRoom.getInspectorName());
                    bean.setPkDoor(tableRoom.getRoomId());
                    bean.setRoomName(tableRoom.getRoomName());
                    dataList.add(bean);
                }
            }

        } catch (Exception e) {
            // Errors are logged and the rooms mapped so far are returned.
            Log.e("获取房间列表缓存error", "" + e);
        }
        return dataList;
    }

    /**
     * 获取房间列表根据交付状态
     */
    public List<RoomInfoByDeliverBean.DataBean> getRoomInfoByDeliver(Map<String, String> map) {
        // Result: rooms grouped by floor, each carrying both its inspect status and its delivery
        // status.
        List<RoomInfoByDeliverBean.DataBean> dataList = new ArrayList<>();
        List<TableRoom> tableRoomList = new ArrayList<>();
        try {

            String pkBuilding = map.get("pkBuilding");
            String batchId = map.get("batchId");
            String apartment = map.get("apartment");
            // taskStatus only narrows by InspectStatus inside the deliverStatus 1 and 2 branches;
            // deliverStatus 0 ignores it, and any other deliverStatus returns an empty list.
            int roomStatus = integerUtil.StringToInt(map.get("taskStatus"));
            int deliverType = integerUtil.StringToInt(map.get("deliverStatus"));
            int approvetype = integerUtil.StringToInt(map.get("inspect_status"));
            switch (deliverType) {
                case 0://全部
                    // deliverStatus 0: every room of the unit for the batch and user, whatever its
                    // delivery or inspect state.
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                            .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId)
                            , TableRoomDao.Properties.Apartment.eq(apartment), TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                            .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                    break;
                case 1:
                    // First loads every room with DeliverStatus 1; a taskStatus of 1, 2, 3 or 5
                    // then replaces that list with a query that also matches InspectStatus, while
                    // 0 or any other value keeps the first list.
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                            .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.Apartment.eq(apartment)
                            , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                            , TableRoomDao.Properties.DeliverStatus.eq(1)).orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                    switch (roomStatus) {
                        case 0:
                            break;
                        case 1:
                            tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                                    .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                                    , TableRoomDao.Properties.InspectStatus.eq(1), TableRoomDao.Properties.DeliverStatus.eq(1))
                                    .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                            break;
                        case 2:
                            tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                                    .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                                    , TableRoomDao.Properties.InspectStatus.eq(2), TableRoomDao.Properties.DeliverStatus.eq(1))
                                    .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                            break;
                        case 3:
                            tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                                    .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                                    , TableRoomDao.Properties.InspectStatus.eq(3), TableRoomDao.Properties.DeliverStatus.eq(1))
                                    .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                            break;
                        case 5:
                            tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                                    .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                                    , TableRoomDao.Properties.InspectStatus.eq(5), TableRoomDao.Properties.DeliverStatus.eq(1))
                                    .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    // Same two-step pattern as the DeliverStatus 1 branch, for DeliverStatus 2.
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                            .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.Apartment.eq(apartment)
                            , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                            , TableRoomDao.Properties.DeliverStatus.in(2)).orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                    switch (roomStatus) {
                        case 0:
                            break;
                        case 1:
                            tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                                    .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                                    , TableRoomDao.Properties.InspectStatus.eq(1), TableRoomDao.Properties.DeliverStatus.eq(2))
                                    .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                            break;
                        case 2:
                            tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                                    .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                                    , TableRoomDao.Properties.InspectStatus.eq(2), TableRoomDao.Properties.DeliverStatus.eq(2))
                                    .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                            break;
                        case 3:
                            tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                                    .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                                    , TableRoomDao.Properties.InspectStatus.eq(3), TableRoomDao.Properties.DeliverStatus.eq(2))
                                    .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                            break;
                        case 5:
                            tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                                    .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.Apartment.eq(apartment)
                                    , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                                    , TableRoomDao.Properties.InspectStatus.eq(5), TableRoomDao.Properties.DeliverStatus.eq(2))
                                    .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            if (baseUtil.IsUsefulList(tableRoomList)) {
                // Distinct floors are gathered the same way as in getFloorAndRoomInfo, relying on
                // the FloorCode ordering of every query above.
                List<String> floorcodlist = new ArrayList<>();
                for (int i = 0; i < tableRoomList.size(); i++) {
                    TableRoom tableRoom = tableRoomList.get(i);
                    if (i == 0) {
                        floorcodlist.add("" + tableRoom.getFloorCode());
                    } else {
                        String floor = floorcodlist.get(floorcodlist.size() - 1);
                        if (!(("" + tableRoom.getFloorCode()).equalsIgnoreCase(floor))) {
                            floorcodlist.add("" + tableRoom.getFloorCode());
                        }
                    }
                }
                for (int j = 0; j < floorcodlist.size(); j++) {
                    RoomInfoByDeliverBean.DataBean bean = new RoomInfoByDeliverBean.DataBean();
                    List<RoomInfoByDeliverBean.DataBean.RoomBean> roomList = new ArrayList<>();
                    for (int k = 0; k < tableRoomList.size(); k++) {
                        TableRoom tableRoom = tableRoomList.get(k);
                        String floor = floorcodlist.get(j);
                        if (("" + tableRoom.getFloorCode()).equalsIgnoreCase(floor)) {
                            RoomInfoByDeliverBean.DataBean.RoomBean roomBean = new RoomInfoByDeliverBean.DataBean.RoomBean();
                            roomBean.setRoomNum("" + tableRoom.getRoomNum());
                            // The bean's taskStatus is filled from the room's InspectStatus; the
                            // delivery status is converted separately below.
                            roomBean.setTaskStatus(integerUtil.StringToInt(tableRoom.getInspectStatus()));
                            roomBean.setPkDoor(tableRoom.getRoomId());
                            roomBean.setTaskId(tableRoom.getTaskId());
                            roomBean.setDeliverStatus(integerUtil.StringToInt(tableRoom.getDeliverStatus()));
                            roomList.add(roomBean);
                        }
                    }
                    bean.setFloorCode("" + floorcodlist.get(j));
                    bean.setRoom(roomList);
                    dataList.add(bean);
                }
            }

        } catch (Exception e) {
            // Errors are logged and the floors built so far are returned.
            Log.e("获取房间格列表缓存error", "" + e);
        }
        return dataList;
    }


    /**
     * 获取当前任务的问题
     */
    public CurrentTaskBean getCurrentTask(Map<String, String> map) {
        // Holds the problem list for one room, optionally one room part, filtered by problem
        // status.
        CurrentTaskBean currentTaskBean = new CurrentTaskBean();
        List<CurrentTaskBean.DataBean> dataList = new ArrayList<>();
        List<TableRoomProblem> tableRoomProblemList = new ArrayList<>();
        try {
            String batchId = map.get("batchId");
            String roomId = map.get("pkRoom");
            String pkRoomPartId = map.get("positionId");
            // qstatus must be present: a switch on a null String throws NullPointerException, and
            // the catch returns a bean whose data was never set.
            String qstatus = map.get("qstatus");
            String roompartID = map.get("position_id");
            // qtype stays -1 unless qstatus is exactly "0", "1", "2" or "3"; any other text takes
            // the default branch.
            int qtype = -1;
            switch (qstatus) {
                case "0":
                    qtype = 0;
                    break;
                case "1":
                    qtype = 1;
                    break;
                case "2":
                    qtype = 2;
                    break;
                case "3":
                    qtype = 3;
                    break;
                default:
            }
            switch (qtype) {
                case 0:
                case 1:
                case 2:
                case 3:
                    // A single status also filters by the positionId room part, so this branch
                    // needs positionId to find rows.
                    tableRoomProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where
                            (TableRoomProblemDao.Properties.BatchId.eq(batchId), TableRoomProblemDao.Properties.PkRoom.eq(roomId)
                                    , TableRoomProblemDao.Properties.PkRoomPartId.eq(pkRoomPartId), TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                                    , TableRoomProblemDao.Properties.Status.eq(qstatus)).list();
                    break;
                default:
                    // Without a single status, statuses "0" to "3" are all shown: for the whole
                    // room when positionId is empty or null, otherwise for that part only.
                    if (TextUtils.isEmpty(pkRoomPartId)) {
                        tableRoomProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where
                                (TableRoomProblemDao.Properties.BatchId.eq(batchId), TableRoomProblemDao.Properties.PkRoom.eq(roomId)
                                        , TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                                        , TableRoomProblemDao.Properties.Status.in("0", "1", "2", "3"))
                                .list();
                    } else {
                        tableRoomProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where
                                (TableRoomProblemDao.Properties.BatchId.eq(batchId), TableRoomProblemDao.Properties.PkRoom.eq(roomId)
                                        , TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                                        , TableRoomProblemDao.Properties.PkRoomPartId.eq(pkRoomPartId)
                                        , TableRoomProblemDao.Properties.Status.in("0", "1", "2", "3"))
                                .list();
                    }
                    break;
            }
            if (baseUtil.IsUsefulList(tableRoomProblemList)) {
                for (int i = 0; i < tableRoomProblemList.size(); i++) {
                    CurrentTaskBean.DataBean dataBean = new CurrentTaskBean.DataBean();
                    TableRoomProblem tableRoomProblem = tableRoomProblemList.get(i);
                    dataBean.setCategoryName(tableRoomProblem.getCategoryName());
                    dataBean.setCreateTime(tableRoomProblem.getCreateTime());
                    dataBean.setId(tableRoomProblem.getId());
                    dataBean.setRoomName(tableRoomProblem.getRoomName());
                    dataBean.setCreateName(tableRoomProblem.getUserName());
                    dataBean.setPartName(tableRoomProblem.getPartName());
                    // Problem status is stored as text and converted to an int for the list row.
                    dataBean.setStatus(integerUtil.StringToInt(tableRoomProblem.getStatus()));
                    dataList.add(dataBean);
                }
            }
            currentTaskBean.setData(dataList);

        } catch (Exception e) {
            // Errors are logged and the bean is returned with whatever data was set.
            Log.e("获取当前任务缓存error", "" + e);
        }
        return currentTaskBean;
    }


    /**
     * 更新问题的快修状态
     *
     * @param quickListBeans 　需要更新快修状态的问题
     * @return 返回更新成功状态
     */

    public String updateQuickStatus(ArrayList<QuickListBean> quickListBeans, boolean isHasChange) {
        // No try block here: a null list, a null isQuick or an id with no problem row throws to
        // the caller. Otherwise the method returns 更新成功 whatever each item found.
        for (int i = 0; i < quickListBeans.size(); i++) {
            QuickListBean beans = quickListBeans.get(i);
            //非原有问题数据，而是新增问题数据的任务更新
            if (beans.getIsQuick().equals("-1")) {
                //新增问题数据不存在本地未上传的任务问题表，而是存在上传任务表当中
                TableUploadQuestion tableUploadQuestion = App.getDaoSession().getTableUploadQuestionDao()
                        .queryBuilder().where(TableUploadQuestionDao.Properties.Id.eq(beans.getId()))
                        .unique();
                // Rows created offline already sit in the upload table, so only their IsQuick is
                // changed to "1"; a missing row shows a toast and the loop moves on.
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
                // The upload row copies batch, room, times, supplier and manager from the local
                // problem row.
                tableUploadQuestion.setBatchId(tableRoomProblem.getBatchId());
                tableUploadQuestion.setRoomId(tableRoomProblem.getPkRoom());
                tableUploadQuestion.setCreateTime(tableRoomProblem.getCreateTime());
                tableUploadQuestion.setFocusTime(tableRoomProblem.getFocusTime());
                // isHasChange selects upload type "1", otherwise "2".
                if (isHasChange) {
                    tableUploadQuestion.setType("1");
                } else {
                    tableUploadQuestion.setType("2");
                }
                tableUploadQuestion.setSupplierId(tableRoomProblem.getProviderId());
                tableUploadQuestion.setSupplierName(tableRoomProblem.getProviderName());
                tableUploadQuestion.setManagerId(tableRoomProblem.getPkPrincipalId());
                tableUploadQuestion.setManagerName(tableRoomProblem.getPrincipalName());
                // The question id sent for upload is the text before the first "-": e.g. id
                // "123-7" gives "123". An id with no "-" is used whole.
                String questionIdPre = tableRoomProblem.getId().split("-")[0];
                Logger.i("问题Id: " + questionIdPre);
                // The full local id is kept as the upload row's own id, next to the shortened
                // PkQuestionId.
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
                try {
                    // insertOrReplace replaces a row with the same key, so marking one problem
                    // twice overwrites rather than duplicates. Insert errors are logged and the
                    // loop continues with the next item.
                    long r = App.getDaoSession().getTableUploadQuestionDao().insertOrReplace(tableUploadQuestion);
                    Logger.i("xiaoming", "添加上传问题：" + r);
                } catch (Exception e) {
                    Logger.i("xiaoming", "添加上传问题错误：" + e.getMessage());
                }
            }
        }


        // The message is the same whether or not every item was found.
        return "更新成功";
    }



    /**
     * 获取TableRoomProblem中所有问题
     *
     * @return 问题集合
     */
    public List<QuickListBean> getAllQuestion(String batchId, String pkRoom) {
        List<QuickListBean> questionList = new ArrayList<>();
        try {
            // Same status set "0" to "3" as the task lists, for one room in the batch and the
            // current user.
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
                    quickListBean.setSelect(false);
                    quickListBean.setStatus(integerUtil.StringToInt(tableRoomProblem.getStatus()));
                    quickListBean.setRoomName(tableRoomProblem.getRoomName());
                    quickListBean.setPartName(tableRoomProblem.getPartName());
                    // RoomQuestionId is filled from PartId, and every item starts unselected so
                    // the quick-repair screen opens with nothing ticked.
                    quickListBean.setRoomQuestionId(tableRoomProblem.getPartId());
                    questionList.add(quickListBean);
                }
            }
            return questionList;
        } catch (Exception e) {
            // Any error returns the items mapped so far.
            return questionList;
        }
    }



    /**
     * 获取任务房间问题缓存数据
     * @param hashMap 条件获取房间问题
     * @return 当前任务
     */
    public CurrentTaskBean getCurrentTaskByRoomId(HashMap<String, String> hashMap) {

        // Problem list for one room from TableRoomProblem, filtered by one status or by all open
        // statuses.
        CurrentTaskBean currentTaskBean = new CurrentTaskBean();
        List<CurrentTaskBean.DataBean> dataBeanList = new ArrayList<>();
        List<TableCurrentTask> tableCurrentTaskList = new ArrayList<>();

        try {
            String batchId = hashMap.get("batchId");
            String pkRoom = hashMap.get("pkRoom");
            // status "0" to "3" filters to that one value; any other non-null text shows all four.
            // A null status throws in the switch and the catch returns a bean without data.
            String status = hashMap.get("status");

            List<TableRoomProblem> tableRoomProblemList = null;
            switch (status) {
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
                    // Status text is converted to an int; the part and room names let the list
                    // show where the problem sits.
                    dataBean.setStatus(integerUtil.StringToInt(tableRoomProblem.getStatus()));
                    dataBean.setPartName(tableRoomProblem.getPartName());
                    dataBean.setRoomName(tableRoomProblem.getRoomName());
                    dataBeanList.add(dataBean);
                }
            }
            currentTaskBean.setData(dataBeanList);
        } catch (Exception e) {
            // Errors are logged and the bean is returned as filled so far.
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
        // Reads TableCurrentTask rather than TableRoomProblem; these rows are written by
        // addQuestion and saveQuestion.
        CurrentTaskBean currentTaskBean = new CurrentTaskBean();
        List<CurrentTaskBean.DataBean> dataBeanList = new ArrayList<>();
        List<TableCurrentTask> tableCurrentTasks = new ArrayList<>();

        try {
            String batchId = hashMap.get("batchId");
            String pkRoom = hashMap.get("pkRoom");
            // "" shows statuses 1, 2 and 3; "1" and "2" show that status; any other value,
            // including "0", shows status "3". A null status throws in the switch and only an
            // empty bean is returned.
            String status = hashMap.get("status");
            List<TableCurrentTask> tableCurrentTaskList;
            switch (status) {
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
                default:
                    tableCurrentTaskList = App.getDaoSession().getTableCurrentTaskDao().queryBuilder()
                            .where(TableCurrentTaskDao.Properties.BatchId.eq(batchId),
                                    TableCurrentTaskDao.Properties.RoomId.eq(pkRoom),
                                    TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableCurrentTaskDao.Properties.Status.eq("3")).list();
                    break;
            }


            // Maps each task row to the same DataBean shape the other task lists use.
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
            currentTaskBean.setData(dataBeanList);
        } catch (Exception e) {
            // Errors are logged and the bean is returned as filled so far.
            Logger.e("获取当前任务缓存error", "" + e);
        }
        return currentTaskBean;
    }


    /**
     * Builds the floor-plan page for one room: header fields, problem counts by status, per-part
     * problem counts, the plan image from the task info, and the plan's positions with their
     * outline points and an open-problem marker.
     */
    public RoomInfoBean.DataBean getRoomInfo(Map<String, String> dataMap) {
        RoomInfoBean.DataBean dataBean = new RoomInfoBean.DataBean();
        try {

            // Keys are roomId and batchId; the room, its problems and the task info are all
            // matched on both plus the current user.
            String pkRoom = dataMap.get("roomId");
            String batchId = dataMap.get("batchId");
            // throws when the room is missing; handled by the catch below
            TableRoom tableRoom = App.getDaoSession().getTableRoomDao().queryBuilder()
                    .where(TableRoomDao.Properties.RoomId.eq(pkRoom), TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()), TableRoomDao.Properties.BatchId.eq(batchId))
                    .orderAsc(TableRoomDao.Properties.FloorCode).list().get(0);
            dataBean.setTitle(tableRoom.getRoomName());
            // Owner info and mobile pass through defaultValues so missing values get DbBaseUtil's
            // default text.
            dataBean.setOwnerInfo(dbBaseUtil.defaultValues(tableRoom.getOwnerInfo()));
            dataBean.setLinkMobile(dbBaseUtil.defaultValues(tableRoom.getLinkMobile()));
            dataBean.setTaskStatus(integerUtil.StringToInt(tableRoom.getInspectStatus()));
            dataBean.setType(integerUtil.StringToInt(tableRoom.getDeliverStatus()));

            // Problems sorted by part id then id; they are reused below for counting, per-part
            // summaries and position markers.
            List<TableRoomProblem> tableRoomProblems = App.getDaoSession().getTableRoomProblemDao().queryBuilder()
                    .where(TableRoomProblemDao.Properties.PkRoom.eq(pkRoom), TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()), TableRoomProblemDao.Properties.BatchId.eq(batchId))
                    .orderAsc(TableRoomProblemDao.Properties.PkRoomPartId, TableRoomProblemDao.Properties.Id)
                    .list();

            if (tableRoomProblems != null && tableRoomProblems.size() > 0) {
                // Counters for the three open states; a problem with status "0" maps to 3 and is
                // counted in none of them.
                int blockNum = 0;
                int pending = 0;
                int solveNumber = 0;
                for (int i = 0; i < tableRoomProblems.size(); i++) {
                    String status = tableRoomProblems.get(i).getStatus();
                    int statusInt = -1;
                    // Maps the stored status to a counter: "1" goes to blockNum (rectification),
                    // "2" to pending (verification), "3" to solveNumber. E.g. statuses 1, 1, 2, 3,
                    // 0 give 2, 1, 1 and a NumberCount of 4. A null status throws and ends the
                    // method through the catch.
                    switch (status) {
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
                // Tracks room names already summarised. The first problem seen with a name
                // supplies the part id, and the count query then uses that part id for the whole
                // name.
                List<String> room_id_list = new ArrayList<>();
                for (int i = 0; i < tableRoomProblems.size(); i++) {
                    TableRoomProblem problem = tableRoomProblems.get(i);
                    if (room_id_list.contains(problem.getRoomName())) {
                        dataBean.setRoomNameQuestionNum(roomNameQuestionNumBeans);
                        continue;
                    }
                    room_id_list.add(problem.getRoomName());
                    RoomInfoBean.DataBean.RoomNameQuestionNumBean roomNameQuestionNumBean = new RoomInfoBean.DataBean.RoomNameQuestionNumBean();
                    roomNameQuestionNumBean.setPkRoomPartId(problem.getPkRoomPartId());
                    roomNameQuestionNumBean.setRoom_name(problem.getRoomName());
                    // One query per distinct room name; draftNum counts status "0" rows and
                    // questionNum is the full count for that part, drafts included.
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

                // NumberCount is the sum of the three open counters only, so drafts are left out
                // of it.
                dataBean.setNumberCount(blockNum + pending + solveNumber);
                dataBean.setVerificationNum(pending);
                dataBean.setRectificationNum(blockNum);
                dataBean.setSolveNumber(solveNumber);
            }

            // The task info row is also matched on the id pkRoom-userId; only the first row is
            // used for focus times, the quick flag, the phone and the plan image.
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
                // The plan lookup takes two hops, task ImageId to TableFloorPlanInfo to
                // TableFloorPlan; a missing link throws inside this inner try, leaving
                // tableFloorPlan null and the image URL empty.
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
                    // Prefers the stored Image value and falls back to Path when Image is null.
                    if (null != tableFloorPlan.getImage()) {
                        dataBean.setRoomImgUrl(tableFloorPlan.getImage());
                    } else {
                        dataBean.setRoomImgUrl(tableFloorPlan.getPath());
                    }
                } else {
                    dataBean.setRoomImgUrl("");
                }


            }

            // Coordinates are fetched only when task info exists, using its ImageId as the house
            // type; ordering by position id then id keeps each position's points adjacent.
            List<TableCoordinate> tableCoordinates = (tableTaskInfos == null || tableTaskInfos.isEmpty()) ? null : App.getDaoSession().getTableCoordinateDao().queryBuilder()
                    .where(TableCoordinateDao.Properties.PkHouseTypeId.eq(tableTaskInfos.get(0).getImageId()),
                            TableCoordinateDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableCoordinateDao.Properties.PkPositionId, TableCoordinateDao.Properties.Id)
                    .list();

            if (tableCoordinates != null && tableCoordinates.size() > 0) {
                List<RoomInfoBean.DataBean.PositionBean> positionBeans = new ArrayList<>();
                for (int i = 0; i < tableCoordinates.size(); i++) {
                    // The first coordinate opens a position; later coordinates open a new one only
                    // when their position id differs from the last position added.
                    if (i == 0) {
                        TableCoordinate tableCoordinate = tableCoordinates.get(i);
                        RoomInfoBean.DataBean.PositionBean positionBean = new RoomInfoBean.DataBean.PositionBean();
                        positionBean.setRoomTypeId(tableCoordinate.getPkPositionId());
                        positionBean.setRoomTypeName(tableCoordinate.getPositionName());
                        Logger.i("1111" + tableCoordinate.getPositionName());

                        if (tableRoomProblems.size() != 0) {
                            int zcount = tableRoomProblems.size();
                            for (int h1 = 0; h1 < zcount; h1++) {
                                // A position is marked "1" when a problem on the same part has
                                // status "1" or "2"; otherwise the check below sets "0".
                                if (tableCoordinate.getPkPositionId().equals(tableRoomProblems.get(h1).getPkRoomPartId())) {
                                    Logger.e("问题状态：" + tableRoomProblems.get(h1).getStatus());
                                    if (tableRoomProblems.get(h1).getStatus().equals("1") || tableRoomProblems.get(h1).getStatus().equals("2")) {
                                        positionBean.setCheckPositionQuestion("1");
                                    } else {
                                        Logger.e("bbbbbb");
                                    }
                                }
                            }
                            if (positionBean.getCheckPositionQuestion() == null || positionBean.getCheckPositionQuestion().equals("")) {
                                positionBean.setCheckPositionQuestion("0");
                            }
                        } else {
                            positionBean.setCheckPositionQuestion("0");
                        }
                        positionBeans.add(positionBean);
                    } else {
                        TableCoordinate tableCoordinate = tableCoordinates.get(i);
                        // Skipping a repeat of the last position relies on the sort above; if one
                        // position's coordinates were split by another, a second entry would be
                        // opened for it.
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

                // Second pass: every coordinate whose position id matches, compared
                // case-insensitively, becomes an integer point, so each position gets its full
                // outline.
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
                // Positions are attached only when the plan has coordinates; otherwise the bean
                // has no position list.
                dataBean.setPosition(positionBeans);
            }

        } catch (Exception e) {
            // Failure is logged and reported, and the partly built bean is returned.
            Log.e("获取户型图页面数据error", "" + e);
            BaseUtil.crashRepore("离线获取户型图页面数据出错！", e);
        }
        return dataBean;
    }

    /**
     * Closes inspection of one room: sets its inspect status from the open problems, queues a
     * close record, and may adjust the batch counters.
     */
    public String closeTask(Map<String, String> dataMap) {


        // The failure text is kept unless the room row exists and is updated.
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
            // num counts the room's problems with status "1"; any such problem gives inspect
            // status "3", none gives "5".
            int num = 0;
            if (tableRoomProblems != null && tableRoomProblems.size() > 0) {
                num = tableRoomProblems.size();
            }

            if (tableRooms != null && tableRooms.size() > 0) {
                TableRoom tableRoom = tableRooms.get(0);

                if (num > 0) {
                    tableRoom.setInspectStatus("3");
                } else {
                    tableRoom.setInspectStatus("5");
                }
                App.getDaoSession().getTableRoomDao().update(tableRoom);
                result = "任务关闭成功";
            }
            // Runs even when the room row was missing, so the batch is still marked as operated
            // on.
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

            // The close record id is pkRoom followed by getFlag's time text, which has seconds as
            // its smallest unit.
            TableUploadClose tableUploadClose = new TableUploadClose();
            tableUploadClose.setId(pkRoom + "-" + getFlag());
            tableUploadClose.setRoomId(pkRoom);
            tableUploadClose.setBatchId(batchId);
            tableUploadClose.setUserId(SharedPreferencesUtil.getUserId());
            tableUploadClose.setCreateTime(getFlag());
            dbBaseUtil.InsertData(27, tableUploadClose);

            // Batch inspect counters move one room from not-inspected to inspected only when
            // TaskStatus is "1"; e.g. 10 and 5 become 9 and 6.
            TableBatch tableBatch = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.BatchId.eq(batchId), TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
            if (tableBatch != null) {
                String task_status = SharedPreferencesUtil.getString("TaskStatus", "");
                if (task_status.equals("1")) {
                    tableBatch.setNoInspectNum("" + (integerUtil.StringToInt(tableBatch.getNoInspectNum()) - 1));
                    tableBatch.setYesInspectNum("" + (integerUtil.StringToInt(tableBatch.getYesInspectNum()) + 1));
                    App.getDaoSession().getTableBatchDao().update(tableBatch);
                }
            }
        } catch (Exception e) {
            // Errors are logged and the last result text is returned, which may already be 任务关闭成功
            // if the failure came after the room update.
            Log.e("song", "closeTask: " + e);
        }
        return result;
    }


    /**
     * 返回值是 GetProblemDetailBean.DataBean.class
     */
    public GetProblemDetailBean.DataBean getProblemDetail(Map<String, String> params) {
        // Problem detail for one question: base fields, recordings and photos, read from local
        // rows.
        GetProblemDetailBean.DataBean dataBean = new GetProblemDetailBean.DataBean();
        try {
            String questionId = params.get("questionId");
            // The lookup key is "whrerFrom" as written; callers must send that exact key.
            String whereFrom = params.get("whrerFrom");
            // Problem rows are matched by id and user only, not by batch.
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
                // For whereFrom "6" the newest upload row for this question supplies comma lists
                // of local recording ids and uploaded recording ids. The fields are assigned only
                // when a list is non-empty, so values set by an earlier call on this instance
                // remain otherwise.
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
            // get(0) throws when no problem matches; the catch then returns an empty bean.
            TableRoomProblem tableRoomProblem = databaseByKey.get(0);
            dataBean.setCreateTime(DateUtil.stampToDate(tableRoomProblem.getCreateTime()));
            dataBean.setCreateName(tableRoomProblem.getUserName());
            dataBean.setPrincipalName(tableRoomProblem.getPrincipalName());
            dataBean.setDescription(tableRoomProblem.getDescription());
            dataBean.setQuestionDes(tableRoomProblem.getCategoryName());
            // CategoryId and PartId must be numeric text; Integer.parseInt throws otherwise and
            // the bean is returned with only the fields set before that point.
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
                // From whereFrom "6" with either list, recordings are rows whose Id is in the
                // local list plus rows whose RecordId is in the uploaded list; otherwise every
                // recording of the question in the batchId saved in preferences is used.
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
                        // RecordId is parsed as an int only when present, so local recordings
                        // without one keep the bean's default attachment id.
                        if (tableRecords.get(i).getRecordId() != null) {
                            bean.setAttachmentId(Integer.parseInt(tableRecords.get(i).getRecordId()));
                        }
                        bean.setBigImageUrl(tableRecords.get(i).getRecordPath());
                        recordingsBeanList.add(bean);
                    }
                    dataBean.setRecordings(recordingsBeanList);
                }
            }
            //图片
            if (tableRoomProblem.getHasImages() != null &&  tableRoomProblem.getHasImages().equals("1")) {
                // Photos are matched by question, the batchId saved in preferences and user;
                // LocalImg fills both the large and the small image.
                List<TablePhoto> tablePhotoList = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.QuestionId.eq(questionId),
                        TablePhotoDao.Properties.BatchId.eq(SharedPreferencesUtil
                                .getString("batchId", "")), TablePhotoDao.Properties.UserId.eq(SharedPreferencesUtil.
                                getUserId())).list();
                if (tablePhotoList != null && tablePhotoList.size() > 0) {
                    List<GetProblemDetailBean.DataBean.ImagesBean> imagesBeanList = new ArrayList<>();
                    for (int i = 0; i < tablePhotoList.size(); i++) {
                        GetProblemDetailBean.DataBean.ImagesBean bean = new GetProblemDetailBean.DataBean.ImagesBean();
                        bean.setBigImageUrl(tablePhotoList.get(i).getLocalImg());
                        bean.setSmallImage(tablePhotoList.get(i).getLocalImg());
                        imagesBeanList.add(bean);
                    }
                    dataBean.setImages(imagesBeanList);
                }
            }
        } catch (Exception e) {
            // Errors are logged and the partly filled bean is returned.
            Log.e("获取问题路由 -- 问题详情页面数据error", "" + e);
        }
        return dataBean;
    }

    public List<OfflineProblemRouterBean.DataBean> getProblemRoute(Map<String, String> params) {
        // Router history for one question, newest first, each router with its follow-ups, photos
        // and recordings.
        List<OfflineProblemRouterBean.DataBean> dataBeansList = new ArrayList<>();
        try {
            String questionId = params.get("question_id");
            // A question id carrying the "-userId" suffix is reduced to the bare id that router
            // rows store; e.g. "88-5" with user 5 becomes "88".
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
                // CreateDate and AcceptDate must be numeric millisecond text; Long.parseLong
                // throws otherwise and the catch returns the routers built so far.
                dataBean.setCreateDate(Long.parseLong(tableProblemRouter.getCreateDate()));
                dataBean.setSenderName(tableProblemRouter.getSenderName());
                dataBean.setAcceptName(tableProblemRouter.getAcceptName());
                dataBean.setAcceptId(tableProblemRouter.getAcceptId());
                dataBean.setSenderId(tableProblemRouter.getSenderId());
                dataBean.setAcceptDate(Long.parseLong(tableProblemRouter.getAcceptDate()));
                dataBean.setSenderPhone(tableProblemRouter.getSenderPhone());
                dataBean.setQuestionRoute(tableProblemRouter.getQuestionRoute());
                dataBean.setQuestionDescrition(tableProblemRouter.getQuestionDescrition());
                // Follow-ups are linked by the router id after getContains, which strips "-userId"
                // unless the id holds 年; a second call returns the same text as the first.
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
                        // Follow-up photos are matched by FollowUpId; the local path is preferred,
                        // else the PhotoId.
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
                        // Follow-up recordings are keyed by RouteId equal to the follow-up id, the
                        // value the follow-up methods write into their recording rows.
                        if (tableRecordList != null && tableRecordList.size() > 0) {
                            List<OfflineProblemRouterBean.DataBean.FollowupInfoBean.RecordingBean> recordingBeanList =
                                    new ArrayList<>();
                            for (int k = 0; k < tableRecordList.size(); k++) {
                                TableRecord tableRecord = tableRecordList.get(k);
                                OfflineProblemRouterBean.DataBean.FollowupInfoBean.RecordingBean recordingBean =
                                        new OfflineProblemRouterBean.DataBean.FollowupInfoBean.RecordingBean();
                                recordingBean.setRouterId(tableRecord.getRouteId());
                                recordingBean.setPath(tableRecord.getRecordPath());
                                recordingBean.setRecording(tableRecord.getId());
                                recordingBeanList.add(recordingBean);
                            }
                            followupInfoBean.setRecordings(recordingBeanList);
                        }

                        // AccpeptName takes the follow-up's Supplier, OldSupplier its old supplier
                        // and Supplier its CurrenSupplier.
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
                // Router photos are matched on getContains of the router id, while router
                // recordings below are matched on the raw id.
                if (tablePhotoList != null && tablePhotoList.size() > 0) {
                    List<OfflineProblemRouterBean.DataBean.ImagesBean> imagesBeanList = new ArrayList<>();
                    for (int k = 0; k < tablePhotoList.size(); k++) {
                        TablePhoto tablePhoto = tablePhotoList.get(k);
                        OfflineProblemRouterBean.DataBean.ImagesBean imagesBean = new OfflineProblemRouterBean.DataBean.ImagesBean();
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
            // Errors are logged and the routers built so far are returned.
            Log.e("获取问题路由 -- 问题路由页面数据error", "" + e.getMessage());
        }
        return dataBeansList;
    }


    /**
     * Offline reassignment: updates the problem's suppliers, then, if the latest router allows it,
     * records a follow-up, its photos and recordings, an upload route and the batch operation.
     */
    public String getToResend(Map<String, Object> params) {
        try{
            // Values are read with + "", so a missing key becomes the text "null" and passes the
            // non-empty checks below; only "" counts as no change.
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
            // A responsible supplier id replaces the responsible supplier and reorganizer; a
            // provider id replaces provider and principal. Both can change in one call. The
            // problem is matched on id, user and batch.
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
            // With no router nothing more is written, though the problem row above may already be
            // updated.
            if (problemRouters == null || problemRouters.size() <= 0) {
                return "改派失败，请稍后再试";
            } else {
                TableProblemRouter routerTable0 = problemRouters.get(0);
                // Status "8" is written to both the follow-up and the upload route; the branch
                // runs only when the latest router's route is "2" or "4", else 当前节点不能改派 is
                // returned.
                String status = "8";//当前状态
                //是否在可详情改派的状态
                if (routerTable0.getQuestionRoute() != null && (routerTable0.getQuestionRoute().equals("2") || routerTable0.getQuestionRoute().equals("4"))) {
                    TableFollowUp followUp = new TableFollowUp();
                    // The follow-up hangs off the latest router id after getContains; its own id
                    // is questionId plus getFlag's time text.
                    followUp.setRouteId(getContains(problemRouters.get(0).getId()));
                    followUp.setFollowUpId(questionId + "-" + getFlag());
                    // userType 0 labels the actor 验房工程师, any other value 供应商.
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
                    // The note depends on which side changed: both ids give a two-part note, one
                    // id gives only that part, neither gives "". A user note is appended after "|
                    // ".
                    if (!providerId.equals("") && !responsibleSupplierId.equals("")) {
                        orderNote = "责任单位由【" + currentReorganizer + "】改派【" + responsibleSupplierName + "-" + responsibilityReorganizerName + "】，整改单位由【" + currentSupplier + "】改派【" + resendTypes + "-" + principalName + "】";
                    } else {
                        if (!providerId.equals("")) {
                            orderNote = "整改单位由【" + currentSupplier + "】改派【" + resendTypes + "-" + principalName + "】";
                        } else if(!responsibleSupplierId.equals("")){
                            orderNote = "责任单位由【" + currentReorganizer + "】改派【" + responsibleSupplierName + "-" + responsibilityReorganizerName + "】";
                        }
                    }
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
                    // Only images whose status is "0" are stored; see saveFollowUpImg.
                    saveFollowUpImg(followUp, imgs0);

                    //添加录音
                    ArrayList<String> recordingUrlList = (ArrayList<String>) params.get("recordingUrlList");
                    // recordingUrlList must be present: a null list throws here and the catch
                    // returns the failure text after the follow-up row and photos are already
                    // saved.
                    if (recordingUrlList.size() > 0) {
                        List<Object> recordList = new ArrayList<>();
                        for (int j = 0; j < recordingUrlList.size(); j++) {
                            TableRecord recordTable = new TableRecord();
                            recordTable.setRecordPath(recordingUrlList.get(j));//录音路径
                            recordTable.setBatchId(batchId);  //批次编号
                            recordTable.setRouteId(followUp.getFollowUpId());//路由id
                            recordTable.setUserId(SharedPreferencesUtil.getUserId());//用户Id
                            // Recording ids are followUpId-index, the same pattern the follow-up
                            // photos use.
                            recordTable.setId(followUp.getFollowUpId() + "-" + j);
                            recordList.add(recordTable);
                        }
                        dbBaseUtil.InsertListData(118, recordList);
                    }

                    //添加上传路由
                    TableUploadRoute routerTable = new TableUploadRoute();
                    // The upload route reuses the follow-up id and carries both the provider and
                    // the responsible supplier assignments.
                    routerTable.setId(followUp.getFollowUpId());
                    routerTable.setQuestionId(questionId);//问题id
                    routerTable.setAcceptId(accPrincipalId);//接单人
                    routerTable.setNote(note);//备注
                    routerTable.setRoomId(roomId);
                    routerTable.setStatus(status);//状态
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
            // Errors are logged and reported, and the failure text below is returned.
            Log.e("问题路由 -- 重派error", e + "");
            // 上报重派失败
            BaseUtil.crashRepore("离线改派失败！", e);
        }
        return "改派失败，请稍后再试";
    }

    /**
     * Offline follow-up on a question whose latest router allows it: adds a follow-up row, its
     * photos and recordings, an upload route and the batch operation.
     */
    public String getFollowup(Map<String, Object> params){
        try{
            // Uses toString, so a missing questionId, note, batchId or roomId throws and the
            // failure text is returned.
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
                // Follow-up is allowed only when the latest router's route is "2" or "4", compared
                // as text ignoring case; a null route throws and returns the failure text.
                if(!currentRouter.equalsIgnoreCase("2") && !currentRouter.equalsIgnoreCase("4")){
                    return "当前问题路由节点无法跟进";
                }else{
                    //添加跟进记录表
                    TableFollowUp followUpTable = new TableFollowUp();
                    // The follow-up id is questionId plus getFlag's time text, which holds 年;
                    // photos and recordings hang off it.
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
                    followUpTable.setQuestionRoute(currentProblemRouter.getQuestionRoute());
                    // Supplier is copied from the current router's AcceptName, and the follow-up
                    // keeps the router's route value.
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
                    // The upload route has status "2" and an empty AcceptId; its RouteId is the
                    // raw router id, without getContains.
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
                    // Success is reported only after the upload route and batch operation are
                    // written.
                    return "跟进成功";
                }
            }
        }catch(Exception e){
            // Errors are logged and reported, and the failure text below is returned.
            Log.e("问题路由 -- 跟进离线操作", "问题路由 -- 跟进离线操作:" + e);
            // 上报跟进失败
            BaseUtil.crashRepore("离线跟进失败！", e);
        }
        return "跟进失败，请稍后再试";
    }

    //保存跟进图片
    private void saveFollowUpImg(TableFollowUp followUpTable, List<Map<String, String>> imgs0) {
        // Stores each image whose status is "0" as a follow-up photo and starts compressing it;
        // the index j stays in the id even for skipped entries, so ids can have gaps. A null list
        // or a missing status key throws to the caller.
        for (int j = 0; j < imgs0.size(); j++) {
            final TablePhoto tablePhoto = new TablePhoto();
            if (imgs0.get(j).get("status").equals("0")) {
                tablePhoto.setId(followUpTable.getFollowUpId() + "-" + j);
                tablePhoto.setLocalImg(imgs0.get(j).get("url"));
                tablePhoto.setPhotoId(imgs0.get(j).get("url"));
                tablePhoto.setFollowUpId(followUpTable.getFollowUpId());
                tablePhoto.setBatchId(followUpTable.getBatchId());
                tablePhoto.setUserId(SharedPreferencesUtil.getUserId());
                // The photo is saved first with the original path in both LocalImg and PhotoId, so
                // the row exists even if compression fails.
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
                                // On success the row with the same id is replaced, now with
                                // PhotoId set to the compressed file and LocalImg still the
                                // original; this callback can run after the calling method has
                                // returned.
                                tablePhoto.setId(tablePhoto.getId());
                                tablePhoto.setPhotoId(file.getAbsolutePath());
                                // 替换压缩后照片为上传路径
                                App.getDaoSession().getTablePhotoDao().insertOrReplace(tablePhoto);
                            }

                            // A compression error leaves the row holding the original path.
                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
            }
        }
    }


    //判断当前问题路由节点是否可以返工
    public String getRework(Map<String ,Object> reworkMap){

        // Offline rework: allowed only when the latest router has route "3"; it adds a route "4"
        // router, photos, recordings, an upload route, and moves the problem, task and room back
        // to rectification.
        try{
            // Inputs are read with + "", so missing keys become "null" text; the router lookup
            // also filters by the batch.
            String strQuestionId = reworkMap.get("questionId") + "";
            String strAcceptId = reworkMap.get("accept_id") + "";
            String strNote = reworkMap.get("note") + "";
            String strUserName = reworkMap.get("userName") + "";
            String supplierName = reworkMap.get("supplier_name") + "";
            String strBatchId = reworkMap.get("batchId") + "";
            String strRoomId = reworkMap.get("roomId") + "";

            List<TableProblemRouter> routerList = App.getDaoSession().getTableProblemRouterDao().queryBuilder().where(TableProblemRouterDao.Properties.QuestionId.eq(getContains(strQuestionId)),
                    TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableProblemRouterDao.Properties.BatchId.eq(strBatchId)).orderDesc(TableProblemRouterDao.Properties.CreateDate,TableProblemRouterDao.Properties.Id).list();


            if (routerList != null && routerList.size() > 0){
                TableProblemRouter currentProblemRouter = routerList.get(0);
                // A null route or any value other than "3", compared ignoring case, returns
                // 当前问题路由节点无法返工.
                if (currentProblemRouter.getQuestionRoute() != null && currentProblemRouter.getQuestionRoute().equalsIgnoreCase("3")){

                    //向路由表中插入一条信息
                    TableProblemRouter tableProblemRouter = new TableProblemRouter();
                    // The new router's id is questionId plus getFlag's time text; its question id
                    // goes through getContains so it matches the stored router rows.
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


                    List<Map<String,String>> imageUrlList = (List<Map<String, String>>) reworkMap.get("imageUrlList");

                    // Route photos hang off the new router id; see saveRouteImg.
                    saveRouteImg(strBatchId,imageUrlList,tableProblemRouter);

                    ArrayList<String> recordingUrlList = (ArrayList<String>) reworkMap.get("recordingUrlList");
                    if (recordingUrlList.size() > 0) {
                        List<Object> recordList = new ArrayList<>();
                        for (int i = 0; i < recordingUrlList.size(); i++) {
                            TableRecord tableRecord = new TableRecord();
                            tableRecord.setRecordPath(recordingUrlList.get(i));
                            tableRecord.setBatchId(strBatchId);
                            tableRecord.setRouteId(tableProblemRouter.getId());
                            tableRecord.setUserId(SharedPreferencesUtil.getUserId());
                            tableRecord.setId(tableProblemRouter.getId()+ "-" + i);
                            recordList.add(tableRecord);
                        }

                        dbBaseUtil.InsertListData(118,recordList);
                    }


                    //修改待上传表
                    TableUploadRoute tableUploadRoute = new TableUploadRoute();
                    // The upload route reuses the new router id and is queued with status "3".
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
                        tableBatchOperate.setId(tableBatchOperate.getUserId() + "-" + strBatchId);
                        dbBaseUtil.InsertData(17,tableBatchOperate);
                    }


                    //修改当前任务列表
                    TableCurrentTask currentTask = App.getDaoSession().getTableCurrentTaskDao().queryBuilder().where(TableCurrentTaskDao.Properties.RoomId.eq(strRoomId),TableCurrentTaskDao.Properties.Id.eq(strQuestionId),TableCurrentTaskDao.Properties.BatchId.eq(strBatchId),TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
                    // The matching current task and the problem both return to status "1".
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
                    // Room counters move one problem from verification to rectification, e.g. 2
                    // and 0 become 1 and 1.
                    if (roomStatusBean != null){
                        verifyNumber = integerUtil.StringToInt(roomStatusBean.getVerificationNum()) - 1;
                        repairedNumber = integerUtil.StringToInt(roomStatusBean.getRectificationNum()) + 1;

                        roomStatusBean.setVerificationNum(verifyNumber + "");   //待验证按-1
                        roomStatusBean.setRectificationNum(repairedNumber + "");    //待整改按+1
                        App.getDaoSession().update(roomStatusBean);
                    }


                    //修改验房状态
                    int todoSum = 0;
                    // After the change, any status "2" problem left in the room keeps inspect
                    // status "2"; none sets "3".
                    List<TableRoomProblem> questionList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(TableRoomProblemDao.Properties.PkRoom.eq(strRoomId),TableRoomProblemDao.Properties.Status.eq("2"),TableRoomProblemDao.Properties.BatchId.eq(strBatchId),TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    if (questionList != null && questionList.size() > 0) {
                        todoSum = questionList.size();
                    }
                    if (roomStatusBean != null && todoSum > 0){
                        roomStatusBean.setInspectStatus("2");
                        App.getDaoSession().getTableRoomDao().update(roomStatusBean);
                    }else if (roomStatusBean != null) {
                        roomStatusBean.setInspectStatus("3");
                        App.getDaoSession().getTableRoomDao().update(roomStatusBean);
                    }


                    return "返工成功";
                }else {
                    return "当前问题路由节点无法返工";
                }
            }

        }catch (Exception e){
            // Errors are reported and the failure text below is returned.
            BaseUtil.crashRepore("离线返工失败！",e);
        }

        return "返工失败，请稍后重试";

    }

    /**
     * Offline pass: allowed only when the latest router has route "3"; it adds routers with route
     * "4" and "5", sets the problem to "3", recomputes the room status and adjusts room and batch
     * counters.
     */
    public String getPass(Map<String, Object> reworkMap) {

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
                // A null route or any value other than "3" returns 当前问题路由节点无法通过.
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
                    dbBaseUtil.InsertData(110,problemRouter1);

                    //新增一条路由表数据
                    TableProblemRouter problemRouter = new TableProblemRouter();
                    // The second router id adds "1" to the same second-resolution getFlag text,
                    // keeping the two router ids distinct within one call.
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
                    // The problem is set to "3" before the counts below, so it is already included
                    // in passSum.
                    if (todoProblemList != null && todoProblemList.size() > 0){
                        TableRoomProblem problemBean = todoProblemList.get(0);
                        problemBean.setStatus("3");
                        App.getDaoSession().getTableRoomProblemDao().update(problemBean);
                    }



                    //判断维修状态
                    List<TableRoomProblem> passProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(TableRoomProblemDao.Properties.PkRoom.eq(strRoomId),TableRoomProblemDao.Properties.Status.eq("3"),TableRoomProblemDao.Properties.BatchId.eq(strBatchId),TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    // passSum counts status "3", totalSum every problem and repairSum status "2",
                    // for this room, batch and user.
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
                    // All passed (passSum equals totalSum) sets room status "5"; any status "2"
                    // problem left sets "2"; otherwise "3". E.g. 3 of 4 passed and 1 at status "1"
                    // gives "3". The room row here is matched without batch.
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

                    // Photos and recordings hang off the first router, the one with route "4".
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
                    // The upload id is that router id plus a further getFlag text, queued with
                    // status "4".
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
                    // Verification drops by one and NotSolveNumber rises by one.
                    if (roomStatusBean != null){
                        int verifyNumber = integerUtil.StringToInt(roomStatusBean.getVerificationNum()) - 1;
                        int notSolveNumber = integerUtil.StringToInt(roomStatusBean.getNotSolveNumber()) + 1;

                        roomStatusBean.setVerificationNum(verifyNumber + "");   //待验证按-1
                        roomStatusBean.setNotSolveNumber(notSolveNumber + "");    //未解决数+1
                        App.getDaoSession().update(roomStatusBean);
                    }


                    // Batch finish counters move only when the room's first current task was
                    // created under the current user name: YesFinishNum +1 and NoFinishNum -1,
                    // never below 0.
                    List<TableBatch> tableBatchList = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.BatchId.eq(strBatchId),TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    if (tableBatchList != null && tableBatchList.size() > 0){
                        TableBatch tableBatch = tableBatchList.get(0);
                        int yesRoomFinishSum = integerUtil.StringToInt(tableBatch.getYesFinishNum());
                        int noRoomFinishSum = integerUtil.StringToInt(tableBatch.getNoFinishNum());

                        //将批次表的房间完成数量 +1
                        List<TableCurrentTask> currentTaskList = App.getDaoSession().getTableCurrentTaskDao().queryBuilder().where(TableCurrentTaskDao.Properties.BatchId.eq(strBatchId),TableCurrentTaskDao.Properties.RoomId.eq(strRoomId),TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                        if (currentTaskList != null && currentTaskList.size() > 0) {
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

                        App.getDaoSession().getTableBatchDao().update(tableBatch);
                    }


                    return "通过成功";
                }else {
                    return "当前问题路由节点无法通过";
                }
            }
        }catch (Exception e){
            // Errors are reported and the failure text below is returned.
            BaseUtil.crashRepore("离线通过失败！",e);
        }
        return "通过失败，请稍后重试";
    }


    /**
     * 离线驳回
     *
     * @param map 参数
     * @return 结果
     */
    public String getReject(final Map<String, Object> map) {
        // The result stays the failure text when no route row exists for the question.
        String result = "驳回失败，请稍后重试";
        try {
            String questionId = "" + map.get("question_id");
            String questionDescription = "" + map.get("note");
            String acceptId = "" + map.get("accept_id");
            String engineerName = "" + map.get("engineer_name");
            String supplierName = "" + map.get("supplier_name");
            String batchId = "" + map.get("batchId");
            // imageList here is a list of path strings, unlike the image maps the other route
            // methods take.
            List<String> imageList = (List<String>) map.get("imageList");
            String roomId = "" + map.get("roomId");
            // Rejection reads TableRoute, matched by question id only, newest first; the latest
            // RouteStatus must be "2" or 当前问题路由节点无法驳回 is returned.
            List<TableRoute> routeList = App.getDaoSession().getTableRouteDao().queryBuilder()
                    .where(TableRouteDao.Properties.QuestionId.eq(questionId))
                    .orderDesc(TableRouteDao.Properties.CreateTime, TableRouteDao.Properties.RouteId)
                    .list();
            if (routeList != null && routeList.size() > 0) {
                if (routeList.get(0).getRouteStatus() != null && routeList.get(0).getRouteStatus().equalsIgnoreCase("2")) {
                    // The new route gets status "3" and an id of questionId plus getFlag's time
                    // text.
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
                            // Photo ids append getFlag text and the index; the image is stored as
                            // getImageStr output in both Max32 and Max64 rather than as a path.
                            tablePhoto.setPhotoId(tableRoute.getRouteId() + "-" + getFlag() + i);
                            tablePhoto.setRouteId(tableRoute.getRouteId());
                            tablePhoto.setMax32(imageProcessingUtil.getImageStr(imageList.get(i)));
                            tablePhoto.setMax64(imageProcessingUtil.getImageStr(imageList.get(i)));
                            tablePhoto.setId(tablePhoto.getPhotoId());
                            tablePhoto.setBatchId(batchId);
                            tablePhoto.setUserId(SharedPreferencesUtil.getUserId());
                            dbBaseUtil.InsertData(10, tablePhoto);
                        }
                    }
                    // 步骤二
                    TableUploadRoute tableUploadRoute = new TableUploadRoute();
                    tableUploadRoute.setId(tableRoute.getRouteId());
                    tableUploadRoute.setAcceptId(acceptId);
                    tableUploadRoute.setNote(questionDescription);
                    tableUploadRoute.setRoomId(roomId);
                    tableUploadRoute.setQuestionId(questionId);
                    // Queued with upload status "5"; no CreateTime is set on this row.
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
                    result = "驳回成功";
                } else {
                    result = "当前问题路由节点无法驳回";
                }
            }
        } catch (Exception e) {
            // Errors are reported and the failure text is returned.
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
        // Offline completion: adds a route "3" router with photos and recordings, sets the problem
        // or its task to "2", queues an upload, and moves room and possibly batch counters.
        String result = "完工失败，请稍后重试";
        try {
            String questionId = "" + map.get("questionId");
            String questionDescription = "" + map.get("note");
            String acceptId = "" + map.get("accept_id");
            String userName = "" + map.get("userName");
            String supplierName = "" + map.get("supplier_name");
            String batchId = "" + map.get("batchId");
            String roomId = "" + map.get("roomId");
            // imageUrlList must be present because saveRouteImg walks it; recordingUrlList may be
            // null.
            List<Map<String, String>> imageUrlList = (List<Map<String, String>>) map.get("imageUrlList");
            List<String> recordingUrlList = (List<String>) map.get("recordingUrlList");
            TableRoom tableRoom = App.getDaoSession().getTableRoomDao().queryBuilder()
                    .where(TableRoomDao.Properties.RoomId.eq(roomId), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .unique();
            List<TableProblemRouter> tableProblemRouters = App.getDaoSession().getTableProblemRouterDao().queryBuilder()
                    .where(TableProblemRouterDao.Properties.QuestionId.eq(getContains(questionId)), TableProblemRouterDao.Properties.BatchId.eq(batchId), TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .orderDesc(TableProblemRouterDao.Properties.CreateDate)
                    .list();
            // Both a router history and the room row are needed; otherwise the failure text is
            // returned.
            if (tableProblemRouters != null
                    && tableProblemRouters.size() > 0
                    && tableRoom != null) {
                // Completion is refused when the room's inspect status is 1 or the latest router
                // has no route; any non-null route is accepted.
                if (integerUtil.StringToInt(tableRoom.getInspectStatus()) != 1 && tableProblemRouters.get(0).getQuestionRoute() != null) {
                    TableProblemRouter tableProblemRouter = new TableProblemRouter();
                    tableProblemRouter.setId(questionId + "-" + getFlag());
                    tableProblemRouter.setQuestionId(getContains(questionId));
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
                    // The new router has route "3".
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
                            tableRecord.setId(tableProblemRouter.getId() + "-" + i);
                            tableRecords.add(tableRecord);
                        }
                        dbBaseUtil.InsertListData(118, tableRecords);
                    }
                    // 修改对应部位状态
                    List<TableRoomProblem> tableRoomProblemList = App.getDaoSession()
                            .getTableRoomProblemDao().queryBuilder()
                            .where(TableRoomProblemDao.Properties.Id.eq(questionId)).list();
                    // This first update matches the problem by id alone, across users and batches.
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
                    // Queued with upload status "6".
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

                    // The problem is set to "2" again, this time matched on batch, user, room and
                    // id; when none matches, the current task with that id is set to "2" instead.
                    if (tableRoomProblem != null) {
                        tableRoomProblem.setStatus("2");
                        App.getDaoSession().getTableRoomProblemDao().update(tableRoomProblem);
                    } else {
                        TableCurrentTask tableCurrentTask = App.getDaoSession().getTableCurrentTaskDao()
                                .queryBuilder()
                                .where(TableCurrentTaskDao.Properties.RoomId.eq(roomId),
                                        TableCurrentTaskDao.Properties.Id.eq(questionId),
                                        TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                        TableCurrentTaskDao.Properties.BatchId.eq(batchId))
                                .unique();
                        if (tableCurrentTask != null) {
                            tableCurrentTask.setStatus("2");
                            App.getDaoSession().getTableCurrentTaskDao().update(tableCurrentTask);
                        }
                    }
                    // 更改房间数
                    TableRoom changeTableRoom = App.getDaoSession().getTableRoomDao().queryBuilder()
                            .where(TableRoomDao.Properties.RoomId.eq(roomId), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                            .unique();
                    // Verification +1, rectification -1 and inspect status "2"; e.g. 0 and 3
                    // become 1 and 2.
                    if (changeTableRoom != null) {
                        int verificationNum = integerUtil.StringToInt(changeTableRoom.getVerificationNum()) + 1;
                        int rectificationNum = integerUtil.StringToInt(changeTableRoom.getRectificationNum()) - 1;
                        changeTableRoom.setVerificationNum("" + verificationNum);
                        changeTableRoom.setRectificationNum("" + rectificationNum);
                        changeTableRoom.setInspectStatus("2");
                        App.getDaoSession().update(changeTableRoom);
                    }
                    // 修改任务表
                    if (SharedPreferencesUtil.getInteger("userType", 0) == 1) {
                        // Only for userType 1 with TaskStatus "1" does the batch move one room
                        // from not-inspected to inspected.
                        TableBatch tableBatch = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.BatchId.eq(batchId), TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
                        if (tableBatch != null && SharedPreferencesUtil.getString("TaskStatus", "").equals("1")) {
                            tableBatch.setNoInspectNum("" + (integerUtil.StringToInt(tableBatch.getNoInspectNum()) - 1));
                            tableBatch.setYesInspectNum("" + (integerUtil.StringToInt(tableBatch.getYesInspectNum()) + 1));
                            App.getDaoSession().getTableBatchDao().update(tableBatch);
                        }
                    }
                    result = "完工成功";
                } else {
                    result = "当前问题路由节点无法完工";
                }
            }
        } catch (Exception e) {
            Log.e("DbApiUtil", e.getMessage());
            // Errors are logged and reported, and the failure text is returned.
            BaseUtil.crashRepore("离线完工失败！", e);
        }
        return result;
    }

    private void saveRouteImg(final String batchId, final List<Map<String, String>> imageUrlList, final TableProblemRouter tableProblemRouter) {
        // Same steps as saveFollowUpImg but links photos to a router through RouteId; ids are
        // routerId-index and only status "0" entries are stored. A null list or missing status
        // throws to the caller.
        for (int i = 0; i < imageUrlList.size(); i++) {
            final TablePhoto tablePhoto = new TablePhoto();
            if (imageUrlList.get(i).get("status").equals("0")) {
                tablePhoto.setId(tableProblemRouter.getId() + "-" + i);
                tablePhoto.setLocalImg(imageUrlList.get(i).get("url"));
                tablePhoto.setPhotoId(imageUrlList.get(i).get("url"));
                tablePhoto.setRouteId(tableProblemRouter.getId());
                tablePhoto.setBatchId(batchId);
                tablePhoto.setUserId(SharedPreferencesUtil.getUserId());
                // Saved before compression so the photo row exists with the original path even if
                // compression fails.
                dbBaseUtil.InsertData(10, tablePhoto);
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
                                // On success PhotoId is replaced by the compressed file path under
                                // the same id; LocalImg keeps the original path.
                                tablePhoto.setId(tablePhoto.getId());
                                tablePhoto.setPhotoId(file.getAbsolutePath());
                                App.getDaoSession().getTablePhotoDao().insertOrReplace(tablePhoto);
                            }

                            // A compression error leaves the original path in place.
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
        String pkRoom = paramMap.get("pkRoom");
        try {
            // The room's task info supplies the house-type image id; get(0) on an empty list
            // throws and the method returns null.
            List<TableTaskInfo> tableTaskInfoList = App.getDaoSession().getTableTaskInfoDao().queryBuilder()
                    .where(TableTaskInfoDao.Properties.PkRoom.eq(pkRoom), TableTaskInfoDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", "")), TableTaskInfoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            if (tableTaskInfoList != null && tableTaskInfoList.get(0) != null && !tableTaskInfoList.get(0).getImageId().equals("")) {
                // distinct() removes only identical rows; repeated position ids are filtered by
                // the list check below.
                List<TableCoordinate> tableCoordinateList = App.getDaoSession().getTableCoordinateDao().queryBuilder()
                        .where(TableCoordinateDao.Properties.PkHouseTypeId.eq(tableTaskInfoList.get(0).getImageId()), TableCoordinateDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                        .distinct()
                        .list();
                if (tableCoordinateList != null && tableCoordinateList.size() > 0) {
                    List<String> partList = new ArrayList<>();
                    for (int i = 0; i < tableCoordinateList.size(); i++) {
                        // partList keeps each position id once, in coordinate order.
                        if (!partList.contains(tableCoordinateList.get(i).getPkPositionId())) {
                            partList.add(tableCoordinateList.get(i).getPkPositionId());
                        }
                    }
                    List<QuestionOneLevelBean.DataBean> dataList = new ArrayList<>();
                    // Output follows the order of the project's base positions, not coordinate
                    // order, and keeps only positions that appear in the plan.
                    List<TableBasePositionData> tableBasePositionDataList = App.getDaoSession().getTableBasePositionDataDao().queryBuilder().where(TableBasePositionDataDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", ""))).list();
                    if (tableBasePositionDataList.size() > 0) {
                        int size = tableBasePositionDataList.size();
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
                        // An empty base table, no coordinates, an empty image id or an error
                        // returns null rather than an empty list.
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
        try {
            // Lists every base position of the project saved under pk_project; null when there are
            // none or on error.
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

    public List<QuestionTwoLevelBean.DataBean> getQuestionDataTwo(String positionId, String questionId) {
        List<QuestionTwoLevelBean.DataBean> oneList = new ArrayList<QuestionTwoLevelBean.DataBean>();
        try {
            List<TableBaseQuesitionData> questionOneList;
            // A null questionId takes every level-1 question, otherwise only that one. These
            // queries are not limited by project or user.
            if (questionId == null) {
                questionOneList = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder()
                        .where(TableBaseQuesitionDataDao.Properties.QuestionLevel.eq("1")).list();
            } else {
                questionOneList = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder()
                        .where(TableBaseQuesitionDataDao.Properties.QuestionLevel.eq("1")
                                , TableBaseQuesitionDataDao.Properties.Id.eq(questionId)).list();
            }
            // The position's mapping rows give the allowed level-2 ids, each kept once.
            List<TableBaseDataPositionToQuestion> dataPositionToQuestionList = App.getDaoSession().getTableBaseDataPositionToQuestionDao().queryBuilder().where(TableBaseDataPositionToQuestionDao.Properties.PositionId.eq(positionId)).list();
            if (dataPositionToQuestionList != null && dataPositionToQuestionList.size() > 0) {
                List<String> secondQuestionList = new ArrayList<String>();
                for (int i = 0; i < dataPositionToQuestionList.size(); i++) {
                    if (!secondQuestionList.contains(dataPositionToQuestionList.get(i).getSecondQuestionId())) {
                        secondQuestionList.add(dataPositionToQuestionList.get(i).getSecondQuestionId());
                    }
                }
                if (secondQuestionList.size() > 0) {
                    if (questionOneList != null && questionOneList.size() > 0) {
                        for (int i = 0; i < questionOneList.size(); i++) {
                            // For each level-1 question, its level-2 children that the position
                            // allows, sorted by TypeName descending; a parent with no such child
                            // is left out.
                            List<TableBaseQuesitionData> questionTwoList = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder()
                                    .where(TableBaseQuesitionDataDao.Properties.QuestionLevel.eq("2")
                                            , TableBaseQuesitionDataDao.Properties.Id.in(secondQuestionList)
                                            , TableBaseQuesitionDataDao.Properties.ParentId.eq(questionOneList.get(i).getId())).orderDesc(TableBaseQuesitionDataDao.Properties.TypeName).list();
                            if (questionTwoList.size() > 0) {
                                QuestionTwoLevelBean.DataBean oneBean = new QuestionTwoLevelBean.DataBean();
                                oneBean.setOneTypeName(questionOneList.get(i).getTypeName());
                                List<QuestionTwoLevelBean.DataBean.PositionBean> twoList = new ArrayList<QuestionTwoLevelBean.DataBean.PositionBean>();
                                for (int j = 0; j < questionTwoList.size(); j++) {
                                    QuestionTwoLevelBean.DataBean.PositionBean twoBean = new QuestionTwoLevelBean.DataBean.PositionBean();
                                    twoBean.setPositionId(questionTwoList.get(j).getId());
                                    twoBean.setPositionName(questionTwoList.get(j).getTypeName());
                                    twoList.add(twoBean);
                                }
                                oneBean.setPosition(twoList);
                                oneList.add(oneBean);
                            }
                        }
                    }
                }
                // Returns an empty list when mappings exist but nothing matches, and null when the
                // position has no mappings or on error.
                return oneList;
            }
        } catch (Exception e) {
            Log.e("查找问题数据表失败！", e.getMessage());
        }
        return null;
    }

    public List<QuestionThreeLevelBean.DataBean> getQuestionDataThree(String parentQuestionId, String typePositionId, String roomId) {
        List<QuestionThreeLevelBean.DataBean> oneList = new ArrayList<QuestionThreeLevelBean.DataBean>();
        List<String> supplierThreePositionList = new ArrayList<String>();
        try {
            // The room's task info gives the project, unit, building, floor, stage and batch used
            // to find the suppliers bound to this location.
            List<TableTaskInfo> tableTaskInfoList = App.getDaoSession().getTableTaskInfoDao().queryBuilder().where(TableTaskInfoDao.Properties.PkRoom.eq(roomId), TableTaskInfoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            if (tableTaskInfoList != null) {
                // An empty project id is only reported; the lookup continues with it. An empty
                // task list throws at get(0) and the method returns null.
                if (tableTaskInfoList.get(0).getPkProject().equals("")) {
                    CrashReport.postCatchedException(new Throwable("ProjectId为空"));
                }
                List<TableSupplierToProject> supplierToProjectList = App.getDaoSession().getTableSupplierToProjectDao().queryBuilder().where(
                        TableSupplierToProjectDao.Properties.PkProject.eq(tableTaskInfoList.get(0).getPkProject()),
                        TableSupplierToProjectDao.Properties.PkApartment.eq(tableTaskInfoList.get(0).getPkApartment()),
                        TableSupplierToProjectDao.Properties.PkBuilding.eq(tableTaskInfoList.get(0).getPkBuilding()),
                        TableSupplierToProjectDao.Properties.PkFloor.eq(tableTaskInfoList.get(0).getPkFloor()),
                        TableSupplierToProjectDao.Properties.PkStage.eq(tableTaskInfoList.get(0).getPkStage()),
                        TableSupplierToProjectDao.Properties.BatchId.eq(tableTaskInfoList.get(0).getBatchId()),
                        TableSupplierToProjectDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                if (supplierToProjectList != null && supplierToProjectList.size() > 0) {
                    int size = supplierToProjectList.size();
                    for (int i = 0; i < size; i++) {
                        String pkSupplier = supplierToProjectList.get(i).getPkSupplier();
                        // Only values containing a comma are split; a single id without a comma
                        // adds nothing. Empty pieces are skipped, so "12,,15" adds 12 and 15.
                        if (pkSupplier != null && pkSupplier.contains(",")) {
                            String[] pkSupplierArray = pkSupplier.split(",");
                            for (int j = 0; j < pkSupplierArray.length; j++) {
                                if (!pkSupplierArray[j].equals("")) {
                                    pkSupplierToQuestionArray.add(pkSupplierArray[j]);
                                }
                            }
                        }
                    }
                } else {
                    CrashReport.postCatchedException(new Throwable("supplierToProjectList为空"));
                }
            } else {
                CrashReport.postCatchedException(new Throwable("tableTaskInfoList为空"));
            }

            // Supplier-question mappings for this project and level-2 parent, limited to the
            // collected supplier ids.
            List<TableBaseSupplierToQuesition> supplierToQuesition = App.getDaoSession().getTableBaseSupplierToQuesitionDao().queryBuilder()
                    .where(TableBaseSupplierToQuesitionDao.Properties.ProjectId.eq(SharedPreferencesUtil.getString("pk_project", ""))
                            , TableBaseSupplierToQuesitionDao.Properties.SecondQuestionId.eq(parentQuestionId)
                            , TableBaseSupplierToQuesitionDao.Properties.PkSupplier.in(pkSupplierToQuestionArray)).list();
            // Level-3 question types the position allows under the parent, in this project.
            List<TableBaseDataPositionToQuestion> ThreePositionList = App.getDaoSession().getTableBaseDataPositionToQuestionDao().queryBuilder().where(TableBaseDataPositionToQuestionDao.Properties.PositionId.eq(typePositionId)
                    , TableBaseDataPositionToQuestionDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", ""))
                    , TableBaseDataPositionToQuestionDao.Properties.SecondQuestionId.eq(parentQuestionId)).list();

            if (ThreePositionList.size() > 0) {
                // Keeps a type only when a supplier mapping names it; a type named by several
                // suppliers is added several times, which the IN filter below absorbs.
                for (TableBaseDataPositionToQuestion data : ThreePositionList) {
                    for (TableBaseSupplierToQuesition typeData : supplierToQuesition) {
                        if (data.getQuestionTypeId().equals(typeData.getPkQuestionId())) {
                            supplierThreePositionList.add(typeData.getPkQuestionId());
                        }
                    }
                }
            }
            // Level-3 questions of the parent in this project that passed the supplier filter; ids
            // are parsed as ints, so they must be numeric.
            if (ThreePositionList.size() > 0) {
                List<TableBaseQuesitionData> questionThreeList = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder().where(TableBaseQuesitionDataDao.Properties.QuestionLevel.eq("3")
                        , TableBaseQuesitionDataDao.Properties.ParentId.eq(parentQuestionId)
                        , TableBaseQuesitionDataDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", ""))
                        , TableBaseQuesitionDataDao.Properties.Id.in(supplierThreePositionList)).list();
                int size = questionThreeList.size();
                for (int i = 0; i < size; i++) {
                    QuestionThreeLevelBean.DataBean data = new QuestionThreeLevelBean.DataBean();
                    data.setQuestionId(Integer.parseInt(questionThreeList.get(i).getId()));
                    data.setTypeName(questionThreeList.get(i).getTypeName());
                    oneList.add(data);
                }
                // null when the position allows no level-3 type or on error; an empty list when
                // none passed the supplier filter.
                return oneList;
            }
        } catch (Exception e) {
            Log.e("查找问题数据表失败！", e.getMessage());
        }
        return null;
    }

    /**
     * Counterpart of getQuestionDataThree: same lookups, but it returns the level-3 types of the
     * position that no supplier mapping covers.
     */
    public List<QuestionThreeLevelBean.DataBean> getQuestionDataThreeNor(String parentQuestionId, String typePositionId, String roomId) {
        List<QuestionThreeLevelBean.DataBean> oneList = new ArrayList<QuestionThreeLevelBean.DataBean>();
        List<String> delSupplierThreePositionList = new ArrayList<String>();
        try {
            List<TableTaskInfo> tableTaskInfoList = App.getDaoSession().getTableTaskInfoDao().queryBuilder().where(TableTaskInfoDao.Properties.PkRoom.eq(roomId)
                    , TableTaskInfoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            // Unlike getQuestionDataThree, nothing is reported when the lookups come back empty;
            // an empty task list still throws at get(0) and returns null.
            if (tableTaskInfoList != null) {
                List<TableSupplierToProject> tableSupplierToProjectList = App.getDaoSession().getTableSupplierToProjectDao().queryBuilder().where(
                        TableSupplierToProjectDao.Properties.PkProject.eq(tableTaskInfoList.get(0).getPkProject()),
                        TableSupplierToProjectDao.Properties.PkApartment.eq(tableTaskInfoList.get(0).getPkApartment()),
                        TableSupplierToProjectDao.Properties.PkBuilding.eq(tableTaskInfoList.get(0).getPkBuilding()),
                        TableSupplierToProjectDao.Properties.PkFloor.eq(tableTaskInfoList.get(0).getPkFloor()),
                        TableSupplierToProjectDao.Properties.PkStage.eq(tableTaskInfoList.get(0).getPkStage()),
                        TableSupplierToProjectDao.Properties.BatchId.eq(tableTaskInfoList.get(0).getBatchId()),
                        TableSupplierToProjectDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                if (tableSupplierToProjectList != null && tableSupplierToProjectList.size() > 0) {
                    for (int i = 0, size = tableSupplierToProjectList.size(); i < size; i++) {
                        String pkSupplier = tableSupplierToProjectList.get(i).getPkSupplier();
                        if (pkSupplier != null && pkSupplier.contains(",")) {
                            String[] pkSupplierArray = pkSupplier.split(",");
                            for (String supplier : pkSupplierArray) {
                                if (!supplier.equals("")) {
                                    pkSupplierToQuestionArray.add(supplier);
                                }
                            }
                        }
                    }
                }
            }
            List<TableBaseSupplierToQuesition> supplierToQuesition = App.getDaoSession().getTableBaseSupplierToQuesitionDao().queryBuilder()
                    .where(TableBaseSupplierToQuesitionDao.Properties.ProjectId.eq(SharedPreferencesUtil.getString("pk_project", ""))
                            , TableBaseSupplierToQuesitionDao.Properties.SecondQuestionId.eq(parentQuestionId)
                            , TableBaseSupplierToQuesitionDao.Properties.PkSupplier.in(pkSupplierToQuestionArray)).list();
            List<TableBaseDataPositionToQuestion> ThreePositionList = App.getDaoSession().getTableBaseDataPositionToQuestionDao().queryBuilder().where(TableBaseDataPositionToQuestionDao.Properties.PositionId.eq(typePositionId)
                    , TableBaseDataPositionToQuestionDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", ""))
                    , TableBaseDataPositionToQuestionDao.Properties.SecondQuestionId.eq(parentQuestionId)).list();


            // keep only the question types at this position that no supplier question matches
            if (ThreePositionList.size() > 0) {
                for (TableBaseDataPositionToQuestion data : ThreePositionList) {
                    boolean isDel = false;
                    for (TableBaseSupplierToQuesition typeData : supplierToQuesition) {
                        if (data.getQuestionTypeId().equals(typeData.getPkQuestionId())) {
                            isDel = true;
                            break;
                        }
                    }
                    if (!isDel) {
                        delSupplierThreePositionList.add(data.getQuestionTypeId());
                    }
                }
            }
            // The result holds only the uncovered types; null when the position allows none or on
            // error.
            if (ThreePositionList.size() > 0) {
                List<TableBaseQuesitionData> questionThreeList = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder().where(TableBaseQuesitionDataDao.Properties.QuestionLevel.eq("3")
                        , TableBaseQuesitionDataDao.Properties.ParentId.eq(parentQuestionId)
                        , TableBaseQuesitionDataDao.Properties.PkProject.eq(SharedPreferencesUtil.getString("pk_project", ""))
                        , TableBaseQuesitionDataDao.Properties.Id.in(delSupplierThreePositionList)).list();
                int size = questionThreeList.size();
                for (int i = 0; i < size; i++) {
                    QuestionThreeLevelBean.DataBean data = new QuestionThreeLevelBean.DataBean();
                    data.setQuestionId(Integer.parseInt(questionThreeList.get(i).getId()));
                    data.setTypeName(questionThreeList.get(i).getTypeName());
                    oneList.add(data);
                }
                return oneList;
            }
        } catch (Exception e) {
            Log.e("查找问题数据表失败！", e.getMessage());
        }
        return null;
    }

    public List<QuestionFourLevelBean.DataBean> getQuestionDataFour(String parentQuestionId) {
        List<QuestionFourLevelBean.DataBean> oneList = new ArrayList<QuestionFourLevelBean.DataBean>();
        try {
            // Level-4 children of the parent, not limited by project or user.
            List<TableBaseQuesitionData> questionFourList = App.getDaoSession().getTableBaseQuesitionDataDao().queryBuilder().where(TableBaseQuesitionDataDao.Properties.QuestionLevel.eq("4"), TableBaseQuesitionDataDao.Properties.ParentId.eq(parentQuestionId)).list();
            if (questionFourList.size() > 0) {
                for (int i = 0, size = questionFourList.size(); i < size; i++) {
                    // Rows with an empty description are skipped, and a null description throws
                    // and returns null. FocusTime is parsed only when not "", so it keeps the bean
                    // default otherwise.
                    if (!questionFourList.get(i).getQuestionDepict().equals("")) {
                        QuestionFourLevelBean.DataBean data = new QuestionFourLevelBean.DataBean();
                        data.setQuestionId(Integer.parseInt(questionFourList.get(i).getId()));
                        data.setQuestionDes(questionFourList.get(i).getQuestionDepict());
                        if (!"".equals(questionFourList.get(i).getFocusTime())) {
                            data.setFocusTime(Integer.parseInt(questionFourList.get(i).getFocusTime()));
                        }
                        oneList.add(data);
                    }
                }
                // null when the parent has no level-4 children or on error.
                return oneList;
            }
        } catch (Exception e) {
            Log.e("查找问题数据表失败！", e.getMessage());
        }
        return null;
    }


    // 新增问题
    public String addQuestion(Map<String, Object> map) {
        // Creates an open problem with status "1" and its two first routers, photos and
        // recordings, updates room, batch and part counters, queues an upload and a current task,
        // and when editing deletes the problem it replaces.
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

            // isQuick is cast, so the value must be a String or null.
            String isQuick = (String) map.get("isQuick");

            // partList holds photo paths and recordList recording paths; both may be null.
            List<String> partList = (ArrayList<String>) map.get("partList");
            List<String> recordList = (ArrayList<String>) map.get("recordList");

            // 时间戳
            long currentTime = getFlagForLong();

            // 插入问题
            TableRoomProblem tableProblem = new TableRoomProblem();
            // The problem id is pkRoom plus getFlag's time text, which holds 年; getContains and
            // the id normalisers leave such ids unchanged.
            tableProblem.setId(pkRoom + "-" + getFlag());
            tableProblem.setPartId(positionId);
            tableProblem.setPartName(positionName);
            tableProblem.setRoomName(roomName);
            tableProblem.setPkRoomPartId(roomPositionId);
            tableProblem.setProviderName(supplierName);
            // The chosen supplier is also stored as the original supplier and as the responsible
            // supplier, and the manager as the responsible reorganizer.
            tableProblem.setOldSupplerName(supplierName);
            tableProblem.setProviderId(supplierId);
            tableProblem.setPrincipalName(managerName);
            tableProblem.setPkPrincipalId(managerId);
            tableProblem.setCategoryId(questionId);
            tableProblem.setCategoryName(questionDesc);
            tableProblem.setUserName(userName);
            tableProblem.setCreateTime("" + currentTime);
            tableProblem.setAutograph("0");
            // Autograph and InvalidReason start at "0"; getSignIssuesList only shows problems
            // whose InvalidReason is "0".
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
            // The first router id is built like the problem id, from pkRoom and getFlag text; it
            // carries route "1" and uses the creation time for both dates.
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
                // Photos of the route "1" router, with ids routerId-index.
                for (int i = 0; i < partList.size(); i++) {
                    TablePhoto photo = new TablePhoto();
                    photo.setPhotoId(partList.get(i));
                    photo.setLocalImg(partList.get(i));
                    photo.setId(router.getId() + "-" + i);
                    photo.setRouteId(router.getId());
                    photo.setBatchId(batchId);
                    photo.setUserId(SharedPreferencesUtil.getUserId());
                    dbBaseUtil.InsertData(10, photo);
                }
            }

            // 处理进度
            TableProblemRouter routerReal = new TableProblemRouter();
            // The second router adds "1" to its id so it stays distinct from the first when both
            // are made in the same second; it carries route "2".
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
                // HasImages is set here and HasRecording below, before the problem row is
                // inserted, so the saved row carries both flags.
                tableProblem.setHasImages("1");
                for (int i = 0; i < partList.size(); i++) {
                    final TablePhoto photo = new TablePhoto();
                    photo.setPhotoId(partList.get(i));
                    photo.setLocalImg(partList.get(i));
                    // Question photos use pkRoom, milliseconds and the index as id, separate from
                    // the router photo rows made from the same paths.
                    photo.setId(pkRoom + "-" + getFlagForLong() + "-" + i);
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
                                    // After compression the row with the same id is replaced, with
                                    // PhotoId now the compressed path.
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
                    record.setId(pkRoom + "-" + getFlagForLong() + "-" + i);
                    record.setRecordPath(recordList.get(i));
                    // Recordings point at both the first router and the problem.
                    record.setRouteId(router.getId());
                    record.setQuestionId(tableProblem.getId());
                    record.setBatchId(batchId);
                    record.setUserId(SharedPreferencesUtil.getUserId());
                    recordEntities.add(record);
                }
                dbBaseUtil.InsertListData(118, recordEntities);
            }

            // Inserted only after the flags above are set.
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
            // problemNum counts the room's status "2" problems; unless the room's inspect status
            // is 1, any such problem gives "2" and none gives "3".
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
                if (integerUtil.StringToInt(tableRoom.getInspectStatus()) != 1) {
                    if (problemNum > 0) {
                        tableRoom.setInspectStatus("2");
                    } else {
                        tableRoom.setInspectStatus("3");
                    }
                }
                // NumberCount and RectificationNum each rise by one for the new open problem.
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
            // The batch's total problem count and NoFinishNum each rise by one.
            if (roomBatchs != null && roomBatchs.size() > 0) {
                TableBatch mRoomBatch = roomBatchs.get(0);
                int totalNum = integerUtil.StringToInt(mRoomBatch.getTotalQuestionNum());
                int finishNum = integerUtil.StringToInt(mRoomBatch.getNoFinishNum());
                mRoomBatch.setTotalQuestionNum(totalNum + 1 + "");
                mRoomBatch.setNoFinishNum(finishNum + 1 + "");
                App.getDaoSession().getTableBatchDao().update(mRoomBatch);
            }

            // 更新操作批次
            boolean isSearch = isOperationByBatch(batchId);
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
            // Upload row of type "1", IsQuick "0", sharing the problem id.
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
            // One counter row per room part for this user, room and batch; unique() throws if two
            // exist. A new row starts at 1 with an id built from batch, room and Date.toString().
            if (positionQuestion != null) {
                int problemNums = integerUtil.StringToInt(positionQuestion.getQuestionNum());
                problemNums = problemNums + 1;
                positionQuestion.setQuestionNum("" + problemNums);
                App.getDaoSession().getTablePositionQuestionListDao().update(positionQuestion);
            } else {
                TablePositionQuestionList questionItem = new TablePositionQuestionList();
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
            // The current task shares the problem id, which getRework, getComplete and
            // getQuickRepair look up when they change task status.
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
                // When pkQuestionId is set, the old problem and its pending upload row are deleted
                // after the new rows are saved. A missing key gives the text "null", whose length
                // is 4, so this branch also runs and finds no row with id "null".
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
            // Any error returns 提交失败！ while rows inserted before the error stay.
            result = "提交失败！";
        }
        return result;
    }


    /**
     * 保存问题
     */
    public String saveQuestion(Map<String, Object> questionMap) {
        // Saves a draft problem with status "0" and its photos and recordings, bumps batch and
        // part counters, queues an upload of type "0" and a draft current task.
        String saveQuestionMsg = "保存问题失败";
        try {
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
            String isQuick = (String) questionMap.get("isQuick");

            List<String> list = (ArrayList<String>) questionMap.get("partList");//照片地址list
            List<String> recordList = (ArrayList<String>) questionMap.get("recordList");//录音地址list

            long createTime = getFlagForLong();
            TableRoomProblem table = new TableRoomProblem();
            table.setPkRoom(pkRoom);
            // The id is pkRoom plus epoch milliseconds.
            table.setId(pkRoom + "-" + createTime);
            table.setPkRoomPartId(roomPartId);
            table.setPartName(partName);
            table.setRoomName(floorName);
            table.setPartId(partId);
            table.setProviderName(providerName);
            // SupplierName and the responsible fields take the same provider and principal values.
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
            // HasImages and HasRecording become "1" or "0" from the list sizes, before the insert.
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

            dbBaseUtil.InsertData(104, table);

            if (list != null && list.size() > 0) {
                List<Object> tablePhotoList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    TablePhoto photoTable = new TablePhoto();
                    // Photo ids reuse pkRoom, a fresh millisecond value and the index; all rows go
                    // in one list insert.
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
            // The batch is matched on Id here, not BatchId. E.g. 10 questions, 4 inspected, 4 yes
            // and 6 no become 11, 5, 5 and 5.
            if (tableBatchList != null && tableBatchList.size() > 0) {
                TableBatch tableBatch = tableBatchList.get(0);
                int totalQuestionNum = integerUtil.StringToInt(tableBatch.getTotalQuestionNum());
                int totalInspectNum = integerUtil.StringToInt(tableBatch.getTotalInspectNum());
                int yesInspectNum = integerUtil.StringToInt(tableBatch.getYesInspectNum());
                int noInspectNum = integerUtil.StringToInt(tableBatch.getNoInspectNum());
                tableBatch.setTotalQuestionNum((totalQuestionNum + 1) + "");
                tableBatch.setTotalInspectNum((totalInspectNum + 1) + "");
                tableBatch.setYesInspectNum((yesInspectNum + 1) + "");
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
            // CreateTime here is getFlag's formatted text, while addQuestion stores milliseconds.
            tableUploadQuestion.setCreateTime(getFlag());
            tableUploadQuestion.setIsQuick("0");
            dbBaseUtil.InsertData(15, tableUploadQuestion);
            // The part counter row is matched on room, user, batch and part; unique() throws if
            // two exist.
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
                // For example, a stored "2" becomes "3". The draft count below also grows by one.
                questionCount = questionCount + 1;
                positionQuestionList.setQuestionNum(questionCount + "");

                // 草稿数在原草稿数上加一
                positionQuestionList.setDraftNum((integerUtil.StringToInt(positionQuestionList.getDraftNum()) + 1) + "");

                App.getDaoSession().getTablePositionQuestionListDao().update(positionQuestionList);

            } else {
                TablePositionQuestionList tablePositionQuestionList = new TablePositionQuestionList();
                tablePositionQuestionList.setId(batchId + "-" + pkRoom + "-" + new Date());
                tablePositionQuestionList.setBatchId(batchId);
                tablePositionQuestionList.setRoomId(pkRoom);
                tablePositionQuestionList.setQuestionNum("1");
                // A new counter row starts with one question and one draft.
                tablePositionQuestionList.setDraftNum("1");
                tablePositionQuestionList.setRoom_name(roomName);
                tablePositionQuestionList.setUserId(SharedPreferencesUtil.getUserId());
                tablePositionQuestionList.setPkRoomPartId(roomPartId);
                dbBaseUtil.InsertData(20, tablePositionQuestionList);
            }

            TableCurrentTask tableCurrentTask = new TableCurrentTask();
            tableCurrentTask.setCreateTime(getFlag());
            tableCurrentTask.setCategoryName(categoryName);
            tableCurrentTask.setId(table.getId());
            tableCurrentTask.setRoomName(roomName);
            tableCurrentTask.setCreateName(SharedPreferencesUtil.getString("userName", ""));
            // The current task is a draft, status "0".
            tableCurrentTask.setStatus("0");
            tableCurrentTask.setPartName(partName);
            tableCurrentTask.setPkRoomPartId(roomPartId);
            tableCurrentTask.setBatchId(batchId);
            tableCurrentTask.setRoomId(pkRoom);
            tableCurrentTask.setUserId(SharedPreferencesUtil.getUserId());
            dbBaseUtil.InsertData(5, tableCurrentTask);
            saveQuestionMsg = "保存问题成功";

            // Runs after the success text is set, and its own catch keeps that text if the
            // batch-operate insert fails.
            try {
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

    /*
     * 跟新问题的时候主要操作五库(房间问题库，上传问题库，问题追溯库，照片库，录音库)
     */

    //更新问题
    public String updateQuestion(Map<String, Object> keyValuePair){
        // questionType "2" adds a follow-up, a fresh upload row and an upload route; "0" prunes
        // recordings and updates the existing upload row when there is one.
        try{
            String pkBatch = keyValuePair.get("batchId")+"";
            String pkQuestion_type = keyValuePair.get("questionType")+"";
            String pkRoom = keyValuePair.get("pkRoom")+"";
            String roomType = keyValuePair.get("roomPositionName")+"";
            String roomTypeId = keyValuePair.get("roomPositionId")+"";
            String position = keyValuePair.get("positionId")+"";
            String pStation_name = keyValuePair.get("positionName")+"";
            String question_id = keyValuePair.get("questionId")+"";
            String questionDes = keyValuePair.get("questionDesc")+"";
            String focus_time = keyValuePair.get("focusTime")+"";
            String supplID = keyValuePair.get("supplierId")+"";
            String supplName = keyValuePair.get("supplierName")+"";
            String mahuserID = keyValuePair.get("managerId")+"";
            String mahuserName = keyValuePair.get("manager") + "";
            String notes = keyValuePair.get("note")+"";
            String pkQuestion = keyValuePair.get("pkQuestionId")+"";
            // photoList and recordIdList are cast unchecked; with type "2" and a router present
            // both must be non-null, or the size calls throw and the failure text is returned.
            ArrayList<String> photoList = (ArrayList<String>) keyValuePair.get("partList");
            ArrayList<String> recordIdList = (ArrayList<String>) keyValuePair.get("recordList");


            //判断房间问题库中是否有这个问题
            TableRoomProblem temId =  App.getDaoSession().getTableRoomProblemDao().queryBuilder()
                    .where(TableRoomProblemDao.Properties.Id.eq(pkQuestion)
                            ,TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .unique();
            String problemDesc = "";
            // problemDesc records old and new room, part, category, supplier and reorganizer as
            // 【old】改成【new】; it stays "" when the problem is missing and becomes the follow-up
            // note.
            if(temId != null){
                //将数据更新到房间问题库，先记下修改前后的对比说明
                problemDesc = "【"+ temId.getRoomName()+"-"+temId.getPartName()
                        +"-"+temId.getCategoryName()+","+temId.getSupplierName()
                        +"-"+ temId.getResponsibilityReorganizerName()
                        + ("】改成【"+roomType+"-"+pStation_name+"-"+questionDes+","+
                        supplName + "-" + mahuserName)
                        + "】";
                temId.setRoomName(roomType);
                temId.setPkRoomPartId(roomTypeId);
                temId.setPartId(position);
                temId.setPartName(pStation_name);
                temId.setResponsibleSupplierId(supplID);
                temId.setSupplierName(supplName);
                temId.setResponsibilityReorganizerId(mahuserID);
                temId.setResponsibilityReorganizerName(mahuserName);
                //问题类型：新增的问题（0）  编辑的问题（2）
                if(pkQuestion_type.equals("2")){
                    // Only for "2" with a providerName key are provider and principal replaced.
                    if(keyValuePair.get("providerName") != null){
                        temId.setProviderName(keyValuePair.get("providerName")+"");
                        temId.setProviderId(keyValuePair.get("providerId")+"");
                        temId.setPrincipalName(keyValuePair.get("principalName")+"");
                        temId.setPkPrincipalId(keyValuePair.get("principalId")+"");
                    }
                }
                temId.setDescription(notes);//备注
                temId.setFocusTime(focus_time);//关注时间
                temId.setCategoryName(questionDes);
                if(recordIdList!=null && recordIdList.size()>0){            //是否有录音
                    temId.setHasRecording("1");
                }else{
                    temId.setHasRecording("0");
                }
                if(photoList != null && photoList.size() > 0){              //是否有照片
                    temId.setHasImages("1");
                }else{
                    temId.setHasImages("0");
                }
                App.getDaoSession().getTableRoomProblemDao().updateInTx(temId);
            }

            //先进行追溯操作 获取当前这条信息所在路由表中，最新一条的跟状态，将其的id取出来，作为这个问题的路由id
            if(pkQuestion_type.equals("2")){//编辑问题时新增一条追溯记录

                // The latest router's AcceptName and its id after getContains feed the follow-up.
                List<TableProblemRouter> routerList = App.getDaoSession().getTableProblemRouterDao()
                        .queryBuilder().where(TableProblemRouterDao.Properties.QuestionId.eq(getContains(pkQuestion))
                                ,TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                        .orderDesc(TableProblemRouterDao.Properties.CreateDate,TableProblemRouterDao.Properties.Id).list();    //追溯按时间降序排列
                if(routerList !=null && routerList.size() > 0){
                    TableProblemRouter routerTemp = routerList.get(0);   //获取最新一条
                    //生成一条追溯记录
                    TableFollowUp question_follow_up = new TableFollowUp();
                    question_follow_up.setFollowUpId(pkQuestion+"-"+getFlag());          //本条问题追溯的唯一ID

                    question_follow_up.setNote(problemDesc);//备注

                    if(SharedPreferencesUtil.getInteger("userType",0) == 0){//工程师
                        question_follow_up.setEngineer("验房工程师-"+SharedPreferencesUtil.getString("userName", ""));
                    }else{//供应商
                        question_follow_up.setEngineer("供应商-"+SharedPreferencesUtil.getString("userName", ""));
                    }
                    question_follow_up.setSenderPhone(SharedPreferencesUtil.getString("userPhone", ""));      //手机号
                    question_follow_up.setCreateTime(getFlagForLong()+"");                //编辑时间
                    question_follow_up.setRouteId(getContains(routerTemp.getId()));         //路由ID,用路由信息表的ID
                    question_follow_up.setBatchId(pkBatch);
                    question_follow_up.setUserId(SharedPreferencesUtil.getUserId());        //当前用户的ID
                    question_follow_up.setQuestionRoute("10");                              //追溯类型
                    question_follow_up.setSupplier(routerTemp.getAcceptName());
                    dbBaseUtil.InsertData(11,question_follow_up);

                    //一条追溯记录对应多张照片
                    if(photoList.size()>0){
                        List<Object> followUpPhotos = new ArrayList<>();
                        for(int i = 0 ;i < photoList.size() ;i++){
                            TablePhoto followUpPhoto = new TablePhoto();
                            // Follow-up photos and recordings use followUpId-index ids.
                            followUpPhoto.setId(question_follow_up.getFollowUpId()+"-"+i);
                            followUpPhoto.setLocalImg(photoList.get(i));                  //本地图片
                            followUpPhoto.setPhotoId(photoList.get(i));                   //未上传到服务器,导入本地图片路径
                            followUpPhoto.setFollowUpId(question_follow_up.getFollowUpId());         //对应的追溯ID
                            followUpPhoto.setBatchId(pkBatch);
                            followUpPhoto.setUserId(SharedPreferencesUtil.getUserId());
                            followUpPhotos.add(followUpPhoto);
                        }
                        dbBaseUtil.InsertListData(10,followUpPhotos);
                    }

                    //插入录音数据到 编辑追溯音频路由
                    if(recordIdList.size()>0){
                        List<Object> recordList = new ArrayList<>();
                        for (int i = 0; i < recordIdList.size(); i++) {//循环插入录音
                            TableRecord tableRecord = new TableRecord();
                            tableRecord.setRecordPath(recordIdList.get(i));            //录音地址
                            tableRecord.setBatchId(pkBatch);//批次ID
                            tableRecord.setRouteId(question_follow_up.getFollowUpId());               //路由ID
                            tableRecord.setUserId(SharedPreferencesUtil.getUserId());        //当前用户的ID
                            tableRecord.setId(question_follow_up.getFollowUpId() + "-" + i);    //录音路由id
                            recordList.add(tableRecord);
                        }
                        dbBaseUtil.InsertListData(118,recordList);
                    }
                }
            }

            // Filled below as comma-terminated id lists and stored on a new upload row.
            StringBuffer recordLocalIdList = new StringBuffer();
            StringBuffer recordIdsList = new StringBuffer();
            //先进行录音更新，根据问题ID和userId判断有无新增录音
            //新增录音是声音表中没有的
            if(recordIdList != null){

                //将不在当前列表中的旧录音删除
                if(pkQuestion_type.equals("0")){
                    // For type "0", recordings whose path is no longer in the list are deleted
                    // first.
                    List<TableRecord> tableRecords = App.getDaoSession().getTableRecordDao().queryBuilder().where(
                            TableRecordDao.Properties.QuestionId.eq(pkQuestion),TableRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),TableRecordDao.Properties.RecordPath.notIn(recordIdList)
                    ).list();
                    if(tableRecords != null && tableRecords.size()>0){
                        for(int i =0;i<tableRecords.size();i++){
                            TableRecord tableRecord = tableRecords.get(i);
                            dbBaseUtil.DeleteData(118,tableRecord.getId());
                        }
                    }
                }


                // Paths already stored for the question are collected so they are not inserted
                // twice.
                List<TableRecord> tableRecords =  App.getDaoSession().getTableRecordDao().queryBuilder().where(
                        TableRecordDao.Properties.QuestionId.eq(pkQuestion),TableRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),TableRecordDao.Properties.RecordPath.in(recordIdList)).list();
                List<String> conTemp = new ArrayList<>();//生成一个临时的数组，用来保存表中已经存在的录音路径
                if(tableRecords !=null){
                    for(int i = 0;i<tableRecords.size();i++){
                        if(!conTemp.contains(tableRecords.get(i).getRecordPath()))//如果不包含就添加
                            conTemp.add(tableRecords.get(i).getRecordPath());
                    }
                }

                List<Object> tableRecordList = new ArrayList<>();
                recordLocalIdList.setLength(0);
                recordIdsList.setLength(0);
                for(int i=0;i<recordIdList.size();i++){
                    // A path containing "storage" that is not yet stored is a new recording:
                    // inserted, its id added to the local list. Other paths go to the uploaded
                    // list. E.g. ["/storage/a.amr", "77"] gives local "q-ms-0," and uploaded
                    // "77,".
                    if(recordIdList.get(i).contains("storage") && !conTemp.contains(recordIdList.get(i))){         //录音本地路径中包含有storage则为新增录音
                        TableRecord tableRecord = new  TableRecord();
                        tableRecord.setId(pkQuestion+"-"+getFlagForLong()+"-"+i);//生成录音ID
                        tableRecord.setQuestionId(pkQuestion);//问题ID
                        tableRecord.setUserId(SharedPreferencesUtil.getUserId());//用户ID
                        tableRecord.setRecordPath(recordIdList.get(i));//存录音地址
                        tableRecord.setBatchId(pkBatch);//批次ID
                        recordLocalIdList.append(tableRecord.getId()+",");
                        tableRecordList.add(tableRecord);
                    }else{//否则记为已有的录音
                        recordIdsList.append(recordIdList.get(i)+",");
                    }
                }
                //插入一个QuestionId对应多个TableRecord
                dbBaseUtil.InsertListData(118,tableRecordList);

            }

            //更新上传库
            List<TableUploadQuestion> uploadQuestionDaoList =  App.getDaoSession().getTableUploadQuestionDao().queryBuilder()
                    .where(TableUploadQuestionDao.Properties.Id.eq(pkQuestion)
                            ,TableUploadQuestionDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            // A new upload row is added for type "2" or when none exists for this id; else the
            // existing row is updated in place. New rows get id pkQuestion-milliseconds and
            // PkQuestionId pointing back at the problem.
            if(pkQuestion_type.equals("2") || uploadQuestionDaoList==null || uploadQuestionDaoList.size()<=0){         //编辑问题或不在上传库中则新增
                //插入到上传库中
                TableUploadQuestion tableUploadQuestion = new TableUploadQuestion();//建立上传库的变量
                tableUploadQuestion.setId(pkQuestion+"-"+getFlagForLong());
                tableUploadQuestion.setRoomId(pkRoom);                  //房间ID
                tableUploadQuestion.setPositionTypeName(roomType);             //检查点一级类目
                tableUploadQuestion.setPositionTypeId(roomTypeId);
                tableUploadQuestion.setPositionId(position);                  //检查点二级类目
                tableUploadQuestion.setPositionName(pStation_name);            //具体检查点
                tableUploadQuestion.setQuestionId(question_id);                //问题类目
                tableUploadQuestion.setQuestionDes(questionDes);              //问题分类
                tableUploadQuestion.setFocusTime(focus_time);                 //关注时间
                tableUploadQuestion.setSupplierId(supplID);                   //供应商ID
                tableUploadQuestion.setSupplierName(supplName);               //供应商名字
                tableUploadQuestion.setManagerId(mahuserID);                  //二次管理人员ID
                tableUploadQuestion.setManagerName(mahuserName);              //二次管理人员
                tableUploadQuestion.setNote(notes);                           //备注信息
                if(pkQuestion_type.equals("2")){
                    tableUploadQuestion.setType(pkQuestion_type);                 //编辑类型等于2（新增还是编辑）
                    // Edits also queue an upload route with status "10"; its RouteId is
                    // milliseconds plus user id, not a router id.
                    tableUploadQuestion.setEditQuestionId(pkQuestion);
                    //编辑问题新增一条上传流转记录
                    TableUploadRoute tempUploadRoute = new TableUploadRoute();
                    tempUploadRoute.setId(tableUploadQuestion.getId());
                    //问题流转ID（时间戳+当前用户ID）
                    tempUploadRoute.setRouteId(getFlagForLong()+"-"+SharedPreferencesUtil.getUserId());
                    tempUploadRoute.setStatus("10");         //编辑传未接收过去，status为10
                    tempUploadRoute.setCreateTime(getFlagForLong()+"");
                    tempUploadRoute.setBatchId(pkBatch);
                    tempUploadRoute.setRoomId(pkRoom);
                    tempUploadRoute.setUserId(SharedPreferencesUtil.getUserId());
                    dbBaseUtil.InsertData(16,tempUploadRoute);
                }else{
                    // A question with no upload row yet is queued as type "1".
                    tableUploadQuestion.setType("1");
                }
                tableUploadQuestion.setRecordLocalIdList(recordLocalIdList.toString());            //录音本地Id
                tableUploadQuestion.setRecordIdList(recordIdsList.toString());              //录音云端ID
                tableUploadQuestion.setPkQuestionId(pkQuestion);//问题ID，用来表示该上传库对应房间问题库数据
                tableUploadQuestion.setBatchId(pkBatch);
                tableUploadQuestion.setUserId(SharedPreferencesUtil.getUserId());                              //当前用户ID
                tableUploadQuestion.setCreateTime(getFlag());

                dbBaseUtil.InsertData(15,tableUploadQuestion);
            }else{
                //更新
                TableUploadQuestion tableUploadQuestion = uploadQuestionDaoList.get(0);
                tableUploadQuestion.setPositionTypeName(roomType);             //检查点一级类目
                tableUploadQuestion.setPositionTypeId(roomTypeId);
                tableUploadQuestion.setPositionId(position);                  //检查点二级类目
                tableUploadQuestion.setRoomId(pkRoom);                  //房间ID
                tableUploadQuestion.setPositionName(pStation_name);            //具体检查点
                tableUploadQuestion.setQuestionId(question_id);                //问题类目
                tableUploadQuestion.setQuestionDes(questionDes);              //问题分类
                tableUploadQuestion.setFocusTime(focus_time);                 //关注时间
                tableUploadQuestion.setSupplierId(supplID);                   //供应商ID
                tableUploadQuestion.setSupplierName(supplName);               //供应商名字
                tableUploadQuestion.setManagerId(mahuserID);                  //二次管理人员ID
                tableUploadQuestion.setManagerName(mahuserName);              //二次管理人员
                tableUploadQuestion.setNote(notes);                           //备注信息
                tableUploadQuestion.setCreateTime(getFlag());
                // The updated row takes the given type and a new CreateTime; its recording id
                // lists are left as they were.
                tableUploadQuestion.setType(pkQuestion_type);                 //编辑类型等于2（新增还是编辑）
                tableUploadQuestion.setPkQuestionId(pkQuestion);
                tableUploadQuestion.setUserId(SharedPreferencesUtil.getUserId());
                tableUploadQuestion.setBatchId(pkBatch);
                App.getDaoSession().getTableUploadQuestionDao().update(tableUploadQuestion);
            }




            //先删除该问题的所有照片，再重新插入
            if(photoList != null){

                //删除该问题（以问题为索引）所有的照片
                List<TablePhoto> tablePhotos = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.QuestionId.eq(pkQuestion),
                        TablePhotoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                // All photos of the question are deleted and the list re-inserted with fresh ids,
                // so unchanged photos get new ids too.
                if(tablePhotos != null && tablePhotos.size() > 0){
                    for(int i = 0;i< tablePhotos.size();i++){
                        TablePhoto tablePhoto = tablePhotos.get(i);
                        dbBaseUtil.DeleteData(10,tablePhoto.getId());
                    }
                }


                //一个QuestionId 对应多个TablePhoto
                List<Object> photos = new ArrayList();
                for (int i = 0; i < photoList.size(); i++) {//循环插入照片
                    TablePhoto tablePhoto = new TablePhoto();
                    tablePhoto.setId(pkRoom+"-"+getFlagForLong()+"-"+i);//房间ID+标识+序号
                    tablePhoto.setQuestionId(pkQuestion);//问题ID
                    tablePhoto.setUserId(SharedPreferencesUtil.getUserId());//用户ID（当前）
                    tablePhoto.setPhotoId(photoList.get(i));
                    tablePhoto.setLocalImg(photoList.get(i));
                    tablePhoto.setBatchId(pkBatch);//批次ID
                    photos.add(tablePhoto);
                }
                dbBaseUtil.InsertListData(10,photos);
            }

            //更新批次信息库（批量操作,如果不存在表中，加入）
            if(!isOperationByBatch(pkBatch)){
                TableBatchOperate tableBatchOperate = new TableBatchOperate();
                //关联批次
                tableBatchOperate.setBatchId(pkBatch);
                tableBatchOperate.setBatchStatus("1");//批次状态为 1
                tableBatchOperate.setCreateTime(getFlagForLong()+"");
                tableBatchOperate.setUserId(SharedPreferencesUtil.getUserId());//当前用户Id
                tableBatchOperate.setBatchName(SharedPreferencesUtil.getString("BatchName",""));//当前批次名称
                tableBatchOperate.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus",""));//任务状态
                tableBatchOperate.setId(tableBatchOperate.getUserId()+"-"+pkBatch);
                dbBaseUtil.InsertData(17,tableBatchOperate);
            }
            return "修改成功";
        }catch (Exception e){
            Log.e("更新问题error",e+"");
            BaseUtil.crashRepore("离线跟新问题失败！",e);
            // Any error is logged and reported; rows written before it stay.
            return "更新问题失败";
        }
    }


    /**
     * 一键红包
     * @param params 包含以逗号分隔的问题ID列表 questionIds
     * @param pkBatch 批次ID
     * @param pkRoom 房间ID
     * @return 返回是否成功
     */
    public boolean getQuickRepair(Map<String,String> params ,String pkBatch,String pkRoom){

        // Marks the listed room problems and their home-page tasks with status "3", records the
        // repair, and adjusts the batch counters. Any exception, including a missing questionIds,
        // returns false after it is logged and reported.
        try{
            //获得红包内所有问题的Id
            String quickRepairList = params.get("questionIds");
            // Ids without 年 get "-userId" appended, ids with 年 are only trimmed; e.g. "101, 102"
            // with user 7 becomes ["101-7", "102-7"].
            String[] problemListId = quickRepairList.split(",");
            for (int i=0; i < problemListId.length; i++){
                if (!problemListId[i].contains("年")){
                    problemListId[i] = problemListId[i].trim() + "-" + SharedPreferencesUtil.getUserId();
                }else{
                    //含“年”的ID直接使用
                    problemListId[i] = problemListId[i].trim();
                }
            }
            Logger.i("getQuickRepair: " + new Gson().toJson(Arrays.asList(problemListId)));
            // Only problems of this batch and user change.
            List<TableRoomProblem> roomProblemLists = App.getDaoSession().getTableRoomProblemDao()
                    .queryBuilder()
                    .where(TableRoomProblemDao.Properties.Id.in(Arrays.asList(problemListId)),TableRoomProblemDao.Properties.BatchId.eq(pkBatch),
                            TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))       //当前批次
                    .list();
            for (TableRoomProblem backUpProblem : roomProblemLists) {
                backUpProblem.setStatus("3");              // 改状态
                backUpProblem.setInvalidReason(roomProblemLists.size() + "");       // 用无效原因来表示红包有几个问题
            }
            // All problem changes are written in one transaction.
            App.getDaoSession().getTableRoomProblemDao().updateInTx(roomProblemLists);

            //更新首页任务中红包所含问题的状态
            List<TableCurrentTask> currentTasks = App.getDaoSession().getTableCurrentTaskDao().queryBuilder()
                    .where(TableCurrentTaskDao.Properties.BatchId.eq(pkBatch),TableCurrentTaskDao.Properties.RoomId.eq(pkRoom),
                            TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();

            // Current tasks of the room are matched against the normalised ids and set to "3"; all
            // tasks of the room are written back, changed or not.
            for (int i=0; i<problemListId.length; i++){
                for (TableCurrentTask currentTask : currentTasks) {                         //遍历视图表取出数据
                    if (currentTask.getId().equals(problemListId[i])) {
                        currentTask.setStatus("3");                        // 问题状态
                    }
                }
            }
            App.getDaoSession().getTableCurrentTaskDao().updateInTx(currentTasks);

            TableQuickRepair tableQuickRepair = new TableQuickRepair();              //红包记录
            // The repair record keeps the raw, un-normalised id list.
            tableQuickRepair.setId(getFlag()+"-"+SharedPreferencesUtil.getUserId());               //标识+用户ID
            tableQuickRepair.setBatchId(pkBatch);
            tableQuickRepair.setQuestionIds(quickRepairList);                              //房间问题id列表 以，分割
            tableQuickRepair.setRoomId(pkRoom);                         // 房间id
            tableQuickRepair.setUserId(SharedPreferencesUtil.getUserId());


            App.getDaoSession().getTableQuickRepairDao().insertInTx(tableQuickRepair);


            //更新批次信息库（批量操作,如果不存在表中，加入）
            if(!isOperationByBatch(pkBatch)){
                TableBatchOperate tableBatchOperate = new TableBatchOperate();
                //关联批次
                tableBatchOperate.setBatchId(pkBatch);
                tableBatchOperate.setBatchStatus("1");//批次状态为 1
                tableBatchOperate.setCreateTime(getFlagForLong()+"");
                tableBatchOperate.setUserId(SharedPreferencesUtil.getUserId());//当前用户Id
                tableBatchOperate.setBatchName(SharedPreferencesUtil.getString("BatchName",""));//当前批次名称
                tableBatchOperate.setTaskStatus(SharedPreferencesUtil.getString("TaskStatus",""));//任务状态
                tableBatchOperate.setId(tableBatchOperate.getUserId()+"-"+pkBatch);
                dbBaseUtil.InsertData(17,tableBatchOperate);
            }

            //更新首页batch数据中的完成数量
            List<TableBatch> tableBatchs = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.BatchId.eq(pkBatch),
                    TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            if(tableBatchs != null && tableBatchs.size() > 0){
                TableBatch temTableBatch = tableBatchs.get(0);
                int yesFinishNum = integerUtil.StringToInt(temTableBatch.getYesFinishNum());
                int noFinishNum = integerUtil.StringToInt(temTableBatch.getNoFinishNum());
                //房间任务由当前用户创建时，已完成数加一、未完成数减一
                List<TableCurrentTask> tableCurrentTasks = App.getDaoSession().getTableCurrentTaskDao().queryBuilder().where(TableCurrentTaskDao.Properties.BatchId.eq(pkBatch),
                        TableCurrentTaskDao.Properties.RoomId.eq(pkRoom),TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                // Finish counters move only when the room's first current task was created under
                // the current user name; NoFinishNum does not drop below 0.
                if(tableCurrentTasks != null && tableCurrentTasks.size() > 0 && tableCurrentTasks.get(0).getCreateName().equals(SharedPreferencesUtil.getString("userName",""))){
                    temTableBatch.setYesFinishNum(yesFinishNum+1+"");//加上一个已接收
                    if(noFinishNum > 0){
                        temTableBatch.setNoFinishNum(noFinishNum-1+"");
                    }else{
                        temTableBatch.setNoFinishNum(noFinishNum+"");
                    }
                }
                App.getDaoSession().getTableBatchDao().update(temTableBatch);
            }
            return true;
        }catch (Exception e){
            Log.e("一键快修error", e + "");
            BaseUtil.crashRepore("离线一键快修失败！", e);
            return false;
        }
    }


    /**
     * 待跟进
     */
    public List<FollowUpListBean.DataBean> getFollowupList(Map<String, String> headerMap) {
        List<FollowUpListBean.DataBean> followUpData = new ArrayList<>();
        try {
            String routeId = headerMap.get("route_id");
            // Follow-ups of one route id, newest CreateTime first.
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
                    List<TablePhoto> photoList = App.getDaoSession().getTablePhotoDao().queryBuilder()
                            .where(TablePhotoDao.Properties.FollowUpId.eq(followUp.getFollowUpId()),
                                    TablePhotoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    if (photoList != null && photoList.size() > 0) {
                        List<FollowUpListBean.DataBean.ImagesBean> images = new ArrayList<>();
                        for (int imageIndex = 0; imageIndex < photoList.size(); imageIndex++) {
                            TablePhoto tablePhoto = photoList.get(imageIndex);
                            FollowUpListBean.DataBean.ImagesBean image = new FollowUpListBean.DataBean.ImagesBean();
                            // generateImage is called three times with the same Max64 content and
                            // photo id, once per image field.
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
            // Only problems with InvalidReason "0" appear, so problems marked by getQuickRepair,
            // which sets it to the group size, drop out. Sorting by RoomName keeps each room's
            // problems together.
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
        if (signBeans.size() > 0) {
            signIssuesData.setCode(1000);
            for (int j = 0; j < signBeans.size(); j++) {
                // Room names are collected once each, in order of first appearance.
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

                        // A null Autograph shows as 0; other Autograph and Status values must be
                        // numeric text or parseInt throws to the caller.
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
            // An empty result still reports code 1000, with null data.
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
        // questionIDs and file must be non-null; these lines sit outside the try, so a null throws
        // to the caller.
        String[] ids = questionIDs.split(",");
        String path = file.getAbsolutePath();
        try {
            for (int i = 0; i < ids.length; i++) {
                // Same id normalisation as getQuickRepair: ids without 年 get "-userId" appended.
                if (!ids[i].contains("年")) {
                    ids[i] = ids[i].trim() + "-" + SharedPreferencesUtil.getUserId();
                } else {
                    ids[i] = ids[i].trim();
                }
            }
            // Problems are matched by id only, across batches and users, and each is written in
            // its own transaction with Autograph "1".
            List<TableRoomProblem> signBean = App.getDaoSession().getTableRoomProblemDao().queryBuilder()
                    .where(TableRoomProblemDao.Properties.Id.in(Arrays.asList(ids)))
                    .list();
            for (int i = 0; i < signBean.size(); i++) {
                TableRoomProblem problem = signBean.get(i);
                problem.setId(problem.getId());
                problem.setAutograph("1");
                App.getDaoSession().getTableRoomProblemDao().updateInTx(problem);
            }
            //创建SignIssues 对象
            TableSignIssues signIssues = new TableSignIssues();
            // The signature record stores the raw id list, remarks and the signature file path
            // under a millisecond id.
            signIssues.setId("" + getFlagForLong());
            signIssues.setQuestionIDs(questionIDs);
            signIssues.setAutographRemarks(autographRemarks);
            signIssues.setAutographImage(path);
            signIssues.setBatchId(batchId);
            signIssues.setUserId(SharedPreferencesUtil.getUserId());
            dbBaseUtil.InsertData(119, signIssues);
            commonBean.setSuccess(true);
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
            // A failure reports false, while updates made before it stay.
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
            // First task info row for the room and user; none or an error gives null.
            List<TableTaskInfo> taskInfoList = App.getDaoSession().getTableTaskInfoDao()
                    .queryBuilder()
                    .where(TableTaskInfoDao.Properties.PkRoom.eq(pkRoom),
                            TableTaskInfoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .list();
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
        // Cleared first so ids from an earlier call are not reused.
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
            // Same comma splitting as the level-3 lookups: a value without a comma adds nothing,
            // empty pieces are skipped, repeats are kept.
            if (supplierToProjectList != null && supplierToProjectList.size() > 0) {
                int supplierCount = supplierToProjectList.size();
                for (int i = 0; i < supplierCount; i++) {
                    String pkSupplier = supplierToProjectList.get(i).getPkSupplier();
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
                // One entry per matching mapping row for a collected supplier and the level-3
                // question; supplier ids are parsed as ints.
                List<TableBaseSupplierToQuesition> supplierToQuesitionList = App.getDaoSession().getTableBaseSupplierToQuesitionDao()
                        .queryBuilder()
                        .where(TableBaseSupplierToQuesitionDao.Properties.PkSupplier.in(pkSupplierArray),
                                TableBaseSupplierToQuesitionDao.Properties.PkQuestionId.eq(pkTailType))
                        .list();
                if (supplierToQuesitionList != null && supplierToQuesitionList.size() > 0) {
                    for (int j = 0; j < supplierToQuesitionList.size(); j++) {
                        QuestionSupplierBean.DataBean supplierNameAndId = new QuestionSupplierBean.DataBean();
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

        // Task info comes from the pkRoom key; when it is null the first getter below throws and
        // an empty bean is returned.
        TableTaskInfo tableTaskInfo = getTaskInfoData(headerMap);
        // responsibilityType "1" reads PkProvider, any other value PkSupplier; a null value throws
        // in the loop and the bean stays empty.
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
                    if (responsibilityType.equals("1")) {
                        pkSupplier = supplierToProjectList.get(i).getPkProvider();
                    } else {
                        pkSupplier = supplierToProjectList.get(i).getPkSupplier();
                    }
                    // Comma lists are split with repeats dropped and empty pieces kept; a value
                    // without a comma is added as is.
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
                // Base supplier rows for the collected ids in the task's project; the first row
                // per supplier id is kept, and that id must be numeric.
                List<TableBaseSupplierData> baseSupplierDataList = App.getDaoSession().getTableBaseSupplierDataDao()
                        .queryBuilder()
                        .where(TableBaseSupplierDataDao.Properties.PkSupplier.in(pkSupplierArray), TableBaseSupplierDataDao.Properties.PkProject.eq(pkProject))
                        .list();
                if (baseSupplierDataList != null && baseSupplierDataList.size() > 0) {
                    List<String> suplierName = new ArrayList<>();
                    List<SupplierAndPersonBean.SupplierNameAndIdBean> supplierNameAndIdBeanList = new ArrayList<>();
                    for (int j = 0; j < baseSupplierDataList.size(); j++) {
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
            // A missing room leaves unique() null; the getter throws and the empty bean is
            // returned.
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


    /**
     * 获取当前时间
     * @return
     */
    private String getFlag() {
        // Local time to the second; the pattern text holds 年, which getContains and the id
        // normalisers test for. Calls in the same second return the same text.
        SimpleDateFormat formatter =new SimpleDateFormat ("yyyy年MM月dd日HH:mm:ss");
        Date curDate =new Date(System.currentTimeMillis());
         String time = formatter.format(curDate);
        return time;
    }
    /**
     * Epoch milliseconds, boxed as Long, used in ids and time fields.
     */
    private Long getFlagForLong(){
        return System.currentTimeMillis();
    }

    /**
     * Strips every "-userId" from an id unless it holds 年; e.g. with user 7, "55-7" becomes "55".
     * A null id throws.
     */
    private String getContains(String bol){
        if(bol.contains("年")){
            return bol;
        }else if(bol.contains("-"+SharedPreferencesUtil.getUserId())){
            String e=bol.replace("-"+SharedPreferencesUtil.getUserId(),"");
            return  e;
        }
        return bol;
    }


    /**
     * 获取交付记录信息
     * @param infoParams
     * @return
     */
    public DeliveryRecordInfoBean.DeliverInfoBean getDeliveryRecordInfo(Map<String ,String> infoParams){
        String roomId=infoParams.get("roomId");
        String batchId=infoParams.get("batchId");
        DeliveryRecordInfoBean.DeliverInfoBean deliverAgentBean=new DeliveryRecordInfoBean.DeliverInfoBean();
        try {
            // Newest delivery record first by CreateTime; only that one is shown.
            List<TableDeliveryRecord> tableIntentRecordList = App.getDaoSession().getTableDeliveryRecordDao().queryBuilder().
                    where(TableDeliveryRecordDao.Properties.RoomId.eq(roomId),
                            TableDeliveryRecordDao.Properties.BatchId.eq(batchId),
                            TableDeliveryRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderDesc(TableDeliveryRecordDao.Properties.CreateTime).list();
            List<TableRoom> tableRoom=App.getDaoSession().getTableRoomDao().queryBuilder().
                    where(TableRoomDao.Properties.RoomId.eq(roomId),TableRoomDao.Properties.BatchId.eq(batchId),
                            TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            if(tableIntentRecordList!=null&&tableIntentRecordList.size()>0){
                TableDeliveryRecord tableIntentRecord=tableIntentRecordList.get(0);
                // The room name comes from the first room row; no room row throws here and the
                // partly filled bean is returned.
                deliverAgentBean.setRoomName(tableRoom.get(0).getRoomName());
                deliverAgentBean.setCustPhone(tableIntentRecord.getUPhone());
                deliverAgentBean.setCustName(tableIntentRecord.getUName());
                deliverAgentBean.setSignFlag(tableIntentRecord.getSignFlag());
                deliverAgentBean.setPhotos(tableIntentRecord.getPhotos());
                deliverAgentBean.setDescription(tableIntentRecord.getDescription());
                deliverAgentBean.setGasBase(integerUtil.StringToDouble(tableIntentRecord.getGasBase()));
                deliverAgentBean.setMemterBase(integerUtil.StringToDouble(tableIntentRecord.getMemterBase()));
                deliverAgentBean.setWaterBase(integerUtil.StringToDouble(tableIntentRecord.getWaterBase()));
                deliverAgentBean.setKeyNum(integerUtil.StringToInt(tableIntentRecord.getKeyNum()));
                deliverAgentBean.setDeliverStatus(integerUtil.StringToInt(tableIntentRecord.getStatus()));
                deliverAgentBean.setSpdesign(integerUtil.StringToFloat(tableIntentRecord.getSpdesign()));
                deliverAgentBean.setSequality(integerUtil.StringToFloat(tableIntentRecord.getSequality()));
                deliverAgentBean.setSformdeliver(integerUtil.StringToFloat(tableIntentRecord.getSformdeliver()));
                deliverAgentBean.setSatisfaction(integerUtil.StringToFloat(tableIntentRecord.getSatisfaction()));

                // 非图片路径时按编码内容生成本地图片
                if(tableIntentRecord.getSignUrl().contains(".png")){
                    // The generated image name combines user, room, record id and a fixed suffix.
                    deliverAgentBean.setSignUrl(tableIntentRecord.getSignUrl());
                }else{
                    String imageBase64 = ImageProcessingUtil.generateImage(tableIntentRecord.getSignUrl(),SharedPreferencesUtil.getUserId()+"-"+
                            roomId+"-"+tableIntentRecord.getId()+"-signtture",true);
                    deliverAgentBean.setSignUrl(imageBase64);
                }
                Log.e(EventBus.TAG, "getDeliveryRecordInfo: "+tableIntentRecord.getPhotosUrl() );
                // Photos count as a path when the text contains .png, .jpg or .jpeg; otherwise
                // they are converted like the signature.
                if(tableIntentRecord.getPhotosUrl().contains(".png")||tableIntentRecord.getPhotosUrl().contains(".jpg")||tableIntentRecord.getPhotosUrl().contains(".jpeg")){
                    deliverAgentBean.setPhotoUrl(tableIntentRecord.getPhotosUrl());
                }else{
                    String imageBase64 = ImageProcessingUtil.generateImage(tableIntentRecord.getPhotosUrl(),SharedPreferencesUtil.getUserId()+"-"
                            +roomId+"-"+tableIntentRecord.getId()+"-photosBytecode",true);
                    deliverAgentBean.setPhotoUrl(imageBase64);
                }
            }
        }catch (Exception e){
            Log.e("获取交付记录失败",""+e);
        }
        return deliverAgentBean;
    }

    public String saveDeliveryRecord(Map<String ,String> deliveryContent){
        // Returns "" when no room row exists for the room and user, 保存成功 after saving, or 保存失败 on
        // error.
        String resultStr="";
        try {
            String roomId=""+deliveryContent.get("roomId");
            String batchId=""+deliveryContent.get("batchId");
            // The customer name is read from the key "cscName" as written.
            String cstName=""+deliveryContent.get("cscName");
            String cstPhone=""+deliveryContent.get("cstPhone");
            String memterBase=""+deliveryContent.get("memterBase");
            String waterBase=""+deliveryContent.get("waterBase");
            String isSubmit=deliveryContent.get("isSubmit");
            String gasBase=""+deliveryContent.get("gasBase");
            String signFileUrl=""+deliveryContent.get("signFileUrl"); //签字信息（base64编码）
            String fileAttachmentId=deliveryContent.get("fileAttachmentId");  //签字信息附件id
            String keyNum=""+deliveryContent.get("keyNum");                            // 钥匙套数
            String deliveryStatus=""+deliveryContent.get("deliverStatus");            // 交付状态
            String sequality=""+deliveryContent.get("sequality") ;
            String spdesign=""+deliveryContent.get("spdesign");
            String sformdeliver=""+deliveryContent.get("sformdeliver") ;
            String satisfaction=""+deliveryContent.get("satisfaction");
            String qualityDefects=deliveryContent.get("qualityDefects");
            String socketNot=deliveryContent.get("socketNot");
            String other=deliveryContent.get("other");
            String desc=""+deliveryContent.get("remark");                  // 描述
            String signFlag=deliveryContent.get("signFlag");                            // 签字标识
            String photos=deliveryContent.get("photos");                                // 照片标识
            String photoUrl=deliveryContent.get("photosUrl");                           // 照片链接

            // tableRoom, matched with the batch, is the row updated; the list lookup without batch
            // only decides whether to save at all.
            TableRoom tableRoom=App.getDaoSession().getTableRoomDao().queryBuilder().
                    where(TableRoomDao.Properties.RoomId.eq(roomId),
                            TableRoomDao.Properties.BatchId.eq(batchId),
                            TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
            List<TableRoom> tableRoomList=App.getDaoSession().getTableRoomDao().queryBuilder().
                    where(TableRoomDao.Properties.RoomId.eq(roomId),TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            if(tableRoomList!=null&&tableRoomList.size()>0) {
                TableRoom tableRoomLists = tableRoomList.get(0);

                // Delivery status "3" saves the records without touching room or batch counters;
                // any other status sets the room's deliver status to "2" and updates counters.
                if (!deliveryStatus.equals("3")) {
                    tableRoom.setDeliverStatus("2");
                    App.getDaoSession().getTableRoomDao().update(tableRoom);
                    // 更新批次的验房户数
                    List<TableBatch> tableBatchList = App.getDaoSession().getTableBatchDao().queryBuilder().
                            where(TableBatchDao.Properties.Id.eq(batchId),
                                    TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    // This batch lookup uses Id: total and inspected counts rise by one,
                    // not-inspected drops by one.
                    if (tableBatchList != null && tableBatchList.size() > 0) {
                        TableBatch idBatch = tableBatchList.get(0);
                        int totalInspectNum = integerUtil.StringToInt(idBatch.getTotalInspectNum());
                        int yesInspectNum = integerUtil.StringToInt(idBatch.getYesInspectNum());
                        int noInspectNum = integerUtil.StringToInt(idBatch.getNoInspectNum());
                        idBatch.setTotalInspectNum("" + (totalInspectNum + 1));
                        idBatch.setYesInspectNum("" + (yesInspectNum + 1));
                        idBatch.setNoInspectNum("" + (noInspectNum - 1));
                        App.getDaoSession().getTableBatchDao().update(idBatch);
                    }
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
                    // 上传记录
                    TableUploadDeliveryRecord uploadDeliveryRecord = new TableUploadDeliveryRecord();
                    // The upload record id is roomId plus getFlag text; the delivery record below
                    // reuses it and stores the signature in SignUrl, while the upload row keeps it
                    // in Max64.
                    uploadDeliveryRecord.setBatchId(batchId);
                    uploadDeliveryRecord.setCreateTime(getFlag());
                    uploadDeliveryRecord.setDescription(desc);
                    uploadDeliveryRecord.setSignFlag(signFlag);
                    uploadDeliveryRecord.setIsSubmit(isSubmit);
                    uploadDeliveryRecord.setGasBase(gasBase);
                    uploadDeliveryRecord.setKeyNum(keyNum);
                    uploadDeliveryRecord.setId(roomId + "-" + getFlag());
                    uploadDeliveryRecord.setMemterBase(memterBase);
                    uploadDeliveryRecord.setPkRoom(roomId);
                    uploadDeliveryRecord.setRoomName(tableRoom.getRoomName());
                    uploadDeliveryRecord.setSequality(sequality);
                    uploadDeliveryRecord.setSformdeliver(sformdeliver);
                    uploadDeliveryRecord.setSpdesign(spdesign);
                    uploadDeliveryRecord.setSatisfaction(satisfaction);

                    uploadDeliveryRecord.setStatus(deliveryStatus);
                    uploadDeliveryRecord.setWaterBase(waterBase);
                    uploadDeliveryRecord.setQualityDefects(qualityDefects);
                    uploadDeliveryRecord.setSocketNot(socketNot);
                    uploadDeliveryRecord.setOther(other);
                    uploadDeliveryRecord.setUserId(SharedPreferencesUtil.getUserId());
                    uploadDeliveryRecord.setMax64(signFileUrl);
                    uploadDeliveryRecord.setPhotos(photos);
                    uploadDeliveryRecord.setPhotosUrl(photoUrl);
                    dbBaseUtil.InsertData(26, uploadDeliveryRecord);
                    // 交付记录
                    TableDeliveryRecord deliveryRecord = new TableDeliveryRecord();
                    deliveryRecord.setBatchId(batchId);
                    deliveryRecord.setDescription(desc);
                    deliveryRecord.setSignFlag(signFlag);
                    deliveryRecord.setIsSubmit(isSubmit);
                    deliveryRecord.setGasBase(gasBase);
                    deliveryRecord.setKeyNum(keyNum);
                    deliveryRecord.setId(uploadDeliveryRecord.getId());
                    deliveryRecord.setMemterBase(memterBase);
                    deliveryRecord.setRoomId(roomId);
                    deliveryRecord.setUPhone(cstPhone);
                    deliveryRecord.setUName(cstName);

                    deliveryRecord.setSequality(sequality);
                    deliveryRecord.setSformdeliver(sformdeliver);
                    deliveryRecord.setSpdesign(spdesign);
                    deliveryRecord.setSatisfaction(satisfaction);
                    deliveryRecord.setStatus(deliveryStatus);
                    deliveryRecord.setWaterBase(waterBase);
                    deliveryRecord.setCreateTime(getFlag());
                    deliveryRecord.setUserId(SharedPreferencesUtil.getUserId());
                    deliveryRecord.setSignUrl(signFileUrl);
                    deliveryRecord.setPhotos(photos);
                    deliveryRecord.setPhotosUrl(photoUrl);
                    dbBaseUtil.InsertData(25, deliveryRecord);



                    // A second lookup by BatchId moves one more room from not-inspected to
                    // inspected, only when TaskStatus is not "1".
                    TableBatch tableBatch = App.getDaoSession().getTableBatchDao().queryBuilder().
                            where(TableBatchDao.Properties.BatchId.eq(batchId),
                                    TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
                    if (tableBatch != null && !SharedPreferencesUtil.getString("TaskStatus", "").equals("1")) {
                        tableBatch.setNoInspectNum( "" + (integerUtil.StringToInt(tableBatch.getNoInspectNum()) - 1));
                        tableBatch.setYesInspectNum( "" + (integerUtil.StringToInt(tableBatch.getYesInspectNum()) + 1));
                        App.getDaoSession().getTableBatchDao().update(tableBatch);
                    }

                }else {
                    // The status "3" branch still marks the batch as operated on and queues both
                    // records.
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
                    // 上传记录
                    TableUploadDeliveryRecord uploadDeliveryRecord = new TableUploadDeliveryRecord();
                    uploadDeliveryRecord.setBatchId(batchId);
                    uploadDeliveryRecord.setCreateTime(getFlag());
                    uploadDeliveryRecord.setDescription(desc);
                    uploadDeliveryRecord.setSignFlag(signFlag);
                    uploadDeliveryRecord.setIsSubmit(isSubmit);
                    uploadDeliveryRecord.setGasBase(gasBase);
                    uploadDeliveryRecord.setKeyNum(keyNum);
                    uploadDeliveryRecord.setId(roomId + "-" + getFlag());
                    uploadDeliveryRecord.setMemterBase(memterBase);
                    uploadDeliveryRecord.setPkRoom(roomId);
                    uploadDeliveryRecord.setRoomName(tableRoom.getRoomName());
                    uploadDeliveryRecord.setSequality(sequality);
                    uploadDeliveryRecord.setSformdeliver(sformdeliver);
                    uploadDeliveryRecord.setSpdesign(spdesign);
                    uploadDeliveryRecord.setSatisfaction(satisfaction);

                    uploadDeliveryRecord.setStatus(deliveryStatus);
                    uploadDeliveryRecord.setWaterBase(waterBase);
                    uploadDeliveryRecord.setQualityDefects(qualityDefects);
                    uploadDeliveryRecord.setSocketNot(socketNot);
                    uploadDeliveryRecord.setOther(other);
                    uploadDeliveryRecord.setUserId(SharedPreferencesUtil.getUserId());
                    uploadDeliveryRecord.setMax64(signFileUrl);
                    uploadDeliveryRecord.setPhotos(photos);
                    uploadDeliveryRecord.setPhotosUrl(photoUrl);
                    dbBaseUtil.InsertData(26, uploadDeliveryRecord);

                    // 交付记录
                    TableDeliveryRecord deliveryRecord = new TableDeliveryRecord();
                    deliveryRecord.setBatchId(batchId);
                    deliveryRecord.setDescription(desc);
                    deliveryRecord.setSignFlag(signFlag);
                    deliveryRecord.setIsSubmit(isSubmit);
                    deliveryRecord.setGasBase(gasBase);
                    deliveryRecord.setKeyNum(keyNum);
                    // Here the delivery record id comes from a separate getFlag call, and SignUrl
                    // is set only when the signature text is not empty.
                    deliveryRecord.setId(roomId + "-" + getFlag());
                    deliveryRecord.setMemterBase(memterBase);
                    deliveryRecord.setRoomId(roomId);
                    deliveryRecord.setUPhone(cstPhone);
                    deliveryRecord.setUName(cstName);

                    deliveryRecord.setSequality(sequality);
                    deliveryRecord.setSformdeliver(sformdeliver);
                    deliveryRecord.setSpdesign(spdesign);
                    deliveryRecord.setSatisfaction(satisfaction);
                    deliveryRecord.setStatus(deliveryStatus);
                    deliveryRecord.setWaterBase(waterBase);
                    deliveryRecord.setCreateTime(getFlag());
                    deliveryRecord.setUserId(SharedPreferencesUtil.getUserId());
                    deliveryRecord.setPhotos(photos);
                    deliveryRecord.setPhotosUrl(photoUrl);
                    if (!signFileUrl.equals("")) {
                        deliveryRecord.setSignUrl(signFileUrl);
                    }
                    dbBaseUtil.InsertData(25, deliveryRecord);

                }
                resultStr = "保存成功";
                }
            } catch (Exception e) {
                // Errors are logged and reported, and 保存失败 is returned while rows saved before the
                // error stay.
                Log.e("交付error", "" + e);
                BaseUtil.crashRepore("离线保存交付记录失败！", e);
                resultStr = "保存失败";
            }
        return resultStr;
    }
}
