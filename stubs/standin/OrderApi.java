// Stand-in server part: orders and the pay center. Orders live in the table "orders" (none seeded), one record
// {id, user_id, sid, username, phone, book_datetime, price, create_at, expired_at, status, message} each; the price
// is the service's (seed/services.json). A new order waits for payment until expired_at (two days on), then counts
// as expired. 0/order/cancle cancels an order that waits (confirmation or payment) and deletes one that was
// turned down or expired; both leave the user's list. The pay center answers an Alipay order string.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class OrderApi implements ApiStore.Area {
    /** status → status_str, as the app's strings name them; cancelled and deleted orders are no longer shown */
    private static final String[][] STATUS = {{"to_confirm", "待确认"}, {"to_pay", "待付款"}, {"payed", "已付款"},
            {"reject", "已拒绝"}, {"expiry", "已过期"}, {"end", "已完成"}};
    private static final long PAY_WITHIN = 2 * 24 * 3600 * 1000L;

    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) throws Exception {
        switch (endpoint) {
            case "0/order/create":
            case "0/order/me":
            case "0/order/get":
            case "0/order/cancle":
            case "0/pay_center/get":
                break;
            default:
                return null;
        }
        JSONObject user = store.userOf(p.get("auth_token"));
        if (user == null) {
            return ApiStore.reply(4, "登录信息过期，请重新登录", null);
        }
        synchronized (store) {
            if (endpoint.equals("0/order/create")) {
                return create(store, user, p);
            }
            if (endpoint.equals("0/order/me")) {
                JSONArray orders = store.table("orders");
                JSONArray mine = new JSONArray();
                for (int i = orders.length() - 1; i >= 0; i--) {
                    JSONObject order = orders.getJSONObject(i);
                    if (order.getString("user_id").equals(user.getString("_id")) && statusStr(order) != null) {
                        mine.put(view(store, order));
                    }
                }
                return ApiStore.reply(0, "", mine);
            }
            JSONObject order = orderOf(store, user, p.get("order_id"));
            if (order == null) {
                return ApiStore.reply(1, "订单不存在", null);
            }
            String status = status(order);
            switch (endpoint) {
                case "0/order/get":
                    return ApiStore.reply(0, "", view(store, order));
                case "0/order/cancle":
                    if (status.equals("to_confirm") || status.equals("to_pay")) {
                        order.put("status", "cancelled");
                        return ApiStore.reply(0, "订单已取消", null);
                    }
                    if (status.equals("reject") || status.equals("expiry")) {
                        order.put("status", "deleted");
                        return ApiStore.reply(0, "订单已删除", null);
                    }
                    return ApiStore.reply(1, "该订单不能取消", null);
                default:
                    if (!status.equals("to_pay")) {
                        return ApiStore.reply(1, status.equals("expiry") ? "订单已过期" : "该订单不能支付", null);
                    }
                    return ApiStore.reply(0, "", payString(store, order));
            }
        }
    }

    private static JSONObject create(ApiStore store, JSONObject user, Map<String, String> p) throws JSONException {
        JSONObject service = store.find("services", p.get("sid"));
        if (service == null) {
            return ApiStore.reply(1, "服务不存在", null);
        }
        String username = p.get("username");
        String date = p.get("book_datetime");
        if (username == null || username.isEmpty() || date == null || date.isEmpty()) {
            return ApiStore.reply(1, "请填写联系人和婚礼时间", null);
        }
        JSONArray orders = store.table("orders");
        int id = 1;
        for (int i = 0; i < orders.length(); i++) {
            id = Math.max(id, orders.getJSONObject(i).getInt("id") + 1);
        }
        long now = System.currentTimeMillis();
        String phone = p.get("phone");
        JSONObject order = new JSONObject().put("id", id).put("user_id", user.getString("_id"))
                .put("sid", service.getString("_id")).put("username", username)
                .put("phone", phone == null || phone.isEmpty() ? user.optString("phone") : phone)
                .put("book_datetime", date).put("price", service.get("price"))
                .put("create_at", format(now)).put("expired_at", format(now + PAY_WITHIN))
                .put("status", "to_pay").put("message", "");
        orders.put(order);
        return ApiStore.reply(0, "订单已提交", new JSONObject().put("id", id));
    }

    private static JSONObject orderOf(ApiStore store, JSONObject user, String id) throws JSONException {
        JSONArray orders = store.table("orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (String.valueOf(order.getInt("id")).equals(id) && order.getString("user_id").equals(user.getString("_id"))
                    && statusStr(order) != null) {
                return order;
            }
        }
        return null;
    }

    /** The status now: an order that waits for payment past expired_at has expired. */
    private static String status(JSONObject order) throws JSONException {
        String status = order.getString("status");
        try {
            if (status.equals("to_pay") && parse(order.getString("expired_at")) < System.currentTimeMillis()) {
                return "expiry";
            }
        } catch (ParseException e) {
            throw new JSONException("expired_at: " + e.getMessage());
        }
        return status;
    }

    private static String statusStr(JSONObject order) throws JSONException {
        String status = status(order);
        for (String[] s : STATUS) {
            if (s[0].equals(status)) {
                return s[1];
            }
        }
        return null;
    }

    /** The order as the app reads it, with its service, the service's cover and shop (name, contacts). */
    private static JSONObject view(ApiStore store, JSONObject order) throws JSONException {
        JSONObject out = new JSONObject(order.toString());
        out.remove("user_id");
        out.put("status_str", statusStr(order));
        JSONObject service = store.find("services", order.getString("sid"));
        JSONObject team = store.find("teams", service.optString("team"));
        JSONObject cover = service.optJSONObject("cover");
        out.put("service", new JSONObject().put("_id", service.getString("_id")).put("name", service.getString("name"))
                .put("category", service.optString("category"))
                .put("cover", cover != null ? cover : new JSONObject().put("image_url", ""))
                .put("team", new JSONObject().put("_id", service.optString("team"))
                        .put("name", team == null ? "" : team.optString("name"))
                        .put("contacts", team == null || team.optJSONArray("contacts") == null
                                ? new JSONArray() : team.getJSONArray("contacts"))));
        return out;
    }

    /** An Alipay mobile payment order string for the order (no merchant keys here, so it carries no signature). */
    private static String payString(ApiStore store, JSONObject order) throws JSONException {
        JSONObject service = store.find("services", order.getString("sid"));
        return "service=\"mobile.securitypay.pay\"&_input_charset=\"utf-8\"&payment_type=\"1\""
                + "&out_trade_no=\"" + order.getInt("id") + "\"&subject=\"" + service.getString("name") + "\""
                + "&total_fee=\"" + String.format("%.2f", order.getDouble("price")) + "\"";
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static long parse(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
    }
}
