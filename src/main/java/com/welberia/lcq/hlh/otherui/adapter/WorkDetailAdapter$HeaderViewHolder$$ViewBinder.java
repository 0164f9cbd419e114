/*
 * Connects the twelve views of the top header row to a HeaderViewHolder: a ViewPager and a text
 * view, the cover image testIv and the frame around it, the title and three counter texts, and the
 * user block with avatar, name, location and a tappable layout. bind finds each id in source,
 * casts it to the field's declared type and assigns it; unbind nulls the same twelve fields. The
 * adapter fills position 0 through these fields, so a layout lacking any of these ids fails as
 * soon as the holder is created.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class WorkDetailAdapter$HeaderViewHolder$$ViewBinder<T extends WorkDetailAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView relies on each id's view matching the field type; for example the avatar id must be
    // a CircleImageView, and a plain ImageView there makes castView throw.
    View view;
    view = finder.findRequiredView(source, R.id.work_detail_vp_ads, "field 'workDetailVpAds'");
    target.workDetailVpAds = finder.castView(view, R.id.work_detail_vp_ads, "field 'workDetailVpAds'");
    view = finder.findRequiredView(source, R.id.work_detail_vp_tx, "field 'workDetailVpTx'");
    target.workDetailVpTx = finder.castView(view, R.id.work_detail_vp_tx, "field 'workDetailVpTx'");
    view = finder.findRequiredView(source, R.id.test_iv, "field 'testIv'");
    target.testIv = finder.castView(view, R.id.test_iv, "field 'testIv'");
    view = finder.findRequiredView(source, R.id.work_detail_tv_name, "field 'workDetailTvName'");
    target.workDetailTvName = finder.castView(view, R.id.work_detail_tv_name, "field 'workDetailTvName'");
    view = finder.findRequiredView(source, R.id.work_detail_tv_look, "field 'workDetailTvLook'");
    target.workDetailTvLook = finder.castView(view, R.id.work_detail_tv_look, "field 'workDetailTvLook'");
    view = finder.findRequiredView(source, R.id.work_detail_tv_collect, "field 'workDetailTvCollect'");
    target.workDetailTvCollect = finder.castView(view, R.id.work_detail_tv_collect, "field 'workDetailTvCollect'");
    view = finder.findRequiredView(source, R.id.work_detail_tv_comment, "field 'workDetailTvComment'");
    target.workDetailTvComment = finder.castView(view, R.id.work_detail_tv_comment, "field 'workDetailTvComment'");
    view = finder.findRequiredView(source, R.id.work_detail_iv_team, "field 'workDetailIvTeam'");
    target.workDetailIvTeam = finder.castView(view, R.id.work_detail_iv_team, "field 'workDetailIvTeam'");
    view = finder.findRequiredView(source, R.id.work_detail_tv_team_name, "field 'workDetailTvTeamName'");
    target.workDetailTvTeamName = finder.castView(view, R.id.work_detail_tv_team_name, "field 'workDetailTvTeamName'");
    view = finder.findRequiredView(source, R.id.work_detail_tv_team_locate, "field 'workDetailTvTeamLocate'");
    target.workDetailTvTeamLocate = finder.castView(view, R.id.work_detail_tv_team_locate, "field 'workDetailTvTeamLocate'");
    view = finder.findRequiredView(source, R.id.work_detail_btn_to_team, "field 'workDetailBtnToTeam'");
    target.workDetailBtnToTeam = finder.castView(view, R.id.work_detail_btn_to_team, "field 'workDetailBtnToTeam'");
    // The id work_detail_vp_lay is stored as frameLayout; the adapter hides this frame when the
    // work's content_type is not "1".
    view = finder.findRequiredView(source, R.id.work_detail_vp_lay, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.work_detail_vp_lay, "field 'frameLayout'");
  }

  /**
   * Nulls the twelve references; a holder must be rebound before it is used again.
   */
  @Override
  public void unbind(T target) {
    target.workDetailVpAds = null;
    target.workDetailVpTx = null;
    target.testIv = null;
    target.workDetailTvName = null;
    target.workDetailTvLook = null;
    target.workDetailTvCollect = null;
    target.workDetailTvComment = null;
    target.workDetailIvTeam = null;
    target.workDetailTvTeamName = null;
    target.workDetailTvTeamLocate = null;
    target.workDetailBtnToTeam = null;
    target.frameLayout = null;
  }
}
