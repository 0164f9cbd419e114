/*
 * Lets the user pick filter options in several groups and returns the choices to the caller.
 * initData reads the groups from the "select" extra, clears each group's selected flag and gives
 * the list to SelectTitleAdapter. initListeners then either requests the option list from the
 * server when the list is empty or builds one SelectListFragment per group. Reset and confirm both
 * read and write the options maps in filterGroups, the same list the adapter holds. Confirm sends
 * the groups back with RESULT_OK and a flag that tells whether any group differs from its default.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.ShareConfig;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.SelectTitleAdapter;
import com.welberia.lcq.hlh.otherui.fragment.SelectListFragment;

import java.util.ArrayList;

public class SelectActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.content_header_left_img)
    ImageView contentHeaderLeftImg;
    @Bind(R.id.content_header_right_img)
    ImageView contentHeaderRightImg;
    @Bind(R.id.content_header_right_lay)
    LinearLayout contentHeaderRightLay;
    @Bind(R.id.content_header_center_edit)
    AutoCompleteTextView contentHeaderCenterEdit;
    @Bind(R.id.content_header_center_text)
    TextView contentHeaderCenterText;
    @Bind(R.id.activity_select_btn_confirm)
    TextView confirmBtn;
    FrameLayout contentFrame;
    /**
     * Holds the filter groups used by the adapter, the fragments and the click handlers; each
     * group has an options map from key to selected flag and a defaultKey.
     */
    ArrayList<ShareConfig> filterGroups;
    SelectTitleAdapter adapter;
    @Bind(R.id.activity_select_btn_reset)
    TextView resetBtn;


    RecyclerView recyclerView;
    public Boolean isReset=true;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.content_header_right_img:
                finish();
                break;
            case R.id.activity_select_btn_reset:
                // Each group first has every option set to false and then its defaultKey set to
                // true, so exactly the default ends up selected; e.g. {A:true, B:false} with
                // default B becomes {A:false, B:true}.
                this.isReset=true;

                // clear every option and select the default one again
                for (ShareConfig i : filterGroups){
                    for(String key:i.booleanExtras.keySet())
                        i.booleanExtras.put(key,false);
                    i.booleanExtras.put(i.url,true);
                }
                // Called once, after every group has been reset, so the adapter sees the final
                // state.
                adapter.refresh();
                break;
            case R.id.activity_select_btn_confirm:
                Intent intent=new Intent();

                intent.putExtra("type","confirm");
                // The whole list with its current flags is returned under "select", the same key
                // this activity reads it from.
                intent.putExtra("select",filterGroups);
                // changeFlag starts false, and a later put with the same key replaces it; one
                // group whose default option is unchecked is enough to make it true.
                intent.putExtra("changeFlag",false);
                for (ShareConfig i : filterGroups) {
                    if (!(i.booleanExtras.get(i.url))) {
                        intent.putExtra("changeFlag",true);
                    }
                }

                this.setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        this.setContentView(R.layout.activity_select);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding((ViewGroup) this.findViewById(R.id.root),this);
    }

    @Override
    protected void initListeners() {
        // Depends on initData having assigned filterGroups first. An empty list starts a request
        // for the option groups, and the response goes to SelectResponseHandler; otherwise
        // fragments are built from the groups that were passed in.
        if(filterGroups.isEmpty()) {
            HttpUtils.get("http://api.service.example/2/api/1/work/options", null, new SelectResponseHandler(this));
        } else {
            addFilterFragments();
        }
    }

    @Override
    protected void initData() {
        contentHeaderLeftImg.setVisibility(View.INVISIBLE);
        contentHeaderCenterEdit.setVisibility(View.GONE);
        contentHeaderCenterText.setText("选择筛选条件");
        contentHeaderCenterText.setTextColor(getResources().getColor(R.color.black_text));
        contentHeaderRightImg.setImageResource(R.drawable.ico40_closed);
        recyclerView=(RecyclerView)this.findViewById(R.id.activity_select_rv);
        contentFrame = (FrameLayout) this.findViewById(R.id.activity_select_content);

        // Precondition: callers pass the group list under "select", because the loop below and the
        // adapter both use it.
        if(this.getIntent().getExtras()!=null){
            filterGroups = (ArrayList<ShareConfig>) this.getIntent().getExtras().getSerializable("select");
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Clears every group's selected flag before the adapter is built, so no title starts out
        // marked.
        for(ShareConfig share: filterGroups){
            share.enabled=false;
        }
        adapter=new SelectTitleAdapter(filterGroups,this,this.getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        contentHeaderRightImg.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    // one fragment per filter group; only the first one is visible
    final void addFilterFragments() {
        FragmentTransaction fragmentTran = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < filterGroups.size(); i++) {
           SelectListFragment fragment = SelectListFragment.newInstance(filterGroups.get(i)
                    ,this);
            // Each fragment is tagged with its group's name, so the groups need distinct names for
            // lookups by tag.
            fragmentTran.add(R.id.activity_select_content, fragment, filterGroups.get(i).title);
            if (i == 0) {
                fragmentTran.show(fragment);
            } else {
                fragmentTran.hide(fragment);
            }
        }
        // All adds, shows and hides are committed together, and only then is the adapter notified.
        fragmentTran.commit();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding again on resume reassigns every bound view field.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null, so nothing may touch them after destroy.
        ButterKnife.unbind(this);
    }

}
