package com.obtavel.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obtavel.android.R;
import com.obtavel.android.databinding.SmallVideoDetailBinding;
import com.obtavel.android.util.protocol.VideoDetailProtocol;
import com.obtavel.android.video.model.VideoDataModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SmallVideoActivityTest {

    @Test
    public void videoDetailProtocolOpensThePlayerOnItsVideo() throws Exception {
        SmallVideoActivity video = openFromLink();

        View root = video.getWindow().getDecorView();
        assertTrue(shows(root, "Unboxing the phone"));
        assertTrue(shows(root, "@Lin"));
    }

    @Test
    public void theBackArrowClosesThePage() throws Exception {
        SmallVideoActivity video = openFromLink();

        video.findViewById(R.id.iv_back).performClick();

        assertTrue(video.isFinishing());
    }

    @Test
    public void theAuthorPictureFollowButtonAndGoodsEntryShowTheirFields() throws Exception {
        SmallVideoActivity video = openFromLink();
        View follow = video.findViewById(R.id.fllow);
        View goods = video.findViewById(R.id.goods_list);
        SmallVideoDetailBinding page = bindingAbove(follow);
        VideoDataModel model = page.getVideoData();

        // the author's picture is loading into the avatar
        assertNotNull(video.findViewById(R.id.iv_avatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertTrue(follow.isClickable());
        assertEquals(View.GONE, goods.getVisibility());
        model.fllowStatus.set(true);
        model.recommGoodVisible.set(View.VISIBLE);
        page.executePendingBindings();
        assertFalse(follow.isClickable());
        assertEquals(View.VISIBLE, goods.getVisibility());
    }

    @Test
    public void onAMobileNetworkTheTipAsksFirstAndItsExitClosesThePage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        SmallVideoActivity video = openFromLink();
        Dialog tip = ShadowDialog.getLatestDialog();

        assertTrue(tip.isShowing());
        assertFalse(((TextView) tip.findViewById(R.id.tv_content)).getText().toString().isEmpty());
        assertFalse(((TextView) tip.findViewById(R.id.bt_confirm)).getText().toString().isEmpty());
        TextView exit = tip.findViewById(R.id.bt_cancel);
        assertFalse(exit.getText().toString().isEmpty());
        exit.performClick();
        assertTrue(video.isFinishing());
    }

    /** Opens the player the way a web page's video.detail link does. */
    private static SmallVideoActivity openFromLink() throws Exception {
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        new VideoDetailProtocol().execute(web, new JSONObject()
                .put("contentId", "42").put("title", "Unboxing the phone").put("author", "Lin")
                .put("authorPic", "http://localhost/lin.jpg")
                .put("videoUrl", "http://localhost/v.mp4").put("sourcePage", "web"));
        Intent intent = shadowOf(web).getNextStartedActivity();

        SmallVideoActivity video = Robolectric.buildActivity(SmallVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return video;
    }

    private static SmallVideoDetailBinding bindingAbove(View view) {
        while (DataBindingUtil.getBinding(view) == null) {
            view = (View) view.getParent();
        }
        return DataBindingUtil.getBinding(view);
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
