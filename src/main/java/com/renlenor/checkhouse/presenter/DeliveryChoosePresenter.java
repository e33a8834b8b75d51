/*
 * Backs a cascading room-selection screen through seven network requests: stage, group, building
 * and apartment conditions, a room list, room details, and binding an inspection engineer. Each
 * request goes straight to DataManager with no offline branch. Each result is written to its own
 * field in onNext and handed to the matching view method in onCompleted. All seven share one
 * onError callback. The class does not chain the levels or pass values between them, so the caller
 * supplies every query map and decides the selection order. onCreate must run before any request.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Intent;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.BatchRoomConditionApartmentBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionBuildingBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionGroupBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionStageBean;
import com.renlenor.checkhouse.bean.BatchRoomListBean;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.DeliveryRoomInfoBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.DeliveryChooseView;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * There is no explicit constructor, so instances are built with no context, unlike the other
 * presenters here.
 */
public class DeliveryChoosePresenter implements BasePresenter{

  private DataManager mDataManager;
  private CompositeSubscription mCompositeSubscription;
  private DeliveryChooseView mDeliveryChooseView;

  /**
   * Each field keeps the last bean of its own request between calls. If a later request completes
   * without emitting, onCompleted passes on the previous call's bean, or null if there never was
   * one.
   */
  private BatchRoomConditionStageBean batchRoomConditionBean;
  private BatchRoomConditionGroupBean groupBean;
  private BatchRoomConditionBuildingBean buildingBean;
  private BatchRoomConditionApartmentBean apartmentBean;
  private BatchRoomListBean batchRoomListBean;
  private DeliveryRoomInfoBean deliveryRoomInfoBean;
  private CommonBean commonBean;

  /**
   * Must run before any request, because every get method uses both objects without a check.
   */
  @Override public void onCreate() {
    mDataManager = new DataManager();
    mCompositeSubscription = new CompositeSubscription();
  }

  @Override public void onStart() {

  }

  /**
   * Cancels the pending requests. Under RxJava 1, subscriptions added to this composite afterwards
   * are cancelled at once until onCreate creates a new one.
   */
  @Override public void onStop() {
    if(mCompositeSubscription.hasSubscriptions()){
      mCompositeSubscription.unsubscribe();
    }
  }

  @Override public void pause() {

  }

  /**
   * Throws ClassCastException if the view is not a DeliveryChooseView.
   */
  @Override public void attachView(BaseView view) {
    mDeliveryChooseView= (DeliveryChooseView) view;
  }

  @Override public void attachIncomingIntent(Intent intent) {

  }

  /**
   * After this the onCompleted callbacks skip delivery, because they test the view for null.
   */
  @Override public void deatchView(BaseView view) {
    if(mDeliveryChooseView !=null){
      mDeliveryChooseView=null;
    }
  }

  /**
   * Top level of the cascade. The map is sent as given, and the reply is stored in
   * batchRoomConditionBean before it reaches the view.
   */
  public void getBatchRoomConditionStage(HashMap<String,String> map){
    mCompositeSubscription.add(mDataManager.getBatchRoomConditionStage(map).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BatchRoomConditionStageBean>() {
      @Override public void onCompleted() {
        if(mDeliveryChooseView != null) {
          mDeliveryChooseView.onBatchRoomConditionStage(batchRoomConditionBean);
        }
      }

      // Every request here reports failure through the same onError, so the view can only tell
      // which call failed from the message text.
      @Override public void onError(Throwable e) {
        mDeliveryChooseView.onError(e.toString());
      }

      @Override public void onNext(BatchRoomConditionStageBean bean) {
        batchRoomConditionBean = bean;
      }
    }));
  }

  /**
   * Group level. The view decides which keys the map holds, for example a stage chosen from the
   * previous reply.
   */
  public void getBatchRoomConditionGroup(HashMap<String,String> map){
    mCompositeSubscription.add(mDataManager.getBatchRoomConditionGroup(map).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BatchRoomConditionGroupBean>() {
      @Override public void onCompleted() {
        if(mDeliveryChooseView != null) {
          mDeliveryChooseView.onBatchRoomConditionGroup(groupBean);
        }

      }

      @Override public void onError(Throwable e) {
        mDeliveryChooseView.onError(e.toString());

      }

      @Override public void onNext(BatchRoomConditionGroupBean bean) {
        groupBean = bean;

      }
    }));
  }

  /**
   * Building level, with the same pattern of fetching on io, storing in buildingBean and
   * delivering on main.
   */
  public void getBatchRoomConditionBuilding( HashMap<String,String> map){
    mCompositeSubscription.add(mDataManager.getBatchRoomConditionBuilding(map).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BatchRoomConditionBuildingBean>() {
      @Override public void onCompleted() {
        if(mDeliveryChooseView != null) {
          mDeliveryChooseView.onBatchRoomConditionBuilding(buildingBean);
        }

      }

      @Override public void onError(Throwable e) {
        mDeliveryChooseView.onError(e.toString());

      }

      @Override public void onNext(BatchRoomConditionBuildingBean bean) {
        buildingBean = bean;

      }
    }));
  }

  /**
   * Apartment level, whose reply arrives through onBatchRoomConditionApartment.
   */
  public void getBatchRoomConditionApartment( HashMap<String,String> map){
    mCompositeSubscription.add(mDataManager.getBatchRoomConditionApartment(map).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BatchRoomConditionApartmentBean>() {
      @Override public void onCompleted() {
        if(mDeliveryChooseView != null) {
          mDeliveryChooseView.onBatchRoomConditionApartment(apartmentBean);
        }
      }

      @Override public void onError(Throwable e) {
        mDeliveryChooseView.onError(e.toString());

      }

      @Override public void onNext(BatchRoomConditionApartmentBean bean) {
        apartmentBean = bean;

      }
    }));
  }

  /**
   * Fetches the room list for the filters in the map. Overlapping calls write to the same field,
   * so whichever completes last decides what both onCompleted callbacks report.
   */
  public void getBatchRoomList( HashMap<String,String> map){
    mCompositeSubscription.add(mDataManager.getBatchRoomList(map).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BatchRoomListBean>() {
      @Override public void onCompleted() {
        if(mDeliveryChooseView != null) {
          mDeliveryChooseView.onBatchRoomList(batchRoomListBean);
        }
      }

      @Override public void onError(Throwable e) {
        mDeliveryChooseView.onError(e.toString());

      }

      @Override public void onNext(BatchRoomListBean bean) {
        batchRoomListBean = bean;
      }
    }));
  }

  /**
   * Fetches the details of one room into deliveryRoomInfoBean.
   */
  public void getRoomInfoMation( HashMap<String,String> map){
    mCompositeSubscription.add(mDataManager.getRoomInfoMation(map).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeliveryRoomInfoBean>() {
      @Override public void onCompleted() {
        if(mDeliveryChooseView != null) {
          mDeliveryChooseView.onRoomInfo(deliveryRoomInfoBean);
        }

      }

      @Override public void onError(Throwable e) {
        mDeliveryChooseView.onError(e.toString());

      }

      @Override public void onNext(DeliveryRoomInfoBean bean) {
        deliveryRoomInfoBean = bean;

      }
    }));
  }

  /**
   * The only write request in this class. Its CommonBean reply is passed on unchanged, so the view
   * decides from the bean's contents whether the binding succeeded.
   */
  public void binDingInspectionEngineer( HashMap<String,String> map){
    mCompositeSubscription.add(mDataManager.binDingInspectionEngineer(map).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonBean>() {
      @Override public void onCompleted() {
        if(mDeliveryChooseView != null) {
          mDeliveryChooseView.onBindingInspectionEngineer(commonBean);
        }
      }

      @Override public void onError(Throwable e) {
        mDeliveryChooseView.onError(e.toString());

      }

      @Override public void onNext(CommonBean bean) {
        commonBean = bean;

      }
    }));
  }

}
