/*
 * Checks that the fragment's inner CommentWebViewClient takes an app link carrying only an id,
 * returning true without throwing. The client class is reached by reflection and built with the
 * attached fragment as its outer instance.
 */
package com.obtavel.android.personal.ui;

import static org.junit.Assert.assertTrue;

import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;

@RunWith(RobolectricTestRunner.class)
public class PersonalNewsFragmentMendTest {

    @Test
    public void anArticleLinkWithOnlyAnIdIsTakenWithoutACrash() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalNewsFragment fragment = new PersonalNewsFragment("https://m.portal.example/u");
        // The fragment is attached first, so the client is built on a fragment that already has
        // its view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The constructor takes the outer fragment as its only parameter.
        Constructor<?> make = Class.forName(PersonalNewsFragment.class.getName() + "$CommentWebViewClient")
                .getDeclaredConstructor(PersonalNewsFragment.class);
        make.setAccessible(true);
        WebViewClient client = (WebViewClient) make.newInstance(fragment);

        // The WebView argument is null; only the URL string is passed.
        assertTrue(client.shouldOverrideUrlLoading(null, "app://newscontent/jumptarget/1234"));
    }
}
