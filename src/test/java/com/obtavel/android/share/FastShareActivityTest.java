/*
 * Opens FastShareActivity with a share model and a target platform packed in a Bundle under
 * key_fast_share, and checks that it stays open. It then posts an EmptyEvent on the default
 * EventBus and expects the activity to finish.
 */
package com.obtavel.android.share;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.act.FastShareActivity;
import com.obtavel.android.share.component.core.event.EmptyEvent;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FastShareActivityTest {

    @Test
    public void fastShareOpensOnTheLaunchersBundleAndClosesOnItsCloseEvent() {
        NormalShareModel model = new NormalShareModel();
        model.setTitle("新品发布");
        Bundle data = new Bundle();
        data.putParcelable("key_share", model);
        data.putParcelable("key_fast_share_platefrom", ShareType.WEICHAT);

        FastShareActivity share = Robolectric.buildActivity(FastShareActivity.class,
                new Intent().putExtra("key_fast_share", data)).setup().get();
        assertFalse(share.isFinishing());

        // The check follows straight after post, so the activity must act on the event before post
        // returns.
        EventBus.getDefault().post(new EmptyEvent());
        assertTrue(share.isFinishing());
    }
}
