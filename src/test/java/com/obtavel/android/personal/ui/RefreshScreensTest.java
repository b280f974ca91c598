package com.obtavel.android.personal.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.NestedScrollingParent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshScreensTest {

    static SmartRefreshLayout findRefresh(View view) {
        if (view instanceof SmartRefreshLayout) {
            return (SmartRefreshLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SmartRefreshLayout found = findRefresh(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void readingPageAttachesItsPullToRefreshOnAndroidX() {
        Activity activity = Robolectric.buildActivity(MyReadActivity.class).setup().get();

        SmartRefreshLayout refresh = findRefresh(activity.getWindow().getDecorView());
        assertNotNull(refresh);
        assertTrue(refresh instanceof NestedScrollingParent);
    }
}
