package com.obtavel.android.renew.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.checkprice.ui.ProductMainFragment;
import com.obtavel.android.common.TabManager;
import com.obtavel.android.common.TabView;
import com.obtavel.android.data.holder.BooleanFlag;
import com.obtavel.android.data.holder.TypedLabel;
import com.obtavel.android.editor.ui.AskGuideActivity;
import com.obtavel.android.editor.ui.AskSelectActivity;
import com.obtavel.android.message.ui.MessageMainFragment;
import com.obtavel.android.personal.ui.PersonalMainFragment;
import com.obtavel.android.renew.news.ui.NewsMainFragment;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.TextModel;
import com.obtavel.android.ui.active.ActiveManager;
import com.obtavel.android.ui.update.SpUtil;
import com.obtavel.android.ui.update.UpdateInfo;
import com.obtavel.android.ui.update.UpdateInstallTipDialogV2;
import com.obtavel.android.ui.update.UpdateRequest;
import com.obtavel.android.util.NavigateConfig;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.net.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen: the page of the chosen tab (news, products, messages, me) over the tab bar
 * (TabView), which switches pages through tabManager. Opens on the news tab.
 */
@Route(path = "/main/view")
public class MainActivity extends AppCompatActivity {

    /**
     * Set when the channel list changed, so the news tab reloads.
     */
    public static boolean refrushNews;
    /**
     * Set when a tap on the news tab should reload it although it is shown already.
     */
    public static boolean needRefreshHome;
    /**
     * The open message screen, told which red dot to show.
     */
    public static IRedPointListener iRedPointListener;

    public TabManager tabManager;
    private TabView tabView;
    private Disposable updateCheck;
    /**
     * The tab keys at TabView's tab indexes (2 is the publish button).
     */
    private static final List<String> TAB_KEYS = Arrays.asList(TabManager.NEWS_TAB_KEY,
            TabManager.PRODUCT_TAB_KEY, "", TabManager.MESSAGE_TAB_KEY, TabManager.PERSONAL_TAB_KEY);

    public interface IRedPointListener {
        void show(RedPintEnum rp);
    }

    /**
     * The kinds of unread messages a red dot stands for.
     */
    public enum RedPintEnum {
        COMMENT,
        REPLAY,
        NOTICE
    }

    /**
     * Posted on the EventBus to close the main screen.
     */
    public static class ExitEvent {
    }

    /**
     * Posted on the EventBus when the tip of a required update closes: the app cannot go on
     * without it, so the main screen closes.
     */
    public static class UpdateEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout pageContainer = new FrameLayout(this);
        pageContainer.setId(View.generateViewId());
        FrameLayout tabContainer = new FrameLayout(this);
        tabContainer.setId(View.generateViewId());
        root.addView(pageContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(tabContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        tabManager = new TabManager(this, pageContainer.getId(), MAppliction.getInstance());
        tabManager.addTab(TabManager.NEWS_TAB_KEY, NewsMainFragment.class, NewsMainFragment.TAG);
        tabManager.addTab(TabManager.PRODUCT_TAB_KEY, ProductMainFragment.class, ProductMainFragment.TAG);
        tabManager.addTab(TabManager.MESSAGE_TAB_KEY, MessageMainFragment.class, MessageMainFragment.TAG);
        tabManager.addTab(TabManager.PERSONAL_TAB_KEY, PersonalMainFragment.class, PersonalMainFragment.TAG);
        if (savedInstanceState == null) {
            tabView = new TabView();
            getSupportFragmentManager().beginTransaction().add(tabContainer.getId(), tabView).commit();
        } else {
            tabView = (TabView) getSupportFragmentManager().findFragmentById(tabContainer.getId());
        }
        EventBus.getDefault().register(this);
        NavigateConfig.loadNavigateConfig(this);
        checkUpdate();
    }

    /**
     * Asks the server whether a newer version is out; when the answer's UpdateInfo wants a tip,
     * opens it (UpdateInstallTipDialogV2, which posts UpdateEvent when a required update's tip closes).
     */
    private void checkUpdate() {
        updateCheck = ApiClient.getInstance().create(UpdateRequest.class).checkUpdate("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    UpdateInfo info = result.getData();
                    if ("0".equals(result.getErrcode()) && info != null && info.needTip()) {
                        startActivity(new Intent(this, UpdateInstallTipDialogV2.class).putExtra("updateInfo", info));
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The tab bar's views exist from here on.
        switchTab(new TypedLabel(TAB_KEYS.indexOf(TabManager.NEWS_TAB_KEY), TabManager.NEWS_TAB_KEY, null));
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Opens what the caller hands on: a tab ("targetFragment", a TabManager key, with the news
     * channel "channelId"), or a link as the intent data.
     */
    private void handleIntent(Intent intent) {
        String targetFragment = intent.getStringExtra("targetFragment");
        if (!TextUtils.isEmpty(targetFragment)) {
            switchTab(new TypedLabel(TAB_KEYS.indexOf(targetFragment), targetFragment, null));
            int channelId = intent.getIntExtra("channelId", 0);
            if (channelId != 0) {
                EventBus.getDefault().post(new TextModel(String.valueOf(channelId)));
            }
        }
        if (intent.getData() != null) {
            new WebViewShouldUtil(this).handleUrl(intent.getDataString());
        }
    }

    /**
     * Posted to switch tabs: the label's type is TabView's tab index, its title the TabManager key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(TypedLabel label) {
        tabView.selectTab(label.getTypeId());
        tabManager.switchTo(label.getTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActiveManager.getInstance(this).checkClipboard();
    }

    /**
     * Posted true by the tab bar's publish button (logged in): opens the publish menu, the first
     * time through its guide, whose button goes on to the menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublish(BooleanFlag flag) {
        if (!flag.enabled) {
            return;
        }
        if (SpUtil.getBooleanValueFromSP("has_shown_ask_guide")) {
            startActivity(new Intent(this, AskSelectActivity.class));
        } else {
            AskGuideActivity.launchIfNotShown(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(ExitEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequiredUpdateClosed(UpdateEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        updateCheck.dispose();
        ActiveManager.getInstance(this).reset();
        super.onDestroy();
    }
}
