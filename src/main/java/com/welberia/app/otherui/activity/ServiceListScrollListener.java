package com.welberia.app.otherui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.e.a.b.d_2;

final class ServiceListScrollListener extends RecyclerView.OnScrollListener {
    final ServiceListActivity activity;
    final LinearLayoutManager layoutManager;
    private int lastVisiblePosition;

    ServiceListScrollListener(ServiceListActivity serviceListActivity, LinearLayoutManager linearlayoutmanager) {
        super();
        activity = serviceListActivity;
        layoutManager = linearlayoutmanager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerview, int j)
    {
        super.onScrollStateChanged(recyclerview, j);
        // Image loading pauses while scrolling and resumes when idle
        if (j == 1 || j == 2)
            d_2.a().c();
        if (j == 0)
            d_2.a().d();
        // Reaching the last item while idle loads the next page
        if (j == 0 && 1 + lastVisiblePosition == activity.adapter.a() && !activity.loading)
        {
            activity.refreshing = false;
            activity.previousPage = activity.page;
            activity.page = 1 + activity.page;
            ServiceListActivity.loadList(activity);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerview, int j, int k)
    {
        super.onScrolled(recyclerview, j, k);
        lastVisiblePosition = layoutManager.i();
    }
}
