// Stand-in for the picture-book app backend's JSON API: the endpoints the gtdev5 SDK stand-in calls
// (update, news, sms.*, wechat.login, service.*, order.create) and the app's own ones under /app/
// (cloud.huiben.*, sms.userlogout, user_wechat_logout). Answers come from the seed data folder and
// from the state (users, tickets, orders, read counts, download paths) kept in stateDir/state.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Api {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject app;
    private final JsonArray books;
    private final JsonArray types;
    private final JsonArray pages;
    private final File stateFile;
    private final JsonObject state;
    /** SMS codes by key; they only live as long as the process, like the SMS itself. */
    private final Map<String, SmsCode> codes = new HashMap<>();
    private String lastCode;

    private record SmsCode(String tel, String code, long expires) {
    }

    Api(File dataDir, File stateDir) throws IOException {
        app = read(new File(dataDir, "app.json")).getAsJsonObject();
        books = list(dataDir, "books");
        types = list(dataDir, "types");
        pages = list(dataDir, "pages");
        stateFile = new File(stateDir, "state.json");
        if (stateFile.isFile()) {
            state = read(stateFile).getAsJsonObject();
        } else {
            state = new JsonObject();
            state.add("users", list(dataDir, "users"));
            state.add("tickets", new JsonArray());
            state.add("orders", new JsonArray());
            state.add("reads", new JsonObject());
            state.add("downs", new JsonObject());
            save();
        }
    }

    private static JsonElement read(File f) throws IOException {
        return JsonParser.parseString(Files.readString(f.toPath(), StandardCharsets.UTF_8));
    }

    /** The array under key name in dataDir/name.json (each seed file is {"about": …, name: [...]}). */
    private static JsonArray list(File dataDir, String name) throws IOException {
        return read(new File(dataDir, name + ".json")).getAsJsonObject().getAsJsonArray(name);
    }

    private void save() {
        try {
            File tmp = new File(stateFile.getPath() + ".tmp");
            Files.writeString(tmp.toPath(), gson.toJson(state), StandardCharsets.UTF_8);
            Files.move(tmp.toPath(), stateFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The answer of endpoint (the path after /app/), or null when there is no such endpoint. */
    synchronized JsonObject call(String endpoint, Map<String, String> p) {
        return switch (endpoint) {
            case "update" -> appData(p);
            case "news" -> news(p);
            case "sms.code" -> smsCode(p);
            case "sms.login" -> codeLogin(p);
            case "wechat.login" -> wechatLogin(p);
            case "sms.userlogout" -> smsLogout(p);
            case "user_wechat_logout" -> wechatLogout(p);
            case "service.list" -> ticketList(p);
            case "service.add" -> ticketAdd(p);
            case "service.detail" -> ticketDetail(p);
            case "service.reply" -> ticketReply(p);
            case "service.end" -> ticketEnd(p);
            case "order.create" -> orderCreate(p);
            case "cloud.huiben.book_gets_all" -> data(bookList());
            case "cloud.huiben.gate_gets_all" -> data(types.deepCopy());
            case "cloud.huiben.band_gets_all" -> data(bindList());
            case "cloud.huiben.book_get_down" -> bookGetDown(p);
            case "cloud.huiben.book_read_add" -> bookReadAdd(p);
            case "cloud.huiben.book_set_down" -> bookSetDown(p);
            default -> null;
        };
    }

    // ---------------------------------------------------------------- app data and version

    private JsonObject appData(Map<String, String> p) {
        JsonObject r = ok("");
        for (String key : List.of("config", "swt", "gds", "oss")) r.add(key, app.get(key).deepCopy());
        JsonObject user = user(p);
        String end = user == null ? "" : str(user, "vip_end");
        JsonObject vip = new JsonObject();
        vip.addProperty("isvip", !end.isEmpty() && end.compareTo(now()) > 0);
        vip.addProperty("time", end);
        r.add("vip", vip);
        return r;
    }

    private JsonObject news(Map<String, String> p) {
        JsonObject latest = app.getAsJsonObject("version");
        int ver = toInt(p.get("ver"), 0);
        boolean older = ver > 0 ? ver < latest.get("code").getAsInt()
                : compareVersions(p.getOrDefault("vername", ""), str(latest, "name")) < 0;
        JsonObject r = ok("");
        r.addProperty("hasnew", older);
        if (older) {
            r.addProperty("version", str(latest, "name"));
            r.addProperty("downurl", Backend.API + "/download/" + apkName());
            r.addProperty("log", str(latest, "log"));
        }
        return r;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = toInt(i < x.length ? x[i] : "", 0) - toInt(i < y.length ? y[i] : "", 0);
            if (d != 0) return d;
        }
        return 0;
    }

    String apkName() {
        return str(app.getAsJsonObject("version"), "apk");
    }

    // ---------------------------------------------------------------- sign-in

    /** The code of the last SMS sent, as the phone it went to shows it; null before any. */
    synchronized String lastSmsCode() {
        return lastCode;
    }

    private JsonObject smsCode(Map<String, String> p) {
        String tel = p.getOrDefault("tel", "");
        if (!tel.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code = String.format("%04d", random.nextInt(10000));
        String key = token(8);
        long minutes = app.get("sms_code_minutes").getAsLong();
        codes.put(key, new SmsCode(tel, code, System.currentTimeMillis() + minutes * 60_000));
        System.out.println("SMS code for " + tel + ": " + code);
        lastCode = code;
        JsonObject r = ok("验证码已发送");
        r.addProperty("code", key);
        return r;
    }

    /** Checks tel/smscode/smskey; null when right (the code is then used up), else the message. */
    private String checkCode(Map<String, String> p) {
        String key = p.getOrDefault("smskey", "");
        SmsCode c = codes.get(key);
        if (c == null || !c.tel().equals(p.getOrDefault("tel", ""))) return "请先获取验证码";
        if (System.currentTimeMillis() > c.expires()) {
            codes.remove(key);
            return "验证码已过期，请重新获取";
        }
        if (!c.code().equals(p.getOrDefault("smscode", "").trim())) return "验证码错误";
        codes.remove(key);
        return null;
    }

    private JsonObject codeLogin(Map<String, String> p) {
        String error = checkCode(p);
        if (error != null) return fail(error);
        String tel = p.get("tel");
        JsonObject user = find(users(), "tel", tel);
        if (user == null) {
            user = newUser();
            user.addProperty("tel", tel);
            user.addProperty("nickname", "用户" + tel.substring(7));
        }
        return login(user);
    }

    private JsonObject wechatLogin(Map<String, String> p) {
        String openId = p.getOrDefault("open_id", "");
        if (openId.isEmpty()) return fail("缺少 open_id");
        JsonObject user = find(users(), "open_id", openId);
        if (user == null) {
            user = newUser();
            user.addProperty("open_id", openId);
        }
        for (String key : List.of("nickname", "headimg", "sex")) {
            if (!p.getOrDefault(key, "").isEmpty()) user.addProperty(key, p.get(key));
        }
        return login(user);
    }

    /** A new session key on every sign-in; the answer carries what LoginInfoBean.data holds. */
    private JsonObject login(JsonObject user) {
        user.addProperty("ukey", token(16));
        save();
        JsonObject data = new JsonObject();
        for (String key : List.of("user_id", "ukey", "tel", "nickname")) data.addProperty(key, str(user, key));
        String head = str(user, "headimg");
        data.addProperty("headimg", head.isEmpty() ? Backend.API + "/avatar/" + str(user, "user_id") + ".png" : head);
        JsonObject r = ok("登录成功");
        r.add("data", data);
        return r;
    }

    private JsonObject newUser() {
        int seedMax = 10000;
        for (JsonElement u : users()) seedMax = Math.max(seedMax, toInt(str(u.getAsJsonObject(), "user_id"), 0));
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(nextId("next_user_id", seedMax + 1)));
        for (String key : List.of("ukey", "tel", "open_id", "nickname", "headimg", "vip_end")) user.addProperty(key, "");
        users().add(user);
        return user;
    }

    private JsonObject smsLogout(Map<String, String> p) {
        String error = checkCode(p);
        if (error != null) return fail(error);
        JsonObject user = find(users(), "tel", p.get("tel"));
        return user == null ? fail("账号不存在") : deleteUser(user);
    }

    private JsonObject wechatLogout(Map<String, String> p) {
        JsonObject user = find(users(), "open_id", p.getOrDefault("open_id", ""));
        if (user == null || p.getOrDefault("open_id", "").isEmpty()) return fail("账号不存在");
        String signedIn = p.getOrDefault("user_id", "");
        if (!signedIn.isEmpty() && !signedIn.equals(str(user, "user_id"))) return fail("账号不匹配");
        return deleteUser(user);
    }

    /** Removes the user and their feedback tickets; orders stay as records. */
    private JsonObject deleteUser(JsonObject user) {
        users().remove(user);
        String owner = "u" + str(user, "user_id");
        tickets().asList().removeIf(t -> str(t.getAsJsonObject(), "owner").equals(owner));
        save();
        return ok("账号已注销");
    }

    /** The signed-in user: user_id and ukey of the common params must match. */
    private JsonObject user(Map<String, String> p) {
        String id = p.getOrDefault("user_id", ""), ukey = p.getOrDefault("ukey", "");
        if (id.isEmpty() || ukey.isEmpty()) return null;
        JsonObject user = find(users(), "user_id", id);
        return user != null && str(user, "ukey").equals(ukey) ? user : null;
    }

    // ---------------------------------------------------------------- feedback tickets

    /** Tickets belong to the signed-in user, or to the device when nobody is signed in. */
    private String owner(Map<String, String> p) {
        JsonObject user = user(p);
        if (user != null) return "u" + str(user, "user_id");
        String device = p.getOrDefault("device", "");
        return device.isEmpty() ? null : "d" + device;
    }

    private JsonObject ticketList(Map<String, String> p) {
        String owner = owner(p);
        JsonArray items = new JsonArray();
        if (owner == null) {
            JsonObject r = fail("缺少设备标识");
            r.add("items", items);
            return r;
        }
        int page = Math.max(1, toInt(p.get("page"), 1));
        int limit = Math.min(50, Math.max(1, toInt(p.get("limit"), 10)));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement t : tickets()) {
            if (str(t.getAsJsonObject(), "owner").equals(owner)) mine.add(0, t.getAsJsonObject());
        }
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) {
            JsonObject t = mine.get(i), item = new JsonObject();
            for (String key : List.of("id", "status", "title", "type", "describe", "addtime")) item.add(key, t.get(key));
            items.add(item);
        }
        JsonObject r = ok("");
        r.add("items", items);
        return r;
    }

    private JsonObject ticketAdd(Map<String, String> p) {
        String owner = owner(p);
        if (owner == null) return fail("缺少设备标识");
        String title = p.getOrDefault("title", "").trim(), describe = p.getOrDefault("describe", "").trim();
        if (title.isEmpty() || describe.isEmpty()) return fail("请填写标题和内容");
        int max = 0;
        for (JsonElement e : tickets()) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId("next_ticket_id", max + 1));
        t.addProperty("owner", owner);
        t.addProperty("status", 1);
        t.addProperty("title", title);
        t.addProperty("type", p.getOrDefault("type", ""));
        t.addProperty("describe", describe);
        t.addProperty("addtime", now());
        t.add("img", images(p.get("img")));
        t.add("replies", new JsonArray());
        String autoReply = str(app, "ticket_auto_reply");
        if (!autoReply.isEmpty()) {
            t.getAsJsonArray("replies").add(reply(2, autoReply, new JsonArray()));
            t.addProperty("status", 2);
        }
        tickets().add(t);
        save();
        return ok("提交成功");
    }

    private JsonObject ticketDetail(Map<String, String> p) {
        JsonObject t = ticket(p);
        JsonObject data = new JsonObject();
        data.add("img", new JsonArray());
        data.add("reply", new JsonArray());
        JsonObject r = t == null ? fail("反馈不存在") : ok("");
        if (t != null) {
            data.add("img", paths(t.getAsJsonArray("img")));
            for (JsonElement e : t.getAsJsonArray("replies")) {   // newest first
                JsonObject stored = e.getAsJsonObject(), reply = stored.deepCopy();
                reply.add("img", paths(stored.getAsJsonArray("img")));
                data.getAsJsonArray("reply").asList().add(0, reply);
            }
        }
        r.add("data", data);
        return r;
    }

    private JsonObject ticketReply(Map<String, String> p) {
        JsonObject t = ticket(p);
        if (t == null) return fail("反馈不存在");
        if (t.get("status").getAsInt() == 99) return fail("该反馈已结束");
        String text = p.getOrDefault("describe", "").trim();
        JsonArray img = images(p.get("img"));
        if (text.isEmpty() && img.isEmpty()) return fail("请填写回复内容");
        t.getAsJsonArray("replies").add(reply(1, text, img));
        t.addProperty("status", 1);
        save();
        return ok("回复成功");
    }

    private JsonObject ticketEnd(Map<String, String> p) {
        JsonObject t = ticket(p);
        if (t == null) return fail("反馈不存在");
        t.addProperty("status", 99);
        save();
        return ok("反馈已结束");
    }

    private JsonObject ticket(Map<String, String> p) {
        String owner = owner(p);
        int id = toInt(p.get("service_id"), -1);
        for (JsonElement e : tickets()) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsInt() == id && str(t, "owner").equals(owner)) return t;
        }
        return null;
    }

    private JsonObject reply(int type, String text, JsonArray img) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("describe", text);
        r.addProperty("addtime", now());
        r.add("img", img);
        return r;
    }

    private static JsonArray images(String csv) {
        JsonArray list = new JsonArray();
        if (csv != null) {
            for (String s : csv.split(",")) if (!s.isBlank()) list.add(s.trim());
        }
        return list;
    }

    /** ["url", …] as the ImageBean list [{"path": "url"}, …]. */
    private static JsonArray paths(JsonArray urls) {
        JsonArray list = new JsonArray();
        for (JsonElement u : urls) {
            JsonObject image = new JsonObject();
            image.add("path", u);
            list.add(image);
        }
        return list;
    }

    // ---------------------------------------------------------------- orders

    /** Creates an unpaid order; nothing in this server ever marks an order paid. */
    private JsonObject orderCreate(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) return fail("请先登录");
        JsonObject goods = find(app.getAsJsonArray("gds"), "gid", p.getOrDefault("pid", ""));
        if (goods == null) return fail("商品不存在");
        int payType = toInt(p.get("pay_type"), 0);
        if ((payType != 1 && payType != 2) || !str(goods, "payway").contains(String.valueOf(payType))) {
            return fail("不支持的支付方式");
        }
        String amount = str(goods, payType == 1 ? "xwprice" : "price");
        String orderNo = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%06d", random.nextInt(1_000_000));
        JsonObject order = new JsonObject();
        order.addProperty("order_no", orderNo);
        order.addProperty("user_id", str(user, "user_id"));
        order.add("gid", goods.get("gid"));
        order.addProperty("name", str(goods, "name"));
        order.addProperty("amount", amount);
        order.addProperty("pay_type", payType);
        order.addProperty("status", "unpaid");
        order.addProperty("created", now());
        state.getAsJsonArray("orders").add(order);
        save();

        JsonObject pay = app.getAsJsonObject("pay");
        JsonObject r = ok("下单成功");
        if (payType == 2) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", orderNo);
            biz.addProperty("total_amount", amount);
            biz.addProperty("subject", str(goods, "name"));
            String content = "app_id=" + str(pay, "alipay_app_id") + "&biz_content=" + biz
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + now() + "&version=1.0";
            // Alipay signs app-pay strings with RSA (sign_type RSA2) using the merchant's private
            // key; here sign is a SHA-256 hex digest of the string with "key=" and the sign key
            // appended, and no sign_type is sent.
            r.addProperty("package_str", content + "&sign=" + sign(content, pay));
        } else {
            TreeMap<String, String> fields = new TreeMap<>();
            fields.put("appid", str(app.getAsJsonObject("config"), "wxid"));
            fields.put("partnerid", str(pay, "wx_partner_id"));
            fields.put("prepayid", "wx" + orderNo);
            fields.put("noncestr", token(16));
            fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            fields.put("package", "Sign=WXPay");
            StringBuilder content = new StringBuilder();
            fields.forEach((k, v) -> content.append(k).append('=').append(v).append('&'));
            r.addProperty("appid", fields.get("appid"));
            r.addProperty("partnerId", fields.get("partnerid"));
            r.addProperty("prepayid", fields.get("prepayid"));
            r.addProperty("nonce_str", fields.get("noncestr"));
            r.addProperty("timestramp", fields.get("timestamp"));
            r.addProperty("package_str", fields.get("package"));
            // WeChat Pay signs these sorted fields with MD5 or HMAC-SHA256 over the string ending
            // in key=; here the sign is a plain SHA-256 digest, upper-cased.
            r.addProperty("sign", sign(content.toString(), pay).toUpperCase());
        }
        return r;
    }

    private static String sign(String content, JsonObject pay) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((content + "key=" + str(pay, "sign_key")).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- catalogue

    /** Books with every property of the app's Book model. */
    private JsonArray bookList() {
        JsonObject reads = state.getAsJsonObject("reads"), downs = state.getAsJsonObject("downs");
        JsonArray list = new JsonArray();
        for (JsonElement e : books) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            String id = b.get("book_id").getAsString();
            b.remove("gates");
            b.addProperty("coverUrl", Backend.API + "/cover/" + str(b, "bookCode") + ".png");
            b.addProperty("operatingCopywriter", str(b, "bookIntroduction"));
            b.addProperty("language", "zh");
            b.addProperty("goodsState", "1");
            for (String key : List.of("pinyin", "prizeName", "previewList", "videoUrl")) b.addProperty(key, "");
            for (String key : List.of("od1", "od2", "od3", "od4", "od5")) b.addProperty(key, 0);
            b.addProperty("down", downs.has(id) ? downs.get(id).getAsString() : "");
            b.addProperty("read_num", b.get("read_num").getAsInt() + (reads.has(id) ? reads.get(id).getAsInt() : 0));
            list.add(b);
        }
        return list;
    }

    /** One {book_id, gate_id} per category listed in a book's "gates". */
    private JsonArray bindList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : books) {
            for (JsonElement gate : e.getAsJsonObject().getAsJsonArray("gates")) {
                JsonObject bind = new JsonObject();
                bind.add("book_id", e.getAsJsonObject().get("book_id"));
                bind.add("gate_id", gate);
                list.add(bind);
            }
        }
        return list;
    }

    private JsonObject bookGetDown(Map<String, String> p) {
        JsonObject book = find(books, "book_id", p.getOrDefault("book_id", ""));
        JsonObject r = book == null ? fail("绘本不存在") : ok("");
        JsonObject downs = state.getAsJsonObject("downs");
        String id = p.getOrDefault("book_id", "");
        r.addProperty("data", book == null ? "" : downs.has(id) ? downs.get(id).getAsString()
                : Backend.API + "/book/zip/" + str(book, "bookCode"));
        return r;
    }

    private JsonObject bookReadAdd(Map<String, String> p) {
        String id = p.getOrDefault("book_id", "");
        if (find(books, "book_id", id) == null) return fail("绘本不存在");
        JsonObject reads = state.getAsJsonObject("reads");
        reads.addProperty(id, (reads.has(id) ? reads.get(id).getAsInt() : 0) + 1);
        save();
        return ok("");
    }

    /** Stores the download URL of a book (empty = back to the generated zip). */
    private JsonObject bookSetDown(Map<String, String> p) {
        String id = p.getOrDefault("book_id", "");
        if (find(books, "book_id", id) == null) return fail("绘本不存在");
        String down = p.getOrDefault("down", "").trim();
        if (down.isEmpty()) state.getAsJsonObject("downs").remove(id);
        else state.getAsJsonObject("downs").addProperty(id, down);
        save();
        return ok("");
    }

    /** The seed book with that code, or null. */
    JsonObject book(String bookCode) {
        return find(books, "bookCode", bookCode);
    }

    // ---------------------------------------------------------------- help pages and storage

    /** A help page for that file name: the first pages.json entry whose keyword it contains. */
    byte[] page(String fileName) {
        String name = fileName.toLowerCase();
        for (JsonElement e : pages) {
            JsonObject page = e.getAsJsonObject();
            for (JsonElement keyword : page.getAsJsonArray("match")) {
                if (name.contains(keyword.getAsString())) {
                    List<String> body = new ArrayList<>();
                    page.getAsJsonArray("body").forEach(b -> body.add(b.getAsString()));
                    return Media.html(str(page, "title"), body);
                }
            }
        }
        String title = fileName.replaceFirst("\\.html?$", "");
        return Media.html(title.isEmpty() ? "帮助" : title, List.of("此页面暂无内容。"));
    }

    /** "<bucketName>.<endpoint>" of the storage the app data hands out. */
    String ossHost() {
        JsonObject oss = app.getAsJsonObject("oss");
        return (str(oss, "bucketName") + "." + str(oss, "endpoint")).toLowerCase();
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray users() {
        return state.getAsJsonArray("users");
    }

    private JsonArray tickets() {
        return state.getAsJsonArray("tickets");
    }

    /** Ids are never reused, even after a user or ticket is deleted. */
    private int nextId(String counter, int first) {
        int id = state.has(counter) ? state.get(counter).getAsInt() : first;
        state.addProperty(counter, id + 1);
        return id;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonObject ok(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("issucc", true);
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = ok(msg);
        r.addProperty("issucc", false);
        return r;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject r = ok("");
        r.add("data", data);
        return r;
    }
}
