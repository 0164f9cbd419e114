/*
 * Keeps one process-wide ConfigStore that stores key/value settings as a java.util.Properties file
 * named config. The file sits inside the app-private directory from getDir("config"), and the
 * class also holds shared relative directory names under HLH. Every read loads the whole file and
 * every write replaces it, so setProperty is a read-modify-write of the full file.
 */
package com.welberia.lcq.hlh.base;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

@SuppressLint("NewApi")
public final class ConfigStore {

    private static ConfigStore instance = null;
    /**
     * Relative paths under HLH; imagesDir and cameraDir are passed to
     * StorageUtils.getOwnCacheDirectory elsewhere in the app, and the four download paths end with
     * a slash.
     */
    public final static String updateDir = "HLH" + File.separator
            + "update";
    public final static String imagesDir = "HLH" + File.separator
            + "images";
    public final static String dataDir = "HLH" + File.separator
            + "data";
    public final static String cameraDir = "HLH" + File.separator
            + "camera";
    public final static String musicDownloadDir = "HLH" + File.separator
            + "download_music/";
    public final static String lyricDownloadDir = "HLH" + File.separator
            + "download_lyric/";
    public final static String albumDownloadDir = "HLH" + File.separator
            + "download_album/";
    public final static String artistDownloadDir = "HLH" + File.separator
            + "download_artist/";

    private Context context = null;

    /**
     * Creates the instance on the first call and keeps that first context; contexts passed later
     * are ignored.
     */
    public static ConfigStore getInstance(Context context) {
        if (instance == null) {

            instance = new ConfigStore();
            instance.context = context;

        }
        return instance;
    }

    /**
     * Any failure, such as the file not existing yet on first run, yields an empty Properties
     * instead of an exception.
     */
    public final Properties loadProperties() {

        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            File dirConf = context
                    .getDir("config", Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator
                    + "config");
            props.load(fis);
        } catch (Exception e) {
        } finally {
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return props;
    }

    /**
     * Replaces the file's whole content with props, so keys absent from props are dropped; write
     * errors are printed, not rethrown.
     */
    final void saveProperties(Properties props) {
        FileOutputStream fos = null;
        try {
            File dirConf = context
                    .getDir("config", Context.MODE_PRIVATE);
            File conf = new File(dirConf, "config");
            fos = new FileOutputStream(conf);
            props.store(fos, null);

            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Properties.setProperty throws NullPointerException for a null key or value, because
     * Properties is a Hashtable.
     */
    public final void setProperty(String key, String value) {
        Properties props = loadProperties();
        props.setProperty(key, value);
        saveProperties(props);
    }

}
