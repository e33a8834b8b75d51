/*
 * Fetches business data through DataManager on an IO thread and hands the results to the attached
 * BusinessView on the Android main thread. Every request's subscription goes into one
 * CompositeSubscription created in onCreate, so onCreate must run before any request, and onStop
 * cancels whatever is still held. Four of the requests take the response's untyped data,
 * re-serialize it with Gson and parse it into the typed list or object the view expects. Server
 * error codes go to the view's onError, and transport failures only show a toast. checkTask
 * instead observes typed beans, keeps the latest one in a field and passes it to the view on
 * completion.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.CheckTaskBean;
import com.renlenor.checkhouse.http.RxSubscribe;
import com.renlenor.checkhouse.http.api.BaseResponse;
import com.renlenor.checkhouse.http.api.MenuButtonInfo;
import com.renlenor.checkhouse.http.api.MenuSave;
import com.renlenor.checkhouse.http.api.MsgInfo;
import com.renlenor.checkhouse.http.api.PendingDisposal;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.BusinessView;
import com.renlenor.checkhouse.utils.Toaster;

import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 业务的presenter
 */

public class BusinessPresenter implements BasePresenter {
	private BusinessView mView;
	/**
	 * Collects the subscription of every request so onStop can cancel them together.
	 */
	private CompositeSubscription mCompositeSubscription;
	private DataManager mDataManager;
	private MenuSave read;
	private List<MsgInfo> msgInfos;
	private List<PendingDisposal> disposalList;
	private List<MenuButtonInfo> menuButtonInfos;
	/**
	 * Written by checkTask's onNext and read in its onCompleted. It is shared across calls and
	 * stays null if the stream completes without emitting.
	 */
	private CheckTaskBean mCheckTaskBean;

	@Override
	public void onCreate() {
		// The request methods and onStop dereference both fields, so they fail with a
		// NullPointerException if onCreate has not run.
		mDataManager = new DataManager();
		mCompositeSubscription = new CompositeSubscription();
	}

	@Override
	public void onStart() {

	}

	@Override
	public void attachIncomingIntent(Intent intent) {

	}

	@Override
	public void onStop() {
		// Cancels only when at least one request has been added.
		if (mCompositeSubscription.hasSubscriptions()) {
			mCompositeSubscription.unsubscribe();
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void attachView(BaseView view) {
		// A view that does not implement BusinessView makes this cast throw ClassCastException.
		mView = (BusinessView) view;
	}

	@Override
	public void deatchView(BaseView view) {
		if (mView != null) {
			mView = null;
		}
	}


	/**
	 * 表查询待办类型业务
	 */
	public void statisticalBacklogType(String startDate, String endDate) {
		mCompositeSubscription.add(mDataManager.statisticalBacklogType(startDate, endDate)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscribe<Object>() {
					@Override
					protected void onSuccess(BaseResponse<Object> t) {
						Object o = t.getData();
						Gson gson = new Gson();
						// The data arrives as an untyped Object. Writing it back to JSON and
						// reading it with a TypeToken rebuilds real MsgInfo elements. The
						// anonymous TypeToken subclass keeps the List<MsgInfo> generic type that
						// erasure would otherwise lose.
						List<MsgInfo> msgInfos = (List<MsgInfo>) (gson.fromJson(gson.toJson(o), new TypeToken<List<MsgInfo>>() {
						}.getType()));
						mView.statisticalBacklogType(msgInfos);
					}

					@Override
					protected void onCodeError(int code, String msg) {
						// The message is passed first and the server code second, matching the
						// view's onError order.
						mView.onError(msg,code);
					}

					@Override
					public void onFails(Throwable e) {
						// On transport failure the view receives no callback; the user only sees
						// the exception message as a toast.
						Toaster.show(e.getMessage());
					}
				}));
	}


	/**
	 * 待办事项
	 */
	public void selectPendingDisposalList(HashMap<String, String> map) {
		mCompositeSubscription.add(mDataManager.selectPendingDisposalList(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscribe<Object>() {
					@Override
					protected void onSuccess(BaseResponse<Object> t) {
						Object o = t.getData();
						Gson gson = new Gson();
						List<PendingDisposal> disposalList = (List<PendingDisposal>) (gson.fromJson(
								gson.toJson(o), new TypeToken<List<PendingDisposal>>() {
								}.getType()));
						mView.selectPendingDisposalList(disposalList);
					}


					@Override
					protected void onCodeError(int code, String msg) {
						mView.onError(msg,code);
					}

					@Override
					public void onFails(Throwable e) {
						Toaster.show(e.getMessage());
					}
				}));
	}

	/**
	 * 待办设置读取状态
	 */
	public void changeBacklog(String msgId, String backId) {
		mCompositeSubscription.add(mDataManager.changeBacklog(msgId, backId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscribe<Object>() {
					@Override
					protected void onSuccess(BaseResponse<Object> t) {
						Object o = t.getData();
						Gson gson = new Gson();
						// Uses the same JSON round trip as the list requests, but targets a single
						// MenuSave object.
						MenuSave read = gson.fromJson(gson.toJson(o), MenuSave.class);
						mView.changeBacklog(read);
					}

					@Override
					protected void onCodeError(int code, String msg) {
						mView.onError(msg,code);
					}

					@Override
					public void onFails(Throwable e) {
						Toaster.show(e.getMessage());
					}
				}));
	}


	/**
	 *  通过用户id获取所包含按钮id
	 */
	public void getUserButtonId(String userid) {
		mCompositeSubscription.add(
				mDataManager.getUserButtonId(userid)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new RxSubscribe<Object>() {
							@Override
							protected void onSuccess(BaseResponse<Object> t) {
								Object result = t.getData();
								Gson gson = new Gson();
								List<MenuButtonInfo> menuButtonInfos = (List<MenuButtonInfo>) (gson.fromJson(
										gson.toJson(result), new TypeToken<List<MenuButtonInfo>>() {
										}.getType()));
								mView.getUserButtonId(menuButtonInfos);
							}


							@Override
							protected void onCodeError(int code, String msg) {
								mView.onError(msg,code);
							}

							@Override
							public void onFails(Throwable e) {
								Toaster.show(e.getMessage());
							}
						}));
	}



	/**
	 * 检查任务
	 */
	public void checkTask(HashMap<String, String> map) {
		// Uses a plain Observer instead of RxSubscribe, so there is no split between server error
		// codes and transport failures. Every error reaches onError below.
		mCompositeSubscription.add(mDataManager.checkTask(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((new Observer<CheckTaskBean>() {
					@Override
					public void onCompleted() {
						if (mView !=null){
							// Forwards the bean only if a view is still attached when the stream
							// completes.
							mView.checkTaskSuccess(mCheckTaskBean);
						}
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						// Sends the exception's text with a fixed code of 0.
						mView.checkError(e.toString(),0);
					}

					@Override
					public void onNext(CheckTaskBean checkTaskBean) {
						// If several beans are emitted, only the last one is kept and delivered.
						mCheckTaskBean = checkTaskBean;
					}
				})));
	}







}
