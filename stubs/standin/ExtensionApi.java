// Stand-in server part: what the library parts call. The push extension's event reports (report.getui.example
// /report, form pkgName and event) are kept in order; its tracking links (/track?ad=ID) count their hits and
// answer "data_error" without an ad id.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExtensionApi implements ApiStore.Area {
    private static final List<String> reports = new ArrayList<>();
    private final Map<String, Integer> hits = new HashMap<>();

    /** The reports received so far, "pkgName:event" in order. */
    public static List<String> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }

    @Override
    public boolean serve(ApiStore store, HttpExchange exchange, Map<String, String> p, byte[] body) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String reply;
        if (path.equals("/report")) {
            synchronized (reports) {
                reports.add(p.get("pkgName") + ":" + p.get("event"));
            }
            reply = "ok";
        } else if (path.equals("/track")) {
            String ad = p.get("ad");
            reply = ad == null || ad.isEmpty() ? "data_error" : "ok " + hits.merge(ad, 1, Integer::sum);
        } else {
            return false;
        }
        ApiStore.send(exchange, "text/plain; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        return true;
    }
}
