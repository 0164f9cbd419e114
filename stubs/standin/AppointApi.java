// Stand-in server part: appointments (shop visits, date queries, work queries): create, list, detail, cancel, delete.
// Each appointment is kept in the table "appointments" for the user who made it: {id, kind (team, services, work),
// user_id, target_id, status, message, create_at, username, and the dates the kind asks}. A new one waits for the
// vendor's answer (status 0); the vendor's answer (status 1-3, message) is not made through the app. `cancle` cancels
// one that is still open (status 4) and deletes one that the vendor has answered; a cancelled one is refused.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class AppointApi implements ApiStore.Area {
    static final int CANCELLED = 4;
    /** the kinds: path name, table of the target, what each sends besides auth_token, username and id, status texts 0-3 */
    private static final String[][] KINDS = {
            {"services", "services", "wedding_date,wedding_time", "等待商家回复,有档期,无档期,档期暂未开放"},
            {"team", "teams", "book_date,book_time", "等待商家回复,预约成功,预约被拒绝"},
            {"work", "works", "wedding_date,price_range", "等待商家回复,费用已反馈,费用不公开"}};

    private static String[] kind(String name) {
        for (String[] kind : KINDS) {
            if (kind[0].equals(name)) {
                return kind;
            }
        }
        return null;
    }

    private int nextId = 1;

    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) throws JSONException {
        String[] parts = endpoint.split("/");
        if (parts.length != 4 || !endpoint.startsWith("0/advanceorder/") || kind(parts[2]) == null) {
            return null;
        }
        String kind = parts[2];
        if (parts[3].equals("options")) {
            return options(store, kind);
        }
        if (!parts[3].matches("create|me|get|cancle")) {
            return null;
        }
        JSONObject user = store.userOf(p.get("auth_token"));
        if (user == null) {
            return ApiStore.reply(4, "登录信息过期，请重新登录", null);
        }
        String userId = user.getString("_id");
        synchronized (store) {
            switch (parts[3]) {
                case "create":
                    return create(store, kind, userId, p);
                case "me":
                    JSONArray list = new JSONArray();
                    JSONArray rows = store.table("appointments");
                    for (int i = rows.length() - 1; i >= 0; i--) {
                        JSONObject row = rows.getJSONObject(i);
                        if (row.getString("kind").equals(kind) && row.getString("user_id").equals(userId)) {
                            list.put(shown(store, row));
                        }
                    }
                    return ApiStore.reply(0, "", list);
                case "get":
                    int index = indexOf(store, kind, userId, p.get("order_id"));
                    return index < 0 ? ApiStore.reply(1, "预约不存在", null)
                            : ApiStore.reply(0, "", shown(store, store.table("appointments").getJSONObject(index)));
                default:
                    return cancel(store, kind, userId, p.get("order_id"));
            }
        }
    }

    private JSONObject create(ApiStore store, String kind, String userId, Map<String, String> p) throws JSONException {
        String targetId = p.get("id");
        if (targetId == null || store.find(kind(kind)[1], targetId) == null) {
            return ApiStore.reply(1, "预约的对象不存在", null);
        }
        String username = p.get("username");
        if (username == null || username.trim().isEmpty()) {
            return ApiStore.reply(1, "联系人姓名不能为空", null);
        }
        JSONArray rows = store.table("appointments");
        for (int i = 0; i < rows.length(); i++) {
            nextId = Math.max(nextId, rows.getJSONObject(i).getInt("id") + 1);
        }
        JSONObject row = new JSONObject().put("id", nextId++).put("kind", kind).put("user_id", userId)
                .put("target_id", targetId).put("status", 0).put("message", "").put("username", username.trim())
                .put("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        for (String field : kind(kind)[2].split(",")) {
            String value = p.get(field);
            if (value == null || value.isEmpty()) {
                return ApiStore.reply(1, "预约信息不完整", null);
            }
            row.put(field, value);
        }
        rows.put(row);
        return ApiStore.reply(0, "提交成功", new JSONObject().put("id", row.getInt("id")));
    }

    /** Cancels an open appointment (for a shop visit also one the shop accepted), deletes an answered one. */
    private JSONObject cancel(ApiStore store, String kind, String userId, String orderId) throws JSONException {
        int index = indexOf(store, kind, userId, orderId);
        if (index < 0) {
            return ApiStore.reply(1, "预约不存在", null);
        }
        JSONObject row = store.table("appointments").getJSONObject(index);
        int status = row.getInt("status");
        if (status == CANCELLED) {
            return ApiStore.reply(1, "该预约已取消", null);
        }
        if (status == 0 || (status == 1 && kind.equals("team"))) {
            row.put("status", CANCELLED);
            return ApiStore.reply(0, "已取消", null);
        }
        store.table("appointments").remove(index);
        return ApiStore.reply(0, "已删除", null);
    }

    private static int indexOf(ApiStore store, String kind, String userId, String orderId) throws JSONException {
        JSONArray rows = store.table("appointments");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("kind").equals(kind) && row.getString("user_id").equals(userId)
                    && String.valueOf(row.getInt("id")).equals(orderId)) {
                return i;
            }
        }
        return -1;
    }

    /** The appointment as the lists and detail screens read it, with its service, shop or work from the store. */
    private static JSONObject shown(ApiStore store, JSONObject row) throws JSONException {
        JSONObject out = new JSONObject(row.toString());
        String kind = row.getString("kind");
        int status = row.getInt("status");
        String[] texts = kind(kind)[3].split(",");
        out.put("status_str", status == CANCELLED ? "已取消" : status < texts.length ? texts[status] : "");
        JSONObject target = store.find(kind(kind)[1], row.getString("target_id"));
        target = target == null ? new JSONObject().put("_id", row.getString("target_id")) : new JSONObject(target.toString());
        if (!target.has("cover")) {
            target.put("cover", new JSONObject().put("image_url", ""));
        }
        switch (kind) {
            case "services":
                out.put("service", target.put("team", team(store, target.optString("team"))));
                break;
            case "team":
                out.put("team", team(store, target.getString("_id")));
                break;
            default:
                Object category = target.opt("category");
                if (!(category instanceof JSONObject)) {
                    target.put("category", new JSONObject().put("category", target.optString("category"))
                            .put("subcategory", target.optString("category")));
                }
                out.put("work", target.put("user", team(store, target.optString("team"))));
        }
        return out;
    }

    /** A shop as the appointment screens read it: name, logo, roles, address and contacts. */
    private static JSONObject team(ApiStore store, String id) throws JSONException {
        JSONObject found = store.find("teams", id);
        JSONObject team = found == null ? new JSONObject().put("_id", id) : new JSONObject(found.toString());
        team.put("roles", team.optString("roles", team.optString("role")));
        team.put("logo_url", team.optString("logo_url"));
        if (!team.has("contacts")) {
            team.put("contacts", new JSONArray());
        }
        if (!team.has("location")) {
            team.put("location", new JSONObject().put("address", ""));
        }
        return team;
    }

    // --- 0/advanceorder/{services,team}/options (the work's are WorkApi's): also read by the detail screens ---

    /** Time slots of a wedding day (date queries) and of a shop's opening day (shop visits). */
    private static final String[] WEDDING_TIMES = {"午宴", "晚宴"};
    private static final String[] VISIT_TIMES = {"上午", "下午", "晚上"};

    /** The choices for a new appointment: the time slots. */
    static JSONObject options(ApiStore store, String kind) throws JSONException {
        return ApiStore.reply(0, "", new JSONObject().put("time", new JSONArray(kind.equals("team") ? VISIT_TIMES : WEDDING_TIMES)));
    }
}
