/*
 * Robolectric tests of the update prompt activity, which gets its UpdateInfo through the
 * "updateInfo" extra. The first test serves a short body from a local MockWebServer and opens a
 * forced update. It taps update, then polls the main looper until an install intent appears, and
 * checks that the intent points at an .apk through the app's file provider. The second test opens
 * an optional update (first constructor argument 1) and a forced one (argument 2), and checks that
 * only the optional one closes when tapped outside or when back is pressed.
 */
package com.obtavel.android.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.manager.StaleCaches;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UpdateInstallTipDialogV2Test {

    /**
     * Puts the UpdateInfo under the "updateInfo" key and runs the activity through setup (create,
     * start, resume), so its views can be found and clicked as soon as this returns.
     */
    private static ActivityController<UpdateInstallTipDialogV2> open(UpdateInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateInstallTipDialogV2.class)
                .putExtra("updateInfo", info);
        return Robolectric.buildActivity(UpdateInstallTipDialogV2.class, intent).setup();
    }

    @Test
    public void aForcedUpdateWithNoMarketDownloadsThePackageAndOpensTheInstaller() throws Exception {
        StaleCaches.clearFileProviderRoots();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("new version"));
        // Port 0 lets the system choose a free port; server.url later builds the address with that
        // port, so the download always reaches this server.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The storage permissions are granted before the dialog opens, so any permission check
            // on the update path passes without a prompt.
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            UpdateInfo info = new UpdateInfo(2, "9.0.0", "900", "big fixes", server.url("/zol.apk").toString());
            UpdateInstallTipDialogV2 dialog = open(info).get();
            assertEquals("big fixes", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
            // The cancel button's label is the one used for a forced update, which the optional
            // case does not show.
            assertEquals("直接退出", ((TextView) dialog.findViewById(R.id.btn_cancel)).getText().toString());

            dialog.findViewById(R.id.btn_update).performClick();

            Intent installer = null;
            // The download completes on its own schedule, so each pass sleeps 50 ms, drains the
            // main looper and checks for a started activity; after 10 seconds of uptime the loop
            // ends and assertNotNull fails.
            for (long end = SystemClock.uptimeMillis() + 10000; installer == null && SystemClock.uptimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                installer = shadowOf(dialog).getNextStartedActivity();
            }
            assertNotNull(installer);
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
            // The content Uri must come from the app's own file provider authority, not be a raw
            // file path.
            assertEquals("com.obtavel.android.fileprovider", installer.getData().getAuthority());
            assertTrue(installer.getData().getLastPathSegment().endsWith(".apk"));
        } finally {
            // Shutting down in finally frees the port even when an assertion fails.
            server.shutdown();
        }
    }

    @Test
    public void onlyAnOptionalUpdateClosesOnBackOrATapOutside() {
        UpdateInstallTipDialogV2 optional = open(new UpdateInfo(1, "9.0.0", "900", "fixes", "http://127.0.0.1/none")).get();
        // Clicking fl_parent stands for a tap outside the dialog's content, which closes an
        // optional update.
        optional.findViewById(R.id.fl_parent).performClick();
        assertTrue(optional.isFinishing());

        UpdateInstallTipDialogV2 forced = open(new UpdateInfo(2, "9.0.0", "900", "fixes", "http://127.0.0.1/none")).get();
        forced.findViewById(R.id.fl_parent).performClick();
        // The forced dialog gets both an outside tap and a back press before the single check, so
        // neither one may finish it.
        forced.onBackPressed();
        assertFalse(forced.isFinishing());
    }
}
