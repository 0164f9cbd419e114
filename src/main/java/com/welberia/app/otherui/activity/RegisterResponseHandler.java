/*
 * Handles the registration reply. Status 0 stores a user built from the trimmed phone and the
 * reply's data.auth_token, then sends message 0 to the activity's message handler. Any other
 * status shows the server message. canSubmit is set back to true on every path through a and b.
 */
package com.welberia.app.otherui.activity;

import com.c.a.a.u;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            RegisterActivity

final class RegisterResponseHandler extends u
{

    RegisterResponseHandler(RegisterActivity registeractivity)
    {
        super();
        activity = registeractivity;
    }

    @Override
    public final void a(String s)
    {
        try
        {
            JSONObject object = new JSONObject(s);
            // getInt throws JSONException when status is missing or not numeric, which leads to b.
            if(object.getInt("status") == 0)
            {
                // Only the phone and token are filled in; the other six fields are empty strings.
                UserEntry entry = new UserEntry(activity.phone.trim(), "", "", "", DeviceUtil.getJsonValue("data.auth_token", object), "", "", "");
                activity.userManager.saveUser(entry);
                activity.messageHandler.sendEmptyMessage(0);
            } else
            {
                activity.loginTvMessage.setText(DeviceUtil.getJsonValue("message", object));
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            b(e.getMessage());
            return;
        }
        catch(Exception e)
        {
            // Any other exception is only logged, with no message shown, though the finally block
            // still re-enables submit.
            e.printStackTrace();
            return;
        }
        finally
        {
            // Runs after either catch, including after b was called, so submit is re-enabled even
            // if b itself throws.
            activity.canSubmit = true;
        }
    }

    @Override
    public final void b(String s)
    {
        // Shows a fixed prefix followed by the error text passed in.
        activity.loginTvMessage.setText((new StringBuilder("\u8BBF\u95EE\u9519\u8BEF\uFF1A")).append(s).toString());
        activity.canSubmit = true;
    }

    final RegisterActivity activity;
}
