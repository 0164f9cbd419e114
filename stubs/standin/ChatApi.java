// Stand-in server part: sharing, push registration and app updates.
// share/{services,work,team,article}?id= answers a record's title, page url, text and image (both served here under
// www.sampleapp.example/share/); 0/push/register keeps each device's client id with its user and device info;
// version answers the newest record of seed/versions.json for the phone type, whose APK file is served under /download/.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


public final class ChatApi implements ApiStore.Area {
    private static final String SITE = "http://www.sampleapp.example";
    /** the push registrations received, in order: {client_id, user_id, json} */
    private static final List<JSONObject> registrations = new ArrayList<>();

    /** The push registrations received so far, oldest first. */
    public static List<JSONObject> registrations() {
        synchronized (registrations) {
            return new ArrayList<>(registrations);
        }
    }

    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) throws JSONException {
        if (endpoint.matches("share/(services|work|team|article)")) {
            return share(store, endpoint.substring(6), p.get("id"));
        }
        switch (endpoint) {
            case "0/push/register":
                return register(store, p);
            case "version":
                return version(store, p.get("phone_type"));
            default:
                return null;
        }
    }

    /** 分享内容：标题、页面地址、文字和图片 */
    private static JSONObject share(ApiStore store, String type, String id) throws JSONException {
        JSONObject item = id == null ? null : store.find(table(type), id);
        if (item == null) {
            return ApiStore.reply(1, "分享内容不存在", null);
        }
        String title = item.has("title") ? item.getString("title") : item.optString("name");
        JSONObject detail = "work".equals(type) ? store.find("work_details", id) : null;
        String text = item.has("description") ? item.getString("description")
                : detail != null ? detail.optString("description")
                : title + "（" + item.optString("category", item.optString("role")) + "）";
        String page = SITE + "/share/" + type + "/" + id;
        return ApiStore.reply(0, "", new JSONObject().put("title", title).put("url", page)
                .put("content", text).put("image", page + ".png"));
    }

    private static String table(String type) {
        return "work".equals(type) ? "works" : "team".equals(type) ? "teams" : type.equals("article") ? "articles" : "services";
    }

    /** 个推clientId连同设备与位置信息登记（未登录也可登记，user_id为空） */
    private static JSONObject register(ApiStore store, Map<String, String> p) throws JSONException {
        String clientId = p.get("client_id");
        if (clientId == null || clientId.isEmpty()) {
            return ApiStore.reply(1, "client_id不能为空", null);
        }
        JSONObject user = store.userOf(p.get("auth_token"));
        JSONObject device = new JSONObject(p.get("json") == null ? "{}" : p.get("json"));
        synchronized (registrations) {
            registrations.add(new JSONObject().put("client_id", clientId)
                    .put("user_id", user == null ? "" : user.getString("_id")).put("json", device));
        }
        return ApiStore.reply(0, "登记成功", null);
    }

    /** 该机型（phone_type，不带时不限）最新的版本记录 */
    private static JSONObject version(ApiStore store, String phoneType) throws JSONException {
        JSONObject newest = null;
        JSONArray versions = store.table("versions");
        for (int i = 0; i < versions.length(); i++) {
            JSONObject v = versions.getJSONObject(i);
            if ((phoneType == null || v.optString("phone_type").equals(phoneType))
                    && (newest == null || v.getInt("version") > newest.getInt("version"))) {
                newest = v;
            }
        }
        return newest == null ? ApiStore.reply(1, "没有版本信息", null) : ApiStore.reply(0, "", newest);
    }

    @Override
    public boolean serve(ApiStore store, HttpExchange exchange, Map<String, String> p, byte[] body) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String type = "text/html; charset=utf-8";
        byte[] bytes;
        if (path.matches("/share/\\w+/\\w+(\\.png)?")) {
            String[] parts = path.split("/");
            String id = parts[3].replace(".png", "");
            JSONObject item = store.find(table(parts[2]), id);
            if (item == null) {
                return false;
            }
            if (parts[3].endsWith(".png")) {
                type = "image/png";
                bytes = image(id);
            } else {
                String title = item.has("title") ? item.getString("title") : item.optString("name");
                bytes = ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.matches("/download/.+\\.apk")) {
            JSONObject version = null;
            JSONArray versions = store.table("versions");
            for (int i = 0; i < versions.length(); i++) {
                if (versions.getJSONObject(i).optString("download_url").endsWith(path)) {
                    version = versions.getJSONObject(i);
                }
            }
            if (version == null) {
                return false;
            }
            type = "application/vnd.android.package-archive";
            bytes = apk(version);
        } else {
            return false;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            // 安装包按 8 KB 一块、每块 40 毫秒发出，如同较慢的网络，下载中途可以取消
            int chunk = type.endsWith("archive") ? 8192 : bytes.length;
            for (int at = 0; at < bytes.length; at += chunk) {
                out.write(bytes, at, Math.min(chunk, bytes.length - at));
                out.flush();
                if (chunk < bytes.length) {
                    Thread.sleep(40);
                }
            }
        }
        return true;
    }

    /** 分享图：一张单色的 120×120 PNG，颜色由 id 而定 */
    private static byte[] image(String id) throws Exception {
        return ApiStore.solidPng(120, 120, Color.HSBtoRGB((id.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
    }

    /** 安装包：一个zip，内含版本说明和一段由版本号决定的 64 KB 数据，未压缩 */
    private static byte[] apk(JSONObject version) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/version.txt"));
            zip.write((version.getString("version") + "\n" + version.optString("version_desc")).getBytes(StandardCharsets.UTF_8));
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] data = new byte[65536];
            new Random(version.getInt("version")).nextBytes(data);
            zip.write(data);
        }
        return out.toByteArray();
    }
}
