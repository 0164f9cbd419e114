/*
 * Fills a footer holder by looking up its load-more text, end image and root layout by id, each
 * required to exist, and nulls the three fields again on unbind.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class CollectArticleAdapter$BottomViewHolder$$ViewBinder<T extends CollectArticleAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Uses the same ids as the article footer, but here the image goes into the field homeBottomIv.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
