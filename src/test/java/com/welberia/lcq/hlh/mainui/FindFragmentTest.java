/*
 * Opens the find tab through the launcher and waits until the category pager has pages, then
 * reaches the RecyclerView of the current category and waits for its rows. The helpers are shared:
 * openFirstArticle is public so other tests can reach an article screen the same way. The tests
 * check the category titles, paging at the end of a list, opening an article and a category with
 * no rows.
 */
package com.welberia.lcq.hlh.mainui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.welberia.app.otherui.activity.ArticleDetailActivity;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.otherui.adapter.ArticleRvAdapter;
import com.welberia.lcq.hlh.otherui.fragment.ContentFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.welberia.lcq.hlh.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the find tab lists the articles of each category. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
        // The city is reset so that later tests do not run with a city set here.
        app().saveConfig("city_id", "");
    }
    /** Opens the find tab from the launcher and waits for its category tabs. */
    static FindFragment openFindTab() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        ((View) main.tabLayout.getTabAt(2).getCustomView().getParent()).performClick();
        Screens.idle();
        FindFragment find = (FindFragment) main.fragments.get(2);
        // Waits until the category pager has an adapter with at least one page.
        Screens.waitFor(() -> find.viewPager.getAdapter() != null && find.viewPager.getAdapter().getCount() > 0);
        return find;
    }

    /** The rows the list of the shown category holds, once loaded. */
    static RecyclerView list(FindFragment find) throws Exception {
        // getPage returns the fragment the adapter holds for the current position, whose view
        // holds the list.
        ContentFragment page = (ContentFragment) ((FragmentPagerItemAdapter) find.viewPager.getAdapter()).getPage(find.viewPager.getCurrentItem());
        RecyclerView rv = (RecyclerView) page.getView().findViewById(R.id.find_list_rv);
        Screens.waitFor(() -> rv.getVisibility() == View.VISIBLE && rv.getChildCount() > 0);
        return rv;
    }

    /** Taps the first row of a category on the find tab; the intent of the article screen it starts. */
    public static Intent openFirstArticle(int category) throws Exception {
        FindFragment find = openFindTab();
        find.viewPager.setCurrentItem(category);
        Screens.idle();
        RecyclerView rv = list(find);
        // The click goes to the row's tandian_list_lay view rather than to the row itself.
        rv.getChildAt(0).findViewById(R.id.tandian_list_lay).performClick();
        return shadowOf(find.getActivity()).getNextStartedActivity();
    }

    static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Only rows currently laid out are read; a row without article_tv_title is skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View title = rv.getChildAt(i).findViewById(R.id.article_tv_title);
            if (title != null) {
                out.add(((android.widget.TextView) title).getText().toString());
            }
        }
        return out;
    }

    @Test
    public void eachCategoryListsItsArticlesAndARowOpensTheArticle() throws Exception {
        FindFragment find = openFindTab();

        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < find.viewPager.getAdapter().getCount(); i++) {
            tabs.add(find.viewPager.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(Arrays.asList("婚礼攻略", "婚纱摄影", "婚宴酒店"), tabs);
        RecyclerView rv = list(find);
        assertEquals(Arrays.asList("婚礼筹备时间表", "婚礼预算怎么分"), titles(rv).subList(0, 2));
        // Eight articles plus one row that is not an article.
        assertEquals(8 + 1, rv.getAdapter().getItemCount());

        // scrolling to the end loads the next page: the ninth article, then no more
        for (int page = 0; page < 2; page++) {
            int count = rv.getAdapter().getItemCount();
            rv.smoothScrollToPosition(count - 1);
            for (int i = 0; i < 40; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            }
            Screens.settle();
        }
        assertEquals(9 + 1, rv.getAdapter().getItemCount());
        assertTrue(titles(rv).contains("婚礼后的答谢"));
        assertTrue(((ArticleRvAdapter) rv.getAdapter()).isNoMore);

        find.viewPager.setCurrentItem(1);
        Screens.idle();
        RecyclerView photos = list(find);
        // Waits until the list's titles are exactly the one photography article.
        Screens.waitFor(() -> titles(photos).equals(Arrays.asList("婚纱照拍摄前的准备")));

        photos.getChildAt(0).findViewById(R.id.tandian_list_lay).performClick();
        Intent next = shadowOf(find.getActivity()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a3", next.getStringExtra("id"));
    }

    @Test
    public void aCategoryWithoutArticlesInTheCityShowsNoData() throws Exception {
        // With this city, the first category lists other articles and the second has none.
        app().saveConfig("city_id", "110000_110100"); // 北京, as the city list saves it
        FindFragment find = openFindTab();

        assertEquals(Arrays.asList("婚礼预算怎么分", "婚礼当天流程单"), titles(list(find)).subList(0, 2));
        find.viewPager.setCurrentItem(1);
        Screens.idle();
        RecyclerView photos = list(find);
        // Settles so the category's reply has arrived before the rows are counted.
        Screens.settle();

        assertEquals(1, photos.getAdapter().getItemCount());
        // The single row is the one whose only text is shown.
        assertEquals(Arrays.asList("暂无数据"), Screens.texts(photos));
    }
}
