/*
 * Accepts a wedding date only if it lies between ten days and three years from today. It then
 * writes the date to postOrderTvDate and weddingDate; otherwise it toasts the broken bound.
 */
package com.welberia.app.otherui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.welberia.lcq.hlh.util.DateUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CreateServiceAppointDateListener implements DatePickerDialog.OnDateSetListener {
	final CreateServiceAppointActivity activity;

	CreateServiceAppointDateListener(CreateServiceAppointActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(date);
        // Field 5 is Calendar.DATE, giving a lower bound of today plus ten days. The calendar is
        // reset to now so that field 1, Calendar.YEAR, adds three years from today rather than
        // from the lower bound.
        calendar.add(5, 10);
		String start_date = sdf.format(calendar.getTime());
        calendar.setTime(date);
        calendar.add(1, 3);
        String end_date = sdf.format(calendar.getTime());
        // DatePicker supplies a zero-based month, so month + 1 is needed for the text date.
        String wed_date = Integer.toString(year) + "-" + Integer.toString(month + 1) + "-" + Integer.toString(day);
        // Equal dates pass both checks: exactly three years ahead is accepted, one day later
        // triggers the "must be before" toast.
        if (DateUtil.parseTimeMillis(wed_date, DateUtil.DATE_FORMAT) < DateUtil.parseTimeMillis(start_date, DateUtil.DATE_FORMAT)) {
        	UiUtil.showToast(activity, "婚礼时间需在" + start_date + "之后");
        } else if (DateUtil.parseTimeMillis(wed_date, DateUtil.DATE_FORMAT) > DateUtil.parseTimeMillis(end_date, DateUtil.DATE_FORMAT)) {
        	UiUtil.showToast(activity, "婚礼时间需在" + end_date + "之前");
        } else {
            activity.postOrderTvDate.setText(wed_date);
            activity.weddingDate = wed_date;
        }
    }
}
