// Part of the backend replacement (see Backend): login and logout, change password, the SMS password reset and
// the app's version record. It stands in for the SMS gateway: getAuthCode keeps the code it issues for the phone
// (collection authCodes), prints the text it would send and returns the code in data; checkAuthCode checks it and
// opens doPWDNew for that user once.
package backend;

import com.google.gson.JsonObject;

import java.util.Random;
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
        backend.route("/api/pd/user/updateNewPwd", call -> {
            call.user().addProperty("password", call.required("password", "新密码不能为空"));
            return null;
        });
        final Random random = new Random();
        backend.openRoute("/api/business/sms/getAuthCode", call -> {
            String phone = call.required("phone", "请填写手机号");
            JsonObject user = store.find("users", u -> Store.str(u, "phone").equals(phone));
            if (user == null) {
                throw new Backend.Refused("该手机号未注册");
            }
            JsonObject authCode = store.find("authCodes", c -> Store.str(c, "phone").equals(phone));
            if (authCode == null) {
                authCode = new JsonObject();
                authCode.addProperty("phone", phone);
                store.insert("authCodes", authCode);
            }
            String code = String.format("%06d", random.nextInt(1000000));
            authCode.addProperty("code", code);
            authCode.addProperty("userId", user.get("id").getAsInt());
            authCode.addProperty("checked", false);
            System.out.println("SMS to " + phone + ": 您的验证码是 " + code);
            return code;
        });
        backend.openRoute("/api/business/sms/checkAuthCode", call -> {
            String phone = call.required("phone", "请输入手机号");
            String code = call.required("authCode", "请输入验证码");
            JsonObject authCode = store.find("authCodes", c -> Store.str(c, "phone").equals(phone));
            if (authCode == null || !Store.str(authCode, "code").equals(code)) {
                throw new Backend.Refused("验证码错误");
            }
            authCode.addProperty("code", "");
            authCode.addProperty("checked", true);
            JsonObject data = new JsonObject();
            data.add("id", authCode.get("userId"));
            return data;
        });
        backend.openRoute("/api/business/sms/doPWDNew", call -> {
            int id = call.intParam("id", 0);
            String password = call.required("password", "请输入新密码");
            JsonObject authCode = store.find("authCodes",
                    c -> Store.num(c, "userId") == id && c.get("checked").getAsBoolean());
            if (authCode == null) {
                throw new Backend.Refused("请先验证手机号");
            }
            authCode.addProperty("checked", false);
            store.byId("users", id).addProperty("password", password);
            return null;
        });
        backend.route("/api/version/getPdVersion", call -> {
            JsonObject version = store.list("version").get(0);
            JsonObject data = new JsonObject();
            data.add("version", version.get("version"));
            data.addProperty("url", call.imgServer() + Store.str(version, "url"));
            return data;
        });
    }
}
