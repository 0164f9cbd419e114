/*
 * Fills a footer row holder: looks up the load-more text, the end-of-list image and the root
 * layout by id in the source view, stores each on the holder, and unbind nulls the same three
 * fields.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class ArticleRvAdapter$BottomViewHolder$$ViewBinder<T extends ArticleRvAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so ButterKnife throws, naming the quoted field, if the footer layout
   * lacks one of these ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
