// Stand-in server part: the home feed, the service list and the service detail.
package standin;

import org.json.JSONObject;

import java.util.Map;

final class HomeApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }
}
