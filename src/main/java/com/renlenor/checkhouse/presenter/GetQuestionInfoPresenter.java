/*
 * Fetches what a work-order screen needs and submits new orders and uploaded files: draft content,
 * the four category levels, suppliers, task info and problem details. For most calls it picks
 * between the server and a local database by the "IsOffline" shared-preference flag, which
 * defaults to online. Online requests are RxJava observables from DataManager, run on the io
 * scheduler and observed on the main thread. In each one, onNext stores the result in a field and
 * the matching onCompleted hands that field to the attached GetQuestionInfoView. Offline paths go
 * through DbApiUtil synchronously and call view methods directly. attachView and onCreate must run
 * before any request, and onStop cancels requests still tracked in the subscription set.
 */
package com.renlenor.checkhouse.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BasePresenter;
import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.DraftProblemBean;
import com.renlenor.checkhouse.bean.GetFollowupBean;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.QuestionFourLevelBean;
import com.renlenor.checkhouse.bean.QuestionOneLevelBean;
import com.renlenor.checkhouse.bean.QuestionSupplierBean;
import com.renlenor.checkhouse.bean.QuestionThreeLevelBean;
import com.renlenor.checkhouse.bean.QuestionTwoLevelBean;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.ui.mvpview.GetQuestionInfoView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

//获取工单详情
public class GetQuestionInfoPresenter implements BasePresenter {

    /**
     * Created in onCreate, not in the constructor, so every request method depends on onCreate
     * having run first.
     */
    private DataManager mDataManager;
    private CompositeSubscription mCompositeSubscription;//订阅管理者
    /**
     * Set by attachView and cleared by deatchView; each onCompleted checks it for null, so a
     * result arriving after detach is dropped.
     */
    private GetQuestionInfoView mInfoView;

    /**
     * Each result field below holds the last onNext value of one request type until its
     * onCompleted passes it on; a stream that completes without emitting leaves the previous
     * request's value, or null, in place.
     */
    private QuestionOneLevelBean mInfoBeanOne;
    private QuestionTwoLevelBean mInfoBeanTwo;
    private QuestionThreeLevelBean mInfoBeanThree;
    private QuestionFourLevelBean mInfoBeanFour;
    private QuestionSupplierBean mSupplierBean;
    /**
     * Shared by addNewQuestion and addQuestion, so both report success with whichever of them
     * stored a value last.
     */
    private GetFollowupBean mBean;
    private DraftProblemBean mDraftProblemBean;
    private GetProblemDetailBean mDetailBean;
    private UploadFilesBean mFilesBean;

    /**
     * Local database accessor used by every offline branch, built once per presenter.
     */
    private DbApiUtil dbApiUtil = new DbApiUtil();
    private SupplierAndPersonBean supplierAndPersonBean;

    /**
     * The context argument is not kept; the data manager and subscription set are created later in
     * onCreate.
     */
    public GetQuestionInfoPresenter(Context context){
    }
    //在 Presenter 与 View建立连接时所调用的
    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view passed in does not implement
        // GetQuestionInfoView.
        mInfoView = (GetQuestionInfoView) view;
    }

    //在 Activity执行 onCreate() 方法中调用
    @Override
    public void onCreate() {
        mDataManager = new DataManager();
        mCompositeSubscription = new CompositeSubscription();
    }

    //在 Activity执行 onStart() 方法中调用
    @Override
    public void onStart() {

    }

    @Override
    public void pause() {
    }

    @Override
    public void attachIncomingIntent(Intent intent) {
    }

    @Override
    public void onStop() {
        // Cancels the pending requests added to the set; the hasSubscriptions check skips the call
        // when nothing is held.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void deatchView(BaseView view) {
        // Only the reference is dropped; pending requests keep running until onStop, and their
        // onCompleted then finds no view.
        if (mInfoView != null) {
            mInfoView = null;
        }
    }

    /*********************获取草稿内容****************************/
    public void getDraftProblem(HashMap<String,String> map){
        //判断是否离线  true离线
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            // Online path: the draft comes from the server, and the subscription is added to the
            // set so onStop can cancel it.
            mCompositeSubscription.add(mDataManager.getDraftProblem(map)
                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                    .subscribe(new Observer<DraftProblemBean>() {
                        @Override
                        public void onCompleted() {
                            if (mInfoView != null) {
                                // Delivered only on completion, using the value onNext stored, so
                                // the view gets one callback per request.
                                mInfoView.getDraftProblemBean(mDraftProblemBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mInfoView.onError(e.toString());
                        }

                        @Override
                        public void onNext(DraftProblemBean bean) {
                            mDraftProblemBean = bean;
                        }
                    }));
        }else {
            // Offline, a draft is served by the same local problem-detail query that
            // getProblemDetail uses offline, through offlineAche rather than getDraftProblemBean.
            mInfoView.offlineAche(dbApiUtil.getProblemDetail(map));
        }
    }

    /*********************获取工单一级分类****************************/
    public void getQuestionOneLevel(HashMap<String, String> map) {
        //判断是否离线  true离线
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            mCompositeSubscription.add(mDataManager.getQuestioonOneLevel(map)
                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                    .subscribe(new Observer<QuestionOneLevelBean>() {
                        @Override
                        public void onCompleted() {
                            if (mInfoView != null) {
                                mInfoView.onSuccessOne(mInfoBeanOne);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mInfoView.onError(e.toString());
                        }

                        @Override
                        public void onNext(QuestionOneLevelBean bean) {
                            mInfoBeanOne = bean;
                        }
                    }));
        }else{
            // Offline there is no first-level list; the view instead receives the position data
            // and then the task info from the local database, in that order.
            mInfoView.onBasePositionData(dbApiUtil.getPositionData(map));
            mInfoView.onTaskInfoSuccessData(dbApiUtil.getTaskInfoData(map));
        }
    }

    //获任务详情
    public void getTaskInfo(HashMap<String, String> map){
        // Reads locally whatever the offline flag says, and answers synchronously on the caller's
        // thread.
        mInfoView.onTaskInfoSuccessData(dbApiUtil.getTaskInfoData(map));
    }
    /*********************获取工单二级分类****************************/
    public void getQuestionTwoLevel(HashMap<String, String> map,String typeName) {
        //判断是否离线  true离线
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            mCompositeSubscription.add(mDataManager.getQuestioonTwoLevel(map)
                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                    .subscribe(new Observer<QuestionTwoLevelBean>() {
                        @Override
                        public void onCompleted() {
                            if (mInfoView != null) {
                                mInfoView.onSuccessTwo(mInfoBeanTwo);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mInfoView.onError(e.toString());
                        }

                        @Override
                        public void onNext(QuestionTwoLevelBean bean) {
                            mInfoBeanTwo = bean;
                        }
                    }));
        }else{
            // Offline, the second level is looked up by the map's "questionOneLevel" entry
            // together with typeName; "2" tells onBaseQuestionData which level the list belongs
            // to, and its second list is null.
            String typeLevel1 = map.get("questionOneLevel");
            mInfoView.onBaseQuestionData(dbApiUtil.getQuestionDataTwo(typeLevel1,typeName),null,"2");
        }
    }

    /*********************获取工单三级分类****************************/
    public void getQuestionThreeLevel(HashMap<String, String> map) {
        //判断是否离线  true离线
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            mCompositeSubscription.add(mDataManager.getQuestioonThreeLevel(map)
                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                    .subscribe(new Observer<QuestionThreeLevelBean>() {
                        @Override
                        public void onCompleted() {
                            if (mInfoView != null) {
                                mInfoView.onSuccessThree(mInfoBeanThree);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mInfoView.onError(e.toString());
                        }

                        @Override
                        public void onNext(QuestionThreeLevelBean bean) {
                            mInfoBeanThree = bean;
                        }
                    }));
        }else{
            // The map's "questionOneLevel" entry serves as the position id here and "roomId"
            // narrows the query; the lists from both local queries go to the view tagged "3".
            String typeLevel2 = map.get("questionTwoLevel");
            String positionId = map.get("questionOneLevel");
            String roomId = map.get("roomId");
            mInfoView.onBaseQuestionData(dbApiUtil.getQuestionDataThree(typeLevel2,positionId,roomId),dbApiUtil.getQuestionDataThreeNor(typeLevel2,positionId,roomId),"3");
        }
    }

    /*********************获取工单四级分类****************************/
    public void getQuestionFourLevel(HashMap<String, String> map) {
        //判断是否离线  true离线
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            mCompositeSubscription.add(mDataManager.getQuestioonFourLevel(map)
                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                    .subscribe(new Observer<QuestionFourLevelBean>() {
                        @Override
                        public void onCompleted() {
                            if (mInfoView != null) {
                                mInfoView.onSuccessFour(mInfoBeanFour);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mInfoView.onError(e.toString());
                        }

                        @Override
                        public void onNext(QuestionFourLevelBean bean) {
                            mInfoBeanFour = bean;
                        }
                    }));
        }else{
            String typeLevel3 = map.get("questionThreeLevel");
            // Offline, only the "questionThreeLevel" entry selects the fourth level, and the view
            // gets a single list tagged "4".
            mInfoView.onBaseQuestionData(dbApiUtil.getQuestionDataFour(typeLevel3),null,"4");
        }
    }


    /*********************获取工单供应商****************************/
    public void getQuestionSupplier(HashMap<String, String> map) {
        //判断是否离线  true离线
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            mCompositeSubscription.add(mDataManager.getQuestionSupplier(map)
                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                    .subscribe(new Observer<QuestionSupplierBean>() {
                        @Override
                        public void onCompleted() {
                            if (mInfoView != null) {
                                mInfoView.getSupplierBean(mSupplierBean);

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mInfoView.onError(e.toString());
                        }

                        @Override
                        public void onNext(QuestionSupplierBean bean) {
                            mSupplierBean = bean;
                        }
                    }));
        }else{
            // Offline, suppliers and accepting persons come from one local query built from the
            // same request map.
            mInfoView.onSupplierData(dbApiUtil.getSupplierAndAcceptPerson(map));
        }
    }

    /*********************获取工单全部供应商分类****************************/
    public void getAllQuestionSupplier(HashMap<String,String> map) {
        //判断是否离线  true离线
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            mCompositeSubscription.add(mDataManager.getAllQuestionSupplier(map)
                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                    .subscribe(new Observer<SupplierAndPersonBean>() {
                        @Override
                        public void onCompleted() {
                            if (mInfoView != null) {
                                mInfoView.getAllSupplierBean(supplierAndPersonBean);

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mInfoView.onError(e.toString());
                        }

                        @Override
                        public void onNext(SupplierAndPersonBean bean) {
                            supplierAndPersonBean = bean;
                        }
                    }));
        }else{
            // Offline, the full supplier list comes from a different local query than
            // getQuestionSupplier's, taking the same map.
            mInfoView.onAllSupplierData(dbApiUtil.getGPSupplierAndAcceptPerson(map));
        }
    }

    /*********************新增工单****************************/
    public void addNewQuestion(HashMap<String, String> map){
        //判断是否离线  true离线
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            //记录提交内容
            Gson gson = new Gson();
            // The submitted map is serialized to JSON and posted to the crash-report service as a
            // caught exception before the request starts, so each online submission is recorded
            // there whether or not it succeeds.
            CrashReport.postCatchedException(new Throwable("在线新增工单提交数据： ："+gson.toJson(map)));
            mCompositeSubscription.add(mDataManager.addNewQuestion(map)
                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                    .subscribe(new Observer<GetFollowupBean>() {
                        @Override
                        public void onCompleted() {
                            if (mInfoView != null) {
                                mInfoView.addQuestionSuccess(mBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Failures go to addQuestionError rather than onError, so the view can
                            // handle a failed submission separately from a failed lookup.
                            mInfoView.addQuestionError(e.toString());
                        }

                        @Override
                        public void onNext(GetFollowupBean bean) {
                            mBean = bean;
                        }
                    }));
        }else{
            String questionType = map.get("questionType");
            TextUtils.isEmpty(map.get("pkQuestionId"));
        }

    }

    //新增工单
    public void addQuestion(Map<String, RequestBody> map, Map<String,Object> map1) {
        //判断是否离线  true离线
        if(!SharedPreferencesUtil.getBoolean("IsOffline",false)) {
            // Online, only the multipart map is sent; map1 is read only by the offline branch.
            mCompositeSubscription.add(mDataManager.addQuestion(map)
                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                    .subscribe(new Observer<GetFollowupBean>() {
                        @Override
                        public void onCompleted() {
                            if (mInfoView != null) {
                                mInfoView.addQuestionSuccess(mBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mInfoView.addQuestionError(e.toString());

                        }

                        @Override
                        public void onNext(GetFollowupBean bean) {
                            mBean = bean;
                        }
                    }));
        }else{
            // String.valueOf turns a missing questionType into the text "null", which falls
            // through to the else branch below.
            String questionType = String.valueOf(map1.get("questionType"));
            String pkQuestionId = (String) map1.get("pkQuestionId");
            // A null or empty id becomes "", so the length test below alone decides between update
            // and save.
            if(TextUtils.isEmpty(pkQuestionId)){
                pkQuestionId = "";
            }
            // Type "1" always inserts a new local record; any other type updates when an id is
            // present and saves otherwise. For example, type "2" with id "abc" calls
            // updateQuestion, and type "2" with no id calls saveQuestion.
            if(questionType.equals("1")){
                mInfoView.addQuestionOffline(dbApiUtil.addQuestion(map1));
            }else{
                if(pkQuestionId!=null&&pkQuestionId.length()>0) {
                    mInfoView.addQuestionOffline(dbApiUtil.updateQuestion(map1));
                }else{
                    mInfoView.addQuestionOffline(dbApiUtil.saveQuestion(map1));
                }
            }
        }
    }


    /*********************上传问题图片****************************/
    public void uploadFiles(Map<String, RequestBody> map, final int fileType){
        // Uploads ignore the offline flag and always go to the server.
        mCompositeSubscription.add(mDataManager.uploadFiles(map)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<UploadFilesBean>() {
                    @Override
                    public void onCompleted() {
                        if (mInfoView != null) {
                            // fileType is final so the anonymous observer can capture it; it is
                            // returned with the result so the view can tell which upload finished.
                            mInfoView.uploadFilesSuccess(mFilesBean,fileType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Upload failures are also posted to the crash-report service before the
                        // view is told.
                        CrashReport.postCatchedException(new Throwable("图片上传报错 ："+e.toString()));
                        mInfoView.uploadFilesError(e.toString());
                    }

                    @Override
                    public void onNext(UploadFilesBean bean) {
                        mFilesBean = bean;
                    }
                }));
    }

    /*********************获取工单详情****************************/
    public void getProblemDetail(HashMap<String,String> map){
        //判断是否有网络且未离线
        if(NetWorkUtils.isNetworkConnected(App.getContext())&&!SharedPreferencesUtil.getBoolean("IsOffline",false)){
            // Unlike the other methods, the server is used only when a network connection exists
            // and the offline flag is off; if either condition fails, the local database answers.
            mCompositeSubscription.add(mDataManager.getProblemDetail(map)
                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                    .subscribe(new Observer<GetProblemDetailBean>() {
                        @Override
                        public void onCompleted() {
                            if (mInfoView != null) {
                                mInfoView.onGetQuestionDetailSuccess(mDetailBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mInfoView.onError(e.toString());
                        }

                        @Override
                        public void onNext(GetProblemDetailBean bean) {
                            mDetailBean = bean;
                        }
                    }));
        }else{
            mInfoView.offlineAche(dbApiUtil.getProblemDetail(map));
        }

    }
}
