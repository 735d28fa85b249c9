// Part of the backend replacement (see Backend): one request, its parameters (query string, form body or
// multipart body; a repeated key keeps every value), its uploaded files and the user its token stands for.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Call {

    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();
    private final Store store;
    private final String token;
    public final String path;
    public final String host;

    Call(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        this.path = exchange.getRequestURI().getPath();
        this.host = exchange.getRequestHeaders().getFirst("Host");
        this.token = exchange.getRequestHeaders().getFirst("access-token");
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String param(String key) {
        List<String> values = params.get(key);
        return values == null || values.isEmpty() ? "" : values.get(0).trim();
    }

    public List<String> params(String key) {
        List<String> values = params.get(key);
        return values == null ? Collections.<String>emptyList() : values;
    }

    public int intParam(String key, int defaultValue) {
        String value = param(key);
        return value.isEmpty() ? defaultValue : Integer.parseInt(value);
    }

    /** The parameter, or the call is refused with the message. */
    public String required(String key, String msg) {
        String value = param(key);
        if (value.isEmpty()) {
            throw new Backend.Refused(msg);
        }
        return value;
    }

    /** The path's segments after the first `count` ones, e.g. year and week of /api/dataReport/mobile/{year}/{week}. */
    public String[] pathParts(int skip) {
        String[] parts = path.substring(1).split("/");
        return java.util.Arrays.copyOfRange(parts, skip, parts.length);
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    public String fileName(String key) {
        return fileNames.get(key);
    }

    /** The user the access-token header stands for, or null. */
    public JsonObject user() {
        Integer id = token == null ? null : store.tokens.get(token);
        return id == null ? null : store.byId("users", id);
    }

    public int userId() {
        return user().get("id").getAsInt();
    }

    public String token() {
        return token;
    }

    /** The address images and files are served under, as the app's imgServer. */
    public String imgServer() {
        return "http://" + host + "/";
    }

    private void parseForm(String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            add(key, value);
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                files.put(name, content);
                fileNames.put(name, fileName);
            } else {
                add(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        String marker = " " + name + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + name + "=\"";
            at = headers.indexOf(marker);
        }
        return at < 0 ? null : headers.substring(at + marker.length(), headers.indexOf('"', at + marker.length()));
    }

    private void add(String key, String value) {
        List<String> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
