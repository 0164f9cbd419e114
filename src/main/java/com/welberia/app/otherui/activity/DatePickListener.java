/*
 * Receives the date picked for a shop visit, builds it as a string and compares it with today; an
 * accepted date goes both onto the form and into the activity's date field.
 */
package com.welberia.app.otherui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.welberia.lcq.hlh.util.DateUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Takes the shop-visit date; a day before today is refused.
 */
final class DatePickListener implements DatePickerDialog.OnDateSetListener {
    final CreateTeamAppointActivity activity;

    DatePickListener(CreateTeamAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // DatePicker months are zero-based, hence the +1, and nothing is zero-padded: month 2, day
        // 5 gives "year-3-5".
        String bookDate = Integer.toString(year) + "-" + Integer.toString(month + 1) + "-" + Integer.toString(day);
        // Both strings are parsed with the same DateUtil format and compared as millis. Only a
        // strictly earlier day is refused, so today is accepted.
        if (DateUtil.parseTimeMillis(bookDate, DateUtil.DATE_FORMAT) < DateUtil.parseTimeMillis(today, DateUtil.DATE_FORMAT)) {
            UiUtil.showToast(activity, "看店日期不能早于今天");
        } else {
            activity.postOrderTvDate.setText(bookDate);
            activity.date = bookDate;
        }
    }
}
