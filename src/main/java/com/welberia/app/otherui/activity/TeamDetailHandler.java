/*
 * Fills TeamDetailActivity's screen from the JSON in activity.teamInfo and keeps its follow state
 * in step, switching on the message code it receives. Code 1 writes the header, name, rating,
 * follow count, story, members, works, services, contacts, map and comments into the activity's
 * views, then reveals the root view. Codes 2 and 3 apply a finished follow or unfollow by
 * adjusting the count, flag and icon, and raise TeamListActivity.needRefresh. teamInfo must be set
 * before code 1 arrives, and other codes are ignored.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.layout.MeasuredLinearLayoutManager;
import com.welberia.lcq.hlh.otherui.adapter.DetailCommentAdapter;
import com.welberia.lcq.hlh.otherui.adapter.TeamDetailMemberAdapter;
import com.welberia.lcq.hlh.otherui.adapter.TeamDetailServiceListAdapter;
import com.welberia.lcq.hlh.otherui.adapter.TeamDetailWorkListAdapter;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TeamDetailHandler extends Handler
{
    final TeamDetailActivity activity;

    TeamDetailHandler(TeamDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                //数据
                this.activity.contentHeaderCenterText.setText(DeviceUtil.getJsonValue("name", this.activity.teamInfo));
                // The header title text is set but hidden; the team name shows in teamDetailTvName
                // instead.
                this.activity.contentHeaderCenterText.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("cover.image_url", this.activity.teamInfo), this.activity.testIv);
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("logo_url", this.activity.teamInfo), this.activity.teamDetailIvTeam);
                this.activity.teamDetailTvName.setText(DeviceUtil.getJsonValue("name", this.activity.teamInfo));
                // type must be a numeric string. Only type 3 keeps the compound icons beside the
                // name; every other type clears them.
                if (Integer.parseInt(DeviceUtil.getJsonValue("type", this.activity.teamInfo)) != 3)
                {
                    this.activity.teamDetailTvName.setCompoundDrawables(null, null, null, null);
                }
                this.activity.teamDetailTvDescribe.setText(DeviceUtil.getJsonValue("location.name", this.activity.teamInfo));
                // An empty stats.pins leaves index at its current value, which codes 2 and 3 later
                // step up and down.
                if (!DeviceUtil.getJsonValue("stats.pins", this.activity.teamInfo).equals(""))
                {
                    this.activity.index = Integer.parseInt(DeviceUtil.getJsonValue("stats.pins", this.activity.teamInfo));
                }
                this.activity.teamDetailTvCollect.setText(String.valueOf(this.activity.index));
                // optDouble gives NaN for a missing score, and the int cast below turns NaN into
                // 0, so the rating then shows 0.0.
                double star = this.activity.teamInfo.optDouble("score");
                // This truncates to one decimal instead of rounding: 4.56 becomes 45 / 10.0 = 4.5,
                // and 4.99 becomes 4.9.
                double star2 = (int) (star * 10) / 10.0;
                this.activity.teamDetailTvComment.setText(star2 + "");

                // Only the exact string false means not followed. Any other value, including an
                // empty one, marks the team as followed and shows the hover icon.
                if (DeviceUtil.getJsonValue("is_pins", this.activity.teamInfo).equals("false"))
                {
                    this.activity.isCollected = false;
                }
                else
                {
                    this.activity.isCollected = true;
                    this.activity.teamDetailBtnCollect.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(com.welberia.lcq.hlh.R.drawable.ico40_follow_hover), null, null);
                }

                String story = DeviceUtil.getJsonValue("description", this.activity.teamInfo);
                // An empty description hides the story text, its section and its separator line.
                if (story.length() == 0)
                {
                    this.activity.teamDetailTvStory.setVisibility(View.GONE);
                    this.activity.teamDetailStoryLay.setVisibility(View.GONE);
                    this.activity.storyLine.setVisibility(View.GONE);
                }
                else
                {
                    // The four spaces indent the first line of the story.
                    this.activity.teamDetailTvStory.setText("    " + story);
                    // Stories longer than four lines are clipped to four and get a More button,
                    // whose ExpandStoryListener restores the full text.
                    if (this.activity.teamDetailTvStory.getLineCount() > 4)
                    {
                        this.activity.teamDetailTvStory.setMaxLines(4);
                        this.activity.teamDetailBtnMore.setVisibility(View.VISIBLE);
                        this.activity.teamDetailBtnMore.setOnClickListener(new ExpandStoryListener(this));
                    }
                }
                // Each list section below reads a required array with getJSONArray. If one is
                // missing, the JSONException skips every later section, but the scroll, progress
                // dismissal and root reveal after the catch still run.
                try
                {
                    //Members
                    JSONArray memberArray = this.activity.teamInfo.getJSONArray("members");
                    ArrayList<JSONObject> memberList = new ArrayList<>();
                    // members_type 2 shows each member in teamDetailRvMember and the member count
                    // in teamDetailTvNum. Any other type hides the member section and puts
                    // stats.works in that counter instead. The members array is read before this
                    // test, so it must exist either way.
                    if (DeviceUtil.getJsonValue("members_type", this.activity.teamInfo).equals("2"))
                    {
                        this.activity.teamDetailTvType.setText("成员");
                        this.activity.teamDetailTvNum.setText(String.valueOf(memberArray.length()));
                        for (int i = 0; i < memberArray.length(); i++)
                        {
                            memberList.add(memberArray.getJSONObject(i));
                        }
                        MeasuredLinearLayoutManager manager = new MeasuredLinearLayoutManager(this.activity, 0);
                        TeamDetailMemberAdapter teamDetailMemberAdapter = new TeamDetailMemberAdapter(memberList, this.activity);
                        this.activity.teamDetailRvMember.setLayoutManager(manager);
                        this.activity.teamDetailRvMember.setAdapter(teamDetailMemberAdapter);
                    }
                    else
                    {
                        this.activity.teamDetailMemberLay.setVisibility(View.GONE);
                        this.activity.teamDetailRvMember.setVisibility(View.GONE);
                        this.activity.memberLine.setVisibility(View.GONE);
                        this.activity.teamDetailTvNum.setText(String.valueOf(DeviceUtil.getJsonValue("stats.works", this.activity.teamInfo)));
                    }

                    //Works
                    JSONArray workArray = this.activity.teamInfo.getJSONArray("works");
                    ArrayList<JSONObject> workList = new ArrayList<>();
                    // An empty works array hides the work section and its line. Otherwise the
                    // adapter also receives teamId and false.
                    if (workArray.length() == 0)
                    {
                        this.activity.teamDetailWorkLay.setVisibility(View.GONE);
                        this.activity.teamDetailRvWork.setVisibility(View.GONE);
                        this.activity.workLine.setVisibility(View.GONE);
                    }
                    else
                    {
                        for (int i = 0; i < workArray.length(); i++)
                        {
                            workList.add(workArray.getJSONObject(i));
                        }
                        MeasuredLinearLayoutManager manager = new MeasuredLinearLayoutManager(this.activity);
                        TeamDetailWorkListAdapter teamDetailWorkListAdapter = new TeamDetailWorkListAdapter(workList, this.activity, this.activity.teamId, false);
                        this.activity.teamDetailRvWork.setLayoutManager(manager);
                        this.activity.teamDetailRvWork.setAdapter(teamDetailWorkListAdapter);
                    }
                    //Services
                    JSONArray serviceArray = this.activity.teamInfo.getJSONArray("services");
                    ArrayList<JSONObject> serviceList = new ArrayList<>();
                    // An empty services array hides the service section; otherwise the services
                    // fill teamDetailRvService.
                    if (serviceArray.length() == 0)
                    {
                        this.activity.teamDetailServiceLay.setVisibility(View.GONE);
                        this.activity.teamDetailRvService.setVisibility(View.GONE);
                    }
                    else
                    {
                        for (int i = 0; i < serviceArray.length(); i++)
                        {
                            serviceList.add(serviceArray.getJSONObject(i));
                        }
                        MeasuredLinearLayoutManager layoutManager = new MeasuredLinearLayoutManager(this.activity);
                        TeamDetailServiceListAdapter serviceListAdapter = new TeamDetailServiceListAdapter(serviceList, this.activity);
                        this.activity.teamDetailRvService.setLayoutManager(layoutManager);
                        this.activity.teamDetailRvService.setAdapter(serviceListAdapter);
                    }
                    //Contact
                    StringBuilder stringBuilder = new StringBuilder();
                    String phone = "";
                    JSONArray contactArray = this.activity.teamInfo.getJSONArray("contacts");
                    for (int i = 0; i < contactArray.length(); i++)
                    {
                        JSONObject object = contactArray.getJSONObject(i);
                        if (object.getString("type").equals("phone"))
                        {
                            // phone keeps the last phone entry, even an empty one, and that value
                            // decides whether the call button below is shown.
                            phone = object.getString("name");
                            if (!phone.isEmpty())
                                stringBuilder.append("电话:" + phone + "\n");
                        }
                        else
                        {
                            if (!object.getString("name").equals(""))
                                stringBuilder.append(object.getString("type") + ":" + object.getString("name") + "\n");
                        }
                    }
                    String address = DeviceUtil.getJsonValue("location.address", this.activity.teamInfo);
                    if (!address.isEmpty())
                    {
                        stringBuilder.append("地址：" + address);
                    }
                    else
                    {
                        // Without an address, the trailing newline of the last contact line is
                        // dropped.
                        if (stringBuilder.length() > 0)
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    // If nothing was collected, the whole contact layout is hidden.
                    if (stringBuilder.length() == 0)
                    {
                        this.activity.contactLay.setVisibility(View.GONE);
                    }
                    else
                        this.activity.teamDetailTvContact.setText(new String(stringBuilder));

                    // An empty phone hides the call button. Otherwise CallPhoneListener receives
                    // this handler and the number.
                    if (phone.equals(""))
                    {
                        this.activity.teamDetailBtnPhone.setVisibility(View.GONE);
                    }
                    else
                    {
                        this.activity.teamDetailBtnPhone.setOnClickListener(new CallPhoneListener(this, phone));
                    }
                    //hasImage
                    String url = DeviceUtil.getJsonValue("locate_image", this.activity.teamInfo);
                    // Coordinates are cut to whole degrees, so a location within one degree of 0
                    // hides the map, as a missing one does.
                    String latitude = DeviceUtil.getJsonValue("location.latitude", this.activity.teamInfo);
                    String longitude = DeviceUtil.getJsonValue("location.longitude", this.activity.teamInfo);
                    int latD = latitude.equals("") ? 0 : Float.valueOf(latitude).intValue();
                    int lanD = longitude.equals("") ? 0 : Float.valueOf(longitude).intValue();
                    // The map needs a locate_image URL, both coordinates at least one degree from
                    // zero, and a non-empty address. For example, latitude 31.2, longitude 121.5
                    // and any address show it.
                    if (url.length() == 0 || latD == 0 || lanD == 0 || address.isEmpty())
                    {
                        this.activity.teamDetailIvMap.setVisibility(View.GONE);
                    }
                    else
                    {
                        // The same locate_image value already read into url is loaded into the map
                        // view.
                        ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("locate_image", this.activity.teamInfo), this.activity.teamDetailIvMap);
                    }
                    //评论
                    if (!DeviceUtil.getJsonValue("stats.comments", this.activity.teamInfo).equals(""))
                    {
                        // An empty stats.comments keeps commentCount's earlier value for the
                        // counter text.
                        this.activity.commentCount = Integer.valueOf(DeviceUtil.getJsonValue("stats.comments", this.activity.teamInfo));
                    }
                    this.activity.teamDetailTvCommentNum.setText(this.activity.commentCount + "条评论");
                    JSONArray comments = this.activity.teamInfo.getJSONArray("comments");
                    // The page loads again after a login, so the list is filled afresh.
                    this.activity.commentList.clear();
                    for (int i = 0; i < comments.length(); i++)
                    {
                        this.activity.commentList.add(comments.getJSONObject(i));
                    }
                    MeasuredLinearLayoutManager layoutManager = new MeasuredLinearLayoutManager(this.activity);
                    this.activity.teamDetailRvComment.setLayoutManager(layoutManager);
                    // The adapter is stored on the activity and built from the same commentList
                    // object, typed as team comments keyed by the team's _id.
                    this.activity.commentAdapter = new DetailCommentAdapter(this.activity, this.activity.commentList, "team", DeviceUtil.getJsonValue("_id", this.activity.teamInfo), false);
                    this.activity.teamDetailRvComment.setAdapter(this.activity.commentAdapter);
                    // With no comments, the list layout is hidden and the empty-comment layout is
                    // shown instead.
                    if (this.activity.commentList == null || this.activity.commentList.size() == 0)
                    {
                        this.activity.teamDetailCommentLay.setVisibility(View.GONE);
                        this.activity.teamDetailOnCommentLay.setVisibility(View.VISIBLE);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }


                // These closing steps run even after a JSONException above, so a partly filled
                // page is still revealed.
                this.activity.activityTeamDetailScroll.smoothScrollTo(1, 1);
                this.activity.progressDialog.dismiss();
                this.activity.root.setVisibility(View.VISIBLE);
                break;
            // Code 2 applies a successful follow: the count goes up by one, the followed flag and
            // hover icon are set, and TeamListActivity.needRefresh is raised.
            case 2:
                this.activity.index++;
                this.activity.teamDetailTvCollect.setText(String.valueOf(this.activity.index));
                this.activity.isCollected = true;
                this.activity.teamDetailBtnCollect.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(com.welberia.lcq.hlh.R.drawable.ico40_follow_hover), null, null);
                this.activity.progressDialog.dismiss();
                UiUtil.showToast(this.activity, "关注成功");
                TeamListActivity.needRefresh = true;
                break;
            case 3:
                // Code 3 applies an unfollow. The count stops at 0, so an index of 0 stays 0.
                if (this.activity.index > 0)
                    this.activity.index--;
                this.activity.teamDetailTvCollect.setText(String.valueOf(this.activity.index));
                this.activity.isCollected = false;
                this.activity.teamDetailBtnCollect.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(com.welberia.lcq.hlh.R.drawable.ico40_follow), null, null);
                this.activity.progressDialog.dismiss();
                UiUtil.showToast(this.activity, "取消关注成功");
                TeamListActivity.needRefresh = true;
                break;
        }
    }
}
