/*
 * Handles the verification-code reply. Status "0" stores the reply's data as the activity's
 * verifyCode, and any other status shows the server message. The progress dialog is dismissed and
 * canSubmit is set to true on every path, including b, which shows a fixed connection-error
 * message.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            RegisterActivity

final class VerifyCodeResponseHandler extends u
{

    VerifyCodeResponseHandler(RegisterActivity registeractivity, Dialog dialog1)
    {
        super();
        activity = registeractivity;
        dialog = dialog1;
    }

    @Override
    public final void a(String s)
    {
        // Dismissed before parsing, so the dialog closes even when the reply is malformed.
        dialog.dismiss();
        try
        {
            JSONObject object = new JSONObject(s);
            // Compares status as a string, so the check is on the text "0".
            if(DeviceUtil.getJsonValue("status", object).equals("0"))
            {
                activity.verifyCode = DeviceUtil.getJsonValue("data", object);
            } else
            {
                activity.loginTvMessage.setText(DeviceUtil.getJsonValue("message", object));
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            return;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return;
        }
        finally
        {
            // Runs after either catch, so a failed parse still re-enables submit.
            activity.canSubmit = true;
        }
    }

    @Override
    public final void b(String s)
    {
        dialog.dismiss();
        activity.loginTvMessage.setText("\u670D\u52A1\u5668\u8FDE\u63A5\u5F02\u5E38\uFF0C\u8BF7\u91CD\u8BD5");
        activity.canSubmit = true;
    }

    final RegisterActivity activity;
    final Dialog dialog;
}
