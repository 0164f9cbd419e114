/*
 * Binds the four annotated view fields of MyCollectGroupActivity to their views by id, and clears
 * them again on unbind.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class MyCollectGroupActivity$$ViewBinder<T extends MyCollectGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source,
    // and castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'collectGroupBtnBack'");
    target.collectGroupBtnBack = finder.castView(view, R.id.content_header_left_img, "field 'collectGroupBtnBack'");
    view = finder.findRequiredView(source, R.id.collect_group_vp, "field 'collectGroupVp'");
    target.collectGroupVp = finder.castView(view, R.id.collect_group_vp, "field 'collectGroupVp'");
    view = finder.findRequiredView(source, R.id.test_tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.test_tab_layout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its view references after unbinding.
    target.root = null;
    target.collectGroupBtnBack = null;
    target.collectGroupVp = null;
    target.tabLayout = null;
  }
}
