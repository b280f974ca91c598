/*
 * Builds a two-row bottom panel from intent extras. The normal model and the mini program model
 * feed ShareModelAdapter together with the configured share items, and a list of MenuItem feeds
 * MenuAdapter. Share taps go to DefaultShareCallback. Menu taps are not acted on here: they are
 * posted on the default EventBus as MenuTypeEvent for any subscriber. The page is on the bus from
 * onCreate until onDestroy.
 */
package com.obtavel.android.share.component.core.act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.share.component.core.ShareConfig;
import com.obtavel.android.share.component.core.event.EmptyEvent;
import com.obtavel.android.share.component.core.event.MenuTypeEvent;
import com.obtavel.android.share.component.core.listener.ActivityMarker;
import com.obtavel.android.share.component.core.listener.DefaultShareCallback;
import com.obtavel.android.share.component.core.menu.MenuAdapter;
import com.obtavel.android.share.component.core.menu.ShareModelAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom panel with a row of share targets above a row of menu actions. A menu tap posts a
 * MenuTypeEvent; the panel closes from cancel or on EmptyEvent.
 */
public class MenuActivity extends AppCompatActivity implements ActivityMarker {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_menu_layout);
        // Paired with the unregister in onDestroy; while registered, the bus holds this page and
        // delivers EmptyEvent to close().
        EventBus.getDefault().register(this);
        ShareModelAdapter shareAdapter = new ShareModelAdapter(getIntent().getParcelableExtra("key_menu_normal_share"),
                getIntent().getParcelableExtra("key_menu_wx_applect_share"), ShareConfig.getShareItems());
        shareAdapter.setListener(new DefaultShareCallback(this));
        // The extra must be an ArrayList of MenuItem, each giving an icon, a label and the
        // MenuType that a tap reports.
        MenuAdapter menuAdapter = new MenuAdapter(getIntent().getParcelableArrayListExtra("key_menu_data"));
        // A menu tap does not finish this page by itself; the panel stays up until cancel, an
        // EmptyEvent or the system closes it.
        menuAdapter.setListener(type -> EventBus.getDefault().post(new MenuTypeEvent(type)));
        setRow(R.id.share_layout, shareAdapter);
        setRow(R.id.menu_layout, menuAdapter);
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
    }

    /**
     * Makes the RecyclerView a single horizontal row in left-to-right order and attaches the
     * adapter; both rows use it.
     */
    private void setRow(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView row = findViewById(id);
        row.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        row.setAdapter(adapter);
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
