/*
 * Small working replacement for the mall server that the app calls (the real one can't be had):
 * plain Java on the JDK's HTTP server, state in memory, seed data in mallserver/seed.json.
 * Every answer is computed from that state and the request. The SMS gateway
 * is a stand-in that writes "SMS to <phone>: <code>" to the log. Run alone: MallServer [port].
 */
package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

public class MallServer {
    /** How long a full draw counts down before it is drawn; tests shorten it. */
    public long countdownMillis = 180_000;
    /** Codes sent by the SMS stand-in, by phone + "/" + type. */
    public final Map<String, String> smsCodes = new HashMap<>();

    private final HttpServer http;
    private final JSONObject seed;
    private final Random random = new Random();
    private final List<User> users = new ArrayList<>();
    private final List<Goods> goods = new ArrayList<>();
    private final List<Draw> draws = new ArrayList<>();
    private final List<CartRow> carts = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Recharge> recharges = new ArrayList<>();
    private final List<Show> shows = new ArrayList<>();
    private final List<JSONObject> wheelResults = new ArrayList<>();
    private int nextId = 1;

    static class User {
        int id; String phone, password, sign = "", nickName = "", sex = "3", birthday = "", inviteCode, inviteUserCode = "";
        int score, lotteryNum; long balance; String lastSignin = "";
        List<JSONObject> coupons = new ArrayList<>(), messages = new ArrayList<>(), addresses = new ArrayList<>();
    }

    static class Goods {
        String gid, cid, name; int price, need, issues;
    }

    static class Join {
        User user; int first, count; long time;
    }

    static class Draw {
        int aid, issue; Goods goods; int sold; long fullAt; Long lucky; User winner;
        List<Join> joins = new ArrayList<>();
    }

    static class CartRow {
        int id; User user; Draw draw; int number;
    }

    static class Order {
        int id; String tradeNo; User user; List<int[]> rows = new ArrayList<>(); long money, trueMoney; JSONObject coupon; int status;
    }

    static class Recharge {
        String orderNo; User user; long money; String payType; boolean paid; long time;
    }

    static class Show {
        int id; User user; Draw draw; String content; long time; Set<Integer> likes = new HashSet<>();
    }

    public MallServer(int port) throws IOException {
        try (InputStream in = MallServer.class.getResourceAsStream("/mallserver/seed.json")) {
            seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        for (Object o : seed.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            Goods goods1 = new Goods();
            goods1.gid = g.getString("gid"); goods1.cid = g.getString("cid"); goods1.name = g.getString("name");
            goods1.price = g.getIntValue("price"); goods1.need = g.getIntValue("need");
            goods.add(goods1);
            openDraw(goods1);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        MallServer server = new MallServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("mall server on http://127.0.0.1:" + server.port());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
        byte[] body;
        String type = "application/json; charset=utf-8";
        // Every path under /img/ gets the same fixed placeholder PNG in this stub, whatever
        // picture the path names (goods, avatar, detail or page), unlike the app's real server,
        // which serves the image the path names.
        if (path.startsWith("/img/")) {
            body = Base64.getDecoder().decode(PLACEHOLDER_PNG);
            type = "image/png";
        } else {
            Map<String, String> p = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            JSONObject answer;
            synchronized (this) {
                tick();
                try {
                    answer = answer(path, p, "http://" + ex.getRequestHeaders().getFirst("Host"));
                } catch (RuntimeException e) {
                    answer = fail("请求有误: " + e.getMessage());
                }
            }
            body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static final String PLACEHOLDER_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAE0lEQVR4XmPYgAMwoAvAwOCUAACTxYQBlx043wAAAABJRU5ErkJggg==";

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    private static JSONObject ok(String message, Object data) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("error", "0");
        o.put("message", message);
        if (data != null) o.put("data", data);
        return o;
    }

    private static JSONObject fail(String message) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("error", "1");
        o.put("message", message);
        return o;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static int intOf(Map<String, String> p, String key, int dflt) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p, int size) {
        int page = Math.max(1, intOf(p, "page", 1));
        int limit = intOf(p, "limit", size);
        int from = Math.min(all.size(), (page - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    // ---------------------------------------------------------------- draws

    private Draw openDraw(Goods g) {
        Draw d = new Draw();
        d.aid = nextId++;
        d.goods = g;
        d.issue = ++g.issues;
        draws.add(d);
        return d;
    }

    private boolean isOpen(Draw d) {
        return d.fullAt == 0;
    }

    private long remainingMillis(Draw d) {
        return d.fullAt == 0 || d.lucky != null ? 0 : Math.max(0, d.fullAt + countdownMillis - System.currentTimeMillis());
    }

    /** Hands out the next numbers of an open draw; the last number starts the countdown and opens the next issue. */
    private void handOut(User u, Draw d, int count) {
        Join j = new Join();
        j.user = u;
        j.first = 10000001 + d.sold;
        j.count = Math.min(count, d.goods.need - d.sold);
        j.time = System.currentTimeMillis();
        d.joins.add(j);
        d.sold += j.count;
        if (d.sold == d.goods.need) {
            d.fullAt = j.time;
            openDraw(d.goods);
        }
    }

    /** Draws every full draw whose countdown has ended. */
    private void tick() {
        for (Draw d : draws) {
            if (d.fullAt > 0 && d.lucky == null && remainingMillis(d) == 0) {
                d.lucky = luckyNumber(d);
                for (Join j : d.joins) {
                    if (d.lucky >= j.first && d.lucky < j.first + j.count) d.winner = j.user;
                }
                d.winner.messages.add(0, obj("id", String.valueOf(nextId++), "type_text", "中奖通知",
                        "title", "恭喜您获得第" + d.issue + "期 " + d.goods.name,
                        "create_time", time(System.currentTimeMillis()),
                        "content", "您的幸运号码" + d.lucky + "中奖了，请在中奖记录中查看并晒单。"));
            }
        }
    }

    /** 10000001 + (sum of the last 50 join times, as HHmmssSSS) mod need_count. */
    long luckyNumber(Draw d) {
        long sum = 0;
        List<Join> joins = d.joins.subList(Math.max(0, d.joins.size() - 50), d.joins.size());
        for (Join j : joins) sum += Long.parseLong(new SimpleDateFormat("HHmmssSSS").format(new Date(j.time)));
        return 10000001 + sum % d.goods.need;
    }

    private Draw draw(String aid) {
        for (Draw d : draws) if (String.valueOf(d.aid).equals(aid)) return d;
        throw new IllegalArgumentException("没有这一期");
    }

    private String img(String host, String name) {
        return host + "/img/" + name + ".png";
    }

    private JSONObject goodsJson(Draw d, String host) {
        return obj("aid", String.valueOf(d.aid), "gid", d.goods.gid, "cid", d.goods.cid, "goods_name", d.goods.name,
                "goods_img", img(host, "goods" + d.goods.gid) + "," + img(host, "goods" + d.goods.gid + "b"),
                "price", String.valueOf(d.goods.price), "need_count", String.valueOf(d.goods.need),
                "now_count", String.valueOf(d.sold), "progress", String.valueOf(d.sold * 100 / d.goods.need));
    }

    private String nameOf(User u) {
        return u.nickName.isEmpty() ? u.phone : u.nickName;
    }

    private int joinedCount(Draw d, User u) {
        int n = 0;
        for (Join j : d.joins) if (j.user == u) n += j.count;
        return n;
    }

    private JSONObject winnerJson(Draw d, String host) {
        return obj("avatar", img(host, "avatar" + d.winner.id), "nickname", nameOf(d.winner), "issue", String.valueOf(d.issue),
                "publish_time", time(d.fullAt + countdownMillis), "lucky_number", String.valueOf(d.lucky),
                "partakeCount", String.valueOf(joinedCount(d, d.winner)));
    }

    private List<Draw> select(Predicate<Draw> p) {
        List<Draw> out = new ArrayList<>();
        for (Draw d : draws) if (p.test(d)) out.add(d);
        return out;
    }

    // ---------------------------------------------------------------- users

    private User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    private User loggedIn(Map<String, String> p) {
        for (User u : users) {
            if (String.valueOf(u.id).equals(p.get("userId")) && !u.sign.isEmpty() && u.sign.equals(p.get("sign"))) return u;
        }
        return null;
    }

    private boolean checkCode(Map<String, String> p, String type) {
        String code = smsCodes.get(p.get("phone") + "/" + type);
        return code != null && code.equals(p.get("verifyCode"));
    }

    private boolean usable(JSONObject c) {
        return "0".equals(c.getString("is_used")) && c.getLongValue("end_time") > System.currentTimeMillis() / 1000;
    }

    private JSONObject coupon(User u, String id) {
        for (JSONObject c : u.coupons) if (c.getString("id").equals(id)) return c;
        return null;
    }

    /** Pays an order: numbers handed out, cart rows emptied, red packet used. */
    private void pay(Order o) {
        for (int[] row : o.rows) {
            handOut(o.user, draw(String.valueOf(row[1])), row[2]);
            carts.removeIf(c -> c.id == row[0] && c.user == o.user);
        }
        if (o.coupon != null) o.coupon.put("is_used", "1");
        o.status = 1;
    }

    // ---------------------------------------------------------------- endpoints

    private JSONObject answer(String path, Map<String, String> p, String host) {
        switch (path) {
            case "/sms/send": {
                String phone = p.getOrDefault("phone", "");
                if (phone.length() != 11) return fail("手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(phone + "/" + p.get("type"), code);
                System.out.println("SMS to " + phone + ": " + code);
                return ok("验证码已发送", null);
            }
            case "/user/register": {
                if (!checkCode(p, "10001")) return fail("验证码错误");
                String password = p.getOrDefault("password", "");
                if (password.isEmpty() || !password.equals(p.get("confirmPassword"))) return fail("两次密码不一致");
                if (byPhone(p.get("phone")) != null) return fail("该手机号已注册");
                User u = new User();
                u.id = nextId++;
                u.phone = p.get("phone");
                u.password = password;
                u.inviteCode = String.valueOf(100000 + u.id);
                JSONObject w = seed.getJSONObject("welcomePacket");
                long now = System.currentTimeMillis() / 1000;
                u.coupons.add(obj("id", String.valueOf(nextId++), "name", w.getString("name"), "value", w.getString("value"),
                        "min_consume", w.getString("min_consume"), "create_time", String.valueOf(now),
                        "end_time", String.valueOf(now + w.getLongValue("days") * 86400), "is_used", "0"));
                users.add(u);
                return ok("注册成功", null);
            }
            case "/user/login": {
                User u = byPhone(p.get("phone"));
                if (u == null || !u.password.equals(p.get("password"))) return fail("手机号或密码错误");
                u.sign = Long.toHexString(random.nextLong());
                return ok("登录成功", obj("userId", String.valueOf(u.id), "phone", u.phone, "sign", u.sign));
            }
            case "/user/reset_password": {
                User u = byPhone(p.get("phone"));
                if (u == null) return fail("该手机号未注册");
                if (!checkCode(p, "10002")) return fail("验证码错误");
                if (p.getOrDefault("password", "").isEmpty()) return fail("密码不能为空");
                u.password = p.get("password");
                return ok("密码已重置", null);
            }
            case "/mall/index": {
                JSONArray banner = new JSONArray();
                for (Object b : seed.getJSONArray("banners")) banner.add(obj("images", img(host, (String) b)));
                return ok("", obj("banner", banner, "category", seed.getJSONArray("categories")));
            }
            case "/mall/info": {
                List<Draw> won = select(d -> d.winner != null);
                won.sort(Comparator.comparingLong((Draw d) -> d.fullAt).reversed());
                if (won.isEmpty()) return ok("暂无公告", null);
                JSONArray a = new JSONArray();
                for (Draw d : won) a.add(obj("message", "恭喜" + nameOf(d.winner) + "获得第" + d.issue + "期 " + d.goods.name));
                return ok("", a);
            }
            case "/mall/goods_list": {
                List<Draw> open = select(this::isOpen);
                Comparator<Draw> order;
                if ("1".equals(p.get("popular"))) order = Comparator.comparingInt((Draw d) -> -d.sold);
                else if ("1".equals(p.get("progress"))) order = Comparator.comparingDouble((Draw d) -> -(double) d.sold / d.goods.need);
                else if ("1".equals(p.get("need"))) order = Comparator.comparingInt((Draw d) -> -d.goods.need);
                else if ("1".equals(p.get("new"))) order = Comparator.comparingInt((Draw d) -> -d.aid);
                else {
                    String cid = p.get("cid");
                    open.removeIf(d -> !d.goods.cid.equals(cid));
                    order = Comparator.comparingInt((Draw d) -> d.aid);
                }
                if (open.isEmpty()) return fail("暂无此类商品");
                open.sort(order);
                JSONArray a = new JSONArray();
                for (Draw d : open) a.add(goodsJson(d, host));
                return ok("", obj("data", a));
            }
            case "/mall/latest": {
                List<Draw> full = select(d -> d.fullAt > 0);
                full.sort(Comparator.comparingLong((Draw d) -> -d.fullAt));
                JSONArray a = new JSONArray();
                for (Draw d : page(full, p, 10)) {
                    JSONObject o = obj("aid", String.valueOf(d.aid), "gid", d.goods.gid, "cid", d.goods.cid,
                            "isPublish", d.lucky == null ? "0" : "1", "imgUrl", img(host, "goods" + d.goods.gid),
                            "name", d.goods.name, "price", String.valueOf(d.goods.need * d.goods.price),
                            "remainingTime", String.valueOf(remainingMillis(d) / 1000));
                    if (d.lucky != null) {
                        o.put("luckeyName", nameOf(d.winner));
                        o.put("partakeCount", String.valueOf(joinedCount(d, d.winner)));
                        o.put("publishTime", time(d.fullAt + countdownMillis));
                    }
                    a.add(o);
                }
                return ok("", a);
            }
            case "/mall/details": {
                Draw d = draw(p.get("aid"));
                JSONObject data = goodsJson(d, host);
                data.put("des_img", img(host, "detail" + d.goods.gid));
                data.put("issue", String.valueOf(d.issue));
                data.put("remainingTime", String.valueOf(remainingMillis(d) / 1000));
                Draw shown = d.winner != null ? d : null;
                for (Draw o : draws) {
                    if (d.winner == null && o.goods == d.goods && o.winner != null && o.issue < d.issue
                            && (shown == null || o.issue > shown.issue)) shown = o;
                }
                return ok("", obj("dataList", data, "userMessage", shown == null ? "" : winnerJson(shown, host)));
            }
            case "/mall/in_lists": {
                List<Join> joins = new ArrayList<>(draw(p.get("aid")).joins);
                Collections.reverse(joins);
                JSONArray a = new JSONArray();
                for (Join j : page(joins, p, 20)) {
                    a.add(obj("avatar", img(host, "avatar" + j.user.id), "name", nameOf(j.user),
                            "num", String.valueOf(j.count), "end_time", time(j.time)));
                }
                return ok("", a);
            }
            case "/mall/next_activity": {
                Goods g = draw(p.get("aid")).goods;
                for (Draw d : draws) if (d.goods == g && isOpen(d)) return ok("", obj("aid", String.valueOf(d.aid)));
                return fail("暂无新一期");
            }
            case "/mall/past": {
                List<Draw> past = select(d -> d.goods.gid.equals(p.get("gid")) && d.winner != null
                        && d.issue < intOf(p, "issue", Integer.MAX_VALUE));
                past.sort(Comparator.comparingInt((Draw d) -> -d.issue));
                JSONArray a = new JSONArray();
                for (Draw d : past) a.add(winnerJson(d, host));
                return ok("", a);
            }
            case "/mall/show": {
                User u = loggedIn(p);
                List<Show> list = new ArrayList<>();
                for (Show s : shows) {
                    if (p.containsKey("gid") ? s.draw.goods.gid.equals(p.get("gid")) : u == null || s.user == u) list.add(s);
                }
                Collections.reverse(list);
                JSONArray a = new JSONArray();
                for (Show s : page(list, p, 10)) a.add(showJson(s, host));
                return ok("", a);
            }
            case "/mall/show_detail": {
                for (Show s : shows) if (String.valueOf(s.id).equals(p.get("id"))) return ok("", showJson(s, host));
                return fail("晒单不存在");
            }
            case "/mall/vedio": {
                List<Object> videos = seed.getJSONArray("videos");
                JSONArray a = new JSONArray();
                for (Object v : page(videos, p, 5)) a.add(obj("title", v));
                return ok("", a);
            }
            case "/money/notify":
                return notifyPaid(p.containsKey("order_no") ? p.get("order_no") : p.get("trade_no"));
            case "/lottery/text":
                return ok("", obj("text", seed.getString("wheelText")));
            case "/agreement/index":
            case "/agreement/calculate":
            case "/agreement/explain": {
                String key = path.equals("/agreement/index") ? p.getOrDefault("type", "") : path.substring(11);
                String page = seed.getJSONObject("pages").getString(key);
                if (page == null) return fail("没有这个页面");
                return ok("", obj("agreement", img(host, "page_" + page)));
            }
            default:
                return loginAnswer(path, p, host);
        }
    }

    private JSONObject showJson(Show s, String host) {
        return obj("id", String.valueOf(s.id), "user_id", String.valueOf(s.user.id), "nickName", nameOf(s.user),
                "avatar", img(host, "avatar" + s.user.id), "create_time", time(s.time), "goods_name", s.draw.goods.name,
                "content", s.content, "share_img", img(host, "goods" + s.draw.goods.gid), "like_num", String.valueOf(s.likes.size()));
    }

    /** Endpoints that need the userId and sign that /user/login issued. */
    private JSONObject loginAnswer(String path, Map<String, String> p, String host) {
        User u = loggedIn(p);
        if (u == null) {
            JSONObject o = fail("请先登录");
            o.put("error", "-1");
            return o;
        }
        switch (path) {
            case "/user/info":
                return ok("", obj("userId", u.id, "phone", u.phone, "nickName", u.nickName, "avatar", img(host, "avatar" + u.id),
                        "sex", u.sex, "birthday", u.birthday, "score", u.score, "balance", String.valueOf(u.balance),
                        "lottery_num", u.lotteryNum, "invite_code", u.inviteCode, "invite_user_code", u.inviteUserCode));
            case "/user/edit": {
                if (p.containsKey("nickName")) {
                    String n = p.get("nickName").trim();
                    if (n.isEmpty() || n.length() > 16) return fail("昵称长度为1到16个字");
                    u.nickName = n;
                } else if (p.containsKey("sex")) {
                    if (!p.get("sex").matches("[123]")) return fail("性别有误");
                    u.sex = p.get("sex");
                } else if (p.containsKey("birthday")) {
                    if (!p.get("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) return fail("生日格式为yyyy-MM-dd");
                    u.birthday = p.get("birthday");
                } else {
                    return fail("没有要修改的内容");
                }
                return ok("修改成功", null);
            }
            case "/user/signin": {
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                if (today.equals(u.lastSignin)) return fail("今天已经签到过了");
                u.lastSignin = today;
                u.score += 10;
                return ok("签到成功，积分+10", null);
            }
            case "/user/coupon": {
                boolean wantUsable = !"2".equals(p.get("isUsed"));
                JSONArray a = new JSONArray();
                for (JSONObject c : u.coupons) if (usable(c) == wantUsable) a.add(c);
                return ok("", a);
            }
            case "/user/message_list":
                return ok("", page(u.messages, p, 10));
            case "/user/message_detail":
                for (JSONObject m : u.messages) if (m.getString("id").equals(p.get("mid"))) return ok("", m);
                return fail("消息不存在");
            case "/user/address":
                return ok("", u.addresses);
            case "/user/address_add": {
                for (String k : new String[]{"consignee", "phone", "address"}) {
                    if (p.getOrDefault(k, "").trim().isEmpty()) return fail("请填写完整的收货信息");
                }
                String def = "1".equals(p.get("is_default")) || u.addresses.isEmpty() ? "1" : "0";
                if (def.equals("1")) for (JSONObject a : u.addresses) a.put("is_default", "0");
                u.addresses.add(obj("id", String.valueOf(nextId++), "consignee", p.get("consignee"), "phone", p.get("phone"),
                        "address", p.get("address"), "is_default", def));
                return ok("添加成功", null);
            }
            case "/mall/record": {
                String type = p.getOrDefault("type", "101");
                List<Draw> mine = select(d -> joinedCount(d, u) > 0 && (type.equals("101") ? isOpen(d)
                        : type.equals("102") ? d.fullAt > 0 && d.lucky == null
                        : type.equals("103") ? d.lucky != null : d.winner == u));
                mine.sort(Comparator.comparingInt((Draw d) -> -d.aid));
                JSONArray a = new JSONArray();
                for (Draw d : page(mine, p, 10)) {
                    StringBuilder numbers = new StringBuilder();
                    for (Join j : d.joins) {
                        for (int i = 0; j.user == u && i < j.count; i++) numbers.append(numbers.length() > 0 ? " " : "").append(j.first + i);
                    }
                    a.add(obj("aid", String.valueOf(d.aid), "goods_id", d.goods.gid, "goods_name", d.goods.name,
                            "goods_img", img(host, "goods" + d.goods.gid), "issue", String.valueOf(d.issue), "number", numbers.toString(),
                            "remainingTime", String.valueOf(remainingMillis(d) / 1000),
                            "winningNumber", d.lucky == null ? "" : String.valueOf(d.lucky),
                            "lucky_number", d.lucky == null ? "" : String.valueOf(d.lucky), "isWinning", d.winner == u ? "1" : ""));
                }
                return ok("", a);
            }
            case "/mall/show_add": {
                Draw d = draw(p.get("aid"));
                if (d.winner != u) return fail("只有中奖者才能晒单");
                for (Show s : shows) if (s.draw == d) return fail("这一期已经晒过单了");
                if (p.getOrDefault("content", "").trim().isEmpty()) return fail("请填写晒单内容");
                Show s = new Show();
                s.id = nextId++; s.user = u; s.draw = d; s.content = p.get("content").trim(); s.time = System.currentTimeMillis();
                shows.add(s);
                return ok("晒单成功", null);
            }
            case "/mall/show_like": {
                for (Show s : shows) {
                    if (String.valueOf(s.id).equals(p.get("id"))) return s.likes.add(u.id) ? ok("点赞成功", null) : fail("您已经赞过了");
                }
                return fail("晒单不存在");
            }
            case "/order/add_cart": {
                Draw d = draw(p.get("aid"));
                if (!isOpen(d)) return fail("这一期已满员");
                int number = intOf(p, "number", 0);
                if (number < 1) return fail("数量有误");
                CartRow row = null;
                for (CartRow c : carts) if (c.user == u && c.draw == d) row = c;
                if (row == null) {
                    row = new CartRow();
                    row.id = nextId++; row.user = u; row.draw = d;
                    carts.add(row);
                }
                row.number = Math.min(row.number + number, d.goods.need - d.sold);
                return ok("添加购物车成功", null);
            }
            case "/order/cart_list": {
                carts.removeIf(c -> c.user == u && !isOpen(c.draw));
                JSONArray a = new JSONArray();
                for (CartRow c : carts) {
                    if (c.user != u) continue;
                    JSONObject o = goodsJson(c.draw, host);
                    o.put("id", String.valueOf(c.id));
                    o.put("number", c.number);
                    o.put("total_money", String.valueOf(c.number * c.draw.goods.price));
                    a.add(o);
                }
                return a.isEmpty() ? ok("购物车是空的", null) : ok("", page(a, p, 50));
            }
            case "/order/edit_cart":
            case "/order/del_cart": {
                CartRow row = null;
                for (CartRow c : carts) if (c.user == u && String.valueOf(c.id).equals(p.get("id"))) row = c;
                if (row == null) return fail("购物车里没有这一项");
                if (path.equals("/order/del_cart")) {
                    carts.remove(row);
                    return ok("删除成功", null);
                }
                int number = intOf(p, "number", 0);
                if (number < 1 || number > row.draw.goods.need - row.draw.sold) return fail("数量超出范围");
                row.number = number;
                return ok("修改成功", null);
            }
            case "/order/create": {
                Order o = new Order();
                o.id = nextId++;
                o.tradeNo = "T" + System.currentTimeMillis() + o.id;
                o.user = u;
                String list = new String(Base64.getMimeDecoder().decode(p.getOrDefault("orderList", "")), StandardCharsets.UTF_8);
                for (String entry : list.split(",")) {
                    Map<String, String> e = new HashMap<>();
                    for (String kv : entry.split("&")) if (kv.contains("=")) e.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                    Draw d = draw(e.get("aid"));
                    int num = intOf(e, "num", 0);
                    if (!isOpen(d) || num < 1 || num > d.goods.need - d.sold) return fail(d.goods.name + "剩余人次不足");
                    o.rows.add(new int[]{intOf(e, "id", 0), d.aid, num});
                    o.money += (long) num * d.goods.price;
                }
                if (o.rows.isEmpty()) return fail("订单为空");
                o.trueMoney = o.money;
                if (p.containsKey("couponId")) {
                    JSONObject c = coupon(u, p.get("couponId"));
                    if (c == null || !usable(c)) return fail("红包不可用");
                    if (o.money < c.getFloatValue("min_consume")) return fail("订单未满足红包使用条件");
                    o.coupon = c;
                    o.trueMoney = Math.max(0, o.money - c.getLongValue("value"));
                }
                String payType = p.getOrDefault("payType", "");
                if (payType.equals("103")) {
                    if (u.balance < o.trueMoney) return fail("抢币余额不足，请先充值");
                    u.balance -= o.trueMoney;
                    pay(o);
                } else if (!payType.equals("101") && !payType.equals("102")) {
                    return fail("支付方式有误");
                }
                orders.add(o);
                return ok(payType.equals("103") ? "支付成功" : "订单已生成", obj("id", String.valueOf(o.id), "trade_no", o.tradeNo,
                        "money", String.valueOf(o.money), "true_money", String.valueOf(o.trueMoney)));
            }
            case "/order/cancel":
                for (Order o : orders) {
                    if (o.user == u && String.valueOf(o.id).equals(p.get("orderId")) && o.status == 0) {
                        o.status = 2;
                        return ok("订单已取消", null);
                    }
                }
                return fail("没有可取消的订单");
            case "/money/recharge": {
                int money = intOf(p, "money", 0);
                if (money < 1) return fail("请输入正确的充值金额");
                Recharge r = new Recharge();
                r.orderNo = "R" + System.currentTimeMillis() + nextId++;
                r.user = u; r.money = money; r.payType = p.get("payType"); r.time = System.currentTimeMillis();
                recharges.add(r);
                return ok("充值订单已生成", obj("order_no", r.orderNo, "money", String.valueOf(money)));
            }
            case "/money/get_recharge_list": {
                JSONArray a = new JSONArray();
                for (Recharge r : recharges) {
                    if (r.user == u && r.paid) {
                        a.add(obj("create_time", String.valueOf(r.time / 1000), "type_text", "102".equals(r.payType) ? "支付宝充值" : "微信充值",
                                "money", String.valueOf(r.money)));
                    }
                }
                return ok("", a);
            }
            case "/lottery": {
                if (u.lotteryNum < 1) return fail("抽奖次数不足");
                u.lotteryNum--;
                JSONObject prize = seed.getJSONArray("prizes").getJSONObject(random.nextInt(seed.getJSONArray("prizes").size()));
                u.score += prize.getIntValue("score");
                wheelResults.add(0, obj("name", nameOf(u), "prize", prize.getString("name"), "time", time(System.currentTimeMillis())));
                return ok("恭喜获得" + prize.getString("name"), obj("id", prize.getIntValue("id"), "name", prize.getString("name")));
            }
            case "/lottery/add": {
                if (u.score < 100) return fail("积分不够");
                u.score -= 100;
                u.lotteryNum++;
                return ok("兑换成功", null);
            }
            case "/lottery/prize":
                return ok("", seed.getJSONArray("prizes"));
            case "/lottery/lottery_list":
                return ok("", wheelResults.subList(0, Math.min(20, wheelResults.size())));
            default:
                return fail("没有这个接口: " + path);
        }
    }

    /** The payment provider's notice that an order or recharge was paid. */
    private JSONObject notifyPaid(String no) {
        for (Recharge r : recharges) {
            if (r.orderNo.equals(no) && !r.paid) {
                r.paid = true;
                r.user.balance += r.money;
                return ok("充值成功", null);
            }
        }
        for (Order o : orders) {
            if (o.tradeNo.equals(no) && o.status == 0) {
                pay(o);
                return ok("支付成功", null);
            }
        }
        return fail("没有待支付的订单");
    }
}
