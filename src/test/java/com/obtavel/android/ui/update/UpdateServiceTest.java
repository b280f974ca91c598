/*
 * A test of UpdateService that hands the update download to the system DownloadManager. The test
 * plays the downloader's part. It reads the one queued request, fetches its address from a local
 * server into its destination file, and broadcasts ACTION_DOWNLOAD_COMPLETE. It then checks that
 * the installer the service starts names that same file through the app's file provider.
 */
package com.obtavel.android.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.obtavel.android.manager.StaleCaches;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @Test
    public void queuedUpdateDownloadIsHandedToTheInstallerThroughTheFileProvider() throws Exception {
        StaleCaches.clearFileProviderRoots();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("new version"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // As on a device, the public downloads folder lies in the external storage.
            ShadowEnvironment.setExternalStorageDirectory(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
            UpdateInfo info = new UpdateInfo(1, "8.1.0", "810", "fixes", server.url("/zol.apk").toString());
            Intent start = new Intent(app, UpdateService.class).putExtra("updateInfo", info);
            // onHandleIntent is called directly after create, so the queuing runs synchronously on
            // the test thread before the request count is read.
            Robolectric.buildService(UpdateService.class, start).create().get().onHandleIntent(start);

            // The system downloader fetches the queued address into the queued file, then says so.
            ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
            // Exactly one request must be queued; a second queued download would fail here.
            assertEquals(1, downloads.getRequestCount());
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
            // Files.copy does not create parent folders and fails if the target already exists, so
            // the folders are made first.
            Files.createDirectories(Paths.get(request.getDestination().getPath()).getParent());
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, Paths.get(request.getDestination().getPath()));
            }
            // setPackage makes the broadcast explicit to this app, and the idle that follows
            // delivers it to the receiver on the main looper.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();

            // The service starts the installer from a non-activity context, so the started intent
            // is read from the application's shadow.
            Intent installer = shadowOf(app).getNextStartedActivity();
            assertNotNull(installer);
            Uri apk = installer.getData();
            assertEquals("com.obtavel.android.fileprovider", apk.getAuthority());
            // Equal last path segments tie the content Uri to the exact file the downloader wrote.
            assertEquals(request.getDestination().getLastPathSegment(), apk.getLastPathSegment());
        } finally {
            server.shutdown();
        }
    }
}
