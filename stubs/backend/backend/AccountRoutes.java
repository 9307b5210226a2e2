/*
 * Stand-in for the app's REST backend (test code, not the real server): sign-in, customer and
 * plan endpoints, each answered from the state in Store.
 */
package backend;

import static backend.Store.*;

import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;
import backend.BackendStandIn.Route;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AccountRoutes {
    static final String API = "public/api/";

    static void add(Map<String, Route> m) {
        // ---- open: lists, OTP, sign-in and registration ----
        m.put(API + "get-all-state", new Route(false, r -> ok("States", r.st.active("states", "status"))));
        m.put(API + "get-all-language", new Route(false, r -> ok("Languages", r.st.active("languages", "status"))));
        m.put(API + "get-county-list", new Route(false, r -> ok("Countries", o("countries", r.st.active("countries", "country_status")))));

        m.put(API + "send-otp", new Route(false, r -> {
            String mobile = r.s("mobile_no");
            if (mobile == null || mobile.isBlank()) return err(1, "Mobile number is required");
            String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
            r.st.otps.put(mobile, otp);
            BackendStandIn.log("SMS to " + mobile + ": your OTP is " + otp);
            return ok("OTP sent to your mobile number", null);
        }));
        Handler verify = r -> {
            String otp = r.st.otps.get(r.s("mobile_no"));
            if (otp == null || !otp.equals(r.s("otp"))) return err(1, "Invalid OTP");
            r.st.otps.remove(r.s("mobile_no"));
            return ok("OTP verified", null);
        };
        m.put(API + "verify-otp", new Route(false, verify));
        m.put(API + "verify-otp-v1", new Route(false, verify));

        m.put(API + "check-user-role", new Route(false, r -> {
            String login = r.s("login_id");
            if (login == null || login.isBlank()) return err(1, "Invalid Credentials");
            JsonObject co = r.st.counselorByLogin(login);
            if (co != null) {
                return ok("Counselor", o("role", "Counselor", "user_id", n(co, "user_id"), "login_id", login, "user_status", s(co, "status")));
            }
            JsonObject cu = r.st.customerByMobile(login, r.s("country_dial_code"));
            if (cu == null) {
                return ok("New customer", o("role", "Customer", "user_id", 0, "login_id", login, "user_status", "New", "customer_status", "New"));
            }
            // Tells only whether a passcode is set, never the passcode itself.
            return ok("Existing customer", o("role", "Customer", "user_id", n(cu, "user_id"), "login_id", login,
                    "user_status", s(cu, "status"), "customer_status", "Existing", "passcode", s(cu, "_passcode") == null ? null : "****"));
        }));

        m.put("subscription/core-agn-subscriptions/rentafen/get-user-info-from-v1", new Route(false, r -> {
            JsonObject u = r.st.find("v1_users", "mobile_no", r.s("mobile_no"));
            return u == null ? o("errorCode", 1, "errorMessage", "No v1 account for this number", "data", null)
                    : o("errorCode", 0, "errorMessage", "Success", "data", u);
        }));

        m.put(API + "customer-login", new Route(false, r -> {
            JsonObject cu = r.st.customerByMobile(r.s("mobile_no"), r.s("country_dial_code"));
            if (cu == null) return err(1, "No account found for this number");
            if (!String.valueOf(r.s("password")).equals(s(cu, "_passcode"))) return err(2, "Invalid passcode");
            cu.addProperty("_fcm", r.s("fcm"));
            return ok("Login successful", r.st.session(cu));
        }));
        m.put(API + "counselor-login", new Route(false, r -> {
            JsonObject co = r.st.counselorByLogin(r.s("username"));
            if (co == null) return err(1, "No counselor found for this login");
            if (!String.valueOf(r.s("password")).equals(s(co, "_passcode"))) return err(2, "Invalid passcode");
            co.addProperty("_fcm", r.s("fcm"));
            return ok("Login successful", r.st.session(co));
        }));

        m.put(API + "customer-registration", new Route(false, r -> register(r, false)));
        m.put(API + "old-customer-registration-v1", new Route(false, r -> register(r, false)));
        m.put(API + "old-customer-registration-renew-v1", new Route(false, r -> register(r, true)));

        m.put(API + "change-passcode", new Route(false, r -> {
            String passcode = r.s("new_passcode");
            if (passcode == null || !passcode.equals(r.s("confirm_passcode"))) return err(1, "Passcodes don't match");
            JsonObject cu = r.n("user_id") > 0 ? r.st.find("customers", "user_id", r.n("user_id"))
                    : r.st.customerByMobile(r.s("mobile_no"), r.s("country_dial_code"));
            if (cu == null) return err(2, "Customer not found");
            cu.addProperty("_passcode", passcode);
            return ok("Passcode changed", pub(cu));
        }));

        // ---- customer (signed in) ----
        m.put(API + "customer-home", new Route(true, r -> {
            JsonObject cu = r.st.customerById(r.s("customer_id"));
            if (cu == null) return err(1, "Customer not found");
            JsonObject res = r.st.wallet(cu);
            res.addProperty("user_id", n(cu, "user_id"));
            res.addProperty("user_name", s(cu, "customer_name"));
            res.addProperty("role", "Customer");
            res.addProperty("login_id", s(cu, "mobile_no"));
            res.addProperty("last_login", s(cu, "last_login"));
            res.add("counselor_category", r.st.active("categories", "status"));
            res.add("counselors", CounselorRoutes.counselors(r.st));
            res.add("promotional_ads_list", r.st.active("ads", "promotional_ads_status"));
            res.add("customer", r.st.customerJson(cu));
            return ok("Home", res);
        }));

        m.put(API + "get_coin_benefit", new Route(true, r -> {
            JsonObject cu = r.st.customerById(r.s("customer_id"));
            if (cu == null) return err(1, "Customer not found");
            if (cu.has("_benefit_claimed")) return err(2, "Free coins are already claimed");
            String validity = s(cu, "welcome_plan_validity");
            if (validity == null || LocalDate.parse(validity).isBefore(LocalDate.now())) return err(3, "The welcome offer has ended");
            int coins = (int) n(r.st.db, "welcome_benefit_coins");
            r.st.post(n(cu, "ledger_id"), n(cu, "customer_id"), 0, 0, 0, coins, 0, 0, "Welcome benefit");
            cu.addProperty("_benefit_claimed", true);
            return ok(coins + " free coins added", coins + " coins credited");
        }));

        m.put(API + "customer-profile", new Route(true, r -> {
            JsonObject cu = r.st.find("customers", "user_id", r.s("user_id"));
            if (cu == null) return err(1, "Customer not found");
            return ok("Profile", o("user_id", n(cu, "user_id"), "user_name", s(cu, "customer_name"), "role", "Customer",
                    "login_id", s(cu, "mobile_no"), "last_login", s(cu, "last_login"),
                    "brownz_coin_info", r.st.db.get("brownz_coin_info"), "customer", r.st.customerJson(cu)));
        }));

        m.put(API + "edit_customer", new Route(true, r -> {
            JsonObject cu = r.st.find("customers", "user_id", r.s("user_id"));
            if (cu == null) return err(1, "Customer not found");
            if (r.s("customer_name") != null) cu.addProperty("customer_name", r.s("customer_name"));
            if (r.n("native_lang_id") > 0) cu.addProperty("native_lang_id", r.n("native_lang_id"));
            if (r.n("state_id") > 0) cu.addProperty("state_id", r.n("state_id"));
            cu.add("_lang_ids", langIds(r.p));
            cu.addProperty("updated_at", now());
            return ok("Profile updated", pub(cu));
        }));

        m.put(API + "get-ledger-balance", new Route(true, r -> {
            int[] t = r.st.ledger(r.n("ledger_id"));
            return ok("Balance", o("gold_coin_balance", t[0] - t[2], "silver_coin_balance", t[1] - t[3]));
        }));
        m.put(API + "get-all-ledger-history", new Route(true, r -> {
            List<JsonObject> rows = r.st.all("ledger", x -> n(x, "ledger_id") == r.n("ledger_id"));
            rows.sort(Comparator.comparingLong((JsonObject x) -> n(x, "general_ledger_id")).reversed());
            return ok("Ledger history", o("ledger_history_list", arr(page(rows, r.s("limit"), r.s("skip")))));
        }));
        m.put(API + "get-all-purchase-history", new Route(true, r -> {
            JsonArray list = new JsonArray();
            List<JsonObject> rows = r.st.all("purchases", x -> s(x, "customer_id").equals(r.s("customer_id")));
            rows.sort(Comparator.comparingLong((JsonObject x) -> n(x, "purchase_plan_master_id")).reversed());
            rows.forEach(x -> list.add(purchaseJson(r.st, x)));
            return ok("Purchase history", o("purchase_history_list", list));
        }));
        m.put(API + "get-on-board-list", new Route(true, r -> ok("On boarding", o("onBoardData", r.st.active("onboarding", "on_boarding_status")))));

        // ---- plans ----
        m.put(API + "get-all-purchase-packages", new Route(true, r -> ok("Packages", o(
                "sample_packages", r.st.active("sample_plans", "status"), "sellable_packages", r.st.active("sellable_plans", "status")))));
        m.put(API + "sample-plan-details", new Route(true, r -> {
            JsonObject plan = r.st.find("sample_plans", "sample_plan_id", r.s("sample_plan_id"));
            return plan == null ? err(1, "Plan not found") : ok("Plan", o("sample_plan", plan));
        }));
        m.put(API + "sellable-plan-details", new Route(true, r -> {
            JsonObject plan = r.st.find("sellable_plans", "sellable_plan_id", r.s("sellable_plan_id"));
            return plan == null ? err(1, "Plan not found") : ok("Plan", o("sellable_plan", plan));
        }));

        m.put(API + "sample-plan-purchase", new Route(true, r -> {
            JsonObject cu = r.st.customerById(r.s("customer_id"));
            JsonObject plan = r.st.find("sample_plans", "sample_plan_id", r.s("sample_plan_id"));
            if (cu == null || plan == null) return err(1, "Plan not found");
            long used = r.st.all("sample_purchases", x -> s(x, "customer_id").equals(s(cu, "customer_id"))
                    && s(x, "sample_plan_id").equals(s(plan, "sample_plan_id"))).size();
            if (used >= n(plan, "limit_per_user")) return err(2, "You have already used this plan");
            int coins = credit(r.st, cu, plan, "Plan " + s(plan, "package_name"));
            String now = now();
            JsonObject bought = o("sample_plan_purchase_id", r.st.nextId("sample_purchases", "sample_plan_purchase_id"),
                    "customer_id", s(cu, "customer_id"), "sample_plan_id", s(plan, "sample_plan_id"), "no_of_coins", coins,
                    "created_at", now, "updated_at", now);
            r.st.a("sample_purchases").add(bought);
            return ok(coins + " coins added to your account", o("sample_plan_purchase", bought));
        }));

        m.put(API + "sellable-plan-purchase-payment-init", new Route(true, r -> {
            JsonObject cu = r.st.customerById(r.s("customer_id"));
            JsonObject plan = r.st.find("sellable_plans", "sellable_plan_id", r.s("sellable_plan_id"));
            if (cu == null || plan == null) return err(1, "Plan not found");
            long id = r.st.nextId("purchases", "purchase_plan_master_id");
            double amount = d(plan, "amount");
            double tax = Math.round(amount * d(plan, "tax_percentage")) / 100.0;
            String orderId = "order_" + id + "_" + randomHex(4);
            String session = "session_" + randomHex(16);
            String now = now();
            r.st.a("purchases").add(o("purchase_plan_master_id", id, "payment_detail_id", id, "customer_id", n(cu, "customer_id"),
                    "sellable_plan_id", n(plan, "sellable_plan_id"), "no_of_coins", n(plan, "no_of_coins"), "amount", s(plan, "amount"),
                    "tax_percentage", s(plan, "tax_percentage"), "tax_amount", String.format("%.2f", tax),
                    "total_amount", String.format("%.2f", amount + tax), "payment_status", "initialize", "purchase_status", "initialize",
                    "created_at", now, "updated_at", now, "_order_id", orderId, "_email", r.s("customer_email"), "_gateway", r.s("gateway_type")));
            return ok("Order created", o("payment_detail_id", id, "payment_order_id", orderId, "cf_order_id", id,
                    "sellable_plan_id", n(plan, "sellable_plan_id"), "order_id", orderId, "payment_session_id", session,
                    "order_status", "ACTIVE", "order_currency", "INR", "order_amount", amount + tax, "purchase_plan_master_id", id,
                    "customer_id", s(cu, "customer_id"), "customer_email", r.s("customer_email")));
        }));

        m.put(API + "sellable-plan-purchase-verify", new Route(true, r -> {
            JsonObject bought = r.st.find("purchases", "_order_id", r.s("order_id"));
            if (bought == null) return err(120, "Order not found");
            String status = CFPaymentGatewayService.getOrderStatus(s(bought, "_order_id"));
            bought.addProperty("updated_at", now());
            if ("PAID".equals(status)) {
                if (!"SUCCESS".equals(s(bought, "payment_status"))) {
                    JsonObject plan = r.st.find("sellable_plans", "sellable_plan_id", s(bought, "sellable_plan_id"));
                    credit(r.st, r.st.customerById(s(bought, "customer_id")), plan, "Purchase " + s(plan, "package_name"));
                    bought.addProperty("payment_status", "SUCCESS");
                    bought.addProperty("purchase_status", "SUCCESS");
                    bought.addProperty("_payment_date", now());
                }
                return ok("Payment received; " + s(bought, "no_of_coins") + " coins added", null);
            }
            if ("ACTIVE".equals(status)) {
                bought.addProperty("payment_status", "PENDING");
                return err(25, "Your payment is pending");
            }
            bought.addProperty("payment_status", "FAILED");
            return err(120, "Payment failed");
        }));
    }

    /** Creates the customer, or for a renewal takes the existing one, and signs them in. */
    private static JsonElement register(Req r, boolean renew) {
        Store st = r.st;
        String mobile = r.s("mobile_no");
        String dial = r.s("country_dial_code");
        if (mobile == null || mobile.isBlank()) return err(1, "Mobile number is required");
        JsonObject cu = st.customerByMobile(mobile, dial);
        if (cu != null && !renew) return err(1, "This mobile number is already registered");
        if (cu == null) {
            long id = st.nextId("customers", "customer_id");
            JsonObject country = st.find("countries", "country_dial_code", dial);
            String now = now();
            cu = o("customer_id", id, "user_id", st.nextId("customers", "user_id"), "ledger_id", st.nextId("customers", "ledger_id"),
                    "system_entity_id", 1, "reg_no", r.s("reg_no") != null ? r.s("reg_no") : "CUS" + (1000 + id),
                    "customer_name", r.s("customer_name"), "country_id", r.n("country_id") > 0 ? r.n("country_id") : n(country, "country_id"),
                    "country_dial_code", dial, "mobile_no", mobile, "native_lang_id", r.n("native_lang_id"), "state_id", r.n("state_id"),
                    "status", "active", "welcome_plan_validity", today((int) n(st.db, "welcome_plan_days")),
                    "created_at", now, "updated_at", now, "_lang_ids", langIds(r.p));
            st.a("customers").add(cu);
            int carried = (int) r.n("balance_gold_coin");
            if (carried > 0) st.post(n(cu, "ledger_id"), id, 0, 0, carried, 0, 0, 0, "Balance carried over from v1");
        }
        if (r.s("customer_name") != null) cu.addProperty("customer_name", r.s("customer_name"));
        cu.addProperty("_passcode", r.s("passcode"));
        cu.addProperty("_fcm", r.s("fcm"));
        return ok(renew ? "Account renewed" : "Registration successful", st.session(cu));
    }

    private static JsonArray langIds(JsonObject p) {
        JsonArray ids = new JsonArray();
        if (p.get("customer_lang_ids") instanceof JsonArray list) {
            for (JsonElement e : list) {
                long id = n(e.getAsJsonObject(), "lang_id");
                if (id > 0 && !ids.contains(new JsonPrimitive(id))) ids.add(id);
            }
        }
        return ids;
    }

    /** Credits a plan's coins to the customer, as gold or silver by the plan's coin type. */
    private static int credit(Store st, JsonObject cu, JsonObject plan, String narration) {
        int coins = (int) n(plan, "no_of_coins");
        boolean gold = "gold".equalsIgnoreCase(s(plan, "coin_type"));
        st.post(n(cu, "ledger_id"), n(cu, "customer_id"), 0, 0, gold ? coins : 0, gold ? 0 : coins, 0, 0, narration);
        return coins;
    }

    private static JsonObject purchaseJson(Store st, JsonObject x) {
        JsonObject r = pub(x);
        JsonObject cu = st.customerById(s(x, "customer_id"));
        JsonObject plan = st.find("sellable_plans", "sellable_plan_id", s(x, "sellable_plan_id"));
        r.add("customer", o("customer_id", n(cu, "customer_id"), "customer_name", s(cu, "customer_name"), "mobile_no", s(cu, "mobile_no"), "email", s(x, "_email")));
        r.add("sellable_plans", o("sellable_plan_id", n(plan, "sellable_plan_id"), "package_name", s(plan, "package_name"),
                "amount", s(plan, "amount"), "no_of_coins", n(plan, "no_of_coins"), "coin_type", s(plan, "coin_type")));
        r.add("payment_details", o("order_id", s(x, "_order_id"), "payment_date", s(x, "_payment_date"), "payment_status", s(x, "payment_status"),
                "customer_id", n(x, "customer_id"), "sellable_plan_id", n(x, "sellable_plan_id"),
                "purchase_plan_master_id", n(x, "purchase_plan_master_id"), "payment_detail_id", n(x, "payment_detail_id")));
        return r;
    }
}
