/*
 * Declares the HTTP contract the app uses to talk to its inspection server, as a Retrofit
 * interface that a Retrofit instance turns into a working client. Every endpoint is a POST to a
 * path relative to the base URL. Each request is sent either form-encoded, from named fields or a
 * string map, or as multipart, from a map of RequestBody parts. Each method returns an RxJava 1
 * Observable, so the Retrofit instance needs a call adapter for rx.Observable and a converter that
 * maps the response body onto the declared type. Many paths are declared more than once with
 * different result types, so one server reply can be parsed either into a dedicated bean or into a
 * BaseResponse wrapper.
 */
package com.renlenor.checkhouse.http;

import com.renlenor.checkhouse.bean.AssignRoomTaskBean;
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
import com.renlenor.checkhouse.bean.InspectorInfoBean;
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
import com.renlenor.checkhouse.bean.SupplierAndAcceptPersonBean;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;
import com.renlenor.checkhouse.bean.UpdateQuickBean;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.bean.UploadSignFileBean;
import com.renlenor.checkhouse.bean.UploadsDownloadsBean;
import com.renlenor.checkhouse.bean.VersionBean;
import com.renlenor.checkhouse.http.api.ApartmentBean;
import com.renlenor.checkhouse.http.api.AutoGraphListBean;
import com.renlenor.checkhouse.http.api.BaseResponse;
import com.renlenor.checkhouse.http.api.BatchBuildingBean;
import com.renlenor.checkhouse.http.api.BatchIdQuestionBean;
import com.renlenor.checkhouse.http.api.BatchListBean;
import com.renlenor.checkhouse.http.api.BindEngineerBean;
import com.renlenor.checkhouse.http.api.BuildingAndApartmentInfoBean;
import com.renlenor.checkhouse.http.api.BuildingBean;
import com.renlenor.checkhouse.http.api.DeliveryInfoBean;
import com.renlenor.checkhouse.http.api.FloorAndRoomInfoBean;
import com.renlenor.checkhouse.http.api.FourLevelBean;
import com.renlenor.checkhouse.http.api.GroupBean;
import com.renlenor.checkhouse.http.api.HouseImageBean;
import com.renlenor.checkhouse.http.api.HouseTypeManager;
import com.renlenor.checkhouse.http.api.HouseTypePosition;
import com.renlenor.checkhouse.http.api.LifeMetreBean;
import com.renlenor.checkhouse.http.api.LifeRoomBean;
import com.renlenor.checkhouse.http.api.OffLineApartmentBean;
import com.renlenor.checkhouse.http.api.OneLevelBean;
import com.renlenor.checkhouse.http.api.PositionBean;
import com.renlenor.checkhouse.http.api.ProjectSupplierBean;
import com.renlenor.checkhouse.http.api.QuestionAndHouseRelationBean;
import com.renlenor.checkhouse.http.api.QuestionBean;
import com.renlenor.checkhouse.http.api.QuestionRouteBean;
import com.renlenor.checkhouse.http.api.RoomImageInfoBean;
import com.renlenor.checkhouse.http.api.StageBean;
import com.renlenor.checkhouse.http.api.SupplierBean;
import com.renlenor.checkhouse.http.api.SupplierQuestionBean;
import com.renlenor.checkhouse.http.api.TaskInfoBean;
import com.renlenor.checkhouse.http.api.ThreeLevelBean;
import com.renlenor.checkhouse.http.api.TwoLevelBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * When two methods share a path and parameters, they send identical requests, and callers choose
 * between them only by the result type they want back. Parameters typed HashMap accept only
 * HashMap instances, while those typed Map accept any implementation. Retrofit rejects a null
 * FieldMap or PartMap, and any null key or value inside one.
 */
public interface RetrofitService {


//登录-----------------------------------------------------------

    @FormUrlEncoded
    @POST("user/login")
    Observable<LoginBean> login(@Field("userId") String userId, @Field("password") String password);

    //版本更新
    @FormUrlEncoded
    @POST("getVersonInfoByApp")
    Observable<VersionBean> getVersionInfo(@Field("versionApp") String versionApp);

    //获取服务器时间
    @FormUrlEncoded
    @POST("getNowDate")
    Observable<NowDateBean> getNowDate(@FieldMap HashMap<String, String> map);

    //退出登录
    @FormUrlEncoded
    @POST("user/loginOut")
    Observable<AssignTaskBean> loginOut(@FieldMap HashMap<String, String> map);

    //修改密码
    @FormUrlEncoded
    @POST("user/modifyPassword")
    Observable<ModifyPasswordBean> modifyPassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword, @Field("token") String token);

//工程师-------------------------------------------------------

    //首页(任务列表)
    @FormUrlEncoded
    @POST("getCurrentTask")
    Observable<CurrentTaskBean> getCurrentTask(@FieldMap HashMap<String, String> map);

    //根据房间信息获取所有问题
    @FormUrlEncoded
    @POST("getQuestionByRoomId")
    Observable<CurrentTaskBean> getQuestionByRoomId(@FieldMap HashMap<String, String> map);

    //新增问题
    @Multipart
    @POST("addQuestion")
    Observable<GetFollowupBean> addQuestion(@PartMap Map<String, RequestBody> map);

    //新增问题(表单)
    @FormUrlEncoded
    @POST("addQuestion")
    Observable<GetFollowupBean> addNewQuestion(@FieldMap HashMap<String, String> map);

    //修改问题
    @Multipart
    @POST("getFollowup")
    Observable<GetFollowupBean> getFollowup(@PartMap Map<String, RequestBody> map);

    //下次重新上传
    @Multipart
    @POST("getToResend")
    Observable<GetFollowupBean> getToResend(@PartMap Map<String, RequestBody> map);

    //完成问题
    @Multipart
    @POST("getComplete")
    Observable<GetFollowupBean> getComplete(@PartMap Map<String, RequestBody> map);

    //回复整改
    @Multipart
    @POST("getRework")
    Observable<GetFollowupBean> getRework(@PartMap Map<String, RequestBody> map);

    //审核通过
    @Multipart
    @POST("getPass")
    Observable<GetFollowupBean> getPass(@PartMap Map<String, RequestBody> map);

    //问题信息
    @FormUrlEncoded
    @POST("getFollowupList")
    Observable<FollowUpListBean> getFollowupList(@FieldMap HashMap<String, String> map);

    //问题一级分类
    @FormUrlEncoded
    @POST("getQuestionOneLevel")
    Observable<QuestionOneLevelBean> getQuestioonOneLevel(@FieldMap HashMap<String, String> map);

    //问题分类路径
    @FormUrlEncoded
    @POST("getProblemRoute")
    Observable<GetProblemRouteBean> getProblemRoute(@FieldMap HashMap<String, String> map);

    //问题二级分类
    @FormUrlEncoded
    @POST("getQuestionTwoLevel")
    Observable<QuestionTwoLevelBean> getQuestioonTwoLevel(@FieldMap HashMap<String, String> map);

    //问题三级分类
    @FormUrlEncoded
    @POST("getQuestionThreeLevel")
    Observable<QuestionThreeLevelBean> getQuestioonThreeLevel(@FieldMap HashMap<String, String> map);

    //问题四级分类
    @FormUrlEncoded
    @POST("getQuestionFourLevel")
    Observable<QuestionFourLevelBean> getQuestioonFourLevel(@FieldMap HashMap<String, String> map);

    //签收问题列表
    @FormUrlEncoded
    @POST("questionAutographList")
    Observable<SignIssuesBean> getSignIssuesList(@FieldMap Map<String, String> map);

    //签收问题
    @FormUrlEncoded
    @POST("confirmAutograph")
    Observable<CommonBean> getSignIssues(@FieldMap Map<String, String> map);

    //id获取问题详情
    @FormUrlEncoded
    @POST("getProblemDetail")
    Observable<GetProblemDetailBean> getProblemDetail(@FieldMap HashMap<String, String> map);

    //获取上传交付下载交付
    @FormUrlEncoded
    @POST("life_Uploads_Downloads")
    Observable<UploadsDownloadsBean> getUploadsDownloads(@FieldMap HashMap<String, String> map);

//分派人员------------------------------------------------------------

    //分派撞单
    @FormUrlEncoded
    @POST("assignTask")
    Observable<AssignTaskBean> getAssignTask(@FieldMap HashMap<String, String> map);

    //交付问题查询
    @FormUrlEncoded
    @POST("assignRoomTask")
    Observable<AssignRoomTaskBean> assignRoomTask(@FieldMap Map<String, String> params);

    //问题分派
    @FormUrlEncoded
    @POST("insertTast")
    Observable<InsertTastBean> insertTast(@FieldMap HashMap<String, String> map);

//脱密人员-----------------------------------------------------------

    //批量检测列表
    @FormUrlEncoded
    @POST("getBatchInspectList")
    Observable<BatchListBean> getBatchList(@FieldMap HashMap<String, String> map);

    //批量入户检测列表
    @FormUrlEncoded
    @POST("getBatchInspectList")
    Observable<BatchInspectListBean> getBatchInspectList(@FieldMap HashMap<String, String> map);

    //入户数量
    @FormUrlEncoded
    @POST("getBatchInspectRoomNum")
    Observable<BatchInspectRoomNumBean> getBatchInspectRoomNum(@FieldMap HashMap<String, String> map);

    //交付派工
    @FormUrlEncoded
    @POST("roomDeliver")
    Observable<AssignTaskBean> saveRoomDeliver(@FieldMap HashMap<String, String> map);

    //交付记录信息
    @FormUrlEncoded
    @POST("getRoomDetailsByTaskId")
    Observable<BatchRoomDetailBean> getRoomDetailsByTaskId(@FieldMap HashMap<String, String> map);

    //id获取检测人信息
    @FormUrlEncoded
    @POST("getInspectorInfo")
    Observable<InspectorInfoBean> getInspectorInfo(@FieldMap HashMap<String, String> map);

    //批次验收信息
    @FormUrlEncoded
    @POST("roomImageInfo")
    Observable<RoomInfoBean> getRoomInfo(@FieldMap HashMap<String, String> map);

    /**
     * Sends the same roomImageInfo request as getRoomInfo above, but parses the reply into a
     * BaseResponse carrying a RoomImageInfoBean.
     */
    @FormUrlEncoded
    @POST("roomImageInfo")
    Observable<BaseResponse<RoomImageInfoBean>> getRoomImageInfo(@FieldMap HashMap<String, String> map);

    //房间明细
    @FormUrlEncoded
    @POST("getBatchRoomList")
    Observable<BatchRoomListBean> getBatchRoomList(@FieldMap HashMap<String, String> map);

    //apk版本更新
    @FormUrlEncoded
    @POST("checkUpdate")
    Observable<CheckUpdateBean> checkUpdate(@FieldMap HashMap<String, String> map);

    //批量检测房间条件查询
    @FormUrlEncoded
    @POST("getBatchRoomCondition")
    Observable<BatchRoomConditionGroupBean> getBatchRoomConditionGroup(@FieldMap HashMap<String, String> map);

    /**
     * The path, method and encoding match the group variant above. Whatever separates a stage
     * query from a group query must therefore be carried in the map's keys or values; this method
     * only reads the reply as stage data.
     */
    @FormUrlEncoded
    @POST("getBatchRoomCondition")
    Observable<BatchRoomConditionStageBean> getBatchRoomConditionStage(@FieldMap HashMap<String, String> map);

    /**
     * Building variant of the getBatchRoomCondition request; as with the stage variant, only the
     * map contents and the result bean set it apart.
     */
    @FormUrlEncoded
    @POST("getBatchRoomCondition")
    Observable<BatchRoomConditionBuildingBean> getBatchRoomConditionBuilding(@FieldMap HashMap<String, String> map);

    /**
     * Apartment variant; these four methods and four BaseResponse-typed ones further down all post
     * to the same getBatchRoomCondition path.
     */
    @FormUrlEncoded
    @POST("getBatchRoomCondition")
    Observable<BatchRoomConditionApartmentBean> getBatchRoomConditionApartment(@FieldMap HashMap<String, String> map);

    //业主交付信息
    @FormUrlEncoded
    @POST("getDeliverOwnerInfo")
    Observable<DeliverOwnerInfoBean> getDeliverOwnerInfo(@FieldMap HashMap<String, String> map);

    //交付记录详情
    @FormUrlEncoded
    @POST("getDeliverInfo")
    Observable<DeliveryRecordInfoBean> getDeliverInfo(@FieldMap HashMap<String, String> map);

    //交付房间详情(信息)
    @FormUrlEncoded
    @POST("getRoomInfoMation")
    Observable<DeliveryRoomInfoBean> getRoomInfoMation(@FieldMap HashMap<String, String> map);

    //交付记录查询(信息)
    @FormUrlEncoded
    @POST("getRoomInfoByDeliver")
    Observable<RoomInfoByDeliverBean> getRoomInfoByDeliver(@FieldMap HashMap<String, String> map);

    //任务是否关闭
    @FormUrlEncoded
    @POST("checkTask")
    Observable<CheckTaskBean> checkTask(@FieldMap Map<String, String> map);

    //关闭任务
    @FormUrlEncoded
    @POST("closeTask")
    Observable<CloseTaskBean> closeTask(@FieldMap HashMap<String, String> map);

    //检测工程师绑定
    @FormUrlEncoded
    @POST("binDingInspectionEngineer")
    Observable<CommonBean> binDingInspectionEngineer(@FieldMap HashMap<String, String> map);

    //检查工程师是否绑定
    @FormUrlEncoded
    @POST("binDingInspectionEngineer")
    Observable<BindEngineerBean> bindEngineer(@FieldMap HashMap<String, String> map);

    // 入户图加载
    @FormUrlEncoded
    @POST("getOffLineHousetypeImage")
    Observable<FloorPlanBean> getFloorPlan(@FieldMap HashMap<String, String> map);

//--------------------------------------------------------------------------------------------离线
    // 问题-报修
    @FormUrlEncoded
    @POST("question/quickRepair")
    Observable<QuickRepairBean> getQuickRepair(@FieldMap HashMap<String, String> map);

    /**
     * Takes a form map like getQuickRepair but posts to its own updateQuick path and parses its
     * own result type.
     */
    @FormUrlEncoded
    @POST("updateQuick")
    Observable<UpdateQuickBean> updateQuick(@FieldMap HashMap<String, String> map);

    /**
     * 离线数据
     */
    //离线地图坐标数据
    @POST("getOfflineHouseTypePosition")
    @FormUrlEncoded
    Observable<CoordinateBean> getCoordinateData(@FieldMap HashMap<String, String> map);

    //离线相关数据
    @POST("getOffLineBasicData")
    @FormUrlEncoded
    Observable<BaseDataForQuesitionBean> getQuesitionData(@FieldMap HashMap<String, String> map);

    /**
     * Fetches offline supplier names as a BaseDataForSupplierBean; getOffLineSupplierName further
     * down sends the same request and wraps the result in BaseResponse<SupplierBean>.
     */
    @POST("getOffLineSupplierName")
    @FormUrlEncoded
    Observable<BaseDataForSupplierBean> getSupplierData(@FieldMap HashMap<String, String> map);

    /**
     * Supplier-to-question data for offline use, paired with getOfflineSupplierQuestion just
     * below, which hits the same path.
     */
    @POST("getOfflineSupplierQuestion")
    @FormUrlEncoded
    Observable<BaseDataForSupplierToQuesitionBean> getSupplierToQuestionData(@FieldMap HashMap<String, String> map);

    /**
     * Same request as getSupplierToQuestionData, parsed into BaseResponse<SupplierQuestionBean>;
     * moving a caller between the two changes only the model it receives.
     */
    @POST("getOfflineSupplierQuestion")
    @FormUrlEncoded
    Observable<BaseResponse<SupplierQuestionBean>> getOfflineSupplierQuestion(@FieldMap HashMap<String, String> map);

    /**
     * Offline position data; getOffLinePosition further down posts the identical request with a
     * BaseResponse<PositionBean> result.
     */
    @POST("getOffLinePosition")
    @FormUrlEncoded
    Observable<BaseDataForPositionBean> getPositionData(@FieldMap HashMap<String, String> map);

    /**
     * Retrofit sends the path string unchanged, so it must match the server route character for
     * character; getOffLineQuestionAndHouseRelation below uses the same string.
     */
    @POST("getOffLineQuestionAndHouserRelation")
    @FormUrlEncoded
    Observable<BaseDataForPositionToQuestionNewBean> getPositionToQuestionDataNew(@FieldMap HashMap<String, String> map);

    //查询离线基础数据时间戳
    @FormUrlEncoded
    @POST("getOffLineBasicDataMaxtTime")
    Observable<CheckNewBaseData> checkNewBaseData(@FieldMap HashMap<String, String> map);

    /**
     * Form post returning QuestionSupplierBean, with every form key supplied by the caller's map.
     */
    @FormUrlEncoded
    @POST("getQuestionSupplier")
    Observable<QuestionSupplierBean> getQuestionSupplier(@FieldMap HashMap<String, String> map);

    //生成离线问题
    @POST("getOfflineQuestions")
    @FormUrlEncoded
    Observable<OfflineQuesitionBean> getOfflineProblemData(@FieldMap HashMap<String, String> map);

    //生成离线问题路径
    @POST("getOfflineQuestionsRoute")
    @FormUrlEncoded
    Observable<OfflineProblemRouterBean> getOfflineProblemRouterData(@FieldMap HashMap<String, String> map);

    //下载当前离线任务信息
    @POST("getOfflineTaskInfo")
    @FormUrlEncoded
    Observable<OfflineTaskInfoBean> getOfflineTaskInfo(@FieldMap HashMap<String, String> map);

    // 生成离线交付记录
    @POST("getOffLineDeliveryOfInformation")
    @FormUrlEncoded
    Observable<OfflineDeliveryRecordBean> getOfflineDelivery(@FieldMap HashMap<String, String> map);

    /**
     * Returns offline project-supplier data as OfflineSupplierToProjectBean;
     * getOfflineProjectSupplier further down returns the same reply as
     * BaseResponse<List<ProjectSupplierBean>>.
     */
    @POST("getOfflineProjectSupplier")
    @FormUrlEncoded
    Observable<OfflineSupplierToProjectBean> getSupplierToProjectData(@FieldMap HashMap<String, String> map);

    //批量脱密地图数据
    @POST("getFloorAndRoomInfo")
    @FormUrlEncoded
    Observable<FloorAndRoomInfoRoomBean> getFloorAndRoomInfo(@FieldMap HashMap<String, String> map);

    //根据任务id与楼号查询房间号信息
    @POST("getBuildingAndApartmentInfo")
    @FormUrlEncoded
    Observable<BuildingAndFloorInfoBean> getBuildingAndFloorInfo(@FieldMap HashMap<String, String> map);

    /**
     * Same path as getQuestioonOneLevel above, which parses into QuestionOneLevelBean; this one
     * expects a BaseResponse around a list of OneLevelBean. The two method names differ by a
     * single letter, so check the return type when choosing between them.
     */
    @POST("getQuestionOneLevel")
    @FormUrlEncoded
    Observable<BaseResponse<List<OneLevelBean>>> getQuestionOneLevel(@FieldMap HashMap<String, String> map);

    /**
     * List-typed counterpart of getQuestioonTwoLevel, which posts to the same path with a
     * different result type.
     */
    @POST("getQuestionTwoLevel")
    @FormUrlEncoded
    Observable<BaseResponse<List<TwoLevelBean>>> getQuestionTwoLevel(@FieldMap HashMap<String, String> map);

    /**
     * List-typed counterpart of getQuestioonThreeLevel, sharing its path and form map.
     */
    @POST("getQuestionThreeLevel")
    @FormUrlEncoded
    Observable<BaseResponse<List<ThreeLevelBean>>> getQuestionThreeLevel(@FieldMap HashMap<String, String> map);

    /**
     * List-typed counterpart of getQuestioonFourLevel, sharing its path and form map.
     */
    @POST("getQuestionFourLevel")
    @FormUrlEncoded
    Observable<BaseResponse<List<FourLevelBean>>> getQuestionFourLevel(@FieldMap HashMap<String, String> map);

    //离线方法抽取
    //获取离线入户图信息
    @POST("getOffLineHousetypeImage")
    @FormUrlEncoded
    Observable<BaseResponse<List<HouseImageBean>>> getOffLineHouseImage(@FieldMap HashMap<String, String> map);

    //获取离线入户图left、top点信息
    @POST("getOfflineHouseTypePosition")
    @FormUrlEncoded
    Observable<BaseResponse<List<HouseTypePosition>>> getOffLineHouseTypePosition(@FieldMap HashMap<String, String> map);

    /**
     * Offline house-type manager data parsed into FloorPlanInfoBean; getOfflineHouseTypeManager
     * just below posts the same request.
     */
    @POST("getOfflineHouseTypeManager")
    @FormUrlEncoded
    Observable<FloorPlanInfoBean> getFloorPlanInfo(@FieldMap HashMap<String, String> map);

    /**
     * BaseResponse list form of the request getFloorPlanInfo sends.
     */
    @POST("getOfflineHouseTypeManager")
    @FormUrlEncoded
    Observable<BaseResponse<List<HouseTypeManager>>> getOfflineHouseTypeManager(@FieldMap HashMap<String, String> map);

    /**
     * Same path as getOfflineTaskInfo above; the two names differ only in the case of one letter,
     * so the return type is the reliable way to tell them apart.
     */
    @POST("getOfflineTaskInfo")
    @FormUrlEncoded
    Observable<BaseResponse<List<TaskInfoBean>>> getOffLineTaskInfo(@FieldMap HashMap<String, String> map);

    /**
     * List form of the request getOfflineProblemRouterData sends, with items parsed as
     * QuestionRouteBean.
     */
    @POST("getOfflineQuestionsRoute")
    @FormUrlEncoded
    Observable<BaseResponse<List<QuestionRouteBean>>> getOffLineQuestionsRoute(@FieldMap HashMap<String, String> map);

    /**
     * List form of the request getOfflineProblemData sends, with each item parsed as a
     * BatchIdQuestionBean.
     */
    @POST("getOfflineQuestions")
    @FormUrlEncoded
    Observable<BaseResponse<List<BatchIdQuestionBean>>> getBatchIdQuestions(@FieldMap HashMap<String, String> map);

    /**
     * Same path as getBuildingAndFloorInfo, which parses into BuildingAndFloorInfoBean; this
     * method returns a list of BuildingAndApartmentInfoBean instead.
     */
    @POST("getBuildingAndApartmentInfo")
    @FormUrlEncoded
    Observable<BaseResponse<List<BuildingAndApartmentInfoBean>>> getBuildingAndApartmentInfo(@FieldMap HashMap<String, String> map);

    /**
     * List form of the request getFloorAndRoomInfo sends, with items parsed as
     * FloorAndRoomInfoBean.
     */
    @POST("getFloorAndRoomInfo")
    @FormUrlEncoded
    Observable<BaseResponse<List<FloorAndRoomInfoBean>>> getFloorAndRoomListInfo(@FieldMap HashMap<String, String> map);

    /**
     * List form of the request getSupplierToProjectData sends.
     */
    @POST("getOfflineProjectSupplier")
    @FormUrlEncoded
    Observable<BaseResponse<List<ProjectSupplierBean>>> getOfflineProjectSupplier(@FieldMap HashMap<String, String> map);

    /**
     * Same path as getQuesitionData; here the body is read as a BaseResponse holding a single
     * QuestionBean rather than a list.
     */
    @POST("getOffLineBasicData")
    @FormUrlEncoded
    Observable<BaseResponse<QuestionBean>> getOffLineQuestionData(@FieldMap HashMap<String, String> map);

    /**
     * BaseResponse form of getPositionData, carrying one PositionBean rather than a list.
     */
    @POST("getOffLinePosition")
    @FormUrlEncoded
    Observable<BaseResponse<PositionBean>> getOffLinePosition(@FieldMap HashMap<String, String> map);

    /**
     * BaseResponse form of getSupplierData, carrying one SupplierBean.
     */
    @POST("getOffLineSupplierName")
    @FormUrlEncoded
    Observable<BaseResponse<SupplierBean>> getOffLineSupplierName(@FieldMap HashMap<String, String> map);

    /**
     * BaseResponse form of getPositionToQuestionDataNew, carrying one
     * QuestionAndHouseRelationBean.
     */
    @POST("getOffLineQuestionAndHouserRelation")
    @FormUrlEncoded
    Observable<BaseResponse<QuestionAndHouseRelationBean>> getOffLineQuestionAndHouseRelation(@FieldMap HashMap<String, String> map);

    /**
     * Metre list as a BaseResponse list; getCacheForRoomPartOne posts the same request but parses
     * the reply into CacheForRoomBean.
     */
    @POST("life_Metre_List")
    @FormUrlEncoded
    Observable<BaseResponse<List<LifeMetreBean>>> getLifeMetreList(@FieldMap HashMap<String, String> map);

    /**
     * Apartment list for offline use; getCacheForElement shares the life_Apartment path.
     */
    @POST("life_Apartment")
    @FormUrlEncoded
    Observable<BaseResponse<List<OffLineApartmentBean>>> getOffLineApartment(@FieldMap HashMap<String, String> map);

    /**
     * Building data for a batch, parsed into CacheForBuildingBean; getOffLineBuilding posts the
     * same request with a list-typed result.
     */
    @POST("life_BatchId_Building")
    @FormUrlEncoded
    Observable<CacheForBuildingBean> getCacheForBuilding(@FieldMap HashMap<String, String> map);

    /**
     * Same life_Apartment request as getOffLineApartment, parsed into CacheForElementBean.
     */
    @POST("life_Apartment")
    @FormUrlEncoded
    Observable<CacheForElementBean> getCacheForElement(@FieldMap HashMap<String, String> map);

    /**
     * List form of the request getCacheForBuilding sends.
     */
    @POST("life_BatchId_Building")
    @FormUrlEncoded
    Observable<BaseResponse<List<BatchBuildingBean>>> getOffLineBuilding(@FieldMap HashMap<String, String> map);

    /**
     * Group level of getBatchRoomCondition as a list, matching getBatchRoomConditionGroup.
     */
    @POST("getBatchRoomCondition")
    @FormUrlEncoded
    Observable<BaseResponse<List<GroupBean>>> getGroup(@FieldMap HashMap<String, String> map);

    /**
     * Stage level as a list, matching getBatchRoomConditionStage.
     */
    @POST("getBatchRoomCondition")
    @FormUrlEncoded
    Observable<BaseResponse<List<StageBean>>> getStage(@FieldMap HashMap<String, String> map);

    /**
     * Building level as a list, matching getBatchRoomConditionBuilding.
     */
    @POST("getBatchRoomCondition")
    @FormUrlEncoded
    Observable<BaseResponse<List<BuildingBean>>> getBuilding(@FieldMap HashMap<String, String> map);

    /**
     * Apartment level as a list, matching getBatchRoomConditionApartment.
     */
    @POST("getBatchRoomCondition")
    @FormUrlEncoded
    Observable<BaseResponse<List<ApartmentBean>>> getApartment(@FieldMap HashMap<String, String> map);

    /**
     * List form of the request getOfflineDelivery sends, with items parsed as DeliveryInfoBean.
     */
    @POST("getOffLineDeliveryOfInformation")
    @FormUrlEncoded
    Observable<BaseResponse<List<DeliveryInfoBean>>> getOffLineDeliveryOfInformation(@FieldMap HashMap<String, String> map);

    /**
     * Room list as a BaseResponse list; getCacheForRoomPartTwo uses the same life_Room_List path.
     */
    @POST("life_Room_List")
    @FormUrlEncoded
    Observable<BaseResponse<List<LifeRoomBean>>> getLifeRoomList(@FieldMap HashMap<String, String> map);

    /**
     * First part of a room cache, taken from life_Metre_List. The second part comes from
     * life_Room_List, and both parse into CacheForRoomBean, so that one bean type must fit either
     * reply.
     */
    @POST("life_Metre_List")
    @FormUrlEncoded
    Observable<CacheForRoomBean> getCacheForRoomPartOne(@FieldMap HashMap<String, String> map);

    /**
     * Second part of the room cache; sends the same request as getLifeRoomList.
     */
    @POST("life_Room_List")
    @FormUrlEncoded
    Observable<CacheForRoomBean> getCacheForRoomPartTwo(@FieldMap HashMap<String, String> map);

    /**
     * Same path as getSignIssuesList, read as a BaseResponse list of AutoGraphListBean; both take
     * a plain Map, so any Map implementation works.
     */
    @POST("questionAutographList")
    @FormUrlEncoded
    Observable<BaseResponse<List<AutoGraphListBean>>> getQuestionAutoGraphList(@FieldMap Map<String, String> map);

    /**
     * Posts to getProblemInfo and parses into DraftProblemBean; this is a separate path from the
     * one getProblemDetail uses.
     */
    @POST("getProblemInfo")
    @FormUrlEncoded
    Observable<DraftProblemBean> getDraftProblem(@FieldMap HashMap<String, String> map);

    //判断人员权限
    @FormUrlEncoded
    @POST("checkPermissions")
    Observable<CheckPermissionsBean> checkPermissions(@FieldMap HashMap<String, String> map);

    @POST("checkPermissions")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> checkPermissions(@Field("token") String token, @Field("elements") String elements);

    /**
     * Sends only the token; the payload is typed Object, so its shape is left for the caller to
     * interpret.
     */
    @POST("getUserButtonId")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> getUserButtonId(@Field("token") String token);

    /**
     * Sends three named form fields; any field given null is left out of the body rather than sent
     * empty.
     */
    @POST("addUserButtonId")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> addUserButtonId(@Field("token") String token, @Field("userId") String userId, @Field("buttonId") String buttonId);

    /**
     * Sends the token plus the backlog id to change; the result is untyped.
     */
    @POST("changeBacklog")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> changeBacklog(@Field("token") String token, @Field("backId") String backId);

    /**
     * Sends the token only; the project data comes back in the untyped Object payload.
     */
    @POST("getProjectByUserId")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> getProjectByUserId(@Field("token") String token);

    /**
     * Pairs a token with pkProject in the form body; the result is untyped.
     */
    @POST("insertLifeUserProject")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> insertLifeUserProject(@Field("token") String token, @Field("pkProject") String pkProject);

    /**
     * Sends the token only; the result is untyped.
     */
    @POST("getBelongProject")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> getBelongProject(@Field("token") String token);

    /**
     * Sends the token and pkProject as form fields; the result is untyped.
     */
    @POST("communicationList")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> communicationList(@Field("token") String token, @Field("pkProject") String pkProject);

    /**
     * Same two-field signature as communicationList, so the method name alone decides which path
     * the token and project are sent to.
     */
    @POST("statisticalBacklogType")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> statisticalBacklogType(@Field("token") String token, @Field("pkProject") String pkProject);

    //日常投诉（交付）
    @POST("getDailyComplaintDeliverList")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> getDailyComplaintDeliverList(@Field("token") String token, @Field("type") String type, @Field("projectId") String projectId);

    //未处理问题
    @POST("selectPendingDisposalList")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> selectPendingDisposalList(@FieldMap HashMap<String, String> map);

    /**
     * Multipart form of the getSupplierAndPerson request; each map key becomes a part name, and
     * each RequestBody supplies that part's content and media type.
     */
    @Multipart
    @POST("getSupplierAndPerson")
    Observable<SupplierAndPersonBean> getSupplierAndPerson(@PartMap Map<String, RequestBody> map);

    /**
     * Posts to the same path as the multipart variant above but form-encoded. Both parse into
     * SupplierAndPersonBean, so the server sees a different content type depending on which one is
     * called.
     */
    @FormUrlEncoded
    @POST("getSupplierAndPerson")
    Observable<SupplierAndPersonBean> getAllQuestionSupplier(@FieldMap HashMap<String, String> map);

    /**
     * Multipart update whose PartMap keys name the parts; a null map, key or value makes Retrofit
     * reject the call.
     */
    @Multipart
    @POST("updateSupplierAndPerson")
    Observable<CommonBean> updateSupplierAndPerson(@PartMap Map<String, RequestBody> map);


    /**
     * Form post whose parameter is typed Map, so unlike most methods here it does not require a
     * HashMap.
     */
    @POST("getSupplierAndAcceptPerson")
    @FormUrlEncoded
    Observable<SupplierAndAcceptPersonBean> getSupplierAndAcceptPerson(@FieldMap Map<String, String> data);

    /**
     * Posts to the uploadAttachment path even though the method is named uploadFiles; the map's
     * RequestBody values carry the uploaded content, and the reply is parsed into UploadFilesBean.
     */
    @Multipart
    @POST("uploadAttachment")
    Observable<UploadFilesBean> uploadFiles(@PartMap Map<String, RequestBody> files);

    /**
     * Posts to the uploadFiles path, which is a different route from the uploadAttachment path
     * used by the uploadFiles method above; the reply is parsed into UploadSignFileBean.
     */
    @POST("uploadFiles")
    @Multipart
    Observable<UploadSignFileBean> uploadSignFile(@PartMap Map<String, RequestBody> files);
}
