/*
 * Click handler that logs the user out of a UserFragment. It clears the stored user info, switches
 * the header and buttons to their logged-out state and resets the title. It then scrolls the page
 * back to the top and closes the dialog last.
 */
package com.welberia.lcq.hlh.mainui;

import android.view.View;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.welberia.lcq.hlh.widgets.CommonDialog;

final class LogoutConfirmListener implements View.OnClickListener {
    final com.welberia.lcq.hlh.mainui.UserFragment userFragment;
    final CommonDialog dialog;

    LogoutConfirmListener(com.welberia.lcq.hlh.mainui.UserFragment userFragment, CommonDialog dialog) {
        this.userFragment = userFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.userFragment.mAppContext.clearUserInfo();
        this.userFragment.loginButton.setVisibility(View.VISIBLE);
        this.userFragment.headerLoginLayout.setVisibility(View.GONE);
        this.userFragment.logoutButton.setVisibility(View.GONE);
        this.userFragment.bottomLayout.setVisibility(View.VISIBLE);
        this.userFragment.titleText.setText("我的主页");
        PullToZoomScrollViewEx scrollView = this.userFragment.scrollView;
        // Scrolling to 0,0 puts the offset below ScrollAlphaListener's threshold, so the header
        // returns to its transparent look.
        scrollView.getPullRootView().scrollTo(0, 0);
        this.dialog.dismiss();
    }
}
