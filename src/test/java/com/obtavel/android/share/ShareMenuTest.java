package com.obtavel.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.share.component.core.act.MenuActivity;
import com.obtavel.android.share.component.core.act.NormalShareActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareMenuTest {

    /** The share menu and the share panel: their targets' pictures and words apart, 取消 closes them. */
    @Test
    public void menusShowTheirTargetsAndCloseOnCancel() {
        for (Class<? extends Activity> panel : List.of(MenuActivity.class, NormalShareActivity.class)) {
            Activity activity = Robolectric.buildActivity(panel).setup().get();
            View decor = activity.getWindow().getDecorView();
            assertTrue(panel.getSimpleName(), AnsweredScreens.texts(decor).containsAll(List.of("微信", "取消")));
            assertEquals(panel.getSimpleName(), List.of(), ScreenLook.findings(decor));

            activity.findViewById(R.id.cancel).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
