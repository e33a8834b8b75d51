package com.renlenor.checkhouse.utils;

import android.text.TextUtils;
import android.util.Log;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.CurrentTaskBean;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoListBean;
import com.renlenor.checkhouse.bean.RoomInfoByDeliverBean;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads rooms and problems cached in the local greenDAO database and maps them into the list
 * beans. Every query is limited to SharedPreferencesUtil.getUserId(), so rows stored for another
 * user are never returned.
 */
public class DbApiUtil {
    private IntegerUtil integerUtil = new IntegerUtil();
    private BaseUtil baseUtil = new BaseUtil();

    /**
     * 获取房间列表根据查验状态
     */
    public List<FloorAndRoomInfoListBean.DataBean> getFloorAndRoomListInfo(Map<String, String> map) {
        // Returns the current user's rooms for one building, batch and apartment, filtered by
        // inspect_status and a substring of room_name, ordered by floor and then room number. Map
        // keys here are snake_case, while getRoomInfoByDeliver reads camelCase keys. The result is
        // never null. After an exception it holds whatever was added before the failure.
        List<FloorAndRoomInfoListBean.DataBean> dataList = new ArrayList<>();
        List<TableRoom> tableRoomList = new ArrayList<>();
        try {
            // These keys may be absent. The values are passed straight into the query conditions.
            String pkBuilding = map.get("pk_building");
            String batchId = map.get("batch_id");
            String apartment = map.get("apartment");
            String roomName = "";
            // A null room_name becomes "", so the LIKE pattern is "%%" and matches every non-null
            // room name. Rooms whose name is null never match, because LIKE on NULL is not true in
            // SQL.
            if (map.get("room_name") == null) {
                roomName = "";
            } else {
                roomName = map.get("room_name");
            }
            int roomstatus = integerUtil.StringToInt(map.get("room_status"));
            int approve_type = integerUtil.StringToInt(map.get("inspect_status"));
            // Mapping of inspect_status to stored InspectStatus: -1 takes 2, 3 and 5; 0 takes all;
            // 1 takes 1; 2 takes 6 and 2; 4 takes 3; 5 takes 5. A value of 3, or any value not
            // listed, reaches no query and returns an empty list.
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
            // Every exception, including one thrown by the DAO, is logged and swallowed here.
            // Callers receive an empty or partial list, not an error.
            Log.e("获取房间列表缓存error", "" + e);
        }
        return dataList;
    }

    /**
     * 获取房间列表根据交付状态
     */
    public List<RoomInfoByDeliverBean.DataBean> getRoomInfoByDeliver(Map<String, String> map) {
        // Returns rooms grouped by floor, with one DataBean per distinct floor code in ascending
        // floor order. It reads the keys pkBuilding, batchId, apartment, deliverStatus and
        // taskStatus. The result is never null.
        List<RoomInfoByDeliverBean.DataBean> dataList = new ArrayList<>();
        List<TableRoom> tableRoomList = new ArrayList<>();
        try {

            // The key names differ from those read by getFloorAndRoomListInfo, so the same map
            // cannot serve both methods.
            String pkBuilding = map.get("pkBuilding");
            String batchId = map.get("batchId");
            String apartment = map.get("apartment");
            int roomStatus = integerUtil.StringToInt(map.get("taskStatus"));
            int deliverType = integerUtil.StringToInt(map.get("deliverStatus"));
            int approvetype = integerUtil.StringToInt(map.get("inspect_status"));
            switch (deliverType) {
                case 0://全部
                    // deliverStatus 0 ignores taskStatus and returns every room of the building,
                    // batch and apartment. Values other than 0, 1 and 2 leave the list empty, so
                    // an empty result comes back.
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                            .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId)
                            , TableRoomDao.Properties.Apartment.eq(apartment), TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                            .orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                    break;
                case 1:
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                            .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.Apartment.eq(apartment)
                            , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                            , TableRoomDao.Properties.DeliverStatus.eq(1)).orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                    // roomStatus 0 keeps the result filtered only by deliver status. Values 1, 2,
                    // 3 and 5 replace it with a query that also fixes InspectStatus. Any other
                    // value, 4 included, keeps the deliver-only result.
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
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder().where(TableRoomDao.Properties
                            .BuildingId.eq(pkBuilding), TableRoomDao.Properties.BatchId.eq(batchId), TableRoomDao.Properties.Apartment.eq(apartment)
                            , TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                            , TableRoomDao.Properties.DeliverStatus.in(2)).orderAsc(TableRoomDao.Properties.FloorCode, TableRoomDao.Properties.RoomNum).list();
                    // Same taskStatus handling as for deliver status 1, here with DeliverStatus
                    // fixed at 2.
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
                List<String> floorcodlist = new ArrayList<>();
                for (int i = 0; i < tableRoomList.size(); i++) {
                    TableRoom tableRoom = tableRoomList.get(i);
                    // The floor list relies on the query's orderAsc on FloorCode. Rooms on the
                    // same floor arrive next to each other, so comparing with the last added entry
                    // is enough to drop repeats. For example, floors 1, 1, 2, 2, 3 give ["1", "2",
                    // "3"]. Without that ordering a floor could appear twice, and its rooms would
                    // then be listed under both groups.
                    if (i == 0) {
                        // Floor codes are compared as strings built with "" +. A null floor code
                        // becomes "null" and forms its own group instead of throwing.
                        floorcodlist.add("" + tableRoom.getFloorCode());
                    } else {
                        String floor = floorcodlist.get(floorcodlist.size() - 1);
                        if (!(("" + tableRoom.getFloorCode()).equalsIgnoreCase(floor))) {
                            floorcodlist.add("" + tableRoom.getFloorCode());
                        }
                    }
                }
                // Each floor makes a full pass over all rooms, so the cost is floors times rooms.
                // Within a floor, rooms keep the RoomNum order of the query.
                for (int j = 0; j < floorcodlist.size(); j++) {
                    RoomInfoByDeliverBean.DataBean bean = new RoomInfoByDeliverBean.DataBean();
                    List<RoomInfoByDeliverBean.DataBean.RoomBean> roomList = new ArrayList<>();
                    for (int k = 0; k < tableRoomList.size(); k++) {
                        TableRoom tableRoom = tableRoomList.get(k);
                        String floor = floorcodlist.get(j);
                        if (("" + tableRoom.getFloorCode()).equalsIgnoreCase(floor)) {
                            RoomInfoByDeliverBean.DataBean.RoomBean roomBean = new RoomInfoByDeliverBean.DataBean.RoomBean();
                            roomBean.setRoomNum("" + tableRoom.getRoomNum());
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
            // As above, a failure part way through grouping returns the floors already added.
            Log.e("获取房间格列表缓存error", "" + e);
        }
        return dataList;
    }


    /**
     * 获取当前任务的问题
     */
    public CurrentTaskBean getCurrentTask(Map<String, String> map) {
        // Returns the current user's problems for one room in one batch. It reads the keys
        // batchId, pkRoom, positionId and qstatus. The bean itself is never null, even when the
        // lookup fails.
        CurrentTaskBean currentTaskBean = new CurrentTaskBean();
        List<CurrentTaskBean.DataBean> dataList = new ArrayList<>();
        List<TableRoomProblem> tableRoomProblemList = new ArrayList<>();
        try {
            String batchId = map.get("batchId");
            String roomId = map.get("pkRoom");
            String pkRoomPartId = map.get("positionId");
            String qstatus = map.get("qstatus");
            String roompartID = map.get("position_id");
            int qtype = -1;
            // A switch on a String throws NullPointerException when qstatus is absent from the
            // map. The catch below logs it, and the returned bean never has setData called.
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
            // Only "0" to "3" select a single status. Any other value, including an empty string,
            // leaves qtype at -1 and falls to the default branch, which takes all four statuses.
            switch (qtype) {
                case 0:
                case 1:
                case 2:
                case 3:
                    // In this branch the part filter is always applied. An empty positionId
                    // therefore matches problems with that exact part value, not the whole room.
                    tableRoomProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where
                            (TableRoomProblemDao.Properties.BatchId.eq(batchId), TableRoomProblemDao.Properties.PkRoom.eq(roomId)
                                    , TableRoomProblemDao.Properties.PkRoomPartId.eq(pkRoomPartId), TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                                    , TableRoomProblemDao.Properties.Status.eq(qstatus)).list();
                    break;
                default:
                    // Without a positionId, every problem of the room with status 0 to 3 is
                    // returned. With one, only the problems of that part are returned.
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
                    dataBean.setStatus(integerUtil.StringToInt(tableRoomProblem.getStatus()));
                    dataList.add(dataBean);
                }
            }
            // Reached only when the query and mapping finish without an exception. Otherwise the
            // bean is returned without its data set.
            currentTaskBean.setData(dataList);

        } catch (Exception e) {
            Log.e("获取当前任务缓存error", "" + e);
        }
        return currentTaskBean;
    }
}
