/*
 * Marks the tapped key as the only chosen sort. It then tells SortActivity, through its fields,
 * whether to reload and whether the default was picked, and closes it.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

/**
 * 选定一种排序（单选）：换了排序才需要刷新列表，选的是默认排序时排序图标回到灰色；选完即关闭排序页
 */
final class SortItemClickListener implements View.OnClickListener {
    final SortAdapter adapter;
    final String key;

    SortItemClickListener(SortAdapter adapter, String key) {
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public final void onClick(View v) {
        // Read before the flags are cleared, so tapping the sort that is already chosen sets
        // needRefresh to false.
        boolean wasSelected = Boolean.TRUE.equals(adapter.sortOption.booleanExtras.get(key));
        for (String other : adapter.sortOption.booleanExtras.keySet()) {
            adapter.sortOption.booleanExtras.put(other, false);
        }
        adapter.sortOption.booleanExtras.put(key, true);
        adapter.notifyDataSetChanged();
        adapter.activity.needRefresh = !wasSelected;
        // The default sort is the key equal to sortOption.url.
        adapter.activity.isDefaultSort = key.equals(adapter.sortOption.url);
        adapter.activity.finish();
    }
}
