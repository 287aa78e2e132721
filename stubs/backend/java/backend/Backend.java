// Stand-in for the app's REST backend (network/ApiEndPoints.java): serves /V2/public/ from in-memory state seeded from data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The backend the app calls. Each endpoint is one small handler in the route table below; it works on
 * the tables of {@link #db} (rows are JSON objects with the field names the app's models read).
 */
public class Backend {
    static final String ROOT = "/V2/public/";
    static final DateTimeFormatter PHP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One endpoint: reads the request and the state, answers a JSON value or throws Fail. */
    interface Handler {
        JsonElement handle(Req r);
    }

    /** An error answer: the HTTP code and the {"message": ...} body the app parses into ApiError. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request: path placeholders, query + form + JSON body merged into params, session merchant. */
    static class Req {
        final Map<String, String> path = new HashMap<>();
        final JsonObject params = new JsonObject();
        String merchantId;
        String newSession;
        /** The content type of a plain answer (the handler's string is sent as it is); null for JSON. */
        String type;

        String p(String name) {
            if (path.containsKey(name)) return path.get(name);
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    public final JsonObject db;
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Handler> routes = new LinkedHashMap<>();
    HttpServer server;

    Backend(JsonObject db) {
        this.db = db;
        route("POST merchant/login", this::login);
        route("POST alrovik/users/forgot-password/{username}", this::forgotPassword);
        route("GET merchant/businesses", r -> list(where("businesses", b -> r.merchantId == null || r.merchantId.equals(s(b, "merchant_id")))
                .stream().map(this::business).collect(Collectors.toList()), r));
        route("GET merchant/businesses/{business_id}", r -> business(find("businesses", r.p("business_id"))));
        route("POST merchant/businesses/{business_id}/device-registrations", this::registerDevice);
        route("GET merchant/businesses/{business_id}/device-registrations/validate/{device_id}", this::device);
        route("GET merchant/businesses/{business_id}/card-transactions", this::cardTransactions);
        route("GET merchant/businesses/{business_id}/statements", r -> list(sorted(where("statements",
                byBusiness(r).and(t -> inRange(s(t, "to_date"), r))), "to_date"), r));
        route("GET alrovik/restaurants/{id}", r -> find("restaurants", r.p("id")));
        route("GET api/businesses/{business_id}/country-commissions", r -> list(where("country_commissions", byBusiness(r)), r));
        route("GET api/businesses/{business_id}/card-brand-commissions", r -> list(where("card_brand_commissions", byBusiness(r)), r));
        Restaurant.routes(this);
        Merchant.routes(this);
        Banking.routes(this);
    }

    void route(String key, Handler h) {
        routes.put(key, h);
    }

    // ---------------- handlers ----------------

    /** Merchant login: the e-mail (or username) and password must match a stored merchant. */
    JsonElement login(Req r) {
        String user = r.p("username"), password = r.p("password");
        JsonObject m = where("merchants", row -> user != null && (user.equalsIgnoreCase(s(row, "email")) || user.equals(s(row, "username")))
                && s(row, "password").equals(password)).stream().findFirst().orElse(null);
        if (m == null) throw new Fail(400, "These credentials do not match our records.");
        r.newSession = UUID.randomUUID().toString();
        sessions.put(r.newSession, s(m, "id"));
        JsonObject out = m.deepCopy();
        out.remove("password");
        return out;
    }

    /** Records a reset request for a known e-mail and answers the message the app shows. */
    JsonElement forgotPassword(Req r) {
        String email = r.p("username");
        if (email == null || email.isEmpty()) throw new Fail(400, "The username field is required.");
        if (where("merchants", m -> email.equalsIgnoreCase(s(m, "email"))).isEmpty()
                && where("restaurants", m -> email.equalsIgnoreCase(s(m, "contact_email"))).isEmpty())
            throw new Fail(400, "We can't find a user with that e-mail address.");
        JsonObject reset = new JsonObject();
        reset.addProperty("email", email);
        reset.addProperty("created_at", LocalDateTime.now().format(PHP_TIME));
        table("password_resets").add(reset);
        JsonObject result = new JsonObject();
        result.addProperty("message", "We have e-mailed your password reset link to " + email + ".");
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** A business row with its card readers joined in. */
    JsonObject business(JsonObject b) {
        JsonObject out = b.deepCopy();
        JsonArray readers = new JsonArray();
        where("card_readers", c -> s(b, "id").equals(s(c, "business_id"))).forEach(readers::add);
        out.add("card_readers", readers);
        return out;
    }

    /** Stores (or refreshes) this device's registration; a new one takes the business's device_defaults. */
    JsonElement registerDevice(Req r) {
        JsonObject business = find("businesses", r.p("business_id"));
        String deviceId = r.p("device_id");
        if (deviceId == null || deviceId.isEmpty()) throw new Fail(400, "The device id field is required.");
        JsonObject row;
        try {
            row = device(r);
        } catch (Fail notFound) {
            row = business.has("device_defaults") ? business.getAsJsonObject("device_defaults").deepCopy() : new JsonObject();
            row.addProperty("id", nextId("device_registrations"));
            row.addProperty("business_id", s(business, "id"));
            row.addProperty("device_id", deviceId);
            row.addProperty("created_at", LocalDateTime.now().format(PHP_TIME));
            table("device_registrations").add(row);
        }
        for (String f : new String[]{"device_type", "service_type", "device_token"})
            if (r.p(f) != null) row.addProperty(f, r.p(f));
        return row;
    }

    /** The registration of device_id for the business, or 404. */
    JsonObject device(Req r) {
        String deviceId = r.p("device_id");
        return where("device_registrations", byBusiness(r).and(d -> s(d, "device_id").equals(deviceId))).stream().findFirst()
                .orElseThrow(() -> new Fail(404, "Device " + deviceId + " is not registered."));
    }

    /** Card transactions of the business, newest first, by date range, status and filter (archived/refunded). */
    JsonElement cardTransactions(Req r) {
        String filter = r.p("filter"), status = r.p("status");
        List<JsonObject> rows = where("card_transactions", byBusiness(r).and(t -> inRange(s(t, "transaction_date_time"), r))
                .and(t -> status == null || status.equalsIgnoreCase(s(t, "status")))
                .and(t -> "refunded".equals(filter) ? bool(t, "refunded") : bool(t, "archived") == "archived".equals(filter)));
        return page(sorted(rows, "transaction_date_time"), r);
    }

    // ---------------- state helpers ----------------

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String table, String id) {
        return where(table, row -> s(row, "id").equals(id)).stream().findFirst()
                .orElseThrow(() -> new Fail(404, "No " + table + " row with id " + id + "."));
    }

    Predicate<JsonObject> byBusiness(Req r) {
        String id = r.p("business_id");
        return row -> s(row, "business_id").equals(id);
    }

    int nextId(String table) {
        return where(table, row -> true).stream().mapToInt(row -> Integer.parseInt(s(row, "id"))).max().orElse(0) + 1;
    }

    static String s(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String field) {
        return o.has(field) && o.get(field).getAsBoolean();
    }

    /** A date-time (or date) against the request's from_date/to_date, both yyyy-MM-dd and inclusive. */
    static boolean inRange(String date, Req r) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date, from = r.p("from_date"), to = r.p("to_date");
        return (from == null || from.isEmpty() || day.compareTo(from) >= 0) && (to == null || to.isEmpty() || day.compareTo(to) <= 0);
    }

    static List<JsonObject> sorted(List<JsonObject> rows, String newestFirstBy) {
        rows.sort(Comparator.comparing((JsonObject row) -> s(row, newestFirstBy)).reversed());
        return rows;
    }

    /** nopaginate=1 answers the plain array, otherwise one page. */
    static JsonElement list(List<JsonObject> rows, Req r) {
        if (!"1".equals(r.p("nopaginate"))) return page(rows, r);
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** A page as {"data": [...], "current_page", "last_page", "per_page", "total"}; nopaginate=1 puts all rows in it. */
    static JsonObject page(List<JsonObject> rows, Req r) {
        boolean all = "1".equals(r.p("nopaginate"));
        int perPage = all ? Math.max(rows.size(), 1) : r.p("per_page") == null ? 15 : Integer.parseInt(r.p("per_page"));
        int current = all || r.p("page") == null ? 1 : Integer.parseInt(r.p("page"));
        JsonArray data = new JsonArray();
        rows.stream().skip((long) (current - 1) * perPage).limit(perPage).forEach(data::add);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("current_page", current);
        out.addProperty("last_page", Math.max(1, (rows.size() + perPage - 1) / perPage));
        out.addProperty("per_page", perPage);
        out.addProperty("total", rows.size());
        return out;
    }

    // ---------------- HTTP ----------------

    void serve(HttpExchange x) throws IOException {
        Req r = new Req();
        int code = 200;
        JsonElement out;
        try {
            String path = x.getRequestURI().getPath();
            if (!path.startsWith(ROOT)) throw new Fail(404, "Not found: " + path);
            path = path.substring(ROOT.length()).replaceAll("/+$", "");
            form(x.getRequestURI().getRawQuery(), r);
            byte[] raw = x.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && !body.isBlank())
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> r.params.add(e.getKey(), e.getValue()));
            else if (type.contains("x-www-form-urlencoded")) form(body, r);
            else if (type.contains("multipart/form-data")) multipart(raw, type, r);
            String cookie = String.valueOf(x.getRequestHeaders().getFirst("Cookie"));
            Matcher session = Pattern.compile("session=([\\w-]+)").matcher(cookie);
            Handler h = match(x.getRequestMethod() + " " + path, r);
            if (h == null) throw new Fail(404, "Not found: " + x.getRequestMethod() + " " + path);
            synchronized (this) {
                if (session.find()) r.merchantId = sessions.get(session.group(1));
                out = h.handle(r);
            }
        } catch (Fail f) {
            code = f.code;
            out = message(f.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            out = message(e.toString());
        }
        boolean plain = code == 200 && r.type != null;
        byte[] bytes = (plain ? out.getAsString() : out.toString()).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", plain ? r.type : "application/json; charset=utf-8");
        if (r.newSession != null) x.getResponseHeaders().add("Set-Cookie", "session=" + r.newSession + "; Path=/");
        x.sendResponseHeaders(code, bytes.length);
        x.getResponseBody().write(bytes);
        x.close();
    }

    /** The route whose method and segments fit; fills the {placeholders} into r.path. */
    Handler match(String request, Req r) {
        String[] got = request.split("[ /]");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] want = route.getKey().split("[ /]");
            if (want.length != got.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean fits = true;
            for (int i = 0; i < want.length && fits; i++) {
                if (want[i].startsWith("{")) found.put(want[i].substring(1, want[i].length() - 1), got[i]);
                else fits = want[i].equals(got[i]);
            }
            if (fits) {
                r.path.putAll(found);
                return route.getValue();
            }
        }
        return null;
    }

    static void form(String encoded, Req r) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            r.params.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** Multipart parts: text parts become params, file parts {"filename", "content_type", "size"}. */
    static void multipart(byte[] raw, String type, Req r) {
        String text = new String(raw, StandardCharsets.ISO_8859_1), boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) continue;
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (!file.find()) {
                r.params.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                continue;
            }
            JsonObject f = new JsonObject();
            f.addProperty("filename", file.group(1));
            Matcher ct = Pattern.compile("Content-Type: *([^\r\n]+)", Pattern.CASE_INSENSITIVE).matcher(part.substring(0, split));
            f.addProperty("content_type", ct.find() ? ct.group(1).trim() : "application/octet-stream");
            f.addProperty("size", value.length());
            r.params.add(name.group(1), f);
        }
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** Reads the data file; "{today}", "{today-N}" and "{today+N}" in it become dates relative to today. */
    static JsonObject load(Path file) throws IOException {
        Matcher m = Pattern.compile("\\{today([-+]\\d+)?}").matcher(Files.readString(file));
        StringBuilder text = new StringBuilder();
        while (m.find())
            m.appendReplacement(text, LocalDate.now().minusDays(m.group(1) == null ? 0 : -Integer.parseInt(m.group(1))).toString());
        m.appendTail(text);
        JsonObject db = JsonParser.parseString(text.toString()).getAsJsonObject();
        // "created" is the epoch seconds the app reads when transaction_date_time is empty
        for (JsonElement e : db.getAsJsonArray("card_transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.has("created"))
                t.addProperty("created", String.valueOf(LocalDateTime.parse(s(t, "transaction_date_time"), PHP_TIME).atZone(ZoneId.systemDefault()).toEpochSecond()));
        }
        return db;
    }

    /** Starts on 127.0.0.1 (port 0 = any free one), seeded from -Dbackend.data or stubs/backend/data.json. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(load(Path.of(System.getProperty("backend.data", "stubs/backend/data.json"))));
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::serve);
        b.server.createContext(ROOT + "issuing-pin/", x -> Banking.pinImage(b, x));
        b.server.start();
        return b;
    }

    /** The stored state (tests read it). */
    public JsonObject db() {
        return db;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + b.baseUrl());
        Thread.currentThread().join();
    }
}
