/*
 * Stand-in for the shop API server, for running and testing the app here; not the real server.
 *
 * A small HTTP server on the JDK's com.sun.net.httpserver. It keeps its state in memory, seeded at
 * start from a JSON data file (system property "shop.data", else stubs/server/data/shop.json under
 * the working directory), and answers in the app's envelope {"status":0,"msg":"...","data":...}:
 * status 0 on success; 401 (HTTP 401) for a missing or unknown KT-TOKEN; 403 for another shop's
 * shop_id; 1 for any other refusal; 404 (HTTP 404) for an unknown path. No SMS gateway exists here:
 * verification codes are printed to System.out. Tests replace the app version with
 * POST /stub/version (a JSON body in the shape of the version object of the data file), and play
 * the store review with POST /stub/review (shop_id, status 1 passed or 2 rejected, reason); GET
 * /stub/push answers the push device a shop registered; POST /stub/upload (refuse "credentials" or
 * "pictures", or nothing) makes the upload service refuse as the vendor's would.
 * Accounts, tokens, codes, config and version live in ShopState; the shop's business in ShopData.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private ShopState state;
    private ShopData data;
    private final Map<String, Route> routes = new HashMap<>();

    private ShopServer(HttpServer http, ExecutorService executor, ShopState state, ShopData data) {
        this.http = http;
        this.executor = executor;
        this.state = state;
        this.data = data;
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static ShopServer start(int port) throws IOException {
        String seed = readSeed();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        JsonObject seedJson = GSON.fromJson(seed, JsonObject.class);
        ShopData.resolveTimes(seedJson);
        ShopState state = new ShopState(seedJson);
        ShopServer server = new ShopServer(http, executor, state, new ShopData(seedJson, state));
        state.setBaseUrl(server.url());
        server.addRoutes();
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    private static String readSeed() throws IOException {
        String dataPath = System.getProperty("shop.data", "stubs/server/data/shop.json");
        return Files.readString(Path.of(dataPath), StandardCharsets.UTF_8);
    }

    /** Drops all state and seeds it again from the data file, as at start. */
    private synchronized Object reset() throws IOException {
        JsonObject seedJson = GSON.fromJson(readSeed(), JsonObject.class);
        ShopData.resolveTimes(seedJson);
        ShopState fresh = new ShopState(seedJson);
        fresh.setBaseUrl(url());
        state.close();
        state = fresh;
        data = new ShopData(seedJson, fresh);
        return Map.of("reset", true);
    }

    /** The base URL, e.g. "http://127.0.0.1:12345". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        state.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopServer server = start(port);
        System.out.println("Shop stand-in server at " + server.url());
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        // config and version
        get("/shop/config/app", c -> ok(state.config()));
        get("/shop/appversion/version", c -> ok(state.versionPack()));
        post("/stub/version", c -> ok(state.replaceVersion(c.jsonBody())));
        post("/stub/reset", c -> ok(reset()));
        get("/stub/sms", c -> ok(state.lastSmsCode(c.param("mobile"))));
        get("/stub/push", c -> ok(data.pushDevice(c.param("shop_id"))));
        // sign-in
        get("/shop/user/info", c -> ok(state.userInfo(c.token())));
        post("/shop/login/login", c -> ok(state.login(c.param("mobile"), c.param("password"),
                c.param("area_code"), c.param("lang"))));
        post("/shop/login/sendCode", c -> ok(state.sendCode(c.param("mobile"))));
        post("/shop/login/register", c -> ok(state.register(c.param("mobile"), c.param("code"),
                c.param("password"), c.param("lang"))));
        post("/shop/login/resetPassword", c -> ok(state.resetPassword(c.param("mobile"), c.param("password"),
                c.param("code"))));
        post("/shop/login/checkMobile", c -> ok(state.checkMobile(c.param("mobile"))));
        post("/shop/user/language", c -> ok(state.changeLanguage(c.token(), c.param("lang"))));
        // store application
        post("/shop/store/applyInfo", c -> ok(state.storeApply(c.token(), c.param("lang"))));
        post("/shop/store/apply", c -> ok(state.applyShop(c.token(), c.params)));
        post("/shop/store/saveImages", c -> ok(state.saveImages(c.token(), c.param("head"), c.param("logo"),
                c.param("environment"), this::isUploaded)));
        post("/shop/store/category", c -> ok(state.categories(c.param("lang"))));
        post("/shop/region/city", c -> ok(state.cities(c.param("lang"))));
        post("/shop/region/area", c -> ok(state.areas(c.param("parent_id"), c.param("lang"))));
        post("/stub/review", c -> ok(state.review(c.param("shop_id"), c.param("status"), c.param("reason"))));
        // account cancellation
        post("/shop/user/cancelCheck", c -> ok(state.cancelCheck(c.token(), data.hasOpenOrders(c.token()))));
        post("/shop/user/cancel", c -> ok(state.cancel(c.token(), c.param("code"), data.hasOpenOrders(c.token()))));
        post("/shop/user/cancelRevoke", c -> ok(state.cancelRevoke(c.token())));
        get("/1.0/config/version", c -> Reply.json(200, data.devVersion()));
        // verification: find the order, then use coupons
        post("/shop/index/getUserOrderProduct", c -> ok(data.orderByScan(c.token(), c.param("shop_id"), c.param("order_id"))));
        post("/shop/index/getGroupOnNoOrder", c -> ok(data.orderByCoupon(c.token(), c.param("shop_id"), c.param("coupon_no"))));
        post("/shop/index/useCoupon", c -> ok(data.useCoupons(c.token(), c.param("shop_id"), c.param("order_id"),
                c.param("user_id"), c.param("used_num"))));
        post("/shop/index/checkCoupon", c -> ok(data.useCoupon(c.token(), c.param("shop_id"), c.param("coupon_no"),
                c.param("order_id"), c.param("user_id"))));
        post("/shop/index/couponUserRecord", c -> ok(data.records(c.token(), c.param("shop_id"), c.param("chooseDate"),
                c.param("page"), c.param("pageSize"))));
        // orders
        post("/shop/order/list", c -> ok(data.orderList(c.token(), c.param("status"), c.param("page"),
                c.param("pageSize"), c.param("lang"))));
        post("/shop/order/detail", c -> ok(data.orderDetail(c.token(), c.param("shop_id"), c.param("order_no"), c.param("lang"))));
        // funds
        post("/shop/account/month", c -> ok(data.month(c.token(), c.param("shop_id"), c.param("month"))));
        post("/shop/account/daily", c -> ok(data.daily(c.token(), c.param("shop_id"), c.param("date"))));
        post("/shop/account/analysis", c -> ok(data.analysis(c.token(), c.param("shop_id"))));
        post("/shop/withdraw/info", c -> ok(data.withdrawInfo(c.token(), c.param("shop_id"))));
        post("/shop/withdraw/list", c -> ok(data.balanceRecords(c.token(), c.param("shop_id"), c.param("page"),
                c.param("pageSize"))));
        post("/shop/withdraw/apply", c -> ok(data.withdraw(c.token(), c.param("shop_id"), c.param("money"))));
        post("/shop/withdraw/detail", c -> ok(data.withdrawDetail(c.token(), c.param("shop_id"), c.param("id"))));
        // evaluations
        post("/shop/comment/list", c -> ok(data.comments(c.token(), c.param("shop_id"), c.param("type"),
                c.param("has_comment"), c.param("has_reply"), c.param("page"), c.param("page_size"))));
        post("/shop/comment/info", c -> ok(data.comment(c.token(), c.param("order_no"))));
        post("/shop/comment/reply", c -> ok(data.reply(c.token(), c.param("shop_id"), c.param("id"), c.param("reply"))));
        // group purchases
        post("/shop/groupon/list", c -> ok(data.groupons(c.token(), c.param("shop_id"), c.param("status"),
                c.param("page"), c.param("page_size"))));
        post("/shop/groupon/info", c -> ok(data.grouponInfo(c.token(), c.param("shop_id"), c.param("id"))));
        post("/shop/groupon/status", c -> ok(data.grouponStatus(c.token(), c.param("shop_id"), c.param("id"),
                c.param("status"))));
        post("/shop/groupon/stock", c -> ok(data.grouponStock(c.token(), c.param("shop_id"), c.param("id"),
                c.param("stock"))));
        post("/shop/groupon/sort", c -> ok(data.grouponSort(c.token(), c.param("shop_id"), c.param("id"),
                c.param("order_by"))));
        // map
        post("/shop/map/placesdetails", c -> ok(data.placeDetails(c.param("place_id"))));
        post("/shop/map/placenearbysearch", c -> ok(data.searchNearby(c.param("lat"), c.param("lng"), c.param("search"))));
        post("/shop/map/geocode", c -> ok(data.geocode(c.param("lat"), c.param("lng"))));
        // push
        post("/shop/jpush/device", c -> ok(data.registerPushDevice(c.token(), c.param("shop_id"), c.param("reg_id"),
                c.param("os"), c.param("lang"))));
        // upload: credentials for the OSS client, then the pictures themselves
        get("/1.0/user/upload/app", c -> Reply.json(200, data.uploadCredentials()));
        post("/stub/upload", c -> ok(data.refuseUploads(c.param("refuse"))));
    }

    /**
     * A picture upload from the OSS client: PUT /<bucket>/<key> (path style), or PUT /<key> with the
     * bucket in the host name. Refused with 403 and an OSS error document without good credentials.
     */
    private Reply putObject(Call call) {
        String host = call.header("Host");
        String path = call.path.substring(1);
        boolean bucketInHost = host != null && !host.startsWith("127.0.0.1") && !host.startsWith("localhost");
        String key = bucketInHost || !path.contains("/") ? path : path.substring(path.indexOf('/') + 1);
        if (data.refusesPictures()) {
            return ossError("AccessDenied", "The store takes no new pictures now.", host);
        }
        String stored = data.putObject(key, call.rawBody, call.header("Content-Type"), call.header("Authorization"),
                call.header("x-oss-security-token"));
        if (stored == null) {
            return ossError("InvalidAccessKeyId", "The upload credentials are unknown or expired.", host);
        }
        return new Reply(200, "application/octet-stream", new byte[0], null)
                .withHeader("ETag", "\"" + ShopData.md5(call.rawBody) + "\"")
                .withHeader("x-oss-request-id", requestId());
    }

    /** A refused put: HTTP 403 with the object store's error document. */
    private static Reply ossError(String code, String message, String host) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code>"
                + "<Message>" + message + "</Message>"
                + "<RequestId>" + requestId() + "</RequestId><HostId>" + host + "</HostId></Error>";
        // The header takes a second requestId() call, so its id can differ from the RequestId in
        // the XML body; OSS sends one request id in both.
        return new Reply(403, "application/xml", xml.getBytes(StandardCharsets.UTF_8), null)
                .withHeader("x-oss-request-id", requestId());
    }

    /** An address on this image host of a picture the object store holds. */
    private boolean isUploaded(String url) {
        return url.startsWith(url() + "/") && data.object(url.substring(url().length() + 1)) != null;
    }

    /**
     * An uploaded picture: GET /<key> (the image host form) or GET /<bucket>/<key>. A processing
     * style after the key ("<key>!200x200.jpg") is answered with the picture as uploaded.
     */
    private Reply getObject(Call call) {
        String path = call.path.substring(1).replaceFirst("!.*$", "");
        String key = data.object(path) != null || !path.contains("/") ? path : path.substring(path.indexOf('/') + 1);
        byte[] bytes = data.object(key);
        if (bytes == null) return null;
        return new Reply(200, data.objectType(key), bytes, null);
    }

    private static String requestId() {
        return Long.toHexString(System.nanoTime()).toUpperCase();
    }

    private void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    private void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    // ---------------------------------------------------------------- plumbing

    /** One endpoint: reads the call, answers a reply or throws {@link Refused}. */
    interface Route {
        Reply handle(Call call) throws IOException;
    }

    /** A failure answered as an envelope with a non-zero status. */
    static final class Refused extends RuntimeException {
        final int status;
        final int httpCode;

        Refused(int status, String msg, int httpCode) {
            super(msg);
            this.status = status;
            this.httpCode = httpCode;
        }

        Refused(String msg) {
            this(1, msg, 200);
        }
    }

    /** What an endpoint answers: a JSON envelope, or raw bytes from a file. */
    static final class Reply {
        final int httpCode;
        final String contentType;
        final byte[] body;
        final Path file;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int httpCode, String contentType, byte[] body, Path file) {
            this.httpCode = httpCode;
            this.contentType = contentType;
            this.body = body;
            this.file = file;
        }

        Reply withHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        static Reply json(int httpCode, Object value) {
            return new Reply(httpCode, "application/json; charset=utf-8",
                    GSON.toJson(value).getBytes(StandardCharsets.UTF_8), null);
        }

        static Reply file(Path file, String contentType) {
            return new Reply(200, contentType, null, file);
        }
    }

    static Reply ok(Object data) {
        return Reply.json(200, envelope(0, "success", data));
    }

    static Map<String, Object> envelope(int status, String msg, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", status);
        result.put("msg", msg);
        result.put("data", data);
        return result;
    }

    /** The request as endpoints see it: query and form fields in one map, the token, the body. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final byte[] rawBody;
        final String body;
        private final HttpExchange exchange;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                this.rawBody = in.readAllBytes();
            }
            this.body = new String(rawBody, StandardCharsets.UTF_8);
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (method.equals("POST") && type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, params);
            }
        }

        /** A field, or null when absent. */
        String param(String name) {
            return params.get(name);
        }

        /** The KT-TOKEN header, or null. */
        String token() {
            return exchange.getRequestHeaders().getFirst("KT-TOKEN");
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject jsonBody() {
            JsonElement element;
            try {
                element = GSON.fromJson(body, JsonElement.class);
            } catch (JsonParseException e) {
                throw new Refused("A JSON object is expected");
            }
            if (element == null || !element.isJsonObject()) {
                throw new Refused("A JSON object is expected");
            }
            return element.getAsJsonObject();
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    throw new Refused(400, "Malformed form field: " + pair, 400);
                }
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            Route route = routes.get(call.method + " " + call.path);
            if (route == null && call.method.equals("GET") && call.path.startsWith("/download/")) {
                route = c -> state.download(c.path.substring("/download/".length()));
            }
            if (route == null && call.method.equals("PUT") && call.path.length() > 1) {
                route = this::putObject;
            }
            Reply object = route == null && call.method.equals("GET") ? getObject(call) : null;
            if (object != null) {
                reply = object;
            } else if (route == null) {
                boolean otherMethod = routes.containsKey("GET " + call.path) || routes.containsKey("POST " + call.path);
                reply = otherMethod
                        ? Reply.json(405, envelope(405, "Method not allowed: " + call.method + " " + call.path, null))
                        : Reply.json(404, envelope(404, "Not found: " + call.path, null));
            } else {
                reply = route.handle(call);
            }
        } catch (Refused refused) {
            reply = Reply.json(refused.httpCode, envelope(refused.status, refused.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, envelope(500, "Server error: " + e, null));
        }
        send(exchange, reply);
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        try (OutputStream out = exchange.getResponseBody()) {
            if (reply.file != null) {
                exchange.sendResponseHeaders(reply.httpCode, Files.size(reply.file));
                Files.copy(reply.file, out);
            } else {
                // -1: no body at all (a length of 0 would mean chunked).
                exchange.sendResponseHeaders(reply.httpCode, reply.body.length == 0 ? -1 : reply.body.length);
                out.write(reply.body);
            }
        } finally {
            exchange.close();
        }
    }
}
