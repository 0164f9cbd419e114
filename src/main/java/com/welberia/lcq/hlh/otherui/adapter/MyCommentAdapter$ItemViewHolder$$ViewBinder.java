/*
 * Finds an entry row's image, time, title, description and clickable layout by resource ID and
 * stores them in the holder's fields. bind must run before the holder is used. A missing view or a
 * view of the wrong type fails at once, and the field's name appears in the error message.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class MyCommentAdapter$ItemViewHolder$$ViewBinder<T extends MyCommentAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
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
   * Nulls each field so the holder keeps no views once the row is released; the holder must be
   * bound again before it is used.
   */
  @Override public void unbind(T target) {
    target.tandianIv = null;
    target.arcticleTvTime = null;
    target.articleTvTitle = null;
    target.articleTvDesc = null;
    target.tandianListLay = null;
  }
}
