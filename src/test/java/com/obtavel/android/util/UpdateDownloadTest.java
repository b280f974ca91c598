/*
 * Tests DownService. Started with a "url" extra that points at a local server, it downloads the
 * body and starts an ACTION_VIEW installer. The installer gets a content Uri from the app's file
 * provider with read permission granted, and querying that Uri gives the name zol.apk and the
 * body's length. A second test checks that a restart with a null intent makes the service stop
 * itself.
 */
package com.obtavel.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.obtavel.android.manager.StaleCaches;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    @Test
    public void downloadedUpdateReachesTheInstallerThroughTheFileProvider() throws Exception {
        StaleCaches.clearFileProviderRoots();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("new version"));
        // Port 0 picks a free port, which server.url includes.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Started as the update dialog starts it.
            Intent start = new Intent(app, DownService.class).putExtra("url", server.url("/zol.apk").toString());
            // startCommand(0, 1) passes flags 0 and start id 1 through onStartCommand, as a system
            // start would.
            Robolectric.buildService(DownService.class, start).create().startCommand(0, 1);

            Intent installer = null;
            // Up to 200 passes of 25 ms give the download about 5 seconds; each pass drains the
            // main looper before looking for the installer.
            for (int i = 0; i < 200 && installer == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                installer = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull(installer);
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            Uri apk = installer.getData();
            assertEquals("content", apk.getScheme());
            assertEquals("com.obtavel.android.fileprovider", apk.getAuthority());
            // The read grant flag must be set, or the installer could not open the content Uri.
            assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The query goes to the file provider. The name "zol.apk" comes from the URL's last
            // segment, and the size is the 11 characters of "new version".
            try (Cursor file = app.getContentResolver().query(apk, null, null, null, null)) {
                assertTrue(file.moveToFirst());
                assertEquals("zol.apk", file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
                assertEquals("new version".length(), file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
            }
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void restartWithoutIntentStopsTheServiceQuietly() {
        // A sticky service is restarted by the system with a null intent.
        DownService service = Robolectric.buildService(DownService.class).create().get();
        // A null intent is the case under test; start id 1 matches a first start.
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
