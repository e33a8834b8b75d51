/*
 * Fetches owner delivery info, saves a room delivery record and uploads files for a
 * DeliverOwnerInfoView. The info fetch and the record save check the stored "IsOffline" flag and
 * use the local DbApiUtil when it is set. The two upload methods always go over the network.
 * Online results are written to presenter fields in onNext and read back in onCompleted, and both
 * upload methods share mFilesBean. onCreate must precede any call and attachView must precede any
 * result. onStop cancels the pending requests.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.bean.DeliverOwnerInfoBean;
import com.renlenor.checkhouse.bean.DeliveryRecordInfoBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.DeliverOwnerInfoView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DeliverOwnerInfoPresenter implements BasePresenter {

  private DataManager mDataManager;
  private CompositeSubscription mCompositeSubscription;
  private DeliverOwnerInfoView mView;
  /**
   * Each of these four fields holds the last bean of its request and keeps it after that request
   * ends.
   */
  private DeliverOwnerInfoBean mBean;
  private DeliveryRecordInfoBean mBeanRecord;
  private UploadFilesBean mFilesBean;
  private AssignTaskBean mSavaBean;
  private DbApiUtil dbApiUtil = new DbApiUtil();

  /**
   * Empty on purpose. The DataManager and the subscription container only exist after onCreate.
   */
  public DeliverOwnerInfoPresenter(Context mContext){

  }

  @Override public void onCreate() {
    mDataManager = new DataManager();
    mCompositeSubscription = new CompositeSubscription();
  }

  @Override public void onStart() {

  }

  /**
   * Cancels all in-flight requests; after this the composite also cancels anything added to it
   * until onCreate replaces it.
   */
  @Override public void onStop() {
    if(mCompositeSubscription.hasSubscriptions()){
      mCompositeSubscription.unsubscribe();
    }
  }

  @Override public void pause() {

  }

  @Override public void attachView(BaseView view) {
    // Throws ClassCastException for any view that is not a DeliverOwnerInfoView.
    mView= (DeliverOwnerInfoView) view;
  }

  @Override public void attachIncomingIntent(Intent intent) {

  }

  @Override public void deatchView(BaseView view) {
    if(mView !=null){
      mView=null;
    }
  }

  /**
   * The flag defaults to false, so the online branch runs when it was never stored.
   */
  public void getDeliverOwnerInfo(HashMap<String ,String> hashMap){
    if (!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
      // The request runs on the io scheduler, and every callback is delivered on the main thread.
      mCompositeSubscription.add(mDataManager.getDeliverOwnerInfo(hashMap).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeliverOwnerInfoBean>() {
        @Override public void onCompleted() {
          if (mView != null) {
            mView.onDeliverOwnerInfoSuccess(mBean);
          }
        }

        @Override public void onError(Throwable e) {
          e.printStackTrace();
          mView.onDeliverOwnerInfoError(e.toString());
        }

        @Override public void onNext(DeliverOwnerInfoBean bean) {
          mBean = bean;
        }
      }));
    } else {
      // Offline, the view gets the room bean from the local database through getInfoAche, not a
      // parsed server reply.
      DeliverOwnerInfoBean.RoomNameBean str = dbApiUtil.getDeliveryInfo(hashMap);
      mView.getInfoAche(str);
    }
  }

  /**
   * Sends the map straight to the same DataManager.uploadFiles as uploadFiles below, but it never
   * checks the offline flag and reports through the sign-file callbacks with no file type.
   */
  public void uploadSignFile(@PartMap Map<String, RequestBody> signFile){
    mCompositeSubscription.add(mDataManager.uploadFiles(signFile).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UploadFilesBean>() {
      @Override public void onCompleted() {
        if (mView != null) {
          mView.onUploadSignFileSuccess(mFilesBean);
        }
      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();
        mView.onUploadSignFileError(e.toString());
      }

      @Override public void onNext(UploadFilesBean bean) {
        // mFilesBean is shared with uploadFiles. Each onCompleted reports whatever bean was stored
        // last, including one left over from an earlier call if this request emits nothing.
        mFilesBean=bean;

      }
    }));

  }

  public void saveRoomDeliver(HashMap<String ,String> hashMap){
    if (!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
      mCompositeSubscription.add(mDataManager.saveRoomDeliver(hashMap).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AssignTaskBean>() {
        @Override public void onCompleted() {
          if (mView != null) {
            mView.saveRoomDeliverSuccess(mSavaBean);
          }
        }

        @Override public void onError(Throwable e) {
          e.printStackTrace();
          mView.saveRoomDeliverError(e.toString());
        }

        @Override public void onNext(AssignTaskBean bean) {
          mSavaBean = bean;
        }
      }));
    } else {
      // Offline saving returns a String rather than an AssignTaskBean, so the view receives it
      // through offlineAche and not saveRoomDeliverSuccess.
      String str = dbApiUtil.saveDeliveryRecord(hashMap);
      mView.offlineAche(str);
    }
  }

  /**
   * fileType is final so the anonymous observer can capture it. It is echoed back unchanged; for
   * example, a call with fileType 2 ends in uploadFilesSuccess(bean, 2), which lets the view tell
   * concurrent uploads apart.
   */
  public void uploadFiles(final Map<String, RequestBody> map, final int fileType) {
    mCompositeSubscription.add(mDataManager.uploadFiles(map).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UploadFilesBean>() {
      @Override public void onCompleted() {
        if (mView != null) {
          mView.uploadFilesSuccess(mFilesBean, fileType);
        }
      }

      @Override public void onError(Throwable e) {
        // Failures go to the Bugly crash reporter as a caught exception rather than to the log,
        // and the view still gets the message text.
        CrashReport.postCatchedException(e);
        mView.uploadFilesError(e.toString());
      }

      @Override public void onNext(UploadFilesBean bean) {
        mFilesBean = bean;

      }
    }));
  }

}
