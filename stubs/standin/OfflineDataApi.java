// Stand-in server part: the offline location data download (offline.aps.amap.com).
package standin;

import org.json.JSONObject;

import java.util.Map;

final class OfflineDataApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }
}
