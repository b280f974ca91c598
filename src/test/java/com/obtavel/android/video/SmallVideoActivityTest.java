package com.obtavel.android.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavel.android.util.protocol.VideoDetailProtocol;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallVideoActivityTest {

    @Test
    public void videoDetailProtocolOpensThePlayerOnItsVideo() throws Exception {
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        new VideoDetailProtocol().execute(web, new JSONObject()
                .put("contentId", "42").put("title", "Unboxing the phone").put("author", "Lin")
                .put("videoUrl", "http://localhost/v.mp4").put("sourcePage", "web"));
        Intent intent = shadowOf(web).getNextStartedActivity();

        SmallVideoActivity video = Robolectric.buildActivity(SmallVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = video.getWindow().getDecorView();
        assertTrue(shows(root, "Unboxing the phone"));
        assertTrue(shows(root, "@Lin"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
