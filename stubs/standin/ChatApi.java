// Stand-in server part: sharing, push registration and app updates.
package standin;

import org.json.JSONObject;

import java.util.Map;

final class ChatApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }
}
