/*
 * Wires the seven views of a comment row into a CommentViewHolder and clears them again. bind
 * looks up each view by its resource id in source through the finder, casts it to the field's type
 * and stores it in the holder; unbind sets the same seven fields back to null. ButterKnife.bind in
 * the holder's constructor reaches this class, so the fields are set before the adapter first
 * writes comment data through them.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class WorkDetailAdapter$CommentViewHolder$$ViewBinder<T extends WorkDetailAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field name when an id is absent from the layout, and
   * castView throws the same way when the view is not of the field's type. A layout change that
   * breaks a field therefore fails when the holder is created, not later when the adapter binds
   * data.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_comment_iv_header, "field 'itemCommentIvHeader'");
    target.itemCommentIvHeader = finder.castView(view, R.id.item_comment_iv_header, "field 'itemCommentIvHeader'");
    view = finder.findRequiredView(source, R.id.item_comment_tv_name, "field 'itemCommentTvName'");
    target.itemCommentTvName = finder.castView(view, R.id.item_comment_tv_name, "field 'itemCommentTvName'");
    view = finder.findRequiredView(source, R.id.item_comment_tv_time, "field 'itemCommentTvTime'");
    target.itemCommentTvTime = finder.castView(view, R.id.item_comment_tv_time, "field 'itemCommentTvTime'");
    view = finder.findRequiredView(source, R.id.item_comment_tv_content, "field 'itemCommentTvContent'");
    target.itemCommentTvContent = finder.castView(view, R.id.item_comment_tv_content, "field 'itemCommentTvContent'");
    view = finder.findRequiredView(source, R.id.item_comment_btn_more, "field 'itemCommentBtnMore'");
    target.itemCommentBtnMore = finder.castView(view, R.id.item_comment_btn_more, "field 'itemCommentBtnMore'");
    view = finder.findRequiredView(source, R.id.item_comment_content_lay, "field 'contentLay'");
    target.contentLay = finder.castView(view, R.id.item_comment_content_lay, "field 'contentLay'");
    view = finder.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    target.commentLine = finder.castView(view, R.id.comment_line, "field 'commentLine'");
  }

  /**
   * Drops every reference set in bind; the holder must be bound again before these fields are
   * read.
   */
  @Override
  public void unbind(T target) {
    target.itemCommentIvHeader = null;
    target.itemCommentTvName = null;
    target.itemCommentTvTime = null;
    target.itemCommentTvContent = null;
    target.itemCommentBtnMore = null;
    target.contentLay = null;
    target.commentLine = null;
  }
}
