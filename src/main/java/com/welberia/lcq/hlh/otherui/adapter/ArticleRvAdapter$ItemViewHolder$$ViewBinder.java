/*
 * Binds an article row holder to its views: the cover image, time line, title, stats line and
 * clickable row layout are each found by id and cast to the holder's field type, and unbind sets
 * all five back to null.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class ArticleRvAdapter$ItemViewHolder$$ViewBinder<T extends ArticleRvAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout missing any of these ids makes ButterKnife throw
   * with the quoted field name; castView converts the found view to the type of the field it
   * fills.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tandian_iv, "field 'tandianIv'");
    target.tandianIv = finder.castView(view, R.id.tandian_iv, "field 'tandianIv'");
    view = finder.findRequiredView(source, R.id.arcticle_tv_time, "field 'articleTvTime'");
    target.articleTvTime = finder.castView(view, R.id.arcticle_tv_time, "field 'articleTvTime'");
    view = finder.findRequiredView(source, R.id.article_tv_title, "field 'articleTvTitle'");
    target.articleTvTitle = finder.castView(view, R.id.article_tv_title, "field 'articleTvTitle'");
    view = finder.findRequiredView(source, R.id.article_tv_desc, "field 'articleTvDesc'");
    target.articleTvDesc = finder.castView(view, R.id.article_tv_desc, "field 'articleTvDesc'");
    view = finder.findRequiredView(source, R.id.tandian_list_lay, "field 'tandianListLay'");
    target.tandianListLay = finder.castView(view, R.id.tandian_list_lay, "field 'tandianListLay'");
  }

  /**
   * After this the holder keeps no references to the row's views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tandianIv = null;
    target.articleTvTime = null;
    target.articleTvTitle = null;
    target.articleTvDesc = null;
    target.tandianListLay = null;
  }
}
