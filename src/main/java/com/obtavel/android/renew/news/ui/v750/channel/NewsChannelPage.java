/*
 * Drives the home channel screen: it turns a channel list into one pager page per channel, binds
 * the tab strip to that pager, and handles the toolbar's search, publish, "more" and active-button
 * clicks. The constructor starts the presenter's channel load and a separate info request. The
 * presenter answers through onChannelsLoaded or onFail, and both run buildPages before setupTabs,
 * because the tabs bind to the pager's adapter. The instance registers on the default EventBus,
 * and its subscriber methods switch channels, replace the channel list, refresh the adapter or
 * store the default search keyword. Both popups are built on first use and reused after that.
 */
package com.obtavel.android.renew.news.ui.v750.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.PageFunctionEvent;
import com.obtavel.android.data.holder.TypedLabel;
import com.obtavel.android.databinding.FragmentNewsMainLayout750Binding;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.post.VideoPostActivity;
import com.obtavel.android.publictry.ui.PublicTryFragment;
import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.SearchKeywordEvent;
import com.obtavel.android.renew.news.ui.v750.fragments.BaseFeedFragment;
import com.obtavel.android.renew.news.ui.v750.fragments.SubcateFragment;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.CommunityFragment;
import com.obtavel.android.renew.news.ui.v750.fragments.RecommendFragment;
import com.obtavel.android.renew.news.ui.v750.fragments.RecommendListFragment;
import com.obtavel.android.subscribe.SubscribeMainFragment;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.EmptyResult;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.ItemListModel;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.TextModel;
import com.obtavel.android.renew.news.ui.v750.presenter.ChannelPresenter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.renew.news.ui.view.AdModuleView;
import com.obtavel.android.search.ui.SearchMainActivity;
import com.obtavel.android.side.ui.GUCPostNewsActivity;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.ad.AdPopTracker;
import com.obtavel.android.statistics.editor.EditorEventTracker;
import com.obtavel.android.ui.active.FloatButtonEvent;
import com.obtavel.android.ui.update.ConfigPrefs;
import com.obtavel.android.util.AppInstallUtil;
import com.obtavel.android.util.FragmentManagerPagerAdapter;
import com.obtavel.android.util.NavigateConfig;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsChannelPage extends BaseSubfragmentViewModel implements ChannelPresenter.ChannelView {
    /**
     * Starts at 1 to match setCurrentTab(1) in setupTabs. Only changeChannel updates it.
     */
    public int currentPosition = 1;
    /**
     * These four are filled by fetchLicenseInfo's response and stay null if the request fails or
     * the reply has no data object. The more popup reads them only when it is first built.
     */
    String licenseUrl = null;
    String licenseTitle = null;
    String privacyUrl = null;
    String privacyTitle = null;
    /**
     * Replaced by onChannelsLoaded, onFail and changeChannel. ChannelPagerAdapter.getItem reads it
     * by position.
     */
    public List<NewestChannelBean> channelList;
    public ChannelPagerAdapter adapter;
    /**
     * Bound drawable for the channel icon, switched between two resources by setIconTheme.
     */
    public ObservableInt iconRes = new ObservableInt(R.drawable.icon_index_quanbu);
    private FragmentManager fragmentManager;
    private FragmentNewsMainLayout750Binding binding;
    private PopupWindow morePopup;
    private PopupWindow publishPopup;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Keyword handed to the search screen. It stays empty until a SearchKeywordEvent arrives.
     */
    private String defaultSearch = "";
    private Context context;
    /**
     * channelNames and channelIds are parallel lists rebuilt on every setupTabs call. changeTag
     * maps a channel id back to its tab index through channelIds.
     */
    private List<String> channelNames;
    private List<String> channelIds;
    /**
     * Cleared by onActiveButtonClick and set again one second later, so the active button acts at
     * most once per second.
     */
    private boolean clickEnabled = true;

    private ChannelPresenter presenter20;
    /**
     * The page the publish entries report as their source: the home page.
     */
    private final String pageSource = "首页";

    /**
     * The order matters here. The presenter is attached before loadChannels so that its callbacks
     * reach this view, and registration happens here, so an event posted before this point is not
     * received.
     */
    public NewsChannelPage(FragmentManager fragmentManager, Context context, FragmentNewsMainLayout750Binding binding, ViewPager.OnPageChangeListener pageListener) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.binding = binding;
        this.pageChangeListener = pageListener;

        presenter20 = new ChannelPresenter(this);
        attachPresenter(presenter20);
        presenter20.loadChannels();
        fetchLicenseInfo();
        // EventBus throws if the same subscriber registers twice, so this check makes repeated
        // construction paths harmless.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The red dot defaults to shown. Once the more popup is opened, onClick stores false, and
        // later pages then leave it hidden.
        if (ConfigPrefs.getBooleanWithDefault("show_more_red", Boolean.valueOf(true))) {
            binding.refreshIcon.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Picks a fragment type for each channel from the first flag that matches, in the fixed order
     * follow, recommend, evaluating, community, public try. Any other channel gets a
     * SubcateFragment built from its id and channel. When reflective creation throws, the error is
     * printed and that channel adds no page, so pages can be shorter than channels.
     */
    private void buildPages(FragmentManager fm, List<NewestChannelBean> channels) {
        List<Fragment> pages = new ArrayList<>();
        for (int index = 0; index < channels.size(); index++) {
            try {
                if (channels.get(index).isFollow()) {
                    pages.add(SubscribeMainFragment.class.newInstance());
                } else if (channels.get(index).isRecommend()) {
                    pages.add(RecommendFragment.class.newInstance());
                } else if (channels.get(index).isEvaluating()) {
                    pages.add(RecommendListFragment.newInstance(false));
                } else if (channels.get(index).isCommunity()) {
                    pages.add(CommunityFragment.class.newInstance());
                } else if (channels.get(index).isPublicTry()) {
                    pages.add(PublicTryFragment.class.newInstance());
                } else {
                    pages.add(new SubcateFragment(channels.get(index).getId(), channels.get(index).getChannel()));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }

        // Every call creates a new adapter and sets it on the pager, replacing any adapter from an
        // earlier call.
        adapter = new ChannelPagerAdapter(fm);
        adapter.setData(pages);
        binding.contentPager.setAdapter(adapter);
    }

    /**
     * Keeps the fragments from buildPages in items, and getCount, destroyItem and instantiateItem
     * work from that list.
     */
    public class ChannelPagerAdapter extends FragmentManagerPagerAdapter {
        private List<Object> items = new ArrayList<>();

        public List<Object> getData() {
            return items;
        }

        private ChannelPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Appends to the existing items and does not replace them. A null or empty list changes
         * nothing and skips the notify. Example: passing five fragments to an empty adapter makes
         * getCount return 5 and triggers one notifyDataSetChanged.
         */
        public void setData(List list) {
            boolean dataChanged = false;
            if (list != null && list.size() > 0) {
                dataChanged = items.addAll(list);
            }
            if (dataChanged)
                notifyDataSetChanged();
        }

        /**
         * POSITION_NONE tells ViewPager that every page has changed, so each notifyDataSetChanged
         * call re-instantiates all visible pages.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Builds a fresh fragment from channelList rather than from items, using the same flag
         * order as buildPages.
         */
        @Override
        public Fragment getItem(int position) {
            NewestChannelBean channel = channelList.get(position);
            if (channel.isFollow()) {
                return new SubscribeMainFragment();
            } else if (channel.isRecommend()) {
                return new RecommendFragment();
            } else if (channel.isEvaluating()) {
                return RecommendListFragment.newInstance(false);
            } else if (channel.isCommunity()) {
                return new CommunityFragment();
            } else if (channel.isPublicTry()) {
                return new PublicTryFragment();
            } else {
                return new SubcateFragment(channel.getId(), channel.getChannel());
            }
        }

        /**
         * Hides the fragment held in items at this position and does not call super, so the
         * fragment stays in the FragmentManager. commitAllowingStateLoss keeps the commit from
         * throwing after the activity has saved its state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment page = (Fragment) items.get(position);
            fragmentManager.beginTransaction().hide(page).commitAllowingStateLoss();
        }

        /**
         * Shows the fragment that super returns, which reverses the hide done by destroyItem when
         * a page scrolls back into range.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment createdPage = (Fragment) super.instantiateItem(container, position);

            fragmentManager.beginTransaction().show(createdPage).commitAllowingStateLoss();
            return createdPage;
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }

    /**
     * Rebuilds the tab titles and ids from channelList and binds the tabs to the pager. It needs
     * the pager's adapter to be set already.
     */
    private void setupTabs() {
        channelNames = new ArrayList<>();
        channelIds = new ArrayList<>();
        for (NewestChannelBean bean : channelList) {
            channelNames.add(bean.getName());
            channelIds.add(bean.getId());
        }
        binding.tabLayout.setViewPager(binding.contentPager, channelNames.toArray(new String[0]));
        // Selects the second channel as the starting tab, matching the initial currentPosition of
        // 1.
        binding.tabLayout.setCurrentTab(1);
        // The listener supplied to the constructor is added on each setupTabs call.
        binding.contentPager.addOnPageChangeListener(pageChangeListener);
        // Tab selection and reselection do nothing extra here, so the tab layout's own pager
        // binding handles the switch.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

            }
        });
        // 有待跳转的目标页面时，通知切换到对应频道
        if (!TextUtils.isEmpty(NavigateConfig.getTargetFragment())) {
            // The TextModel holds the target channel id as text. changeTag on this same object
            // receives it and moves the pager to the matching tab, which works because channelIds
            // was filled just above.
            TextModel simpleLongValue;
            simpleLongValue = new TextModel(String.valueOf(NavigateConfig.getChannelId()));
            EventBus.getDefault().post(simpleLongValue);
            // Carries the tab type and target fragment to other subscribers. resetNavigation then
            // clears the pending target, so the jump happens only once.
            EventBus.getDefault().post(new TypedLabel(NavigateConfig.getTabType(), NavigateConfig.getTargetFragment(), null));
            NavigateConfig.resetNavigation();
        }
    }

    /**
     * The request URL ends with the app version. A non-empty JSON reply fills the license fields
     * from url1 and stitle1 and the privacy fields from url and stitle under data. Parse errors
     * are printed and the fields keep their old values. The error listener ignores failures.
     */
    private void fetchLicenseInfo() {
        NetContent.requestString("http://apicloud.example/Article/InfoShow/V1?ci=and" + DeviceInfo.getInstance().appVersion, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if (StringUtils.isNotEmpty(response)) {
                        JSONObject object = JSON.parseObject(response);
                        if (object != null && object.getJSONObject("data") != null) {
                            licenseUrl = object.getJSONObject("data").getString("url1");
                            licenseTitle = object.getJSONObject("data").getString("stitle1");
                            privacyUrl = object.getJSONObject("data").getString("url");
                            privacyTitle = object.getJSONObject("data").getString("stitle");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    // 显示或隐藏更多弹出框
    private void toggleMorePopup(View anchor) {
        // Each tap toggles the popup: a showing popup is dismissed and the anchor unselected, and
        // otherwise the popup is shown, after being built first if needed.
        try {
            if (morePopup != null && morePopup.isShowing()) {
                morePopup.dismiss();
                anchor.setSelected(false);
            } else {
                if (morePopup == null) {
                    View popupView = LayoutInflater.from(anchor.getContext())
                            .inflate(R.layout.home_page_pop, null);
                    ((AdModuleView) popupView.findViewById(R.id.mv)).refreshModules();

                    // The license and privacy row is added only when a license URL had arrived by
                    // the time of the first build. A popup built earlier keeps no such row,
                    // because it is never rebuilt.
                    if (StringUtils.isNotEmpty(licenseUrl)) {
                        if (popupView.findViewById(R.id.rl_info) != null) {
                            popupView.findViewById(R.id.rl_info).setVisibility(View.VISIBLE);
                            ((TextView) popupView.findViewById(R.id.tv_zz)).setText(licenseTitle);
                            popupView.findViewById(R.id.tv_zz).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(v.getContext(), MyWebActivity.class);
                                        intent.putExtra("url", licenseUrl);
                                        intent.putExtra("textLength", 20);
                                        v.getContext().startActivity(intent);
                                        // Reports the license entry click after starting the web
                                        // page. Errors from either step are only printed.
                                        ZolEventReporter.sendFromEvent(PresetEvents.quickEntryFromEvent("license"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                            ((TextView) popupView.findViewById(R.id.tv_zz1)).setText(privacyTitle);
                            popupView.findViewById(R.id.tv_zz1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(v.getContext(), MyWebActivity.class);
                                        intent.putExtra("url", privacyUrl);
                                        intent.putExtra("textLength", 20);
                                        v.getContext().startActivity(intent);
                                        PresetEvents.quickEntryFromEvent("privacy");
                                        // Reports the privacy entry click after opening the
                                        // privacy URL in the same web screen.
                                        ZolEventReporter.sendFromEvent(PresetEvents.quickEntryFromEvent("privacy"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            popupView.findViewById(R.id.rl_info).setVisibility(View.VISIBLE);
                        }
                    }

                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the full
                    // width. Passing true makes it focusable, which lets back presses and outside
                    // taps dismiss it.
                    morePopup = new PopupWindow(popupView, -1, -2, true);

                    // Tapping the popup's own background closes it.
                    popupView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            morePopup.dismiss();
                            v.setSelected(false);
                        }
                    });
                }
                // These settings and the dismiss listener are applied on every show, so each new
                // listener refers to the anchor of the current tap.
                morePopup.setOutsideTouchable(true);
                morePopup.setTouchable(true);
                // Removes the dim-behind flag when the popup closes, whatever the cause, and
                // unselects the anchor. The anchor's context must be an Activity for these casts.
                morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = ((Activity) anchor.getContext())
                                .getWindow().getAttributes();
                        ((Activity) anchor.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ((Activity) anchor.getContext()).getWindow().setAttributes(lp);
                        anchor.setSelected(false);
                    }
                });
                // Dims the activity window while the popup shows.
                WindowManager.LayoutParams lp = ((Activity) anchor.getContext())
                        .getWindow().getAttributes();
                ((Activity) anchor.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ((Activity) anchor.getContext()).getWindow().setAttributes(lp);
                // showAsDropDown already places the popup below the anchor, and the y offset adds
                // the anchor's measured height again. Example: a 48px anchor leaves a 48px gap
                // under its bottom edge.
                morePopup.showAsDropDown(anchor, 0, anchor.getMeasuredHeight());
                anchor.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 显示或隐藏发布弹出框
    private void togglePublishPopup(View anchor) {
        // Works like toggleMorePopup but needs no fetched data. onClick opens it only for
        // logged-in users.
        try {
            if (publishPopup != null && publishPopup.isShowing()) {
                dismissPopup(publishPopup, anchor);
            } else {
                if (publishPopup == null) {
                    View popupView = LayoutInflater.from(anchor.getContext())
                            .inflate(R.layout.layout_main_publish_view, null);
                    publishPopup = new PopupWindow(popupView, -1, -2, true);

                    // Here the tapped content view is passed as the anchor. The toolbar button is
                    // unselected by the dismiss listener registered below.
                    publishPopup.getContentView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissPopup(publishPopup, v);
                        }
                    });

                    popupView.findViewById(R.id.edit_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The intent is built with the application context but started from
                            // this page's context. The click is then reported with
                            // BaseFeedFragment.startTime.
                            context.startActivity(new Intent(MAppliction.getInstance(), GUCPostNewsActivity.class));
                            EditorEventTracker.reportEditorClick("mini_guide", BaseFeedFragment.startTime);
                            dismissPopup(publishPopup, anchor);
                        }
                    });
                    popupView.findViewById(R.id.edit_video).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the video post screen, reports the click and closes the popup.
                            VideoPostActivity.start(context);
                            EditorEventTracker.reportEditorClick("short_video", BaseFeedFragment.startTime);
                            dismissPopup(publishPopup, anchor);
                        }
                    });
                }
                publishPopup.setOutsideTouchable(true);
                publishPopup.setTouchable(true);
                publishPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = ((Activity) anchor.getContext())
                                .getWindow().getAttributes();
                        ((Activity) anchor.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ((Activity) anchor.getContext()).getWindow().setAttributes(lp);
                        anchor.setSelected(false);
                    }
                });
                WindowManager.LayoutParams lp = ((Activity) anchor.getContext())
                        .getWindow().getAttributes();
                ((Activity) anchor.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ((Activity) anchor.getContext()).getWindow().setAttributes(lp);
                publishPopup.showAsDropDown(anchor, 0, anchor.getMeasuredHeight());
                anchor.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dismiss() also fires the popup's dismiss listener, which clears the dim flag.
     */
    private void dismissPopup(PopupWindow popupWindow, View anchor) {
        popupWindow.dismiss();
        anchor.setSelected(false);
    }

    /**
     * Reads settings saved elsewhere, and every missing string becomes "". Only type "1"
     * navigates. With active_ar set, it only prompts logged-out users to log in. When login is
     * required, it either sends the user to log in or opens the outlink. Otherwise it opens
     * outlink_surl as an external link when the app check passes and that link is set, and falls
     * back to outlink.
     */
    private void handleActiveButton(View v) {

        SharedPreferences sharedPreferences = v.getContext().getSharedPreferences("active_button_info", Activity.MODE_PRIVATE);
        String outlink = sharedPreferences.getString("active_button_link", "");
        String outlink_surl = sharedPreferences.getString("active_button_link_surl", "");
        String button_type = sharedPreferences.getString("active_button_type", "");
        String loginNeed = sharedPreferences.getString("active_button_login", "");
        String sign = sharedPreferences.getString("active_button_sign", "");
        boolean active_ar = sharedPreferences.getBoolean("active_ar", false);

        // Because of the "" defaults, equals never sees null, and a missing type skips navigation
        // entirely.
        if (button_type.equals("1")) {
            if (active_ar) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    AdPopTracker.reportLoginClick();
                }
            } else if (StringUtils.isNotEmpty(loginNeed) && loginNeed.equals("1")) {
                //需要登录
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    AdPopTracker.reportLoginClick();
                    // Returning here skips the page-function report below, so a login redirect is
                    // not counted as a button use.
                    return;
                } else {
                    WebViewUtils.openUrl(v.getContext(), outlink);
                    AdPopTracker.reportPopButtonClick(outlink, UserInfoStore.isActiveUserType(), true);
                }
            } else {
                if (AppInstallUtil.isJdAppInstalled(v.getContext()) && !TextUtils.isEmpty(outlink_surl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(outlink_surl));
                    context.startActivity(intent);
                } else {
                    WebViewUtils.openUrl(v.getContext(), outlink);
                }
                AdPopTracker.reportPopButtonClick(outlink, UserInfoStore.isActiveUserType(), true);
            }
        }

        // Runs for every button type, including types that do not navigate. It prefers
        // outlink_surl over outlink.
        if (!TextUtils.isEmpty(outlink_surl)) {
            PageFunctionEvent.sendPageFunction(v.getContext(), "", outlink_surl);
        } else {
            PageFunctionEvent.sendPageFunction(v.getContext(), "", outlink);
        }
    }

    /**
     * A negative count is ignored. Otherwise the tab indicator moves to that index. When items
     * come with the event, channelList is replaced and the tabs are rebuilt, but the adapter's
     * fragment list stays as buildPages made it. setCurrentItem runs last, so it overrides the tab
     * 1 that setupTabs selects. Example: a count of 3 ends on the pager's fourth page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeChannel(ItemListModel indexPadge) {
        if (indexPadge.getCount() >= 0) {
            currentPosition = indexPadge.getCount();
            binding.tabLayout.onPageSelected(currentPosition);
            if (indexPadge.getItems() != null && indexPadge.getItems().size() > 0) {
                channelList = indexPadge.getItems();
                setupTabs();
                adapter.notifyDataSetChanged();
            }
            binding.contentPager.setCurrentItem(currentPosition);
        }
    }

    /**
     * Forces every visible page to be re-instantiated through POSITION_NONE. It requires the
     * adapter to exist already.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStyle(EmptyResult empty) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks up the tab by channel id and uses the first match. Before tabs exist, or when no id
     * matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTag(TextModel tifTag) {
        if (channelIds != null && channelIds.size() > 0) {
            for (int i = 0; i < channelIds.size(); i++) {
                if (channelIds.get(i).equals(tifTag.getText())) {
                    binding.contentPager.setCurrentItem(i);
                    binding.tabLayout.setCurrentTab(i);
                    break;
                }
            }
        }
    }

    /**
     * Only posts a FloatButtonEvent with false. The more popup itself is opened from onClick.
     */
    public void onMoreClick(View v) {
        EventBus.getDefault().post(new FloatButtonEvent(false));
    }

    /**
     * Handler() binds to the calling thread's looper, so this must run on a looper thread such as
     * the main thread that delivers clicks.
     */
    public void onActiveButtonClick(View v) {
        // 点击频率限制
        if (!clickEnabled) {
            return;
        }
        
        clickEnabled = false;
        // 1秒后重置点击状态
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1000);
        
        handleActiveButton(v);
    }

    /**
     * Search and publish are matched by view id, and any other id opens the more popup. Opening it
     * also hides the red dot and stores false, so the dot stays hidden on later pages.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.top_search) {
            SearchMainActivity.startSearch(v.getContext(), defaultSearch, "");
        } else if (v.getId() == R.id.iv_main_frag_add) {
            if (LoginHelper.isLoggedIn()) {
                togglePublishPopup(v);
            } else {
                // The page's context must be an Activity here, or this cast throws.
                LoginHelper.launchLogin((Activity) context);
            }
        } else {
            toggleMorePopup(v);
            //设置红点不再显示
            binding.refreshIcon.setVisibility(View.GONE);
            ConfigPrefs.putBoolean2("show_more_red", false);
        }
    }

    @Override
    public void onFail() {
        // Falls back to the list that ChannelPresenter.loadDefaultChannels returns and builds the
        // same pages and tabs as a successful load.
        channelList = ChannelPresenter.loadDefaultChannels(context);
        buildPages(fragmentManager, channelList);
        setupTabs();
    }

    /**
     * Sets the white icon variant when isMyVideo is true and the normal icon otherwise.
     */
    public void setIconTheme(boolean isMyVideo) {
        if (isMyVideo) {
            iconRes.set(R.drawable.icon_index_quanbu_white);
        } else {
            iconRes.set(R.drawable.icon_index_quanbu);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchDefault(SearchKeywordEvent keywordEvent) {
        // A null event leaves the previous keyword in place.
        if (keywordEvent != null) {
            defaultSearch = keywordEvent.getText();
        }
    }

    @Override
    public void onChannelsLoaded(List<NewestChannelBean> data) {
        // Only null is replaced with the default list. An empty list passes through and gives no
        // pages and no tabs.
        if (data == null) {
            data = ChannelPresenter.loadDefaultChannels(context);
        }
        channelList = data;
        buildPages(fragmentManager, channelList);
        setupTabs();
    }
}
