/*
 * Receives the result of loading the share image and opens a OnekeyShare dialog in classic theme
 * and dialog mode, with title, links and text from the data.* fields of the share JSON. A loaded
 * bitmap is saved under ConfigStore.cameraDir and its path is shared; when loading or saving
 * fails, the fixed fx_error.jpg path in that directory is used instead. Both paths dismiss the
 * loading dialog before showing the share UI, while a cancelled load ends with a failure toast.
 */
package com.welberia.lcq.hlh.base;

import android.graphics.Bitmap;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.ImageUtils;
import com.welberia.lcq.hlh.util.UiUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

final class ShareImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ShareCallback shareCallback;
    final JSONObject shareData;

    ShareImageListener(ShareCallback shareCallback, JSONObject shareData) {
        this.shareCallback = shareCallback;
        this.shareData = shareData;
    }

    @Override
    public final void onLoadingStarted(String imageUri, android.view.View view) {
    }

    @Override
    public final void onLoadingFailed(String imageUri, android.view.View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        //网络加载图片不成功，使用默认的图片
        String imagePath = "";
        // Same fallback path as a failed save in onLoadingComplete, so the dialog still opens and
        // the text and links can be shared.
        imagePath = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(shareCallback.appContext, ConfigStore.cameraDir).getAbsolutePath() + File.separator + "fx_error.jpg";
        UiUtil.dismissLoadingDialog();
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();

        // The same data.url value fills the title link, the url and the site link.
        oks.setTitle(DeviceUtil.getJsonValue("data.title", shareData));
        oks.setTitleUrl(DeviceUtil.getJsonValue("data.url", shareData));

        oks.setUrl(DeviceUtil.getJsonValue("data.url", shareData));
        oks.setText(DeviceUtil.getJsonValue("data.content", shareData));
        oks.setImagePath(imagePath);
        oks.setSite(shareCallback.appContext.getString(R.string.app_name));
        oks.setSiteUrl(DeviceUtil.getJsonValue("data.url", shareData));

        oks.setInstallUrl("http://www.sampleapp.example");
        oks.setExecuteUrl("kakaoKAKAO_APP_KEY://kakaolink");
        // This branch uses WeiboTextLengthListener, while onLoadingComplete uses
        // WeiboTextLengthListenerAlt.
        oks.setOnShareButtonClickListener(new WeiboTextLengthListener(this));
        oks.show(shareCallback.appContext);

    }

    @Override
    public final void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
        String imagePath = "";
        Bitmap bbitmap = loadedImage;
        // Each save gets a name from the current time in milliseconds, e.g. 123456 gives
        // 123456fx.jpg, so earlier saved share images are not overwritten.
        imagePath = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(shareCallback.appContext, ConfigStore.cameraDir).getAbsolutePath() + File.separator
                + System.currentTimeMillis() + "fx.jpg";
        try {
            // If saving throws IOException the path falls back to fx_error.jpg, so the dialog
            // still opens with an image path.
            ImageUtils.saveBitmap(shareCallback.appContext, imagePath, bbitmap);
        } catch (IOException e) {
            e.printStackTrace();
            //图片保存不成功，使用默认的图片
            imagePath = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(shareCallback.appContext, ConfigStore.cameraDir).getAbsolutePath() + File.separator + "fx_error.jpg";
        }
        UiUtil.dismissLoadingDialog();
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 令编辑页面显示为Dialog模式
        oks.setDialogMode();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(DeviceUtil.getJsonValue("data.title", shareData));
        // titleUrl是标题的网络链接
        oks.setTitleUrl(DeviceUtil.getJsonValue("data.url", shareData));
        // url
        oks.setUrl(DeviceUtil.getJsonValue("data.url", shareData));
        // text是分享文本
        oks.setText(DeviceUtil.getJsonValue("data.content", shareData));
        // imagePath是图片的本地路径
        oks.setImagePath(imagePath);
        // site是分享此内容的网站名称
        oks.setSite(shareCallback.appContext.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(DeviceUtil.getJsonValue("data.url", shareData));
        oks.setInstallUrl("http://www.sampleapp.example");
        oks.setExecuteUrl("kakaoKAKAO_APP_KEY://kakaolink");
        // 设置分享按钮的回调函数
        oks.setOnShareButtonClickListener(new WeiboTextLengthListenerAlt(this));
        oks.show(shareCallback.appContext);
    }

    /**
     * A cancelled load opens no share dialog; only the failure toast is shown.
     */
    @Override
    public final void onLoadingCancelled(String imageUri, android.view.View view) {
        UiUtil.showToast(shareCallback.appContext, "分享失败");
        UiUtil.dismissLoadingDialog();
    }
}
