/*
 * Acts as the process-wide Application object. onCreate measures the status bar and sets up the
 * shared ImageLoader with memory and disk caches. It then makes CrashReporter the default
 * uncaught-exception handler, creates the AMapLocationClient, and starts RongIM only in the main
 * process or the io.rong.push process. Other code then calls in for login state, network checks,
 * sharing and location. User data lives in the "userInfo" SharedPreferences file, and loose
 * settings live in ConfigStore's properties file; several methods compare getProcessName with the
 * package name so RongIM and location work run only in the main process.
 */
package com.welberia.lcq.hlh.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.bean.Update;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.StringUtils;
import com.welberia.lcq.hlh.util.UiUtil;
import com.youku.player.YoukuPlayerBaseConfiguration;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class AppContext extends android.support.multidex.MultiDexApplication {

    /**
     * Holds the last isLoggedIn result; isLoggedIn recomputes it from SharedPreferences on every
     * call before returning it.
     */
    private boolean loggedIn = false;

    /**
     * Status bar height in pixels, set by onCreate from the platform dimen resource; stays 0 when
     * that resource is not found.
     */
    public int statusBarHeight;

    /**
     * Copy of the last token read by getToken or getUserEntry; both overwrite it from
     * SharedPreferences before returning.
     */
    private String token = "";

    public String defaultString = "";

    /**
     * Passed to RongIM.connect by connectRongIM; it starts as an empty string and holds whatever
     * other code has assigned by the time that call runs.
     */
    public String rongToken = "";
    public int defaultCount = 0;
    /**
     * Id for the next push notification; PushMessageNotifier uses it as both notification id and
     * PendingIntent request code and then increments it, so each notification gets its own slot.
     */
    public int notificationId = 0;

    public String cityCode = "-1_1";
    public String cityName = "全国";
    public String districtName = "";

    public boolean locationEnabled = true;

    public String defaultAvatarUrl = "http://img.sampleapp.example/2016/02/18/5u745i0y0inqrcsvtjtux36h02xqe821.jpg";
    public String defaultCoverUrl = "http://img.sampleapp.example/2016/02/18/zvr5q2wp4emzx3ud1nrau599vbeflijn.jpg";

    /**
     * Created in onCreate; startLocation uses it directly, so onCreate must have run before any
     * location request.
     */
    public AMapLocationClient locationClient;
    private ArrayList<Activity> activityStack;
    /**
     * Static and assigned only by onCreate, and only when SDK_INT is below 23; on newer systems it
     * stays null.
     */
    public static YoukuPlayerBaseConfiguration playerConfig;

    public AppContext(){
        activityStack = new ArrayList<>();
    }

    RongIM.OnReceiveUnreadCountChangedListener unreadCountListener = new UnreadCountListener(this);
    RongIM.OnReceiveUnreadCountChangedListener secondUnreadCountListener = new UnreadCountListenerAlt(this);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the extra dex files right after the base context is attached, before onCreate
        // touches classes that may live in them.
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Log.i("system_info", "brand------" + Build.BRAND);
        super.onCreate();
        // Looks the height up by resource name in the android package; getIdentifier returns 0
        // when the name is absent, which the check below guards against.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        }

        // Disk cache directory for images, resolved by StorageUtils under ConfigStore.imagesDir.
        File cacheDirectory = StorageUtils.getOwnCacheDirectory(getApplicationContext(), ConfigStore.imagesDir);
        // Default display options: one placeholder drawable for loading, empty URI and failure;
        // images are cached on disk and in memory and scaled EXACTLY.
        DisplayImageOptions.Builder _builder = new DisplayImageOptions.Builder();
        _builder.showImageOnLoading(R.drawable.dimg_100_100);
        _builder.showImageForEmptyUri(R.drawable.dimg_100_100);
        _builder.showImageOnFail(R.drawable.dimg_100_100);
        _builder.showImageForEmptyUri(R.drawable.dimg_100_100);
        _builder.cacheOnDisk(true);
        _builder.cacheInMemory(true);
        _builder.displayer(new SimpleBitmapDisplayer());
        _builder.imageScaleType(ImageScaleType.EXACTLY);

        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap memory at
        // the cost of transparency.
        DisplayImageOptions options0 = _builder.bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoaderConfiguration config = null;
        try {
            ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this);
            // Caps the decoded in-memory size at width UiUtil.paddingPx and height
            // UiUtil.marginPx.
            configBuilder.memoryCacheExtraOptions(UiUtil.paddingPx, UiUtil.marginPx);
            // Memory cache limit of 4194304 bytes (4 MiB); with RGB_565 that is about 2 million
            // pixels, e.g. eight 512x512 bitmaps at 524288 bytes each.
            LruMemoryCache memoryCache = new LruMemoryCache(4194304);
            configBuilder.memoryCache(memoryCache);
            // Three loader threads at priority 3; the FIFO order set below makes queued images
            // load in request order.
            configBuilder.threadPoolSize(3);
            configBuilder.threadPriority(3);
            // Keeps only one decoded size of each image URI in memory, replacing the older one.
            configBuilder.denyCacheImageMultipleSizesInMemory();
            // Disk cache files are named by the MD5 of the image URI.
            LruDiskCache diskCache = new LruDiskCache(cacheDirectory, new Md5FileNameGenerator(), 0);
            configBuilder.diskCache(diskCache);
            configBuilder.tasksProcessingOrder(QueueProcessingType.FIFO);
            configBuilder.defaultDisplayImageOptions(options0);
            config = configBuilder.build();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Must run before any ImageLoader use elsewhere, such as the loadImage call in
        // ShareCallback.
        ImageLoader.getInstance().init(config);
        // From here on, any uncaught exception on any thread goes to the handler
        // CrashReporter.create returns.
        Thread.setDefaultUncaughtExceptionHandler(CrashReporter.create());

        locationClient = new AMapLocationClient(getApplicationContext());
        if (Build.VERSION.SDK_INT<23) {
            playerConfig = new AppPlayerConfiguration(this, this);
        }
        // RongIM starts in the main process, whose name equals the package name, and in the
        // io.rong.push process, but in no other process of the app.
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext())) ||
                "io.rong.push".equals(getProcessName(getApplicationContext()))) {
            RongIM.init(this);
        }

        // Push messages become notifications through PushMessageNotifier only in the main process.
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {
            RongIM.setOnReceivePushMessageListener(new PushMessageNotifier(this));
        }

    }

    /**
     * Fetches share data from url without parameters; ShareCallback parses the reply and passes on
     * to ShareImageListener, which opens the share dialog.
     */
    public final void requestShare(String url) {
        HttpUtils.get(url, null, new ShareCallback(this));
    }

    /**
     * In the main process only, registers a LocationPushRegistrar built from context and clientId
     * and then requests a high-accuracy fix with address info; calls from other processes do
     * nothing.
     */
    public final void startLocation(String clientId, final Context context) {
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {
            LocationPushRegistrar locationPushListener = new LocationPushRegistrar(this, context, clientId);
            locationClient.setLocationListener(locationPushListener);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息（默认返回地址信息）
            option.setNeedAddress(true);
            // One-shot mode asks for a single result rather than continuous updates.
            option.setOnceLocation(true);
            option.setWifiActiveScan(true);
            // Mock locations are rejected.
            option.setMockEnable(false);
            option.setInterval(2000);
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        }
    }

    /**
     * Sends the stored login token as auth_token; with no stored token getToken yields "", which
     * is sent as is. The reply goes to RongLoginCallback together with context.
     */
    public final void fetchAppConfig(Context context) {
        HashMap<String,String> params = new HashMap<>();
        params.put("auth_token", getToken());
        HttpUtils.get("https://api.sampleapp.example/2/api/0/client/appconfig", params, new RongLoginCallback(this, context));
    }

    /**
     * Connects with the current rongToken, in the main process only; the outcome goes to
     * RongConnectCallback.
     */
    public final void connectRongIM() {
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {
            RongIM.connect(rongToken, new RongConnectCallback(this));
        }
    }

    /**
     * Finds this process's name by matching its pid against the running app processes. It returns
     * null when nothing matches; every equals check in this class is then false, so the
     * process-gated work is skipped.
     */
    private static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * True only when there is an active network that is connected or connecting; false when no
     * network is active.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Reads four share strings from the "weiboweixin" preferences; a missing key comes back as "".
     */
    public final Update getShareInfo() {
        Update update = new Update();
        SharedPreferences pref = getSharedPreferences("weiboweixin", Context.MODE_PRIVATE);
        update.weibo = pref.getString("weibo", "");
        update.weiboAction = pref.getString("weoboAction", "");
        update.weixin = pref.getString("weixin", "");
        update.weixinAction = pref.getString("weixinAction", "");
        return update;
    }

    /**
     * Never returns null: if the lookup throws, a blank PackageInfo with default field values
     * (null versionName, 0 versionCode) is returned instead.
     */
    public final PackageInfo getPackageInfo2() {
        PackageInfo pi = null;
        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
        }

        if (pi == null) {
            pi = new PackageInfo();
        }
        return pi;
    }

    /**
     * Logged in means the stored token is non-empty as StringUtils.isEmpty judges it; after
     * clearUserInfo the token is "", so this returns false.
     */
    public final boolean isLoggedIn() {
        SharedPreferences pref = getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        String savedToken = pref.getString("token", null);
        if (StringUtils.isEmpty(savedToken)) {
            loggedIn = false;
        } else {
            loggedIn = true;
        }
        return loggedIn;
    }

    /**
     * Returns the stored token, or "" when none is stored, and refreshes the token field as a side
     * effect.
     */
    public final String getToken() {
        SharedPreferences pref = getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        token = pref.getString("token", "");
        return token;
    }

    /**
     * 获取user实体
     */
    public final UserEntry getUserEntry() {
        // Returns null when the token is missing or empty, which is also the state after
        // clearUserInfo; otherwise builds a UserEntry from eight keys, any absent key giving null.
        // The inner token local shadows the field, which is already set above.
        SharedPreferences pref = getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        UserEntry user = null;
        token = pref.getString("token", null);
        if (StringUtils.isEmpty(token)) {
            user = null;
        } else {
            String userid = pref.getString("userid", null);
            String username = pref.getString("username", null);
            String password = pref.getString("password", null);
            String userimg = pref.getString("userimg", null);
            String token = pref.getString("token", null);
            String city = pref.getString("usercity", null);
            String tag = pref.getString("usertag", null);
            String phone = pref.getString("phone", null);
            user = new UserEntry(userid, username, password, userimg, token, city, tag, phone);
        }
        return user;
    }

    /**
     * Logs out by overwriting all eight keys with "" rather than removing them, so isLoggedIn and
     * getUserEntry then see an empty token. apply updates the in-memory values at once and writes
     * to disk in the background. RongIM is disconnected only if an instance exists.
     */
    public final void clearUserInfo() {
        SharedPreferences pref = getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("userid", "");
        editor.putString("username", "");
        editor.putString("password", "");
        editor.putString("token", "");
        editor.putString("userimg", "");
        editor.putString("usercity", "");
        editor.putString("usertag", "");
        editor.putString("phone", "");
        editor.apply();
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().disconnect();
        }
    }

    /**
     * Stores user under the same eight keys getUserEntry reads, mapping authToken to "token",
     * logoUrl to "userimg" and description to "usertag"; user must not be null.
     */
    public final void saveUserInfo(UserEntry user) {
        SharedPreferences pref = getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("userid", user.userId);
        editor.putString("username", user.name);
        editor.putString("password", user.password);
        editor.putString("token", user.authToken);
        editor.putString("userimg", user.logoUrl);
        editor.putString("usercity", user.city);
        editor.putString("usertag", user.description);
        editor.putString("phone", user.phone);
        editor.apply();
    }

    /**
     * 清除缓存
     */
    public final void clearCache() {
        // Removes the WebView databases together with their -shm and -wal side files.
        deleteDatabase("webview.db");
        deleteDatabase("webview.db-shm");
        deleteDatabase("webview.db-wal");
        deleteDatabase("webviewCache.db");
        deleteDatabase("webviewCache.db-shm");
        deleteDatabase("webviewCache.db-wal");
        // With the current time as the cutoff, every file last modified before this moment is
        // deleted, which in practice is all existing files in the directory tree.
        deleteOldFiles(getFilesDir(), System.currentTimeMillis());
        deleteOldFiles(getCacheDir(), System.currentTimeMillis());
        // getExternalCacheDir returns null when external storage is unavailable, and
        // deleteOldFiles treats null as nothing to delete.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            File fx = getExternalCacheDir();
            deleteOldFiles(fx, System.currentTimeMillis());
        }
        // Removes every ConfigStore property whose key starts with "temp". The loop walks the key
        // set of pro, while each removal loads a fresh copy, removes one key and saves it, so the
        // set being walked is never changed. E.g. keys temp1, temp2 and city give two load/save
        // rounds and keep city.
        ConfigStore ch = ConfigStore.getInstance(this);
        Properties pro = ch.loadProperties();
        Set<Object> ket = pro.keySet();
        for (Object obj : ket) {
            String key = obj.toString();
            if (key.startsWith("temp")) {
                String[] keys = {key};
                ConfigStore store = ConfigStore.getInstance(this);
                Properties props = store.loadProperties();
                for (String name : keys) {
                    props.remove(name);
                }
                store.saveProperties(props);
            }
        }
    }

    /**
     * 删除过期文件
     *
     * @param dirPath    文件夹路径
     * @param deleteDate 文件时间
     */
    private int deleteOldFiles(File dirPath, long deleteDate) {
        // Walks the tree recursively, deleting entries last modified before deleteDate, and
        // returns how many deletes succeeded, directories included. A subdirectory is emptied
        // first because File.delete removes a directory only when it is empty. Any exception, such
        // as listFiles returning null for an unreadable directory, ends this level's walk and
        // returns the count so far.
        int deletedFiles = 0;
        if (dirPath == null) {
            return deletedFiles;
        }
        try {
            if (dirPath.isDirectory()) {
                File[] files = dirPath.listFiles();
                for (File file : files) {
                    if (file.isDirectory()) {
                        deletedFiles += deleteOldFiles(file, deleteDate);
                    }
                    if (file.lastModified() < deleteDate) {
                        if (file.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deletedFiles;
    }

    /**
     * Writes one key through ConfigStore, which rewrites the whole properties file.
     */
    public final void saveConfig(String k, String v) {
        ConfigStore.getInstance(this).setProperty(k, v);
    }

    /**
     * Re-reads the file on every call; returns null for an unknown key or when the file cannot be
     * read.
     */
    public final String getConfig(String k) {
        Properties config = ConfigStore.getInstance(this).loadProperties();
        return config.getProperty(k);
    }

}
