// Stand-in for the app's backend, which can't be had: the in-memory state behind BackendServer
// (users, tokens, care-for requests and relations, location points, goods, orders, per-app
// settings). Every answer is computed from this state.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BackendState {
    static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY = 24L * 3600 * 1000;

    static final class User {
        String id, username, password, nickName = "", appPkgName, channel, address, invitedBy;
        int role, status, errorNum, inviteNum, version;
        long inviteCode, vipExpires;
        boolean paidOnce;
    }

    private record Session(String userId, long issued) {}

    private record Goods(String id, String name, String originalPrice, String unitPrice, int days) {}

    static final class Order {
        String orderId, userId, goodsId, appPkgName, channel, status = "unpaid", paymentBody;
        int payMethod, days;
        boolean sandbox;
    }

    private final long tokenLifetimeMs;
    private final SecureRandom random = new SecureRandom();
    private final String signKey = HexFormat.of().formatHex(random.generateSeed(16));
    private final Map<String, User> users = new LinkedHashMap<>();           // by id
    private final Map<String, Session> sessions = new HashMap<>();           // by token
    private final Map<String, String> currentToken = new HashMap<>();        // userId -> newest token
    private final List<String[]> requests = new ArrayList<>();               // {requesterId, targetId}
    private final List<String[]> relations = new ArrayList<>();              // {watcherId, watchedId}
    private final Map<String, List<JSONObject>> points = new HashMap<>();    // userId -> points
    private final Map<String, List<Goods>> goods = new HashMap<>();          // appPkgName -> goods
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, JSONObject> appConfigs = new HashMap<>();      // appPkgName -> AppConfig
    private final Map<String, JSONObject> contacts = new HashMap<>();        // appPkgName -> contact
    /** Realtime-location requests (#10) and SOS/safe notices (#11), newest last. */
    final List<JSONObject> events = new ArrayList<>();
    /** The ad-control JSON served at config.example. */
    final JSONObject adConfig = defaultAdConfig();
    private long nextId = 100000, nextPointId = 1, nextOrder = 1, nextGoods = 1;

    BackendState(long tokenLifetimeMs) {
        this.tokenLifetimeMs = tokenLifetimeMs;
    }

    // ---- envelopes ----

    static JSONObject ok(Object data) {
        JSONObject o = reply(0, "ok");
        if (data != null) o.put("data", data);
        return o;
    }

    /** A business error: always code 1, since the client reserves 2 (expired) and 3 (kicked). */
    static JSONObject fail(String msg) {
        return reply(1, msg);
    }

    private static JSONObject reply(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    // ---- dispatch ----

    /** Answers one backend call; path is relative to /locationApp, body is a JSONObject or JSONArray. */
    synchronized JSONObject handle(String path, String token, Object body) {
        JSONObject p = body instanceof JSONObject o ? o : new JSONObject();
        switch (path) {
            case "/user/login": return login(p);
            case "/user/register": return register(p);
            case "/user/app/config": return ok(appConfig(p.getString("appPkgName"), p.getInteger("version"), p.getString("channel")).toJSONString());
            default:
        }
        User me;
        if (token == null || !sessions.containsKey(token)) {
            // A token this server never issued (or whose user was deleted) counts as expired/invalid.
            return reply(2, "登录已失效，请重新登录");
        }
        Session s = sessions.get(token);
        if (!token.equals(currentToken.get(s.userId()))) return reply(3, "账号已在其他设备登录");
        if (System.currentTimeMillis() - s.issued() > tokenLifetimeMs) return reply(2, "登录已过期，请重新登录");
        me = users.get(s.userId());
        if (me == null) return reply(2, "登录已失效，请重新登录");
        return switch (path) {
            case "/user/queryUserName/exist" -> byPhone(p.getString("username")) == null ? ok(null) : fail("用户已存在");
            case "/tutelage/request/add" -> addRequest(me, p);
            case "/tutelage/request/list" -> requestList(me, p);
            case "/tutelage/agree/add", "/tutelage/refuse/add" -> answerRequest(me, p, path.contains("agree"));
            case "/tutelage/list/Intutelage/person" -> watchedList(me, p);
            case "/tutelage/get/Intutelage/location" -> realtimeRequest(me, p);
            case "/tutelage/notice/tutelage/person" -> notice(me, p);
            case "/tutelage/list/tutelage/person" -> watcherList(me, p);
            case "/tutelage/del/tutelage/relation" -> deleteRelation(me, p);
            case "/home/query/current/location" -> track(me, p);
            case "/home/upload/location" -> upload(me, body);
            case "/user/update/info" -> updateInfo(me, p);
            case "/user/modify/Password" -> modifyPassword(me, p);
            case "/user/del" -> deleteUser(me);
            case "/user/contact/info" -> ok(contact(p.getString("appPkgName")));
            case "/home/query/app/waresList" -> goodsList(p.getString("appPkgName"));
            case "/pay/order" -> createOrder(me, p);
            case "/pay/order/status" -> orderStatus(me, p.getString("orderId"));
            default -> null;
        };
    }

    // ---- users and sessions ----

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.username.equals(phone)) return u;
        return null;
    }

    private JSONObject register(JSONObject p) {
        String phone = p.getString("username"), pwd = p.getString("password");
        if (phone == null || !phone.matches("^1[356789]\\d{9}$")) return fail("手机号格式不正确");
        if (pwd == null || pwd.isEmpty()) return fail("密码不能为空");
        if (!pwd.equals(p.getString("confirmPassword"))) return fail("两次输入的密码不一致");
        if (byPhone(phone) != null) return fail("该手机号已注册");
        User inviter = null;
        String code = p.getString("inviteCode");
        if (code != null && !code.isEmpty()) {
            for (User u : users.values()) if (String.valueOf(u.inviteCode).equals(code.trim())) inviter = u;
            if (inviter == null) return fail("邀请码无效");
        }
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.username = phone;
        u.password = pwd;
        u.appPkgName = p.getString("appPkgName");
        do u.inviteCode = 10000000L + random.nextInt(90000000); while (inviteCodeTaken(u.inviteCode));
        if (inviter != null) {
            u.invitedBy = inviter.id;
            inviter.inviteNum++;
        }
        users.put(u.id, u);
        return ok(null);
    }

    private boolean inviteCodeTaken(long code) {
        for (User u : users.values()) if (u.inviteCode == code) return true;
        return false;
    }

    private JSONObject login(JSONObject p) {
        User u = byPhone(p.getString("username"));
        if (u == null) return fail("用户不存在");
        if (!u.password.equals(p.getString("password"))) {
            u.errorNum++;
            return fail("用户名或密码错误");
        }
        if (u.status != 0) return fail("账号已被禁用");
        u.errorNum = 0;
        if (p.getString("appPkgName") != null) u.appPkgName = p.getString("appPkgName");
        u.channel = p.getString("channel");
        u.version = p.getIntValue("version");
        if (p.getString("address") != null) u.address = p.getString("address");
        String token;
        do token = HexFormat.of().formatHex(random.generateSeed(16)); while (sessions.containsKey(token));
        // Older tokens of this user stay known, so they answer code 3 (superseded).
        sessions.put(token, new Session(u.id, System.currentTimeMillis()));
        currentToken.put(u.id, token);
        JSONObject d = new JSONObject(true);
        d.put("id", u.id);
        d.put("username", u.username);
        d.put("nickName", u.nickName);
        d.put("token", token);
        d.put("role", u.role);
        d.put("status", u.status);
        d.put("inviteNum", u.inviteNum);
        d.put("inviteCode", u.inviteCode);
        d.put("errorNum", u.errorNum);
        d.put("vip", u.vipExpires > System.currentTimeMillis() ? 1 : 0);
        if (u.vipExpires > 0) d.put("vipTime", new SimpleDateFormat(TIME_FORMAT).format(u.vipExpires));
        return ok(d);
    }

    private JSONObject updateInfo(User me, JSONObject p) {
        if (!me.id.equals(p.getString("id"))) return fail("无权修改该用户");
        String phone = p.getString("username");
        if (phone != null && !phone.equals(me.username)) {
            if (!phone.matches("^1[356789]\\d{9}$")) return fail("手机号格式不正确");
            if (byPhone(phone) != null) return fail("该手机号已被使用");
            me.username = phone;
        }
        if (p.getString("nickName") != null) me.nickName = p.getString("nickName");
        return ok(null);
    }

    private JSONObject modifyPassword(User me, JSONObject p) {
        if (!me.id.equals(p.getString("id"))) return fail("无权修改该用户");
        if (!me.password.equals(p.getString("oldPassword"))) return fail("原密码错误");
        String pwd = p.getString("password");
        if (pwd == null || pwd.isEmpty()) return fail("新密码不能为空");
        me.password = pwd;
        return ok(null);
    }

    private JSONObject deleteUser(User me) {
        users.remove(me.id);
        sessions.values().removeIf(s -> s.userId().equals(me.id));
        currentToken.remove(me.id);
        requests.removeIf(r -> r[0].equals(me.id) || r[1].equals(me.id));
        relations.removeIf(r -> r[0].equals(me.id) || r[1].equals(me.id));
        points.remove(me.id);
        return ok(null);
    }

    // ---- care-for ----

    private static int find(List<String[]> list, String a, String b) {
        for (int i = 0; i < list.size(); i++) if (list.get(i)[0].equals(a) && list.get(i)[1].equals(b)) return i;
        return -1;
    }

    private static JSONObject person(User u) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.id);
        o.put("username", u.username);
        o.put("nickName", u.nickName);
        return o;
    }

    private JSONObject addRequest(User me, JSONObject p) {
        if (!me.id.equals(p.getString("id"))) return fail("无权操作");
        User target = byPhone(p.getString("username"));
        if (target == null) return fail("用户不存在");
        if (target == me) return fail("不能添加自己");
        if (find(relations, me.id, target.id) >= 0) return fail("已经关注该用户");
        if (find(requests, me.id, target.id) >= 0) return fail("已经存在请求");
        requests.add(new String[]{me.id, target.id});
        return ok(null);
    }

    private JSONObject requestList(User me, JSONObject p) {
        if (!me.id.equals(p.getString("id"))) return fail("无权操作");
        JSONArray list = new JSONArray();
        for (String[] r : requests) if (r[1].equals(me.id)) list.add(person(users.get(r[0])));
        return ok(list);
    }

    private JSONObject answerRequest(User me, JSONObject p, boolean agree) {
        if (!me.id.equals(p.getString("inTutelageId"))) return fail("无权操作");
        String requester = p.getString("tutelageId");
        int i = find(requests, requester, me.id);
        if (i < 0) return fail("请求不存在");
        requests.remove(i);
        if (agree && find(relations, requester, me.id) < 0) relations.add(new String[]{requester, me.id});
        return ok(null);
    }

    private JSONObject watchedList(User me, JSONObject p) {
        if (!me.id.equals(p.getString("id"))) return fail("无权操作");
        JSONArray list = new JSONArray();
        for (String[] r : relations) {
            if (!r[0].equals(me.id)) continue;
            JSONObject o = person(users.get(r[1]));
            JSONObject newest = newestPoint(r[1]);
            if (newest != null) {
                JSONObject loc = new JSONObject(true);
                for (String k : new String[]{"lat", "lng", "time", "speed", "accuracy"}) loc.put(k, newest.get(k));
                o.put("currentLocation", loc);
            }
            list.add(o);
        }
        return ok(list);
    }

    private JSONObject watcherList(User me, JSONObject p) {
        if (!me.id.equals(p.getString("id"))) return fail("无权操作");
        JSONArray list = new JSONArray();
        for (String[] r : relations) if (r[1].equals(me.id)) list.add(person(users.get(r[0])));
        return ok(list);
    }

    private JSONObject realtimeRequest(User me, JSONObject p) {
        if (!me.id.equals(p.getString("tutelageId"))) return fail("无权操作");
        String watched = p.getString("inTutelageId");
        if (find(relations, me.id, watched) < 0) return fail("没有该用户的定位权限");
        events.add(event("realtime", me.id, watched, null));
        return ok(null);
    }

    private JSONObject notice(User me, JSONObject p) {
        if (!me.id.equals(p.getString("id"))) return fail("无权操作");
        Integer type = p.getInteger("noticeType");
        if (type == null || (type != 1 && type != 2)) return fail("通知类型错误");
        // One notice to each of my watchers.
        for (String[] r : relations) if (r[1].equals(me.id)) events.add(event(type == 1 ? "sos" : "safe", me.id, r[0], type));
        return ok(null);
    }

    private static JSONObject event(String type, String from, String to, Integer noticeType) {
        JSONObject e = new JSONObject(true);
        e.put("type", type);
        e.put("from", from);
        e.put("to", to);
        if (noticeType != null) e.put("noticeType", noticeType);
        e.put("time", System.currentTimeMillis());
        return e;
    }

    private JSONObject deleteRelation(User me, JSONObject p) {
        String watcher = p.getString("tutelageId"), watched = p.getString("inTutelageId");
        Integer flag = p.getInteger("flag");
        // flag 1: the watcher removes a watched person; flag 2: the watched person revokes a watcher.
        if (flag == null || (flag == 1 ? !me.id.equals(watcher) : flag != 2 || !me.id.equals(watched))) return fail("无权操作");
        int i = find(relations, watcher, watched);
        if (i < 0) return fail("关系不存在");
        relations.remove(i);
        return ok(null);
    }

    // ---- locations ----

    private JSONObject newestPoint(String userId) {
        return points.getOrDefault(userId, List.of()).stream().max(Comparator.comparingLong(o -> o.getLongValue("time"))).orElse(null);
    }

    private JSONObject upload(User me, Object body) {
        if (!(body instanceof JSONArray arr)) return fail("数据格式错误");
        List<JSONObject> batch = new ArrayList<>();
        for (int i = 0; i < arr.size(); i++) {
            JSONObject in = arr.getJSONObject(i);
            if (!me.id.equals(in.getString("userId"))) return fail("用户不匹配");
            if (in.getDouble("lat") == null || in.getDouble("lng") == null || in.getLong("time") == null) return fail("数据格式错误");
            JSONObject pt = new JSONObject(true);
            pt.put("id", nextPointId++);
            pt.put("userId", me.id);
            pt.put("lat", in.getDoubleValue("lat"));
            pt.put("lng", in.getDoubleValue("lng"));
            pt.put("time", in.getLongValue("time"));
            pt.put("speed", in.getFloatValue("speed"));
            pt.put("accuracy", in.getFloatValue("accuracy"));
            batch.add(pt);
        }
        points.computeIfAbsent(me.id, k -> new ArrayList<>()).addAll(batch);
        return ok(null);
    }

    private JSONObject track(User me, JSONObject p) {
        String userId = p.getString("userId");
        if (userId == null || !(userId.equals(me.id) || find(relations, me.id, userId) >= 0)) return fail("无权查看该用户的轨迹");
        long start, end;
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME_FORMAT);
            start = f.parse(p.getString("startTime")).getTime();
            end = f.parse(p.getString("endTime")).getTime() + 999; // the end second is inclusive
        } catch (ParseException | NullPointerException e) {
            return fail("时间格式错误");
        }
        JSONArray list = new JSONArray();
        points.getOrDefault(userId, List.of()).stream()
                .filter(o -> o.getLongValue("time") >= start && o.getLongValue("time") <= end)
                .sorted(Comparator.comparingLong(o -> o.getLongValue("time"))).forEach(list::add);
        return ok(list);
    }

    // ---- per-app settings ----

    /** The AppConfig of a package, created with defaults (charge on, both pay methods) on first use. */
    JSONObject appConfig(String pkg, Integer version, String channel) {
        return appConfigs.computeIfAbsent(String.valueOf(pkg), k -> {
            JSONObject c = new JSONObject(true);
            c.put("id", appConfigs.size() + 1);
            c.put("control", "");
            c.put("version", version == null ? 0 : version);
            c.put("appPkgName", pkg);
            c.put("supportAlipay", 1);
            c.put("wechatPay", 1);
            c.put("wechatProgramPay", 0);
            c.put("channel", channel);
            c.put("shortMessage", false);
            c.put("isCharge", true);
            c.put("addressList", new JSONArray());
            return c;
        });
    }

    JSONObject contact(String pkg) {
        return contacts.computeIfAbsent(String.valueOf(pkg), k -> {
            JSONObject c = new JSONObject(true);
            c.put("phone", "4000000000");
            c.put("qq", "10000");
            c.put("email", "service@app.service.example");
            return c;
        });
    }

    private static JSONObject defaultAdConfig() {
        JSONObject interval = new JSONObject(true);
        interval.put("banner", 60000L);
        interval.put("splash", 60000L);
        interval.put("instl", 900000L);
        interval.put("native", 0L);
        interval.put("rewardVideo", 0L);
        JSONObject posids = new JSONObject(true);
        for (String k : new String[]{"splash", "rewardVideo", "native", "instl", "banner"}) posids.put(k, "");
        JSONObject account = new JSONObject(true);
        account.put("index", 1);
        account.put("adPlatform", "bytedance");
        account.put("accountName", "local");
        account.put("appName", "location");
        account.put("appid", "");
        account.put("posids", posids);
        JSONObject common = new JSONObject(true);
        common.put("availableAds", "1");
        common.put("showInterval", interval);
        common.put("adAccounts", new JSONArray(List.of(account)));
        JSONObject adCtrl = new JSONObject(true);
        adCtrl.put("common", common);
        for (String ch : new String[]{"xiaomi", "tencent", "vivo"}) {
            JSONObject c = new JSONObject(true);
            c.put("canShow", true);
            c.put("hideVersions", "");
            adCtrl.put(ch, c);
        }
        JSONObject root = new JSONObject(true);
        root.put("adCtrl", adCtrl);
        return root;
    }

    // ---- goods and orders ----

    private List<Goods> goodsOf(String pkg) {
        return goods.computeIfAbsent(String.valueOf(pkg), k -> new ArrayList<>(List.of(
                new Goods("g" + nextGoods++, "月度会员", "30.00", "18.00", 30),
                new Goods("g" + nextGoods++, "季度会员", "90.00", "45.00", 90),
                new Goods("g" + nextGoods++, "年度会员", "360.00", "128.00", 365))));
    }

    private JSONObject goodsList(String pkg) {
        JSONArray list = new JSONArray();
        for (Goods g : goodsOf(pkg)) {
            JSONObject o = new JSONObject(true);
            o.put("id", g.id());
            o.put("name", g.name());
            o.put("originalPrice", g.originalPrice());
            o.put("unitPrice", g.unitPrice());
            list.add(o);
        }
        return ok(list);
    }

    private String sign(String content) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((content + signKey).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().withUpperCase().formatHex(d, 0, 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject createOrder(User me, JSONObject p) {
        String pkg = p.getString("appPkgName");
        Goods g = goodsOf(pkg).stream().filter(x -> x.id().equals(p.getString("goodsId"))).findFirst().orElse(null);
        if (g == null) return fail("商品不存在");
        Integer method = p.getInteger("payMethod");
        JSONObject config = appConfig(pkg, null, p.getString("channel"));
        if (method == null || method < 0 || method > 1) return fail("请选择支付方式");
        if (config.getIntValue(method == 0 ? "supportAlipay" : "wechatPay") <= 0) return fail("不支持该支付方式");
        Order o = new Order();
        o.orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) + String.format("%06d", nextOrder++);
        o.userId = me.id;
        o.goodsId = g.id();
        o.appPkgName = pkg;
        o.channel = p.getString("channel");
        o.payMethod = method;
        o.sandbox = p.getBooleanValue("sandbox");
        o.days = g.days();
        if (method == 0) {
            String info = "app_id=" + pkg + "&out_trade_no=" + o.orderId + "&subject=" + g.name()
                    + "&total_amount=" + g.unitPrice() + "&sandbox=" + o.sandbox;
            o.paymentBody = info + "&sign=" + sign(info);
        } else {
            JSONObject wx = new JSONObject(true);
            wx.put("appid", "wx" + sign(pkg).substring(0, 16).toLowerCase());
            wx.put("partnerid", "1900000109");
            wx.put("prepayid", "wx" + o.orderId);
            wx.put("package", "Sign=WXPay");
            wx.put("packageValue", "Sign=WXPay");
            wx.put("noncestr", HexFormat.of().formatHex(random.generateSeed(8)));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", sign(wx.toJSONString()));
            o.paymentBody = wx.toJSONString();
        }
        orders.put(o.orderId, o);
        JSONObject d = new JSONObject(true);
        d.put("orderId", o.orderId);
        d.put("payMethod", o.payMethod);
        d.put("paymentBody", o.paymentBody);
        return ok(d);
    }

    private JSONObject orderStatus(User me, String orderId) {
        Order o = orders.get(orderId);
        if (o == null || !o.userId.equals(me.id)) return fail("订单不存在");
        return ok(o.status);
    }

    /** unpaid -> success: extends the buyer's VIP by the goods' days; the first purchase of an invitee gives the inviter 10 days. */
    synchronized boolean confirmPayment(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || !o.status.equals("unpaid")) return false;
        o.status = "success";
        User u = users.get(o.userId);
        if (u != null) {
            extendVip(u, o.days);
            if (!u.paidOnce && u.invitedBy != null && users.containsKey(u.invitedBy)) extendVip(users.get(u.invitedBy), 10);
            u.paidOnce = true;
        }
        return true;
    }

    private static void extendVip(User u, int days) {
        u.vipExpires = Math.max(u.vipExpires, System.currentTimeMillis()) + days * DAY;
    }

    synchronized boolean closeOrder(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || !o.status.equals("unpaid")) return false;
        o.status = "closed";
        return true;
    }

    /** success -> refund: takes the goods' days back from the buyer's VIP. */
    synchronized boolean refundOrder(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || !o.status.equals("success")) return false;
        o.status = "refund";
        User u = users.get(o.userId);
        if (u != null) u.vipExpires -= o.days * DAY;
        return true;
    }

    synchronized Order order(String orderId) {
        return orders.get(orderId);
    }

    synchronized User user(String phone) {
        return byPhone(phone);
    }

    synchronized List<JSONObject> events() {
        return new ArrayList<>(events);
    }

    synchronized List<JSONObject> points(String userId) {
        return new ArrayList<>(points.getOrDefault(userId, List.of()));
    }
}
