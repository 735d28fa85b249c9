// Part of the backend replacement (see Backend): the messages of the logged-in user (list paged, newest first; mark
// one read). Messages come from the seed (collection messages: receiveUserId, title, content, category, createDate,
// readStatus "0" unread / "1" read).
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class MessageApi {

    private MessageApi() {
    }

    static void register(Backend backend) {
        final Store store = backend.store;
        backend.route("/api/business/sms/getByReceiveUserId", call -> {
            int pageNo = Math.max(1, call.intParam("pageNo", 1));
            int pageSize = Math.max(1, call.intParam("pageSize", 10));
            List<JsonObject> mine = store.where("messages", m -> Store.num(m, "receiveUserId") == call.userId());
            mine.sort(Comparator.comparingLong((JsonObject m) -> m.get("createDate").getAsLong()).reversed());
            int from = Math.min(mine.size(), (pageNo - 1) * pageSize);
            JsonObject data = new JsonObject();
            data.addProperty("count", mine.size());
            data.add("list", Store.array(mine.subList(from, Math.min(mine.size(), from + pageSize))));
            return data;
        });
        backend.route("/api/business/sms/setReadStatus", call -> {
            String id = call.required("id", "消息不存在");
            JsonObject message = store.find("messages", m -> Store.str(m, "id").equals(id)
                    && Store.num(m, "receiveUserId") == call.userId());
            if (message == null) {
                throw new Backend.Refused("消息不存在");
            }
            message.addProperty("readStatus", "1");
            return null;
        });
    }
}
