/*
 * Parses the article-load reply into the activity's article field and branches on its status
 * string. Status "0" replaces article with its data object and sends message 1 to the activity's
 * handler. Status "4" also logs the user out, and every status other than "0" shows the server
 * message and closes the loading dialog. A JSON parse failure goes to b, which shows a fixed toast
 * and closes the dialog.
 */
package com.welberia.app.otherui.activity;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ArticleLoadResponseHandler extends u
{

    ArticleLoadResponseHandler(ArticleDetailActivity articledetailactivity)
    {
        super();
        activity = articledetailactivity;
    }

    @Override
    public final void a(String s)
    {
        try
        {
            activity.article = new JSONObject(s);
            switch(DeviceUtil.getJsonValue("status", activity.article))
            {
            case "0":
                // article is overwritten in place, so from here it holds only the data object, not
                // the whole reply; the loading dialog is left open on this path.
                activity.article = activity.article.getJSONObject("data");
                activity.handler.sendEmptyMessage(1);
                break;

            case "4":
                activity.userManager.logout();
                UiUtil.showToast(activity, DeviceUtil.getJsonValue("message", activity.article));
                activity.loadingDialog.dismiss();
                break;

            default:
                UiUtil.showToast(activity, DeviceUtil.getJsonValue("message", activity.article));
                activity.loadingDialog.dismiss();
                break;
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            // Routes parse errors to the same fixed toast and dialog dismissal as b.
            b(e.getMessage());
        }
    }

    @Override
    public final void b(String s)
    {
        UiUtil.showToast(activity, "\u670D\u52A1\u5668\u6570\u636E\u83B7\u53D6\u5931\u8D25");
        activity.loadingDialog.dismiss();
    }

    final ArticleDetailActivity activity;
}
