/*
 * Connects GradeActivity's @Bind fields to views for ButterKnife. bind finds each id in source and
 * assigns it to the matching package-private field, and unbind nulls the same seven fields. The
 * activity binds once in initViews and unbinds in onDestroy.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.welberia.lcq.hlh.R;

public class GradeActivity$$ViewBinder<T extends GradeActivity> implements ViewBinder<T> {
  /**
   * Each view is required: a missing id or a wrong view type throws, and the quoted field name
   * appears in the error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'gradeBtnBack'");
    target.gradeBtnBack = finder.castView(view, R.id.content_header_left_img, "field 'gradeBtnBack'");
    // Bound even though initData sets the title through a separate findViewById on the same id.
    view = finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
    target.contentHeaderCenterText = finder.castView(view, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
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

  /**
   * Clears every field set in bind, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.gradeBtnBack = null;
    target.contentHeaderCenterText = null;
    target.pinglunRatingbar = null;
    target.pinglunInput = null;
    target.pinglunMsg = null;
    target.gradeSubmit = null;
    target.root = null;
  }
}
