/*
 * Checks the share menus and panels. Each must show its targets with words that fit and close on
 * cancel. With WeChat made to look installed, tapping its target must lead to a CallbackEvent for
 * WEICHAT. The test object registers itself on the default EventBus to catch that event in
 * shareEnd and unregisters in finally, so later events are not delivered to it.
 */
package com.obtavel.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.share.component.core.act.MenuActivity;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.act.MenuShareActivity;
import com.obtavel.android.share.component.core.act.NormalShareActivity;
import com.obtavel.android.share.component.core.event.CallbackEvent;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareMenuTest {

    /** The share menu and the share panel: their targets' pictures and words apart, 取消 closes them. */
    @Test
    public void menusShowTheirTargetsAndCloseOnCancel() {
        // Both classes are opened with no extras and must still show the WeChat and cancel words.
        for (Class<? extends Activity> panel : List.of(MenuActivity.class, NormalShareActivity.class)) {
            Activity activity = Robolectric.buildActivity(panel).setup().get();
            View decor = activity.getWindow().getDecorView();
            assertTrue(panel.getSimpleName(), AnsweredScreens.texts(decor).containsAll(List.of("微信", "取消")));
            assertEquals(panel.getSimpleName(), List.of(), ScreenLook.findings(decor));

            // Both layouts use the same cancel id.
            activity.findViewById(R.id.cancel).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    /**
     * Holds the last CallbackEvent received; AtomicReference makes a value set on another thread
     * visible to the settle check.
     */
    private final AtomicReference<CallbackEvent> shareEnd = new AtomicReference<>();

    /**
     * EventBus calls this for each CallbackEvent while this test object is registered.
     */
    @Subscribe
    public void shareEnd(CallbackEvent event) {
        shareEnd.set(event);
    }

    /**
     * The share panels as ShareLauncher opens them ("key_share"): each target's word fits under its picture in
     * the item height the adapter sets, and 微信 (WeChat installed) hands the share to the Umeng stand-in, whose
     * answer comes back as the share's end for WEICHAT.
     */
    @Test
    public void shareTargetsShowTheirWordsAndWeChatReachesTheShareSdk() throws Exception {
        NormalShareModel model = new NormalShareModel();
        model.setTitle("新品发布");
        model.setUrl("https://example.invalid/news/1");
        // The model is wrapped in a ShareConstructor, which is the object the panels are given
        // under key_share.
        ShareConstructor<IShareBaseModel, IShareBaseModel> config = new ShareConstructor<>();
        config.setNormalModel(model);
        for (Class<? extends Activity> panel : List.of(MenuShareActivity.class, NormalShareActivity.class)) {
            Activity activity = Robolectric.buildActivity(panel,
                    new Intent(RuntimeEnvironment.getApplication(), panel).putExtra("key_share", config)).setup().get();
            View decor = activity.getWindow().getDecorView();
            assertEquals(panel.getSimpleName(), List.of(), ScreenLook.findings(decor));
            ViewGroup row = activity.findViewById(R.id.share_layout);
            // The row must hold at least five targets.
            assertTrue(panel.getSimpleName(), row.getChildCount() >= 5);
            for (int i = 0; i < row.getChildCount(); i++) {
                View item = row.getChildAt(i);
                TextView word = item.findViewById(R.id.text);
                // The word must have a height and end within its item, so a label cut off by the
                // item height fails.
                assertTrue(word.getText() + " in " + panel.getSimpleName(),
                        word.getHeight() > 0 && word.getBottom() <= item.getHeight());
            }
        }

        // WeChat counts as installed when its package carries the signature that the WeChat SDK checks.
        Field wxCert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        wxCert.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) wxCert.get(null))};
        // Adds the package to Robolectric's package manager, so an installed check finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // A new panel is opened after the install, so it sees WeChat as present.
        Activity share = Robolectric.buildActivity(NormalShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NormalShareActivity.class).putExtra("key_share", config))
                .setup().get();
        // Registered only after the panel is built, so only events that follow the tap are caught.
        EventBus.getDefault().register(this);
        try {
            ViewGroup row = share.findViewById(R.id.share_layout);
            for (int i = 0; i < row.getChildCount(); i++) {
                // Clicks every item whose word is the WeChat label.
                if ("微信".contentEquals(((TextView) row.getChildAt(i).findViewById(R.id.text)).getText())) {
                    row.getChildAt(i).performClick();
                }
            }
            // Waits until a CallbackEvent has come back through EventBus.
            AnsweredScreens.settle(() -> shareEnd.get() != null, 150);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(ShareResult.FAILE, shareEnd.get().getListener()); // the stand-in reaches no platform
        // The result object returned by getListener also carries the share type, which must be
        // WEICHAT.
        assertEquals(ShareType.WEICHAT, shareEnd.get().getListener().getShareType());
    }
}
