/*
 * Shows the suppliers for one room and batch in a searchable list, and closes once a supplier
 * event is posted. initNet asks GetQuestionInfoPresenter for all suppliers, sending the stored
 * user token plus the roomId and batchId that initVariable read from the launching intent. The
 * reply arrives in getAllSupplierBean or onAllSupplierData, which keep the full list and build the
 * adapter. Typing in the search box swaps the adapter's data between a filtered copy and the full
 * list. The presenter is attached in initVariable and stopped in onDestroy, and onDestroy also
 * undoes the EventBus registration made in onCreate.
 */
package com.renlenor.checkhouse.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.AllSupplierAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllSupplierActivity extends BaseActivity implements GetQuestionInfoView {

  /**
   * Full, unfiltered supplier list from the last response; search always filters from this list,
   * so clearing the search box can restore every entry.
   */
  private List<SupplierAndPersonBean.SupplierNameAndIdBean> supplierNameAndId;
  /**
   * Created only when a non-empty list arrives, so it stays null after an empty reply, which is
   * why the text watcher checks it.
   */
  private AllSupplierAdapter adapter;
  private GetQuestionInfoPresenter mPresenter;

  @Override
  public int getContentId() {
    return R.layout.activity_all_supplier;
  }

  @Override
  public void initVariable() {
    mPresenter = new GetQuestionInfoPresenter(this);
    mPresenter.onCreate();
    mPresenter.attachView(this);
    batchId = getIntent().getStringExtra("batchId");
    roomId = getIntent().getStringExtra("roomId");
  }

  @Override
  protected void initViewAndListener() {
    rvAllSupplier.setLayoutManager(new LinearLayoutManager(this));
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text replaces the adapter data with a fresh filtered list; for example,
        // typing "ab" keeps a supplier named "Abc Wood" and drops "Steel Co".
        if (s.toString().length() > 0) {
          if (adapter != null) {
            adapter.setDatas(search(s.toString(), supplierNameAndId));
            adapter.notifyDataSetChanged();
          }
        } else {
          // Empty text puts the full list back, which works because search results never overwrite
          // supplierNameAndId.
          if (supplierNameAndId != null && adapter != null) {
            adapter.setDatas(supplierNameAndId);
            adapter.notifyDataSetChanged();
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override
  protected void initNet() {
    HashMap<String, String> params = new HashMap<>();
    params.put("token", SharedPreferencesUtil.getString("userToken", ""));
    params.put("pkRoom", roomId);
    // responsibilityType is always sent as the string "1"; roomId and batchId are null if the
    // intent lacked those extras.
    params.put("responsibilityType", "1");
    params.put("batchId", batchId);
    mPresenter.getAllQuestionSupplier(params);
  }

  @Override
  public void onBasePositionData(List<QuestionOneLevelBean.DataBean> data) {

  }

  @Override
  public void onBaseQuestionData(Object afacilityName, Object enBasicItemCode, String enBasicItemComn) {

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

  }

  private String roomId;
  private String batchId;

  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.rv_all_supplier) RecyclerView rvAllSupplier;

  @Override
  protected void onNetReload(View v) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // Registering here lets onFinish receive supplier events while the screen exists; onDestroy
    // unregisters to match.
    EventBus.getDefault().register(this);
  }

  /**
   * Any SupplierNameAndIdBean posted on the default EventBus closes this screen, whichever
   * supplier it carries.
   */
  @Subscribe
  public void onFinish(SupplierAndPersonBean.SupplierNameAndIdBean bean) {
    finish();
  }

  @Override
  public void onTaskInfoSuccessData(TableTaskInfo tableTaskInfo) {

  }

  @OnClick({ R.id.iv_back, R.id.et_search })
  public void onViewClicked(View view) {
    // Only iv_back has a case, so a click delivered for et_search leaves the switch without any
    // action.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }

  @Override
  public void onSupplierData(List<QuestionSupplierBean.DataBean> supplierBean) {

  }

  @Override
  public void getSupplierBean(QuestionSupplierBean questionSupplierBean) {

  }

  @Override
  public void uploadFilesSuccess(UploadFilesBean data, int currentPosition) {

  }

  @Override
  public void uploadFilesError(String result) {

  }

  @Override
  public void onGetQuestionDetailSuccess(GetProblemDetailBean dataBean) {
  }

  @Override
  public void getAllSupplierBean(SupplierAndPersonBean result) {
    // Code 1000 stores and shows the list. 1001 or 1003 wipes the saved token, opens LoginActivity
    // and calls AppManager's finishAllActivity. Any other code only shows a toast.
    if (result.getCode() == 1000) {
      supplierNameAndId = result.getSupplierNameAndId();
      if (supplierNameAndId != null && supplierNameAndId.size() != 0) {
        adapter = new AllSupplierAdapter(AllSupplierActivity.this, supplierNameAndId);
        rvAllSupplier.setAdapter(adapter);
      }
    } else if (result.getCode() == 1003 || result.getCode() == 1001) {
      T.showShort("用户信息过期,请重新登录");
      SharedPreferencesUtil.putString("userToken", "");
      ActivityUtil.go2Activity(this, LoginActivity.class);
      AppManager.getAppManager().finishAllActivity();
    } else {
      T.showShort("请求出错！");
    }
  }

  @Override
  public void offlineAche(GetProblemDetailBean.DataBean dataBean) {
  }

  @Override
  public void addQuestionError(String result) {
  }

  @Override
  public void addQuestionOffline(String result) {
  }

  @Override
  public void getDraftProblemBean(DraftProblemBean dataBean) {

  }

  @Override
  public void addQuestionSuccess(GetFollowupBean result) {
  }

  @Override
  public void onError(String message) {

  }

  @Override
  public void onAllSupplierData(SupplierAndPersonBean bean) {
    // Unlike getAllSupplierBean, this path checks no response code and uses the supplier list as
    // given.
    supplierNameAndId = bean.getSupplierNameAndId();
    if (supplierNameAndId != null && supplierNameAndId.size() != 0) {
      adapter = new AllSupplierAdapter(AllSupplierActivity.this, supplierNameAndId);
      rvAllSupplier.setAdapter(adapter);
    }
  }

  /**
   * Returns a new list of the entries whose supplier name contains s anywhere, in their original
   * order; it is empty, not null, when searchData is null or nothing matches.
   */
  public List<SupplierAndPersonBean.SupplierNameAndIdBean> search(String s, List<SupplierAndPersonBean.SupplierNameAndIdBean> searchData) {
    List<SupplierAndPersonBean.SupplierNameAndIdBean> searchResult = new ArrayList<>();
    // the typed text is matched literally, ignoring case
    Pattern pattern = Pattern.compile(Pattern.quote(s), Pattern.CASE_INSENSITIVE);
    if (searchData != null) {
      for (int i = 0; i < searchData.size(); i++) {
        Matcher matcher = pattern.matcher(searchData.get(i).getSupplierName());
        if (matcher.find()) {
          searchResult.add(searchData.get(i));
        }
      }
    }
    return searchResult;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stopping the presenter and unregistering from EventBus here pair with the setup done in
    // initVariable and onCreate.
    mPresenter.onStop();
    EventBus.getDefault().unregister(this);
  }
}
