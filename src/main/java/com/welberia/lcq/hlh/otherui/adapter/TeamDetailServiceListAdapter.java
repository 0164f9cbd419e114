/*
 * Shows a team's services, one JSONObject each, as rows with a cover image, name, description
 * line, price and click target. getItemViewType gives the service row type for positions inside
 * the list and the bottom type past its end. onBindViewHolder branches on the same position test.
 * Each service row's click goes to TeamDetailServiceClickListener with that service's JSON.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class TeamDetailServiceListAdapter extends RecyclerView.Adapter {

  /**
   * These values must match the cases in onCreateViewHolder's switch, because any other value
   * leaves the holder null.
   */
  private final int viewTypeItem = 1;
  private final int viewTypeBottom = 2;
  private ArrayList<JSONObject> services;
  Context context;
  private LayoutInflater inflater;

  public TeamDetailServiceListAdapter(ArrayList<JSONObject> services, Context context) {
    this.services = services;
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    View view;
    switch (viewType) {
      case 1:
        view = inflater.inflate(R.layout.item_team_service, parent, false);
        // The cast needs context to be an Activity, and any other Context throws
        // ClassCastException here.
        ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
        holder = new ItemViewHolder(view);
        break;
      case 2:
        view = inflater.inflate(R.layout.home_item_bottom, parent, false);
        holder = new BottomViewHolder(view);
        break;
    }
    return holder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // Uses the same test as getItemViewType, so the cast matches the holder type created for this
    // position.
    if (position < services.size()) {
      ItemViewHolder itemholder = (ItemViewHolder) holder;
      final JSONObject json = services.get(position);

      ImageLoader.getInstance().displayImage(
          DeviceUtil.getJsonValue("cover.image_url", json), itemholder.homeItemImage,
          UiUtil.createImageOptions(R.drawable.dimg_720_440)
      );

      itemholder.homeItemTitle.setText(DeviceUtil.getJsonValue("name", json));
      // Holds the category, a separator, then each tag with a trailing space. Category "X" with
      // tags ["a","b"] gives "X  •  a b ". Without an introduce object or a tags array, only the
      // category and separator remain.
      StringBuilder description = new StringBuilder();
      description.append(DeviceUtil.getJsonValue("category", json) + "  •  ");
      try {
        String category = json.optString("category");
        // Only the category "策划布置" shows the price flag. Any other value, or a missing one,
        // hides the flag.
        if (category.equals("策划布置")) {
          ((ItemViewHolder) holder).priceFlag.setVisibility(View.VISIBLE);
        } else {
          ((ItemViewHolder) holder).priceFlag.setVisibility(View.GONE);
        }
        // optJSONObject and optJSONArray return null instead of throwing, so the getJSONObject and
        // getJSONArray calls below run only when both exist.
        if (json.optJSONObject("introduce") != null &&
            json.getJSONObject("introduce").optJSONArray("tags") != null) {
          JSONArray tags = json.getJSONObject("introduce").getJSONArray("tags");

          for (int i = 0; i < tags.length(); i++) {
            description.append(tags.getString(i) + " ");
          }
        }
      } catch (JSONException e) {
        // After a JSONException the description keeps whatever was appended before it, and the
        // rest of the row is still bound.
        e.printStackTrace();
      }
      itemholder.homeItemContent.setText(new String(description));
      // A missing price gives 0.0, so that case hides the price layout.
      double price = json.optDouble("price", 0.0);
      if (price != 0.0) {
        itemholder.priceLay.setVisibility(View.VISIBLE);
        // Whole prices drop the decimals. For 199.0 it shows "￥199", for 199.5 it shows
        // "￥199.5", and 199.05 keeps its decimals as "￥199.05".
        if (price == Math.floor(price)) {
          itemholder.homeItemPrice.setText("￥" + (int) price);
        } else {
          itemholder.homeItemPrice.setText("￥" + price);
        }
      } else {
        itemholder.priceLay.setVisibility(View.GONE);
      }
      // The listener gets this adapter and this row's JSON object.
      itemholder.serviceLay.setOnClickListener(new TeamDetailServiceClickListener(this, json));
    } else {
      ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.GONE);
      ((BottomViewHolder) holder).imageView.setVisibility(View.GONE);
    }
  }

  @Override
  public final int getItemCount() {
    return services.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // With 5 services, positions 0 to 4 get viewTypeItem and a position of 5 or more gets
    // viewTypeBottom.
    int result = position < services.size() ? viewTypeItem : viewTypeBottom;
    return result;
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.home_item_image) ImageView homeItemImage;
    @Bind(R.id.home_item_title) TextView homeItemTitle;
    @Bind(R.id.home_item_content) TextView homeItemContent;
    @Bind(R.id.home_item_price) TextView homeItemPrice;
    @Bind(R.id.home_item_service_lay) LinearLayout serviceLay;
    @Bind(R.id.home_item_price_flag) TextView priceFlag;
    @Bind(R.id.home_item_price_lay) LinearLayout priceLay;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * onBindViewHolder hides both of its views.
   */
  class BottomViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.home_bottom_more) TextView homeBottomMore;
    @Bind(R.id.home_bottom_iv) ImageView imageView;

    public BottomViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
