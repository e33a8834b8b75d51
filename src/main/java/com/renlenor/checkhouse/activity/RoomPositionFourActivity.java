/*
 * Lets the user pick one fourth-level problem description for a given third-level id and hands
 * that choice back over EventBus. The items are shown as spaced tags in a flow layout.
 * initVariable reads the extras and attaches the presenter before initNet shows the dialog and
 * requests the list. onSuccessFour (status-checked) or onBaseQuestionData (raw list) builds a
 * PostionTagTextAdapter whose tap listener posts the tapped item and finishes. This screen only
 * posts events and never registers with EventBus.
 */
package com.renlenor.checkhouse.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.PostionTagTextAdapter;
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
import com.renlenor.checkhouse.utils.FlowLayoutManager;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.SpaceItemDecoration;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomPositionFourActivity extends BaseActivity implements GetQuestionInfoView {

    RecyclerView rvHouseData;
    /**
     * The shared layout activity_all_house_data contains tvEd and tvNor, which this screen hides
     * in initViewAndListener.
     */
    TextView tvEd;
    TextView tvNor;
    TextView tvTitle;
    private List<QuestionFourLevelBean.DataBean> dataFourList;
    private boolean isSelect;
    private String batchId;
    private String threeId;
    private GetQuestionInfoPresenter mPresenter = new GetQuestionInfoPresenter(this);
    private LoadingDialog dialog;
    private PostionTagTextAdapter adapter;
    private int index;

    @Override
    public int getContentId() {
        return R.layout.activity_all_house_data;
    }

    @Override
    public void initVariable() {
        dialog = getLoadingDialog(this);
        batchId = getIntent().getStringExtra("batchId");
        // The extra under key "3" is forwarded unchanged as the questionThreeLevel request
        // parameter.
        threeId = getIntent().getStringExtra("3");
        mPresenter.onCreate();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViewAndListener() {
        tvTitle.setText("选择问题描述");
        tvEd.setVisibility(View.GONE);
        tvNor.setVisibility(View.GONE);
        FlowLayoutManager manager = new FlowLayoutManager();
        // Ten dp becomes 20 px at density 2.0, 30 px at 3.0, and 13 px at 1.33 because the int
        // cast truncates 13.3.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(dp2px(10));
        rvHouseData.addItemDecoration(spaceItemDecoration);
        rvHouseData.setLayoutManager(manager);
    }

    /**
     * applyDimension with COMPLEX_UNIT_DIP multiplies dp by the display density, and the int cast
     * drops the fraction rather than rounding.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void initNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        // This request names the batch parameter batch_id, whereas RoomPositionActivity sends
        // batchId.
        map.put("batch_id", batchId);
        map.put("questionThreeLevel", threeId);
        // The dialog is dismissed by onSuccessFour, onBaseQuestionData or onError, whichever the
        // presenter calls.
        dialog.show();
        mPresenter.getQuestionFourLevel(map);
    }

    /**
     * The binding calls this when iv_back is clicked.
     */
    public void back() {
        finish();
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout in place, otherwise the required-view lookups throw. No
        // EventBus registration happens here because this screen only posts.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccessOne(QuestionOneLevelBean bean) {

    }

    @Override
    public void onSuccessTwo(QuestionTwoLevelBean bean) {

    }

    @Override
    public void onSuccessThree(QuestionThreeLevelBean bean) {

    }

    @Override
    public void onSuccessFour(QuestionFourLevelBean bean) {
        dialog.dismiss();
        // Code 1000 builds the tag list, while 1001 and 1003 clear the token, open LoginActivity
        // and finish all tracked activities. Any other code toasts the server's message.
        if (bean.getCode() == 1000) {
            dataFourList = bean.getData();
            adapter = new PostionTagTextAdapter(this, dataFourList);
            // The tapped item is posted to every registered subscriber for its type, and this
            // screen then closes. The post happens first so the subscribers receive it before
            // finish.
            adapter.setListener(item -> {
                EventBus.getDefault().post(item);
                finish();
            });
            rvHouseData.setAdapter(adapter);
        } else if (bean.getCode() == 1003 || bean.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort(bean.getMessage());
        }
    }

    @Override
    public void addQuestionSuccess(GetFollowupBean bean) {

    }

    @Override
    public void onError(String error) {
        // Only toasts; the list keeps whatever adapter it already had, if any.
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
        // Same adapter setup as onSuccessFour but with no status check. The cast is unchecked, so
        // the element type is not verified; otherData and batchQuestionId are ignored.
        dialog.dismiss();
        dataFourList = (List<QuestionFourLevelBean.DataBean>) data;
        adapter = new PostionTagTextAdapter(this, dataFourList);
        adapter.setListener(item -> {
            EventBus.getDefault().post(item);
            finish();
        });
        rvHouseData.setAdapter(adapter);
    }
}
