/*
 * Connects the fifteen views of the second header row to a Header2ViewHolder: seven detail text
 * views, three tab buttons each next to a titleLine layout, and hotelLay with hotelLine. bind
 * resolves each id in source, checks that the view has the field's type and stores it; unbind
 * nulls every field it set. The adapter's bind for position 1 writes text, visibility and click
 * listeners through these fields, so all of them must be set before that bind runs.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class WorkDetailAdapter$Header2ViewHolder$$ViewBinder<T extends WorkDetailAdapter.Header2ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in a fixed order; the first id absent from the layout stops bind with an
   * exception naming that field, so the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_detail_tv_type, "field 'workDetailTvType'");
    target.workDetailTvType = finder.castView(view, R.id.work_detail_tv_type, "field 'workDetailTvType'");
    view = finder.findRequiredView(source, R.id.work_detail_tv_date, "field 'workDetailTvDate'");
    target.workDetailTvDate = finder.castView(view, R.id.work_detail_tv_date, "field 'workDetailTvDate'");
    view = finder.findRequiredView(source, R.id.work_detail_tv_style, "field 'workDetailTvStyle'");
    target.workDetailTvStyle = finder.castView(view, R.id.work_detail_tv_style, "field 'workDetailTvStyle'");
    view = finder.findRequiredView(source, R.id.work_detail_tv_env, "field 'workDetailTvEnv'");
    target.workDetailTvEnv = finder.castView(view, R.id.work_detail_tv_env, "field 'workDetailTvEnv'");
    view = finder.findRequiredView(source, R.id.work_detail_tv_color, "field 'workDetailTvColor'");
    target.workDetailTvColor = finder.castView(view, R.id.work_detail_tv_color, "field 'workDetailTvColor'");
    view = finder.findRequiredView(source, R.id.work_detail_tv_fee, "field 'workDetailTvFee'");
    target.workDetailTvFee = finder.castView(view, R.id.work_detail_tv_fee, "field 'workDetailTvFee'");
    view = finder.findRequiredView(source, R.id.work_detail_tv_hotel, "field 'workDetailTvHotel'");
    target.workDetailTvHotel = finder.castView(view, R.id.work_detail_tv_hotel, "field 'workDetailTvHotel'");
    view = finder.findRequiredView(source, R.id.title_line1, "field 'titleLine1'");
    target.titleLine1 = finder.castView(view, R.id.title_line1, "field 'titleLine1'");
    view = finder.findRequiredView(source, R.id.work_detail_btn_content, "field 'workDetailBtnContent'");
    target.workDetailBtnContent = finder.castView(view, R.id.work_detail_btn_content, "field 'workDetailBtnContent'");
    view = finder.findRequiredView(source, R.id.title_line2, "field 'titleLine2'");
    target.titleLine2 = finder.castView(view, R.id.title_line2, "field 'titleLine2'");
    view = finder.findRequiredView(source, R.id.work_detail_btn_fee, "field 'workDetailBtnFee'");
    target.workDetailBtnFee = finder.castView(view, R.id.work_detail_btn_fee, "field 'workDetailBtnFee'");
    view = finder.findRequiredView(source, R.id.title_line3, "field 'titleLine3'");
    target.titleLine3 = finder.castView(view, R.id.title_line3, "field 'titleLine3'");
    view = finder.findRequiredView(source, R.id.work_detail_btn_team, "field 'workDetailBtnTeam'");
    target.workDetailBtnTeam = finder.castView(view, R.id.work_detail_btn_team, "field 'workDetailBtnTeam'");
    // The adapter hides hotelLay and hotelLine together when the work has no place value, so both
    // ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.work_detail_hotel_lay, "field 'hotelLay'");
    target.hotelLay = finder.castView(view, R.id.work_detail_hotel_lay, "field 'hotelLay'");
    view = finder.findRequiredView(source, R.id.work_detail_hotel_line, "field 'hotelLine'");
    target.hotelLine = finder.castView(view, R.id.work_detail_hotel_line, "field 'hotelLine'");
  }

  /**
   * Clears all fifteen fields in the order bind set them; the holder must be bound again before
   * any of them is used.
   */
  @Override
  public void unbind(T target) {
    target.workDetailTvType = null;
    target.workDetailTvDate = null;
    target.workDetailTvStyle = null;
    target.workDetailTvEnv = null;
    target.workDetailTvColor = null;
    target.workDetailTvFee = null;
    target.workDetailTvHotel = null;
    target.titleLine1 = null;
    target.workDetailBtnContent = null;
    target.titleLine2 = null;
    target.workDetailBtnFee = null;
    target.titleLine3 = null;
    target.workDetailBtnTeam = null;
    target.hotelLay = null;
    target.hotelLine = null;
  }
}
