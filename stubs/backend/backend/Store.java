// Part of the backend replacement (see Backend): the data in memory. Each collection is a list of JSON objects
// loaded on first use from seed/<name>.json (a JSON array; a missing file is an empty collection). Seed times are
// relative to the start: an object "ago" {"beginDate": 26.5} becomes beginDate = now - 26.5 hours (negative is
// ahead), at any depth.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    private final Map<String, List<JsonObject>> collections = new HashMap<>();

    /** Issued login tokens and the user id each stands for. */
    public final Map<String, Integer> tokens = new HashMap<>();

    /** Uploaded files by their relative path. */
    public final Map<String, byte[]> files = new HashMap<>();

    public List<JsonObject> list(String name) {
        List<JsonObject> list = collections.get(name);
        if (list == null) {
            list = new ArrayList<>();
            InputStream in = Store.class.getResourceAsStream("seed/" + name + ".json");
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    for (JsonElement element : new JsonParser().parse(reader).getAsJsonArray()) {
                        list.add(resolveTimes(element.getAsJsonObject()));
                    }
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            collections.put(name, list);
        }
        return list;
    }

    private static JsonObject resolveTimes(JsonObject item) {
        JsonElement ago = item.remove("ago");
        if (ago != null) {
            long now = System.currentTimeMillis();
            for (Map.Entry<String, JsonElement> entry : ago.getAsJsonObject().entrySet()) {
                item.addProperty(entry.getKey(), now - (long) (entry.getValue().getAsDouble() * 3600000));
            }
        }
        for (Map.Entry<String, JsonElement> entry : item.entrySet()) {
            if (entry.getValue().isJsonObject()) {
                resolveTimes(entry.getValue().getAsJsonObject());
            }
        }
        return item;
    }

    /** A stored file: an upload, or one that ships with the seed (files/...). */
    public byte[] file(String path) {
        byte[] data = files.get(path);
        if (data == null) {
            try (InputStream in = Store.class.getResourceAsStream(path)) {
                data = in == null ? null : in.readAllBytes();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : list(name)) {
            if (filter.test(item)) {
                found.add(item);
            }
        }
        return found;
    }

    public JsonObject find(String name, Predicate<JsonObject> filter) {
        for (JsonObject item : list(name)) {
            if (filter.test(item)) {
                return item;
            }
        }
        return null;
    }

    public JsonObject byId(String name, int id) {
        return find(name, item -> item.has("id") && item.get("id").getAsInt() == id);
    }

    /** Adds the item under the next free id and returns it. */
    public JsonObject insert(String name, JsonObject item) {
        int max = 0;
        for (JsonObject existing : list(name)) {
            max = Math.max(max, existing.get("id").getAsInt());
        }
        item.addProperty("id", max + 1);
        list(name).add(item);
        return item;
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    public static String str(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static int num(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
