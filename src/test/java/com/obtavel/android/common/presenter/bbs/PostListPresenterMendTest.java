/*
 * Checks that when the post list presenter gets a result whose errorCode is "0", the callback
 * hears only onLoadFailed, with no start, completion or list delivery.
 */
package com.obtavel.android.common.presenter.bbs;

import static org.junit.Assert.assertEquals;

import com.obtavel.android.bbs.ui.view.BBSListCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PostListPresenterMendTest {

    @Test
    public void anErrorCodeFromTheServerEndsTheLoadingAsAFailure() {
        // Each callback appends its own word, so the string keeps the order of the calls as well
        // as which ones ran.
        final StringBuilder events = new StringBuilder();
        PostListPresenter presenter = new PostListPresenter(new BBSListCallback() {
            @Override
            public void onListLoaded(ArrayList data) {
                events.append("loaded;");
            }

            @Override
            public void onLoadStarted() {
                events.append("started;");
            }

            @Override
            public void onLoadCompleted() {
                events.append("completed;");
            }

            @Override
            public void onLoadFailed() {
                events.append("failed;");
            }
        });
        Map result = new HashMap();
        // A raw HashMap holding only errorCode "0" stands in for the server reply, with no list in
        // it.
        result.put("errorCode", "0");

        presenter.onSuccess(result);

        // Exactly "failed;" means no other callback ran before or after the failure.
        assertEquals("failed;", events.toString());
    }
}
