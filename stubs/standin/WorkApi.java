// Stand-in server part: case works: options, lists, detail, cities and search.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class WorkApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) throws JSONException {
        JSONObject detail = detailCall(store, endpoint, p);
        if (detail != null) {
            return detail;
        }
        return null;
    }

    // ---- 作品详情与作品预约选项（issue 8）: 1/work/get, 0/advanceorder/work/options ----

    /** The detail endpoints' replies; null for another endpoint. */
    private static JSONObject detailCall(ApiStore store, String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            case "1/work/get":
                return workDetail(store, p.get("id"), p.get("auth_token"));
            case "0/advanceorder/work/options":
                return new JSONObject().put("status", 0).put("message", "")
                        .put("data", new JSONObject()
                                .put("wedding_time", store.find("work_options", "wedding_time").getJSONArray("values"))
                                .put("price_range", store.find("work_options", "price_range").getJSONArray("values")));
            default:
                return null;
        }
    }

    /** 作品的记录加上详情表（seed/work_details.json）、发布团队、统计、收藏状态和最新 6 条评论；每次读取浏览数加一。 */
    private static JSONObject workDetail(ApiStore store, String id, String token) throws JSONException {
        JSONObject work = id == null ? null : store.find("works", id);
        if (work == null) {
            return ApiStore.reply(1, "作品不存在", null);
        }
        JSONObject data = new JSONObject(work.toString());
        JSONObject extra = store.find("work_details", id);
        if (extra == null) {
            extra = new JSONObject();
        }
        for (java.util.Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, extra.get(key));
        }
        for (String list : new String[]{"pics", "fees", "teams"}) {
            if (data.optJSONArray(list) == null) {
                data.put(list, new JSONArray());
            }
        }
        extra.put("clicks", extra.optInt("clicks") + 1);
        JSONObject team = store.find("teams", work.optString("team"));
        if (team != null) {
            JSONObject city = store.find("cities", team.optString("city"));
            data.put("user", new JSONObject().put("_id", team.optString("_id")).put("name", team.optString("name"))
                    .put("location", city == null ? "" : city.optString("name")).put("logo_url", team.opt("logo_url") == null ? "" : team.opt("logo_url")));
        }
        JSONArray all = store.commentsOf("work", id);
        JSONArray newest = new JSONArray();
        for (int i = 0; i < all.length() && i < 6; i++) {
            newest.put(all.get(i));
        }
        data.put("comments", newest);
        data.put("stats", new JSONObject().put("clicks", extra.optInt("clicks")).put("pins", store.collectors("work", id))
                .put("comments", all.length()));
        data.put("is_pins", store.isCollected(store.userOf(token), "work", id));
        return ApiStore.reply(0, "", data);
    }
}
