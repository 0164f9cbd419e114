/*
 * Binds the footer holder of SearchHistoryAdapter to the text, image and root layout of its
 * inflated row, and nulls all three on unbind. Each lookup by id fails with an exception naming
 * the field if the view is absent or of another type.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class SearchHistoryAdapter$BottomViewHolder$$ViewBinder<T extends SearchHistoryAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        holder.homeBottomMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.home_bottom_more, "field 'homeBottomMore'"), R.id.home_bottom_more, "field 'homeBottomMore'");
        holder.homeBottomIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.home_bottom_iv, "field 'homeBottomIv'"), R.id.home_bottom_iv, "field 'homeBottomIv'");
        // The root id must resolve to a RelativeLayout in the footer layout for this cast to pass.
        holder.root = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    }

    @Override
    public void unbind(T holder) {
        holder.homeBottomMore = null;
        holder.homeBottomIv = null;
        holder.root = null;
    }
}
