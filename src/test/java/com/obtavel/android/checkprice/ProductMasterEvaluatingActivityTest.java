/*
 * Robolectric tests for ProductMasterEvaluatingActivity, which receives its page URL inside a
 * nested Bundle stored under the "bundle" extra. After setup and an idle of the main looper, one
 * test checks that the activity reports that URL and loads it into its WebView, and the other
 * checks that a click on the head view scrolls the WebView back to the top. findWebView locates
 * the WebView in the decor view tree.
 */
package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obtavel.android.checkprice.newcheckprice.ProductMasterEvaluatingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductMasterEvaluatingActivityTest {

    /**
     * Depth-first search that returns the first WebView in child order, or null if there is none;
     * WebView is itself a ViewGroup, so it is checked first and returned before the search would
     * step into its children.
     */
    static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void evaluatingPageLoadsTheUrlThatTheNavigatorPutsInItsBundle() {
        // ProductNavigator.openEvaluating hands the route one Bundle under "bundle".
        Bundle bundle = new Bundle();
        // The URL, source page and id all travel inside the inner bundle, not as top-level extras.
        bundle.putString("webUrl", "http://localhost/evaluating/1234.html");
        bundle.putString("sourcePage", "product_detail");
        bundle.putString("id", "1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductMasterEvaluatingActivity.class)
                .putExtra("bundle", bundle);
        ProductMasterEvaluatingActivity activity =
                Robolectric.buildActivity(ProductMasterEvaluatingActivity.class, intent).setup().get();
        // Idling runs the work the activity posted during setup, including the page load that is
        // checked below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("http://localhost/evaluating/1234.html", activity.getPageUrl());
        WebView webView = findWebView(activity.getWindow().getDecorView());
        assertNotNull(webView);
        // The WebView shadow records the last URL passed to it for loading, so this confirms the
        // same URL reached the WebView itself.
        assertEquals("http://localhost/evaluating/1234.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void tappingTheHeaderScrollsThePageBackToTheTop() {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", "http://localhost/evaluating/1234.html");
        // The source page is left out here, so this screen must open and scroll with only a URL
        // and an id.
        bundle.putString("id", "1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductMasterEvaluatingActivity.class)
                .putExtra("bundle", bundle);
        ProductMasterEvaluatingActivity activity =
                Robolectric.buildActivity(ProductMasterEvaluatingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = findWebView(activity.getWindow().getDecorView());
        // Starting at a scroll offset of 300 makes the return to 0 observable; from 0 the
        // assertion would pass without any scrolling.
        webView.scrollTo(0, 300);

        activity.findViewById(com.obtavel.android.R.id.head).performClick();

        assertEquals(0, webView.getScrollY());
    }
}
