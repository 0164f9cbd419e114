/*
 * Wires the twelve view fields of MyOrderAdapter.ItemViewHolder to the views in an inflated order
 * row, and clears them again on unbind. ButterKnife.bind in the holder's constructor reaches bind,
 * where each field is looked up in the source by id, cast to the field's type and stored on the
 * holder. The id and the field description go to both Finder calls, so a failing lookup or cast
 * can name the field it was meant for.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.widgets.InterceptLinearLayout;

/**
 * Generic over T so the binder also serves subclasses of the holder; unbind nulls exactly the set
 * of fields that bind fills, and the two must be kept in step.
 */
public class MyOrderAdapter$ItemViewHolder$$ViewBinder<T extends MyOrderAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // findRequiredView fails with an exception rather than returning null when the id is
        // absent from the row layout, so a layout missing any one of these ids cannot be bound;
        // castView then checks the found view against the declared field type.
        holder.itemOrderLayBusiness = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_lay_business, "field 'itemOrderLayBusiness'"), R.id.item_order_lay_business, "field 'itemOrderLayBusiness'");
        // The content area is the project's InterceptLinearLayout, so the view with this id must
        // be that class or a subclass, or the cast fails.
        holder.itemOrderContentLay = (InterceptLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_content_lay, "field 'itemOrderContentLay'"), R.id.item_order_content_lay, "field 'itemOrderContentLay'");
        holder.itemOrderIvService = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_iv_service, "field 'itemOrderIvService'"), R.id.item_order_iv_service, "field 'itemOrderIvService'");
        holder.itemOrderTvBusiness = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_tv_business, "field 'itemOrderTvBusiness'"), R.id.item_order_tv_business, "field 'itemOrderTvBusiness'");
        holder.itemOrderTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_tv_title, "field 'itemOrderTvTitle'"), R.id.item_order_tv_title, "field 'itemOrderTvTitle'");
        holder.itemOrderTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_tv_price, "field 'itemOrderTvPrice'"), R.id.item_order_tv_price, "field 'itemOrderTvPrice'");
        holder.itemOrderTvPriceFlag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_tv_price_flag, "field 'itemOrderTvPriceFlag'"), R.id.item_order_tv_price_flag, "field 'itemOrderTvPriceFlag'");
        holder.itemOrderTvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_tv_type, "field 'itemOrderTvType'"), R.id.item_order_tv_type, "field 'itemOrderTvType'");
        holder.itemOrderTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_tv_time, "field 'itemOrderTvTime'"), R.id.item_order_tv_time, "field 'itemOrderTvTime'");
        holder.itemOrderTvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_tv_status, "field 'itemOrderTvStatus'"), R.id.item_order_tv_status, "field 'itemOrderTvStatus'");
        holder.itemOrderBtnRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_btn_right, "field 'itemOrderBtnRight'"), R.id.item_order_btn_right, "field 'itemOrderBtnRight'");
        holder.itemOrderBtnLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_btn_left, "field 'itemOrderBtnLeft'"), R.id.item_order_btn_left, "field 'itemOrderBtnLeft'");
    }

    @Override
    public void unbind(T holder) {
        // Unbind drops every view reference so the holder no longer keeps the row's views
        // reachable; any field read after this gives null.
        holder.itemOrderLayBusiness = null;
        holder.itemOrderContentLay = null;
        holder.itemOrderIvService = null;
        holder.itemOrderTvBusiness = null;
        holder.itemOrderTvTitle = null;
        holder.itemOrderTvPrice = null;
        holder.itemOrderTvPriceFlag = null;
        holder.itemOrderTvType = null;
        holder.itemOrderTvTime = null;
        holder.itemOrderTvStatus = null;
        holder.itemOrderBtnRight = null;
        holder.itemOrderBtnLeft = null;
    }
}
