/*
 * Shows articles in one pager page per category, with a tab strip over the pager and a
 * pull-to-refresh frame around them. The category list comes from a client config request made in
 * initData, and again in onResume when the static needRefresh flag is set. The response goes to
 * FindResponseHandler, while FindRefreshHandler, FindTabSelectListener and FindPageChangeListener
 * are each given this fragment to work on. initViewPager turns the titles list into
 * ContentFragment pages, each with its category under "title", and marks child pages so they load
 * their articles.
 */
package com.welberia.lcq.hlh.mainui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.fragment.ContentFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发现：按文章分类分页显示文章列表
 * <p/>
 * 分类取自客户端配置（appconfig 的 posts_category），每个分类一页 ContentFragment；
 * 加载失败时隐藏分页，下拉刷新或再次显示时重新加载配置。
 */
public class FindFragment extends BaseFragment {
    /** 配置加载失败，下次显示时重新加载 */
    public static boolean needRefresh = false;

    /**
     * Filled in initView, which must run before initListener and initViewPager use them.
     */
    SmartTabLayout tabLayout;
    ViewPager viewPager;
    PtrFrameLayout mPtrLayout;

    /** 文章分类 */
    ArrayList<String> titles = new ArrayList<>();
    /** 正在下拉刷新，加载完后收起刷新头 */
    boolean pendingRefresh = false;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    protected final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_main_find, null);
    }

    @Override
    protected final void initView(View view) {
        ViewUtils.setStatusBarPadding((ViewGroup) view, getActivity());
        tabLayout = (SmartTabLayout) view.findViewById(R.id.find_tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.find_viewpager);
        mPtrLayout = (PtrFrameLayout) view.findViewById(R.id.find_ptr);

        final in.srain.cube.views.ptr.PtrClassicDefaultHeader mPtrHeader = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        mPtrLayout.setHeaderView(mPtrHeader);
        mPtrLayout.addPtrUIHandler(mPtrHeader);
        mPtrLayout.setPtrHandler(new FindRefreshHandler(this));
        // The header moves 1/2.2 as far as the finger drags, a refresh starts on release once the
        // header is pulled past 1.2 times its height, and the close durations are in milliseconds.
        mPtrLayout.setResistance(2.2f);
        mPtrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrLayout.setDurationToClose(200);
        mPtrLayout.setDurationToCloseHeader(2000);
        mPtrLayout.setPullToRefresh(false);
        mPtrLayout.setKeepHeaderWhenRefresh(true);
    }

    @Override
    protected final void initListener() {
        tabLayout.setOnTabClickListener(new FindTabSelectListener(this));
        tabLayout.setOnPageChangeListener(new FindPageChangeListener(this));
    }

    @Override
    protected final void initData() {
        loadAppConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the request so that one flagged resume reloads only once; the flag is
        // static, so every instance shares it.
        if (needRefresh) {
            needRefresh = false;
            loadAppConfig();
        }
    }

    /** 新加入的分类页都要加载一次文章 */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        // The cast assumes every child fragment attached here is a ContentFragment.
        super.onAttachFragment(childFragment);
        ((ContentFragment) childFragment).needLoad = true;
    }

    /** 取客户端配置：融云令牌和文章分类 */
    final void loadAppConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("auth_token", mAppContext.getToken());
        HttpUtils.get("https://api.sampleapp.example/2/api/0/client/appconfig", params, new FindResponseHandler(this));
    }

    /** 按分类建分页，每页是带 "title" 参数的 ContentFragment */
    final void initViewPager() {
        // 已有的分类页重新加载：翻到或点到时自动刷新
        for (Fragment f : getChildFragmentManager().getFragments()) {
            ((ContentFragment) f).needLoad = true;
        }
        // Each tab title and its page's "title" argument are the same string, so the order of
        // titles is the order of the tabs.
        FragmentPagerItems.Creator pagerItemsBuilder = FragmentPagerItems.with(getContext());
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            pagerItemsBuilder.add(title, ContentFragment.class, bundle);
        }
        // Each call builds a fresh adapter on the child fragment manager, which replaces the
        // previous pages; setViewPager comes after setAdapter so the tabs are built from the new
        // adapter.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pagerItemsBuilder.create());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }
}
