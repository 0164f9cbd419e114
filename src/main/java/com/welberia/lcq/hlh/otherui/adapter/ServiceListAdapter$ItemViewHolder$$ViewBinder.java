/*
 * Connects the six views of a ServiceListAdapter content row to the holder's fields and releases
 * them. ItemViewHolder's constructor triggers bind through ButterKnife.bind. Each id is found in
 * source and cast to the field's declared type, so a layout that lacks an id, or holds a different
 * view type under it, fails at that point rather than leaving a null field.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class ServiceListAdapter$ItemViewHolder$$ViewBinder<T extends ServiceListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.home_item_price_lay, "field 'priceLay'");
    target.priceLay = finder.castView(view, R.id.home_item_price_lay, "field 'priceLay'");
    view = finder.findRequiredView(source, R.id.home_item_service_lay, "field 'serviceLay'");
    target.serviceLay = finder.castView(view, R.id.home_item_service_lay, "field 'serviceLay'");
  }

  /**
   * Nulls the same six fields that bind sets, so the holder keeps no reference to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.homeItemImage = null;
    target.homeItemTitle = null;
    target.homeItemContent = null;
    target.homeItemPrice = null;
    target.priceLay = null;
    target.serviceLay = null;
  }
}
