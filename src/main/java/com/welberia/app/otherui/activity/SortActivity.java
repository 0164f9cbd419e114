/*
 * Lets the user pick a sort order and hands the choice back to the caller. The ShareConfig arrives
 * in the intent under sort and is shown by a SortAdapter; when it has no stringExtras, the options
 * are fetched from the server first. Every exit goes through finish, which returns RESULT_OK with
 * sort, fresh and flag. These are the extras ServiceListActivity reads for request code 2.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.ShareConfig;
import com.welberia.lcq.hlh.layout.MeasuredLinearLayoutManager;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.SortAdapter;

public class SortActivity extends BaseActivity {

    private RecyclerView sortRecycler;
    private RelativeLayout cancelLayout;
    ShareConfig sortOption;
    SortAdapter sortAdapter;
    /**
     * Both flags travel back through finish; if nothing changes them, they report no refresh and
     * the default sort.
     */
    public boolean needRefresh = false;
    public Boolean isDefaultSort = true;

    @Override
    protected final void initData() {
        // Requires the launching intent to carry a sort extra, and initViews must already have set
        // the layout for the lookups below.
        sortOption = (ShareConfig) getIntent().getExtras().getSerializable("sort");
        sortRecycler = (RecyclerView) this.findViewById(R.id.activity_sort_rv);
        cancelLayout = (RelativeLayout) this.findViewById(R.id.activity_sort_cancel_lay);
        MeasuredLinearLayoutManager layoutManager = new MeasuredLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        sortRecycler.setLayoutManager(layoutManager);
        sortAdapter = new SortAdapter(sortOption, this);
        sortRecycler.setAdapter(sortAdapter);
    }

    @Override
    protected final void initListeners() {
        // get dynamic sort options
        if (sortOption.stringExtras.size() == 0)
            HttpUtils.get("http://api.app.example/2/api/1/work/options", null, new SortDataHandler(this));
    }

    @Override
    protected final void loadData() {
        // OnClickListener
        cancelLayout.setOnClickListener(new SortFinishClickListener(this));
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_sort);
        final ViewGroup container = (ViewGroup) this.findViewById(R.id.activity_sort_cancel_lay);
        ViewUtils.setStatusBarPadding(container, this);
    }

    /**
     * Because the default back action calls finish, a back press also returns RESULT_OK with the
     * current option and flags.
     */
    @Override
    public void finish() {
        // pass back the sort option and the refresh flags
        Intent data = new Intent();
        data.putExtra("sort", sortOption);
        data.putExtra("fresh", needRefresh);
        data.putExtra("flag", isDefaultSort);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
