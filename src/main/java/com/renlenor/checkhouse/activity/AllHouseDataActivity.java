/*
 * Lists the first-level question entries for one room as tag chips and lets the user pick one; the
 * pick is posted on the EventBus and the screen closes. initVariable builds and attaches the
 * presenter and reads roomId from the intent. initNet then sends the stored user token and that
 * room id to request the entries. Results come back through onSuccessOne, which fills only the
 * upper list, or through onBasePositionData, which also fills a lower list of entries found only
 * in the position set. The two section labels are shown only when the stored IsOffline flag is
 * true.
 */
package com.renlenor.checkhouse.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.TagTextAdapter;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.QuestionOneLevelBean;
import com.renlenor.checkhouse.presenter.GetAllHouseDataPresenter;
import com.renlenor.checkhouse.ui.mvpview.GetAllHouseDataView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.FlowLayoutManager;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.SpaceItemDecoration;
import com.renlenor.checkhouse.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllHouseDataActivity extends BaseActivity implements GetAllHouseDataView {

    RecyclerView rvHouseData;
    RecyclerView rvHouseDataNor;
    TextView tvNor;
    TextView tvEd;
    private GetAllHouseDataPresenter mPresenter;
    private String roomId;
    private List<QuestionOneLevelBean.DataBean> houseData = new ArrayList<>();
    private List<QuestionOneLevelBean.DataBean> norHouseData = new ArrayList<>();
    private TagTextAdapter adapter;

    @Override
    public void initVariable() {
        mPresenter = new GetAllHouseDataPresenter(this);
        mPresenter.onCreate();
        mPresenter.attachView(this);
        roomId = getIntent().getStringExtra("roomId");
    }

    @Override
    protected void initViewAndListener() {
        boolean isOffline = SharedPreferencesUtil.getBoolean("IsOffline", false);
        if (!isOffline) {
            tvNor.setVisibility(View.GONE);
            tvEd.setVisibility(View.GONE);
        } else {
            tvNor.setVisibility(View.VISIBLE);
            tvEd.setVisibility(View.VISIBLE);
        }
        // Both lists lay chips out with FlowLayoutManager and space them by 10dp converted to
        // pixels.
        rvHouseData.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
        rvHouseData.setLayoutManager(new FlowLayoutManager());
        rvHouseDataNor.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
        rvHouseDataNor.setLayoutManager(new FlowLayoutManager());
    }

    /**
     * dp转px
     */
    private int dp2px(float dp) {
        // applyDimension multiplies by the display density and the cast truncates, e.g. 10dp at
        // density 2.75 gives 27.5 and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void initNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getString("userToken", ""));
        params.put("pkRoom", roomId);
        mPresenter.getQuestionOneLevel(params);
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_all_house_data;
    }

    public void back() {
        finish();
    }

    @Override
    public void onSuccessOne(QuestionOneLevelBean bean) {
        if (bean.getCode() == 1000) {
            // A null or empty data list returns early, leaving any adapter already set in place.
            if (bean.getData() == null || bean.getData().size() == 0) {
                return;
            }
            houseData = bean.getData();
            adapter = new TagTextAdapter(this, houseData);
            // Tapping a chip posts the chosen entry to every EventBus subscriber and closes this
            // screen, so the caller receives the choice through the bus rather than as an activity
            // result.
            adapter.setListener(data -> {
                EventBus.getDefault().post(data);
                finish();
            });
            rvHouseData.setAdapter(adapter);
        } else if(bean.getCode() == 1003||bean.getCode()==1001){
            T.showShort("用户信息过期,请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(AllHouseDataActivity.this,LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    @Override
    public void onBasePositionData(List<QuestionOneLevelBean.DataBean> base, List<QuestionOneLevelBean.DataBean> position) {
        // Nothing is shown unless the position list has entries, even if base has some.
        if (position == null || position.size() <= 0) {
            return;
        }
        houseData = base;
        norHouseData.addAll(position);
        adapter = new TagTextAdapter(this, houseData);
        adapter.setListener(data -> {
            EventBus.getDefault().post(data);
            finish();
        });
        rvHouseData.setAdapter(adapter);
        if (houseData != null && norHouseData != null) {
            // removeAll drops every entry that equals one in base, as judged by DataBean's equals.
            // For example, with position [A, B, C] and base [A], the lower list shows B and C.
            norHouseData.removeAll(houseData);
        }

        TagTextAdapter norAdapter = new TagTextAdapter(this, norHouseData);
        norAdapter.setListener(data -> {
            EventBus.getDefault().post(data);
            finish();
        });
        rvHouseDataNor.setAdapter(norAdapter);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void offlineAche(GetProblemDetailBean.DataBean bean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.deatchView(this);
    }
}
