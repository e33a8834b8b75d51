/*
 * Shows the second-level position list for one first-level id and closes itself once a chosen
 * position comes back over EventBus. initVariable reads the intent extras, creates the loading
 * dialog and attaches the presenter, so initNet depends on it having run first. initNet shows the
 * dialog and asks the presenter for the list, and also for task info when the "IsOffline"
 * preference is true. Results come back through GetQuestionInfoView callbacks. onSuccessTwo
 * (online reply with a status code) or onBaseQuestionData (raw list) fill the RecyclerView through
 * PositionAdapter, and onError only toasts. The EventBus subscription lasts from onCreate to
 * onDestroy.
 */
package com.renlenor.checkhouse.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.PositionAdapter;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.DraftProblemBean;
import com.renlenor.checkhouse.bean.GetFollowupBean;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.QuestionFourLevelBean;
import com.renlenor.checkhouse.bean.QuestionOneLevelBean;
import com.renlenor.checkhouse.bean.QuestionSupplierBean;
import com.renlenor.checkhouse.bean.QuestionThreeLevelBean;
import com.renlenor.checkhouse.bean.QuestionTwoLevelBean;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;
import com.renlenor.checkhouse.bean.TableTaskInfo;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.presenter.GetQuestionInfoPresenter;
import com.renlenor.checkhouse.ui.mvpview.GetQuestionInfoView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomPositionActivity extends BaseActivity implements GetQuestionInfoView {

    /**
     * Set by RoomPositionActivity_ViewBinding when ButterKnife.bind runs, and set back to null by
     * unbind, like tvTitle.
     */
    RecyclerView recyclerView;
    private String roomPositionId;
    /**
     * Holds whichever list arrived last, from onSuccessTwo or onBaseQuestionData; each arrival
     * replaces it and rebuilds the adapter.
     */
    private List<QuestionTwoLevelBean.DataBean> positionDataList;

    /**
     * Built at field initialisation with this activity, attached in initVariable and stopped in
     * onDestroy.
     */
    private GetQuestionInfoPresenter mPresenter = new GetQuestionInfoPresenter(this);
    TextView tvTitle;
    private LoadingDialog dialog;
    private String batchId;
    private String batchQuestionId;

    @Override
    public int getContentId() {
        return R.layout.activity_room_position;
    }

    /**
     * Any posted PositionBean closes this screen; its contents are ignored. Events arrive only
     * between the register call in onCreate and the unregister call in onDestroy.
     */
    @Subscribe
    public void onFinish(QuestionTwoLevelBean.DataBean.PositionBean dataBean) {
        finish();
    }

    @Override
    public void initVariable() {
        // The extra under key "1" is forwarded unchanged as the questionOneLevel request
        // parameter.
        roomPositionId = getIntent().getStringExtra("1");
        batchId = getIntent().getStringExtra("batchId");
        batchQuestionId = getIntent().getStringExtra("batchQuestionId");
        dialog = getLoadingDialog(this);
        // onCreate runs before attachView, and onDestroy later calls onStop, so the presenter's
        // lifetime matches the activity's.
        mPresenter.onCreate();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViewAndListener() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText("选择部位");
    }

    @Override
    protected void initNet() {
        HashMap<String, String> map = new HashMap<>();
        // If no token is stored the request goes out with an empty token, and the server's
        // expired-session codes then trigger the login redirect in onSuccessTwo.
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map.put("questionOneLevel", roomPositionId);
        map.put("batchId", batchId);
        // The dialog is shown before the request. onSuccessTwo, onBaseQuestionData and onError
        // dismiss it.
        dialog.show();
        mPresenter.getQuestionTwoLevel(map,batchQuestionId);
        // In offline mode the same map also requests task info; its answer goes to
        // onTaskInfoSuccessData, which does nothing here.
        if (SharedPreferencesUtil.getBoolean("IsOffline",false)){
            mPresenter.getTaskInfo(map);
        }
    }

    /**
     * The binding routes iv_back, btn_cancel and btn_commit here; only the first two match a case,
     * so a btn_commit click leaves the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    public void onSuccessOne(QuestionOneLevelBean bean) {

    }

    @Override
    public void onSuccessTwo(QuestionTwoLevelBean bean) {
        dialog.dismiss();
        // Code 1000 shows the list, while 1001 and 1003 clear the stored token, open LoginActivity
        // and finish every tracked activity. Any other code only leaves the dialog dismissed, with
        // no message.
        if (bean.getCode() == 1000) {
            positionDataList = bean.getData();
            // An empty or null list still goes on to initPositionData after the toast, so the
            // previous adapter is replaced.
            if (positionDataList == null || positionDataList.size() == 0) {
                T.showShort("数据为空！");
            }
            initPositionData(positionDataList);
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(RoomPositionActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    @Override
    public void onSuccessThree(QuestionThreeLevelBean bean) {

    }

    @Override
    public void onSuccessFour(QuestionFourLevelBean bean) {

    }

    /**
     * A new adapter is built on every call rather than updating the old one, so the list always
     * shows exactly the latest data.
     */
    private void initPositionData(List<QuestionTwoLevelBean.DataBean> data) {
        PositionAdapter positionAdapter = new PositionAdapter(this, data);
        recyclerView.setAdapter(positionAdapter);
    }

    @Override
    public void addQuestionSuccess(GetFollowupBean bean) {

    }

    @Override
    public void onError(String error) {
        dialog.dismiss();
        T.showShort("网络开小差了");
    }

    @Override
    public void onGetQuestionDetailSuccess(GetProblemDetailBean bean) {

    }

    @Override
    public void onSupplierData(List<QuestionSupplierBean.DataBean> data) {

    }

    @Override
    public void getSupplierBean(QuestionSupplierBean data) {

    }

    @Override
    public void getAllSupplierBean(SupplierAndPersonBean data) {

    }

    @Override
    public void onAllSupplierData(SupplierAndPersonBean data) {

    }

    @Override
    public void uploadFilesSuccess(UploadFilesBean bean, int index) {

    }

    @Override
    public void uploadFilesError(String error) {

    }

    @Override
    public void addQuestionError(String error) {

    }

    @Override
    public void addQuestionOffline(String error) {

    }

    @Override
    public void onTaskInfoSuccessData(TableTaskInfo tableTaskInfos) {

    }

    @Override
    public void offlineAche(GetProblemDetailBean.DataBean bean) {

    }

    @Override
    public void getDraftProblemBean(DraftProblemBean bean) {

    }

    @Override
    public void onBasePositionData(List<QuestionOneLevelBean.DataBean> data) {

    }

    @Override
    public void onBaseQuestionData(Object data, Object otherData, String batchQuestionId) {
        dialog.dismiss();
        // The cast is unchecked: at runtime only the List type is checked, not its element type.
        // otherData and batchQuestionId are ignored here.
        positionDataList = (List<QuestionTwoLevelBean.DataBean>) data;
        initPositionData(positionDataList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding finds the required views, so the layout must already be set when it runs or the
        // lookups throw. Registering afterwards means onFinish can only fire once the views exist.
        ButterKnife.bind(this);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later PositionBean events from calling finish on a destroyed
        // activity.
        mPresenter.onStop();
        //注销事件
        EventBus.getDefault().unregister(this);
    }
}
