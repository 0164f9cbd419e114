/*
 * Keeps one visit time selected at a time. Each tap resets every child of apointTimeLay to gray
 * with its flag hidden and marks that child's option false in selectedOptions. It then styles the
 * tapped view red, shows its flag and marks this listener's own option true.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;

/**
 * Makes the tapped visit time the only selected one.
 */
final class TimeOptionClickListener implements View.OnClickListener {
    final CreateTeamAppointActivity activity;
    final String option;

    TimeOptionClickListener(CreateTeamAppointActivity activity, String option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        // Relies on the child order matching activity.options.
        for (int i = 0; i < activity.apointTimeLay.getChildCount(); i++) {
            View timeLay = activity.apointTimeLay.getChildAt(i);
            TextView timeTv = (TextView) timeLay.findViewById(R.id.time_tv);
            timeTv.setTextColor(activity.getResources().getColor(R.color.gray_text));
            timeTv.setBackgroundResource(R.drawable.frame_btn);
            timeLay.findViewById(R.id.iv_flag).setVisibility(View.GONE);
            // Child i is matched to options.get(i), so the option order must follow the child
            // order.
            activity.selectedOptions.put(activity.options.get(i), false);
        }
        // v is searched for the same time_tv and iv_flag ids as the children, so it must use the
        // same item layout.
        TextView timeText = (TextView) v.findViewById(R.id.time_tv);
        timeText.setTextColor(activity.getResources().getColor(R.color.primary_red));
        timeText.setBackgroundResource(R.drawable.biankuang_primery);
        v.findViewById(R.id.iv_flag).setVisibility(View.VISIBLE);
        // The loop has just set every option it reset to false, so this one is left as the only
        // true entry among them.
        activity.selectedOptions.put(option, true);
    }
}
