package com.welberia.app.otherui.activity;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.util.UiUtil;

/**
 * Scroll listener of the work detail list. Like the service and team detail screens, it tints the
 * floating header as the list scrolls: the header alpha grows up to 0.65 over the first 220dp, the
 * round header buttons fade the other way, and the title shows once the header is fully tinted.
 */
final class WorkDetailListListener extends RecyclerView.OnScrollListener
{
    final WorkDetailActivity activity;
    private int scrollY = 0;

    WorkDetailListListener(WorkDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        scrollY += dy;
        if (scrollY < 0)
            scrollY = 0;
        int color = activity.getResources().getColor(R.color.alph_dark);
        float alpha = Math.min(0.65f, (float) scrollY / UiUtil.dpToPx(activity, 220.0f));
        activity.contentHeader.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity.getWindow().setStatusBarColor(ScrollUtils.getColorWithAlpha(alpha, color));
        activity.contentHeaderRightImg.setFillColor(ScrollUtils.getColorWithAlpha((float) (0.65 - alpha), color));
        activity.contentHeaderLeftImg.setFillColor(ScrollUtils.getColorWithAlpha((float) (0.65 - alpha), color));
        if (alpha == 0.65f)
            activity.contentHeaderCenterText.setVisibility(View.VISIBLE);
        else
            activity.contentHeaderCenterText.setVisibility(View.GONE);
    }
}
