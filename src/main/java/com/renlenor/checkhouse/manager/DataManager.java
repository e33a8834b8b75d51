/*
 * Wraps the app's remote calls behind one object. Each public method forwards its arguments
 * unchanged to the matching method of a RetrofitService, fetched once in the constructor, and
 * returns that service's rx Observable as it is. No method adds scheduling, error mapping, retries
 * or caching, so the caller decides threads, subscription and failure handling. Most methods take
 * a HashMap of string fields, the upload-style ones take a map of RequestBody parts, and a few
 * take plain strings. The service reference is the only state and all methods share it, so no
 * setup call is needed after construction.
 */
package com.renlenor.checkhouse.manager;

import com.renlenor.checkhouse.bean.AssignTaskBean;
import com.renlenor.checkhouse.bean.BaseDataForPositionBean;
import com.renlenor.checkhouse.bean.BaseDataForPositionToQuestionNewBean;
import com.renlenor.checkhouse.bean.BaseDataForQuesitionBean;
import com.renlenor.checkhouse.bean.BaseDataForSupplierBean;
import com.renlenor.checkhouse.bean.BaseDataForSupplierToQuesitionBean;
import com.renlenor.checkhouse.bean.BatchInspectListBean;
import com.renlenor.checkhouse.bean.BatchInspectRoomNumBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionApartmentBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionBuildingBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionGroupBean;
import com.renlenor.checkhouse.bean.BatchRoomConditionStageBean;
import com.renlenor.checkhouse.bean.BatchRoomDetailBean;
import com.renlenor.checkhouse.bean.BatchRoomListBean;
import com.renlenor.checkhouse.bean.BuildingAndFloorInfoBean;
import com.renlenor.checkhouse.bean.CacheForBuildingBean;
import com.renlenor.checkhouse.bean.CacheForElementBean;
import com.renlenor.checkhouse.bean.CacheForRoomBean;
import com.renlenor.checkhouse.bean.CheckNewBaseData;
import com.renlenor.checkhouse.bean.CheckPermissionsBean;
import com.renlenor.checkhouse.bean.CheckTaskBean;
import com.renlenor.checkhouse.bean.CheckUpdateBean;
import com.renlenor.checkhouse.bean.CloseTaskBean;
import com.renlenor.checkhouse.bean.CommonBean;
import com.renlenor.checkhouse.bean.CoordinateBean;
import com.renlenor.checkhouse.bean.CurrentTaskBean;
import com.renlenor.checkhouse.bean.DeliverOwnerInfoBean;
import com.renlenor.checkhouse.bean.DeliveryRecordInfoBean;
import com.renlenor.checkhouse.bean.DeliveryRoomInfoBean;
import com.renlenor.checkhouse.bean.DraftProblemBean;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoRoomBean;
import com.renlenor.checkhouse.bean.FloorPlanBean;
import com.renlenor.checkhouse.bean.FloorPlanInfoBean;
import com.renlenor.checkhouse.bean.FollowUpListBean;
import com.renlenor.checkhouse.bean.GetFollowupBean;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.GetProblemRouteBean;
import com.renlenor.checkhouse.bean.InsertTastBean;
import com.renlenor.checkhouse.bean.LoginBean;
import com.renlenor.checkhouse.bean.ModifyPasswordBean;
import com.renlenor.checkhouse.bean.NowDateBean;
import com.renlenor.checkhouse.bean.OfflineDeliveryRecordBean;
import com.renlenor.checkhouse.bean.OfflineProblemRouterBean;
import com.renlenor.checkhouse.bean.OfflineQuesitionBean;
import com.renlenor.checkhouse.bean.OfflineSupplierToProjectBean;
import com.renlenor.checkhouse.bean.OfflineTaskInfoBean;
import com.renlenor.checkhouse.bean.QuestionFourLevelBean;
import com.renlenor.checkhouse.bean.QuestionOneLevelBean;
import com.renlenor.checkhouse.bean.QuestionSupplierBean;
import com.renlenor.checkhouse.bean.QuestionThreeLevelBean;
import com.renlenor.checkhouse.bean.QuestionTwoLevelBean;
import com.renlenor.checkhouse.bean.QuickRepairBean;
import com.renlenor.checkhouse.bean.RoomInfoBean;
import com.renlenor.checkhouse.bean.RoomInfoByDeliverBean;
import com.renlenor.checkhouse.bean.SignIssuesBean;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;
import com.renlenor.checkhouse.bean.UpdateQuickBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.bean.UploadSignFileBean;
import com.renlenor.checkhouse.bean.UploadsDownloadsBean;
import com.renlenor.checkhouse.bean.VersionBean;
import com.renlenor.checkhouse.http.RetrofitHelper;
import com.renlenor.checkhouse.http.RetrofitService;
import com.renlenor.checkhouse.http.api.BaseResponse;
import com.renlenor.checkhouse.http.api.SupplierBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 数据管理 接口封装
 */
public class DataManager  {

    /**
     * Assigned only in the constructor and never reassigned in this class; every method reads it,
     * so it must be non-null for any call to work.
     */
    private RetrofitService mRetrofitService;

    public DataManager() {
        // The reference returned at construction time is kept for the object's life, so a later
        // change in what getServer returns does not reach an existing DataManager.
        mRetrofitService = RetrofitHelper.getInstance().getServer();
    }
    // 登录返回
    public Observable<LoginBean> login(String loginName, String loginWord) {
        // Both credentials are Strings passed in the order login name, then password, so a swapped
        // pair at a call site compiles without complaint.
        return mRetrofitService.login(loginName, loginWord);
    }
    // 登录校验
    public Observable<CheckPermissionsBean> checkPermissions(HashMap<String, String> data) {
        // Overloaded with checkPermissions(String, String) further down. A HashMap argument
        // selects this version and yields a CheckPermissionsBean, while two strings select the
        // other, which yields BaseResponse<Object>. For example, checkPermissions(map) lands here
        // and checkPermissions("a", "b") goes to the other one.
        return mRetrofitService.checkPermissions(data);
    }
    // 修改密码
    public Observable<ModifyPasswordBean> modifyPassword(String userId, String oldPwd, String newPwd) {
        // The order is user id, old password, new password, matching the service call exactly; all
        // three are Strings, so the compiler cannot catch a reversed old/new pair.
        return mRetrofitService.modifyPassword(userId, oldPwd, newPwd);
    }
    // 获取验收清单
    public Observable<BatchInspectListBean> getBatchInspectList(HashMap<String, String> data) {
        // As in the other map-taking methods, the same HashMap object is handed on; this class
        // neither copies nor checks its keys, so any missing or misspelled field shows up only in
        // the service's response.
        return mRetrofitService.getBatchInspectList(data);
    }
    // 根据楼栋和楼层获取待检数量
    public Observable<BatchInspectRoomNumBean> getBatchInspectRoomNum(HashMap<String, String> data) {
        return mRetrofitService.getBatchInspectRoomNum(data);
    }
    // 根据项目获取楼栋层级信息
    public Observable<BuildingAndFloorInfoBean> getBuildingAndFloorInfo(HashMap<String, String> data) {
        return mRetrofitService.getBuildingAndFloorInfo(data);
    }
    // 根据楼栋层级查询房间信息
    public Observable<FloorAndRoomInfoRoomBean> getFloorAndRoomInfo(HashMap<String, String> data) {
        return mRetrofitService.getFloorAndRoomInfo(data);
    }
    // 根据楼栋层级查询是否有栋楼阶段交付的房间信息
    public Observable<RoomInfoByDeliverBean> getRoomInfoByDeliver(HashMap<String, String> data) {
        return mRetrofitService.getRoomInfoByDeliver(data);
    }
    // 获取当前工序
    public Observable<CurrentTaskBean> getCurrentTask(HashMap<String, String> data) {
        return mRetrofitService.getCurrentTask(data);
    }
    // 获取现场质量问题
    public Observable<CurrentTaskBean> getQuestionByRoomId(HashMap<String, String> data) {
        // Returns the same CurrentTaskBean type as getCurrentTask just above, so one subscriber
        // type can handle both responses even though they come from different service methods.
        return mRetrofitService.getQuestionByRoomId(data);
    }
    // 获取房间状态
    public Observable<RoomInfoBean> getRoomInfo(HashMap<String, String> data) {
        return mRetrofitService.getRoomInfo(data);
    }
    // 登出系统
    public Observable<AssignTaskBean> loginOut(HashMap<String, String> data) {
        // The logout result is typed as AssignTaskBean, the same bean that saveRoomDeliver
        // returns, so callers read the logout outcome through that bean's fields.
        return mRetrofitService.loginOut(data);
    }
    // 获取专有部分验收最终交付页面
    public Observable<DeliverOwnerInfoBean> getDeliverOwnerInfo(HashMap<String, String> data) {
        return mRetrofitService.getDeliverOwnerInfo(data);
    }
    // 上传签名文件
    public Observable<UploadSignFileBean> uploadSignFile(@PartMap Map<String, RequestBody> params) {
        // Unlike the string-map calls, this one takes RequestBody parts, so the caller must build
        // each part, including any file content, before calling; nothing here converts strings or
        // files.
        return mRetrofitService.uploadSignFile(params);
    }
    // 专有部分验收确认数据
    public Observable<AssignTaskBean> saveRoomDeliver(HashMap<String, String> data) {
        return mRetrofitService.saveRoomDeliver(data);
    }
    // 获取专有部分验收首页楼栋信息
    public Observable<CacheForBuildingBean> getCacheForBuilding(HashMap<String, String> data) {
        return mRetrofitService.getCacheForBuilding(data);
    }
    // 获取专有部分验收首页模块信息
    public Observable<CacheForElementBean> getCacheForElement(HashMap<String, String> data) {
        return mRetrofitService.getCacheForElement(data);
    }
    // 获取专有部分验收首页(楼栋,模块,房间以外)信息
    public Observable<CacheForRoomBean> getCacheForRoomPartOne(HashMap<String, String> data) {
        // Room cache data comes from two separate calls, getCacheForRoomPartOne and
        // getCacheForRoomPartTwo, both typed CacheForRoomBean. This class neither combines nor
        // orders them, so any merging or sequencing of the two results is the caller's job.
        return mRetrofitService.getCacheForRoomPartOne(data);
    }
    // 获取离线问题列表数据
    public Observable<OfflineQuesitionBean> getOfflineProblemData(HashMap<String, String> data) {
        return mRetrofitService.getOfflineProblemData(data);
    }
    // 获取离线问题流转数据
    public Observable<OfflineProblemRouterBean> getOfflineProblemRouterData(HashMap<String, String> data) {
        return mRetrofitService.getOfflineProblemRouterData(data);
    }
    // 缓存平面图图片文件
    public Observable<FloorPlanBean> getFloorPlan(HashMap<String, String> data) {
        return mRetrofitService.getFloorPlan(data);
    }
    // 缓存平面图问题等文件
    public Observable<FloorPlanInfoBean> getFloorPlanInfo(HashMap<String, String> data) {
        return mRetrofitService.getFloorPlanInfo(data);
    }
    // 缓存平面图所需要首页工序等文件
    public Observable<OfflineTaskInfoBean> getTaskInfo(HashMap<String, String> data) {
        // The public name getTaskInfo differs from the service method it calls,
        // getOfflineTaskInfo; search for the service name when tracing the endpoint definition.
        return mRetrofitService.getOfflineTaskInfo(data);
    }
    // 缓存接口api
    public Observable<CoordinateBean> getCoordinateData(HashMap<String, String> data) {
        return mRetrofitService.getCoordinateData(data);
    }
    // 获取离线派单记录
    public Observable<OfflineDeliveryRecordBean> getOfflineDelivery(HashMap<String, String> data) {
        return mRetrofitService.getOfflineDelivery(data);
    }
    // 获取专有部分验收首页(楼栋,模块,房间)信息
    public Observable<CacheForRoomBean> getCacheForRoomPartTwo(HashMap<String, String> data) {
        return mRetrofitService.getCacheForRoomPartTwo(data);
    }

    // 缓存接口api
    public Observable<OfflineSupplierToProjectBean> getSupplierToProjectData(HashMap<String, String> data) {
        // Shares its label with getCoordinateData above but returns OfflineSupplierToProjectBean
        // from a separate service method; the two requests are independent and neither waits on
        // the other.
        return mRetrofitService.getSupplierToProjectData(data);
    }


    /*----------------------------- 离线缓存接口成--------------------------*/
    // 获取供应商数据基础数据
    public Observable<BaseDataForSupplierBean> getSupplierData(HashMap<String, String> data) {
        return mRetrofitService.getSupplierData(data);
    }

    /**
     * Unlike the bean-per-endpoint pattern of getSupplierData above, the result arrives inside the
     * generic BaseResponse envelope with its payload already typed as SupplierBean.
     */
    public Observable<BaseResponse<SupplierBean>> getOffLineSupplierName(HashMap<String, String> data) {
        return mRetrofitService.getOffLineSupplierName(data);
    }


    // 获取巡检位置基础数据
    public Observable<BaseDataForPositionBean> getPositionData(HashMap<String, String> data) {
        return mRetrofitService.getPositionData(data);
    }
    // 获取巡检位置基础数据(新)
    public Observable<BaseDataForPositionToQuestionNewBean> getPositionToQuestionNewData(HashMap<String, String> data) {
        // The service method is named getPositionToQuestionDataNew, with the word order swapped;
        // the older getPositionData stays available alongside it, and the two return different
        // beans.
        return mRetrofitService.getPositionToQuestionDataNew(data);
    }
    // 获取巡检问题内容基础数据
    public Observable<BaseDataForQuesitionBean> getQuestionData(HashMap<String, String> data) {
        // Forwards to the service method spelled getQuesitionData, so a search for the public name
        // alone will not find the endpoint.
        return mRetrofitService.getQuesitionData(data);
    }
    // 获取供应商和巡检问题内容绑定基础数据
    public Observable<BaseDataForSupplierToQuesitionBean> getSupplierToQuesitionData(HashMap<String, String> data) {
        // The spellings are the reverse of the previous method: the public name uses Quesition
        // while the service method is getSupplierToQuestionData.
        return mRetrofitService.getSupplierToQuestionData(data);
    }

    // 离线数据校验接口
    public Observable<CheckNewBaseData> checkNewBaseData(HashMap<String, String> data) {
        // Returns CheckNewBaseData. Nothing in this class links it to the base-data downloads
        // above, so any rule such as checking before downloading has to live in the caller.
        return mRetrofitService.checkNewBaseData(data);
    }



    // 创建任务
    public Observable<InsertTastBean> insertTast(HashMap<String, String> data) {
        return mRetrofitService.insertTast(data);
    }

    // 获取问题详情
    public Observable<GetProblemDetailBean> getProblemDetail(HashMap<String, String> data) {
        return mRetrofitService.getProblemDetail(data);
    }

    /**
     * Uses the same string-map request shape as getProblemDetail just above but answers with a
     * GetProblemRouteBean; they are two separate requests and neither triggers the other.
     */
    public Observable<GetProblemRouteBean> getProblemRoute(HashMap<String, String> data) {
        return mRetrofitService.getProblemRoute(data);
    }

    // 历史人工和系统草稿
    public Observable<DraftProblemBean> getDraftProblem(HashMap<String, String> data) {
        return mRetrofitService.getDraftProblem(data);
    }

    // 巡检问题(1级目录内容)
    public Observable<QuestionOneLevelBean> getQuestioonOneLevel(HashMap<String, String> data) {
        // The four level lookups are independent methods. This class does not chain them, so a
        // caller walking from level one down to level four makes one request per level and must
        // pass along whatever each level needs.
        return mRetrofitService.getQuestioonOneLevel(data);
    }

    // 巡检问题(2级目录内容)
    public Observable<QuestionTwoLevelBean> getQuestioonTwoLevel(HashMap<String, String> data) {
        return mRetrofitService.getQuestioonTwoLevel(data);
    }

    // 巡检问题(3级目录内容)
    public Observable<QuestionThreeLevelBean> getQuestioonThreeLevel(HashMap<String, String> data) {
        return mRetrofitService.getQuestioonThreeLevel(data);
    }

    // 巡检问题(4级目录内容)
    public Observable<QuestionFourLevelBean> getQuestioonFourLevel(HashMap<String, String> data) {
        return mRetrofitService.getQuestioonFourLevel(data);
    }

    // 整改信息(整改人)
    public Observable<QuestionSupplierBean> getQuestionSupplier(HashMap<String, String> data) {
        return mRetrofitService.getQuestionSupplier(data);
    }

    // 复验工序全列表(整改人)
    public Observable<SupplierAndPersonBean> getAllQuestionSupplier(HashMap<String, String> data) {
        // Returns SupplierAndPersonBean, the same type as getSupplierAndPerson below, which takes
        // RequestBody parts instead of string fields; handlers for that bean can serve both.
        return mRetrofitService.getAllQuestionSupplier(data);
    }

    // 添加评论
    public Observable<GetFollowupBean> addQuestion(Map<String, RequestBody> params) {
        // Takes RequestBody parts while addNewQuestion below takes plain string fields. Both
        // answer with GetFollowupBean, so they differ in how the request is encoded, not in the
        // response type.
        return mRetrofitService.addQuestion(params);
    }

    // 添加问题
    public Observable<GetFollowupBean> addNewQuestion(HashMap<String, String> data) {
        return mRetrofitService.addNewQuestion(data);
    }

    //联想记忆文本
    public Observable<QuickRepairBean> getQuickRepair(HashMap<String, String> data) {
        return mRetrofitService.getQuickRepair(data);
    }

    //问题复验新驳回
    public Observable<GetFollowupBean> getFollowup(@PartMap Map<String, RequestBody> params) {
        // getFollowup, getToResend, getRework, getPass and getComplete all take a part map and
        // return GetFollowupBean. They differ only in which service endpoint they reach, so
        // calling the wrong one sends the same parts to another action with no type error.
        return mRetrofitService.getFollowup(params);
    }

    // 发起整改(驳回问题以后)
    public Observable<GetFollowupBean> getToResend(@PartMap Map<String, RequestBody> params) {
        return mRetrofitService.getToResend(params);
    }

    // 问题创建和发起复验修改整改人员/供应商
    public Observable<SupplierAndPersonBean> getSupplierAndPerson(@PartMap Map<String, RequestBody> params) {
        return mRetrofitService.getSupplierAndPerson(params);
    }

    // 驳回的时候 和在问题列表点击关闭的时候修改整改人和整改供应商
    public Observable<CommonBean> updateSupplierAndPerson(@PartMap Map<String, RequestBody> params) {
        // Takes the same part-map input as getSupplierAndPerson above but returns CommonBean
        // rather than SupplierAndPersonBean, so callers receive a different response type.
        return mRetrofitService.updateSupplierAndPerson(params);
    }

    // 问题复验新打回
    public Observable<GetFollowupBean> getRework(@PartMap Map<String, RequestBody> params) {
        return mRetrofitService.getRework(params);
    }

    // 问题复验新通过
    public Observable<GetFollowupBean> getPass(@PartMap Map<String, RequestBody> params) {
        return mRetrofitService.getPass(params);
    }

    // 问题复验问题关闭
    public Observable<GetFollowupBean> getComplete(@PartMap Map<String, RequestBody> params) {
        return mRetrofitService.getComplete(params);
    }

    // 重新上传文件
    public Observable<UploadsDownloadsBean> getUploadsDownloads(HashMap<String, String> data) {
        return mRetrofitService.getUploadsDownloads(data);
    }

    // 添加问题查看处理记录
    public Observable<FollowUpListBean> getFollowupList(HashMap<String, String> data) {
        return mRetrofitService.getFollowupList(data);
    }

    // 上传文件
    public Observable<UploadFilesBean> uploadFiles(@PartMap Map<String, RequestBody> params) {
        // Like uploadSignFile, this takes RequestBody parts, but it returns UploadFilesBean
        // instead of UploadSignFileBean; the two upload paths are not interchangeable at the type
        // level.
        return mRetrofitService.uploadFiles(params);
    }

    // 查看已经签字的问题图形
    public Observable<SignIssuesBean> getSignIssuesList(HashMap<String, String> data) {
        return mRetrofitService.getSignIssuesList(data);
    }

    // 问题验收签字
    public Observable<CommonBean> getSignIssues(HashMap<String, String> data) {
        // Returns CommonBean, while getSignIssuesList above returns SignIssuesBean; both take
        // string maps, so the chosen method alone decides which response type comes back.
        return mRetrofitService.getSignIssues(data);
    }

    // 点击查询任务进度
    public Observable<CheckTaskBean> checkTask(HashMap<String, String> data) {
        return mRetrofitService.checkTask(data);
    }

    // 自检获取派单信息
    public Observable<DeliveryRecordInfoBean> getDeliverInfo(HashMap<String, String> data) {
        return mRetrofitService.getDeliverInfo(data);
    }

    // 派单关闭任务
    public Observable<CloseTaskBean> closeTask(HashMap<String, String> data) {
        return mRetrofitService.closeTask(data);
    }

    // 查看楼盘栋交付阶段
    public Observable<BatchRoomConditionStageBean> getBatchRoomConditionStage(HashMap<String, String> data) {
        // This method and getBatchRoomConditionBuilding carry the same label, yet they reach
        // different service methods and return different beans (Stage and Building); go by the
        // method name and return type when choosing.
        return mRetrofitService.getBatchRoomConditionStage(data);
    }

    // 查看楼盘组团交付阶段
    public Observable<BatchRoomConditionGroupBean> getBatchRoomConditionGroup(HashMap<String, String> data) {
        return mRetrofitService.getBatchRoomConditionGroup(data);
    }

    // 查看楼盘栋交付阶段
    public Observable<BatchRoomConditionBuildingBean> getBatchRoomConditionBuilding(HashMap<String, String> data) {
        return mRetrofitService.getBatchRoomConditionBuilding(data);
    }

    // 查看楼盘套交付阶段
    public Observable<BatchRoomConditionApartmentBean> getBatchRoomConditionApartment(HashMap<String, String> data) {
        // Group, building and apartment levels each have their own request and bean; this class
        // does not derive one level from another.
        return mRetrofitService.getBatchRoomConditionApartment(data);
    }

    // 根据楼栋楼层获取甩单或者报验房间列表
    public Observable<BatchRoomListBean> getBatchRoomList(HashMap<String, String> data) {
        return mRetrofitService.getBatchRoomList(data);
    }

    // 获取专项部分验收的最终交付页
    public Observable<DeliveryRoomInfoBean> getRoomInfoMation(HashMap<String, String> data) {
        // Returns DeliveryRoomInfoBean, a different type from getDeliverOwnerInfo's
        // DeliverOwnerInfoBean, though both serve a final delivery page.
        return mRetrofitService.getRoomInfoMation(data);
    }

    // 为社区管家绑定研发管家
    public Observable<CommonBean> binDingInspectionEngineer(HashMap<String, String> data) {
        return mRetrofitService.binDingInspectionEngineer(data);
    }

    // 检查解绑用户绑定的项目
    public Observable<CheckUpdateBean> checkUpdate(HashMap<String, String> data) {
        return mRetrofitService.checkUpdate(data);
    }
    //获取当前时间
    public Observable<NowDateBean> getNowDate(HashMap<String, String> data) {
        return mRetrofitService.getNowDate(data);
    }

    /**
     * The only lookup here that takes one bare string and returns its own bean directly, rather
     * than a string map or a BaseResponse envelope.
     */
    public Observable<VersionBean> getVersionInfo(String user) {
        return mRetrofitService.getVersionInfo(user);
    }
    //根据批量专项部分Id获取批量验收房间列表
    public Observable<BatchRoomDetailBean> getRoomDetailsByTaskId(HashMap<String, String> data) {
        return mRetrofitService.getRoomDetailsByTaskId(data);
    }
    //更新快修进度
    public Observable<UpdateQuickBean> updateQuick(HashMap<String, String> data) {
        return mRetrofitService.updateQuick(data);
    }

    /**
     * 查询用户关联的项目
     *
     * @param userId
     */
    public Observable<BaseResponse<Object>> getProjectByUserId(String userId) {
        // From here down, most methods return BaseResponse<Object>, which leaves the payload
        // untyped. Each caller must cast or convert it, and a wrong cast fails only at runtime.
        return mRetrofitService.getProjectByUserId(userId);
    }

    /**
     * 获取客户沟通录音列表
     *
     * @param userId
     * @param projectId
     */
    public Observable<BaseResponse<Object>> communicationList(String userId, String projectId) {
        // The argument order here is userId, then projectId, while insertLifeUserProject below
        // takes projectId first; all are Strings, so check the order at each call site.
        return mRetrofitService.communicationList(userId, projectId);
    }

    /**
     * 查询用户曾经关联过项目
     *
     * @param userId
     */
    public Observable<BaseResponse<Object>> getBelongProject(String userId) {
        return mRetrofitService.getBelongProject(userId);
    }

    /**
     * 添加用户关联的项目 （项目重绑）
     *
     * @param projectId
     * @param userId
     */
    public Observable<BaseResponse<Object>> insertLifeUserProject(String projectId, String userId) {
        // projectId comes before userId here, the reverse of communicationList above.
        return mRetrofitService.insertLifeUserProject(projectId, userId);
    }

    /**
     * 获取日例行投诉派单列表
     *
     * @param projectId
     * @param userId
     * @param fileId
     */
    public Observable<BaseResponse<Object>> getDailyComplaintDeliverList(String projectId, String userId, String fileId) {
        // Three String arguments in the order projectId, userId, fileId; they are forwarded
        // positionally, so their order must match the service signature exactly.
        return mRetrofitService.getDailyComplaintDeliverList(projectId, userId, fileId);
    }

    /**
     * 添加用户点击按钮Id
     *
     * @param projectId
     * @param userId
     * @param buttonNum
     */
    public Observable<BaseResponse<Object>> addUserButtonId(String projectId, String userId, String buttonNum) {
        // Same projectId, userId order as the previous method, followed by the button number as a
        // String.
        return mRetrofitService.addUserButtonId(projectId, userId, buttonNum);
    }

    /**
     * 获取用户功能按钮记录
     *
     * @param userId
     */
    public Observable<BaseResponse<Object>> getUserButtonId(String userId) {
        // Takes only the user id, with no project, unlike addUserButtonId, which records per
        // project.
        return mRetrofitService.getUserButtonId(userId);
    }

    /**
     * 检查权限
     *
     * @param account
     * @param permission
     * @return {@link BaseResponse}
     */
    public Observable<BaseResponse<Object>> checkPermissions(String account, String permission) {
        // The two-string overload of checkPermissions: account first, then permission. It is
        // selected whenever two Strings are passed instead of a HashMap.
        return mRetrofitService.checkPermissions(account, permission);
    }


    /**
     * Takes a string map, while the two backlog methods below take userId and projectId as
     * separate strings.
     */
    public Observable<BaseResponse<Object>> selectPendingDisposalList(HashMap<String, String> data) {
        return mRetrofitService.selectPendingDisposalList(data);
    }

    /**
     * userId comes before projectId, the same order as statisticalBacklogType below.
     */
    public Observable<BaseResponse<Object>> changeBacklog(String userId, String projectId) {
        return mRetrofitService.changeBacklog(userId, projectId);
    }


    public Observable<BaseResponse<Object>> statisticalBacklogType(String userId, String projectId) {
        return mRetrofitService.statisticalBacklogType(userId, projectId);
    }
}
