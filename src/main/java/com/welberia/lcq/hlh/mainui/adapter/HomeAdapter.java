/*
 * Feeds the home RecyclerView. Position 0 is a header with an auto-scrolling image pager, a page
 * indicator strip and category buttons; positions 1 to dataList.size() each show one JSON item;
 * the last position is a footer with a "more" link. The constructor starts a scheduler whose
 * AutoScrollTask posts to scrollHandler every 5 seconds while there are carousel items and swiping
 * is enabled. Building a HeaderViewHolder creates pagerAdapter and sets viewPager, and
 * onBindViewHolder and AutoScrollTask both read these, so the header holder has to exist before
 * either one uses them.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.view.ViewPager;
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
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import com.welberia.lcq.hlh.widgets.FixedSpeedScroller;
import com.welberia.lcq.hlh.widgets.MyViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view type ids are returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;
    private final int TYPE_BOTTOM = 2;

    private LayoutInflater inflater;
    Context context;
    /**
     * Carousel entries; their count sets the number of pager pages and indicator segments.
     */
    ArrayList<JSONObject> items;
    /**
     * Main list content; its size decides which positions are items and where the footer goes.
     */
    private ArrayList<JSONObject> dataList;

    /**
     * Each new HeaderViewHolder replaces this; onBindViewHolder refills its views list on every
     * header bind.
     */
    public HomeHeaderPagerAdapter pagerAdapter;
    /**
     * Set to the header's pager when the header holder is built; the scroller swap and
     * AutoScrollTask both use it.
     */
    MyViewPager viewPager;

    @SuppressLint("handlerLeak")
    Handler scrollHandler = new HomeScrollHandler(this);
    public ScheduledExecutorService scheduler;

    /**
     * Both lists are kept by reference, so changes to them show on the next bind. context must be
     * an Activity, because onCreateViewHolder casts it to one.
     */
    public HomeAdapter(ArrayList<JSONObject> carouselData, ArrayList<JSONObject> dataList, Context context) {
        this.items = carouselData;
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The scheduler starts here and runs every 5 seconds, after a 5 second first delay, until
        // HomeFragment shuts it down with its view.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleWithFixedDelay(new AutoScrollTask(), 5L, 5L, TimeUnit.SECONDS);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                View v1 = inflater.inflate(R.layout.home_item_header, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) v1, (Activity) context);
                holder = new HeaderViewHolder(v1, context, items);
                break;
            case TYPE_ITEM:
                View itemView = inflater.inflate(R.layout.home_item, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) itemView, (Activity) context);
                holder = new ItemViewHolder(itemView);
                break;
            case TYPE_BOTTOM:
                View v3 = inflater.inflate(R.layout.home_item_bottom, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) v3, (Activity) context);
                holder = new BottomViewHolder(v3);
                break;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderr, int position) {
        // Header branch: it rebuilds the carousel pages and the indicator strip from items on
        // every bind.
        if (position == 0) {
            HeaderViewHolder holder = (HeaderViewHolder) holderr;
            // viewPager adapter
            pagerAdapter.views.clear();
            // Notifying after the clear empties the pager before new pages are added, and removing
            // the strip's children keeps repeated binds from stacking segments.
            pagerAdapter.notifyDataSetChanged();
            holder.homeHeaderVpLine.removeAllViews();
            HomeHeaderPagerAdapter adapter = pagerAdapter;
            for (int i = 0; i < items.size(); i++) {
                adapter.views.add(adapter.imageView(i));
            }
            adapter.notifyDataSetChanged();
            holder.homeHeaderViewpager.setAdapter(pagerAdapter);
            // 设置轮换速度
            FixedSpeedScroller mScroller;
            try {
                Field mField;
                // The scroller is swapped by reflection on the field named "mScroller". If that field is
                // missing or not accessible, the exception is printed and the pager keeps its
                // default scroller.
                mField = ViewPager.class.getDeclaredField("mScroller");
                mField.setAccessible(true);
                mScroller = new FixedSpeedScroller(viewPager.getContext());
                mField.set(viewPager, mScroller);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            for (int i = 0; i < items.size(); i++) {
                ImageView view = new ImageView(context);
                view.setBackgroundResource(R.color.white);
                // Each segment gets an equal share of the screen width minus 12 dp on each side.
                // For example, a 1080 px screen with 12 dp = 36 px and 4 items gives (1080 - 72) /
                // 4 = 252 px wide and 3 px high; integer division drops any remainder.
                int width = (DeviceUtil.getScreenWidth(context) - UiUtil.dpToPx(context, 12.0F) * 2) / items.size();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, 3);
                holder.homeHeaderVpLine.addView(view, lp);
                // All segments start hidden, and only the first is made visible below.
                view.setVisibility(View.INVISIBLE);
            }
            // With no carousel items there are no segments, so no listener or start page is set.
            if (items.size() > 0) {
                holder.homeHeaderVpLine.getChildAt(0).setVisibility(View.VISIBLE);
                // The previous listener is removed so a rebound header does not get each page
                // change twice.
                if (holder.pageChangeListener != null) {
                    holder.homeHeaderViewpager.removeOnPageChangeListener(holder.pageChangeListener);
                }
                holder.pageChangeListener = new HeaderPageChangeListener(this, holder);
                holder.homeHeaderViewpager.addOnPageChangeListener(holder.pageChangeListener);
                // This sets a large starting index. For example, with 4 items it is 1073741823 -
                // 268435455 + 1 = 805306369, which leaves remainder 1 when divided by 4.
                holder.homeHeaderViewpager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 / items.size() + 1);
            }
            // New listeners are created on each bind, and each one holds this adapter.
            holder.homeHeaderViewpager.setOnTouchListener(new HeaderTouchListener(this));
            holder.homeHeaderWorkLay.setOnClickListener(new WorkClickListener(this));
            holder.homeHeaderPhotographerLay.setOnClickListener(new PhotographerClickListener(this));
            holder.homeHeaderCameraLay.setOnClickListener(new CameraClickListener(this));
            holder.homeHeaderDressingLay.setOnClickListener(new DressingClickListener(this));
            holder.homeHeaderCompereLay.setOnClickListener(new CompereClickListener(this));
            holder.homeHeaderHotelLay.setOnClickListener(new HotelClickListener(this));
            holder.homeHeaderHotelLay2.setOnClickListener(new SecondHotelClickListener(this));

        } else if (position < dataList.size() + 1) {
            ItemViewHolder holder = (ItemViewHolder) holderr;
            JSONObject item = dataList.get(position - 1);
            // 动态计算图片所占位置
            int height = Integer.parseInt(DeviceUtil.getJsonValue("cover.image_height", item));
            int width = Integer.parseInt(DeviceUtil.getJsonValue("cover.image_width", item));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.homeItemImage.getLayoutParams();
            // The image width is the screen width less 24 dp, and the height keeps a 720:440
            // ratio. For example, a 1080 px screen with 24 dp = 72 px gives 1008 px wide and 1008
            // * 440 / 720 = 616 px high.
            lp.width = DeviceUtil.getScreenWidth(context) - UiUtil.dpToPx(context, 24.0F);
            lp.height = lp.width * 440 / 720;
            // 顶部图片
            ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("cover.image_url", item), holder.homeItemImage, UiUtil.createImageOptions(R.drawable.dimg_720_440));
            holder.homeItemTitle.setText(DeviceUtil.getJsonValue("name", item));
            holder.homeItemTitle.getPaint().setAntiAlias(true);// 抗锯齿
            StringBuilder builder = new StringBuilder();
            // The content line is built as HTML: the category and a bullet in grey, the team name
            // in red, then an opened grey font tag for the tags that follow.
            builder.append("<font color='#959595'>" + DeviceUtil.getJsonValue("category", item) + "&nbsp;&nbsp;•&nbsp;&nbsp;</font>");
            builder.append("<font color='#ff7066'>" + DeviceUtil.getJsonValue("team.name", item) + "</font>" + "<font color='#959595'>");
            try {
                // optString yields "" if "category" is absent, so the price label is hidden and
                // the tag text below is still added.
                if (!item.optString("category").equals("策划布置")) {
                    ((ItemViewHolder) holderr).priceLay.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holderr).priceLay.setVisibility(View.VISIBLE);
                }
                // Tags are added only when "introduce" and its "tags" array both exist. The bullet
                // before them is added only when the array is not empty, and each tag is followed
                // by a space.
                if (item.optJSONObject("introduce") != null?item.optJSONObject("introduce").optJSONArray("tags") != null:false) {
                    JSONArray array = item.getJSONObject("introduce").getJSONArray("tags");
                    if (array.length() != 0) {
                        builder.append("&nbsp;&nbsp;•&nbsp;&nbsp;");
                    }
                    for (int i = 0; i < array.length(); i++) {
                        builder.append(array.getString(i) + "&nbsp;");
                    }
                    builder.append("</font>");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.homeItemContent.setText(Html.fromHtml(new String(builder)));
            holder.homeItemContent.getPaint().setAntiAlias(true);// 抗锯齿
            double price = item.optDouble("price");
            double temp = 10 * price;
            // This shows the price without decimals when it has no fractional part. For example,
            // 128.0 gives 1280, so "￥128" is shown, while 128.5 gives 1285, so "￥128.5" is shown.
            // optDouble returns NaN when "price" is missing.
            if (Double.isNaN(price)) {
                holder.homeItemPrice.setText("");
            } else if(temp%10==0) {
                holder.homeItemPrice.setText("￥" + (int)price);
            } else {
                holder.homeItemPrice.setText("￥" + price);
            }
            // The listener carries this row's JSON item and replaces any listener left from an
            // earlier use of the recycled holder.
            holder.serviceLay.setOnClickListener(new ServiceClickListener(this, item));
        } else {
            // The "more" link shows only when exactly 10 items are loaded; a recycled bottom row
            // that was hidden shows it again.
            if (dataList.size() == 10) {
                ((BottomViewHolder)holderr).homeBottomMore.setVisibility(View.VISIBLE);
                ((BottomViewHolder)holderr).homeBottomMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                ((BottomViewHolder)holderr).homeBottomMore.getPaint().setAntiAlias(true);
                ((BottomViewHolder)holderr).homeBottomMore.setOnClickListener(new MoreClickListener(this));
            } else {
                ((BottomViewHolder)holderr).homeBottomMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // One extra row is counted for the header and one for the footer, so an empty dataList
        // still gives 2 rows.
        return dataList.size() + 1 + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // For example, with 10 items, position 0 is the header, 1 to 10 are items and 11 is the
        // footer.
        return position == 0 ? TYPE_HEADER : position < dataList.size() + 1 ? TYPE_ITEM : TYPE_BOTTOM;
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.root)
        RelativeLayout root;
        @Bind(R.id.home_bottom_more)
        TextView homeBottomMore;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_item_image)
        ImageView homeItemImage;
        @Bind(R.id.home_item_title)
        TextView homeItemTitle;
        @Bind(R.id.home_item_content)
        TextView homeItemContent;
        @Bind(R.id.home_item_price)
        TextView homeItemPrice;
        @Bind(R.id.home_item_price_lay)
        TextView priceLay;
        @Bind(R.id.home_item_service_lay)
        LinearLayout serviceLay;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inner class, so its constructor can replace the adapter's pagerAdapter and viewPager; each
     * new header holder replaces both.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_header_viewpager)
        MyViewPager homeHeaderViewpager;
        @Bind(R.id.home_header_vp_line)
        LinearLayout homeHeaderVpLine;
        @Bind(R.id.home_header_work_lay)
        LinearLayout homeHeaderWorkLay;
        @Bind(R.id.home_header_photographer_lay)
        RelativeLayout homeHeaderPhotographerLay;
        @Bind(R.id.home_header_camera_lay)
        RelativeLayout homeHeaderCameraLay;
        @Bind(R.id.home_header_dressing_lay)
        RelativeLayout homeHeaderDressingLay;
        @Bind(R.id.home_header_compere_lay)
        RelativeLayout homeHeaderCompereLay;
        @Bind(R.id.home_header_hotel_lay)
        LinearLayout homeHeaderHotelLay;
        @Bind(R.id.home_header_hotel_lay2)
        LinearLayout homeHeaderHotelLay2;
        @Bind(R.id.home_header_hotel_line)
        LinearLayout hotelLine;
        @Bind(R.id.home_header_hotel_bottom_line)
        LinearLayout hotelBottomLine;
        /**
         * Kept so the next header bind can remove it before adding a new one.
         */
        ViewPager.OnPageChangeListener pageChangeListener;

        public HeaderViewHolder(View view, Context context, ArrayList<JSONObject> items) {
            super(view);
            ButterKnife.bind(this, view);
            pagerAdapter = new HomeHeaderPagerAdapter(context, items);
            viewPager = homeHeaderViewpager;
            // The two hotel divider lines start hidden, and nothing in this adapter shows them
            // again.
            hotelLine.setVisibility(View.GONE);
            hotelBottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * viewpager自动轮换任务
     */
    private final class AutoScrollTask implements Runnable {
        @Override
        public void run() {
            // This runs on the scheduler thread and only posts a message; changing the page is
            // left to scrollHandler.
            if (items.size() > 0 && viewPager.swipeEnabled) {
                scrollHandler.obtainMessage().sendToTarget();
            }
        }
    }
}
