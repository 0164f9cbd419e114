// Stand-in for the location SDK's result class (com.autonavi.aps.amapapi.model.AmapLoc): a plain holder of a fix
// with the members the offline locator and its cache call (under the SDK's short names), plus named getters.
package com.autonavi.aps.amapapi.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AmapLoc {
    private String provider = "";
    private double lon;
    private double lat;
    private float accuracy;
    private String type = "";
    private String retype = "";
    private long time;
    private String source = "";
    private String mac = "";
    private AmapLoc inner;

    public AmapLoc() {
    }

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lon;
    }

    /** provider ("network", "gps") */
    public void c(String provider) {
        this.provider = provider;
    }

    /** longitude */
    public void b(double lon) {
        this.lon = lon;
    }

    /** latitude */
    public void a(double lat) {
        this.lat = lat;
    }

    /** accuracy in metres */
    public void a(float accuracy) {
        this.accuracy = accuracy;
    }

    public float h() {
        return accuracy;
    }

    /** the kind of fix (its code) */
    public void k(String type) {
        this.type = type;
    }

    public String k() {
        return type;
    }

    public void v(String retype) {
        this.retype = retype;
    }

    /** time of the fix, in ms */
    public void a(long time) {
        this.time = time;
    }

    public long w() {
        return time;
    }

    /** where the fix came from ("file" for offline data, "" once served from a cache) */
    public void f(String source) {
        this.source = source;
    }

    public String j() {
        return source;
    }

    /** the access point the fix was made near, and that access point's own fix */
    public String x() {
        return mac;
    }

    public AmapLoc y() {
        return inner;
    }

    public JSONObject z() {
        try {
            JSONObject json = new JSONObject().put("provider", provider).put("lon", lon).put("lat", lat)
                    .put("accuracy", (double) accuracy).put("type", type).put("retype", retype).put("time", time)
                    .put("source", source).put("mac", mac);
            return inner == null ? json : json.put("inner", inner.z());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void a(JSONObject json) {
        provider = json.optString("provider");
        lon = json.optDouble("lon");
        lat = json.optDouble("lat");
        accuracy = (float) json.optDouble("accuracy");
        type = json.optString("type");
        retype = json.optString("retype");
        time = json.optLong("time");
        source = json.optString("source");
        mac = json.optString("mac");
        if (json.has("inner")) {
            inner = new AmapLoc();
            inner.a(json.optJSONObject("inner"));
        }
    }
}
