package com.welberia.lcq.hlh.otherui.adapter;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Left button of a query without a free date: shows a calendar opened on today, to look for
 * another date. Nothing is sent.
 */
final class ShowCalendarListener implements View.OnClickListener {
    final ServiceAppointFragmentAdapter adapter;

    ShowCalendarListener(ServiceAppointFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(adapter.context, null,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(true);
        dialog.show();
    }
}
