/*
 * Lists team members, one JSONObject each, as rows with a round photo and a name.
 * onCreateViewHolder sizes rows by the member count. onBindViewHolder fills in the photo and name
 * and shows or clears the name's drawables by the member's type. A click on a row goes to
 * TeamDetailMemberClickListener with that member's JSON.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class TeamDetailMemberAdapter extends RecyclerView.Adapter {

  private ArrayList<JSONObject> members;
  Context context;
  private LayoutInflater inflater;

  public TeamDetailMemberAdapter(ArrayList<JSONObject> members, Context context) {
    this.members = members;
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_member, parent, false);
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // With more than three members each row gets a fixed 100dp width, so four members give four
    // 100dp rows. With three or fewer, the width from item_member stays.
    if (members.size()>3){
      params.width= UiUtil.dpToPx(context,100.0F);
    }
    view.setLayoutParams(params);
    ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
    return new ItemViewHolder(view);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int p) {
    ItemViewHolder itemholder = (ItemViewHolder) holder;
    final JSONObject json = members.get(p);
    ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("logo_url", json),
        itemholder.itemMemberIvTeam
    );
    itemholder.itemMemberTvName.setText(DeviceUtil.getJsonValue("name", json));
    // Integer.parseInt throws NumberFormatException if type is not a whole number, and nothing
    // here catches it.
    int teamType = Integer.parseInt(DeviceUtil.getJsonValue("type", json));
    // Only type 3 shows drawables. They come from the array saved when the holder was made,
    // because a reused holder may have had them cleared by an earlier row.
    if (teamType != 3) {
      itemholder.itemMemberTvName.setCompoundDrawables(null, null, null, null);
    } else {
      Drawable[] d = itemholder.nameDrawables;
      itemholder.itemMemberTvName.setCompoundDrawables(d[0], d[1], d[2], d[3]);
    }
    itemholder.root.setOnClickListener(new TeamDetailMemberClickListener(this, json));
  }

  @Override
  public final int getItemCount() {
    return members.size();
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_member_iv_team) CircleImageView itemMemberIvTeam;
    @Bind(R.id.item_member_tv_name) TextView itemMemberTvName;
    @Bind(R.id.root) LinearLayout root;
    final Drawable[] nameDrawables;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Saved before any bind, so the layout's own drawables can be restored after
      // setCompoundDrawables with nulls has cleared them.
      nameDrawables = itemMemberTvName.getCompoundDrawables();
    }
  }
}
