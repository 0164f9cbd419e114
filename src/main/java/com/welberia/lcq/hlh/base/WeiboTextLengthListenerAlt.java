/*
 * A second share-button listener with identical logic. It warns by toast when the SinaWeibo
 * platform is tapped and the owner's data.content is non-empty and longer than 140 characters.
 * Nothing besides the toast happens here, and the share text stays unchanged.
 */
package com.welberia.lcq.hlh.base;

import android.view.View;

import cn.sharesdk.onekeyshare.PlatformListFakeActivity;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.StringUtils;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.List;

final class WeiboTextLengthListenerAlt
        implements PlatformListFakeActivity.OnShareButtonClickListener {
    final ShareImageListener owner;

    WeiboTextLengthListenerAlt(ShareImageListener ownerIn) {
        this.owner = ownerIn;
    }

    @Override
    public final void onClick(View v, List<Object> objects) {
        if (v.getTag() instanceof SinaWeibo) {
            // The isEmpty test runs first, so length() is reached only for non-empty text. For
            // example, 150 units show the warning and 140 do not.
            if (!StringUtils.isEmpty(DeviceUtil.getJsonValue("data.content", owner.shareData)) &&
                    DeviceUtil.getJsonValue("data.content", owner.shareData).length() > 140) {
                UiUtil.showToast(owner.shareCallback.appContext, "新浪微博分享文字不能140个,请编辑!");
            }
        }
    }

}
