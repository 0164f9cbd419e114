// Stand-in server part: the offline location data download (POST https://offline.aps.amap.com/LoadOfflineData/getData,
// a JSON body {geohash "lonGrid,latGrid", type "<mcc>_<mnc>", ...}). It answers header code 260 and a gzip file built
// from seed/offline_cells.json: an 8-byte time, a 2-byte count and the 4-byte location area codes (lac) it holds, then 16-byte records sorted
// by (lac, cid): lac, cid, longitude and latitude (millionths, scrambled as the data format wants) and accuracy.
// A grid with no cells of that type answers code 261 and no body.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

final class OfflineDataApi implements ApiStore.Area {
    /** the offset the data format adds to each scrambled coordinate */
    private static final int SALT = 213891;

    @Override
    public JSONObject call(ApiStore store, String endpoint, Map<String, String> p) {
        return null;
    }

    @Override
    public boolean serve(ApiStore store, HttpExchange exchange, Map<String, String> p, byte[] body) throws Exception {
        if (!exchange.getRequestURI().getPath().equals("/LoadOfflineData/getData")) {
            return false;
        }
        JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
        String[] grid = request.getString("geohash").split(",");
        List<JSONObject> cells = new ArrayList<>();
        JSONArray all = store.table("offline_cells");
        for (int i = 0; i < all.length(); i++) {
            JSONObject cell = all.getJSONObject(i);
            if (cell.getString("type").equals(request.optString("type"))
                    && (int) Math.floor(cell.getDouble("lon") * 100) == Integer.parseInt(grid[0])
                    && (int) Math.floor(cell.getDouble("lat") * 100) == Integer.parseInt(grid[1])) {
                cells.add(cell);
            }
        }
        if (cells.isEmpty()) {
            exchange.getResponseHeaders().set("code", "261");
            exchange.sendResponseHeaders(200, -1);
            return true;
        }
        cells.sort(Comparator.comparingInt((JSONObject c) -> c.optInt("lac")).thenComparingInt(c -> c.optInt("cid")));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(new GZIPOutputStream(file));
        out.writeLong(System.currentTimeMillis());
        List<Integer> areas = new ArrayList<>();
        for (JSONObject cell : cells) {
            if (!areas.contains(cell.getInt("lac"))) {
                areas.add(cell.getInt("lac"));
            }
        }
        out.writeShort(areas.size());
        for (int lac : areas) {
            out.writeInt(lac);
        }
        for (JSONObject cell : cells) {
            out.writeShort(cell.getInt("lac"));
            out.writeInt(cell.getInt("cid"));
            out.writeInt(scramble((int) Math.round(cell.getDouble("lon") * 1000000)));
            out.writeInt(scramble((int) Math.round(cell.getDouble("lat") * 1000000)));
            out.writeShort(cell.getInt("accuracy"));
        }
        out.close();
        exchange.getResponseHeaders().set("code", "260");
        ApiStore.send(exchange, "application/octet-stream", file.toByteArray());
        return true;
    }

    /** The data format's coordinate scrambling: less the salt, each byte's nibbles swapped, the bytes reversed. */
    private static int scramble(int value) {
        int v = value - SALT;
        int out = 0;
        for (int i = 0; i < 4; i++) {
            int b = v >> i * 8 & 0xFF;
            b = (b << 4 & 0xF0) | (b >> 4 & 0x0F);
            out |= b << (3 - i) * 8;
        }
        return out;
    }
}
