/*
 * Assigns SelectActivity's annotated view fields from the layout and clears them again. bind looks
 * up each id in the given source, requires it to exist, casts it to the field's type and stores it
 * directly in the target's package-visible field; unbind sets the same fields back to null.
 * recyclerView and contentFrame have no annotation and are not handled here, because the activity
 * looks them up itself.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class SelectActivity$$ViewBinder<T extends com.welberia.app.otherui.activity.SelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, and
    // castView fails the same way if the view has another type.
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
    target.contentHeaderLeftImg = (ImageView) finder.castView(view, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
    view = finder.findRequiredView(source, R.id.content_header_right_img, "field 'contentHeaderRightImg'");
    target.contentHeaderRightImg = (ImageView) finder.castView(view, R.id.content_header_right_img, "field 'contentHeaderRightImg'");
    view = finder.findRequiredView(source, R.id.content_header_right_lay, "field 'contentHeaderRightLay'");
    target.contentHeaderRightLay = (LinearLayout) finder.castView(view, R.id.content_header_right_lay, "field 'contentHeaderRightLay'");
    view = finder.findRequiredView(source, R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'");
    target.contentHeaderCenterEdit = (AutoCompleteTextView) finder.castView(view, R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'");
    view = finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
    target.contentHeaderCenterText = (TextView) finder.castView(view, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
    view = finder.findRequiredView(source, R.id.activity_select_btn_confirm, "field 'confirmBtn'");
    target.confirmBtn = (TextView) finder.castView(view, R.id.activity_select_btn_confirm, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.activity_select_btn_reset, "field 'resetBtn'");
    target.resetBtn = (TextView) finder.castView(view, R.id.activity_select_btn_reset, "field 'resetBtn'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field by field and runs when the activity calls ButterKnife.unbind in
    // onDestroy.
    target.contentHeaderLeftImg = null;
    target.contentHeaderRightImg = null;
    target.contentHeaderRightLay = null;
    target.contentHeaderCenterEdit = null;
    target.contentHeaderCenterText = null;
    target.confirmBtn = null;
    target.resetBtn = null;
  }
}
