/*
 * Click listener that opens SortActivity for a result, passing the current sortOption under the
 * key "sort" with request code 2, distinct from the 1 used by SelectClickListener.
 */
package com.welberia.app.otherui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welberia.lcq.hlh.util.UiUtil;

final class SortClickListener implements View.OnClickListener {
    final ServiceListActivity activity;

    SortClickListener(ServiceListActivity serviceListActivity) {
        activity = serviceListActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // An empty filterList stops the sort screen from opening and shows a short toast instead.
        if (activity.filterList.size() == 0)
        {
            Toast.makeText(activity, "\u7F51\u7EDC\u5F02\u5E38\uFF0C\u8BF7\u5237\u65B0", Toast.LENGTH_SHORT).show();
        } else
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("sort", activity.sortOption);
            UiUtil.startActivityForResult(activity, SortActivity.class, bundle, 2);
        }
    }
}
