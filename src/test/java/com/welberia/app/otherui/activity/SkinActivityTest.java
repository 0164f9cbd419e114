/*
 * Tests of SkinActivity, reached from the header image of the "me" tab. openSkins starts
 * ApiServer, builds MainActivity through a controller kept in main, pauses it, and returns the
 * skin screen once three skins have loaded. tap lays the list out at 720 by 2000 so that its view
 * holders exist, then clicks a card. The chosen skin's image paths are stored in the "skin"
 * SharedPreferences, which the tests read back.
 */
package com.welberia.app.otherui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.mainui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: pick a skin (0/skin/list); its images are downloaded and the "me" tab shows them as its background. */
@RunWith(RobolectricTestRunner.class)
public class SkinActivityTest {

    /** The launcher activity, kept to pause and resume it as leaving it for the skin screen and coming back would. */
    private ActivityController<MainActivity> main;

    @After
    public void close() throws Exception {
        // main is set by openSkins; each test here calls openSkins.
        Screens.closeAll();
        // The controller is torn down by hand here because it was built directly rather than
        // through Screens.start.
        main.pause().stop().destroy();
    }

    private static SharedPreferences skin() {
        // The "image" and "imageBottom" keys of these preferences hold the downloaded files'
        // paths.
        return RuntimeEnvironment.getApplication().getSharedPreferences("skin", Context.MODE_PRIVATE);
    }

    private SkinActivity openSkins() throws Exception {
        ApiServer.start();
        main = Robolectric.buildActivity(MainActivity.class, Screens.launcherIntent()).setup();
        Screens.idle();
        SettingActivityTest.meTab(main.get()).findViewById(R.id.content_header_right_img).performClick();
        // Pausing main matches leaving it for the skin screen; the first test resumes it after
        // closing that screen.
        main.pause();
        SkinActivity skins = Screens.start(shadowOf(main.get()).getNextStartedActivity());
        Screens.waitFor(() -> skins.skinList.size() == 3);
        return skins;
    }

    /** Taps the skin card at a position of the list. */
    private static void tap(SkinActivity skins, int position) {
        RecyclerView list = skins.skinRecycler;
        // Without measure and layout the RecyclerView has no child views, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.skin_fram_lay).performClick();
    }

    @Test
    public void aDownloadedSkinBecomesTheMeTabsBackground() throws Exception {
        SkinActivity skins = openSkins();
        tap(skins, 0);
        // Waiting on a non-empty imageBottom as well as on selectedIndex means the paths are
        // stored before they are read.
        Screens.waitFor(() -> skins.adapter.selectedIndex == 0 && !skin().getString("imageBottom", "").isEmpty());
        assertTrue(new File(skin().getString("image", "")).exists());
        assertTrue(new File(skin().getString("imageBottom", "")).exists());

        skins.finish();
        // Resuming main after the skin screen finishes lets the me tab pick up the new background,
        // which must be a bitmap 720 pixels wide.
        main.resume();
        View me = SettingActivityTest.meTab(main.get());
        Drawable bottom = ((ImageView) me.findViewById(R.id.iv_zoom_bottom)).getDrawable();
        assertTrue(bottom instanceof BitmapDrawable);
        assertEquals(720, ((BitmapDrawable) bottom).getBitmap().getWidth());
    }

    @Test
    public void aFailedDownloadKeepsTheSkin() throws Exception {
        SkinActivity skins = openSkins();
        // find returns the stored skin k2, and its "color" field is removed before the tap. The
        // test then expects the failure toast, and the saved image path must not mention k2.
        ApiServer.start().find("skins", "k2").remove("color");
        tap(skins, 1);
        Screens.waitFor(() -> toasted("皮肤下载失败，请重试"));
        assertFalse(skin().getString("image", "").contains("k2"));
    }
}
