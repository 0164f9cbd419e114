/*
 * Tests LocationCache, a shared instance keyed by a source string and a wifi fingerprint made of
 * "mac,value" entries joined by '#'. The first test caches one fix and checks three lookups: a
 * fingerprint that contains the same access points returns the very same object, while unrelated
 * access points or another source key return null. It also checks that the entry is written to
 * brivono/fixes.txt under the app's files directory. The second test checks that fixes rejected on
 * their accuracy or coordinates leave nothing to look up.
 */
package com.brivono;

import android.app.Application;

import com.autonavi.aps.amapapi.model.AmapLoc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocationCacheTest {
    private static final String WIFI = "network#wifi";

    /**
     * Builds the fix both tests use, passing in the given coordinates and accuracy along with
     * fixed text values.
     */
    private static AmapLoc fix(double lon, double lat, float accuracy) {
        AmapLoc fix = new AmapLoc();
        fix.c("network");
        fix.b(lon);
        fix.a(lat);
        fix.a(accuracy);
        fix.k("5");
        fix.f("net");
        return fix;
    }

    @Test
    public void aCachedNetworkFixAnswersASimilarFingerprintOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationCache cache = LocationCache.getInstance();
        // getInstance returns the same object across tests, so it is cleared first to drop entries
        // left by another test.
        cache.clear();
        AmapLoc fix = fix(121.4737, 31.2304, 60f);
        StringBuilder seen = new StringBuilder("aa:bb:cc:00:00:01,access#aa:bb:cc:00:00:02,-61#aa:bb:cc:00:00:03,-70");

        cache.cacheLocation(WIFI, seen, fix, app, true);

        // Holds the same three entries as the cached fingerprint plus a fourth access point, and
        // must still match.
        StringBuilder similar = new StringBuilder("aa:bb:cc:00:00:01,access#aa:bb:cc:00:00:02,-61#aa:bb:cc:00:00:03,-70#aa:bb:cc:00:00:09,-80");
        assertSame(fix, cache.getCachedLocation(WIFI, similar));
        assertEquals("", fix.j());
        // Two access points that are not in the cached fingerprint, so no match is expected.
        assertNull(cache.getCachedLocation(WIFI, new StringBuilder("aa:bb:cc:00:00:07,-50#aa:bb:cc:00:00:08,-52")));
        assertNull(cache.getCachedLocation("gps", similar));
        String saved = new String(Files.readAllBytes(new File(app.getFilesDir(), "brivono/fixes.txt").toPath()), "UTF-8");
        // Each saved line starts with the source key, a tab and then the fingerprint as it was
        // given.
        assertTrue(saved.startsWith(WIFI + "\taa:bb:cc:00:00:01,access#"));
    }

    @Test
    public void aFixTooVagueOrTooPreciseForItsWifiIsNotCached() throws Exception {
        LocationCache cache = LocationCache.getInstance();
        cache.clear();
        StringBuilder seen = new StringBuilder("aa:bb:cc:00:00:01,access#aa:bb:cc:00:00:02,-61");

        // An accuracy of 5 is the "too precise" case for this fingerprint, so the fix is not
        // stored.
        cache.cacheLocation(WIFI, seen, fix(121.4737, 31.2304, 5f), RuntimeEnvironment.getApplication(), false);
        // The accuracy of 60 is accepted in the other test, so this rejection comes from the 0,0
        // coordinates.
        cache.cacheLocation(WIFI, seen, fix(0, 0, 60f), RuntimeEnvironment.getApplication(), false);

        assertNull(cache.getCachedLocation(WIFI, seen));
    }
}
