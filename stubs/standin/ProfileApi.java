// Stand-in server part: third-party login, phone binding, profile edits, uploads, skins and feedback (kept in the
// table "feedback": the text and the sending user's _id, empty when logged out).
// Uploaded files are kept in memory and served at http://img.sampleapp.example/runtimefile/<id>.jpg; the skins of
// seed/skins.json are plain solid images of their "color", made when asked for at /skin/<id>_<kind>.png.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;


final class ProfileApi implements ApiStore.Area {
    private static final String FILES = "http://img.sampleapp.example";
    /** uploaded files by name */
    private final Map<String, byte[]> uploads = new HashMap<>();

    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) throws Exception {
        switch (endpoint) {
            case "auth/oauth_login":
                return oauthLogin(store, p.get("oauth_source"), p.get("id"), p.get("json"));
            case "runtimefile/create":
                return upload(p.get("file"));
            case "0/skin/list":
                return skins(store);
            case "0/client/feedback":
                JSONObject sender = store.userOf(p.get("auth_token"));
                store.table("feedback").put(new JSONObject().put("text", p.get("text"))
                        .put("user", sender == null ? "" : sender.getString("_id")));
                return ApiStore.reply(0, "", null);
            default:
                break;
        }
        boolean ours = endpoint.equals("member/send_bindphone_sms") || endpoint.equals("member/bind_phone")
                || endpoint.matches("member/modify/(name|location|description|logo_url)");
        if (!ours) {
            return null;
        }
        JSONObject user = store.userOf(p.get("auth_token"));
        if (user == null) {
            return ApiStore.reply(4, "登录信息过期，请重新登录", null);
        }
        if (endpoint.equals("member/send_bindphone_sms")) {
            return store.sendBindCode(p.get("phone"));
        }
        if (endpoint.equals("member/bind_phone")) {
            JSONObject refused = store.bindPhone(p.get("auth_token"), p.get("bindphone"), p.get("code"));
            return refused != null ? refused
                    : ApiStore.reply(0, "绑定成功", new JSONObject().put("auth_token", store.tokenOf(user)));
        }
        String field = endpoint.substring("member/modify/".length());
        String value = p.get("value") == null ? "" : p.get("value");
        if (value.trim().isEmpty() && field.equals("name")) {
            return ApiStore.reply(1, "昵称不能为空", null);
        }
        user.put(field, value);
        return ApiStore.reply(0, "修改成功", null);
    }

    /** The user of a platform account, made from the profile the platform gave the app on its first sign-in. */
    private JSONObject oauthLogin(ApiStore store, String source, String id, String json) throws Exception {
        if (id == null || id.isEmpty() || source == null || !source.matches("WEIXIN|QQ|SINA")) {
            return ApiStore.reply(1, "授权信息不完整", null);
        }
        JSONObject user = store.userWhere("oauth", source + ":" + id);
        if (user == null) {
            JSONObject profile = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
            user = store.addOauthUser(new JSONObject().put("oauth", source + ":" + id).put("phone", "").put("password", "")
                    .put("name", profile.optString("nickname", profile.optString("screen_name")))
                    .put("logo_url", profile.optString("headimgurl", profile.optString("figureurl_qq_2",
                            profile.optString("profile_image_url"))))
                    .put("location", "").put("description", ""));
        }
        return ApiStore.reply(0, "登录成功", new JSONObject().put("auth_token", store.tokenOf(user)));
    }

    private synchronized JSONObject upload(String file) throws Exception {
        if (file == null || file.isEmpty()) {
            return ApiStore.reply(1, "没有收到文件", null);
        }
        String name = "f" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, file.getBytes(StandardCharsets.ISO_8859_1));
        return ApiStore.reply(0, "上传成功", new JSONObject().put("resouce_id", FILES + "/runtimefile/" + name));
    }

    private JSONObject skins(ApiStore store) throws Exception {
        JSONArray rows = store.table("skins");
        JSONArray data = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject skin = rows.getJSONObject(i);
            String base = FILES + "/skin/" + skin.getString("_id");
            data.put(new JSONObject().put("_id", skin.getString("_id")).put("title", skin.getString("title"))
                    .put("latest", skin.optBoolean("latest")).put("preview_image", base + "_preview.png")
                    .put("thumb_image", base + "_thumb.png").put("raw_image", base + "_raw.png"));
        }
        return ApiStore.reply(0, "", data);
    }

    @Override
    public boolean serve(ApiStore store, HttpExchange exchange, Map<String, String> p, byte[] body) throws Exception {
        String path = exchange.getRequestURI().getPath();
        byte[] out = null;
        if (path.startsWith("/runtimefile/")) {
            synchronized (this) {
                out = uploads.get(path.substring("/runtimefile/".length()));
            }
        } else if (path.matches("/skin/\\w+_(preview|thumb|raw)\\.png")) {
            String name = path.substring("/skin/".length(), path.length() - ".png".length());
            JSONObject skin = store.find("skins", name.substring(0, name.lastIndexOf('_')));
            if (skin != null && skin.has("color")) {
                out = ApiStore.solidPng(name.endsWith("_raw") ? 720 : 360, name.endsWith("_preview") ? 240 : 480,
                        Integer.parseInt(skin.getString("color").substring(1), 16));
            }
        } else {
            return false;
        }
        if (out == null) {
            exchange.sendResponseHeaders(404, -1);
            return true;
        }
        ApiStore.send(exchange, path.endsWith(".png") ? "image/png" : "image/jpeg", out);
        return true;
    }

}
