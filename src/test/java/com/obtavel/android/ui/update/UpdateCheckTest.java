/*
 * Checks the update paths by replacing the network each one uses. The about page's check goes
 * through VolleyRequestManager's request queue, which is swapped for a queue whose stack returns a
 * fixed newer version. The main screen's check goes through ApiClient, whose static client is
 * pointed by reflection at a MockWebServer on 127.0.0.1. awaitStarted pumps the main looper until
 * the screen starts its tip dialog, and the dialog is then built from that intent. Another test
 * checks that the download started by the install button is not stopped when the tip is destroyed.
 */
package com.obtavel.android.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.NoCache;
import com.obtavel.android.R;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.ui.AboutUsActivity;
import com.obtavel.android.ui.FirstActivity;
import com.obtavel.android.ui.UpdateDialog;
import com.obtavel.android.util.DownService;
import com.obtavel.android.util.net.ApiClient;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void theAboutPagesCheckShowsTheNewVersionAtNineTenthsOfTheScreenAndItsButtonDownloadsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The update address answers with a newer version than the installed one.
        RequestQueue answering = new RequestQueue(new NoCache(), new BasicNetwork(new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> headers) {
                // Every request gets this one body with status 200 and no headers, whatever its
                // URL.
                String update = "{\"version\":\"9.0.0\",\"brief\":\"9.0.0 fixes\",\"downUrl\":\"http://download.example/new.apk\"}";
                return new HttpResponse(200, Collections.emptyList(), update.getBytes(StandardCharsets.UTF_8));
            }
        }));
        // start() launches the queue's dispatcher threads; without it, queued requests would never
        // run.
        answering.start();
        // Assigning the field replaces the singleton's queue for all code that uses it during this
        // test.
        VolleyRequestManager.getInstance().requestQueue = answering;
        try {
            AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            about.findViewById(R.id.check_new_versions).performClick();
            // The answer comes back on Volley's threads, so awaitStarted idles the main looper
            // until the delivered response starts UpdateDialog.
            Intent tip = awaitStarted(about);
            assertEquals(UpdateDialog.class.getName(), tip.getComponent().getClassName());

            UpdateDialog dialog = Robolectric.buildActivity(UpdateDialog.class, tip).setup().get();
            assertEquals("9.0.0 fixes", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
            // The window width is 0.9 of the screen width, truncated to an int.
            assertEquals((int) (app.getResources().getDisplayMetrics().widthPixels * 0.9), dialog.getWindow().getAttributes().width);
            dialog.findViewById(R.id.bt_install).performClick();
            Intent download = shadowOf(dialog).getNextStartedService();
            assertEquals(DownService.class.getName(), download.getComponent().getClassName());
            // The download address from the answer reaches DownService as the "url" extra.
            assertEquals("http://download.example/new.apk", download.getStringExtra("url"));
        } finally {
            answering.stop();
        }
    }

    @Test
    public void theDownloadThatInstallStartsGoesOnAfterTheTipCloses() {
        UpdateTipRecord info = UpdateTipRecord.create();
        // Only downUrl is filled in; the rest of the record stays as create() leaves it.
        info.downUrl = "http://download.example/new.apk";
        ActivityController<UpdateDialog> opened = Robolectric.buildActivity(UpdateDialog.class, new Intent().putExtra("info", info)).setup();
        UpdateDialog dialog = opened.get();

        dialog.findViewById(R.id.bt_install).performClick();
        // Pausing, stopping and destroying the dialog closes the tip after install has been
        // tapped.
        opened.pause().stop().destroy();

        assertEquals(DownService.class.getName(), shadowOf(dialog).getNextStartedService().getComponent().getClassName());
        // A null here means closing the dialog sent no stop for DownService.
        assertNull(shadowOf(dialog).getNextStoppedService());
    }

    @Test
    public void theMainScreenOpensTheTipOfTheUpdateTheServerOffers() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the version-verify path gets the update body; any other path gets a 404.
                return request.getPath().startsWith("/api/v1/csg.interact.appversion.verify")
                        ? new MockResponse().setBody("{\"errcode\":\"0\",\"data\":{\"type\":2,\"versionName\":\"9.0.0\","
                        + "\"versionNumber\":\"900\",\"versionDesc\":\"9.0.0 fixes\",\"versionUrl\":\"http://download.example/new.apk\"}}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system choose a free port, and server.url("/") then includes it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The API client, on this server's address in place of the environment's host.
        Field client = ApiClient.class.getDeclaredField("client");
        client.setAccessible(true);
        // The private static field is replaced with a copy of the Gson client whose base URL is
        // this server, so ApiClient's calls reach it.
        client.set(null, ApiClient.getGsonClient().newBuilder().baseUrl(server.url("/")).build());
        try {
            Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
            // MainActivity is built from the intent FirstActivity recorded, and its startup makes
            // the version request.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
            Intent tip = awaitStarted(main);
            assertEquals(UpdateInstallTipDialogV2.class.getName(), tip.getComponent().getClassName());

            UpdateInstallTipDialogV2 dialog = Robolectric.buildActivity(UpdateInstallTipDialogV2.class, tip).setup().get();
            // Idling lets layout run, so the container's width has been measured before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("9.0.0 fixes", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
            assertEquals("直接退出", ((TextView) dialog.findViewById(R.id.btn_cancel)).getText().toString());
            assertTrue(dialog.findViewById(R.id.rl_update_container).getWidth() > RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels / 2);
        } finally {
            // Setting the field back to null drops this server's client once the test ends.
            client.set(null, null);
            server.shutdown();
        }
    }

    /** Runs the main looper while the request answers on its thread, until the screen starts another (10 s at most). */
    private static Intent awaitStarted(Activity from) throws InterruptedException {
        // Polls 200 times at 50 ms. getNextStartedActivity pops the intent, so the returned one is
        // consumed, and the assertion fails if nothing was started.
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(started);
        return started;
    }
}
