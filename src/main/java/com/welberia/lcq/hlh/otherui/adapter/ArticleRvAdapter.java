/*
 * Feeds a RecyclerView with articles held as JSON objects, plus one extra row at the end.
 * getItemCount reports items.size()+1, and getItemViewType decides what that extra row is: with
 * articles it is a load-more footer, and with none it is the only row, a no-data row.
 * onCreateViewHolder inflates a layout per type, and onBindViewHolder casts the holder back to the
 * matching class, so these three methods must agree on the type codes. The public flags isNoMore
 * and isNetworkOk are set from outside and read here only when rows are bound.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ArticleRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the context for the inflater, the activity for status-bar padding and the resources
     * for the footer text color.
     */
    BaseFragment host;
    private LayoutInflater inflater;
    /**
     * The caller's own list, not a copy; a position below its size maps directly to that article.
     */
    private ArrayList<JSONObject> items;
    //是否已没有更多
    public boolean isNoMore = false;

    /**
     * Read only when the list is empty: true hides the no-data layout, false shows it.
     */
    public boolean isNetworkOk = false;

    /**
     * View-type codes travel from getItemViewType straight into onCreateViewHolder's switch, so
     * their values only need to differ.
     */
    static final class ItemType {
        static final int NORMAL = 0;
        static final int FOOTER = 1;
        static final int NO_NETWORK = 2;
    }
 
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ItemType.NO_NETWORK: {
                View view = inflater.inflate(R.layout.item_no_data, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, host.getActivity());
                return new ArticleNoNetworkViewHolder(view);
            }
            case ItemType.NORMAL: {
                View view = inflater.inflate(R.layout.item_tandian_list, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, host.getActivity());
                return new ItemViewHolder(view);
            }
            case ItemType.FOOTER: {
                View view = inflater.inflate(R.layout.home_item_bottom, parent, false);
                return new BottomViewHolder(view);
            }
        }
        // Reached only for a type code that getItemViewType never returns.
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list, position 0 is the no-data row, so that case needs a different holder
        // cast.
        if (this.items.size() != 0) {
            if(position< items.size()) {//内容
                JSONObject item = items.get(position);
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("cover.image_url", item), ((ItemViewHolder) holder).tandianIv);
                ((ItemViewHolder) holder).articleTvTime.setText(Html
                        .fromHtml("<font color='#ff7066'>" + DeviceUtil.getJsonValue("writer.name", item) + "</font>&nbsp;&nbsp;" +
                                  "<font color='#959595'>发布于" + DeviceUtil.getJsonValue("create_at", item) + "</font>"));
                ((ItemViewHolder) holder).articleTvTitle.setText(DeviceUtil.getJsonValue("title", item));
                // An empty pins value counts as 0; otherwise it is parsed as a double and
                // truncated, so "12.0" shows as 12.
                int pins = DeviceUtil.getJsonValue("stats.pins", item).equals("") ? 0:
                        Double.valueOf(DeviceUtil.getJsonValue("stats.pins", item)).intValue();
                ((ItemViewHolder) holder).articleTvDesc.setText(Html
                        .fromHtml(DeviceUtil.getJsonValue("stats.clicks", item) + "次阅&nbsp;&nbsp;<font size='36'>•</font>&nbsp;&nbsp;" +
                                  pins + "收藏&nbsp;&nbsp;" + "<font size='24'>•</font>&nbsp;&nbsp;" +
                                  DeviceUtil.getJsonValue("stats.comments", item) + "评论"));
                ((ItemViewHolder) holder).tandianListLay.setOnClickListener(new ArticleItemClickListener(this, item));
            } else {//底部
                // The footer shows only when more than 6 items are loaded, for example 7 items
                // give a footer; with 6 or fewer its root is hidden. A recycled footer has its
                // root set back to visible.
                if (this.items.size() > 6) {//有加载更多
                    ((BottomViewHolder) holder).root.setVisibility(View.VISIBLE);
                    // The footer swaps between the end image and the grey loading text; each
                    // branch sets both views because a recycled footer may still hold the other
                    // state.
                    if (this.isNoMore) {
                        ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.GONE);
                        ((BottomViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                    } else {
                        ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.VISIBLE);
                        ((BottomViewHolder) holder).imageView.setVisibility(View.GONE);
                        ((BottomViewHolder) holder).homeBottomMore.setTextColor(this.host.getResources().getColor(R.color.gray_text));
                        ((BottomViewHolder) holder).homeBottomMore.setText("更多加载中...");
                    }
                } else {//没有更多
                    ((BottomViewHolder) holder).root.setVisibility(View.GONE);
                }
            }
        }else{//没有数据时 有连接各种情况
            // The cast holds because an empty list makes getItemViewType return NO_NETWORK for the
            // single row.
            if(this.isNetworkOk)//无内容
                ((ArticleNoNetworkViewHolder) holder).noNetworkLayout.setVisibility(View.GONE);
            else
                ((ArticleNoNetworkViewHolder) holder).noNetworkLayout.setVisibility(View.VISIBLE);//没网络
        }
    }

    @Override
    public final int getItemCount() {
      // One row more than the article count: with 7 articles, positions 0 to 6 are articles and 7
      // is the footer; with 0 articles, position 0 is the no-data row.
      return this.items.size()+1;
    }

    @Override
    public final int getItemViewType(int position) {
        // An empty list gives NO_NETWORK; otherwise positions before items.size() are NORMAL and
        // the last position is FOOTER.
        return this.items.size() ==0?ItemType.NO_NETWORK:(position < this.items.size() ? ItemType.NORMAL : ItemType.FOOTER);
    }

    /**
     * Article row holder whose annotated fields ButterKnife.bind fills from the inflated
     * item_tandian_list view.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tandian_iv)      ImageView tandianIv;
        @Bind(R.id.arcticle_tv_time)   TextView articleTvTime;
        @Bind(R.id.article_tv_title)  TextView articleTvTitle;
        @Bind(R.id.article_tv_desc)     TextView articleTvDesc;
        @Bind(R.id.tandian_list_lay)    RelativeLayout tandianListLay;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * No-data row holder; its layout is found by id directly, without ButterKnife.
     */
    final class ArticleNoNetworkViewHolder  extends RecyclerView.ViewHolder {
        LinearLayout noNetworkLayout;
        public ArticleNoNetworkViewHolder(View view) {
            super(view);

            noNetworkLayout = (LinearLayout) view.findViewById(R.id.dangqi_no_network_lay);
        }
    }

    /**
     * Footer holder; its root is hidden on bind when the list holds 6 or fewer items.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_bottom_more)   TextView homeBottomMore;
        @Bind(R.id.home_bottom_iv)     ImageView imageView;
        @Bind(R.id.root)               RelativeLayout root;
        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * The inflater is taken from the host fragment's context when the adapter is built.
     */
    public ArticleRvAdapter(BaseFragment host, ArrayList<JSONObject> items) {
        this.host = host;
        this.items = items;
        this.inflater = LayoutInflater.from(host.getContext());
    }
 
}
