package gr.dorberen.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push SDK's server (paths under pribelix/, as its ProductionUrls name them):
 * the app's config, device token registration, session starts and ends kept in order, events
 * (accepted), tags kept per
 * tracking id, and a rich inbox per tracking id seeded from stubs/server/data/pribelix.json whose
 * messages are marked read or deleted as the device reports it.
 */
final class PribeLixApi {

    private final JsonObject config;
    private final JsonArray inboxSeed;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> tags = new ConcurrentHashMap<>();
    private final Map<String, Set<Long>> read = new ConcurrentHashMap<>();
    private final Map<String, Set<Long>> deleted = new ConcurrentHashMap<>();
    private final List<JsonObject> sessions = new CopyOnWriteArrayList<>();

    PribeLixApi(JsonObject data) {
        config = data.getAsJsonObject("config");
        inboxSeed = data.getAsJsonArray("inbox");
    }

    /** seg[0] is "pribelix"; null answers 404. */
    Object handle(String method, String[] seg, String body) {
        switch (seg[1]) {
            case "config": return seg.length == 5 ? config : null;
            case "device": return register(json(body));
            case "session": return session(seg, body);
            case "events":
            case "tracking": return new JsonObject();
            case "tags": return tag(method, seg, json(body));
            case "inbox": return inbox(method, seg, json(body));
            default: return null;
        }
    }

    /** session/{start|end}, the form field payload naming the device, app and duration. */
    private Object session(String[] seg, String body) {
        String payload = StandInServer.params(body).get("payload");
        if (seg.length != 3 || payload == null) return null;
        JsonObject s = json(payload);
        s.addProperty("state", seg[2]);
        sessions.add(s);
        return new JsonObject();
    }

    /** The sessions reported so far, each payload with its state (start or end). */
    List<JsonObject> sessions() {
        return sessions;
    }

    private Object register(JsonObject req) {
        if (!req.has("trackingid") || !req.has("devicetoken")) return null;
        tokens.put(req.get("trackingid").getAsString(), req.get("devicetoken").getAsString());
        return new JsonObject();
    }

    /** tags/{appKey}/tracking/{trackingId}[/tag/{name}] */
    private Object tag(String method, String[] seg, JsonObject req) {
        JsonObject mine = tags.computeIfAbsent(seg[2] + "/" + seg[4], k -> new JsonObject());
        if ("DELETE".equals(method)) {
            mine.entrySet().clear();
            return new JsonObject();
        }
        if ("GET".equals(method)) {
            JsonElement value = seg.length == 7 ? mine.get(seg[6]) : null;
            if (value == null) return null;
            JsonObject out = new JsonObject();
            out.add("value", value);
            return out;
        }
        JsonArray batch = req.has("tags") ? req.getAsJsonArray("tags") : new JsonArray();
        if (req.has("name")) batch.add(req);
        for (JsonElement e : batch) {
            JsonObject t = e.getAsJsonObject();
            mine.add(t.get("name").getAsString(), t.get("value"));
        }
        return new JsonObject();
    }

    /** inbox/{appKey}/{trackingId}/rich/mailbox[/messages/{id}] */
    private Object inbox(String method, String[] seg, JsonObject req) {
        String device = seg[2] + "/" + seg[3];
        Set<Long> readIds = read.computeIfAbsent(device, k -> ConcurrentHashMap.newKeySet());
        Set<Long> deletedIds = deleted.computeIfAbsent(device, k -> ConcurrentHashMap.newKeySet());
        if (seg.length == 6) {
            JsonArray state = new JsonArray();
            for (JsonElement e : inboxSeed) {
                long id = e.getAsJsonObject().get("id").getAsLong();
                if (deletedIds.contains(id)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("read", readIds.contains(id) ? 1 : 0);
                state.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("notification", state);
            out.addProperty("state_hash", Integer.toHexString(state.toString().hashCode()));
            out.addProperty("synchronisation_complete", true);
            return out;
        }
        long id = Long.parseLong(seg[7]);
        for (JsonElement e : inboxSeed) {
            JsonObject message = e.getAsJsonObject();
            if (message.get("id").getAsLong() != id || deletedIds.contains(id)) continue;
            if ("PUT".equals(method)) {
                if (req.has("read") && req.get("read").getAsBoolean()) readIds.add(id);
                if (req.has("deleted") && req.get("deleted").getAsBoolean()) deletedIds.add(id);
                return new JsonObject();
            }
            JsonObject out = message.deepCopy();
            out.addProperty("read", readIds.contains(id) ? 1 : 0);
            return out;
        }
        return null;
    }

    private static JsonObject json(String body) {
        if (body.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(body);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
