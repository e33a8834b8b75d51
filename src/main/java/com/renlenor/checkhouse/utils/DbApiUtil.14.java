package com.renlenor.checkhouse.utils;
import android.util.Log;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.DeliveryRecordInfoBean;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableDeliveryRecord;
import com.renlenor.checkhouse.greendao.TableDeliveryRecordDao;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.greendao.TableUploadDeliveryRecord;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Offline store for delivery records. Every query is scoped to the user id from
 * SharedPreferencesUtil, so rows saved under one user are not seen by another.
 */
public class DbApiUtil {

    private DbBaseUtil dbBaseUtil = new DbBaseUtil();  // 表的基本插入，删除，查询，更新数据方法
    private IntegerUtil integerUtil = new IntegerUtil();

    /**
     * 获取当前时间
     * @return
     */
    private String getFlag() {
        // Local time with second resolution. The result is used both as createTime and as part of
        // record ids, so ids built from it are distinct per room only down to the second.
        SimpleDateFormat formatter =new SimpleDateFormat ("yyyy年MM月dd日HH:mm:ss");
        Date curDate =new Date(System.currentTimeMillis());
         String time = formatter.format(curDate);
        return time;
    }
    /**
     * Epoch milliseconds. Callers store it as a string in createTime.
     */
    private Long getFlagForLong(){
        return System.currentTimeMillis();
    }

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
        // A missing key gives null here, and that null is passed straight into the eq()
        // conditions.
        String roomId=infoParams.get("roomId");
        String batchId=infoParams.get("batchId");
        DeliveryRecordInfoBean.DeliverInfoBean deliverAgentBean=new DeliveryRecordInfoBean.DeliverInfoBean();
        try {
            // Sorted newest first, so get(0) below is the latest record for this room, batch and
            // user.
            List<TableDeliveryRecord> tableIntentRecordList = App.getDaoSession().getTableDeliveryRecordDao().queryBuilder().
                    where(TableDeliveryRecordDao.Properties.RoomId.eq(roomId),
                            TableDeliveryRecordDao.Properties.BatchId.eq(batchId),
                            TableDeliveryRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderDesc(TableDeliveryRecordDao.Properties.CreateTime).list();
            // Only the first matching room is used, and only for its name.
            List<TableRoom> tableRoom=App.getDaoSession().getTableRoomDao().queryBuilder().
                    where(TableRoomDao.Properties.RoomId.eq(roomId),TableRoomDao.Properties.BatchId.eq(batchId),
                            TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            // With no record the bean is returned with none of its fields set.
            if(tableIntentRecordList!=null&&tableIntentRecordList.size()>0){
                TableDeliveryRecord tableIntentRecord=tableIntentRecordList.get(0);
                // An empty room list makes get(0) throw before any field is set. The catch below
                // then returns the bean unfilled.
                deliverAgentBean.setRoomName(tableRoom.get(0).getRoomName());
                deliverAgentBean.setCustPhone(tableIntentRecord.getUPhone());
                deliverAgentBean.setCustName(tableIntentRecord.getUName());
                deliverAgentBean.setSignFlag(tableIntentRecord.getSignFlag());
                deliverAgentBean.setPhotos(tableIntentRecord.getPhotos());
                deliverAgentBean.setDescription(tableIntentRecord.getDescription());
                // Numbers are stored as strings and converted through IntegerUtil on every read.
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
                    deliverAgentBean.setSignUrl(tableIntentRecord.getSignUrl());
                }else{
                    String imageBase64 = ImageProcessingUtil.generateImage(tableIntentRecord.getSignUrl(),SharedPreferencesUtil.getUserId()+"-"+
                            roomId+"-"+tableIntentRecord.getId()+"-signtture",true);
                    deliverAgentBean.setSignUrl(imageBase64);
                }
                Log.e(EventBus.TAG, "getDeliveryRecordInfo: "+tableIntentRecord.getPhotosUrl() );
                // Photos accept .png, .jpg and .jpeg, while the signature check above accepts only
                // .png.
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

    /**
     * Writes an upload record and a delivery record for the room. It returns "保存成功" or "保存失败", or
     * "" when no room matches roomId for the current user.
     */
    public String saveDeliveryRecord(Map<String ,String> deliveryContent){
        String resultStr="";
        try {
            // The ""+ prefix turns a missing key into the string "null". Keys read without it
            // (isSubmit, fileAttachmentId, qualityDefects, socketNot, other, signFlag, photos,
            // photosUrl) stay null.
            String roomId=""+deliveryContent.get("roomId");
            String batchId=""+deliveryContent.get("batchId");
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

            // unique() returns null when nothing matches, and the later getRoomName() then throws
            // into the failure path. More than one match also throws.
            TableRoom tableRoom=App.getDaoSession().getTableRoomDao().queryBuilder().
                    where(TableRoomDao.Properties.RoomId.eq(roomId),
                            TableRoomDao.Properties.BatchId.eq(batchId),
                            TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
            // This lookup ignores batchId, and it alone decides whether anything is saved.
            List<TableRoom> tableRoomList=App.getDaoSession().getTableRoomDao().queryBuilder().
                    where(TableRoomDao.Properties.RoomId.eq(roomId),TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            if(tableRoomList!=null&&tableRoomList.size()>0) {
                TableRoom tableRoomLists = tableRoomList.get(0);

                // Status "3" skips the room status and batch counter updates. A missing status
                // reads as "null" and takes this branch.
                if (!deliveryStatus.equals("3")) {
                    tableRoomLists.setDeliverStatus("2");
                    App.getDaoSession().getTableRoomDao().update(tableRoom);
                    // 更新批次的验房户数
                    List<TableBatch> tableBatchList = App.getDaoSession().getTableBatchDao().queryBuilder().
                            where(TableBatchDao.Properties.Id.eq(batchId),
                                    TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    // Example: counts 10/4/6 become 11/5/5. The not-inspected count has no lower
                    // bound and can go negative.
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
                    // The operate row id is userId-batchId, so at most one is written per user and
                    // batch.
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
                    // The delivery record below reuses this id, so the two rows share a key.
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
                    // The signature content goes to Max64 on the upload record and to SignUrl on
                    // the delivery record.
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



                    // This lookup matches on BatchId, whereas the counter update above matched on
                    // Id.
                    TableBatch tableBatch = App.getDaoSession().getTableBatchDao().queryBuilder().
                            where(TableBatchDao.Properties.BatchId.eq(batchId),
                                    TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
                    // Counters change here only when the stored TaskStatus is not "1".
                    if (tableBatch != null && !SharedPreferencesUtil.getString("TaskStatus", "").equals("1")) {
                        tableBatch.setNoInspectNum( "" + (integerUtil.StringToInt(tableBatch.getNoInspectNum()) - 1));
                        tableBatch.setYesInspectNum( "" + (integerUtil.StringToInt(tableBatch.getYesInspectNum()) + 1));
                        App.getDaoSession().getTableBatchDao().update(tableBatch);
                    }

                }else {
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
                    // Built from a fresh getFlag() call rather than copied from the upload record.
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
                    // Only an empty string leaves SignUrl unset. A missing key arrives as "null"
                    // and is stored.
                    if (!signFileUrl.equals("")) {
                        deliveryRecord.setSignUrl(signFileUrl);
                    }
                    dbBaseUtil.InsertData(25, deliveryRecord);

                }
                // Reached only when a room was found. Otherwise the method returns "".
                resultStr = "保存成功";
                }
            } catch (Exception e) {
                // Rows inserted before the failing step are not rolled back here.
                Log.e("交付error", "" + e);
                BaseUtil.crashRepore("离线保存交付记录失败！", e);
                resultStr = "保存失败";
            }
        return resultStr;
    }

}
