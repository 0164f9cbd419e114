package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

final class ContentPtrHandler implements in.srain.cube.views.ptr.e {

    final ContentFragment fragment;
    ContentPtrHandler(ContentFragment contentFragment)
    {
        fragment = contentFragment;
    }

    @Override
    public final void a() {
        fragment.noMore = false;
        fragment.isRefresh = true;
        fragment.lastPage = fragment.pageIndex;
        fragment.pageIndex = 0;
        fragment.loadArticles();
    }

    @Override
    public final boolean a(View view) {
        return in.srain.cube.views.ptr.b_2.b(view);
    }
}
