/*
 * Connects CreateWorkAppointActivity's view fields to the inflated layout and releases them again.
 * bind looks up each view by resource id in the given source, casts it to the field's declared
 * type and stores it on the target. unbind sets the same thirteen fields back to null. bind has to
 * run after the layout is set and before any field is read, and after unbind the fields stay null
 * until the next bind.
 */
package com.welberia.app.otherui.activity;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class CreateWorkAppointActivity$$ViewBinder<T extends CreateWorkAppointActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * instead of leaving a null field; the quoted field text is what that failure names.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The back button is taken from the shared header id content_header_left_img, so the layout
    // must include that header.
    target.apointBtnBack = finder.castView(finder.findRequiredView(source, R.id.content_header_left_img, "field 'apointBtnBack'"), R.id.content_header_left_img, "field 'apointBtnBack'");
    target.apointIvTeam = finder.castView(finder.findRequiredView(source, R.id.apoint_iv_team, "field 'apointIvTeam'"), R.id.apoint_iv_team, "field 'apointIvTeam'");
    target.apointTvWorkName = finder.castView(finder.findRequiredView(source, R.id.apoint_tv_team_name, "field 'apointTvWorkName'"), R.id.apoint_tv_team_name, "field 'apointTvWorkName'");
    target.apointTvWorkType = finder.castView(finder.findRequiredView(source, R.id.apoint_tv_team_type, "field 'apointTvWorkType'"), R.id.apoint_tv_team_type, "field 'apointTvWorkType'");
    target.workAppointRvDate = finder.castView(finder.findRequiredView(source, R.id.work_appoint_rv_date, "field 'workAppointRvDate'"), R.id.work_appoint_rv_date, "field 'workAppointRvDate'");
    target.workAppointRvBudget = finder.castView(finder.findRequiredView(source, R.id.work_appoint_rv_budget, "field 'workAppointRvBudget'"), R.id.work_appoint_rv_budget, "field 'workAppointRvBudget'");
    target.postOrderTvContact = finder.castView(finder.findRequiredView(source, R.id.post_order_tv_contact, "field 'postOrderTvContact'"), R.id.post_order_tv_contact, "field 'postOrderTvContact'");
    target.apointContactLay = finder.castView(finder.findRequiredView(source, R.id.apoint_contact_lay, "field 'apointContactLay'"), R.id.apoint_contact_lay, "field 'apointContactLay'");
    target.postOrderBtnPost = finder.castView(finder.findRequiredView(source, R.id.post_order_btn_post, "field 'postOrderBtnPost'"), R.id.post_order_btn_post, "field 'postOrderBtnPost'");
    target.apointLay = finder.castView(finder.findRequiredView(source, R.id.apoint_lay, "field 'apointLay'"), R.id.apoint_lay, "field 'apointLay'");
    target.returnBtn = finder.castView(finder.findRequiredView(source, R.id.return_btn, "field 'returnBtn'"), R.id.return_btn, "field 'returnBtn'");
    target.apointCompleteLay = finder.castView(finder.findRequiredView(source, R.id.apoint_complete_lay, "field 'apointCompleteLay'"), R.id.apoint_complete_lay, "field 'apointCompleteLay'");
    target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
  }

  /**
   * Clears exactly the fields bind set, so the target no longer holds the views; reading any of
   * them after this gives null.
   */
  @Override public void unbind(T target) {
    target.apointBtnBack = null;
    target.apointIvTeam = null;
    target.apointTvWorkName = null;
    target.apointTvWorkType = null;
    target.workAppointRvDate = null;
    target.workAppointRvBudget = null;
    target.postOrderTvContact = null;
    target.apointContactLay = null;
    target.postOrderBtnPost = null;
    target.apointLay = null;
    target.returnBtn = null;
    target.apointCompleteLay = null;
    target.root = null;
  }
}
