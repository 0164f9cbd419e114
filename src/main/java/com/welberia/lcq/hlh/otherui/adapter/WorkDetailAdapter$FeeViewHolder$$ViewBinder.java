/*
 * Fills a FeeViewHolder's price and name text views from its row layout by id in bind, failing
 * with the field name if either id is absent or of another type, and nulls both fields in unbind.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class WorkDetailAdapter$FeeViewHolder$$ViewBinder<T extends WorkDetailAdapter.FeeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_fee_price, "field 'workFeePrice'");
    target.workFeePrice = finder.castView(view, R.id.work_fee_price, "field 'workFeePrice'");
    view = finder.findRequiredView(source, R.id.work_fee_name, "field 'workFeeName'");
    target.workFeeName = finder.castView(view, R.id.work_fee_name, "field 'workFeeName'");
  }

  @Override
  public void unbind(T target) {
    target.workFeePrice = null;
    target.workFeeName = null;
  }
}
