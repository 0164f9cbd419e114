/*
 * Hosts a three-page ViewPager of appointment lists with a row of three text tabs above it. The
 * setup is split across BaseActivity's hooks: initViews sets the layout, initData looks up the
 * views, initListeners builds the fragments and pager, and loadData attaches the click handlers.
 * Each hook therefore depends on fields set by the hooks before it. Tapping a tab moves the pager
 * and recolours the tab labels, and selectedTab records which label is currently red.
 */
package com.welberia.app.otherui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.otherui.adapter.TabPagerAdapter;
import com.welberia.lcq.hlh.otherui.fragment.ServiceAppointFragment;
import com.welberia.lcq.hlh.otherui.fragment.TeamAppointFragment;
import com.welberia.lcq.hlh.otherui.fragment.WorkAppointFragment;
import com.welberia.lcq.hlh.widgets.MyIndicator;

import java.util.ArrayList;

public class MyApointActivity extends BaseActivity implements View.OnClickListener {
    private TabPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TextView kandianTab, dangqiTab, zuopinTab;
    MyIndicator tabIndicator;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Index of the tabIndicator child shown in the highlight colour; it starts at 0 to match the
     * first page.
     */
    int selectedTab = 0;
    private ImageView backButton;

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_apoint);
        ViewUtils.setStatusBarPadding((LinearLayout) findViewById(R.id.root), this);
    }

    @Override
    protected final void initData() {
        tabIndicator = (MyIndicator) findViewById(R.id.appoint_tablayout);
        backButton = (ImageView) findViewById(R.id.content_header_left_img);
        ((TextView) findViewById(R.id.content_header_center_text)).setText("我的预约");

        viewPager = (ViewPager) findViewById(R.id.apoint_vp);
        kandianTab = (TextView) findViewById(R.id.apoint_title_kandian);
        dangqiTab = (TextView) findViewById(R.id.apoint_title_dangqi);
        zuopinTab = (TextView) findViewById(R.id.apoint_title_zuopin);
    }

    @Override
    protected final void initListeners() {
        FragmentManager fm = getSupportFragmentManager();

        TeamAppointFragment fragment1 = new TeamAppointFragment();
        fragments.add(fragment1);

        ServiceAppointFragment fragment2 = new ServiceAppointFragment();
        fragments.add(fragment2);

        WorkAppointFragment fragment3 = new WorkAppointFragment();
        fragments.add(fragment3);

        // The fragment order fixes the page numbers: team is page 0, service is page 1 and work is
        // page 2, matching the indices used in onClick.
        pagerAdapter = new TabPagerAdapter(fm, fragments);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, an off-screen limit of 2 keeps every fragment alive whichever page is
        // shown, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new MyApointPageChangeListener(this));
    }

    @Override
    protected final void loadData() {
        // The view fields used here must already be assigned by initData, or these calls hit null.
        backButton.setOnClickListener(new MyApointBackClickListener(this));
        kandianTab.setOnClickListener(this);
        dangqiTab.setOnClickListener(this);
        zuopinTab.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // Each case turns the previously selected label gray, then updates selectedTab and turns
        // the new label red. For example, with selectedTab 0, tapping the dangqi tab shows page 1,
        // grays child 0 and turns child 1 red. Tapping the tab that is already selected grays and
        // then reds the same child.
        switch (v.getId()) {
            case R.id.apoint_title_kandian:
                viewPager.setCurrentItem(0);
                ((TextView) tabIndicator.getChildAt(selectedTab)).setTextColor(getResources().getColor(R.color.gray_text));

                selectedTab = 0;
                ((TextView) tabIndicator.getChildAt(selectedTab)).setTextColor(getResources().getColor(R.color.primary_red));
                break;
            case R.id.apoint_title_dangqi:
                viewPager.setCurrentItem(1);
                ((TextView) tabIndicator.getChildAt(selectedTab)).setTextColor(getResources().getColor(R.color.gray_text));
                selectedTab = 1;
                ((TextView) tabIndicator.getChildAt(selectedTab)).setTextColor(getResources().getColor(R.color.primary_red));
                break;
            case R.id.apoint_title_zuopin:
                viewPager.setCurrentItem(2);
                ((TextView) tabIndicator.getChildAt(selectedTab)).setTextColor(getResources().getColor(R.color.gray_text));
                selectedTab = 2;
                ((TextView) tabIndicator.getChildAt(selectedTab)).setTextColor(getResources().getColor(R.color.primary_red));
                break;
            default:
                break;
        }
    }

}
