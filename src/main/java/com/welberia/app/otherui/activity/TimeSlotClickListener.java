/*
 * Keeps a single selected slot among the appointment times. Each click resets every child of
 * apointTimeLay to the plain gray style with its flag hidden and marks that child's option false
 * in timeSelected. It then highlights the clicked view in red, shows its flag and marks this
 * listener's time true.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;

final class TimeSlotClickListener implements View.OnClickListener {
	final CreateServiceAppointActivity activity;
	final String time;

	TimeSlotClickListener(CreateServiceAppointActivity activity, String time) {
		this.activity = activity;
		this.time = time;
	}

	@Override
	public final void onClick(View v) {
		int i;
		for (i = 0; i < activity.apointTimeLay.getChildCount(); i++) {
			View time_lay = activity.apointTimeLay.getChildAt(i);
			TextView timeTv = (TextView) time_lay.findViewById(R.id.time_tv);
			timeTv.setTextColor(activity.getResources().getColor(R.color.gray_text));
			timeTv.setBackgroundResource(R.drawable.frame_btn);
			time_lay.findViewById(R.id.iv_flag).setVisibility(View.GONE);
			// Child i is taken to match timeOptions.get(i), so timeOptions needs at least as many
			// entries as apointTimeLay has children.
			activity.timeSelected.put(activity.timeOptions.get(i), false);
		}
		TextView timeText = (TextView) v.findViewById(R.id.time_tv);
		timeText.setTextColor(activity.getResources().getColor(R.color.primary_red));
		timeText.setBackgroundResource(R.drawable.biankuang_primery);
		v.findViewById(R.id.iv_flag).setVisibility(View.VISIBLE);
		activity.timeSelected.put(time, true);
	}
}
