// Stand-in server part: third-party login, phone binding, profile edits, uploads and skins.
package standin;

import org.json.JSONObject;

import java.util.Map;

final class ProfileApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }
}
