/*
 * Stand-in for the app's REST backend (test code, not the real server): the in-memory state,
 * seeded from seed.json, and the JSON shapes the app's response models read.
 */
package backend;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    static final Gson GSON = new Gson();
    static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000000Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject seed;
    JsonObject db;
    /** Access token to the account (customer or counselor entity) it was issued to. */
    final Map<String, JsonObject> tokens = new HashMap<>();
    /** The last OTP sent to each mobile_no, as the text message a person would read. */
    final Map<String, String> otps = new HashMap<>();

    Store(JsonObject seed) {
        this.seed = seed;
        reset();
    }

    void reset() {
        db = seed.deepCopy();
        tokens.clear();
        otps.clear();
        for (String k : new String[]{"calls", "ledger", "blocks", "reviews", "purchases", "sample_purchases"}) {
            db.add(k, new JsonArray());
        }
        String now = now();
        for (JsonObject c : all("counselors", x -> true)) {
            c.addProperty("created_at", now);
            c.addProperty("updated_at", now);
            c.addProperty("last_counselor_status_change_date", now);
            createNode(c);
        }
        for (JsonObject cu : all("customers", x -> true)) {
            cu.addProperty("created_at", now);
            cu.addProperty("updated_at", now);
            post(n(cu, "ledger_id"), n(cu, "customer_id"), 0, 0, (int) n(cu, "_opening_gold"), (int) n(cu, "_opening_silver"), 0, 0, "Opening balance");
        }
    }

    /** The counselor's node in the realtime database, which the server keeps: who it is, the status, no customer on a call. */
    static void createNode(JsonObject co) {
        node(co).setValue(Map.of("userId", s(co, "reg_no"), "name", s(co, "counselor_name"),
                "status", s(co, "counselor_status"), "customerRegID", "nil"));
    }

    static DatabaseReference node(JsonObject co) {
        return FirebaseDatabase.getInstance().getReference().child("PRODUCTION/COUNSELOR/" + s(co, "reg_no"));
    }

    // ---- plain helpers ----

    /** UTC at whole seconds, as the app parses it ("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"). */
    static String now() {
        return UTC.format(Instant.now());
    }

    static String localNow() {
        return LOCAL.format(LocalDateTime.now());
    }

    static String today(int plusDays) {
        return LocalDate.now().plusDays(plusDays).toString();
    }

    static String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RANDOM.nextInt(256)));
        return sb.toString();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long n(JsonObject o, String k) {
        return (long) d(o, k);
    }

    /** A JSON object from key/value pairs; values go through Gson. */
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            r.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return r;
    }

    static JsonObject ok(String message, Object result) {
        return o("status", "Success", "errorcode", 0, "errormessage", message, "result", result);
    }

    static JsonObject err(int code, String message) {
        return o("status", "Failed", "errorcode", code, "errormessage", message, "result", null);
    }

    /** The entity's public fields: every key not starting with "_". */
    static JsonObject pub(JsonObject e) {
        JsonObject r = new JsonObject();
        if (e != null) e.entrySet().stream().filter(x -> !x.getKey().startsWith("_")).forEach(x -> r.add(x.getKey(), x.getValue().deepCopy()));
        return r;
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    JsonArray a(String table) {
        return db.getAsJsonArray(table);
    }

    List<JsonObject> all(String table, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a(table)) if (p.test(e.getAsJsonObject())) r.add(e.getAsJsonObject());
        return r;
    }

    JsonObject find(String table, String key, Object value) {
        if (value == null) return null;
        List<JsonObject> r = all(table, x -> String.valueOf(value).equals(s(x, key)));
        return r.isEmpty() ? null : r.get(0);
    }

    long nextId(String table, String key) {
        long max = 0;
        for (JsonObject x : all(table, y -> true)) max = Math.max(max, n(x, key));
        return max + 1;
    }

    /** Pages a list by limit/skip given as text; no limit means all. */
    static List<JsonObject> page(List<JsonObject> list, String limit, String skip) {
        int from = (int) Math.min(list.size(), Math.max(0, parse(skip, 0)));
        long lim = parse(limit, list.size());
        return list.subList(from, (int) Math.min(list.size(), from + Math.max(0, lim)));
    }

    private static long parse(String v, long dflt) {
        try {
            return v == null || v.isBlank() ? dflt : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    // ---- accounts and coins ----

    JsonObject customerById(Object id) {
        return find("customers", "customer_id", id);
    }

    JsonObject counselorById(Object id) {
        return find("counselors", "counselor_id", id);
    }

    JsonObject customerByMobile(String mobile, String dialCode) {
        List<JsonObject> r = all("customers", c -> mobile != null && mobile.equals(s(c, "mobile_no"))
                && (dialCode == null || dialCode.isEmpty() || dialCode.equals(s(c, "country_dial_code"))));
        return r.isEmpty() ? null : r.get(0);
    }

    /** A counselor signs in with the number they gave at login, or their user name. */
    JsonObject counselorByLogin(String login) {
        List<JsonObject> r = all("counselors", c -> login != null && (login.equals(s(c, "_mobile_no")) || login.equalsIgnoreCase(s(c, "user_name"))));
        return r.isEmpty() ? null : r.get(0);
    }

    String issueToken(JsonObject account) {
        String token = randomHex(20);
        tokens.put(token, account);
        account.addProperty("last_login", now());
        return token;
    }

    /** Sums of one ledger: credit gold, credit silver, debit gold, debit silver. */
    int[] ledger(long ledgerId) {
        int[] t = new int[4];
        for (JsonObject r : all("ledger", x -> n(x, "ledger_id") == ledgerId)) {
            t[0] += n(r, "credit_gold");
            t[1] += n(r, "credit_silver");
            t[2] += n(r, "debit_gold");
            t[3] += n(r, "debit_silver");
        }
        return t;
    }

    int gold(JsonObject account) {
        int[] t = ledger(n(account, "ledger_id"));
        return t[0] - t[2];
    }

    int silver(JsonObject account) {
        int[] t = ledger(n(account, "ledger_id"));
        return t[1] - t[3];
    }

    void post(long ledgerId, long customerId, long counselorId, long callId, int creditGold, int creditSilver, int debitGold, int debitSilver, String narration) {
        String now = now();
        a("ledger").add(o("general_ledger_id", nextId("ledger", "general_ledger_id"), "ledger_id", ledgerId,
                "customer_id", customerId, "counselor_id", counselorId, "call_master_id", callId,
                "credit_gold", creditGold, "credit_silver", creditSilver, "debit_gold", debitGold, "debit_silver", debitSilver,
                "narrations", narration, "created_at", now, "updated_at", now));
    }

    /** Free (brownz) coins left: the current batch's coins less what this customer used of that batch. */
    int browns(JsonObject customer) {
        JsonObject info = db.getAsJsonObject("brownz_coin_info");
        if (LocalDateTime.parse(s(info, "validity_end_date"), LOCAL).isBefore(LocalDateTime.now())) return 0;
        boolean sameBatch = s(info, "batch_no").equalsIgnoreCase(String.valueOf(s(customer, "_brownz_batch")));
        return (int) (n(info, "no_of_coins") - (sameBatch ? n(customer, "_used_brownz_coin") : 0));
    }

    int balance(JsonObject customer) {
        return browns(customer) + silver(customer) + gold(customer);
    }

    /**
     * Charges a call of the given length: every started minute (at least one) at the counselor's
     * rate, taken from free coins, then silver, then gold; the counselor earns what was taken.
     */
    void charge(JsonObject call, long durationMs) {
        JsonObject cu = customerById(s(call, "customer_id"));
        JsonObject co = counselorById(s(call, "counselor_id"));
        long minutes = Math.max(1, (durationMs + 59_999) / 60_000);
        int need = (int) (minutes * n(call, "_rate"));
        int browns = Math.min(Math.max(0, browns(cu)), need);
        need -= browns;
        int silver = Math.min(Math.max(0, silver(cu)), need);
        need -= silver;
        int gold = Math.min(Math.max(0, gold(cu)), need);
        String batch = s(db.getAsJsonObject("brownz_coin_info"), "batch_no");
        if (!batch.equalsIgnoreCase(String.valueOf(s(cu, "_brownz_batch")))) cu.addProperty("_used_brownz_coin", 0);
        cu.addProperty("_brownz_batch", batch);
        cu.addProperty("_used_brownz_coin", n(cu, "_used_brownz_coin") + browns);
        long callId = n(call, "call_master_id");
        post(n(cu, "ledger_id"), n(cu, "customer_id"), n(co, "counselor_id"), callId, 0, 0, gold, silver,
                "Call with " + s(co, "counselor_name") + " (" + minutes + " min)");
        post(n(co, "ledger_id"), n(cu, "customer_id"), n(co, "counselor_id"), callId, gold, silver + browns, 0, 0,
                "Call from " + s(cu, "reg_no") + " (" + minutes + " min)");
        call.addProperty("duration", String.valueOf(durationMs));
        call.addProperty("used_brownz_coin", browns);
        call.addProperty("used_silver_coin", silver);
        call.addProperty("used_gold_coin", gold);
        call.addProperty("call_status", "201");
    }

    // ---- JSON shapes ----

    /** Rows of a seed table whose status field says active. */
    JsonArray active(String table, String statusKey) {
        return arr(all(table, x -> "active".equalsIgnoreCase(s(x, statusKey))));
    }

    /** A customer's coins as customer-home and init-call give them. */
    JsonObject wallet(JsonObject cu) {
        return o("customer_gold_coin_balance", gold(cu), "customer_silver_coin_balance", silver(cu),
                "brownz_coin_info", db.get("brownz_coin_info"), "brownz_coin_batch_no", s(cu, "_brownz_batch"),
                "used_brownz_coin", n(cu, "_used_brownz_coin"));
    }

    JsonObject lang(Object id) {
        return pub(find("languages", "lang_id", id));
    }

    JsonObject state(Object id) {
        return pub(find("states", "state_id", id));
    }

    /** Secondary languages with the pivot row the models read. */
    JsonArray langs(JsonObject owner, String ownerKey) {
        JsonArray r = new JsonArray();
        JsonArray ids = owner.getAsJsonArray("_lang_ids");
        if (ids != null) for (JsonElement id : ids) {
            JsonObject l = lang(id.getAsLong());
            l.add("pivot", o(ownerKey, n(owner, ownerKey), "lang_id", id.getAsLong(), "is_primary", 0));
            r.add(l);
        }
        return r;
    }

    JsonObject counselorJson(JsonObject c) {
        JsonObject r = pub(c);
        r.add("primary_language", lang(s(c, "primary_lang_id")));
        r.add("secondarylanguages", langs(c, "counselor_id"));
        r.add("languages", langs(c, "counselor_id"));
        r.add("category", pub(find("categories", "counselor_category_id", s(c, "counselor_category_id"))));
        r.add("state", state(s(c, "state_id")));
        return r;
    }

    JsonObject customerJson(JsonObject cu) {
        JsonObject r = pub(cu);
        int[] t = ledger(n(cu, "ledger_id"));
        r.addProperty("gold_coin", t[0] - t[2]);
        r.addProperty("silver_coin", t[1] - t[3]);
        r.add("customer_ledger", o("ledger_id", n(cu, "ledger_id"), "uuid", n(cu, "ledger_id"),
                "credit_gold", t[0], "credit_silver", t[1], "debit_gold", t[2], "debit_silver", t[3]));
        r.add("state", state(s(cu, "state_id")));
        r.add("native_language", lang(s(cu, "native_lang_id")));
        r.add("languages", langs(cu, "customer_id"));
        return r;
    }

    /** The result of a login or registration: the account with a fresh access token. */
    JsonObject session(JsonObject account) {
        boolean counselor = account.has("counselor_id");
        String token = issueToken(account);
        return o("user_id", n(account, "user_id"),
                "user_name", counselor ? s(account, "user_name") : s(account, "customer_name"),
                "role", counselor ? "Counselor" : "Customer", "token_type", "Bearer", "access_token", token,
                "last_login", s(account, "last_login"), "login_id", s(account, counselor ? "_mobile_no" : "mobile_no"),
                counselor ? "counselor" : "customer", counselor ? counselorJson(account) : customerJson(account));
    }

    JsonObject callJson(JsonObject call) {
        JsonObject r = pub(call);
        JsonObject cu = customerById(s(call, "customer_id"));
        JsonObject co = counselorById(s(call, "counselor_id"));
        r.add("customer", o("customer_id", n(cu, "customer_id"), "reg_no", s(cu, "reg_no"), "customer_name", s(cu, "customer_name"),
                "mobile_no", s(cu, "mobile_no"), "status", s(cu, "status")));
        r.add("counselor", o("counselor_id", n(co, "counselor_id"), "counselor_name", s(co, "counselor_name"),
                "employee_id", s(co, "employee_id"), "counselor_category_id", n(co, "counselor_category_id"), "status", s(co, "status")));
        r.add("review_and_rating", find("reviews", "call_master_id", s(call, "call_master_id")));
        return r;
    }
}
