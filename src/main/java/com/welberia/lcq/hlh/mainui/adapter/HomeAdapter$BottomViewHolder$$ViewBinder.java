/*
 * Connects a BottomViewHolder to its row: bind looks up the root layout and the "more" text view
 * by resource id and stores them in the holder's fields, and unbind sets both fields back to null
 * so the holder no longer refers to those views.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class HomeAdapter$BottomViewHolder$$ViewBinder<T extends HomeAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.home_bottom_more, "field 'homeBottomMore'");
    target.homeBottomMore = finder.castView(view, R.id.home_bottom_more, "field 'homeBottomMore'");
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.homeBottomMore = null;
  }
}
