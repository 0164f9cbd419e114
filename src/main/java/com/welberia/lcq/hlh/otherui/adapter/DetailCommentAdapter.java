/*
 * Lists a work's comments as RecyclerView rows, each built from one JSON object, in a collapsed or
 * expanded mode fixed at construction. Collapsed mode trims the caller's list to its first six
 * entries and turns the sixth row's more button into an underlined link with a load-more listener.
 * Expanded mode keeps every entry and uses the last row to show either a loading note or, once the
 * public allLoaded flag is true, an end image. getItemCount reads the list directly, so the row
 * count follows its current size.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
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
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class DetailCommentAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    Context context;
    public ArrayList<JSONObject> comments;
    String targetId;
    private boolean expanded;
    String workId;
    public boolean allLoaded = false;


    public DetailCommentAdapter(Context context, ArrayList<JSONObject> comments, String targetId, String workId, boolean expanded) {
        this.context = context;
        this.comments = comments;
        this.targetId = targetId;
        this.expanded = expanded;
        this.workId = workId;
        inflater = LayoutInflater.from(this.context);
        // Removes from the end down to index 6 so earlier indices do not shift. The list passed in
        // is itself changed, e.g. 10 comments shrink to indices 0 to 5.
        if (!expanded && comments.size() > 6) {
            for (int i = comments.size() - 1; i >= 6; i--) {
                comments.remove(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_line)
        LinearLayout commentLine;
        @Bind(R.id.item_comment_iv_header)
        CircleImageView itemCommentIvHeader;
        @Bind(R.id.item_comment_name_lay)
        RelativeLayout nameLay;
        @Bind(R.id.item_comment_lay)
        LinearLayout commentLay;
        @Bind(R.id.item_comment_tv_name)
        TextView itemCommentTvName;
        @Bind(R.id.item_comment_tv_time)
        TextView itemCommentTvTime;

        @Bind(R.id.item_comment_tv_content)
        TextView itemCommentTvContent;

        @Bind(R.id.item_comment_btn_more)
        TextView itemCommentBtnMore;

        @Bind(R.id.comment_bottom_iv)
        ImageView imageView;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_work_comment, parent, false);
        // Every row uses the same layout and gets the status bar padding call, which needs the
        // context to be an Activity.
        ViewUtils.setStatusBarPadding((ViewGroup) itemView, (Activity) context);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final JSONObject comment = comments.get(position);
        // Both extras are hidden first because a recycled holder may still show them from another
        // position; a null entry skips all binding.
        if (comment != null) {
            ((ItemViewHolder) holder).imageView.setVisibility(View.GONE);
            ((ItemViewHolder) holder).itemCommentBtnMore.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("user.logo_url", comment), ((ItemViewHolder) holder).itemCommentIvHeader, UiUtil.createImageOptions(R.drawable.dimg_100_100));
            ((ItemViewHolder) holder).itemCommentTvName.setText(DeviceUtil.getJsonValue("user.name", comment));
            ((ItemViewHolder) holder).itemCommentTvTime.setText(DeviceUtil.getJsonValue("create_at", comment));
            ((ItemViewHolder) holder).itemCommentTvContent.setText(DeviceUtil.getJsonValue("content.text", comment));
            if (expanded) {
                // Only the last row, e.g. position 9 of 10, shows a footer state, and the loading
                // text is recoloured and reset on each bind.
                if (position == comments.size() - 1) {
                    if (allLoaded) {
                        ((ItemViewHolder) holder).itemCommentBtnMore.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                    } else {
                        ((ItemViewHolder) holder).itemCommentBtnMore.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).imageView.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).itemCommentBtnMore.setTextColor(context.getResources().getColor(R.color.gray_text));
                        ((ItemViewHolder) holder).itemCommentBtnMore.setText("\u66f4\u591a\u52a0\u8f7d\u4e2d...");
                    }


                }
            } else {
                // Position 5 is the sixth and last row left after trimming, so a list of fewer
                // than six comments shows no link.
                if (position == 5) {

                    ((ItemViewHolder) holder).itemCommentBtnMore.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).itemCommentBtnMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    ((ItemViewHolder) holder).itemCommentBtnMore.setOnClickListener(new LoadMoreClickListener(this));
                }
            }
        }

    }

}
