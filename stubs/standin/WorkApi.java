// Stand-in server part: case works: options, lists, detail, cities and search.
package standin;

import org.json.JSONObject;

import java.util.Map;

final class WorkApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }
}
