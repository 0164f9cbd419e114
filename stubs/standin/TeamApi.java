// Stand-in server part: vendors (teams): options, lists and the shop detail.
package standin;

import org.json.JSONObject;

import java.util.Map;

final class TeamApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }
}
