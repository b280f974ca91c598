/*
 * Shows a popup with two horizontal lists, one of share targets and one of menu entries.
 * initContent reads the optional menu list and share models from the intent extras, builds both
 * adapters, registers on EventBus, then attaches listeners and adapters in that order. A chosen
 * menu entry becomes a MenuSelectedEvent on the default bus, and a CloseShareEvent from the bus
 * dismisses the popup. Activity results go to UMShareAPI, and onDestroy detaches listeners,
 * unregisters from the bus and releases the share SDK.
 */
package com.obtavel.android.share.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.obtavel.android.R;
import com.obtavel.android.share.MenuType;
import com.obtavel.android.share.ShareConfig;
import com.obtavel.android.share.ShareStatistics;
import com.obtavel.android.share.adapter.MenuItemAdapter;
import com.obtavel.android.share.adapter.ShareMenuAdapter;
import com.obtavel.android.share.event.CloseShareEvent;
import com.obtavel.android.share.event.MenuSelectedEvent;
import com.obtavel.android.share.listener.ActivityShareClickListener;
import com.obtavel.android.share.listener.MenuSelectListener;
import com.obtavel.android.share.listener.ShareActivityListener;
import com.obtavel.android.share.listener.ShareClickListener;
import com.obtavel.android.share.model.MenuItem;
import com.obtavel.android.share.model.share.NormalShareModel;
import com.obtavel.android.share.model.share.WXAappletShareModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuActivity extends BasePopuleActivity implements ShareActivityListener {

    private final String logTag = "===" + getClass().getSimpleName();

    private RecyclerView shareRecycler;

    private RecyclerView menuRecycler;

    private ShareMenuAdapter shareAdapter = null;

    private MenuItemAdapter menuAdapter = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK so that share flows it launched in other
        // apps can report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before the superclass teardown. It dereferences both adapters, so it relies
        // on initContent having run.
        releaseResources();

        super.onDestroy();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_share_menu_layout;
    }

    @Override
    protected void initContent() {
        // The order matters because initIntent creates both adapters, and bindListeners and
        // setAdapters use them. Calling either of those first would hit null adapters.
        initIntent();

        bindViews();

        bindListeners();

        setAdapters();

        ShareStatistics.onMenuShareShown();
    }

    private void initIntent() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();
        ArrayList<MenuItem> menuDataItems = null;
        // Each extra is optional. A missing key leaves the matching value null, and that null is
        // passed to the adapter as is.
        if (bundle != null && bundle.containsKey("key_menu_data")) {
            menuDataItems = bundle.getParcelableArrayList("key_menu_data");
        }

        NormalShareModel normalModel = null;
        if (bundle != null && bundle.containsKey("key_menu_normal_share")) {
            normalModel = bundle.getParcelable("key_menu_normal_share");
        }

        WXAappletShareModel wxappletModel = null;
        if (bundle != null && bundle.containsKey("key_menu_wx_applect_share")) {
            wxappletModel = bundle.getParcelable("key_menu_wx_applect_share");
        }

        // The share adapter combines both models from the intent with the target list from
        // ShareConfig.
        shareAdapter = new ShareMenuAdapter(normalModel, wxappletModel, ShareConfig.getMenuShareItems());
        menuAdapter = new MenuItemAdapter(menuDataItems);
    }

    private void bindViews() {
        shareRecycler = (RecyclerView) findViewById(R.id.share_layout);
        menuRecycler = (RecyclerView) findViewById(R.id.menu_layout);

        // A LayoutManager can belong to only one RecyclerView, so a second instance is made below
        // for the menu list.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        shareRecycler.setLayoutManager(manager);
        shareRecycler.setItemAnimator(new DefaultItemAnimator());

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        menuRecycler.setLayoutManager(manager);
        menuRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    private void bindListeners() {
        // Share clicks go to an ActivityShareClickListener built with this activity. Menu picks go
        // through the weakly referencing listener defined below.
        shareAdapter.setShareClickListener(new ActivityShareClickListener(this));
        menuAdapter.setMenuSelectListener(new WeakMenuSelectListener(this));

        ((View)shareRecycler.getParent()).setOnClickListener(null);

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setAdapters() {
        shareRecycler.setAdapter(shareAdapter);
        menuRecycler.setAdapter(menuAdapter);
    }


    private void releaseResources() {
        // The cast gives the null argument the ShareClickListener type.
        shareAdapter.setShareClickListener((ShareClickListener)null);
        menuAdapter.setMenuSelectListener(null);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        UMShareAPI.get(this).release();
    }

    /**
     * Delivered on the main thread, so dismiss runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseShareEvent event) {
        dismiss();
    }

    /**
     * Static, so it holds no implicit reference to the activity. The activity is kept only through
     * a WeakReference and can be collected while the adapter still holds this listener.
     */
    private static class WeakMenuSelectListener implements MenuSelectListener<MenuType> {
        private WeakReference<Activity> activityRef;

        public WeakMenuSelectListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onMenuSelected(MenuType menuType) {
            // The referenced activity serves only as a liveness check: once it is gone, selections
            // are dropped instead of posted.
            if (activityRef == null || activityRef.get() == null) {
                return;
            }

            EventBus.getDefault().post(new MenuSelectedEvent(menuType));
        }
    }
}
