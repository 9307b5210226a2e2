/*
 * Stand-in for the app's REST backend (test code, not the real server). A small HTTP server on
 * 127.0.0.1 that answers the paths of ApiInterface (public/api/... and the v1 user lookup) from
 * in-memory state seeded from seed.json. Point the app at it with the system properties
 * "rentafen.api.url" and "rentafen.v1.url" set to url(). As the server does, it keeps each
 * counselor's node PRODUCTION/COUNSELOR/<reg_no> in the Realtime Database stand-in: made with
 * customerRegID "nil", and its status written whenever the backend sets the counselor's status.
 */
package backend;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStandIn {

    /** One endpoint: whether it needs a known access token, and what it answers. */
    interface Handler {
        JsonElement handle(Req r);
    }

    record Route(boolean auth, Handler handler) {
    }

    /** One request: its parameters (form fields, JSON body and query alike) and the caller. */
    static final class Req {
        final Store st;
        final JsonObject p;
        final List<Object[]> pushes = new ArrayList<>();

        Req(Store st, JsonObject p) {
            this.st = st;
            this.p = p;
        }

        String s(String k) {
            return Store.s(p, k);
        }

        long n(String k) {
            return Store.n(p, k);
        }

        /** Queues a data push to an FCM token; it is delivered once the state is updated. */
        void push(String fcmToken, Map<String, String> data) {
            pushes.add(new Object[]{fcmToken, data});
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendStandIn(int port) throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("seed.json")) {
            store = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        AccountRoutes.add(routes);
        CounselorRoutes.add(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
        log("listening on " + url());
    }

    /** Starts the server on the loopback port given (0 picks a free port). */
    public static BackendStandIn start(int port) {
        try {
            return new BackendStandIn(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Base URL with a trailing slash, for rentafen.api.url and rentafen.v1.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Puts the state back to the seed: every account, balance, call and token made since is gone, each counselor's realtime-database node made anew. */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    /** The last OTP sent to this mobile_no (the text message a person would read), or null. */
    public String lastOtp(String mobile) {
        synchronized (store) {
            return store.otps.get(mobile);
        }
    }

    /** Sets the lowest appBuildVersionCode init-call accepts (the seed's min_app_version_code). */
    public void setMinAppVersionCode(int code) {
        synchronized (store) {
            store.db.addProperty("min_app_version_code", code);
        }
    }

    /** The order id the last payment-init made (the order a person pays at the gateway), or null. */
    public String lastOrderId() {
        synchronized (store) {
            List<JsonObject> orders = store.all("purchases", x -> true);
            return orders.isEmpty() ? null : Store.s(orders.get(orders.size() - 1), "_order_id");
        }
    }

    /** Adds a row shaped like seed.json's to a table, e.g. one more counselor, who gets a realtime-database node (for tests needing more than the seed). */
    public void addRow(String table, String json) {
        synchronized (store) {
            JsonObject row = JsonParser.parseString(json).getAsJsonObject();
            row.addProperty("created_at", Store.now());
            row.addProperty("updated_at", Store.now());
            store.a(table).add(row);
            if (table.equals("counselors")) Store.createNode(row);
        }
    }

    /** Sets one field on the rows of a table whose key field has the given value, e.g. a customer's status. */
    public void setField(String table, String key, String value, String field, String newValue) {
        synchronized (store) {
            store.all(table, x -> value.equals(Store.s(x, key))).forEach(x -> x.addProperty(field, newValue));
        }
    }

    /** One field of the first row of a table whose key field has the given value, as text (null if none), e.g. a call's status. */
    public String field(String table, String key, String value, String field) {
        synchronized (store) {
            List<JsonObject> rows = store.all(table, x -> value.equals(Store.s(x, key)));
            return rows.isEmpty() ? null : Store.s(rows.get(0), field);
        }
    }

    static void log(String message) {
        System.out.println("[backend] " + message);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            if (route == null) {
                reply(ex, 404, "{\"message\":\"Not Found\"}");
                return;
            }
            JsonObject params = params(ex);
            Req req = new Req(store, params);
            String body;
            synchronized (store) {
                if (route.auth()) {
                    String header = ex.getRequestHeaders().getFirst("token");
                    String token = header == null ? "" : header.replaceFirst("^Bearer\\s*", "");
                    if (!store.tokens.containsKey(token)) {
                        log(path + " -> 401");
                        reply(ex, 401, "{\"message\":\"Unauthenticated.\"}");
                        return;
                    }
                }
                body = Store.GSON.toJson(route.handler().handle(req));
            }
            for (Object[] push : req.pushes) {
                @SuppressWarnings("unchecked") Map<String, String> data = (Map<String, String>) push[1];
                boolean delivered = push[0] != null && FirebaseMessaging.deliver((String) push[0], data);
                log("push " + data.get("notification_type") + " to " + push[0] + (delivered ? " delivered" : " not delivered"));
            }
            log(path + " -> " + (req.pushes.isEmpty() ? "" : req.pushes.size() + " push(es), ") + body.substring(0, Math.min(body.length(), 160)));
            reply(ex, 200, body);
        } catch (RuntimeException e) {
            log("error: " + e);
            reply(ex, 500, "{\"message\":\"Server Error\"}");
        }
    }

    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !body.isBlank()) {
            p = JsonParser.parseString(body).getAsJsonObject();
        } else {
            form(body, p);
        }
        form(ex.getRequestURI().getRawQuery(), p);
        return p;
    }

    private static void form(String text, JsonObject into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Manual run: java backend.BackendStandIn [port] (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("seeded; stop with Ctrl-C. Base URL " + backend.url());
        Thread.currentThread().join();
    }
}
