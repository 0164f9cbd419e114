package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Picture list of a service's introduction on the service detail page: one full-width row per
 * entry of introduce.pics ({image_url, image_width, image_height}, the same shape as a work's
 * pics), each kept at its aspect ratio. A missing array gives an empty list.
 */
public final class ServiceDetailRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private JSONArray pics;
    private LayoutInflater inflater;

    public ServiceDetailRvAdapter(Context context, JSONObject introduce) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        pics = introduce.optJSONArray("pics");
        if (pics == null) pics = new JSONArray();
    }

    @Override
    public int getItemCount() {
        return pics.length();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(inflater.inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JSONObject pic = pics.optJSONObject(position);
        if (pic == null) return;
        ImageView image = ((ImageViewHolder) holder).image;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) image.getLayoutParams();
        // The last picture gets no bottom margin.
        if (position == pics.length() - 1) {
            lp.bottomMargin = 0;
        } else {
            lp.bottomMargin = ((ImageViewHolder) holder).bottomMargin;
        }
        int width = pic.optInt("image_width");
        // The height keeps the picture's aspect ratio at full screen width; without a width the row
        // wraps the loaded image.
        if (width > 0) {
            lp.height = pic.optInt("image_height") * DeviceUtil.getScreenWidth(context) / width;
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        image.setLayoutParams(lp);
        ImageLoader.getInstance().displayImage(pic.optString("image_url"), image, UiUtil.createImageOptions(R.drawable.dimg_100_100));
    }

    final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        int bottomMargin;

        public ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_image_iv);
            bottomMargin = ((RecyclerView.LayoutParams) image.getLayoutParams()).bottomMargin;
        }
    }
}
