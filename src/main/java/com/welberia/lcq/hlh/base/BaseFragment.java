/*
 * Builds a fragment's view through fixed subclass hooks and gives those hooks the application
 * object as an AppContext.
 */
package com.welberia.lcq.hlh.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类
 * <p/>
 * 规定Fragment初始化步骤
 */
public abstract class BaseFragment extends Fragment {
    public AppContext mAppContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before any hook runs, so subclasses may use mAppContext in all of them; the cast
        // throws ClassCastException unless the running Application is an AppContext.
        mAppContext = (AppContext) getActivity().getApplication();

        View view = createContentView(inflater);

        //在这里依次调用初始化方法
        initView(view);
        // Listeners are attached after initView has found the widgets, and data loads last so it
        // can fill views that are already wired.
        initListener();
        initData();

        return view;
    }

    /** 创建Fragment内容 */
    protected abstract View createContentView(LayoutInflater inflater);

    /** 初始化控件 */
    protected abstract void initView(View view);

    /** 初始化监听器 */
    protected abstract void initListener();

    /** 初始化数据 */
    protected abstract void initData();
}
