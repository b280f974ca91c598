/*
 * Checks that a tap on the loading view while it is in the LOADING state does not call the refresh
 * listener. The view is first set to FAILED, then to LOADING, then clicked, and the test counts
 * onRefresh calls.
 */
package com.obtavel.android.checkprice.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneralLoadingViewMendTest {

    @Test
    public void aTapWhileLoadingDoesNotStartAnotherRefresh() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GeneralLoadingView loading = new GeneralLoadingView(activity);
        // A one-element array lets the anonymous listener raise the count from inside its method.
        final int[] refreshes = {0};
        loading.setRefreshListener(new GeneralLoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                refreshes[0]++;
            }
        });

        loading.setLoadingStatus(GeneralLoadingView.LoadingStatus.FAILED);
        // FAILED comes first so the view has been in a state where a tap is allowed; LOADING then
        // has to turn that off.
        loading.setLoadingStatus(GeneralLoadingView.LoadingStatus.LOADING);
        loading.performClick();

        assertEquals(0, refreshes[0]);
    }
}
