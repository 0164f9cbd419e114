/*
 * Binds the two views of the no-fee row, the query text view workDetailTvQurey and a LinearLayout,
 * into a NoFeeViewHolder, and nulls them in unbind. The adapter attaches its query click listener
 * through workDetailTvQurey, so that id must exist.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class WorkDetailAdapter$NoFeeViewHolder$$ViewBinder<T extends WorkDetailAdapter.NoFeeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_detail_tv_qurey, "field 'workDetailTvQurey'");
    target.workDetailTvQurey = finder.castView(view, R.id.work_detail_tv_qurey, "field 'workDetailTvQurey'");
    view = finder.findRequiredView(source, R.id.work_detail_fee_lay, "field 'workDetailFeeLay'");
    target.workDetailFeeLay = finder.castView(view, R.id.work_detail_fee_lay, "field 'workDetailFeeLay'");
  }

  @Override
  public void unbind(T target) {
    target.workDetailTvQurey = null;
    target.workDetailFeeLay = null;
  }
}
