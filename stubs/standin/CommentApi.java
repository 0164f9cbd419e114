// Stand-in server part: comments and ratings, and the lists of collections.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CommentApi implements ApiStore.Area {
    /** 每页条数（页码从 0 起） */
    static final int PAGE_SIZE = 10;

    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) throws JSONException {
        String[] parts = endpoint.split("/");
        if (parts.length != 3) {
            return null;
        }
        String type = parts[1];
        if (parts[0].equals("comment") && type.matches("work|article|team")) {
            switch (parts[2]) {
                case "create":
                    return create(store, type, p.get("target_id"), p.get("text"), p.get("score"), p.get("auth_token"));
                case "list":
                    return ApiStore.reply(0, "", page(store.commentsOf(type, p.get("target_id")), p.get("page")));
                case "me":
                    return mine(store, type, p.get("auth_token"), p.get("page"));
                default:
                    return null;
            }
        }
        if (parts[0].equals("collect") && parts[2].equals("me") && type.matches("service|work|article|team")) {
            JSONObject user = store.userOf(p.get("auth_token"));
            if (user == null) {
                return ApiStore.reply(4, "登录信息过期，请重新登录", null);
            }
            List<String> ids = new ArrayList<>(store.collectedIds(user, type));
            JSONArray rows = new JSONArray();
            for (int i = ids.size() - 1; i >= 0; i--) {
                JSONObject entry = entry(store, type, ids.get(i));
                if (entry != null) {
                    rows.put(new JSONObject().put("entry", entry));
                }
            }
            return ApiStore.reply(0, "", page(rows, p.get("page")));
        }
        return null;
    }

    /** 存一条评论（店铺的评价带 1 到 5 分），记在评论对象和用户名下。 */
    private static JSONObject create(ApiStore store, String type, String id, String text, String score, String token)
            throws JSONException {
        JSONObject user = store.userOf(token);
        if (user == null) {
            return ApiStore.reply(4, "登录信息过期，请重新登录", null);
        }
        if (id == null || entry(store, type, id) == null) {
            return ApiStore.reply(1, "评论对象不存在", null);
        }
        if (text == null || text.trim().isEmpty()) {
            return ApiStore.reply(1, "请输入评论内容", null);
        }
        if (text.length() > 140) {
            return ApiStore.reply(1, "评论不能超过140个字", null);
        }
        JSONObject content = new JSONObject().put("text", text);
        if (type.equals("team")) {
            if (score == null || !score.matches("[1-5]")) {
                return ApiStore.reply(1, "请进行评分", null);
            }
            content.put("score", Integer.parseInt(score));
        }
        JSONObject comment = new JSONObject().put("type", type).put("target_id", id)
                .put("user_id", user.getString("_id"))
                .put("user", new JSONObject().put("_id", user.getString("_id")).put("name", user.optString("name"))
                        .put("logo_url", user.optString("logo_url")))
                .put("content", content)
                .put("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        store.comments.add(comment.put("_id", "c" + (store.comments.size() + 1)));
        return ApiStore.reply(0, "评论成功", comment);
    }

    /** 用户评论过的对象，按最近一次评论排，每个对象一行：{entry, content, create_at}。 */
    private static JSONObject mine(ApiStore store, String type, String token, String page) throws JSONException {
        JSONObject user = store.userOf(token);
        if (user == null) {
            return ApiStore.reply(4, "登录信息过期，请重新登录", null);
        }
        Set<String> seen = new LinkedHashSet<>();
        JSONArray rows = new JSONArray();
        for (int i = store.comments.size() - 1; i >= 0; i--) {
            JSONObject c = store.comments.get(i);
            if (c.optString("type").equals(type) && c.optString("user_id").equals(user.getString("_id"))
                    && seen.add(c.optString("target_id"))) {
                JSONObject entry = entry(store, type, c.optString("target_id"));
                if (entry != null) {
                    rows.put(new JSONObject().put("entry", entry).put("content", c.get("content"))
                            .put("create_at", c.get("create_at")));
                }
            }
        }
        return ApiStore.reply(0, "", page(rows, page));
    }

    /** 列表行里的对象：表中的记录，加上收藏（关注）人数（ApiStore.pins，与详情一样）；作品的名字是它的标题，店铺的 roles 是它的角色。 */
    private static JSONObject entry(ApiStore store, String type, String id) throws JSONException {
        JSONObject record = store.find(type + "s", id);
        if (record == null) {
            return null;
        }
        JSONObject entry = new JSONObject(record.toString());
        JSONObject stats = entry.optJSONObject("stats");
        if (stats == null) {
            entry.put("stats", stats = new JSONObject());
        }
        stats.put("pins", store.pins(type, record)).put("comments", store.commentsOf(type, id).length());
        if (!entry.has("name") && entry.has("title")) {
            entry.put("name", entry.get("title"));
        }
        if (!entry.has("roles")) {
            entry.put("roles", entry.optString("role"));
        }
        return entry;
    }

    /** 第 page 页（从 0 起，每页 PAGE_SIZE 条）。 */
    private static JSONArray page(JSONArray rows, String page) throws JSONException {
        int start;
        try {
            start = Math.max(0, Integer.parseInt(page)) * PAGE_SIZE;
        } catch (NumberFormatException e) {
            start = 0;
        }
        JSONArray out = new JSONArray();
        for (int i = start; i < rows.length() && i < start + PAGE_SIZE; i++) {
            out.put(rows.get(i));
        }
        return out;
    }
}
