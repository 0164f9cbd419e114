/*
 * Shows a pull-to-refresh list of background images. initViews inflates the layout. initData finds
 * the views, configures the pull layout and builds the adapter with a
 * SkinDownloadProgressListener, which is given a spinner image and a rotation animation.
 * initListeners hides the list and calls d() on the pull layout, and loadData attaches the back
 * button. page, totalPages, hasMore, isLoading and skinList are package-visible state kept
 * alongside the list.
 */
package com.welberia.app.otherui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.otherui.adapter.SkinAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class SkinActivity extends BaseActivity {
    private ImageView backButton;
    private LinearLayout rootLayout;
    public RecyclerView skinRecycler;
    LinearLayout loadInfoLayout;
    PtrFrameLayout refreshLayout;
    TextView loadInfoText;
    SkinAdapter adapter;
    LinearLayoutManager layoutManager;
    private DownloadProgressListener itemListener;
    int page = 0;
    int lastPage = 0;
    boolean isRefresh = false;
    int totalPages = 0;
    boolean hasMore = true;
    boolean isLoading = false;
    ArrayList<JSONObject> skinList = new ArrayList<JSONObject>();

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_skin);
    }

    @Override
    protected final void initData() {
        TextView title = (TextView) findViewById(R.id.content_header_center_text);
        title.setText("更换背景图");

        rootLayout = (LinearLayout) this.findViewById(R.id.root);
        backButton = (ImageView) this.findViewById(R.id.content_header_left_img);
        skinRecycler = (RecyclerView) this.findViewById(R.id.skin_rv);
        refreshLayout = (PtrFrameLayout) this.findViewById(R.id.skin_ptr);
        loadInfoLayout = (LinearLayout) this.findViewById(R.id.load_info_lay);
        loadInfoText = (TextView) this.findViewById(R.id.load_info);
        // The spinner is created in code and inserted at index 0 of the load-info row, ahead of
        // any children the layout already declares; it and the rotation are only handed to the
        // progress listener, not started here.
        ImageView spinner = new ImageView(this);
        spinner.setImageResource(R.drawable.publicloading);
        final Animation rotation = AnimationUtils.loadAnimation(this, R.anim.loading_animation);
        loadInfoLayout.addView(spinner, 0);

        ViewUtils.setStatusBarPadding(rootLayout, this);

        /**
         * pull-to-refresh init
         */
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new SkinRefreshHandler(this));
        // The other pull settings match ServiceListActivity; only the resistance differs, 3 here
        // instead of 2.2.
        refreshLayout.setResistance(3f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(2000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);

        /*
         * list
         */
        itemListener = new SkinDownloadProgressListener(this, spinner, rotation);
        layoutManager = new LinearLayoutManager(this);
        skinRecycler.setLayoutManager(layoutManager);
        adapter = new SkinAdapter(this, skinList, itemListener);
        skinRecycler.setAdapter(adapter);
        skinRecycler.addOnScrollListener(new SkinScrollListener(this));
    }

    @Override
    protected final void initListeners() {
        skinRecycler.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    @Override
    protected final void loadData() {
        // OnClickListener
        backButton.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Callback the adapter receives as itemListener, reporting a state for a list position.
     */
    public interface DownloadProgressListener {
        public void onItemSelected(int position, int state);
    }
}
