// Stand-in server part: vendors (teams): filter and sort options by role, the paged list, the shop detail (members,
// services, works, comments, follow state); all computed from the seed tables teams,
// works and services and from the store's follows and comments.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


final class TeamApi implements ApiStore.Area {
    static final int PAGE_SIZE = 10;
    /** works shown on a shop's page; the rest are behind its "all works" list */
    static final int SHOP_WORKS = 5;
    static final String ANY = "不限";
    static final String[] PRICES = {ANY, "5000以下", "5000-10000", "10000以上"};
    static final String[] SORTS = {"默认排序", "评分最高", "关注最多", "作品最多"};

    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) throws Exception {
        switch (endpoint) {
            case "2/team/options":
                return ApiStore.reply(0, "", options(store, rolesOfTitle(p.get("role"))));
            case "2/team/list":
                return list(store, p);
            case "2/team/get":
                JSONObject team = store.find("teams", p.get("id"));
                return team == null ? ApiStore.reply(1, "商家不存在", null)
                        : ApiStore.reply(0, "", detail(store, team, store.userOf(p.get("auth_token"))));
            default:
                return null;
        }
    }

    /** The shop's static map picture (locate_image): a plain placeholder, as no map is drawn here. */
    @Override
    public boolean serve(ApiStore store, HttpExchange exchange, Map<String, String> p, byte[] body) throws Exception {
        if (!exchange.getRequestURI().getPath().equals("/staticmap")) {
            return false;
        }
        ApiStore.send(exchange, "image/png", ApiStore.solidPng(64, 32, 0xCFE3C8));
        return true;
    }

    /** The roles behind the title the list screen shows (its roleTitle); an unknown title names every role. */
    static List<String> rolesOfTitle(String title) {
        switch (title == null ? "" : title) {
            case "化妆师":
                return Arrays.asList("化妆造型");
            case "摄影师":
                return Arrays.asList("婚礼摄影", "婚纱摄影");
            case "摄像师":
                return Arrays.asList("婚礼摄像");
            case "主持人":
                return Arrays.asList("婚礼主持");
            case "策划布置":
                return Arrays.asList("策划布置");
            default:
                return Arrays.asList("策划布置", "化妆造型", "婚礼摄影", "婚纱摄影", "婚礼摄像", "婚礼主持");
        }
    }

    /** Filter groups (price, and the districts the role's shops are in) and the sort choices. */
    static JSONObject options(ApiStore store, List<String> roles) throws Exception {
        Set<String> areas = new LinkedHashSet<>();
        areas.add(ANY);
        JSONArray teams = store.table("teams");
        for (int i = 0; i < teams.length(); i++) {
            JSONObject location = teams.getJSONObject(i).optJSONObject("location");
            if (roles.contains(teams.getJSONObject(i).getString("role")) && location != null) {
                areas.add(location.getString("name"));
            }
        }
        JSONArray select = new JSONArray().put(group("price", "价格", PRICES)).put(group("area", "区域", areas.toArray(new String[0])));
        return new JSONObject().put("select", select).put("sort", group("sort", "排序", SORTS));
    }

    private static JSONObject group(String key, String label, String[] values) throws Exception {
        return new JSONObject().put("key", key).put("label", label).put("mult", "false").put("default", values[0])
                .put("values", new JSONArray(Arrays.asList(values)));
    }

    /** One page of the shops of the roles (comma-separated) in the city ("-1_1": all), filtered and sorted. */
    private static JSONObject list(ApiStore store, Map<String, String> p) throws Exception {
        List<String> roles = Arrays.asList(p.getOrDefault("role", "").split(","));
        String city = p.getOrDefault("province_city", "-1_1");
        List<String> prices = chosen(p.get("price"));
        List<String> areas = chosen(p.get("area"));
        List<JSONObject> found = new ArrayList<>();
        JSONArray teams = store.table("teams");
        for (int i = 0; i < teams.length(); i++) {
            JSONObject team = teams.getJSONObject(i);
            JSONObject location = team.optJSONObject("location");
            if (roles.contains(team.getString("role")) && ("-1_1".equals(city) || team.getString("city").equals(city))
                    && (prices.isEmpty() || prices.stream().anyMatch(range -> inPrice(team, range)))
                    && (areas.isEmpty() || location != null && areas.contains(location.getString("name")))) {
                found.add(summary(store, team));
            }
        }
        String sort = p.getOrDefault("sort", "");
        if (sort.equals(SORTS[1])) {
            found.sort(Comparator.comparingDouble((JSONObject t) -> t.optDouble("score")).reversed());
        } else if (sort.equals(SORTS[2]) || sort.equals(SORTS[3])) {
            String stat = sort.equals(SORTS[2]) ? "pins" : "works";
            found.sort(Comparator.comparingInt((JSONObject t) -> t.optJSONObject("stats").optInt(stat)).reversed());
        }
        int page = Integer.parseInt(p.getOrDefault("page", "0"));
        JSONArray data = new JSONArray();
        for (int i = page * PAGE_SIZE; i < Math.min(found.size(), (page + 1) * PAGE_SIZE); i++) {
            data.put(found.get(i));
        }
        return ApiStore.reply(0, "", data);
    }

    /** The values picked in one filter group; none (or 不限) means no filter. */
    private static List<String> chosen(String values) {
        List<String> out = new ArrayList<>();
        for (String value : (values == null ? "" : values).split(",")) {
            if (!value.isEmpty() && !value.equals(ANY)) {
                out.add(value);
            }
        }
        return out;
    }

    /** Whether the shop's price range meets a price choice such as "5000-10000". */
    private static boolean inPrice(JSONObject team, String range) {
        JSONObject prices = team.optJSONObject("price_range");
        int min = prices.optInt("min"), max = prices.optInt("max");
        int low = range.endsWith("以上") ? Integer.parseInt(range.replace("以上", "")) : range.endsWith("以下") ? 0
                : Integer.parseInt(range.split("-")[0]);
        int high = range.endsWith("以下") ? Integer.parseInt(range.replace("以下", "")) : range.endsWith("以上") ? Integer.MAX_VALUE
                : Integer.parseInt(range.split("-")[1]);
        return (min != 0 || max != 0) && min <= high && max >= low;
    }

    private static JSONArray ofTeam(ApiStore store, String table, String teamId) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray rows = store.table(table);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString("team").equals(teamId)) {
                out.put(rows.getJSONObject(i));
            }
        }
        return out;
    }

    /** A shop as the lists show it: name, logo, type, location, score, counts and price range. */
    static JSONObject summary(ApiStore store, JSONObject team) throws Exception {
        String id = team.getString("_id");
        JSONObject location = team.optJSONObject("location");
        if (location == null) {
            location = new JSONObject().put("name", "").put("address", "").put("latitude", 0).put("longitude", 0);
        }
        JSONObject stats = new JSONObject().put("pins", store.pins("team", team))
                .put("works", ofTeam(store, "works", id).length()).put("comments", store.commentsOf("team", id).length());
        JSONObject out = new JSONObject().put("_id", id).put("logo_url", team.optString("logo_url"));
        for (String key : new String[]{"name", "role", "type", "members_type", "score", "price_range"}) {
            out.put(key, team.get(key));
        }
        return out.put("location", location).put("stats", stats);
    }

    /** The shop's page: summary plus follow state, story, members, services, works, contacts, map and comments. */
    static JSONObject detail(ApiStore store, JSONObject team, JSONObject user) throws Exception {
        String id = team.getString("_id");
        JSONObject out = summary(store, team).put("is_pins", store.isCollected(user, "team", id))
                .put("description", team.optString("description")).put("cover", new JSONObject().put("image_url", ""));
        JSONArray members = new JSONArray();
        JSONArray memberIds = team.getJSONArray("members");
        for (int i = 0; i < memberIds.length(); i++) {
            members.put(summary(store, store.find("teams", memberIds.getString(i))));
        }
        JSONArray allWorks = ofTeam(store, "works", id);
        JSONArray works = new JSONArray();
        for (int i = 0; i < Math.min(SHOP_WORKS, allWorks.length()); i++) {
            works.put(allWorks.get(i));
        }
        JSONArray contacts = new JSONArray().put(new JSONObject().put("type", "phone").put("name", team.optString("phone")));
        if (team.has("wechat")) {
            contacts.put(new JSONObject().put("type", "微信").put("name", team.getString("wechat")));
        }
        JSONObject location = out.getJSONObject("location");
        String map = location.optDouble("latitude", 0) == 0 ? "" : "http://img.sampleapp.example/staticmap?location="
                + location.get("longitude") + "," + location.get("latitude");
        JSONArray comments = new JSONArray();
        JSONArray all = store.commentsOf("team", id);
        for (int i = 0; i < Math.min(6, all.length()); i++) {
            comments.put(all.get(i));
        }
        return out.put("members", members).put("works", works).put("services", ofTeam(store, "services", id))
                .put("contacts", contacts).put("locate_image", map).put("comments", comments);
    }
}
