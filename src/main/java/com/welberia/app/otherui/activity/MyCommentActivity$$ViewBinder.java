/*
 * Binds the eight annotated view fields of MyCommentActivity by id: the root, three tab labels,
 * their indicator container, the back image, the header title and the ViewPager. unbind clears
 * them again.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class MyCommentActivity$$ViewBinder<T extends MyCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls finds a required view by id in source, failing with the quoted field
    // description if it is absent. It then casts the view to the field's declared type before
    // assigning it to target.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.find_tab1, "field 'findTab1'");
    target.findTab1 = finder.castView(view, R.id.find_tab1, "field 'findTab1'");
    view = finder.findRequiredView(source, R.id.find_tab2, "field 'findTab2'");
    target.findTab2 = finder.castView(view, R.id.find_tab2, "field 'findTab2'");
    view = finder.findRequiredView(source, R.id.find_tab3, "field 'findTab3'");
    target.findTab3 = finder.castView(view, R.id.find_tab3, "field 'findTab3'");
    view = finder.findRequiredView(source, R.id.find_tablayout, "field 'findTablayout'");
    target.findTablayout = finder.castView(view, R.id.find_tablayout, "field 'findTablayout'");
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'myCommentBtnBack'");
    target.myCommentBtnBack = finder.castView(view, R.id.content_header_left_img, "field 'myCommentBtnBack'");
    view = finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
    target.contentHeaderCenterText = finder.castView(view, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
    view = finder.findRequiredView(source, R.id.my_comment_vp, "field 'myCommentVp'");
    target.myCommentVp = finder.castView(view, R.id.my_comment_vp, "field 'myCommentVp'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the same eight fields that bind set, so the activity holds no view references
    // after it runs.
    target.root = null;
    target.findTab1 = null;
    target.findTab2 = null;
    target.findTab3 = null;
    target.findTablayout = null;
    target.myCommentBtnBack = null;
    target.contentHeaderCenterText = null;
    target.myCommentVp = null;
  }
}
