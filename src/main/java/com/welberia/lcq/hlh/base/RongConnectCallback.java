package com.welberia.lcq.hlh.base;

import android.os.Handler;
import android.util.Log;

import com.welberia.lcq.hlh.util.DeviceUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

final class RongConnectCallback extends RongIMClient.ConnectCallback {
    final AppContext appContext;

    RongConnectCallback(AppContext appContextIn) {
        this.appContext = appContextIn;
    }

    @Override
    public final void onSuccess(Object userId) {
        Log.d("rongyunconnect", "--onSuccess" + userId);
        appContext.defaultCount = RongIM.getInstance().getRongIMClient().
                getUnreadCount(
                        Conversation.ConversationType.PRIVATE, (String)userId);
        Log.d("rongyunconnect",
                "--test" + RongIM.getInstance().getRongIMClient().getTotalUnreadCount());
        RongIM.setUserInfoProvider(new UserInfoFetcher(this), true);
        new Handler().postDelayed(new ConnectedUnreadRegistrar(this), 500L);
    }

    @Override
    public final void onTokenIncorrect() {
        Log.d("LoginActivity", "--onTokenIncorrect");
        InputStream inputStream = null;
        ByteArrayOutputStream outPutStream = null;
        HttpURLConnection con = null;

        // Request a fresh Rong token from the app config
        try {
            String token = appContext.getToken();
            URL url = new URL("https://api.service.example/2/api/0/client/appconfig?auth_token="
                    + token);

            con = (HttpURLConnection)url.openConnection();
            con.setRequestMethod("GET");
            con.setReadTimeout(15000);
            con.setConnectTimeout(15000);
            inputStream = con.getInputStream();

            outPutStream = new ByteArrayOutputStream();
            if (con.getResponseCode() == 200) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    outPutStream.write(buffer, 0, len);
                }
                String result = new String(outPutStream.toByteArray());
                JSONObject json = new JSONObject(result);

                if (DeviceUtil.getJsonValue("status", json).equals("0")) {
                    appContext.rongToken = DeviceUtil.getJsonValue("data.user_token", json);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outPutStream != null) {
                try {
                    outPutStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Log.d("LoginActivity", "--onError" + errorCode);
    }
}
