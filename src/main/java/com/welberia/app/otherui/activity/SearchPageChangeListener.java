/*
 * Keeps the search tab strip in step with the pager. Scrolling moves the indicator, and selecting
 * a page grays the previous tab and highlights the new one in red.
 */
package com.welberia.app.otherui.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            SearchActivity

final class SearchPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    SearchPageChangeListener(SearchActivity searchactivity)
    {
        activity = searchactivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public final void onPageScrolled(int i, float offset, int j)
    {
        // Passes the page position and the fraction scrolled so the indicator can move between
        // tabs.
        activity.tabLayout.updateIndicator(i, offset);
    }

    @Override
    public final void onPageSelected(int i)
    {
        ((TextView)activity.tabLayout.getChildAt(activity.currentTab)).setTextColor(activity.getResources().getColor(R.color.gray_text));
        // The tab at the old currentTab index was grayed just above. Positions 0, 1 and 2
        // highlight tab1, tab2 and tab3, and any other position leaves no tab highlighted.
        switch(i)
        {
        case 0:
            activity.tab1.setTextColor(activity.getResources().getColor(R.color.primary_red));
            break;

        case 1:
            activity.tab2.setTextColor(activity.getResources().getColor(R.color.primary_red));
            break;

        case 2:
            activity.tab3.setTextColor(activity.getResources().getColor(R.color.primary_red));
            break;

        default:
            break;
        }
        // Saved after recoloring so the next selection grays this tab. It is updated even for
        // positions above 2.
        activity.currentTab = i;
    }

    final SearchActivity activity;
}
