// Part of the backend replacement (see Backend): the bank's staff (users by organisation / branch), adding and
// deleting staff, and an order's bank-side contact.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class UserApi {

    private UserApi() {
    }

    static void register(Backend backend) {
        final Store store = backend.store;

        // 当前登录人所在机构的人员（选择联系人）
        backend.route("/api/pd/user/getUsersByCurrentUserOrg", call -> {
            int orgId = Store.num(call.user(), "orgId");
            JsonArray data = new JsonArray();
            for (JsonObject user : store.where("users", u -> Store.num(u, "orgId") == orgId)) {
                JsonObject contact = new JsonObject();
                contact.add("abutmentUserId", user.get("id"));
                contact.addProperty("abutmentUserName", Store.str(user, "name"));
                contact.addProperty("abutmentUserPhone", Store.str(user, "phone"));
                data.add(contact);
            }
            return data;
        });

        // 网点人员，按网点分组；conditionName 匹配人员姓名或网点名称
        backend.route("/api/pd/user/getInsSideUsrOfGroup", call -> {
            String condition = call.param("conditionName");
            JsonArray data = new JsonArray();
            for (JsonObject org : store.list("orgs")) {
                String orgName = Store.str(org, "name");
                int orgId = Store.num(org, "id");
                boolean orgMatches = orgName.contains(condition);
                List<JsonObject> users = store.where("users", u -> Store.num(u, "orgId") == orgId
                        && (orgMatches || Store.str(u, "name").contains(condition)));
                if (users.isEmpty()) {
                    continue;
                }
                JsonArray list = new JsonArray();
                for (JsonObject user : users) {
                    list.add(person(user, orgName));
                }
                JsonObject group = new JsonObject();
                group.addProperty("insSideName", orgName);
                group.add("list", list);
                data.add(group);
            }
            return data;
        });

        backend.route("/api/pd/user/getUserInfoById", call -> {
            JsonObject user = store.byId("users", call.intParam("id", 0));
            if (user == null) {
                throw new Backend.Refused("人员不存在");
            }
            JsonObject org = store.byId("orgs", Store.num(user, "orgId"));
            return person(user, org == null ? "" : Store.str(org, "name"));
        });

        backend.route("/api/pd/user/del", call -> {
            JsonObject user = store.byId("users", call.intParam("id", 0));
            if (user == null) {
                throw new Backend.Refused("人员不存在");
            }
            store.list("users").remove(user);
            return null;
        });

        // 新增人员：手机号即登录账号；orgId 为 0 时加入当前登录人的机构
        backend.route("/api/pd/user/addTempPerson", call -> {
            String name = call.required("name", "请输入人员姓名");
            String phone = call.required("phone", "请输入电话或账号");
            String password = call.required("password", "请输入密码");
            String sex = call.required("sex", "请选择人员性别");
            int orgId = call.intParam("orgId", 0);
            if (orgId == 0) {
                orgId = Store.num(call.user(), "orgId");
            } else if (store.byId("orgs", orgId) == null) {
                throw new Backend.Refused("机构不存在");
            }
            if (store.find("users", u -> Store.str(u, "userName").equals(phone)) != null) {
                throw new Backend.Refused("该账号已存在");
            }
            JsonObject user = new JsonObject();
            user.addProperty("userName", phone);
            user.addProperty("password", password);
            user.addProperty("name", name);
            user.addProperty("sex", sex);
            user.addProperty("phone", phone);
            user.addProperty("icon", "");
            user.addProperty("orgId", orgId);
            store.insert("users", user);
            return null;
        });

        // 修改订单的行内对接人：同事（abutmentUserId）或临时配合人（姓名和电话，id 为 0）
        backend.route("/api/pd/order/editLinkmanNameByOrder", call -> {
            JsonObject order = store.byId("orders", call.intParam("orderId", 0));
            if (order == null) {
                throw new Backend.Refused("订单不存在");
            }
            int userId = call.intParam("abutmentUserId", 0);
            if (userId != 0) {
                JsonObject user = store.byId("users", userId);
                if (user == null) {
                    throw new Backend.Refused("人员不存在");
                }
                order.addProperty("abutmentUserId", userId);
                order.addProperty("abutmentUserName", Store.str(user, "name"));
                order.addProperty("abutmentUserPhone", Store.str(user, "phone"));
            } else {
                String name = call.required("abutmentUserName", "请填写临时配合人");
                String phone = call.required("abutmentUserPhone", "请填写临时配合人电话");
                order.addProperty("abutmentUserId", 0);
                order.addProperty("abutmentUserName", name);
                order.addProperty("abutmentUserPhone", phone);
            }
            return null;
        });
    }

    private static JsonObject person(JsonObject user, String deptName) {
        JsonObject person = new JsonObject();
        person.add("id", user.get("id"));
        person.addProperty("name", Store.str(user, "name"));
        person.addProperty("phone", Store.str(user, "phone"));
        person.addProperty("sex", Store.str(user, "sex"));
        person.addProperty("icon", Store.str(user, "icon"));
        person.addProperty("deptName", deptName);
        return person;
    }
}
