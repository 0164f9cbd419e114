/*
 * Fills and clears WorksFragment's view fields for ButterKnife. bind looks up each id in the
 * source view and casts the result into the matching field, and unbind sets the same fields back
 * to null. Both lists must stay in step with each other and with the fragment's @Bind annotations;
 * otherwise a field is never filled, or it keeps a view from a destroyed hierarchy.
 */
package com.welberia.lcq.hlh.mainui;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class WorksFragment$$ViewBinder<T extends WorksFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws an exception carrying the quoted field description when an id is
   * missing from the inflated layout, so every id here must exist in fragment_main_work's view
   * tree. castView converts the found view to each field's declared type, such as TextView,
   * RecyclerView or PtrFrameLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.contentHeaderLeftText = finder.castView((View) finder.findRequiredView(source, R.id.content_header_left_text, "field 'contentHeaderLeftText'"), R.id.content_header_left_text, "field 'contentHeaderLeftText'");
    target.contentHeaderLeftImg = finder.castView((View) finder.findRequiredView(source, R.id.content_header_left_img, "field 'contentHeaderLeftImg'"), R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
    target.contentHeaderLeftLay = finder.castView((View) finder.findRequiredView(source, R.id.content_header_left_lay, "field 'contentHeaderLeftLay'"), R.id.content_header_left_lay, "field 'contentHeaderLeftLay'");
    target.contentHeaderRightImg = finder.castView((View) finder.findRequiredView(source, R.id.content_header_right_img, "field 'contentHeaderRightImg'"), R.id.content_header_right_img, "field 'contentHeaderRightImg'");
    target.contentHeaderCenterEdit = finder.castView((View) finder.findRequiredView(source, R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'"), R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'");
    target.contentHeaderCenterText = finder.castView((View) finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'"), R.id.content_header_center_text, "field 'contentHeaderCenterText'");
    target.activityWorklistScreenLay = finder.castView((View) finder.findRequiredView(source, R.id.activity_worklist_screen_lay, "field 'activityWorklistScreenLay'"), R.id.activity_worklist_screen_lay, "field 'activityWorklistScreenLay'");
    target.activityWorklistSortLay = finder.castView((View) finder.findRequiredView(source, R.id.activity_worklist_sort_lay, "field 'activityWorklistSortLay'"), R.id.activity_worklist_sort_lay, "field 'activityWorklistSortLay'");
    target.activityWorklistRv = finder.castView((View) finder.findRequiredView(source, R.id.activity_worklist_rv, "field 'activityWorklistRv'"), R.id.activity_worklist_rv, "field 'activityWorklistRv'");
    // Here the field names differ from the ids, since mPtrLayout is bound to
    // activity_worklist_ptr. The quoted description therefore names the field, not the id, in any
    // error.
    target.mPtrLayout = finder.castView((View) finder.findRequiredView(source, R.id.activity_worklist_ptr, "field 'mPtrLayout'"), R.id.activity_worklist_ptr, "field 'mPtrLayout'");
    target.root = finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    target.screenIv = finder.castView((View) finder.findRequiredView(source, R.id.screen_iv, "field 'screenIv'"), R.id.screen_iv, "field 'screenIv'");
    target.screenTv = finder.castView((View) finder.findRequiredView(source, R.id.screen_tv, "field 'screenTv'"), R.id.screen_tv, "field 'screenTv'");
    target.sortIv = finder.castView((View) finder.findRequiredView(source, R.id.sort_iv, "field 'sortIv'"), R.id.sort_iv, "field 'sortIv'");
    target.sortTv = finder.castView((View) finder.findRequiredView(source, R.id.sort_tv, "field 'sortTv'"), R.id.sort_tv, "field 'sortTv'");
  }

  /**
   * Nulling every field drops the references to the old view hierarchy. After ButterKnife.unbind
   * in onDestroyView, these fields must not be used until the next bind.
   */
  @Override public void unbind(T target) {
    target.contentHeaderLeftText = null;
    target.contentHeaderLeftImg = null;
    target.contentHeaderLeftLay = null;
    target.contentHeaderRightImg = null;
    target.contentHeaderCenterEdit = null;
    target.contentHeaderCenterText = null;
    target.activityWorklistScreenLay = null;
    target.activityWorklistSortLay = null;
    target.activityWorklistRv = null;
    target.mPtrLayout = null;
    target.root = null;
    target.screenIv = null;
    target.screenTv = null;
    target.sortIv = null;
    target.sortTv = null;
  }
}
