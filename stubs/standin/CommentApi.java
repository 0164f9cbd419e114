// Stand-in server part: comments and ratings, and the lists of collections.
package standin;

import org.json.JSONObject;

import java.util.Map;

final class CommentApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }
}
