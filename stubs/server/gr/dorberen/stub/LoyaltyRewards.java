package gr.dorberen.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Stand-in for the loyalty rewards API (fun_wheel.asp): a scanned ticket gives its member one spin
 * whose prize the data file names for that ticket (stubs/server/data/loyalty_rewards.json), shown
 * among the wheel's contents (their sector images served by this server under images/); the
 * spin's prize is then claimed into the member's history or discarded. The history (with prizes
 * past their date expired) and the draw participations that claimed entries give are kept per
 * member in memory. Only members with a loyalty token the server issued are answered.
 */
final class LoyaltyRewards {

    private static final long DAY = 86400;

    private final JsonObject data;
    private final Map<String, JsonObject> pending = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> history = new ConcurrentHashMap<>();
    private final Map<String, String> playedTickets = new ConcurrentHashMap<>();

    LoyaltyRewards(JsonObject data) {
        this.data = data;
    }

    /** Answers the call the request's fields name, for the member its loyalty token names. */
    Object handle(JsonObject req, Predicate<String> isMember, String baseUrl) {
        String token = str(req, "loyalty_token");
        if (token == null || !isMember.test(token)) return answer(401, "unknown member");
        if (req.has("barcode")) return spin(token, str(req, "barcode"), baseUrl);
        if (req.has("prize_id")) return claim(token, str(req, "prize_id"));
        if (req.has("discard")) return pending.remove(token + "/" + str(req, "discard")) != null
                ? answer(200, "discarded") : answer(404, "no such spin");
        if (req.has("history")) return history(token);
        if (req.has("participations")) return participations(token);
        return answer(400, "unknown call");
    }

    private Object spin(String token, String barcode, String baseUrl) {
        JsonElement type = data.getAsJsonObject("tickets").get(barcode);
        if (type == null) return answer(404, "no spin for this ticket");
        if (playedTickets.putIfAbsent(barcode, token) != null) return answer(409, "ticket already played");
        JsonObject kind = prizeOfType(type.getAsInt());
        long now = System.currentTimeMillis() / 1000;
        JsonObject prize = new JsonObject();
        prize.addProperty("prize_id", UUID.randomUUID().toString());
        prize.addProperty("prize_label", str(kind, "prize_label"));
        prize.addProperty("prize_category", str(kind, "prize_category"));
        prize.addProperty("prize_type", type.getAsInt());
        prize.addProperty("prize_status", str(kind, "prize_status"));
        prize.addProperty("date_won", now);
        if (kind.has("valid_days")) prize.addProperty("expiration_date", now + kind.get("valid_days").getAsLong() * DAY);
        if (kind.has("voucher_prefix")) prize.addProperty("voucher_code", str(kind, "voucher_prefix") + barcode.substring(Math.max(0, barcode.length() - 6)));
        prize.addProperty("voucher_tc", str(kind, "voucher_tc"));
        for (String image : new String[]{"prize_img_history", "prize_img_wheel", "prize_img_success_msg"}) {
            prize.add(image, kind.get("prize_img"));
        }
        pending.put(token + "/" + str(prize, "prize_id"), prize);
        JsonObject o = new JsonObject();
        o.add("prize", prize);
        JsonArray wheel = data.getAsJsonArray("wheel_content").deepCopy();
        for (JsonElement content : wheel) {
            JsonObject images = content.getAsJsonObject().getAsJsonObject("prize_img_wheel");
            for (String language : images.keySet()) images.addProperty(language, baseUrl + images.get(language).getAsString());
        }
        o.add("wheel_content", wheel);
        o.addProperty("code", 200);
        return o;
    }

    private Object claim(String token, String prizeId) {
        JsonObject prize = pending.remove(token + "/" + prizeId);
        if (prize == null) return answer(404, "no such spin");
        history.computeIfAbsent(token, t -> new ArrayList<>()).add(0, prize);
        return answer(200, "claimed");
    }

    private Object history(String token) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        int active = 0;
        for (JsonObject prize : history.getOrDefault(token, List.of())) {
            JsonObject shown = prize.deepCopy();
            if (shown.has("expiration_date") && shown.get("expiration_date").getAsLong() < now) {
                shown.addProperty("prize_status", data.get("expired_status").getAsString());
            }
            if (data.get("active_status").getAsString().equals(str(shown, "prize_status"))) active++;
            list.add(shown);
        }
        JsonObject o = new JsonObject();
        o.add("history", list);
        o.addProperty("last_updated_date", now);
        o.addProperty("active_prizes", active);
        o.addProperty("code", 200);
        return o;
    }

    /** Each claimed prize that is a draw entry counts once for its draw. */
    private Object participations(String token) {
        int monthly = 0;
        int weekly = 0;
        for (JsonObject prize : history.getOrDefault(token, List.of())) {
            String draw = str(prizeOfType(prize.get("prize_type").getAsInt()), "draw");
            if ("monthly".equals(draw)) monthly++;
            if ("weekly".equals(draw)) weekly++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("participations", monthly);
        o.addProperty("weekly_participations", weekly);
        o.addProperty("last_updated_date", System.currentTimeMillis() / 1000);
        o.addProperty("participations_content", 1);
        o.addProperty("participations_content_weekly", 1);
        o.addProperty("code", 200);
        return o;
    }

    private JsonObject prizeOfType(int type) {
        for (JsonElement e : data.getAsJsonArray("prizes")) {
            if (e.getAsJsonObject().get("prize_type").getAsInt() == type) return e.getAsJsonObject();
        }
        throw new IllegalStateException("loyalty_rewards.json has no prize of type " + type);
    }

    private static JsonObject answer(int code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("description", description);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
