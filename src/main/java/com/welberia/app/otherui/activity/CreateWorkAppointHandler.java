/*
 * Updates the inquiry screen's views from posted messages. CreateWorkResponseHandler sends message
 * 0 after a successful submit, and message 1 fills the option grids.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;

import com.welberia.lcq.hlh.otherui.adapter.OptionAdapter;

/**
 * Message 1 shows the wedding-date and budget options and the form; message 0 swaps the form for
 * the completion layout.
 */
final class CreateWorkAppointHandler extends Handler {
    final CreateWorkAppointActivity activity;

    CreateWorkAppointHandler(CreateWorkAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.apointCompleteLay.setVisibility(View.VISIBLE);
                activity.apointLay.setVisibility(View.GONE);
                break;
            case 1:
                // Each grid has three columns and its own adapter, over the dates and prices
                // lists, so both lists must be filled before message 1 is sent.
                activity.workAppointRvDate.setLayoutManager(new GridLayoutManager(activity, 3));
                activity.workAppointRvDate.setAdapter(new OptionAdapter(activity.dates, activity));
                activity.workAppointRvBudget.setLayoutManager(new GridLayoutManager(activity, 3));
                activity.workAppointRvBudget.setAdapter(new OptionAdapter(activity.prices, activity));
                // root becomes visible only after both grids have adapters.
                activity.root.setVisibility(View.VISIBLE);
                break;
            // Any other what value is ignored.
            default:
                break;
        }
    }
}
