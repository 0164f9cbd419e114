/*
 * Feeds a RecyclerView the detail page of one work held as a JSONObject: two header rows, then a
 * block chosen by the tab field, then a comment section. The constructor splits the work into
 * pics, fees, teams and a comments list, substituting empty arrays for absent keys. The tab
 * selects description text plus pictures, fee rows or a no-fee row, or team rows or a no-team row.
 * getItemCount and getItemViewType derive every position's type from tab and these lengths, and
 * onBindViewHolder repeats the same index ranges so each cast matches the holder
 * onCreateViewHolder built for that type. After the block come a comment header and one row per
 * comment, or a single no-comment row when the list is empty; outside the content tab these rows
 * stay in the list but are hidden.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//作品详情页的recyclerview适配器
public final class WorkDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // A map of the view type
    private final int typeHeader = 0;
    /**
     * The view type keys only need to be distinct, and the switch in onCreateViewHolder must cover
     * every value getItemViewType can return.
     */
    private final int typeHeader2 = 1;
    private final int typeText = 2;
    private final int typeImage = 3;
    private final int typeCommentHeader = 4;
    private final int typeComment = 5;
    private final int typeNoComment = 11;
    private final int typeFee = 6;
    private final int typeNoFee = 9;
    private final int typeTeam = 7;
    private final int typeNoTeam = 10;
    /**
     * Holds each entry of the work's comments array in order; the comment rows index into it, and
     * its size feeds straight into getItemCount.
     */
    public ArrayList<JSONObject> comments = new ArrayList<>();
    /**
     * pics, fees and teams are non-null once the constructor has run, because absent keys are
     * replaced by empty arrays; every length check below depends on that.
     */
    private JSONArray pics;
    private JSONArray fees;
    private JSONArray teams;
    private LayoutInflater inflater;
    /**
     * The whole work; the header rows read nested values such as stats.clicks and user.name from
     * it on every bind.
     */
    JSONObject work;
    /**
     * Must be an Activity, because onCreateViewHolder casts it for the status bar padding.
     */
    Context context;
    /**
     * Number of comment section rows: comment count plus one, which is the header, or the
     * no-comment row when there are no comments. getItemCount recomputes it on every call.
     */
    private int contentStart;
    /**
     * feesEnd, teamsEnd and picsEnd hold the item count each tab had at construction, computed
     * with the same formulas getItemCount uses.
     */
    private int feesEnd;
    private int teamsEnd;
    private int picsEnd;
    /**
     * image_url of each picture, in pics order.
     */
    ArrayList<String> picUrls = new ArrayList<>();
    /**
     * Current tab, one of tabContent, tabTeam or tabFee; getItemCount counts any value other than
     * tabContent or tabFee as the team tab. Changing it changes the type of most positions, so
     * every row has to be bound again afterwards.
     */
    int tab = 0;
    private final int tabContent = 0;
    private final int tabTeam = 1;
    private final int tabFee = 2;

    //参数为context和work
    public WorkDetailAdapter(Context context, JSONObject work) {
        this.context = context;
        this.work = work;
        inflater = LayoutInflater.from(context);
        try {
            // optJSONArray returns null when "pics" is absent, and the list then becomes empty.
            pics = work.optJSONArray("pics");
            if (pics == null) pics = new JSONArray();
            fees = work.optJSONArray("fees");
            if (fees == null) fees = new JSONArray();
            teams = work.optJSONArray("teams");
            if (teams == null) teams = new JSONArray();
            // getJSONObject throws JSONException for a non-object entry, and the catch then skips
            // the rest of the setup; pics, fees and teams are already non-null by then, so the
            // list can still be sized.
            JSONArray comentsArray = work.optJSONArray("comments");
            if (comentsArray != null) {
                for (int i = 0; i < comentsArray.length(); i++) {
                    comments.add(comentsArray.getJSONObject(i));
                }
            }
            for (int i = 0; i < pics.length(); i++) {
                picUrls.add(pics.optJSONObject(i).optString("image_url"));
            }

            // Both branches give comments.size() + 1, since the size is 0 in the first: one
            // no-comment row, or a header plus one row per comment.
            if (comments.size() == 0) {
                contentStart = 1;
            } else {
                contentStart = comments.size() + 1;
            }

            // Example: 2 comments and 3 pictures give contentStart 3 and picsEnd 3 + 3 + 3 = 9,
            // that is two headers, the description, three pictures, the comment header and two
            // comments.
            picsEnd = contentStart + pics.length() + 3;

            // With no fees, a single no-fee row follows the two headers, hence + 3; otherwise the
            // two headers plus one row per fee. Example: 2 comments and 0 fees give 3 + 3 = 6.
            if (fees.length() == 0) {
                feesEnd = contentStart + 3;
            } else {
                feesEnd = contentStart + fees.length() + 2;
            }

            // The same rule applies to teams: no teams means one no-team row.
            if (teams.length() == 0) {
                teamsEnd = contentStart + 3;
            } else {
                teamsEnd = contentStart + teams.length() + 2;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes contentStart on every call, so additions to comments show up without a new
     * adapter. The count is the two headers, the tab's block and contentStart; for example, on the
     * fee tab 1 comment and 4 fees give 2 + 4 + 2 = 8.
     */
    @Override
    public int getItemCount() {
        if (tab == tabContent) {
            contentStart = comments.size() + 1;
            return contentStart + pics.length() + 3;
        } else if (tab == tabFee) {
            contentStart = comments.size() + 1;
            if (fees.length() == 0) {
                return contentStart + 3;
            }
            return contentStart + fees.length() + 2;
        } else {
            // Both tabTeam and any unknown tab value end up here.
            contentStart = comments.size() + 1;
            if (teams.length() == 0) {
                return contentStart + 3;
            }
            return contentStart + teams.length() + 2;

        }
    }

    /**
     * Inflates the layout for the type chosen by getItemViewType and wraps it in the matching
     * holder. Every type except typeImage gets status bar padding through ViewUtils, which needs
     * the context to be an Activity. A type outside the eleven constants leaves viewHolder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // To create the View based on view type
        View view;
        RecyclerView.ViewHolder viewHolder = null;

        switch (type) {
            case typeHeader:
                view = inflater.inflate(R.layout.item_work_header, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                viewHolder = new HeaderViewHolder(view);
                break;

            case typeHeader2:
                view = inflater.inflate(R.layout.item_work_header2, parent, false);
                // For a content_type of "2" the header2 row drops its content header and both
                // header lines when it is created.
                if (DeviceUtil.getJsonValue("content_type", work).equals("2")) {
                    view.findViewById(R.id.work_detail_content_header).setVisibility(View.GONE);
                    view.findViewById(R.id.detail_header_line).setVisibility(View.GONE);
                    view.findViewById(R.id.detail_header_bottom_line).setVisibility(View.GONE);
                }
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                viewHolder = new Header2ViewHolder(view);
                break;

            case typeText:
                view = inflater.inflate(R.layout.item_text, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                viewHolder = new TextViewHolder(view);
                break;

            case typeImage:
                view = inflater.inflate(R.layout.item_image, parent, false);
                viewHolder = new ImageViewHolder(view);
                break;

            case typeCommentHeader:
                view = inflater.inflate(R.layout.item_work_comment_header, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                viewHolder = new CommentHeaderViewHolder(view);
                break;

            case typeComment:
                view = inflater.inflate(R.layout.item_work_comment, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                viewHolder = new CommentViewHolder(view);
                break;

            case typeFee:
                view = inflater.inflate(R.layout.item_work_detail_fee, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                viewHolder = new FeeViewHolder(view);
                break;

            case typeTeam:
                view = inflater.inflate(R.layout.item_work_team, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                viewHolder = new TeamViewHolder(view);
                break;

            case typeNoFee:
                view = inflater.inflate(R.layout.item_work_no_fee, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                viewHolder = new NoFeeViewHolder(view);
                break;

            case typeNoTeam:
                view = inflater.inflate(R.layout.item_work_no_team, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                viewHolder = new NoTeamViewHolder(view);
                break;

            case typeNoComment:
                view = inflater.inflate(R.layout.item_work_no_comment, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                viewHolder = new NoCommentViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Fills a row in two stages: the tab switch handles positions inside the tab's block and
     * returns, and anything it leaves (the two headers and the comment section) falls through to
     * the index checks at the end. Each cast assumes getItemViewType gave this index the same
     * type, so the ranges here and there must change together.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int index) {
        // To set the views that display the data
        switch (tab) {
            case tabContent:
                // Content tab order: 0 header, 1 header2, 2 description, then pictures from 3 to
                // pics.length() + 2. Four leading spaces indent the description text.
                if (index == 2) {
                    ((TextViewHolder) holder).text.setText("    " + DeviceUtil.getJsonValue("description", work));
                    return;
                }
                //pics
                else if (index > 2 && index <= pics.length() + 2) {
                    // Holders are recycled, so the bottom margin is set on every bind: the last
                    // picture gets none, and the others get back the margin read from the layout
                    // when the holder was made.
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) ((ImageViewHolder) holder).image.getLayoutParams();
                    if (index == pics.length() + 2) {
                        lp.bottomMargin = 0;
                    } else {
                        lp.bottomMargin = ((ImageViewHolder) holder).bottomMargin;
                    }
                    // The height keeps the picture's aspect ratio at full screen width when the
                    // width is known.
                    // Multiplication comes before integer division. Example: a 600×400 image on a
                    // 1080 px screen gives 400 × 1080 / 600 = 720.
                    int imageWidth = pics.optJSONObject(index - 3).optInt("image_width");
                    lp.height = imageWidth > 0 ? pics.optJSONObject(index - 3).optInt("image_height") * DeviceUtil.getScreenWidth(context) / imageWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((ImageViewHolder) holder).image.setLayoutParams(lp);
                    // The picture index is the position minus the three rows before it, so
                    // position 3 shows pics[0].
                    ImageLoader.getInstance().displayImage(pics.optJSONObject(index - 3).optString("image_url"), ((ImageViewHolder) holder).image, UiUtil.createImageOptions(R.drawable.dimg_100_100));

                    ((ImageViewHolder) holder).image.setOnClickListener(new ImageClickListener(this, index));
                    return;
                }
                break;

            case tabTeam:
                // With no teams, position 2 is the no-team row, which takes no data.
                if (teams.length() == 0) {
                    if (index == 2) {
                        return;
                    }
                } else {
                    // Team rows occupy positions 2 to teams.length() + 1.
                    if (index >= 2 && index < teams.length() + 2) {
                        // Position 2 maps to teams[0]. The icon, the flag and the clickability are
                        // reset first because a recycled holder may still carry another member's
                        // state.
                        JSONObject team = teams.optJSONObject(index - 2);
                        ((TeamViewHolder) holder).workTeamItemIcon.setVisibility(View.VISIBLE);
                        ((TeamViewHolder) holder).workTeamIvFlag.setVisibility(View.VISIBLE);
                        ((TeamViewHolder) holder).workTeamLay.setClickable(false);
                        // An empty _id counts as 0, and text that is not an integer makes parseInt
                        // throw NumberFormatException. An id of 0 or less hides the flag, makes
                        // the icon invisible while it keeps its space, and leaves the row
                        // unclickable; a positive id loads logo_url and attaches TeamClickListener
                        // with that id.
                        String teamIdValue = DeviceUtil.getJsonValue("_id", team);
                        int teamId = teamIdValue.equals("") ? 0 : Integer.parseInt(teamIdValue);
                        if (teamId <= 0) {
                            ((TeamViewHolder) holder).workTeamIvFlag.setVisibility(View.GONE);
                            ((TeamViewHolder) holder).workTeamItemIcon.setVisibility(View.INVISIBLE);
                        } else {
                            ImageLoader.getInstance().displayImage(team.optString("logo_url"), ((TeamViewHolder) holder).workTeamItemIcon, UiUtil.createImageOptions(R.drawable.dimg_100_100));
                            ((TeamViewHolder) holder).workTeamLay.setClickable(true);
                            ((TeamViewHolder) holder).workTeamLay.setOnClickListener(new TeamClickListener(this, teamId));
                        }
                        ((TeamViewHolder) holder).workTeamItemType.setText(team.optString("role"));
                        ((TeamViewHolder) holder).workTeamItemName.setText(team.optString("name"));
                        return;
                    }
                }
                break;

            case tabFee:
                // With no fees, position 2 is the no-fee row, whose query text gets a
                // QueryClickListener.
                if (fees.length() == 0) {
                    if (index == 2) {
                        ((NoFeeViewHolder) holder).workDetailTvQurey.setOnClickListener(new QueryClickListener(this));
                        return;
                    }
                } else {
                    if (index >= 2 && index < fees.length() + 2) {
                        // Fee rows occupy positions 2 to fees.length() + 1, with position 2
                        // showing fees[0]; type becomes the name and fee is shown after the ￥
                        // sign.
                        JSONObject fee = fees.optJSONObject(index - 2);
                        ((FeeViewHolder) holder).workFeeName.setText(DeviceUtil.getJsonValue("type", fee));
                        ((FeeViewHolder) holder).workFeePrice.setText("￥" + DeviceUtil.getJsonValue("fee", fee));
                        return;
                    }
                }
                break;
        }

        // Position 0 is the header: for content_type "1" the cover image goes into testIv, and for
        // any other value the frame holding it is hidden.
        if (index == 0) {
            if (DeviceUtil.getJsonValue("content_type", work).equals("1")) {
                ((HeaderViewHolder) holder).testIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("cover.image_url", work), ((HeaderViewHolder) holder).testIv);
            } else {
                ((HeaderViewHolder) holder).frameLayout.setVisibility(View.GONE);
            }

            ((HeaderViewHolder) holder).workDetailTvName.setText(DeviceUtil.getJsonValue("title", work));
            ((HeaderViewHolder) holder).workDetailTvLook.setText(DeviceUtil.getJsonValue("stats.clicks", work));
            // pins is written only when the lookup is non-empty; it is read as a double and
            // truncated, so 12.0 shows as 12. Otherwise the view keeps its previous text.
            if (!DeviceUtil.getJsonValue("stats.pins", work).equals("")) {
                ((HeaderViewHolder) holder).workDetailTvCollect.setText(String.valueOf((int) (work.optJSONObject("stats").optDouble("pins"))));
            }
            ((HeaderViewHolder) holder).workDetailTvComment.setText(DeviceUtil.getJsonValue("stats.comments", work));
            ((HeaderViewHolder) holder).workDetailTvTeamName.setText(DeviceUtil.getJsonValue("user.name", work));
            ((HeaderViewHolder) holder).workDetailTvTeamLocate.setText(DeviceUtil.getJsonValue("user.location", work));
            ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("user.logo_url.image_url", work), ((HeaderViewHolder) holder).workDetailIvTeam);
            ((HeaderViewHolder) holder).workDetailBtnToTeam.setOnClickListener(new ToTeamClickListener(this));
        } else if (index == 1) {

            ((Header2ViewHolder) holder).workDetailTvType.setText("类型：" + DeviceUtil.getJsonValue("category.subcategory", work));
            // Position 1: each detail line is hidden when its value is absent. The date and the
            // place also treat the text "null" as absent, and the price treats "0" as absent.
            String date = DeviceUtil.getJsonValue("wedding_date", work);
            if (date.equals("") || date.equals("null")) {
                ((Header2ViewHolder) holder).workDetailTvDate.setVisibility(View.GONE);
            } else {
                ((Header2ViewHolder) holder).workDetailTvDate.setText("时间：" + date);
            }

            String price = DeviceUtil.getJsonValue("price", work);
            if (price.equals("") || price.equals("0")) {
                ((Header2ViewHolder) holder).workDetailTvFee.setVisibility(View.GONE);
            } else {
                ((Header2ViewHolder) holder).workDetailTvFee.setText("费用：￥" + price);
            }

            String hotel = DeviceUtil.getJsonValue("place", work);
            if (hotel.equals("") || hotel.equals("null")) {
                ((Header2ViewHolder) holder).hotelLay.setVisibility(View.GONE);
                ((Header2ViewHolder) holder).hotelLine.setVisibility(View.GONE);
            } else {
                ((Header2ViewHolder) holder).workDetailTvHotel.setText(hotel);
            }

            StringBuilder stringBuilder;
            // colors, envs and styles are each joined with single spaces after their label, so
            // ["red", "gold"] gives 色彩：red gold; an absent or empty array hides the line.
            JSONArray colors = work.optJSONArray("colors");
            if (colors == null || colors.length() == 0) {
                ((Header2ViewHolder) holder).workDetailTvColor.setVisibility(View.GONE);
            } else {
                stringBuilder = new StringBuilder();
                for (int i = 0; i < colors.length(); i++) {
                    if (i != 0) stringBuilder.append(" ");
                    stringBuilder.append(colors.optString(i));
                }
                ((Header2ViewHolder) holder).workDetailTvColor.setText("色彩：" + new String(stringBuilder));
            }

            JSONArray env = work.optJSONArray("envs");
            if (env == null || env.length() == 0) {
                ((Header2ViewHolder) holder).workDetailTvEnv.setVisibility(View.GONE);
            } else {
                stringBuilder = new StringBuilder();
                for (int i = 0; i < env.length(); i++) {
                    if (i != 0) stringBuilder.append(" ");
                    stringBuilder.append(env.optString(i));
                }
                ((Header2ViewHolder) holder).workDetailTvEnv.setText("环境：" + new String(stringBuilder));
            }

            JSONArray style = work.optJSONArray("styles");
            if (style == null || style.length() == 0) {
                ((Header2ViewHolder) holder).workDetailTvStyle.setVisibility(View.GONE);
            } else {
                stringBuilder = new StringBuilder();
                for (int i = 0; i < style.length(); i++) {
                    if (i != 0) stringBuilder.append(" ");
                    stringBuilder.append(style.optString(i));
                }
                ((Header2ViewHolder) holder).workDetailTvStyle.setText("风格：" + new String(stringBuilder));
            }

            ((Header2ViewHolder) holder).workDetailBtnContent.setOnClickListener(new ContentButtonListener(this, holder));
            ((Header2ViewHolder) holder).workDetailBtnFee.setOnClickListener(new FeeButtonListener(this, holder));
            ((Header2ViewHolder) holder).workDetailBtnTeam.setOnClickListener(new TeamButtonListener(this, holder));


        } else {
            // Comment section. With no comments, the last position is the no-comment row: on the
            // content tab it is visible, 130 dp tall, on white_f7; on the other tabs it is gone,
            // 48 dp, on white. Example: content tab, 0 comments and 3 pictures give 7 rows, so
            // position 6 is that row.
            if (comments.size() == 0 && index == getItemCount() - 1) {
                if (tab != tabContent) {
                    ((NoCommentViewHolder) holder).view.setVisibility(View.GONE);
                    ((NoCommentViewHolder) holder).view.setBackgroundResource(R.color.white);
                    ((NoCommentViewHolder) holder).view.getLayoutParams().height = UiUtil.dpToPx(context, 48.0F);
                } else {
                    ((NoCommentViewHolder) holder).view.setBackgroundResource(R.color.white_f7);
                    ((NoCommentViewHolder) holder).view.getLayoutParams().height = UiUtil.dpToPx(context, 130.0F);
                    ((NoCommentViewHolder) holder).view.setVisibility(View.VISIBLE);
                }
            } else if (index > getItemCount() - comments.size() - 1 && index < getItemCount()) {
                // Comment rows are the last comments.size() positions. They stay in the list on
                // the other tabs, with their line and content layout hidden there.
                if (tab == tabContent) {
                    // Example: 9 rows and 2 comments put comments[0] at position 7 and comments[1]
                    // at 8, since 7 - (9 - 2) = 0.
                    int commentIndex = index - (getItemCount() - comments.size());
                    ((CommentViewHolder) holder).commentLine.setVisibility(View.VISIBLE);
                    ((CommentViewHolder) holder).contentLay.setVisibility(View.VISIBLE);
                    JSONObject comment = comments.get(commentIndex);
                    // The more button is hidden before the row is filled so a recycled holder does
                    // not keep it; only the last comment may show it again below.
                    if (comment != null) {
                        ((CommentViewHolder) holder).itemCommentBtnMore.setVisibility(View.GONE);
                        ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("user.logo_url", comment), ((CommentViewHolder) holder).itemCommentIvHeader, UiUtil.createImageOptions(R.drawable.dimg_100_100));
                        ((CommentViewHolder) holder).itemCommentTvName.setText(DeviceUtil.getJsonValue("user.name", comment));
                        ((CommentViewHolder) holder).itemCommentTvTime.setText(DeviceUtil.getJsonValue("create_at", comment));
                        ((CommentViewHolder) holder).itemCommentTvContent.setText(DeviceUtil.getJsonValue("content.text", comment));
                        // The more link appears only on the last comment and only when the work's
                        // stats.comments count is above 6; an empty or non-integer count makes
                        // parseInt throw NumberFormatException.
                        if (commentIndex == (comments.size() - 1) && Integer.parseInt(DeviceUtil.getJsonValue("stats.comments", work)) > 6) {
                            ((CommentViewHolder) holder).itemCommentBtnMore.setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).itemCommentBtnMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            ((CommentViewHolder) holder).itemCommentBtnMore.setOnClickListener(new MoreCommentsListener(this));
                        }
                    }
                } else {
                    ((CommentViewHolder) holder).commentLine.setVisibility(View.GONE);
                    ((CommentViewHolder) holder).contentLay.setVisibility(View.GONE);
                }
            } else {
                // The position left over is the comment header, which exists only when there are
                // comments. It shows the stats.comments count on the content tab and becomes
                // invisible on the other tabs while it keeps its space.
                if (tab == tabContent) {
                    ((CommentHeaderViewHolder) holder).commentNum.setVisibility(View.VISIBLE);
                    ((CommentHeaderViewHolder) holder).commentNum.setText(DeviceUtil.getJsonValue("stats.comments", work) + " 条评论");
                } else {
                    ((CommentHeaderViewHolder) holder).commentNum.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Maps a position to a type key with the same ranges onBindViewHolder uses. The tab switch
     * claims the tab's block, and other positions fall to the shared order: header, header2, then
     * either the no-comment row or the comment header followed by the comments. Example on the
     * team tab with 0 teams and 0 comments: 4 rows typed header, header2, no-team and no-comment.
     */
    @Override
    public int getItemViewType(int index) {
        // To return the view type
        switch (tab) {
            case tabContent:
                if (index == 2) {
                    return typeText;
                } else if (index > 2 && index <= pics.length() + 2) {
                    return typeImage;
                }
                break;

            case tabTeam:
                if (teams.length() == 0) {
                    if (index == 2) {
                        return typeNoTeam;
                    }
                } else {
                    if (index >= 2 && index < teams.length() + 2) {
                        return typeTeam;
                    }
                }
                break;

            case tabFee:
                if (fees.length() == 0) {
                    if (index == 2) {
                        return typeNoFee;
                    }
                } else {
                    if (index >= 2 && index < fees.length() + 2) {
                        return typeFee;
                    }
                }
                break;
        }

        // getItemCount is called again below, so the comment ranges always follow the current
        // comments list.
        if (index == 0) {
            return typeHeader;
        } else if (index == 1) {
            return typeHeader2;
        } else if (comments.size() == 0 && index == getItemCount() - 1) {
            return typeNoComment;
        } else if (index > getItemCount() - comments.size() - 1 && index < getItemCount()) {
            return typeComment;
        } else {
            return typeCommentHeader;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.work_detail_vp_lay)
        FrameLayout frameLayout;
        @Bind(R.id.work_detail_vp_ads)
        ViewPager workDetailVpAds;
        @Bind(R.id.work_detail_vp_tx)
        TextView workDetailVpTx;
        @Bind(R.id.test_iv)
        ImageView testIv;
        @Bind(R.id.work_detail_tv_name)
        TextView workDetailTvName;
        @Bind(R.id.work_detail_tv_look)
        TextView workDetailTvLook;
        @Bind(R.id.work_detail_tv_collect)
        TextView workDetailTvCollect;
        @Bind(R.id.work_detail_tv_comment)
        TextView workDetailTvComment;
        @Bind(R.id.work_detail_iv_team)
        CircleImageView workDetailIvTeam;
        @Bind(R.id.work_detail_tv_team_name)
        TextView workDetailTvTeamName;
        @Bind(R.id.work_detail_tv_team_locate)
        TextView workDetailTvTeamLocate;
        @Bind(R.id.work_detail_btn_to_team)
        RelativeLayout workDetailBtnToTeam;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for position 1; its three tab buttons get new listeners on every bind, and each
     * listener is given this holder.
     */
    class Header2ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.work_detail_tv_type)
        TextView workDetailTvType;
        @Bind(R.id.work_detail_tv_date)
        TextView workDetailTvDate;
        @Bind(R.id.work_detail_tv_style)
        TextView workDetailTvStyle;
        @Bind(R.id.work_detail_tv_env)
        TextView workDetailTvEnv;
        @Bind(R.id.work_detail_tv_color)
        TextView workDetailTvColor;
        @Bind(R.id.work_detail_tv_fee)
        TextView workDetailTvFee;
        @Bind(R.id.work_detail_tv_hotel)
        TextView workDetailTvHotel;
        @Bind(R.id.title_line1)
        LinearLayout titleLine1;
        @Bind(R.id.work_detail_btn_content)
        TextView workDetailBtnContent;
        @Bind(R.id.title_line2)
        LinearLayout titleLine2;
        @Bind(R.id.work_detail_btn_fee)
        TextView workDetailBtnFee;
        @Bind(R.id.title_line3)
        LinearLayout titleLine3;
        @Bind(R.id.work_detail_btn_team)
        TextView workDetailBtnTeam;
        @Bind(R.id.work_detail_hotel_lay)
        LinearLayout hotelLay;
        @Bind(R.id.work_detail_hotel_line)
        LinearLayout hotelLine;

        public Header2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    final class TextViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public TextViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.item_text_tv_content);
        }
    }

    /**
     * Holder for the comment header; the visibility of commentNum is set on every bind according
     * to the tab.
     */
    final class CommentHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView commentNum;

        public CommentHeaderViewHolder(View view) {
            super(view);
            commentNum = (TextView) view.findViewById(R.id.work_detail_tv_commentNum);

        }
    }

    final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        int bottomMargin;

        public ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_image_iv);
            // Keeps the margin from item_image so onBindViewHolder can restore it after giving the
            // last picture a zero margin; the image's layout params must be
            // RecyclerView.LayoutParams or this cast throws.
            bottomMargin = ((RecyclerView.LayoutParams) image.getLayoutParams()).bottomMargin;
        }
    }

    /**
     * Holder for one comment row; view keeps the item's root view.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {

        View view;
        @Bind(R.id.item_comment_iv_header)
        CircleImageView itemCommentIvHeader;
        @Bind(R.id.item_comment_tv_name)
        TextView itemCommentTvName;
        @Bind(R.id.item_comment_tv_time)
        TextView itemCommentTvTime;
        @Bind(R.id.item_comment_tv_content)
        TextView itemCommentTvContent;
        @Bind(R.id.item_comment_btn_more)
        TextView itemCommentBtnMore;
        @Bind(R.id.item_comment_content_lay)
        RelativeLayout contentLay;
        @Bind(R.id.comment_line)
        LinearLayout commentLine;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }

    /**
     * Holder for the no-comment row; onBindViewHolder changes the root's height, background and
     * visibility through view.
     */
    final class NoCommentViewHolder extends RecyclerView.ViewHolder {

        View view;

        public NoCommentViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    class FeeViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.work_fee_price)
        TextView workFeePrice;
        @Bind(R.id.work_fee_name)
        TextView workFeeName;

        public FeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the row shown when the work has no fees.
     */
    class NoFeeViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.work_detail_tv_qurey)
        TextView workDetailTvQurey;
        @Bind(R.id.work_detail_fee_lay)
        LinearLayout workDetailFeeLay;

        public NoFeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TeamViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.work_team_iv_flag)
        ImageView workTeamIvFlag;
        @Bind(R.id.work_team_lay)
        LinearLayout workTeamLay;
        @Bind(R.id.work_team_item_icon)
        CircleImageView workTeamItemIcon;
        @Bind(R.id.work_team_item_name)
        TextView workTeamItemName;
        @Bind(R.id.work_team_item_type)
        TextView workTeamItemType;

        public TeamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the no-team row; onBindViewHolder writes nothing to it.
     */
    final class NoTeamViewHolder extends RecyclerView.ViewHolder {

        View view;

        public NoTeamViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

}
