// Stand-in for the app's backend data: an in-memory store seeded from standin/seed.json; each call computes its
// reply {status, message, data} from the store and the request (status 0 ok, 1 refused with a message, 4 login expired).
// The account endpoints are here; each other part of the API is an Area of its own (AREAS), with its seed tables in
// standin/seed/<table>.json.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ApiStore {
    /** One part of the API: answers its own endpoints (null for one that is not its own) and may serve files. */
    interface Area {
        JSONObject call(ApiStore store, String endpoint, Map<String, String> p) throws Exception;

        /** Serves a request outside /2/api/ (pages, images, downloads); false when the path is not its own. */
        default boolean serve(ApiStore store, HttpExchange exchange, Map<String, String> p, byte[] body) throws Exception {
            return false;
        }
    }

    static final Area[] AREAS = {new HomeApi(), new WorkApi(), new TeamApi(), new ArticleApi(), new AppointApi(),
            new OrderApi(), new CommentApi(), new ProfileApi(), new ChatApi(), new OfflineDataApi(), new ExtensionApi()};

    private final SecureRandom random = new SecureRandom();
    private final JSONObject seed;
    /** users by phone */
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** phone by auth token */
    private final Map<String, String> tokens = new HashMap<>();
    /** SMS codes issued, by purpose and phone */
    private final Map<String, String> codes = new HashMap<>();
    /** the last text message sent to each phone */
    private final Map<String, String> outbox = new HashMap<>();
    private int nextUserId;
    /** seed tables by name, loaded on first use */
    private final Map<String, JSONArray> tables = new HashMap<>();
    /** ids collected (services, works, articles) or followed (teams), by user id and type */
    private final Map<String, Set<String>> collected = new HashMap<>();
    /** comments and ratings, oldest first: {type, target_id, user_id, ...} */
    final List<JSONObject> comments = new ArrayList<>();

    private ApiStore(JSONObject seed) throws JSONException {
        this.seed = seed;
        JSONArray seedUsers = seed.getJSONArray("users");
        for (int i = 0; i < seedUsers.length(); i++) {
            JSONObject user = seedUsers.getJSONObject(i);
            users.put(user.getString("phone"), user);
        }
        nextUserId = users.size() + 1;
    }

    static ApiStore seeded() throws IOException, JSONException {
        try (InputStream in = ApiStore.class.getResourceAsStream("/standin/seed.json")) {
            return new ApiStore(new JSONObject(new String(readAll(in), StandardCharsets.UTF_8)));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static JSONObject reply(int status, String message, Object data) {
        try {
            JSONObject reply = new JSONObject().put("status", status).put("message", message);
            return data == null ? reply : reply.put("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last text message the server sent to a phone (the stand-in's SMS gateway), or null. */
    public synchronized String lastSms(String phone) {
        return outbox.get(phone);
    }

    JSONObject call(String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            case "auth/login":
                return login(p.get("user"), p.get("password"));
            case "member/me":
                return me(p.get("auth_token"));
            case "member/send_valid_sms":
                return sendCode("register", p.get("phone"), false);
            case "member/send_findpassword_sms":
                return sendCode("findpassword", p.get("phone"), true);
            case "member/registerByPhone":
                return register(p.get("phone"), p.get("password"), p.get("code"));
            case "member/resetPasswordBySMS":
                return resetPassword(p.get("phone"), p.get("password"), p.get("code"));
            case "0/client/appconfig":
                return appConfig(p.get("auth_token"));
            default:
                if (endpoint.matches("collect/\\w+/(put|cancel)")) {
                    return collect(endpoint.split("/")[1], p.get("target_id"), p.get("auth_token"), endpoint.endsWith("put"));
                }
                for (Area area : AREAS) {
                    JSONObject reply;
                    try {
                        reply = area.call(this, endpoint, p);
                    } catch (JSONException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    if (reply != null) {
                        return reply;
                    }
                }
                return reply(1, "接口不存在：" + endpoint, null);
        }
    }

    /** A seed table (standin/seed/NAME.json, a JSON array), empty when there is none; the store changes it in place. */
    public synchronized JSONArray table(String name) {
        return tables.computeIfAbsent(name, key -> {
            try (InputStream in = ApiStore.class.getResourceAsStream("/standin/seed/" + key + ".json")) {
                return in == null ? new JSONArray() : new JSONArray(new String(readAll(in), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The record of a table with this _id, or null. */
    public JSONObject find(String table, String id) {
        JSONArray rows = table(table);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.optJSONObject(i).optString("_id").equals(id)) {
                return rows.optJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject collect(String type, String id, String token, boolean on) {
        JSONObject user = userOf(token);
        if (user == null) {
            return reply(4, "请先登录", null);
        }
        Set<String> ids = collected.computeIfAbsent(user.optString("_id") + ":" + type, key -> new LinkedHashSet<>());
        if (on ? !ids.add(id) : !ids.remove(id)) {
            return reply(1, on ? "已收藏" : "尚未收藏", null);
        }
        return reply(0, on ? "收藏成功" : "已取消收藏", null);
    }

    /** Whether the user (null: nobody logged in) collected or follows the target. */
    public boolean isCollected(JSONObject user, String type, String id) {
        return user != null && collectedIds(user, type).contains(id);
    }

    /** The ids the user collected or follows, in the order collected. */
    public Set<String> collectedIds(JSONObject user, String type) {
        Set<String> ids = collected.get(user.optString("_id") + ":" + type);
        return ids == null ? new LinkedHashSet<>() : ids;
    }

    /** The comments on a target, newest first. */
    public JSONArray commentsOf(String type, String id) {
        JSONArray out = new JSONArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JSONObject c = comments.get(i);
            if (c.optString("type").equals(type) && c.optString("target_id").equals(id)) {
                out.put(c);
            }
        }
        return out;
    }

    private JSONObject login(String user, String password) throws JSONException {
        JSONObject found = users.get(user == null ? "" : user.trim());
        if (found == null || !found.getString("password").equals(password)) {
            return reply(1, "用户名或密码错误", null);
        }
        return reply(0, "登录成功", new JSONObject().put("auth_token", issueToken(found)));
    }

    private JSONObject me(String token) throws JSONException {
        JSONObject user = userOf(token);
        if (user == null) {
            return reply(4, "登录信息过期，请重新登录", null);
        }
        JSONObject data = new JSONObject();
        for (String key : new String[]{"_id", "name", "logo_url", "phone", "location", "description"}) {
            data.put(key, user.optString(key));
        }
        return reply(0, "", data);
    }

    private JSONObject sendCode(String purpose, String phone, boolean mustExist) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return reply(1, "请输入正确的手机号码", null);
        }
        if (users.containsKey(phone) != mustExist) {
            return reply(1, mustExist ? "该手机号尚未注册" : "该手机号已注册", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        outbox.put(phone, "验证码" + code);
        return reply(0, "验证码已发送", null);
    }

    private JSONObject register(String phone, String password, String code) throws JSONException {
        JSONObject refused = checkCode("register", phone, password, code);
        if (refused != null) {
            return refused;
        }
        if (users.containsKey(phone)) {
            return reply(1, "该手机号已注册", null);
        }
        JSONObject user = new JSONObject().put("_id", "u" + nextUserId++).put("phone", phone).put("password", password)
                .put("name", phone).put("logo_url", "").put("location", "").put("description", "");
        users.put(phone, user);
        return reply(0, "注册成功", new JSONObject().put("auth_token", issueToken(user)));
    }

    private JSONObject resetPassword(String phone, String password, String code) throws JSONException {
        JSONObject refused = checkCode("findpassword", phone, password, code);
        if (refused != null) {
            return refused;
        }
        JSONObject user = users.get(phone);
        if (user == null) {
            return reply(1, "该手机号尚未注册", null);
        }
        user.put("password", password);
        tokens.values().removeIf(phone::equals);
        return reply(0, "密码已重置", new JSONObject().put("auth_token", issueToken(user)));
    }

    /** Null when the code is the one issued for this phone and the password is long enough; the code is used up. */
    private JSONObject checkCode(String purpose, String phone, String password, String code) {
        String issued = codes.get(purpose + ":" + phone);
        if (issued == null || !issued.equals(code)) {
            return reply(1, "验证码错误", null);
        }
        if (password == null || password.length() < 6) {
            return reply(1, "密码至少6位", null);
        }
        codes.remove(purpose + ":" + phone);
        return null;
    }

    private JSONObject appConfig(String token) throws JSONException {
        JSONObject user = userOf(token);
        return reply(0, "", new JSONObject()
                .put("user_token", user == null ? "" : "im-" + user.getString("_id"))
                .put("posts_category", seed.getJSONArray("posts_category")));
    }

    private String issueToken(JSONObject user) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("phone"));
        return token;
    }

    /** The logged-in user of an auth token, or null. */
    public JSONObject userOf(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    /** How many users collected or follow the target. */
    public int collectCount(String type, String id) {
        return (int) collected.entrySet().stream().filter(e -> e.getKey().endsWith(":" + type) && e.getValue().contains(id)).count();
    }

    /** How many collect or follow a record, as every answer counts it: its seed count ("pins" or "stats.pins") plus the users'. */
    public int pins(String type, JSONObject record) {
        JSONObject stats = record.optJSONObject("stats");
        return record.optInt("pins") + (stats == null ? 0 : stats.optInt("pins")) + collectCount(type, record.optString("_id"));
    }

    // 第三方登录与绑定手机（ProfileApi）
    /** The first user whose field holds this value, or null. */
    public synchronized JSONObject userWhere(String field, String value) {
        for (JSONObject user : users.values()) {
            if (user.optString(field).equals(value)) {
                return user;
            }
        }
        return null;
    }

    /** Adds a user without a phone (signed in through a platform: key "oauth") under a new id; returns it. */
    synchronized JSONObject addOauthUser(JSONObject user) throws JSONException {
        users.put("oauth:" + user.getString("oauth"), user.put("_id", "u" + nextUserId++));
        return user;
    }

    /** A new auth token for a stored user. */
    synchronized String tokenOf(JSONObject user) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.optString("phone").isEmpty() ? "oauth:" + user.getString("oauth") : user.getString("phone"));
        return token;
    }

    /** Sends a code for binding a phone that no user has yet. */
    synchronized JSONObject sendBindCode(String phone) {
        return sendCode("bindphone", phone, false);
    }

    /** Binds the phone to the user of the token when the code is the one sent to it (used up then); null, or the refusal. */
    synchronized JSONObject bindPhone(String token, String phone, String code) throws JSONException {
        String key = tokens.get(token);
        if (code == null || !code.equals(codes.get("bindphone:" + phone))) {
            return reply(1, "验证码错误", null);
        }
        if (users.containsKey(phone)) {
            return reply(1, "该手机号已注册", null);
        }
        codes.remove("bindphone:" + phone);
        users.put(phone, users.remove(key).put("phone", phone));
        tokens.replaceAll((t, k) -> k.equals(key) ? phone : k);
        return null;
    }

    /** A PNG of one colour: the stand-in's placeholder picture. */
    static byte[] solidPng(int width, int height, int rgb) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Answers a request outside /2/api/ with a body of this type. */
    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
