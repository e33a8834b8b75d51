/*
 * Loads a current-task bean, loads the questions for a room and submits a quick repair, handing
 * each result to a CurrentTaskView. Each call reads the stored "IsOffline" flag. When it is unset,
 * the call goes to DataManager over the network; when it is set, the call uses the local
 * DbApiUtil. onCreate must run first, because it creates the DataManager and the
 * CompositeSubscription that every online call adds to. attachView must also come before any call,
 * since both the offline branches and the callbacks use the view.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.CurrentTaskBean;
import com.renlenor.checkhouse.bean.QuickRepairBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.CurrentTaskView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CurrentTaskPresenter implements BasePresenter {

  private DataManager mDataManager;
  private CompositeSubscription mCompositeSubscription;
  private CurrentTaskView mView;

  private QuickRepairBean quickRepairBean;
  private CommonBean commonBean;

  private DbApiUtil dbApiUtil = new DbApiUtil();

  /**
   * The context is ignored and nothing is built here, so a call made before onCreate fails on a
   * null mDataManager.
   */
  public CurrentTaskPresenter(Context mContext){}

  @Override public void onCreate() {
    mDataManager = new DataManager();
    mCompositeSubscription = new CompositeSubscription();
  }

  @Override public void onStart() {

  }

  /**
   * Cancels every pending request. Under RxJava 1, a CompositeSubscription that has been
   * unsubscribed also cancels anything added to it later, so new online calls after this need a
   * fresh onCreate.
   */
  @Override public void onStop() {
    // When nothing was ever added the composite stays untouched and remains usable.
    if(mCompositeSubscription.hasSubscriptions()){
      mCompositeSubscription.unsubscribe();
    }
  }

  @Override public void pause() {

  }

  /**
   * Throws ClassCastException if the view is not a CurrentTaskView.
   */
  @Override public void attachView(BaseView view) {
    mView= (CurrentTaskView) view;
  }

  @Override public void attachIncomingIntent(Intent intent) {

  }

  /**
   * Clearing the reference makes the null checks in the onCompleted callbacks skip a view that has
   * gone away.
   */
  @Override public void deatchView(BaseView view) {
    if(mView !=null){
      mView=null;
    }
  }

  public void getCurrentTask(HashMap<String ,String> headers){

    // The flag is read on every call, and it defaults to online when it has never been stored.
    if (!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
      // The request runs on the io scheduler and its callbacks come back on the Android main
      // thread, so the view is only touched on the UI thread.
      mCompositeSubscription.add(mDataManager.getCurrentTask(headers).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CurrentTaskBean>() {
        // Each observer keeps its own result, so two overlapping calls cannot overwrite each
        // other's bean.
        private CurrentTaskBean result;

        @Override public void onCompleted() {
          if (mView != null) {
            mView.onSuccess(result);
          }
        }

        @Override public void onError(Throwable e) {
          e.printStackTrace();
          mView.onError(e.toString());
        }

        @Override public void onNext(CurrentTaskBean bean) {
          // Only the last emitted bean is kept, and onCompleted passes it on. If the stream
          // completes without emitting, the view gets null.
          result = bean;

        }
      }));
    } else {
      // Offline, a "parameter" header equal to "2" (in any case) loads nothing and never calls the
      // view. A missing key or a value such as "1" reads the task from the local database and
      // passes it to offlineAche.
      String ifFirst = headers.get("parameter");
      if (ifFirst == null || !ifFirst.equalsIgnoreCase("2")) {
        CurrentTaskBean str = dbApiUtil.getCurrentTask(headers);
        mView.offlineAche(str);
      }
    }
  }

  public void getQuestionByRoomId(HashMap<String ,String> headers){
    if (!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
      mCompositeSubscription.add(mDataManager.getQuestionByRoomId(headers).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CurrentTaskBean>() {
        private CurrentTaskBean result;

        @Override public void onCompleted() {
          if (mView != null) {
            mView.getQuestionByRoomIdSuccess(result);
          }
        }

        @Override public void onError(Throwable e) {
          e.printStackTrace();
          mView.getQuestionByRoomIdError(e.toString());
        }

        @Override public void onNext(CurrentTaskBean bean) {
          result = bean;
        }
      }));
    } else {
      // Unlike getCurrentTask, this offline path always queries the database and always calls the
      // view.
      CurrentTaskBean str = dbApiUtil.getCurrentTaskByRoomId(headers);
      mView.getQuestionByRoomIdOfflineAche(str);
    }
  }

  /**
   * unitCode and quickRepairId are only used offline; the online request sends hashMap alone.
   */
  public void getQuickRepair(HashMap<String ,String> hashMap, String unitCode,
      String quickRepairId){
    if (!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
      mCompositeSubscription.add(mDataManager.getQuickRepair(hashMap).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<QuickRepairBean>() {
        @Override public void onCompleted() {
          if (mView != null) {
            mView.getQuickRepair(quickRepairBean);
          }
        }

        @Override public void onError(Throwable e) {
          mView.onError(e.toString());
        }

        @Override public void onNext(QuickRepairBean bean) {
          // The bean is stored in a presenter field, so it outlives this call and is replaced by
          // the next quick-repair reply.
          quickRepairBean = bean;

        }
      }));
    } else {
      // The local save reports only a boolean. On true, a bean with code 1000 and every other
      // field left at its default reaches the view through the same getQuickRepair callback as an
      // online reply. On false, the view gets onError with a fixed message string.
      boolean res  = dbApiUtil.getQuickRepair(hashMap,unitCode, quickRepairId);
      if(res) {
        QuickRepairBean bean = new QuickRepairBean();
        bean.setCode(1000);
        mView.getQuickRepair(bean);
      }else
        mView.onError("保存失败！");
    }
  }

}
