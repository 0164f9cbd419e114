/*
 * Connects FilterActivity's seven header and content view fields to the layout and clears them
 * again. bind finds each view by resource id in the source, casts it to the field's type and
 * assigns it, and unbind nulls the same fields. Because every lookup is required, a layout without
 * any of these ids makes binding fail.
 */
package com.welberia.app.otherui.activity;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class FilterActivity$$ViewBinder<T extends FilterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All header ids are looked up even though FilterActivity hides several of these views, so the
   * layout must still contain them.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.contentHeaderLeftImg = finder.castView(finder.findRequiredView(source, R.id.content_header_left_img, "field 'contentHeaderLeftImg'"), R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
    target.activityFilterContent = finder.castView(finder.findRequiredView(source, R.id.activity_filter_content, "field 'activityFilterContent'"), R.id.activity_filter_content, "field 'activityFilterContent'");
    target.contentHeaderCenterEdit = finder.castView(finder.findRequiredView(source, R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'"), R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'");
    target.contentHeaderCenterText = finder.castView(finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'"), R.id.content_header_center_text, "field 'contentHeaderCenterText'");
    target.contentHeaderCenterImg = finder.castView(finder.findRequiredView(source, R.id.content_header_center_img, "field 'contentHeaderCenterImg'"), R.id.content_header_center_img, "field 'contentHeaderCenterImg'");
    target.contentHeaderCenterText2 = finder.castView(finder.findRequiredView(source, R.id.content_header_center_text2, "field 'contentHeaderCenterText2'"), R.id.content_header_center_text2, "field 'contentHeaderCenterText2'");
    target.contentHeaderRightImg = finder.castView(finder.findRequiredView(source, R.id.content_header_right_img, "field 'contentHeaderRightImg'"), R.id.content_header_right_img, "field 'contentHeaderRightImg'");
  }

  /**
   * Leaves the target without views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.contentHeaderLeftImg = null;
    target.activityFilterContent = null;
    target.contentHeaderCenterEdit = null;
    target.contentHeaderCenterText = null;
    target.contentHeaderCenterImg = null;
    target.contentHeaderCenterText2 = null;
    target.contentHeaderRightImg = null;
  }
}
