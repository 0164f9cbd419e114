/*
 * Connects the photo, name and root views of one member row to
 * TeamDetailMemberAdapter.ItemViewHolder, and nulls them on unbind. The holder's constructor reads
 * itemMemberTvName right after ButterKnife.bind, so bind must have set that field by then. A
 * missing id or a wrong view type fails inside bind.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class TeamDetailMemberAdapter$ItemViewHolder$$ViewBinder<T extends TeamDetailMemberAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_member_iv_team, "field 'itemMemberIvTeam'");
    target.itemMemberIvTeam = finder.castView(view, R.id.item_member_iv_team, "field 'itemMemberIvTeam'");
    view = finder.findRequiredView(source, R.id.item_member_tv_name, "field 'itemMemberTvName'");
    target.itemMemberTvName = finder.castView(view, R.id.item_member_tv_name, "field 'itemMemberTvName'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override public void unbind(T target) {
    target.itemMemberIvTeam = null;
    target.itemMemberTvName = null;
    target.root = null;
  }
}
