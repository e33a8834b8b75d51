package com.renlenor.checkhouse.utils;
import android.util.Log;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.BatchInspectListBean;
import com.renlenor.checkhouse.bean.BatchInspectRoomNumBean;
import com.renlenor.checkhouse.bean.BuildingAndFloorInfoBean;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoRoomBean;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableBatchOperateDao;
import com.renlenor.checkhouse.greendao.TableBuilding;
import com.renlenor.checkhouse.greendao.TableBuildingDao;
import com.renlenor.checkhouse.greendao.TableElement;
import com.renlenor.checkhouse.greendao.TableElementDao;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the locally cached greenDAO tables and shapes them into the beans the list screens use.
 * Every query is limited to the current user id from SharedPreferences. Every method catches all
 * exceptions, so callers get an empty or partly filled result, never an exception.
 */
public class DbApiUtil {

    private DbBaseUtil dbBaseUtil = new DbBaseUtil();
    private IntegerUtil integerUtil = new IntegerUtil();
    private ImageProcessingUtil imageProcessingUtil = new ImageProcessingUtil();
    private BaseUtil baseUtil = new BaseUtil();
    private List<String> pkSupplierArray = new ArrayList<>();
    private List<String> pkSupplierToQuestionArray = new ArrayList<>();
    private List<String> localRecordIdList;
    private List<String> serviceRecordIdList;

    /**
     * 当前用户是否操作过该批次
     *
     * @param batchId 批次ID
     */
    public boolean isOperationByBatch(String batchId) {
        boolean isHaveOperation = false;
        try {
            // unique() throws when more than one operate row matches this batch and user. The
            // catch reports it and the method answers false. A user with no stored userId is
            // looked up as "".
            TableBatchOperate tableBatchOperate = App.getDaoSession().getTableBatchOperateDao().queryBuilder()
                    .where(TableBatchOperateDao.Properties.BatchId.eq(batchId),
                            TableBatchOperateDao.Properties.UserId.eq(SharedPreferencesUtil.getString("userId", "")))
                    .unique();
            if (tableBatchOperate != null) {
                isHaveOperation = true;
            }
        } catch (Exception e) {
            BaseUtil.crashRepore("查找本地批次操作表出错！", e);
        }
        return isHaveOperation;
    }

    /**
     * 获取批次列表数据
     */
    public BatchInspectListBean getBatchData(HashMap<String, String> obj) { // 缓存
        // Callers always get a non-null bean, even when the query fails.
        BatchInspectListBean batchInspectListBean = new BatchInspectListBean(); //封装返回值
        List<BatchInspectListBean.InspectBatchPageDataBean> inspectBatchPageDataBeans = new ArrayList<>();
        List<TableBatch> tableBatchList = new ArrayList<TableBatch>();
        try {
            int type = integerUtil.StringToInt(obj.get("status")); //列表状态
            String name;
             // A missing name becomes "", so the LIKE pattern is "%%". That matches every non-null
             // name. A name containing % or _ acts as a wildcard in the pattern.
             if (obj.get("name") == null) {
                 name = "";
             } else {
                 name = obj.get("name");
             }
            String TaskStatus = SharedPreferencesUtil.getString("TaskStatus", ""); // 用于区分列表
            String userId = SharedPreferencesUtil.getUserId();
            // A status outside 0–3 leaves tableBatchList empty, but the statistics below are still
            // filled in.
            switch (type) {
                case 0: // 全部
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
                    // The batch id is turned into text before conversion, so it goes through
                    // StringToInt whatever type getBatchId returns.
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
            batchInspectListBean.setInspectBatchPageData(inspectBatchPageDataBeans);

            //统计
            List<TableBatch> list01 = App.getDaoSession().getTableBatchDao().queryBuilder()
                    .where(TableBatchDao.Properties.TaskStatus.eq(TaskStatus),
                            TableBatchDao.Properties.UserId.eq(userId))
                    .list();
            // Counts are sent as strings because the bean setters take text.
            batchInspectListBean.setAllNum("" + list01.size());

            List<TableBatch> list02 = App.getDaoSession().getTableBatchDao().queryBuilder()
                    .where(TableBatchDao.Properties.StatusStr.eq("待处理"),
                            TableBatchDao.Properties.TaskStatus.eq(TaskStatus),
                            TableBatchDao.Properties.UserId.eq(userId))
                    .list();
            batchInspectListBean.setPendingNum("" + list02.size());

            List<TableBatch> list03 = App.getDaoSession().getTableBatchDao().queryBuilder()
                    .where(TableBatchDao.Properties.StatusStr.eq("已完成"),
                            TableBatchDao.Properties.TaskStatus.eq(TaskStatus),
                            TableBatchDao.Properties.UserId.eq(userId))
                    .list();
            batchInspectListBean.setFinishedNum("" + list03.size());

            List<TableBatch> list04 = App.getDaoSession().getTableBatchDao().queryBuilder()
                    .where(TableBatchDao.Properties.StatusStr.eq("已超时"),
                            TableBatchDao.Properties.TaskStatus.eq(TaskStatus),
                            TableBatchDao.Properties.UserId.eq(userId))
                    .list();
            batchInspectListBean.setOvertimeNum("" + list04.size());

        } catch (Exception e) {
            // Because the catch sits outside all steps, an exception can return the bean half
            // built. For example, the rows may be set while the counts stay unset.
            Log.e("获取内验批次列表error", "" + e);
        }
        return batchInspectListBean;
    }

    /**
     * Copies the six room counters of one batch for the current user into a DataBean. The counters
     * are stored as text and converted with StringToInt.
     */
    public BatchInspectRoomNumBean.DataBean getBatchInspectRoomNum(HashMap<String, String> obj) {// 缓存
        BatchInspectRoomNumBean.DataBean dataBean = new BatchInspectRoomNumBean.DataBean();
        try {
            // String concatenation turns a missing batchId into the text "null". The query then
            // looks for that text instead of failing.
            String batchId = "" + obj.get("batchId"); //批次ID
            List<TableBatch> list = App.getDaoSession().getTableBatchDao().queryBuilder()
                    .where(TableBatchDao.Properties.BatchId.eq(batchId), TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .list();
            if (baseUtil.IsUsefulList(list)) {
                // Only the first matching row is used. With no row, every count keeps the bean's
                // default value.
                TableBatch batch = list.get(0);
                dataBean.setNoFinishNum(integerUtil.StringToInt(batch.getNoFinishNum()));
                dataBean.setNoInspectNum(integerUtil.StringToInt(batch.getNoInspectNum()));
                dataBean.setTotalInspectNum(integerUtil.StringToInt(batch.getTotalInspectNum()));
                dataBean.setTotalQuestionNum(integerUtil.StringToInt(batch.getTotalQuestionNum()));
                dataBean.setYesFinishNum(integerUtil.StringToInt(batch.getYesFinishNum()));
                dataBean.setYesInspectNum(integerUtil.StringToInt(batch.getYesInspectNum()));
            }
        } catch (Exception e) {
            Log.e("获取批次房间统计数量error", "" + e);
        }
        return dataBean;
    }

    /**
     * 根据batchID获取楼栋和单元
     */
    public List<BuildingAndFloorInfoBean.DataBean> getBuildingAndFloorInfo(String batchId) {
        // Returns one entry per building that has at least one room in this batch for the current
        // user. Each entry carries the apartments found in TableElement for that building.
        List<BuildingAndFloorInfoBean.DataBean> list = new ArrayList<BuildingAndFloorInfoBean.DataBean>();
        List<TableBuilding> arr = new ArrayList<TableBuilding>();
        Set<TableBuilding> arr1 = new HashSet<TableBuilding>(); //先创建集合

        try {
            List<TableRoom> listTableWork = App.getDaoSession().getTableRoomDao().queryBuilder()
                    .where(TableRoomDao.Properties.BatchId.eq(batchId),
                            TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            for (int k = 0; k < listTableWork.size(); k++) {
                //这里先查出所有相关ID的内容，不管有无重复，由Set过滤器去实现重复的过滤，用集合形式放入
                arr1.add(App.getDaoSession().getTableBuildingDao().queryBuilder()
                        .where(TableBuildingDao.Properties.BatchId.eq(batchId),
                                TableBuildingDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                TableBuildingDao.Properties.BuildingId.eq(listTableWork.get(k).getBuildingId()))
                        .unique());
            }

            // Buildings come out in HashSet iteration order, so the list follows neither room
            // order nor building id order. Callers that need a fixed order must sort it
            // themselves.
            for (TableBuilding tableBuilding : arr1) {
                arr.add(tableBuilding); //直接将重复过滤后的集合中的元素放进去，得到一个新的集合
            }

            if (baseUtil.IsUsefulList(arr)) {
                for (int i = 0; i < arr.size(); i++) {
                    List<String> bDong1 = new ArrayList<>();
                    TableBuilding model = arr.get(i);
                    List<TableElement> elements = App.getDaoSession().getTableElementDao().queryBuilder().
                            where(TableElementDao.Properties.BuildingId.eq(model.getBuildingId()),
                                    TableElementDao.Properties.BatchId.eq(batchId),
                                    TableElementDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                            .list(); //获取该楼栋的单元
                    // A building with no element rows still appears, with an empty apartment list.
                    if (baseUtil.IsUsefulList(elements)) {
                        for (int e = 0; e < elements.size(); e++) {
                            // One entry per element row, so repeated apartments are not removed
                            // here.
                            bDong1.add("" + elements.get(e).getApartment()); // 其中拿出一个单元加进数组
                        }
                    }
                    BuildingAndFloorInfoBean.DataBean dataBean = new BuildingAndFloorInfoBean.DataBean();
                    dataBean.setBuildingName(model.getBuildingName());
                    dataBean.setPkBuilding(model.getBuildingId());
                    dataBean.setApartment(bDong1);  // 放入该楼栋的单元
                    list.add(dataBean);
                }
            }
        } catch (Exception e) {
            // Any failure returns whatever was collected so far. This is usually an empty list,
            // because entries are added only after the set is built.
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
        List<FloorAndRoomInfoRoomBean.DataBean> arr = new ArrayList<>();
        List<TableRoom> roomLists = new ArrayList<>();
        try {
            String pkbuilding = obj.get("pk_building");
            String batchId = obj.get("batch_id");
            String department = obj.get("apartment");
            // room_status is parsed but plays no part in the queries below.
            int room_status = integerUtil.StringToInt(obj.get("room_status"));
            int inspect_status = integerUtil.StringToInt(obj.get("inspect_status"));
            // Filter mapping: -2 matches status 5 or 2, and -1 matches 2, 3 or 5. 0 applies no
            // status filter, and 1, 2, 3 and 5 match exactly. Any other value, such as 4, leaves
            // roomLists empty and the method returns an empty list.
            switch (inspect_status) {
                case -2:
                    roomLists = App.getDaoSession().getTableRoomDao().queryBuilder()
                            .where(TableRoomDao.Properties.BuildingId.eq(pkbuilding),
                                    TableRoomDao.Properties.BatchId.eq(batchId),
                                    TableRoomDao.Properties.Apartment.eq(department),
                                    TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableRoomDao.Properties.InspectStatus.in(5, 2))
                            .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum)
                            .list();
                    break;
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
                List<String> floor = new ArrayList(); // 楼层数组
                // The single pass yields distinct floors only because the query sorted rooms by
                // FloorCode. Sorted codes "1","1","2","3","3" give ["1","2","3"]. Unsorted codes
                // 1,2,1 would give 1,2,1, and rooms of floor 1 would be listed twice.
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
                    FloorAndRoomInfoRoomBean.DataBean spaceInfoBean = new FloorAndRoomInfoRoomBean.DataBean();
                    List<FloorAndRoomInfoRoomBean.DataBean.RoomBean> roomListOfFloor = new ArrayList<>();
                    // Each floor rescans every room, so the work is floors × rooms comparisons.
                    // Within a floor, rooms keep the RoomNum ascending order from the query.
                    for (int j = 0; j < roomLists.size(); j++) {
                        TableRoom item = roomLists.get(j);
                        // Floor codes are compared as text ignoring case, so a null FloorCode
                        // groups under "null".
                        if (("" + item.getFloorCode()).equalsIgnoreCase(floor.get(i))) {
                            //如果是一样的楼层就将房间号、状态、主键、任务ID等信息都取出来放入新的数组之中
                            FloorAndRoomInfoRoomBean.DataBean.RoomBean roomBean = new FloorAndRoomInfoRoomBean.DataBean.RoomBean();
                            roomBean.setRoomNum("" + item.getRoomNum());
                            // InspectStatus is stored as text and converted here, so the bean
                            // carries an int.
                            roomBean.setInspectStatus(integerUtil.StringToInt(item.getInspectStatus()));
                            roomBean.setPkDoor(item.getRoomId());
                            roomBean.setTaskId(item.getTaskId());
                            roomListOfFloor.add(roomBean);
                        }
                    }
                    // The floor code is already text, so this concatenation changes nothing.
                    spaceInfoBean.setFloorCode("" + floor.get(i)); //对象中放入相关楼层
                    spaceInfoBean.setRoom(roomListOfFloor);//放入该楼层的所有房间
                    arr.add(spaceInfoBean);//然后将对象放进数组中
                }
            }
        } catch (Exception e) {
            Log.e("获取房间格列表缓存error", "" + e);
        }
        return arr;
    }
}
