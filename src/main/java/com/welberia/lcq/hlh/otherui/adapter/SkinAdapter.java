/*
 * Shows downloadable skins from a list of JSON records as tiles, or a single no-data row when the
 * list is empty. The constructor reads the saved selection index from the "skin" preferences and
 * creates the local skin folder if it is absent. onBindViewHolder derives local file paths from
 * each record's image URLs, marks the tile whose thumbnail path matches the saved "image"
 * preference, and passes those paths and URLs to a SkinItemClickListener. The context must be the
 * SkinActivity itself, because binding recolors that activity's recycler.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.welberia.app.otherui.activity.SkinActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 所有皮肤adapter
 */
public final class SkinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private ArrayList<JSONObject> skins;

    Context context;

    /**
     * Local folder on external storage for downloaded skin files; every thumbnail and raw path
     * below is built inside it.
     */
    private String skinDirectoryPath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/HLH/skin";

    SkinActivity.DownloadProgressListener callback;

    /**
     * Starts as the saved "index" preference, or 0 when none is stored.
     */
    public int selectedIndex;

    boolean downloadingThumb = false;

    boolean downloadingRaw = false;

    boolean defaultFlag = true;

    /**
     * Read only for the no-data row: true hides its no-network layout.
     */
    public boolean hideNoData = false;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param skins    资源list
     * @param callback 下载回调
     */
    public SkinAdapter(Context context, ArrayList<JSONObject> skins, SkinActivity.DownloadProgressListener callback) {
        this.context = context;
        this.skins = skins;
        inflater = LayoutInflater.from(context);
        this.callback = callback;
        SharedPreferences sp = context.getSharedPreferences("skin", Context.MODE_PRIVATE);
        selectedIndex = sp.getInt("index",0);

        File resDirectory = new File(skinDirectoryPath);
        if(!resDirectory.exists()){
            resDirectory.mkdir();
        }
        Log.v("test","");
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0: {
                View v = inflater.inflate(R.layout.item_no_data, parent, false);
                // The Activity cast requires the adapter to be built with an Activity context.
                ViewUtils.setStatusBarPadding(v, (Activity) context);
                holder = new NoDataViewHolder(v);
                break;
            }
            case 1: {
                View v = inflater.inflate(R.layout.item_skin, parent, false);
                ViewUtils.setStatusBarPadding(v, (Activity) context);
                holder = new ItemViewHolder(v);
                break;
            }
        }
        return holder;
    }

    /**
     * 数据绑定
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // With a non-empty list, every position is a skin tile on a white recycler background. An
        // empty list leaves the single no-data row on a white_f7 background.
        if (skins.size() > 0) {
            ((SkinActivity)context).skinRecycler.setBackgroundResource(R.color.white);

            final JSONObject data = skins.get(position);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((ItemViewHolder) holder).skinFrameLay.getLayoutParams();
           // Margins alternate between even and odd positions: position 4 gets 10dp on the left
           // and top, and position 5 gets 10dp on the top and right.
           if(position % 2 == 0){
               params.setMargins(UiUtil.getTenDpPx(context), UiUtil.getTenDpPx(context),0,0);
           }else{
               params.setMargins(0,UiUtil.getTenDpPx(context),UiUtil.getTenDpPx(context),0);
           }
            ((ItemViewHolder) holder).skinFrameLay.setLayoutParams(params);
            String previewUrl = DeviceUtil.getJsonValue("preview_image", data);
            String url = DeviceUtil.getJsonValue("raw_image", data);
            String thumbUrl = DeviceUtil.getJsonValue("thumb_image", data);
            // Keeps the text after the last slash as the file name; for example, "a/b/a1.jpg"
            // gives "a1.jpg". Without a slash, lastIndexOf is -1, so the whole string is kept.
            final String thumbName = thumbUrl.substring(thumbUrl.lastIndexOf("/")+1,thumbUrl.length());
            final String rawName = url.substring(url.lastIndexOf("/")+1,url.length());
            // Local copies are keyed only by file name under skinDirectoryPath, so two records
            // with the same file name share one path.
            final String filePath = skinDirectoryPath + "/" + thumbName;
            final String rawFilePath = skinDirectoryPath + "/" + rawName;
            final File file = new File(filePath);
            final File file2 = new File(rawFilePath);
            ((ItemViewHolder) holder).skinTvTitle.setText(DeviceUtil.getJsonValue("title", data));
            ImageLoader.getInstance().displayImage(previewUrl, ((ItemViewHolder) holder).skinIvCover);
            final SharedPreferences sp = context.getSharedPreferences("skin", Context.MODE_PRIVATE);
            // The selected tick shows only on the tile whose thumbnail path, not raw path, equals
            // the stored "image" value.
            if(sp.getString("image","").equals(filePath)){
                ((ItemViewHolder) holder).skinIvFlagShoose.setVisibility(View.VISIBLE);
            }else{
                ((ItemViewHolder) holder).skinIvFlagShoose.setVisibility(View.GONE);
            }

            // latest is compared as text, so only the value "true" shows the new flag.
            if (DeviceUtil.getJsonValue("latest", data).equals("true")) {
                ((ItemViewHolder) holder).skinIvFlagNew.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).skinIvFlagNew.setVisibility(View.GONE);
            }
            ((ItemViewHolder) holder).skinFrameLay.setOnClickListener(new SkinItemClickListener(this, file2, file, url, rawFilePath, sp, position, filePath, thumbUrl));
        } else {
            ((SkinActivity)context).skinRecycler.setBackgroundResource(R.color.white_f7);
            if (hideNoData) {
                ((NoDataViewHolder) holder).noNetworkLay.setVisibility(View.GONE);
            } else {
                ((NoDataViewHolder) holder).noNetworkLay.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one position so the no-data row can appear.
        return skins.size() == 0 ? 1 : skins.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the no-data row and 1 is a skin tile; onCreateViewHolder inflates a layout
        // according to these values.
        if (skins.size() == 0) {
            return 0;
        }
        return 1;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.skin_iv_cover)
        ImageView skinIvCover;

        @Bind(R.id.skin_iv_cover_bottom)
        ImageView skinIvCoverBottom;

        //更新标识
        @Bind(R.id.skin_iv_flag_new)
        ImageView skinIvFlagNew;

        @Bind(R.id.skin_iv_flag_shoose)
        ImageView skinIvFlagShoose;

        @Bind(R.id.skin_fram_lay)
        RelativeLayout skinFrameLay;

        @Bind(R.id.skin_tv_title)
        TextView skinTvTitle;

        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the @Bind fields from itemView, so item_skin must contain all six ids.
            ButterKnife.bind(this, itemView);
        }

    }

    final class NoDataViewHolder extends RecyclerView.ViewHolder {

        TextView noDataText;

        //无网络提示
        LinearLayout noNetworkLay;

        public NoDataViewHolder(View v) {
            super(v);
            noDataText = (TextView) v.findViewById(R.id.no_data_tv);
            // Both views are found with findViewById in the item_no_data layout; noNetworkLay is
            // the view onBindViewHolder toggles.
            noNetworkLay = (LinearLayout) v.findViewById(R.id.dangqi_no_network_lay);
        }
    }
}
