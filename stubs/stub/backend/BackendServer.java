// Stand-in for the app's backend server (call.nut actions, uploads, APK download, H5 pages), which can't be had.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Serves POST /jaswjk/call.nut (the ACTION_NAME/ACTION_INFO envelope), POST /upload and
 * GET /files/KEY (object-store stand-in), GET /apk/N.apk and GET /app|appwater/NAME.do pages,
 * all from the data file loaded at start. Changes (users, photos, uploads, SMS codes) live in memory,
 * as do the RTC call statistics it takes (POST /api/ertc/statistics).
 */
public final class BackendServer {
    static final String OK = "000000";
    static final String BAD_LOGIN = "100001";
    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");
    private static final Pattern H5 = Pattern.compile("/(app|appwater)/([A-Za-z0-9_]+)\\.do");
    private static final Pattern APK = Pattern.compile("/apk/(\\d+)\\.apk");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final long codeTtlMs; // how long an SMS code stays valid (data: smsCodeMinutes)
    private final List<JsonObject> users, versions, rainStations, rainWarnings, areas, waterStations, alarms, photos;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, SmsCode> smsCodes = new HashMap<>(); // by phone; the latest code sent wins
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong seq = new AtomicLong();
    private final List<JsonObject> statistics = new CopyOnWriteArrayList<>(); // RTC call statistics posted to it

    private BackendServer(HttpServer http, JsonObject data) {
        this.http = http;
        codeTtlMs = data.get("smsCodeMinutes").getAsLong() * 60 * 1000L;
        users = rows(data, "users");
        versions = rows(data, "appVersions");
        rainStations = rows(data, "rainStations");
        rainWarnings = rows(data, "rainWarnings");
        areas = rows(data, "waterAreas");
        waterStations = rows(data, "waterStations");
        alarms = rows(data, "waterAlarms");
        photos = rows(data, "photos");
        for (JsonObject p : photos) { // data file holds readable times; keep epoch ms like the real rows
            long ms = LocalDateTime.parse(s(p, "create_time"), TS).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            p.addProperty("create_time", String.valueOf(ms));
            for (String key : splitKeys(s(p, "keys"))) files.computeIfAbsent(key, BackendServer::placeholderPng);
        }
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", guard(ex -> send(ex, 404, "text/plain; charset=utf-8", bytes("not found"))));
        http.createContext("/jaswjk/call.nut", guard(this::handleCall));
        http.createContext("/upload", guard(this::handleUpload));
        http.createContext("/files/", guard(this::handleFile));
        http.createContext("/apk/", guard(this::handleApk));
        http.createContext("/app/", guard(this::handlePage));
        http.createContext("/appwater/", guard(this::handlePage));
        new AICloud(http, baseUrl());
        http.createContext("/api/ertc/statistics", guard(this::handleStatistics));
    }

    public static BackendServer start(int port, File dataFile) {
        try {
            JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer server = new BackendServer(http, data);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public String callUrl() { return baseUrl() + "jaswjk/call.nut"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend-data.json");
        BackendServer server = start(port, data);
        System.out.println("stand-in backend on " + server.baseUrl() + " (API " + server.callUrl() + ")");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- call.nut envelope

    /** One action's outcome: return code, message and ACTION_INFO (null = left out). */
    private static final class Result {
        final String code, message; final JsonElement info;
        Result(String code, String message, JsonElement info) { this.code = code; this.message = message; this.info = info; }
    }
    private static final class SmsCode {
        final String code; final long sentAt;
        SmsCode(String code, long sentAt) { this.code = code; this.sentAt = sentAt; }
    }
    private static Result ok(JsonElement info) { return new Result(OK, "成功", info); }
    private static Result fail(String code, String message) { return new Result(code, message, null); }

    private void handleCall(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod()) || !ex.getRequestURI().getPath().equals("/jaswjk/call.nut")) {
            sendJson(ex, ex.getRequestMethod().equals("POST") ? 404 : 405, error("POST /jaswjk/call.nut only"));
            return;
        }
        String name;
        JsonObject in;
        try {
            JsonObject req = new JsonParser().parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            name = req.get("ACTION_NAME").getAsString();
            JsonElement info = req.get("ACTION_INFO");
            in = info == null || info.isJsonNull() ? new JsonObject() : info.getAsJsonObject();
        } catch (RuntimeException e) { // syntax error, not an object, missing/odd ACTION_NAME or ACTION_INFO
            sendJson(ex, 400, error("malformed request body"));
            return;
        }
        Result r;
        try {
            synchronized (this) { r = dispatch(name, in); }
        } catch (DateTimeParseException e) {
            r = fail("100005", "日期格式错误: " + e.getParsedString());
        }
        JsonObject out = new JsonObject();
        out.addProperty("ACTION_NAME", name);
        out.addProperty("ACTION_RETURN_CODE", r.code);
        out.addProperty("ACTION_RETURN_MESSAGE", r.message);
        if (r.info != null) out.add("ACTION_INFO", r.info);
        sendJson(ex, 200, out);
    }

    private Result dispatch(String name, JsonObject in) {
        switch (name) {
            case "sqlKeyBiz.list#appVersionQuery": return versionQuery(in);
            case "sqlKeyBiz.login#appLoginQuery": return login(in);
            case "sqlKeyBiz.list#appJylzhandian": return ok(list(copy(rainStations)));
            case "sqlKeyBiz.list#appJylHuizong": return rainCounts(in);
            case "sqlKeyBiz.page#appJylList": return rainList(in);
            case "sqlKeyBiz.list#appSwYjQuyu": return ok(list(copy(areas)));
            case "sqlKeyBiz.list#appSwYjZhandian": {
                String lineid = s(in, "lineid");
                return ok(list(copy(filter(waterStations, st -> lineid.isEmpty() || lineid.equals(s(st, "line_id"))))));
            }
            case "sqlKeyBiz.list#appSwYjHuizong": return alarmCounts(in);
            case "sqlKeyBiz.page#appSwYjListDay": return alarmList(in, 'D');
            case "sqlKeyBiz.page#appSwYjListMonth": return alarmList(in, 'M');
            case "sqlKeyBiz.page#appSwYjListYear": return alarmList(in, 'Y');
            case "sqlKeyBiz.page#photoQuery": return photoQuery(in);
            case "beanBiz.getQiniuToken#appLoginTestQuery": {
                String token = "tok-" + hex(randomBytes(12));
                tokens.add(token);
                return ok(new JsonPrimitive(token));
            }
            case "sqlKeyBiz.photoInsert#appLoginTestQuery": return photoInsert(in);
            case "sqlKeyBiz.sendSms#insertSms": return sendSms(in);
            case "sqlKeyBiz.register#inserUser": return setPassword(in, true);
            case "sqlKeyBiz.forgetPassword#updateUser": return setPassword(in, false);
            default: return fail("999999", "未知的ACTION_NAME: " + name);
        }
    }

    // ---------------------------------------------------------------- actions

    private Result versionQuery(JsonObject in) {
        String type = s(in, "app_type");
        int current = num(in, "app_version_num", 0);
        long newer = versions.stream().filter(v -> s(v, "app_type").equals(type) && num(v, "version_num", 0) > current).count();
        JsonObject row = new JsonObject();
        row.addProperty("countnum", newer);
        return ok(list(List.of(row)));
    }

    private Result login(JsonObject in) {
        JsonObject u = findUser(s(in, "username"));
        if (u == null || s(in, "password").isEmpty() || !s(u, "password").equals(s(in, "password"))) {
            return fail(BAD_LOGIN, "用户名或密码错误");
        }
        JsonObject info = new JsonObject();
        info.addProperty("username", s(u, "username"));
        info.addProperty("usertype", num(u, "usertype", 0));
        return new Result(OK, "登录成功", info);
    }

    private List<JsonObject> rainMatches(JsonObject in, boolean byType) {
        LocalDate day = day(s(in, "date"));
        String station = s(in, "stationid"), type = byType ? s(in, "warningtype") : "";
        return filter(rainWarnings, w -> (day == null || day.equals(rowDay(w)))
                && (station.isEmpty() || station.equals(s(w, "sw_station_id")))
                && (type.isEmpty() || type.equals(s(w, "warning_type"))));
    }

    private Result rainCounts(JsonObject in) {
        List<JsonObject> hits = rainMatches(in, false);
        JsonObject row = new JsonObject();
        String[] names = {"firstcount", "secondcount", "thirdcount"};
        for (int level = 1; level <= 3; level++) {
            String lv = String.valueOf(level);
            row.addProperty(names[level - 1], hits.stream().filter(w -> lv.equals(s(w, "warning_type"))).count());
        }
        return ok(list(List.of(row)));
    }

    private Result rainList(JsonObject in) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : newestFirst(rainMatches(in, true))) {
            JsonObject r = w.deepCopy();
            r.addProperty("station_name", nameOf(rainStations, "sw_station_id", s(w, "sw_station_id"), "station_name"));
            rows.add(r);
        }
        return ok(page(rows, in));
    }

    /** Alarms of the chosen area/station whose start lies in the same day ('D'), month ('M') or year ('Y') as startDate. */
    private List<JsonObject> alarmMatches(JsonObject in, char span) {
        LocalDate day = day(s(in, "startDate"));
        String lineid = s(in, "lineid"), itemid = s(in, "lineitemid");
        return filter(alarms, a -> {
            JsonObject st = findBy(waterStations, "lineitem_id", s(a, "lineitem_id"));
            if (!itemid.isEmpty() && !itemid.equals(s(a, "lineitem_id"))) return false;
            if (!lineid.isEmpty() && (st == null || !lineid.equals(s(st, "line_id")))) return false;
            if (day == null) return true;
            LocalDate d = rowDay(a);
            return d.getYear() == day.getYear() && (span == 'Y' || d.getMonthValue() == day.getMonthValue() && (span == 'M' || d.equals(day)));
        });
    }

    private Result alarmCounts(JsonObject in) {
        JsonObject row = new JsonObject();
        row.addProperty("daycount", alarmMatches(in, 'D').size());
        row.addProperty("monthcount", alarmMatches(in, 'M').size());
        row.addProperty("yearcount", alarmMatches(in, 'Y').size());
        return ok(list(List.of(row)));
    }

    private Result alarmList(JsonObject in, char span) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : newestFirst(alarmMatches(in, span))) {
            JsonObject r = a.deepCopy();
            r.addProperty("monitorname", nameOf(waterStations, "lineitem_id", s(a, "lineitem_id"), "monitorname"));
            rows.add(r);
        }
        return ok(page(rows, in));
    }

    private Result photoQuery(JsonObject in) {
        String type = s(in, "typeCode");
        LocalDate from = day(s(in, "startDate")), to = day(s(in, "endDate"));
        ZoneId zone = ZoneId.systemDefault();
        List<JsonObject> rows = new ArrayList<>();
        photos.stream()
                .filter(p -> type.isEmpty() || type.equals(s(p, "photo_type_code")))
                .filter(p -> {
                    long ms = Long.parseLong(s(p, "create_time"));
                    return (from == null || ms >= from.atStartOfDay(zone).toInstant().toEpochMilli())
                            && (to == null || ms < to.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli());
                })
                .sorted(Comparator.comparingLong((JsonObject p) -> Long.parseLong(s(p, "create_time"))).reversed())
                .forEach(p -> {
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"create_user", "create_time", "photo_name", "photo_type_code"}) r.addProperty(k, s(p, k));
                    r.addProperty("urls", splitKeys(s(p, "keys")).stream()
                            .map(k -> k.startsWith("http://") || k.startsWith("https://") ? k : baseUrl() + "files/" + k)
                            .collect(Collectors.joining(";")));
                    rows.add(r);
                });
        return ok(page(rows, in));
    }

    private Result photoInsert(JsonObject in) {
        String type = s(in, "typeCode");
        if (!type.matches("[1-4]")) return fail("100006", "事件类型错误");
        JsonObject p = new JsonObject();
        p.addProperty("create_user", s(in, "create_user"));
        p.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
        p.addProperty("photo_name", s(in, "photo_name"));
        p.addProperty("keys", String.join(";", splitKeys(s(in, "urls"))));
        p.addProperty("photo_type_code", type);
        photos.add(p);
        return new Result(OK, "上传成功", null);
    }

    private Result sendSms(JsonObject in) {
        String phone = s(in, "phone").trim(), type = s(in, "type");
        JsonObject info = new JsonObject();
        String problem = null;
        if (phone.isEmpty()) problem = "请输入手机号码";
        else if (!type.equals("insert") && !type.equals("update")) problem = "未知的验证码类型";
        else if (type.equals("insert") && findUser(phone) != null) problem = "该手机号码已注册";
        else if (type.equals("update") && findUserByPhone(phone) == null) problem = "该手机号码未注册";
        if (problem != null) {
            info.addProperty("msg", problem);
            return new Result("100002", problem, info);
        }
        int digits = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        smsCodes.put(phone, new SmsCode(code.toString(), System.currentTimeMillis()));
        info.addProperty("code", code.toString());
        info.addProperty("msg", "验证码已发送");
        return ok(info);
    }

    /** register#inserUser (create) and forgetPassword#updateUser: state "1" no such code, "2" expired, "0" done. */
    private Result setPassword(JsonObject in, boolean create) {
        String phone = s(in, "phone").trim(), password = s(in, "password"), code = s(in, "code");
        if (phone.isEmpty() || password.isEmpty()) return fail("100003", "手机号码和密码不能为空");
        SmsCode sent = smsCodes.get(phone);
        JsonObject info = new JsonObject();
        if (sent == null || !sent.code.equals(code)) {
            info.addProperty("state", "1");
            return new Result(OK, "验证码不存在", info);
        }
        if (System.currentTimeMillis() - sent.sentAt >= codeTtlMs) {
            info.addProperty("state", "2");
            return new Result(OK, "验证码过期", info);
        }
        JsonObject user = findUserByPhone(phone);
        if (create && findUser(phone) != null) return fail("100002", "该手机号码已注册");
        if (!create && user == null) return fail("100002", "该手机号码未注册");
        if (create) {
            user = new JsonObject();
            user.addProperty("username", phone);
            user.addProperty("usertype", 0);
            user.addProperty("phone", phone);
            users.add(user);
        }
        user.addProperty("password", password);
        smsCodes.remove(phone);
        info.addProperty("state", "0");
        return new Result(OK, create ? "注册成功" : "密码重置成功", info);
    }

    // ---------------------------------------------------------------- uploads, files, APK, pages

    private void handleUpload(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod()) || !ex.getRequestURI().getPath().equals("/upload")) {
            sendJson(ex, 405, error("POST /upload only"));
            return;
        }
        String token = ex.getRequestHeaders().getFirst("X-Upload-Token");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (token == null || !tokens.contains(token)) { sendJson(ex, 401, error("bad token")); return; }
        if (body.length == 0) { sendJson(ex, 400, error("empty body")); return; }
        String key = "up-" + seq.incrementAndGet() + "-" + hex(randomBytes(4));
        files.put(key, body);
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        out.addProperty("hash", sha1(body));
        sendJson(ex, 200, out);
    }

    private void handleFile(HttpExchange ex) throws IOException {
        byte[] b = "GET".equals(ex.getRequestMethod()) ? files.get(ex.getRequestURI().getPath().substring("/files/".length())) : null;
        if (b == null) { send(ex, 404, "text/plain; charset=utf-8", bytes("no such file")); return; }
        String type = "application/octet-stream";
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') type = "image/png";
        else if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 && (b[2] & 0xff) == 0xFF) type = "image/jpeg";
        send(ex, 200, type, b);
    }

    private void handleApk(HttpExchange ex) throws IOException {
        Matcher m = APK.matcher(ex.getRequestURI().getPath());
        boolean known;
        synchronized (this) {
            known = m.matches() && "GET".equals(ex.getRequestMethod()) && versions.stream()
                    .anyMatch(v -> s(v, "app_type").equals("1") && s(v, "version_num").equals(String.valueOf(Long.parseLong(m.group(1)))));
        }
        if (!known) { send(ex, 404, "text/plain; charset=utf-8", bytes("no such version")); return; }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buf)) { // an APK is a zip; this one only carries a note
            zip.putNextEntry(new ZipEntry("placeholder.txt"));
            zip.write(bytes("stand-in APK, versionCode " + Long.parseLong(m.group(1)) + "\n"));
            zip.closeEntry();
        }
        send(ex, 200, "application/vnd.android.package-archive", buf.toByteArray());
    }

    private void handlePage(HttpExchange ex) throws IOException {
        Matcher m = H5.matcher(ex.getRequestURI().getPath());
        if (!m.matches() || !"GET".equals(ex.getRequestMethod())) { send(ex, 404, "text/plain; charset=utf-8", bytes("not found")); return; }
        String page = m.group(2), lower = page.toLowerCase();
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(page)).append("</title></head><body><h1>").append(esc(page)).append("</h1>\n");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null && !query.isEmpty()) {
            h.append("<ul class=\"query\">");
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                h.append("<li>").append(esc(decode(kv[0]))).append(" = ").append(esc(kv.length > 1 ? decode(kv[1]) : "")).append("</li>");
            }
            h.append("</ul>\n");
        }
        synchronized (this) {
            if (lower.contains("rain") || lower.contains("report") || lower.contains("realtime")) {
                List<String[]> rows = new ArrayList<>();
                for (JsonObject w : newestFirst(rainWarnings)) rows.add(new String[]{
                        nameOf(rainStations, "sw_station_id", s(w, "sw_station_id"), "station_name"),
                        s(w, "warning_start_date"), s(w, "warning_end_date"), s(w, "warning_type"), s(w, "warning_create_type"), s(w, "warning_value")});
                table(h, "雨量预警", new String[]{"站点", "开始时间", "结束时间", "预警等级", "预警类型", "雨量"}, rows);
            } else if (lower.contains("water") || lower.contains("embankment") || lower.contains("handong") || lower.contains("hupo")) {
                List<String[]> rows = new ArrayList<>();
                for (JsonObject a : newestFirst(alarms)) rows.add(new String[]{
                        nameOf(waterStations, "lineitem_id", s(a, "lineitem_id"), "monitorname"),
                        s(a, "warning_start_date"), s(a, "warning_end_date"), s(a, "lumian"), s(a, "baojing")});
                table(h, "水位报警", new String[]{"站点", "开始时间", "结束时间", "路面水位", "报警等级"}, rows);
            } else {
                List<String[]> rows = new ArrayList<>();
                for (JsonObject st : rainStations) rows.add(new String[]{s(st, "sw_station_id"), s(st, "station_name"), "雨量站"});
                for (JsonObject st : waterStations) rows.add(new String[]{s(st, "lineitem_id"), s(st, "monitorname"),
                        "水位站 " + nameOf(areas, "line_id", s(st, "line_id"), "name")});
                table(h, "站点", new String[]{"编号", "名称", "类型"}, rows);
            }
        }
        send(ex, 200, "text/html; charset=utf-8", bytes(h.append("</body></html>\n").toString()));
    }

    private static void table(StringBuilder h, String caption, String[] head, List<String[]> rows) {
        h.append("<table border=\"1\"><caption>").append(esc(caption)).append("</caption><tr>");
        for (String c : head) h.append("<th>").append(esc(c)).append("</th>");
        h.append("</tr>\n");
        for (String[] r : rows) {
            h.append("<tr>");
            for (String c : r) h.append("<td>").append(esc(c)).append("</td>");
            h.append("</tr>\n");
        }
        h.append("</table>\n");
    }

    // ---------------------------------------------------------------- helpers

    interface Handler { void handle(HttpExchange ex) throws IOException; }

    static HttpHandler guard(Handler h) {
        return ex -> {
            try {
                h.handle(ex);
            } catch (RuntimeException | IOException e) {
                try { send(ex, 500, "text/plain; charset=utf-8", bytes("server error: " + e)); } catch (IOException ignored) { }
            } finally {
                ex.close();
            }
        };
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", bytes(gson.toJson(o)));
    }

    private static JsonObject error(String message) { JsonObject o = new JsonObject(); o.addProperty("error", message); return o; }

    private static List<JsonObject> rows(JsonObject data, String name) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(name)) for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    /** A field as text ("" when absent or null); numbers arrive as text too, so "20" and 20 compare equal. */
    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int fallback) {
        try { return (int) Double.parseDouble(s(o, key).trim()); } catch (NumberFormatException e) { return fallback; }
    }

    private static LocalDate day(String text) { return text.trim().isEmpty() ? null : LocalDate.parse(text.trim(), DAY); }

    private static LocalDate rowDay(JsonObject row) { return LocalDate.parse(s(row, "warning_start_date").substring(0, 10)); }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        return rows.stream().sorted(Comparator.comparing((JsonObject r) -> s(r, "warning_start_date")).reversed()).collect(Collectors.toList());
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    private static List<JsonObject> copy(List<JsonObject> rows) {
        return rows.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    private static JsonObject findBy(List<JsonObject> rows, String key, String value) {
        return rows.stream().filter(r -> s(r, key).equals(value)).findFirst().orElse(null);
    }

    private static String nameOf(List<JsonObject> rows, String key, String value, String field) {
        JsonObject r = findBy(rows, key, value);
        return r == null ? "" : s(r, field);
    }

    private JsonObject findUserByPhone(String phone) { return phone.isEmpty() ? null : findBy(users, "phone", phone); }

    /** By user name, or by phone number. */
    private JsonObject findUser(String name) {
        if (name.isEmpty()) return null;
        JsonObject u = findBy(users, "username", name);
        return u != null ? u : findUserByPhone(name);
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.addProperty("TOTAL", rows.size());
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        o.add("RESULT_LIST", a);
        return o;
    }

    /** TOTAL counts every match; RESULT_LIST holds page current_page (1-based) of size pagesize. */
    private static JsonObject page(List<JsonObject> rows, JsonObject in) {
        int size = Math.max(1, num(in, "pagesize", 20)), current = Math.max(1, num(in, "current_page", 1));
        int from = (int) Math.min(rows.size(), (long) (current - 1) * size);
        JsonObject o = list(rows.subList(from, Math.min(rows.size(), from + size)));
        o.addProperty("TOTAL", rows.size());
        return o;
    }

    private static List<String> splitKeys(String joined) {
        List<String> out = new ArrayList<>();
        for (String k : joined.split(";")) if (!k.trim().isEmpty()) out.add(k.trim());
        return out;
    }

    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (IOException | IllegalArgumentException e) { return s; }
    }

    /** The fields of a form or query ("a=1&b=2"), decoded; none for null. */
    static Map<String, String> form(String text) {
        Map<String, String> out = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        return out;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private byte[] randomBytes(int n) { byte[] b = new byte[n]; random.nextBytes(b); return b; }

    private static String hex(byte[] b) { return HexFormat.of().formatHex(b); }

    static String sha1(byte[] b) {
        try { return hex(MessageDigest.getInstance("SHA-1").digest(b)); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** A small PNG (colour taken from the key) standing in for a photo seeded from the data file. */
    static byte[] placeholderPng(String key) {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(key.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", buf); } catch (IOException e) { throw new UncheckedIOException(e); }
        return buf.toByteArray();
    }

    // ---------------------------------------------------------------- RTC call statistics

    /** POST /api/ertc/statistics: form field "logs", a JSON array of records; they are kept in order. */
    private void handleStatistics(HttpExchange ex) throws IOException {
        String logs = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("logs");
        JsonArray records;
        try {
            records = new JsonParser().parse(logs).getAsJsonArray();
        } catch (RuntimeException e) { // no field, not JSON, not an array
            sendJson(ex, 400, error("form field logs: a JSON array"));
            return;
        }
        for (JsonElement e : records) statistics.add(e.getAsJsonObject());
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        sendJson(ex, 200, out);
    }

    public List<JsonObject> statistics() { return statistics; }
}
