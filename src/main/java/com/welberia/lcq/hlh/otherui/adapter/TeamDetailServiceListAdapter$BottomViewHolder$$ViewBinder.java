/*
 * Connects the more-text and image views of the bottom row to
 * TeamDetailServiceListAdapter.BottomViewHolder, and nulls both fields in unbind. bind fails if
 * either id is missing or its view has another type. The field imageView is bound to the id
 * home_bottom_iv.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class TeamDetailServiceListAdapter$BottomViewHolder$$ViewBinder<T extends TeamDetailServiceListAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_bottom_more, "field 'homeBottomMore'");
    target.homeBottomMore = finder.castView(view, R.id.home_bottom_more, "field 'homeBottomMore'");
    view = finder.findRequiredView(source, R.id.home_bottom_iv, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.home_bottom_iv, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.homeBottomMore = null;
    target.imageView = null;
  }
}
