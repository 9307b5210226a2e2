/*
 * Stand-in for the app's REST backend (test code, not the real server): counselor status,
 * blocking and the call endpoints (init, progress, continue, hang-up, sync), answered from the
 * state in Store. Call pushes go out through the Firebase Messaging stand-in.
 */
package backend;

import static backend.Store.*;

import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;
import backend.BackendStandIn.Route;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CounselorRoutes {
    static final String API = AccountRoutes.API;
    /** A call the app never reported is processed once it is hung up or silent this long. */
    private static final long STALE_MS = 120_000;

    static void add(Map<String, Route> m) {
        // ---- counselors ----
        m.put(API + "get-all-active-counselors", new Route(true, r -> ok("Counselors", o(
                "counselors", counselors(r.st), "counselor_category", r.st.active("categories", "status")))));

        m.put(API + "counselor-profile", new Route(true, r -> {
            JsonObject co = r.st.find("counselors", "user_id", r.s("user_id"));
            if (co == null) return err(1, "Counselor not found");
            return ok("Profile", o("counselor", r.st.counselorJson(co), "role", "Counselor", "user_id", n(co, "user_id"),
                    "login_id", s(co, "_mobile_no"), "user_name", s(co, "user_name"), "last_login", s(co, "last_login"),
                    "counselor_gold_coin_balance", r.st.gold(co), "counselor_silver_coin_balance", r.st.silver(co),
                    "recent_calls", recentCalls(r.st, co)));
        }));
        m.put(API + "counselor-recent-calls", new Route(true, r -> {
            JsonObject co = r.st.counselorById(r.s("counselor_id"));
            return co == null ? err(1, "Counselor not found") : ok("Recent calls", recentCalls(r.st, co));
        }));

        Handler change = r -> {
            JsonObject co = r.st.counselorById(r.s("counselor_id"));
            if (co == null) return err(1, "Counselor not found");
            String status = String.valueOf(r.s("counselor_status")).toLowerCase();
            if (!List.of("online", "offline", "busy").contains(status)) return err(2, "Unknown status");
            setStatus(co, status);
            return ok("Status changed to " + status, o("councelor_info", pub(co)));
        };
        m.put(API + "change-counselor-status", new Route(true, change));
        m.put(API + "counselor-status-to-online", new Route(true, change));

        m.put(API + "change-counselor-device-status", new Route(true, r -> {
            JsonObject co = r.st.counselorById(r.s("counselor_id"));
            if (co == null) return err(1, "Counselor not found");
            long device = 1 - n(co, "counselor_device_status");
            co.addProperty("counselor_device_status", device);
            setStatus(co, device == 1 ? "online" : "offline");
            return ok(device == 1 ? "You are available" : "You are unavailable", o("councelor_info", pub(co)));
        }));
        m.put(API + "counselor-status-reset", new Route(true, r -> {
            JsonObject co = r.st.counselorById(r.s("counselor_id"));
            if (co == null) return err(1, "Counselor not found");
            // A counselor left busy by a call that ended is free again, as the device status says.
            if ("busy".equalsIgnoreCase(s(co, "counselor_status"))) {
                setStatus(co, n(co, "counselor_device_status") == 1 ? "online" : "offline");
            }
            return ok("Status reset", o("councelor_info", pub(co)));
        }));
        m.put(API + "counselor-current-status", new Route(true, r -> {
            JsonObject co = r.st.counselorById(r.s("counselor_id"));
            if (co == null) return err(1, "Counselor not found");
            return ok("Status", o("counselor_status", s(co, "counselor_status"), "counselor_id", n(co, "counselor_id"),
                    "last_counselor_status_change_date", s(co, "last_counselor_status_change_date")));
        }));

        // ---- blocking ----
        m.put(API + "customer-block", new Route(true, r -> {
            if (r.st.customerById(r.s("customer_id")) == null || r.st.counselorById(r.s("counselor_id")) == null) {
                return err(1, "Customer or counselor not found");
            }
            JsonObject b = block(r.st, r.s("customer_id"), r.s("counselor_id"));
            String now = now();
            if (b == null) {
                b = o("customer_block_id", r.st.nextId("blocks", "customer_block_id"), "customer_id", r.n("customer_id"),
                        "counselor_id", r.n("counselor_id"), "created_at", now);
                r.st.a("blocks").add(b);
            }
            b.addProperty("call_master_id", r.n("call_master_id"));
            b.addProperty("block_flag", 1);
            b.addProperty("block_reason", r.s("block_reason"));
            b.addProperty("updated_at", now);
            return ok("Customer blocked", b);
        }));
        m.put(API + "blocked-customers-list", new Route(true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : r.st.all("blocks", x -> s(x, "counselor_id").equals(r.s("counselor_id")) && n(x, "block_flag") == 1)) {
                JsonObject row = b.deepCopy();
                row.add("customer", pub(r.st.customerById(s(b, "customer_id"))));
                list.add(row);
            }
            return ok("Blocked customers", list);
        }));
        m.put(API + "customer-unblock", new Route(true, r -> {
            JsonObject b = block(r.st, r.s("customer_id"), r.s("counselor_id"));
            if (b == null || n(b, "block_flag") != 1) return err(1, "This customer is not blocked");
            b.addProperty("block_flag", 0);
            b.addProperty("updated_at", now());
            return ok("Customer unblocked", b);
        }));

        // ---- calls ----
        m.put(API + "init-call", new Route(true, CounselorRoutes::initCall));

        m.put(API + "change-call-status-to-on-progress", new Route(true, r -> {
            JsonObject call = r.st.find("calls", "call_master_id", r.s("call_master_id"));
            if (call == null) return err(1, "Call not found");
            call.addProperty("call_status", "20");
            call.addProperty("start_time", localNow());
            call.addProperty("_start_ms", System.currentTimeMillis());
            call.addProperty("updated_at", now());
            return ok("Call in progress", pub(call));
        }));

        m.put(API + "call-continue-notify-api-v1", new Route(true, r -> {
            JsonObject call = r.st.find("calls", "channel_name", r.s("channel_name"));
            if (call == null) return err(1, "Call not found");
            long nowMs = System.currentTimeMillis();
            call.addProperty("last_call_updated_time", now());
            call.addProperty("_last_ms", nowMs);
            long minutes = Math.max(1, (nowMs - n(call, "_start_ms") + 59_999) / 60_000);
            // The coins for the minutes so far plus one more must be there to go on.
            if ((minutes + 1) * n(call, "_rate") > r.st.balance(r.st.customerById(s(call, "customer_id")))) {
                return err(22, "The customer's balance is used up; the call ends now");
            }
            return ok("Call may continue", null);
        }));

        m.put(API + "call-hang-up", new Route(true, r -> {
            JsonObject call = r.st.find("calls", "call_master_id", r.s("call_master_id"));
            String flag = r.s("user_flag");
            if (call != null && !call.has("_ended_ms")) {
                call.addProperty("_ended_ms", System.currentTimeMillis());
                if ("10".equals(s(call, "call_status"))) call.addProperty("call_status", "100");
                call.addProperty("updated_at", now());
                JsonObject cu = r.st.customerById(s(call, "customer_id"));
                JsonObject other = "customer".equalsIgnoreCase(flag) ? r.st.counselorById(s(call, "counselor_id")) : cu;
                r.push(s(other, "_fcm"), data("call_hang_up", call, "reg_no", s(cu, "reg_no"), "user_flag", flag));
            }
            return o("call_master_id", r.n("call_master_id"), "user_flag", flag);
        }));

        m.put(API + "call-sync-in", new Route(true, r -> {
            JsonObject call = r.st.find("calls", "call_master_id", r.s("call_master_id"));
            if (call == null) {
                return o("status", "Failed", "errorcode", 120, "errormessage", "Call not found", "result", o("cust_reg_no", null,
                        "call_master", o("call_master_id", r.n("call_master_id"), "call_status", r.s("call_status"),
                                "duration", r.s("duration"), "counselor_id", r.n("counselor_id"))));
            }
            JsonObject cu = r.st.customerById(s(call, "customer_id"));
            if (n(call, "sync_status") == 1) {
                JsonObject res = err(120, "Call already synced");
                res.add("result", o("cust_reg_no", s(cu, "reg_no"), "call_master", pub(call)));
                return res;
            }
            if ("201".equals(r.s("call_status"))) {
                r.st.charge(call, r.n("duration"));
            } else {
                call.addProperty("call_status", r.s("call_status"));
                call.addProperty("duration", r.s("duration"));
            }
            call.addProperty("start_time", r.s("start_time"));
            call.addProperty("end_time", r.s("end_time"));
            finish(call, r.s("sync_by"));
            return ok("Call synced", o("cust_reg_no", s(cu, "reg_no"), "call_master", pub(call)));
        }));

        m.put(API + "process-un-processed-calls", new Route(true, r -> {
            long nowMs = System.currentTimeMillis();
            List<JsonObject> open = r.st.all("calls", c -> s(c, "customer_id").equals(r.s("customer_id")) && n(c, "sync_status") == 0
                    && s(c, "last_call_updated_time") != null && (c.has("_ended_ms") || nowMs - n(c, "_last_ms") > STALE_MS));
            for (JsonObject call : open) {
                long end = call.has("_ended_ms") ? n(call, "_ended_ms") : n(call, "_last_ms");
                r.st.charge(call, end - n(call, "_start_ms"));
                call.addProperty("end_time", localNow());
                finish(call, "server");
            }
            return o("status", "Success", "errorcode", 0, "errormessage", open.size() + " call(s) processed");
        }));

        m.put(API + "get-all-call-history", new Route(true, r -> {
            boolean byCounselor = r.s("counselor_id") != null && !r.s("counselor_id").isEmpty();
            String key = byCounselor ? "counselor_id" : "customer_id";
            List<JsonObject> calls = r.st.all("calls", c -> s(c, key).equals(r.s(key)));
            calls.sort(Comparator.comparingLong((JsonObject c) -> n(c, "call_master_id")).reversed());
            JsonArray list = new JsonArray();
            page(calls, r.s("limit"), r.s("skip")).forEach(c -> list.add(r.st.callJson(c)));
            return ok("Call history", o("call_history_list", list));
        }));

        // ---- reviews ----
        m.put(API + "add-review-and-rating", new Route(true, r -> {
            JsonObject call = r.st.find("calls", "call_master_id", r.s("call_master_id"));
            if (call == null) return err(1, "Call not found");
            JsonObject review = r.st.find("reviews", "call_master_id", s(call, "call_master_id"));
            String now = now();
            if (review == null) {
                review = o("review_and_rating_id", r.st.nextId("reviews", "review_and_rating_id"), "call_master_id", n(call, "call_master_id"),
                        "channel_name", s(call, "channel_name"), "customer_id", n(call, "customer_id"), "counselor_id", n(call, "counselor_id"),
                        "review_and_rating_status", "active", "created_at", now);
                r.st.a("reviews").add(review);
            }
            review.addProperty("rating", Store.d(r.p, "rating"));
            review.addProperty("review", r.s("review"));
            review.addProperty("updated_at", now);
            return ok("Thank you for your review", review);
        }));
        m.put(API + "counselor-rating-vue-list", new Route(true, r -> {
            List<JsonObject> reviews = r.st.all("reviews", x -> s(x, "counselor_id").equals(r.s("counselor_id")));
            Comparator<JsonObject> byId = Comparator.comparingLong(x -> n(x, "review_and_rating_id"));
            reviews.sort("ASC".equalsIgnoreCase(r.s("sort_order")) ? byId : byId.reversed());
            JsonArray list = new JsonArray();
            for (JsonObject x : reviews) {
                JsonObject row = x.deepCopy();
                row.addProperty("rating", Math.round(Store.d(x, "rating")));
                row.add("customer", pub(r.st.customerById(s(x, "customer_id"))));
                list.add(row);
            }
            return o("errorcode", 0, "errormessage", "Reviews", "data", o("current_page", 1, "per_page", list.size(), "total", list.size(), "data", list));
        }));

        m.put(API + "call-status-blocked-by-channel-id", new Route(true, r -> {
            JsonObject call = r.st.find("calls", "channel_name", r.s("channel_name"));
            if (call == null) return err(1, "Call not found");
            call.addProperty("call_status", "202");
            call.addProperty("updated_at", now());
            return ok("Call marked blocked", o("call_info", pub(call)));
        }));
    }

    /** Refuses an old app, a blocked customer, a counselor who is not online and too few coins; else opens the call and rings the counselor. */
    private static JsonObject initCall(Req r) {
        Store st = r.st;
        if (r.n("appBuildVersionCode") < n(st.db, "min_app_version_code")) return err(140, "Please update the app to make calls");
        JsonObject co = st.counselorById(r.s("counselor_id"));
        JsonObject cu = st.customerById(r.s("customer_id"));
        if (co == null || cu == null) return err(1, "Customer or counselor not found");
        JsonObject b = block(st, s(cu, "customer_id"), s(co, "counselor_id"));
        if (b != null && n(b, "block_flag") == 1) return err(125, "This counselor is not taking your calls");
        if (!"online".equalsIgnoreCase(s(co, "counselor_status"))) {
            return err(130, s(co, "counselor_name") + " is " + s(co, "counselor_status") + " now");
        }
        long rate = n(co, "perminutecoin");
        if (st.balance(cu) < rate) return err(135, "You have not sufficient balance to make this call");
        long id = st.nextId("calls", "call_master_id");
        String channel = "call_" + id + "_" + randomHex(4);
        String token = randomHex(16);
        String now = now();
        JsonObject call = o("call_master_id", id, "channel_name", channel, "customer_id", n(cu, "customer_id"),
                "counselor_id", n(co, "counselor_id"), "call_status", "10", "duration", null, "start_time", null, "end_time", null,
                "used_silver_coin", 0, "used_gold_coin", 0, "used_brownz_coin", 0, "sync_status", 0, "sync_by", null,
                "last_call_updated_time", null, "counselor_per_minute_coin", String.valueOf(rate),
                "app_version", r.s("appBuildVersionName"), "created_at", now, "updated_at", now,
                "_rate", rate, "_start_ms", System.currentTimeMillis());
        st.a("calls").add(call);
        r.push(s(co, "_fcm"), data("incoming_call", call, "token", token, "reg_no", s(cu, "reg_no"), "caller_name", s(cu, "reg_no"),
                "counselor_reg_no", s(co, "reg_no"), "per_minute_coin", String.valueOf(rate),
                "customer_gold_coin_balance", String.valueOf(st.gold(cu)), "customer_silver_coin_balance", String.valueOf(st.silver(cu))));
        JsonObject res = st.wallet(cu);
        res.addProperty("channel_name", channel);
        res.addProperty("token", token);
        res.add("call_master", o("call_master_id", id, "counselor_id", s(co, "counselor_id"), "customer_id", s(cu, "customer_id"),
                "channel_name", channel, "created_at", now, "updated_at", now));
        return ok("Call initiated", res);
    }

    /** Every active counselor with the live status, as the lists show them. */
    static JsonArray counselors(Store st) {
        JsonArray list = new JsonArray();
        st.all("counselors", c -> "active".equalsIgnoreCase(s(c, "status"))).forEach(c -> list.add(st.counselorJson(c)));
        return list;
    }

    private static JsonArray recentCalls(Store st, JsonObject co) {
        List<JsonObject> calls = st.all("calls", c -> s(c, "counselor_id").equals(s(co, "counselor_id")));
        calls.sort(Comparator.comparingLong((JsonObject c) -> n(c, "call_master_id")).reversed());
        JsonArray list = new JsonArray();
        calls.stream().limit(10).forEach(c -> list.add(st.callJson(c)));
        return list;
    }

    private static void setStatus(JsonObject co, String status) {
        String now = now();
        co.addProperty("counselor_status", status);
        node(co).child("status").setValue(status);
        co.addProperty("updated_at", now);
        co.addProperty("last_counselor_status_change_date", now);
    }

    private static JsonObject block(Store st, String customerId, String counselorId) {
        List<JsonObject> r = st.all("blocks", b -> s(b, "customer_id").equals(customerId) && s(b, "counselor_id").equals(counselorId));
        return r.isEmpty() ? null : r.get(0);
    }

    private static void finish(JsonObject call, String syncBy) {
        call.addProperty("sync_status", 1);
        call.addProperty("sync_by", syncBy);
        call.add("last_call_updated_time", null);
        call.addProperty("updated_at", now());
    }

    /** The data of a call push, as FirebaseMessageReceiver reads it: all values are text. */
    private static Map<String, String> data(String type, JsonObject call, String... more) {
        Map<String, String> d = new HashMap<>();
        d.put("notification_type", type);
        d.put("channel", s(call, "channel_name"));
        d.put("call_master_id", s(call, "call_master_id"));
        d.put("customer_id", s(call, "customer_id"));
        d.put("counselor_id", s(call, "counselor_id"));
        for (int i = 0; i < more.length; i += 2) d.put(more[i], more[i + 1] == null ? "" : more[i + 1]);
        return d;
    }
}
