/*
 * Opens no layout of its own. It registers with the default EventBus, reads the share model and
 * the target platform out of the intent's Bundle, and hands both straight to DefaultShareCallback
 * in ShareMode.NORMAL. The page then stays until an EmptyEvent arrives on the main thread and
 * finishes it, and onDestroy unregisters it from the bus.
 */
package com.obtavel.android.share.component.core.act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.event.EmptyEvent;
import com.obtavel.android.share.component.core.listener.ActivityMarker;
import com.obtavel.android.share.component.core.listener.DefaultShareCallback;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shares the normal model to the one platform given, with no panel, then closes on EmptyEvent.
 * Both travel in the Bundle "key_fast_share".
 */
public class FastShareActivity extends AppCompatActivity implements ActivityMarker {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the share starts, so an EmptyEvent posted while onShare runs, or right
        // after it, still reaches this page.
        EventBus.getDefault().register(this);
        // The intent must carry this Bundle: getBundleExtra gives null when it is absent, and the
        // next line would then throw.
        Bundle data = getIntent().getBundleExtra("key_fast_share");
        IShareBaseModel model = data.getParcelable("key_share");
        ShareType platform = data.getParcelable("key_fast_share_platefrom");
        new DefaultShareCallback(this).onShare(platform, ShareMode.NORMAL, model);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(EmptyEvent event) {
        finish();
    }
}
