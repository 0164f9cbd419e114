/*
 * Lists teams for a RecyclerView as JSON-backed rows, plus one extra row that is either an
 * empty-state placeholder or a footer. getItemCount always adds that row. getItemViewType returns
 * 0 for it when teams is empty, otherwise 1 for team positions and 2 for the last position.
 * onBindViewHolder branches the same way, formatting each team's logo, name badge, city, stats and
 * price range. The public isEnd and isLoading flags, which the adapter only reads, pick the footer
 * and placeholder states on the next bind.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welberia.lcq.hlh.widgets.InterceptLinearLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public final class TeamListAdapter extends RecyclerView.Adapter {
    private final int typeItem = 1;
    private final int typeBottom = 2;
    Context context;
    private LayoutInflater inflater;
    private ArrayList<JSONObject> teams;
    /**
     * When true, the footer of a list longer than six teams shows the end image instead of the
     * loading text.
     */
    public boolean isEnd = false;
    /**
     * Read only when teams is empty: true hides the placeholder, false shows it.
     */
    public boolean isLoading = false;

    public TeamListAdapter(ArrayList<JSONObject> teams, Context context) {
        this.teams = teams;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 0:
                View view = this.inflater.inflate(R.layout.item_no_data, viewGroup, false);
                // The placeholder and row paths cast the context to Activity, so the adapter needs
                // an Activity context; the footer path skips this padding call.
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) this.context);
                return new NoNetworkViewHolder(view);
            case typeItem:
                view = this.inflater.inflate(R.layout.item_team_list, viewGroup, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) this.context);
                return new ItemViewHolder(view);
            case typeBottom:
                return new BottomViewHolder(this.inflater.inflate(R.layout.home_item_bottom, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // An empty list makes the single row a type-0 placeholder, so this check must agree with
        // getItemViewType.
        if (this.teams.size() != 0) {
            if (i < this.teams.size()) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                JSONObject team = this.teams.get(i);
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("logo_url", team), itemViewHolder.teamListIvHeader);
                itemViewHolder.teamListTvName.setText(DeviceUtil.getJsonValue("name", team));
                // An empty type skips both branches, so any drawable from a recycled row is cleared
                // first.
                itemViewHolder.teamListTvName.setCompoundDrawables(null, null, null, null);
                // A non-empty type must be an integer string, or Integer.parseInt throws
                // NumberFormatException. Type 3 puts the ico40_vip drawable after the name at its
                // intrinsic size.
                if (!DeviceUtil.getJsonValue("type", team).equals("")) {
                    if (Integer.parseInt(DeviceUtil.getJsonValue("type", team)) != 3) {
                        itemViewHolder.teamListTvName.setCompoundDrawables(null, null, null, null);
                    } else {
                        Drawable drawable = this.context.getResources().getDrawable(R.drawable.ico40_vip);
                        itemViewHolder.teamListTvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                }
                // The flag is hidden first and shown only for members_type "2", so a recycled row
                // does not keep it.
                itemViewHolder.teamListTvFlag.setVisibility(View.GONE);
                if (DeviceUtil.getJsonValue("members_type", team).equals("2")) {
                    itemViewHolder.teamListTvFlag.setVisibility(View.VISIBLE);
                }
                itemViewHolder.teamListTvCity.setText(DeviceUtil.getJsonValue("location.name", team));
                StringBuilder stringBuilder = new StringBuilder();
                // The score is cut to one decimal, not rounded: 4.87 becomes 48.7, then 48, then
                // 4.8. A missing score gives NaN from optDouble, which the int cast turns into 0,
                // so the row shows 0.0.
                stringBuilder.append("评分：" + (((int) (team.optDouble("score") * 10.0d)) / 10.0d));
                stringBuilder.append("  关注：" + DeviceUtil.getJsonValue("stats.pins", team));
                stringBuilder.append("  作品：" + DeviceUtil.getJsonValue("stats.works", team));
                itemViewHolder.teamListTvCondition.setText(new String(stringBuilder));
                // Both bounds are parsed as floats and truncated toward zero, so "1500.9" gives
                // 1500. A value that is not a number, including an empty string, throws
                // NumberFormatException.
                int minPrice = Float.valueOf(DeviceUtil.getJsonValue("price_range.min", team)).intValue();
                int maxPrice = Float.valueOf(DeviceUtil.getJsonValue("price_range.max", team)).intValue();
                // A range of 0 to 0 hides the price layout; any other pair shows it.
                if (minPrice == 0 && maxPrice == 0) {
                    itemViewHolder.priceLay.setVisibility(View.GONE);
                } else {
                    itemViewHolder.priceLay.setVisibility(View.VISIBLE);
                    String minText = String.valueOf(minPrice);
                    String maxText = String.valueOf(maxPrice);
                    // Amounts from 10000 on are shown in units of ten thousand, one decimal place
                    if (minPrice >= 10000) {
                        // Worked cases: 30000 divides evenly and becomes "3万". 25000 gives
                        // 25000/1000 = 25, then 25/10 = 2.5, so "2.5万". 12999 gives 12, so "1.2万",
                        // dropping the rest rather than rounding. Values below 10000 keep the
                        // plain integer.
                        minText = minPrice % 10000 == 0 ? (minPrice / 10000) + "万" : (((float) (minPrice / 1000)) / 10.0f) + "万";
                    }
                    if (maxPrice >= 10000) {
                        maxText = maxPrice % 10000 == 0 ? (maxPrice / 10000) + "万" : (((float) (maxPrice / 1000)) / 10.0f) + "万";
                    }
                    // The result reads like "￥5000- 2.5万", with a space only after the dash.
                    itemViewHolder.tvPrice.setText("￥" + minText + "- " + maxText);
                }
                // Each bind attaches a new listener holding this team's JSON object.
                itemViewHolder.teamListLay.setOnClickListener(new TeamClickListener(this, team));
            } else if (this.teams.size() > 6) {
                ((BottomViewHolder) viewHolder).root.getLayoutParams().height = UiUtil.dpToPx(this.context, 52.0f);
                // Only lists longer than six teams get a 52 dp footer. The height is set before
                // the isEnd check, so the end state and the loading state both have it.
                if (isEnd) {
                    ((BottomViewHolder) viewHolder).homeBottomMore.setVisibility(View.GONE);
                    ((BottomViewHolder) viewHolder).imageView.setVisibility(View.VISIBLE);
                    // Returning skips the loading-text setup below, which in the not-ended case
                    // also hides the image again. Six or fewer teams collapse the footer to height
                    // 0 instead.
                    return;
                }
                ((BottomViewHolder) viewHolder).homeBottomMore.setVisibility(View.VISIBLE);
                ((BottomViewHolder) viewHolder).imageView.setVisibility(View.GONE);
                ((BottomViewHolder) viewHolder).homeBottomMore.setTextColor(this.context.getResources().getColor(R.color.gray_text));
                ((BottomViewHolder) viewHolder).homeBottomMore.setText("更多加载中...");
            } else {
                ((BottomViewHolder) viewHolder).root.getLayoutParams().height = 0;
            }
        } else if (isLoading) {
            ((NoNetworkViewHolder) viewHolder).noNetworkLay.setVisibility(View.GONE);
        } else {
            ((NoNetworkViewHolder) viewHolder).noNetworkLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        // The +1 row exists even for an empty list, where it becomes the placeholder.
        return this.teams.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return this.teams.size() == 0 ? 0 : i < this.teams.size() ? typeItem : typeBottom;
    }

    /**
     * Holds the placeholder layout, found with findViewById rather than through ButterKnife.
     */
    final class NoNetworkViewHolder extends RecyclerView.ViewHolder {
        LinearLayout noNetworkLay;

        public NoNetworkViewHolder(View view) {
            super(view);
            this.noNetworkLay = (LinearLayout) view.findViewById(R.id.dangqi_no_network_lay);
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.home_bottom_more})
        TextView homeBottomMore;
        @Bind({R.id.home_bottom_iv})
        ImageView imageView;
        @Bind({R.id.root})
        RelativeLayout root;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.team_list_price_lay})
        LinearLayout priceLay;
        @Bind({R.id.team_list_iv_header})
        ImageView teamListIvHeader;
        @Bind({R.id.team_list_lay})
        InterceptLinearLayout teamListLay;
        @Bind({R.id.team_list_tv_city})
        TextView teamListTvCity;
        @Bind({R.id.team_list_tv_condition})
        TextView teamListTvCondition;
        @Bind({R.id.team_list_root})
        LinearLayout teamListRoot;
        @Bind({R.id.team_list_tv_flag})
        TextView teamListTvFlag;
        @Bind({R.id.team_list_tv_name})
        TextView teamListTvName;
        @Bind({R.id.team_list_tv_price})
        TextView tvPrice;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
