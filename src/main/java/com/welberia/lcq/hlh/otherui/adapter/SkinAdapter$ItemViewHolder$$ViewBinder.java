/*
 * Connects the six views of a SkinAdapter skin tile to the holder's fields and releases them.
 * SkinAdapter.ItemViewHolder's constructor triggers bind through ButterKnife.bind. Each id is
 * looked up in source and cast to the field's declared type, so the item_skin layout must contain
 * all six ids.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class SkinAdapter$ItemViewHolder$$ViewBinder<T extends SkinAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * SkinAdapter sets margins and a click listener on skin_fram_lay, so that view must be a
   * RelativeLayout for the cast to succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.skin_iv_cover, "field 'skinIvCover'");
    target.skinIvCover = finder.castView(view, R.id.skin_iv_cover, "field 'skinIvCover'");
    view = finder.findRequiredView(source, R.id.skin_iv_cover_bottom, "field 'skinIvCoverBottom'");
    target.skinIvCoverBottom = finder.castView(view, R.id.skin_iv_cover_bottom, "field 'skinIvCoverBottom'");
    view = finder.findRequiredView(source, R.id.skin_iv_flag_new, "field 'skinIvFlagNew'");
    target.skinIvFlagNew = finder.castView(view, R.id.skin_iv_flag_new, "field 'skinIvFlagNew'");
    view = finder.findRequiredView(source, R.id.skin_iv_flag_shoose, "field 'skinIvFlagShoose'");
    target.skinIvFlagShoose = finder.castView(view, R.id.skin_iv_flag_shoose, "field 'skinIvFlagShoose'");
    view = finder.findRequiredView(source, R.id.skin_fram_lay, "field 'skinFrameLay'");
    target.skinFrameLay = finder.castView(view, R.id.skin_fram_lay, "field 'skinFrameLay'");
    view = finder.findRequiredView(source, R.id.skin_tv_title, "field 'skinTvTitle'");
    target.skinTvTitle = finder.castView(view, R.id.skin_tv_title, "field 'skinTvTitle'");
  }

  /**
   * Clears every field that bind assigned.
   */
  @Override public void unbind(T target) {
    target.skinIvCover = null;
    target.skinIvCoverBottom = null;
    target.skinIvFlagNew = null;
    target.skinIvFlagShoose = null;
    target.skinFrameLay = null;
    target.skinTvTitle = null;
  }
}
