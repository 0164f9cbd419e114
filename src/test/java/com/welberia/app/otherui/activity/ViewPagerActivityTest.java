package com.welberia.app.otherui.activity;

import android.support.v4.view.ViewPager;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;

/** Job 13: an article's image opens the pager over the article's images. */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    @Test
    public void anImageOfTheArticleOpensThePagerAtItAndPagesThroughTheImages() throws Exception {
        ViewPagerActivity images = ArticleDetailActivityTest.openLink("welberia://img/1");
        ViewPager pager = (ViewPager) images.findViewById(R.id.photo_viewer);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Takes the pager's last child as the page on screen and waits for its drawable, since the
        // image loads after the pager is shown.
        PhotoView shown = (PhotoView) pager.getChildAt(pager.getChildCount() - 1);
        Screens.waitFor(() -> shown.getDrawable() != null);
        pager.setCurrentItem(0);
        Screens.idle();
        assertEquals(0, pager.getCurrentItem());
        // Two children remain after paging back, because the pager's default off-screen limit of
        // one keeps the neighbouring page attached.
        assertEquals(2, pager.getChildCount());

        images.findViewById(R.id.content_header_left_lay).performClick();
        assertEquals(true, images.isFinishing());
    }
}
