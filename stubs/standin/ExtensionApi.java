// Stand-in server part: the endpoints the library parts (com.renrelor, com.igexin.getuiext) call.
package standin;

import org.json.JSONObject;

import java.util.Map;

final class ExtensionApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }
}
