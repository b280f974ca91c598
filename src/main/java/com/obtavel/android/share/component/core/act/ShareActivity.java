/*
 * Template for the share pages. onCreate sets the layout from getLayoutId and reads the
 * ShareConstructor extra. It builds the share row from that extra's normal model and ShareConfig's
 * items, inflates the subclass's content into the middle area when getContentLayoutId is not 0,
 * and then calls initViews. By the time initViews runs, the two fields, the content views and the
 * EventBus registration are all in place. A layout from getLayoutId needs share_layout and cancel,
 * and it also needs share_middle_layout when there is content, since onCreate looks these views
 * up.
 */
package com.obtavel.android.share.component.core.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.share.component.core.ShareConfig;
import com.obtavel.android.share.component.core.event.EmptyEvent;
import com.obtavel.android.share.component.core.listener.ActivityMarker;
import com.obtavel.android.share.component.core.listener.DefaultShareCallback;
import com.obtavel.android.share.component.core.menu.ShareAdapter;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the share pages: a row of share targets under the page's own content
 * (getContentLayoutId, put in the middle area). It reads the ShareConstructor under "key_share",
 * shares its normal model through DefaultShareCallback, and closes on cancel or on EmptyEvent.
 */
public abstract class ShareActivity extends AppCompatActivity implements ActivityMarker {

    /**
     * Null when the intent has no "key_share" extra; the adapter is then built with a null normal
     * model.
     */
    protected ShareConstructor<IShareBaseModel, IShareBaseModel> shareConstructor;
    protected ShareAdapter shareAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        shareConstructor = getIntent().getParcelableExtra("key_share");
        // Only the normal model is used here, so this page shares just the plain link form.
        shareAdapter = new ShareAdapter(shareConstructor == null ? null : shareConstructor.getNormalModel(),
                ShareConfig.getShareItems());
        shareAdapter.setListener(new DefaultShareCallback(this));
        RecyclerView shareList = findViewById(R.id.share_layout);
        shareList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shareList.setAdapter(shareAdapter);
        // 0 means no extra content. The default returns 0, so NormalShareActivity shows just the
        // share row.
        if (getContentLayoutId() != 0) {
            // With attachToRoot true, the inflated views are added into the middle container and
            // are found by findViewById in initViews.
            LayoutInflater.from(this).inflate(getContentLayoutId(), (ViewGroup) findViewById(R.id.share_middle_layout), true);
        }
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        EventBus.getDefault().register(this);
        initViews();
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

    protected int getLayoutId() {
        return R.layout.activity_share_share_base_layout;
    }

    protected int getContentLayoutId() {
        return 0;
    }

    /**
     * Hook called last in onCreate, after the views and the bus registration are set up; empty by
     * default.
     */
    protected void initViews() {
    }
}
