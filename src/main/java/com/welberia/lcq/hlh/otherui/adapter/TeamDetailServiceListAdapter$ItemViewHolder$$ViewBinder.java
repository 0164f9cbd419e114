/*
 * Connects the seven views of one service row to TeamDetailServiceListAdapter.ItemViewHolder and
 * clears them again. ButterKnife.bind in the holder's constructor reaches this binder with the row
 * as source, and unbind releases the same fields.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class TeamDetailServiceListAdapter$ItemViewHolder$$ViewBinder<T extends TeamDetailServiceListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView throws with the quoted field name if the id is absent, and
   * castView throws if the view is not of the field's declared type. priceFlag, priceLay and
   * serviceLay are bound to ids whose names differ from the field names.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_item_image, "field 'homeItemImage'");
    target.homeItemImage = finder.castView(view, R.id.home_item_image, "field 'homeItemImage'");
    view = finder.findRequiredView(source, R.id.home_item_title, "field 'homeItemTitle'");
    target.homeItemTitle = finder.castView(view, R.id.home_item_title, "field 'homeItemTitle'");
    view = finder.findRequiredView(source, R.id.home_item_content, "field 'homeItemContent'");
    target.homeItemContent = finder.castView(view, R.id.home_item_content, "field 'homeItemContent'");
    view = finder.findRequiredView(source, R.id.home_item_price, "field 'homeItemPrice'");
    target.homeItemPrice = finder.castView(view, R.id.home_item_price, "field 'homeItemPrice'");
    view = finder.findRequiredView(source, R.id.home_item_price_flag, "field 'priceFlag'");
    target.priceFlag = finder.castView(view, R.id.home_item_price_flag, "field 'priceFlag'");
    view = finder.findRequiredView(source, R.id.home_item_price_lay, "field 'priceLay'");
    target.priceLay = finder.castView(view, R.id.home_item_price_lay, "field 'priceLay'");
    view = finder.findRequiredView(source, R.id.home_item_service_lay, "field 'serviceLay'");
    target.serviceLay = finder.castView(view, R.id.home_item_service_lay, "field 'serviceLay'");
  }

  /**
   * Clears the same seven fields bind set, so the holder stops referring to the row's views. A
   * field added to bind needs a line here too.
   */
  @Override public void unbind(T target) {
    target.homeItemImage = null;
    target.homeItemTitle = null;
    target.homeItemContent = null;
    target.homeItemPrice = null;
    target.priceFlag = null;
    target.priceLay = null;
    target.serviceLay = null;
  }
}
