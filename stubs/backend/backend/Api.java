// Part of the backend stand-in (see BackendServer): holds the data loaded from
// stubs/backend-seed.json plus what the app posts, and answers each endpoint from it.
// Replies follow mobile/CustomResponseBodyConverter: {"code":1000,"message":..,"success":true,...}
// is parsed whole as the endpoint's bean; any other code becomes a BaseResponse.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

import javax.imageio.ImageIO;

final class Api {

    /** One request: its form fields, its files and the user its token belongs to. */
    static final class Req {
        final Map<String, String> f;
        final List<Multipart.FilePart> files;
        JsonObject user;

        Req(Multipart m) {
            f = m.fields;
            files = m.files;
        }

        String get(String... keys) {
            for (String k : keys) {
                String v = f.get(k);
                if (v != null && !v.isEmpty()) {
                    return v.trim();
                }
            }
            return "";
        }
    }

    private static final String[] BATCH_STATUS_STR = {"", "进行中", "已完成", "已超时"};

    private final Gson gson = new Gson();
    private final Map<String, Function<Req, JsonObject>> endpoints = new HashMap<>();
    private final Set<String> open = Set.of("user/login", "getVersonInfoByApp");

    private String seedText;
    private JsonObject seed;
    private long base;
    private JsonArray users, projects, stages, groups, buildings, rooms, positions, houseTypes, suppliers, batches;
    private final List<JsonObject> tree = new ArrayList<>();
    private final List<JsonObject> tasks = new ArrayList<>();
    private final List<JsonObject> problems = new ArrayList<>();
    private final List<JsonObject> routes = new ArrayList<>();
    private final List<JsonObject> deliveries = new ArrayList<>();
    private final List<JsonObject> backlog = new ArrayList<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final Map<String, JsonObject> fileMeta = new LinkedHashMap<>();
    private final Map<String, byte[]> fileData = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Long> batchModified = new HashMap<>();
    private int nextId;

    Api(String seedText) {
        this.seedText = seedText;
        register();
        reset();
    }

    // ------------------------------------------------------------------ state

    synchronized void reload(String text) {
        seedText = text;
        reset();
    }

    synchronized void reset() {
        seed = gson.fromJson(seedText, JsonObject.class);
        base = now();
        users = seed.getAsJsonArray("users");
        projects = seed.getAsJsonArray("projects");
        stages = seed.getAsJsonArray("stages");
        groups = seed.getAsJsonArray("groups");
        buildings = seed.getAsJsonArray("buildings");
        rooms = seed.getAsJsonArray("rooms");
        positions = seed.getAsJsonArray("positions");
        houseTypes = seed.getAsJsonArray("houseTypes");
        suppliers = seed.getAsJsonArray("suppliers");
        batches = seed.getAsJsonArray("batches");
        tree.clear();
        tasks.clear();
        problems.clear();
        routes.clear();
        deliveries.clear();
        backlog.clear();
        records.clear();
        fileMeta.clear();
        fileData.clear();
        sessions.clear();
        batchModified.clear();
        nextId = 100000;
        flatten(seed.getAsJsonArray("questionTree"), 0, 1);
        for (JsonObject b : each(batches)) {
            batchModified.put(s(b, "id"), base);
            int i = 0;
            for (JsonElement r : b.getAsJsonArray("rooms")) {
                JsonObject t = o("taskId", n(b, "id") * 100 + (++i), "batchId", n(b, "id"), "pkRoom", r.getAsString(),
                        "taskStatus", 1, "inspectorId", "", "linkMobile", "");
                tasks.add(t);
            }
        }
        for (JsonObject st : each(seed.getAsJsonArray("taskStates"))) {
            JsonObject t = task(s(st, "batchId"), s(st, "pkRoom"));
            if (t != null) {
                for (String k : st.keySet()) {
                    t.add(k, st.get(k));
                }
            }
        }
        for (JsonObject d : each(seed.getAsJsonArray("deliveries"))) {
            d.addProperty("id", ++nextId);
            d.addProperty("createTime", days(d, "createdDays"));
            d.addProperty("deliverDate", days(d, "createdDays"));
            deliveries.add(d);
        }
        for (JsonObject p : each(seed.getAsJsonArray("problems"))) {
            JsonObject q = o("id", n(p, "id"), "batchId", n(p, "batchId"), "pkRoom", s(p, "pkRoom"),
                    "positionId", s(p, "positionId"), "partId", n(p, "partId"), "categoryId", n(p, "categoryId"),
                    "note", s(p, "note"), "status", n(p, "status"), "creatorId", s(p, "creatorId"),
                    "createTime", days(p, "createdDays"), "isQuick", "0", "autograph", 0, "reworkNum", 0, "transferNum", 0,
                    "images", new JsonArray(), "recordings", new JsonArray());
            JsonObject desc = node(n(p, "descId"));
            q.addProperty("questionName", s(node(n(p, "categoryId")), "name") + "-" + s(desc, "name"));
            q.addProperty("focusTime", s(desc, "focusTime"));
            setResponsible(q, s(p, "supplierId"), "", s(p, "managerId"), "");
            setProvider(q, s(p, "supplierId"), "", s(p, "managerId"), "");
            q.addProperty("modifyTime", n(q, "createTime"));
            problems.add(q);
        }
        for (JsonObject r : each(seed.getAsJsonArray("routes"))) {
            JsonObject route = newRoute(n(r, "problemId"), s(r, "routeStatus"), s(r, "senderId"), s(r, "acceptId"),
                    s(r, "note"), null, days(r, "createdDays"));
            for (JsonObject fu : each(r.getAsJsonArray("followups"))) {
                route.getAsJsonArray("followups").add(newFollowup(s(fu, "senderId"), s(fu, "note"), null,
                        s(route, "routeStatus"), days(fu, "createdDays")));
            }
        }
        for (JsonObject b : each(seed.getAsJsonArray("backlog"))) {
            b.addProperty("createDate", days(b, "createdDays") * 1000L);
            backlog.add(b);
        }
        for (JsonObject r : each(seed.getAsJsonArray("uploadRecords"))) {
            r.addProperty("createTime", days(r, "createdDays"));
            records.add(r);
        }
        for (JsonObject ht : each(houseTypes)) {
            storeFile(planPath(ht), planImage(ht));
        }
    }

    /** Answers one endpoint; the token (except for login) must belong to a session. */
    synchronized JsonObject handle(String endpoint, Multipart m) {
        Function<Req, JsonObject> h = endpoints.get(endpoint);
        if (h == null) {
            return fail(404, "接口不存在: " + endpoint);
        }
        Req r = new Req(m);
        if (!open.contains(endpoint)) {
            String uid = sessions.get(r.get("token"));
            r.user = uid == null ? null : user(uid);
            if (r.user == null) {
                return fail(1001, "token失效");
            }
        }
        return h.apply(r);
    }

    boolean knows(String endpoint) {
        return endpoints.containsKey(endpoint);
    }

    synchronized byte[] file(String path) {
        return fileData.get(path);
    }

    synchronized String fileType(String path) {
        for (JsonObject m : fileMeta.values()) {
            if (s(m, "fileUrl").equals(path)) {
                return s(m, "contentType");
            }
        }
        return path.endsWith(".png") ? "image/png" : "application/octet-stream";
    }

    // ------------------------------------------------------------------ endpoints

    private void register() {
        // 登录/会话
        endpoints.put("user/login", this::login);
        endpoints.put("user/loginOut", this::loginOut);
        endpoints.put("user/modifyPassword", this::modifyPassword);
        endpoints.put("getVersonInfoByApp", r -> ok(o("version", s(seed.getAsJsonObject("appVersions"), r.get("versionApp")))));
        endpoints.put("getNowDate", r -> ok(o("nowDate", fmt(now(), "yyyy-MM-dd HH:mm:ss"))));
        endpoints.put("checkPermissions", this::checkPermissions);
        // 首页/待办/项目
        endpoints.put("getProjectByUserId", r -> ok(o("pkProject", s(r.user, "pkProject"))));
        endpoints.put("getBelongProject", this::getBelongProject);
        endpoints.put("insertLifeUserProject", this::insertLifeUserProject);
        endpoints.put("getUserButtonId", this::getUserButtonId);
        endpoints.put("addUserButtonId", this::addUserButtonId);
        endpoints.put("getDailyComplaintDeliverList", this::getDailyComplaintDeliverList);
        endpoints.put("statisticalBacklogType", this::statisticalBacklogType);
        endpoints.put("selectPendingDisposalList", this::selectPendingDisposalList);
        endpoints.put("changeBacklog", this::changeBacklog);
        endpoints.put("communicationList", this::communicationList);
        endpoints.put("checkTask", this::checkTask);
        // 批次/房间
        endpoints.put("getBatchInspectList", this::getBatchInspectList);
        endpoints.put("checkUpdate", this::checkUpdate);
        endpoints.put("getBatchInspectRoomNum", this::getBatchInspectRoomNum);
        endpoints.put("getBuildingAndApartmentInfo", this::getBuildingAndApartmentInfo);
        endpoints.put("getFloorAndRoomInfo", this::getFloorAndRoomInfo);
        endpoints.put("getRoomInfoByDeliver", this::getRoomInfoByDeliver);
        endpoints.put("roomImageInfo", this::roomImageInfo);
        endpoints.put("closeTask", this::closeTask);
        endpoints.put("getBatchRoomList", this::getBatchRoomList);
        endpoints.put("getBatchRoomCondition", this::getBatchRoomCondition);
        endpoints.put("getRoomInfoMation", this::getRoomInfoMation);
        endpoints.put("binDingInspectionEngineer", this::binDingInspectionEngineer);
        endpoints.put("getRoomDetailsByTaskId", this::getRoomDetailsByTaskId);
        // 问题
        endpoints.put("getQuestionByRoomId", r -> ok(taskList(r, false)));
        endpoints.put("getCurrentTask", r -> ok(taskList(r, true)));
        endpoints.put("getQuestionOneLevel", this::getQuestionOneLevel);
        endpoints.put("getQuestionTwoLevel", this::getQuestionTwoLevel);
        endpoints.put("getQuestionThreeLevel", this::getQuestionThreeLevel);
        endpoints.put("getQuestionFourLevel", this::getQuestionFourLevel);
        endpoints.put("getQuestionSupplier", this::getQuestionSupplier);
        endpoints.put("getSupplierAndPerson", this::getSupplierAndPerson);
        endpoints.put("addQuestion", this::addQuestion);
        endpoints.put("getProblemInfo", this::getProblemInfo);
        endpoints.put("getProblemDetail", this::getProblemDetail);
        endpoints.put("getProblemRoute", this::getProblemRoute);
        endpoints.put("getFollowup", this::getFollowup);
        endpoints.put("getComplete", this::getComplete);
        endpoints.put("getPass", this::getPass);
        endpoints.put("getRework", this::getRework);
        endpoints.put("updateSupplierAndPerson", this::updateSupplierAndPerson);
        endpoints.put("question/quickRepair", this::quickRepair);
        // 文件
        endpoints.put("uploadAttachment", this::uploadAttachment);
        endpoints.put("uploadFiles", this::uploadAttachment);
        // 交付/签字
        endpoints.put("getDeliverOwnerInfo", this::getDeliverOwnerInfo);
        endpoints.put("roomDeliver", this::roomDeliver);
        endpoints.put("getDeliverInfo", this::getDeliverInfo);
        endpoints.put("confirmAutograph", this::confirmAutograph);
        endpoints.put("questionAutographList", this::questionAutographList);
        // 离线基础数据
        endpoints.put("getOffLineSupplierName", this::getOffLineSupplierName);
        endpoints.put("getOffLinePosition", this::getOffLinePosition);
        endpoints.put("getOffLineBasicData", this::getOffLineBasicData);
        endpoints.put("getOfflineSupplierQuestion", this::getOfflineSupplierQuestion);
        endpoints.put("getOffLineQuestionAndHouserRelation", this::getOffLineQuestionAndHouserRelation);
        endpoints.put("getOffLineBasicDataMaxtTime", this::getOffLineBasicDataMaxtTime);
        // 离线批次数据
        endpoints.put("life_BatchId_Building", this::lifeBatchIdBuilding);
        endpoints.put("life_Apartment", this::lifeApartment);
        endpoints.put("getOfflineProjectSupplier", this::getOfflineProjectSupplier);
        endpoints.put("life_Metre_List", this::lifeRoomList);
        endpoints.put("life_Room_List", this::lifeRoomList);
        endpoints.put("getOffLineHousetypeImage", this::getOffLineHousetypeImage);
        endpoints.put("getOfflineTaskInfo", this::getOfflineTaskInfo);
        endpoints.put("getOfflineHouseTypeManager", this::getOfflineHouseTypeManager);
        endpoints.put("getOfflineHouseTypePosition", this::getOfflineHouseTypePosition);
        endpoints.put("getOfflineQuestions", this::getOfflineQuestions);
        endpoints.put("getOfflineQuestionsRoute", this::getOfflineQuestionsRoute);
        endpoints.put("getOffLineDeliveryOfInformation", this::getOffLineDeliveryOfInformation);
        endpoints.put("insertTast", this::insertTast);
        endpoints.put("life_Uploads_Downloads", this::lifeUploadsDownloads);
    }

    // 登录 ---------------------------------------------------------------------

    private JsonObject login(Req r) {
        String name = r.get("userId");
        if (name.isEmpty()) {
            return fail(1004, "账号为空");
        }
        JsonObject u = null;
        for (JsonObject x : each(users)) {
            if (s(x, "loginName").equals(name) || s(x, "userId").equals(name)) {
                u = x;
            }
        }
        if (u == null) {
            return fail(1003, "用户不存在");
        }
        if (!s(u, "password").equals(r.get("password"))) {
            return fail(1002, "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s(u, "userId"));
        JsonArray roles = new JsonArray();
        for (JsonElement role : u.getAsJsonArray("roleList")) {
            roles.add(o("roleName", role.getAsString()));
        }
        JsonObject user = o("userId", s(u, "userId"), "username", s(u, "username"), "mobil", s(u, "mobil"),
                "sex", s(u, "sex"), "companyName", s(u, "companyName"), "userType", n(u, "userType"), "roleList", roles);
        return top(o("token", token, "user", user));
    }

    private JsonObject loginOut(Req r) {
        sessions.remove(r.get("token"));
        return top(o());
    }

    private JsonObject modifyPassword(Req r) {
        if (!s(r.user, "password").equals(r.get("oldPassword"))) {
            return fail(1002, "原密码错误");
        }
        if (r.get("newPassword").isEmpty()) {
            return fail(1005, "新密码不能为空");
        }
        r.user.addProperty("password", r.get("newPassword"));
        sessions.values().removeIf(id -> id.equals(s(r.user, "userId")));
        return top(o());
    }

    private JsonObject checkPermissions(Req r) {
        JsonArray out = new JsonArray();
        Set<String> granted = strings(r.user.getAsJsonArray("permissions"));
        for (String e : r.get("elements").split(",")) {
            if (!e.trim().isEmpty()) {
                out.add(o("elements", e.trim(), "isCheck", granted.contains(e.trim()) ? 1 : 0));
            }
        }
        return ok(out);
    }

    // 首页/项目/待办 --------------------------------------------------------------

    private JsonObject getBelongProject(Req r) {
        JsonArray out = new JsonArray();
        for (String pk : strings(r.user.getAsJsonArray("projects"))) {
            out.add(o("projectId", pk, "projectName", s(project(pk), "projectName")));
        }
        return ok(out);
    }

    private JsonObject insertLifeUserProject(Req r) {
        String pk = r.get("pkProject");
        if (!strings(r.user.getAsJsonArray("projects")).contains(pk)) {
            return fail(1005, "没有该项目权限");
        }
        r.user.addProperty("pkProject", pk);
        return ok(o("flag", "1"));
    }

    private JsonObject getUserButtonId(Req r) {
        JsonArray out = new JsonArray();
        if (!s(r.user, "buttonId").isEmpty()) {
            out.add(o("buttonid", s(r.user, "buttonId"), "userId", s(r.user, "userId")));
        }
        return ok(out);
    }

    private JsonObject addUserButtonId(Req r) {
        String ids = r.get("buttonId");
        if (ids.split(",").length < 3) {
            return fail(1005, "至少选择三项");
        }
        r.user.addProperty("buttonId", ids);
        return ok(o("msg", "保存成功"));
    }

    /** Types 1/2: work-order figures per project; 3/4/5: per batch of handover / simulation / site open. */
    private JsonObject getDailyComplaintDeliverList(Req r) {
        String type = r.get("type");
        JsonArray out = new JsonArray();
        if (type.equals("1") || type.equals("2")) {
            int workType = type.equals("1") ? 1 : 0;
            for (String pk : strings(r.user.getAsJsonArray("projects"))) {
                int count = 0, read = 0, done = 0, onTime = 0, sat = 0;
                for (JsonObject b : backlog) {
                    if (s(b, "pkProject").equals(pk) && n(b, "workType") == workType) {
                        count++;
                        read += bool(b, "read") ? 1 : 0;
                        done += bool(b, "done") ? 1 : 0;
                        onTime += bool(b, "done") && n(b, "cqTime") == 0 ? 1 : 0;
                        sat += n(b, "satisfaction");
                    }
                }
                out.add(o("projectId", pk, "projectName", s(project(pk), "projectName"), "count", count + "",
                        "responseRectificationRate", pct(read, count), "questionRectificationRate", pct(done, count),
                        "closeRectificationRate", pct(onTime, count), "satisfactionDegree", count == 0 ? "0" : (sat / count) + ""));
            }
        } else {
            String mode = type.equals("3") ? "2" : type.equals("4") ? "1" : "3";
            for (JsonObject b : each(batches)) {
                if (!s(b, "taskStatus").equals(mode) || !s(b, "pkProject").equals(r.get("projectId"))) {
                    continue;
                }
                int total = 0, delivered = 0, checked = 0, qs = 0, closed = 0;
                for (JsonObject t : batchTasks(s(b, "id"))) {
                    total++;
                    delivered += deliverStatus(t) == 2 ? 1 : 0;
                    checked += inspectStatus(t) != 1 ? 1 : 0;
                }
                for (JsonObject p : problems) {
                    if (n(p, "batchId") == n(b, "id") && n(p, "status") != 0) {
                        qs++;
                        closed += n(p, "status") == 3 ? 1 : 0;
                    }
                }
                out.add(o("batchId", n(b, "id"), "batchName", s(b, "name"), "projectId", s(b, "pkProject"),
                        "projectName", s(project(s(b, "pkProject")), "projectName"), "deliveryRate", pct(delivered, total),
                        "rectificationRate", pct(closed, qs), "beginTime", fmt(days(b, "beginDays"), "yyyy-MM-dd"),
                        "endTime", fmt(days(b, "endDays"), "yyyy-MM-dd"), "totalNumberOfTasks", total + "",
                        "checkedNumber", checked + "", "checkProgress", pct(checked, total)));
            }
        }
        return ok(out);
    }

    private JsonObject statisticalBacklogType(Req r) {
        int todo = 0, done = 0, news = 0, warn = 0;
        for (JsonObject b : myBacklog(r)) {
            if (n(b, "type") == 1) {
                if (bool(b, "done")) {
                    done++;
                } else {
                    todo++;
                }
            } else if (n(b, "type") == 3) {
                news++;
            } else {
                warn++;
            }
        }
        JsonArray out = new JsonArray();
        out.add(o("type", 1, "status", "already", "needToBeDealt", todo));
        out.add(o("type", 1, "status", "done", "alreadyDone", done));
        out.add(o("type", 3, "status", "", "news", news));
        out.add(o("type", 2, "status", "", "earlyWarning", warn));
        return ok(out);
    }

    private JsonObject selectPendingDisposalList(Req r) {
        String type = r.get("type"), status = r.get("status"), text = r.get("polling");
        JsonArray out = new JsonArray();
        for (JsonObject b : myBacklog(r)) {
            if (!type.isEmpty() && !s(b, "type").equals(type)) {
                continue;
            }
            if (status.equals("already") && bool(b, "done") || status.equals("done") && !bool(b, "done")) {
                continue;
            }
            if (!text.isEmpty() && !s(b, "remark").contains(text)) {
                continue;
            }
            int blstatus = n(b, "type") == 1 && bool(b, "done") ? 0 : bool(b, "read") ? 2 : 1;
            out.add(o("blid", n(b, "blid"), "type", n(b, "type"), "workType", n(b, "workType"), "blstatus", blstatus,
                    "remark", s(b, "remark"), "userId", s(b, "userId"), "cqTime", n(b, "cqTime"),
                    "overtime", n(b, "cqTime"), "overTimeDays", n(b, "overTimeDays"), "createDate", ln(b, "createDate"),
                    "workStatus", s(b, "workStatus"), "pkWorkId", n(b, "pkWorkId"), "rcstatus", s(b, "rcstatus"),
                    "pkReceptionCenteId", n(b, "pkReceptionCenteId"), "makeTime", fmt(ln(b, "createDate") / 1000, "yyyy-MM-dd HH:mm")));
        }
        return ok(out);
    }

    private JsonObject changeBacklog(Req r) {
        for (JsonObject b : backlog) {
            if (s(b, "blid").equals(r.get("backId"))) {
                b.addProperty("read", true);
                return ok(o("msg", "已读"));
            }
        }
        return fail(1005, "待办不存在");
    }

    private JsonObject communicationList(Req r) {
        String pk = r.get("pkProject");
        Map<String, JsonArray> depts = new LinkedHashMap<>();
        for (JsonObject u : each(users)) {
            if (strings(u.getAsJsonArray("projects")).contains(pk)) {
                depts.computeIfAbsent(s(u, "department"), k -> new JsonArray()).add(o("userName", s(u, "username"),
                        "mobile", s(u, "mobil"), "email", s(u, "email"), "isdepartmentResponsible", n(u, "departmentResponsible")));
            }
        }
        for (JsonObject sp : each(suppliers)) {
            if (strings(sp.getAsJsonArray("projects")).contains(pk)) {
                for (JsonObject p : each(sp.getAsJsonArray("people"))) {
                    JsonArray list = depts.computeIfAbsent(s(sp, "supplierName"), k -> new JsonArray());
                    boolean listed = false;
                    for (JsonObject x : each(list)) {
                        listed |= s(x, "mobile").equals(s(p, "mobile"));
                    }
                    if (!listed) {
                        list.add(o("userName", s(p, "userName"), "mobile", s(p, "mobile"), "email", "", "isdepartmentResponsible", 0));
                    }
                }
            }
        }
        JsonArray out = new JsonArray();
        depts.forEach((name, people) -> out.add(o("departmentName", name, "userInfo", people)));
        return ok(out);
    }

    private JsonObject checkTask(Req r) {
        JsonObject t = task(r.get("batchId"), r.get("roomId", "pkRoom"));
        if (t == null) {
            return fail(1005, "房间不在该批次");
        }
        return ok(o("inspectorName", s(t, "inspectorId").isEmpty() ? "" : name(s(t, "inspectorId")),
                "taskId", n(t, "taskId"), "taskStatus", n(t, "taskStatus")));
    }

    // 批次/房间 ---------------------------------------------------------------

    private JsonObject getBatchInspectList(Req r) {
        String pk = r.get("pkProject"), mode = r.get("taskStatus"), status = r.get("status"), name = r.get("name");
        Set<String> mine = strings(r.user.getAsJsonArray("projects"));
        int pageNo = Math.max(1, toInt(r.get("pageNo"), 1)), pageSize = Math.max(1, toInt(r.get("pageSize"), 10));
        List<JsonObject> list = new ArrayList<>();
        int all = 0, finished = 0, overtime = 0, pending = 0;
        for (JsonObject b : each(batches)) {
            if (!(pk.isEmpty() ? mine.contains(s(b, "pkProject")) : s(b, "pkProject").equals(pk))) {
                continue;
            }
            if (!mode.isEmpty() && !s(b, "taskStatus").equals(mode)) {
                continue;
            }
            int st = batchStatus(b);
            all++;
            finished += st == 2 ? 1 : 0;
            overtime += st == 3 ? 1 : 0;
            pending += st == 1 ? 1 : 0;
            if ((status.isEmpty() || status.equals(st + "")) && (name.isEmpty() || s(b, "name").contains(name))) {
                list.add(b);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(list.size(), pageNo * pageSize); i++) {
            JsonObject b = list.get(i);
            int st = batchStatus(b);
            page.add(o("id", n(b, "id"), "code", s(b, "code"), "name", s(b, "name"), "pkProject", s(b, "pkProject"),
                    "beginTime", days(b, "beginDays") + "", "endTime", days(b, "endDays") + "", "questionId", n(b, "questionId"),
                    "resDays", resDays(b) + "", "status", st, "statusStr", BATCH_STATUS_STR[st], "taskStatus", s(b, "taskStatus")));
        }
        return top(o("allNum", all + "", "finishedNum", finished + "", "overtimeNum", overtime + "",
                "pendingNum", pending + "", "inspectBatchPageData", page));
    }

    private JsonObject checkUpdate(Req r) {
        String id = r.get("batchId");
        if (batch(id) == null) {
            return fail(1005, "批次不存在");
        }
        long down = parseTime(r.get("downDate"));
        return ok(o("batchId", id, "isCheck", batchModified.getOrDefault(id, base) >= down ? 1 : 0));
    }

    private JsonObject getBatchInspectRoomNum(Req r) {
        String id = r.get("batchId");
        // a handover batch counts its rooms as handed over or not, the others as inspected or not
        boolean handover = batch(id) != null && s(batch(id), "taskStatus").equals("2");
        int total = 0, yes = 0, qs = 0, closed = 0;
        for (JsonObject t : batchTasks(id)) {
            total++;
            yes += (handover ? deliverStatus(t) == 2 : inspectStatus(t) != 1) ? 1 : 0;
        }
        for (JsonObject p : problems) {
            if (s(p, "batchId").equals(id) && n(p, "status") != 0 && visible(p, r.user)) {
                qs++;
                closed += n(p, "status") == 3 ? 1 : 0;
            }
        }
        return ok(o("totalInspectNum", total, "yesInspectNum", yes, "noInspectNum", total - yes,
                "totalQuestionNum", qs, "yesFinishNum", closed, "noFinishNum", qs - closed));
    }

    private JsonObject getBuildingAndApartmentInfo(Req r) {
        Map<String, Set<String>> byBuilding = new TreeMap<>();
        for (JsonObject t : batchTasks(r.get("batchId"))) {
            JsonObject room = room(s(t, "pkRoom"));
            byBuilding.computeIfAbsent(s(room, "pkBuilding"), k -> new java.util.TreeSet<>()).add(s(room, "apartment") + "单元");
        }
        JsonArray out = new JsonArray();
        byBuilding.forEach((pk, apts) -> {
            JsonArray a = new JsonArray();
            apts.forEach(a::add);
            out.add(o("pkBuilding", pk, "buildingName", s(building(pk), "buildingName"), "apartment", a));
        });
        return ok(out);
    }

    private JsonObject getFloorAndRoomInfo(Req r) {
        String status = r.get("inspect_status");
        return ok(floors(r.get("batch_id", "batchId"), r.get("pk_building", "pkBuilding"), r.get("apartment"), t -> {
            int st = inspectStatus(t);
            if (!(status.isEmpty() || status.equals("0") || status.equals(st + "")
                    || (status.equals("-1") || status.equals("-2")) && st != 1)) {
                return null;
            }
            return o("pkDoor", s(t, "pkRoom"), "roomNum", s(room(s(t, "pkRoom")), "roomNum"), "inspectStatus", st,
                    "taskId", s(t, "taskId"));
        }));
    }

    private JsonObject getRoomInfoByDeliver(Req r) {
        String ds = r.get("deliverStatus"), ts = r.get("taskStatus");
        return ok(floors(r.get("batchId", "batch_id"), r.get("pkBuilding", "pk_building"), r.get("apartment"), t -> {
            int d = deliverStatus(t), st = inspectStatus(t);
            if (!(ds.isEmpty() || ds.equals("0") || ds.equals(d + "")) || !(ts.isEmpty() || ts.equals("0") || ts.equals(st + ""))) {
                return null;
            }
            return o("pkDoor", s(t, "pkRoom"), "roomNum", s(room(s(t, "pkRoom")), "roomNum"), "deliverStatus", d,
                    "taskStatus", st, "taskId", s(t, "taskId"));
        }));
    }

    private JsonArray floors(String batchId, String pkBuilding, String apartment, Function<JsonObject, JsonObject> cell) {
        Map<Integer, JsonArray> byFloor = new TreeMap<>(Comparator.reverseOrder());
        String apt = apartment.replace("单元", "").trim();
        for (JsonObject t : batchTasks(batchId)) {
            JsonObject room = room(s(t, "pkRoom"));
            if (!pkBuilding.isEmpty() && !s(room, "pkBuilding").equals(pkBuilding) || !apt.isEmpty() && !s(room, "apartment").equals(apt)) {
                continue;
            }
            JsonObject c = cell.apply(t);
            if (c != null) {
                byFloor.computeIfAbsent(n(room, "floorCode"), k -> new JsonArray()).add(c);
            }
        }
        JsonArray out = new JsonArray();
        byFloor.forEach((floor, list) -> out.add(o("floorCode", floor + "", "room", list)));
        return out;
    }

    private JsonObject roomImageInfo(Req r) {
        String batchId = r.get("batchId"), pkRoom = r.get("roomId", "pkRoom");
        JsonObject t = task(batchId, pkRoom);
        if (t == null) {
            return fail(1100, "房间不在该批次");
        }
        JsonObject b = batch(batchId), room = room(pkRoom), ht = houseType(room);
        int all = 0, open = 0, review = 0, closed = 0;
        for (JsonObject p : roomProblems(batchId, pkRoom)) {
            if (n(p, "status") != 0 && visible(p, r.user)) {
                all++;
                open += n(p, "status") == 1 ? 1 : 0;
                review += n(p, "status") == 2 ? 1 : 0;
                closed += n(p, "status") == 3 ? 1 : 0;
            }
        }
        JsonArray parts = new JsonArray(), regions = new JsonArray();
        for (JsonObject reg : each(ht.getAsJsonArray("regions"))) {
            String pos = s(reg, "positionId");
            int qn = 0, drafts = 0;
            boolean active = false;
            for (JsonObject p : roomProblems(batchId, pkRoom)) {
                if (s(p, "positionId").equals(pos) && visible(p, r.user)) {
                    qn += n(p, "status") != 0 ? 1 : 0;
                    drafts += n(p, "status") == 0 ? 1 : 0;
                    active |= n(p, "status") == 1 || n(p, "status") == 2;
                }
            }
            // like the app's own offline summary: only parts that hold problems are listed
            if (qn + drafts > 0) {
                parts.add(o("pkRoomPartId", pos, "room_name", s(position(pos), "name"), "questionNum", qn, "draftNum", drafts));
            }
            JsonArray pts = new JsonArray();
            for (JsonElement pt : reg.getAsJsonArray("points")) {
                pts.add(o("x", pt.getAsJsonArray().get(0).getAsInt(), "y", pt.getAsJsonArray().get(1).getAsInt()));
            }
            regions.add(o("roomTypeId", pos, "roomTypeName", s(position(pos), "name"), "checkPositionQuestion", active ? "1" : "0",
                    "roomPointList", pts));
        }
        String phone = firstPhone(room);
        return ok(o("title", "【" + s(b, "name") + "】" + s(project(s(b, "pkProject")), "projectName") + " " + roomName(room),
                "pkProject", s(b, "pkProject"), "pk_room", pkRoom, "ownerInfo", s(room, "ownerName"),
                "mobiePhone", phone.isEmpty() ? "暂无" : phone, "linkMobile", s(t, "linkMobile").isEmpty() ? phone : s(t, "linkMobile"),
                "numberCount", all, "rectificationNum", open, "verificationNum", review, "solveNumber", closed,
                "unfinishedNum", open + review, "taskStatus", n(t, "taskStatus"), "type", deliverStatus(t),
                "batchQuick", n(b, "batchQuick"), "focusStartTime", days(b, "focusStartDays"), "focusEndTime", days(b, "focusEndDays"),
                "roomImgUrl", planPath(ht), "roomNameQuestionNum", parts, "position", regions));
    }

    private JsonObject closeTask(Req r) {
        JsonObject t = task(r.get("batchId"), r.get("pkRoom", "roomId"));
        if (t == null) {
            return fail(1005, "房间不在该批次");
        }
        if (n(t, "taskStatus") == 0) {
            return fail(1006, "任务已关闭");
        }
        t.addProperty("taskStatus", 0);
        touch(s(t, "batchId"));
        return ok(o("msg", "任务关闭成功"));
    }

    private JsonObject getBatchRoomList(Req r) {
        String mode = r.get("deliverType").equals("1") ? "3" : "2";
        String pkBuilding = r.get("pkBuilding"), apt = r.get("apartment").replace("单元", "");
        Map<String, JsonArray> byFloor = new TreeMap<>();
        for (JsonObject b : each(batches)) {
            if (!s(b, "pkProject").equals(r.get("pkProject")) || !s(b, "taskStatus").equals(mode)) {
                continue;
            }
            for (JsonObject t : batchTasks(s(b, "id"))) {
                JsonObject room = room(s(t, "pkRoom"));
                String owner = s(t, "inspectorId");
                if (!owner.isEmpty() && !owner.equals(s(r.user, "userId"))
                        || !pkBuilding.isEmpty() && !s(room, "pkBuilding").equals(pkBuilding)
                        || !apt.isEmpty() && !s(room, "apartment").equals(apt)) {
                    continue;
                }
                String key = s(room, "pkBuilding") + "-" + s(room, "apartment") + "-" + String.format("%03d", n(room, "floorCode"));
                byFloor.computeIfAbsent(key, k -> new JsonArray()).add(roomBean(b, t));
            }
        }
        JsonArray list = new JsonArray();
        byFloor.forEach((k, v) -> list.add(o("floorCode", Integer.parseInt(k.substring(k.lastIndexOf('-') + 1)) + "", "room", v)));
        String label = pkBuilding.isEmpty() ? "" : s(building(pkBuilding), "buildingName") + (apt.isEmpty() ? "" : apt + "单元");
        return ok(o("roomInfo", label, "roomList", list));
    }

    private JsonObject getBatchRoomCondition(Req r) {
        JsonArray out = new JsonArray();
        if (!r.get("pkBuilding").isEmpty()) {
            Set<String> apts = new java.util.TreeSet<>();
            for (JsonObject room : each(rooms)) {
                if (s(room, "pkBuilding").equals(r.get("pkBuilding"))) {
                    apts.add(s(room, "apartment"));
                }
            }
            apts.forEach(a -> out.add(o("apartment", a)));
        } else if (!r.get("pkGroup").isEmpty()) {
            for (JsonObject b : each(buildings)) {
                if (s(b, "pkGroup").equals(r.get("pkGroup"))) {
                    out.add(o("pkBuilding", s(b, "pkBuilding"), "buildingName", s(b, "buildingName")));
                }
            }
        } else if (!r.get("pkStage").isEmpty()) {
            for (JsonObject g : each(groups)) {
                if (s(g, "pkStage").equals(r.get("pkStage"))) {
                    out.add(o("pkGroup", s(g, "pkGroup"), "groupName", s(g, "groupName")));
                }
            }
        } else {
            for (JsonObject st : each(stages)) {
                if (s(st, "pkProject").equals(r.get("pkProject"))) {
                    out.add(o("pkStage", s(st, "pkStage"), "stageName", s(st, "stageName")));
                }
            }
        }
        return ok(out);
    }

    private JsonObject getRoomInfoMation(Req r) {
        JsonObject t = taskById(r.get("taskId"));
        JsonObject room = room(r.get("roomId", "pkRoom"));
        if (t == null || room == null || !s(t, "pkRoom").equals(s(room, "pkRoom"))) {
            return fail(1005, "房间不存在");
        }
        JsonArray out = new JsonArray();
        out.add(o("roomName", roomName(room), "name", s(room, "ownerName"), "mobile", firstPhone(room),
                "mobilePhone", s(t, "linkMobile").isEmpty() ? firstPhone(room) : s(t, "linkMobile")));
        return ok(out);
    }

    private JsonObject binDingInspectionEngineer(Req r) {
        JsonObject t = taskById(r.get("taskId"));
        if (t == null) {
            return fail(1005, "任务不存在");
        }
        String owner = s(t, "inspectorId");
        if (!owner.isEmpty() && !owner.equals(s(r.user, "userId"))) {
            return fail(1007, "该房间已被" + name(owner) + "绑定!");
        }
        t.addProperty("inspectorId", s(r.user, "userId"));
        if (!r.get("mobilePhone").isEmpty()) {
            t.addProperty("linkMobile", r.get("mobilePhone"));
        }
        touch(s(t, "batchId"));
        return ok(null, "绑定成功");
    }

    private JsonObject getRoomDetailsByTaskId(Req r) {
        JsonObject t = taskById(r.get("taskId"));
        if (t == null || !s(t, "pkRoom").equals(r.get("pkRoom", "roomId"))) {
            return fail(1005, "二维码数据错误");
        }
        JsonObject d = roomBean(batch(s(t, "batchId")), t);
        JsonObject room = room(s(t, "pkRoom"));
        d.addProperty("inspectStatus", inspectStatus(t));
        d.addProperty("floorCode", s(room, "floorCode"));
        d.addProperty("pkBuilding", s(room, "pkBuilding"));
        return ok(d);
    }

    // 问题 ---------------------------------------------------------------------

    private JsonArray taskList(Req r, boolean byPart) {
        String status = r.get(byPart ? "qstatus" : "status"), part = r.get("positionId");
        List<JsonObject> list = new ArrayList<>(roomProblems(r.get("batchId"), r.get("pkRoom", "roomId")));
        list.sort(Comparator.comparingLong((JsonObject p) -> ln(p, "createTime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            if (!visible(p, r.user) || !status.isEmpty() && !status.equals(s(p, "status")) || byPart && !part.isEmpty() && !part.equals(s(p, "positionId"))) {
                continue;
            }
            out.add(o("id", s(p, "id"), "categoryName", s(p, "questionName"), "createName", name(s(p, "creatorId")),
                    "createTime", s(p, "createTime"), "partName", partName(p), "roomName", s(position(s(p, "positionId")), "name"),
                    "status", n(p, "status"), "isQuick", s(p, "isQuick")));
        }
        return out;
    }

    private JsonObject getQuestionOneLevel(Req r) {
        JsonObject room = room(r.get("pkRoom", "roomId"));
        if (room == null) {
            return fail(1005, "房间不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject reg : each(houseType(room).getAsJsonArray("regions"))) {
            out.add(o("positionTypeId", s(reg, "positionId"), "positionTypeName", s(position(s(reg, "positionId")), "name")));
        }
        return ok(out);
    }

    private JsonObject getQuestionTwoLevel(Req r) {
        JsonObject pos = position(r.get("questionOneLevel"));
        if (pos == null) {
            return fail(1005, "房间部位不存在");
        }
        Map<Integer, JsonArray> byCategory = new LinkedHashMap<>();
        for (JsonElement id : pos.getAsJsonArray("parts")) {
            JsonObject part = node(id.getAsInt());
            byCategory.computeIfAbsent(n(part, "parentId"), k -> new JsonArray())
                    .add(o("positionId", s(part, "id"), "positionName", s(part, "name")));
        }
        JsonArray out = new JsonArray();
        byCategory.forEach((cat, list) -> out.add(o("oneTypeName", s(node(cat), "name"), "oneTypeId", cat, "position", list)));
        return ok(out);
    }

    private JsonObject getQuestionThreeLevel(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : children(toInt(r.get("questionTwoLevel"), -1))) {
            out.add(o("questionId", n(c, "id"), "typeName", s(c, "name")));
        }
        return ok(out);
    }

    private JsonObject getQuestionFourLevel(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : children(toInt(r.get("questionThreeLevel"), -1))) {
            out.add(o("questionId", n(c, "id"), "questionDes", s(c, "name"), "focusTime", n(c, "focusTime"), "normalTime", n(c, "focusTime")));
        }
        return ok(out);
    }

    private JsonObject getQuestionSupplier(Req r) {
        String pk = projectOfRoom(r.get("pkRoom", "roomId"), r.get("batch_id", "batchId"));
        int type = toInt(r.get("questionThreeLevel"), -1);
        JsonArray out = new JsonArray();
        for (JsonObject sp : each(suppliers)) {
            if (strings(sp.getAsJsonArray("projects")).contains(pk) && sp.getAsJsonArray("questionTypes").contains(new com.google.gson.JsonPrimitive(type))) {
                for (JsonObject p : each(sp.getAsJsonArray("people"))) {
                    out.add(o("supplierId", s(sp, "supplierId"), "supplierName", s(sp, "supplierName"),
                            "userid", s(p, "userId"), "username", s(p, "userName")));
                }
            }
        }
        return ok(out);
    }

    private JsonObject getSupplierAndPerson(Req r) {
        String pk = projectOfRoom(r.get("pkRoom", "roomId"), r.get("batchId", "batch_id"));
        JsonArray out = new JsonArray();
        for (JsonObject sp : each(suppliers)) {
            if (pk.isEmpty() || strings(sp.getAsJsonArray("projects")).contains(pk)) {
                for (JsonObject p : each(sp.getAsJsonArray("people"))) {
                    out.add(o("suplierId", s(sp, "supplierId"), "supplierName", s(sp, "supplierName"),
                            "userId", s(p, "userId"), "userName", s(p, "userName")));
                }
            }
        }
        return top(o("supplierNameAndId", out));
    }

    /** questionType 0 saves a draft, 1 issues the work order, 2 edits one; pkQuestionId names the problem to update. */
    private JsonObject addQuestion(Req r) {
        String type = r.get("questionType");
        JsonObject p = problem(r.get("pkQuestionId"));
        boolean isNew = p == null;
        if (isNew) {
            if (task(r.get("batchId"), r.get("pkRoom")) == null) {
                return fail(1005, "房间不在该批次");
            }
            p = o("id", ++nextId, "batchId", toInt(r.get("batchId"), 0), "pkRoom", r.get("pkRoom"), "status", 0,
                    "creatorId", s(r.user, "userId"), "createTime", now(), "autograph", 0, "reworkNum", 0, "transferNum", 0,
                    "images", new JsonArray(), "recordings", new JsonArray());
        } else if (n(p, "status") == 3) {
            return fail(1006, "工单已关闭");
        }
        if (!type.equals("0") && (r.get("roomPositionId").isEmpty() || r.get("positionId").isEmpty() || r.get("questionId").isEmpty())) {
            return fail(1005, "问题信息不完整");
        }
        p.addProperty("positionId", r.get("roomPositionId"));
        p.addProperty("partId", toInt(r.get("positionId"), 0));
        p.addProperty("categoryId", toInt(r.get("questionId"), 0));
        p.addProperty("questionName", r.get("questionName"));
        p.addProperty("focusTime", r.get("focusTime"));
        p.addProperty("note", r.f.getOrDefault("note", ""));
        p.addProperty("isQuick", r.get("isQuick").isEmpty() ? "0" : r.get("isQuick"));
        setResponsible(p, r.get("supplierId"), r.get("supplierName"), r.get("managerId"), r.get("manager"));
        setProvider(p, r.get("supplierId"), r.get("supplierName"), r.get("managerId"), r.get("manager"));
        p.add("images", ids(r.get("imageUrlList")));
        p.add("recordings", ids(r.get("recordingUrlList")));
        p.addProperty("modifyTime", now());
        p.addProperty("modifyId", s(r.user, "userId"));
        if (isNew) {
            problems.add(p);
        }
        String msg;
        if (type.equals("0")) {
            msg = "保存成功";
        } else {
            if (n(p, "status") == 0) {
                p.addProperty("status", 1);
                newRoute(n(p, "id"), "1", s(r.user, "userId"), "", "新建工单", null, now());
                newRoute(n(p, "id"), "2", s(r.user, "userId"), s(p, "principalId"), r.f.getOrDefault("note", ""), p, now());
            }
            msg = type.equals("2") ? "修改成功" : "提交成功";
        }
        touch(s(p, "batchId"));
        return ok(o("msg", msg, "questionId", s(p, "id")));
    }

    private JsonObject getProblemInfo(Req r) {
        JsonObject p = problem(r.get("questionId"));
        if (p == null) {
            return fail(1005, "问题不存在");
        }
        JsonArray images = new JsonArray(), records = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("images")) {
            images.add(o("imageId", id.getAsString(), "imageUrl", fileUrl(id.getAsString())));
        }
        for (JsonElement id : p.getAsJsonArray("recordings")) {
            records.add(o("recordId", id.getAsString(), "recordUrl", fileUrl(id.getAsString())));
        }
        return ok(o("positionId", s(p, "positionId"), "positionName", s(position(s(p, "positionId")), "name"),
                "positionTypeId", s(p, "partId"), "positionTypeName", partName(p), "questionTypeId", s(p, "categoryId"),
                "questionTypeName", s(p, "questionName"), "focusTime", s(p, "focusTime"), "supplierId", s(p, "supplierId"),
                "supplierName", s(p, "supplierName"), "managerId", s(p, "managerId"), "managerName", s(p, "managerName"),
                "note", s(p, "note"), "images", images, "records", records));
    }

    private JsonObject getProblemDetail(Req r) {
        JsonObject p = problem(r.get("questionId"));
        if (p == null) {
            return fail(1005, "问题不存在");
        }
        JsonArray images = new JsonArray(), recs = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("images")) {
            images.add(o("attachmentId", id.getAsInt(), "bigImageUrl", fileUrl(id.getAsString()), "smallImage", fileUrl(id.getAsString())));
        }
        for (JsonElement id : p.getAsJsonArray("recordings")) {
            recs.add(o("attachmentId", id.getAsInt(), "bigImageUrl", fileUrl(id.getAsString())));
        }
        return ok(o("id", n(p, "id"), "roomPosition", s(position(s(p, "positionId")), "name"), "pkRoomPartId", s(p, "positionId"),
                "partId", n(p, "partId"), "partName", partName(p), "categoryId", n(p, "categoryId"), "questionDes", s(p, "questionName"),
                "focusTime", s(p, "focusTime"), "description", s(p, "note"), "createName", name(s(p, "creatorId")),
                "createTime", s(p, "createTime"), "taskStatus", n(p, "status"), "supplierName", s(p, "supplierName"),
                "responsibleSupplierId", s(p, "supplierId"), "responsibilityReorganizerId", s(p, "managerId"),
                "responsibilityReorganizerName", s(p, "managerName"), "providerName", s(p, "providerName"),
                "oldProviderName", s(p, "oldProviderName"), "principalName", s(p, "principalName"),
                "images", images, "recordings", recs));
    }

    private JsonObject getProblemRoute(Req r) {
        String id = r.get("question_id", "questionId");
        if (problem(id) == null) {
            return fail(1005, "问题不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject rt : routes) {
            if (!s(rt, "problemId").equals(id)) {
                continue;
            }
            JsonArray fus = new JsonArray();
            for (JsonObject f : each(rt.getAsJsonArray("followups"))) {
                fus.add(o("createDate", s(f, "createTime"), "createTime", s(f, "createTime"), "engineer", s(f, "senderName"),
                        "senderName", s(f, "senderName"), "senderPhone", s(f, "senderPhone"), "note", s(f, "note"),
                        "questionRoute", s(f, "questionRoute"), "images", paths(f, "images"), "recordings", paths(f, "recordings")));
            }
            out.add(o("id", n(rt, "id"), "routeStatus", s(rt, "routeStatus"), "sendr", s(rt, "senderName"),
                    "senderPhone", s(rt, "senderPhone"), "accpept", s(rt, "acceptName"), "createTime", s(rt, "createTime"),
                    "note", s(rt, "note"), "images", paths(rt, "images"), "recordings", paths(rt, "recordings"), "followupInfo", fus));
        }
        return ok(out);
    }

    private JsonObject getFollowup(Req r) {
        JsonObject p = problem(r.get("questionId"));
        if (p == null || n(p, "status") != 1) {
            return p == null ? fail(1005, "问题不存在") : fail(1006, "当前状态不可跟进");
        }
        JsonObject last = lastRoute(p);
        if (last == null) {
            last = newRoute(n(p, "id"), "2", s(p, "creatorId"), s(p, "principalId"), "", p, now());
        }
        JsonObject fu = newFollowup(s(r.user, "userId"), r.f.getOrDefault("note", ""), r, s(last, "routeStatus"), now());
        last.getAsJsonArray("followups").add(fu);
        changed(p, r);
        return ok(o("msg", "跟进成功", "questionId", s(p, "id")));
    }

    /** status 2: the rectifier reports the work done (待复核); status 1: the review passes and the order closes. */
    private JsonObject getComplete(Req r) {
        JsonObject p = problem(r.get("questionId"));
        if (p == null) {
            return fail(1005, "问题不存在");
        }
        if (r.get("status").equals("1")) {
            if (n(p, "status") != 2) {
                return fail(1006, "当前状态不可复核");
            }
            p.addProperty("status", 3);
            newRoute(n(p, "id"), "4", s(r.user, "userId"), "", r.f.getOrDefault("note", ""), r, now());
            changed(p, r);
            return ok(o("msg", "复核通过", "questionId", s(p, "id")));
        }
        if (n(p, "status") != 1) {
            return fail(1006, "当前状态不可完工");
        }
        p.addProperty("status", 2);
        p.addProperty("finishDesc", r.f.getOrDefault("note", ""));
        newRoute(n(p, "id"), "3", s(r.user, "userId"), s(p, "creatorId"), r.f.getOrDefault("note", ""), r, now());
        changed(p, r);
        return ok(o("msg", "提交完工成功", "questionId", s(p, "id")));
    }

    private JsonObject getPass(Req r) {
        JsonObject p = problem(r.get("questionId"));
        if (p == null || n(p, "status") != 2) {
            return p == null ? fail(1005, "问题不存在") : fail(1006, "当前状态不可复核");
        }
        p.addProperty("status", 3);
        newRoute(n(p, "id"), "4", s(r.user, "userId"), "", r.f.getOrDefault("note", ""), r, now());
        newRoute(n(p, "id"), "5", s(r.user, "userId"), "", "工单完成", null, now());
        changed(p, r);
        return ok(o("msg", "审核通过", "questionId", s(p, "id")));
    }

    private JsonObject getRework(Req r) {
        JsonObject p = problem(r.get("questionId"));
        if (p == null || n(p, "status") != 2) {
            return p == null ? fail(1005, "问题不存在") : fail(1006, "当前状态不可返工");
        }
        p.addProperty("status", 1);
        p.addProperty("reworkNum", n(p, "reworkNum") + 1);
        newRoute(n(p, "id"), "2", s(r.user, "userId"), s(p, "principalId"), r.f.getOrDefault("note", ""), r, now());
        changed(p, r);
        return ok(o("msg", "已返工", "questionId", s(p, "id")));
    }

    private JsonObject updateSupplierAndPerson(Req r) {
        JsonObject p = problem(r.get("questionId"));
        if (p == null || n(p, "status") == 3 || n(p, "status") == 0) {
            return p == null ? fail(1005, "问题不存在") : fail(1006, "当前状态不可改派");
        }
        if (!r.get("providerId").isEmpty() || !r.get("pkPrincipalId").isEmpty()) {
            p.addProperty("oldProviderName", s(p, "providerName"));
            setProvider(p, r.get("providerId").isEmpty() ? s(p, "providerId") : r.get("providerId"), r.get("providerName"),
                    r.get("pkPrincipalId").isEmpty() ? s(p, "principalId") : r.get("pkPrincipalId"), r.get("principalName"));
        }
        if (!r.get("responsibleSupplierId").isEmpty() || !r.get("responsibilityReorganizerId").isEmpty()) {
            setResponsible(p, r.get("responsibleSupplierId").isEmpty() ? s(p, "supplierId") : r.get("responsibleSupplierId"),
                    r.get("responsibleSupplierName"),
                    r.get("responsibilityReorganizerId").isEmpty() ? s(p, "managerId") : r.get("responsibilityReorganizerId"),
                    r.get("responsibilityReorganizerName"));
        }
        p.addProperty("transferNum", n(p, "transferNum") + 1);
        newRoute(n(p, "id"), "2", s(r.user, "userId"), s(p, "principalId"),
                r.get("note").isEmpty() ? "改派给" + s(p, "providerName") : r.get("note"), r, now());
        changed(p, r);
        return ok(null, "改派成功");
    }

    private JsonObject quickRepair(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : r.get("questionIds").split(",")) {
            JsonObject p = problem(id.trim());
            if (p != null && (n(p, "status") == 1 || n(p, "status") == 2)) {
                list.add(p);
            }
        }
        if (list.isEmpty()) {
            return fail(1005, "没有可快修的问题");
        }
        for (JsonObject p : list) {
            p.addProperty("status", 3);
            p.addProperty("isQuick", "1");
            newRoute(n(p, "id"), "5", s(r.user, "userId"), "", "快修完成", null, now());
            changed(p, r);
        }
        return ok(null, "保存成功");
    }

    // 文件 ---------------------------------------------------------------------

    private JsonObject uploadAttachment(Req r) {
        if (r.files.isEmpty()) {
            return fail(1005, "没有上传文件");
        }
        JsonArray out = new JsonArray();
        for (Multipart.FilePart fp : r.files) {
            String id = ++nextId + "";
            String ext = fp.fileName.contains(".") ? fp.fileName.substring(fp.fileName.lastIndexOf('.')) : r.get("fileFormat");
            // The app takes a file URL that starts with "image" as one the server holds, any other as a local file.
            String path = "image/" + fmt(now(), "yyyyMMdd") + "/" + id + ext.replaceAll("[^.A-Za-z0-9]", "");
            storeFile(path, fp.data);
            fileMeta.put(id, o("fileId", id, "fileUrl", path, "fileName", fp.fileName, "contentType", fp.contentType));
            out.add(o("fileId", id, "fileUrl", path, "fileName", fp.fileName));
        }
        return ok(out, "上传成功");
    }

    // 交付/签字 -----------------------------------------------------------------

    private JsonObject getDeliverOwnerInfo(Req r) {
        JsonObject room = room(r.get("roomId", "pkRoom"));
        if (room == null || task(r.get("batchId"), s(room, "pkRoom")) == null) {
            return fail(1005, "房间不在该批次");
        }
        return top(o("roomName", o("roomName", roomName(room), "roomOwner", s(room, "ownerName"), "phoneNum", s(room, "ownerPhone"))));
    }

    private JsonObject roomDeliver(Req r) {
        String batchId = r.get("batchId"), pkRoom = r.get("roomId", "pkRoom");
        JsonObject t = task(batchId, pkRoom);
        if (t == null) {
            return fail(1005, "房间不在该批次");
        }
        JsonObject d = delivery(batchId, pkRoom);
        if (d == null) {
            d = o("id", ++nextId, "batchId", toInt(batchId, 0), "pkRoom", pkRoom, "creatorId", s(r.user, "userId"), "createTime", now());
            deliveries.add(d);
        }
        for (String k : new String[]{"cscName", "cstPhone", "remark", "photos", "photosUrl", "signFileUrl", "fileAttachmentId",
                "signFlag", "isSubmit"}) {
            // A field left out keeps its value (the offline upload sends the photo's id but not its URL).
            d.addProperty(k, r.f.getOrDefault(k, s(d, k)));
        }
        if (!r.f.containsKey("photosUrl")) {
            // the URLs of the photos an offline upload names by id
            JsonArray photoUrls = new JsonArray();
            for (JsonElement id : ids(r.f.getOrDefault("photos", ""))) {
                photoUrls.add(fileUrl(id.getAsString()));
            }
            if (photoUrls.size() > 0) {
                d.addProperty("photosUrl", join(photoUrls));
            }
        }
        for (String k : new String[]{"deliverStatus", "keyNum", "satisfaction", "sequality", "sformdeliver", "spdesign",
                "designFlaw", "qualityDefects", "socketNot", "other"}) {
            d.addProperty(k, toInt(r.get(k), 0));
        }
        for (String k : new String[]{"memterBase", "waterBase", "gasBase"}) {
            d.addProperty(k, toDouble(r.get(k)));
        }
        d.addProperty("deliverDate", now());
        d.addProperty("modifyTime", now());
        d.addProperty("modifyId", s(r.user, "userId"));
        touch(batchId);
        return top(o());
    }

    private JsonObject getDeliverInfo(Req r) {
        JsonObject room = room(r.get("roomId", "pkRoom"));
        JsonObject d = room == null ? null : delivery(r.get("batchId"), s(room, "pkRoom"));
        if (d == null) {
            return fail(1005, "没有交付记录");
        }
        return top(o("userId", s(r.user, "userId"), "deliverInfo", o("roomName", roomName(room), "custName", s(d, "cscName"),
                "custPhone", s(d, "cstPhone"), "description", s(d, "remark"), "status", n(d, "deliverStatus"),
                "keyNum", n(d, "keyNum"), "memterBase", dbl(d, "memterBase"), "waterBase", dbl(d, "waterBase"),
                "gasBase", dbl(d, "gasBase"), "satisfaction", n(d, "satisfaction"), "sequality", n(d, "sequality"),
                "sformdeliver", n(d, "sformdeliver"), "spdesign", n(d, "spdesign"), "signFlag", s(d, "signFlag"),
                "signUrl", s(d, "signFileUrl"), "isSubmit", s(d, "isSubmit"), "photos", s(d, "photos"),
                "photoUrl", s(d, "photosUrl"), "deliverDate", fmt(ln(d, "deliverDate"), "yyyy-MM-dd HH:mm"))));
    }

    private JsonObject confirmAutograph(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : r.get("questionIDs", "questionIds").split(",")) {
            JsonObject p = problem(id.trim());
            if (p != null) {
                list.add(p);
            }
        }
        if (list.isEmpty()) {
            return fail(1005, "没有可签字的问题");
        }
        for (JsonObject p : list) {
            if (n(p, "status") != 3) {
                return fail(1006, "该状态不可签名！");
            }
        }
        for (JsonObject p : list) {
            p.addProperty("autograph", 1);
            p.addProperty("autographImage", r.get("autographImage"));
            p.addProperty("autographRemarks", r.get("autographRemarks"));
            changed(p, r);
        }
        return ok(null, "签字成功");
    }

    private JsonObject questionAutographList(Req r) {
        String status = r.get("status");
        Map<String, JsonArray> byRegion = new LinkedHashMap<>();
        for (JsonObject p : roomProblems(r.get("batchId"), r.get("pkRoom", "roomId"))) {
            // status "0" asks for every problem but drafts, as the app's offline list reads it
            if (n(p, "status") == 0 || !visible(p, r.user) || !status.isEmpty() && !status.equals("0") && !status.equals(s(p, "status"))) {
                continue;
            }
            String region = s(position(s(p, "positionId")), "name");
            byRegion.computeIfAbsent(region, k -> new JsonArray()).add(o("id", s(p, "id"), "batchId", s(p, "batchId"),
                    "roomName", region, "partName", partName(p), "categoryName", s(p, "questionName"),
                    "createTime", s(p, "createTime"), "status", n(p, "status"), "autograph", n(p, "autograph")));
        }
        JsonArray out = new JsonArray();
        byRegion.forEach((k, v) -> out.add(o("roomName", k, "roomNameList", v)));
        return ok(out);
    }

    // 离线基础数据 ----------------------------------------------------------------

    private JsonObject getOffLineSupplierName(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject sp : projectSuppliers(r.get("pkProject"))) {
            for (JsonObject p : each(sp.getAsJsonArray("people"))) {
                list.add(o("supplierId", s(sp, "supplierId"), "supplierName", s(sp, "supplierName"), "userId", s(p, "userId"),
                        "userName", s(p, "userName"), "modify_date", baseModified()));
            }
        }
        return ok(o("dataList", list));
    }

    private JsonObject getOffLinePosition(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject p : each(positions)) {
            list.add(o("id", s(p, "id"), "position_name", s(p, "name"), "position_description", s(p, "description"),
                    "modify_date", baseModified()));
        }
        return ok(o("dataList", list));
    }

    private JsonObject getOffLineBasicData(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject q : tree) {
            boolean leaf = n(q, "level") == 4;
            list.add(o("id", n(q, "id"), "parent_id", n(q, "parentId"), "question_level", n(q, "level"),
                    "type_name", leaf ? s(node(n(q, "parentId")), "name") : s(q, "name"), "question_depict", leaf ? s(q, "name") : "",
                    "focus_time", leaf ? s(q, "focusTime") : "", "question_type", n(q, "level"), "modify_date", baseModified()));
        }
        return ok(o("dataList", list));
    }

    private JsonObject getOfflineSupplierQuestion(Req r) {
        JsonArray out = new JsonArray();
        String pk = r.get("pkProject");
        int id = 0;
        for (JsonObject sp : projectSuppliers(pk)) {
            for (JsonElement type : sp.getAsJsonArray("questionTypes")) {
                for (JsonObject p : each(sp.getAsJsonArray("people"))) {
                    out.add(o("id", ++id, "pkSupplier", s(sp, "supplierId"), "supplierName", s(sp, "supplierName"),
                            "pkTfuser", s(p, "userId"), "userName", s(p, "userName"), "pkQuestionId", type.getAsString(),
                            "secondQuestionId", s(node(type.getAsInt()), "parentId"), "projectId", pk));
                }
            }
        }
        return ok(out);
    }

    private JsonObject getOffLineQuestionAndHouserRelation(Req r) {
        JsonArray list = new JsonArray();
        int id = 0;
        for (JsonObject pos : each(positions)) {
            for (JsonElement part : pos.getAsJsonArray("parts")) {
                for (JsonObject type : children(part.getAsInt())) {
                    list.add(o("id", ++id, "positionId", s(pos, "id"), "positionName", s(pos, "name"),
                            "secondQuestionId", part.getAsInt(), "questionTypeId", n(type, "id"), "pkProject", r.get("pkProject")));
                }
            }
        }
        return ok(o("dataList", list));
    }

    private JsonObject getOffLineBasicDataMaxtTime(Req r) {
        long modified = baseModified();
        return ok(o("supplier", (long) toDouble(r.get("supplierMaxTime")) <= modified, "position", (long) toDouble(r.get("positionMaxTime")) <= modified,
                "question", (long) toDouble(r.get("questionMaxTime")) <= modified,
                "questionAndHouser", (long) toDouble(r.get("positionToQuestionMaxTime")) <= modified));
    }

    // 离线批次数据 ----------------------------------------------------------------

    private JsonObject lifeBatchIdBuilding(Req r) {
        Set<String> seen = new LinkedHashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject t : syncTasks(r)) {
            String pk = s(room(s(t, "pkRoom")), "pkBuilding");
            if (seen.add(pk)) {
                out.add(o("batchId", n(t, "batchId"), "pkBuilding", pk, "buildName", s(building(pk), "buildingName")));
            }
        }
        return ok(out);
    }

    private JsonObject lifeApartment(Req r) {
        Set<String> seen = new LinkedHashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject t : syncTasks(r)) {
            JsonObject room = room(s(t, "pkRoom"));
            if (seen.add(s(room, "pkBuilding") + "-" + s(room, "apartment"))) {
                out.add(o("pkBuilding", s(room, "pkBuilding"), "apartment", s(room, "apartment")));
            }
        }
        return ok(out);
    }

    private JsonObject getOfflineProjectSupplier(Req r) {
        Set<String> seen = new LinkedHashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject t : syncTasks(r)) {
            JsonObject room = room(s(t, "pkRoom"));
            if (!seen.add(s(room, "pkBuilding") + "-" + s(room, "apartment") + "-" + s(room, "floorCode"))) {
                continue;
            }
            StringBuilder ids = new StringBuilder();
            for (JsonObject sp : projectSuppliers(projectOf(room))) {
                ids.append(s(sp, "supplierId")).append(",");
            }
            JsonObject g = group(s(building(s(room, "pkBuilding")), "pkGroup"));
            out.add(o("batchId", n(t, "batchId"), "pkProject", projectOf(room), "pkStage", s(g, "pkStage"), "pkGroup", s(g, "pkGroup"),
                    "pkBuilding", s(room, "pkBuilding"), "pkApartment", s(room, "apartment"), "pkFloor", pkFloor(room),
                    "pkSupplier", ids.toString(), "pkProvider", ids.toString()));
        }
        return ok(out);
    }

    private JsonObject lifeRoomList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : syncTasks(r)) {
            JsonObject room = room(s(t, "pkRoom")), b = batch(s(t, "batchId"));
            JsonObject g = group(s(building(s(room, "pkBuilding")), "pkGroup"));
            int open = 0, review = 0, all = 0;
            for (JsonObject p : roomProblems(s(t, "batchId"), s(t, "pkRoom"))) {
                if (n(p, "status") != 0) {
                    all++;
                    open += n(p, "status") == 1 ? 1 : 0;
                    review += n(p, "status") == 2 ? 1 : 0;
                }
            }
            int st = inspectStatus(t);
            // The phone shows an offline room's title split at "-" (HouseImageActivity.offlineAche).
            out.add(o("pkDoor", s(t, "pkRoom"), "roomNum", s(room, "roomNum"),
                    "roomName", s(project(s(b, "pkProject")), "projectName") + "-" + roomName(room), "floorCode", s(room, "floorCode"),
                    "pkBuilding", s(room, "pkBuilding"), "pkApartment", s(room, "apartment"), "pkStage", s(g, "pkStage"),
                    "pkGroup", s(g, "pkGroup"), "pkProject", s(b, "pkProject"), "batchId", n(b, "id"), "batchName", s(b, "name"),
                    "taskId", s(t, "taskId"), "taskName", s(b, "name"), "taskStatus", st, "inspectStatus", st,
                    "deliverStatus", deliverStatus(t), "inspectorName", s(t, "inspectorId").isEmpty() ? "" : name(s(t, "inspectorId")),
                    "roomOwner", s(room, "ownerName"), "phoneNum", s(room, "ownerPhone"), "createTime", fmt(days(b, "beginDays"), "yyyy-MM-dd HH:mm:ss"),
                    "numberCount", all + "", "rectificationNum", open + "", "verificationNum", review + "", "notSolveNumber", (open + review) + ""));
        }
        return ok(out);
    }

    private JsonObject getOffLineHousetypeImage(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject ht : syncHouseTypes(r)) {
            out.add(o("id", s(ht, "imageId"), "imageId", s(ht, "imageId"), "path", planPath(ht),
                    "image", Base64.getEncoder().encodeToString(fileData.get(planPath(ht)))));
        }
        return ok(out);
    }

    private JsonObject getOfflineTaskInfo(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : syncTasks(r)) {
            JsonObject room = room(s(t, "pkRoom")), b = batch(s(t, "batchId"));
            JsonObject g = group(s(building(s(room, "pkBuilding")), "pkGroup"));
            String phone = firstPhone(room);
            out.add(o("pkRoom", s(room, "pkRoom"), "roomName", roomName(room), "imageId", s(room, "houseTypeId"),
                    "pkProject", s(b, "pkProject"), "pkStage", s(g, "pkStage"), "pkGroup", s(g, "pkGroup"),
                    "pkBuilding", s(room, "pkBuilding"), "pkApartment", s(room, "apartment"), "pkFloor", pkFloor(room),
                    "mobiePhone", phone.isEmpty() ? "暂无" : phone, "focusStartTime", days(b, "focusStartDays"),
                    "focusEndTime", days(b, "focusEndDays"), "batchQuick", n(b, "batchQuick"), "batchId", s(b, "id")));
        }
        return ok(out);
    }

    private JsonObject getOfflineHouseTypeManager(Req r) {
        Set<String> used = new LinkedHashSet<>();
        for (JsonObject room : each(rooms)) {
            if (r.get("pkProject").isEmpty() || projectOf(room).equals(r.get("pkProject"))) {
                used.add(s(room, "houseTypeId"));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject ht : each(houseTypes)) {
            if (used.contains(s(ht, "id"))) {
                out.add(o("id", s(ht, "id"), "imgId", s(ht, "imageId"), "roomTypeName", s(ht, "name")));
            }
        }
        return ok(out);
    }

    private JsonObject getOfflineHouseTypePosition(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject ht : syncHouseTypes(r)) {
            int seq = 0;
            for (JsonObject reg : each(ht.getAsJsonArray("regions"))) {
                for (JsonElement pt : reg.getAsJsonArray("points")) {
                    out.add(o("id", n(ht, "id") * 10000 + 1000 + (++seq), "pkHouseTypeId", s(ht, "id"), "pkPositionId", s(reg, "positionId"),
                            "positionName", s(position(s(reg, "positionId")), "name"),
                            "indexX", pt.getAsJsonArray().get(0).getAsInt(), "indexY", pt.getAsJsonArray().get(1).getAsInt()));
                }
            }
        }
        return ok(out);
    }

    private JsonObject getOfflineQuestions(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : syncTasks(r)) {
            JsonObject room = room(s(t, "pkRoom")), b = batch(s(t, "batchId"));
            JsonObject g = group(s(building(s(room, "pkBuilding")), "pkGroup"));
            for (JsonObject p : roomProblems(s(t, "batchId"), s(t, "pkRoom"))) {
                if (!visible(p, r.user)) {
                    continue;
                }
                JsonArray images = new JsonArray(), recs = new JsonArray();
                for (JsonElement id : p.getAsJsonArray("images")) {
                    images.add(o("attachmentId", id.getAsInt(), "bigImageUrl", fileUrl(id.getAsString())));
                }
                for (JsonElement id : p.getAsJsonArray("recordings")) {
                    recs.add(o("attachmentId", id.getAsInt(), "bigImageUrl", fileUrl(id.getAsString())));
                }
                String region = s(position(s(p, "positionId")), "name");
                out.add(o("id", s(p, "id"), "batchId", n(b, "id"), "taskId", s(t, "taskId"), "beginTime", days(b, "beginDays"),
                        "endTime", days(b, "endDays"), "pkProject", s(b, "pkProject"), "pkStage", s(g, "pkStage"),
                        "pkBuilding", s(room, "pkBuilding"), "pkApartment", s(room, "apartment"), "pkFloor", pkFloor(room),
                        "pkRoom", s(room, "pkRoom"), "roomName", region, "pkRoomPartId", s(p, "positionId"),
                        "roomTypeId", s(p, "positionId"), "roomTypeName", region, "partId", n(p, "partId"), "partName", partName(p),
                        "categoryId", n(p, "categoryId"), "categoryName", s(p, "questionName"), "description", s(p, "note"),
                        "focusTime", s(p, "focusTime"), "status", n(p, "status"), "isQuick", s(p, "isQuick"), "isValid", 1,
                        "invalidReason", "", "createTime", s(p, "createTime"), "creatorId", s(p, "creatorId"),
                        "userName", name(s(p, "creatorId")), "engineerId", s(p, "creatorId"), "engineerName", name(s(p, "creatorId")),
                        "modifyId", s(p, "modifyId"), "modifyTime", s(p, "modifyTime"), "providerId", s(p, "providerId"),
                        "providerName", s(p, "providerName"), "pkPrincipalId", s(p, "principalId"), "principalName", s(p, "principalName"),
                        "responsibleSupplierId", s(p, "supplierId"), "supplierName", s(p, "supplierName"),
                        "responsibilityReorganizerId", s(p, "managerId"), "responsibilityReorganizerName", s(p, "managerName"),
                        "reworkNum", n(p, "reworkNum"), "transferNum", s(p, "transferNum"), "finishDesc", s(p, "finishDesc"),
                        "autograph", n(p, "autograph"), "images", images, "recordings", recs));
            }
        }
        return ok(out);
    }

    private JsonObject getOfflineQuestionsRoute(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : syncTasks(r)) {
            for (JsonObject p : roomProblems(s(t, "batchId"), s(t, "pkRoom"))) {
                if (!visible(p, r.user)) {
                    continue;
                }
                for (JsonObject rt : routes) {
                    if (!s(rt, "problemId").equals(s(p, "id"))) {
                        continue;
                    }
                    out.add(o("id", s(rt, "id"), "questionId", s(p, "id"), "taskId", s(t, "taskId"), "taskName", s(batch(s(t, "batchId")), "name"),
                            "questionRoute", s(rt, "routeStatus"), "senderId", s(rt, "senderId"), "senderName", s(rt, "senderName"),
                            "senderPhone", s(rt, "senderPhone"), "senderDate", ln(rt, "createTime"), "acceptId", s(rt, "acceptId"),
                            "acceptName", s(rt, "acceptName"), "acceptDate", ln(rt, "createTime"), "questionDescrition", s(rt, "note"),
                            "roomId", s(p, "pkRoom"), "creatorId", s(rt, "senderId"), "createDate", ln(rt, "createTime"),
                            "modifyId", s(rt, "senderId"), "modifyDate", ln(rt, "createTime"),
                            "questionImages", join(rt.getAsJsonArray("images")), "recordingUrlList", join(rt.getAsJsonArray("recordings")),
                            "images", offlinePaths(rt, "images"), "recordings", offlinePaths(rt, "recordings")));
                    for (JsonObject f : each(rt.getAsJsonArray("followups"))) {
                        out.add(o("id", s(f, "id"), "parentId", s(rt, "id"), "questionId", s(p, "id"), "taskId", s(t, "taskId"),
                                "questionRoute", s(f, "questionRoute"), "senderId", s(f, "senderId"), "senderName", s(f, "senderName"),
                                "senderPhone", s(f, "senderPhone"), "acceptName", s(rt, "acceptName"), "questionDescrition", s(f, "note"),
                                "roomId", s(p, "pkRoom"), "createDate", ln(f, "createTime"), "senderDate", ln(f, "createTime"),
                                "images", offlinePaths(f, "images"), "recordings", offlinePaths(f, "recordings")));
                    }
                }
            }
        }
        return ok(out);
    }

    private JsonObject getOffLineDeliveryOfInformation(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : syncTasks(r)) {
            JsonObject d = delivery(s(t, "batchId"), s(t, "pkRoom"));
            if (d == null) {
                continue;
            }
            JsonObject room = room(s(t, "pkRoom"));
            JsonObject g = group(s(building(s(room, "pkBuilding")), "pkGroup"));
            out.add(o("id", n(d, "id"), "pkRoom", s(room, "pkRoom"), "pkHouse", s(room, "pkRoom"), "pkProject", projectOf(room),
                    "pkStage", s(g, "pkStage"), "pkGroup", s(g, "pkGroup"), "pkBuilding", s(room, "pkBuilding"),
                    "pkApartment", s(room, "apartment"), "pkFloor", pkFloor(room), "uId", s(d, "creatorId"), "uName", name(s(d, "creatorId")),
                    "uPhone", phone(s(d, "creatorId")), "engineerId", s(d, "creatorId"), "signName", s(d, "cscName"),
                    "status", n(d, "deliverStatus"), "keyNum", n(d, "keyNum"), "memterBase", dbl(d, "memterBase"),
                    "waterBase", dbl(d, "waterBase"), "gasBase", dbl(d, "gasBase"), "description", s(d, "remark"),
                    "satisfaction", n(d, "satisfaction"), "sequality", n(d, "sequality"), "spdesign", n(d, "spdesign"),
                    "sformdeliver", n(d, "sformdeliver"), "designFlaw", n(d, "designFlaw"), "qualityDefects", n(d, "qualityDefects"),
                    "socketNot", n(d, "socketNot"), "other", n(d, "other"), "signFlag", s(d, "signFlag"), "signUrl", s(d, "signFileUrl"),
                    "image", s(d, "signFileUrl"), "photos", s(d, "photos"), "photoUrl", s(d, "photosUrl"), "photosBytecode", s(d, "photosUrl"),
                    "deliverDate", ln(d, "deliverDate"), "createTime", ln(d, "createTime"), "modifyTime", ln(d, "deliverDate"),
                    "creatorId", s(d, "creatorId"), "modifyId", s(d, "creatorId"), "isValid", 1, "isPrint", 0, "printDate", 0, "printStatus", "0"));
        }
        return ok(out);
    }

    private JsonObject insertTast(Req r) {
        records.add(o("userId", s(r.user, "userId"), "batchId", r.get("batchId"), "name", r.get("name"), "taskType", r.get("taskType"),
                "loadType", r.get("loadType"), "isSuccess", r.get("isSuccess"), "createTime", now()));
        return ok(null, "记录成功");
    }

    private JsonObject lifeUploadsDownloads(Req r) {
        String date = r.get("date");
        // "yyyy-MM-01 00:00:00"; without a date the current month is meant
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d{4}-\\d{2})-").matcher(date);
        String month = m.find() ? m.group(1) : fmt(now(), "yyyy-MM");
        int up = 0, down = 0;
        JsonArray list = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject rec = records.get(i);
            if (!s(rec, "userId").equals(s(r.user, "userId")) || !fmt(ln(rec, "createTime"), "yyyy-MM").equals(month)) {
                continue;
            }
            boolean upload = s(rec, "loadType").equals("1");
            up += upload ? 1 : 0;
            down += upload ? 0 : 1;
            list.add(o("title", (upload ? "上传" : "下载") + s(rec, "name"), "date", fmt(ln(rec, "createTime"), "yyyy-MM-dd HH:mm"),
                    "status", upload ? 1 : 0));
        }
        return ok(o("date", month, "uploadNum", up, "downloadNum", down, "recordList", list));
    }

    // ------------------------------------------------------------------ derived views

    private JsonObject user(String id) {
        for (JsonObject u : each(users)) {
            if (s(u, "userId").equals(id)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject person(String id) {
        for (JsonObject sp : each(suppliers)) {
            for (JsonObject p : each(sp.getAsJsonArray("people"))) {
                if (s(p, "userId").equals(id)) {
                    return p;
                }
            }
        }
        return null;
    }

    private String name(String id) {
        JsonObject u = user(id);
        return u != null ? s(u, "username") : s(person(id), "userName");
    }

    private String phone(String id) {
        JsonObject u = user(id);
        return u != null ? s(u, "mobil") : s(person(id), "mobile");
    }

    private JsonObject supplier(String id) {
        return find(suppliers, "supplierId", id);
    }

    private List<JsonObject> projectSuppliers(String pk) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sp : each(suppliers)) {
            if (pk.isEmpty() || strings(sp.getAsJsonArray("projects")).contains(pk)) {
                out.add(sp);
            }
        }
        return out;
    }

    private JsonObject project(String pk) {
        return find(projects, "projectId", pk);
    }

    private JsonObject building(String pk) {
        return find(buildings, "pkBuilding", pk);
    }

    private JsonObject group(String pk) {
        return find(groups, "pkGroup", pk);
    }

    private JsonObject room(String pk) {
        return find(rooms, "pkRoom", pk);
    }

    private String projectOf(JsonObject room) {
        JsonObject st = find(stages, "pkStage", s(group(s(building(s(room, "pkBuilding")), "pkGroup")), "pkStage"));
        return s(st, "pkProject");
    }

    private String projectOfRoom(String pkRoom, String batchId) {
        JsonObject room = room(pkRoom);
        return room != null ? projectOf(room) : s(batch(batchId), "pkProject");
    }

    private String roomName(JsonObject room) {
        return s(building(s(room, "pkBuilding")), "buildingName") + s(room, "apartment") + "单元" + s(room, "roomNum");
    }

    private String pkFloor(JsonObject room) {
        return s(room, "pkBuilding") + String.format("%02d", n(room, "floorCode"));
    }

    private String firstPhone(JsonObject room) {
        return s(room, "ownerPhone").split(";")[0];
    }

    private JsonObject houseType(JsonObject room) {
        return find(houseTypes, "id", s(room, "houseTypeId"));
    }

    private JsonObject position(String id) {
        return find(positions, "id", id);
    }

    private String planPath(JsonObject ht) {
        return "plan/" + s(ht, "imageId") + ".png";
    }

    private JsonObject batch(String id) {
        return find(batches, "id", id);
    }

    private List<JsonObject> batchTasks(String batchId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : tasks) {
            if (s(t, "batchId").equals(batchId)) {
                out.add(t);
            }
        }
        return out;
    }

    /** The tasks an offline download covers: the batch's, or only taskId's when the app names one. */
    private List<JsonObject> syncTasks(Req r) {
        List<JsonObject> out = batchTasks(r.get("batchId", "batch_id"));
        if (!r.get("taskId").isEmpty()) {
            out.removeIf(t -> !s(t, "taskId").equals(r.get("taskId")));
        }
        return out;
    }

    private List<JsonObject> syncHouseTypes(Req r) {
        Set<String> used = new LinkedHashSet<>();
        for (JsonObject t : syncTasks(r)) {
            used.add(s(room(s(t, "pkRoom")), "houseTypeId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ht : each(houseTypes)) {
            if (used.contains(s(ht, "id"))) {
                out.add(ht);
            }
        }
        return out;
    }

    private JsonObject task(String batchId, String pkRoom) {
        for (JsonObject t : tasks) {
            if (s(t, "batchId").equals(batchId) && s(t, "pkRoom").equals(pkRoom)) {
                return t;
            }
        }
        return null;
    }

    private JsonObject taskById(String taskId) {
        for (JsonObject t : tasks) {
            if (s(t, "taskId").equals(taskId)) {
                return t;
            }
        }
        return null;
    }

    private JsonObject roomBean(JsonObject b, JsonObject t) {
        int st = batchStatus(b);
        return o("batchId", n(b, "id"), "batchName", s(b, "name"), "beginTime", days(b, "beginDays"), "endTime", days(b, "endDays"),
                "pkDoor", s(t, "pkRoom"), "questionId", n(b, "questionId"), "resDays", resDays(b), "roomNum", s(room(s(t, "pkRoom")), "roomNum"),
                "statusStr", BATCH_STATUS_STR[st], "taskId", n(t, "taskId"));
    }

    private JsonObject delivery(String batchId, String pkRoom) {
        for (JsonObject d : deliveries) {
            if (s(d, "batchId").equals(batchId) && s(d, "pkRoom").equals(pkRoom)) {
                return d;
            }
        }
        return null;
    }

    /** 1 未交付, 2 已交付 (签收 or 先签收后整改). */
    private int deliverStatus(JsonObject t) {
        JsonObject d = delivery(s(t, "batchId"), s(t, "pkRoom"));
        return d != null && (n(d, "deliverStatus") == 1 || n(d, "deliverStatus") == 2) ? 2 : 1;
    }

    /** Room status: 1 待验, 3 待整改, 2 待复查, 5 已完成 (problems all closed, or the task ended). */
    private int inspectStatus(JsonObject t) {
        boolean any = false, open = false, review = false;
        for (JsonObject p : roomProblems(s(t, "batchId"), s(t, "pkRoom"))) {
            int st = n(p, "status");
            any |= st != 0;
            open |= st == 1;
            review |= st == 2;
        }
        return open ? 3 : review ? 2 : any || n(t, "taskStatus") == 0 ? 5 : 1;
    }

    /** 1 进行中, 2 已完成 (every task ended or handed over), 3 已超时. */
    private int batchStatus(JsonObject b) {
        boolean done = true;
        for (JsonObject t : batchTasks(s(b, "id"))) {
            done &= s(b, "taskStatus").equals("2") ? deliverStatus(t) == 2 : n(t, "taskStatus") == 0;
        }
        return done ? 2 : now() > days(b, "endDays") ? 3 : 1;
    }

    private long resDays(JsonObject b) {
        long left = Math.abs(days(b, "endDays") - now());
        return (left + 86399) / 86400;
    }

    private List<JsonObject> roomProblems(String batchId, String pkRoom) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : problems) {
            if (s(p, "batchId").equals(batchId) && s(p, "pkRoom").equals(pkRoom)) {
                out.add(p);
            }
        }
        return out;
    }

    private JsonObject problem(String id) {
        for (JsonObject p : problems) {
            if (!id.isEmpty() && s(p, "id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Drafts are their creator's; a supplier sees the orders its company rectifies. */
    private boolean visible(JsonObject p, JsonObject user) {
        if (n(p, "status") == 0) {
            return s(p, "creatorId").equals(s(user, "userId"));
        }
        return n(user, "userType") != 2 || s(p, "providerId").equals(s(user, "supplierId"));
    }

    private String partName(JsonObject p) {
        return s(node(n(p, "partId")), "name");
    }

    private void setResponsible(JsonObject p, String supplierId, String supplierName, String managerId, String managerName) {
        p.addProperty("supplierId", supplierId);
        p.addProperty("supplierName", supplierName.isEmpty() ? s(supplier(supplierId), "supplierName") : supplierName);
        p.addProperty("managerId", managerId);
        p.addProperty("managerName", managerName.isEmpty() ? name(managerId) : managerName);
    }

    private void setProvider(JsonObject p, String providerId, String providerName, String principalId, String principalName) {
        p.addProperty("providerId", providerId);
        p.addProperty("providerName", providerName.isEmpty() ? s(supplier(providerId), "supplierName") : providerName);
        p.addProperty("principalId", principalId);
        p.addProperty("principalName", principalName.isEmpty() ? name(principalId) : principalName);
    }

    private JsonObject lastRoute(JsonObject p) {
        JsonObject last = null;
        for (JsonObject rt : routes) {
            if (s(rt, "problemId").equals(s(p, "id"))) {
                last = rt;
            }
        }
        return last;
    }

    /** Adds a route step; files come from the request's imageUrlList/recordingUrlList, or from the problem given (its own files), or none. */
    private JsonObject newRoute(int problemId, String status, String senderId, String acceptId, String note, Object files, long time) {
        JsonObject rt = o("id", ++nextId, "problemId", problemId, "routeStatus", status, "senderId", senderId,
                "senderName", name(senderId), "senderPhone", phone(senderId), "acceptId", acceptId,
                "acceptName", acceptId.isEmpty() ? "" : name(acceptId), "note", note, "createTime", time,
                "images", files instanceof Req ? ids(((Req) files).get("imageUrlList"))
                        : files instanceof JsonObject ? ((JsonObject) files).getAsJsonArray("images").deepCopy() : new JsonArray(),
                "recordings", files instanceof Req ? ids(((Req) files).get("recordingUrlList"))
                        : files instanceof JsonObject ? ((JsonObject) files).getAsJsonArray("recordings").deepCopy() : new JsonArray(),
                "followups", new JsonArray());
        routes.add(rt);
        return rt;
    }

    private JsonObject newFollowup(String senderId, String note, Req files, String route, long time) {
        return o("id", ++nextId, "senderId", senderId, "senderName", name(senderId), "senderPhone", phone(senderId), "note", note,
                "questionRoute", route, "createTime", time,
                "images", files == null ? new JsonArray() : ids(files.get("imageUrlList")),
                "recordings", files == null ? new JsonArray() : ids(files.get("recordingUrlList")));
    }

    private void changed(JsonObject p, Req r) {
        p.addProperty("modifyTime", now());
        p.addProperty("modifyId", s(r.user, "userId"));
        touch(s(p, "batchId"));
    }

    private void touch(String batchId) {
        batchModified.put(batchId, now());
    }

    private List<JsonObject> myBacklog(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : backlog) {
            if (s(b, "userId").equals(s(r.user, "userId")) && (r.get("pkProject").isEmpty() || s(b, "pkProject").equals(r.get("pkProject")))) {
                out.add(b);
            }
        }
        return out;
    }

    private JsonObject node(int id) {
        for (JsonObject q : tree) {
            if (n(q, "id") == id) {
                return q;
            }
        }
        return null;
    }

    private List<JsonObject> children(int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : tree) {
            if (n(q, "parentId") == id) {
                out.add(q);
            }
        }
        return out;
    }

    private void flatten(JsonArray nodes, int parent, int level) {
        for (JsonObject q : each(nodes)) {
            tree.add(o("id", n(q, "id"), "parentId", parent, "level", level, "name", s(q, "name"), "focusTime", n(q, "focusTime")));
            if (q.has("children")) {
                flatten(q.getAsJsonArray("children"), n(q, "id"), level + 1);
            }
        }
    }

    private String fileUrl(String id) {
        return s(fileMeta.get(id), "fileUrl");
    }

    private JsonArray paths(JsonObject holder, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement id : holder.getAsJsonArray(key)) {
            out.add(o("path", fileUrl(id.getAsString())));
        }
        return out;
    }

    private JsonArray offlinePaths(JsonObject holder, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement id : holder.getAsJsonArray(key)) {
            out.add(o("path", fileUrl(id.getAsString()), "image", fileUrl(id.getAsString()), "recording", id.getAsString()));
        }
        return out;
    }

    /** "11,12," from the app → the ids of stored files. */
    private JsonArray ids(String list) {
        JsonArray out = new JsonArray();
        for (String id : list.split(",")) {
            if (fileMeta.containsKey(id.trim())) {
                out.add(id.trim());
            }
        }
        return out;
    }

    private void storeFile(String path, byte[] data) {
        fileData.put(path, data);
    }

    /** A plain plan drawing of the house type: its regions outlined in the 500 by 400 space the app uses. */
    private static byte[] planImage(JsonObject ht) {
        BufferedImage img = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 500, 400);
        g.setColor(Color.DARK_GRAY);
        g.setStroke(new BasicStroke(3));
        for (JsonObject reg : each(ht.getAsJsonArray("regions"))) {
            JsonArray pts = reg.getAsJsonArray("points");
            int[] xs = new int[pts.size()], ys = new int[pts.size()];
            for (int i = 0; i < pts.size(); i++) {
                xs[i] = pts.get(i).getAsJsonArray().get(0).getAsInt();
                ys[i] = pts.get(i).getAsJsonArray().get(1).getAsInt();
            }
            g.drawPolygon(xs, ys, xs.length);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ JSON helpers

    private static JsonObject ok(JsonElement data) {
        return ok(data, "成功");
    }

    private static JsonObject ok(JsonElement data, String message) {
        JsonObject r = o("code", 1000, "message", message, "msg", message, "success", true);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    /** Success whose bean keeps its fields at the top (LoginBean, BatchInspectListBean, …). */
    private static JsonObject top(JsonObject fields) {
        JsonObject r = ok(null);
        for (String k : fields.keySet()) {
            r.add(k, fields.get(k));
        }
        return r;
    }

    static JsonObject fail(int code, String message) {
        return o("code", code, "message", message, "msg", message, "success", false);
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                j.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                j.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                j.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                j.addProperty(k, (Boolean) v);
            } else {
                j.addProperty(k, v.toString());
            }
        }
        return j;
    }

    private static List<JsonObject> each(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static Set<String> strings(JsonArray a) {
        Set<String> out = new LinkedHashSet<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonObject x : each(a)) {
            if (s(x, key).equals(value)) {
                return x;
            }
        }
        return null;
    }

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int n(JsonObject o, String k) {
        return (int) Math.round(toDouble(s(o, k)));
    }

    private static long ln(JsonObject o, String k) {
        return Math.round(toDouble(s(o, k)));
    }

    private static double dbl(JsonObject o, String k) {
        return toDouble(s(o, k));
    }

    private static boolean bool(JsonObject o, String k) {
        return s(o, k).equals("true");
    }

    private static int toInt(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static double toDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String pct(int part, int whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(part * 100.0 / whole));
    }

    private static String join(JsonArray a) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : a) {
            b.append(b.length() == 0 ? "" : ",").append(e.getAsString());
        }
        return b.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Seed times are days from the (re)start of the server; replies carry epoch seconds. */
    private long days(JsonObject o, String k) {
        return base + Math.round(toDouble(s(o, k)) * 86400);
    }

    /** The base-data beans hold modify_date as a long (epoch milliseconds). */
    private long baseModified() {
        return days(seed, "baseDataModifiedDays") * 1000;
    }

    private static String fmt(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** "yyyy-MM-dd HH:mm:ss" → epoch seconds; anything else (e.g. "0000-00-00 00:00:00") → 0. */
    private static long parseTime(String v) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(v);
            return d.getTime() <= 0 ? 0 : d.getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }
}
