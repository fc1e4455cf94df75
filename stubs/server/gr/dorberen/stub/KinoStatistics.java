package gr.dorberen.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the kino statistics of custom-statistics/kinoStats and kinoStats3, counted over the
 * stored kino draws (newest first): per number repeats and delays, the latest draw's winners per
 * prize category, the bonus numbers that came out most and that are longest awaited, and (kinoStats3) the winning columns and the parity of each previous draw.
 */
final class KinoStatistics {

    private KinoStatistics() {
    }

    static JsonObject extend(JsonObject o, List<JsonObject> done, String which) {
        if (!done.isEmpty()) {
            o.addProperty("drawTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(done.get(0).get("drawTime").getAsLong())));
        }
        if ("kinoStats3".equals(which)) {
            JsonObject columns = new JsonObject();
            columns.add("columnItem", signs(done, "column"));
            JsonObject keno = new JsonObject();
            keno.add("columns", columns);
            o.add("keno", keno);
            JsonArray prev = new JsonArray();
            for (JsonObject d : done) {
                JsonObject p = new JsonObject();
                p.addProperty("drawCD", d.get("drawId").getAsInt());
                p.addProperty("drawTime", new SimpleDateFormat("HH:mm:ss").format(new Date(d.get("drawTime").getAsLong())));
                String parity = sideBets(d).has("winningParity") ? sideBets(d).get("winningParity").getAsString() : "draw";
                p.addProperty("oddEven", "draw".equals(parity) ? 0 : "odd".equals(parity) ? 1 : 2);
                prev.add(p);
            }
            JsonObject prevDraws = new JsonObject();
            prevDraws.add("prevDrawInfo", prev);
            o.add("prevDrawsInfo", prevDraws);
            return o;
        }
        JsonObject nums = new JsonObject();
        nums.add("numInfo", signs(done, "list"));
        o.add("numsInfo", nums);
        JsonObject bonusRepeats = new JsonObject();
        bonusRepeats.add("numInfoBonusRepeats", top(signs(done, "bonus"), "repeats"));
        o.add("numsInfoBonusRepeats", bonusRepeats);
        JsonObject bonusDelays = new JsonObject();
        bonusDelays.add("numInfoBonusDelays", top(signs(done, "bonus"), "delays"));
        o.add("numsInfoBonusDelays", bonusDelays);
        JsonArray winners = new JsonArray();
        if (!done.isEmpty() && done.get(0).has("prizeCategories")) {
            for (JsonElement e : done.get(0).getAsJsonArray("prizeCategories")) {
                JsonObject w = new JsonObject();
                w.add("winners", e.getAsJsonObject().get("winners"));
                w.add("amn", e.getAsJsonObject().get("divident"));
                winners.add(w);
            }
        }
        JsonObject winnersInfo = new JsonObject();
        winnersInfo.add("winnerInfo", winners);
        o.add("winnersInfo", winnersInfo);
        return o;
    }

    private static JsonObject sideBets(JsonObject draw) {
        JsonObject wn = draw.getAsJsonObject("winningNumbers");
        return wn != null && wn.has("sidebets") ? wn.getAsJsonObject("sidebets") : new JsonObject();
    }

    /** The ten signs with the most of the field (repeats or delays), most first. */
    private static JsonArray top(JsonArray signs, String field) {
        JsonArray out = new JsonArray();
        java.util.stream.StreamSupport.stream(signs.spliterator(), false)
                .sorted((a, b) -> b.getAsJsonObject().get(field).getAsInt() - a.getAsJsonObject().get(field).getAsInt())
                .limit(10).forEach(out::add);
        return out;
    }

    /** Per drawn number ("list") or winning column ("column"): sign, repeats, delays (draws since it last came out). */
    private static JsonArray signs(List<JsonObject> done, String key) {
        Map<Integer, int[]> seen = new HashMap<>();
        for (int i = 0; i < done.size(); i++) {
            JsonArray drawn = new JsonArray();
            if ("column".equals(key)) {
                if (sideBets(done.get(i)).has("winningColumn")) drawn.add(sideBets(done.get(i)).get("winningColumn"));
            } else if (done.get(i).getAsJsonObject("winningNumbers").has(key)) {
                drawn = done.get(i).getAsJsonObject("winningNumbers").getAsJsonArray(key);
            }
            for (JsonElement n : drawn) {
                int[] c = seen.computeIfAbsent(n.getAsInt(), k -> new int[]{0, -1});
                c[0]++;
                if (c[1] < 0) c[1] = i;
            }
        }
        JsonArray out = new JsonArray();
        seen.keySet().stream().sorted().forEach(n -> {
            JsonObject s = new JsonObject();
            s.addProperty("sign", n);
            s.addProperty("repeats", seen.get(n)[0]);
            s.addProperty("delays", seen.get(n)[1]);
            out.add(s);
        });
        return out;
    }
}
