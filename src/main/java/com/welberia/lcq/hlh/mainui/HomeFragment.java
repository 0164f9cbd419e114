/*
 * Builds the home screen list: ads and works are first restored from the "homePage" preferences
 * and shown, then reloaded from the network for the current city. Cached entries are stored as
 * JSON strings under "a0", "a1"… and "w0", "w1"…, with "adsNum" and "workNum" holding the counts.
 * Both lists are handed to HomeAdapter at setup and filled in place, followed by
 * notifyDataSetChanged. The network reply goes to HomeResponseHandler. Pull-to-refresh goes
 * through HomeRefreshHandler, and a resume after needRefresh is set also reloads.
 */
package com.welberia.lcq.hlh.mainui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.AppContext;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.mainui.adapter.HomeAdapter;
import com.welberia.lcq.hlh.net.HttpUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页：轮播广告、分类入口和推荐服务。
 * <p/>
 * 先显示上次缓存在 "homePage" 里的内容，再从网络加载；下拉刷新重新加载。
 */
public class HomeFragment extends BaseFragment {
    ImageView contentHeaderRightImgFlag;
    PtrFrameLayout mPtrLayout;
    RecyclerView homeRv;

    /**
     * Same object as mAppContext, set in initView; initData reads the preferences through it, so
     * initView must run first.
     */
    AppContext appContext;
    ArrayList<JSONObject> adsList = new ArrayList<>();
    ArrayList<JSONObject> workList = new ArrayList<>();
    HomeAdapter adapter;
    /** 选了别的城市后，回到前台时按新城市重新加载 */
    public static boolean needRefresh = false;

    @SuppressLint("HandlerLeak")
    Handler handler = new HomeHandler(this);

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_main_home, null);
    }

    @Override
    protected final void initView(View view) {
        appContext = mAppContext;
        ViewUtils.setStatusBarPadding((ViewGroup) view, getActivity());
        contentHeaderRightImgFlag = (ImageView) view.findViewById(R.id.content_header_right_img_flag);
        mPtrLayout = (PtrFrameLayout) view.findViewById(R.id.home_ptr);
        homeRv = (RecyclerView) view.findViewById(R.id.home_rv);

        final in.srain.cube.views.ptr.PtrClassicDefaultHeader mPtrHeader = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        mPtrLayout.setHeaderView(mPtrHeader);
        mPtrLayout.addPtrUIHandler(mPtrHeader);
        mPtrLayout.setPtrHandler(new HomeRefreshHandler(this));
        mPtrLayout.setResistance(2.2f);
        mPtrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrLayout.setDurationToClose(200);
        mPtrLayout.setDurationToCloseHeader(2000);
        mPtrLayout.setPullToRefresh(false);
        mPtrLayout.setKeepHeaderWhenRefresh(true);

        homeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // HomeAdapter casts its context to Activity, so it gets the activity, not getContext()'s wrapper.
        adapter = new HomeAdapter(adsList, workList, getActivity());
        homeRv.setAdapter(adapter);
    }

    @Override
    protected final void initListener() {
    }

    @Override
    protected final void initData() {
        // 先显示缓存的首页数据
        SharedPreferences preferences = appContext.getSharedPreferences("homePage", 0);
        // Both counts default to 0, so with no cache both loops are skipped and the list starts
        // empty.
        int adsNum = preferences.getInt("adsNum", 0);
        int workNum = preferences.getInt("workNum", 0);
        // One try covers both loops: with adsNum 3 and an unparsable "a1", only "a0" is kept and
        // no works are read.
        try {
            for (int i = 0; i < adsNum; i++) {
                adsList.add(new JSONObject(preferences.getString("a" + i, "{}")));
            }
            for (int i = 0; i < workNum; i++) {
                workList.add(new JSONObject(preferences.getString("w" + i, "{}")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        // The network load starts only after the cached data is on screen.
        loadHomeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before loading so that one flagged resume triggers one request; the flag is
        // static and shared by every instance.
        if (needRefresh) {
            needRefresh = false;
            loadHomeData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's scheduler is shut down with the view, so a new view needs a new adapter,
        // which initView creates.
        adapter.scheduler.shutdown();
    }

    final void loadHomeData() {
        HashMap<String, String> params = new HashMap<>();
        // UserSession.cityId is read at call time, so whatever city it holds then is the one
        // requested.
        params.put("province_city", UserSession.cityId);
        HttpUtils.get("http://api.service.example/2/api/0/client/home", params, new HomeResponseHandler(this));
    }
}
