// Stand-in server part: orders and the pay center.
package standin;

import org.json.JSONObject;

import java.util.Map;

final class OrderApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }
}
