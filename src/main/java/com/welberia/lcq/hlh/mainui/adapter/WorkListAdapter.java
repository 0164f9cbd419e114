/*
 * Backs a RecyclerView of works with three row kinds: a single no-data row when the list is empty,
 * otherwise one row per work followed by one footer row. getItemCount is always works.size() + 1,
 * so with 3 works, positions 0 to 2 are works and 3 is the footer; with none, the single row at
 * position 0 is the no-data row. The works list is read on every call, and loaded and noMore are
 * public flags that change what the next bind shows.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 案例作品列表：没有数据时一行空白/无网络提示，否则每个作品一行，最后是“更多加载中”的底部行。
 * loaded：请求已有回应（false时空列表显示无网络）；noMore：已没有更多页。
 */
public final class WorkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type 0, the no-data row, is used as a literal beside these two constants.
     */
    private final int itemType = 1;
    private final int bottomType = 2;
    Context context;
    private LayoutInflater inflater;
    private ArrayList<JSONObject> works;
    /**
     * Both flags are set from outside and take effect only when the affected rows are bound again,
     * such as after a notify call.
     */
    public boolean loaded = false;
    public boolean noMore = false;

    public WorkListAdapter(ArrayList<JSONObject> works, Context context) {
        this.works = works;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemViewType(int position) {
        // With an empty list getItemCount is 1, so this case covers the single row.
        if (works.size() == 0) {
            return 0;
        }
        return position < works.size() ? itemType : bottomType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.item_no_data, parent, false);
                // Casting context to Activity here and below requires the adapter to be built with
                // an Activity.
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                return new NoDataViewHolder(view);
            }
            case itemType: {
                View view = inflater.inflate(R.layout.item_work, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                return new ItemViewHolder(view);
            }
            case bottomType:
                // The footer row gets no status bar padding, unlike the other two row kinds.
                return new BottomViewHolder(inflater.inflate(R.layout.home_item_bottom, parent, false));
            default:
                return null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Before any reply, loaded is false and the no-network layout shows; once loaded is true,
        // that layout hides and the row stays blank.
        if (works.size() == 0) {
            ((NoDataViewHolder) holder).noNetworkLay.setVisibility(loaded ? View.GONE : View.VISIBLE);
            return;
        }
        if (position < works.size()) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            JSONObject work = works.get(position);
            ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("cover.image_url", work), itemViewHolder.homeItemImage, UiUtil.createImageOptions(R.drawable.dimg_720_440));
            // content_type 2 is a video work
            itemViewHolder.videoImg.setVisibility(DeviceUtil.getJsonValue("content_type", work).equals("2") ? View.VISIBLE : View.GONE);
            itemViewHolder.homeItemTitle.setText(DeviceUtil.getJsonValue("title", work));
            String teamName = DeviceUtil.getJsonValue("user.name", work);
            itemViewHolder.homeItemContent.setText(teamName);
            // An empty team name hides the line instead of leaving a blank gap.
            itemViewHolder.homeItemContent.setVisibility(teamName.isEmpty() ? View.GONE : View.VISIBLE);
            String price = DeviceUtil.getJsonValue("price", work);
            // A price of "0" or "" hides the label; a price of "150" shows as "￥150".
            if (price.equals("0") || price.isEmpty()) {
                itemViewHolder.homeItemPrice.setVisibility(View.GONE);
            } else {
                itemViewHolder.homeItemPrice.setVisibility(View.VISIBLE);
                itemViewHolder.homeItemPrice.setText("￥" + price);
            }
            // A new listener is made on each bind and captures the work now at this position,
            // since holders are reused.
            itemViewHolder.homeItemServiceLay.setOnClickListener(new WorkItemClickListener(this, work));
            // Recycled holders still carry the previous work's tags, so they are cleared before
            // new ones are added.
            itemViewHolder.itemWorkTagContainer.removeAllViews();
            JSONArray tags = work.optJSONArray("tags");
            // A missing "tags" array skips the loop; a tag that fails to read still adds a chip
            // with no text.
            for (int i = 0; tags != null && i < tags.length(); i++) {
                TextView tagView = new TextView(context);
                try {
                    tagView.setText(tags.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tagView.setTextSize(12.0f);
                tagView.setTextColor(context.getResources().getColor(R.color.gray_text));
                tagView.setBackgroundResource(R.drawable.biankuang_radius);
                // Chips get 8dp side padding, 2dp top and bottom padding and a 10dp right margin,
                // each converted to pixels for the device.
                tagView.setPadding(UiUtil.dpToPx(context, 8.0f), UiUtil.dpToPx(context, 2.0f), UiUtil.dpToPx(context, 8.0f), UiUtil.dpToPx(context, 2.0f));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, UiUtil.dpToPx(context, 10.0f), 0);
                tagView.setLayoutParams(layoutParams);
                itemViewHolder.itemWorkTagContainer.addView(tagView);
            }
        } else {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // the footer shows only under a list longer than one screen
            if (works.size() > 6) {
                // With 7 or more works the footer is 52dp tall; with 6 or fewer it stays in the
                // list at height 0.
                bottomViewHolder.root.getLayoutParams().height = UiUtil.dpToPx(context, 52.0f);
                // noMore swaps the loading text for the end-of-list image.
                if (noMore) {
                    bottomViewHolder.homeBottomMore.setVisibility(View.GONE);
                    bottomViewHolder.imageView.setVisibility(View.VISIBLE);
                } else {
                    bottomViewHolder.homeBottomMore.setVisibility(View.VISIBLE);
                    bottomViewHolder.imageView.setVisibility(View.GONE);
                    bottomViewHolder.homeBottomMore.setTextColor(context.getResources().getColor(R.color.gray_text));
                    bottomViewHolder.homeBottomMore.setText("更多加载中...");
                }
            } else {
                bottomViewHolder.root.getLayoutParams().height = 0;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The extra row is the footer, or the no-data row when works is empty.
        return works.size() + 1;
    }

    /**
     * Row views for one work; the click listener goes on homeItemServiceLay, not on the whole item
     * view.
     */
    final class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout homeItemServiceLay;
        ImageView homeItemImage;
        ImageView videoImg;
        TextView homeItemTitle;
        TextView homeItemContent;
        TextView homeItemPrice;
        LinearLayout itemWorkTagContainer;

        public ItemViewHolder(View view) {
            super(view);
            homeItemServiceLay = (LinearLayout) view.findViewById(R.id.home_item_service_lay);
            homeItemImage = (ImageView) view.findViewById(R.id.home_item_image);
            videoImg = (ImageView) view.findViewById(R.id.item_work_iv_video);
            homeItemTitle = (TextView) view.findViewById(R.id.home_item_title);
            homeItemContent = (TextView) view.findViewById(R.id.home_item_content);
            homeItemPrice = (TextView) view.findViewById(R.id.home_item_price);
            itemWorkTagContainer = (LinearLayout) view.findViewById(R.id.item_work_tag_container);
        }
    }

    /**
     * onBindViewHolder resizes root's layout height to show or collapse the footer.
     */
    final class BottomViewHolder extends RecyclerView.ViewHolder {
        TextView homeBottomMore;
        ImageView imageView;
        RelativeLayout root;

        public BottomViewHolder(View view) {
            super(view);
            homeBottomMore = (TextView) view.findViewById(R.id.home_bottom_more);
            imageView = (ImageView) view.findViewById(R.id.home_bottom_iv);
            root = (RelativeLayout) view.findViewById(R.id.root);
        }
    }

    /**
     * Only the no-network layout is toggled when this row is bound.
     */
    final class NoDataViewHolder extends RecyclerView.ViewHolder {
        LinearLayout noNetworkLay;

        public NoDataViewHolder(View view) {
            super(view);
            noNetworkLay = (LinearLayout) view.findViewById(R.id.dangqi_no_network_lay);
        }
    }
}
