// Stand-in for ShareSDK OnekeyShare (cn.sharesdk.onekeyshare.OnekeyShare): collects the share fields; show() lists the
// platforms (WeChat, QQ, Weibo) in a dialog; a pick hands the share-button listener a view tagged with the platform,
// records the share (shared()) and reports completion with OnekeyShare's "分享成功" toast. No platform is reached.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class OnekeyShare {
    private static final List<HashMap<String, Object>> shared = new ArrayList<HashMap<String, Object>>();
    private final HashMap<String, Object> params = new HashMap<String, Object>();
    private OnekeyShareTheme theme = OnekeyShareTheme.CLASSIC;
    private boolean dialogMode;
    private boolean disableSSO;
    private PlatformListFakeActivity.OnShareButtonClickListener onShareButtonClickListener;

    /**
     * The theme, dialog mode and SSO flag are only stored here and show() reads none of them,
     * whereas in the library they decide how the share screen looks and how sign-in runs.
     */
    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    public void setDialogMode() {
        dialogMode = true;
    }

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setInstallUrl(String installUrl) {
        params.put("installUrl", installUrl);
    }

    public void setExecuteUrl(String executeUrl) {
        params.put("executeUrl", executeUrl);
    }

    public void setOnShareButtonClickListener(PlatformListFakeActivity.OnShareButtonClickListener listener) {
        onShareButtonClickListener = listener;
    }

    public void show(final Context context) {
        ShareSDK.initSDK(context);
        final String[] names = {Wechat.NAME, QQ.NAME, SinaWeibo.NAME};
        new AlertDialog.Builder(context).setTitle("分享到")
                .setItems(new String[]{"微信", "QQ", "新浪微博"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(context, ShareSDK.getPlatform(names[which]));
                    }
                }).show();
    }

    private void share(Context context, Platform platform) {
        if (onShareButtonClickListener != null) {
            View button = new View(context);
            button.setTag(platform);
            onShareButtonClickListener.onClick(button, new ArrayList<Object>(Collections.singletonList(platform)));
        }
        HashMap<String, Object> record = new HashMap<String, Object>(params);
        record.put("platform", platform.getName());
        synchronized (shared) {
            shared.add(record);
        }
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    /** What was shared so far, oldest first: the fields set plus "platform". */
    public static List<HashMap<String, Object>> shared() {
        synchronized (shared) {
            return new ArrayList<HashMap<String, Object>>(shared);
        }
    }
}
