/*
 * Lists what the user has commented on across three PagedListFragment pages, team, work and
 * article, in a ViewPager with three text tabs above it. initViews sets the layout and binds the
 * annotated fields, initData sets the title and builds the pager, and initListeners opens a
 * loading dialog. loadData makes this activity the click handler for the back button and all three
 * tabs. onClick keeps the tab colours and the pager position in step through selectedIndex.
 */
package com.welberia.app.otherui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.mainui.adapter.TabFragmentPagerAdapter;
import com.welberia.lcq.hlh.otherui.fragment.PagedListFragment;
import com.welberia.lcq.hlh.util.UiUtil;
import com.welberia.lcq.hlh.widgets.MyIndicator;

import java.util.ArrayList;

public class MyCommentActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.find_tab1)
    TextView findTab1;
    @Bind(R.id.find_tab2)
    TextView findTab2;
    @Bind(R.id.find_tab3)
    TextView findTab3;
    @Bind(R.id.find_tablayout)
    MyIndicator findTablayout;
    @Bind(R.id.content_header_left_img)
    ImageView myCommentBtnBack;
    @Bind(R.id.content_header_center_text)
    TextView contentHeaderCenterText;
    @Bind(R.id.my_comment_vp)
    ViewPager myCommentVp;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the findTablayout child currently coloured red; as an int field it starts at 0,
     * matching the first page.
     */
    int selectedIndex;
    private int tabIndex = 0;
    private int pageIndex = 0;
    private boolean firstLoad = true;
    private boolean loaded = false;

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_my_comment);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
    }

    @Override
    protected final void initData() {
        ((TextView) findViewById(R.id.content_header_center_text)).setText("我评论过的");
        PagedListFragment fragment1 = PagedListFragment.newInstance("team");
        fragments.add(fragment1);
        PagedListFragment fragment2 = PagedListFragment.newInstance("work");
        fragments.add(fragment2);
        PagedListFragment fragment3 = PagedListFragment.newInstance("article");
        fragments.add(fragment3);
        // The order of fragments fixes page numbers 0, 1 and 2, which onClick uses for findTab1 to
        // findTab3.
        myCommentVp.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        myCommentVp.addOnPageChangeListener(new MyCommentPageChangeListener(this));
    }

    @Override
    protected final void initListeners() {
        UiUtil.showLoadingDialog(this, "数据加载中......");
    }

    @Override
    protected final void loadData() {
        myCommentBtnBack.setOnClickListener(this);
        findTab1.setOnClickListener(this);
        findTab2.setOnClickListener(this);
        findTab3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // For each tab, the previous label is grayed through
        // findTablayout.getChildAt(selectedIndex) and the tapped label is coloured directly; then
        // the page and the index are updated. For example, with selectedIndex 2, tapping findTab1
        // grays child 2, colours findTab1 red and shows page 0. This only lines up when findTab1
        // to findTab3 are children 0 to 2 of findTablayout.
        switch (v.getId()) {
            case R.id.find_tab1:
                ((TextView) findTablayout.getChildAt(selectedIndex)).setTextColor(getResources().getColor(R.color.gray_text));
                findTab1.setTextColor(getResources().getColor(R.color.primary_red));
                myCommentVp.setCurrentItem(0);
                selectedIndex = 0;
                break;
            case R.id.find_tab2:
                ((TextView) findTablayout.getChildAt(selectedIndex)).setTextColor(getResources().getColor(R.color.gray_text));
                findTab2.setTextColor(getResources().getColor(R.color.primary_red));
                myCommentVp.setCurrentItem(1);
                selectedIndex = 1;
                break;
            case R.id.find_tab3:
                ((TextView) findTablayout.getChildAt(selectedIndex)).setTextColor(getResources().getColor(R.color.gray_text));
                findTab3.setTextColor(getResources().getColor(R.color.primary_red));
                myCommentVp.setCurrentItem(2);
                selectedIndex = 2;
                break;
            // The back image shares this handler and simply closes the activity.
            case R.id.content_header_left_img:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }


}
