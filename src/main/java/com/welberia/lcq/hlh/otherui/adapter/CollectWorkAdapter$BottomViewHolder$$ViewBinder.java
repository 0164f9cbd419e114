/*
 * Connects CollectWorkAdapter's footer holder to its layout. bind looks up three views by resource
 * id in the inflated footer row, casts each to its field's type and stores it in the holder.
 * unbind clears the same three fields so the holder no longer references them.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class CollectWorkAdapter$BottomViewHolder$$ViewBinder<T extends CollectWorkAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required, so a footer layout lacking one of these ids fails here.
   */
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
