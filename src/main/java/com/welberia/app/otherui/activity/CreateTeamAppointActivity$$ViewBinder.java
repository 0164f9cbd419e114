/*
 * Generated ButterKnife binder for the booking activity: bind finds each required view by id in
 * source, casts it to the field's type and stores it straight into the activity's field, and
 * unbind sets all those fields back to null. The activity calls ButterKnife.bind in
 * setContentLayout and onResume and ButterKnife.unbind in onDestroy, and ButterKnife routes these
 * calls here. Each lookup stands alone, so the order of the assignments has no effect.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter is bounded by the activity so that the binder can write its package-private
 * view fields directly from the same package.
 */
public class CreateTeamAppointActivity$$ViewBinder<T extends com.welberia.app.otherui.activity.CreateTeamAppointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source; the quoted field description is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'apointBtnBack'");
    // castView converts the found view to the field's declared type, and the id and description
    // identify the field if the cast fails.
    target.apointBtnBack = finder.castView(view, R.id.content_header_left_img, "field 'apointBtnBack'");
    view = finder.findRequiredView(source, R.id.post_order_tv_date, "field 'postOrderTvDate'");
    target.postOrderTvDate = finder.castView(view, R.id.post_order_tv_date, "field 'postOrderTvDate'");
    view = finder.findRequiredView(source, R.id.post_order_tv_location, "field 'postOrderTvLocation'");
    target.postOrderTvLocation = finder.castView(view, R.id.post_order_tv_location, "field 'postOrderTvLocation'");
    view = finder.findRequiredView(source, R.id.apoint_location_lay, "field 'apointLocationLay'");
    target.apointLocationLay = finder.castView(view, R.id.apoint_location_lay, "field 'apointLocationLay'");
    view = finder.findRequiredView(source, R.id.apoint_date_lay, "field 'apointDateLay'");
    target.apointDateLay = finder.castView(view, R.id.apoint_date_lay, "field 'apointDateLay'");
    view = finder.findRequiredView(source, R.id.post_order_tv_contact, "field 'postOrderTvContact'");
    target.postOrderTvContact = finder.castView(view, R.id.post_order_tv_contact, "field 'postOrderTvContact'");
    view = finder.findRequiredView(source, R.id.apoint_time_lay, "field 'apointTimeLay'");
    target.apointTimeLay = finder.castView(view, R.id.apoint_time_lay, "field 'apointTimeLay'");
    view = finder.findRequiredView(source, R.id.apoint_contact_lay, "field 'apointContactLay'");
    target.apointContactLay = finder.castView(view, R.id.apoint_contact_lay, "field 'apointContactLay'");
    view = finder.findRequiredView(source, R.id.post_order_btn_post, "field 'postOrderBtnPost'");
    target.postOrderBtnPost = finder.castView(view, R.id.post_order_btn_post, "field 'postOrderBtnPost'");
    // root is bound here although it is declared first in the activity; setContentLayout uses it
    // right after binding for ViewUtils.setStatusBarPadding.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.apoint_complete_lay, "field 'completeLay'");
    target.completeLay = finder.castView(view, R.id.apoint_complete_lay, "field 'completeLay'");
    view = finder.findRequiredView(source, R.id.apoint_lay, "field 'appointLay'");
    target.appointLay = finder.castView(view, R.id.apoint_lay, "field 'appointLay'");
    view = finder.findRequiredView(source, R.id.return_btn, "field 'returnBtn'");
    target.returnBtn = finder.castView(view, R.id.return_btn, "field 'returnBtn'");
    view = finder.findRequiredView(source, R.id.apoint_iv_team, "field 'apointIvTeam'");
    target.apointIvTeam = finder.castView(view, R.id.apoint_iv_team, "field 'apointIvTeam'");
    view = finder.findRequiredView(source, R.id.apoint_tv_team_name, "field 'apointTvTeamName'");
    target.apointTvTeamName = finder.castView(view, R.id.apoint_tv_team_name, "field 'apointTvTeamName'");
    view = finder.findRequiredView(source, R.id.apoint_tv_team_type, "field 'apointTvTeamType'");
    target.apointTvTeamType = finder.castView(view, R.id.apoint_tv_team_type, "field 'apointTvTeamType'");
  }

  /**
   * Clears all sixteen fields that bind assigned, so the activity no longer holds those views once
   * it is destroyed.
   */
  @Override public void unbind(T target) {
    target.apointBtnBack = null;
    target.postOrderTvDate = null;
    target.postOrderTvLocation = null;
    target.apointLocationLay = null;
    target.apointDateLay = null;
    target.postOrderTvContact = null;
    target.apointTimeLay = null;
    target.apointContactLay = null;
    target.postOrderBtnPost = null;
    target.root = null;
    target.completeLay = null;
    target.appointLay = null;
    target.returnBtn = null;
    target.apointIvTeam = null;
    target.apointTvTeamName = null;
    target.apointTvTeamType = null;
  }
}
