/*
 * Downloads a project's offline base data in a chain of five requests: suppliers, positions,
 * questions, supplier-to-question links, then position-to-question links. Each request is started
 * from the success callback of the one before. A shared params map carries the stored token and
 * project key into each request. Each non-empty successful list is written to a local table, while
 * a progress bar and a tip text report the step. Codes 1001 or 1003 at any step send the user back
 * to login, other non-1000 codes show the server message in a dialog, and a 1000 reply to the last
 * step finishes the screen.
 */
package com.renlenor.checkhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.BaseDataForPositionBean;
import com.renlenor.checkhouse.bean.BaseDataForPositionToQuestionNewBean;
import com.renlenor.checkhouse.bean.BaseDataForQuesitionBean;
import com.renlenor.checkhouse.bean.BaseDataForSupplierBean;
import com.renlenor.checkhouse.bean.BaseDataForSupplierToQuesitionBean;
import com.renlenor.checkhouse.bean.UpdateSuccessBean;
import com.renlenor.checkhouse.greendao.TableBaseDataPositionToQuestion;
import com.renlenor.checkhouse.greendao.TableBasePositionData;
import com.renlenor.checkhouse.greendao.TableBaseQuesitionData;
import com.renlenor.checkhouse.greendao.TableBaseSupplierData;
import com.renlenor.checkhouse.greendao.TableBaseSupplierToQuesition;
import com.renlenor.checkhouse.presenter.DownloadBaseDataPresenter;
import com.renlenor.checkhouse.ui.mvpview.DownLoadBaseDataView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.DbBaseUtil;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.ArrowProgressBar;
import com.renlenor.checkhouse.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 离线数据获取的实现类
 */

public class DownLoadBaseDataActivity extends BaseActivity implements DownLoadBaseDataView {
    ImageView img_loading;
    ArrowProgressBar arrowProgressBarId;
    TextView tv_tips;
    /**
     * Created with the activity. initViewAndListener calls its onCreate and then attachView, and
     * onStop calls its onStop.
     */
    private DownloadBaseDataPresenter mPresenter = new DownloadBaseDataPresenter(this);
    private DbBaseUtil dbBaseUtil = new DbBaseUtil();
    /**
     * Shared by all five requests. initVariable creates it with the token, and initNet adds
     * pkProject, so initVariable must run before initNet or the put there throws
     * NullPointerException.
     */
    private HashMap<String, String> params;

    @Override
    public int getContentId() {
        return R.layout.activity_offline_ache;
    }

    @Override
    public void initVariable() {
        params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getString("userToken", ""));
    }

    @Override
    public void onError(String errorMsg) {
        // Only shows a toast and starts no further request from here, so the chain stops at the
        // step that failed.
        T.showShort("网络错误！");
    }

    @Override
    protected void initViewAndListener() {

        // The loading gif is cached on disk as source data while the download runs.
        Glide.with(this)
                .load(R.drawable.loading_gif)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img_loading);
        // The presenter is created first and then given this activity as its view, before any
        // request callback can reach it.
        mPresenter.onCreate();
        mPresenter.attachView(this);
    }

    @Override
    protected void initNet() {
        // Marks the base load as successful and resets the bar to 0 before the first request of
        // the chain.
        mBaseLoadService.showSuccess();
        showContent(0);
        params.put("pkProject", SharedPreferencesUtil.getString("pk_project", ""));
        //首先获取供应商数据
        mPresenter.getSupplierData(params);
        tv_tips.setText("正在检测更新供应商数据...");
    }

    @Override
    protected void onNetReload(View v) {
    }


    /**
     * Each call starts a new thread whose only job is to post the progress value back with
     * runOnUiThread, so the bar itself is always changed on the UI thread.
     */
    public void showContent(int progress) {
        //在子线程中发起进度条更新
        new Thread(() -> {
            try {
                updateProgress(progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void updateProgress(int progress) {
        runOnUiThread(() -> arrowProgressBarId.setProgress(progress));

    }

    /**
     * Shows errorMessage with a single confirm button. Confirming dismisses the dialog and
     * finishes this screen, which ends the download chain.
     */
    private void showDialog(String errorMessage) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setRightButton("确定", (dialogInterface, i) -> {
            dialog.dismiss();
            finish();
        });
        dialog.hideLeftButton();
        dialog.setTitle("温馨提示");
        dialog.setTips(errorMessage);
        dialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void getSupplierData(BaseDataForSupplierBean baseDataForSupplierBean) {
        Logger.e(TAG, "getSupplierData: " + new Gson().toJson(baseDataForSupplierBean));
        showContent(30);
        if (baseDataForSupplierBean.getCode() == 1000) { //成功
            mPresenter.getPositionData(params);
            tv_tips.setText("正在更新部位数据...");
            // Null data, a null list or an empty list skip the insert, and with it the insert's
            // deleteAll, so rows from an earlier download stay in the table.
            if (baseDataForSupplierBean.getData() != null && baseDataForSupplierBean.getData().getDataList() != null && baseDataForSupplierBean.getData().getDataList().size() > 0) {
                insertSupplierData(baseDataForSupplierBean.getData().getDataList());
            }
        } else if (baseDataForSupplierBean.getCode() == 1001 || baseDataForSupplierBean.getCode() == 1003) {  //Token过期
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            // Any other code shows the server's message, and the dialog's button closes this
            // screen.
            showDialog(baseDataForSupplierBean.getMessage());
        }
    }

    @Override
    public void getPositionData(BaseDataForPositionBean baseDataForPositionBean) {
        showContent(40);
        if (baseDataForPositionBean.getCode() == 1000) { //成功
            mPresenter.getQuestionData(params);
            tv_tips.setText("正在更新问题数据...");
            if (baseDataForPositionBean.getData() != null && baseDataForPositionBean.getData().getDataList() != null && baseDataForPositionBean.getData().getDataList().size() > 0) {
                insertPositionData(baseDataForPositionBean.getData().getDataList());
            }
        } else if (baseDataForPositionBean.getCode() == 1001 || baseDataForPositionBean.getCode() == 1003) {  //Token过期
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            showDialog(baseDataForPositionBean.getMessage());
        }
    }

    @Override
    public void getQuesitionData(BaseDataForQuesitionBean baseDataForQuesitionBean) {
        if (baseDataForQuesitionBean.getData() != null && baseDataForQuesitionBean.getData().getDataList() != null && baseDataForQuesitionBean.getData().getDataList().size() > 0) {
            Logger.e(TAG, "getQuestionData: " + new Gson().toJson(baseDataForQuesitionBean.getData().getDataList().get(0)));
        }
        showContent(50);
        if (baseDataForQuesitionBean.getCode() == 1000) { //成功
            // pkProject is written again from the same preference key that initNet read, before
            // the supplier-to-question request.
            params.put("pkProject", SharedPreferencesUtil.getString("pk_project", ""));
            mPresenter.getSupplierToQuestionData(params);
            tv_tips.setText("正在更新供应商绑定问题数据...");
            if (baseDataForQuesitionBean.getData() != null && baseDataForQuesitionBean.getData().getDataList() != null && baseDataForQuesitionBean.getData().getDataList().size() > 0) {
                insertQuestionData(baseDataForQuesitionBean.getData().getDataList());
            }
        } else if (baseDataForQuesitionBean.getCode() == 1001 || baseDataForQuesitionBean.getCode() == 1003) {  //Token过期
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            showDialog(baseDataForQuesitionBean.getMessage());
        }
    }

    @Override
    public void getSupplierToQuesitionData(BaseDataForSupplierToQuesitionBean baseDataForSupplierToQuesitionBean) {
        Logger.e(TAG, "getSupplierToQuestionData: " + new Gson().toJson(baseDataForSupplierToQuesitionBean));
        showContent(55);
        if (baseDataForSupplierToQuesitionBean.getCode() == 1000) { //成功
            params.put("pkProject", SharedPreferencesUtil.getString("pk_project", ""));
            // The final request is sent before the link rows are stored, as in the earlier steps.
            mPresenter.getPositionToQuestionNewData(params);
            if (baseDataForSupplierToQuesitionBean.getData() != null && baseDataForSupplierToQuesitionBean.getData().size() > 0) {
                insertSupplierToQuestionData(baseDataForSupplierToQuesitionBean.getData());
            }
        } else if (baseDataForSupplierToQuesitionBean.getCode() == 1001 || baseDataForSupplierToQuesitionBean.getCode() == 1003) {  //Token过期
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            showDialog(baseDataForSupplierToQuesitionBean.getMessage());
        }
    }

    @Override
    public void getPosititonToQuestionNewData(BaseDataForPositionToQuestionNewBean baseDataForPositionToQuestionNewBean) {
        Logger.i(TAG, "getPosititonToQuestionNewData: " + new Gson().toJson(baseDataForPositionToQuestionNewBean));
        // This is the last step and sends no further request. A 1000 response with a null or
        // empty list stores nothing, posts UpdateSuccessBean and finishes the screen.
        if (baseDataForPositionToQuestionNewBean.getCode() == 1000) { //成功
            if (baseDataForPositionToQuestionNewBean.getData() != null && baseDataForPositionToQuestionNewBean.getData().getDataList() != null && baseDataForPositionToQuestionNewBean.getData().getDataList().size() > 0) {
                insertPositionToQuestionNewData(baseDataForPositionToQuestionNewBean.getData().getDataList());
            } else {
                showContent(100);
                tv_tips.setText("更新完成！");
                EventBus.getDefault().post(new UpdateSuccessBean());
                finish();
            }
        } else if (baseDataForPositionToQuestionNewBean.getCode() == 1001 || baseDataForPositionToQuestionNewBean.getCode() == 1003) {  //Token过期
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            showDialog(baseDataForPositionToQuestionNewBean.getMessage());
        }

    }

    /**
     * Stores the final step's rows and ends the screen either way. Both outcomes set the bar to
     * 100, post UpdateSuccessBean and call finish; only the tip text differs. No deleteAll runs
     * before this insert.
     */
    private void insertPositionToQuestionNewData(List<BaseDataForPositionToQuestionNewBean.DataBean.DataListBean> dataList) {
        tv_tips.setText("正在存储问题关系数据...");
        List<Object> TableBaseDataPositionToQuestionList = new ArrayList<>();
        for (BaseDataForPositionToQuestionNewBean.DataBean.DataListBean data : dataList) {
            TableBaseDataPositionToQuestion tableBaseDataPositionToQuestion = new TableBaseDataPositionToQuestion();
            tableBaseDataPositionToQuestion.setId(String.valueOf(data.getId()));
            tableBaseDataPositionToQuestion.setPositionId(String.valueOf(data.getPositionId()));
            tableBaseDataPositionToQuestion.setPositionName(data.getPositionName());
            tableBaseDataPositionToQuestion.setQuestionTypeId(String.valueOf(data.getQuestionTypeId()));
            tableBaseDataPositionToQuestion.setSecondQuestionId(String.valueOf(data.getSecondQuestionId()));
            // Every row takes the current project key from preferences, not a value from the
            // response.
            tableBaseDataPositionToQuestion.setPkProject(SharedPreferencesUtil.getString("pk_project", ""));
            TableBaseDataPositionToQuestionList.add(tableBaseDataPositionToQuestion);
        }
        // The rows are gathered as List<Object>, so the same InsertListData method serves each
        // table, with an integer code passed alongside.
        boolean isSuccess = dbBaseUtil.InsertListData(117, TableBaseDataPositionToQuestionList);
        if (isSuccess) {
            tv_tips.setText("问题关系数据存储成功!");
            showContent(100);
            tv_tips.setText("更新完成！");
            EventBus.getDefault().post(new UpdateSuccessBean());
            finish();
        } else {
            tv_tips.setText("问题关系数据存储失败!");
            showContent(100);
            tv_tips.setText("更新失败！");
            EventBus.getDefault().post(new UpdateSuccessBean());
            finish();
        }
    }

    /**
     * deleteAll empties the whole supplier-to-question table, not just the current project's rows,
     * before the new list is built.
     */
    private void insertSupplierToQuestionData(List<BaseDataForSupplierToQuesitionBean.DataBean> dataList) {
        //清空数据
        App.getDaoSession().getTableBaseSupplierToQuesitionDao().deleteAll();
        tv_tips.setText("正在存储供应商绑定问题数据...");
        List<Object> tableBaseSupplierToQuesitionList = new ArrayList<>();
        for (BaseDataForSupplierToQuesitionBean.DataBean data : dataList) {
            TableBaseSupplierToQuesition tableBaseSupplierToQuesition = new TableBaseSupplierToQuesition();
            tableBaseSupplierToQuesition.setId(String.valueOf(data.getId()));
            tableBaseSupplierToQuesition.setPkSupplier(String.valueOf(data.getPkSupplier()));
            tableBaseSupplierToQuesition.setSupplierName(data.getSupplierName());
            tableBaseSupplierToQuesition.setPkTfuser(data.getPkTfuser());
            tableBaseSupplierToQuesition.setUserName(data.getUserName());
            tableBaseSupplierToQuesition.setPkQuestionId(data.getPkQuestionId());
            // Project and question ids come from the response itself here, not from preferences.
            tableBaseSupplierToQuesition.setProjectId(data.getProjectId());
            tableBaseSupplierToQuesition.setSecondQuestionId(data.getSecondQuestionId());
            tableBaseSupplierToQuesitionList.add(tableBaseSupplierToQuesition);
        }
        Logger.i(TAG, "insertSupplierToQuestionData: " + new Gson().toJson(tableBaseSupplierToQuesitionList));
        // A failed store only changes the tip. The last request was already sent, so the chain
        // goes on regardless.
        boolean isSuccess = dbBaseUtil.InsertListData(115, tableBaseSupplierToQuesitionList);
        if (isSuccess) {
            tv_tips.setText("供应商绑定问题数据存储成功!");
        } else {
            tv_tips.setText("供应商绑定问题数据存储失败!");
        }
    }


    /*
     * 存储供应商信息到数据库
     * */
    private void insertSupplierData(List<BaseDataForSupplierBean.DataBean.DataListBean> dataLists) {
        //清空数据
        App.getDaoSession().getTableBaseSupplierDataDao().deleteAll();
        // deleteAll above removes every stored supplier row before the new list is written. Each
        // new row is tagged with the current pk_project.
        tv_tips.setText("正在存储供应商数据...");
        List<Object> TableBaseSupplierDatas = new ArrayList<>();
        for (BaseDataForSupplierBean.DataBean.DataListBean data : dataLists) {
            TableBaseSupplierData tableBaseSupplierData = new TableBaseSupplierData();
            // Supplier and user ids are copied as given, while the modify date is turned into text
            // with String.valueOf.
            tableBaseSupplierData.setPkSupplier(data.getSupplierId());
            tableBaseSupplierData.setModifyDate(String.valueOf(data.getModify_date()));
            tableBaseSupplierData.setSupplierName(data.getSupplierName());
            tableBaseSupplierData.setPkTfuser(data.getUserId());
            tableBaseSupplierData.setUserName(data.getUserName());
            tableBaseSupplierData.setPkProject(SharedPreferencesUtil.getString("pk_project", ""));
            TableBaseSupplierDatas.add(tableBaseSupplierData);
        }
        // On success the bar is set to 60; a failure only changes the tip text.
        boolean isSuccess = dbBaseUtil.InsertListData(101, TableBaseSupplierDatas);
        if (isSuccess) {
            showContent(60);
            tv_tips.setText("供应商数据存储成功!");
        } else {
            tv_tips.setText("供应商数据存储失败!");
        }
    }

    /*
     * 将部位数据存入数据库
     * */
    private void insertPositionData(List<BaseDataForPositionBean.DataBean.DataListBean> dataListBeans) {
        //清空数据
        App.getDaoSession().getTableBasePositionDataDao().deleteAll();
        // The position table is cleared in full first. If the insert below fails, the table stays
        // empty until the next download.
        tv_tips.setText("正在存储部位数据...");
        List<Object> tableBasePositions = new ArrayList<>();
        for (BaseDataForPositionBean.DataBean.DataListBean data : dataListBeans) {
            TableBasePositionData tableBasePositionData = new TableBasePositionData();
            // Ids and modify dates are stored as text produced by String.valueOf.
            tableBasePositionData.setId(String.valueOf(data.getId()));
            tableBasePositionData.setPositionName(data.getPosition_name());
            tableBasePositionData.setPositionDescription(data.getPosition_description());
            tableBasePositionData.setModifyDate(String.valueOf(data.getModify_date()));
            tableBasePositionData.setPkProject(SharedPreferencesUtil.getString("pk_project", ""));
            tableBasePositions.add(tableBasePositionData);
        }
        // On success the bar moves to 90.
        boolean isSuccess = dbBaseUtil.InsertListData(102, tableBasePositions);
        if (isSuccess) {
            showContent(90);
            tv_tips.setText("部位数据存储成功!");
        } else {
            tv_tips.setText("部位数据存储失败!");
        }
    }

    /**
     * Replaces all stored question rows with the response list. Id, parent id, level, type and
     * modify date are kept as text through String.valueOf, and a successful store moves the bar to
     * 95.
     */
    private void insertQuestionData(List<BaseDataForQuesitionBean.DataBean.DataListBean> dataListBeans) {
        //清空数据
        App.getDaoSession().getTableBaseQuesitionDataDao().deleteAll();
        tv_tips.setText("正在存储问题数据...");
        List<Object> tableBaseQuesitions = new ArrayList<>();
        for (BaseDataForQuesitionBean.DataBean.DataListBean dataBean : dataListBeans) {
            TableBaseQuesitionData tableBaseQuesitionData = new TableBaseQuesitionData();
            tableBaseQuesitionData.setId(String.valueOf(dataBean.getId()));
            tableBaseQuesitionData.setParentId(String.valueOf(dataBean.getParent_id()));
            tableBaseQuesitionData.setQuestionLevel(String.valueOf(dataBean.getQuestion_level()));
            tableBaseQuesitionData.setModifyDate(String.valueOf(dataBean.getModify_date()));
            tableBaseQuesitionData.setTypeName(dataBean.getType_name());
            tableBaseQuesitionData.setQuestionType(String.valueOf(dataBean.getQuestion_type()));
            tableBaseQuesitionData.setQuestionDepict(dataBean.getQuestion_depict());
            // The focus time is copied without conversion, unlike the numeric fields above.
            tableBaseQuesitionData.setFocusTime(dataBean.getFocus_time());
            tableBaseQuesitionData.setPkProject(SharedPreferencesUtil.getString("pk_project", ""));
            tableBaseQuesitions.add(tableBaseQuesitionData);
        }
        // A failure only changes the tip, because the supplier-to-question request was already
        // sent in getQuesitionData.
        boolean isSuccess = dbBaseUtil.InsertListData(103, tableBaseQuesitions);
        if (isSuccess) {
            showContent(95);
            tv_tips.setText("问题数据存储成功!");
        } else {
            tv_tips.setText("问题数据存储失败!");
        }
    }

}
