// Part of the backend replacement (see Backend): the home tab (banners, the user's shortcut options in their
// order, the underway-order count) and the weekly report page.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend backend) {
        final Store store = backend.store;
        backend.route("/api/pd/index/indexData", call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.addProperty("tenantName", Store.str(store.list("tenant").get(0), "tenantName"));
            data.add("tenantActBits", Store.array(store.list("banners")));
            data.add("lnkOpts", Store.array(added(store, user)));
            data.addProperty("conductOrderNums", OrderApi.followed(store, user, OrderApi.UNDERWAY).size());
            return data;
        });
        backend.route("/api/pd/index/queryUsrNoLnkOpt", call -> {
            List<JsonObject> added = added(store, call.user());
            return Store.array(store.where("lnkOpts", option -> !added.contains(option)));
        });
        backend.route("/api/pd/index/editLnkOpt", call -> {
            JsonArray ids = new JsonArray();
            for (String id : call.params("ids")) {
                if (!"0".equals(id)) {
                    if (store.byId("lnkOpts", Integer.parseInt(id)) == null) {
                        throw new Backend.Refused("功能不存在");
                    }
                    ids.add(Integer.parseInt(id));
                }
            }
            selection(store, call.user()).add("ids", ids);
            return null;
        });
        backend.route("/api/dataReport/mobile/*/*", call -> {
            String[] yearWeek = call.pathParts(3);
            return new Backend.Raw("text/html;charset=utf-8",
                    weeklyReport(store, Integer.parseInt(yearWeek[0]), Integer.parseInt(yearWeek[1])).getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JsonObject selection(Store store, JsonObject user) {
        JsonObject selection = store.find("userLnkOpts", s -> Store.num(s, "userId") == user.get("id").getAsInt());
        if (selection == null) {
            selection = new JsonObject();
            selection.addProperty("userId", user.get("id").getAsInt());
            selection.add("ids", new JsonArray());
            store.insert("userLnkOpts", selection);
        }
        return selection;
    }

    private static List<JsonObject> added(Store store, JsonObject user) {
        List<JsonObject> added = new ArrayList<>();
        for (com.google.gson.JsonElement id : selection(store, user).getAsJsonArray("ids")) {
            added.add(store.byId("lnkOpts", id.getAsInt()));
        }
        return added;
    }

    /** The week's orders of the tenant: created, finished and still open, per fault module and per maintainer. */
    private static String weeklyReport(Store store, int year, int week) {
        LocalDate monday = LocalDate.of(year, 1, 4).with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, week)
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        long from = monday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long to = monday.plusDays(7).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int created = 0;
        int finished = 0;
        int open = 0;
        Map<String, Integer> modules = new LinkedHashMap<>();
        Map<String, Integer> maintainers = new LinkedHashMap<>();
        for (JsonObject order : store.list("orders")) {
            long begin = order.get("beginDate").getAsLong();
            if (begin < from || begin >= to) {
                continue;
            }
            created++;
            if (OrderApi.UNDERWAY.contains(Store.str(order, "orderStatus"))) {
                open++;
            } else {
                finished++;
            }
            for (String module : Store.str(order, "startUnTypeName").split(",")) {
                if (!module.isEmpty()) {
                    modules.merge(module, 1, Integer::sum);
                }
            }
            JsonObject device = store.byId("devices", Store.num(order, "atmId"));
            JsonObject maintainer = store.byId("maintainers", Store.num(device, "tenantDisId"));
            maintainers.merge(Store.str(maintainer, "tenantDisName"), 1, Integer::sum);
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>周报</title></head><body>");
        html.append("<h3>").append(Store.str(store.list("tenant").get(0), "tenantName")).append(" ")
                .append(year).append("年第").append(week).append("周维修周报</h3>");
        html.append("<p>").append(monday).append(" 至 ").append(monday.plusDays(6)).append("</p>");
        html.append("<p>新建订单：").append(created).append("</p><p>已结束：").append(finished)
                .append("</p><p>进行中：").append(open).append("</p>");
        table(html, "故障模块", modules);
        table(html, "维护商", maintainers);
        return html.append("</body></html>").toString();
    }

    private static void table(StringBuilder html, String title, Map<String, Integer> counts) {
        html.append("<table><tr><th>").append(title).append("</th><th>订单数</th></tr>");
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            html.append("<tr><td>").append(entry.getKey()).append("</td><td>").append(entry.getValue()).append("</td></tr>");
        }
        html.append("</table>");
    }
}
