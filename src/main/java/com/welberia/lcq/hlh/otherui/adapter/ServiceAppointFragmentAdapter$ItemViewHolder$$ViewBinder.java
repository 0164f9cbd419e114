/*
 * Connects the eight view fields of a ServiceAppointFragmentAdapter item holder to views in an
 * inflated row, and releases them again. ButterKnife calls bind when the holder is constructed.
 * bind looks up each view by its id inside the row and casts it to the field's declared type, and
 * unbind sets the same fields back to null.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class ServiceAppointFragmentAdapter$ItemViewHolder$$ViewBinder<T extends ServiceAppointFragmentAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception naming the field if the row lacks that id,
   * so every id listed here must exist in the row layout. The string argument only labels that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_order_content_lay, "field 'itemOrderContentLay'");
    target.itemOrderContentLay = finder.castView(view, R.id.item_order_content_lay, "field 'itemOrderContentLay'");
    view = finder.findRequiredView(source, R.id.item_order_iv_service, "field 'itemOrderIvService'");
    target.itemOrderIvService = finder.castView(view, R.id.item_order_iv_service, "field 'itemOrderIvService'");
    view = finder.findRequiredView(source, R.id.item_order_tv_title, "field 'itemOrderTvTitle'");
    target.itemOrderTvTitle = finder.castView(view, R.id.item_order_tv_title, "field 'itemOrderTvTitle'");
    view = finder.findRequiredView(source, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    target.itemOrderTvType = finder.castView(view, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    view = finder.findRequiredView(source, R.id.item_order_tv_time, "field 'itemOrderTvTime'");
    target.itemOrderTvTime = finder.castView(view, R.id.item_order_tv_time, "field 'itemOrderTvTime'");
    view = finder.findRequiredView(source, R.id.item_order_tv_status, "field 'itemOrderTvStatus'");
    target.itemOrderTvStatus = finder.castView(view, R.id.item_order_tv_status, "field 'itemOrderTvStatus'");
    view = finder.findRequiredView(source, R.id.item_order_btn_right, "field 'itemOrderBtnRight'");
    target.itemOrderBtnRight = finder.castView(view, R.id.item_order_btn_right, "field 'itemOrderBtnRight'");
    view = finder.findRequiredView(source, R.id.item_order_btn_left, "field 'itemOrderBtnLeft'");
    target.itemOrderBtnLeft = finder.castView(view, R.id.item_order_btn_left, "field 'itemOrderBtnLeft'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the holder no longer references the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.itemOrderContentLay = null;
    target.itemOrderIvService = null;
    target.itemOrderTvTitle = null;
    target.itemOrderTvType = null;
    target.itemOrderTvTime = null;
    target.itemOrderTvStatus = null;
    target.itemOrderBtnRight = null;
    target.itemOrderBtnLeft = null;
  }
}
