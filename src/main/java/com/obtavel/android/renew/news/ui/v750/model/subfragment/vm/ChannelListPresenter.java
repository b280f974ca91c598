/*
 * Drives a two-column staggered article feed: it builds the adapters, layout manager and
 * observable loading and status fields, starts a reload through RecommendPresenter and takes its
 * results through the RecommendView callbacks. Pull-to-refresh, reaching the bottom and EventBus
 * events (channel refresh, privacy accepted, header info) all act on the same recycler view and
 * loader. The constructor creates the views and fields first and registers on the default EventBus
 * last, so the callbacks and handlers find them set up. A floating activity button reads its
 * target from stored preferences and, by the stored type, opens a web page, an article detail or a
 * public-test detail screen.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.network.api.PersonalJsonParser;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.data.holder.ReservedStub;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.publictry.ptdetail.PublicTestDetailActivity;
import com.obtavel.android.renew.news.model.newbean.ArticleBean;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ScrollDistanceTracker;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.ArticleFeedAdapter;
import com.obtavel.android.renew.news.ui.v750.fragments.BaseFeedFragment;
import com.obtavel.android.renew.news.ui.v750.view.fragments.decoration.HeaderItemDecoration;
import com.obtavel.android.renew.news.ui.v750.view.fragments.decoration.UniformItemDecoration;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.HeaderInfo;
import com.obtavel.android.renew.news.ui.v750.presenter.RecommendPresenter;
import com.obtavel.android.statistics.ad.AdPopTracker;
import com.obtavel.android.statistics.event.FeedEvents;
import com.obtavel.android.ui.active.ActiveManager;
import com.obtavel.android.ui.active.FloatButtonEvent;
import com.obtavel.android.ui.active.PrivacyAcceptedEvent;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.ui.update.ConfigPrefs;
import com.obtavel.android.util.AppInstallUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the RecommendView for its own RecommendPresenter, so load results and failures from the
 * loader come back into this class.
 */
@Deprecated
public class ChannelListPresenter implements RecommendPresenter.RecommendView {
    private AppCompatActivity activity;

    /**
     * The article adapter; recyclerAdapter wraps it, and removeTopArticles and onFail read its
     * data directly.
     */
    public ArticleFeedAdapter newsAdapter;
    public RecommendPresenter loader;
    public LRecyclerViewAdapter  recyclerAdapter;
    public StaggeredGridLayoutManager layoutManager;

    private FragmentManager fragmentManager;

    private LRecyclerView recyclerView;
    private ScrollDistanceTracker recyclerHelper;

    /**
     * Starts as LOADING in initViews; onFail switches it to ERROR only when the adapter is empty.
     */
    public ObservableField<DataStatusView.Status> dataStatus;
    public ObservableBoolean isLoading;
    public UniformItemDecoration defaultDecoration;
    public HeaderItemDecoration bannerDecoration;

    /**
     * Cleared for one second after each accepted activity-button tap to drop repeated taps.
     */
    private boolean clickEnabled = true;
    private boolean isSelected = true; // 只有当该Fragment被选择时，才响应刷新频道事件

    public ChannelListPresenter(LRecyclerView recyclerView, AppCompatActivity activity) {
        defaultDecoration = new UniformItemDecoration();
        bannerDecoration = new HeaderItemDecoration();

        this.recyclerView = recyclerView;
        this.activity = activity;
        // Must run before the loader is created, because reload can call back into onFail, which
        // reads newsAdapter, isLoading and dataStatus.
        initViews();
        // The default decoration is added here; switchDecoration later replaces it with
        // bannerDecoration.
        this.recyclerView.addItemDecoration(defaultDecoration);

        loader = new RecommendPresenter(this, true);
        // Starts the first load here, including on the very first entry.
        loader.reload();

        recyclerHelper = new ScrollDistanceTracker();
        recyclerHelper.onScrollChanged(this.recyclerView);

        // Registering last means EventBus handlers never see the instance before its fields are
        // set.
        EventBus.getDefault().register(this);

        fragmentManager = activity.getSupportFragmentManager();
    }

    private void showPopup() {
        // Failures while fetching activity info are printed and swallowed, so neither the privacy
        // event handler nor showPopupIfAgreed ever throws from here.
        try {
            ActiveManager.getInstance(recyclerView.getContext()).fetchActionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================================================================
    // 数据处理部分
    // ==================================================================

    /**
     *  移除适配器中的置顶文章项
     * */
    private void removeTopArticles() {
        // The raw iterator is cast per element; a ClassCastException is caught and that element is
        // skipped and kept. Example: [A(isTop "1"), B(isTop "0"), null] becomes [B, null], because
        // null passes the cast but is never removed.
        Iterator iterator = newsAdapter.getData().iterator();
        while (iterator.hasNext()) {
            ArticleBean it;
            try {
                it = (ArticleBean) iterator.next();
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            if (it != null && "1".equals(it.getIsTop())) {
                iterator.remove();
            }
        }
    }

    /**
     * 过滤掉置顶文章数据
     * */
    private List filterTopArticles(List<ArticleBean> data) {
        // Edits the given list in place and returns that same instance, so the caller's list loses
        // its top items too; the list must support Iterator.remove.
        Iterator<ArticleBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            ArticleBean it;
            try {
                it = iterator.next();
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            if (it != null && "1".equals(it.getIsTop())) {
                iterator.remove();
            }
        }
        return data;
    }

    private void onLoadSuccess(List dataList) {
        isLoading.set(false);
        setFooterState(LoadingFooter.State.Normal);
    }

    /**
     * On the first call, checkFirstTimeIn only runs its side effects and this returns; later calls
     * read the stored lastLoadTime, with the current time as the default.
     */
    private void saveLastLoadTime() {
        if (!checkFirstTimeIn()) return;
        Long lastLoadTime = ConfigPrefs.getLongWithDefault("lastLoadTime", System.currentTimeMillis());
        System.currentTimeMillis();
        lastLoadTime.longValue();
    }


    private boolean checkFirstTimeIn() {
        // Returns false exactly once, while the stored flag is still true: it stores false and
        // puts the UI into the loading state. Every later call returns true with no side effects.
        if (ConfigPrefs.getBooleanWithDefault("recomm_first_time_in_new", true)) {
            ConfigPrefs.putBoolean2("recomm_first_time_in_new", false);

            isLoading.set(true);
            dataStatus.set(DataStatusView.Status.LOADING);

            return false;
        }
        return true;
    }

    private void openLinkWithCheck(String url, View view){
        String ssid = UserInfoStore.getSsid();
        // Without a usable session id (null, empty or "0") no request is sent and nothing opens.
        if(ssid != null && !ssid.equals("0") && ssid.length()>0){
            NetContent.getStringWithPv(String.format(UserUrls.CALENDAR_CHECK_URL,ssid), new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // A non-empty response opens the url in MyWebActivity whether the parsed info
                    // is "ok" or not; an empty response or a network error opens nothing.
                    if (StringUtils.isNotEmpty(response)) {
                        if(PersonalJsonParser.parseSignInformation(response).getInfo().equals("ok")){
                            Intent intent = new Intent(view.getContext(),
                                    MyWebActivity.class);
                            intent.putExtra("url", url);
                            view.getContext().startActivity(intent);
                        }else{
                            Intent intent = new Intent(view.getContext(),
                                    MyWebActivity.class);
                            intent.putExtra("url", url);
                            view.getContext().startActivity(intent);
                        }
                    }
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

        }
    }

    /**
     * 初始化views
     */
    private void initViews() {
        // Lets items draw into the recycler view's padding instead of being clipped at it.
        recyclerView.setClipToPadding(false);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 0 is GAP_HANDLING_NONE, so the layout manager does not move items around to close column
        // gaps.
        layoutManager.setGapStrategy(0);
        newsAdapter = new ArticleFeedAdapter();
        recyclerAdapter = new LRecyclerViewAdapter(recyclerView.getContext(), newsAdapter);
        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        isLoading = new ObservableBoolean(false);

    }

    /**
     * Goes through LoadingFooterHelper so every footer change targets this presenter's recycler
     * view.
     */
    private void setFooterState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    private void switchDecoration(boolean isWithBaobanHeader) {
        // Only true swaps the decoration; false leaves the current one in place.
        if (isWithBaobanHeader) {
            recyclerView.removeItemDecoration(defaultDecoration);
            recyclerView.addItemDecoration(bannerDecoration);
        }
    }

    /**
     * 刷新频道：回到顶部并开始刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshChannel(ReservedStub event) {
        if(isSelected){
            recyclerView.scrollToPosition(0);
            recyclerView.startRefresh();
            // Reported as "click" to tell this refresh apart from the pull-down refresh that
            // onRefresh reports as "slidedown".
            FeedEvents.sendRefresh("click", BaseFeedFragment.startTime, "information_tab");
        }
    }

    public void onCloseClick(View view) {
        // Only posts the hide request; whichever subscriber owns the floating button acts on it.
        EventBus.getDefault().post(new FloatButtonEvent(false));
    }

    public void onActiveButtonClick(View view) {
        // Debounce example: taps at 0 ms and 400 ms run only the first; a tap at 1100 ms runs
        // again, because the re-enable fires at 1000 ms.
        if (!clickEnabled) return;

        MobclickAgent.onEvent(view.getContext(), "huodong", "funiu");
        clickEnabled = false;

        // A Handler made with no arguments uses the current thread's looper, so the re-enable runs
        // on the thread that handled the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;

            }
        }, 1000);

        handleActiveButton(view);
    }

    private void handleActiveButton(View view) {
        // Every value falls back to an empty string or false when unset; any type other than "1",
        // "0", "39" or "5", including an empty one, does nothing.
        SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("active_button_info", Context.MODE_PRIVATE);
        String link = sharedPreferences.getString("active_button_link","");
        String surl = sharedPreferences.getString("active_button_link_surl","");
        String type = sharedPreferences.getString("active_button_type","");
        String login = sharedPreferences.getString("active_button_login","");
        String sign = sharedPreferences.getString("active_button_sign","");
        boolean ar = sharedPreferences.getBoolean("active_ar",false);
        if (type.equals("1")) { // H5跳转
            // With the ar flag set, only a logged-out user gets the login screen; a logged-in user
            // gets no navigation and no click report.
            if(ar){
                // 跳转登录页面
                if (!LoginHelper.isLoggedIn()) {
                    // The cast requires the view's context to be an Activity.
                    LoginHelper.launchLogin((Activity) view.getContext());
                    AdPopTracker.reportLoginClick();
                }
            } else if (StringUtils.isNotEmpty(login) && login.equals("1")) {
                // 登录
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) view.getContext());
                    AdPopTracker.reportLoginClick();
                    // Returning here skips both opening the link and the click report until the
                    // user logs in and taps again.
                    return;
                }

                // A sign value of "1" routes through openLinkWithCheck, which needs a session id
                // and a non-empty server response before it opens anything.
                if (StringUtils.isNotEmpty(sign) && sign.equals("1")) {
                    openLinkWithCheck(link, view);
                } else {
                    WebViewUtils.openUrl(view.getContext(), link);
                }
                AdPopTracker.reportPopButtonClick(link, UserInfoStore.isActiveUserType(),true);
            } else {
                // If that app is installed and a surl is stored, surl is opened with ACTION_VIEW;
                // otherwise link opens in the web view.
                if (AppInstallUtil.isJdAppInstalled(view.getContext()) && !TextUtils.isEmpty(surl)) {
                    Intent shopIntent = new Intent(Intent.ACTION_VIEW);
                    shopIntent.setData(Uri.parse(surl));
                    view.getContext().startActivity(shopIntent);
                } else {
                    WebViewUtils.openUrl(view.getContext(), link);
                }
                AdPopTracker.reportPopButtonClick(link, UserInfoStore.isActiveUserType(),true);
            }
        } else if (type.equals("0")) { // 文章
            // Same surl shortcut as the H5 branch; otherwise link is passed on as the article ID.
            // This branch sends no click report.
            if (AppInstallUtil.isJdAppInstalled(view.getContext()) && !TextUtils.isEmpty(surl)) {
                Intent shopIntent = new Intent(Intent.ACTION_VIEW);
                shopIntent.setData(Uri.parse(surl));
                view.getContext().startActivity(shopIntent);
            } else {
                Intent intent = new Intent();
                String title = sharedPreferences.getString("active_button_name","");
                intent.putExtra("articleID", link);
                intent.putExtra("articleTitle", title);
                intent.putExtra("type", "0");
                NewsNavigator.startNewsDetail(view.getContext(), intent, "0");
            }
        } else if (type.equals("39")) {  // 跳转到公测详情
            Intent intent = new Intent();
            intent.setClass(view.getContext(), PublicTestDetailActivity.class);
            intent.putExtra("ID", link);
            view.getContext().startActivity(intent);
            AdPopTracker.reportPopButtonClick(link, UserInfoStore.isActiveUserType(),false);
        } else if (type.equals("5")) {
            String title = sharedPreferences.getString("active_button_name","");
            Intent intent = new Intent();
            intent.putExtra("articleID", link);
            intent.putExtra("articleTitle", title);
            intent.putExtra("type", type);
            // Type "5" is passed both as the intent extra and as the navigator's type argument.
            NewsNavigator.startNewsDetail(view.getContext(), intent, type);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadOtherDialog(PrivacyAcceptedEvent event ) {
        // Covers the user who accepts privacy now; showPopupIfAgreed covers the user who accepted
        // earlier.
        showPopup();
    }


    public void showPopupIfAgreed() {
            try {
                SharedPreferences  sharedPreferences =  recyclerView.getContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
                // A missing key counts as not accepted, so no popup is shown.
                boolean userPrivacyIsAccept = sharedPreferences.getBoolean("user_privacy",false);
                if(userPrivacyIsAccept){
                    showPopup();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onSuccess(RefreshType type, List dataList, int offset) {
    }

    @Override
    public void onFail() {
        // Ends the pull-to-refresh indicator before the status and footer are updated.
        recyclerView.refreshComplete();
        // ERROR is set only when the adapter holds no items; a filled list keeps whatever
        // status it had.
        isLoading.set(false);
        if (newsAdapter.getItemCount() == 0){
            dataStatus.set(DataStatusView.Status.ERROR);
        }
        // The toast uses the application context, so it does not depend on the activity being
        // alive.
        ToastUtils.showLongToastText(MAppliction.getInstance(), "加载失败");
        // The footer shows the network error state even when the list already holds items.
        setFooterState(LoadingFooter.State.NetWorkError);
    }

    @Override
    public void onEmpty(RefreshType type) {

    }

    public void onRetryClick(View v) {
        // On the first tap this goes through checkFirstTimeIn, which sets isLoading and the
        // LOADING status.
        saveLastLoadTime();
    }

    /**
     * Without a thread mode, EventBus runs this on the posting thread; since it changes
     * decorations on a view, the event must be posted from the main thread.
     */
    @Subscribe
    public void OnBaoBanLoad(HeaderInfo event) {
        switchDecoration(true);
    }

    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        @Override
        public void onScrolled(int dx, int dy) {
        }

        @Override
        public void onBottom() {
            // Reaching the bottom only switches the footer to its loading state.
            setFooterState(LoadingFooter.State.Loading);
        }

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {}

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }

        @Override
        public void onRefresh() {
            // The refreshing indicator is shown before reload, and onFail's refreshComplete ends
            // it on failure.
            recyclerView.setRefreshing(true);
            loader.reload();
            FeedEvents.sendRefresh("slidedown", BaseFeedFragment.startTime, "list_top");
        }
    };


    public void setSelected(boolean selected) {
        // Starts as true, so a new instance reacts to channel refresh events before the first call
        // here.
        isSelected = selected;
    }
}
