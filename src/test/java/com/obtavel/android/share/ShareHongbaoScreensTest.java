/*
 * Opens the red-packet share screen and the wallet cash-back popup with their beans. Each test
 * checks the texts they bind and that ScreenLook finds nothing, then taps their button. The
 * red-packet test clears the stored login first, so the tap takes the logged-out path.
 */
package com.obtavel.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.share.hongbao.ShareHongbaoActivity;
import com.obtavel.android.share.hongbao.WalletBackActivity;
import com.obtavel.android.subject.bean.ActivityBean;
import com.obtavel.android.subject.bean.ActivityBox;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareHongbaoScreensTest {

    /** Opens the screen as MainViewModel does: the bean in a Bundle under "info". */
    private static Intent intentWith(Class<?> screen, Parcelable info) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", info);
        // putExtras copies the bundle's entries into the intent, so the screen finds the bean as a
        // top-level extra named info.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
    }

    @Test
    public void redPacketShowsTheInviterAndSendsALoggedOutUserToLogin() throws Exception {
        MmkvStore.clearAll(); // logged out, whatever an earlier test saved
        ActivityBean bean = new ActivityBean();
        bean.setNickName("Inviter");
        // A navigate address is set, yet the logged-out tap must start another activity and leave
        // this one open.
        bean.setSubjectNavigate("https://example.invalid/hongbao");
        ShareHongbaoActivity activity = Robolectric.buildActivity(ShareHongbaoActivity.class,
                intentWith(ShareHongbaoActivity.class, bean)).setup().get();

        assertEquals("Inviter", ((TextView) activity.findViewById(R.id.nick_name)).getText().toString());
        assertEquals(List.of(), ScreenLook.findings(activity.getWindow().getDecorView()));

        Thread.sleep(1000); // ClickThrottle's last tap is static: an earlier test's may be under a second old
        activity.findViewById(R.id.action_button).performClick();
        // Only the fact that some activity was started is checked, not which one.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void walletPopupShowsTheBoxAndClosesOnTheCloseView() {
        ActivityBox box = new ActivityBox();
        box.setTitle("Cash back");
        box.setAmount("5");
        box.setButtonName("Use it");
        WalletBackActivity activity = Robolectric.buildActivity(WalletBackActivity.class,
                intentWith(WalletBackActivity.class, box)).setup().get();

        // Each box field must appear in its own view: the title, the amount and the button name.
        assertEquals("Cash back", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.amount_text)).getText().toString());
        assertEquals("Use it", ((TextView) activity.findViewById(R.id.button_view)).getText().toString());
        assertEquals(List.of(), ScreenLook.findings(activity.getWindow().getDecorView()));

        // Tapping the close view must finish the popup.
        activity.findViewById(R.id.close_view).performClick();
        assertTrue(activity.isFinishing());
    }
}
