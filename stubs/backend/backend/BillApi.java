// Part of the backend replacement (see Backend): clearing bills (钱封单, collection "bills"), one per clearing of a
// device. The clearing center's records of money counted into a device (collection "clearings": batch number,
// clearing person and amount, the two bill officers and the auditor) become bills when added by a bank user; each
// officer then enters the amount he counted, which is checked against the other officer's and the clearing amount.
// Who may do what follows the people named on the bill: the officers edit, the auditor audits a mismatch, the
// creator deletes; amounts are shown to the auditor and to an officer who has entered his own.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

final class BillApi {

    private BillApi() {
    }

    static void register(Backend backend) {
        final Store store = backend.store;
        backend.route("/api/pd/clearBill/queryJdClearBillsPageLimit", call -> {
            int userId = call.userId();
            int orgId = Store.num(call.user(), "orgId");
            String billStatus = call.param("billStatus");
            String atmCode = call.param("atmCode");
            List<JsonObject> bills = store.where("bills", bill -> {
                JsonObject device = store.byId("devices", Store.num(bill, "atmId"));
                return Store.str(bill, "billStatus").equals(billStatus) && Store.num(device, "orgId") == orgId
                        && Store.str(device, "code").contains(atmCode);
            });
            bills.sort(Comparator.comparingLong((JsonObject bill) -> bill.get("createTime").getAsLong()).reversed());
            int pageSize = call.intParam("pageSize", 10);
            int from = Math.min(bills.size(), (call.intParam("pageNo", 1) - 1) * pageSize);
            List<JsonObject> page = bills.subList(from, Math.min(bills.size(), from + pageSize));
            JsonArray list = new JsonArray();
            for (JsonObject bill : page) {
                list.add(row(store, bill, userId));
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", bills.size());
            data.add("list", list);
            return data;
        });
        backend.route("/api/pd/clearBill/saveBillMoneyById", call -> {
            JsonObject bill = undoneBill(store, call);
            String billMoney = call.required("billMoney", "请填写金额");
            String own;
            String other;
            if (Store.num(bill, "billUsr1Id") == call.userId()) {
                own = "billUsr1Money";
                other = "billUsr2Money";
            } else if (Store.num(bill, "billUsr2Id") == call.userId()) {
                own = "billUsr2Money";
                other = "billUsr1Money";
            } else {
                throw new Backend.Refused("无权填写金额");
            }
            BigDecimal money = new BigDecimal(billMoney);
            bill.addProperty(own, money.toPlainString());
            // 0 saved, the other officer's amount is still missing; 2 differs from the other officer's amount;
            // 3 both officers agree but differ from the clearing amount; 1 all three agree, the bill is done
            String status;
            if (Store.str(bill, other).isEmpty()) {
                status = "0";
            } else if (money.compareTo(new BigDecimal(Store.str(bill, other))) != 0) {
                status = "2";
            } else if (money.compareTo(new BigDecimal(Store.str(bill, "clearMoney"))) != 0) {
                status = "3";
            } else {
                status = "1";
                bill.addProperty("billStatus", "1");
                bill.addProperty("endTime", System.currentTimeMillis());
            }
            bill.addProperty("signStatus", status.equals("0") ? "0" : status.equals("1") ? "1" : "2");
            JsonObject data = new JsonObject();
            data.addProperty("status", status);
            return data;
        });
        backend.route("/api/pd/clearBill/auditOperateById", call -> {
            JsonObject bill = undoneBill(store, call);
            if (!"show".equals(auditButton(bill, call.userId()))) {
                throw new Backend.Refused("无权核对该钱封");
            }
            bill.addProperty("auditRemark", call.required("auditRemark", "请填写核对理由"));
            bill.addProperty("auditStatus", 1);
            bill.addProperty("billStatus", "1");
            bill.addProperty("endTime", System.currentTimeMillis());
            return null;
        });
        backend.route("/api/pd/clearBill/delClearBillById", call -> {
            JsonObject bill = store.byId("bills", call.intParam("id", 0));
            if (bill == null) {
                throw new Backend.Refused("钱封不存在");
            }
            if (Store.num(bill, "createUsrId") != call.userId()) {
                throw new Backend.Refused("无权删除哦~");
            }
            store.list("bills").remove(bill);
            return null;
        });
        backend.route("/api/pd/clearBill/queryClearBillInfoByCode", call -> {
            JsonObject clearing = pendingClearing(store, call);
            JsonObject info = new JsonObject();
            info.addProperty("clearUsrName", Store.str(clearing, "clearUsrName"));
            info.addProperty("clearMoney", Store.str(clearing, "clearMoney"));
            info.addProperty("billUsr1Name", userName(store, clearing, "billUsr1Id"));
            info.addProperty("billUsr2Name", userName(store, clearing, "billUsr2Id"));
            JsonObject data = new JsonObject();
            data.add("clearBillInfoMap", info);
            data.add("device", store.byId("devices", Store.num(clearing, "atmId")));
            return data;
        });
        backend.route("/api/pd/clearBill/saveClearBill", call -> {
            JsonObject bill = pendingClearing(store, call).deepCopy();
            bill.remove("id");
            bill.addProperty("createUsrId", call.userId());
            bill.addProperty("createTime", System.currentTimeMillis());
            bill.addProperty("endTime", 0);
            bill.addProperty("billUsr1Money", "");
            bill.addProperty("billUsr2Money", "");
            bill.addProperty("billStatus", "0");
            bill.addProperty("signStatus", "0");
            bill.addProperty("auditStatus", 0);
            bill.addProperty("auditRemark", "");
            store.insert("bills", bill);
            return null;
        });
    }

    /** The unfinished bill named by the id parameter. */
    private static JsonObject undoneBill(Store store, Call call) {
        JsonObject bill = store.byId("bills", call.intParam("id", 0));
        if (bill == null || !Store.str(bill, "billStatus").equals("0")) {
            throw new Backend.Refused("钱封不存在或已完成");
        }
        return bill;
    }

    /** The clearing of a device of the caller's branch, by its batch number or its device's code, not yet billed. */
    private static JsonObject pendingClearing(Store store, Call call) {
        String code = call.required("code", "请输入钱封号或设备编号");
        int orgId = Store.num(call.user(), "orgId");
        JsonObject clearing = store.find("clearings", item -> {
            JsonObject device = store.byId("devices", Store.num(item, "atmId"));
            String batchNum = Store.str(item, "batchNum");
            return Store.num(device, "orgId") == orgId
                    && (batchNum.equals(code) || Store.str(device, "code").equals(code))
                    && store.find("bills", bill -> Store.str(bill, "batchNum").equals(batchNum)) == null;
        });
        if (clearing == null) {
            throw new Backend.Refused("未找到该编号待添加的清分信息");
        }
        return clearing;
    }

    private static String auditButton(JsonObject bill, int userId) {
        return Store.num(bill, "auditUsrId") == userId && Store.str(bill, "signStatus").equals("2") ? "show" : "hide";
    }

    /** The bill as the list answers it: stored fields, its device's, the people's names and the caller's flags. */
    private static JsonObject row(Store store, JsonObject bill, int userId) {
        JsonObject row = bill.deepCopy();
        JsonObject device = store.byId("devices", Store.num(bill, "atmId"));
        row.addProperty("atmCode", Store.str(device, "code"));
        row.addProperty("atmType", Store.str(device, "typeCode"));
        row.addProperty("atmTypeName", Store.str(device, "typeName"));
        row.addProperty("atmModelCode", Store.str(device, "modelCode"));
        row.addProperty("atmSerialNumber", Store.str(device, "serialNumber"));
        row.addProperty("atmInsSide", Store.str(device, "insSide"));
        row.addProperty("atmAddress", Store.str(device, "address"));
        row.addProperty("xCode", Store.str(device, "xCode"));
        row.addProperty("yCode", Store.str(device, "yCode"));
        row.addProperty("bankOrgId", Store.num(device, "orgId"));
        row.addProperty("disTenantId", Store.num(device, "tenantDisId"));
        row.addProperty("createUsrName", userName(store, bill, "createUsrId"));
        row.addProperty("billUsr1Name", userName(store, bill, "billUsr1Id"));
        row.addProperty("billUsr2Name", userName(store, bill, "billUsr2Id"));
        boolean officer1 = Store.num(bill, "billUsr1Id") == userId;
        boolean officer2 = Store.num(bill, "billUsr2Id") == userId;
        boolean entered = officer1 && !Store.str(bill, "billUsr1Money").isEmpty()
                || officer2 && !Store.str(bill, "billUsr2Money").isEmpty();
        row.addProperty("editButtonStatus", officer1 || officer2 ? "show" : "hide");
        row.addProperty("auditButtonStatus", auditButton(bill, userId));
        row.addProperty("delButtonStatus", Store.num(bill, "createUsrId") == userId ? "show" : "hide");
        row.addProperty("billMoneyStatus", entered || Store.num(bill, "auditUsrId") == userId ? "show" : "hide");
        return row;
    }

    private static String userName(Store store, JsonObject item, String key) {
        JsonObject user = store.byId("users", Store.num(item, key));
        return user == null ? "" : Store.str(user, "name");
    }
}
