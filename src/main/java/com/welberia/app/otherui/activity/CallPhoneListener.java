/*
 * Click listener that passes the team's phone number to the system dialer.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the team's phone number filled in.
 */
final class CallPhoneListener implements View.OnClickListener
{
    final TeamDetailHandler handler;
    final String phone;

    CallPhoneListener(TeamDetailHandler handler, String phone)
    {
        this.handler = handler;
        this.phone = phone;
    }

    @Override
    public final void onClick(View v)
    {
        // ACTION_DIAL only fills in the number and the user still presses call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.phone));
        this.handler.activity.startActivity(intent);
    }
}
