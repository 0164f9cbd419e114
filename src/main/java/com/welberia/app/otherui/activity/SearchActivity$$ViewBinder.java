/*
 * Fills the eleven annotated view fields of SearchActivity from its layout when ButterKnife.bind
 * is called, and clears them on ButterKnife.unbind, which the activity calls from onDestroy.
 * Private state such as historyList, fragments and historyAdapter is never touched here.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must be present in activity_search; otherwise findRequiredView fails with an error
   * naming the field. castView converts each view to the field's declared type, such as
   * AutoCompleteTextView for searchEdit or MyIndicator for tabLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_btn_back, "field 'searchBtnBack'");
    target.searchBtnBack = finder.castView(view, R.id.search_btn_back, "field 'searchBtnBack'");
    view = finder.findRequiredView(source, R.id.search_iv_del, "field 'searchIvDel'");
    target.searchIvDel = finder.castView(view, R.id.search_iv_del, "field 'searchIvDel'");
    view = finder.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.search_rv, "field 'searchRv'");
    target.searchRv = finder.castView(view, R.id.search_rv, "field 'searchRv'");
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3'");
    target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.search_vp, "field 'searchVp'");
    target.searchVp = finder.castView(view, R.id.search_vp, "field 'searchVp'");
    view = finder.findRequiredView(source, R.id.search_content_lay, "field 'searchContentLay'");
    target.searchContentLay = finder.castView(view, R.id.search_content_lay, "field 'searchContentLay'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  /**
   * After this runs, any late callback that reaches one of these fields finds null. The history
   * list and fragments remain, because they are not bound views.
   */
  @Override public void unbind(T target) {
    target.searchBtnBack = null;
    target.searchIvDel = null;
    target.searchEdit = null;
    target.searchRv = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tabLayout = null;
    target.searchVp = null;
    target.searchContentLay = null;
    target.root = null;
  }
}
