// Stand-in server part: the home feed, the service list and the service detail, answered from the seed tables
// services, banners, teams, works and cities (a city id "-1_1" or none means all cities); the pictures they name
// (/home/<name>.png), and the work pictures of seed/work_details.json (/works/<name>.jpg), are plain one-colour
// placeholders.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


final class HomeApi implements ApiStore.Area {
    /** services a page of 0/services/list holds, and the most the home feed shows */
    static final int PAGE_SIZE = 10;
    static final String ALL = "全部";
    static final List<String> PRICES = Arrays.asList(ALL, "5000以下", "5000-10000", "10000以上");
    static final List<String> SORTS = Arrays.asList("默认排序", "价格从低到高", "价格从高到低", "销量最高");

    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            case "0/client/home":
                return home(store, p.get("province_city"));
            case "0/services/options":
                return options(store);
            case "0/services/list":
                return list(store, p);
            case "0/services/item":
                return item(store, p.get("id"), p.get("auth_token"));
            default:
                return null;
        }
    }

    @Override
    public boolean serve(ApiStore store, HttpExchange exchange, Map<String, String> p, byte[] body) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (!path.matches("/home/[\\w-]+\\.png|/works/[\\w-]+\\.jpg")) {
            return false;
        }
        // 每个名字一种颜色，便于分辨
        ApiStore.send(exchange, "image/png", ApiStore.solidPng(64, 40, Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f)));
        return true;
    }

    private static boolean inCity(JSONObject row, String city) {
        return city == null || city.isEmpty() || city.equals("-1_1") || row.optString("city").isEmpty()
                || row.optString("city").equals(city);
    }

    private static List<JSONObject> rows(ApiStore store, String table, String city) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = store.table(table);
        for (int i = 0; i < all.length(); i++) {
            if (inCity(all.optJSONObject(i), city)) {
                out.add(all.optJSONObject(i));
            }
        }
        return out;
    }

    /** A service as the lists show it: a copy with its team record and the live count of collectors. */
    private static JSONObject listed(ApiStore store, JSONObject service) throws JSONException {
        JSONObject out = new JSONObject(service.toString());
        JSONObject team = store.find("teams", service.optString("team"));
        JSONObject city = team == null ? null : store.find("cities", team.optString("city"));
        out.put("team", new JSONObject().put("_id", service.optString("team"))
                .put("name", team == null ? "" : team.optString("name"))
                .put("logo_url", team == null ? "" : team.optString("logo_url"))
                .put("location", city == null ? "" : city.optString("name")));
        JSONObject stats = out.optJSONObject("stats") == null ? new JSONObject() : out.getJSONObject("stats");
        out.put("stats", stats.put("pins", store.pins("service", service)));
        return out;
    }

    private static JSONObject home(ApiStore store, String city) throws JSONException {
        JSONArray ads = new JSONArray();
        for (JSONObject banner : rows(store, "banners", city)) {
            ads.put(banner);
        }
        List<JSONObject> services = rows(store, "services", city);
        services.sort(Comparator.comparingInt((JSONObject s) -> s.optJSONObject("stats").optInt("orders")).reversed());
        JSONArray list = new JSONArray();
        for (int i = 0; i < services.size() && i < PAGE_SIZE; i++) {
            list.put(listed(store, services.get(i)));
        }
        return ApiStore.reply(0, "", new JSONObject().put("ads", ads).put("list", list));
    }

    private static JSONObject option(String key, boolean mult, String label, Iterable<String> values) throws JSONException {
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        return new JSONObject().put("key", key).put("mult", mult).put("default", array.getString(0))
                .put("label", label).put("values", array);
    }

    private static JSONObject options(ApiStore store) throws JSONException {
        Set<String> categories = new LinkedHashSet<>();
        categories.add(ALL);
        for (JSONObject service : rows(store, "services", null)) {
            categories.add(service.optString("category"));
        }
        return ApiStore.reply(0, "", new JSONObject()
                .put("select", new JSONArray().put(option("category", true, "服务类型", categories))
                        .put(option("price", false, "价格", PRICES)))
                .put("sort", option("sort", false, "排序", SORTS)));
    }

    private static boolean priceIn(double price, String range) {
        switch (range) {
            case "5000以下":
                return price < 5000;
            case "5000-10000":
                return price >= 5000 && price <= 10000;
            case "10000以上":
                return price > 10000;
            default:
                return true;
        }
    }

    private static JSONObject list(ApiStore store, Map<String, String> p) throws JSONException {
        Set<String> categories = new LinkedHashSet<>(Arrays.asList(p.getOrDefault("category", "").split(",")));
        categories.remove("");
        String price = p.getOrDefault("price", "");
        String sort = p.getOrDefault("sort", "");
        if (!price.isEmpty() && !PRICES.contains(price)) {
            return ApiStore.reply(1, "价格区间不存在：" + price, null);
        }
        if (!sort.isEmpty() && !SORTS.contains(sort)) {
            return ApiStore.reply(1, "排序方式不存在：" + sort, null);
        }
        int page;
        try {
            page = Integer.parseInt(p.getOrDefault("page", "0"));
        } catch (NumberFormatException e) {
            return ApiStore.reply(1, "页码错误", null);
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject service : rows(store, "services", p.get("province_city"))) {
            if ((categories.isEmpty() || categories.contains(ALL) || categories.contains(service.optString("category")))
                    && priceIn(service.optDouble("price"), price)) {
                found.add(service);
            }
        }
        if (sort.equals("价格从低到高")) {
            found.sort(Comparator.comparingDouble(s -> s.optDouble("price")));
        } else if (sort.equals("价格从高到低")) {
            found.sort(Comparator.comparingDouble((JSONObject s) -> s.optDouble("price")).reversed());
        } else if (sort.equals("销量最高")) {
            found.sort(Comparator.comparingInt((JSONObject s) -> s.optJSONObject("stats").optInt("orders")).reversed());
        }
        JSONArray data = new JSONArray();
        for (int i = Math.max(0, page) * PAGE_SIZE; i < found.size() && data.length() < PAGE_SIZE; i++) {
            data.put(listed(store, found.get(i)));
        }
        return ApiStore.reply(0, "", data);
    }

    private static JSONObject item(ApiStore store, String id, String token) throws JSONException {
        JSONObject service = store.find("services", id);
        if (service == null) {
            return ApiStore.reply(1, "服务不存在或已下架", null);
        }
        JSONObject out = listed(store, service);
        JSONArray works = new JSONArray();
        JSONArray all = store.table("works");
        for (int i = 0; i < all.length(); i++) {
            JSONObject work = all.optJSONObject(i);
            if (work.optString("team").equals(service.optString("team"))) {
                works.put(new JSONObject().put("_id", work.optString("_id")).put("title", work.optString("title"))
                        .put("cover", work.optJSONObject("cover") == null ? new JSONObject() : work.getJSONObject("cover")));
            }
        }
        out.put("works", works);
        out.put("is_pins", store.isCollected(store.userOf(token), "service", id));
        return ApiStore.reply(0, "", out);
    }
}
