/*
 * Finds the footer's text, image and root views in the row view by resource ID, stores them in the
 * holder's fields, and nulls those fields again on unbind. findRequiredView fails at once if an ID
 * is missing from the layout, and castView fails if a view is of the wrong type.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class MyCommentAdapter$BottomViewHolder$$ViewBinder<T extends MyCommentAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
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
