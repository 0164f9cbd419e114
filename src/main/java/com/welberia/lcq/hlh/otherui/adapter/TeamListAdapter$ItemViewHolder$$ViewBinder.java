/*
 * Connects the nine view fields of a team list row holder to views found by id in the row layout,
 * and releases them on unbind. The holder constructor triggers bind through ButterKnife.bind.
 * onBindViewHolder then writes name, city, stats and price into these views and sets a click
 * listener on teamListLay.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.widgets.InterceptLinearLayout;

public class TeamListAdapter$ItemViewHolder$$ViewBinder<T extends TeamListAdapter.ItemViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // Each lookup is required: a missing id makes findRequiredView fail at row creation, with the
    // field name in its message.
    holder.teamListIvHeader = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.team_list_iv_header, "field 'teamListIvHeader'"), R.id.team_list_iv_header, "field 'teamListIvHeader'"));
    holder.teamListTvFlag = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.team_list_tv_flag, "field 'teamListTvFlag'"), R.id.team_list_tv_flag, "field 'teamListTvFlag'"));
    holder.teamListTvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.team_list_tv_name, "field 'teamListTvName'"), R.id.team_list_tv_name, "field 'teamListTvName'"));
    holder.teamListTvCity = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.team_list_tv_city, "field 'teamListTvCity'"), R.id.team_list_tv_city, "field 'teamListTvCity'"));
    holder.teamListTvCondition = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.team_list_tv_condition, "field 'teamListTvCondition'"), R.id.team_list_tv_condition, "field 'teamListTvCondition'"));
    holder.teamListRoot = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.team_list_root, "field 'teamListRoot'"), R.id.team_list_root, "field 'teamListRoot'"));
    holder.priceLay = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.team_list_price_lay, "field 'priceLay'"), R.id.team_list_price_lay, "field 'priceLay'"));
    holder.tvPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.team_list_tv_price, "field 'tvPrice'"), R.id.team_list_tv_price, "field 'tvPrice'"));
    // castView casts to InterceptLinearLayout, so the view with this id must be of that class or a
    // subclass, or binding fails naming the field.
    holder.teamListLay = ((InterceptLinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.team_list_lay, "field 'teamListLay'"), R.id.team_list_lay, "field 'teamListLay'"));
  }

  @Override
  public void unbind(T holder)
  {
    // All nine fields are nulled, matching the nine assigned in bind.
    holder.teamListIvHeader = null;
    holder.teamListTvFlag = null;
    holder.teamListTvName = null;
    holder.teamListTvCity = null;
    holder.teamListTvCondition = null;
    holder.teamListRoot = null;
    holder.priceLay = null;
    holder.tvPrice = null;
    holder.teamListLay = null;
  }
}
