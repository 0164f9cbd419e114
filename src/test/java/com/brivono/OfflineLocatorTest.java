/*
 * Tests OfflineLocator, which prepares per-cell data files from the API server and answers
 * locate() from them. The files are stored under external storage at offline/v1/s/<cell
 * key>/121,312/<grid>. Its state is static: clearAll() runs before and after each test, and
 * requestState[1] counts fetches. After one fetch the count reads 1, and setting it to 2001 makes
 * prepareOfflineData refuse. The tests cover a prepared cell that locates and refuses a second
 * fetch the same day, cases that yield no fix, and a damaged file that locate deletes.
 */
package com.brivono;

import android.app.Application;
import android.os.Environment;

import com.autonavi.aps.amapapi.model.AmapLoc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OfflineLocatorTest {
    private static final String CELL = "cgi#460#0#4115#20481#-70#0";
    private static final String GRID = "12147,3123";
    private Application app;

    @Before
    public void start() throws Exception {
        standin.ApiServer.start();
        app = RuntimeEnvironment.getApplication();
        OfflineLocator.clearAll();
    }

    @After
    public void clear() {
        OfflineLocator.clearAll();
    }

    private static File dataFile(String cellKey, String grid) {
        // The cell key joins the first two numbers of the cell string with '_', as in "460_0" for
        // CELL.
        return new File(Environment.getExternalStorageDirectory(), "offline/v1/s/" + cellKey + "/121,312/" + grid);
    }

    @Test
    public void preparedDataForACellLocatesItOnceADay() throws Exception {
        assertTrue(OfflineLocator.prepareOfflineData(app, CELL, GRID, false));

        // Reads only the file prepared above; the null arguments show that no other input is
        // needed for a file-based fix.
        AmapLoc fix = OfflineLocator.locate(null, GRID, CELL, null, new int[]{0, 0});
        assertEquals(121.473701, fix.getLongitude(), 1e-6);
        assertEquals(31.230416, fix.getLatitude(), 1e-6);
        assertEquals(550f, fix.h(), 0.5f);
        assertEquals("file", fix.j());
        // findFilesByCell maps the full cell string to the same path the file was written to.
        assertEquals(dataFile("460_0", GRID).getPath(), OfflineLocator.findFilesByCell(CELL).get(0));
        // read in place, as when the file is too big to load, it reads as when loaded whole
        FileDataReader.ReaderOptions inPlace = new FileDataReader.ReaderOptions();
        inPlace.loadFully = false;
        FileDataReader reader = new FileDataReader(dataFile("460_0", GRID), inPlace);
        FileDataReader whole = new FileDataReader(dataFile("460_0", GRID), new FileDataReader.ReaderOptions());
        // Comparing the length and the first int checks that in-place reading sees the same bytes
        // as loading the whole file.
        assertEquals(whole.length(), reader.length());
        assertEquals(whole.readInt(), reader.readInt());
        reader.close();
        assertFalse("the same data is fetched at most once a day", OfflineLocator.prepareOfflineData(app, CELL, GRID, false));
        // One successful fetch leaves the counter at 1; the refused second call did not add to it.
        assertEquals(1, OfflineLocator.requestState[1]);
    }

    @Test
    public void aCellWithoutDataAGpsSourceAndTheDailyCapGiveNoFix() throws Exception {
        String unknown = "cgi#460#0#9999#1#-70#0";
        // The server has no data for this cell, so prepare fails and the later locate finds
        // nothing.
        assertFalse(OfflineLocator.prepareOfflineData(app, unknown, "12000,3000", false));
        assertNull(OfflineLocator.locate(null, "12000,3000", unknown, null, new int[]{0, 0}));
        // A "gps" source string is not a cell, so locate returns no fix even though the grid has
        // data from no earlier step here.
        assertNull(OfflineLocator.locate(null, GRID, "gps", null, new int[]{0, 0}));

        // Pushing the counter to 2001 puts it past the daily cap, so prepare returns false before
        // any file is written.
        OfflineLocator.requestState[1] = 2001;
        assertFalse(OfflineLocator.prepareOfflineData(app, CELL, GRID, false));
        assertFalse(dataFile("460_0", GRID).exists());
        assertNull(OfflineLocator.locate(null, GRID, CELL, null, new int[]{0, 0}));
    }

    @Test
    public void aCorruptFileIsDeletedAndGivesNoFix() throws Exception {
        File file = dataFile("460_0", GRID);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes 15 bytes: an 8-byte current timestamp, a 2-byte zero and 7 zero bytes from
            // allocate, too little to be a valid data file.
            out.write(ByteBuffer.allocate(15).putLong(System.currentTimeMillis()).putShort((short) 0).array());
        }

        assertNull(OfflineLocator.locate(null, GRID, CELL, null, new int[]{0, 0}));
        // locate deletes the unreadable file as well as returning null, so a later prepare can
        // fetch it again.
        assertFalse(file.exists());
    }
}
