/*
 * Checks that the cache-refresh deletes of SaveBbs and SaveDoc remove only the files they aim at.
 * Each test writes several cache files through the same object's path builders, runs one delete,
 * then asks fileExists for each path.
 */
package com.obtavel.android.save;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveCacheTest {
    /**
     * The application context Robolectric builds for each test; both save objects are built on it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void refreshingABbsListDeletesItsCachedPagesUpToThePageGiven() throws Exception {
        SaveBbs save = new SaveBbs(context);
        for (int page = 1; page <= 3; page++) {
            save.writeFile(save.plusBbsList("7", "9", "q", page), "[]");
        }

        // With page 2 given, pages 1 and 2 must be gone and page 3 must stay, so the bound is
        // inclusive and no page above it is touched.
        save.deleteListFilesRefresh("7", "9", "q", 2);

        assertFalse(save.fileExists(save.plusBbsList("7", "9", "q", 1)));
        assertFalse(save.fileExists(save.plusBbsList("7", "9", "q", 2)));
        assertTrue(save.fileExists(save.plusBbsList("7", "9", "q", 3)));
    }

    @Test
    public void refreshingHotDocsDeletesTheMainFileAndThatClassPagesOnly() throws Exception {
        SaveDoc save = new SaveDoc(context);
        save.writeFile(save.plusDocMain(), "{}");
        save.writeFile(save.plusHotDoc("5", 1), "[]");
        save.writeFile(save.plusHotDoc("5", 2), "[]");
        save.writeFile(save.plusHotDoc("6", 1), "[]");

        // Only class "5" is named, so class "6" page 1 must survive, while the main file, which
        // takes no class, is removed too.
        save.deleteHotdocListRefresh("5");

        assertFalse(save.fileExists(save.plusDocMain()));
        assertFalse(save.fileExists(save.plusHotDoc("5", 1)));
        assertFalse(save.fileExists(save.plusHotDoc("5", 2)));
        assertTrue(save.fileExists(save.plusHotDoc("6", 1)));
    }
}
