/*
 * Fills a HeaderViewHolder's eleven view fields from its header row and clears them again. bind
 * finds each view with findRequiredView, which passes the field name along for its error message,
 * then uses castView to give the field its declared type. unbind sets the same eleven fields to
 * null. The ids and fields here must match the @Bind annotations in HomeAdapter.HeaderViewHolder,
 * whose constructor calls ButterKnife.bind for this holder.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.widgets.MyViewPager;

public class HomeAdapter$HeaderViewHolder$$ViewBinder<T extends HomeAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The pager is bound first; the holder's constructor reads it right after binding to set the
    // adapter's viewPager field, so it must be set by then.
    view = finder.findRequiredView(source, R.id.home_header_viewpager, "field 'homeHeaderViewpager'");
    target.homeHeaderViewpager = finder.castView(view, R.id.home_header_viewpager, "field 'homeHeaderViewpager'");
    view = finder.findRequiredView(source, R.id.home_header_vp_line, "field 'homeHeaderVpLine'");
    target.homeHeaderVpLine = finder.castView(view, R.id.home_header_vp_line, "field 'homeHeaderVpLine'");
    view = finder.findRequiredView(source, R.id.home_header_work_lay, "field 'homeHeaderWorkLay'");
    target.homeHeaderWorkLay = finder.castView(view, R.id.home_header_work_lay, "field 'homeHeaderWorkLay'");
    view = finder.findRequiredView(source, R.id.home_header_photographer_lay, "field 'homeHeaderPhotographerLay'");
    target.homeHeaderPhotographerLay = finder.castView(view, R.id.home_header_photographer_lay, "field 'homeHeaderPhotographerLay'");
    view = finder.findRequiredView(source, R.id.home_header_camera_lay, "field 'homeHeaderCameraLay'");
    target.homeHeaderCameraLay = finder.castView(view, R.id.home_header_camera_lay, "field 'homeHeaderCameraLay'");
    view = finder.findRequiredView(source, R.id.home_header_dressing_lay, "field 'homeHeaderDressingLay'");
    target.homeHeaderDressingLay = finder.castView(view, R.id.home_header_dressing_lay, "field 'homeHeaderDressingLay'");
    view = finder.findRequiredView(source, R.id.home_header_compere_lay, "field 'homeHeaderCompereLay'");
    target.homeHeaderCompereLay = finder.castView(view, R.id.home_header_compere_lay, "field 'homeHeaderCompereLay'");
    view = finder.findRequiredView(source, R.id.home_header_hotel_lay, "field 'homeHeaderHotelLay'");
    target.homeHeaderHotelLay = finder.castView(view, R.id.home_header_hotel_lay, "field 'homeHeaderHotelLay'");
    view = finder.findRequiredView(source, R.id.home_header_hotel_lay2, "field 'homeHeaderHotelLay2'");
    target.homeHeaderHotelLay2 = finder.castView(view, R.id.home_header_hotel_lay2, "field 'homeHeaderHotelLay2'");
    // The field is named hotelLine while the id is home_header_hotel_line; the string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.home_header_hotel_line, "field 'hotelLine'");
    target.hotelLine = finder.castView(view, R.id.home_header_hotel_line, "field 'hotelLine'");
    view = finder.findRequiredView(source, R.id.home_header_hotel_bottom_line, "field 'hotelBottomLine'");
    target.hotelBottomLine = finder.castView(view, R.id.home_header_hotel_bottom_line, "field 'hotelBottomLine'");
  }

  @Override
  public void unbind(T target) {
    // These fields are cleared in the order they were bound, so the holder drops every view
    // reference; the views cannot be used again until bind runs.
    target.homeHeaderViewpager = null;
    target.homeHeaderVpLine = null;
    target.homeHeaderWorkLay = null;
    target.homeHeaderPhotographerLay = null;
    target.homeHeaderCameraLay = null;
    target.homeHeaderDressingLay = null;
    target.homeHeaderCompereLay = null;
    target.homeHeaderHotelLay = null;
    target.homeHeaderHotelLay2 = null;
    target.hotelLine = null;
    target.hotelBottomLine = null;
  }
}
