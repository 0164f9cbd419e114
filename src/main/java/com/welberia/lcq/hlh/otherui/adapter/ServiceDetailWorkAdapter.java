/*
 * Displays a list of JSON work entries as cards, each with a loaded image and a title, and each
 * opening its entry through a WorkItemClickListener when tapped. Every position uses the same row
 * type. The list and the inflater come from the constructor, and onBindViewHolder reads one entry
 * per position.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.widgets.InterceptLinearLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ServiceDetailWorkAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Held by reference, so changes the caller makes to the list show only after the adapter is
     * notified.
     */
    private ArrayList<JSONObject> items;
    private LayoutInflater inflater;
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_service_work_image)
        ImageView itemServiceWorkImage;
        @Bind(R.id.item_service_work_title)
        TextView itemServiceWorkTitle;
        @Bind(R.id.home_item_service_lay)
        InterceptLinearLayout homeItemServiceLay;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_service_work, viewGroup, false);
        // Casts context to Activity, so the constructor must receive an Activity.
        ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder item = (ItemViewHolder) viewHolder;
        JSONObject o = items.get(i);
        // Paths such as cover.image_url name nested keys, read through DeviceUtil.getJsonValue
        // instead of throwing JSONException.
        ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("cover.image_url", o), item.itemServiceWorkImage);
        item.itemServiceWorkTitle.setText(DeviceUtil.getJsonValue("title", o));
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // entry, since holders are recycled across positions.
        item.homeItemServiceLay.setOnClickListener(new WorkItemClickListener(this, o));
    }

    @Override
    public final int getItemCount() {
        // There is no extra row here, so an empty list shows nothing.
        return items.size();
    }

    public ServiceDetailWorkAdapter(ArrayList<JSONObject> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
}
