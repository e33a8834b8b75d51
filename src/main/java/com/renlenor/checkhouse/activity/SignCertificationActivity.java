package com.renlenor.checkhouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.SignAdapter;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.SignIssuesBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.presenter.SignIssuesPresenter;
import com.renlenor.checkhouse.ui.mvpview.SignIssuesView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 签字确认: the owner signs off the closed problems of a room. HouseImageActivity opens it with
 * batchId and roomId and reloads the room when it comes back.
 *
 * The list (SignAdapter → SignPartHolder → SignIssuesAdapter → SignIssuesHolder) groups the
 * room's problems by part. SignIssuesHolder lets only 已完成 problems that are not signed yet be
 * chosen and posts the chosen problem's id on the bus; a second tap posts it again and deselects it.
 * The signature comes from AutographActivity. On commit the signature image is uploaded and the
 * chosen ids are sent to confirmAutograph with its file id; offline, both are saved for the next
 * upload of the batch.
 */
public class SignCertificationActivity extends BaseActivity implements SignIssuesView {
  RecyclerView mRvSign;
  EditText mEtRemark;
  ImageView mIvSignat;

  private SignIssuesPresenter mPresenter = new SignIssuesPresenter();
  private LoadingDialog dialog;
  private String batchId;
  private String roomId;
  /**
   * Folder of the signature image, returned by AutographActivity. Empty until the owner signs.
   */
  private String mPath = "";
  private List<String> mSelectIds = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so every choice posted by the list reaches
    // onSelectIssues while this screen exists.
    EventBus.getDefault().register(this);
  }

  @Override
  public int getContentId() {
    return R.layout.activity_sign_certification;
  }

  @Override
  public void initVariable() {
    dialog = getLoadingDialog(this);
    batchId = getIntent().getStringExtra("batchId");
    roomId = getIntent().getStringExtra("roomId");
  }

  @Override
  protected void initViewAndListener() {
    mPresenter.onCreate();
    mPresenter.attachView(this);
    mRvSign.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  protected void initNet() {
    dialog.show();
    HashMap<String, String> map = new HashMap<>();
    map.put("token", SharedPreferencesUtil.getString("userToken", ""));
    map.put("batchId", batchId);
    map.put("pkRoom", roomId);
    // "0" asks for every problem of the room except drafts; the holder tells which can be signed.
    map.put("status", "0");
    mPresenter.getSignIssuesList(map);
  }

  @Override
  protected void onNetReload(View v) {

  }

  /**
   * 选中或取消一个问题. The id is kept without the "-userId" that offline ids carry, because the
   * offline save adds it again (the same rule as CurrentTaskFragment's quick repair).
   */
  @Subscribe
  public void onSelectIssues(String id) {
    String questionId = getContains(id);
    if (mSelectIds.contains(questionId)) {
      mSelectIds.remove(questionId);
    } else {
      mSelectIds.add(questionId);
    }
  }

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_back:
        finish();
        break;
      case R.id.iv_signat:
        Intent intent = new Intent(this, AutographActivity.class);
        intent.putExtra("roomId", roomId);
        // AutographActivity answers 1000 for a saved signature, online and offline alike.
        startActivityForResult(intent, 1000);
        break;
      case R.id.tv_commit:
        commit();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == 1000 && requestCode == 1000) {
      mPath = data.getStringExtra("mPath");
      // The memory and disk caches are skipped because every signature of this room has the same path.
      Glide.with(this).load(getSignFile()).skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE).into(mIvSignat);
    }
  }

  /**
   * The file AutographActivity wrote: <userId>-<roomId>-signtture.png in mPath.
   */
  private File getSignFile() {
    return new File(mPath, SharedPreferencesUtil.getUserId() + "-" + roomId + "-signtture.png");
  }

  private void commit() {
    if (mSelectIds.size() == 0) {
      T.showShort("请选择需要签字的问题！");
      return;
    }
    if (mPath == null || mPath.equals("")) {
      T.showShort("签名图片不能为空");
      return;
    }
    dialog.show();
    if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
      // Saved locally with the image path; the batch upload sends it later.
      mPresenter.signIssues(getSignMap(), getSignFile(), batchId);
    } else {
      File file = getSignFile();
      Map<String, RequestBody> map = new HashMap<>();
      map.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
      map.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
      map.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
      mPresenter.uploadSignFile(map);
    }
  }

  /**
   * questionIDs joined with ",", as the offline save and confirmAutograph both read them.
   */
  private HashMap<String, String> getSignMap() {
    StringBuilder ids = new StringBuilder();
    for (int i = 0; i < mSelectIds.size(); i++) {
      if (i > 0) {
        ids.append(",");
      }
      ids.append(mSelectIds.get(i));
    }
    HashMap<String, String> map = new HashMap<>();
    map.put("questionIDs", ids.toString());
    map.put("autographRemarks", mEtRemark.getText().toString());
    return map;
  }

  @Override
  public void onSignIssuesList(SignIssuesBean bean) {
    dialog.dismiss();
    if (bean == null) {
      T.showShort("服务器开小差了");
    } else if (bean.getCode() == 1000) {
      if (bean.getData() != null && bean.getData().size() > 0) {
        mRvSign.setAdapter(new SignAdapter(this, bean.getData()));
      } else {
        T.showShort("没有数据！");
      }
    } else if (bean.getCode() == 1001 || bean.getCode() == 1003) {
      loginExpired();
    } else {
      T.showShort("获取签字问题失败!");
    }
  }

  @Override
  public void onUploadSignImgSuccess(UploadFilesBean uploadFilesBean) {
    if (uploadFilesBean != null && uploadFilesBean.getCode() == 1000) {
      HashMap<String, String> map = getSignMap();
      map.put("token", SharedPreferencesUtil.getString("userToken", ""));
      map.put("autographImage", uploadFilesBean.getData().get(0).getFileId());
      mPresenter.signIssues(map, getSignFile(), batchId);
    } else {
      dialog.dismiss();
      T.showShort(uploadFilesBean == null ? "签名上传失败" : uploadFilesBean.getMessage());
    }
  }

  @Override
  public void onSignSuccess(CommonBean bean) {
    dialog.dismiss();
    // The server answers with a code; the offline save only sets success.
    boolean success = SharedPreferencesUtil.getBoolean("IsOffline", false)
        ? bean.isSuccess() : bean.getCode() == 1000;
    if (success) {
      T.showShort("签字成功");
      finish();
    } else if (bean.getCode() == 1001 || bean.getCode() == 1003) {
      loginExpired();
    } else {
      T.showShort(bean.getMessage() == null ? "签字失败" : bean.getMessage());
    }
  }

  @Override
  public void onUploadSignFileError(String message) {
    dialog.dismiss();
    T.showShort("网络开小差了,请稍后重试...");
  }

  @Override
  public void onError(String message) {
    dialog.dismiss();
    T.showShort("服务器开小差了");
  }

  private void loginExpired() {
    T.showShort("用户信息过期,请重新登录");
    SharedPreferencesUtil.putString("userToken", "");
    ActivityUtil.go2Activity(this, LoginActivity.class);
    AppManager.getAppManager().finishAllActivity();
  }

  /**
   * An id containing 年 (made offline for a new problem) is kept whole. Otherwise "-" plus the
   * stored user id is removed, so "12-7" becomes "12" for user 7.
   */
  private String getContains(String s1) {
    if (s1.contains("年")) {
      return s1;
    }
    return s1.replace("-" + SharedPreferencesUtil.getUserId(), "");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    mPresenter.onStop();
  }
}
