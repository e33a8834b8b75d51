/*
 * Uploads the user's cached inspection work for a batch, or for one room when the room flag is
 * set, and then opens the data-sync screen. getUpLoadList loads pending rows into one list per
 * kind, and actionControl drains them one kind at a time: new questions, task closures, route
 * actions, delivery records, work-order signatures, then quick repairs. Each success callback
 * advances the shared index num against total, then sends the next item or returns to
 * actionControl. Photos and recordings are uploaded first, and uploadFilesSuccess adds their ids
 * to the held form before sending it. When every list is empty, local data is deleted, the sync is
 * reported and the server time is stored.
 */
package com.renlenor.checkhouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.GetFollowupBean;
import com.renlenor.checkhouse.bean.InsertTastBean;
import com.renlenor.checkhouse.bean.NowDateBean;
import com.renlenor.checkhouse.bean.QuickRepairBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableBatchOperateDao;
import com.renlenor.checkhouse.greendao.TableDeliveryRecord;
import com.renlenor.checkhouse.greendao.TableDeliveryRecordDao;
import com.renlenor.checkhouse.greendao.TablePhoto;
import com.renlenor.checkhouse.greendao.TablePhotoDao;
import com.renlenor.checkhouse.greendao.TableProblemRouter;
import com.renlenor.checkhouse.greendao.TableProblemRouterDao;
import com.renlenor.checkhouse.greendao.TableQuickRepair;
import com.renlenor.checkhouse.greendao.TableQuickRepairDao;
import com.renlenor.checkhouse.greendao.TableRecord;
import com.renlenor.checkhouse.greendao.TableRecordDao;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableRoute;
import com.renlenor.checkhouse.greendao.TableRouteDao;
import com.renlenor.checkhouse.greendao.TableSignIssues;
import com.renlenor.checkhouse.greendao.TableSignIssuesDao;
import com.renlenor.checkhouse.greendao.TableUploadClose;
import com.renlenor.checkhouse.greendao.TableUploadCloseDao;
import com.renlenor.checkhouse.greendao.TableUploadDeliveryRecord;
import com.renlenor.checkhouse.greendao.TableUploadDeliveryRecordDao;
import com.renlenor.checkhouse.greendao.TableUploadQuestion;
import com.renlenor.checkhouse.greendao.TableUploadQuestionDao;
import com.renlenor.checkhouse.greendao.TableUploadRoute;
import com.renlenor.checkhouse.greendao.TableUploadRouteDao;
import com.renlenor.checkhouse.presenter.CachePresenter;
import com.renlenor.checkhouse.ui.callbackView.ErrorCallback;
import com.renlenor.checkhouse.ui.mvpview.UpLoadView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.DbBaseUtil;
import com.renlenor.checkhouse.utils.ImageUtil;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.ArrowProgressBar;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements UpLoadView, so the presenter reports each request's result through the callbacks
 * below. The lists, num, total, the id buffers and the upload flags are fields shared by every
 * stage. Only one item is in flight at a time, although that item's voice and image uploads can
 * run together. Code that starts a new request must run only after the previous item's callback,
 * or the shared index and buffers are overwritten.
 */
public class UpLoadActivity extends BaseActivity implements UpLoadView {


    /**
     * Shows the percentages passed to showConent: 0 at start, 20, 30, 40, 50, 53 or 55 as each
     * stage begins, and 100 at the end.
     */
    ArrowProgressBar arrowProgressBarId;
    TextView tv_tips;
    ImageView img_loading;
    /**
     * 上传问题的list
     */
    private List<TableUploadQuestion> UploadQuestionList;

    /**
     * 驳回路由的list
     */
    private List<TableUploadRoute> UploadRouteRejectList;


    /**
     * 上传关闭任务的list
     */
    private List<TableUploadClose> UploadCloseList;

    /**
     * 上传路由的list
     */
    private List<TableUploadRoute> tableUploadRoutes;


    /**
     * 上传交付记录的list
     */
    private List<TableUploadDeliveryRecord> UploadDeliveryRecordList;

    /**
     * Pending batch rows for this user with BatchStatus 1 and the intent's BatchId. getUpLoadList
     * reads only the row at index batchNum.
     */
    private List<TableBatchOperate> batchOperateList;
    /**
     * Built at field initialisation with this activity as its view. initViewAndListener calls
     * onCreate and attachView, and onDestroy calls onStop.
     */
    private CachePresenter mPresenter = new CachePresenter(this);

    /**
     * Comma-joined file ids returned by voice uploads for the current item. It is rebuilt from
     * voiceIdList on each voice callback.
     */
    private StringBuffer voiceBuffer;
    /**
     * Comma-joined file ids returned by image uploads for the current item. It is rebuilt from
     * imageIdList on each image callback and can be read later by a voice callback.
     */
    private StringBuffer imageBuffer;
    /**
     * Ids of recordings that already have a server RecordId, filled by commitIssues.
     * uploadFilesSuccess appends them after the newly uploaded voice ids.
     */
    private StringBuffer recordIdBuffer;
    /**
     * Attachment ids of photos that are already on the server, filled by commitIssues and appended
     * after the new image ids.
     */
    private StringBuffer imageIdBuffer;
    private DbBaseUtil dbBaseUtil = new DbBaseUtil();

    /**
     * Collects ids across every voice callback for the current item until removeImgAndRecord
     * clears it. This lets the joined string cover all of the item's recordings.
     */
    private List<String> voiceIdList = new ArrayList<>();
    private List<String> imageIdList = new ArrayList<>();
    /**
     * Gate for sending the action request from uploadFilesSuccess. It is set once the image and
     * voice uploads of the item have both returned.
     */
    private boolean hasImgUploaded = false;
    /**
     * voicePending is set when a voice upload is sent and cleared when it returns. imageReturned
     * is set once the item's images are done.
     */
    private boolean voicePending = false;
    private boolean imageReturned = false;
    /**
     * total is the size of the list being drained and num is the index of its current item.
     * actionControl resets both to 0 when a stage starts. Route stages advance num as soon as an
     * item is sent; the other stages advance it in the success callback.
     */
    private int total = 0;
    private int num = 0;
    /**
     * Taken from the batch row. Non-room queries filter by it, while final deletion and the sync
     * hand-off use BatchId from the intent.
     */
    private String uploadBatchId;
    private String uploadBatchName;

    /**
     * Used in the progress formula (batchNum + 1) * 40 / batchSum. For example, with batchSum 2 it
     * gives 20. batchSum is set only on the non-room path, which is why the formula runs only when
     * isRoomUpload is false; a zero divisor would throw.
     */
    private int batchNum = 0;
    private int batchSum = 0;
    /**
     * Sent as the status form field, 1 by routeToReject and 2 by routeToComplete, alongside the
     * matching rejectStatus preference.
     */
    private String rejectStatus = "1";//驳回
    private String completeStatus = "2";//完成
    private String TaskType;
    private String cscName = "";
    private String cstPhone = "";
    /**
     * Each sender sets this before its uploads start, so uploadFilesSuccess knows which request to
     * send. Because it is a single field, it belongs to the most recently started item.
     */
    private int actionType = 0;//区分操作的标志，用于图片的上传（1：跟进，2：完成，3：改派，4：驳回，5：通过，6：返工，7：新增问题）
    private boolean isDeliveChoose;
    /**
     * Photos of the current item. uploadFilesSuccess checks its size to decide whether an image
     * upload is still expected, and success callbacks clear it before the next item queries its
     * own.
     */
    private List<TablePhoto> pathList;
    /**
     * When true, every query is limited to roomId, the batch-row lookup is skipped and the
     * batchSum-based progress updates are skipped.
     */
    private boolean isRoomUpload;
    private String roomId;

    private List<TableSignIssues> uploadSignIssues;

    private List<TableQuickRepair> uploadQuickRepair;
    private String BatchName;
    private String BatchId;
    private String whereFrom;
    /**
     * Kept so onDestroy can clear the keep-screen-on flag added in initVariable.
     */
    private Window window;
    private String taskId;
    /**
     * Reset for each type "2" question and filled from its non-empty id lists.
     */
    private List<String> localPathList = new ArrayList<>();
    private List<String> serviceIdList = new ArrayList<>();
    /**
     * Used only by uploadImageSuccess to save a local delivery record carrying the uploaded photo
     * id and url.
     */
    private DbApiUtil dbApiUtil = new DbApiUtil();

    /**
     * Layout inflated by the base activity.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_offline_ache;
    }


    /**
     * Reads the batch, room, task and hand-off values from the launching intent. It keeps the
     * screen on while this window is shown so a long upload is not interrupted by the display
     * sleeping.
     */
    @Override
    public void initVariable() {
        BatchId = getIntent().getStringExtra("batchId");
        BatchName = getIntent().getStringExtra("BatchName");
        projectId = getIntent().getStringExtra("projectId");
        isDeliveChoose = getIntent().getBooleanExtra("IsDeliveChoose", false);
        whereFrom = getIntent().getStringExtra("whereFrom");
        isRoomUpload = getIntent().getBooleanExtra(Constant.IS_ROOM_UPLOAD, false);
        roomId = getIntent().getStringExtra("roomId");
        taskId = getIntent().getStringExtra(Constant.TASK_ID);
        window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Starts the looping loading animation. The presenter is created and attached here, before
     * initNet sends the first request.
     */
    @Override
    protected void initViewAndListener() {
        Glide.with(this)
                .load(R.drawable.loading_gif)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img_loading);
        mPresenter.onCreate();
        mPresenter.attachView(this);
    }

    /**
     * Shows the content page, resets the bar to 0 and starts the upload chain.
     */
    @Override
    protected void initNet() {
        mBaseLoadService.showSuccess();
        showConent(0);
        //获取待上传批次信息
        getbatchOperateList();
    }

    /**
     * Empty, so reloading from the error page does not restart the upload.
     */
    @Override
    protected void onNetReload(View v) {
    }


    /**
     * Handles the reply to an add-question request, whether it was sent from the question stage or
     * from a status 10 route. On success it rewrites every local reference to the question's
     * temporary id with the server id, so later stages send the server id. It then moves to the
     * next question or to the next stage.
     */
    @Override
    public void UpLoadQuestionSuccess(final GetFollowupBean result) {
        // Clears the finished item's photos and file ids before the next item queries its own.
        if (pathList != null) {
            pathList.clear();
        }
        removeImgAndRecord();
        //编辑问题时，跳过问题上传后的处理，直接继续上传路由
        if (isEdit) {
            // For an edited question sent from a route, routeUpload already advanced num, so this
            // goes straight to the next route without checking the reply code or rewriting ids.
            routeUpload();
            return;
        }
        if (result.getCode() == 1000) {
            //问题上传成功后处理步骤，
            // 1.删除问题数据库中对应的数据
            // 2.将关联的签名数据、快修数据和编辑问题中的问题编号重新赋值
            // 3.将关联路由数据的问题编号重新赋值
            try {
                // Removes the sent question from the pending table. The bounds check avoids an
                // IndexOutOfBounds if the list was changed.
                if (UploadQuestionList != null && num < UploadQuestionList.size()) {
                    dbBaseUtil.deleteUploadQuestion(UploadQuestionList.get(num));
                }
                // Routes in the same batch whose QuestionId is the question's local id. They are
                // rewritten further down so that route actions target the server question.
                List<TableUploadRoute> routeConnectionList = new ArrayList<>();
                //将相关联的数据补充完整
                routeConnectionList = App.getDaoSession().getTableUploadRouteDao().queryBuilder().where(TableUploadRouteDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()), TableUploadRouteDao.Properties.BatchId.eq(UploadQuestionList.get(num).getBatchId())
                        , TableUploadRouteDao.Properties.QuestionId.eq(UploadQuestionList.get(num).getId())
                ).list();
                // Questions that edit this one point to it through EditQuestionId. They receive
                // the server id as PkQuestionId, ordered by creation time.
                List<TableUploadQuestion> tableUploadQuestions = App.getDaoSession().getTableUploadQuestionDao().queryBuilder().where(TableUploadQuestionDao.Properties.EditQuestionId.eq(UploadQuestionList.get(num).getId()), TableUploadQuestionDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableUploadQuestionDao.Properties.CreateTime).list();
                // like with %id% also matches ids that merely contain this id. unique() throws if
                // more than one row matches, and the catch below then reports it.
                TableSignIssues tableSignIssues = App.getDaoSession().getTableSignIssuesDao().queryBuilder().where(TableSignIssuesDao.Properties.QuestionIDs.like("%" + UploadQuestionList.get(num).getId() + "%"), TableSignIssuesDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
                TableQuickRepair tableQuickRepair = App.getDaoSession().getTableQuickRepairDao().queryBuilder().where(TableQuickRepairDao.Properties.QuestionIds.like("%" + UploadQuestionList.get(num).getId() + "%"), TableQuickRepairDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
                if (tableUploadQuestions.size() > 0 || tableSignIssues != null || tableQuickRepair != null) {
                    // The ids are rewritten here, before num++, so num is still the index of the
                    // question just sent, and before the next item is sent.
                    if (tableSignIssues != null) {
                        tableSignIssues.setId(tableSignIssues.getId());
                        // replace swaps every occurrence of the local id inside the comma list.
                        // For example, "L1,Q9" with local id L1 and server id 5001 becomes
                        // "5001,Q9".
                        tableSignIssues.setQuestionIDs(tableSignIssues.getQuestionIDs().replace(UploadQuestionList.get(num).getId(), result.getData().getQuestionId()));
                        App.getDaoSession().getTableSignIssuesDao().updateInTx(new TableSignIssues[]{tableSignIssues});
                    }
                    if (tableQuickRepair != null) {
                        tableQuickRepair.setId(tableQuickRepair.getId());
                        tableQuickRepair.setQuestionIds(tableQuickRepair.getQuestionIds().replace(UploadQuestionList.get(num).getId(), result.getData().getQuestionId()));
                        App.getDaoSession().getTableQuickRepairDao().updateInTx(new TableQuickRepair[]{tableQuickRepair});
                    }
                    List<TableUploadQuestion> reList = new ArrayList<>();
                    for (int i = 0; i < tableUploadQuestions.size(); i++) {
                        TableUploadQuestion tableUploadQuestion = tableUploadQuestions.get(i);
                        tableUploadQuestion.setId(tableUploadQuestion.getId());
                        // commitIssues later sends this value as pkQuestionId after getContains
                        // strips any user-id suffix.
                        tableUploadQuestion.setPkQuestionId(result.getData().getQuestionId());
                        reList.add(tableUploadQuestion);
                    }
                    // Writes the edited questions back in one transaction, replacing the rows that
                    // have the same key.
                    App.getDaoSession().getTableUploadQuestionDao().insertOrReplaceInTx(reList);
                }
                for (int i = 0; i < routeConnectionList.size(); i++) {
                    if (routeConnectionList.get(i) != null) {
                        // The + "" turns the server id into text for the String column.
                        routeConnectionList.get(i).setQuestionId(result.getData().getQuestionId() + "");
                        App.getDaoSession().getTableUploadRouteDao().update(routeConnectionList.get(i));
                    }
                }
            } catch (Exception e) {
                CrashReport.postCatchedException(new Throwable("上传问题成功后，更新编辑路由时出现了问题"));
            }

            // Moves to the next question. Once the list is done it is cleared, so that
            // actionControl picks the next non-empty kind instead of restarting questions.
            num++;
            if (num < total) {
                tv_tips.setText("正在上传工单：" + (num + 1) + "/" + total);
                commitIssues(UploadQuestionList.get(num), false);
            } else {
                if (!isRoomUpload) {
                    // With one batch row this gives (0 + 1) * 40 / 1 = 40.
                    showConent((batchNum + 1) * 40 / batchSum);
                }

                UploadQuestionList.clear();
                actionControl();
            }
        } else if (result.getCode() == 1001 || result.getCode() == 1003) {
            // Codes 1001 and 1003 mean the session has expired. The token is blanked, login is
            // opened and every activity is finished, which stops the upload.
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(UpLoadActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            // Any other code ends this activity. Items not yet sent keep their local rows for a
            // later run.
            T.showShort("上传失败");
            CrashReport.postCatchedException(new Throwable("上传新增问题失败:" + result.getMessage()));
            finish();
        }
    }

    /**
     * Route callbacks do not touch num, because routeUpload advanced it when the item was sent;
     * calling routeUpload reads the next index.
     */
    @Override
    public void UpLoadRouteFollowupSuccess(GetFollowupBean result) {
        if (pathList != null) {
            pathList.clear();
        }
        removeImgAndRecord();
        routeUpload();
    }


    /**
     * Clears the ids and upload state of the item just finished.
     */
    private void removeImgAndRecord() {
        // setLength(0) keeps the buffer objects and empties them. voicePending and hasImgUploaded
        // are not reset here, so they keep their values until the next upload callback sets them.
        if (imageIdList != null) {
            imageIdList.clear();
        }
        if (voiceIdList != null) {
            voiceIdList.clear();
        }
        if (voiceBuffer != null) {
            voiceBuffer.setLength(0);
        }
        if (imageBuffer != null) {
            imageBuffer.setLength(0);
        }
        if (recordIdBuffer != null) {
            recordIdBuffer.setLength(0);
        }
        if (imageIdBuffer != null) {
            imageIdBuffer.setLength(0);
        }
        // Reset so that the next item's voice callback does not treat its images as already
        // returned.
        imageReturned = false;
    }

    @Override
    public void UpLoadRouteReworkSuccess() {
        removeImgAndRecord();
        if (pathList != null) {
            pathList.clear();
        }
        routeUpload();
    }

    @Override
    public void UpLoadRoutePassSuccess() {
        removeImgAndRecord();
        if (pathList != null) {
            pathList.clear();
        }
        routeUpload();
    }

    /**
     * Unlike the other route callbacks, this one advances num itself and walks
     * UploadRouteRejectList. When that list is done, it moves the bar to (batchNum + 1) * 90 /
     * batchSum and returns to actionControl.
     */
    @Override
    public void UpLoadRouteRejectSuccess() {
        removeImgAndRecord();
        if (pathList != null) {
            pathList.clear();
        }
        num++;
        if (num < total) {
            routeToReject(UploadRouteRejectList.get(num));
        } else {
            if (!isRoomUpload) {
                showConent((batchNum + 1) * 90 / batchSum);
            }
            UploadRouteRejectList.clear();
            actionControl();
        }
    }

    @Override
    public void UpLoadRouteCompleteSuccess() {
        removeImgAndRecord();
        if (pathList != null) {
            pathList.clear();
        }
        routeUpload();
    }

    /**
     * The id selects the local delivery record for this user. If no row matches, the whole list is
     * cleared and the stage ends, so any delivery records not yet sent wait for the next run.
     */
    @Override
    public void UpLoadDeliveryRecordSuccess(String id) {
        removeImgAndRecord();
        TableDeliveryRecord tableDeliveryRecord = App.getDaoSession().getTableDeliveryRecordDao().queryBuilder().where(TableDeliveryRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                TableDeliveryRecordDao.Properties.Id.eq(id)).unique();
        if (tableDeliveryRecord == null) {
            UploadDeliveryRecordList.clear();
            actionControl();
            return;
        }
        //上传完成，删除本地数据
        App.getDaoSession().getTableDeliveryRecordDao().delete(tableDeliveryRecord);
        // The record's row is deleted first, then the next record is sent with num + 1.
        if (pathList != null) {
            pathList.clear();
        }
        num++;
        if (num < total) {
            deliveryRecordToComplete(UploadDeliveryRecordList.get(num));
        } else {
            UploadDeliveryRecordList.clear();
            actionControl();
        }
    }

    /**
     * Sends the next close operation or, after the last one, clears the list so that actionControl
     * moves on.
     */
    @Override
    public void UpLoadCloseSuccess() {
        removeImgAndRecord();
        num++;
        if (num < total) {
            closeTask(UploadCloseList.get(num));
        } else {
            UploadCloseList.clear();
            actionControl();
        }
    }

    /**
     * Deletes the sent signature row at the current index before num advances, so the row matches
     * the item just sent.
     */
    @Override
    public void UploadSignIssuesSuccess() {
        if (uploadSignIssues != null && num < uploadSignIssues.size()) {
            dbBaseUtil.delUploadSignIssues(uploadSignIssues.get(num));
        }
        num++;
        if (num < total) {
            signIssues(uploadSignIssues.get(num));
        } else {
            uploadSignIssues.clear();
            actionControl();
        }
    }

    /**
     * Only the order of calls matters here; the result is not read. The sent repair row is
     * deleted, then the next one is sent or the stage ends.
     */
    @Override
    public void getQuickRepair(QuickRepairBean result) {
        if (uploadQuickRepair != null && num < uploadQuickRepair.size()) {
            dbBaseUtil.delUploadQuickRepair(uploadQuickRepair.get(num));
        }
        num++;
        if (num < total) {
            quickRepair(uploadQuickRepair.get(num));
        } else {
            uploadQuickRepair.clear();
            actionControl();
        }
    }

    /**
     * Clears the finished item's media state and moves to the next route. num was already
     * advanced.
     */
    @Override
    public void UpLoadRouteGPSuccess(CommonBean result) {
        removeImgAndRecord();
        if (pathList != null) {
            pathList.clear();
        }
        routeUpload();
    }


    /**
     * Only code 1000 continues to the server-time request. Any other code leaves the activity on
     * its final screen.
     */
    @Override
    public void onInsertTastSuccess(InsertTastBean result) {
        removeImgAndRecord();
        if (result.getCode() == 1000) {
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("token", SharedPreferencesUtil.getString("userToken", ""));
            mPresenter.getNowDate(parameterMap);
        }
    }

    /**
     * Stores the server time as this batch's download time, then opens the sync screen with the
     * same batch, room and task values this activity was started with.
     */
    @Override
    public void getNowDateSuccess(NowDateBean result) {
        if (result.getCode() == 1000) {

            if (result.getData() != null) {
                // Key example: batch B1 and user u7 give "download_time-B1-u7".
                SharedPreferencesUtil.putString("download_time" + "-" + BatchId + "-" + SharedPreferencesUtil.getUserId(), result.getData().getNowDate());
            }
            Bundle bundle = new Bundle();
            bundle.putString("batchId", BatchId);
            bundle.putString("BatchName", BatchName);
            bundle.putString("projectId", projectId);
            bundle.putBoolean("IsDeliveChoose", isDeliveChoose);
            bundle.putString("whereFrom", whereFrom);
            if (isDeliveChoose) {
                // The room info and batch question id are passed on only when the delivery-choice
                // flag is set.
                bundle.putParcelable("roomInfo", getIntent().getParcelableExtra("roomInfo"));
                bundle.putString("batchQuestionId", getIntent().getStringExtra("batchQuestionId"));
            }
            if (isRoomUpload || isDeliveChoose) {
                // Either flag makes the next screen treat the sync as a room sync, with the task
                // id attached.
                bundle.putBoolean(Constant.IS_ROOM_UPLOAD, true);
                bundle.putString(Constant.TASK_ID, taskId);
            }
            // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
            Intent intent = new Intent(App.getContext(), SynchroDataActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shows the error page and reports the message. No further request is sent, so the chain stops
     * here.
     */
    @Override
    public void UpLoadError(String message) {
        mBaseLoadService.showCallback(ErrorCallback.class);
        T.showShort("上传失败，请稍后再试");
        CrashReport.postCatchedException(new Throwable("上传失败：" + message));

    }


    /**
     * Handles the reply to a voice or image upload for the current item. It joins the returned ids
     * into comma lists and, once both kinds are back, adds them to the held form (parameterMap)
     * and sends the action chosen by actionType. For example, with voice pending, an image reply
     * sets imageReturned but holds back; the voice reply then finds imageReturned true and sends.
     */
    @Override
    public void uploadFilesSuccess(UploadFilesBean result, HashMap<String, RequestBody> parameterMap, int type) {
        // The same form object is passed with both uploads of an item, so this value is written on
        // each reply and ends up present once.
        parameterMap.put("operator", RequestBody.create(MediaType.parse("text/plain"), "1"));
        List<String> upImgList = new ArrayList<>();
        if (result.getCode() == 1000) {
            if (result.getData() != null) {
                //接口上传
                //voice
                if (type == Constant.VOICE) {
                    voiceBuffer = new StringBuffer();
                    // New ids are appended to the list and the whole list is rejoined, so ids from
                    // an earlier reply of the same item stay in order. For example, a and b give
                    // "a,b".
                    for (int i = 0; i < result.getData().size(); i++) {
                        voiceIdList.add(result.getData().get(i).getFileId());
                    }
                    voiceBuffer.setLength(0);
                    for (int i = 0; i < voiceIdList.size(); i++) {
                        if (i == voiceIdList.size() - 1) {
                            voiceBuffer.append(voiceIdList.get(i));
                        } else {
                            voiceBuffer.append(voiceIdList.get(i) + ",");
                        }
                    }
                    voicePending = false;
                    // Voice can release the request only if the item has no photos or its image
                    // reply has already arrived.
                    if ((pathList == null || pathList.size() == 0) || imageReturned) {
                        hasImgUploaded = true;
                    } else {
                        hasImgUploaded = false;
                    }
                } else if (type == Constant.IMAGE) {
                    imageBuffer = new StringBuffer();
                    for (int i = 0; i < result.getData().size(); i++) {
                        imageIdList.add(result.getData().get(i).getFileId());
                    }
                    imageBuffer.setLength(0);
                    for (int i = 0; i < imageIdList.size(); i++) {
                        if (i == imageIdList.size() - 1) {
                            imageBuffer.append(imageIdList.get(i));
                        } else {
                            imageBuffer.append(imageIdList.get(i) + ",");
                        }
                    }
                    // The image callback releases the request unless a voice upload is pending.
                    imageReturned = true;
                    // With no voice pending, for example when the item has no recordings or the
                    // voice reply came first, the image reply sends the request.
                    hasImgUploaded = !voicePending;
                }

                //如果没有图片的话，直接上传
                if (hasImgUploaded) {
                    // New image ids come first, then ids already on the server. For example,
                    // "n1,n2" and "s1" give "n1,n2,s1". If nothing new was uploaded, only the
                    // known ids are sent.
                    if (imageBuffer != null && imageBuffer.length() > 0) {
                        if (imageIdBuffer != null && imageIdBuffer.length() > 0) {
                            imageBuffer.append(",");
                            imageBuffer.append(imageIdBuffer);
                        }

                        parameterMap.put("imageUrlList", RequestBody.create(MediaType.parse("text/plain"), imageBuffer.toString()));
                    } else {
                        if (imageIdBuffer != null && imageIdBuffer.length() > 0) {
                            parameterMap.put("imageUrlList", RequestBody.create(MediaType.parse("text/plain"), imageIdBuffer.toString()));
                        }
                    }
                    // Recordings follow the same merge: newly uploaded ids, then the ids of
                    // recordings already on the server.
                    if (voiceBuffer != null && voiceBuffer.length() > 0) {
                        if (recordIdBuffer != null && recordIdBuffer.length() > 0) {
                            voiceBuffer.append(",");
                            voiceBuffer.append(recordIdBuffer);
                        }
                        parameterMap.put("recordingUrlList", RequestBody.create(MediaType.parse("text/plain"), voiceBuffer.toString()));
                    } else {
                        if (recordIdBuffer != null && recordIdBuffer.length() > 0) {
                            parameterMap.put("recordingUrlList", RequestBody.create(MediaType.parse("text/plain"), recordIdBuffer.toString()));
                        }
                    }
                    // Cases follow actionType: 1 follow-up, 2 complete, 3 reassign, 4 reject, 5
                    // pass, 6 rework, 7 add question.
                    switch (actionType) {
                        case 1:
                            mPresenter.getFollowup(parameterMap);
                            break;

                        case 2:
                            // Cases 2 and 4 both call getComplete. They differ in the stored
                            // rejectStatus preference (2 or 1) and in the status field that the
                            // sender already put in the form.
                            SharedPreferencesUtil.putInteger("rejectStatus", 2);
                            mPresenter.getComplete(parameterMap);
                            break;

                        case 3:
                            mPresenter.getReassignment(parameterMap);
                            break;

                        case 4:
                            SharedPreferencesUtil.putInteger("rejectStatus", 1);
                            mPresenter.getComplete(parameterMap);
                            break;

                        case 5:
                            mPresenter.getPass(parameterMap);
                            break;

                        case 6:
                            mPresenter.getRework(parameterMap);
                            break;

                        case 7:
                            mPresenter.addQuestion(parameterMap);
                            break;

                        // actionType 0 or any unlisted value sends nothing, so no callback
                        // follows.
                        default:
                            break;
                    }
                }
            }

        } else if (result.getCode() == 1003 || result.getCode() == 1001) {
            // An expired session clears the token and returns to login, the same as in
            // UpLoadQuestionSuccess.
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(UpLoadActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            // Other codes only show the message. The held request is not sent and the chain waits.
            T.showShort(result.getMessage());
        }
    }

    @Override
    public void uploadFilesError(String message) {
        // Same handling as UpLoadError: error page, toast and crash report.
        mBaseLoadService.showCallback(ErrorCallback.class);
        T.showShort("上传失败，请稍后再试");
        CrashReport.postCatchedException(new Throwable("上传失败：" + message));
    }

    @Override
    public void uploadSignFileSuccess(UploadFilesBean result, HashMap<String, String> parameterMap) {
        //交付
        parameterMap.put("signFileUrl", result.getData().get(0).getFileUrl());
        parameterMap.put("fileAttachmentId", result.getData().get(0).getFileId());
        mPresenter.saveRoomDeliver(parameterMap);
    }

    @Override
    public void uploadImageSuccess(UploadFilesBean result, HashMap<String, String> parameterMap) {
        Logger.i("上传交付图片成功：" + new Gson().toJson(result));
        // Takes the first returned file as the uploaded delivery photo.
        String imageId = result.getData().get(0).getFileId();
        String imageURL = result.getData().get(0).getFileUrl();
        //本地保存
        HashMap<String, String> photoMap = new HashMap<>();
        photoMap.put("batchId", parameterMap.get("batchId"));
        photoMap.put("token", SharedPreferencesUtil.getString("userToken", ""));
        photoMap.put("roomId", parameterMap.get("roomId"));
        photoMap.put("cscName", parameterMap.get("cscName"));
        photoMap.put("cstPhone", parameterMap.get("cstPhone"));
        photoMap.put("memterBase", parameterMap.get("memterBase"));
        photoMap.put("waterBase", parameterMap.get("waterBase"));
        photoMap.put("gasBase", parameterMap.get("gasBase"));
        photoMap.put("signFileUrl", parameterMap.get("signFileUrl"));
        // The local copy stores no sign attachment id; only the server form gets one, in
        // uploadSignFileSuccess.
        photoMap.put("fileAttachmentId", "");
        photoMap.put("keyNum", parameterMap.get("keyNum"));
        // isSubmit is 1 only when signFlag is exactly "1". Any other value stores 0.
        if (parameterMap.get("signFlag").equals("1")) {
            photoMap.put("isSubmit", "1");//是否提交（是提交：1； 否提交：0）
        } else {
            photoMap.put("isSubmit", "0");
        }
        photoMap.put("deliverStatus", parameterMap.get("deliverStatus"));
        photoMap.put("sequality", parameterMap.get("sequality"));
        photoMap.put("spdesign", parameterMap.get("spdesign"));
        photoMap.put("sformdeliver", parameterMap.get("sformdeliver"));
        photoMap.put("satisfaction", parameterMap.get("satisfaction"));
        photoMap.put("qualityDefects", parameterMap.get("qualityDefects"));
        photoMap.put("socketNot", parameterMap.get("socketNot"));
        photoMap.put("other", parameterMap.get("other"));
        photoMap.put("remark", parameterMap.get("remark"));
        photoMap.put("signFlag", parameterMap.get("signFlag"));
        photoMap.put("photos", imageId);
        photoMap.put("photosUrl", imageURL);
        // Saves the record locally before the server save, with the new photo id and url in place
        // of the local path.
        dbApiUtil.saveDeliveryRecord(photoMap);


        // The server form now carries the uploaded photo id instead of the value read from the
        // pending row.
        parameterMap.put("photos", imageId);
        String signPathUrl = parameterMap.get("signFileUrl");
        if (signPathUrl != null && !signPathUrl.equals("")) {
            HashMap<String, RequestBody> parameterSignMap = new HashMap<>();
            File file = new File(signPathUrl);
            // The part key carries a filename attribute, so when it is quoted into the part header
            // as name="…", the server also receives the file's name.
            parameterSignMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            parameterSignMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
            parameterSignMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".png"));
            // The local path is removed so it is not sent. uploadSignFileSuccess puts the server
            // url there instead.
            parameterMap.remove("signFileUrl");
            mPresenter.uploadSignFile(parameterSignMap, parameterMap);
        } else {
            // Without a signature, the delivery is saved with an empty signFileUrl.
            parameterMap.put("signFileUrl", "");
            mPresenter.saveRoomDeliver(parameterMap);
        }
    }

    @Override
    public void uploadSignIssuesFileSuccess(UploadFilesBean result, HashMap<String, String> parameterMap) {
        // Replaces the local signature path with the uploaded file's id before the signature form
        // is saved.
        parameterMap.put("autographImage", result.getData().get(0).getFileId());
        mPresenter.saveSignIssues(parameterMap);
    }

    @Override
    public void uploadSignFileError(String message) {
        // Only a toast is shown. No error page is shown and no next request is sent.
        T.show(message);
    }

    /**
     * Starts a new thread that hands the value to updateProgress. This lets it be called from any
     * thread.
     */
    public void showConent(final int val) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    updateProgress(val);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Sets the bar on the UI thread through runOnUiThread.
     */
    private void updateProgress(final int val) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                arrowProgressBarId.setProgress(val);

            }
        });
    }

    /**
     * Read from the intent and only passed on to SynchroDataActivity.
     */
    private String projectId;

    /**
     * 获取待上传的批次列表
     */
    private void getbatchOperateList() {
        // In room mode it goes straight to getUpLoadList. Otherwise it loads this batch's pending
        // rows; when none exist, it clears temporary routes and the batch's upload data and opens
        // the sync screen without uploading anything.
        try {
            if (isRoomUpload) {
                getUpLoadList();
            } else {
                batchOperateList = App.getDaoSession().getTableBatchOperateDao().queryBuilder().where(TableBatchOperateDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()), TableBatchOperateDao.Properties.BatchStatus.eq(1)
                        , TableBatchOperateDao.Properties.BatchId.eq(BatchId)).list();
                if (batchOperateList != null && batchOperateList.size() > 0) {
                    // batchSum is the divisor of the later progress formulas and is always above
                    // zero on this path.
                    batchSum = batchOperateList.size();
                    getUpLoadList();
                } else {
                    List<TableRoute> list = App.getDaoSession().getTableRouteDao().queryBuilder().where(
                            TableRouteDao.Properties.BatchId.eq(BatchId),
                            TableRouteDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                    if (list != null && list.size() > 0) {
                        // The inner query does not use i and filters only on RouteId, so it
                        // removes matching routes in any batch for any user; passes after the
                        // first find nothing.
                        for (int i = 0; i < list.size(); i++) {
                            //删除路由表中RouteId含“年”的临时数据
                            List<TableRoute> routeList = App.getDaoSession().getTableRouteDao().queryBuilder().where(TableRouteDao.Properties.RouteId.like("%年%")
                            ).list();
                            if (routeList != null && routeList.size() > 0) {
                                App.getDaoSession().getTableRouteDao().deleteInTx(routeList);
                            }
                        }
                    }


                    // Moves the bar to full, because there was nothing to upload.
                    showConent(100);

                    //删除该批次的上传数据
                    dbBaseUtil.deleteUploadData(BatchId);

                    // finish only marks the activity to close. The code below still runs and
                    // starts the next screen.
                    finish();

                    // This hand-off uses the key BatchId, while getNowDateSuccess uses batchId.
                    Bundle bundle = new Bundle();
                    bundle.putString("BatchId", BatchId);
                    bundle.putString("BatchName", BatchName);
                    bundle.putString("whereFrom", whereFrom);
                    bundle.putString(Constant.TASK_ID, taskId);
                    bundle.putString("projectId", projectId);
                    ActivityUtil.go2Activity(App.getContext(),
                            SynchroDataActivity.class,
                            bundle);
                }
            }
        } catch (Exception e) {
            // Any failure is only reported. The activity stays open, showing 0.
            CrashReport.postCatchedException(new Throwable("获取批次列表出现问题(UploadActivity)：getbatchOperateList"));
        }
    }

    /**
     * 查询待上传的数据并开始上传，房间上传时没有数据则结束
     */
    private void getUpLoadList() {
        // Fills the six pending lists and starts actionControl. In room mode every query is
        // limited to BatchId, roomId and the user, and it finishes early when all six are empty.
        // In batch mode the lists come from the batch row at batchNum.
        if (isRoomUpload) {
            UploadQuestionList = App.getDaoSession().getTableUploadQuestionDao().queryBuilder()
                    .where(TableUploadQuestionDao.Properties.BatchId.eq(BatchId), TableUploadQuestionDao.Properties.RoomId.eq(roomId),
                            TableUploadQuestionDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableUploadQuestionDao.Properties.CreateTime).list();

            tableUploadRoutes = App.getDaoSession().getTableUploadRouteDao().queryBuilder().where(TableUploadRouteDao.Properties.BatchId.eq(BatchId), TableUploadRouteDao.Properties.RoomId.eq(roomId),
                    TableUploadRouteDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableUploadRouteDao.Properties.CreateTime).list();

            UploadDeliveryRecordList = App.getDaoSession().getTableUploadDeliveryRecordDao().queryBuilder().where(TableUploadDeliveryRecordDao.Properties.BatchId.eq(BatchId), TableUploadDeliveryRecordDao.Properties.PkRoom.eq(roomId),
                    TableUploadDeliveryRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableUploadDeliveryRecordDao.Properties.CreateTime).list();

            UploadCloseList = App.getDaoSession().getTableUploadCloseDao().queryBuilder().where(TableUploadCloseDao.Properties.BatchId.eq(BatchId), TableUploadCloseDao.Properties.RoomId.eq(roomId),
                    TableUploadCloseDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableUploadCloseDao.Properties.CreateTime).list();

            uploadSignIssues = App.getDaoSession().getTableSignIssuesDao().queryBuilder()
                    .where(TableSignIssuesDao.Properties.BatchId.eq(BatchId), TableSignIssuesDao.Properties.RoomId.eq(roomId),
                            TableSignIssuesDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .list();

            uploadQuickRepair = App.getDaoSession().getTableQuickRepairDao().queryBuilder()
                    .where(TableQuickRepairDao.Properties.BatchId.eq(BatchId), TableQuickRepairDao.Properties.RoomId.eq(roomId),
                            TableQuickRepairDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .list();

            // The lists come from query lists and are not null here, so size is checked directly.
            if (UploadQuestionList.size() == 0 && tableUploadRoutes.size() == 0 && UploadDeliveryRecordList.size() == 0
                    && UploadCloseList.size() == 0 && uploadSignIssues.size() == 0 && uploadQuickRepair.size() == 0) {
                T.showShort("没有数据可上传！");
                finish();
                return;
            }
        } else {
            // batchNum is not changed anywhere in this class, so the first batch row is used.
            uploadBatchId = batchOperateList.get(batchNum).getBatchId();
            uploadBatchName = batchOperateList.get(batchNum).getBatchName();
            TaskType = batchOperateList.get(batchNum).getTaskStatus();

            // Unlike the other batch-mode queries, this one has no user filter, and it leaves out
            // questions of type "2".
            UploadQuestionList = App.getDaoSession().getTableUploadQuestionDao().queryBuilder()
                    .where(TableUploadQuestionDao.Properties.BatchId.eq(uploadBatchId), TableUploadQuestionDao.Properties.Type.notEq("2")).orderAsc(TableUploadQuestionDao.Properties.CreateTime).list();

            tableUploadRoutes = App.getDaoSession().getTableUploadRouteDao().queryBuilder().where(TableUploadRouteDao.Properties.BatchId.eq(uploadBatchId),
                    TableUploadRouteDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableUploadRouteDao.Properties.CreateTime).list();

            UploadDeliveryRecordList = App.getDaoSession().getTableUploadDeliveryRecordDao().queryBuilder().where(TableUploadDeliveryRecordDao.Properties.BatchId.eq(uploadBatchId),
                    TableUploadDeliveryRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableUploadDeliveryRecordDao.Properties.CreateTime).list();

            UploadCloseList = App.getDaoSession().getTableUploadCloseDao().queryBuilder().where(TableUploadCloseDao.Properties.BatchId.eq(uploadBatchId),
                    TableUploadCloseDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).orderAsc(TableUploadCloseDao.Properties.CreateTime).list();

            uploadSignIssues = App.getDaoSession().getTableSignIssuesDao().queryBuilder()
                    .where(TableSignIssuesDao.Properties.BatchId.eq(uploadBatchId), TableSignIssuesDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .list();

            uploadQuickRepair = App.getDaoSession().getTableQuickRepairDao().queryBuilder()
                    .where(TableQuickRepairDao.Properties.BatchId.eq(uploadBatchId), TableQuickRepairDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()))
                    .list();
        }
        // Starts the first non-empty stage. In batch mode this also runs when all lists are empty,
        // which goes straight to cleanup.
        actionControl();
    }

    /**
     * 按顺序上传各类待上传数据，全部完成后删除本地数据
     */
    private void actionControl() {
        // Picks the first non-empty list and restarts num and total for it. Each stage clears its
        // list when done and calls back here, so the order below is the upload order. Questions go
        // first, so their server ids are written into routes, signatures and quick repairs before
        // those are sent.
        total = 0;
        num = 0;
        if (UploadQuestionList != null && UploadQuestionList.size() > 0) {
            showConent(20);
            total = UploadQuestionList.size();
            tv_tips.setText("正在上传工单：" + (num + 1) + "/" + total);
            commitIssues(UploadQuestionList.get(num), false);
        } else if (UploadCloseList != null && UploadCloseList.size() > 0) {
            showConent(30);
            total = UploadCloseList.size();
            tv_tips.setText("正在上传关闭任务操作：" + (num + 1) + "/" + total);
            closeTask(UploadCloseList.get(num));
        } else if (tableUploadRoutes != null && tableUploadRoutes.size() > 0) {
            // No tip is set here because routeUpload sets it for each route.
            showConent(40);
            total = tableUploadRoutes.size();
            routeUpload();
        } else if (UploadDeliveryRecordList != null && UploadDeliveryRecordList.size() > 0) {
            showConent(50);
            total = UploadDeliveryRecordList.size();

            tv_tips.setText("正在上传交付操作：" + (num + 1) + "/" + total);
            deliveryRecordToComplete(UploadDeliveryRecordList.get(num));
        }
        //工单签名
        else if (uploadSignIssues != null && uploadSignIssues.size() > 0) {
            showConent(53);
            total = uploadSignIssues.size();
            tv_tips.setText("正在上传工单签名：" + (num + 1) + "/" + total);
            signIssues(uploadSignIssues.get(num));
        }
        //快修
        else if (uploadQuickRepair != null && uploadQuickRepair.size() > 0) {
            showConent(55);
            total = uploadQuickRepair.size();
            tv_tips.setText("正在上传快修工单：" + (num + 1) + "/" + total);
            quickRepair(uploadQuickRepair.get(num));
        } else {
            // All lists are empty. Rooms, temporary problem rows and upload data are deleted, then
            // the finished sync is reported.
            tv_tips.setText("正在删除本地数据...");
            try {
                List<TableProblemRouter> tableProblemRouterList;
                List<TableRoomProblem> tableRoomProblemList;
                List<TableRoom> tableRoomList;
                if (isRoomUpload) {
                    tableProblemRouterList = App.getDaoSession().getTableProblemRouterDao().queryBuilder()
                            .where(
                                    TableProblemRouterDao.Properties.BatchId.eq(BatchId),
                                    TableProblemRouterDao.Properties.RoomId.eq(roomId),
                                    TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                            ).list();
                    tableRoomProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder()
                            .where(
                                    TableRoomProblemDao.Properties.BatchId.eq(BatchId),
                                    TableRoomProblemDao.Properties.PkRoom.eq(roomId),
                                    TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                            )
                            .list();
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder()
                            .where(TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableRoomDao.Properties.RoomId.eq(roomId),
                                    TableRoomDao.Properties.BatchId.eq(BatchId))
                            .list();
                    // Deletes this room's local room rows before the problem tables are checked.
                    App.getDaoSession().getTableRoomDao().deleteInTx(tableRoomList);
                    // The "年" rows are deleted only if the room has problem-router rows. The
                    // delete itself is limited to the room, not to the batch or user.
                    if (tableProblemRouterList != null && tableProblemRouterList.size() > 0) {
                        List<TableProblemRouter> list = App.getDaoSession().getTableProblemRouterDao().queryBuilder().where(
                                TableProblemRouterDao.Properties.Id.like("%年%"),
                                TableProblemRouterDao.Properties.RoomId.eq(roomId)
                        ).list();
                        if (list != null && list.size() > 0) {
                            App.getDaoSession().getTableProblemRouterDao().deleteInTx(list);
                        }
                    }
                    if (tableRoomProblemList != null && tableRoomProblemList.size() > 0) {
                        List<TableRoomProblem> list = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(
                                TableRoomProblemDao.Properties.Id.like("%年%"),
                                TableRoomProblemDao.Properties.PkRoom.eq(roomId)
                        ).list();
                        if (list != null && list.size() > 0) {
                            App.getDaoSession().getTableRoomProblemDao().deleteInTx(list);
                        }
                    }
                    // Clears this room's pending upload data in the batch.
                    dbBaseUtil.deleteUploadData(BatchId, roomId);//上传完成
                } else {
                    tableProblemRouterList = App.getDaoSession().getTableProblemRouterDao().queryBuilder()
                            .where(
                                    TableProblemRouterDao.Properties.BatchId.eq(BatchId),
                                    TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                            ).list();
                    tableRoomProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder()
                            .where(
                                    TableRoomProblemDao.Properties.BatchId.eq(BatchId),
                                    TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())
                            )
                            .list();
                    tableRoomList = App.getDaoSession().getTableRoomDao().queryBuilder()
                            .where(TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                                    TableRoomDao.Properties.BatchId.eq(BatchId))
                            .list();
                    // Deletes every room row of this batch for the user.
                    App.getDaoSession().getTableRoomDao().deleteInTx(tableRoomList);
                    if (tableProblemRouterList != null && tableProblemRouterList.size() > 0) {
                        // In batch mode the "年" delete is not limited by batch, room or user.
                        List<TableProblemRouter> list = App.getDaoSession().getTableProblemRouterDao().queryBuilder().where(
                                TableProblemRouterDao.Properties.Id.like("%年%")
                        ).list();
                        if (list != null && list.size() > 0) {
                            App.getDaoSession().getTableProblemRouterDao().deleteInTx(list);
                        }
                    }
                    if (tableRoomProblemList != null && tableRoomProblemList.size() > 0) {
                        List<TableRoomProblem> list = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(
                                TableRoomProblemDao.Properties.Id.like("%年%")
                        ).list();
                        if (list != null && list.size() > 0) {
                            App.getDaoSession().getTableRoomProblemDao().deleteInTx(list);
                        }
                    }
                    dbBaseUtil.deleteUploadData(BatchId);//上传完成
                }
            } catch (Exception e) {
                // A cleanup failure is only printed. The sync is still reported as successful
                // below.
                e.printStackTrace();
            }
            tv_tips.setText("同步成功！");
            showConent(100);
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("token", SharedPreferencesUtil.getString("userToken", ""));
            parameterMap.put("batchId", BatchId);
            // A null name is replaced with "数据" before it is sent.
            if (BatchName == null) {
                BatchName = "数据";
            }
            parameterMap.put("name", BatchName);
            // taskType comes from the TaskStatus preference, not from the batch row's TaskType.
            parameterMap.put("taskType", SharedPreferencesUtil.getString("TaskStatus", ""));
            parameterMap.put("loadType", "1");
            parameterMap.put("isSuccess", "1");
            // Reports the finished sync. onInsertTastSuccess continues the hand-off.
            mPresenter.insertTast(parameterMap);
        }
    }


    /**
     * 工单签名
     */
    private void signIssues(TableSignIssues tableSignIssues) {
        // Sends a work-order signature in two steps. The signature image is uploaded first, then
        // uploadSignIssuesFileSuccess adds the returned file id to this form and saves it.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("token", SharedPreferencesUtil.getString("userToken", ""));
        parameterMap.put("questionIDs", tableSignIssues.getQuestionIDs());
        parameterMap.put("autographRemarks", tableSignIssues.getAutographRemarks());


        HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
        int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
        int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));

        // The stored autograph value is used as a local file path.
        File file = new File(tableSignIssues.getAutographImage());
        int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        mPresenter.uploadSignIssuesFile(int_parameterMap, parameterMap);
    }

    /**
     * 上传快修工单
     */
    private void quickRepair(TableQuickRepair repairs) {
        // Sends a quick repair for the comma-joined question ids. By this point the question stage
        // has rewritten any local ids to server ids.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("token", SharedPreferencesUtil.getString("userToken", ""));
        parameterMap.put("questionIds", repairs.getQuestionIds());
        mPresenter.getQuickRepair(parameterMap);
    }

    /**
     * 路由上传
     */
    private void routeUpload() {
        // Sends the route at index num according to its status and advances num right after
        // sending. The action's success callback calls this again. For example, with 3 routes:
        // send index 0 (num 1), callback sends 1 (num 2), callback sends 2 (num 3), callback ends
        // the stage because 3 ≥ 3.
        tv_tips.setText("正在上传路由操作：" + (num + 1) + "/" + total);
        // Ends the stage: the list is cleared and actionControl moves to the next kind.
        if (num >= tableUploadRoutes.size()) {
            tableUploadRoutes.clear();
            actionControl();
            return;
        }
        switch (tableUploadRoutes.get(num).getStatus()) {
            //跟进
            case "2":
                routeToFollowup(tableUploadRoutes.get(num));
                break;
            //返工
            case "3":
                routeToRework(tableUploadRoutes.get(num));
                break;
            //通过
            case "4":
                routeToPass(tableUploadRoutes.get(num));
                break;
            //完成
            case "6":
                routeToComplete(tableUploadRoutes.get(num));
                break;
            //改派
            case "8":
                routeToReassignment(tableUploadRoutes.get(num));
                break;
            //新增问题
            case "10":
                // A status 10 route shares its id with the local question it edits. That question
                // is sent in edit mode, so its reply returns here.
                TableUploadQuestion tableUploadQuestion = App.getDaoSession().getTableUploadQuestionDao().queryBuilder().where(TableUploadQuestionDao.Properties.Id.eq(tableUploadRoutes.get(num).getId()), TableUploadQuestionDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
                if (tableUploadQuestion != null) {
                    commitIssues(tableUploadQuestion, true);
                } else {
                    // Skips a route whose question is gone. Each skipped entry adds one nested
                    // call.
                    num++;
                    routeUpload();
                    return;
                }
                break;
            default:
                // Unknown statuses are logged and skipped the same way.
                Logger.i("找不到该类型的路由");
                num++;
                routeUpload();
                return;
        }
        // num is advanced after dispatch and before any reply, which is why most route callbacks
        // do not increment it.
        num++;
    }

    /**
     * 改派
     *
     * @param tableUploadRoute
     */
    private void routeToReassignment(TableUploadRoute tableUploadRoute) {
        // Sends a reassignment with the chosen provider, principal and responsible supplier.
        // Recordings and photos are uploaded first when present, and uploadFilesSuccess then sends
        // getReassignment through actionType 3.
        actionType = 3;
        // Declared as Map but built as a HashMap, so the casts for uploadFiles below hold.
        Map<String, RequestBody> parameterMap = new HashMap<>();
        try {
            // getContains strips the "-userId" suffix from the question id.
            parameterMap.put("questionId", RequestBody.create(MediaType.parse("text/plain"), getContains(tableUploadRoute.getQuestionId())));
            parameterMap.put("userId", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userId", "")));
            parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
            parameterMap.put("providerId", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getProviderId()));
            parameterMap.put("pkPrincipalId", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getPkPrincipalId()));
            parameterMap.put("providerName", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getProviderName()));
            parameterMap.put("principalName", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getPrincipalName()));
            parameterMap.put("responsibleSupplierName", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getSupplierName()));
            parameterMap.put("responsibilityReorganizerName", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getSupplierPeople()));
            parameterMap.put("responsibleSupplierId", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getSupplierId()));
            parameterMap.put("responsibilityReorganizerId", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getSupplierPeopleId()));
            parameterMap.put("note", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getNote()));
            // Photos for this action are linked by FollowUpId, and recordings by RouteId, both
            // equal to the route's id.
            pathList = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.FollowUpId.eq(tableUploadRoute.getId())).list();
            List<TableRecord> recordList = App.getDaoSession().getTableRecordDao().queryBuilder().where(TableRecordDao.Properties.RouteId.eq((tableUploadRoute.getId()))).list();
            // With no media, the request is sent at once and the upload flags stay as they are.
            if (recordList.size() == 0 && pathList.size() == 0) {
                mPresenter.getReassignment(parameterMap);
            } else {
                if (recordList.size() > 0) {
                    // Set before any upload starts, so the image reply waits for the voice reply.
                    voicePending = true;
                    HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                    int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".mp3"));
                    for (int i = 0; i < recordList.size(); i++) {
                        File file = new File(recordList.get(i).getRecordPath());
                        int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio"), file));
                    }
                    mPresenter.uploadFiles(int_parameterMap, (HashMap<String, RequestBody>) parameterMap, Constant.VOICE);
                }
                if (pathList != null && pathList.size() > 0) {
                    HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                    int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                    for (int i = 0; i < pathList.size(); i++) {
                        File file = new File(pathList.get(i).getPhotoId()); //本地路径
                        int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                    }
                    mPresenter.uploadFiles(int_parameterMap, (HashMap<String, RequestBody>) parameterMap, Constant.IMAGE);
                }
            }
        } catch (Exception e) {
            // Any exception shows the error page through UpLoadError, which stops the chain.
            CrashReport.postCatchedException(new Throwable("上传改派出现问题"));
            UpLoadError(e.toString());
        }
    }

    /**
     * True while an edited question sent from a route is in flight. UpLoadQuestionSuccess then
     * returns to routeUpload instead of walking the question list.
     */
    private boolean isEdit = false;

    /**
     * 提交本地缓存的新增问题到服务器
     *
     * @param tableUploadQuestion
     */
    private void commitIssues(final TableUploadQuestion tableUploadQuestion, boolean isEdit) {
        // Sends one question. Media already on the server is passed by id, only local files are
        // uploaded, and the add-question request goes out directly when nothing needs uploading.
        // In edit mode the photos are looked up by EditQuestionId instead of the question's id.
        this.isEdit = isEdit;
        actionType = 7;
        try {
            if (isEdit) {
                pathList = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.QuestionId.eq(tableUploadQuestion.getEditQuestionId())).list();
            } else {
                pathList = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.QuestionId.eq(tableUploadQuestion.getId())).list();
            }
            List<TableRecord> recordList;
            // Type "2" questions list their recordings by two comma lists: local record ids and
            // server record ids. Both are queried for this user.
            if (tableUploadQuestion.getType().equals("2")) {
                localPathList = new ArrayList<>();
                serviceIdList = new ArrayList<>();
                if (tableUploadQuestion.getRecordLocalIdList() != null
                        && tableUploadQuestion.getRecordLocalIdList().length() > 0) {
                    localPathList = Arrays.asList(tableUploadQuestion.getRecordLocalIdList()
                            .split(","));
                }
                // An empty id list gives an in() condition with no values, which yields no rows.
                recordList = App.getDaoSession().getTableRecordDao().queryBuilder()
                        .where(TableRecordDao.Properties.Id.in(localPathList),
                                TableRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                if (tableUploadQuestion.getRecordIdList() != null
                        && tableUploadQuestion.getRecordIdList().length() > 0) {
                    serviceIdList = Arrays.asList(tableUploadQuestion.getRecordIdList()
                            .split(","));
                }
                recordList.addAll(App.getDaoSession().getTableRecordDao().queryBuilder()
                        .where(TableRecordDao.Properties.RecordId.in(serviceIdList),
                                TableRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list());
            } else {
                // For other types, a recording must have both QuestionId and RouteId equal to the
                // question's id.
                recordList = App.getDaoSession().getTableRecordDao().queryBuilder()
                        .where(TableRecordDao.Properties.QuestionId.eq(tableUploadQuestion.getId())
                                , TableRecordDao.Properties.RouteId.eq(tableUploadQuestion.getId()))
                        .list();
            }

            HashMap<String, RequestBody> parameterMap = new HashMap<>();
            parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
            parameterMap.put("batchId", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getBatchId()));
            parameterMap.put("pkRoom", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getRoomId()));
            parameterMap.put("roomPositionName", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getPositionTypeName()));
            parameterMap.put("roomPositionId", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getPositionTypeId()));
            parameterMap.put("positionId", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getPositionId()));
            parameterMap.put("positionName", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getPositionName()));
            parameterMap.put("focusTime", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getFocusTime()));
            parameterMap.put("questionId", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getQuestionId()));
            parameterMap.put("questionName", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getQuestionDes()));
            parameterMap.put("supplierId", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getSupplierId()));
            parameterMap.put("supplierName", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getSupplierName()));
            parameterMap.put("managerId", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getManagerId()));
            parameterMap.put("manager", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getManagerName()));
            parameterMap.put("note", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getNote()));
            parameterMap.put("questionType", RequestBody.create(MediaType.parse("text/plain"), tableUploadQuestion.getType()));
            parameterMap.put("operator", RequestBody.create(MediaType.parse("text/plain"), "1"));
            // Sent only when the question edits one already on the server.
            if (tableUploadQuestion.getPkQuestionId() != null && !tableUploadQuestion.getPkQuestionId().equals("")) {
                parameterMap.put("pkQuestionId", RequestBody.create(MediaType.parse("text/plain"), getContains(tableUploadQuestion.getPkQuestionId())));
            }
            String isQuick = tableUploadQuestion.getIsQuick();
            Logger.i("xyz", "是否快修：" + isQuick);
            //-1按非快修上传
            if ("-1".equals(isQuick)) {
                parameterMap.put("isQuick", RequestBody.create(MediaType.parse("text/plain"), "0"));

            } else {
                parameterMap.put("isQuick", RequestBody.create(MediaType.parse("text/plain"), isQuick == null ? "0" : isQuick));
            }


            // With no media, empty url lists are sent so that the form has both fields.
            if (recordList.size() == 0 && pathList.size() == 0) {
                parameterMap.put("imageUrlList", RequestBody.create(MediaType.parse("text/plain"), ""));
                parameterMap.put("recordingUrlList", RequestBody.create(MediaType.parse("text/plain"), ""));
                mPresenter.addQuestion(parameterMap);
            } else {
                if (recordList.size() > 0) {
                    HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                    recordIdBuffer = new StringBuffer();
                    recordIdBuffer.setLength(0);
                    int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".mp3"));
                    boolean hasRecordUpload = false;
                    // Recordings without a RecordId are uploaded. The others go into
                    // recordIdBuffer. The separator depends on the position in the full list, so a
                    // kept id is followed by a comma unless it is last in the list.
                    for (int i = 0; i < recordList.size(); i++) {
                        if (recordList.get(i).getRecordId() == null) {
                            File file = new File(recordList.get(i).getRecordPath());
                            int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio"), file));
                            hasRecordUpload = true;
                        } else {
                            if (i == recordList.size() - 1) {
                                recordIdBuffer.append(recordList.get(i).getRecordId());
                            } else {
                                recordIdBuffer.append(recordList.get(i).getRecordId() + ",");
                            }
                        }
                    }
                    // voicePending is set before the upload, so that the image reply holds the
                    // request until voice returns.
                    if (hasRecordUpload) {
                        voicePending = true;
                        mPresenter.uploadFiles(int_parameterMap, parameterMap, Constant.VOICE);
                    } else if (pathList == null || pathList.size() == 0) {
                        parameterMap.put("recordingUrlList", RequestBody.create(MediaType.parse("text/plain"), recordIdBuffer.toString()));
                        mPresenter.addQuestion(parameterMap);
                    }

                }
                if (pathList != null && pathList.size() > 0) {
                    HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                    boolean hasImageUpload = false;
                    imageIdBuffer = new StringBuffer();
                    imageIdBuffer.setLength(0);
                    int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                    for (int i = 0; i < pathList.size(); i++) {
                        // Photos without an AttachmentId are uploaded. The others go into
                        // imageIdBuffer, with separators placed the same way as for recordings.
                        if (pathList.get(i).getAttachmentId() == null) {
                            File file = new File(pathList.get(i).getPhotoId()); //本地路径
                            // A missing photo file stops the media step. The form is sent as built
                            // so far, without image ids, and the path is reported.
                            if (!file.exists()) {
                                mPresenter.addQuestion(parameterMap);
                                CrashReport.postCatchedException(new Throwable("图片不存在：" + pathList.get(i).getPhotoId()));
                                return;
                            }
                            int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                            hasImageUpload = true;
                        } else {
                            if (i == pathList.size() - 1) {
                                imageIdBuffer.append(pathList.get(i).getAttachmentId());
                            } else {
                                imageIdBuffer.append(pathList.get(i).getAttachmentId() + ",");
                            }
                        }
                    }
                    // The image reply in uploadFilesSuccess sends the request once any pending
                    // voice reply is also back.
                    if (hasImageUpload) {
                        mPresenter.uploadFiles(int_parameterMap, parameterMap, Constant.IMAGE);
                    } else {
                        // Every photo is already on the server, so nothing is uploaded. The
                        // request goes out now, or from the voice callback if one is pending.
                        imageReturned = true;
                        if (!voicePending) {
                            parameterMap.put("imageUrlList", RequestBody.create(MediaType.parse("text/plain"), imageIdBuffer.toString()));
                            if (recordIdBuffer != null && recordIdBuffer.length() > 0) {
                                parameterMap.put("recordingUrlList", RequestBody.create(MediaType.parse("text/plain"), recordIdBuffer.toString()));
                            }
                            mPresenter.addQuestion(parameterMap);
                        }
                    }
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("上传新增问题出现问题"));
            finish();

        }
    }

    /**
     * 跟进
     *
     * @param tableUploadRoute
     */
    private void routeToFollowup(TableUploadRoute tableUploadRoute) {
        // Sends a follow-up note. Media is linked by the route's id; with media, getFollowup is
        // sent from uploadFilesSuccess through actionType 1, otherwise it is sent at once.
        actionType = 1;
        HashMap<String, RequestBody> parameterMap = new HashMap<>();
        try {
            parameterMap.put("questionId", RequestBody.create(MediaType.parse("text/plain"), getContains(tableUploadRoute.getQuestionId())));
            parameterMap.put("userId", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userId", "")));
            parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
            parameterMap.put("note", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getNote()));
            pathList = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.FollowUpId.eq(tableUploadRoute.getId())).list();
            List<TableRecord> recordList = App.getDaoSession().getTableRecordDao().queryBuilder().where(TableRecordDao.Properties.RouteId.eq((tableUploadRoute.getId()))).list();
            if (recordList.size() == 0 && pathList.size() == 0) {
                mPresenter.getFollowup(parameterMap);
            } else {
                if (recordList.size() > 0) {
                    voicePending = true;
                    HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                    int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".mp3"));
                    for (int i = 0; i < recordList.size(); i++) {
                        File file = new File(recordList.get(i).getRecordPath());
                        int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio"), file));
                    }
                    mPresenter.uploadFiles(int_parameterMap, parameterMap, Constant.VOICE);
                }
                if (pathList != null && pathList.size() > 0) {
                    HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                    int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                    for (int i = 0; i < pathList.size(); i++) {
                        File file = new File(pathList.get(i).getPhotoId()); //本地路径
                        int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                    }
                    mPresenter.uploadFiles(int_parameterMap, parameterMap, Constant.IMAGE);
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("上传跟进出现问题"));
            CrashReport.postCatchedException(e);
            UpLoadError(e.toString());
        }
    }


    /**
     * 返工
     *
     * @param tableUploadRoute
     */
    private void routeToRework(TableUploadRoute tableUploadRoute) {
        // Sends a rework note. Photos are linked by RouteId rather than FollowUpId, and the reply
        // is sent through actionType 6.
        actionType = 6;
        HashMap<String, RequestBody> parameterMap = new HashMap<>();
        try {
            parameterMap.put("questionId", RequestBody.create(MediaType.parse("text/plain"), getContains(tableUploadRoute.getQuestionId())));
            parameterMap.put("userId", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userId", "")));
            parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
            parameterMap.put("note", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getNote()));
            pathList = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.RouteId.eq(tableUploadRoute.getId())).list();
            List<TableRecord> recordList = App.getDaoSession().getTableRecordDao().queryBuilder().where(TableRecordDao.Properties.RouteId.eq((tableUploadRoute.getId()))).list();
            if (recordList.size() == 0 && pathList.size() == 0) {
                mPresenter.getRework(parameterMap);
            } else {
                if (recordList.size() > 0) {
                    voicePending = true;
                    HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                    int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".mp3"));
                    for (int i = 0; i < recordList.size(); i++) {
                        File file = new File(recordList.get(i).getRecordPath());
                        int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio"), file));
                    }
                    mPresenter.uploadFiles(int_parameterMap, parameterMap, Constant.VOICE);
                }
                if (pathList != null && pathList.size() > 0) {
                    HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                    int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                    for (int i = 0; i < pathList.size(); i++) {
                        File file = new File(pathList.get(i).getPhotoId()); //本地路径
                        int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                    }
                    mPresenter.uploadFiles(int_parameterMap, parameterMap, Constant.IMAGE);
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("上传返工出现问题"));
            CrashReport.postCatchedException(e);
            UpLoadError(e.toString());
        }
    }


    /**
     * 通过
     *
     * @param tableUploadRoute
     */
    private void routeToPass(TableUploadRoute tableUploadRoute) {
        // Sends a pass. Its photo and recording lookups use the route's RouteId, not its id as the
        // other senders do. With media, the reply goes through actionType 5.
        actionType = 5;
        HashMap<String, RequestBody> parameterMap = new HashMap<>();
        try {
            parameterMap.put("questionId", RequestBody.create(MediaType.parse("text/plain"), getContains(tableUploadRoute.getQuestionId())));
            parameterMap.put("userId", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userId", "")));
            parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
            parameterMap.put("note", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getNote()));
            pathList = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.RouteId.eq(tableUploadRoute.getRouteId())).list();
            List<TableRecord> recordList = App.getDaoSession().getTableRecordDao().queryBuilder().where(TableRecordDao.Properties.RouteId.eq((tableUploadRoute.getRouteId()))).list();
            if (recordList.size() == 0 && pathList.size() == 0) {
                mPresenter.getPass(parameterMap);
            } else {
                if (recordList.size() > 0) {
                    voicePending = true;
                    HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                    int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".mp3"));
                    for (int i = 0; i < recordList.size(); i++) {
                        File file = new File(recordList.get(i).getRecordPath());
                        int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio"), file));
                    }
                    mPresenter.uploadFiles(int_parameterMap, parameterMap, Constant.VOICE);
                }
                if (pathList != null && pathList.size() > 0) {
                    HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                    int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                    for (int i = 0; i < pathList.size(); i++) {
                        File file = new File(pathList.get(i).getPhotoId()); //本地路径
                        int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                    }
                    mPresenter.uploadFiles(int_parameterMap, parameterMap, Constant.IMAGE);
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("上传通过出现问题"));
            UpLoadError(e.toString());
        }
    }


    /**
     * 驳回
     *
     * @param tableUploadRoute
     */
    private void routeToReject(TableUploadRoute tableUploadRoute) {
        // Sends a rejection through getComplete with status 1. The question id is sent without
        // getContains, only photos are uploaded, and a failure is only reported, so no error page
        // is shown.
        actionType = 4;
        HashMap<String, RequestBody> parameterMap = new HashMap<>();
        try {
            parameterMap.put("questionId", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getQuestionId()));
            parameterMap.put("userId", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userId", "")));
            parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
            parameterMap.put("note", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getNote()));
            parameterMap.put("status", RequestBody.create(MediaType.parse("text/plain"), rejectStatus));//1、驳回，2、完成
            pathList = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.RouteId.eq(tableUploadRoute.getId())).list();
            if (pathList != null && pathList.size() > 0) {
                HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                for (int i = 0; i < pathList.size(); i++) {
                    File file = new File(pathList.get(i).getPhotoId()); //本地路径
                    int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                }
                mPresenter.uploadFiles(int_parameterMap, parameterMap, Constant.IMAGE);
            } else {
                // The same preference value is written by case 4 of uploadFilesSuccess when photos
                // were uploaded.
                SharedPreferencesUtil.putInteger("rejectStatus", 1);
                mPresenter.getComplete(parameterMap);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("上传驳回出现问题"));
        }
    }

    /**
     * 完成
     *
     * @param tableUploadRoute
     */
    private void routeToComplete(TableUploadRoute tableUploadRoute) {
        // Sends a completion with status 2. With media, getComplete is sent from
        // uploadFilesSuccess through actionType 2, which also stores rejectStatus 2.
        actionType = 2;
        HashMap<String, RequestBody> parameterMap = new HashMap<>();
        try {
            parameterMap.put("questionId", RequestBody.create(MediaType.parse("text/plain"), getContains(tableUploadRoute.getQuestionId())));
            parameterMap.put("userId", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userId", "")));
            parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
            parameterMap.put("note", RequestBody.create(MediaType.parse("text/plain"), tableUploadRoute.getNote()));
            parameterMap.put("status", RequestBody.create(MediaType.parse("text/plain"), completeStatus));//1、驳回，2、完成
            pathList = App.getDaoSession().getTablePhotoDao().queryBuilder().where(TablePhotoDao.Properties.RouteId.eq(tableUploadRoute.getId())).list();
            List<TableRecord> recordList = App.getDaoSession().getTableRecordDao().queryBuilder().where(TableRecordDao.Properties.RouteId.eq((tableUploadRoute.getId()))).list();
            if (recordList.size() == 0 && pathList.size() == 0) {
                mPresenter.getComplete(parameterMap);
            } else {
                if (recordList.size() > 0) {
                    voicePending = true;
                    HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                    int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".mp3"));
                    for (int i = 0; i < recordList.size(); i++) {
                        File file = new File(recordList.get(i).getRecordPath());
                        int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio"), file));
                    }
                    mPresenter.uploadFiles(int_parameterMap, parameterMap, Constant.VOICE);
                }
                if (pathList != null && pathList.size() > 0) {
                    HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                    int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                    for (int i = 0; i < pathList.size(); i++) {
                        File file = new File(pathList.get(i).getPhotoId()); //本地路径
                        int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                    }
                    mPresenter.uploadFiles(int_parameterMap, parameterMap, Constant.IMAGE);
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("上传完工出现问题"));
            UpLoadError(e.toString());
        }
    }

    /**
     * 提交交付记录
     *
     * @param tableUploadDeliveryRecord
     */
    private void deliveryRecordToComplete(TableUploadDeliveryRecord tableUploadDeliveryRecord) {
        // Builds the delivery form from the pending record and its room. Then one of three paths
        // runs: upload a local photo (continued in uploadImageSuccess), upload the signature
        // (continued in uploadSignFileSuccess), or save directly with an empty signFileUrl.
        try {
            // If no room matches, the getters below throw, and the catch shows the error page.
            TableRoom tableRoom = App.getDaoSession().getTableRoomDao().queryBuilder()
                    .where(TableRoomDao.Properties.RoomId.eq(tableUploadDeliveryRecord.getPkRoom()),
                            TableRoomDao.Properties.BatchId.eq(tableUploadDeliveryRecord.getBatchId()),
                            TableRoomDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).unique();
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("batchId", tableUploadDeliveryRecord.getBatchId());
            parameterMap.put("token", SharedPreferencesUtil.getString("userToken", ""));
            parameterMap.put("roomId", tableUploadDeliveryRecord.getPkRoom());

            parameterMap.put("cscName", tableRoom.getOwnerInfo());
            parameterMap.put("cstPhone", tableRoom.getLinkMobile());
            parameterMap.put("memterBase", tableUploadDeliveryRecord.getMemterBase());
            parameterMap.put("waterBase", tableUploadDeliveryRecord.getWaterBase());
            parameterMap.put("gasBase", tableUploadDeliveryRecord.getGasBase());
            parameterMap.put("keyNum", tableUploadDeliveryRecord.getKeyNum());
            parameterMap.put("deliverStatus", tableUploadDeliveryRecord.getStatus());
            parameterMap.put("sequality", tableUploadDeliveryRecord.getSequality());
            parameterMap.put("spdesign", tableUploadDeliveryRecord.getSpdesign());
            parameterMap.put("sformdeliver", tableUploadDeliveryRecord.getSformdeliver());
            parameterMap.put("satisfaction", tableUploadDeliveryRecord.getSatisfaction());
            parameterMap.put("qualityDefects", tableUploadDeliveryRecord.getQualityDefects());
            parameterMap.put("socketNot", tableUploadDeliveryRecord.getSocketNot());
            parameterMap.put("other", tableUploadDeliveryRecord.getOther());
            parameterMap.put("signFlag", tableUploadDeliveryRecord.getSignFlag());
            parameterMap.put("remark", tableUploadDeliveryRecord.getDescription());
            // The local record id is sent along with the form as tableId.
            parameterMap.put("tableId", tableUploadDeliveryRecord.getId());
            parameterMap.put("photos", tableUploadDeliveryRecord.getPhotos());
            Logger.e("deliveryRecordToComplete --> photosUrl: " + tableUploadDeliveryRecord.getPhotosUrl() + "    photos: " + tableUploadDeliveryRecord.getPhotos());
            String photos = tableUploadDeliveryRecord.getPhotos();
            String photosUrl = tableUploadDeliveryRecord.getPhotosUrl();//Path
            // A non-empty photosUrl that does not start with "image" is treated as a file path on
            // the device.
            if (!TextUtils.isEmpty(photosUrl) && !photosUrl.startsWith("image")) { //本地图片，压缩后上传

                HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
                int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                File originFile = new File(photosUrl);
                String path = originFile.getParent();
                String originFilename = originFile.getName();
                // The compressed copy goes next to the original. For example, /p/a.jpg becomes
                // /p/<current millis>_a.jpg.
                String outFilePath = path + File.separator + System.currentTimeMillis() + "_" + originFilename;
                // The size target is 200 × 1024 = 204800 bytes.
                String compressedFilePath = ImageUtil.compressByQuality(photosUrl, 200L * 1024, outFilePath);
                File compressedFile = new File(compressedFilePath);
                int_parameterMap.put("files\";filename=\"" + compressedFile.getName(), RequestBody.create(MediaType.parse("image/*"), compressedFile));
                // Max64 holds the signature image path. uploadImageSuccess reads it to decide
                // whether a signature upload follows.
                parameterMap.put("signFileUrl", tableUploadDeliveryRecord.getMax64());//图片的 path
                mPresenter.uploadImageFile(int_parameterMap, parameterMap);
                // Returns so that the signature step below runs only after the photo upload reply.
                return;
            } else {
                if (!TextUtils.isEmpty(photos)) {
                    Logger.e("图片已经上传：photos:" + photos + " ,  photosUrl" + photosUrl);
                } else {
                    Logger.e("没有选择图片：photos:" + photos + " ,  photosUrl" + photosUrl);
                }
            }
            HashMap<String, RequestBody> int_parameterMap = new HashMap<>();
            // Reached when the photo is already uploaded or none was chosen. The signature file is
            // uploaded if a path is stored.
            String signPathUrl = tableUploadDeliveryRecord.getMax64();
            if (signPathUrl != null && !signPathUrl.equals("")) {
                File file = new File(signPathUrl);
                int_parameterMap.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                int_parameterMap.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                int_parameterMap.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".png"));
                mPresenter.uploadSignFile(int_parameterMap, parameterMap);
            } else {
                parameterMap.put("signFileUrl", "");
                mPresenter.saveRoomDeliver(parameterMap);
            }


        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("查找交付记录出现问题(UploadActivity)"));
            // Any failure shows the error page and stops the chain.
            UpLoadError(e.toString());
        }
    }


    /**
     * 关闭任务操作
     *
     * @param tableUploadClose
     */
    private void closeTask(TableUploadClose tableUploadClose) {

        // Sends only the token, batch and room of the close operation. UpLoadCloseSuccess advances
        // to the next one.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("token", SharedPreferencesUtil.getString("userToken", ""));
        parameterMap.put("batchId", tableUploadClose.getBatchId());
        parameterMap.put("pkRoom", tableUploadClose.getRoomId());
        mPresenter.closeTask(parameterMap);
    }

    /**
     * Stops the presenter and lets the screen sleep again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onStop();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Removes every "-<userId>" part from an id. For example, with user 42, "Q100-42" becomes
     * "Q100", and an id without the suffix is returned unchanged.
     */
    private String getContains(String str) {
        String newStr = "-" + SharedPreferencesUtil.getUserId();
        //去掉编号中的“-用户ID”后缀
        if (str.contains(newStr)) {
            return str.replace(newStr, "");
        }
        return str;
    }
}
