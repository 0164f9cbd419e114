/*
 * Answers location queries without a network by looking up the current cell tower, and Wi-Fi MACs
 * when given, in binary files kept on local storage, and downloads those files from a server when
 * the network allows. locate, downloadOfflineData, deleteOfflineFile and buildRequest all derive a
 * file's path the same way, from offlineDirectory, the cell key and a comma-separated position
 * key. Each file holds an 8-byte timestamp, a 2-byte count of 4-byte cell IDs, those IDs, then
 * 16-byte records that readLocationRecord binary-searches, so records must be sorted by key.
 * Matched records become samples that estimateLocation groups and ranks into one position. All
 * state is static and shared across calls: fileTimes, requestState, cellIndex, fileCache and
 * pendingPath.
 */
package com.brivono;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.autonavi.aps.amapapi.model.AmapLoc;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

/**
 *
 * 离线数据文件定位
 *
 */
public final class OfflineLocator {

    /**
     * 正在下载的文件路径
     */
    private volatile static String pendingPath;

    /**
     * 已经下载过的文件及其下载时间
     */
    public static Hashtable<String, Long> fileTimes;

    /**
     * 文件缓存
     */
    private static RecordCache fileCache;

    /**
     * 文件-基站ID索引
     */
    public static Hashtable<String, String> cellIndex;

    /**
     * Obtained in prepareOfflineData the first time a non-Wi-Fi network is active while nostartapi
     * is false; the null check there keeps the first instance for later calls.
     */
    private static TelephonyManager telephony;

    /**
     * [0] 日期(yyyyMMdd)，[1] 当日下载次数
     */
    public static int[] requestState;

    /**
     * 坐标解码偏移量
     */
    static int salt;

    static {
        // pendingPath starts null, so locate skips no path until a download is in progress.
        pendingPath = null;
        fileTimes = new Hashtable<String, Long>();
        fileCache = new RecordCache();
        cellIndex = new Hashtable<String, String>();
        telephony = null;
        // Date 0 never equals today's formatted date, so the first successful download starts a
        // new day with a count of 1.
        requestState = new int[] { 0, 0 };
        // Added by mixKey to every shuffled coordinate integer read from a record.
        OfflineLocator.salt = 213891;
    }

    /**
     * 构建GeoHash等列表
     */
    private static String[] buildGeohashKeys(final double lat, final double lon,
            final String geoHash) {
        // Slot layout: 0 is the first center, 1–24 its neighbors, 25 the second center, 26–49 the
        // second center's neighbors; with a non-empty geoHash both centers are the same key.
        final String[] geohashKeys = new String[50];
        String base;
        // 主geoHash
        String base2 = geoHash;
        // With an empty key both centers are encoded from lat/lon, so locate's null location
        // yields the encoding of 0.0, 0.0.
        if (TextUtils.isEmpty((CharSequence) base2)) {
            base = GeoHashUtil.encode(lat, lon);
            base2 = GeoHashUtil.encode(lat, lon);
        } else {
            base = base2;
        }
        // 中心
        geohashKeys[0] = base;
        // 中心
        geohashKeys[25] = base2;
        // 主geoHash的周围位置
        final String[] neighbors = GeoHashUtil.getNeighbors(base);
        // getNeighbors must return at least 24 keys, because slots 1–24 copy its first 24 entries
        // in order; a shorter array throws ArrayIndexOutOfBoundsException.
        for (int i = 1; i < 25; ++i) {
            geohashKeys[i] = neighbors[i - 1];
        }
        // 第二个geoHash的周围位置
        final String[] myNeighbors = GeoHashUtil.getNeighbors(base2);
        // Slots 26–49 copy entries 0–23 of the second center's neighbors, with the same 24-entry
        // requirement.
        for (int j = 26; j < 50; ++j) {
            geohashKeys[j] = myNeighbors[j - 26];
        }
        return geohashKeys;
    }

    /**
     * 离线定位
     *
     * @param location GPS 位置
     * @param geoHash 位置的GeoHash
     * @param cellHost 基站信息
     * @param wifis WIFI信息，可为空
     * @param guessChineseFlag 参考坐标，会传给位置计算；部分基站类型下会被置0
     * @return 如果成功，返回位置信息，默认为null
     */
    public static AmapLoc locate(final double[] location, final String geoHash, final String cellHost,
            final String wifis, final int[] guessChineseFlag) {
        // Stays null unless estimateLocation produces a point that also passes isValidLocation.
        AmapLoc result = null;
        // 判断基站信息是否可用
        if (TextUtils.isEmpty((CharSequence) cellHost) || cellHost.contains("gps")) {
            return null;
        }
        // getCellType gives 1 or 2 for cgi hosts and 9 otherwise; for 9 the cell key is null, no
        // cell key is added below, and the file is looked up directly under the root folder.
        final int cellType = getCellType(cellHost);
        // 基站对应的目录名
        final String cellID = buildCellKey(cellType, cellHost);
        // <基站key, 坐标信息>
        Hashtable<String, String> cellTables = new Hashtable<String, String>();
        // Fields 3 and 4, plus 5 for type 2, become a '|'-joined key, e.g. host
        // "cgi#1#2#300#400#5#6" gives "300|400"; readLocationRecord parses each piece as an int.
        final String[] parts = cellHost.split("#");
        switch (cellType) {
        case 1: {
            // The value "access" is what estimateLocation tests for; a match prepends
            // "lon|lat|accuracy|" to it.
            cellTables.put(parts[3] + "|" + parts[4], "access");
            if (!TextUtils.isEmpty((CharSequence) wifis)) {
                wifis.split("#");
            }
            break;
        }
        case 2: {
            cellTables.put(parts[3] + "|" + parts[4] + "|" + parts[5], "access");
            break;
        }
        }
        // <WIFI mac, 坐标信息>
        final Hashtable<String, String> wifiTables = new Hashtable<String, String>();
        // Wi-Fi input uses "mac,value#mac,value"; values are kept and later suffixed to matched
        // coordinates.
        parseCellEntries(wifis, wifiTables);
        // Root folder; the cell key and position key are appended per candidate below.
        final StringBuilder dir = offlineDirectory();
        String[] geoHashs = null;
        if (location == null) {
            geoHashs = buildGeohashKeys(0.0, 0.0, geoHash);
        } else {
            geoHashs = buildGeohashKeys(location[0], location[1], geoHash);
        }

        int matchCellNum = 0;
        int matchWifiNum = 0;
        // Shared with no other shown method; caps how many cell matches the search below makes
        // before stopping.
        AppConfig.cellCount = cellTables.size();
        // 开始读取文件内容
        for (int i = 0; i < 50; ++i) {

            // 目前只读取第一个文件
            if (i != 0) {
                break;
            }
            // 只看两个文件
            if ((i != 0) && (i != 25)) {
                continue;
            }
            if (i > 25) {
                break;
            }
            // parent keeps the bare root so each candidate path starts fresh.
            final String parent = dir.toString();
            if (i < 25) {
                String dir2 = parent;
                switch (cellType) {
                    case 1: {
                        // Type 1 zeroes the reference pair passed to estimateLocation and then
                        // falls through to share type 2's path building.
                        guessChineseFlag[0] = 0;
                        guessChineseFlag[1] = 0;
                        // 继续拼装路径
                    }
                    case 2: {
                        // The position key needs at least three characters (four when negative) on
                        // each side of its first comma; e.g. "123.45,-67.89" gives the folder
                        // "123,-67.". A shorter key throws outside any try, ending locate with an
                        // exception.
                        dir2 = parent + cellID + File.separator;
                        if (geoHashs[i].startsWith("-")) {
                            dir2 = dir2 + geoHashs[i].substring(0, 4) + ",";
                        } else {
                            dir2 = dir2 + geoHashs[i].substring(0, 3) + ",";
                        }
                        final int pos = geoHashs[i].indexOf(",") + 1;
                        if (geoHashs[i].substring(pos, pos + 1).startsWith("-")) {
                            dir2 += geoHashs[i].substring(pos, pos + 4);
                        } else {
                            dir2 += geoHashs[i].substring(pos, pos + 3);
                        }
                        break;
                    }
                    default: {
                        // Other types also zero the reference pair and keep the bare root as the
                        // folder.
                        guessChineseFlag[0] = 0;
                        guessChineseFlag[1] = 0;
                        break;
                    }
                }
                // Full path is folder plus separator plus the whole key, matching what
                // buildRequest writes.
                dir2 = dir2 + File.separator;
                dir2 += geoHashs[i];
                // The path a download is currently writing is skipped so a partly written file is
                // never read.
                if (dir2.equals(OfflineLocator.pendingPath)) {
                    continue;
                }
                // Readers are cached by full path; a cached reader is reused and evicted rather
                // than closed on error.
                FileDataReader reader = (FileDataReader) OfflineLocator.fileCache.get(dir2);
                final File file = new File(dir2);
                // true 表示本次新打开的文件，false 表示来自缓存
                boolean needClose = true;
                if (reader == null) {
                    // A missing folder, a directory or a missing file skips this candidate without
                    // touching fileTimes.
                    if (!file.getParentFile().exists()) {
                        continue;
                    }
                    if (file.isDirectory() || !file.exists()) {
                        continue;
                    }
                    FileDataReader.ReaderOptions options = new FileDataReader.ReaderOptions();
                    // A missing file skips the candidate; any other failure retries once with
                    // loadFully cleared, and a second failure leaves reader null so the block
                    // below is skipped.
                    try {
                        reader = new FileDataReader(file, options);
                    } catch (FileNotFoundException ex) {
                        continue;
                    } catch (Throwable ignored) {
                        options.loadFully = false;
                        try {
                            reader = new FileDataReader(file, options);
                        } catch (Throwable ignored1) {
                            reader = null;
                        }
                    }
                } else {
                    needClose = false;
                }
                if (reader != null) {
                    long timestamp = 0L;
                    int addrListLen = 0;
                    try {
                        // Header read: the first 8 bytes give the download timestamp through
                        // readLong or bytesToLong depending on the reader mode, then a 2-byte
                        // unsigned count of cell IDs follows.
                        reader.seek(0L);
                        reader.ensureOpen();
                        if (((FileDataReader) reader).isRandomAccess) {
                            timestamp = ((FileDataReader) reader).randomAccessFile
                                    .readLong();
                        } else {
                            ((FileDataReader) reader).byteStream.read(
                                    ((FileDataReader) reader).buffer);
                            timestamp = DeviceUtil.bytesToLong(
                                    ((FileDataReader) reader).buffer);
                        }
                        if (i < 25) {
                            addrListLen = reader.readUnsignedShort();
                        }
                    } catch (Exception ignored2) {
                        // A header that cannot be read evicts a cached reader or closes a new one,
                        // then moves on.
                        if (!needClose) {
                            OfflineLocator.fileCache.remove(dir2);
                        } else {
                            try {
                                reader.close();
                            } catch (Exception ex1) {
                            }
                        }
                        continue;
                    }
                    long fileLen = 0L;
                    int len = 0;
                    try {
                        fileLen = reader.length();
                        if (i < 25) {
                            // Offset of the first record: timestamp 8 + count 2 + 4 per ID, e.g. 3
                            // IDs give 22.
                            len = addrListLen * 4 + 2 + 8;
                        } else {
                            len = 8;
                        }
                    } catch (Exception ignored2) {
                        if (!needClose) {
                            OfflineLocator.fileCache.remove(dir2);
                        } else {
                            try {
                                reader.close();
                            } catch (Exception ex1) {
                            }
                        }
                        continue;
                    }
                    // 超过90天的文件视为过期
                    if (timestamp + 86400000 * 90L < DeviceUtil.currentTimeMillis()) {
                        // Files over 90 days old (7,776,000,000 ms) are evicted or closed,
                        // deleted, and the entry keyed by this position key is removed from
                        // fileTimes.
                        if (reader != null) {
                            try {
                                if (!needClose) {
                                    OfflineLocator.fileCache.remove(dir2);
                                } else {
                                    reader.close();
                                }
                            } catch (Exception ex2) {
                            }
                        }
                        file.delete();
                        OfflineLocator.fileTimes.remove(geoHashs[i]);
                    } else {
                        // The body after the header must be whole 16-byte records: with 2 IDs, len
                        // is 18 and a 66-byte file leaves 48 bytes, three records; a 60-byte file
                        // leaves 42 and is deleted.
                        if (fileLen <= 8L || (fileLen - len) % 16L != 0L) {
                            // 文件格式错误
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (Exception ex3) {
                                }
                            }
                            file.delete();
                            OfflineLocator.fileTimes.remove(geoHashs[i]);
                        } else {
                            // Cell lookups run only for indices below 25, only with cell keys, and
                            // only until every key matched; Wi-Fi lookups run from index 25 and
                            // stop at 15 matches.
                            boolean needReadWifi = (i < 25)
                                    && (!cellTables.isEmpty())
                                    && (matchCellNum < AppConfig.cellCount);
                            boolean needReadCell = (i >= 25)
                                    && (!wifiTables.isEmpty())
                                    && (matchWifiNum < 15);
                            try {
                                // 读取基站索引
                                if (needReadWifi) {
                                    // Each cell key is binary-searched; a hit turns its value into
                                    // "lon|lat|accuracy|access", which estimateLocation parses.
                                    for (final Map.Entry<String, String> entry : cellTables
                                            .entrySet()) {
                                        // 在文件中查找cgi对应的坐标
                                        final double[] loc = readLocationRecord(
                                                len, reader, entry.getKey(), 0);
                                        if (loc == null) {
                                            continue;
                                        }

                                        matchCellNum++;
                                        // cgi对应的坐标信息
                                        String locInfo = loc[0] + "|" + loc[1];
                                        locInfo = locInfo + "|" + loc[2] + "|";
                                        locInfo = locInfo + cellTables.get(entry.getKey());
                                        cellTables.put(entry.getKey(), locInfo);
                                        // Stops as soon as matches reach the number of cell keys
                                        // recorded in AppConfig.cellCount.
                                        if (matchCellNum < AppConfig.cellCount) {
                                            continue;
                                        }
                                        break;
                                    }
                                }
                                if (needReadCell) {
                                    // Same search with Wi-Fi MACs (mcc 1), keeping each MAC's
                                    // input value after the coordinates.
                                    for (Iterator<Map.Entry<String, String>> it = wifiTables.entrySet().iterator();
                                         it != null && it.hasNext(); ) {
                                        Map.Entry<String, String> entry = it.next();
                                        // 在文件中查找Wifi对应的坐标
                                        final double[] loc2 = readLocationRecord(
                                                len, reader, entry.getKey(), 1);
                                        if (loc2 == null) {
                                            continue;
                                        }
                                        // Wifi对应的坐标信息
                                        matchWifiNum++;
                                        String locInfo2 = loc2[0] + "|" + loc2[1];
                                        locInfo2 = locInfo2 + "|" + loc2[2] + "|";
                                        locInfo2 = locInfo2 + wifiTables.get(entry.getKey());
                                        wifiTables.put(entry.getKey(), locInfo2);
                                        // 最多15个Wifi
                                        if (matchWifiNum < 15) {
                                            continue;
                                        }
                                        break;
                                    }
                                }
                            } catch (Throwable th) {
                            }
                            // Only fully loaded readers stay cached: a newly opened one is added,
                            // others are closed, and a reader already from the cache is left as it
                            // is.
                            if (reader != null) {
                                if ((reader.options == null) || (!reader.options.loadFully)) {
                                    try {
                                        reader.close();
                                    } catch (Exception ex4) {
                                    }
                                } else if (needClose) {
                                    OfflineLocator.fileCache.put(dir2, reader);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Empties the shared path builder once no candidate needs it.
        dir.delete(0, dir.length());
        // The reference pair, zeroed for types 1 and 9, is passed as latitude then longitude.
        result = estimateLocation(cellTables, wifiTables, guessChineseFlag[0], guessChineseFlag[1]);
        if (!DeviceUtil.isValidLocation(result)) {
            result = null;
        }
        return result;
    }

    /**
     * Returns 1 for a host containing "cgi" with 7 '#'-separated fields, 2 with 8, and 9 for
     * empty, non-cgi or other field counts.
     */
    private static int getCellType(final String cellHost) {
        int result = 9;
        if ((!TextUtils.isEmpty((CharSequence) cellHost))
                && (cellHost.contains("cgi"))) {
            final String[] split = cellHost.split("#");
            if (split.length == 7) {
                result = 1;
            } else if (split.length == 8) {
                result = 2;
            }
        }
        return result;
    }

    /**
     * 构造 cgi key 值
     */
    private static String buildCellKey(final int mcc, final String cellHost) {
        // Type 1 joins fields 1 and 2 with '_', e.g. "1_2"; type 2 uses field 3 alone; other types
        // return null, which StringBuilder.append writes as "null" in callers.
        String key = null;
        final String[] split = cellHost.split("#");
        switch (mcc) {
            case 1: {
                key = split[1] + "_" + split[2];
                break;
            }
            case 2: {
                key = split[3];
                break;
            }
        }
        return key;
    }

    /**
     * 将 "key,value#key,value" 形式的字符串解析到表中
     */
    private static void parseCellEntries(final String entries,
                                         final Hashtable<String, String> table) {
        // Entries without a comma are skipped and a repeated key keeps the last value, e.g.
        // "a,1#b#a,2" leaves {a=2}; only the first two comma pieces count and each entry needs
        // text after its comma.
        if (!TextUtils.isEmpty((CharSequence) entries)) {
            for (String s : entries.split("#")) {
                if (s.contains(",")) {
                    String[] split2 = s.split(",");
                    table.put(split2[0], split2[1]);
                }
            }
        }
    }

    /**
     * 位置计算
     */
    private static AmapLoc estimateLocation(Hashtable<String, String> cellTables, Hashtable<String, String> wifiTables,
                                            int gpsLat, int gpsLon) {
        // Stays null on any failure below, which makes the method return null.
        ArrayList<LocationEstimator.LocationPoint> points = null;
        LocationEstimator estimator = new LocationEstimator();
        try {
            // Only matched values contain '|'; text after the last '|' is cut, e.g.
            // "116.1|39.9|50.0|access" gives "116.1|39.9|50.0" with type 1, while a non-access
            // value would give type 2.
            if (!cellTables.isEmpty()) {
                for (Map.Entry<String, String> entry : cellTables.entrySet()) {
                    String value = entry.getValue().toString();
                    boolean isAccess = false;
                    if (value.contains("access")) {
                        isAccess = true;
                    }
                    if (value.contains("|")) {
                        String loc = value.substring(0, value.lastIndexOf("|"));
                        int locType = isAccess ? 1 : 2;
                        try {
                            estimator.addSample(locType, loc);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
            // Matched Wi-Fi values are added as type 0 samples the same way; each failing sample
            // is skipped alone.
            if (!wifiTables.isEmpty()) {
                for (Map.Entry<String, String> entry2 : wifiTables.entrySet()) {
                    String locInfo = entry2.getValue().toString();
                    if (locInfo.contains("|")) {
                        String loc2 = locInfo.substring(0, locInfo.lastIndexOf("|"));
                        try {
                            estimator.addSample(0, loc2);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        try {
            // The reference comes from the int pair locate passed in; zero in either part disables
            // the weight boost below.
            final double refLon = gpsLon;
            final double refLat = gpsLat;
            final LocationEstimator.ClusterGraph graph = estimator.graph;
            final int size = estimator.samples.size();
            for (int i = 0; i < size; ++i) {
                for (int j = 0; j < size; ++j) {
                    // Each still-positive edge seeds a group with its two ends, and visited edges
                    // are set to -1 so they never seed again.
                    if (estimator.adjacency[i][j] > 0) {
                        // 标记当前边已被访问
                        final ArrayList<Integer> clique = new ArrayList<Integer>();
                        clique.add(i);
                        clique.add(j);
                        estimator.adjacency[i][j] = -1;
                        estimator.adjacency[j][i] = -1;
                        final ArrayList<Integer> candidates = new ArrayList<Integer>();
                        // Candidates are nodes linked to both ends by any edge, visited or not.
                        for (int n = 0; n < estimator.samples.size(); ++n) {
                            if ((estimator.adjacency[i][n] != 0) && (estimator.adjacency[j][n] != 0)) {
                                candidates.add(n);
                            }
                        }
                        // Greedy growth: the first candidate joins, its edges to current members
                        // are marked visited, and candidates not linked to it are dropped.
                        while (!candidates.isEmpty()) {
                            final int intValue = candidates.get(0);
                            candidates.remove(0);
                            for (final Integer integer : clique) {
                                // 与当前集合中的节点之间的边标记为已访问
                                estimator.adjacency[intValue][integer] = -1;
                                estimator.adjacency[integer][intValue] = -1;
                            }
                            clique.add(intValue);
                            int k = 0;
                            while (k < candidates.size()) {
                                final int intValue2 = candidates.get(k);
                                if (estimator.adjacency[intValue][intValue2] == 0) {
                                    candidates.remove(k);
                                    continue;
                                }
                                ++k;
                            }
                        }
                        // 将结果拼接到一个结果里面
                        graph.cliques.add(clique);
                    }
                }
            }
            // Nodes with no visited edge become one-member groups; a positive edge left over
            // throws, and the catch below turns that into a null result.
            for (int i = 0; i < size; ++i) {
                boolean isolated = true;
                for (int k = 0; k < size; ++k) {
                    if (estimator.adjacency[i][k] > 0) {
                        throw new Exception("non visited edge");
                    }
                    if (estimator.adjacency[i][k] < 0) {
                        isolated = false;
                        break;
                    }
                }
                if (isolated) {
                    final ArrayList<Integer> single = new ArrayList<Integer>();
                    single.add(i);
                    graph.cliques.add(single);
                }
            }
            // Each group becomes a LocationCluster whose members feed compute before it is stored.
            points = new ArrayList<LocationEstimator.LocationPoint>();
            for (ArrayList<Integer> nodes : estimator.graph.cliques) {
                LocationEstimator.LocationCluster locationCluster = estimator.new LocationCluster();
                for (Integer node : nodes) {
                    // 样本点
                    LocationEstimator.LocationPoint locationPoint = estimator.samples.get(node);
                    // Type 0 goes to Wi-Fi points, positive types to cell points, and negative
                    // types are left out.
                    if (locationPoint.type == 0) {
                        locationCluster.wifiPoints.add(locationPoint);
                    } else if (locationPoint.type > 0) {
                        locationCluster.cellPoints.add(locationPoint);
                    }
                    // The cluster code stays "0" until a member supplies its own code, so the
                    // first member with a non-"0" code decides it.
                    if ("0".equals(locationCluster.code)) {
                        locationCluster.code = locationPoint.code;
                    }
                }
                locationCluster.compute();
                estimator.clusters.add(locationCluster);
            }
            if (estimator.clusters.isEmpty()) {
                points = null;
            } else {
                // Ordering comes from LocationCluster's own comparison; the first element after
                // sorting is used.
                Collections.sort(estimator.clusters);
                // With a non-zero reference, clusters whose center lies within the window get
                // weight multiplied by 5, then the list is sorted again.
                if (refLat != 0.0 && refLon != 0.0) {
                    LocationEstimator.LocationPoint reference = estimator.new LocationPoint(refLat, refLon);
                    for (int m = 0; m < estimator.clusters.size(); ++m) {
                        final LocationEstimator.LocationPoint center = estimator.clusters.get(m).center();
                        final double distance = reference.distanceTo(center);
                        if (center.type > 0) {
                            // Cell-type centers need 2 < distance < 7000 and Wi-Fi centers 2 <
                            // distance < 10000, as returned by distanceTo.
                            if ((distance < 7000.0) && (distance > 2.0)) {
                                final LocationEstimator.LocationCluster locationCluster2 = estimator.clusters.get(m);
                                locationCluster2.weight *= 5.0;
                            }
                        } else if ((distance < 10000.0) && (distance > 2.0)) {
                            final LocationEstimator.LocationCluster locationCluster3 = estimator.clusters.get(m);
                            locationCluster3.weight *= 5.0;
                        }
                    }
                    Collections.sort(estimator.clusters);
                }
                // At most 5 centers are kept, in sorted order.
                int n2 = 0;
                for (int n3 = 0; n3 < estimator.clusters.size() && n2 < 5; ++n3) {
                    points.add(estimator.clusters.get(n3).center());
                    ++n2;
                }
            }
        } catch (Throwable e2) {
            // Any failure in grouping or ranking yields null.
            points = null;
        }
        // 如果成功算出来，就返回
        if (points == null || points.isEmpty()) {
            return null;
        }

        // 返回成功，创建locInfo对象
        LocationEstimator.LocationPoint best = points.get(0);
        // The top center's x, y, accuracy and code, the fixed strings "network" and "0", and the
        // current time are passed to the new result object.
        AmapLoc info = new AmapLoc();
        info.c("network");
        info.b(best.x);
        info.a(best.y);
        info.a((float) best.accuracy);
        info.k(best.code);
        info.v("0");
        info.a(DeviceUtil.currentTimeMillis());
        // Clearing the list does not affect best, which is still referenced.
        points.clear();

        // f is called with "file" only when isValidLocation accepts the result; otherwise null is
        // returned.
        if (DeviceUtil.isValidLocation(info)) {
            info.f("file");
        } else {
            info = null;
        }

        return info;
    }

    /**
     * 满足网络条件时下载离线数据
     */
    public static boolean prepareOfflineData(final Context context,
                                             final String cellHost, final String geohash, final boolean nostartapi) {
        boolean communicating = false;
        // Downloads need a "cgi" host and at most 2000 downloads counted today; a null host throws
        // NullPointerException here.
        if (!cellHost.contains("cgi") || OfflineLocator.requestState[1] > 2000) {
            communicating = false;
        } else {
            final NetworkInfo activeNetworkInfo = DeviceUtil.getActiveNetworkInfo(context);
            // A network type of -1 from NetworkUtil stops the download.
            if (NetworkUtil.getNetworkType(activeNetworkInfo) == -1) {
                communicating = false;
            } else if (activeNetworkInfo.getType() != 1 && nostartapi) {
                // 当前网络是非wifi
                communicating = false;
            } else {
                // Type 1 is ConnectivityManager.TYPE_WIFI; on any other type nostartapi must be
                // false.
                if (activeNetworkInfo.getType() != 1 && !nostartapi
                        && OfflineLocator.telephony == null) {
                    // 电话管理
                    OfflineLocator.telephony = (TelephonyManager) DeviceUtil.getSystemService(context, "phone");
                }
                communicating = true;
            }
        }
        // Short-circuit: downloadOfflineData runs only when the network checks passed.
        return communicating && downloadOfflineData(context, cellHost, geohash);
    }

    /**
     * 下载指定区域的文件
     *
     * @return true，下载成功，否则为false
     */
    private static boolean downloadOfflineData(final Context context,
                                               final String cellHost, final String geohashKey) {
        // Flow: build request and path, skip if fetched within a day, POST the JSON, and on code
        // 260 store the gunzipped body at the path, then index the file.
        boolean result = false;
        final String[] httpData = new String[2];
        // 解析内容
        if (!buildRequest(cellHost, geohashKey, httpData)) {
            // buildRequest fails only for an empty host or position key.
            return result;
        }
        // 文件已经下载过
        if (OfflineLocator.fileTimes.containsKey(httpData[1])) {
            // 文件下载时间
            final long downloadTime = fileTimes.get(httpData[1]);
            // One day is 86,400,000 ms; a path fetched 23 hours ago is skipped, an older one loses
            // its entry and is fetched again.
            if (DeviceUtil.currentTimeMillis() - downloadTime < 86400000) {
                // 如果当前时间距离下载时间少于一天，就不下载
                return result;
            } else {
                OfflineLocator.fileTimes.remove(httpData[1]);
            }
        }
        // 开始下载
        InputStream is = null;
        HttpURLConnection connection = null;
        GZIPInputStream gzipInputStream = null;
        try {
            DeviceUtil.checkState();
            // 设置请求参数
            HashMap<String, String> header = new HashMap<String, String>();
            // Request header "v" is sent alongside the UTF-8 JSON body built by buildRequest.
            header.put("v", "1.0");
            NetworkUtil.init(context);
            // 联网请求数据
            connection = NetworkUtil.post(context,
                    "https://offline.aps.amap.com/LoadOfflineData/getData", header,
                    httpData[0].getBytes("UTF-8"));
            // A null connection returns false; the finally block still runs.
            if (connection == null) {
                return result;
            }

            // Only HTTP 200 is handled; other codes leave fileTimes unchanged, so the next call
            // may retry at once.
            if (connection.getResponseCode() == 200) {
                // Stays 0 when no "code" header exists; a non-numeric header throws into the outer
                // catch.
                int serviceCode = 0;
                // 从返回的头域中获取code，判断是否返回成功
                final Map<String, List<String>> responseHeaders = connection
                        .getHeaderFields();
                for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
                    if ("code".equalsIgnoreCase(entry.getKey())) {
                        serviceCode = Integer.parseInt(entry.getValue().get(0));
                        break;
                    }
                }

                // Only 260 leads to writing; any other code still records the request time,
                // blocking retries for a day. pendingPath is set first so locate skips the file
                // while it is written.
                if (serviceCode == 260) {
                    // 返回正常
                    OfflineLocator.pendingPath = httpData[1];
                    is = connection.getInputStream();
                    gzipInputStream = new GZIPInputStream(is);
                    final File file = new File(httpData[1]);
                    // An existing file is deleted before writing; if deletion fails the method
                    // returns false but still indexes the old file.
                    if (file.exists() && !file.delete()) {
                        // 文件已经存在，但删除失败
                        result = false;
                    } else {
                        // The per-cell and per-position folders are created as needed.
                        final File parent = file.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        // 下载文件到本地
                        final FileOutputStream outputStream = new FileOutputStream(
                                file);
                        final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                                outputStream, 2048);
                        // The body is gunzipped in 2048-byte chunks.
                        final byte[] data = new byte[2048];
                        int bytesRead;

                        boolean written = false;
                        try {
                            // 循环读取所有GZip的内容
                            while ((bytesRead = gzipInputStream.read(data, 0, 2048)) != -1) {
                                bufferedOutputStream.write(data, 0, bytesRead);
                            }
                            // 刷新缓冲区
                            bufferedOutputStream.flush();
                            written = true;
                        } finally {
                            try {
                                bufferedOutputStream.close();
                            } catch (Exception ex1) {
                            }
                            // An incomplete write deletes the file, and the exception reaches the
                            // outer catch, skipping the time record and the daily count.
                            if (!written) {
                                file.delete();
                            }
                        }
                        // 设置下载记录
                        OfflineLocator.fileTimes.put(httpData[1],
                                DeviceUtil.currentTimeMillis());
                        // 统计当日下载次数
                        final String today = DeviceUtil.formatTime(0L, "yyyyMMdd");
                        // requestState[0] holds today as an int; a new day parses it and restarts
                        // the count at 1, and an unparsable date stores 0 before the count is set
                        // to 1.
                        if (today.equals(String.valueOf(OfflineLocator.requestState[0]))) {
                            requestState[1]++;
                        } else {
                            try {
                                requestState[0] = Integer.parseInt(today);
                            } catch (Exception ex) {
                                requestState[0] = 0;
                                requestState[1] = 0;
                            }
                            requestState[1] = 1;
                        }
                        result = true;
                    }
                } else {
                    // 没有数据返回，也记录本次请求时间
                    OfflineLocator.fileTimes.put(httpData[1],
                            DeviceUtil.currentTimeMillis());
                }
                // 加载索引表
                loadCellIndex(httpData[1]);
            }
            // checkState is called again only on paths that get past the request without an
            // exception.
            DeviceUtil.checkState();
        } catch (Exception e) {
        } finally {
            // Streams and connection are released whether the download succeeded or failed.
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (Exception ex2) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ex3) {
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ex4) {
                }
            }
        }
        // Clears the marker after every attempt so locate reads the path again.
        if ((pendingPath != null) && (!pendingPath.isEmpty())) {
            OfflineLocator.pendingPath = null;
        }
        return result;
    }

    /**
     * 清空所有缓存
     */
    public static void clearAll() {
        // Resets all shared state: readers, download times, the cell index and the daily counter,
        // so every path may be fetched again.
        OfflineLocator.fileCache.trimToSize(-1);
        OfflineLocator.fileTimes.clear();
        OfflineLocator.cellIndex.clear();
        OfflineLocator.requestState[0] = 0;
        OfflineLocator.requestState[1] = 0;
    }

    /**
     * 在文件中二分查找记录，读取坐标和精度信息
     */
    private static double[] readLocationRecord(final int dataOffset,
                                               final FileDataReader file, final String cid, final int mcc) {
        // Returns {lon, lat, accuracy} or null; mcc 0 means a cell key, anything else a Wi-Fi MAC.
        String keyType;
        int[] keyRecords = null;
        // Cell keys are parsed to ints; two pieces compare as "gsm", any other count as "cdma"; a
        // non-numeric piece throws outside this method's tries.
        if (mcc == 0) {
            final String[] keyParts = cid.split("\\|");
            keyRecords = new int[keyParts.length];
            for (int i = 0; i < keyParts.length; ++i) {
                keyRecords[i] = Integer.parseInt(keyParts[i]);
            }
            keyType = keyParts.length == 2 ? "gsm" : "cdma";
        } else {
            keyType = "wifi";
        }
        double[] arrayOfDouble;
        try {
            // A file no longer than the header has no records.
            if (file.length() <= dataOffset) {
                return null;
            }
            file.seek(dataOffset);
            // 最后一条记录的位置
            int end = (int) file.length() - 16;
            final int base = dataOffset;
            int start = base;
            int round = 0;
            // 每条记录16字节，最多查找25次
            while (true) {
                round++;
                if (round > 25) {
                    start = -1;
                    break;
                }
                // The midpoint is rounded down to a record boundary, e.g. base 10, end 42:
                // (10+42)/2 = 26, (26-10)/16*16+10 = 26, the second record.
                final int middleOffset = ((start + end) / 2 - base)
                        / 16 * 16 + base;
                final int compareMode = compareRecord(file, cid,
                        keyRecords, middleOffset, keyType);
                // When start, middle and end coincide, only an equal key counts as found.
                if (start == middleOffset && middleOffset == end) {
                    if (compareMode != 0) {
                        start = -1;
                    }
                    break;
                }
                if (compareMode == Integer.MAX_VALUE) {
                    start = -1;
                    break;
                }
                if (compareMode == 0) {
                    start = middleOffset;
                    break;
                }
                // A smaller target moves end to the middle; a larger one moves start past it by
                // one record.
                if (compareMode < 0) {
                    end = middleOffset;
                    continue;
                }
                start = middleOffset + 16;
            }

            if (start == -1) {
                // 查找失败
                return null;
            }
            // Skip the 6-byte key to the two 4-byte coordinate ints and the 2-byte accuracy.
            start += 6;
            file.seek(start);
            arrayOfDouble = new double[3];
        } catch (Throwable e) {
            return null;
        }
        try {
            // Each int goes through mixKey and is scaled by 1e-6; the first must be a valid
            // longitude and the second a valid latitude.
            arrayOfDouble[0] = mixKey(file.readInt()) / 1000000.0D;
            arrayOfDouble[1] = mixKey(file.readInt()) / 1000000.0D;
            arrayOfDouble[2] = file.readUnsignedShort();
            if (!DeviceUtil.isValidLatitude(arrayOfDouble[1])) {
                return null;
            }
            if (!DeviceUtil.isValidLongitude(arrayOfDouble[0])) {
                arrayOfDouble = null;
            }
            return arrayOfDouble;
        } catch (Throwable localThrowable) {
            // A read failure after allocation returns the array with only the values read so far.
            return arrayOfDouble;
        }
    }

    /**
     * 比较大小 keys 基站cgi
     *
     * @return
     * -1 小于
     * 0 等于
     * 1 大于
     * Integer.MAX_VALUE 读取失败
     */
    private static int compareRecord(final FileDataReader file, final String key,
                                     final int[] keys, final int start, final String type) {
        // Returns -1 when the target key sorts before the record, 1 after, 0 equal, and
        // Integer.MAX_VALUE when reading fails or the type is unknown.
        int mode = -1;
        try {
            file.seek(start);
            // GSM records start with an unsigned short then an int; the first is compared first,
            // the second only on a tie.
            if (type.equals("gsm")) {
                final int lac = keys[0];
                final int cid = keys[1];
                final int targetLac = file.readUnsignedShort();
                final int targetCid = file.readInt();
                if (lac < targetLac) {
                    return mode;
                }
                if (lac > targetLac) {
                    return 1;
                }
                if (cid >= targetCid) {
                    mode = cid > targetCid ? 1 : 0;
                }
                return mode;
            }
            // CDMA records hold three unsigned shorts compared in order against the three parsed
            // pieces.
            if (type.equals("cdma")) {
                final int[] nid = new int[3];
                nid[0] = keys[0];
                nid[1] = keys[1];
                nid[2] = keys[2];
                final int[] recordNid = new int[3];
                for (int i = 0; i < 3; ++i) {
                    recordNid[i] = file.readUnsignedShort();
                    if (nid[i] < recordNid[i]) {
                        return mode;
                    }
                    if (nid[i] > recordNid[i]) {
                        return 1;
                    }
                }
                return 0;
            }
            // Wi-Fi records hold 6 MAC bytes; an unparsable MAC fails the whole search.
            if (type.equals("wifi")) {
                final byte[] macBytes = DeviceUtil.macToBytes(key);
                final int[] macInt = new int[6];
                if (macBytes == null) {
                    return Integer.MAX_VALUE;
                }
                for (int i = 0; i < 6; ++i) {
                    // Signed bytes become 0–255 so comparison matches the unsigned record bytes,
                    // e.g. -1 becomes 255.
                    macInt[i] = ((macBytes[i] < 0) ? (macBytes[i] + 256) : macBytes[i]);
                }
                final int[] recordMacInt = new int[6];
                for (int i = 0; i < 6; ++i) {
                    file.ensureOpen();
                    // One byte per step, through the reader's RandomAccessFile or its byte stream
                    // depending on the mode.
                    recordMacInt[i] = file.isRandomAccess ? file.randomAccessFile.readUnsignedByte()
                            : file.byteStream.read();
                    if (macInt[i] < recordMacInt[i]) {
                        return mode;
                    }
                    if (macInt[i] > recordMacInt[i]) {
                        return 1;
                    }
                }
                return 0;
            }
        } catch (Exception ex) {
        }
        return Integer.MAX_VALUE;
    }

    /**
     * 读取文件中包含的基站ID，记录到索引 <文件地址, ",id,id,">
     */
    private static void loadCellIndex(final String file) {
        // Files already indexed with a non-empty list are not read again.
        if (!OfflineLocator.cellIndex.containsKey(file)
                || TextUtils.isEmpty((CharSequence) OfflineLocator.cellIndex.get(file))) {
            RandomAccessFile randomAccessFile = null;
            final File localFile = new File(file);
            if (!localFile.exists() || !localFile.isFile()) {
                return;
            }
            try {
                randomAccessFile = new RandomAccessFile(localFile, "r");
                // Skips the 8-byte timestamp to the ID count.
                randomAccessFile.seek(8L);
                // 基站ID个数
                final int cgiAmount = randomAccessFile.readUnsignedShort();
                final StringBuilder cellids = new StringBuilder();
                for (int i = 0; i < cgiAmount; ++i) {
                    final int value = randomAccessFile.readInt();
                    // 还没记录这个ID，就记住
                    if ((cellids + ",").indexOf("," + value + ",") == -1) {
                        cellids.append(",").append(value);
                    }
                    // 为了分隔开，尾巴追加，
                    if (i == cgiAmount - 1) {
                        cellids.append(",");
                    }
                }
                cellIndex.put(file, cellids.toString());
                cellids.delete(0, cellids.length());
            } catch (FileNotFoundException ex2) {
                return;
            } catch (Exception ex4) {
                return;
            } finally {
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (Exception ex5) {
                    }
                }
            }
        }
    }

    /**
     * 找出含有指定基站ID的文件列表
     *
     * @param host 基站信息
     * @return 含有指定基站ID的文件路径
     */
    public static ArrayList<String> findFilesByCell(final String host) {
        // Field 3 is matched with commas on both sides, so "300" finds ",12,300," but not
        // ",1300,"; returns null for an empty index, other cell types or no match.
        if (!OfflineLocator.cellIndex.isEmpty()) {
            ArrayList<String> fileList = null;
            final int type = getCellType(host);
            final String[] lines = host.split("#");
            switch (type) {
                case 1:
                case 2: {
                    for (String key : cellIndex.keySet()) {
                        if (cellIndex.get(key).contains("," + lines[3] + ",")) {
                            // 文件中含有这个基站ID
                            if (fileList == null) {
                                fileList = new ArrayList<String>();
                            }
                            fileList.add(key);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            return fileList;
        }
        return null;
    }

    /**
     * 是否已经加载了基站索引
     */
    public static boolean hasCellIndex() {
        // True once loadCellIndex has stored any file.
        return !OfflineLocator.cellIndex.isEmpty();
    }

    /**
     * 删除指定文件
     *
     * @param fileName 基站信息
     * @param defaultKey 位置key
     * @return defaultKey 为空时返回 false，否则返回 true
     */
    public static boolean deleteOfflineFile(final String fileName, final String defaultKey) {
        // Rebuilds the same path as buildRequest, deletes the file and drops its index and time
        // entries; returns true whenever defaultKey is non-empty, even if nothing was removed.
        boolean result = false;
        if (TextUtils.isEmpty((CharSequence) defaultKey)) {
            return result;
        }
        String path = null;
        if (!TextUtils.isEmpty((CharSequence) fileName) && !TextUtils.isEmpty((CharSequence) defaultKey)) {
            final StringBuilder dir = offlineDirectory();
            // 转换成离线数据文件夹
            final int type = getCellType(fileName);
            // 拼装出文件路径
            dir.append(buildCellKey(type, fileName)).append(File.separator);
            // 在拼装经度
            if (defaultKey.startsWith("-")) {
                // defaultKey must have three characters, four when negative, on each side of its
                // first comma, or substring throws.
                dir.append(defaultKey.substring(0, 4));
            } else {
                dir.append(defaultKey.substring(0, 3));
            }
            dir.append(",");
            // 在拼装纬度
            final int pos = defaultKey.indexOf(",") + 1;
            if (defaultKey.substring(pos, pos + 1).startsWith("-")) {
                dir.append(defaultKey.substring(pos, pos + 4));
            } else {
                dir.append(defaultKey.substring(pos, pos + 3));
            }
            dir.append(File.separator).append(defaultKey);
            // 完整路径
            path = dir.toString();
        } else {
            path = null;
        }
        if (path != null) {
            // 删除本地文件
            final File file = new File(path);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            // 文件索引
            if (cellIndex.containsKey(path)) {
                cellIndex.remove(path);
            }
            // 已经下载的数据
            if (fileTimes.containsKey(path)) {
                OfflineLocator.fileTimes.remove(path);
            }
        }
        result = true;
        return result;
    }

    /**
     * URL请求内容和对应的离线数据地址
     *
     * @param host     基站信息
     * @param geoHash  本次位置的 geoHash
     * @param httpData 长度应该为2的数组：
     *                 httpData[0]发送给服务端的内容。
     *                 httpData[1]存放路径
     * @return true 构造成功
     * false 参数为空
     */
    private static boolean buildRequest(final String host,
                                        final String geoHash, final String[] httpData) {
        // httpData[1] receives the file path and httpData[0] the JSON body; both stay unset when
        // either argument is empty.
        boolean isSuccess = false;
        long cgiTime = 0L;
        if (!TextUtils.isEmpty((CharSequence) host)
                && !TextUtils.isEmpty((CharSequence) geoHash)) {
            final StringBuilder dir = offlineDirectory();
            // 转换成离线数据文件夹
            final int type = getCellType(host);
            // 拼装出文件路径
            final String typePath = buildCellKey(type, host);
            dir.append(typePath).append(File.separator);
            // 在拼装经度
            if (geoHash.startsWith("-")) {
                dir.append(geoHash.substring(0, 4));
            } else {
                dir.append(geoHash.substring(0, 3));
            }
            dir.append(",");
            // 在拼装纬度
            final int pos = geoHash.indexOf(",") + 1;
            if (geoHash.substring(pos, pos + 1).startsWith("-")) {
                dir.append(geoHash.substring(pos, pos + 4));
            } else {
                dir.append(geoHash.substring(pos, pos + 3));
            }
            dir.append(File.separator).append(geoHash);
            // 完整路径
            httpData[1] = dir.toString();
            dir.delete(0, dir.length());

            // An existing file's first 8 bytes are sent as "t"; a missing or unreadable file sends
            // 0.
            final File path = new File(httpData[1]);
            if (path.exists() && path.isFile()) {
                RandomAccessFile f = null;
                try {
                    f = new RandomAccessFile(path, "r");
                    f.seek(0L);
                    // 获取时间戳
                    cgiTime = f.readLong();
                } catch (FileNotFoundException ex2) {
                } catch (Exception ex4) {
                } finally {
                    if (f != null) {
                        try {
                            f.close();
                        } catch (Exception ex5) {
                        }
                    }
                }
            }
            // 构造 请求构造json对象
            final JSONObject requestJsonData = new JSONObject();
            // Body fields are "v", "geohash", "t", the cell key as "type", and AppConfig's imei,
            // imsi, src and license; a failing put leaves the rest out.
            try {
                requestJsonData.put("v", "1.0");
                requestJsonData.put("geohash", (Object) geoHash);
                requestJsonData.put("t", String.valueOf(cgiTime));
                requestJsonData.put("type", (Object) typePath);
                requestJsonData.put("imei", (Object) AppConfig.imei);
                requestJsonData.put("imsi", (Object) AppConfig.imsi);
                requestJsonData.put("src", (Object) AppConfig.src);
                requestJsonData.put("license", (Object) AppConfig.license);
            } catch (Exception ex6) {
            }
            // 返回JSON请求
            httpData[0] = requestJsonData.toString();
            // Success is reported once the path is built, regardless of JSON errors.
            isSuccess = true;
        }
        return isSuccess;
    }

    private static StringBuilder offlineDirectory() {
        // Builds root + "offline/" + data folder + "/s/" in a new builder, so each caller may
        // append to or clear it freely.
        final StringBuilder dir = new StringBuilder();
        dir.append(DeviceUtil.getStorageRoot());
        dir.append("offline").append(File.separator);
        dir.append(DeviceUtil.getDataFolderName()).append(File.separator).append("s")
                .append(File.separator);
        return dir;
    }

    /**
     * 交换每个字节的高低4位，并按相反的字节顺序重组，再加上偏移量
     */
    private static int mixKey(final int key) {
        // Example: 0x01020304 has bytes 04, 03, 02, 01; nibble swaps give 40, 30, 20, 10, placed
        // in reverse order as 0x40302010, then salt is added. A top byte of 0x80 or more makes
        // remap negative.
        final int[] origin = new int[32];
        int remap = 0;
        for (int i = 0; i < 4; ++i) {
            origin[i] = key >> i * 8 & 0xFF;
            origin[i] = ((origin[i] << 4 & 0xF0) + (origin[i] >> 4 & 0xF));
            remap += ((origin[i] & 0xFF) << (3 - i) * 8);
        }
        return OfflineLocator.salt + remap;
    }
}
