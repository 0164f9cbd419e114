// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient): once started, reports the device's newest last-known fix from Android's LocationManager, or AMap error 6/12 when there is none or no permission.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Network-provider fixes are also reported as type 4 here, where AMap reports a fix from Wi-Fi or
 * cell positioning as type 5 or 6.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            }
            AMapLocation location = currentLocation();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private AMapLocation currentLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.errorCode = 12;
            failed.errorInfo = "缺少定位权限";
            return failed;
        }
        if (newest == null) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.errorCode = 6;
            failed.errorInfo = "定位失败";
            return failed;
        }
        AMapLocation location = new AMapLocation(newest);
        // 1 = GPS fix, 4 = cached fix (AMap's location types)
        location.locationType = LocationManager.GPS_PROVIDER.equals(newest.getProvider()) ? 1 : 4;
        return location;
    }
}
