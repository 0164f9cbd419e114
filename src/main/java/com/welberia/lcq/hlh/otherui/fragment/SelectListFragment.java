/*
 * Fragment that lists the options of one ShareConfig in a vertical RecyclerView through
 * SelectOptionAdapter. newInstance keeps the config and a context in fields and also stores the
 * config in the arguments. initView uses the fields when they are set and otherwise restores the
 * config from the arguments, using the activity as the context. The public adapter is null until
 * initView runs.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.ShareConfig;
import com.welberia.lcq.hlh.otherui.adapter.SelectOptionAdapter;

public final class SelectListFragment extends BaseFragment {
    public SelectOptionAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Set only by newInstance, so it is null on a fragment made through the empty constructor.
     */
    private ShareConfig bean;
    private Context context;

    public SelectListFragment() {
    }

    /**
     * The config is also kept in the arguments, so a fragment recreated by the system through the
     * empty constructor gets it back, with its activity as the context.
     */
    public static SelectListFragment newInstance(ShareConfig shareconfig, Context context1) {
        SelectListFragment selectlistfragment = new SelectListFragment();
        selectlistfragment.bean = shareconfig;
        selectlistfragment.context = context1;
        Bundle arguments = new Bundle();
        // Read back with getSerializable in initView under the same "bean" key.
        arguments.putSerializable("bean", shareconfig);
        selectlistfragment.setArguments(arguments);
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
        ViewUtils.setStatusBarPadding(recyclerView, getActivity());
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearlayoutmanager);
        // A null bean means the fields were never set, so both are restored together from the
        // arguments and the activity.
        if (bean == null) {
            bean = (ShareConfig) getArguments().getSerializable("bean");
            context = getActivity();
        }
        // A new adapter is built on each initView call and replaces the public field.
        adapter = new SelectOptionAdapter(bean, context);
        recyclerView.setAdapter(adapter);
    }
}
