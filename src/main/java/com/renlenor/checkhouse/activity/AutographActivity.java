/*
 * Lets the user draw a signature and returns it to the calling screen. On commit, the pad's bitmap
 * is written as a PNG into Constant.SIGNATTURE_PATH under a name built from the user id and
 * roomId. When the IsOffline preference is false, the file is sent through
 * DeliverOwnerInfoPresenter and the result is returned from onUploadSignFileSuccess; otherwise the
 * local path is returned at once. Either way the result code is 1000, with the extras signFileUrl,
 * mPath and signFileId. The presenter exists from construction but is attached in
 * initViewAndListener.
 */
package com.renlenor.checkhouse.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.bean.DeliverOwnerInfoBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.presenter.DeliverOwnerInfoPresenter;
import com.renlenor.checkhouse.ui.mvpview.DeliverOwnerInfoView;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.whosmyqueen.signpad.views.SignaturePad;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 签名界面
 */

public class AutographActivity extends BaseActivity implements DeliverOwnerInfoView {
  private String mPath;
  private static final int REQUEST_CODE = 1;
  private File file;
  /**
   * Holds the local absolute path of the saved file until an upload succeeds; after that it holds
   * the fileUrl from the server reply.
   */
  private String signFileUrl;
  private DeliverOwnerInfoPresenter mPresenter = new DeliverOwnerInfoPresenter(this);

  @BindView(R.id.signature_pad) SignaturePad mSignaturePad;
  private String roomId;

  @Override
  public int getContentId() {
    return R.layout.activity_autograph;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void initVariable() {
    // roomId becomes part of the saved file name, so each user gets a separate signature file per
    // room.
    roomId = getIntent().getStringExtra("roomId");
  }

  @Override
  protected void initViewAndListener() {
    mPresenter.onCreate();
    mPresenter.attachView(this);
  }

  @Override
  protected void initNet() {

  }

  /**
   * 提交签名
   */
  private void commit() {
    Bitmap signatureBitmap = mSignaturePad.getTransparentSignatureBitmap(true);
    // A null bitmap means there is nothing to save, so only a toast is shown.
    if (signatureBitmap == null) {
      T.show("没有手写签名");
    } else {
      //保存图片
      try {
        // Without write permission, the method asks for it and returns right away; nothing is
        // saved, so the user must commit again once permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "您已禁止该权限，需要重新开启。", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_CODE);
          } else {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_CODE);
          }
          return;
        } else {
          String storePath = Constant.SIGNATTURE_PATH;
          // The folder is created only when external storage is mounted; if the folder is missing,
          // opening the stream below can fail and the catch returns without uploading.
          if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(storePath);
            if (!file.exists()) {
              file.mkdirs();
            }
          }

          // Example: user id u7 and roomId 42 give u7-42-signtture.png; any earlier file with that
          // name is deleted so the new drawing replaces it.
          File signature = new File(Constant.SIGNATTURE_PATH, SharedPreferencesUtil.getUserId() + "-" + roomId + "-signtture.png");
          if (signature.exists()) {
            signature.delete();
          }
          OutputStream output = new FileOutputStream(signature);
          try {
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
          } finally {
            output.close();
          }
        }
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        return;
      } catch (IOException e) {
        e.printStackTrace();
        return;
      }

      // Rebuilds the same path used for writing, so the upload and the returned path both refer to
      // the file just saved.
      file = new File(Constant.SIGNATTURE_PATH, SharedPreferencesUtil.getUserId() + "-" + roomId + "-signtture.png");
      SharedPreferencesUtil.putString("signat_path", Constant.SIGNATTURE_PATH);
      mPath = Constant.SIGNATTURE_PATH;
      signFileUrl = file.getAbsolutePath();

      //网络请求
      if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody fileUri = RequestBody.create(MediaType.parse("image/png"), file);
        // The key closes the part name's quotes and adds a filename attribute, so when the key is
        // written into the part header, the file's name travels with it.
        map.put("files\";filename=\"" + file.getName(), fileUri);

        RequestBody requestToken = RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", ""));
        map.put("token", requestToken);

        //文件格式的后缀
        RequestBody requestFormat = RequestBody.create(MediaType.parse("text/plain"), ".jpg");
        map.put("fileFormat", requestFormat);

        mPresenter.uploadSignFile(map);
      } else {
        // In offline mode the local path is returned with an empty signFileId, since no server id
        // exists.
        Intent intent = new Intent();
        intent.putExtra("signFileUrl", signFileUrl);
        intent.putExtra("mPath", mPath);
        intent.putExtra("signFileId", "");
        setResult(1000, intent);
        finish();
      }
    }
  }

  @OnClick({ R.id.iv_back, R.id.tv_cancle, R.id.tv_commit })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_cancle:
        mSignaturePad.clear();
        break;
      case R.id.tv_commit:
        commit();
        break;
    }
  }

  @Override
  public void getInfoAche(DeliverOwnerInfoBean.RoomNameBean roomNameBean) {

  }

  @Override
  public void onUploadSignFileSuccess(UploadFilesBean data) {
    int code = data.getCode();
    if (code == 1000) {
      T.showShort("上传图片成功");
      // Only the first entry of the reply's data list is used; the pad is cleared before its url
      // and id are returned to the caller.
      signFileUrl = data.getData().get(0).getFileUrl();
      String signFileId = data.getData().get(0).getFileId();

      mSignaturePad.clear();
      Intent intent = new Intent();
      intent.putExtra("signFileUrl", signFileUrl);
      intent.putExtra("mPath", mPath);
      intent.putExtra("signFileId", signFileId);
      setResult(1000, intent);
      finish();
    } else {
      // For any other code the message is shown and the screen stays open, so commit can be tried
      // again.
      T.showShort(data.getMessage());
    }
  }

  @Override
  public void onUploadSignFileError(String result) {

  }

  @Override
  public void onDeliverOwnerInfoSuccess(DeliverOwnerInfoBean deliverOwnerInfoBean) {

  }

  @Override
  public void onDeliverOwnerInfoError(String result) {

  }

  @Override
  public void offlineAche(String roomId) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onNetReload(View v) {

  }

  @Override
  public void uploadFilesSuccess(UploadFilesBean data, int currentPosition) {

  }

  @Override
  public void uploadFilesError(String result) {

  }

  @Override
  public void saveRoomDeliverSuccess(AssignTaskBean dataBean) {

  }

  @Override
  public void saveRoomDeliverError(String result) {

  }
}
