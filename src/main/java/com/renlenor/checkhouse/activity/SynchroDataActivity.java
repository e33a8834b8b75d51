/*
 * Downloads everything one inspection batch needs for offline work and writes it into the local
 * greenDAO tables. initNet sends the first presenter request. Each success callback that sees code
 * 1000 keeps its data in a field and sends the next request, so the steps run strictly in this
 * order while the progress bar climbs: buildings, room counts, units, supplier scopes, rooms
 * (twice), floor plans, task details, floor plan info, coordinates, problems, problem routes,
 * delivery records and a task record. After the task record, insertData clears old rows when the
 * sync is not task-scoped and writes the lists on two worker threads; finishData waits for both
 * before asking for the server time. That time is stored as the batch's download time, which later
 * floor plan and coordinate requests send as downDate, and a dialog then closes the screen. Codes
 * 1001 or 1003 in any callback clear the saved token and send the user back to login.
 */
package com.renlenor.checkhouse.activity;

import android.os.Bundle;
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
import com.renlenor.checkhouse.bean.BatchInspectRoomNumBean;
import com.renlenor.checkhouse.bean.CacheForBuildingBean;
import com.renlenor.checkhouse.bean.CacheForElementBean;
import com.renlenor.checkhouse.bean.CacheForRoomBean;
import com.renlenor.checkhouse.bean.CoordinateBean;
import com.renlenor.checkhouse.bean.FloorPlanBean;
import com.renlenor.checkhouse.bean.FloorPlanInfoBean;
import com.renlenor.checkhouse.bean.InsertTastBean;
import com.renlenor.checkhouse.bean.NowDateBean;
import com.renlenor.checkhouse.bean.OfflineDeliveryRecordBean;
import com.renlenor.checkhouse.bean.OfflineProblemRouterBean;
import com.renlenor.checkhouse.bean.OfflineQuesitionBean;
import com.renlenor.checkhouse.bean.OfflineSupplierToProjectBean;
import com.renlenor.checkhouse.bean.OfflineTaskInfoBean;
import com.renlenor.checkhouse.bean.TableTaskInfo;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.greendao.TableBuilding;
import com.renlenor.checkhouse.greendao.TableCoordinate;
import com.renlenor.checkhouse.greendao.TableDeliveryRecord;
import com.renlenor.checkhouse.greendao.TableDeliveryRecordDao;
import com.renlenor.checkhouse.greendao.TableElement;
import com.renlenor.checkhouse.greendao.TableFloorPlan;
import com.renlenor.checkhouse.greendao.TableFloorPlanInfo;
import com.renlenor.checkhouse.greendao.TableFollowUp;
import com.renlenor.checkhouse.greendao.TableFollowUpDao;
import com.renlenor.checkhouse.greendao.TablePhoto;
import com.renlenor.checkhouse.greendao.TablePhotoDao;
import com.renlenor.checkhouse.greendao.TableProblemRouter;
import com.renlenor.checkhouse.greendao.TableProblemRouterDao;
import com.renlenor.checkhouse.greendao.TableRecord;
import com.renlenor.checkhouse.greendao.TableRecordDao;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableSupplierToProject;
import com.renlenor.checkhouse.greendao.TableTaskInfoDao;
import com.renlenor.checkhouse.presenter.SynchrdDataPresenter;
import com.renlenor.checkhouse.ui.callbackView.ErrorCallback;
import com.renlenor.checkhouse.ui.mvpview.SynchroDataView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.DateUtil;
import com.renlenor.checkhouse.utils.DbBaseUtil;
import com.renlenor.checkhouse.utils.ImageProcessingUtil;
import com.renlenor.checkhouse.utils.IntegerUtil;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.ArrowProgressBar;
import com.renlenor.checkhouse.view.CommonDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the SynchroDataView for its presenter: each download step reports back through one of
 * the on...Success methods below, and the call each one makes decides which step comes next.
 */
public class SynchroDataActivity extends BaseActivity implements SynchroDataView {
    ImageView img_loading;
    TextView tv_tips;
    ArrowProgressBar arrowProgressBarId;

    private Window window;
    /**
     * Shared by the two insert threads started in insertData; each call hands it a numeric type
     * code together with a list of row objects built from one downloaded list.
     */
    private DbBaseUtil dbBaseUtil = new DbBaseUtil();
    /**
     * Request map shared across steps rather than rebuilt. initNet puts token, batchId, pkProject
     * and type; onFloorPlanSuccess and onProblemRouterDataSuccess may add taskId;
     * onDeliveryRecordSuccess adds name, taskType, loadType and isSuccess just before insertTask.
     * Its token is the one read in initNet, while the maps built locally in other steps read the
     * token again. A reload through initNet overwrites only its own four keys, so keys added by
     * later steps stay in place.
     */
    private HashMap<String, String> params = new HashMap<>();//网络请求参数
    /**
     * Turns each room's floorCode string into the int stored by insertRoomTable.
     */
    private IntegerUtil integerUtil = new IntegerUtil();


    private String BatchId;   //批次Id
    private String BatchName;   //批次Name
    private boolean isDeliveChoose;
    private String projectId;
    private String whereFrom;
    /**
     * isRoomUpload and isDeliveChoose together pick the sync scope. If either is true the sync is
     * task-scoped: taskId goes into several requests, deleteData is skipped, and only this task's
     * room problems are removed before new ones are written. With both false, their default when
     * the extras are absent, the batch's routes, follow-ups, photos, recordings, task details,
     * delivery records and room problems of the current user are deleted first.
     */
    private boolean isRoomUpload;
    /**
     * Sent as taskId only in a task-scoped sync, where it also narrows the room-problem delete in
     * insertRoomProblemData.
     */
    private String taskId;

    private SynchrdDataPresenter mPresenter = new SynchrdDataPresenter(this);
    private long startTime;
    /**
     * Room counters from the second response; it stays null when that response carried no data,
     * and insertRoomNum then leaves the batch row untouched.
     */
    private BatchInspectRoomNumBean.DataBean inspectRoomNum;
    /**
     * flag1 is set by the worker that writes buildings through delivery records, flag2 by the
     * worker that writes problems and routes; finishData reads both.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;


    /**
     * Reads the launch extras. The keys mix cases (batchId but BatchName and IsDeliveChoose), so
     * callers must use exactly these spellings. Missing boolean extras default to false, which
     * means a full batch sync.
     */
    @Override
    public void initVariable() {
        BatchId = getIntent().getStringExtra("batchId");
        BatchName = getIntent().getStringExtra("BatchName");
        isDeliveChoose = getIntent().getBooleanExtra("IsDeliveChoose", false);
        projectId = getIntent().getStringExtra("projectId");
        whereFrom = getIntent().getStringExtra("whereFrom");
        isRoomUpload = getIntent().getBooleanExtra(Constant.IS_ROOM_UPLOAD, false);
        taskId = getIntent().getStringExtra(Constant.TASK_ID);


        // The window is kept so onDestroy can clear the flag added below, which keeps the screen
        // on while this activity is in front.
        window = getWindow();
        //设置当前Activity常亮属性
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_offline_ache;
    }

    /**
     * Starts the loading GIF and readies the presenter. DiskCacheStrategy.SOURCE keeps the
     * original GIF file in Glide's disk cache. onCreate is called before attachView, and onDestroy
     * later undoes both with onStop and deatchView.
     */
    @Override
    protected void initViewAndListener() {

        //Glide 加载 gif 图片
        Glide.with(this)
                .load(R.drawable.loading_gif)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img_loading);
        mPresenter.onCreate();
        mPresenter.attachView(this);
    }


    @Override
    protected void initNet() {

        // Switches the load service back to the content page first, which matters when initNet is
        // entered again from onNetReload after the error page was shown.
        mBaseLoadService.showSuccess();
        //获取数据
        showContent(0);
        startTime = System.currentTimeMillis();
        params.put("token", SharedPreferencesUtil.getString("userToken", ""));
        params.put("batchId", BatchId);
        params.put("pkProject", projectId);
        // The TaskStatus preference chooses the request type: "1" or an absent value gives type
        // "1", anything else gives "2". The same rule is repeated for every later request that
        // sends a type and in insertRoomTable's choice of status field.
        if (SharedPreferencesUtil.getString("TaskStatus", "1").equals("1")) {
            params.put("type", "1");
        } else {
            params.put("type", "2");
        }
        // First link of the chain; no later request is made until this one answers with code 1000.
        mPresenter.getBuildingData(params);

    }


    /**
     * 显示进度条
     */

    public void showContent(int progress) {
        // Each call starts a short-lived thread whose only work is to post the value to the UI
        // thread, so it can also be called from the worker threads in insertData. Posts from
        // different calls are not ordered against each other, and a value such as 80 is sent from
        // two places.
        new Thread(()->{
            try {
                updateProgress(progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * Called off the UI thread, so the progress bar is touched only inside runOnUiThread.
     */
    private void updateProgress(int progress) {
        runOnUiThread(()->arrowProgressBarId.setProgress(progress));
    }

    /**
     * Success dialog shown by onNowDateSuccess. The left button is hidden and outside touches do
     * not cancel it, so the confirm button is its only button. Pressing it finishes this screen,
     * and on the delivery path it first opens HouseImageActivity with the original extras
     * forwarded.
     */
    private void showDialog() {
        final CommonDialog dialog = new CommonDialog(SynchroDataActivity.this);
        dialog.setRightButton("确定", (dialogInterface, i)-> {
            dialog.dismiss();
            // Stores false under "batchID:" plus the batch id, for example "batchID:B1" for batch
            // B1.
            SharedPreferencesUtil.putBoolean("batchID:" + BatchId, false);
            if (isDeliveChoose) {
                Bundle bundle = new Bundle();
                bundle.putString("batchQuestionId", getIntent().getStringExtra("batchQuestionId"));
                bundle.putParcelable("roomInfo", getIntent().getParcelableExtra("roomInfo"));
                bundle.putString("projectId", projectId);
                bundle.putString("batchId", BatchId);
                bundle.putString(Constant.TASK_ID, taskId);
                bundle.putString("BatchName", BatchName);
                // Maps the incoming whereFrom to the next screen's code: "2" becomes "10" and any
                // other value becomes "11", written both to the bundle and to the whereFrom
                // preference.
                if (whereFrom.equals("2")) {
                    bundle.putString("whereFrom", "10");
                    SharedPreferencesUtil.putString("whereFrom", "10");
                } else {
                    bundle.putString("whereFrom", "11");
                    SharedPreferencesUtil.putString("whereFrom", "11");
                }
                bundle.putBoolean("scan_flag", getIntent().getBooleanExtra("scan_flag", false));
                ActivityUtil.go2Activity(SynchroDataActivity.this, HouseImageActivity.class, bundle);
            }
            // Runs on both paths, so after the confirm press this sync screen is not left open.
            finish();
        });
        dialog.hideLeftButton();
        dialog.setTitle("温馨提示");
        dialog.setTips("该批次数据已经同步成功");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * A tap on the error page starts the download chain again from its first request.
     */
    @Override
    protected void onNetReload(View v) {
        initNet();
    }


    /**
     * Undoes initViewAndListener and initVariable: the presenter is stopped and detached, then the
     * keep-screen-on flag is cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onStop();
        mPresenter.deatchView(this);

        //清除当前Activity的常亮属性
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Network failures are reported to Bugly and shown on the error page. No next request is made,
     * so the chain stops at the failed step until the page is tapped.
     */
    @Override
    public void onError(String msg) {
        CrashReport.postCatchedException(new Throwable(msg));
        mBaseLoadService.showCallback(ErrorCallback.class);
        T.showShort("网络开小差了,请稍后重试...");

    }

    /**
     * First download step, progress 10. Code 1000 asks for room counts and keeps the building list
     * only when it is non-empty. As in every callback here, a code other than 1000, 1001 or 1003
     * sends no next request and shows no error, so the screen stays at this step.
     */
    @Override
    public void onBuildingDataSuccess(CacheForBuildingBean cacheForBuildingBean) {
        showContent(10);
        if (cacheForBuildingBean.getCode() == 1000) {
            tv_tips.setText("获取楼栋数据成功！");
            //   下载房间统计数据
            mPresenter.getBatchInspectRoomNum(params);

            if (cacheForBuildingBean.getData() != null && cacheForBuildingBean.getData().size() > 0) {
                CacheForBuildingBeanList = cacheForBuildingBean.getData();
            }

        } else if (cacheForBuildingBean.getCode() == 1001 || cacheForBuildingBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }

    }

    /**
     * Room counts cause no progress change. The counters are kept for insertRoomNum, which writes
     * them into the existing batch row.
     */
    @Override
    public void onInspectRoomNumSuccess(BatchInspectRoomNumBean batchInspectRoomNumBean) {
        if (batchInspectRoomNumBean.getCode() == 1000) {
            tv_tips.setText("获取房间统计成功！");
            // 下载单元数据
            mPresenter.getElementData(params);
            if (batchInspectRoomNumBean.getData() != null) {
                inspectRoomNum = batchInspectRoomNumBean.getData();
            }
        } else if (batchInspectRoomNumBean.getCode() == 1001 || batchInspectRoomNumBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Progress 20; keeps the unit list used by insertElementData and asks for the supplier scope
     * with the same shared map.
     */
    @Override
    public void onElementDataSuccess(CacheForElementBean cacheForElementBean) {
        showContent(20);
        if (cacheForElementBean.getCode() == 1000) {
            tv_tips.setText("获取单元数据成功！");
            // 下载供应商绑定范围数据
            mPresenter.getSupplierToProjectData(params);

            if (cacheForElementBean.getData() != null && cacheForElementBean.getData().size() > 0) {
                CacheForElementBeanList = cacheForElementBean.getData();
            }
        } else if (cacheForElementBean.getCode() == 1001 || cacheForElementBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }


    /**
     * Progress 25. The room request gets its own map so taskId can be added for a task-scoped sync
     * without touching the shared map; for a full sync it carries token, batchId, pkProject and
     * type only.
     */
    @Override
    public void onSupplierToProjectDataSuccess(OfflineSupplierToProjectBean offlineSupplierToProjectBean) {
        showContent(25);
        if (offlineSupplierToProjectBean.getCode() == 1000) {
            tv_tips.setText("获取供应商绑定范围数据成功！");
            //重新调整传进去的参数
            HashMap<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString("userToken", ""));
            params.put("batchId", BatchId);
            params.put("pkProject", projectId);
            if (isRoomUpload || isDeliveChoose) {
                params.put("taskId", taskId);
            }
            if (SharedPreferencesUtil.getString("TaskStatus", "1").equals("1")) {
                params.put("type", "1");
            } else {
                params.put("type", "2");
            }
            mPresenter.getRoomData(params);

            if (offlineSupplierToProjectBean.getData() != null && offlineSupplierToProjectBean.getData().size() > 0) {
                supplierToProjectList = offlineSupplierToProjectBean.getData();
            }
        } else if (offlineSupplierToProjectBean.getCode() == 1001 || offlineSupplierToProjectBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }

    }

    /**
     * Handles both room responses. mFlag 1 is the first room response, which sets the room list
     * and then calls getRoomData2; mFlag 2 is the second, whose fields are merged into that list
     * before the floor plan request.
     */
    @Override
    public void onRoomDataSuccess(CacheForRoomBean cacheForRoomBean, int mFlag) {
        // 下载房间数据
        if (cacheForRoomBean.getCode() == 1000) {
            tv_tips.setText("获取房间数据成功！");
            if (mFlag == 1) {//第一次下载房间成功
                showContent(30);

                // The list is taken as returned, even when empty; if getData is null it stays
                // empty and the second response has nothing to merge into.
                if (cacheForRoomBean.getData() != null) {
                    cacheForRoomBeanList = cacheForRoomBean.getData();
                }


                // For each returned room, copies project, group, stage, owner, phone, apartment
                // and task id onto the first list entry whose pkDoor equals it ignoring case; the
                // inner loop stops at that match.
                if (cacheForRoomBean.getData() != null && cacheForRoomBean.getData().size() > 0) {
                    for (int i = 0; i < cacheForRoomBean.getData().size(); i++) {
                        CacheForRoomBean.DataBean mCacheForRoomBean = cacheForRoomBean.getData().get(i);
                        for (int j = 0; j < cacheForRoomBeanList.size(); j++) {
                            if (mCacheForRoomBean.getPkDoor().equalsIgnoreCase(cacheForRoomBeanList.get(j).getPkDoor())) {
                                cacheForRoomBeanList.get(j).setPkProject(mCacheForRoomBean.getPkProject());
                                cacheForRoomBeanList.get(j).setPkGroup(mCacheForRoomBean.getPkGroup());
                                cacheForRoomBeanList.get(j).setPkStage(mCacheForRoomBean.getPkStage());
                                cacheForRoomBeanList.get(j).setRoomOwner(mCacheForRoomBean.getRoomOwner());//业主信息
                                cacheForRoomBeanList.get(j).setPhoneNum(mCacheForRoomBean.getPhoneNum());//联系电话
                                cacheForRoomBeanList.get(j).setApartment(mCacheForRoomBean.getApartment());//单元
                                cacheForRoomBeanList.get(j).setTaskId(mCacheForRoomBean.getTaskId());
                                break;
                            }
                        }
                    }
                }
                //调房间数据接口需要调两次
                HashMap<String, String> paramList = new HashMap<>();
                paramList.put("token", SharedPreferencesUtil.getString("userToken", ""));
                paramList.put("batchId", BatchId);
                paramList.put("pkProject", projectId);
                if (SharedPreferencesUtil.getString("TaskStatus", "1").equals("1")) {
                    paramList.put("type", "1");
                } else {
                    paramList.put("type", "2");
                }
                mPresenter.getRoomData2(paramList);
            } else if (mFlag == 2) {//第二次下载房间成功
                showContent(35);
                // Merges creation time, room name and inspector onto rooms already in the list,
                // matched by pkDoor ignoring case. Rooms present only here are dropped: if the
                // first response held A and B and this one holds B and C, B gains the three fields
                // and C is not stored.
                if (cacheForRoomBean.getData() != null && cacheForRoomBean.getData().size() > 0) {
                    for (int i = 0; i < cacheForRoomBean.getData().size(); i++) {
                        CacheForRoomBean.DataBean mCacheForRoomBean = cacheForRoomBean.getData().get(i);
                        for (int j = 0; j < cacheForRoomBeanList.size(); j++) {
                            if (mCacheForRoomBean.getPkDoor().equalsIgnoreCase(cacheForRoomBeanList.get(j).getPkDoor())) {
                                cacheForRoomBeanList.get(j).setCreateTime(mCacheForRoomBean.getCreateTime());//房间创建时间
                                cacheForRoomBeanList.get(j).setRoomName(mCacheForRoomBean.getRoomName());//房间名
                                cacheForRoomBeanList.get(j).setInspectorName(mCacheForRoomBean.getInspectorName());//检查人
                                break;
                            }
                        }
                    }
                }
                //  下载户型图
                HashMap<String, String> params = new HashMap<>();
                params.put("token", SharedPreferencesUtil.getString("userToken", ""));
                params.put("batchId", BatchId);
                params.put("downDate", SharedPreferencesUtil.getString("download_time" + "-" + BatchId + "-" + SharedPreferencesUtil.getUserId(), ""));
                mPresenter.getFloorPlan(params);
            }

        } else if (cacheForRoomBean.getCode() == 1001 || cacheForRoomBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }


    /**
     * Progress 45. For a task-scoped sync taskId is put into the shared map here and stays there
     * for the delivery request as well; the task-detail request reuses that map with its pkProject
     * and type.
     */
    @Override
    public void onFloorPlanSuccess(FloorPlanBean floorPlanBean) {
        showContent(45);
        if (floorPlanBean.getCode() == 1000) {
            tv_tips.setText("获取户型图数据成功！");
            if (isRoomUpload || isDeliveChoose) {
                params.put("taskId", taskId);
            }
            mPresenter.getTaskInfoData(params);
            if (floorPlanBean.getData() != null && floorPlanBean.getData().size() > 0) {
                floorPlanData = floorPlanBean.getData();
            }
        } else if (floorPlanBean.getCode() == 1001 || floorPlanBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }

    }

    /**
     * Progress 46; keeps the task details for insertTaskInfo. The floor plan info request carries
     * only the token and the project.
     */
    @Override
    public void onTaskInfoSuccess(OfflineTaskInfoBean offlineTaskInfoBean) {
        showContent(46);
        if (offlineTaskInfoBean.getCode() == 1000) {
            tv_tips.setText("获取任务详情数据成功！");
            //     下载户型信息
            HashMap<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString("userToken", ""));
            params.put("pkProject", projectId);
            mPresenter.getFloorPlanInfo(params);
            if (offlineTaskInfoBean.getData() != null && offlineTaskInfoBean.getData().size() > 0) {
                taskInfoData = offlineTaskInfoBean.getData();
            }
        } else if (offlineTaskInfoBean.getCode() == 1001 || offlineTaskInfoBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Progress 47; keeps the floor plan info and asks for coordinates, again with downDate read
     * from the same download-time key as the floor plan request.
     */
    @Override
    public void onFloorPlanInfoSuccess(FloorPlanInfoBean floorPlanInfoBean) {
        showContent(47);
        if (floorPlanInfoBean.getCode() == 1000) {
            tv_tips.setText("获取户型图信息数据成功！");
            //     下载户型图坐标点信息
            HashMap<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString("userToken", ""));
            params.put("batchId", BatchId);
            params.put("pkProject", projectId);
            params.put("downDate", SharedPreferencesUtil.getString("download_time" + "-" + BatchId + "-" + SharedPreferencesUtil.getUserId(), ""));
            mPresenter.getCoordinateData(params);

            if (floorPlanInfoBean.getData() != null && floorPlanInfoBean.getData().size() > 0) {
                floorPlanInfoData = floorPlanInfoBean.getData();
            }

        } else if (floorPlanInfoBean.getCode() == 1001 || floorPlanInfoBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Progress 48. The problem request has no pkProject but adds taskId for a task-scoped sync.
     */
    @Override
    public void onCoordinateDataSuccess(CoordinateBean coordinateBean) {
        showContent(48);
        if (coordinateBean.getCode() == 1000) {
            tv_tips.setText("获取户型图坐标点数据成功！");
            //    下载问题数据
            HashMap<String, String> params = new HashMap<>();
            //重新调整传进去的参数
            params.put("token", SharedPreferencesUtil.getString("userToken", ""));
            params.put("batchId", BatchId);
            if (isRoomUpload || isDeliveChoose) {
                params.put("taskId", taskId);
            }
            if (SharedPreferencesUtil.getString("TaskStatus", "1").equals("1")) {
                params.put("type", "1");
            } else {
                params.put("type", "2");
            }
            mPresenter.getProblemData(params);

            if (coordinateBean.getData() != null && coordinateBean.getData().size() > 0) {
                coordinateData = coordinateBean.getData();
            }
        } else if (coordinateBean.getCode() == 1001 || coordinateBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Progress 50. The route request names the project with the key "projectId", not the
     * "pkProject" used by the other requests.
     */
    @Override
    public void onProblemDataSuccess(OfflineQuesitionBean offlineQuesitionBean) {
        showContent(50);
        if (offlineQuesitionBean.getCode() == 1000) {
            tv_tips.setText("获取问题数据成功！");
            //     下载问题路由数据
            HashMap<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString("userToken", ""));
            params.put("batchId", BatchId);
            if (isRoomUpload || isDeliveChoose) {
                params.put("taskId", taskId);
            }
            params.put("projectId", projectId);
            if (SharedPreferencesUtil.getString("TaskStatus", "1").equals("1")) {
                params.put("type", "1");
            } else {
                params.put("type", "2");
            }
            mPresenter.getProblemRouterData(params);

            if (offlineQuesitionBean.getData() != null && offlineQuesitionBean.getData().size() > 0) {
                mProblemData = offlineQuesitionBean.getData();
            }
        } else if (offlineQuesitionBean.getCode() == 1001 || offlineQuesitionBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Progress 65. Putting taskId again writes the same value onFloorPlanSuccess already stored
     * under the same condition; the delivery request then uses that shared map.
     */
    @Override
    public void onProblemRouterDataSuccess(OfflineProblemRouterBean offlineProblemRouterBean) {
        showContent(65);
        if (offlineProblemRouterBean.getCode() == 1000) {
            tv_tips.setText("获取问题路由数据成功！");
            //    下载交付数据
            if (isRoomUpload || isDeliveChoose) {
                params.put("taskId", taskId);
            }
            mPresenter.getDeliveryData(params);
            if (offlineProblemRouterBean.getData() != null && offlineProblemRouterBean.getData().size() > 0) {
                problemRouterList = offlineProblemRouterBean.getData();
            }
        } else if (offlineProblemRouterBean.getCode() == 1001 || offlineProblemRouterBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Last download step, progress 70. The whole response is logged as JSON first. On success the
     * shared map is extended to describe the task and insertTask is sent; the inserts wait for its
     * answer.
     */
    @Override
    public void onDeliveryRecordSuccess(OfflineDeliveryRecordBean offlineDeliveryRecordBean) {
        Logger.i(TAG, "onDeliveryRecordSuccess:bean " + new Gson().toJson(offlineDeliveryRecordBean));
        showContent(70);
        if (offlineDeliveryRecordBean.getCode() == 1000) {
            tv_tips.setText("获取交付数据成功！");


            if (offlineDeliveryRecordBean.getData() != null && offlineDeliveryRecordBean.getData().size() > 0) {
                mDeliveryRecordData = offlineDeliveryRecordBean.getData();
            }
            // A missing batch name becomes "数据"; the field itself changes, so insertRoomTable also
            // stores this name on every room row.
            if (BatchName == null) {
                BatchName = "数据";
            }
            params.put("name", BatchName);
            // taskType defaults to "" when TaskStatus was never stored, while the type key,
            // computed earlier with default "1", holds "1" in that same case.
            params.put("taskType", SharedPreferencesUtil.getString("TaskStatus", ""));
            params.put("loadType", "0");
            params.put("isSuccess", "1");
            mPresenter.insertTask(params);

        } else if (offlineDeliveryRecordBean.getCode() == 1001 || offlineDeliveryRecordBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Each list starts empty and is replaced only when its response carries data, so a step that
     * returns nothing inserts no rows. cacheForRoomBeanList is the exception: it takes the first
     * room response as returned, even when empty, and stays empty only when that has no list.
     */
    private List<CacheForBuildingBean.DataBean> CacheForBuildingBeanList = new ArrayList<>();
    private List<CacheForElementBean.DataBean> CacheForElementBeanList = new ArrayList<>();
    private List<CacheForRoomBean.DataBean> cacheForRoomBeanList = new ArrayList<>();
    private List<OfflineQuesitionBean.DataBean> mProblemData = new ArrayList<>();
    private List<FloorPlanBean.DataBean> floorPlanData = new ArrayList<>();
    private List<OfflineProblemRouterBean.DataBean> problemRouterList = new ArrayList<>();
    private List<OfflineDeliveryRecordBean.DataBean> mDeliveryRecordData = new ArrayList<>();
    private List<CoordinateBean.DataBean> coordinateData = new ArrayList<>();
    private List<FloorPlanInfoBean.DataBean> floorPlanInfoData = new ArrayList<>();
    private List<OfflineTaskInfoBean.DataBean> taskInfoData = new ArrayList<>();
    private List<OfflineSupplierToProjectBean.DataBean> supplierToProjectList = new ArrayList<>();

    /**
     * Reached only through finishData, after both insert threads are done. Progress jumps to 100
     * and the dialog appears before the time is saved. When data is null the saved download time
     * is left as it was, so the next sync sends the older value, or an empty string if none was
     * ever saved.
     */
    @Override
    public void onNowDateSuccess(NowDateBean nowDateBean) {
        if (nowDateBean.getCode() == 1000) {
            showContent(100);
            showDialog();
            if (nowDateBean.getData() != null) {
                // For batch B1 and user U7 this writes "download_time-B1-U7", the key later read
                // as downDate.
                SharedPreferencesUtil.putString("download_time" + "-" + BatchId + "-" + SharedPreferencesUtil.getUserId(), nowDateBean.getData().getNowDate());
            }
        } else if (nowDateBean.getCode() == 1001 || nowDateBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Progress 80 once the server accepts the task record. The database work is moved off the UI
     * thread, and insertData then starts two more threads of its own.
     */
    @Override
    public void onInsertTaskSuccess(InsertTastBean insertTastBean) {
        showContent(80);
        if (insertTastBean.getCode() == 1000) {
            tv_tips.setText("数据下载成功，正在保存数据...");
            new Thread(()-> insertData()).start();
        } else if (insertTastBean.getCode() == 1001 || insertTastBean.getCode() == 1003) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(SynchroDataActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    //将数据插入数据库
    private void insertData() {
        // deleteData runs on this thread and returns before either worker starts, so its deletes
        // cannot interleave with the new inserts. A task-scoped sync skips it, so the batch's
        // other local data survives.
        if (!isRoomUpload && !isDeliveChoose) {
            deleteData();
        } //若是继续检查的新房间数据  则不应该清除任何数据
        // Worker A writes the list-based tables in a fixed order and sets flag1 when done.
        // insertRoomNum only updates an existing batch row. The repeated showContent(80) posts the
        // value already shown.
        new Thread(()-> {
            //楼栋
            insertBuilding();
            //房间总数
            insertRoomNum();

            //单元、单元编码
            insertElementData();
            //供应商绑定范围
            insertSupplierToProjectData();

            //房间
            insertRoomTable();
            showContent(80);
            //户型图
            insertFloorPlan();
            //任务详情数据
            insertTaskInfo();
            //户型图信息数据
            insertFloorPlanInfo();
            //户型图坐标点数据
            insertCoordinate();

            //交付记录数据
            insertDeliveryRecord();
            flag1 = true;
            finishData();
        }).start();


        // Worker B runs in parallel with worker A: it replaces room problems and writes problem
        // routes, both of which add photo and recording rows, then sets flag2.
        new Thread(() -> {
            //问题
            insertRoomProblemData();
            //问题路由
            insertProblemRouter();


            flag2 = true;
            finishData();
        }).start();



    }

    /**
     * Only the call that finds both flag1 and flag2 set asks for the server time. This keeps the
     * download time and the success dialog from appearing before both insert threads have written
     * their data. The call that asks clears flag1, so each instance of this screen syncs once.
     */
    private synchronized void finishData() {
        if (flag1 && flag2) {//这个地方要等数据已经插入到数据库才能调用
            flag1 = false;
            HashMap<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString("userToken", ""));
            mPresenter.getNowDate(params);
        }
    }

    /**
     * Removes, for this batch and the current user, problem routes, follow-ups, photos,
     * recordings, task details and delivery records. Room problems are removed in
     * insertRoomProblemData instead, and building, unit, room, supplier, floor plan and coordinate
     * rows are not deleted anywhere in this screen.
     */
    private void deleteData() {
        try {
            //删除问题路由
            List<TableProblemRouter> mProblemRouterList = App.getDaoSession().getTableProblemRouterDao().queryBuilder().where(
                    TableProblemRouterDao.Properties.BatchId.eq(BatchId),
                    TableProblemRouterDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();

            // Each list is deleted in one transaction, and an empty query result skips the call.
            if (mProblemRouterList != null && mProblemRouterList.size() > 0) {
                App.getDaoSession().getTableProblemRouterDao().deleteInTx(mProblemRouterList);
            }
            //删除跟进记录点
            List<TableFollowUp> mFollowUpList = App.getDaoSession().getTableFollowUpDao().queryBuilder().where(
                    TableFollowUpDao.Properties.BatchId.eq(BatchId),
                    TableFollowUpDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            if (mFollowUpList != null && mFollowUpList.size() > 0) {
                App.getDaoSession().getTableFollowUpDao().deleteInTx(mFollowUpList);
            }

            //删除图片
            List<TablePhoto> mPhotos = App.getDaoSession().getTablePhotoDao().queryBuilder().where(
                    TablePhotoDao.Properties.BatchId.eq(BatchId),
                    TablePhotoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            if (mPhotos != null && mPhotos.size() > 0) {
                App.getDaoSession().getTablePhotoDao().deleteInTx(mPhotos);
            }

            //删除录音
            List<TableRecord> mTableRecords = App.getDaoSession().getTableRecordDao().queryBuilder().where(
                    TableRecordDao.Properties.BatchId.eq(BatchId),
                    TableRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            if (mTableRecords != null && mTableRecords.size() > 0) {
                App.getDaoSession().getTableRecordDao().deleteInTx(mTableRecords);
            }

            //删除任务详情数据
            List<TableTaskInfo> mTaskInfos = App.getDaoSession().getTableTaskInfoDao().queryBuilder().where(
                    TableTaskInfoDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableTaskInfoDao.Properties.BatchId.eq(BatchId)).list();
            if (mTaskInfos != null && mTaskInfos.size() > 0) {
                App.getDaoSession().getTableTaskInfoDao().deleteInTx(mTaskInfos);
            }
            List<TableDeliveryRecord> mDeliveryRecords = App.getDaoSession().getTableDeliveryRecordDao().queryBuilder().where(
                    TableDeliveryRecordDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId()),
                    TableDeliveryRecordDao.Properties.BatchId.eq(BatchId)).list();
            if (mDeliveryRecords != null && mDeliveryRecords.size() > 0) {
                App.getDaoSession().getTableDeliveryRecordDao().deleteInTx(mDeliveryRecords);
            }
        } catch (Exception e) {
            // One try covers every delete: the first exception skips the deletes after it and is
            // reported to Bugly with its message, and the inserts still go ahead.
            CrashReport.postCatchedException(new Throwable("删除本地数据出错："+e.getMessage()));
        }
    }


    /**
     * Copies the six counters onto the first TableBatch row for this batch and user, as strings,
     * so a count of 12 is stored as "12". With no such row, or no counter data, nothing is written
     * and no row is created.
     */
    private void insertRoomNum() {
        // 存楼栋统计房间数
        if (inspectRoomNum != null) {
            List<TableBatch> list = App.getDaoSession().getTableBatchDao().queryBuilder().where(TableBatchDao.Properties.BatchId.eq(BatchId), TableBatchDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
            if (list != null && list.size() > 0) {
                TableBatch tableBatch = list.get(0);
                tableBatch.setNoFinishNum(inspectRoomNum.getNoFinishNum() + "");
                tableBatch.setNoInspectNum(inspectRoomNum.getNoInspectNum() + "");
                tableBatch.setTotalInspectNum(inspectRoomNum.getTotalInspectNum() + "");
                tableBatch.setTotalQuestionNum(inspectRoomNum.getTotalQuestionNum() + "");
                tableBatch.setYesFinishNum(inspectRoomNum.getYesFinishNum() + "");
                tableBatch.setYesInspectNum(inspectRoomNum.getYesInspectNum() + "");
                App.getDaoSession().getTableBatchDao().update(tableBatch);


            }
        }
    }

    /**
     * Each row id joins batch, building and user, for example "B1-101-U7" for building 101, so the
     * same building for another user or batch gets its own row.
     */
    private void insertBuilding() {
        //楼栋
        List<Object> tableBuildings = new ArrayList<>();
        for (int i = 0; i < CacheForBuildingBeanList.size(); i++) {
            TableBuilding tableBuilding = new TableBuilding();
            tableBuilding.setBuildingName(CacheForBuildingBeanList.get(i).getBuildName());
            tableBuilding.setBatchId(BatchId);
            tableBuilding.setBuildingId(CacheForBuildingBeanList.get(i).getPkBuilding());
            tableBuilding.setId(BatchId + "-" + tableBuilding.getBuildingId() + "-" + SharedPreferencesUtil.getUserId());
            tableBuilding.setUserId(SharedPreferencesUtil.getUserId());
            tableBuildings.add(tableBuilding);
        }
        dbBaseUtil.InsertListData(1, tableBuildings);
    }

    /**
     * The label appends 单元 to the apartment value, so apartment 2 becomes "2单元". apartmentId is
     * building and apartment, for example "101-2", and the row id wraps it as "B1-101-2-U7".
     */
    private void insertElementData() {
        //单元、单元编码
        List<Object> tableElements = new ArrayList<>();
        for (int i = 0; i < CacheForElementBeanList.size(); i++) {
            TableElement tableElement = new TableElement();
            tableElement.setBuildingId(CacheForElementBeanList.get(i).getPkBuilding());
            tableElement.setApartment(CacheForElementBeanList.get(i).getApartment() + "单元");
            tableElement.setApartmentId(CacheForElementBeanList.get(i).getPkBuilding() + "-" + CacheForElementBeanList.get(i).getApartment());
            tableElement.setBatchId(BatchId);
            tableElement.setId(BatchId + "-" + tableElement.getApartmentId() + "-" + SharedPreferencesUtil.getUserId());
            tableElement.setUserId(SharedPreferencesUtil.getUserId());
            tableElements.add(tableElement);
        }
        dbBaseUtil.InsertListData(2, tableElements);
    }

    /**
     * Rows are tagged with batch and user but get no id here.
     */
    private void insertSupplierToProjectData() {
        //插入供应商绑定范围
        List<Object> tableSupplierToProjectList = new ArrayList<>();
        for (int i = 0; i < supplierToProjectList.size(); i++) {
            TableSupplierToProject tableSupplierToProject = new TableSupplierToProject();

            tableSupplierToProject.setPkBuilding(supplierToProjectList.get(i).getPkBuilding());
            tableSupplierToProject.setPkApartment(supplierToProjectList.get(i).getPkApartment());
            tableSupplierToProject.setPkFloor(supplierToProjectList.get(i).getPkFloor());
            tableSupplierToProject.setPkGroup(supplierToProjectList.get(i).getPkGroup());
            tableSupplierToProject.setPkProject(supplierToProjectList.get(i).getPkProject());

            tableSupplierToProject.setPkSupplier(supplierToProjectList.get(i).getPkSupplier());
            tableSupplierToProject.setPkProvider(supplierToProjectList.get(i).getPkProvider());
            tableSupplierToProject.setPkStage(supplierToProjectList.get(i).getPkStage());

            tableSupplierToProject.setBatchId(BatchId);
            tableSupplierToProject.setUserId(SharedPreferencesUtil.getUserId());

            tableSupplierToProjectList.add(tableSupplierToProject);
        }
        dbBaseUtil.InsertListData(116, tableSupplierToProjectList);
    }

    /**
     * One row per room from the merged list, with id "<batchId>-<pkDoor>-<userId>". BatchName is
     * stored on every row, including the "数据" fallback set in onDeliveryRecordSuccess.
     */
    private void insertRoomTable() {
        //插入房间
        List<Object> tableRooms = new ArrayList<>();
        for (int i = 0; i < cacheForRoomBeanList.size(); i++) {
            TableRoom tableRoom = new TableRoom();
            tableRoom.setRoomId(cacheForRoomBeanList.get(i).getPkDoor());
            tableRoom.setBatchId(BatchId);
            tableRoom.setBuildingId(cacheForRoomBeanList.get(i).getPkBuilding());
            tableRoom.setApartment(cacheForRoomBeanList.get(i).getApartment());
            // integerUtil converts floorCode from its string form before it is stored as a number.
            tableRoom.setFloorCode(integerUtil.StringToInt(cacheForRoomBeanList.get(i).getFloorCode()));
            // The status column comes from inspectStatus when TaskStatus is "1" or absent and from
            // taskStatus otherwise, the same rule that chose the type sent with the room requests.
            if (SharedPreferencesUtil.getString("TaskStatus", "1").equals("1")) {
                tableRoom.setInspectStatus(cacheForRoomBeanList.get(i).getInspectStatus() + "");
            } else {
                tableRoom.setInspectStatus(cacheForRoomBeanList.get(i).getTaskStatus() + "");
            }
            tableRoom.setRoomNum(cacheForRoomBeanList.get(i).getRoomNum() + "");
            tableRoom.setInspectorName(cacheForRoomBeanList.get(i).getInspectorName());
            tableRoom.setDeliverStatus(cacheForRoomBeanList.get(i).getDeliverStatus() + "");
            tableRoom.setRoomName(cacheForRoomBeanList.get(i).getRoomName());//房间名称
            tableRoom.setCreateTime(cacheForRoomBeanList.get(i).getCreateTime());//房间创建时间
            tableRoom.setBatchName(BatchName);
            tableRoom.setTitle(cacheForRoomBeanList.get(i).getTaskName());//工单名称
            tableRoom.setUserId(SharedPreferencesUtil.getUserId());
            tableRoom.setId(BatchId + "-" + cacheForRoomBeanList.get(i).getPkDoor() + "-" + SharedPreferencesUtil.getUserId());
            tableRoom.setPkGroup(cacheForRoomBeanList.get(i).getPkGroup());//区间编码
            tableRoom.setPkProject(cacheForRoomBeanList.get(i).getPkProject());//项目编码
            tableRoom.setPkStage(cacheForRoomBeanList.get(i).getPkStage());//期间编码
            tableRoom.setLinkMobile(cacheForRoomBeanList.get(i).getPhoneNum());//联系电话
            tableRoom.setOwnerInfo(cacheForRoomBeanList.get(i).getRoomOwner());//业主信息
            tableRoom.setTaskId(cacheForRoomBeanList.get(i).getTaskId());
            tableRooms.add(tableRoom);
        }
        dbBaseUtil.InsertListData(3, tableRooms);
    }


    /**
     * Floor plans keep the server id as their row id, with no batch or user part. The stored image
     * is whatever ImageProcessingUtil.generateImage returns for the server image, the plan id and
     * false.
     */
    private void insertFloorPlan() {
        //插入户型图信息
        List<Object> mFloorPlanList = new ArrayList<>();
        int aFloorPlanDataSize = floorPlanData.size();
        for (int i = 0; i < aFloorPlanDataSize; i++) {
            TableFloorPlan tableFloorPlan = new TableFloorPlan();
            tableFloorPlan.setId(floorPlanData.get(i).getId() + "");
            tableFloorPlan.setPath(floorPlanData.get(i).getPath());
            tableFloorPlan.setImage(ImageProcessingUtil.generateImage(floorPlanData.get(i).getImage(), floorPlanData.get(i).getId()+"",false));
            mFloorPlanList.add(tableFloorPlan);
        }
        dbBaseUtil.InsertListData(109, mFloorPlanList);
    }

    /**
     * Task details are keyed by "<pkRoom>-<userId>", with no batch part, and carry the batch and
     * user as separate columns.
     */
    private void insertTaskInfo() {
        //插入任务详情数据
        List<Object> tableTaskInfo = new ArrayList<>();
        int size = taskInfoData.size();
        for (int i = 0; i < size; i++) {
            TableTaskInfo tableTaskInfo1 = new TableTaskInfo();
            tableTaskInfo1.setId(taskInfoData.get(i).getPkRoom() + "-" + SharedPreferencesUtil.getUserId());
            tableTaskInfo1.setImageId(taskInfoData.get(i).getImageId());
            tableTaskInfo1.setPkApartment(taskInfoData.get(i).getPkApartment());
            tableTaskInfo1.setPkBuilding(taskInfoData.get(i).getPkBuilding());
            tableTaskInfo1.setPkGroup(taskInfoData.get(i).getPkGroup());
            // A null or empty pkProject is reported to Bugly, but the row is still stored with
            // that value.
            if(taskInfoData.get(i).getPkProject()==null||taskInfoData.get(i).getPkProject().equals("")){
                CrashReport.postCatchedException(new Throwable("后台返回的projectId为空！"));
            }
            tableTaskInfo1.setPkProject(taskInfoData.get(i).getPkProject());
            tableTaskInfo1.setPkFloor(taskInfoData.get(i).getPkFloor());
            tableTaskInfo1.setPkRoom(taskInfoData.get(i).getPkRoom());
            tableTaskInfo1.setPkStage(taskInfoData.get(i).getPkStage());
            tableTaskInfo1.setRoomName(taskInfoData.get(i).getRoomName());
            tableTaskInfo1.setMobiePhone(taskInfoData.get(i).getMobiePhone());
            tableTaskInfo1.setBatchId(BatchId);
            tableTaskInfo1.setUserId(SharedPreferencesUtil.getUserId());
            tableTaskInfo1.setBatchQuick(taskInfoData.get(i).getBatchQuick());//是否快修
            tableTaskInfo1.setFocusStartTime(taskInfoData.get(i).getFocusStartTime());// 交付开始时间
            tableTaskInfo1.setFocusEndTime(taskInfoData.get(i).getFocusEndTime());// 交付结束时间

            // The focus times are converted only for the log line; the row keeps the raw values
            // set above.
            String aStartTime = DateUtil.stampToDate(String.valueOf(taskInfoData.get(i).getFocusStartTime()));
            String aEndTime = DateUtil.stampToDate(String.valueOf(taskInfoData.get(i).getFocusEndTime()));
            Logger.i("ddd", "是否快修：" + taskInfoData.get(i).getBatchQuick() + "   交付开始时间：" + aStartTime + "  交付结束时间：" + aEndTime);

            tableTaskInfo.add(tableTaskInfo1);
        }
        dbBaseUtil.InsertListData(114, tableTaskInfo);
    }

    /**
     * Floor plan info rows carry only the server id, image id and room type name; no batch or user
     * column is set.
     */
    private void insertFloorPlanInfo() {
        //插入户型图信息数据
        List<Object> tableFloorPlanInfo = new ArrayList<>();
        int size = floorPlanInfoData.size();
        for (int i = 0; i < size; i++) {
            TableFloorPlanInfo tableFloorPlanInfo1 = new TableFloorPlanInfo();

            tableFloorPlanInfo1.setId(floorPlanInfoData.get(i).getId() + "");
            tableFloorPlanInfo1.setImgId(floorPlanInfoData.get(i).getImgId());
            tableFloorPlanInfo1.setRoomTypeName(floorPlanInfoData.get(i).getRoomTypeName());

            tableFloorPlanInfo.add(tableFloorPlanInfo1);
        }
        dbBaseUtil.InsertListData(113, tableFloorPlanInfo);
    }

    /**
     * Row ids are "<serverId>-<userId>" and the coordinates are stored as strings. Any exception
     * while building or writing the rows is reported to Bugly and ends this step, and
     * insertDeliveryRecord still runs after it.
     */
    private void insertCoordinate() {
        try {
            //插入户型图坐标点数据信息
            List<Object> tableCoordinate = new ArrayList<>();
            int size = coordinateData.size();
            for (int i = 0; i < size; i++) {
                TableCoordinate tableCoordinate1 = new TableCoordinate();
                tableCoordinate1.setId(coordinateData.get(i).getId() + "-" + SharedPreferencesUtil.getUserId());
                tableCoordinate1.setPkPositionId(coordinateData.get(i).getPkPositionId() + "");
                tableCoordinate1.setPkHouseTypeId(coordinateData.get(i).getPkHouseTypeId() + "");
                tableCoordinate1.setPositionName(coordinateData.get(i).getPositionName());
                tableCoordinate1.setIndexX(coordinateData.get(i).getIndexX() + "");
                tableCoordinate1.setIndexY(coordinateData.get(i).getIndexY() + "");

                tableCoordinate1.setUserId(SharedPreferencesUtil.getUserId());

                tableCoordinate.add(tableCoordinate1);
            }
            dbBaseUtil.InsertListData(112, tableCoordinate);
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("插入户型图坐标点信息出错！"+e.getMessage()));
        }
    }

    /**
     * Runs on worker B, so this delete is separate from deleteData. A full sync removes every room
     * problem of the batch and user; a task-scoped sync removes only those whose taskId matches,
     * leaving other tasks' problems in place. A failed delete is reported and the inserts still
     * run.
     */
    private void insertRoomProblemData() {
        try {
            if (!isRoomUpload && !isDeliveChoose) {
                //删除之前的房间问题数据
                List<TableRoomProblem> TableRoomProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(
                        TableRoomProblemDao.Properties.BatchId.eq(BatchId),
                        TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                if (TableRoomProblemList != null && TableRoomProblemList.size() > 0) {
                    App.getDaoSession().getTableRoomProblemDao().deleteInTx(TableRoomProblemList);
                }
            } else {//若是继续检查的新房间问题只删除当前任务的问题
                List<TableRoomProblem> TableRoomProblemList = App.getDaoSession().getTableRoomProblemDao().queryBuilder().where(
                        TableRoomProblemDao.Properties.BatchId.eq(BatchId),
                        TableRoomProblemDao.Properties.TaskId.eq(taskId),
                        TableRoomProblemDao.Properties.UserId.eq(SharedPreferencesUtil.getUserId())).list();
                if (TableRoomProblemList != null && TableRoomProblemList.size() > 0) {
                    App.getDaoSession().getTableRoomProblemDao().deleteInTx(TableRoomProblemList);
                }
            }

        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("删除房间问题表数据出错！"+e.getMessage()));
        }
        //插入问题数据
        List<Object> tableRoomProblemList = new ArrayList<>();
        List<Object> mTablePhotoList = new ArrayList<>();
        List<Object> mTableRecordList = new ArrayList<>();
        int size = mProblemData.size();
        for (int i = 0; i < size; i++) {
            TableRoomProblem tableRoomProblem = new TableRoomProblem();
            // batchId on each problem comes from the server record, not from BatchId, and is set
            // the same way again further down.
            tableRoomProblem.setBatchId(mProblemData.get(i).getBatchId() + "");//批次Id
            tableRoomProblem.setBeginTime(mProblemData.get(i).getBeginTime() + "");//开始时间
            tableRoomProblem.setEndTime(mProblemData.get(i).getEndTime() + "");//结束时间
            tableRoomProblem.setPkProject(mProblemData.get(i).getPkProject());//项目编码
            tableRoomProblem.setPkRoom(mProblemData.get(i).getPkRoom());//房间编码
            tableRoomProblem.setRoomName(mProblemData.get(i).getRoomName());//房间名称
            tableRoomProblem.setTaskId(mProblemData.get(i).getTaskId() + "");//任务Id
            tableRoomProblem.setPkBuilding(mProblemData.get(i).getPkBuilding());//楼栋
            tableRoomProblem.setPkApartment(mProblemData.get(i).getPkApartment());//单元
            tableRoomProblem.setCategoryName(mProblemData.get(i).getCategoryName());//问题栏目
            tableRoomProblem.setCategoryId(mProblemData.get(i).getCategoryId() + "");//问题栏目Id
            tableRoomProblem.setCreateTime(mProblemData.get(i).getCreateTime() + "");//问题创建时间
            tableRoomProblem.setEngineerId(mProblemData.get(i).getEngineerId());//工程师ID
            tableRoomProblem.setEngineerName(mProblemData.get(i).getEngineerName());//工程师
            tableRoomProblem.setFocusTime(mProblemData.get(i).getFocusTime());
            // Problem row id "<problemId>-<userId>", for example "55-U7"; photos and recordings
            // point to it through the same string as questionId.
            tableRoomProblem.setId(mProblemData.get(i).getId() + "" + "-" + SharedPreferencesUtil.getUserId());//问题Id
            tableRoomProblem.setIsValid(mProblemData.get(i).getIsValid() + "");//是否有效
            tableRoomProblem.setModifyId(mProblemData.get(i).getModifyId());//修改者Id
            tableRoomProblem.setModifyTime(mProblemData.get(i).getModifyTime() + "");//修改时间
            tableRoomProblem.setStatus(mProblemData.get(i).getStatus() + "");//问题进度
            tableRoomProblem.setPkFloor(mProblemData.get(i).getPkFloor());//楼层
            tableRoomProblem.setPartId(mProblemData.get(i).getPartId() + "");//问题部位编码
            tableRoomProblem.setPartName(mProblemData.get(i).getPartName());//问题部位名称
            tableRoomProblem.setPkStage(mProblemData.get(i).getPkStage());//期间编码
            tableRoomProblem.setProviderId(mProblemData.get(i).getProviderId());//材料供应商编码
            tableRoomProblem.setProviderName(mProblemData.get(i).getProviderName());//材料供应商名称
            tableRoomProblem.setOldSupplerName(mProblemData.get(i).getSupplierName());
            tableRoomProblem.setPkPrincipalId(mProblemData.get(i).getPkPrincipalId());//劳务班组负责人编码
            tableRoomProblem.setPrincipalName(mProblemData.get(i).getPrincipalName());//劳务班组负责人名字
            tableRoomProblem.setRoomTypeId(mProblemData.get(i).getRoomTypeId());
            tableRoomProblem.setRoomTypeName(mProblemData.get(i).getRoomTypeName());
            Logger.e("房间部位", "房间部位Id " + mProblemData.get(i).getPkRoomPartId());
            Logger.e("房间部位", "房间部位Id " + mProblemData.get(i).getRoomTypeName());
            Logger.e("房间部位", "房间部位名称 " + mProblemData.get(i).getRoomName());
            tableRoomProblem.setPkRoomPartId(mProblemData.get(i).getPkRoomPartId());//房间部位Id
            tableRoomProblem.setCreatorId(mProblemData.get(i).getCreatorId());//创建者编码
            tableRoomProblem.setReworkNum(mProblemData.get(i).getReworkNum() + "");//返工次数
            tableRoomProblem.setTransferNum(mProblemData.get(i).getTransferNum());//转派次数
            tableRoomProblem.setFinishDesc(mProblemData.get(i).getFinishDesc());//完工说明

            tableRoomProblem.setDescription(mProblemData.get(i).getDescription());//问题描述
            tableRoomProblem.setResponsibleSupplierId(mProblemData.get(i).getResponsibleSupplierId());//责任方编码
            tableRoomProblem.setSupplierName(mProblemData.get(i).getSupplierName());//责任方名称
            tableRoomProblem.setResponsibilityReorganizerName(mProblemData.get(i).getResponsibilityReorganizerName());//责任方分类名称
            tableRoomProblem.setResponsibilityReorganizerId(mProblemData.get(i).getResponsibilityReorganizerId());//责任方分类编码
            tableRoomProblem.setUserName(mProblemData.get(i).getUserName() );
            tableRoomProblem.setBatchId(mProblemData.get(i).getBatchId() + "");//批次ID

            tableRoomProblem.setAutograph(mProblemData.get(i).getAutograph() + "");//签名
            tableRoomProblem.setInvalidReason(mProblemData.get(i).getInvalidReason());//无效原因
            tableRoomProblem.setIsQuick(String.valueOf(mProblemData.get(i).getIsQuick()));//是否是快修
            Logger.i("问题快修：", String.valueOf(mProblemData.get(i).getIsQuick()));

            //是否有图片
            if (mProblemData.get(i).getImages() != null && mProblemData.get(i).getImages().size() > 0) {
                tableRoomProblem.setHasImages("1");
                for (int j = 0; j < mProblemData.get(i).getImages().size(); j++) {
                    TablePhoto mTablePhoto = new TablePhoto();
                    mTablePhoto.setQuestionId(mProblemData.get(i).getId() + "-" + SharedPreferencesUtil.getUserId());
                    mTablePhoto.setId(mProblemData.get(i).getImages().get(j).getAttachmentId() + "-" + SharedPreferencesUtil.getUserId());
                    mTablePhoto.setBatchId(BatchId);
                    mTablePhoto.setAttachmentId(mProblemData.get(i).getImages().get(j).getAttachmentId() + "");
                    mTablePhoto.setLocalImg(mProblemData.get(i).getImages().get(j).getBigImageUrl());
                    mTablePhoto.setUserId(SharedPreferencesUtil.getUserId());
                    mTablePhotoList.add(mTablePhoto);
                }

            } else {
                tableRoomProblem.setHasImages("0");
            }
            //是否有语音
            if (mProblemData.get(i).getRecordings() != null && mProblemData.get(i).getRecordings().size() > 0) {
                tableRoomProblem.setHasRecording("1");
                for (int j = 0; j < mProblemData.get(i).getRecordings().size(); j++) {
                    if (!(mProblemData.get(i).getRecordings().get(j).getBigImageUrl() == null)) {
                        TableRecord mTableRecord = new TableRecord();
                        mTableRecord.setId(mProblemData.get(i).getRecordings().get(j).getAttachmentId() + "-" + SharedPreferencesUtil.getUserId());
                        mTableRecord.setQuestionId(mProblemData.get(i).getId() + "-" + SharedPreferencesUtil.getUserId());
                        mTableRecord.setRecordId(mProblemData.get(i).getRecordings().get(j).getAttachmentId() + "");
                        mTableRecord.setRecordPath(mProblemData.get(i).getRecordings().get(j).getBigImageUrl());
                        mTableRecord.setBatchId(BatchId);
                        mTableRecord.setUserId(SharedPreferencesUtil.getUserId());
                        mTableRecordList.add(mTableRecord);
                    }
                }
            } else {
                tableRoomProblem.setHasRecording("0");
            }
            // The user id here comes straight from the "userId" preference with default "", rather
            // than through getUserId as elsewhere.
            tableRoomProblem.setUserId(SharedPreferencesUtil.getString("userId", ""));
            tableRoomProblemList.add(tableRoomProblem);
        }

        // Photos and recordings here use the same type codes, 10 and 118, as insertProblemRouter,
        // which runs right after on the same thread.
        dbBaseUtil.InsertListData(104, tableRoomProblemList);
        dbBaseUtil.InsertListData(10, mTablePhotoList);//插入图片
        dbBaseUtil.InsertListData(118, mTableRecordList);//插入录音
    }

    /**
     * Writes only when the response carried records; an exception while building or writing is
     * reported to Bugly and ends the step, and flag1 is still set afterwards.
     */
    private void insertDeliveryRecord() {
        //插入交付表数据
        List<Object> tableDeliveryRecord = new ArrayList<>();
        try {
            if (mDeliveryRecordData != null && mDeliveryRecordData.size() > 0) {
                int size = mDeliveryRecordData.size();
                for (int i = 0; i < size; i++) {
                    TableDeliveryRecord tableDeliveryRecord1 = new TableDeliveryRecord();
                    OfflineDeliveryRecordBean.DataBean dataBean = mDeliveryRecordData.get(i);
                    // Row id "<recordId>-<userId>"; numeric fields are stored as strings.
                    tableDeliveryRecord1.setId(dataBean.getId() + "-" + SharedPreferencesUtil.getUserId());
                    tableDeliveryRecord1.setCreatorId(dataBean.getCreatorId());
                    tableDeliveryRecord1.setDeliverDate(dataBean.getDeliverDate() + "");
                    tableDeliveryRecord1.setCreateTime(dataBean.getCreateTime() + "");
                    tableDeliveryRecord1.setDescription(dataBean.getDescription());
                    tableDeliveryRecord1.setDesignFlaw(dataBean.getDesignFlaw() + "");
                    tableDeliveryRecord1.setEngineerId(dataBean.getEngineerId());
                    tableDeliveryRecord1.setGasBase(dataBean.getGasBase() + "");
                    tableDeliveryRecord1.setIsPrint(dataBean.getIsPrint() + "");
                    tableDeliveryRecord1.setIsValid(dataBean.getIsValid() + "");

                    tableDeliveryRecord1.setKeyNum(dataBean.getKeyNum() + "");
                    tableDeliveryRecord1.setMemterBase(dataBean.getMemterBase() + "");
                    tableDeliveryRecord1.setModifyId(dataBean.getModifyId());
                    tableDeliveryRecord1.setModifyTime(dataBean.getModifyTime() + "");
                    tableDeliveryRecord1.setPkApartment(dataBean.getPkApartment());
                    tableDeliveryRecord1.setPkBuilding(dataBean.getPkBuilding());
                    tableDeliveryRecord1.setPkGroup(dataBean.getPkGroup());
                    tableDeliveryRecord1.setPkHouse(dataBean.getPkHouse());
                    tableDeliveryRecord1.setPkFloor(dataBean.getPkFloor());
                    tableDeliveryRecord1.setPkProject(dataBean.getPkProject());
                    tableDeliveryRecord1.setPkStage(dataBean.getPkStage());

                    tableDeliveryRecord1.setOther(dataBean.getOther()+"");
                    tableDeliveryRecord1.setQualityDefects(dataBean.getQualityDefects() + "");
                    tableDeliveryRecord1.setSequality(dataBean.getSequality() + "");
                    tableDeliveryRecord1.setSformdeliver(dataBean.getSformdeliver() + "");
                    tableDeliveryRecord1.setSignName(dataBean.getSignName());
                    tableDeliveryRecord1.setSignFlag(dataBean.getSignFlag());
                    // The signature URL is taken from the image field, and photosUrl further down
                    // from the photo bytecode field.
                    tableDeliveryRecord1.setSignUrl(dataBean.getImage());

                    tableDeliveryRecord1.setUId(dataBean.getUId());
                    tableDeliveryRecord1.setUName(dataBean.getUName());
                    tableDeliveryRecord1.setUPhone(dataBean.getUPhone());
                    tableDeliveryRecord1.setWaterBase(dataBean.getWaterBase() + "");
                    tableDeliveryRecord1.setStatus(dataBean.getStatus() + "");

                    tableDeliveryRecord1.setSocketNot(dataBean.getSocketNot() + "");
                    tableDeliveryRecord1.setSatisfaction(dataBean.getSatisfaction() + "");
                    tableDeliveryRecord1.setSpdesign(dataBean.getSpdesign() + "");
                    tableDeliveryRecord1.setRoomId(dataBean.getPkRoom());
                    tableDeliveryRecord1.setUserId(SharedPreferencesUtil.getUserId());
                    tableDeliveryRecord1.setBatchId(BatchId);
                    tableDeliveryRecord1.setPhotosUrl(dataBean.getPhotosBytecode());
                    tableDeliveryRecord1.setPhotos(dataBean.getPhotos());

                    tableDeliveryRecord.add(tableDeliveryRecord1);
                }

                dbBaseUtil.InsertListData(111, tableDeliveryRecord);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("同步数据-->插入交付数据>"+e.getMessage()));
        }
    }


    /**
     * Splits the route response by parentId: entries with no parent become problem routes, the
     * rest become follow-ups linked to their parent. Both kinds may add photo and recording rows,
     * and media entries whose path is null are skipped.
     */
    private void insertProblemRouter() {
        //插入问题路由数据
        List<Object> mTableProblemRouters = new ArrayList<>();
        List<Object> mTableFollowUps = new ArrayList<>();
        List<Object> mTablePhotos = new ArrayList<>();
        List<Object> mTableRecords = new ArrayList<>();

        int size = problemRouterList.size();
        for (int i = 0; i < size; i++) {
            OfflineProblemRouterBean.DataBean dataBean = problemRouterList.get(i);
            if (dataBean.getParentId() == null) {//问题路由
                TableProblemRouter mProblemRouter = new TableProblemRouter();
                mProblemRouter.setId(dataBean.getId() + "-" + SharedPreferencesUtil.getUserId());
                mProblemRouter.setTaskId(dataBean.getTaskId() + "");//任务id
                mProblemRouter.setTaskName(dataBean.getTaskName());//任务名
                mProblemRouter.setQuestionId(dataBean.getQuestionId() + "");//问题id
                mProblemRouter.setQuestionRoute(dataBean.getQuestionRoute());//路由
                mProblemRouter.setSenderId(dataBean.getSenderId());//发送方id
                mProblemRouter.setSenderDate(dataBean.getSenderDate() + "");//发送时间
                mProblemRouter.setSenderPhone(dataBean.getSenderPhone());//发送方电话
                mProblemRouter.setAcceptId(dataBean.getAcceptId());//接收方id
                mProblemRouter.setAcceptName(dataBean.getAcceptName());//接收方名字
                mProblemRouter.setAcceptDate(dataBean.getAcceptDate() + "");//接收时间
                mProblemRouter.setQuestionDescrition(dataBean.getQuestionDescrition());//问题描述
                mProblemRouter.setParentId(dataBean.getParentId());//父id
                mProblemRouter.setRoomId(dataBean.getRoomId());//房间id
                mProblemRouter.setCreatorId(dataBean.getCreatorId());//创建人id
                mProblemRouter.setCreateDate(dataBean.getCreateDate() + "");//创建时间
                mProblemRouter.setBatchId(BatchId);//批次id
                mProblemRouter.setModifyId(dataBean.getModifyId());//修改人
                mProblemRouter.setModifyDate(dataBean.getModifyDate() + "");//修改时间
                List<OfflineProblemRouterBean.DataBean.ImagesBean> mValuesPics;
                if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {//是否有图片
                    mValuesPics = dataBean.getImages();
                    for (int n = 0; n < mValuesPics.size(); n++) {
                        if (mValuesPics.get(n).getPath() != null) {
                            TablePhoto mTablePhoto = new TablePhoto();
                            mTablePhoto.setRouteId(dataBean.getId());
                            // Media ids join entry id, question id and create date (no separator
                            // between the last two), the index and the user: entry 5, question 9,
                            // date 1600, first image, user U7 gives "5-91600-0-U7". A photo and a
                            // recording of one entry get the same id but go to different tables.
                            mTablePhoto.setId(dataBean.getId() + "-" + dataBean.getQuestionId() + dataBean.getCreateDate() + "-" + n + "-" + SharedPreferencesUtil.getUserId());
                            mTablePhoto.setBatchId(BatchId);
                            mTablePhoto.setLocalImg(mValuesPics.get(n).getPath());
                            mTablePhoto.setUserId(SharedPreferencesUtil.getUserId());
                            mTablePhotos.add(mTablePhoto);
                        }
                    }
                }
                List<OfflineProblemRouterBean.DataBean.RecordingsBean> mValuesRecords;
                if (dataBean.getRecordings() != null && dataBean.getRecordings().size() > 0) {//是否有语音
                    mValuesRecords = dataBean.getRecordings();
                    for (int i1 = 0; i1 < mValuesRecords.size(); i1++) {
                        if (mValuesRecords.get(i1).getPath() != null) {
                            TableRecord mTableRecord = new TableRecord();
                            mTableRecord.setId(dataBean.getId() + "-" + dataBean.getQuestionId() + dataBean.getCreateDate() + "-" + i1 + "-" + SharedPreferencesUtil.getUserId());
                            // Recordings point to the route by the user-suffixed id of the row
                            // above, while the route's photos use the raw server id.
                            mTableRecord.setRouteId(mProblemRouter.getId());
                            mTableRecord.setRecordPath(mValuesRecords.get(i1).getPath());
                            mTableRecord.setBatchId(BatchId);
                            mTableRecord.setUserId(SharedPreferencesUtil.getUserId());
                            mTableRecords.add(mTableRecord);
                        }
                    }
                }
                // The route row also keeps the image and recording URL lists from the response,
                // alongside the separate media rows built above.
                mProblemRouter.setQuestionImages(dataBean.getQuestionImages());//问题图片
                mProblemRouter.setRecordingUrlList(dataBean.getRecordingUrlList());//问题语音
                mProblemRouter.setSenderName(dataBean.getSenderName());//发送方名字
                mProblemRouter.setAcceptName(dataBean.getAcceptName());//接收方名字
                mProblemRouter.setUserId(SharedPreferencesUtil.getUserId());
                mTableProblemRouters.add(mProblemRouter);

            } else {
                // Follow-up id "<id>-<userId>"; its routeId is the parent's raw id, without the
                // user suffix.
                TableFollowUp mFollowUp = new TableFollowUp();
                mFollowUp.setFollowUpId(dataBean.getId() + "-" + SharedPreferencesUtil.getUserId());//跟进Id
                mFollowUp.setRouteId(dataBean.getParentId());//路由Id-父id
                mFollowUp.setNote(dataBean.getQuestionDescrition());//跟进记录内容
                mFollowUp.setCreateTime(dataBean.getCreateDate() + "");//跟进记录创建时间
                mFollowUp.setEngineer(dataBean.getSenderName());//发送方
                mFollowUp.setSenderPhone(dataBean.getSenderPhone());//发送方电话
                mFollowUp.setSupplier(dataBean.getAcceptName());//接收方名字
                mFollowUp.setQuestionRoute(dataBean.getQuestionRoute());
                mFollowUp.setBatchId(BatchId);
                mFollowUp.setUserId(SharedPreferencesUtil.getUserId());
                List<OfflineProblemRouterBean.DataBean.ImagesBean> mValuesPics;
                //图片
                if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {//是否有图片
                    mValuesPics = dataBean.getImages();
                    for (int j = 0; j < mValuesPics.size(); j++) {
                        if (mValuesPics.get(j).getPath() != null) {
                            TablePhoto mTablePhoto = new TablePhoto();
                            mTablePhoto.setFollowUpId(mFollowUp.getFollowUpId());
                            mTablePhoto.setBatchId(BatchId);
                            mTablePhoto.setId(dataBean.getId() + "-" + dataBean.getQuestionId() + dataBean.getCreateDate() + "-" + j + "-" + SharedPreferencesUtil.getUserId());
                            // Follow-up photos store their path in photoId and link through
                            // followUpId, unlike route photos, which use localImg and routeId.
                            mTablePhoto.setPhotoId(mValuesPics.get(j).getPath());
                            mTablePhoto.setUserId(SharedPreferencesUtil.getUserId());
                            mTablePhotos.add(mTablePhoto);
                        }
                    }
                }
                //录音
                List<OfflineProblemRouterBean.DataBean.RecordingsBean> mValuesRecords;
                if (dataBean.getRecordings() != null && dataBean.getRecordings().size() > 0) {//是否有语音
                    mValuesRecords = dataBean.getRecordings();
                    for (int j = 0; j < mValuesRecords.size(); j++) {
                        if (mValuesRecords.get(j).getPath() != null) {
                            TableRecord mTableRecord = new TableRecord();
                            mTableRecord.setId(dataBean.getId() + "-" + dataBean.getQuestionId() + dataBean.getCreateDate() + "-" + j + "-" + SharedPreferencesUtil.getUserId());
                            mTableRecord.setRouteId(dataBean.getId());
                            mTableRecord.setRecordPath(mValuesRecords.get(j).getPath());
                            mTableRecord.setBatchId(BatchId);
                            mTableRecord.setUserId(SharedPreferencesUtil.getUserId());
                            mTableRecords.add(mTableRecord);
                        }
                    }
                }
                mTableFollowUps.add(mFollowUp);
            }
        }

        // All four lists are written only after the loop, routes before follow-ups and media.
        dbBaseUtil.InsertListData(110, mTableProblemRouters);
        dbBaseUtil.InsertListData(11, mTableFollowUps);//插入跟进记录
        dbBaseUtil.InsertListData(10, mTablePhotos);//插入图片
        dbBaseUtil.InsertListData(118, mTableRecords);//插入录音

    }
}
