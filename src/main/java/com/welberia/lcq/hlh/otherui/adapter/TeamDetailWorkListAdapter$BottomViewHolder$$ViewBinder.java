/*
 * Wires the footer holder of the team detail work list to its three views, found by id in the
 * source view during ButterKnife.bind, and clears them again on unbind.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class TeamDetailWorkListAdapter$BottomViewHolder$$ViewBinder<T extends TeamDetailWorkListAdapter.BottomViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    holder.homeBottomMore = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.home_bottom_more, "field 'homeBottomMore'"), R.id.home_bottom_more, "field 'homeBottomMore'"));
    holder.imageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.home_bottom_iv, "field 'imageView'"), R.id.home_bottom_iv, "field 'imageView'"));
    // root must be set here, because the holder's constructor reads its layout height for
    // rootHeight right after ButterKnife.bind returns.
    holder.root = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'"));
  }

  @Override
  public void unbind(T holder)
  {
    holder.homeBottomMore = null;
    holder.imageView = null;
    holder.root = null;
  }
}
