/*
 * Runs a search screen with a history list and three result pages, for works, teams and articles.
 * initListeners reloads saved queries from the private "search" preferences into historyList,
 * shows them in a RecyclerView, wires the editor listeners and builds the pager, opening the page
 * named by the "type" intent extra. Tab clicks recolor the old tab, move the pager and record the
 * index in currentTab. doSearch is the common path for a query: it fills the edit box, hides the
 * history, sends the query to all three fragments and writes the updated history back, keeping at
 * most six entries.
 */
package com.welberia.app.otherui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.mainui.adapter.TabFragmentPagerAdapter;
import com.welberia.lcq.hlh.otherui.adapter.SearchHistoryAdapter;
import com.welberia.lcq.hlh.otherui.fragment.SearchResultFragment;
import com.welberia.lcq.hlh.widgets.MyIndicator;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.search_btn_back)
    TextView searchBtnBack;
    @Bind(R.id.search_iv_del)
    ImageView searchIvDel;
    @Bind(R.id.search_edit)
    AutoCompleteTextView searchEdit;
    @Bind(R.id.search_rv)
    RecyclerView searchRv;
    /**
     * Most recent query first; doSearch keeps this list and the preferences store in the same
     * order.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    /**
     * Held in pager order, 0 work, 1 team, 2 article; doSearch casts by these indexes.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Bind(R.id.tab1)
    TextView tab1;
    @Bind(R.id.tab2)
    TextView tab2;
    @Bind(R.id.tab3)
    TextView tab3;
    @Bind(R.id.tab_layout)
    MyIndicator tabLayout;
    @Bind(R.id.search_vp)
    ViewPager searchVp;
    @Bind(R.id.search_content_lay)
    LinearLayout searchContentLay;
    @Bind(R.id.root)
    LinearLayout root;
    private SearchHistoryAdapter historyAdapter;
    private String searchType;
    private int historyCount;
    /**
     * Index of the highlighted tab, starting at 0; the next tab click uses it to find the tab to
     * grey out.
     */
    int currentTab;


    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root,this);
    }

    @Override
    protected final void initListeners() {
        searchType = getIntent().getStringExtra("type");
        SharedPreferences sp = getSharedPreferences("search", Context.MODE_PRIVATE);
        // The stored layout is a "size" count plus one string per index key "0" to "size-1"; a
        // missing key loads as an empty string.
        historyCount = sp.getInt("size",0);
        for (int i = 0; i < historyCount;i ++){
            historyList.add(sp.getString(String.valueOf(i),""));
        }

        //init search edittext, history list
        searchRv.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new SearchHistoryAdapter(this,historyList);
        searchRv.setAdapter(historyAdapter);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        //init fragments
        Fragment f1 = SearchResultFragment.newInstance("work");
        fragments.add(f1);
        Fragment f2 = SearchResultFragment.newInstance("team");
        fragments.add(f2);
        Fragment f3 = SearchResultFragment.newInstance("article");
        fragments.add(f3);
        TabFragmentPagerAdapter mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        searchVp.setAdapter(mAdapter);
        // With three pages, a limit of two keeps all three result fragments attached whichever
        // page is showing.
        searchVp.setOffscreenPageLimit(2);
        searchVp.addOnPageChangeListener(new SearchPageChangeListener(this));
        // An extra that matches none of the cases leaves the pager on its first page.
        switch (searchType){
            case "work":
                searchVp.setCurrentItem(0);
                break;
            case "team":
                searchVp.setCurrentItem(1);
                break;
            case "article":
                searchVp.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected final void initData() {

    }

    @Override
    protected final void loadData() {
        searchBtnBack.setOnClickListener(this);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        searchIvDel.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_btn_back:
                this.finish();
                break;
            case R.id.search_iv_del:
                searchEdit.setText("");
                searchRv.setVisibility(View.VISIBLE);
                searchIvDel.setVisibility(View.GONE);
                break;
            case R.id.tab1:
                ((TextView)tabLayout.getChildAt(currentTab)).setTextColor(getResources().getColor(R.color.gray_text));
                tab1.setTextColor(getResources().getColor(R.color.primary_red));
                searchVp.setCurrentItem(0);
                currentTab = 0;
                break;
            case R.id.tab2:
                ((TextView)tabLayout.getChildAt(currentTab)).setTextColor(getResources().getColor(R.color.gray_text));
                tab2.setTextColor(getResources().getColor(R.color.primary_red));
                searchVp.setCurrentItem(1);
                currentTab = 1;
                break;
            case R.id.tab3:
                ((TextView)tabLayout.getChildAt(currentTab)).setTextColor(getResources().getColor(R.color.gray_text));
                tab3.setTextColor(getResources().getColor(R.color.primary_red));
                searchVp.setCurrentItem(2);
                currentTab = 2;
                break;
        }
    }

    public final void doSearch(String q){
        searchEdit.setText(q);
        // Puts the cursor after the inserted query.
        searchEdit.setSelection(q.length());
        SharedPreferences sp = getSharedPreferences("search", Context.MODE_PRIVATE);

        searchRv.setVisibility(View.GONE);
        ((SearchResultFragment)fragments.get(0)).search(q);
        ((SearchResultFragment)fragments.get(1)).search(q);
        ((SearchResultFragment)fragments.get(2)).search(q);

        // Drops an earlier copy of the query so that it is not listed twice after it moves to the
        // front.
        for (int i = 0;i<historyList.size();i++){
            if (historyList.get(i).equals(q)) {
                historyList.remove(i);
            }
        }
        // Capping before the insert keeps six at most. With six entries a to f, searching g drops
        // f and gives g,a,b,c,d,e. Searching c instead first removes c, leaving five, so nothing
        // else is dropped and the result is c,a,b,d,e,f.
        if (historyList.size() == 6){
            historyList.remove(5);
        }
        historyList.add(0,q);
        historyAdapter.notifyDataSetChanged();
        SharedPreferences.Editor edit = sp.edit();
        // Clearing first removes index keys left over from a longer earlier list. All entries and
        // the new size are then rewritten, and apply writes the file in the background.
        edit.clear();
        for (int i = 0; i < historyList.size();i++){
            edit.putString(String.valueOf(i),historyList.get(i));
        }
        edit.putInt("size",historyList.size());
        edit.apply();
    }
}
