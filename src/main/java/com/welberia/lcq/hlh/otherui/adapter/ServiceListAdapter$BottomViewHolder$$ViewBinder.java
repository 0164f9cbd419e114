/*
 * Connects the three views of a ServiceListAdapter bottom row to the holder's fields and releases
 * them. bind finds each id in source through the finder and casts it to the field's declared type.
 * unbind nulls the same three fields, so the holder no longer references those views.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class ServiceListAdapter$BottomViewHolder$$ViewBinder<T extends ServiceListAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_bottom_more, "field 'homeBottomMore'");
    target.homeBottomMore = finder.castView(view, R.id.home_bottom_more, "field 'homeBottomMore'");
    view = finder.findRequiredView(source, R.id.home_bottom_iv, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.home_bottom_iv, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override public void unbind(T target) {
    target.homeBottomMore = null;
    target.imageView = null;
    target.root = null;
  }
}
