package com.welberia.lcq.hlh.mainui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 首页轮播图的 PagerAdapter：views 由 HomeAdapter 填入（每张广告一张图），
 * 页数近乎无限，第 position 页显示 views.get(position % views.size())，以便循环滚动。
 */
public final class HomeHeaderPagerAdapter extends PagerAdapter {
    final LayoutInflater inflater;
    final ArrayList<JSONObject> items;
    final ArrayList<View> views = new ArrayList<>();

    public HomeHeaderPagerAdapter(Context context, ArrayList<JSONObject> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return views.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position % views.size());
        // With only a few images the same view is reused for neighbouring pages, so it is taken
        // off its old page first.
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The views are shared between pages; instantiateItem detaches them when reused.
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
