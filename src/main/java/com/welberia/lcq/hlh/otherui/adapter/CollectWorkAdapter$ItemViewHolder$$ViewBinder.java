/*
 * Connects CollectWorkAdapter's work row holder to its layout. bind finds five required views by
 * resource id in the inflated row, casts each to its field's type and assigns it to the holder.
 * unbind sets those five fields back to null.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class CollectWorkAdapter$ItemViewHolder$$ViewBinder<T extends CollectWorkAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * The quoted field name labels the error raised when an id is absent from the row layout or its
   * view cannot be cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tandian_iv, "field 'tandianIv'");
    target.tandianIv = finder.castView(view, R.id.tandian_iv, "field 'tandianIv'");
    view = finder.findRequiredView(source, R.id.arcticle_tv_time, "field 'arcticleTvTime'");
    target.arcticleTvTime = finder.castView(view, R.id.arcticle_tv_time, "field 'arcticleTvTime'");
    view = finder.findRequiredView(source, R.id.article_tv_title, "field 'articleTvTitle'");
    target.articleTvTitle = finder.castView(view, R.id.article_tv_title, "field 'articleTvTitle'");
    view = finder.findRequiredView(source, R.id.article_tv_desc, "field 'articleTvDesc'");
    target.articleTvDesc = finder.castView(view, R.id.article_tv_desc, "field 'articleTvDesc'");
    view = finder.findRequiredView(source, R.id.tandian_list_lay, "field 'tandianListLay'");
    target.tandianListLay = finder.castView(view, R.id.tandian_list_lay, "field 'tandianListLay'");
  }

  /**
   * Clears exactly the fields bind set, so a view added to one method must also be added to the
   * other.
   */
  @Override public void unbind(T target) {
    target.tandianIv = null;
    target.arcticleTvTime = null;
    target.articleTvTitle = null;
    target.articleTvDesc = null;
    target.tandianListLay = null;
  }
}
