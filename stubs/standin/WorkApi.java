// Stand-in server part: case works: options, lists, detail, cities and search.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

final class WorkApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            case "1/work/get":
                return workDetail(store, p.get("id"), p.get("auth_token"));
            case "0/advanceorder/work/options":
                return workAppointOptions(store);
            default:
                return null;
        }
    }

    // ---- work detail (issue 8): 1/work/get, 0/advanceorder/work/options ----

    /** 作品预约的婚期与预算选项（seed/work_options.json）。 */
    private static JSONObject workAppointOptions(ApiStore store) throws JSONException {
        return ApiStore.reply(0, "", new JSONObject()
                .put("wedding_time", store.find("work_options", "wedding_time").getJSONArray("values"))
                .put("price_range", store.find("work_options", "price_range").getJSONArray("values")));
    }

    /** 作品的记录加上详情表（seed/work_details.json）、发布团队、统计、收藏状态和最新 6 条评论；每次读取浏览数加一。 */
    private static JSONObject workDetail(ApiStore store, String id, String token) throws JSONException {
        JSONObject work = id == null ? null : store.find("works", id);
        if (work == null) {
            return ApiStore.reply(1, "作品不存在", null);
        }
        JSONObject stats = work.optJSONObject("stats");
        if (stats == null) {
            work.put("stats", stats = new JSONObject());
        }
        stats.put("clicks", stats.optInt("clicks") + 1);
        JSONObject data = new JSONObject(work.toString());
        JSONObject extra = store.find("work_details", id);
        for (Iterator<String> keys = extra == null ? null : extra.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, extra.get(key));
        }
        for (String list : new String[]{"pics", "fees", "teams"}) {
            if (data.optJSONArray(list) == null) {
                data.put(list, new JSONArray());
            }
        }
        JSONObject team = store.find("teams", work.optString("team"));
        if (team != null) {
            JSONObject city = store.find("cities", team.optString("city"));
            JSONObject location = team.optJSONObject("location");
            data.put("user", new JSONObject().put("_id", team.optString("_id")).put("name", team.optString("name"))
                    .put("location", location != null ? location.optString("name") : city == null ? "" : city.optString("name"))
                    .put("logo_url", team.optString("logo_url")));
        }
        JSONArray all = store.commentsOf("work", id);
        JSONArray newest = new JSONArray();
        for (int i = 0; i < all.length() && i < 6; i++) {
            newest.put(all.get(i));
        }
        data.put("comments", newest);
        data.getJSONObject("stats").put("pins", store.collectCount("work", id)).put("comments", all.length());
        data.put("is_pins", store.isCollected(store.userOf(token), "work", id));
        return ApiStore.reply(0, "", data);
    }
}
