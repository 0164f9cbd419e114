/*
 * Binds the five views of a team member row, namely flag image, row layout, role and name texts
 * and round icon, into a TeamViewHolder, and nulls them in unbind. Each lookup goes through
 * findRequiredView and castView, so an absent id or a view of another type throws while the holder
 * is built. The adapter toggles the flag, the icon and the row's clickability for each member
 * through these fields.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class WorkDetailAdapter$TeamViewHolder$$ViewBinder<T extends WorkDetailAdapter.TeamViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_team_iv_flag, "field 'workTeamIvFlag'");
    target.workTeamIvFlag = finder.castView(view, R.id.work_team_iv_flag, "field 'workTeamIvFlag'");
    view = finder.findRequiredView(source, R.id.work_team_lay, "field 'workTeamLay'");
    target.workTeamLay = finder.castView(view, R.id.work_team_lay, "field 'workTeamLay'");
    view = finder.findRequiredView(source, R.id.work_team_item_type, "field 'workTeamItemType'");
    target.workTeamItemType = finder.castView(view, R.id.work_team_item_type, "field 'workTeamItemType'");
    view = finder.findRequiredView(source, R.id.work_team_item_name, "field 'workTeamItemName'");
    target.workTeamItemName = finder.castView(view, R.id.work_team_item_name, "field 'workTeamItemName'");
    view = finder.findRequiredView(source, R.id.work_team_item_icon, "field 'workTeamItemIcon'");
    target.workTeamItemIcon = finder.castView(view, R.id.work_team_item_icon, "field 'workTeamItemIcon'");
  }

  /**
   * Clears the five fields set in bind.
   */
  @Override
  public void unbind(T target) {
    target.workTeamIvFlag = null;
    target.workTeamLay = null;
    target.workTeamItemType = null;
    target.workTeamItemName = null;
    target.workTeamItemIcon = null;
  }
}
