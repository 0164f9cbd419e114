/*
 * Connects the eight view fields of TeamAppointFragmentAdapter.ItemViewHolder to the views of one
 * inflated order row, and clears them again. The holder's ButterKnife.bind call leads here with
 * the row as source. bind fills each field, and unbind sets the same fields back to null so the
 * holder no longer refers to the row's views.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.welberia.lcq.hlh.widgets.InterceptLinearLayout;

public class TeamAppointFragmentAdapter$ItemViewHolder$$ViewBinder<T extends TeamAppointFragmentAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView looks up the id in source and throws an exception
   * naming the quoted field if the layout lacks it. castView then casts the view to the field's
   * declared type, so a layout whose view has another type fails here rather than at first use in
   * onBindViewHolder.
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
   * Nulls exactly the fields that bind assigned, so a field added to bind needs a matching line
   * here.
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
