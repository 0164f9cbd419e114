/*
 * Makes the tapped title the only enabled one in the adapter's list and redraws it, then in one
 * transaction hides every fragment in the shared manager and shows the one tagged with the item's
 * title.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.welberia.lcq.hlh.bean.ShareConfig;

final class SelectTitleClickListener implements View.OnClickListener {
    final SelectTitleAdapter adapter;
    final ShareConfig item;

    SelectTitleClickListener(SelectTitleAdapter adapter, ShareConfig item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        for (ShareConfig one : adapter.items) {
            one.enabled = false;
        }
        item.enabled = true;
        adapter.notifyDataSetChanged();

        // show only the fragment tagged with the selected title
        FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
        for (Fragment fragment : adapter.fragmentManager.getFragments()) {
            transaction.hide(fragment);
        }
        // If no fragment carries that tag, nothing is shown and every fragment stays hidden after
        // the commit.
        Fragment selected = adapter.fragmentManager.findFragmentByTag(item.title);
        if (selected != null) {
            transaction.show(selected);
        }
        transaction.commit();
    }
}
