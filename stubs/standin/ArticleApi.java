// Stand-in server part: articles: lists, detail and their web pages.
package standin;

import org.json.JSONObject;

import java.util.Map;

final class ArticleApi implements ApiStore.Area {
    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }
}
