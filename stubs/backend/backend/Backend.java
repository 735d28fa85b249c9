// Backend replacement for the app's server (stubs/): one process with its data in memory, loaded from the seed
// files in seed/. Plain JSON over HTTP: {"code":"000000","msg":...,"data":...} for success, another code and the
// reason in msg otherwise. Every call but login and the SMS password reset needs the token that login issues
// (header access-token). Each area's calls are registered by its *Api class.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {

    public static final int DEFAULT_PORT = 8002;
    public static final String OK = "000000";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A call's answer: JSON data for the envelope, or a page, or a file. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** A refused call: its code and msg go back in the envelope. */
    public static final class Refused extends RuntimeException {
        final String code;

        public Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public Refused(String msg) {
            this("999999", msg);
        }
    }

    /** A page (the weekly report) or a stored file, sent as it is. */
    public static final class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static Backend running;

    public final Store store = new Store();
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> openRoutes = new HashMap<>();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        AccountApi.register(this);
        MapApi.register(this);
        BillApi.register(this);
        NewOrderApi.register(this);
        StatisticsApi.register(this);
        UserApi.register(this);
        MessageApi.register(this);
        OrderApi.register(this);
        HomeApi.register(this);
    }

    /** Starts a fresh backend on the port with the seed data, stopping the one this process ran before. */
    public static synchronized Backend start(int port) throws IOException {
        if (running != null) {
            running.server.stop(0);
        }
        running = new Backend(port);
        running.server.start();
        return running;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("backend replacement listening on http://127.0.0.1:" + port);
    }

    /** A call that needs the token; a path ending in two "*" segments takes two path parameters (Call.pathParts). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A call that is made before login (no token). */
    public void openRoute(String path, Route route) {
        openRoutes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        String contentType = "application/json;charset=utf-8";
        int status = 200;
        try {
            Call call = new Call(exchange, store);
            String path = exchange.getRequestURI().getPath();
            Object result;
            synchronized (store) {
                Route open = openRoutes.get(path);
                Route route = routes.get(path);
                if (route == null && path.lastIndexOf('/') > 0) {
                    route = routes.get(path.substring(0, path.lastIndexOf('/', path.lastIndexOf('/') - 1)) + "/*/*");
                }
                if (open != null) {
                    result = open.handle(call);
                } else if (route != null) {
                    if (call.user() == null) {
                        throw new Refused("100001", "登录已失效，请重新登录");
                    }
                    result = route.handle(call);
                } else if (path.startsWith("/files/")) {
                    result = new Raw("image/png", store.file(path.substring(1)));
                } else {
                    result = new Raw(null, null);
                }
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                if (raw.body == null) {
                    status = 404;
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                    contentType = "text/plain";
                } else {
                    body = raw.body;
                    contentType = raw.contentType;
                }
            } else {
                body = envelope(OK, "成功", GSON.toJsonTree(result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refused refused) {
            body = envelope(refused.code, refused.getMessage(), null).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            body = envelope("500000", "服务器错误：" + e, null).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String envelope(String code, String msg, JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        if (data != null) {
            json.add("data", data);
        }
        return GSON.toJson(json);
    }
}
