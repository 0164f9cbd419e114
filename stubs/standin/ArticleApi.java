// Stand-in server part: articles: lists, detail and their web pages.
// Seed table standin/seed/articles.json. Each article's page (web_url) is plain HTML built from its record, with the
// app's links (welberia://img|team|servers|work|article/<id>, http:) and its images, which are served as solid PNGs.
// The help page (blog.app.example), which the app opens in CommonWebActivity, is served here too.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


final class ArticleApi implements ApiStore.Area {
    /** articles a page of the list holds */
    static final int PAGE_SIZE = 8;
    static final String PAGES = "http://www.sampleapp.example/articles/";
    static final String IMAGES = "http://img.sampleapp.example/articles/";
    static final String HELP = "http://blog.app.example/";
    private static final Pattern PAGE = Pattern.compile("/articles/(\\w+)\\.html");
    private static final Pattern IMAGE = Pattern.compile("/articles/(\\w+)/(\\w+)\\.png");

    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            case "0/articles/list":
                return list(store, p.get("category"), p.get("province_city"), p.get("page"));
            case "0/articles/get":
                return get(store, p.get("id"), store.userOf(p.get("auth_token")));
            default:
                return null;
        }
    }

    /** The articles of a category in a city ("-1_1" or none: every city), newest first, a page at a time from 0. */
    private JSONObject list(ApiStore store, String category, String city, String page) throws JSONException {
        JSONArray rows = store.table("articles");
        boolean allCities = city == null || city.isEmpty() || city.equals("-1_1");
        int skip = PAGE_SIZE * Math.max(0, page == null || !page.matches("\\d+") ? 0 : Integer.parseInt(page));
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length() && out.length() < PAGE_SIZE; i++) {
            JSONObject a = rows.getJSONObject(i);
            if (a.optString("category").equals(category) && (allCities || a.optString("city").equals(city)) && skip-- <= 0) {
                out.put(summary(store, a));
            }
        }
        return ApiStore.reply(0, "", new JSONObject().put("list", out));
    }

    private JSONObject get(ApiStore store, String id, JSONObject user) throws JSONException {
        JSONObject a = store.find("articles", id);
        if (a == null) {
            return ApiStore.reply(1, "文章不存在", null);
        }
        a.put("clicks", a.optInt("clicks") + 1);
        JSONObject data = summary(store, a);
        JSONArray comments = store.commentsOf("article", id);
        JSONArray newest = new JSONArray();
        for (int i = 0; i < comments.length() && i < 6; i++) {
            newest.put(comments.get(i));
        }
        JSONObject team = a.has("team") ? store.find("teams", a.getString("team")) : null;
        JSONObject vendor = new JSONObject();
        if (team != null) {
            JSONObject city = store.find("cities", team.optString("city"));
            JSONObject location = team.optJSONObject("location");
            vendor.put("_id", team.getString("_id")).put("name", team.optString("name"))
                    .put("logo_url", team.optString("logo_url", IMAGES + id + "/logo.png"))
                    .put("locate_image", IMAGES + id + "/map.png")
                    .put("location", location != null ? location
                            : new JSONObject().put("name", city == null ? "" : city.optString("name")));
        }
        return ApiStore.reply(0, "", data.put("comments", newest).put("vendor", vendor)
                .put("is_pins", store.isCollected(user, "article", id)));
    }

    /** What a list row shows; pins are the seed's count plus the users'; the page is the one served here unless the record names another. */
    private JSONObject summary(ApiStore store, JSONObject a) throws JSONException {
        String id = a.getString("_id");
        int pins = store.pins("article", a);
        return new JSONObject().put("_id", id).put("title", a.optString("title")).put("category", a.optString("category"))
                .put("create_at", a.optString("create_at")).put("writer", new JSONObject().put("name", a.optString("writer")))
                .put("cover", new JSONObject().put("image_url", IMAGES + id + "/cover.png").put("image_width", 720).put("image_height", 440))
                .put("stats", new JSONObject().put("clicks", a.optInt("clicks")).put("pins", pins)
                        .put("comments", store.commentsOf("article", id).length()))
                .put("web_url", a.optString("web_url", PAGES + id + ".html"));
    }

    @Override
    public boolean serve(ApiStore store, HttpExchange exchange, Map<String, String> p, byte[] body) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
        Matcher page = PAGE.matcher(path);
        Matcher image = IMAGE.matcher(path);
        if (page.matches() && store.find("articles", page.group(1)) != null) {
            ApiStore.send(exchange, "text/html; charset=utf-8", page(store, store.find("articles", page.group(1))).getBytes(StandardCharsets.UTF_8));
        } else if (image.matches() && store.find("articles", image.group(1)) != null) {
            ApiStore.send(exchange, "image/png", png((image.group(1) + image.group(2)).hashCode()));
        } else if (host.startsWith("blog.app.example") && path.equals("/")) {
            ApiStore.send(exchange, "text/html; charset=utf-8", help(store).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/articles/") || host.startsWith("blog.app.example")) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            return false;
        }
        return true;
    }

    /** The article's page: its text, its images (each a link to the image pager) and links to what it names. */
    private static String page(ApiStore store, JSONObject a) throws JSONException {
        String id = a.getString("_id");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(a.optString("title"))
                .append("</title><script>function getImgs(){var r=[],l=document.getElementsByTagName('img');")
                .append("for(var i=0;i<l.length;i++){r.push(l[i].src);}return r;}</script></head><body>\n<p>")
                .append(a.optString("text")).append("</p>\n");
        for (int i = 0; i < a.optInt("images"); i++) {
            html.append("<a href=\"welberia://img/").append(i).append("\"><img src=\"").append(IMAGES).append(id)
                    .append('/').append(i).append(".png\"></a>\n");
        }
        link(html, store, "teams", a.optString("team"), "team", "商家：", "name");
        link(html, store, "services", a.optString("service"), "servers", "服务：", "name");
        link(html, store, "works", a.optString("work"), "work", "作品：", "title");
        link(html, store, "articles", a.optString("related"), "article", "相关文章：", "title");
        return html.append("<p><a href=\"").append(HELP).append("\">更多婚礼攻略</a></p>\n</body></html>\n").toString();
    }

    private static void link(StringBuilder html, ApiStore store, String table, String id, String kind, String label, String field) {
        JSONObject target = id.isEmpty() ? null : store.find(table, id);
        if (target != null) {
            html.append("<p><a href=\"welberia://").append(kind).append('/').append(id).append("\">").append(label)
                    .append(target.optString(field)).append("</a></p>\n");
        }
    }

    /** The help page: a list of the articles, each linking to its page. */
    private static String help(ApiStore store) throws JSONException {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>婚礼攻略</title></head><body>\n");
        JSONArray rows = store.table("articles");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject a = rows.getJSONObject(i);
            html.append("<p><a href=\"").append(PAGES).append(a.getString("_id")).append(".html\">")
                    .append(a.optString("title")).append("</a></p>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    /** A plain 72x44 image of one colour, picked from the seed so that images tell apart. */
    private static byte[] png(int seed) throws Exception {
        return ApiStore.solidPng(72, 44, Color.HSBtoRGB((seed & 0xff) / 256f, 0.45f, 0.9f));
    }
}
