// Stand-in server part: case works: options, lists, detail, cities and search.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class WorkApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            case "1/work/get":
                return workDetail(store, p.get("id"), p.get("auth_token"));
            case "0/advanceorder/work/options":
                return workAppointOptions(store);
            case "1/work/options":
                return ApiStore.reply(0, "", workOptions());
            case "1/work/list":
                return ApiStore.reply(0, "", new JSONObject().put("list", workList(store, p)));
            case "0/client/opencity":
                return ApiStore.reply(0, "", new JSONObject().put("list", openCities(store)));
            case "2/search":
                return search(store, p.get("type"), p.get("q"), p.get("page"));
            default:
                return null;
        }
    }

    // ---- work detail: 1/work/get, 0/advanceorder/work/options ----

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
        data.getJSONObject("stats").put("pins", store.pins("work", work)).put("comments", all.length());
        data.put("is_pins", store.isCollected(store.userOf(token), "work", id));
        return ApiStore.reply(0, "", data);
    }

    // ---- works tab: options, list, cities, search ----

    /** Rows per page of the work list and of the search results. */
    static final int PAGE_SIZE = 10;
    /** The filter groups of the works tab: key, label, several allowed, then the values; the first value filters nothing. */
    private static final String[][] GROUPS = {
            {"category", "类别", "false", "全部", "策划布置", "化妆造型", "婚纱摄影", "婚礼摄影", "婚礼摄像", "婚礼主持"},
            {"tags", "风格", "true", "全部", "浪漫", "中式", "森系", "简约"}};
    /** The sort orders: as stored, newest first, most viewed first. */
    private static final String[] SORTS = {"默认排序", "最新发布", "人气最高"};
    /** The city id the app sends when no city was chosen. */
    private static final String ALL_CITIES = "-1_1";

    private static JSONObject group(String key, String label, String mult, String[] values) throws JSONException {
        return new JSONObject().put("key", key).put("label", label).put("mult", mult).put("default", values[0])
                .put("values", new JSONArray(Arrays.asList(values)));
    }

    private static JSONObject workOptions() throws JSONException {
        JSONArray select = new JSONArray();
        for (String[] g : GROUPS) {
            select.put(group(g[0], g[1], g[2], Arrays.copyOfRange(g, 3, g.length)));
        }
        return new JSONObject().put("select", select).put("sort", group("sort", "排序", "false", SORTS));
    }

    /** The works of a team, else of a city (all for "-1_1"), that match every filter group, sorted, one page. */
    private static JSONArray workList(ApiStore store, Map<String, String> p) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray works = store.table("works");
        for (int i = 0; i < works.length(); i++) {
            JSONObject work = works.getJSONObject(i);
            // a team's works are listed whatever city is chosen
            boolean match = isBlank(p.get("team_id")) ? inCity(work, p.get("province_city")) : work.optString("team").equals(p.get("team_id"));
            for (String[] g : GROUPS) {
                match &= matches(work.opt(g[0]), chosen(p.get(g[0]), g[3]));
            }
            if (match) {
                found.add(work);
            }
        }
        String sort = p.get("sort") == null ? "" : p.get("sort");
        if (sort.equals(SORTS[1])) {
            found.sort(Comparator.comparing((JSONObject w) -> w.optString("create_at")).reversed());
        } else if (sort.equals(SORTS[2])) {
            found.sort(Comparator.comparingInt((JSONObject w) -> w.has("stats") ? w.optJSONObject("stats").optInt("clicks") : 0).reversed());
        }
        JSONArray out = new JSONArray();
        for (JSONObject work : page(found, p.get("page"))) {
            out.put(workRow(store, work));
        }
        return out;
    }

    /** The values chosen in a group (a comma list), without the one that filters nothing. */
    private static Set<String> chosen(String csv, String all) {
        Set<String> values = new HashSet<>(Arrays.asList(isBlank(csv) ? new String[0] : csv.split(",")));
        values.remove(all);
        return values;
    }

    /** Whether a field (one value or a list) holds one of the chosen values; nothing chosen matches all. */
    private static boolean matches(Object field, Set<String> chosen) {
        if (chosen.isEmpty()) {
            return true;
        }
        if (field instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) field).length(); i++) {
                if (chosen.contains(((JSONArray) field).optString(i))) {
                    return true;
                }
            }
            return false;
        }
        return field != null && chosen.contains(String.valueOf(field));
    }

    private static boolean inCity(JSONObject item, String city) {
        return isBlank(city) || city.equals(ALL_CITIES) || item.optString("city").equals(city);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** One page (numbered from 0) of a list. */
    private static List<JSONObject> page(List<JSONObject> rows, String page) {
        int from = Math.max(0, isBlank(page) ? 0 : Integer.parseInt(page.trim())) * PAGE_SIZE;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** A work as the lists show it: with its team as "user". */
    private static JSONObject workRow(ApiStore store, JSONObject work) throws JSONException {
        JSONObject row = new JSONObject(work.toString());
        JSONObject team = store.find("teams", work.optString("team"));
        if (team != null) {
            row.put("user", new JSONObject().put("_id", team.getString("_id")).put("name", team.optString("name")));
        }
        return row;
    }

    /** A team as the team list shows it: its city, price range and work count added where the record lacks them. */
    private static JSONObject teamRow(ApiStore store, JSONObject team) throws JSONException {
        JSONObject row = new JSONObject(team.toString());
        JSONObject city = store.find("cities", team.optString("city"));
        if (!row.has("location") && city != null) {
            row.put("location", new JSONObject().put("name", city.optString("name")));
        }
        int min = 0;
        int max = 0;
        JSONArray services = store.table("services");
        for (int i = 0; i < services.length(); i++) {
            JSONObject service = services.getJSONObject(i);
            if (service.optString("team").equals(team.optString("_id"))) {
                int price = service.optInt("price");
                min = min == 0 ? price : Math.min(min, price);
                max = Math.max(max, price);
            }
        }
        if (!row.has("price_range")) {
            row.put("price_range", new JSONObject().put("min", min).put("max", max));
        }
        if (!row.has("stats")) {
            row.put("stats", new JSONObject().put("pins", 0).put("works", ofTeam(store.table("works"), team.optString("_id"))));
        }
        return row;
    }

    private static int ofTeam(JSONArray items, String teamId) {
        int n = 0;
        for (int i = 0; i < items.length(); i++) {
            n += items.optJSONObject(i).optString("team").equals(teamId) ? 1 : 0;
        }
        return n;
    }

    /** An article as the article list shows it: its writer (the team, else the editors) and its comment count. */
    private static JSONObject articleRow(ApiStore store, JSONObject article) throws JSONException {
        JSONObject row = new JSONObject(article.toString());
        JSONObject team = store.find("teams", article.optString("team"));
        if (!row.has("writer")) {
            row.put("writer", new JSONObject().put("name", team == null ? "佳期编辑部" : team.optString("name")));
        }
        if (!row.has("stats")) {
            row.put("stats", new JSONObject().put("clicks", 0).put("pins", 0)
                    .put("comments", store.commentsOf("article", article.optString("_id")).length()));
        }
        return row;
    }

    private static JSONArray openCities(ApiStore store) throws JSONException {
        JSONArray list = new JSONArray().put(new JSONObject().put("id", ALL_CITIES).put("name", "全国"));
        JSONArray cities = store.table("cities");
        for (int i = 0; i < cities.length(); i++) {
            JSONObject city = cities.getJSONObject(i);
            list.put(new JSONObject().put("id", city.getString("id")).put("name", city.getString("name")));
        }
        return list;
    }

    /** Works, teams or articles whose title, name, category or role, or team's name, holds the query; a blank query finds nothing. */
    private static JSONObject search(ApiStore store, String type, String q, String page) throws JSONException {
        String table = "work".equals(type) ? "works" : "team".equals(type) ? "teams" : "article".equals(type) ? "articles" : null;
        if (table == null) {
            return ApiStore.reply(1, "搜索类型有误", null);
        }
        List<JSONObject> found = new ArrayList<>();
        JSONArray items = store.table(table);
        String query = isBlank(q) ? null : q.trim().toLowerCase(Locale.ROOT);
        for (int i = 0; query != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject team = store.find("teams", item.optString("team"));
            String text = item.optString("title") + " " + item.optString("name") + " " + item.optString("category")
                    + " " + item.optString("role") + " " + (team == null ? "" : team.optString("name"));
            if (text.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(item);
            }
        }
        JSONArray out = new JSONArray();
        for (JSONObject item : page(found, page)) {
            out.put(table.equals("works") ? workRow(store, item) : table.equals("teams") ? teamRow(store, item) : articleRow(store, item));
        }
        return ApiStore.reply(0, "", out);
    }
}
