// Backend replacement: a stand-in for the app's backend (unnamed/BackendApi.kt), which can't be had
// here. A small HTTP server on 127.0.0.1 that keeps in memory what the app sends (users, profiles,
// documents, cars, payments, policies), finds debts for them in the seed data (Seed.java) and computes
// its answers from both. Answers come in the {"status":"ok","response":...} envelope that
// unnamed/ResponseStatusInterceptor unwraps; errors as {"status":"error","error":{...}}.
package ru.syredex.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
public final class BackendServer {
    /** Document kinds: table (also the path word and the response key), number field, list key in a profile document. */
    private static final String[][] DOCS = {
            {"driverLicense", "driverLicense", "driverLicenses"}, {"inn", "inn", "inns"},
            {"passport", "number", "passports"}, {"snils", "snils", "snilss"}};
    private static final String[] DEBTS = {"fines", "orders", "taxes", "roads"};
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** A date as the app shows it where it shows a served date as it comes (the STS screen, a tax's details, a policy's line). */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final HttpServer http;
    private final Map<String, Object> seed;
    private final Map<String, Map<Long, Map<String, Object>>> db = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final List<Route> routes = new ArrayList<>();
    private volatile boolean envelope;
    private long version;

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: path variables, query and form parameters together, and a JSON body if any. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final com.sun.net.httpserver.Headers headers;
        Object body;
        String base;

        Req(String method, String path, com.sun.net.httpserver.Headers headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }

        String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        long id(String var) {
            try {
                return Long.parseLong(vars.get(var));
            } catch (NumberFormatException e) {
                throw new Fail(400, "Неверный идентификатор: " + vars.get(var));
            }
        }

        List<Long> ids(String name) {
            List<Long> out = new ArrayList<>();
            for (String v : params.getOrDefault(name, Collections.emptyList())) {
                for (String s : v.split(",")) if (!s.isBlank()) out.add(Long.parseLong(s.trim()));
            }
            return out;
        }

        Map<String, Object> json() {
            return body instanceof Map ? (Map<String, Object>) body : new LinkedHashMap<>();
        }
    }

    private interface Handler {
        Object on(Req r);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            while (m.find()) names.add(m.group(1));
            this.pattern = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)"));
        }
    }

    private BackendServer(int port, boolean envelope) throws IOException {
        this.envelope = envelope;
        String file = System.getProperty("backend.seed");
        seed = (Map<String, Object>) Json.parse(file != null ? Files.readString(Paths.get(file)) : Seed.TEXT);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. Answers in the status envelope. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, true);
    }

    /** envelope false answers the bare response object (errors as HTTP 4xx with {"error":{...}}). */
    public static BackendServer start(int port, boolean envelope) throws IOException {
        return new BackendServer(port, envelope);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app in place of https://api.service.example/105/api/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/105/api/";
    }

    public void setEnvelope(boolean envelope) {
        this.envelope = envelope;
    }

    public void stop() {
        http.stop(0);
    }

    /** A copy of one stored table (users, profiles, cars, sts, inn, fines, taxes, payments, events, ...). */
    public synchronized List<Map<String, Object>> table(String name) {
        return t(name).values().stream().map(LinkedHashMap::new).collect(Collectors.toList());
    }

    public static void main(String[] args) throws IOException {
        List<String> a = Arrays.asList(args);
        int port = a.isEmpty() || a.get(0).startsWith("--") ? 8080 : Integer.parseInt(a.get(0));
        BackendServer s = start(port, !a.contains("--bare"));
        System.out.println("backend replacement listening at " + s.baseUrl());
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange x) throws IOException {
        String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        boolean env = envelope || host.equals("api.service.example") || host.equals("payment.service.example");
        Object out;
        int status = 200;
        try {
            String path = x.getRequestURI().getRawPath().replaceFirst("^/+(\\d+/)?(api/)?", "").replaceAll("/+$", "");
            Req r = new Req(x.getRequestMethod(), path, x.getRequestHeaders());
            r.base = "http://" + x.getRequestHeaders().getFirst("Host") + "/105/api/";
            form(r, x.getRequestURI().getRawQuery());
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) form(r, text);
            else if (type.contains("json") && !text.isBlank()) r.body = Json.parse(text);
            else if (type.startsWith("multipart")) r.body = Collections.singletonMap("multipartBytes", text.length());
            if (path.startsWith("payment/gate/") || path.startsWith("payment/prepay")) {
                String html;
                synchronized (this) {
                    html = page(r);
                }
                send(x, 200, "text/html; charset=utf-8", html);
                return;
            }
            synchronized (this) {
                out = dispatch(r);
            }
            if (env) out = m("status", "ok", "response", out);
        } catch (RuntimeException e) {
            if (env && e instanceof Fail && ((Fail) e).code == -1) {
                send(x, 200, "application/json; charset=utf-8", Json.write(m("status", "captcha", "captcha", m("url", e.getMessage()))));
                return;
            }
            int code = e instanceof Fail ? ((Fail) e).code : 500;
            Map<String, Object> err = m("errorCode", code, "errorDesc", String.valueOf(e.getMessage()));
            out = env ? m("status", "error", "error", err) : m("error", err);
            status = env ? 200 : (code >= 400 && code < 600 ? code : 400);
        }
        send(x, status, "application/json; charset=utf-8", Json.write(out));
    }

    private static void send(HttpExchange x, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(bytes);
        }
    }

    private static void form(Req r, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            r.params.computeIfAbsent(k, key -> new ArrayList<>()).add(v);
        }
    }

    private Object dispatch(Req r) {
        // paths the seed lists under "captcha" answer only with a captcha token; without one the answer asks for the captcha page
        if (((List<?>) seed.getOrDefault("captcha", List.of())).contains(r.path) && str(r.p("captchaToken")).isEmpty()) throw new Fail(-1, r.base + "captcha");
        for (Route route : routes) {
            if (!route.method.equals(r.method)) continue;
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) {
                r.vars.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            return route.handler.on(r);
        }
        throw new Fail(404, "Нет такого метода: " + r.method + " " + r.path);
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, h));
    }

    // ---- the generic store ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    private Map<Long, Map<String, Object>> t(String name) {
        return db.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private Map<String, Object> add(String table, Map<String, Object> o) {
        long id = ids.incrementAndGet();
        o.put("id", id);
        t(table).put(id, o);
        version++;
        return o;
    }

    private Map<String, Object> get(String table, long id) {
        Map<String, Object> o = t(table).get(id);
        if (o == null) throw new Fail(404, "Не найдено: " + table + " " + id);
        return o;
    }

    private List<Map<String, Object>> where(String table, String key, Object value) {
        return t(table).values().stream().filter(o -> eq(o.get(key), value)).collect(Collectors.toList());
    }

    private Map<String, Object> first(String table, String key, Object value) {
        List<Map<String, Object>> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    private Map<String, Object> remove(String table, long id) {
        get(table, id);
        version++;
        return t(table).remove(id);
    }

    /** A user's two-digit transfer code, made from the salt only that user's install holds. */
    private static String transferHash(Map<String, Object> user) {
        return String.format("%02d", Math.floorMod(str(user.get("salt")).hashCode(), 100));
    }

    private static boolean eq(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : o == null || o.toString().isBlank() ? 0 : Long.parseLong(o.toString().trim());
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    /** Upper case, no spaces or dashes, Cyrillic letters that look Latin made Latin (plates, STS numbers). */
    static String norm(Object o) {
        StringBuilder b = new StringBuilder();
        for (char c : str(o).toUpperCase().toCharArray()) {
            int k = "АВЕКМНОРСТУХ".indexOf(c);
            if (k >= 0) b.append("ABEKMHOPCTYX".charAt(k));
            else if (!Character.isWhitespace(c) && c != '-') b.append(c);
        }
        return b.toString();
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(DT);
    }

    /** Form fields of an entity: all parameters but the captcha; counts and years as numbers. */
    private static Map<String, Object> fields(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        r.params.forEach((k, v) -> {
            String s = v.get(0);
            if (k.equals("captchaToken")) return;
            boolean numeric = Arrays.asList("productionYear", "enginePower", "engineVolume", "grossWeight", "unladenWeight",
                    "urType", "modelId", "brandId").contains(k);
            out.put(k, numeric && s.matches("-?\\d+(\\.\\d+)?") ? (Object) Double.valueOf(s) : s);
            if (numeric && s.matches("-?\\d+")) out.put(k, Long.valueOf(s));
        });
        if (out.get("birthday") != null && str(out.get("birthday")).matches("\\d\\d\\.\\d\\d\\.\\d{4}")) {
            String[] d = str(out.get("birthday")).split("\\.");
            out.put("birthday", d[2] + "-" + d[1] + "-" + d[0]);
        }
        return out;
    }

    // ---- users, profiles and their views ----

    private Map<String, Object> user(Req r) {
        String h = r.headers.getFirst("userId") != null ? r.headers.getFirst("userId") : r.p("userId");
        if (h != null && h.matches("\\d+") && t("users").containsKey(Long.parseLong(h))) return t("users").get(Long.parseLong(h));
        // a request naming a user this server does not know is refused, as one while it has no user
        if (h != null || t("users").isEmpty()) throw new Fail(401, "Пользователь не найден");
        List<Map<String, Object>> all = new ArrayList<>(t("users").values());
        return all.get(all.size() - 1);
    }

    private Map<String, Object> profile(Req r) {
        Map<String, Object> u = user(r);
        Map<String, Object> p = first("profiles", "userId", u.get("id"));
        return p != null ? p : add("profiles", m("userId", u.get("id")));
    }

    private long pid(Req r) {
        return num(profile(r).get("id"));
    }

    private Map<String, Object> pdoc(long profileId) {
        Map<String, Object> d = first("profileDocuments", "profileId", profileId);
        return d != null ? d : add("profileDocuments", m("profileId", profileId));
    }

    private Map<String, Object> profileView(Map<String, Object> p) {
        long id = num(p.get("id"));
        pdoc(id);
        return m("id", id, "profileDocuments", map(where("profileDocuments", "profileId", id), this::docView),
                "cars", map(where("cars", "profileId", id), this::carView),
                "profileOrganizations", where("organizations", "profileId", id));
    }

    private Map<String, Object> docView(Map<String, Object> d) {
        Map<String, Object> v = new LinkedHashMap<>(d);
        for (String[] k : DOCS) v.put(k[2], where(k[0], "profileDocumentId", d.get("id")));
        return v;
    }

    /** A tax as the app reads it: its id is a quoted number (the app's Tax.id is read with StringToLong). */
    private Map<String, Object> taxView(Map<String, Object> x) {
        Map<String, Object> v = new LinkedHashMap<>(x);
        v.put("id", String.valueOf(x.get("id")));
        return v;
    }

    private Map<String, Object> carView(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.put("sts", first("sts", "carId", c.get("id")));
        v.put("pts", first("pts", "carId", c.get("id")));
        v.put("diagnosticCard", first("dc", "carId", c.get("id")));
        v.put("carOwner", first("owners", "carId", c.get("id")));
        // the plate's OSAGO policy as the profile's car holds it (the app's Policy): the one in force, else the last one
        List<Map<String, Object>> ps = policies(plate(c), num(c.get("profileId")));
        Map<String, Object> p = ps.stream().filter(x -> "active".equals(x.get("status"))).findFirst().orElse(ps.isEmpty() ? null : ps.get(ps.size() - 1));
        v.put("insurancePolicy", p == null ? null : m("id", p.get("id"), "carId", c.get("id"), "series", p.get("series"), "number", p.get("number"),
                "begDate", LocalDate.parse(str(p.get("startDate"))).format(DAY), "endDate", LocalDate.parse(str(p.get("expirationDate"))).format(DAY),
                "companyName", str(p.get("companyName"))));
        return v;
    }

    private static <T> List<Object> map(List<T> l, Function<T, Object> f) {
        return l.stream().map(f).collect(Collectors.toList());
    }

    private List<Map<String, Object>> docs(long profileId, String kind) {
        return where(kind, "profileDocumentId", pdoc(profileId).get("id"));
    }

    private static String plate(Map<String, Object> car) {
        return norm(rawPlate(car));
    }

    private static String rawPlate(Map<String, Object> car) {
        return str(car.get("vehiclePlateNumber")) + str(car.get("vehiclePlateRegion"));
    }

    // ---- documents and cars ----

    private Map<String, Object> addDoc(Req r, String kind) {
        String[] k = kind(kind);
        long docId = r.id("documentId");
        Map<String, Object> d = t("profileDocuments").containsKey(docId) ? get("profileDocuments", docId) : pdoc(pid(r));
        Map<String, Object> f = fields(r);
        String number = norm(f.get(k[1]));
        String digits = number.replaceAll("\\D", "");
        boolean ok = kind.equals("inn") ? digits.length() == 10 || digits.length() == 12
                : kind.equals("snils") ? digits.length() == 11
                : kind.equals("passport") ? digits.length() == 10 : number.matches("[0-9A-Z]{10}");
        if (!ok) throw new Fail(400, "Неверный номер документа");
        for (Map<String, Object> o : where(kind, "profileDocumentId", d.get("id"))) {
            if (norm(o.get(k[1])).equals(number)) throw new Fail(409, "Документ уже добавлен");
        }
        // a licence keeps its letters as the user typed them (Cyrillic); numbers are compared normalized
        f.put(k[1], kind.equals("driverLicense") ? str(f.get(k[1])).toUpperCase().replaceAll("[\\s-]", "") : digits);
        f.put("profileDocumentId", d.get("id"));
        return m(kind, add(kind, f));
    }

    private static String[] kind(String kind) {
        for (String[] k : DOCS) if (k[0].equals(kind)) return k;
        throw new Fail(404, "Неизвестный документ: " + kind);
    }

    private Map<String, Object> vehicle(String key, String value) {
        for (Map<String, Object> v : (List<Map<String, Object>>) seed.get("vehicles")) {
            String have = key.equals("plate") ? str(v.get("plate")) + str(v.get("region")) : str(v.get(key));
            if (norm(have).equals(norm(value))) return v;
        }
        return null;
    }

    private Map<String, Object> newCar(long profileId, String plateNumber, String region, String name) {
        return add("cars", m("profileId", profileId, "customName", name == null ? "" : name,
                "vehiclePlateNumber", plateNumber, "vehiclePlateRegion", region));
    }

    /** Sets the car's STS from the form fields, filling what the seed registry knows of that number. */
    private Map<String, Object> setSts(Map<String, Object> car, Map<String, Object> f) {
        Map<String, Object> s = first("sts", "carId", car.get("id"));
        if (f.containsKey("stsNumber")) {
            String n = norm(f.get("stsNumber"));
            if (!n.matches("[0-9A-Z]{10}")) throw new Fail(400, "Неверный номер СТС");
            // an STS keeps its letters as sent (Cyrillic), as a licence does; numbers are compared normalized
            f.put("stsNumber", str(f.get("stsNumber")).toUpperCase().replaceAll("[\\s-]", ""));
        }
        if (s == null) {
            if (!f.containsKey("stsNumber")) throw new Fail(400, "Не указан номер СТС");
            s = add("sts", m("carId", car.get("id"), "is127Error", false, "isSubscribed", true));
        }
        s.putAll(f);
        if (f.get("modelId") != null) {
            for (Map<String, Object> b : (List<Map<String, Object>>) seed.get("brands")) {
                for (Map<String, Object> mo : (List<Map<String, Object>>) b.get("models")) {
                    if (eq(mo.get("id"), f.get("modelId"))) s.putAll(m("markName", b.get("name"), "modelName", mo.get("name")));
                }
            }
        }
        Map<String, Object> v = vehicle("sts", str(s.get("stsNumber")));
        if (v != null) {
            for (String k : new String[]{"markName", "modelName", "productionYear", "enginePower", "vin", "issueDate"}) {
                // the registry's ISO date in the app's form (dd.MM.yyyy), as the STS screen shows, checks and saves it
                if (str(s.get(k)).isEmpty()) s.put(k, k.equals("issueDate") ? LocalDate.parse(str(v.get(k))).format(DAY) : v.get(k));
            }
            if (str(car.get("vehiclePlateNumber")).isEmpty()) {
                car.put("vehiclePlateNumber", v.get("plate"));
                car.put("vehiclePlateRegion", v.get("region"));
            }
        }
        version++;
        return s;
    }

    private Map<String, Object> carOf(Req r, String var, Map<String, Object> f) {
        long id = r.id(var);
        if (t("cars").containsKey(id)) return get("cars", id);
        Map<String, Object> v = f.get("stsNumber") == null ? null : vehicle("sts", str(f.get("stsNumber")));
        return newCar(pid(r), v == null ? "" : str(v.get("plate")), v == null ? "" : str(v.get("region")), null);
    }

    private Map<String, Object> carPart(Req r, String table, String var, boolean byCar) {
        Map<String, Object> f = fields(r);
        Map<String, Object> o;
        if (byCar) {
            Map<String, Object> car = get("cars", r.id(var));
            o = first(table, "carId", car.get("id"));
            if (o == null) o = add(table, m("carId", car.get("id")));
        } else {
            o = get(table, r.id(var));
        }
        o.putAll(f);
        version++;
        return o;
    }

    private void deleteCar(long id) {
        remove("cars", id);
        for (String tb : new String[]{"sts", "pts", "dc", "owners"}) {
            for (Map<String, Object> o : where(tb, "carId", id)) t(tb).remove(num(o.get("id")));
        }
    }

    // ---- debts: fines, orders, taxes, toll roads found in the seed for a document ----

    /** The seed debts of one kind whose key (sts, plate, dl, inn, passport, snils, uin) matches the number, stored once per profile. */
    private List<Map<String, Object>> debts(String kind, String key, String number, long profileId, Map<String, Object> link) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> list = (List<Map<String, Object>>) seed.getOrDefault(kind, Collections.emptyList());
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> s = list.get(i);
            if (number == null || number.isEmpty() || !norm(s.get(key)).equals(norm(number))) continue;
            String seedKey = kind + i + "/" + profileId;
            Map<String, Object> e = first(kind, "seedKey", seedKey);
            if (e == null) {
                e = make(kind, s);
                // fines: the camera photos the seed gives a fine (GET photos/{id})
                if (s.get("photos") != null) e.put("photos", new ArrayList<>((List<Object>) s.get("photos")));
                e.put("seedKey", seedKey);
                e.put("profileId", profileId);
                add(kind, e);
            }
            e.putAll(link);
            out.add(e);
        }
        return out;
    }

    /**
     * fines: a debt found by its UIN brings the document it is tied to (a car by STS or plate, a licence, an INN) into
     * the profile, which the app's UIN search stores as the new document (UinRepository2.mergeProfile, uinInfoNumber).
     */
    private void addFoundDocument(long profileId, String uin) {
        for (String kind : new String[]{"fines", "orders"}) {
            for (Map<String, Object> s : (List<Map<String, Object>>) seed.getOrDefault(kind, Collections.emptyList())) {
                if (!norm(s.get("uin")).equals(uin)) continue;
                Map<String, Object> v = s.get("sts") != null ? vehicle("sts", str(s.get("sts"))) : s.get("plate") != null ? vehicle("plate", str(s.get("plate"))) : null;
                if (v != null) {
                    String p = norm(str(v.get("plate")) + str(v.get("region")));
                    if (where("cars", "profileId", profileId).stream().noneMatch(c -> plate(c).equals(p)))
                        setSts(newCar(profileId, str(v.get("plate")), str(v.get("region")), null), m("stsNumber", v.get("sts")));
                    return;
                }
                for (String[] d : new String[][]{{"driverLicense", "dl"}, {"inn", "inn"}}) {
                    String n = norm(s.get(d[1]));
                    if (!n.isEmpty() && docs(profileId, d[0]).stream().noneMatch(x -> norm(x.get(d[0])).equals(n)))
                        add(d[0], m(d[0], n, "profileDocumentId", pdoc(profileId).get("id")));
                }
                return;
            }
        }
    }

    private Map<String, Object> make(String kind, Map<String, Object> s) {
        Map<String, Object> dep = (Map<String, Object>) seed.get("department");
        long amount = num(s.get("amount"));
        LocalDateTime at = LocalDateTime.now().withNano(0).withHour(10).withMinute(15).withSecond(0).minusDays(num(s.get("daysAgo")));
        switch (kind) {
            case "fines": {
                LocalDate until = at.toLocalDate().plusDays(20);
                boolean discount = !LocalDate.now().isAfter(until);
                long days = java.time.temporal.ChronoUnit.DAYS.between(at.toLocalDate(), LocalDate.now());
                // a fine within its discount is served at its discounted amount (fineAmount = amountToPay: not partly paid, as
                // Fine.isPartiallyPaid reads it), its full amount in discountInfo (the details' and the list's discount rows)
                return m("fineStatus", "notpaid", "fineAmount", discount ? amount / 2 : amount, "amountToPay", discount ? amount / 2 : amount,
                        "accrualOriginalAmount", amount, "ordinanceNumber", s.get("uin"), "offenceDateTime", at.minusDays(1).format(DT),
                        "offenceLocation", s.get("location"), "offenceType", s.get("article"), "offenceDesc", s.get("desc"),
                        "offenceShortDescription", s.get("short"), "gibddINN", dep.get("inn"), "gibddOKTMO", dep.get("oktmo"),
                        "gibddName", dep.get("name"), "gibddPhone", dep.get("phone"), "gibddPlace", dep.get("place"),
                        "is_overdue", days > 70, "statementDate", at.format(DT), "photos", new ArrayList<>(),
                        "closed_by_user", false, "paidAnotherWhere", false,
                        "discountInfo", discount ? m("discountUntil", until.toString(), "fullAmount", amount, "discountPercent", "50%") : null,
                        "progress", new ArrayList<>(), "photoRequestAllowed", false, "timeToPaid", Math.max(0, 70 - days),
                        "deletedByUser", false, "displayType", "fine", "createdTime", now(), "latitude", s.get("lat"), "longitude", s.get("lon"));
            }
            case "orders":
                return m("amount", amount, "amountToPay", amount, "accrualOriginalAmount", amount, "number", s.get("number"),
                        "date", at.format(DT), "uin", s.get("uin"), "description", s.get("description"),
                        "departmentName", s.get("department"), "departmentPhone", s.get("phone"), "status", "notpaid",
                        "entityName", s.get("department"), "progress", new ArrayList<>(), "person", s.get("person"),
                        "deletedByUser", false, "createdTime", now(), "paidAnotherWhere", false, "closedByUser", false);
            case "taxes": {
                String docType = s.containsKey("passport") ? "passport" : s.containsKey("snils") ? "snils" : "inn";
                boolean partial = Boolean.TRUE.equals(s.get("partial"));
                return m("status", "notpaid", "ordinanceNumber", s.get("uin"), "type", s.get("type"), "typeText", s.get("typeText"),
                        "fullName", "", "foundByType", 0, "document", m("type", docType, "number", s.get(docType)), "amount", amount,
                        "docName", Map.of("inn", "ИНН", "passport", "Паспорт", "snils", "СНИЛС").get(docType) + " " + s.get(docType),
                        "taxYear", s.get("year"), "isPenalties", false, "fileUrl", "", "executionCompletionDate", s.get("due"),
                        "progress", new ArrayList<>(), "details", List.of(m("title", "Налоговый период", "value", s.get("year")),
                                m("title", "Срок уплаты", "value", LocalDate.parse(str(s.get("due"))).format(DAY))),
                        "isPartialPaymentAvailable", partial, "minPartialPaymentAmount", partial ? 100 : 0, "isPaidByService", false);
            }
            case "roads":
                return m("amount", amount, "amountToPay", amount, "createdTime", now(), "ordinanceNumber", s.get("uin"),
                        "tollPassDateTime", at.format(DT), "location", s.get("location"), "tollPassShortDescription", s.get("short"),
                        "status", "notPaid", "statementDateTime", at.format(DT),
                        "paymentDetails", List.of(m("key", "Участок", "value", s.get("location"))),
                        "progress", new ArrayList<>(), "paidAnotherWhere", false, "timeToPaid", 5);
            default: // policies
                LocalDate end = LocalDate.now().plusDays(num(s.get("endInDays")));
                return m("vehiclePlate", s.get("plate"), "series", s.get("series"), "number", s.get("number"), "source", "rsa",
                        "startDate", end.minusYears(1).plusDays(1).toString(), "expirationDate", end.toString(),
                        "companyId", s.get("companyId"), "companyName", s.get("company"));
        }
    }

    private static boolean unpaid(String table, Map<String, Object> e) {
        String st = str(e.get(table.equals("fines") ? "fineStatus" : "status"));
        return Arrays.asList("notpaid", "additionalAccrual", "paid_partially", "notPaid").contains(st);
    }

    private static long due(String table, Map<String, Object> e) {
        return num(e.get(table.equals("taxes") ? "amount" : "amountToPay"));
    }

    private String debtTable(long id) {
        for (String tb : DEBTS) if (t(tb).containsKey(id)) return tb;
        throw new Fail(404, "Начисление не найдено: " + id);
    }

    private List<Map<String, Object>> carFines(Map<String, Object> car, long profileId) {
        Map<String, Object> s = first("sts", "carId", car.get("id"));
        Map<String, Object> link = m("stsId", s == null ? null : s.get("id"), "vehiclePlate", rawPlate(car),
                "stsNumber", s == null ? null : s.get("stsNumber"),
                "vehicleModel", s == null ? null : (str(s.get("markName")) + " " + str(s.get("modelName"))).trim());
        List<Map<String, Object>> out = new ArrayList<>();
        if (s != null) out.addAll(debts("fines", "sts", str(s.get("stsNumber")), profileId, link));
        out.addAll(debts("fines", "plate", plate(car), profileId, link));
        return out;
    }

    private Object fineList(Req r) {
        long id = r.id("id");
        long pid = pid(r);
        List<Map<String, Object>> fines;
        List<Map<String, Object>> orders;
        switch (r.vars.get("type")) {
            case "car": {
                Map<String, Object> car = get("cars", id);
                Map<String, Object> s = first("sts", "carId", id);
                fines = carFines(car, pid);
                orders = s == null ? new ArrayList<>() : debts("orders", "sts", str(s.get("stsNumber")), pid, m("stsId", s.get("id"), "stsNumber", s.get("stsNumber")));
                break;
            }
            case "dl": {
                String n = str(get("driverLicense", id).get("driverLicense"));
                fines = debts("fines", "dl", n, pid, m("driverLicenseId", id, "driverLicense", n));
                orders = debts("orders", "dl", n, pid, m("driverLicenseId", id, "driverLicense", n));
                break;
            }
            case "inn": {
                String n = str(get("inn", id).get("inn"));
                fines = debts("fines", "inn", n, pid, m("innId", id, "innNumber", n));
                orders = debts("orders", "inn", n, pid, m("innId", id, "innNumber", n));
                break;
            }
            default:
                throw new Fail(400, "Неизвестный тип документа: " + r.vars.get("type"));
        }
        long count = fines.stream().filter(f -> unpaid("fines", f)).count();
        return m("fines", fines, "orders", orders, "fines_count", m("carId", id, "count", count), "version", String.valueOf(version));
    }

    private List<Map<String, Object>> taxes(long profileId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String kind : new String[]{"inn", "passport", "snils"}) {
            String field = kind(kind)[1];
            for (Map<String, Object> d : docs(profileId, kind)) {
                String fio = (str(d.get("surname")) + " " + str(d.get("name")) + " " + str(d.get("patronymic"))).trim();
                out.addAll(debts("taxes", kind, str(d.get(field)), profileId, m("fullName", fio)));
            }
        }
        out.removeIf(x -> Boolean.TRUE.equals(x.get("deleted")));
        return out;
    }

    // ---- payments ----

    private Map<String, Object> pay(Req r, List<Long> debtIds, String method, long partial) {
        Map<String, Object> u = user(r);
        if (debtIds.isEmpty()) debtIds = (List<Long>) u.getOrDefault("cart", new ArrayList<Long>());
        if (debtIds.isEmpty()) throw new Fail(400, "Нечего оплачивать");
        long total = 0;
        for (long id : debtIds) {
            String tb = debtTable(id);
            if (!unpaid(tb, get(tb, id))) throw new Fail(409, "Начисление уже оплачено: " + id);
            total += due(tb, get(tb, id));
        }
        // the payment screens hand the amount back in roubles, as the payment info gives it; a tax is kept in kopecks: the
        // kopecks the payment info was asked for when those are the roubles handed back, else the roubles in kopecks
        long asked = num(u.get("partialAmount"));
        if (debtTable(debtIds.get(0)).equals("taxes")) partial = partial == roubles("taxes", asked) ? asked : partial * 100;
        long amount = partial > 0 && partial < total ? partial : total;
        // a new payment waits for the gateway (status 1) until its page completes it (0), is left (-1) or times out (-1)
        return add("payments", m("userId", u.get("id"), "ids", new ArrayList<>(debtIds), "type", r.p("type"),
                "method", method, "amount", amount, "status", 1, "createdTime", now(), "expires", System.currentTimeMillis() + PAYMENT_LIFETIME_MS,
                "payer", (str(r.p("lastName")) + " " + str(r.p("firstName")) + " " + str(r.p("patronymic"))).trim()));
    }

    /** How long the gateway's page waits for a payment to be completed. */
    private static final long PAYMENT_LIFETIME_MS = 15 * 60 * 1000;

    /** A waiting payment past its lifetime has failed (status -1); gives its status. */
    private long status(Map<String, Object> p) {
        if (num(p.get("status")) > 0 && System.currentTimeMillis() > num(p.get("expires"))) p.put("status", -1);
        return num(p.get("status"));
    }

    /** The gateway completed the payment: it is paid, its debts are paid (in the order given) and the cart is emptied. */
    private void complete(Req r, Map<String, Object> p) {
        p.put("status", 0);
        long left = num(p.get("amount"));
        for (Object debt : (List<?>) p.get("ids")) {
            long id = num(debt);
            String tb = debtTable(id);
            Map<String, Object> e = get(tb, id);
            long paid = Math.min(left, due(tb, e));
            left -= paid;
            long rest = due(tb, e) - paid;
            // a tax paid in full keeps its amount (shown under paid, as a tax moved to paid is); its status tells it is paid
            if (rest > 0 || !tb.equals("taxes")) e.put(tb.equals("taxes") ? "amount" : "amountToPay", rest);
            e.put(tb.equals("fines") ? "fineStatus" : "status", rest > 0 ? (tb.equals("taxes") ? "paid_partially" : unpaidWord(tb)) : "paid");
            e.put("paymentId", p.get("id"));
            // fines: a fine or order paid in full gets its receipt (the payment's, GET payment/receipt)
            if (!tb.equals("taxes") && rest == 0) e.put("fileUrl", r.base + "payment/receipt?paymentId=" + p.get("id"));
            List<Object> progress = (List<Object>) e.get("progress");
            progress.add(tb.equals("taxes")
                    ? m("state", rest > 0 ? "paid_partially" : "paid", "stateText", "Оплачено", "date", now(), "amount", paid, "fileUrl", null)
                    : m("position", progress.size() + 1, "status", true, "isDiscountPayment", e.get("discountInfo") != null,
                    "date", now(), "text", "Оплачено " + paid + " ₽"));
        }
        get("users", num(p.get("userId"))).remove("cart");
    }

    /** The payment screens and the feed's widgets read amounts in roubles; a tax's are kept in kopecks (as the app sends them): a part of a rouble counts whole. */
    private static long roubles(String table, long amount) {
        return table.equals("taxes") ? (amount + 99) / 100 : amount;
    }

    private static String unpaidWord(String table) {
        return table.equals("roads") ? "notPaid" : "notpaid";
    }

    private void cart(Req r, List<Long> debtIds) {
        for (long id : debtIds) debtTable(id);
        user(r).put("cart", new ArrayList<>(debtIds));
    }

    private Map<String, Object> method(String type, String title, boolean isDefault) {
        return m("paymentMethod", type, "isDefault", isDefault, "iconUrl", "https://s3.static.example/pay/" + type.toLowerCase() + ".png",
                "title", title, "isAvailable", true, "isAvailableForServices", true, "paymentSystem", type.toLowerCase(),
                "eventClick", "pay_method_" + type.toLowerCase(),
                "paymentButton", m("backgroundColor", "#1E88E5", "title", "Оплатить", "titleColor", "#FFFFFF"));
    }

    /** A saved (recurring) card of the payment's user, named by the payment's id as its binding transaction. */
    private Map<String, Object> saveCard(Map<String, Object> p) {
        String tx = String.valueOf(p.get("id"));
        Map<String, Object> c = first("cards", "transaction_id", tx);
        if (c != null) return c;
        String card = str(p.get("card"));
        String system = card.startsWith("4") ? "visa" : card.startsWith("5") ? "mastercard" : card.startsWith("2") ? "mir" : "card";
        return add("cards", m("userId", p.get("userId"), "transaction_id", tx, "card", card, "payment_system", system, "bank_name", ""));
    }

    private String page(Req r) {
        StringBuilder b = new StringBuilder("<html><body>");
        if (r.path.startsWith("payment/gate/")) {
            Map<String, Object> p = get("payments", Long.parseLong(r.path.substring("payment/gate/".length())));
            String card = str(r.p("card")).replaceAll("\\D", "");
            if (card.length() >= 12 && p.get("card") == null) {
                // the payer's card, typed on the gateway's page; kept (masked) as a recurring card when the payment asked to save it
                p.put("card", card.substring(0, 6) + "******" + card.substring(card.length() - 4));
                if (Boolean.TRUE.equals(p.get("saveCard"))) saveCard(p);
            }
            // the page completes a waiting payment when its card is typed (an SBP payment: when the bank's app confirms it,
            // "pay"); its cancel link leaves it unpaid
            if (status(p) > 0 && (p.get("card") != null || r.params.containsKey("pay") && str(p.get("method")).contains("SBP"))) complete(r, p);
            else if (status(p) > 0 && r.params.containsKey("cancel")) p.put("status", -1);
            b.append("<p>Платёж ").append(p.get("id")).append(": ").append(p.get("amount")).append(" ₽, ")
                    .append(num(p.get("status")) == 0 ? "проведён" : num(p.get("status")) > 0 ? "ожидает оплаты" : "не проведён").append("</p>");
            if (num(p.get("status")) > 0) b.append("<form method=\"post\"><input name=\"card\"><button name=\"pay\" value=\"1\">Оплатить</button></form>")
                    .append("<a href=\"?cancel=1\">Отменить</a>");
            else b.append("<a href=\"app://payment/done\">Вернуться в приложение</a>");
        } else {
            for (long id : r.ids("ids")) {
                String tb = debtTable(id);
                b.append("<p>").append(tb).append(' ').append(id).append(": ").append(due(tb, get(tb, id))).append(" ₽</p>");
            }
        }
        return b.append("</body></html>").toString();
    }

    // ---- OSAGO ----

    private List<Map<String, Object>> policies(String plate, long profileId) {
        debts("policies", "plate", plate, profileId, m());
        return t("policies").values().stream()
                .filter(p -> norm(p.get("vehiclePlate")).equals(norm(plate)) && !Boolean.TRUE.equals(p.get("removed")) && eq(p.get("profileId"), profileId))
                .map(p -> {
                    Map<String, Object> v = new LinkedHashMap<>(p);
                    v.put("rsaId", p.get("id"));
                    String end = str(p.get("expirationDate"));
                    v.put("status", Boolean.TRUE.equals(p.get("invalid")) ? "invalid"
                            : !end.isEmpty() && LocalDate.parse(end.substring(0, 10)).isBefore(LocalDate.now()) ? "expired" : "active");
                    return v;
                }).collect(Collectors.toList());
    }

    private Map<String, Object> policyBy(Map<String, Object> body, long profileId) {
        for (Map<String, Object> p : t("policies").values()) {
            if (!eq(p.get("profileId"), profileId) || Boolean.TRUE.equals(p.get("removed"))) continue;
            if (eq(p.get("id"), body.get("rsaId")) || norm(p.get("series")).equals(norm(body.get("series")))
                    && norm(p.get("number")).equals(norm(body.get("number")))
                    || norm(str(p.get("series")) + str(p.get("number"))).equals(norm(body.get("policyNumber")))
                    || norm(p.get("number")).equals(norm(body.get("policyNumber")))) return p;
        }
        throw new Fail(404, "Полис не найден");
    }

    private Map<String, Object> checkPolicy(Map<String, Object> b) {
        if (!norm(b.get("series")).matches("\\S{3}") || !norm(b.get("number")).matches("\\d{10}")) {
            throw new Fail(400, "Неверные серия или номер полиса");
        }
        if (!str(b.get("expirationDate")).matches("\\d{4}-\\d\\d-\\d\\d.*")) throw new Fail(400, "Неверная дата окончания полиса");
        return b;
    }

    // ---- feed ----

    private List<Object> widgets(long profileId) {
        List<Object> items = new ArrayList<>();
        for (String[] w : new String[][]{{"fines", "Штрафы", "exampleapp://app/finelist"}, {"taxes", "Налоги", "syredex://app/taxlist"},
                {"roads", "Платные дороги", "syredex://app/tollroadlist"}}) {
            List<Map<String, Object>> open = where(w[0], "profileId", profileId).stream()
                    .filter(e -> unpaid(w[0], e) && !Boolean.TRUE.equals(e.get("deleted"))).collect(Collectors.toList());
            long sum = open.stream().mapToLong(e -> due(w[0], e)).sum();
            items.add(m("type", "infoItem", "title", w[1], "subtitle", open.isEmpty() ? "Нет неоплаченных" : "К оплате: " + open.size(),
                    "amount", roubles(w[0], sum), "action", w[2], "event", "widget_" + w[0]));
        }
        items.add(m("type", "infoItem", "title", "Автомобили", "subtitle", "Добавлено: " + where("cars", "profileId", profileId).size(),
                "action", "syredex://app/profile", "event", "widget_cars"));
        // while the profile holds no INN, an item that adds one (the fines and INN links are the ones the app's feed hints point at)
        if (docs(profileId, "inn").isEmpty()) {
            items.add(m("type", "infoAddItem", "title", "Добавьте ИНН", "subtitle", "Найдём налоги", "action", "exampleapp://app/profile/add_inn", "event", "widget_add_inn"));
        }
        // OSAGO (insurance part): the policy widget of the OSAGO screen, one plate per car with its active policy
        List<Object> plates = new ArrayList<>();
        // a tap (a plate, the second title) opens what the app's widget click opens: the add-car-or-policy sheet,
        // which OsagoMainPresenter opens for an action ending in "://action/add_car_or_policy"; in the feed the same link
        // opens the OSAGO screen (DeepLinkHandler: app/osago), the screen of that sheet
        String add = "syredex://app/osago?action=syredex://action/add_car_or_policy";
        for (Map<String, Object> car : where("cars", "profileId", profileId)) {
            if (plate(car).isEmpty() || Boolean.TRUE.equals(car.get("osagoHidden"))) continue;
            Map<String, Object> p = policies(plate(car), profileId).stream().filter(x -> "active".equals(x.get("status"))).findFirst().orElse(null);
            plates.add(m("number", m("text", str(car.get("vehiclePlateNumber"))), "region", m("text", str(car.get("vehiclePlateRegion"))), "action", add,
                    "content", m("policyNumber", p == null ? null : m("text", p.get("series") + " " + p.get("number")),
                            "policyNumberComment", m("text", p == null ? "Нет действующего полиса" : "Действует до " + LocalDate.parse(str(p.get("expirationDate")).substring(0, 10)).format(DAY)))));
        }
        Map<String, Object> osago = m("type", "osagoPolicyItem", "title", m("text", "ОСАГО"), "plates", plates,
                "secondTitle", m("text", "Добавить автомобиль или полис", "action", add),
                "showAddCarPolicyIcon", true, "event", "widget_osago");
        // its settings icon (notifications, a plate's wrong policy) once a plate shows a policy
        osago.put("showSettingsIcon", plates.stream().anyMatch(x -> ((Map<String, Object>) ((Map<String, Object>) x).get("content")).get("policyNumber") != null));
        // feed: widgets of the other kinds a seed names ("widgets": banners, carousels, stories...) follow the computed ones
        if (seed.get("widgets") != null) {
            List<Object> all = new ArrayList<>(List.of(m("type", "infoBlock", "items", items), osago));
            all.addAll((List<Object>) seed.get("widgets"));
            return all;
        }
        return List.of(m("type", "infoBlock", "items", items), osago);
    }

    private Map<String, Object> log(Req r) {
        add("events", m("method", r.method, "path", r.path, "params", r.params, "body", r.body, "time", now()));
        return m();
    }

    // ---- the routes the app's BackendApi calls ----

    private void routes() {
        // registration and user
        on("POST", "newuser", r -> {
            String adid = str(r.p("adid"));
            Map<String, Object> u = adid.isEmpty() ? null : first("users", "adid", adid);
            if (u == null) u = add("users", m("adid", adid, "salt", UUID.randomUUID().toString(), "msisdn", ""));
            return m("userId", u.get("id"), "salt", u.get("salt"));
        });
        on("GET", "user", r -> m("userId", user(r).get("id"), "msisdn", user(r).get("msisdn")));
        // the two characters that follow the user's id in the transfer code the user's settings show
        on("GET", "user/hash", r -> m("hash", transferHash(user(r))));
        on("POST", "user/phone", r -> {
            String phone = str(r.p("msisdn")).replaceAll("\\D", "");
            if (phone.length() < 10) throw new Fail(400, "Неверный номер телефона");
            user(r).put("msisdn", phone);
            return m("msisdn", phone);
        });
        on("GET", "email", r -> m("email", str(user(r).get("email")), "message", ""));
        on("POST", "email", r -> {
            String email = str(r.p("email")).trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Неверный email");
            user(r).put("email", email);
            return m("email", email, "message", "Email сохранён");
        });
        for (String path : new String[]{"token", "appVersion", "pushNotification/state"}) {
            on("POST", path, r -> {
                fields(r).forEach(user(r)::put);
                return log(r);
            });
        }
        on("POST", "userTransfer/start", r -> {
            long from = num(r.p("fromUserId"));
            Map<String, Object> u = user(r);
            if (!t("users").containsKey(from) || eq(from, u.get("id"))) {
                u.put("transfer", m("code", "error", "desc", "Пользователь не найден"));
                return m();
            }
            if (!eq(r.p("code"), transferHash(t("users").get(from)))) {
                u.put("transfer", m("code", "error", "desc", "Неверный код переноса"));
                return m();
            }
            long to = pid(r);
            for (Map<String, Object> p : where("profiles", "userId", from)) {
                long fromPid = num(p.get("id"));
                for (String tb : new String[]{"cars", "organizations", "fines", "orders", "taxes", "roads", "policies"}) {
                    for (Map<String, Object> o : where(tb, "profileId", fromPid)) {
                        o.put("profileId", to);
                        if (o.containsKey("seedKey")) o.put("seedKey", str(o.get("seedKey")).replace("/" + fromPid, "/" + to));
                    }
                }
                Object fromDoc = pdoc(fromPid).get("id");
                for (String[] k : DOCS) where(k[0], "profileDocumentId", fromDoc).forEach(o -> o.put("profileDocumentId", pdoc(to).get("id")));
            }
            u.put("transfer", m("code", "finished", "desc", null));
            version++;
            return m();
        });
        on("GET", "userTransfer/status", r -> user(r).getOrDefault("transfer", m("code", "error", "desc", "Перенос не запускался")));

        // profile and documents
        on("POST", "profile", r -> m("profile", profileView(profile(r))));
        on("GET", "profile", r -> m("profiles", List.of(profileView(profile(r)))));
        on("POST", "profile/{id}/document", r -> {
            long id = t("profiles").containsKey(r.id("id")) ? r.id("id") : pid(r);
            return m("profileDocument", docView(pdoc(id)));
        });
        on("POST", "profile/document/{documentId}/{kind}", r -> addDoc(r, r.vars.get("kind")));
        on("PATCH", "profile/document/{kind}/{id}", r -> {
            String kind = r.vars.get("kind");
            Map<String, Object> o = get(kind(kind)[0], r.id("id"));
            o.putAll(fields(r));
            version++;
            return m(kind, o);
        });
        on("DELETE", "profile/document/{kind}/{id}", r -> {
            remove(kind(r.vars.get("kind"))[0], r.id("id"));
            return m();
        });
        on("POST", "profile/{id}/organization", r -> {
            Map<String, Object> f = fields(r);
            if (!str(f.get("inn")).matches("\\d{10}|\\d{12}")) throw new Fail(400, "Неверный ИНН организации");
            long id = t("profiles").containsKey(r.id("id")) ? r.id("id") : pid(r);
            f.put("profileId", id);
            return m("profileOrganization", add("organizations", f));
        });
        on("DELETE", "profile/organization/{id}", r -> {
            remove("organizations", r.id("id"));
            return m();
        });
        on("GET", "organization/search", r -> {
            String q = str(r.p("q")).toLowerCase();
            return m("organizations", ((List<Map<String, Object>>) seed.get("organizations")).stream()
                    .filter(o -> str(o.get("name")).toLowerCase().contains(q) || str(o.get("inn")).startsWith(q)).collect(Collectors.toList()));
        });

        // cars
        on("POST", "profile/{profileId}/car", r -> {
            long id = t("profiles").containsKey(r.id("profileId")) ? r.id("profileId") : pid(r);
            String plate = str(r.p("vehiclePlateNumber")), region = str(r.p("vehiclePlateRegion"));
            for (Map<String, Object> c : where("cars", "profileId", id)) {
                if (!plate.isEmpty() && plate(c).equals(norm(plate + region))) throw new Fail(409, "Автомобиль уже добавлен");
            }
            Map<String, Object> car = newCar(id, plate, region, null);
            if (r.p("stsNumber") != null && !r.p("stsNumber").isBlank()) setSts(car, m("stsNumber", r.p("stsNumber")));
            return m("car", carView(car));
        });
        on("POST", "car/by/grz", r -> {
            long id = t("profiles").containsKey(num(r.p("profileId"))) ? num(r.p("profileId")) : pid(r);
            String plate = str(r.p("vehiclePlateNumber")), region = str(r.p("vehiclePlateRegion"));
            for (Map<String, Object> c : where("cars", "profileId", id)) if (plate(c).equals(norm(plate + region))) return m("car", carView(c));
            Map<String, Object> car = newCar(id, plate, region, null);
            Map<String, Object> v = vehicle("plate", plate + region);
            if (v != null) setSts(car, m("stsNumber", v.get("sts")));
            return m("car", carView(car));
        });
        on("GET", "search/sts/by/grz", r -> {
            String plate = str(r.p("vehiclePlateNumber")) + str(r.p("vehiclePlateRegion"));
            Map<String, Object> v = vehicle("plate", plate);
            if (v != null) return m("stsNumber", v.get("sts"), "registrationDate", v.get("registrationDate"));
            for (Map<String, Object> c : t("cars").values()) {
                Map<String, Object> s = first("sts", "carId", c.get("id"));
                if (s != null && plate(c).equals(norm(plate))) return m("stsNumber", s.get("stsNumber"), "registrationDate", now());
            }
            throw new Fail(404, "СТС по этому номеру не найдено");
        });
        on("PUT", "profile/car/{id}", r -> {
            Map<String, Object> car = get("cars", r.id("id"));
            car.putAll(fields(r));
            version++;
            return m("car", carView(car));
        });
        on("DELETE", "profile/car/{id}", r -> {
            deleteCar(r.id("id"));
            return m();
        });
        on("POST", "profile/car/{id}/sts", r -> {
            Map<String, Object> f = fields(r);
            Map<String, Object> car = carOf(r, "id", f);
            return m("sts", setSts(car, f), "car", carView(car));
        });
        on("PUT", "profile/car/sts/{id}", r -> {
            Map<String, Object> s = get("sts", r.id("id"));
            return m("sts", setSts(get("cars", num(s.get("carId"))), fields(r)));
        });
        on("POST", "sts/confirm/by/sts-number", r -> {
            Map<String, Object> s = t("sts").values().stream().filter(x -> norm(x.get("stsNumber")).equals(norm(r.p("sts")))).findFirst().orElse(null);
            if (s == null) throw new Fail(404, "СТС не найдено");
            s.put("confirmStatus", r.p("status"));
            return m();
        });
        on("GET", "sts/can-add", r -> {
            boolean can = where("cars", "profileId", pid(r)).size() < num(((Map<String, Object>) seed.get("settings")).get("maxCars"));
            return m("canAdd", can, "url", null, "description", can ? null : "Достигнуто наибольшее число автомобилей");
        });
        on("POST", "profile/car/{id}/pts", r -> m("pts", carPart(r, "pts", "id", true)));
        on("PUT", "profile/car/pts/{id}", r -> m("pts", carPart(r, "pts", "id", false)));
        on("POST", "profile/car/{id}/diagnosticCard", r -> m("diagnosticCard", carPart(r, "dc", "id", true)));
        on("PATCH", "profile/car/diagnosticCard/{id}", r -> m("diagnosticCard", carPart(r, "dc", "id", false)));
        on("POST", "profile/car/{id}/owner", r -> m("carOwner", carPart(r, "owners", "id", true)));
        on("PUT", "profile/car/owner/{id}", r -> m("carOwner", carPart(r, "owners", "id", false)));
        on("GET", "car/brands", r -> m("brands", seed.get("brands")));
        on("GET", "car/models", r -> {
            for (Map<String, Object> b : (List<Map<String, Object>>) seed.get("brands")) {
                if (eq(b.get("id"), r.p("brand_id"))) return m("models", b.get("models"));
            }
            return m("models", List.of());
        });

        // fines and orders
        on("GET", "fineList/by/{type}/{id}", this::fineList);
        on("GET", "fine", r -> m("fine", get("fines", num(r.p("fine")))));
        on("GET", "registration/fines-count", r -> {
            long count = carFines(get("cars", num(r.p("carId"))), pid(r)).stream().filter(f -> unpaid("fines", f)).count();
            return m("finesCount", count, "notifyTitle", "Найдено штрафов по номеру: " + count,
                    "notifySubTitle", "Добавьте СТС, чтобы видеть все штрафы автомобиля",
                    "popupTitle", "Найдено штрафов по номеру: " + count, "popupSubTitle", "Штрафы с камер приходят по СТС: добавьте его");
        });
        on("GET", "order", r -> m("order", get("orders", num(r.p("id")))));
        on("POST", "fine/{id}/close", r -> {
            Map<String, Object> f = get("fines", r.id("id"));
            f.putAll(m("closed_by_user", true, "paidAnotherWhere", true, "fineStatus", "closed"));
            version++;
            return m();
        });
        on("POST", "order/{id}/close", r -> {
            get("orders", r.id("id")).putAll(m("closedByUser", true, "paidAnotherWhere", true, "status", "closed"));
            version++;
            return m();
        });
        on("POST", "incorrect-data/{type}/{id}", r -> {
            for (String tb : DEBTS) {
                Map<String, Object> e = t(tb).get(r.id("id"));
                if (e != null) e.putAll(m("deletedByUser", true, "deletedByUserDateTime", now(), "deleted", true));
            }
            version++;
            return log(r);
        });
        on("GET", "fine/uinInfo", r -> {
            String uin = norm(r.p("uin"));
            long pid = pid(r);
            List<Map<String, Object>> f = debts("fines", "uin", uin, pid, m());
            List<Map<String, Object>> o = debts("orders", "uin", uin, pid, m());
            if (f.isEmpty() && o.isEmpty()) throw new Fail(404, "Начисление по УИН не найдено");
            addFoundDocument(pid, uin);
            return m("fine", f.isEmpty() ? null : f.get(0), "order", o.isEmpty() ? null : o.get(0), "profile", profileView(profile(r)));
        });
        on("GET", "photoLink", r -> m("url", r.base + "photos/" + get("fines", num(r.p("fineId"))).get("id")));
        on("GET", "photos/{id}", r -> m("photos", get("fines", r.id("id")).get("photos")));

        // taxes
        on("GET", "tax/taxesList", r -> {
            String type = str(r.p("type"));
            List<Map<String, Object>> all = taxes(pid(r));
            if (!type.isEmpty() && !type.equals("all")) all.removeIf(x -> !eq(((Map<String, Object>) x.get("document")).get("type"), type));
            return m("taxes", map(all, this::taxView));
        });
        on("GET", "tax", r -> m("tax", taxView(get("taxes", num(r.p("taxId"))))));
        on("POST", "tax/forcePaid", r -> {
            Map<String, Object> x = get("taxes", num(r.p("taxId")));
            x.put("status", "paid");
            ((List<Object>) x.get("progress")).add(m("state", "paid_force", "stateText", "Отмечен оплаченным", "date", now(), "amount", x.get("amount"), "fileUrl", null));
            version++;
            return m();
        });
        on("POST", "tax/forceDeleted", r -> {
            get("taxes", num(r.p("taxId"))).put("deleted", true);
            version++;
            return m();
        });
        on("GET", "tax/uinInfo", r -> {
            List<Map<String, Object>> x = debts("taxes", "uin", norm(r.p("uin")), pid(r), m("foundByType", 1));
            if (x.isEmpty()) throw new Fail(404, "Налог по УИН не найден");
            return m("tax", taxView(x.get(0)), "profile", profileView(profile(r)));
        });
        on("GET", "unitedTaxes", r -> {
            Map<String, List<Map<String, Object>>> byDoc = new LinkedHashMap<>();
            for (Map<String, Object> x : taxes(pid(r))) byDoc.computeIfAbsent(Json.write(x.get("document")), k -> new ArrayList<>()).add(x);
            List<Object> out = new ArrayList<>();
            byDoc.forEach((doc, all) -> {
                // the account stands for the document's first tax (its id); the app lists the other taxes on their own
                List<Map<String, Object>> list = all.subList(0, 1);
                List<Object> history = new ArrayList<>();
                list.forEach(x -> history.addAll((List<Object>) x.get("progress")));
                long open = list.stream().filter(x -> unpaid("taxes", x)).count();
                out.add(m("id", list.get(0).get("id"), "description", "Единый налоговый счёт", "document", list.get(0).get("document"),
                        "amount", list.stream().filter(x -> unpaid("taxes", x)).mapToLong(x -> num(x.get("amount"))).sum(),
                        "amountUpcoming", 0, "history", history, "details", List.of(m("title", "Начислений к оплате", "value", String.valueOf(open)))));
            });
            return m("unitedTaxes", out);
        });
        on("GET", "tax/feedback", r -> seed.get("taxFeedback"));

        // toll roads
        on("GET", "toll-road-list/by/car/{carId}", r -> {
            Map<String, Object> car = get("cars", r.id("carId"));
            Map<String, Object> s = first("sts", "carId", car.get("id"));
            List<Map<String, Object>> roads = debts("roads", "plate", plate(car), pid(r), m("stsId", s == null ? null : s.get("id")));
            if (s != null) roads.addAll(debts("roads", "sts", str(s.get("stsNumber")), pid(r), m("stsId", s.get("id"))));
            return m("tollRoads", roads);
        });
        on("GET", "toll-road/{id}", r -> m("tollRoad", get("roads", r.id("id"))));
        on("POST", "toll-road/{id}/close", r -> {
            get("roads", r.id("id")).putAll(m("closedByUser", true, "closedByUserDateTime", now(), "status", "closed"));
            version++;
            return m();
        });

        // payments
        on("GET", "payment/types", r -> m("availablePaymentTypes", List.of("CARD", "SBP"), "activePaymentTypes", List.of("CARD", "SBP")));
        on("POST", "v1/payment/info", r -> {
            Map<String, Object> b = r.json();
            List<Long> debtIds = ((List<Object>) b.getOrDefault("ids", List.of())).stream().map(BackendServer::num).collect(Collectors.toList());
            cart(r, debtIds);
            List<Object> amounts = new ArrayList<>();
            List<Long> payable = new ArrayList<>();
            long total = 0;
            for (long id : debtIds) {
                String tb = debtTable(id);
                Map<String, Object> e = get(tb, id);
                long full = num(e.getOrDefault(tb.equals("fines") ? "accrualOriginalAmount" : "amount", 0));
                if (unpaid(tb, e)) {
                    payable.add(id);
                    total += due(tb, e);
                }
                amounts.add(m("id", id, "amount", roubles(tb, full), "amountToPay", roubles(tb, due(tb, e)), "discountAmount", roubles(tb, Math.max(0, full - due(tb, e)))));
            }
            long partial = num(b.get("partialAmount"));
            user(r).put("partialAmount", partial);
            long sum = roubles(debtIds.isEmpty() ? "" : debtTable(debtIds.get(0)), partial > 0 && partial < total ? partial : total);
            return m("methods", List.of(method("CARD", "Банковская карта", true), method("SBP", "СБП", false)),
                    "canBePaidIds", payable, "amountsInfo", amounts,
                    "totalInfo", m("totalAmount", sum, "ordinancesAmount", sum, "ordinancesTitle", "Начисления", "servicesTitle", "Услуги", "services", List.of()));
        });
        on("GET", "v1/payment/prepay-url", r -> {
            cart(r, r.ids("ids[]"));
            return m("prepayUrl", r.base + "payment/prepay?type=" + str(r.p("type")) + "&ids="
                    + r.ids("ids[]").stream().map(String::valueOf).collect(Collectors.joining(",")));
        });
        on("GET", "v1/payment/fio-for-ordinances", r -> {
            cart(r, r.ids("ids[]"));
            for (String kind : new String[]{"passport", "driverLicense", "inn", "snils"}) {
                for (Map<String, Object> d : docs(pid(r), kind)) {
                    if (!str(d.get("surname")).isEmpty()) return m("lastName", d.get("surname"), "firstName", d.get("name"), "patronymic", d.get("patronymic"));
                }
            }
            return m("lastName", null, "firstName", null, "patronymic", null);
        });
        on("POST", "fines/v2/validation/fio", r -> {
            String[] parts = str(r.json().get("fio")).trim().split("\\s+");
            boolean ok = parts.length >= 2 && parts[0].length() >= 2 && parts[1].length() >= 2;
            return m("surname", parts[0], "name", parts.length > 1 ? parts[1] : null,
                    "patronymic", parts.length > 2 ? String.join(" ", Arrays.copyOfRange(parts, 2, parts.length)) : null,
                    "hintError", ok ? null : "Укажите фамилию и имя полностью");
        });
        on("GET", "payee/info/{ids}/{type}", r -> {
            Map<String, Object> dep = (Map<String, Object>) seed.get("department");
            List<Object> out = new ArrayList<>();
            for (String s : r.vars.get("ids").split("[,/]")) {
                long id = num(s);
                String tb = debtTable(id);
                out.add(m("id", id, "name", dep.get("name"), "payee", "УФК по г. Москве (" + dep.get("name") + ")", "inn", dep.get("inn"),
                        "kpp", dep.get("kpp"), "account", dep.get("account"), "bank", dep.get("bank"), "bik", dep.get("bik"),
                        "okato", dep.get("okato"), "oktmo", dep.get("oktmo"), "phone", dep.get("phone"),
                        "taxId", tb.equals("taxes") ? id : null, "fineId", tb.equals("taxes") ? null : id, "kbk", dep.get("kbk")));
            }
            return m("payees", out);
        });
        on("POST", "v1/payment/card", r -> {
            boolean partial = "true".equals(r.p("isPartialPayment"));
            Map<String, Object> p = pay(r, r.ids("ids[]"), "CARD", partial ? num(r.p("totalAmount")) : 0);
            return m("paymentId", p.get("id"), "transactionId", "tx-" + p.get("id"), "gateURL", r.base + "payment/gate/" + p.get("id"),
                    "is3ds", false, "displayMode", "webview");
        });
        on("POST", "payment/sbp", r -> {
            Map<String, Object> p = pay(r, r.ids("ids[]"), "SBP", "true".equals(r.p("isPartialPayment")) ? num(r.p("totalAmount")) : 0);
            return m("paymentId", p.get("id"), "transactionId", "tx-" + p.get("id"), "paymentLink", r.base + "payment/gate/" + p.get("id"),
                    "paymentSystem", "sbp");
        });
        on("POST", "v2/payment-direct/payment", r -> {
            Map<String, Object> b = r.json();
            Object method = b.get("method") instanceof Map ? ((Map<String, Object>) b.get("method")).get("paymentMethod") : b.get("method");
            List<?> services = (List<?>) b.get("additionalServices");
            // the cart's debts (with the services added to them); services alone (a service's screen, an empty cart) at the amount asked
            boolean servicesOnly = services != null && !services.isEmpty() && ((List<?>) user(r).getOrDefault("cart", List.of())).isEmpty();
            Map<String, Object> p = !servicesOnly ? pay(r, List.of(), str(method), num(b.get("totalAmount")))
                    : add("payments", m("userId", user(r).get("id"), "ids", new ArrayList<Long>(), "services", services, "type", b.get("type"),
                    "method", str(method), "amount", num(b.get("totalAmount")), "status", 1, "createdTime", now(),
                    "expires", System.currentTimeMillis() + PAYMENT_LIFETIME_MS, "payer", ""));
            p.put("saveCard", Boolean.TRUE.equals(b.get("isSaveMethod")));
            return m("paymentId", p.get("id"), "transactionId", "tx-" + p.get("id"), "paymentLink", r.base + "payment/gate/" + p.get("id"));
        });
        Handler status = r -> {
            Map<String, Object> p = t("payments").get(num(r.p("paymentId")));
            // a failed payment says why (the gateway's cancel or its time run out), as the app's Error reads it
            if (p != null && status(p) < 0) return m("paymentStatus", -1, "error", m("errorCode", -1, "errorName", "Оплата не прошла",
                    "errorDesc", "Платёж отменён на странице оплаты или не завершён вовремя. Деньги не списаны."));
            return m("paymentStatus", p == null ? -1 : status(p));
        };
        on("GET", "payment/status", status);
        on("GET", "v2/payment-direct/payment/status", status);
        on("GET", "v2/payment-direct/payment/methods", r -> m("methods", List.of(method("CARD", "Банковская карта", true), method("SBP", "СБП", false))));
        on("GET", "payment/paymentOrderFileStatus", r -> {
            long id = num(r.p("fineId"));
            String tb = debtTable(id);
            return m("ppStatus", get(tb, id).get("paymentId") != null ? 1 : 0);
        });
        on("GET", "payment/paymentOrderFile", r -> {
            long id = num(r.p("fineId"));
            if (get(debtTable(id), id).get("paymentId") == null) throw new Fail(404, "Платёжное поручение не найдено");
            return m();
        });
        // fines: the receipt of a payment (the paid fine's fileUrl): what was paid, for which debts, by whom
        on("GET", "payment/receipt", r -> {
            Map<String, Object> p = get("payments", num(r.p("paymentId")));
            return m("paymentId", p.get("id"), "amount", p.get("amount"), "ids", p.get("ids"), "method", p.get("method"),
                    "payer", p.get("payer"), "createdTime", p.get("createdTime"));
        });
        on("GET", "payment/sbp/banks", r -> m("banks", seed.get("banks")));

        // saved (recurring) cards: kept by the gateway for payments that asked to save the card
        on("GET", "recurring/info", r -> m("cards", where("cards", "userId", user(r).get("id")).stream()
                .map(c -> m("transaction_id", c.get("transaction_id"), "card", c.get("card"), "payment_system", c.get("payment_system"),
                        "bank_name", c.get("bank_name"))).collect(Collectors.toList())));
        on("POST", "recurring/card", r -> {
            Map<String, Object> p = get("payments", num(str(r.p("transactionId")).replaceFirst("^tx-", "")));
            if (p.get("card") == null) throw new Fail(409, "Платёж не оплачен картой");
            saveCard(p);
            return m();
        });
        on("DELETE", "recurring/card", r -> {
            Map<String, Object> c = first("cards", "transaction_id", str(r.p("transactionId")));
            if (c == null || !eq(c.get("userId"), user(r).get("id"))) throw new Fail(404, "Карта не найдена");
            remove("cards", num(c.get("id")));
            return m();
        });
        // profile part: the automatic payment of an STS's fines (the settings' auto payments), from the user's saved card
        // up to an amount (TO_500, TO_1000, TO_1500); without a saved card a configuration stays inactive.
        on("GET", "autopayment/configurations", r -> m("configurations", where("autopayments", "userId", user(r).get("id"))));
        on("POST", "autopayment/configuration", r -> {
            String number = norm(r.p("stsNumber")), amount = str(r.p("amount"));
            if (!amount.matches("TO_(500|1000|1500)")) throw new Fail(400, "Неверная сумма");
            Map<String, Object> car = null, sts = null;
            for (Map<String, Object> c : where("cars", "profileId", pid(r))) {
                Map<String, Object> s = first("sts", "carId", c.get("id"));
                if (s != null && norm(s.get("stsNumber")).equals(number)) { car = c; sts = s; }
            }
            if (sts == null) throw new Fail(404, "СТС не найдено");
            for (Map<String, Object> a : where("autopayments", "userId", user(r).get("id"))) {
                if (norm(((Map<String, Object>) a.get("sts")).get("stsNumber")).equals(number)) throw new Fail(409, "Автоплатёж уже подключён");
            }
            List<Map<String, Object>> cards = where("cards", "userId", user(r).get("id"));
            Map<String, Object> a = add("autopayments", m("userId", user(r).get("id"), "status", cards.isEmpty() ? "inactive" : "active",
                    "sts", m("id", sts.get("id"), "stsNumber", sts.get("stsNumber"), "vehiclePlateNumber", car.get("vehiclePlateNumber"),
                            "vehiclePlateRegion", car.get("vehiclePlateRegion"), "vehicleModel", str(sts.get("model"))),
                    "conditions", m("FINE_AMOUNT", amount), "card", cards.isEmpty() ? null : cards.get(0).get("card")));
            return m("id", a.get("id"));
        });
        on("PUT", "autopayment/configuration/{id}", r -> {
            Map<String, Object> a = get("autopayments", r.id("id"));
            if (!eq(a.get("userId"), user(r).get("id"))) throw new Fail(404, "Автоплатёж не найден");
            String amount = str(r.p("amount"));
            if (!amount.matches("TO_(500|1000|1500)")) throw new Fail(400, "Неверная сумма");
            ((Map<String, Object>) a.get("conditions")).put("FINE_AMOUNT", amount);
            version++;
            return m();
        });
        for (String action : new String[]{"enable", "disable"}) {
            on("POST", "autopayment/configuration/{id}/" + action, r -> {
                Map<String, Object> a = get("autopayments", r.id("id"));
                if (!eq(a.get("userId"), user(r).get("id"))) throw new Fail(404, "Автоплатёж не найден");
                List<Map<String, Object>> cards = where("cards", "userId", user(r).get("id"));
                if (action.equals("enable") && cards.isEmpty()) throw new Fail(409, "Нет сохранённой карты");
                a.put("status", action.equals("enable") ? "active" : "disabled");
                if (action.equals("enable")) a.put("card", cards.get(0).get("card"));
                version++;
                return m();
            });
        }
        on("POST", "v1/payment/sbp/bank-save", r -> {
            Map<String, Object> b = r.json();
            get("payments", num(b.get("paymentId"))).put("bank", b.get("bank"));
            return m();
        });
        on("GET", "payment/callToAction", r -> {
            long pid = pid(r);
            List<Object> items = new ArrayList<>();
            if (where("cars", "profileId", pid).isEmpty()) {
                items.add(m("type", "addCar", "iconUrl", "https://s3.static.example/cta/car.png", "title", "Добавьте автомобиль",
                        "subtitle", "Найдём штрафы по СТС и номеру", "action", "syredex://app/profile/add/car"));
            }
            if (docs(pid, "inn").isEmpty()) {
                items.add(m("type", "addInn", "iconUrl", "https://s3.static.example/cta/inn.png", "title", "Добавьте ИНН",
                        "subtitle", "Найдём налоги", "action", "syredex://app/profile/add/inn"));
            }
            return m("items", items);
        });

        // OSAGO policies
        on("GET", "insurance/v2/mapi/policy/{plate}/list", r -> m("items", policies(r.vars.get("plate"), pid(r))));
        on("GET", "insurance/v2/mapi/document-banner/car-plates-policies-statuses", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> car : where("cars", "profileId", pid(r))) {
                if (plate(car).isEmpty() || Boolean.TRUE.equals(car.get("osagoHidden"))) continue;
                List<Map<String, Object>> ps = policies(plate(car), pid(r));
                Map<String, Object> act = ps.stream().filter(p -> "active".equals(p.get("status"))).findFirst().orElse(null);
                // the app's card types (NotificationDocumentType): none while a policy is in force for over 30 days more,
                // prolongation near its end or once ended, buy when the plate never had one
                String st = act != null ? (LocalDate.parse(str(act.get("expirationDate")).substring(0, 10)).isAfter(LocalDate.now().plusDays(30))
                        ? "" : "osago_document_prolongation") : ps.isEmpty() ? "osago_document_buy_policy" : "osago_document_prolongation";
                // the subtitle: the end of the policy in force, else of the latest one
                Map<String, Object> shown = act != null ? act : ps.stream().max(Comparator.comparing(p -> str(p.get("expirationDate")))).orElse(null);
                out.add(m("carPlate", rawPlate(car), "status", st, "title", act != null ? "Полис ОСАГО действует" : "Нет действующего полиса ОСАГО",
                        "subtitle", shown == null ? null : LocalDate.parse(str(shown.get("expirationDate")).substring(0, 10)).format(DAY), "image", null,
                        "action", "syredex://app/osago?plate=" + rawPlate(car), "eventShow", "osago_status_show", "eventClick", "osago_status_click"));
            }
            return m("items", out);
        });
        on("POST", "insurance/v2/mapi/rsa/add-policy", r -> {
            Map<String, Object> b = checkPolicy(r.json());
            for (Map<String, Object> p : policies(str(b.get("vehiclePlate")), pid(r))) {
                if (norm(p.get("series") + "" + p.get("number")).equals(norm(b.get("series") + "" + b.get("number")))) throw new Fail(409, "Полис уже добавлен");
            }
            String end = str(b.get("expirationDate")).substring(0, 10);
            add("policies", m("vehiclePlate", b.get("vehiclePlate"), "series", b.get("series"), "number", b.get("number"),
                    "source", "user", "profileId", pid(r), "startDate", LocalDate.parse(end).minusYears(1).plusDays(1).toString(),
                    "expirationDate", end));
            return m();
        });
        on("POST", "insurance/v2/mapi/rsa/edit-policy", r -> {
            Map<String, Object> b = checkPolicy(r.json());
            Map<String, Object> p = policyBy(m("rsaId", b.get("rsaId")), pid(r));
            p.putAll(m("series", b.get("series"), "number", b.get("number"), "vehiclePlate", b.get("vehiclePlate"),
                    "expirationDate", str(b.get("expirationDate")).substring(0, 10)));
            return m();
        });
        on("POST", "insurance/v2/mapi/rsa/remove-policy", r -> {
            policyBy(r.json(), pid(r)).put("removed", true);
            return m();
        });
        on("POST", "insurance/v2/mapi/rsa/invalidate-policy", r -> {
            policyBy(r.json(), pid(r)).put("invalid", true);
            return m();
        });
        on("DELETE", "profile/car/policy/{id}", r -> {
            get("policies", r.id("id")).put("removed", true);
            return m();
        });
        for (String[] osago : new String[][]{{"notifications/enableVehicles", "vehiclePlates[]", "osagoNotifications", "true"},
                {"notifications/disableVehicles", "vehiclePlates[]", "osagoNotifications", "false"},
                {"vehicle/delete", "vehiclePlate", "osagoHidden", "true"}, {"vehicle/restore", "vehiclePlate", "osagoHidden", "false"}}) {
            on("POST", "osago/insurance/request/" + osago[0], r -> {
                List<String> plates = r.params.getOrDefault(osago[1], List.of()).stream().map(BackendServer::norm).collect(Collectors.toList());
                for (Map<String, Object> car : where("cars", "profileId", pid(r))) {
                    if (plates.contains(plate(car))) car.put(osago[2], Boolean.valueOf(osago[3]));
                }
                return m();
            });
        }

        // config, feed and content
        on("GET", "settings", r -> m("result", seed.get("settings")));
        on("GET", "feature", r -> m("features", map((List<Object>) seed.get("features"), id -> m("id", id))));
        on("GET", "feature/{id}", r -> m("featureData", ((Map<String, Object>) seed.get("featureData")).get(r.vars.get("id"))));
        on("GET", "feature/config/{namespace}/{path}", r -> ((Map<String, Object>) seed.get("featureConfig")).getOrDefault(r.vars.get("path"), m()));
        on("GET", "preload", r -> {
            long pid = pid(r);
            boolean fineDocs = !where("cars", "profileId", pid).isEmpty() || !docs(pid, "driverLicense").isEmpty();
            boolean taxDocs = !docs(pid, "inn").isEmpty() || !docs(pid, "passport").isEmpty() || !docs(pid, "snils").isEmpty();
            return m("finelist", fineDocs, "taxeslist", taxDocs, "updateGibddFines", List.of(), "wait", 0, "emptyData", !fineDocs && !taxDocs);
        });
        on("GET", "widgetList", r -> widgets(pid(r)));
        on("GET", "widgetList/{screen}", r -> m("widgets", widgets(pid(r))));
        // feed: a loader widget's update (its URL "widget/<name>"): the info item computed now under the event widget_<name>
        on("GET", "widget/{name}", r -> {
            for (Object item : (List<Object>) ((Map<String, Object>) widgets(pid(r)).get(0)).get("items")) {
                if (("widget_" + r.vars.get("name")).equals(((Map<String, Object>) item).get("event"))) return m("widget", item);
            }
            throw new Fail(404, "Нет такого виджета: " + r.vars.get("name"));
        });
        on("GET", "fullscreenStories", r -> {
            List<Object> stories = new ArrayList<>();
            for (Map<String, Object> s : (List<Map<String, Object>>) seed.get("stories")) {
                List<Object> sources = (List<Object>) s.get("sources");
                if (sources == null || sources.contains(r.p("source"))) stories.add(s);
            }
            return m("fullscreenStories", stories, "progressColor", "#66FFFFFF", "progressSelectedColor", "#FFFFFF",
                    "backgroundColor", "#1E1E1E", "backgroundColor2", "#2D2D2D");
        });
        on("GET", "notification/stat/count/all", r -> {
            long pid = pid(r);
            long count = Arrays.stream(DEBTS).mapToLong(tb -> where(tb, "profileId", pid).stream().filter(e -> unpaid(tb, e)).count()).sum();
            return m("count", count, "url", r.base + "notifications");
        });
        on("GET", "contextOffer", r -> m("contextOffers", List.of()));
        on("GET", "offers", r -> seed.getOrDefault("offers", m("timeToShow", 0, "offers", List.of())));
        on("POST", "offer/send-data", r -> {
            add("offerData", m("userId", user(r).get("id"), "title", str(r.p("title")), "data", str(r.p("data")), "time", now()));
            return m();
        });
        on("GET", "popUps", r -> m("popups", List.of()));
        on("GET", "customPopup", r -> m());
        on("GET", "sale-placement/select/{id}", r -> ((Map<String, Object>) seed.get("salePlacements")).getOrDefault(r.vars.get("id"), m()));
        on("POST", "additional-service/v2/list", r -> m("title", null, "additionalServices", List.of(), "tags", List.of()));
        // a service's screen (the service link): the seeded service with its options and the widgets it shows
        on("GET", "additional-service/v2/marketing", r -> {
            for (Map<String, Object> s : (List<Map<String, Object>>) seed.getOrDefault("services", List.of())) {
                if (((Map<String, Object>) s.get("service")).get("id").equals(r.p("service"))) return s;
            }
            throw new Fail(404, "Услуга не найдена: " + r.p("service"));
        });
        on("POST", "additional-service/favorite/add", r -> {
            ((List<Object>) user(r).computeIfAbsent("favorites", k -> new ArrayList<>())).add(r.p("service"));
            return m();
        });
        on("POST", "additional-service/favorite/remove", r -> {
            ((List<Object>) user(r).computeIfAbsent("favorites", k -> new ArrayList<>())).remove(r.p("service"));
            return m();
        });
        on("GET", "document/{name}", r -> {
            Object url = ((Map<String, Object>) seed.get("documents")).get(r.vars.get("name"));
            if (url == null) throw new Fail(404, "Документ не найден");
            return m("url", url);
        });
        on("GET", "pullEmail", r -> m("content", seed.get("pullEmail")));

        // tracking and reports: kept in the events table
        for (String path : new String[]{"statistics/{dataset}/{event}", "userAction/tracking", "pushNotification/tracking",
                "pushNotification/addSts", "sale-placement/user-activity/save-show/{name}", "customPopup", "feedbackSend",
                "tax/feedback", "incorrect-data/no-fine", "uin/fail", "clientLogs/send", "insurance/policy/photo"}) {
            on("POST", path, this::log);
        }
    }
}
