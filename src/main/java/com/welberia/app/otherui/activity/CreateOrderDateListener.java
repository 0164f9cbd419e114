/*
 * Checks a date picked for the order and stores it in bookDatetime and the date label only if it
 * falls between ten days and three years from today. Otherwise a toast states the violated bound.
 */
package com.welberia.app.otherui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.welberia.lcq.hlh.util.DateUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CreateOrderDateListener implements DatePickerDialog.OnDateSetListener {
	final CreateOrderActivity activity;

	CreateOrderDateListener(CreateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(date);
        // Calendar field 5 is DATE, so start_date is today plus ten days. The calendar is reset to
        // now before field 1, YEAR, adds three years for end_date.
        calendar.add(5, 10);
		String start_date = sdf.format(calendar.getTime());
        calendar.setTime(date);
        calendar.add(1, 3);
        String end_date = sdf.format(calendar.getTime());
        // DatePicker months are zero-based, hence month + 1.
        String wed_date = Integer.toString(year) + "-" + Integer.toString(month + 1) + "-" + Integer.toString(day);
        // Both bounds are inclusive: a date exactly ten days ahead passes, while nine days ahead
        // shows the "must be after" toast.
        if (DateUtil.parseTimeMillis(wed_date, DateUtil.DATE_FORMAT) < DateUtil.parseTimeMillis(start_date, DateUtil.DATE_FORMAT)) {
        	UiUtil.showToast(activity, "婚礼时间需在" + start_date + "之后");
        } else if (DateUtil.parseTimeMillis(wed_date, DateUtil.DATE_FORMAT) > DateUtil.parseTimeMillis(end_date, DateUtil.DATE_FORMAT)) {
        	UiUtil.showToast(activity, "婚礼时间需在" + end_date + "之前");
        } else {
            activity.postOrderTvDate.setText(wed_date);
            activity.bookDatetime = wed_date;
        }
    }
}
