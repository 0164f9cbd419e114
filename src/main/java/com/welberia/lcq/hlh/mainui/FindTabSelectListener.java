package com.welberia.lcq.hlh.mainui;

import com.welberia.lcq.hlh.lib.SmartTabLayout.SmartTabLayout;
import com.welberia.lcq.hlh.otherui.fragment.ContentFragment;

final class FindTabSelectListener implements SmartTabLayout.OnTabSelectListener {
    final FindFragment fragment;

    FindTabSelectListener(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override
    public final void onTabSelected(int position) {
        if (!this.fragment.getChildFragmentManager().getFragments().isEmpty()) {
            ContentFragment f = (ContentFragment) this.fragment.getChildFragmentManager().getFragments().get(position);
            if (f.pendingLoad) {
                f.refreshLayout.d();
                f.pendingLoad = false;
            }
        }
    }
}
