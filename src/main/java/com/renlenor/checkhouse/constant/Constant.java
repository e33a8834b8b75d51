/*
 * Holds constants shared by the app in one class made only of static fields. These cover string
 * keys, filter and status codes, server and page addresses, numeric table identifiers and
 * on-device storage paths. Callers read the fields by class name, and nothing here keeps state
 * between calls. Most fields are static final literals, which the compiler copies into every class
 * that uses them. The storage paths are computed once, when the class is first loaded. A few
 * fields lack final and can be reassigned at runtime.
 */
package com.renlenor.checkhouse.constant;

import android.os.Environment;

/**
 * Has only static members, so it is used by name and never needs an instance.
 */
public class Constant {
    //查房属性筛选

    public static final String FILTER_UNCHECK ="houseUnCheck";      // 未查房
    public static final String FILTER_FINISH ="houseFinish";        // 已查房
    public static final String FILTER_UnRECTIFY ="houseUnRectify";     // 未整改
    /**
     * FILTER_ALL, FILTER_TASK_ALL and FILTER_HOUSE_ALL all mean "all" but hold different text
     * ("filterAll", "taskAll", "houseAll"), so each matches only its own key.
     */
    public static final String FILTER_ALL ="filterAll";     // 全部
    public static final String FILTER_TASK_ALL ="taskAll";     // 全部
    public static final String FILTER_DELIVERY ="houseDelivery";    // 已交付
    public static final String FILTER_UNDELIVERY ="houseUnDelivery";    // 未交付
    public static final String FILTER_UNREVIEW ="houseUnReview";        //未校审
    public static final String FILTER_CHECK="houseCheck";         // 已查房

    public static final String FILTER_TASK_UNREVIEW ="filterUnReview";        //未校审
    public static final String FILTER_DCL="filterDcl";         // 待校审
    public static final String FILTER_YCS="filterYcs";         // 已处理
    public static final String FILTER_YWC="filterYwc";         // 已完成
    public static final String FILTER_HOUSE_ALL="houseAll";  // 全部
    public static final String FILTER_DRAFT="filterDraft";   //草稿
    public static final String FILTER_PENDING="filterPending";   //待发布
    public static final String FILTER_CLOSE="filterClose"; //已关闭
    //端口
   public static final String IP = "http://api.example:8082/file-service/uploadfile/"; //正式
    public static final String WEB_URL = ""; // 在线支持
    /**
     * Relative route paths with no host. Each starts with "/", so if joined to H5_BASE_URL, whose
     * text ends in "#", the route lands after the "#".
     */
    public static final String BSBX_URL = "/Transaction/TransactList/1?fromLevelOne?fromLevelOne"; // 报事报修
    public static final String ZXGD_URL = "/Transaction/TransactList/3?fromLevelOne?fromLevelOne";//咨询工单
    public static final String JYGD_URL = "/Transaction/TransactList/2?fromLevelOne?fromLevelOne"; // 建议工单
    public static final String PLHX_URL = "/Transaction/BatchReview/?fromLevelOne?fromLevelOne"; // 批量核心
    public static final String RWZP_URL = "/Transaction/TaskTransfer/?fromLevelOne?fromLevelOne"; // 校审任务转派
    public static final String XMRB_URL = "/Transaction/projectDaily/?fromLevelOne?fromLevelOne"; // 项目日报
    /**
     * The MENU_ routes share their paths with the routes above but carry one "?fromLevelOne"
     * suffix instead of two. XZKS_URL below carries three, so the variants are not interchangeable
     * strings.
     */
    public static final String MENU_BSBX_URL = "/Transaction/TransactList/1?fromLevelOne"; // 报事报修
    public static final String MENU_ZXJY_URL = "/Transaction/TransactList/2?fromLevelOne"; // 投诉建议
    public static final String MENU_XMRB = "/Transaction/projectDaily/?fromLevelOne";   // 日报
    public static final String TYCK_URL = "/Transaction/AllCheckover?fromLevelOne?fromLevelOne"; // 通用查看
    public static final String MENU_KSZX_URL = "/Transaction/TransactList/66?fromLevelOne"; // 咨询工单
    /**
     * Ends with "#". For example, H5_BASE_URL + MENU_XMRB gives
     * "...index.html#/Transaction/projectDaily/?fromLevelOne".
     */
    public static final String H5_BASE_URL = "http://api.example:8092/xsyjh5/index.html#"; // H5页面基础地址
    public static final String CLOUD_DELIVER_URL = "https://life.example/yzfPadPage/pages/pad_page/index.html";
    public static final String XZKS_URL ="/Transaction/TransactList/66?fromLevelOne?fromLevelOne?fromLevelOne"; // 新咨询工单

    /**
     * A compile-time false constant. Code guarded by it can be compiled out, and changing it takes
     * effect only in classes that are recompiled.
     */
    public static final boolean IS_CACHE = false;

    public static final String BATCH_ID = "batchId";  //  c初始批次id
    public static final String BATCH_NAME = "BatchName";  //  c初始批次名称
    public static final String BATCH_TYPE = "batch_type";  //  批次类型
    public static final String LEFTOVER_BATCH_ID = "leftoverBatchId";  //  遗留项下载批次id
    public static final String LEFTOVER_BATCH_NAME = "leftoverBatchName";  //  遗留项下载批次名称


    public static final String IS_PLHX = "is_plhx";
    public static final String IS_SIMULATION = "is_simulation";
    /**
     * Not final, unlike the keys around it, so any code can reassign it and all later readers see
     * the new text.
     */
    public static String IS_JPUCH = "is_jpuch";
    public static final String JPUSH_MESSAGE = "jpush_message";  //  推送消息
    //任务状态
    public static final String TASK_STATUS = "TaskStatus";
    /**
     * TASK_STATUS_* ("1" to "4") and the TYPE_* codes below ("1" to "5") reuse the same digits. A
     * value such as "1" has to be read against the set it came from.
     */
    public static final String TASK_STATUS_MNYF = "1";  //  模拟验房
    public static final String TASK_STATUS_JFYF ="2";  //  建交验房
    public static final String TASK_STATUS_GDKF = "3";  //  工单扣分
    public static final String TASK_STATUS_TYCX = "4";  //  隐患复验（通用钥匙）

    //任务类型
    public static final String TYPE_RCWX ="1";  //  日常维修
    public static final String TYPE_RCTS ="2";  //  日常投诉
    public static final String TYPE_JZJF ="3";  //  建筑交辅
    public static final String TYPE_MNYS ="4";  //  模拟验收
    public static final String TYPE_GDKF ="5";  //  工单扣分

    //执行动作
    public static final int ACTIONS_FOLLOUW_UP = 1;  //  跟进任务
    public static final int ACTIONS_FINISH = 2;  //  完成任务
    public static final int ACTIONS_REASSIGNMENT = 3;  //  转派任务
    public static final int ACTIONS_REJECT = 4;  //  驳回
    public static final int ACTIONS_PASS = 5;  //  通过
    public static final int ACTIONS_ADD_QUESTION = 7;//添加问题
    public static final int ACTIONS_REWORK = 6;//指派返工
    public static final int ACT_SYN = 1000;//同步

    // 任务列表状态
    public static final String STATUS_RESEND = "1"; // 待派单;
    public static final String STATUS_FOLLOWUP = "2"; // 待核查
    public static final String STATUS_REWORK = "3"; // 待复查
    public static final String STATUS_PASS = "4"; // 待验证
    public static final String STATUS_REJECT = "5"; // 待完成
    public static final String STATUS_COMPLETE = "6"; // 指派返修
    public static final String STATUS_REASSIGNMENT = "8"; // 已关闭

    public static final String ROUTE_STATUS_CREATE ="1"; //  待下发
    public static final String ROUTE_STATUS_SEND ="2"; //  待返回
    public static final String ROUTE_STATUS_RETURN ="3"; //  返回待复查
    public static final String ROUTE_STATUS_RECHECK ="4"; //  复查完成
    public static final String ROUTE_STATUS_FINISH ="5"; //  关闭
    public static final String ROUTE_STATUS_GP ="8"; //  关闭

    /**
     * As a String, "10" sorts before "2" in text order. Ordering statuses by number needs parsing
     * first.
     */
    public static final String STATUS_EDIT = "10"; //待修改

    //问题状态
    public static final int QUESTION_STATUS_CG = 0; //草稿
    public static final int QUESTION_STATUS_DCL = 1; //待处理
    public static final int QUESTION_STATUS_DFH = 2; //待复核
    public static final int QUESTION_STATUS_YGB = 3; //已关闭

    //房间状态
    public static final int ROOM_STATUS_UNCHECK = 1;
    public static final int ROOM_STATUS_WJF = 1;
    public static final int ROOM_STATUS_DFY = 2;
    public static final int ROOM_STATUS_YJF = 2;
    public static final int ROOM_STATUS_DZG = 3;
    public static final int ROOM_STATUS_YWC = 5;
    public static final int ROOM_STATUS_DDZG = 6;
    public static final int ROOM_STATUS_ZGZ = 7;
    public static final int ROOM_STATUS_YZG = 8;
    public static final int ROOM_STATUS_JS = 10;
    public static final int ROOM_STATUS_XJSHJF = 12;

    //层级
    public static final String LEVEL_ONE = "1";
    public static final String LEVEL_TWO = "2";
    public static final String LEVEL_THREE = "3";
    public static final String LEVEL_FOUR = "4";

    //工作台模块
    public static final String WORK_BSBX = "bsbx";
    public static final String WORK_GDKF = "gdkf";
    public static final String WORK_JYGD = "jygd";
    public static final String WORK_KSZX = "kszx";
    public static final String WORK_MNYF = "mnyf";
    public static final String WORK_PLHX = "plhx";
    public static final String WORK_RWZP = "rwzp";
    public static final String WORK_TYCK = "tyck";
    public static final String WORK_XMRB = "xmrb";
    public static final String WORK_ZSJF = "zsjf";
    public static final String WORK_ZXGD = "zxgd";


    //地址
    public static final String BUILDING = "building";
    public static final String APARTMENT = "apartment";
    /**
     * A key named for room status; its value is the text "room_status".
     */
    public static final String ROOM_STAYUS = "room_status";//房间状态回显
    /**
     * FLOOR_NUM and APARTMENT_NUM are not final, so their key text can be changed at runtime.
     */
    public static String FLOOR_NUM = "FLOOR_NUM";  //楼栋数量
    public static String APARTMENT_NUM = "APARTMENT_NUM";//单元数量
    //查房当前信息
    public static final String BUILDING_NAME = "building_name";
    public static final String ROOM_NAME = "roomName";
    public static final String ROOM_ID= "roomId";
    public static final String ROOM_INFO= "roomInfo";

    public static final String COMPANY_NAME = "companyName";
    public static final String PROJECT_ID = "projectId";
    public static final String PK_PROJECT = "pk_project";
    public static final String POSITION_ID = "position_id";
    public static final String WHERE_FROM = "whereFrom";

    //合作公司

    public static final String QUESTION_ID = "questionId";
    /**
     * Holds the same text as QUESTION_ID, so both names refer to one and the same key.
     */
    public static final String Pk_QUESTION_ID = "questionId";

    public static final String BATCH_QUESTION_ID = "batchQuestionId";
    public static final String PERMISSION = "permission";//查房权限数据
    public static final String USER_NAME = "userName";  //  用户名称
    public static final String USER_PHONE = "userPhone";  //  用户电话
    /**
     * USER_TYPE and USER_TYPE1 are separate keys ("userType" and "userType1") and do not overwrite
     * each other.
     */
    public static final String USER_TYPE = "userType";  //  用户类型    代办、项目
    public static final String USER_TYPE1 = "userType1";  //  用户类型  标准的从0开始的项目代办等
    public static final String  USER_SEX = "userSex";  //  用户性别
    public static final String  USER_TOKEN = "userToken";  //  用户token
    public static final String  USER_ROLE = "userRole";  //  用户角色
    public static final String  USER_ID = "userId";  //  用户id

    //接口返回数值
    public static final String NET_SUCCEED = "1000";//请求成功
    public static final String IS_OFFLINE = "IsOffline";//是否可以离线化
    public static final String IS_UPDATE = "IsUpdate";//是否可检测手机上传项跟新
    public static final String UPDATE_TYPE = "updateType";//检测手机跟新任务信息

    /**
     * Built from the external storage root when the class loads, so it is fixed for the process
     * after first use. For a root of "/storage/emulated/0" it gives
     * "/storage/emulated/0/checkHouse/".
     */
    public static final String CHECK_HOUSE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/checkHouse/";
    public static final String CHECK_HOUSE_PATH_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath()+"/checkHouse/image/";
    /**
     * Nests two levels under CHECK_HOUSE_PATH_IMAGE, ending in ".../checkHouse/image/luban/".
     */
    public static final String CHECK_HOUSE_PATH_IMAGE_LUBAN = Environment.getExternalStorageDirectory().getAbsolutePath()+"/checkHouse/image/luban/";
    /**
     * A key string, not a path; the actual signature folder is SIGNATTURE_PATH below.
     */
    public static final String SIGNAT_PATH = "signat_path";
    /**
     * Must stay below CHECK_HOUSE_PATH, because Java rejects a forward reference by simple name in
     * a static initializer. The value ends in "/", giving ".../checkHouse/signatTureImage/".
     */
    public static final String SIGNATTURE_PATH = CHECK_HOUSE_PATH + "signatTureImage/";

    public static final String H5_SHOW = "h5_show";


    public static final String IS_LEADING = "is_leading";//是否是导入数据的项目

    public static final String IS_HOME = "is_home";
    public static final String IS_CONSTRUT = "is_construt";
    public static final String IS_HIDE = "is_hide";//是否隐藏掉切换功能但不影响搜索

    /**
     * Count keys are mixed-case texts such as "Inspect_num", and they match only with that exact
     * casing.
     */
    public static final String INSPECT_NUM = "Inspect_num";//已查房
    public static final String NOINSPECT_NUM = "Noinspect_num";//未查房
    public static final String YESINSPECT_NUM = "Yesinspect_num";//已交房
    public static final String FININSHED_NUM = "Finished_num";//整改完成
    public static final String NOFINISH_NUM = "Nofinish_num";//待整改
    public static final String QUESTION_NUM = "Question_num";//问题点数量
    /**
     * HAS_ISSUES, IS_LEGACY and END_DATE are plain static fields, so they are not inlined into
     * callers and can be reassigned.
     */
    public static String HAS_ISSUES = "hasIssues";
    public static String IS_LEGACY = "is_legacy";//是否遗留项
    public static String END_DATE = "endDate";

    public static String IS_YJ = "is_yujin";

    public static final String IS_RENWUZP = "is_renwuzp";//是否任务转派
    public static String IS_ROOM_UPLOAD = "is_room_upload";//房间是否已上传
    public static final String ROUTE_ID = "routeId";
    public static final String REJECT_STATUS = "rejectStatus";
    public static final String QUESTION_STATE = "questionState";

    //新房新增字段
    public static final String IS_DELIVERY = "isDelivery";      // 是否已交付
    public static final String IS_QUESTOIN = "isQuestion";      // 是否有问题

    public static final String IS_JIAOFU = "is_jiaofu";      //是否是下载交付后数据




    //下载时间字段
    public static final String DOWNLOAD_TIME = "download_time";
    //离线化、巡检数据上次上传时间
    public static String QUESTION_MAX_TIME = "questionMaxTime";
    public static String POSITION_MAX_TIME = "positionMaxTime";
    public static String SUPPLIER_MAX_TIME = "supplierMaxTime";
    public static String POSITION_TO_QUESTION_MAX_TIME = "positionToQuestionMaxTime";


    //校审任务
    public static String TASK_ID = "TASK_ID";

    //控制权限
    public static String  MNYF = "0";//模拟验房
    public static String  GDKF = "1";//隐患复验
    public static String  ZSJF = "2";//正式交房
    public static String  WHERE_QUESTION = "3";//问题点控制
    public static String  JFXF = "10";//精房细装

    //文件类型
    public static int VOICE = 1;//录音
    public static int IMAGE = 0;//图片


    /**
     * The low table ids, together with those below, use each value from 0 to 27 exactly once. A
     * new id in this range must avoid all of them.
     */
    public static final int POSITION_TABLE = 7;//部位大类
    public static final int POSITION_TYPE_TABLE = 6;//部位小类
    public static final int POSITION_QUESTION_TABLE = 20;//部位大类与问题点对照表
    public static final int POSITION_ALL_TYPE_TABLE = 21; //部位分类
    public static final int POSITION_ALL_TABLE = 22; //综合部位表
    public static final int QUESTION_ALL_TABLE = 23; //综合问题
    public static final int QUESTION_ALL_DES_TABLE = 24; //综合问题描述
    public static final int DELIVERY_RECORD_TABLE = 25; //交付记录表

    //新房新增表
    public static final int DELIVERY_UPLOAD_RECORD_TABLE = 26; //交付记录上传表
    public static final int CLOSE_UPLOAD_TABLE = 27; //关闭记录上传表


    /**
     * These ids complete the 0 to 27 range begun above; none repeats one already used.
     */
    public static final int POSITION_TYPE_POINT_TABLE = 18;//出渗漏点类型
    public static final int QUESTION_DES_TABLE = 19;//问题描述表
    public static final int QUESTION_TABLE = 8;//问题点表
    public static final int FOLLOWUP_TABLE =11;//跟进
    public static final int MANAGER_TABLE =14;//管理人员
    public static final int SUPPLIER_TABLE =13;//合作商
    public static final int UPLOAD_QUESTION_TABLE =15;//问题上传
    public static final int UPLOAD_ROUTE_TABLE =16;//流程上传
    public static final int ELEMENT_TABLE =2;//楼盘数据
    public static final int BUILDING_TABLE =1;//楼栋数据
    public static final int QUESTION_TYPE_TABLE =12;//出渗漏问题点
    public static final int BATCH_OPERATE_TABLE = 17;//批次数据信息
    public static final int TASK_TABLE = 5;//任务数据
    public static final int ROUTE_TABLE = 9;//流程数据
    public static final int ROOM_TABLE = 3;//录入房间信息
    public static final int PROBLEM_TABLE = 4;//房间部位信息
    public static final int BASE_DATA = 108;//模拟验收基本信息
    public static final int NEW_DATA = 107;

    /**
     * The upload and download flags reuse 1 and 0, which are also BUILDING_TABLE and BATCH_TABLE.
     * A flag must not be read as a table id.
     */
    public static final int BATCH_TABLE = 0;//批次信息
    public static final int BATCH_UPLOAD = 1;//批次信息上传标识
    public static final int BATCH_DOWNLOAD = 0;//批次信息下载标识
    public static final int PHOTO_TABLE =10;//照片
    public static final int TABLE_FLOOR_PLAN =109;//根据楼栋号获取房间信息
    public static final int TABLE_PROBLEM_ROUTER =110;//隐患整改流程表
    public static final int TABLE_DELIVERY_RECORD =111;//已交付房间id
    public static final int TABLE_COORDINATE =112;//坐标
    public static final int TABLE_FLOOR_PLAN_INFO =113;//单个房间信息
    public static final int TABLE_TASK_INFO =114;//校审任务信息

    public static final int TABLE_SUPPLIER_TO_QUESTION = 115;//合作商问题点对应
    public static final int TABLE_SUPPLIER_TO_PROJECT = 116;//项目信息和合作商对应
    public static final int TABLE_POSITION_TO_QUESTION = 117;//部位和问题对应信息
    /**
     * The high table ids use 101 to 104 and 107 to 119, each exactly once, with 105 and 106 left
     * free.
     */
    public static final int TABLE_SUPPLIER = 101;//合作商
    public static final int TABLE_PISITION = 102;//部位
    public static final int TABLE_QUESITION_DATA = 103;//问题数据
    public static final int TABLE_ROOM_PROBLEM = 104;//房间部位信息
    public static final int TABLE_RECORD = 118;//登陆记录
    public static final int TABLE_SIGN_ISSUES = 119;


    //查房文件录音存储地址
    public static final String RECODE_PATH = CHECK_HOUSE_PATH + "audio";
}
