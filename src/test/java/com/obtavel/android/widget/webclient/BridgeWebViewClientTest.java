/*
 * Tests BridgeWebViewClient's checkLogin call. A session is saved first. handleUrl then gets the
 * same zolxb link twice, first with the web view on an outside site and then on an
 * apicloud.example page. Each time the last script the client evaluated is read back from the web
 * view's shadow.
 */
package com.obtavel.android.widget.webclient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.widget.NestedScrollWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewClientTest {

    @Test
    public void checkLoginHandsTheSessionOnlyToTheAppsOwnPages() {
        // get() without setup: the activity only serves as the Context for the web view and
        // client.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        NestedScrollWebView webView = new NestedScrollWebView(activity);
        BridgeWebViewClient client = new BridgeWebViewClient(activity, webView);
        UserInfoStore.saveSession("session-1");

        // Robolectric's web view loads nothing; it records the URL, which becomes the page the
        // bridge call comes from.
        webView.loadUrl("https://www.other-site.com/page");
        client.handleUrl("zolxb://checkLogin?json={\"callback\":\"cb\"}");
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        // Status "1" still comes back for the outside page; only the session is withheld. The
        // script is the assert message, so a failure prints it.
        assertTrue(answer, answer.contains("\"status\":\"1\""));
        assertFalse(answer, answer.contains("session-1"));

        webView.loadUrl("https://apicloud.example/Web/Try/Comment/V1?ci=764&id=5");
        client.handleUrl("zolxb://checkLogin?json={\"callback\":\"cb\"}");
        // For this host the saved session arrives as ssid.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"ssid\":\"session-1\""));
    }
}
