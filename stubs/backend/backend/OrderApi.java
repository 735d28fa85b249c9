// Part of the backend replacement (see Backend): the order lists (in progress, finished), an order's detail and
// repair detail, and the bank side's actions on an order (cancel, self-repair, start checking, evaluate, change
// the appointment). Answers are built from the stored orders joined with their device, engineers and users.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class OrderApi {

    static final List<String> UNDERWAY = Arrays.asList("0", "1", "2", "3", "4", "11", "13", "14");
    static final List<String> FINISHED = Arrays.asList("5", "6", "7", "9", "12", "15");

    private OrderApi() {
    }

    static void register(Backend backend) {
        final Store store = backend.store;
        backend.route("/api/pd/order/getConductOrderList", call -> orderList(store, call, UNDERWAY));
        backend.route("/api/pd/order/getHistoryOrderList", call -> orderList(store, call, FINISHED));
        backend.route("/api/pd/order/getAcceptOrderDetailsById", call -> detail(store, order(store, call.param("id"))));
        backend.route("/api/pd/order/queryRepairDetailsByOrderId", call -> repairDetail(store, order(store, call.param("id"))));
        backend.route("/api/pd/order/doCancelOrder", call -> {
            JsonObject order = order(store, call.param("orderId"));
            String status = Store.str(order, "orderStatus");
            if (isInternal(order)) {
                if (!(status.equals("13") || status.equals("14")) || Store.num(order, "createUserId") != call.userId()) {
                    throw new Backend.Refused("当前订单不能取消");
                }
                close(order, "7", call.param("orderDesc"));
            } else if (status.equals("0")) {
                close(order, "7", call.param("orderDesc"));
            } else if (status.equals("1") || status.equals("2") || status.equals("11")) {
                close(order, "12", call.param("orderDesc"));
            } else {
                throw new Backend.Refused("当前订单不能取消");
            }
            return null;
        });
        backend.route("/api/pd/order/doOwnRepair", call -> {
            JsonObject order = order(store, call.param("orderId"));
            if (!Store.str(order, "orderStatus").equals("14") || !isReceiver(order, call.userId())) {
                throw new Backend.Refused("当前订单不能自行修复");
            }
            close(order, "12", call.required("orderDesc", "请填写处理方式"));
            return null;
        });
        backend.route("/api/pd/order/startChecking", call -> {
            JsonObject order = order(store, call.param("id"));
            if (!Store.str(order, "orderStatus").equals("13") || !isReceiver(order, call.userId())) {
                throw new Backend.Refused("当前订单不能开始检查");
            }
            order.addProperty("orderStatus", "14");
            order.addProperty("receiveDate", System.currentTimeMillis());
            return null;
        });
        backend.route("/api/pd/order/evaluateOrder", call -> {
            JsonObject order = order(store, call.param("orderId"));
            String status = Store.str(order, "orderStatus");
            if (!(status.equals("5") || status.equals("6")) || Store.str(order, "isReview").equals("1")) {
                throw new Backend.Refused("当前订单不能评价");
            }
            String note = call.required("note", "请填写评价结果");
            int point = call.intParam("point", 0);
            if (point < 1 || point > 5) {
                throw new Backend.Refused("请选择评分数量");
            }
            JsonObject user = call.user();
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("note", note);
            evaluation.addProperty("point", String.valueOf(point));
            evaluation.addProperty("uName", Store.str(user, "name"));
            evaluation.addProperty("uImgUrl", Store.str(user, "icon"));
            evaluation.addProperty("createDate", System.currentTimeMillis());
            order.add("evaluation", evaluation);
            order.addProperty("isReview", "1");
            return null;
        });
        backend.route("/api/pd/order/editDateDate", call -> {
            JsonObject order = order(store, call.param("orderId"));
            if (!Arrays.asList("0", "1", "2", "11").contains(Store.str(order, "orderStatus"))) {
                throw new Backend.Refused("当前订单不能修改预约时间");
            }
            long newDate = call.param("dateDate").isEmpty() ? -1 : Long.parseLong(call.param("dateDate"));
            if (newDate <= System.currentTimeMillis()) {
                throw new Backend.Refused("选择的时间不能小于当前时间");
            }
            String remark = call.required("modifyRemark", "请填写修改原因");
            JsonObject log = new JsonObject();
            log.addProperty("orderId", order.get("id").getAsInt());
            log.addProperty("oldDate", order.get("dateDate").getAsLong());
            log.addProperty("newDate", newDate);
            log.addProperty("modifyRemark", remark);
            log.addProperty("userId", call.userId());
            log.addProperty("createDate", System.currentTimeMillis());
            store.insert("dateLogs", log);
            order.addProperty("dateDate", newDate);
            order.addProperty("modifyRemark", remark);
            return null;
        });
    }

    /** The orders the user follows (see category) in these statuses, newest first. */
    static List<JsonObject> followed(Store store, JsonObject user, List<String> statuses) {
        int userId = user.get("id").getAsInt();
        int orgId = Store.num(user, "orgId");
        List<JsonObject> orders = store.where("orders",
                o -> statuses.contains(Store.str(o, "orderStatus")) && category(store, o, userId, orgId) != null);
        orders.sort(Comparator.comparingLong((JsonObject o) -> o.get("beginDate").getAsLong()).reversed());
        return orders;
    }

    /** One page of the caller's orders in these statuses (atmCode: part of the machine code). */
    private static JsonObject orderList(Store store, Call call, List<String> statuses) {
        int userId = call.userId();
        int orgId = Store.num(call.user(), "orgId");
        String atmCode = call.param("atmCode").toLowerCase();
        List<JsonObject> orders = followed(store, call.user(), statuses);
        orders.removeIf(o -> !Store.str(device(store, o), "code").toLowerCase().contains(atmCode));
        int pageNo = Math.max(1, call.intParam("pageNo", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(orders.size(), pageNo * pageSize); i++) {
            JsonObject order = orders.get(i);
            JsonObject device = device(store, order);
            JsonObject item = new JsonObject();
            item.add("id", order.get("id"));
            item.add("orderNo", order.get("orderNo"));
            item.add("orderType", order.get("orderType"));
            item.add("orderStatus", order.get("orderStatus"));
            String category = category(store, order, userId, orgId);
            if (!category.isEmpty()) {
                item.addProperty("orderCategory", category);
            }
            item.add("atmCode", device.get("code"));
            item.add("modelCode", device.get("modelCode"));
            item.add("atmInsSide", device.get("insSide"));
            item.add("beginDate", order.get("beginDate"));
            item.add("dateDate", order.get("dateDate"));
            item.add("orderReceiveUsers", receiveUsers(store, order));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", orders.size());
        data.add("list", list);
        return data;
    }

    /**
     * How the caller sees the order: "" for an external order of the caller's branch, "createStatus" for an
     * internal order the caller raised, "receiveStatus" for one the caller must check; null when not the caller's.
     */
    private static String category(Store store, JsonObject order, int userId, int orgId) {
        if (!isInternal(order)) {
            JsonObject creator = store.byId("users", Store.num(order, "createUserId"));
            return creator != null && Store.num(creator, "orgId") == orgId ? "" : null;
        }
        if (Store.num(order, "createUserId") == userId) {
            return "createStatus";
        }
        return isReceiver(order, userId) ? "receiveStatus" : null;
    }

    private static boolean isInternal(JsonObject order) {
        return Store.str(order, "orderType").equals("4");
    }

    private static boolean isReceiver(JsonObject order, int userId) {
        JsonElement ids = order.get("insideUsrIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (id.getAsInt() == userId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void close(JsonObject order, String status, String desc) {
        order.addProperty("orderStatus", status);
        order.addProperty("endDate", System.currentTimeMillis());
        if (!desc.isEmpty()) {
            if (status.equals("12")) {
                order.addProperty("fixDescribe", desc);
            } else {
                order.addProperty("cancelDesc", desc);
            }
        }
    }

    private static JsonObject order(Store store, String id) {
        JsonObject order = id.matches("\\d+") ? store.byId("orders", Integer.parseInt(id)) : null;
        if (order == null) {
            throw new Backend.Refused("订单不存在");
        }
        return order;
    }

    private static JsonObject device(Store store, JsonObject order) {
        JsonObject device = store.byId("devices", Store.num(order, "atmId"));
        return device == null ? new JsonObject() : device;
    }

    /** The people on the order: its engineers, or for an internal order the branch staff who check it. */
    private static List<JsonObject> people(Store store, JsonObject order) {
        boolean internal = isInternal(order);
        JsonElement ids = order.get(internal ? "insideUsrIds" : "engineerIds");
        List<JsonObject> people = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject person = store.byId(internal ? "users" : "engineers", id.getAsInt());
                if (person != null) {
                    people.add(person);
                }
            }
        }
        return people;
    }

    private static JsonArray receiveUsers(Store store, JsonObject order) {
        JsonObject device = device(store, order);
        boolean underway = UNDERWAY.contains(Store.str(order, "orderStatus"));
        JsonArray users = new JsonArray();
        for (JsonObject person : people(store, order)) {
            JsonObject user = new JsonObject();
            user.add("receiveUserName", person.get("name"));
            user.add("receiveUserPhone", person.get("phone"));
            user.add("receiveUserIcon", person.get("icon"));
            user.addProperty("dis", underway && person.has("xCode") ? distance(person, device) : 0);
            users.add(user);
        }
        return users;
    }

    /** Metres between an engineer and the machine (0 when either has no position). */
    private static int distance(JsonObject a, JsonObject b) {
        if (Store.str(a, "xCode").isEmpty() || Store.str(b, "xCode").isEmpty()) {
            return 0;
        }
        double lat1 = Math.toRadians(Double.parseDouble(Store.str(a, "yCode")));
        double lat2 = Math.toRadians(Double.parseDouble(Store.str(b, "yCode")));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(Store.str(b, "xCode")) - Double.parseDouble(Store.str(a, "xCode")));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static JsonObject detail(Store store, JsonObject order) {
        JsonObject device = device(store, order);
        JsonObject data = copy(order, "orderNo", "orderType", "orderStatus", "atmErrorStatus", "atmErrorStatusName",
                "startUnTypeCode", "startUnTypeName", "startUnDesc", "createUserId", "createUserName", "createUserPhone",
                "abutmentUserId", "abutmentUserName", "abutmentUserPhone", "beginDate", "dateDate", "receiveDate",
                "startDate", "arriveDate", "repairDate", "endDate", "isReview", "modifyRemark");
        data.add("orderId", order.get("id"));
        data.add("atmId", order.get("atmId"));
        data.add("atmCode", device.get("code"));
        data.add("atmTypeCode", device.get("typeCode"));
        data.add("atmTypeName", device.get("typeName"));
        data.add("atmName", device.get("typeName"));
        data.add("atmInsSide", device.get("insSide"));
        data.add("atmAddress", device.get("address"));
        data.add("modelCode", device.get("modelCode"));
        data.add("serialNumber", device.get("serialNumber"));
        data.add("xCode", device.get("xCode"));
        data.add("yCode", device.get("yCode"));
        data.add("tenantDisId", device.get("tenantDisId"));
        data.add("orgGradeA", store.list("tenant").get(0).get("tenantName"));
        JsonObject org = store.byId("orgs", Store.num(device, "orgId"));
        data.addProperty("orgGradeB", org == null ? "" : Store.str(org, "name"));
        JsonArray engineers = new JsonArray();
        for (JsonObject person : people(store, order)) {
            JsonObject engineer = new JsonObject();
            engineer.add("engId", person.get("id"));
            engineer.add("engName", person.get("name"));
            engineer.add("engPhone", person.get("phone"));
            engineer.add("engIcon", person.get("icon"));
            engineer.add("icon", person.get("icon"));
            if (person.has("xCode")) {
                engineer.add("engXCode", person.get("xCode"));
                engineer.add("engYCode", person.get("yCode"));
                engineer.add("deptName", person.get("deptName"));
                engineer.add("engDeptName", person.get("deptName"));
            } else {
                JsonObject staffOrg = store.byId("orgs", Store.num(person, "orgId"));
                engineer.addProperty("engDeptName", staffOrg == null ? "" : Store.str(staffOrg, "name"));
            }
            engineers.add(engineer);
        }
        data.add("orderEngineerVos", engineers);
        data.add("orderReceiveUsers", receiveUsers(store, order));
        JsonObject comment = new JsonObject();
        JsonElement evaluation = order.get("evaluation");
        if (evaluation != null && evaluation.isJsonObject()) {
            comment = evaluation.getAsJsonObject().deepCopy();
            comment.addProperty("isReview", 1);
        } else {
            comment.addProperty("isReview", 0);
        }
        data.add("orderCommVo", comment);
        return data;
    }

    private static JsonObject repairDetail(Store store, JsonObject order) {
        JsonObject device = device(store, order);
        JsonObject data = copy(order, "orderNo", "orderStatus", "atmErrorStatusName", "engineerUnTypeCode",
                "engineerUnTypeName", "startUnTypeCode", "startUnTypeName", "startUnDesc", "fixDescribe", "beginDate",
                "dateDate", "receiveDate", "startDate", "arriveDate", "repairDate", "endDate", "createUserName",
                "createUserPhone");
        data.add("orderId", order.get("id"));
        data.add("atmErrorStatusCode", order.get("atmErrorStatus"));
        data.add("atmTypeCode", device.get("typeCode"));
        data.add("atmTypeName", device.get("typeName"));
        int orderId = order.get("id").getAsInt();
        JsonArray images = new JsonArray();
        for (JsonObject image : store.where("orderImages", i -> Store.num(i, "orderId") == orderId)) {
            JsonObject copy = image.deepCopy();
            copy.add("orderNo", order.get("orderNo"));
            images.add(copy);
        }
        data.add("lsAtmUnImgs", images);
        return data;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            JsonElement value = from.get(key);
            to.add(key, value == null ? null : value.deepCopy());
        }
        return to;
    }
}
