/*
 * Binds the six views of a HomeAdapter list row to an ItemViewHolder and releases them again. bind
 * looks up each id as a required view and casts it to the field's type, so priceLay becomes a
 * TextView and serviceLay a LinearLayout. unbind sets all six fields to null.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class HomeAdapter$ItemViewHolder$$ViewBinder<T extends HomeAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_item_image, "field 'homeItemImage'");
    target.homeItemImage = finder.castView(view, R.id.home_item_image, "field 'homeItemImage'");
    view = finder.findRequiredView(source, R.id.home_item_title, "field 'homeItemTitle'");
    target.homeItemTitle = finder.castView(view, R.id.home_item_title, "field 'homeItemTitle'");
    view = finder.findRequiredView(source, R.id.home_item_content, "field 'homeItemContent'");
    target.homeItemContent = finder.castView(view, R.id.home_item_content, "field 'homeItemContent'");
    view = finder.findRequiredView(source, R.id.home_item_price, "field 'homeItemPrice'");
    target.homeItemPrice = finder.castView(view, R.id.home_item_price, "field 'homeItemPrice'");
    // priceLay and serviceLay have shorter names than their ids; onBindViewHolder switches
    // priceLay's visibility and puts a click listener on serviceLay.
    view = finder.findRequiredView(source, R.id.home_item_price_lay, "field 'priceLay'");
    target.priceLay = finder.castView(view, R.id.home_item_price_lay, "field 'priceLay'");
    view = finder.findRequiredView(source, R.id.home_item_service_lay, "field 'serviceLay'");
    target.serviceLay = finder.castView(view, R.id.home_item_service_lay, "field 'serviceLay'");
  }

  @Override
  public void unbind(T target) {
    target.homeItemImage = null;
    target.homeItemTitle = null;
    target.homeItemContent = null;
    target.homeItemPrice = null;
    target.priceLay = null;
    target.serviceLay = null;
  }
}
