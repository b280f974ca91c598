/*
 * Opens MyProfileActivity as a stored logged-in user and checks what it shows and where its
 * actions lead. openAsLoggedInUser saves a login result before building the activity, so each test
 * sees the same user, phone and token. The tests check that ScreenLook reports no findings and
 * that each profile row has a height and ends inside the decor view. They also check that the
 * intro row starts MyProfileJianjieActivity, that the back arrow and the back key both finish the
 * screen, and that each save, before and after a cropped avatar, sends a CONNECT to port 443
 * through the loopback server.
 */
package com.obtavel.android.personal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.login.bean.ZolUserInfo;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.MyProfileJianjieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    private MyProfileActivity openAsLoggedInUser() {
        ZolUserInfo user = new ZolUserInfo();
        user.setUserId("u1001");
        user.setNickName("测试用户甲");
        user.setPhone("13800138000");
        // The login result is saved before the activity is built, so the screen reads this user
        // and phone during setup.
        UserInfoStore.saveLoginResult(user, "tok-1", "u1001");
        return Robolectric.buildActivity(MyProfileActivity.class).setup().get();
    }

    @Test
    public void theProfileRowsEachShowTheirWordAndTheIntroRowOpensTheIntroEditor() {
        MyProfileActivity activity = openAsLoggedInUser();
        View decor = activity.getWindow().getDecorView();
        // An empty list means ScreenLook found nothing to report anywhere in the window.
        assertEquals(List.of(), ScreenLook.findings(decor));
        assertEquals("13800138000", ((TextView) activity.findViewById(R.id.edit_my_profile_phone)).getText().toString());
        for (int row : new int[] {R.id.edit_my_profile_avatar_layout, R.id.my_profile_personal_bg, R.id.nice_layout,
                R.id.edit_my_profile_sex_boy, R.id.edit_my_profile_sex_girl, R.id.my_profile_jianjie, R.id.phone_layout}) {
            View view = activity.findViewById(row);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // Each row must have a height, and its bottom on screen must not pass the decor
            // height, so no row is cut off below the window.
            assertTrue(view.getHeight() > 0 && at[1] + view.getHeight() <= decor.getHeight());
        }

        activity.findViewById(R.id.my_profile_jianjie).performClick();
        assertEquals(MyProfileJianjieActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBackArrowAndTheBackKeyEachCloseTheProfile() {
        MyProfileActivity activity = openAsLoggedInUser();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());

        // A second instance is built because the first one is already finishing.
        MyProfileActivity again = openAsLoggedInUser();
        View decor = again.getWindow().getDecorView();
        ScreenLook.pressBack(decor);
        assertTrue(again.isFinishing());
    }

    @Test
    public void savingTheProfileAndANewAvatarGoOverHttps() throws Exception {
        LoopbackServer server = LoopbackServer.startAnswering("{}");
        try {
            MyProfileActivity activity = openAsLoggedInUser();
            activity.findViewById(R.id.head_right_text).performClick();
            // A CONNECT line to port 443 shows that the save request went out as HTTPS through the
            // server.
            assertNotNull(server.takeRequestLineContaining("CONNECT direct.wap.portal.example:443"));

            File picked = File.createTempFile("avatar", ".jpg");
            Files.write(picked.toPath(), new byte[] {1, 2, 3});
            // The crop result carries the temp file's URI under UCrop's output key, as a finished
            // crop would.
            activity.onActivityResult(6709, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picked)));
            Thread.sleep(500);
            // The sleep lets background work run, then idling the main looper for two seconds
            // delivers what that work posted before the second save.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            activity.findViewById(R.id.head_right_text).performClick();
            // The save after a new avatar must reach a different host, also on port 443.
            assertNotNull(server.takeRequestLineContaining("CONNECT service.example:443"));
        } finally {
            server.shutdown();
        }
    }
}
