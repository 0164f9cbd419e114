/*
 * Copies the comment screen's views into CommentActivity's fields and clears them again. bind
 * looks up each of nine layout ids in the given source, checks that it exists and casts it to the
 * field's type. unbind nulls the same nine fields, so the activity stops holding its views once it
 * is torn down.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // The one local is reused for every lookup. findRequiredView fails with an error naming the
    // field, such as field 'gradeBtnBack', when the id is absent, so every id here must exist in
    // the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'gradeBtnBack'");
    target.gradeBtnBack = finder.castView(view, R.id.content_header_left_img, "field 'gradeBtnBack'");
    view = finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
    target.contentHeaderCenterText = finder.castView(view, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
    view = finder.findRequiredView(source, R.id.pinglun_top, "field 'pinglunTop'");
    target.pinglunTop = finder.castView(view, R.id.pinglun_top, "field 'pinglunTop'");
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.topLine = finder.castView(view, R.id.top_line, "field 'topLine'");
    view = finder.findRequiredView(source, R.id.pinglun_ratingbar, "field 'pinglunRatingbar'");
    target.pinglunRatingbar = finder.castView(view, R.id.pinglun_ratingbar, "field 'pinglunRatingbar'");
    view = finder.findRequiredView(source, R.id.pinglun_input, "field 'pinglunInput'");
    target.pinglunInput = finder.castView(view, R.id.pinglun_input, "field 'pinglunInput'");
    view = finder.findRequiredView(source, R.id.pinglun_msg, "field 'pinglunMsg'");
    target.pinglunMsg = finder.castView(view, R.id.pinglun_msg, "field 'pinglunMsg'");
    view = finder.findRequiredView(source, R.id.grade_submit, "field 'gradeSubmit'");
    target.gradeSubmit = finder.castView(view, R.id.grade_submit, "field 'gradeSubmit'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order they were bound, and any field added to bind needs a
    // matching line here.
    target.gradeBtnBack = null;
    target.contentHeaderCenterText = null;
    target.pinglunTop = null;
    target.topLine = null;
    target.pinglunRatingbar = null;
    target.pinglunInput = null;
    target.pinglunMsg = null;
    target.gradeSubmit = null;
    target.root = null;
  }
}
