// Part of the backend replacement (see Backend): the dispatch map. Engineers with their positions and work status,
// the open orders of the caller's branch on the map, the dispatch tasks, a machine's repair history and an order's
// appointment changes, all answered from the stored engineers, devices, orders and dateLogs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MapApi {

    /** Open external orders that can be shown on the map (other codes have no marker). */
    private static final List<String> ON_MAP = Arrays.asList("0", "1", "2", "3", "4", "11");
    /** Dispatch tasks: not yet dispatched (待接单, 指派未确认) and dispatched (engineers at work). */
    private static final List<String> UNDISPATCHED = Arrays.asList("0", "11");
    private static final List<String> DISPATCHED = Arrays.asList("1", "2", "3", "4");
    /** Finished orders that count as repairs of the machine (not cancelled, not transferred). */
    private static final List<String> REPAIRED = Arrays.asList("5", "6", "9", "12");

    private MapApi() {
    }

    static void register(Backend backend) {
        final Store store = backend.store;
        backend.route("/api/business/map/order/getMapDispEngOAtm", call -> {
            String atmCode = call.param("atmCode");
            JsonArray engData = new JsonArray();
            for (JsonObject engineer : store.list("engineers")) {
                engData.add(mapEngineer(store, engineer));
            }
            JsonArray orderData = new JsonArray();
            for (JsonObject order : branchOrders(store, call, ON_MAP)) {
                JsonObject item = orderItem(store, order);
                if (Store.str(item, "atmCode").toUpperCase().contains(atmCode.toUpperCase())) {
                    orderData.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("engData", engData);
            data.add("orderData", orderData);
            return data;
        });
        backend.route("/api/business/map/order/engineerGoToWorkList", call -> {
            String name = call.param("name");
            Map<Integer, JsonArray> groups = new LinkedHashMap<>();
            int count = 0;
            for (JsonObject engineer : store.list("engineers")) {
                if (!Store.str(engineer, "name").contains(name)) {
                    continue;
                }
                JsonObject child = new JsonObject();
                child.addProperty("name", Store.str(engineer, "name"));
                child.addProperty("icon", Store.str(engineer, "icon"));
                child.addProperty("workStatus", Store.str(engineer, "workStatus"));
                groups.computeIfAbsent(Store.num(engineer, "tenantDisId"), k -> new JsonArray()).add(child);
                count++;
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Integer, JsonArray> group : groups.entrySet()) {
                JsonObject maintainer = store.byId("maintainers", group.getKey());
                JsonObject item = new JsonObject();
                item.addProperty("tenantName", maintainer == null ? "" : Store.str(maintainer, "tenantDisName"));
                item.add("list", group.getValue());
                list.add(item);
            }
            return page(call, list, count);
        });
        backend.route("/api/business/map/order/getDispatchTaskList", call -> {
            String keyword = call.param("name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : branchOrders(store, call, "1".equals(call.param("type")) ? DISPATCHED : UNDISPATCHED)) {
                JsonObject item = orderItem(store, order);
                if (Store.str(item, "atmCode").contains(keyword) || Store.str(item, "atmInsSide").contains(keyword)) {
                    list.add(item);
                }
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> o.get("beginDate").getAsLong()).reversed());
            return page(call, list, list.size());
        });
        backend.route("/api/business/map/order/atmRepairRecord", call -> {
            int atmId = call.intParam("atmId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : store.where("orders", o -> Store.num(o, "atmId") == atmId
                    && REPAIRED.contains(Store.str(o, "orderStatus")))) {
                list.add(repairRecord(store, order));
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> o.get("beginDate").getAsLong()).reversed());
            return page(call, list, list.size());
        });
        backend.route("/api/business/map/order/queryOrderModifyDateDateLogsByOrderId", call -> {
            int orderId = call.intParam("id", 0);
            JsonObject order = store.byId("orders", orderId);
            if (order == null) {
                throw new Backend.Refused("订单不存在");
            }
            List<JsonObject> logs = store.where("dateLogs", l -> Store.num(l, "orderId") == orderId);
            logs.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject log : logs) {
                JsonObject user = store.byId("users", Store.num(log, "userId"));
                JsonObject item = new JsonObject();
                item.add("id", log.get("id"));
                item.addProperty("orderId", orderId);
                item.addProperty("orderNo", Store.str(order, "orderNo"));
                item.add("dateDate", log.get("newDate"));
                item.addProperty("remark", Store.str(log, "modifyRemark"));
                item.add("createDate", log.get("createDate"));
                if (user != null) {
                    JsonObject org = store.byId("orgs", Store.num(user, "orgId"));
                    item.add("modifyUserid", user.get("id"));
                    item.addProperty("modifyUsername", Store.str(user, "userName"));
                    item.addProperty("modifyName", Store.str(user, "name"));
                    item.addProperty("modifyPhone", Store.str(user, "phone"));
                    item.addProperty("modifyUsrDeptid", Store.str(user, "orgId"));
                    item.addProperty("modifyUsrDeptname", org == null ? "" : Store.str(org, "name"));
                    item.addProperty("modifyUsrIcon", Store.str(user, "icon"));
                }
                data.add(item);
            }
            return data;
        });
    }

    /** The caller's branch's external orders in the given statuses (orders created by users of the caller's org). */
    private static List<JsonObject> branchOrders(Store store, Call call, List<String> statuses) {
        int orgId = Store.num(call.user(), "orgId");
        return store.where("orders", o -> {
            JsonObject creator = store.byId("users", Store.num(o, "createUserId"));
            return !"4".equals(Store.str(o, "orderType")) && statuses.contains(Store.str(o, "orderStatus"))
                    && creator != null && Store.num(creator, "orgId") == orgId;
        });
    }

    private static JsonObject mapEngineer(Store store, JsonObject engineer) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "name", "phone", "icon", "workStatus", "xCode", "yCode"}) {
            item.add(key, engineer.get(key));
        }
        item.addProperty("XCode", Store.str(engineer, "xCode"));
        item.addProperty("YCode", Store.str(engineer, "yCode"));
        item.addProperty("orgName", Store.str(engineer, "deptName"));
        // 正在处理的订单：维修中的机具、正在赶往的网点
        JsonObject current = store.find("orders", o -> ON_MAP.contains(Store.str(o, "orderStatus"))
                && hasEngineer(o, Store.num(engineer, "id")));
        JsonObject device = current == null ? null : store.byId("devices", Store.num(current, "atmId"));
        item.addProperty("repairAtmCode", device == null ? "" : Store.str(device, "code"));
        item.addProperty("repairAtmInsSide", device == null ? "" : Store.str(device, "insSide"));
        return item;
    }

    private static boolean hasEngineer(JsonObject order, int engineerId) {
        JsonElement ids = order.get("engineerIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (id.getAsInt() == engineerId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<JsonObject> engineers(Store store, JsonObject order) {
        List<JsonObject> engineers = new ArrayList<>();
        JsonElement ids = order.get("engineerIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject engineer = store.byId("engineers", id.getAsInt());
                if (engineer != null) {
                    engineers.add(engineer);
                }
            }
        }
        return engineers;
    }

    /** An order as the map and the task list read it (MapSchedulingOrderData): stored fields, device and engineers. */
    private static JsonObject orderItem(Store store, JsonObject order) {
        JsonObject device = store.byId("devices", Store.num(order, "atmId"));
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "orderNo", "orderType", "orderStatus", "atmId", "atmErrorStatus",
                "startUnTypeName", "startUnDesc", "beginDate", "dateDate", "receiveDate", "startDate", "arriveDate",
                "repairDate", "endDate", "createUserId", "createUserName", "createUserPhone", "abutmentUserId",
                "abutmentUserName", "abutmentUserPhone"}) {
            if (order.has(key)) {
                item.add(key, order.get(key));
            }
        }
        item.addProperty("startUnType", Store.str(order, "startUnTypeCode"));
        if (device != null) {
            item.addProperty("atmCode", Store.str(device, "code"));
            item.addProperty("atmInsSide", Store.str(device, "insSide"));
            item.addProperty("atmModelCode", Store.str(device, "modelCode"));
            item.addProperty("atmSerialNumber", Store.str(device, "serialNumber"));
            item.addProperty("atmTypeName", Store.str(device, "typeName"));
            item.addProperty("xCode", Store.str(device, "xCode"));
            item.addProperty("yCode", Store.str(device, "yCode"));
        }
        item.addProperty("orderStatusTime", statusTime(order));
        JsonArray engs = new JsonArray();
        for (JsonObject engineer : engineers(store, order)) {
            JsonObject eng = new JsonObject();
            eng.add("engId", engineer.get("id"));
            eng.addProperty("engName", Store.str(engineer, "name"));
            eng.addProperty("engPhone", Store.str(engineer, "phone"));
            eng.addProperty("icon", Store.str(engineer, "icon"));
            eng.addProperty("engIcon", Store.str(engineer, "icon"));
            eng.addProperty("deptName", Store.str(engineer, "deptName"));
            eng.addProperty("engDeptName", Store.str(engineer, "deptName"));
            eng.addProperty("engXCode", Store.str(engineer, "xCode"));
            eng.addProperty("engYCode", Store.str(engineer, "yCode"));
            engs.add(eng);
        }
        item.add("engs", engs);
        return item;
    }

    /** How long the order has waited since it was reported, as shown on an undispatched task. */
    private static String statusTime(JsonObject order) {
        long minutes = Math.max(0, (System.currentTimeMillis() - order.get("beginDate").getAsLong()) / 60000);
        return "已等待" + (minutes >= 60 ? minutes / 60 + "小时" : "") + minutes % 60 + "分钟";
    }

    private static JsonObject repairRecord(Store store, JsonObject order) {
        JsonObject device = store.byId("devices", Store.num(order, "atmId"));
        JsonObject item = new JsonObject();
        item.add("atmId", order.get("atmId"));
        item.addProperty("atmCode", device == null ? "" : Store.str(device, "code"));
        item.add("beginDate", order.get("beginDate"));
        item.addProperty("endDate", order.has("endDate") ? order.get("endDate").getAsLong() : 0);
        item.addProperty("startUnType", Store.str(order, "startUnTypeName"));
        item.addProperty("startUnDesc", Store.str(order, "startUnDesc"));
        item.addProperty("fixDescribe", Store.str(order, "fixDescribe"));
        item.addProperty("orderDesc", Store.str(order, "engineerUnTypeName"));
        List<JsonObject> engineers = engineers(store, order);
        String[] slots = {"F", "S"};
        for (int i = 0; i < slots.length && i < engineers.size(); i++) {
            JsonObject engineer = engineers.get(i);
            item.addProperty("engineer" + slots[i] + "Name", Store.str(engineer, "name"));
            item.addProperty("engineer" + slots[i] + "Phone", Store.str(engineer, "phone"));
            item.addProperty("engineer" + slots[i] + "Icon", Store.str(engineer, "icon"));
            item.addProperty("engineer" + slots[i] + "DeptName", Store.str(engineer, "deptName"));
        }
        return item;
    }

    /** {count, list} with the page of list that pageNo / pageSize ask for. */
    private static JsonObject page(Call call, List<JsonObject> list, int count) {
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        int from = Math.min(list.size(), (Math.max(1, call.intParam("pageNo", 1)) - 1) * pageSize);
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        data.add("list", Store.array(list.subList(from, Math.min(list.size(), from + pageSize))));
        return data;
    }
}
