/*
 * Click listener that opens SelectActivity for a result, passing the activity's current filterList
 * under the key "select" with request code 1.
 */
package com.welberia.app.otherui.activity;

import android.os.Bundle;
import android.view.View;

import com.welberia.lcq.hlh.util.UiUtil;

final class SelectClickListener implements View.OnClickListener {
    final ServiceListActivity activity;

    SelectClickListener(ServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Bundle bundle = new Bundle();
        // filterList must be Serializable for putSerializable to accept it.
        bundle.putSerializable("select", activity.filterList);
        UiUtil.startActivityForResult(activity, SelectActivity.class, bundle, 1);
    }
}
