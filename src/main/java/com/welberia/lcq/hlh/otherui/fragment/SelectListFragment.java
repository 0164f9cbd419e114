package com.welberia.lcq.hlh.otherui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.ShareConfig;
import com.welberia.lcq.hlh.otherui.adapter.SelectOptionAdapter;

/**
 * Shows one option list built from a ShareConfig.
 */
public final class SelectListFragment extends BaseFragment {
    public SelectOptionAdapter adapter;
    private RecyclerView recyclerView;
    private ShareConfig bean;
    private Context context;

    public SelectListFragment() {
    }

    /**
     * The config and context sit only in fields, not in arguments. A fragment recreated by the
     * system through the empty constructor has both null, and the adapter is then built from
     * nulls.
     */
    public static SelectListFragment newInstance(ShareConfig shareconfig, Context context1) {
        SelectListFragment selectlistfragment = new SelectListFragment();
        selectlistfragment.bean = shareconfig;
        selectlistfragment.context = context1;
        return selectlistfragment;
    }

    @Override
    protected final View createContentView(LayoutInflater layoutinflater) {
        return layoutinflater.inflate(R.layout.fragment_select, null);
    }

    @Override
    protected final void initData() {

    }

    @Override
    protected final void initListener() {

    }

    @Override
    protected final void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_select_rv);
        // Called on the RecyclerView itself, not on the root view as the other fragments do.
        ViewUtils.setStatusBarPadding(recyclerView, getActivity());
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearlayoutmanager);
        adapter = new SelectOptionAdapter(bean, context);
        recyclerView.setAdapter(adapter);
    }
}
