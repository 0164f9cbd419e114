/*
 * Collects Wi-Fi and cell samples as points and keeps a symmetric adjacency matrix linking samples
 * that lie within range of each other. Each addSample grows the matrix by one row and one column,
 * copying the old links and testing the new point against every earlier sample. A cluster reduces
 * its members to a weighted center, an accuracy radius and a ranking weight. The inner classes are
 * non-static, so they are created through an estimator instance.
 */
package com.brivono;

import java.util.ArrayList;
import java.util.List;

/**
 * 由离线数据查到的基站和Wi-Fi坐标估算位置：样本两两相距不远的连一条边，
 * 调用方把连通的样本分组（cliques）成簇，每簇算出中心和权重，权重最大的簇即为结果
 */
final class LocationEstimator {
    /** Wi-Fi样本之间连边的最大距离（米） */
    private static final double WIFI_RANGE = 500.0D;
    /** 含基站的样本之间连边的最大距离（米） */
    private static final double CELL_RANGE = 3000.0D;

    final List<LocationPoint> samples = new ArrayList<LocationPoint>();
    /** 邻接矩阵：大于0为有边，0为无边 */
    int[][] adjacency = new int[0][0];
    final ClusterGraph graph = new ClusterGraph();
    final ArrayList<LocationCluster> clusters = new ArrayList<LocationCluster>();

    /**
     * 加入一个样本
     *
     * @param type 0 Wi-Fi，1 可接入的基站，2 其他基站
     * @param location "经度|纬度|精度"
     */
    void addSample(int type, String location) {
        String[] parts = location.split("\\|");
        // The string gives longitude first, while the constructor takes latitude first, hence
        // parts[1] before parts[0]; e.g. "116.4|39.9|30" is lat 39.9, lon 116.4, accuracy 30.
        LocationPoint point = new LocationPoint(Double.parseDouble(parts[1]), Double.parseDouble(parts[0]));
        point.type = type;
        point.accuracy = Double.parseDouble(parts[2]);
        point.code = type == 0 ? "5" : "6";
        int n = samples.size();
        int[][] grown = new int[n + 1][n + 1];
        for (int i = 0; i < n; i++) {
            System.arraycopy(adjacency[i], 0, grown[i], 0, n);
            LocationPoint other = samples.get(i);
            // Two Wi-Fi samples link within 500 m; any pair that includes a cell links within 3000
            // m.
            double range = type == 0 && other.type == 0 ? WIFI_RANGE : CELL_RANGE;
            if (point.distanceTo(other) <= range) {
                grown[i][n] = 1;
                grown[n][i] = 1;
            }
        }
        samples.add(point);
        adjacency = grown;
    }

    /** 分组结果：每组为样本下标 */
    final class ClusterGraph {
        final ArrayList<ArrayList<Integer>> cliques = new ArrayList<ArrayList<Integer>>();
    }

    /** 一组相近的样本；按权重从大到小排序 */
    final class LocationCluster implements Comparable<LocationCluster> {
        final List<LocationPoint> wifiPoints = new ArrayList<LocationPoint>();
        final List<LocationPoint> cellPoints = new ArrayList<LocationPoint>();
        String code = "0";
        double weight;
        private LocationPoint center;

        /** 中心取Wi-Fi样本（没有时取基站样本）按精度加权的平均，精度为样本到中心的最远距离与最好精度中较大者 */
        void compute() {
            // Needs at least one point; with both lists empty, sumWeight stays 0 and the center
            // becomes NaN.
            List<LocationPoint> points = wifiPoints.isEmpty() ? cellPoints : wifiPoints;
            double sumWeight = 0.0D;
            double x = 0.0D;
            double y = 0.0D;
            double best = Double.MAX_VALUE;
            for (LocationPoint point : points) {
                // A smaller accuracy radius weighs more, and radii below 1 count as 1; samples at
                // accuracy 10 and 40 get weights 0.1 and 0.025, so the center lies 20% of the way
                // from the first toward the second.
                double w = 1.0D / Math.max(point.accuracy, 1.0D);
                sumWeight += w;
                x += point.x * w;
                y += point.y * w;
                best = Math.min(best, point.accuracy);
            }
            center = new LocationPoint(y / sumWeight, x / sumWeight);
            center.type = wifiPoints.isEmpty() ? 1 : 0;
            center.code = code;
            double spread = 0.0D;
            for (LocationPoint point : points) {
                spread = Math.max(spread, center.distanceTo(point));
            }
            center.accuracy = Math.max(best, spread);
            // Wi-Fi samples count double: 3 Wi-Fi and 2 cells give weight 8.
            weight = wifiPoints.size() * 2 + cellPoints.size();
        }

        LocationPoint center() {
            return center;
        }

        @Override
        public int compareTo(LocationCluster other) {
            // The arguments are reversed so that sorting puts the heaviest cluster first.
            return Double.compare(other.weight, weight);
        }
    }

    /** 一个坐标点：x经度，y纬度 */
    final class LocationPoint {
        int type;
        String code = "0";
        double accuracy;
        final double x;
        final double y;

        LocationPoint(double lat, double lon) {
            this.y = lat;
            this.x = lon;
        }

        /** 球面距离（米） */
        double distanceTo(LocationPoint other) {
            double lat1 = Math.toRadians(y);
            double lat2 = Math.toRadians(other.y);
            double dLat = lat2 - lat1;
            double dLon = Math.toRadians(other.x - x);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            // Haversine with an Earth radius of 6371 km; min(1, ...) stops rounding error from
            // pushing asin past its domain.
            return 2 * 6371000.0D * Math.asin(Math.min(1.0D, Math.sqrt(h)));
        }
    }
}
