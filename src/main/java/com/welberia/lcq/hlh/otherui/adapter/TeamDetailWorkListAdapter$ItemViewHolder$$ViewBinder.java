/*
 * Fills the eight view fields of a work-list row holder from the row layout, finding each view by
 * its id and casting it to the field's declared type, and sets them all to null on unbind.
 * ButterKnife.bind in the holder constructor runs bind once per created row. onBindViewHolder then
 * reads these fields directly, so none may be left unset.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class TeamDetailWorkListAdapter$ItemViewHolder$$ViewBinder<T extends TeamDetailWorkListAdapter.ItemViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // findRequiredView fails with a message naming the field when the id is missing from the
    // layout, so a layout edit that drops an id breaks row creation rather than binding.
    holder.homeItemImage = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.home_item_image, "field 'homeItemImage'"), R.id.home_item_image, "field 'homeItemImage'"));
    holder.homeItemTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.home_item_title, "field 'homeItemTitle'"), R.id.home_item_title, "field 'homeItemTitle'"));
    holder.homeItemContent = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.home_item_content, "field 'homeItemContent'"), R.id.home_item_content, "field 'homeItemContent'"));
    holder.homeItemPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.home_item_price, "field 'homeItemPrice'"), R.id.home_item_price, "field 'homeItemPrice'"));
    holder.itemWorkTagContainer = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.item_work_tag_container, "field 'itemWorkTagContainer'"), R.id.item_work_tag_container, "field 'itemWorkTagContainer'"));
    holder.homeItemServiceLay = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.home_item_service_lay, "field 'homeItemServiceLay'"), R.id.home_item_service_lay, "field 'homeItemServiceLay'"));
    holder.bottomLine = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'"));
    holder.videoImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.item_work_iv_video, "field 'videoImg'"), R.id.item_work_iv_video, "field 'videoImg'"));
  }

  @Override
  public void unbind(T holder)
  {
    // Clearing the fields releases the holder's references to the row views.
    holder.homeItemImage = null;
    holder.homeItemTitle = null;
    holder.homeItemContent = null;
    holder.homeItemPrice = null;
    holder.itemWorkTagContainer = null;
    holder.homeItemServiceLay = null;
    holder.bottomLine = null;
    holder.videoImg = null;
  }
}
