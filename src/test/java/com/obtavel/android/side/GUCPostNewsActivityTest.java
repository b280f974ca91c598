package com.obtavel.android.side;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.side.been.TopicModel;
import com.obtavel.android.side.ui.GUCPostNewsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GUCPostNewsActivityTest {

    /** Opened as the topic page's publish link opens it: fields and rows with their words apart; the first-visit tip closes on Back, then Back leaves. */
    @Test
    public void laysOutItsRowsAndLeavesOnBackOnceTheTipIsClosed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GUCPostNewsActivity.class)
                .putExtra("key_topic", new TopicModel("1", "骑行"));
        GUCPostNewsActivity activity = Robolectric.buildActivity(GUCPostNewsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        assertTrue(AnsweredScreens.texts(decor).containsAll(List.of("返回", "发布", "话题", "产品", "商家", "位置", "进入", "取消")));
        assertEquals(List.of(), ScreenLook.findings(decor));

        ScreenLook.pressBack(decor);
        assertFalse(activity.isFinishing());
        assertFalse(activity.findViewById(R.id.enter_zol).isShown());
        assertEquals(List.of(), ScreenLook.findings(decor));
        ScreenLook.pressBack(decor);
        assertTrue(activity.isFinishing());
    }
}
