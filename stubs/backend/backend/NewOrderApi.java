// Part of the backend replacement (see Backend): new repair orders. Looking a machine up by its code (with the
// warranty types, fault modules, the machine's open order and its branch's staff), photo uploads, creating an
// external order or an internal check order, and transferring an internal order to the maintainer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class NewOrderApi {

    private NewOrderApi() {
    }

    static void register(Backend backend) {
        final Store store = backend.store;
        backend.route("/api/pd/device/getByCode", call -> machine(store, call));
        backend.route("/api/pd/device/getByCodeOfInside", call -> machine(store, call));
        backend.route("/api/upload", call -> {
            byte[] content = call.file("file");
            if (content == null) {
                throw new Backend.Refused("请选择图片");
            }
            String name = call.fileName("file");
            String extension = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            String path = "files/" + UUID.randomUUID().toString().replace("-", "") + extension;
            store.files.put(path, content);
            JsonArray paths = new JsonArray();
            paths.add(path);
            return paths;
        });
        backend.route("/api/pd/order/add", call -> {
            createExternal(store, call);
            return null;
        });
        backend.route("/api/pd/order/addInsideOrder", call -> {
            JsonObject device = device(store, call);
            if (call.params("errorType").isEmpty()) {
                throw new Backend.Refused("请选择故障模块");
            }
            JsonObject order = newOrder(store, call, device, "4", "13");
            JsonArray receivers = new JsonArray();
            for (String id : call.params("insideUsrIds")) {
                receivers.add(Integer.parseInt(id));
            }
            order.add("insideUsrIds", receivers);
            order.addProperty("orderNo", String.format("BXNJ%d%04d", year(), order.get("id").getAsInt()));
            return null;
        });
        backend.route("/api/pd/order/doTurnTpm", call -> {
            JsonObject inside = store.byId("orders", call.intParam("orderId", 0));
            if (inside == null || !"4".equals(Store.str(inside, "orderType"))) {
                throw new Backend.Refused("订单不存在");
            }
            String status = Store.str(inside, "orderStatus");
            if (!"13".equals(status) && !"14".equals(status)) {
                throw new Backend.Refused("订单已结束，无法转维护商");
            }
            JsonObject order = createExternal(store, call);
            inside.addProperty("orderStatus", "15");
            inside.addProperty("endDate", System.currentTimeMillis());
            inside.addProperty("turnOrderId", order.get("id").getAsInt());
            return null;
        });
    }

    /** The machine of the code, its dictionaries, its open order (or empty strings) and its branch's staff. */
    private static JsonObject machine(Store store, Call call) {
        String code = call.required("code", "请输入机具编号");
        JsonObject device = store.find("devices", d -> Store.str(d, "code").equalsIgnoreCase(code));
        if (device == null) {
            throw new Backend.Refused("未找到该机具，请核对机具编号");
        }
        int deviceId = device.get("id").getAsInt();
        JsonObject data = new JsonObject();
        data.add("errorStatusMap", dictionary(store, "errorStatus"));
        data.add("errorUnTypeMap", dictionary(store, "errorUnType"));
        JsonObject machine = new JsonObject();
        for (String key : new String[]{"id", "code", "typeName", "insSide", "modelCode", "serialNumber"}) {
            machine.add(key, device.get(key));
        }
        data.add("device", machine);

        JsonObject open = null;
        for (JsonObject order : store.where("orders", o -> Store.num(o, "atmId") == deviceId
                && OrderApi.UNDERWAY.contains(Store.str(o, "orderStatus")))) {
            if (open == null || Store.num(order, "beginDate") > Store.num(open, "beginDate")) {
                open = order;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", open == null ? 0 : open.get("id").getAsInt());
        info.addProperty("orderNo", open == null ? "" : Store.str(open, "orderNo"));
        info.addProperty("startUnType", open == null ? "" : Store.str(open, "startUnTypeName"));
        info.addProperty("startUnDesc", open == null ? "" : Store.str(open, "startUnDesc"));
        data.add("orderInfoMap", info);

        JsonArray staff = new JsonArray();
        for (JsonObject user : store.where("users", u -> Store.num(u, "orgId") == Store.num(device, "orgId"))) {
            JsonObject person = new JsonObject();
            person.add("id", user.get("id"));
            person.add("name", user.get("name"));
            staff.add(person);
        }
        data.add("dotBankUsrs", staff);
        return data;
    }

    private static JsonObject dictionary(Store store, String name) {
        JsonObject map = new JsonObject();
        for (JsonObject item : store.list(name)) {
            map.add(Store.str(item, "key"), item.get("label"));
        }
        return map;
    }

    private static JsonObject device(Store store, Call call) {
        JsonObject device = store.byId("devices", call.intParam("deviceId", 0));
        if (device == null) {
            throw new Backend.Refused("机具不存在");
        }
        return device;
    }

    /** An external order (order/add, and the new order of doTurnTpm), with its fault photos. */
    private static JsonObject createExternal(Store store, Call call) {
        JsonObject device = device(store, call);
        String warranty = call.required("errorStatus", "请选择报修类型");
        JsonObject warrantyItem = store.find("errorStatus", s -> Store.str(s, "key").equals(warranty));
        if (warrantyItem == null) {
            throw new Backend.Refused("请选择报修类型");
        }
        if (call.params("errorType").isEmpty()) {
            throw new Backend.Refused("请选择故障模块");
        }
        JsonObject contact = call.user();
        if (!call.param("abutmentUserId").isEmpty()) {
            contact = store.byId("users", call.intParam("abutmentUserId", 0));
            if (contact == null) {
                throw new Backend.Refused("联系人不存在");
            }
        }
        JsonObject order = newOrder(store, call, device, "1", "0");
        order.addProperty("orderNo", "BX" + year() + (10000 + order.get("id").getAsInt()));
        order.addProperty("atmErrorStatus", warranty);
        order.addProperty("atmErrorStatusName", Store.str(warrantyItem, "label"));
        String date = call.param("dateDate");
        order.addProperty("dateDate", date.isEmpty() ? 0 : Long.parseLong(date));
        order.add("abutmentUserId", contact.get("id"));
        order.add("abutmentUserName", contact.get("name"));
        order.add("abutmentUserPhone", contact.get("phone"));
        for (String path : call.params("errorImg")) {
            JsonObject image = new JsonObject();
            image.addProperty("orderId", order.get("id").getAsInt());
            image.addProperty("imgFile", path);
            image.addProperty("imgType", "0");
            store.insert("orderImages", image);
        }
        return order;
    }

    /** A new stored order of the type and status on the machine, created now by the caller. */
    private static JsonObject newOrder(Store store, Call call, JsonObject device, String type, String status) {
        Map<String, String> modules = new LinkedHashMap<>();
        for (String key : call.params("errorType")) {
            JsonObject module = store.find("errorUnType", m -> Store.str(m, "key").equals(key));
            if (module == null) {
                throw new Backend.Refused("故障模块不存在");
            }
            modules.put(key, Store.str(module, "label"));
        }
        JsonObject user = call.user();
        JsonObject order = new JsonObject();
        order.addProperty("orderType", type);
        order.addProperty("orderStatus", status);
        order.add("atmId", device.get("id"));
        order.addProperty("atmErrorStatus", "");
        order.addProperty("atmErrorStatusName", "");
        order.addProperty("startUnTypeCode", String.join(",", modules.keySet()));
        order.addProperty("startUnTypeName", String.join(",", modules.values()));
        order.addProperty("startUnDesc", call.param("errorDescribe"));
        order.add("createUserId", user.get("id"));
        order.add("createUserName", user.get("name"));
        order.add("createUserPhone", user.get("phone"));
        order.addProperty("abutmentUserId", 0);
        order.addProperty("abutmentUserName", "");
        order.addProperty("abutmentUserPhone", "");
        order.add("engineerIds", new JsonArray());
        order.addProperty("beginDate", System.currentTimeMillis());
        for (String date : new String[]{"dateDate", "receiveDate", "startDate", "arriveDate", "repairDate", "endDate"}) {
            order.addProperty(date, 0);
        }
        order.addProperty("isReview", "0");
        order.addProperty("modifyRemark", "");
        order.addProperty("fixDescribe", "");
        order.addProperty("engineerUnTypeCode", "");
        order.addProperty("engineerUnTypeName", "");
        return store.insert("orders", order);
    }

    private static int year() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
