package gr.dorberen.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's own back end (games info, draws, statistics, stores, loyalty, bet tracker
 * and scratch second chance APIs), on one JDK HttpServer. It serves the data files under
 * stubs/server/data and the app's setup assets, applying each request's parameters; loyalty and
 * scratch accounts live in memory. Sign-in is a plain stand-in: any password registered is
 * accepted back, nothing is verified elsewhere.
 */
public final class StandInServer {

    private final HttpServer server;
    private final Path data;
    private final Path assets;
    private final Gson gson = new Gson();
    private final JsonArray draws;
    private final JsonArray stores;
    private final JsonObject tickets;
    private final Map<String, Integer> ticketPolls = new ConcurrentHashMap<>();
    private final Map<String, String> loyaltyTokens = new ConcurrentHashMap<>();
    private final java.util.Set<String> verifiedTmpTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> otpCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> otpMisses = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> loyaltyMembers = new ConcurrentHashMap<>();
    private final java.util.Random random = new java.util.Random();
    private final Map<String, JsonObject> rmaBets = new ConcurrentHashMap<>();
    private final LocpushInbox locpush;
    private final PribeLixApi pribeLix;
    private final LoyaltyRewards rewards;

    public StandInServer(Path root, int port) throws IOException {
        data = root.resolve("stubs/server/data");
        assets = root.resolve("src/main/assets/setup");
        draws = read(data.resolve("draws.json")).getAsJsonArray();
        stores = read(data.resolve("stores.json")).getAsJsonArray();
        tickets = read(data.resolve("tickets.json")).getAsJsonObject();
        locpush = new LocpushInbox(read(data.resolve("inbox.json")).getAsJsonArray());
        pribeLix = new PribeLixApi(read(data.resolve("pribelix.json")).getAsJsonObject());
        rewards = new LoyaltyRewards(read(data.resolve("loyalty_rewards.json")).getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.createContext("/v1.0/hl/user/", new ScratchApi(read(data.resolve("scratch.json")).getAsJsonObject())::handle);
    }

    /** Starts on the given port (0 picks a free one) and returns the server; base URL is url(). */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(Paths.get(System.getProperty("stub.root", ".")), port);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in server at " + s.url());
    }

    private static JsonElement read(Path p) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> query = params(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String[] seg = path.split("/");
        Object answer;
        try {
            answer = route(ex, path, seg, query, body);
        } catch (RuntimeException e) {
            answer = null;
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer : (answer == null ? "{\"error\":\"not found\"}" : answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", answer instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex, String path, String[] seg, Map<String, String> query, String body) throws IOException {
        if (path.equals("rules.json")) return read(assets.resolve("OpappGames.json"));
        if (path.equals("games.asp")) return read(assets.resolve("OpappGamesUI.json"));
        if (path.equals("ticket.asp")) return ticket(form(body));
        if (path.equals("loyalty.asp")) return loyalty(form(body));
        if (path.equals("fun_wheel.asp")) return rewards.handle(form(body), loyaltyTokens::containsValue, url());
        if (path.startsWith("images/")) return Files.readAllBytes(data.resolve(path));
        if (path.equals("rma.asp")) return rma(form(body));
        if (path.startsWith("draws/v3.0/")) return draws(ex, seg, query);
        if (path.startsWith("games/v1.0/")) return statistics(seg);
        if (path.startsWith("pos/v1.0/")) return stores(Double.parseDouble(seg[2]), Double.parseDouble(seg[3]), Integer.parseInt(query.getOrDefault("radius", "5")));
        if (path.startsWith("pribelix/")) return pribeLix.handle(ex.getRequestMethod(), seg, body);
        if (path.startsWith("api/mobile/")) return locpush.handle(seg[seg.length - 1], body);
        return null;
    }

    // ---- draws: draws/v3.0/{gameId}/draw-date/{from}/{to}, draw-id/{from}/{to}, last/{n}, last-result-and-active

    private List<JsonObject> drawsOf(String gameId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : draws) {
            if (gameId.equals(e.getAsJsonObject().get("gameId").getAsString())) list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> Long.compare(b.get("drawTime").getAsLong(), a.get("drawTime").getAsLong()));
        return list;
    }

    private Object draws(HttpExchange ex, String[] seg, Map<String, String> query) {
        String gameId = seg[2];
        List<JsonObject> all = drawsOf(gameId);
        switch (seg[3]) {
            case "draw-date": {
                String tz = ex.getRequestHeaders().getFirst("timezone");
                ZoneId zone = ZoneId.of(tz == null ? "UTC" : tz, ZoneId.SHORT_IDS);
                long from = LocalDate.parse(seg[4]).atStartOfDay(zone).toInstant().toEpochMilli();
                long to = LocalDate.parse(seg[5]).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
                List<JsonObject> hit = new ArrayList<>();
                for (JsonObject d : all) {
                    long t = d.get("drawTime").getAsLong();
                    if (t >= from && t < to) hit.add(d);
                }
                return page(hit, query);
            }
            case "draw-id": {
                long from = Long.parseLong(seg[4]), to = Long.parseLong(seg[5]);
                List<JsonObject> hit = new ArrayList<>();
                for (JsonObject d : all) {
                    long id = d.get("drawId").getAsLong();
                    if (id >= from && id <= to) hit.add(d);
                }
                return page(hit, query);
            }
            case "last":
                return all.subList(0, Math.min(Integer.parseInt(seg[4]), all.size()));
            case "last-result-and-active": {
                JsonObject o = new JsonObject();
                List<JsonObject> done = results(all);
                if (!done.isEmpty()) o.add("last", "true".equals(query.get("includeAnimation")) ? animated(done.get(0)) : done.get(0));
                for (JsonObject d : all) {
                    if ("active".equals(d.get("status").getAsString())) o.add("active", d);
                }
                return o;
            }
            default:
                return null;
        }
    }

    /**
     * The draw with the animation a live draw plays: one step a drawn number, in the order drawn,
     * each a second after the last, carrying the side bets as they stand after that ball (parity of
     * the balls so far; the column holding most of them, the first on a tie) and the draw's own
     * side bets on the last ball.
     */
    private static JsonObject animated(JsonObject draw) {
        JsonObject copy = draw.deepCopy();
        JsonObject numbers = copy.getAsJsonObject("winningNumbers");
        JsonArray bonus = numbers.has("bonus") ? numbers.getAsJsonArray("bonus") : new JsonArray();
        JsonArray steps = new JsonArray();
        int odd = 0;
        int[] columns = new int[11];
        JsonArray drawn = numbers.getAsJsonArray("list");
        for (int i = 0; i < drawn.size(); i++) {
            int n = drawn.get(i).getAsInt();
            odd += n % 2;
            columns[(n - 1) % 10 + 1]++;
            int column = 1;
            for (int c = 2; c <= 10; c++) if (columns[c] > columns[column]) column = c;
            int even = i + 1 - odd;
            JsonObject sideBets = new JsonObject();
            sideBets.addProperty("winningParity", odd > even ? "odd" : even > odd ? "even" : "draw");
            sideBets.addProperty("winningColumn", column);
            JsonObject step = new JsonObject();
            step.addProperty("hopToNumber", String.valueOf(n));
            step.addProperty("winningNumber", true);
            step.addProperty("bonusNumber", bonus.contains(drawn.get(i)));
            step.addProperty("duration", 1000);
            step.add("sideBets", i == drawn.size() - 1 && numbers.has("sidebets") ? numbers.get("sidebets") : sideBets);
            steps.add(step);
        }
        JsonObject animation = new JsonObject();
        animation.addProperty("startTimestamp", String.valueOf(draw.get("drawTime").getAsLong()));
        animation.addProperty("endTimestamp", String.valueOf(draw.get("drawTime").getAsLong() + 1000L * drawn.size()));
        animation.add("steps", steps);
        copy.add("animation", animation);
        return copy;
    }

    private static List<JsonObject> results(List<JsonObject> all) {
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject d : all) {
            if ("results".equals(d.get("status").getAsString())) done.add(d);
        }
        return done;
    }

    /** Spring-style page: limit (default all) and zero-based page. */
    private static JsonObject page(List<JsonObject> hit, Map<String, String> query) {
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(Math.max(hit.size(), 1))));
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        JsonArray content = new JsonArray();
        for (int i = page * limit; i < Math.min(hit.size(), (page + 1) * limit); i++) content.add(hit.get(i));
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("totalElements", hit.size());
        o.addProperty("totalPages", (hit.size() + limit - 1) / limit);
        o.addProperty("number", page);
        o.addProperty("last", (page + 1) * limit >= hit.size());
        return o;
    }

    // ---- statistics: games/v1.0/{gameId}/statistics, counted over the stored draws; dates in seconds

    private Object statistics(String[] seg) {
        if (seg[2].equals("custom-statistics")) return KinoStatistics.extend((JsonObject) kinoStatistics(), results(drawsOf("1100")), seg[3]);
        List<JsonObject> done = results(drawsOf(seg[2]));
        JsonObject o = new JsonObject();
        JsonObject header = new JsonObject();
        header.addProperty("drawCount", done.size());
        if (!done.isEmpty()) {
            header.addProperty("dateTo", done.get(0).get("drawTime").getAsLong() / 1000);
            header.addProperty("dateFrom", done.get(done.size() - 1).get("drawTime").getAsLong() / 1000);
        }
        o.add("header", header);
        boolean positional = seg[2].equals("2100") || seg[2].equals("2101");
        o.add("numbers", counts(done, "list", positional));
        o.add("bonusNumbers", counts(done, "bonus", false));
        return o;
    }

    /**
     * Per number: occurrences over the draws and delay (draws since it last came out); for the
     * digit games (positional) per digit at each position, 1 first.
     */
    private static JsonArray counts(List<JsonObject> done, String key, boolean positional) {
        Map<Integer, int[]> seen = new HashMap<>();
        for (int i = 0; i < done.size(); i++) {
            JsonObject wn = done.get(i).getAsJsonObject("winningNumbers");
            if (wn == null || !wn.has(key)) continue;
            JsonArray drawn = wn.getAsJsonArray(key);
            for (int p = 0; p < drawn.size(); p++) {
                int[] c = seen.computeIfAbsent((positional ? (p + 1) * 1000 : 0) + drawn.get(p).getAsInt(), k -> new int[]{0, -1});
                c[0]++;
                if (c[1] < 0) c[1] = i;
            }
        }
        JsonArray out = new JsonArray();
        seen.keySet().stream().sorted().forEach(n -> {
            JsonObject s = new JsonObject();
            s.addProperty("number", n % 1000);
            if (positional) s.addProperty("position", n / 1000);
            s.addProperty("occurrences", seen.get(n)[0]);
            s.addProperty("delays", seen.get(n)[1]);
            out.add(s);
        });
        return out;
    }

    private Object kinoStatistics() {
        List<JsonObject> done = results(drawsOf("1100"));
        JsonObject o = new JsonObject();
        if (!done.isEmpty()) {
            o.addProperty("drawCD", done.get(0).get("drawId").getAsInt());
            o.addProperty("drawTime", done.get(0).get("drawTime").getAsString());
        }
        return o;
    }

    // ---- stores: pos/v1.0/{lat}/{lng}?radius=km, nearest first

    private Object stores(double lat, double lng, int radiusKm) {
        List<JsonObject> hit = new ArrayList<>();
        for (JsonElement e : stores) {
            JsonObject s = e.getAsJsonObject();
            if (km(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()) <= radiusKm) hit.add(s);
        }
        hit.sort((a, b) -> Double.compare(km(lat, lng, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()),
                km(lat, lng, b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble())));
        return hit;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- ticket.asp: data={"uuid","barcode","lang","polling"}; "0" answers until the check is done

    private Object ticket(JsonObject req) {
        String barcode = req.get("barcode").getAsString();
        for (JsonElement e : tickets.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (!barcode.equals(t.get("barcode").getAsString())) continue;
            int polls = ticketPolls.merge(barcode, 1, Integer::sum);
            if ("0".equals(req.get("polling").getAsString())) ticketPolls.put(barcode, polls = 1);
            if (polls <= tickets.get("pendingPolls").getAsInt()) {
                JsonObject pending = new JsonObject();
                JsonObject status = new JsonObject();
                status.addProperty("code", "0");
                pending.add("status", status);
                return pending;
            }
            JsonObject answer = t.deepCopy();
            answer.remove("barcode");
            return answer;
        }
        return tickets.get("notFound");
    }

    // ---- loyalty.asp / fun_wheel.asp: OTP (its temporary token is checked) then join, tokens kept in memory

    private Object loyalty(JsonObject req) {
        JsonObject o = new JsonObject();
        String token = req.has("token") ? req.get("token").getAsString() : null;
        JsonObject member = token == null ? null : loyaltyMembers.get(token);
        if (req.has("send_otp") || req.has("otp")) {
            String key = req.has("msisdn") ? req.get("msisdn").getAsString() : req.has("email") ? req.get("email").getAsString() : "";
            String issued = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
            if (req.has("otp")) {
                // The code must be the one sent to this mobile, with the temporary token it came with;
                // the third wrong code in a row ends the attempts.
                boolean ok = req.has("tmp_token") && issued.equals(req.get("tmp_token").getAsString())
                        && req.get("otp").getAsString().equals(otpCodes.get(issued));
                int misses = ok ? 0 : otpMisses.merge(issued, 1, Integer::sum);
                if (ok) {
                    verifiedTmpTokens.add(issued);
                    otpCodes.remove(issued);
                    otpMisses.remove(issued);
                    // A member's confirmed code changes the member's mobile.
                    if (member != null && req.has("edit")) member.addProperty("msisdn", key);
                }
                o.addProperty("code", ok ? "200" : misses >= 3 ? "503" : "401");
                o.addProperty("description", ok ? "verified" : "wrong code");
                return o;
            }
            otpCodes.put(issued, String.format("%04d", random.nextInt(10000)));
            otpMisses.remove(issued);
            o.addProperty("code", "200");
            o.addProperty("tmp_token", issued);
            o.addProperty("description", "sent");
            return o;
        }
        if (token != null) {
            o.addProperty("code", member != null ? "200" : "401");
            if (member == null) return o;
            o.addProperty("token", token);
            // A member's e-mail is changed with the edit request, subscriptions with the join
            // request, and "loyalty_status" false leaves the programme.
            if (req.has("email")) member.addProperty("email", req.get("email").getAsString());
            if (req.has("loyalty")) member.add("loyalty", req.get("loyalty"));
            if (req.has("loyalty_status") && !req.get("loyalty_status").getAsBoolean()) {
                loyaltyMembers.remove(token);
                loyaltyTokens.values().remove(token);
            }
            return o;
        }
        String key = req.has("tmp_token") ? req.get("tmp_token").getAsString() : req.has("uuid") ? req.get("uuid").getAsString() : "";
        if (!verifiedTmpTokens.contains(key) && !req.has("uuid")) {
            o.addProperty("code", "401");
            return o;
        }
        if (req.has("join") && req.get("join").getAsInt() == 0) {
            String left = loyaltyTokens.remove(key);
            if (left != null) loyaltyMembers.remove(left);
            o.addProperty("code", "200");
            return o;
        }
        String joined = loyaltyTokens.computeIfAbsent(key, k -> UUID.randomUUID().toString());
        JsonObject details = loyaltyMembers.computeIfAbsent(joined, k -> new JsonObject());
        for (String field : new String[] {"msisdn", "email", "loyalty"}) {
            if (req.has(field)) details.add(field, req.get(field));
        }
        o.addProperty("code", "200");
        o.addProperty("token", joined);
        return o;
    }

    /** The code last sent to this mobile (or, without one, e-mail) and not yet used, or null. */
    public String sentOtp(String address) {
        return otpCodes.get(UUID.nameUUIDFromBytes(address.getBytes(StandardCharsets.UTF_8)).toString());
    }

    /** A member's details as the server keeps them (msisdn, email, loyalty subscriptions), or null. */
    public JsonObject loyaltyMember(String token) {
        return loyaltyMembers.get(token);
    }

    // ---- rma.asp: data={"tickets":{id:{ticket, type}}}; keeps the latest of each bet by its id

    private Object rma(JsonObject req) {
        JsonObject o = new JsonObject();
        if (req.has("tickets")) {
            for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("tickets").entrySet()) rmaBets.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        o.addProperty("code", req.has("tickets") ? 200 : 400);
        return o;
    }

    /** The bet tracker's bet last sent under this id, or null. */
    public JsonObject rmaBet(String id) {
        return rmaBets.get(id);
    }

    /** The inbox SDK's events uploaded for this device uuid. */
    public List<JsonObject> locpushEvents(String uuid) {
        return locpush.events(uuid);
    }

    /** The push SDK's session starts and ends, in the order they came. */
    public List<JsonObject> pribeLixSessions() {
        return pribeLix.sessions();
    }

    // ---- helpers

    static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The form APIs send one field, data, holding the request as JSON. */
    private static JsonObject form(String body) {
        String json = params(body).getOrDefault("data", "{}");
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
