package com.obtavel.android.renew.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.checkprice.ui.ProductMainFragment;
import com.obtavel.android.common.TabManager;
import com.obtavel.android.common.TabView;
import com.obtavel.android.message.ui.MessageMainFragment;
import com.obtavel.android.personal.ui.PersonalMainFragment;
import com.obtavel.android.renew.news.ui.NewsMainFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the page of the chosen tab (news, products, messages, me) over the tab bar
 * (TabView), which switches pages through tabManager. Opens on the news tab.
 */
@Route(path = "/main/view")
public class MainActivity extends FragmentActivity {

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
     * Posted on the EventBus when the user chose to install an update.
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
            getSupportFragmentManager().beginTransaction().add(tabContainer.getId(), new TabView()).commit();
        }
        tabManager.switchTo(TabManager.NEWS_TAB_KEY);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(ExitEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
