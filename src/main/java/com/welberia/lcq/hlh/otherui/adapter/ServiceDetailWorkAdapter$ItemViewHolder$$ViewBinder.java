/*
 * Connects the image, title and clickable container fields of a ServiceDetailWorkAdapter item
 * holder to views in the inflated row by id, failing if any id is missing. unbind sets the same
 * fields back to null.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class ServiceDetailWorkAdapter$ItemViewHolder$$ViewBinder<T extends ServiceDetailWorkAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_service_work_image, "field 'itemServiceWorkImage'");
    target.itemServiceWorkImage = finder.castView(view, R.id.item_service_work_image, "field 'itemServiceWorkImage'");
    view = finder.findRequiredView(source, R.id.item_service_work_title, "field 'itemServiceWorkTitle'");
    target.itemServiceWorkTitle = finder.castView(view, R.id.item_service_work_title, "field 'itemServiceWorkTitle'");
    view = finder.findRequiredView(source, R.id.home_item_service_lay, "field 'homeItemServiceLay'");
    target.homeItemServiceLay = finder.castView(view, R.id.home_item_service_lay, "field 'homeItemServiceLay'");
  }

  /**
   * Mirrors bind field for field, so a field added there needs clearing here too.
   */
  @Override public void unbind(T target) {
    target.itemServiceWorkImage = null;
    target.itemServiceWorkTitle = null;
    target.homeItemServiceLay = null;
  }
}
