/*
 * Shows a team's works for a RecyclerView as rows built from JSON objects, followed by one footer
 * row. getItemCount adds the footer, and getItemViewType picks the row layout by position.
 * onCreateViewHolder inflates that layout into a ButterKnife-bound holder, and onBindViewHolder
 * fills each row from the shared items list by the same position. The footer's look depends on
 * isEnd, fixed at construction, and on the list size.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.graphics.Paint;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TeamDetailWorkListAdapter extends RecyclerView.Adapter {
    private final int typeItem = 1;
    private final int typeBottom = 2;
    Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference as passed in; every call measures positions against its current size.
     */
    private ArrayList<JSONObject> items;
    String title;
    /**
     * Chooses the footer state: true shows the end image instead of the view-all link, and no
     * shown code changes it after construction.
     */
    private boolean isEnd;

    public TeamDetailWorkListAdapter(ArrayList<JSONObject> items, Context context, String title, boolean isEnd) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.title = title;
        this.isEnd = isEnd;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case typeItem:
                View view = this.inflater.inflate(R.layout.item_work, viewGroup, false);
                // Both inflate paths cast the context to Activity, so a non-Activity context
                // throws ClassCastException here.
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) this.context);
                return new ItemViewHolder(view);
            case typeBottom:
                view = this.inflater.inflate(R.layout.home_item_bottom, viewGroup, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) this.context);
                return new BottomViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Positions 0 to items.size()-1 are work rows and the one remaining position is the
        // footer, matching getItemViewType.
        if (i < this.items.size()) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // This adapter never shows the divider or the content text, so both are hidden on
            // every bind.
            itemViewHolder.bottomLine.setVisibility(View.GONE);
            JSONObject item = this.items.get(i);
            ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("cover.image_url", item), itemViewHolder.homeItemImage, UiUtil.createImageOptions(R.drawable.dimg_720_440));
            // A content_type of "2" shows videoImg; any other value hides it, which also resets a
            // recycled row.
            if (DeviceUtil.getJsonValue("content_type", item).equals("2")) {
                itemViewHolder.videoImg.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.videoImg.setVisibility(View.GONE);
            }
            itemViewHolder.homeItemTitle.setText(DeviceUtil.getJsonValue("title", item));
            itemViewHolder.homeItemContent.setVisibility(View.GONE);
            String price = DeviceUtil.getJsonValue("price", item);
            // A price of "0" or an empty string hides the price view. The other branch makes it
            // visible again, so a recycled view that was hidden for a free item shows its price.
            if (price.equals("0") || price.isEmpty()) {
                itemViewHolder.homeItemPrice.setVisibility(View.GONE);
            } else {
                itemViewHolder.homeItemPrice.setVisibility(View.VISIBLE);
                itemViewHolder.homeItemPrice.setText("￥" + price);
            }
            // A new listener per bind carries this row's JSON object, replacing the one a recycled
            // view had.
            itemViewHolder.homeItemServiceLay.setOnClickListener(new ServiceClickListener(this, item));
            try {
                // Old tag views are removed first so a recycled row does not keep the previous
                // work's tags. If tags is absent or not an array, getJSONArray throws, the catch
                // logs it, and the row shows no tags.
                itemViewHolder.itemWorkTagContainer.removeAllViews();
                JSONArray tags = item.getJSONArray("tags");
                tags.length();
                for (int tagIndex = 0; tagIndex < tags.length(); tagIndex++) {
                    TextView textView = new TextView(this.context);
                    textView.setText(tags.getString(tagIndex));
                    textView.setTextSize(12.0f);
                    textView.setTextColor(this.context.getResources().getColor(R.color.gray_text));
                    textView.setBackgroundResource(R.drawable.biankuang_radius);
                    textView.setPadding(UiUtil.dpToPx(this.context, 8.0f), UiUtil.dpToPx(this.context, 2.0f), UiUtil.dpToPx(this.context, 8.0f), UiUtil.dpToPx(this.context, 2.0f));
                    // -2 is WRAP_CONTENT for width and height. The 10 dp right margin spaces the
                    // tags apart, on top of 8 dp side padding and 2 dp vertical padding.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams.setMargins(0, 0, UiUtil.dpToPx(this.context, 10.0f), 0);
                    textView.setLayoutParams(layoutParams);
                    itemViewHolder.itemWorkTagContainer.addView(textView);
                }
                ViewUtils.setStatusBarPadding(itemViewHolder.itemWorkTagContainer, (Activity) this.context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (isEnd) {
            ((BottomViewHolder) viewHolder).homeBottomMore.setVisibility(View.GONE);
            ((BottomViewHolder) viewHolder).imageView.setVisibility(View.VISIBLE);
        } else {
            // Short lists hide the footer completely
            if (items.size() < 5) {
                ((BottomViewHolder) viewHolder).root.setVisibility(View.GONE);
                ((BottomViewHolder) viewHolder).root.getLayoutParams().height = 0;
                // Returning skips the visible-footer setup below. With 3 items and isEnd false the
                // footer stays collapsed at height 0, while 5 or more restores rootHeight, the
                // link text, the underline and the click listener.
                return;
            }
            ((BottomViewHolder) viewHolder).root.setVisibility(View.VISIBLE);
            ((BottomViewHolder) viewHolder).root.getLayoutParams().height = ((BottomViewHolder) viewHolder).rootHeight;
            ((BottomViewHolder) viewHolder).homeBottomMore.setText("查看所有作品");
            ((BottomViewHolder) viewHolder).homeBottomMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((BottomViewHolder) viewHolder).homeBottomMore.getPaint().setAntiAlias(true);
            ((BottomViewHolder) viewHolder).homeBottomMore.setOnClickListener(new ViewAllClickListener(this));
        }
    }

    @Override
    public final int getItemCount() {
        // The +1 is the footer, so an empty items list still yields one row, which binds as a
        // collapsed footer unless isEnd is true.
        return this.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return i < this.items.size() ? typeItem : typeBottom;
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.home_bottom_more})
        TextView homeBottomMore;
        @Bind({R.id.home_bottom_iv})
        ImageView imageView;
        @Bind({R.id.root})
        RelativeLayout root;
        /**
         * Layout height of root as inflated, saved so a footer collapsed to 0 for a short list can
         * get its height back when rebound for a longer one.
         */
        int rootHeight;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read after ButterKnife.bind has set root; reading it earlier would throw
            // NullPointerException.
            rootHeight = root.getLayoutParams().height;
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.bottom_line})
        LinearLayout bottomLine;
        @Bind({R.id.home_item_content})
        TextView homeItemContent;
        @Bind({R.id.home_item_image})
        ImageView homeItemImage;
        @Bind({R.id.home_item_price})
        TextView homeItemPrice;
        @Bind({R.id.home_item_service_lay})
        LinearLayout homeItemServiceLay;
        @Bind({R.id.home_item_title})
        TextView homeItemTitle;
        @Bind({R.id.item_work_tag_container})
        LinearLayout itemWorkTagContainer;
        @Bind({R.id.item_work_iv_video})
        ImageView videoImg;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
