package gr.dorberen.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the scratch second chance API (v1.0/hl/user/...): accounts by e-mail and their
 * session tokens in memory (seeded from stubs/server/data/scratch.json, whose accounts carry the
 * blocked, locked, inactive and resetting states), codes accepted when the data file lists them
 * and no one has sent them yet, and each account's accepted codes as its participations. Refusals
 * answer 400/401 with {errorCode, description}, the codes the app's view models read.
 */
final class ScratchApi {

    static final int USER_NOT_FOUND = 101001;
    static final int WRONG_CREDENTIALS = 101002;
    static final int EMAIL_EXISTS = 101007;
    static final int RESET_NOT_ALLOWED = 101008;
    static final int AUTH_TOKEN_ERROR = 101009;
    /** Login refusals by account status. */
    private static final Map<String, Integer> STATUS_ERRORS = Map.of(
            "BLOCKED", 101003, "LOCKED", 101004, "INACTIVE", 101005, "RESETTING_PASSWORD", 101006);

    private final JsonObject codes;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> submittedBy = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> entries = new ConcurrentHashMap<>();

    ScratchApi(JsonObject data) {
        codes = data.getAsJsonObject("codes");
        for (JsonElement e : data.getAsJsonArray("users")) {
            users.put(e.getAsJsonObject().get("email").getAsString(), e.getAsJsonObject());
        }
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject answer;
        int status = 200;
        try {
            JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            answer = answer(path.substring(path.lastIndexOf('/') + 1), ex.getRequestHeaders().getFirst("token"), req);
        } catch (Refusal r) {
            answer = r.body;
            status = r.body.get("errorCode").getAsInt() == AUTH_TOKEN_ERROR ? 401 : 400;
        } catch (RuntimeException e) {
            answer = new Refusal(0, String.valueOf(e)).body;
            status = 400;
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String action, String token, JsonObject req) {
        switch (action) {
            case "registerUser": {
                String email = req.get("email").getAsString();
                if (users.containsKey(email)) throw new Refusal(EMAIL_EXISTS, "e-mail already registered");
                JsonObject user = req.deepCopy();
                user.addProperty("id", users.size() + 1);
                user.addProperty("status", "ACTIVE");
                user.addProperty("loggedIn", false);
                users.put(email, user);
                return user;
            }
            case "login": {
                JsonObject user = users.get(req.get("username").getAsString());
                if (user == null) throw new Refusal(USER_NOT_FOUND, "no such user");
                if (!user.get("password").getAsString().equals(req.get("password").getAsString())) {
                    throw new Refusal(WRONG_CREDENTIALS, "wrong e-mail or password");
                }
                Integer refused = STATUS_ERRORS.get(user.get("status").getAsString());
                if (refused != null) throw new Refusal(refused, user.get("status").getAsString());
                user.addProperty("token", UUID.randomUUID().toString());
                user.addProperty("loggedIn", true);
                return user;
            }
            case "forgotPassword": {
                JsonObject user = users.get(req.get("username").getAsString());
                if (user == null) throw new Refusal(USER_NOT_FOUND, "no such user");
                if (!user.get("status").getAsString().equals("ACTIVE")) throw new Refusal(RESET_NOT_ALLOWED, "reset not allowed");
                return user;
            }
            case "getUserFromToken":
                return byToken(token);
            case "submitCodes":
                return submit(byToken(req.get("ssoToken").getAsString()), req);
            case "getParticipationResults": {
                JsonArray list = entries.getOrDefault(byToken(token).get("email").getAsString(), new JsonArray());
                JsonObject o = new JsonObject();
                o.addProperty("totalNumberOfValidEntries", list.size());
                o.add("submittedCodesViewList", list);
                return o;
            }
            default:
                throw new Refusal(0, "unknown call " + action);
        }
    }

    /**
     * Per code: 0 accepted, 1 not a code of the data file, 2 a winning ticket's code, 3 already sent
     * by this player, 5 sent by another player; errorCode 201001 when any code is refused.
     */
    private JsonObject submit(JsonObject user, JsonObject req) {
        String email = user.get("email").getAsString();
        JsonArray list = new JsonArray();
        boolean refused = false;
        for (JsonElement e : req.getAsJsonArray("secondChanceList")) {
            String code = e.getAsJsonObject().get("secondChanceCode").getAsString().trim().toUpperCase();
            JsonObject ticket = codes.getAsJsonObject(code);
            String owner = submittedBy.get(code);
            int status = ticket == null ? 1 : ticket.has("winning") ? 2 : owner == null ? 0 : owner.equals(email) ? 3 : 5;
            if (status == 0) {
                submittedBy.put(code, email);
                JsonArray mine = entries.computeIfAbsent(email, k -> new JsonArray());
                JsonObject entry = new JsonObject();
                entry.addProperty("submissionDate", LocalDate.now().toString());
                entry.addProperty("chanceCd", code);
                entry.addProperty("sequenceid", e.getAsJsonObject().get("codeSequence").getAsString());
                entry.addProperty("sequenceNumber", mine.size() + 1);
                entry.addProperty("participationFlag", "2");
                entry.add("gameId", ticket.get("gameId"));
                entry.add("gameName", ticket.get("gameName"));
                mine.add(entry);
            }
            refused |= status != 0;
            JsonObject t = new JsonObject();
            t.addProperty("secondChanceCode", code);
            t.addProperty("codeStatus", status);
            list.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ssoToken", req.get("ssoToken").getAsString());
        o.addProperty("overallStatus", refused ? "ERROR" : "OK");
        o.addProperty("errorCode", refused ? 201001 : 0);
        o.add("secondChanceList", list);
        return o;
    }

    private JsonObject byToken(String token) {
        for (JsonObject u : users.values()) {
            if (u.has("token") && u.get("token").getAsString().equals(token)) return u;
        }
        throw new Refusal(AUTH_TOKEN_ERROR, "unknown token");
    }

    private static final class Refusal extends RuntimeException {
        final JsonObject body = new JsonObject();

        Refusal(int code, String description) {
            body.addProperty("errorCode", code);
            body.addProperty("description", description);
        }
    }
}
