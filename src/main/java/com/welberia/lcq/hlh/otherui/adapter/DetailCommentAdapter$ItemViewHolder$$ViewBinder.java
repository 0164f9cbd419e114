/*
 * Connects DetailCommentAdapter's comment row holder to its layout. bind finds nine required views
 * by resource id in the inflated comment row, casts each to its field's type and stores it in the
 * holder. unbind sets the same nine fields to null.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class DetailCommentAdapter$ItemViewHolder$$ViewBinder<T extends DetailCommentAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * A missing id or a view of the wrong type fails here, with the quoted field name in the error,
   * instead of leaving a null field to fail later during binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    target.commentLine = finder.castView(view, R.id.comment_line, "field 'commentLine'");
    view = finder.findRequiredView(source, R.id.item_comment_iv_header, "field 'itemCommentIvHeader'");
    target.itemCommentIvHeader = finder.castView(view, R.id.item_comment_iv_header, "field 'itemCommentIvHeader'");
    // Field names do not always follow the ids: item_comment_name_lay fills nameLay and, at the
    // end, comment_bottom_iv fills imageView.
    view = finder.findRequiredView(source, R.id.item_comment_name_lay, "field 'nameLay'");
    target.nameLay = finder.castView(view, R.id.item_comment_name_lay, "field 'nameLay'");
    view = finder.findRequiredView(source, R.id.item_comment_lay, "field 'commentLay'");
    target.commentLay = finder.castView(view, R.id.item_comment_lay, "field 'commentLay'");
    view = finder.findRequiredView(source, R.id.item_comment_tv_name, "field 'itemCommentTvName'");
    target.itemCommentTvName = finder.castView(view, R.id.item_comment_tv_name, "field 'itemCommentTvName'");
    view = finder.findRequiredView(source, R.id.item_comment_tv_time, "field 'itemCommentTvTime'");
    target.itemCommentTvTime = finder.castView(view, R.id.item_comment_tv_time, "field 'itemCommentTvTime'");
    view = finder.findRequiredView(source, R.id.item_comment_tv_content, "field 'itemCommentTvContent'");
    target.itemCommentTvContent = finder.castView(view, R.id.item_comment_tv_content, "field 'itemCommentTvContent'");
    view = finder.findRequiredView(source, R.id.item_comment_btn_more, "field 'itemCommentBtnMore'");
    target.itemCommentBtnMore = finder.castView(view, R.id.item_comment_btn_more, "field 'itemCommentBtnMore'");
    // The adapter shows this image on the last comment in expanded mode once allLoaded is true.
    view = finder.findRequiredView(source, R.id.comment_bottom_iv, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.comment_bottom_iv, "field 'imageView'");
  }

  /**
   * Must clear every field bind assigned, so keep both methods in step when the layout gains or
   * loses a view.
   */
  @Override public void unbind(T target) {
    target.commentLine = null;
    target.itemCommentIvHeader = null;
    target.nameLay = null;
    target.commentLay = null;
    target.itemCommentTvName = null;
    target.itemCommentTvTime = null;
    target.itemCommentTvContent = null;
    target.itemCommentBtnMore = null;
    target.imageView = null;
  }
}
