/*
 * Tests the shop map. It opens MapActivity from a shop's detail page, then checks the header
 * title, the single marker's title and position, and that the camera is centered on the marker.
 * Clicking the marker's view shows an info window as a second child of the MapView; clicking the
 * window hides it and removes that child. The back image finishes the screen.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: the shop's map, opened from its page, with its marker and the marker's info window. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @After
    public void close() throws Exception {
        // Runs after every test, whether it passed or failed.
        Screens.closeAll();
    }

    @Test
    public void theShopsMapShowsItsMarkerAndInfoWindow() throws Exception {
        TeamDetailActivity shop = TeamDetailActivityTest.openShop();
        shop.teamDetailIvMap.performClick();
        MapActivity map = Screens.start(shadowOf(shop).getNextStartedActivity());

        assertEquals("光影婚纱摄影", ((TextView) map.findViewById(R.id.content_header_center_text)).getText().toString());
        MapView view = (MapView) map.findViewById(R.id.map);
        // getMapScreenMarkers lists the markers on the map; the shop page gives exactly one.
        List<Marker> markers = view.getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        Marker marker = markers.get(0);
        assertEquals("上海市黄浦区中山东一路18号", marker.getTitle());
        // A delta of 1e-9 means the coordinates must match as given.
        assertEquals(31.2397, marker.getPosition().latitude, 1e-9);
        assertEquals(121.4906, marker.getPosition().longitude, 1e-9);
        // The camera target equals the marker position, so the map opens centered on the shop.
        assertEquals(31.2397, view.getMap().getCameraPosition().target.latitude, 1e-9);
        assertEquals(121.4906, view.getMap().getCameraPosition().target.longitude, 1e-9);

        // Child 0 of the MapView is the marker's view; clicking it adds the info window as child
        // 1.
        view.getChildAt(0).performClick();
        assertTrue(marker.isInfoWindowShown());
        View window = view.getChildAt(1);
        // The window text is the shop's name, then a newline, then the address.
        assertEquals("光影婚纱摄影\n上海市黄浦区中山东一路18号", ((TextView) window).getText().toString());

        window.performClick();
        assertFalse(marker.isInfoWindowShown());
        // Once hidden, the window view is removed, leaving only the marker's view.
        assertEquals(1, ((ViewGroup) view).getChildCount());

        map.findViewById(R.id.content_header_left_img).performClick();
        assertTrue(map.isFinishing());
    }
}
