/*
 * Fills the three footer fields of CollectTeamAdapter.BottomViewHolder from a view tree, and
 * unbind clears them; ButterKnife.bind in the holder's constructor reaches bind. Each view is
 * found by id with findRequiredView and cast to its field type by castView, so a missing id or
 * wrong view class fails with an exception.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class CollectTeamAdapter$BottomViewHolder$$ViewBinder<T extends CollectTeamAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_bottom_more, "field 'homeBottomMore'");
    target.homeBottomMore = finder.castView(view, R.id.home_bottom_more, "field 'homeBottomMore'");
    view = finder.findRequiredView(source, R.id.home_bottom_iv, "field 'homeBottomIv'");
    target.homeBottomIv = finder.castView(view, R.id.home_bottom_iv, "field 'homeBottomIv'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override public void unbind(T target) {
    target.homeBottomMore = null;
    target.homeBottomIv = null;
    target.root = null;
  }
}
