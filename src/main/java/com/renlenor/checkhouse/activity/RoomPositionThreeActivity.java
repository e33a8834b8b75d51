/*
 * Lets the user pick a third-level question category for a room, using the first- and second-level
 * IDs and the room ID passed in the intent. initNet sends those IDs, the saved token and the
 * project ID to GetQuestionInfoPresenter and shows the loading dialog. The presenter answers
 * through onSuccessThree, which fills one list, or through onBaseQuestionData, which fills both
 * lists. Tapping any item posts that DataBean on the default EventBus and finishes the screen, so
 * the caller receives the choice as an event rather than as an activity result. Apart from these
 * two callbacks and onError, every GetQuestionInfoView callback here has an empty body.
 */
package com.renlenor.checkhouse.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.RoomPositionTextAdapter;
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

public class RoomPositionThreeActivity extends BaseActivity implements GetQuestionInfoView {
    /**
     * These view fields are filled by RoomPositionThreeActivity_ViewBinding and stay null until
     * ButterKnife.bind runs in onCreate.
     */
    RecyclerView rvHouseData;
    RecyclerView rvHouseDataNor;
    TextView tvEd;
    TextView tvNor;
    TextView tvTitle;
    /**
     * First- and second-level category IDs come from the intent extras keyed "1" and "2" and are
     * sent unchanged as questionOneLevel and questionTwoLevel.
     */
    private String postionIdOne;
    private String postionIdTwo;
    /**
     * Items shown in rvHouseData; each successful callback replaces both this list and its
     * adapter.
     */
    private List<QuestionThreeLevelBean.DataBean> dataThreeLevel;
    private RoomPositionTextAdapter adapter;
    private LoadingDialog dialog;
    /**
     * Built when the activity object is constructed; initVariable later runs its onCreate and
     * attachView so that results are delivered back to this view.
     */
    private GetQuestionInfoPresenter mPresenter = new GetQuestionInfoPresenter(this);
    private String roomId;
    /**
     * Items shown in rvHouseDataNor: the detail list from onBaseQuestionData with every element of
     * dataThreeLevel removed.
     */
    private List<QuestionThreeLevelBean.DataBean> dataThreeLevelNor;
    private RoomPositionTextAdapter norThreeAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_all_house_data;
    }

    @Override
    public void initVariable() {
        postionIdOne = getIntent().getStringExtra("1");
        postionIdTwo = getIntent().getStringExtra("2");
        roomId = getIntent().getStringExtra("roomId");
        dialog = getLoadingDialog(this);
        mPresenter.onCreate();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViewAndListener() {
        tvTitle.setText("选择问题分类");
        // When IsOffline is false, which is also the default if it is unset, both section labels
        // are hidden; when it is true they label the two lists.
        if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            tvNor.setVisibility(View.GONE);
            tvEd.setVisibility(View.GONE);
        } else {
            tvNor.setText("未绑供应商");
            tvEd.setText("已绑供应商");
            tvNor.setVisibility(View.VISIBLE);
            tvEd.setVisibility(View.VISIBLE);
        }
        // Both lists use a flow layout with 10 dp spacing, converted to pixels for the item
        // decoration.
        rvHouseData.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
        rvHouseData.setLayoutManager(new FlowLayoutManager());
        rvHouseDataNor.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
        rvHouseDataNor.setLayoutManager(new FlowLayoutManager());
    }

    /**
     * Converts dp to pixels using the screen density, and the int cast truncates. For example, 10
     * dp at density 1.5 gives 15, and 3 dp at density 1.5 gives 4.5, which becomes 4.
     */
    private int dp2px(float dps) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getResources().getDisplayMetrics());
    }

    @Override
    protected void initNet() {
        // The token and projectId come from SharedPreferences with empty-string defaults, so a
        // missing login or project is sent as empty values rather than failing here.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map.put("questionOneLevel", postionIdOne);
        map.put("questionTwoLevel", postionIdTwo);
        map.put("roomId", roomId);
        map.put("projectId", SharedPreferencesUtil.getString("pk_project", ""));
        // This dialog is closed again by onSuccessThree, onBaseQuestionData or onError.
        dialog.show();
        mPresenter.getQuestionThreeLevel(map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through RoomPositionThreeActivity_ViewBinding, which looks them up
        // in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Wired to the iv_back view by the generated binding.
     */
    public void back() {
        finish();
    }

    @Override
    public void onSuccessOne(QuestionOneLevelBean tableSubProItemInfo) {

    }

    @Override
    public void onSuccessTwo(QuestionTwoLevelBean tableSubProItemInfo) {

    }

    @Override
    public void onSuccessThree(final QuestionThreeLevelBean tableSubProItemInfo) {
        // Dismissed first, so the dialog closes whatever code comes back.
        dialog.dismiss();
        // Code 1000 shows the list. Codes 1001 and 1003 count as an expired login: the saved token
        // is cleared, the login screen is opened and every activity tracked by AppManager is
        // finished. Any other code shows the server's message.
        if (tableSubProItemInfo.getCode() == 1000) {
            dataThreeLevel = tableSubProItemInfo.getData();
            adapter = new RoomPositionTextAdapter(this, dataThreeLevel);
            adapter.setListener(new RoomPositionTextAdapter.OnTextClick() {
                @Override
                public void onClick(QuestionThreeLevelBean.DataBean str) {
                    // Posts the tapped item itself, so a subscriber for
                    // QuestionThreeLevelBean.DataBean receives it.
                    EventBus.getDefault().post(str);
                    finish();
                }
            });
            rvHouseData.setAdapter(adapter);
        }else if (tableSubProItemInfo.getCode() == 1003 || tableSubProItemInfo.getCode() == 1001) {
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(RoomPositionThreeActivity.this, LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        } else {
            T.showShort(tableSubProItemInfo.getMessage());
        }
    }

    @Override
    public void onSuccessFour(QuestionFourLevelBean tableSubProItemInfo) {

    }

    @Override
    public void onTaskInfoSuccessData(TableTaskInfo tableTaskInfo) {

    }

    @Override
    public void getSupplierBean(QuestionSupplierBean supplierBean) {

    }

    @Override
    public void onSupplierData(List<QuestionSupplierBean.DataBean> supplierBeanData) {

    }

    @Override
    public void onAllSupplierData(SupplierAndPersonBean supplierAndPersonBeans) {

    }

    @Override
    public void getAllSupplierBean(SupplierAndPersonBean body) {

    }

    @Override
    public void onGetQuestionDetailSuccess(GetProblemDetailBean body) {

    }

    @Override
    public void addQuestionError(String error) {

    }

    @Override
    public void addQuestionOffline(String result) {

    }

    @Override
    public void addQuestionSuccess(GetFollowupBean data) {

    }

    @Override
    public void uploadFilesSuccess(UploadFilesBean data, int position) {

    }

    @Override
    public void uploadFilesError(String error) {

    }

    @Override
    public void getDraftProblemBean(DraftProblemBean body) {

    }

    @Override
    public void onBasePositionData(List<QuestionOneLevelBean.DataBean> dataBeans) {

    }

    @Override
    public void onError(String error) {
        dialog.dismiss();
        T.showShort("网络开小差了");
    }

    @Override
    public void offlineAche(GetProblemDetailBean.DataBean detailsData) {

    }

    /**
     * Fills both lists from untyped objects. question and detail are cast unchecked to
     * List<QuestionThreeLevelBean.DataBean>, so a different element type only fails when an
     * element is later read as a DataBean.
     */
    @Override
    public void onBaseQuestionData(Object question, Object detail,String isRs) {
        dialog.dismiss();
        dataThreeLevel = (List<QuestionThreeLevelBean.DataBean>) question;
        adapter = new RoomPositionTextAdapter(this, dataThreeLevel);
        adapter.setListener(new RoomPositionTextAdapter.OnTextClick() {
            @Override
            public void onClick(QuestionThreeLevelBean.DataBean str) {
                EventBus.getDefault().post(str);
                finish();
            }
        });
        rvHouseData.setAdapter(adapter);
        dataThreeLevelNor = (List<QuestionThreeLevelBean.DataBean>) detail;
        // the second list only shows the items that are not already in the first one
        if (dataThreeLevel != null && dataThreeLevelNor != null){
            // removeAll edits the detail list object in place and matches elements with
            // DataBean.equals. For example, detail [A, B, C] with question [B] leaves [A, C] in
            // the second list.
            dataThreeLevelNor.removeAll(dataThreeLevel);
        }
        // If detail was null, the removal step is skipped and the null list reaches the adapter.
        norThreeAdapter = new RoomPositionTextAdapter(this, dataThreeLevelNor);
        norThreeAdapter.setListener(new RoomPositionTextAdapter.OnTextClick() {
            @Override
            public void onClick(QuestionThreeLevelBean.DataBean str) {
                EventBus.getDefault().post(str);
                finish();
            }
        });
        rvHouseDataNor.setAdapter(norThreeAdapter);
    }
}
