/*
 * RongIM user info provider. The logged-in user's own id is answered from AppContext's UserEntry
 * with no request. Any other id is fetched synchronously over HTTP from the team get endpoint and
 * built from data.name and data.logo_url. The result is null for a non-"0" status, a response code
 * other than 200, or a JSON or IO error. The finally block closes both streams and disconnects on
 * every path, including the early null return.
 */
package com.welberia.lcq.hlh.base;

import android.net.Uri;

import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.DeviceUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoFetcher implements RongIM.UserInfoProvider {
    final RongConnectCallback connectCallback;

    UserInfoFetcher(RongConnectCallback connectCallbackIn) {
        this.connectCallback = connectCallbackIn;
    }

    @Override
    public final UserInfo getUserInfo(String userId) {
        InputStream inputStream = null;
        HttpURLConnection con = null;
        UserInfo info = null;
        UserEntry userEntry = connectCallback.appContext.getUserEntry();
        if (userId.equals(userEntry.userId)) {
            info = new UserInfo(userId, userEntry.name, Uri.parse(userEntry.logoUrl));
        } else {
            // Other ids are teams; load their name and logo from the server
            ByteArrayOutputStream outPutStream = null;
            try {
                URL url = new URL("http://api.service.example/2/api/2/team/get?id=" + userId);

                con = (HttpURLConnection)url.openConnection();
                con.setRequestMethod("GET");
                // 15000 ms for each of connect and read, so a stalled server can block the calling
                // thread for about 15 s per phase.
                con.setReadTimeout(15000);
                con.setConnectTimeout(15000);
                // For codes 400 and up, getInputStream throws IOException. That lands in the catch
                // below and yields null before the 200 check is reached.
                inputStream = con.getInputStream();

                outPutStream = new ByteArrayOutputStream();
                if (con.getResponseCode() == 200) {
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies the body in 1024-byte chunks until read returns -1.
                    while ((len = inputStream.read(buffer)) != -1) {
                        outPutStream.write(buffer, 0, len);
                    }

                    // Decoded with the platform default charset.
                    String result = new String(outPutStream.toByteArray());
                    JSONObject json = new JSONObject(result);

                    if (!DeviceUtil.getJsonValue("status", json).equals("0")) {
                        return null;
                    }
                    String name = DeviceUtil.getJsonValue("data.name", json);
                    String logoUrl = DeviceUtil.getJsonValue("data.logo_url", json);
                    info = new UserInfo(userId, name, Uri.parse(logoUrl));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outPutStream != null) {
                        outPutStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (con != null) {
                    con.disconnect();
                }
            }
        }

        return info;
    }
}
