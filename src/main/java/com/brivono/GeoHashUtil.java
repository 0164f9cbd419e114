/*
 * Maps a coordinate to a grid-cell key and lists the cells around a key; both use the same
 * "lon,lat" integer form, so getNeighbors accepts what encode returns.
 */
package com.brivono;

import java.util.Locale;

/**
 * 位置格网的键："经度格,纬度格"，每格0.01度（如 11639,3990）
 */
final class GeoHashUtil {
    static String encode(double lat, double lon) {
        // floor rounds toward minus infinity: lat 39.905, lon 116.397 gives "11639,3990", and lon
        // -0.005 falls in cell -1.
        return key((int) Math.floor(lon * 100), (int) Math.floor(lat * 100));
    }

    /** 周围两圈的24个格子，由近及远 */
    static String[] getNeighbors(String geoHash) {
        String[] parts = geoHash.split(",");
        int lon = Integer.parseInt(parts[0]);
        int lat = Integer.parseInt(parts[1]);
        String[] neighbors = new String[24];
        int n = 0;
        for (int ring = 1; ring <= 2; ring++) {
            for (int dx = -ring; dx <= ring; dx++) {
                for (int dy = -ring; dy <= ring; dy++) {
                    // Keeps only the cells on the ring's border: 8 for ring 1 and 16 for ring 2,
                    // filling all 24 slots; within a ring the order is by dx, then dy.
                    if (Math.max(Math.abs(dx), Math.abs(dy)) == ring) {
                        neighbors[n++] = key(lon + dx, lat + dy);
                    }
                }
            }
        }
        return neighbors;
    }

    private static String key(int lon, int lat) {
        return String.format(Locale.US, "%d,%d", lon, lat);
    }
}
