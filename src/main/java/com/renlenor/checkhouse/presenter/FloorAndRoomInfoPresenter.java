/*
 * Loads building floors and rooms, and the room details of an outbound task, for a
 * FloorAndRoomInfoView. onCreate creates the DataManager and the CompositeSubscription that both
 * requests join, and onStop cancels them. Each request reads the "IsOffline" preference. Online,
 * it fetches through DataManager on an IO thread, keeps the onNext value in a field and passes it
 * to the view in onCompleted. Offline, it hands DbApiUtil's result straight to a separate offline
 * callback on the view.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoListBean;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoRoomBean;
import com.renlenor.checkhouse.bean.RoomInfoByDeliverBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.FloorAndRoomInfoView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FloorAndRoomInfoPresenter implements BasePresenter {
    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;
    private FloorAndRoomInfoView mView;
    /**
     * Latest floor-and-room response, handed to the view by getFloorAndRoomInfo's onCompleted.
     */
    private FloorAndRoomInfoRoomBean mBean;
    /**
     * Latest room details for an outbound task, set by getRoomInfoByDeliver.
     */
    private RoomInfoByDeliverBean mDeliverBean;
    private FloorAndRoomInfoListBean mRoomListBean;
    private Context mContext;
    private NetWorkUtils netWorkUtils = new NetWorkUtils();
    private DbApiUtil dbApiUtil= new DbApiUtil();

    public FloorAndRoomInfoPresenter(Context context) {
        // Unlike the sibling presenters, this one stores the context it receives.
        mContext = context;
    }

    @Override
    public void onCreate() {
        mDataManager = new DataManager();
        // Both request methods use these objects, so onCreate has to run before either.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {
    }


    @Override
    public void pause() {
    }

    @Override
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            // An unsubscribed RxJava CompositeSubscription cancels later additions at once, so
            // requests after onStop are inert until onCreate runs again.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException if the view is not a FloorAndRoomInfoView. The attach is also
        // written to the error log under the "checkhouse" tag.
        mView = (FloorAndRoomInfoView) view;
        Log.e("checkhouse", "attachView: " );
    }

    @Override
    public void deatchView(BaseView view) {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void attachIncomingIntent(Intent intent) {
    }

    /**
     * 楼栋信息
     *
     * @param params
     */
    public void getFloorAndRoomInfo(HashMap<String, String> params) {
        // The flag defaults to false, so an unset preference means the online path.
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            mCompositeSubscription.add(mDataManager.getFloorAndRoomInfo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FloorAndRoomInfoRoomBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.onSuccess(mBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Here the error path also checks for a detached view, so a late
                            // failure after deatchView is ignored.
                            if (mView != null) {
                                mView.onError(e.toString());
                            }
                        }

                        @Override
                        public void onNext(FloorAndRoomInfoRoomBean floorAndRoomInfoRoomBean) {
                            mBean=floorAndRoomInfoRoomBean;
                        }
                    }));
        }else{
            // Offline data comes from DbApiUtil synchronously and goes to offlineAche, not
            // onSuccess.
            mView.offlineAche(dbApiUtil.getFloorAndRoomInfo(params));
        }
    }
    /**
     * 出库房间详情
     * @param params
     */
    public void getRoomInfoByDeliver(HashMap<String, String> params) {
        // The same online/offline split as getFloorAndRoomInfo, with its own success, error and
        // offline callbacks.
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            mCompositeSubscription.add(mDataManager.getRoomInfoByDeliver(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RoomInfoByDeliverBean>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.getRoomInfoByDeliverSuccess(mDeliverBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (mView != null) {
                                mView.getRoomInfoByDeliverError(e.toString());
                            }
                        }

                        @Override
                        public void onNext(RoomInfoByDeliverBean roomInfoByDeliverBean) {
                            mDeliverBean= roomInfoByDeliverBean;
                        }
                    }));
        }else{
            // Offline room details go through offlineAcheByDelivery.
            mView.offlineAcheByDelivery(dbApiUtil.getRoomInfoByDeliver(params));
        }
    }
}
