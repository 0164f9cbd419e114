/*
 * Appends one tab-separated line per save call to a text file under the app's private files
 * directory, through a single shared instance.
 */
package com.brivono;

import android.content.Context;

import com.autonavi.aps.amapapi.model.AmapLoc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 把缓存的网络定位结果记入应用目录下的 brivono/fixes.txt，每行：来源\t特征\t定位（JSON）
 */
final class CacheStore {
    private static final CacheStore instance = new CacheStore();

    static CacheStore getInstance() {
        return instance;
    }

    /**
     * Synchronized on the shared instance, so concurrent saves write whole lines one after
     * another; the file is opened in append mode and closed again for each line.
     */
    synchronized void save(String provider, AmapLoc location, StringBuilder features, Context context) throws IOException {
        File file = new File(context.getFilesDir(), "brivono" + File.separator + "fixes.txt");
        file.getParentFile().mkdirs();
        // A null features builder leaves the middle field empty, so the line still has three
        // fields.
        String line = provider + "\t" + (features == null ? "" : features) + "\t" + location.z() + "\n";
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(line.getBytes(Charset.forName("UTF-8")));
        }
    }
}
