/*
 * AMap location listener. On a successful fix it collects device details and the position into a
 * JSON object and posts it, with the auth token and push client id, to the push register endpoint.
 * The reply goes to PushRegisterCallback. After any callback it stops AppContext's location
 * client, whether the location was null, an error or a success, so one callback ends the request.
 */
package com.welberia.lcq.hlh.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class LocationPushRegistrar implements AMapLocationListener {
    /**
     * appContext supplies the token and location client. context gives package info, screen size
     * and the telephony service. clientId is sent as client_id.
     */
    final AppContext appContext;
    final Context context;
    final String clientId;

    LocationPushRegistrar(
            AppContext appContextIn,
            Context contextIn,
            String clientIdIn) {
        this.appContext = appContextIn;
        this.context = contextIn;
        this.clientId = clientIdIn;
    }

    @Override
    public final void onLocationChanged(AMapLocation amapLocation) {
        // In AMap an error code of 0 means success; any other code is only logged.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();
                amapLocation.getLatitude();
                amapLocation.getLongitude();
                amapLocation.getAccuracy();
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                        new Date(amapLocation.getTime()));
                amapLocation.getAddress();
                amapLocation.getCountry();
                amapLocation.getProvince();
                amapLocation.getCity();
                amapLocation.getDistrict();
                amapLocation.getRoad();
                amapLocation.getCityCode();
                amapLocation.getAdCode();

                // Device and location info sent with the push registration
                JSONObject json = new JSONObject();
                try {
                    json.put("os", "android");
                    Log.v("system_info", "os_version------" + Build.VERSION.RELEASE);
                    json.put("os_version", Build.VERSION.RELEASE);
                    // A NameNotFoundException here, or a JSONException from any put, skips the
                    // post, but stopLocation below still runs.
                    PackageInfo pi = context.getPackageManager().getPackageInfo(
                            context.getPackageName(), 0);
                    Log.v("system_info", "app_version------" + pi.versionName);
                    json.put("app_version", pi.versionName);
                    Log.v("system_info", "brand------" + Build.BRAND);
                    json.put("brand", Build.BRAND);
                    Log.v("system_info", "sdk_version------" + Build.VERSION.SDK_INT);
                    // Sent as a string, for example "24" rather than the number 24.
                    json.put("sdk_version", Build.VERSION.SDK_INT + "");
                    // Built as height, then "*", then width: 1920*1080 when DeviceUtil reports
                    // 1920 and 1080.
                    String displayInf = DeviceUtil.getScreenHeight(context)
                            + "*" + DeviceUtil.getScreenWidth(context);
                    Log.v("system_info", "display_metrics------" + displayInf);
                    json.put("display_metrics", displayInf);
                    TelephonyManager mTelephonyMgr = (TelephonyManager)context.getSystemService(
                            Context.TELEPHONY_SERVICE);
                    // getDeviceId needs the READ_PHONE_STATE permission. If it returns null,
                    // JSONObject.put removes the key, so imei is then absent; the same applies to
                    // a null address below.
                    String imeiStr = mTelephonyMgr.getDeviceId();
                    Log.v("system_info", "imei------" + imeiStr);
                    json.put("imei", imeiStr);
                    Log.v("system_info", "model------" + Build.MODEL);
                    json.put("model", Build.MODEL);
                    // Latitude and longitude joined by a comma, such as 10.5,20.25.
                    String locStr = amapLocation.getLatitude()
                            + "," + amapLocation.getLongitude();
                    json.put("loc", locStr);
                    json.put("address", amapLocation.getAddress());
                    // The whole JSON travels as a single form field named json, next to auth_token
                    // and client_id.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("auth_token", appContext.getToken());
                    map.put("client_id", clientId);
                    map.put("json", json.toString());
                    HttpUtils.post("" + "https://api.service.example/2/api/0/push/register",
                            map, new PushRegisterCallback(this));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
        appContext.locationClient.stopLocation();
    }
}
