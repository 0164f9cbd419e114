/*
 * ButterKnife view binder for WorkAppointFragmentAdapter.ItemViewHolder: bind fills each of the
 * holder's eight view fields from the row view by resource id, and unbind sets the same fields
 * back to null. ButterKnife.bind in the holder's constructor reaches this class, so the fields
 * assigned here must match the holder's @Bind fields.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class WorkAppointFragmentAdapter$ItemViewHolder$$ViewBinder<T extends WorkAppointFragmentAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if no view with the id exists under source, naming the field
        // from the given description; castView then casts to the field's type, so a layout view of
        // another type also fails here.
        target.itemOrderContentLay = finder.castView(finder.findRequiredView(
                source, R.id.item_order_content_lay, "field 'itemOrderContentLay'"), R.id.item_order_content_lay, "field 'itemOrderContentLay'");
        target.itemOrderIvService = finder.castView(finder.findRequiredView(
                source, R.id.item_order_iv_service, "field 'itemOrderIvService'"), R.id.item_order_iv_service, "field 'itemOrderIvService'");
        target.itemOrderTvTitle = finder.castView(finder.findRequiredView(
                source, R.id.item_order_tv_title, "field 'itemOrderTvTitle'"), R.id.item_order_tv_title, "field 'itemOrderTvTitle'");
        target.itemOrderTvType = finder.castView(finder.findRequiredView(
                source, R.id.item_order_tv_type, "field 'itemOrderTvType'"), R.id.item_order_tv_type, "field 'itemOrderTvType'");
        target.itemOrderTvTime = finder.castView(finder.findRequiredView(
                source, R.id.item_order_tv_time, "field 'itemOrderTvTime'"), R.id.item_order_tv_time, "field 'itemOrderTvTime'");
        target.itemOrderTvStatus = finder.castView(finder.findRequiredView(
                source, R.id.item_order_tv_status, "field 'itemOrderTvStatus'"), R.id.item_order_tv_status, "field 'itemOrderTvStatus'");
        target.itemOrderBtnRight = finder.castView(finder.findRequiredView(
                source, R.id.item_order_btn_right, "field 'itemOrderBtnRight'"), R.id.item_order_btn_right, "field 'itemOrderBtnRight'");
        target.itemOrderBtnLeft = finder.castView(finder.findRequiredView(
                source, R.id.item_order_btn_left, "field 'itemOrderBtnLeft'"), R.id.item_order_btn_left, "field 'itemOrderBtnLeft'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row views; the fields must not
        // be used again until bind runs.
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
