// Part of the backend replacement (see Backend): login and logout.
package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

final class AccountApi {

    private AccountApi() {
    }

    static void register(Backend backend) {
        final Store store = backend.store;
        backend.openRoute("/api/pd/login", call -> {
            String userName = call.required("userName", "请输入用户名");
            String password = call.required("password", "请输入密码");
            JsonObject user = store.find("users", u -> Store.str(u, "userName").equals(userName));
            if (user == null || !Store.str(user, "password").equals(password)) {
                throw new Backend.Refused("用户名或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            store.tokens.put(token, user.get("id").getAsInt());
            user.addProperty("clientId", call.param("clientId"));
            JsonObject tenant = store.list("tenant").get(0);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            data.addProperty("imgServer", call.imgServer());
            for (String flag : new String[]{"app-pd-tjbb", "app-pd-map", "app-pd-nbbx", "app-pd-qf"}) {
                data.add(flag, tenant.get(flag));
            }
            data.add("useManual", tenant.get("useManual"));
            return data;
        });
        backend.route("/api/pd/logout", call -> {
            store.tokens.remove(call.token());
            return null;
        });
    }
}
