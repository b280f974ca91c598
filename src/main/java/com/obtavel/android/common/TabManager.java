/*
 * Holds a set of tab entries, each pairing a fragment class with a fragment tag, and shows one of
 * them at a time in a single container of the host activity. addTab registers entries and detaches
 * any fragment already present under the same tag. switchTo then hides the current fragment and
 * shows or creates the chosen one, updating static tab and launch state and posting EventBus
 * events. Reselecting the entry named "MainNewsFragment" rebuilds it by detach and attach instead,
 * at most once per second. detachAllFragments drops every fragment so the next switch creates
 * fresh ones.
 */
package com.obtavel.android.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.checkprice.model.CallBackTop;
import com.obtavel.android.data.holder.ReservedStub;
import com.obtavel.android.login.router.LoginRouter;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.model.EmptyNewsModel;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.parser.SearchChannel;
import com.obtavel.android.util.ClickThrottle;

import java.util.HashMap;

public class TabManager {
    public final static String TAG = TabManager.class.getSimpleName();
    public static final String NEWS_TAB_KEY = "NEWS_KEY";
    public static final String PRODUCT_TAB_KEY = "PRODUCT_KEY";
    public static final String BBS_TAB_KEY = "BBS_KEY";
    public static final String KNOWLEDGE_TAB_KEY = "KNOWLEDGE_KEY";
    public static final String PERSONAL_TAB_KEY = "PERSONAL_KEY";
    public static final String MESSAGE_TAB_KEY = "MESSAGE_KEY";
    public static final String SMALL_VIDEO_TAB_KEY = "SMALL_VIDEO_KEY";

    /**
     * Keyed by the tab key passed to addTab; each entry's fragment stays null until switchTo first
     * creates it or addTab finds an existing one.
     */
    private final HashMap<String, TabEntry> tabs = new HashMap<>();
    private final FragmentActivity activity;
    private final int containerId;
    /**
     * Null until the first successful switch and again after detachAllFragments, so the first
     * switchTo always takes the hide/show path.
     */
    private TabEntry currentEntry;
    /**
     * Static, so isCurrentTab reports the last tab chosen by any instance, and it keeps that value
     * when a switch is refused at the login gate.
     */
    private static TabType currentTab = TabType.NONE;
    private MAppliction app;
    /**
     * One-second window during which a repeated news reselect is ignored.
     */
    private final int switchDelayMillis = 1 * 1000;
    /**
     * Cleared on a news reselect and set back by a delayed Handler post after switchDelayMillis.
     */
    private boolean canSwitch = true;

    public TabManager(FragmentActivity activity, int containerId, MAppliction app) {
        this.activity = activity;
        this.containerId = containerId;
        this.app = app;
    }

    public static boolean isCurrentTab(TabType type) {
        return currentTab == type;
    }

    /**
     * @param tag         已经添加的tab的唯一标志
     * @param fragment    已经添加的fragment
     * @param fragmentTag 已经添加的tag
     */
    public void addTab(String tag, Class<?> fragment, String fragmentTag) {
        // The constructor takes the tag first and the class second, the reverse of this method's
        // parameter order.
        TabEntry tabEntry = new TabEntry(fragmentTag, fragment);
        // A fragment found here is kept on the entry, so switchTo reuses it instead of
        // instantiating a second copy.
        tabEntry.fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (tabEntry.fragment != null && !tabEntry.fragment.isDetached()) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.detach(tabEntry.fragment);
            ft.commitAllowingStateLoss();
        }
        // Putting an existing tag replaces the earlier entry.
        tabs.put(tag, tabEntry);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void switchTo(String tag) {
        try {
            if (null == activity || activity.isFinishing()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return;
            }

            // An unregistered tag yields null, the dereference below then throws, and the outer
            // catch swallows it, so nothing changes.
            TabEntry newTab = tabs.get(tag);

            // Returns before any state is touched, so the previous tab stays current while the
            // login screen opens.
            if (newTab.fragmentClassName.equals("PersonalMainNewFragment") && !LoginHelper.isLoggedIn()) {
                LoginRouter.navigateToLoginForResult(activity, REQUEST_LOGIN);
                return;
            }

            // Tags other than these four leave currentTab and the static launch fields as they
            // were.
            if (NEWS_TAB_KEY.equals(tag)) {
                MAppliction.sScreenDensity = 0;
                currentTab = TabType.NEWS;
                SearchChannel.getInstance().setType(SearchChannel.SearchType.NEWS);
                MAppliction.sLaunchMode = 2;
                MobclickAgent.onEvent(activity, "tab_zixun_return");
            } else if (PRODUCT_TAB_KEY.equals(tag)) {
                MAppliction.sScreenDensity = 1;
                currentTab = TabType.PRODUCT;
                SearchChannel.getInstance().setType(SearchChannel.SearchType.PRODUCT);
                MobclickAgent.onEvent(activity, "501");
            } else if (MESSAGE_TAB_KEY.equals(tag)) {
                MAppliction.sScreenDensity = 3;
                currentTab = TabType.MESSAGE;
            } else if (PERSONAL_TAB_KEY.equals(tag)) {
                MAppliction.sScreenDensity = 4;
                currentTab = TabType.PERSONAL;
                MAppliction.sLaunchMode = 7;
                MobclickAgent.onEvent(activity, "503");
            }

            // Hide and show keep each visited fragment and its view alive between tab changes.
            if (currentEntry != newTab) {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

                if (null != currentEntry && null != currentEntry.fragment) {
                    ft.hide(currentEntry.fragment);
                }

                if (null != newTab) {
                    if (newTab.fragment == null) {
                        // Created without arguments and added under its class-name tag, the same
                        // tag addTab searches for.
                        newTab.fragment = Fragment.instantiate(activity, newTab.fragmentClass.getName(), null);
                        ft.add(containerId, newTab.fragment, newTab.fragmentClassName);
                    } else {
                        ft.show(newTab.fragment);
                    }
                }

                currentEntry = newTab;
                ft.commitAllowingStateLoss();
                // Applies the transaction now rather than on a later main-loop pass.
                activity.getSupportFragmentManager().executePendingTransactions();
            } else if (newTab.fragmentClassName.equals("MainNewsFragment")) {
                if (!canSwitch) {
                    return;
                }
                // Example: taps at 0 ms and 400 ms; the second returns here, while a tap at 1100
                // ms passes because the delayed post has reset the flag.
                canSwitch = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canSwitch = true;
                    }
                }, switchDelayMillis);
                boolean needRefreshHome = MainActivity.needRefreshHome;
                // In this branch currentEntry is the same object as newTab, so the outcome rests
                // on needRefreshHome alone; when false, only a ReservedStub event is posted.
                if (null != currentEntry && currentEntry.equals(newTab) && !needRefreshHome) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ReservedStub());
                    return;
                }
                // Detaching and reattaching the same fragment tears down and rebuilds its view.
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                if (null != currentEntry && null != currentEntry.fragment) {
                    ft.detach(currentEntry.fragment);
                }

                if (null != newTab) {
                    if (newTab.fragment == null) {
                        newTab.fragment = Fragment.instantiate(activity, newTab.fragmentClass.getName(), null);
                        ft.add(containerId, newTab.fragment, newTab.fragmentClassName);
                    } else {
                        ft.attach(newTab.fragment);
                    }
                }

                currentEntry = newTab;
                ft.commitAllowingStateLoss();
                activity.getSupportFragmentManager().executePendingTransactions();
            } else if (tag.equals(PRODUCT_TAB_KEY)) {
                if (ClickThrottle.isIntervalElapsed()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CallBackTop(true));
                }
            }
            // Posted after every path that did not return early, including plain tab changes.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyNewsModel());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulling each fragment reference makes the next switchTo instantiate a new fragment for every
     * tab.
     */
    public void detachAllFragments() {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (String key : tabs.keySet()) {
            TabEntry tabEntry = tabs.get(key);
            if (tabEntry != null && tabEntry.fragment != null) {
                ft.detach(tabEntry.fragment);
                tabEntry.fragment = null;
            }
        }
        currentEntry = null;
        // The transaction is committed only while the activity is not finishing; both branches
        // commit the same way, and any exception is discarded.
        if (activity != null && !activity.isFinishing()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !activity.isDestroyed()) {
                    ft.commitAllowingStateLoss();
                } else {
                    ft.commitAllowingStateLoss();
                }
            } catch (Exception e) {

            }
        }


    }

    /**
     * An unregistered tag throws to the caller, because nothing here catches it.
     */
    public boolean isMainNewsTab(String tag) {
        return tabs.get(tag).fragmentClassName.equals("MainNewsFragment");
    }

    /**
     * Fragment class, its tag name, and the live fragment instance, if any, for one tab.
     */
    private static final class TabEntry {
        private final Class<?> fragmentClass;
        private final String fragmentClassName;
        private Fragment fragment;

        TabEntry(String fragmentClassName, Class<?> fragment) {
            this.fragmentClass = fragment;
            this.fragmentClassName = fragmentClassName;
        }
    }

    /**
     * switchTo assigns only NEWS, PRODUCT, MESSAGE and PERSONAL.
     */
    public enum TabType {
        NONE,
        NEWS,
        PRODUCT,
        BBS,
        ELECTRICITY,
        MESSAGE,
        PERSONAL,
        SHOP,
        SMALL_VIDEO

    }

    /**
     * Request code passed to the login screen, so the caller can recognise its result.
     */
    public static final int REQUEST_LOGIN = 0x1000;
}
