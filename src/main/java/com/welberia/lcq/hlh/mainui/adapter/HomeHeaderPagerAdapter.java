package com.welberia.lcq.hlh.mainui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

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
        // With only a few images a neighbouring page on show may already hold the view, so this
        // page gets a view of its own with the same image.
        if (view.getParent() != null) {
            view = imageView(position % views.size());
        }
        container.addView(view);
        return view;
    }

    /** A page view showing the image of the i-th ad. */
    final ImageView imageView(int i) {
        ImageView view = (ImageView) inflater.inflate(R.layout.view_pager_item, null);
        ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("image.image_url", items.get(i)), view,
                UiUtil.createImageOptions(R.drawable.dimg_720_360));
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
