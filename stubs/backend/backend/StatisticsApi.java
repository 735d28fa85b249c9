// Part of the backend replacement (see Backend): the statistics reports of StatisticsChartActivity, computed from
// the stored orders and devices for the period and filter asked, and the two filter lists.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StatisticsApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private StatisticsApi() {
    }

    static void register(Backend backend) {
        final Store store = backend.store;

        // machine types of the stored devices: {type, typeName}
        backend.route("/api/dataReport/common/getLinkByAtmType", call -> {
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject device : store.list("devices")) {
                String type = Store.str(device, "typeCode");
                if (!types.containsKey(type)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", type);
                    item.addProperty("typeName", Store.str(device, "typeName"));
                    types.put(type, item);
                }
            }
            return new ArrayList<>(types.values());
        });

        // maintainers: {tenantDisId, tenantDisName}
        backend.route("/api/dataReport/common/getLinkByMaintainerTenant", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject maintainer : store.list("maintainers")) {
                JsonObject item = new JsonObject();
                item.addProperty("tenantDisId", Store.num(maintainer, "id"));
                item.addProperty("tenantDisName", Store.str(maintainer, "tenantDisName"));
                list.add(item);
            }
            return list;
        });

        // orders per day: repair orders, internal check orders, all
        backend.route("/api/dataReport/order/orderDataReportByWorkloadOfTotal", call -> {
            List<LocalDate> days = period(call);
            List<JsonObject> orders = orders(store, call, days);
            int[] repair = new int[days.size()];
            int[] check = new int[days.size()];
            for (JsonObject order : orders) {
                int day = days.indexOf(day(order, "beginDate"));
                if ("4".equals(Store.str(order, "orderType"))) {
                    check[day]++;
                } else {
                    repair[day]++;
                }
            }
            JsonArray data = new JsonArray();
            if (!orders.isEmpty()) {
                int[] all = new int[days.size()];
                for (int i = 0; i < all.length; i++) {
                    all[i] = repair[i] + check[i];
                }
                data.add(series("维修工单", repair));
                data.add(series("内检工单", check));
                data.add(series("工单总数", all));
            }
            return chart(titles(days), data);
        });

        // average hours from creation to the end of the engineer's work, per maintainer
        backend.route("/api/dataReport/order/orderDataReportAvgByTpm", call -> {
            Map<String, double[]> hours = new LinkedHashMap<>();
            for (JsonObject maintainer : store.list("maintainers")) {
                hours.put(Store.str(maintainer, "tenantDisName"), new double[2]);
            }
            for (JsonObject order : orders(store, call, period(call))) {
                String status = Store.str(order, "orderStatus");
                long end = order.has("endDate") ? order.get("endDate").getAsLong() : 0;
                if (end > 0 && (status.equals("5") || status.equals("6") || status.equals("9"))) {
                    double[] sum = hours.computeIfAbsent(maintainerName(store, device(store, order)), name -> new double[2]);
                    sum[0] += (end - order.get("beginDate").getAsLong()) / 3600000.0;
                    sum[1]++;
                }
            }
            List<String> title = new ArrayList<>();
            List<String> data = new ArrayList<>();
            for (Map.Entry<String, double[]> entry : hours.entrySet()) {
                if (entry.getValue()[1] > 0) {
                    title.add(entry.getKey());
                    data.add(String.format(Locale.ROOT, "%.1f", entry.getValue()[0] / entry.getValue()[1]));
                }
            }
            return chart(title, data);
        });

        // orders per repair class (errorStatus: in / out of warranty)
        backend.route("/api/dataReport/order/orderDataReportByRevisionClass", call ->
                shares(store.list("errorStatus"), orders(store, call, period(call)), "atmErrorStatus"));

        // orders per fault module
        backend.route("/api/dataReport/order/orderDataReportByFaultModule", call ->
                shares(store.list("errorUnType"), orders(store, call, period(call)), "startUnTypeCode"));

        // orders per fault module and day, one series for each module that occurs
        backend.route("/api/dataReport/order/orderDataReportByFaultModuleOfDate", call -> {
            List<LocalDate> days = period(call);
            List<JsonObject> orders = orders(store, call, days);
            JsonArray data = new JsonArray();
            for (JsonObject module : store.list("errorUnType")) {
                int[] counts = new int[days.size()];
                boolean any = false;
                for (JsonObject order : orders) {
                    if (codes(order, "startUnTypeCode").contains(Store.str(module, "key"))) {
                        counts[days.indexOf(day(order, "beginDate"))]++;
                        any = true;
                    }
                }
                if (any) {
                    data.add(series(Store.str(module, "label"), counts));
                }
            }
            return chart(titles(days), data);
        });

        // machines per maintainer
        backend.route("/api/dataReport/device/deviceDataReportCountByTpm", call -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject device : devices(store, call)) {
                counts.merge(maintainerName(store, device), 1, Integer::sum);
            }
            return counts(counts);
        });

        // machines per supplier (brand)
        backend.route("/api/dataReport/device/deviceDataReportCountBySupplier", call -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject device : devices(store, call)) {
                counts.merge(Store.str(device, "supplierName"), 1, Integer::sum);
            }
            return counts(counts);
        });

        // machines repaired again within repeatDays working days of their previous repair, between beginDate and endDate
        backend.route("/api/dataReport/order/queryOrdersReportRepeatRepairs", call -> {
            long from = time(call.required("beginDate", "请选择开始时间"), false);
            long to = time(call.required("endDate", "请选择结束时间"), true);
            int repeatDays = call.intParam("repeatDays", 30);
            if (repeatDays < 1) {
                throw new Backend.Refused("重复维修的工作日天数须大于0");
            }
            List<String> atmTypes = call.params("atmType");
            Map<Integer, List<Long>> repairs = new LinkedHashMap<>();
            for (JsonObject order : store.list("orders")) {
                long begin = order.get("beginDate").getAsLong();
                JsonObject device = device(store, order);
                if (!"4".equals(Store.str(order, "orderType")) && !"7".equals(Store.str(order, "orderStatus"))
                        && begin >= from && begin <= to
                        && (atmTypes.isEmpty() || atmTypes.contains(Store.str(device, "typeCode")))) {
                    repairs.computeIfAbsent(Store.num(device, "id"), id -> new ArrayList<>()).add(begin);
                }
            }
            Map<String, int[]> perMaintainer = new LinkedHashMap<>();
            for (JsonObject maintainer : store.list("maintainers")) {
                perMaintainer.put(Store.str(maintainer, "tenantDisName"), new int[2]);
            }
            int machines = 0;
            int repeats = 0;
            JsonObject oneATM = null;
            int most = 0;
            for (Map.Entry<Integer, List<Long>> entry : repairs.entrySet()) {
                List<Long> times = entry.getValue();
                times.sort(null);
                int count = 0;
                for (int i = 1; i < times.size(); i++) {
                    if (workingDays(times.get(i - 1), times.get(i)) <= repeatDays) {
                        count++;
                    }
                }
                if (count == 0) {
                    continue;
                }
                JsonObject device = store.byId("devices", entry.getKey());
                int[] sums = perMaintainer.computeIfAbsent(maintainerName(store, device), name -> new int[2]);
                sums[0]++;
                sums[1] += count;
                machines++;
                repeats += count;
                if (count > most) {
                    most = count;
                    oneATM = new JsonObject();
                    oneATM.addProperty("atm_code", Store.str(device, "code"));
                    oneATM.addProperty("tpm_org_name", maintainerName(store, device));
                    oneATM.addProperty("atm_type", Store.str(device, "supplierName"));
                    oneATM.addProperty("atm_ins_side", Store.str(device, "insSide"));
                    oneATM.addProperty("repeatCounts", count);
                }
            }
            JsonArray tpmList = new JsonArray();
            for (Map.Entry<String, int[]> entry : perMaintainer.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("tpm_org_name", entry.getKey());
                item.addProperty("atmCounts", entry.getValue()[0]);
                item.addProperty("repeatCounts", entry.getValue()[1]);
                tpmList.add(item);
            }
            JsonObject allAndOne = new JsonObject();
            allAndOne.addProperty("atmCounts", machines);
            allAndOne.addProperty("repeatCounts", repeats);
            allAndOne.add("oneATM", oneATM);
            JsonObject data = new JsonObject();
            data.add("tpmList", tpmList);
            data.add("allAndOne", allAndOne);
            return data;
        });
    }

    /** The days the period flags name (the chosen one has its own name as value); no flag is last week. */
    private static List<LocalDate> period(Call call) {
        LocalDate today = LocalDate.now();
        LocalDate first;
        LocalDate last;
        if (!call.param("thisWeek").isEmpty()) {
            first = today.with(DayOfWeek.MONDAY);
            last = today;
        } else if (!call.param("lastMonth").isEmpty()) {
            first = today.withDayOfMonth(1).minusMonths(1);
            last = today.withDayOfMonth(1).minusDays(1);
        } else if (!call.param("thisMonth").isEmpty()) {
            first = today.withDayOfMonth(1);
            last = today;
        } else {
            first = today.with(DayOfWeek.MONDAY).minusWeeks(1);
            last = first.plusDays(6);
        }
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) {
            days.add(day);
        }
        return days;
    }

    /** Orders created within the days, not cancelled, on machines of the asked type or maintainer. */
    private static List<JsonObject> orders(Store store, Call call, List<LocalDate> days) {
        String type = call.param("type");
        String tenantDisId = call.param("tenantDisId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.list("orders")) {
            JsonObject device = device(store, order);
            if (!"7".equals(Store.str(order, "orderStatus")) && days.contains(day(order, "beginDate"))
                    && (type.isEmpty() || type.equals(Store.str(device, "typeCode")))
                    && (tenantDisId.isEmpty() || tenantDisId.equals(Store.str(device, "tenantDisId")))) {
                found.add(order);
            }
        }
        return found;
    }

    private static List<JsonObject> devices(Store store, Call call) {
        String tenantDisId = call.param("tenantDisId");
        return store.where("devices", d -> tenantDisId.isEmpty() || tenantDisId.equals(Store.str(d, "tenantDisId")));
    }

    private static JsonObject device(Store store, JsonObject order) {
        JsonObject device = store.byId("devices", Store.num(order, "atmId"));
        return device == null ? new JsonObject() : device;
    }

    private static String maintainerName(Store store, JsonObject device) {
        JsonObject maintainer = store.byId("maintainers", Store.num(device, "tenantDisId"));
        return maintainer == null ? "" : Store.str(maintainer, "tenantDisName");
    }

    private static LocalDate day(JsonObject item, String key) {
        return Instant.ofEpochMilli(item.get(key).getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static List<String> codes(JsonObject order, String key) {
        List<String> codes = new ArrayList<>();
        for (String code : Store.str(order, key).split(",")) {
            if (!code.trim().isEmpty()) {
                codes.add(code.trim());
            }
        }
        return codes;
    }

    /** {title: class labels, data: order counts} for every class (key, label) that occurs in the orders' field. */
    private static JsonObject shares(List<JsonObject> classes, List<JsonObject> orders, String field) {
        List<String> title = new ArrayList<>();
        List<String> data = new ArrayList<>();
        for (JsonObject item : classes) {
            int count = 0;
            for (JsonObject order : orders) {
                if (codes(order, field).contains(Store.str(item, "key"))) {
                    count++;
                }
            }
            if (count > 0) {
                title.add(Store.str(item, "label"));
                data.add(String.valueOf(count));
            }
        }
        return chart(title, data);
    }

    private static JsonObject counts(Map<String, Integer> counts) {
        List<String> data = new ArrayList<>();
        for (Integer count : counts.values()) {
            data.add(String.valueOf(count));
        }
        return chart(new ArrayList<>(counts.keySet()), data);
    }

    private static JsonObject series(String name, int[] counts) {
        JsonObject series = new JsonObject();
        series.addProperty("name", name);
        JsonArray list = new JsonArray();
        for (int count : counts) {
            list.add(String.valueOf(count));
        }
        series.add("list", list);
        return series;
    }

    private static JsonObject chart(List<String> title, Object data) {
        JsonObject chart = new JsonObject();
        chart.add("title", Backend.GSON.toJsonTree(title));
        chart.add("data", Backend.GSON.toJsonTree(data));
        return chart;
    }

    private static List<String> titles(List<LocalDate> days) {
        List<String> titles = new ArrayList<>();
        for (LocalDate day : days) {
            titles.add(day.format(DAY));
        }
        return titles;
    }

    /** A time sent as "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (the start of that day, or its end when endOfDay). */
    private static long time(String text, boolean endOfDay) {
        LocalDateTime time;
        try {
            time = text.length() > 10 ? LocalDateTime.parse(text, TIME)
                    : endOfDay ? LocalDate.parse(text, DAY).atTime(23, 59, 59) : LocalDate.parse(text, DAY).atStartOfDay();
        } catch (DateTimeParseException e) {
            throw new Backend.Refused("时间格式不正确：" + text);
        }
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Working days (Monday to Friday) after the day of from, up to and including the day of to. */
    private static int workingDays(long from, long to) {
        LocalDate day = Instant.ofEpochMilli(from).atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate end = Instant.ofEpochMilli(to).atZone(ZoneId.systemDefault()).toLocalDate();
        int count = 0;
        while (day.isBefore(end)) {
            day = day.plusDays(1);
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
                count++;
            }
        }
        return count;
    }
}
