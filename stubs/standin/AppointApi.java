// Stand-in server part: appointments (shop visits, date queries, work queries): create, list, detail, cancel, delete.
package standin;

import org.json.JSONObject;

import java.util.Map;

final class AppointApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }
}
