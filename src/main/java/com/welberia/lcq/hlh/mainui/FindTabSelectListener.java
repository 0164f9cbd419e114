/*
 * Runs the same one-time lazy load as FindPageChangeListener, but on a tab tap. The child fragment
 * at the tapped index auto-refreshes only if needLoad is still set, and the flag is then cleared
 * so that later taps do nothing.
 */
package com.welberia.lcq.hlh.mainui;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.welberia.lcq.hlh.otherui.fragment.ContentFragment;

final class FindTabSelectListener implements SmartTabLayout.OnTabClickListener {
    final FindFragment fragment;

    FindTabSelectListener(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override
    public final void onTabClicked(int position) {
        if (!this.fragment.getChildFragmentManager().getFragments().isEmpty()) {
            ContentFragment f = (ContentFragment) this.fragment.getChildFragmentManager().getFragments().get(position);
            if (f.needLoad) {
                f.ptrLayout.autoRefresh();
                f.needLoad = false;
            }
        }
    }
}
