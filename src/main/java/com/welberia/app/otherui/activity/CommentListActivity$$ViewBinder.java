/*
 * Fills CommentListActivity's back image, recycler view, pull-to-refresh frame and root fields
 * from four layout ids, each required and cast to the field's type, and nulls those four fields on
 * unbind.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'headerBtnBack'");
    target.headerBtnBack = finder.castView(view, R.id.content_header_left_img, "field 'headerBtnBack'");
    view = finder.findRequiredView(source, R.id.content_rv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.content_rv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.content_ptr, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, R.id.content_ptr, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all four fields drops the activity's references to its views; bind and unbind must
    // list the same fields.
    target.headerBtnBack = null;
    target.recyclerView = null;
    target.mPtrLayout = null;
    target.root = null;
  }
}
