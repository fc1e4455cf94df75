package gr.dorberen.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Locpush push/inbox server's device API (api/mobile/1.0.0.alpha/device/...):
 * registers devices (one uuid per push token), keeps each device's inbox in memory, seeded from
 * stubs/server/data/inbox.json, and serves it by language, offset and limit with read and delete
 * state. Uploaded events are kept per device uuid; metadata is accepted and dropped.
 */
final class LocpushInbox {

    private final JsonArray seed;
    private final Map<String, String> uuidByToken = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> inboxes = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> events = new ConcurrentHashMap<>();

    LocpushInbox(JsonArray seed) {
        this.seed = seed;
    }

    /** Answers the call named by the path's last segment, or null (404) for an unknown call or device. */
    Object handle(String call, String body) {
        JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).isJsonObject()
                ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        switch (call) {
            case "registerDevice": return register(req);
            case "uploadEvents": return upload(JsonParser.parseString(body).getAsJsonArray());
            case "uploadMetadata":
            case "updateDeviceInfo": return ok();
        }
        JsonArray inbox = inboxes.get(str(req, "uuid"));
        if (inbox == null) return null;
        switch (call) {
            case "getInbox": return inbox(inbox, req);
            case "getInboxCount": return count(inbox, str(req, "language"));
            case "readInboxMessage": return mark(inbox, req, 1);
            case "markInboxMessageAsUnread": return mark(inbox, req, 0);
            case "deleteInboxMessage": return find(inbox, req) != null && inbox.remove(find(inbox, req)) ? ok() : null;
            case "deleteAllInboxMessages": inboxes.put(str(req, "uuid"), new JsonArray()); return ok();
            case "addToInbox": return add(inbox, req.getAsJsonObject("message"));
            default: return null;
        }
    }

    private Object register(JsonObject req) {
        String token = str(req, "token");
        String uuid = token == null ? UUID.randomUUID().toString()
                : uuidByToken.computeIfAbsent(token, t -> UUID.randomUUID().toString());
        inboxes.computeIfAbsent(uuid, u -> {
            JsonArray copy = seed.deepCopy();
            for (JsonElement e : copy) e.getAsJsonObject().addProperty("is_read", 0);
            return copy;
        });
        JsonObject out = new JsonObject();
        out.addProperty("uuid", uuid);
        return out;
    }

    /** The batch's events, each under the device uuid it names. */
    private Object upload(JsonArray batch) {
        for (JsonElement e : batch) {
            events.computeIfAbsent(str(e.getAsJsonObject(), "uuid"), u -> new CopyOnWriteArrayList<>()).add(e.getAsJsonObject());
        }
        return ok();
    }

    /** The events uploaded for this device so far. */
    List<JsonObject> events(String uuid) {
        return events.getOrDefault(uuid, List.of());
    }

    private static boolean inLanguage(JsonObject m, String language) {
        return language == null || !m.has("language") || language.equals(m.get("language").getAsString());
    }

    private static JsonObject inbox(JsonArray inbox, JsonObject req) {
        String language = str(req, "language");
        int offset = req.has("offset") ? req.get("offset").getAsInt() : 0;
        int limit = req.has("limit") ? req.get("limit").getAsInt() : 100;
        JsonArray page = new JsonArray();
        int seen = 0;
        for (JsonElement e : inbox) {
            if (!inLanguage(e.getAsJsonObject(), language)) continue;
            if (seen++ >= offset && page.size() < limit) page.add(e);
        }
        JsonObject out = count(inbox, language);
        int read = 0;
        for (JsonElement e : page) read += e.getAsJsonObject().get("is_read").getAsInt();
        out.addProperty("read", read);
        out.addProperty("unread", page.size() - read);
        out.addProperty("summary", page.size());
        out.addProperty("total_read", out.get("read").getAsInt());
        out.add("inbox", page);
        return out;
    }

    private static JsonObject count(JsonArray inbox, String language) {
        int total = 0;
        int read = 0;
        for (JsonElement e : inbox) {
            if (!inLanguage(e.getAsJsonObject(), language)) continue;
            total++;
            read += e.getAsJsonObject().get("is_read").getAsInt();
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", total);
        out.addProperty("read", read);
        out.addProperty("total_summary", total);
        out.addProperty("total_unread", total - read);
        return out;
    }

    private static JsonObject find(JsonArray inbox, JsonObject req) {
        for (JsonElement e : inbox) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsInt() == req.get("message_id").getAsInt()
                    && m.get("campaign_id").getAsInt() == req.get("campaign_id").getAsInt()) return m;
        }
        return null;
    }

    private static Object mark(JsonArray inbox, JsonObject req, int read) {
        JsonObject m = find(inbox, req);
        if (m == null) return null;
        m.addProperty("is_read", read);
        return ok();
    }

    private static Object add(JsonArray inbox, JsonObject message) {
        JsonObject m = message.deepCopy();
        m.addProperty("is_read", 0);
        m.addProperty("timestamp", System.currentTimeMillis() / 1000);
        inbox.add(m);
        return ok();
    }

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.add("data", new JsonObject());
        out.addProperty("code", 200);
        out.addProperty("description", "OK");
        out.addProperty("success", true);
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
