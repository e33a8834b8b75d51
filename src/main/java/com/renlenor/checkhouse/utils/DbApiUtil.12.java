package com.renlenor.checkhouse.utils;
import android.util.Log;

import com.google.gson.Gson;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableCurrentTask;
import com.renlenor.checkhouse.greendao.TableCurrentTaskDao;
import com.renlenor.checkhouse.greendao.TableFollowUp;
import com.renlenor.checkhouse.greendao.TablePhoto;
import com.renlenor.checkhouse.greendao.TablePhotoDao;
import com.renlenor.checkhouse.greendao.TableProblemRouter;
import com.renlenor.checkhouse.greendao.TableProblemRouterDao;
import com.renlenor.checkhouse.greendao.TableQuickRepair;
import com.renlenor.checkhouse.greendao.TableRecord;
import com.renlenor.checkhouse.greendao.TableRecordDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableUploadQuestion;
import com.renlenor.checkhouse.greendao.TableUploadQuestionDao;
import com.renlenor.checkhouse.greendao.TableUploadRoute;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 跟新问题的时候主要操作五库(房间问题库，上传问题库，问题追溯库，照片库，录音库)
 */

public class DbApiUtil {
    private DbBaseUtil dbBaseUtil = new DbBaseUtil();
    private IntegerUtil integerUtil = new IntegerUtil();

    //更新问题
    public String updateQuestion(Map<String, Object> keyValuePair){
        // Saves an added or edited question offline. The steps run in this order: room problem,
        // follow-up for edits, recordings, upload queue, photos, then the batch marker. The
        // recording buffers filled before the upload step are stored on the upload row.
        try{
            // Each value is read with +"", so a missing key becomes the text "null" instead of
            // throwing. The later equals("2") and equals("0") checks therefore never see null, but
            // a missing pkQuestionId makes every lookup below search for the id "null".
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
            // Unchecked casts. A value of another list type fails when its elements are read, and
            // a wrong type fails here. Both are caught below and return the failure text. A
            // missing key yields null.
            ArrayList<String> photoList = (ArrayList<String>) keyValuePair.get("partList");
            ArrayList<String> recordIdList = (ArrayList<String>) keyValuePair.get("recordList");


            //判断房间问题库中是否有这个问题
            TableRoomProblem temId =  App.getDaoSession().getTableRoomProblemDao().queryBuilder()
                    .where(TableRoomProblemDao.Properties.Id.eq(pkQuestion)
                            ,TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .unique();
            String problemDesc = "";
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

                // The list is sorted newest first by CreateDate, with ties broken by the higher
                // Id, so get(0) is the latest route for this question.
                List<TableProblemRouter> routerList = App.getDaoSession().getTableProblemRouterDao()
                        .queryBuilder().where(TableProblemRouterDao.Properties.QuestionId.eq(getContains(pkQuestion))
                                ,TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                        .orderDesc(TableProblemRouterDao.Properties.CreateDate,TableProblemRouterDao.Properties.Id).list();    //追溯按时间降序排列
                // With no route for the question, no follow-up record is written, and none of its
                // photos or recordings are either.
                if(routerList !=null && routerList.size() > 0){
                    TableProblemRouter routerTemp = routerList.get(0);   //获取最新一条
                    //生成一条追溯记录
                    TableFollowUp question_follow_up = new TableFollowUp();
                    // Follow-up photos and recordings derive their ids from this one by appending
                    // "-" and their index, e.g. for two photos.
                    question_follow_up.setFollowUpId(pkQuestion+"-"+getFlag());          //本条问题追溯的唯一ID

                    question_follow_up.setNote(problemDesc);//备注

                    // A userType of 0, which is also the default when unset, labels the sender as
                    // engineer. Any other value labels them as supplier.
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
                            // Recordings made here point to the follow-up through RouteId and
                            // carry no QuestionId. The per-question recording queries below never
                            // match them.
                            tableRecord.setRouteId(question_follow_up.getFollowUpId());               //路由ID
                            tableRecord.setUserId(SharedPreferencesUtil.getUserId());        //当前用户的ID
                            tableRecord.setId(question_follow_up.getFollowUpId() + "-" + i);    //录音路由id
                            recordList.add(tableRecord);
                        }
                        dbBaseUtil.InsertListData(118,recordList);
                    }
                }
            }

            StringBuffer recordLocalIdList = new StringBuffer();
            StringBuffer recordIdsList = new StringBuffer();
            //先进行录音更新，根据问题ID和userId判断有无新增录音
            //新增录音是声音表中没有的
            if(recordIdList != null){

                //将不在当前列表中的旧录音删除
                if(pkQuestion_type.equals("0")){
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


                // These are the stored recordings whose path is in the incoming list. They are
                // collected so the loop below does not insert the same path twice.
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
                    // Only paths containing "storage" that are not yet stored become new records.
                    // Everything else, including local paths already stored, is listed as an
                    // existing id. Example: [".../storage/a.amr", "c9"] with nothing stored gives
                    // recordLocalIdList "Q-T-0," and recordIdsList "c9,". Both keep a trailing
                    // comma.
                    if(recordIdList.get(i).contains("storage") && !conTemp.contains(recordIdList.get(i))){         //录音本地路径中包含有storage则为新增录音
                        TableRecord tableRecord = new  TableRecord();
                        // The suffix is the position in the incoming list, not a running count, so
                        // stored ids can skip numbers, e.g. Q-T-0 and Q-T-2.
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
            // Edits (type "2") always insert a fresh upload row with a new id, so each edit is
            // queued as its own upload. Other types insert only when no row exists for this id and
            // user, and otherwise overwrite the first match.
            if(pkQuestion_type.equals("2") || uploadQuestionDaoList==null || uploadQuestionDaoList.size()<=0){         //编辑问题或不在上传库中则新增
                //插入到上传库中
                TableUploadQuestion tableUploadQuestion = new TableUploadQuestion();//建立上传库的变量
                // The upload route created for an edit reuses this id, which pairs the two rows.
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
                    // A non-edit question is inserted with type "1", but the update branch below
                    // copies the incoming type. So a type "0" question reads "1" after its first
                    // save and "0" after later saves.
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
                // The creation time is refreshed on every update, so it reflects the last save.
                tableUploadQuestion.setCreateTime(getFlag());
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
                    // The id is built from the room, not the question, plus getFlagForLong() and
                    // the index. getFlagForLong() is called once per photo.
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
            // Callers get a message text rather than a flag. No transaction wraps the steps above,
            // so rows written before an exception remain.
            return "修改成功";
        }catch (Exception e){
            // Any exception from the steps above is logged and reported, and then the failure text
            // is returned.
            Log.e("更新问题error",e+"");
            BaseUtil.crashRepore("离线跟新问题失败！",e);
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
        // returns false with nothing logged.
        try{
            //获得红包内所有问题的Id
            String quickRepairList = params.get("questionIds");
            // split drops trailing empty parts, but "a,,b" keeps an empty element, which still
            // gets the suffix below.
            String[] problemListId = quickRepairList.split(",");
            for (int i=0; i < problemListId.length; i++){
                // Ids without "年" are stored with the user id appended, so "123" becomes "123-u1".
                // Ids containing "年" are only trimmed.
                if (!problemListId[i].contains("年")){
                    problemListId[i] = problemListId[i].trim() + "-" + SharedPreferencesUtil.getUserId();
                }else{
                    //含“年”的ID直接使用
                    problemListId[i] = problemListId[i].trim();
                }
            }
            Logger.i("getQuickRepair: " + new Gson().toJson(Arrays.asList(problemListId)));
            List<TableRoomProblem> roomProblemLists = App.getDaoSession().getTableRoomProblemDao()
                    .queryBuilder()
                    .where(TableRoomProblemDao.Properties.Id.in(Arrays.asList(problemListId)),TableRoomProblemDao.Properties.BatchId.eq(pkBatch),
                            TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))       //当前批次
                    .list();
            for (TableRoomProblem backUpProblem : roomProblemLists) {
                backUpProblem.setStatus("3");              // 改状态
                // This holds the number of problems actually matched in this batch, which can be
                // fewer than the ids sent.
                backUpProblem.setInvalidReason(roomProblemLists.size() + "");       // 用无效原因来表示红包有几个问题
            }
            App.getDaoSession().getTableRoomProblemDao().updateInTx(roomProblemLists);

            //更新首页任务中红包所含问题的状态
            List<TableCurrentTask> currentTasks = App.getDaoSession().getTableCurrentTaskDao().queryBuilder()
                    .where(TableCurrentTaskDao.Properties.BatchId.eq(pkBatch),TableCurrentTaskDao.Properties.RoomId.eq(pkRoom),
                            TableCurrentTaskDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();

            for (int i=0; i<problemListId.length; i++){
                for (TableCurrentTask currentTask : currentTasks) {                         //遍历视图表取出数据
                    // Task ids are compared with the same suffixed ids used for the room problem
                    // lookup.
                    if (currentTask.getId().equals(problemListId[i])) {
                        currentTask.setStatus("3");                        // 问题状态
                    }
                }
            }
            App.getDaoSession().getTableCurrentTaskDao().updateInTx(currentTasks);

            TableQuickRepair tableQuickRepair = new TableQuickRepair();              //红包记录
            tableQuickRepair.setId(getFlag()+"-"+SharedPreferencesUtil.getUserId());               //标识+用户ID
            tableQuickRepair.setBatchId(pkBatch);
            // This keeps the raw comma text, untrimmed and without user suffixes.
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
                // The counters move only when the first task for the room was created by someone
                // with the current userName. The unfinished count never goes below zero: yes 4 and
                // no 0 become yes 5 and no 0.
                if(tableCurrentTasks != null && tableCurrentTasks.size() > 0 && tableCurrentTasks.get(0).getCreateName().equals(SharedPreferencesUtil.getString("userName",""))){
                    temTableBatch.setYesFinishNum(yesFinishNum+1+"");//加上一个已接收
                    if(noFinishNum > 0){
                        temTableBatch.setNoFinishNum(noFinishNum-1+"");
                    }else{
                        temTableBatch.setNoFinishNum(noFinishNum+"");
                    }
                }
                // The batch row is written back even when the counters were left unchanged.
                App.getDaoSession().getTableBatchDao().update(temTableBatch);
            }
            return true;
        }catch (Exception e){
            return false;
        }
    }

}
