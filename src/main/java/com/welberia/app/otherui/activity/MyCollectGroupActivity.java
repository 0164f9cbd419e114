/*
 * Shows the user's collections or follows as tabbed pages. The integer type extra picks a header
 * title and a list of tab titles, and a ViewPager driven by a SmartTabLayout gets one
 * CollectListFragment per title. initViews sets the layout and binds the annotated fields,
 * initData reads the type and fills titles, initListeners builds the pager from those titles, and
 * loadData wires the back button. Titles must therefore be filled before initListeners runs.
 */
package com.welberia.app.otherui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.welberia.lcq.hlh.otherui.fragment.CollectListFragment;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.ArrayList;

public class MyCollectGroupActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are compile-time constants, which lets them serve as switch case labels in initData.
     */
    private final int typeCollect = 0;
    private final int typeFollow = 1;
    private int type;
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.content_header_left_img)
    ImageView collectGroupBtnBack;
    @Bind(R.id.collect_group_vp)
    ViewPager collectGroupVp;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private int currentPage = 0;
    private int selectedIndex = 0;
    @Bind(R.id.test_tab_layout)
    SmartTabLayout tabLayout;
    private boolean firstLoad = true;
    private boolean loaded = false;

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_collect_group);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
    }

    @Override
    protected final void initData() {
        // A missing extra defaults to 0 and so to the collect view. A value other than 0 or 1
        // matches no case, which leaves titles empty and the header unchanged.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case typeCollect:
                ((TextView) findViewById(R.id.content_header_center_text)).setText("我的收藏");
                titles.add("商家服务");
                titles.add("案例作品");
                titles.add("热门文章");
                break;
            case typeFollow:
                ((TextView) findViewById(R.id.content_header_center_text)).setText("我的关注");
                titles.add("婚礼商家");
                break;
        }
    }

    @Override
    protected final void initListeners() {
        UiUtil.showLoadingDialog(this, "数据加载中......");
        if (getSupportFragmentManager().getFragments() != null) {
            getSupportFragmentManager().getFragments().clear();
        }

        FragmentPagerItems.Creator pagerItemsBuilder = FragmentPagerItems.with(MyCollectGroupActivity.this);
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            // Every page uses the same fragment class; only the title string in its argument
            // Bundle tells the pages apart.
            pagerItemsBuilder.add(title, CollectListFragment.class, bundle);
        }
        FragmentPagerItems pages = pagerItemsBuilder.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // This keeps all pages alive: three collect titles give a limit of 2. A single follow
        // title gives 0, which ViewPager raises to its minimum of 1.
        collectGroupVp.setOffscreenPageLimit(titles.size() - 1);
        collectGroupVp.setAdapter(adapter);
        tabLayout.setViewPager(collectGroupVp);
        ViewUtils.setStatusBarPadding(tabLayout, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_header_left_img:
                finish();
                break;
        }
    }

    @Override
    protected final void loadData() {
        collectGroupBtnBack.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
