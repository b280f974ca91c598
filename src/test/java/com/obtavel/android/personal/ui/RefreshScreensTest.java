package com.obtavel.android.personal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.NestedScrollingParent;

import com.obtavel.android.R;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.ScreenLook;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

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

    /** The 大事件 page holds its list inside its refresh layout (no library warning), its status panel showing. */
    @Test
    public void majorEventsPageHoldsItsListInsideItsRefreshLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(MyReadActivity.class).setup().get();
        activity.findViewById(R.id.major_event_layout).performClick();
        AnsweredScreens.settle(() -> activity.findViewById(R.id.new_calender_listview) != null, 100);

        View list = activity.findViewById(R.id.new_calender_listview);
        assertEquals(R.id.smart_refresh_layout, ((View) list.getParent()).getId());
        assertTrue(activity.findViewById(R.id.data_status).isShown());
        View decor = activity.getWindow().getDecorView();
        assertFalse(AnsweredScreens.texts(decor).stream().anyMatch(t -> t.contains("SmartRefreshLayout is empty")));
        assertEquals(List.of(), ScreenLook.findings(decor));
    }
}
