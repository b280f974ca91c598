/*
 * Drives a topic detail screen that shows a topic header, an optional live-preview block and a
 * paged two-column article list. The constructor wires views, records the follow mode, registers
 * on EventBus and asks TopicListPresenter2 for page 1. The presenter reports back through the
 * TopicListView callbacks: showTopicInfo fills the header and inserts it once as a list header,
 * showLivePreview builds preview rows, and onSuccess or onFail update the list, footer and status.
 * Scrolling fades in the title bar, and reaching the bottom requests the next page. The static
 * fields official and pageStartTime are shared by every instance and passed to the TopicHomeEvents
 * analytics calls.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.holder.TextHolder;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.databinding.TopicDetailLiveItemBinding;
import com.obtavel.android.databinding.TopicDetailLiveLayoutBinding;
import com.obtavel.android.databinding.TopicListDetailLayoutBinding;
import com.obtavel.android.databinding.TopicListHeaderLayoutBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.renew.news.model.NewsColumn;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.articlebean.TopicInfo;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.renew.news.ui.v750.view.fragments.decoration.ExtendedItemDecoration;
import com.obtavel.android.renew.news.ui.v750.presenter.TopicListPresenter2;
import com.obtavel.android.renew.news.ui.v750.presenter.TopicListPresenter2.TopicListView;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.ArticleListAdapter;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.side.been.TopicModel;
import com.obtavel.android.side.ui.view.PostNewsView;
import com.obtavel.android.statistics.event.TopicHomeEvents;
import com.obtavel.android.subscribe.counter.SubscribeCounter;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.NotchUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.DataStatusView.Status;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailViewModel extends BaseSubfragmentViewModel implements TopicListView {
    /**
     * What hideTipHandler matches to hide the floating tip; ShowUrl schedules this message 3000 ms
     * ahead.
     */
    private static final int MSG_HIDE_TIP = 100;
    /**
     * Starts as LOADING and reaches DataStatusView through the bindStatus adapter; onClick only
     * retries when it is ERROR.
     */
    public ObservableField<Status> status;
    public LRecyclerViewAdapter wrapAdapter;
    public ObservableBoolean loading;
    /**
     * Mirrors the inverse of the follow mode: onFollowChanged sets it to true only when
     * officialFollow is false.
     */
    public ObservableBoolean refreshEnabled;
    // the status view shows while loading (the layout's backVisibility); the post button once the topic is known
    public ObservableBoolean backVisibility;
    /**
     * Turned on in showTopicInfo, so whatever the layout binds to it appears only once topic data
     * has arrived.
     */
    public ObservableBoolean statusVisibility = new ObservableBoolean(false);
    /**
     * Two columns with GAP_HANDLING_NONE; the scroll listener added in bindViews invalidates its
     * span assignments on every scroll.
     */
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Static and reset by the constructor and markActive; every analytics call here passes it as
     * the page's start time.
     */
    public static long pageStartTime;

    private TopicListDetailLayoutBinding binding;
    private TopicListHeaderLayoutBinding mainBinding;
    private TopicDetailLiveLayoutBinding headerBinding;
    private LRecyclerView recyclerView;
    private ArticleListAdapter contentAdapter;
    private TopicListPresenter2 presenter2;
    private RelativeLayout titleBar;
    private View headerView;
    private ImageView headerBackground;
    private ImageView backButton;
    private ImageView topicIcon;
    private TextView titleView;
    /**
     * Bound to the layout's emptyText view, but used as the floating tip that ShowUrl fills and
     * hideTipView hides.
     */
    public TextView floatTipView;
    private TopicInfo topicInfo;
    /**
     * Raw dimension as a float cast to int; scrollThreshold below is derived from it.
     */
    private int detailHeight = (int) MAppliction.getInstance().getResources()
            .getDimension(R.dimen.topic_list_detail_height);
    /**
     * Filled by the presenter via showShareInfo and handed to ShareLauncher in share15.
     */
    public ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor;


    /**
     * Number of the last loaded page: loadData asks for pageIndex + 1 when loading more, and
     * showLivePreview rebuilds the preview only while this is still 1.
     */
    private int pageIndex = 1;
    private String topicId;
    private Context context;
    /**
     * Becomes true on the first showTopicInfo call; it keeps the header from being added twice and
     * stops onFail from showing the error page once a topic is on screen.
     */
    private boolean topicLoaded;

    /**
     * Static, so every instance sees the value set by the latest onFollowChanged; it is sent with
     * each list request and analytics event.
     */
    public static boolean official;

    public TopicDetailViewModel(TopicListHeaderLayoutBinding topicListHeaderLayoutBinding,
            TopicListDetailLayoutBinding binding, String topicId, boolean officialFollow) {
        // Must be set before bindViews, which attaches click listeners to mainBinding's icons.
        mainBinding = topicListHeaderLayoutBinding;
        pageStartTime = System.currentTimeMillis();
        bindViews(binding);
        // initViews creates refreshEnabled and presenter2, so it must run before onFollowChanged
        // and loadData use them.
        initViews();
        onFollowChanged(officialFollow);
        // The right icon launches share15, so sharing is offered only for a non-official follow.
        if (!officialFollow) {
            topicListHeaderLayoutBinding.rightIcon.setVisibility(View.VISIBLE);
        }
        this.topicId = topicId;
        // Paired with the unregister in destroy; this lets ShowUrl and setFollowStatus receive
        // main-thread events.
        EventBus.getDefault().register(this);
        loadData(RefreshType.REFRESH);
    }

    /**
     * Inflates one row per non-null item into headerBinding.infoContainer, with the item's
     * ExtraTwentyEight as title and its news id as subtitle; a click opens the article. It needs
     * headerBinding, so it is only called from showLivePreview after inflation.
     */
    private void addListItems(final NewsColumn newsColumn) {
        if (context == null || newsColumn == null) {
            return;
        }
        List<NewsItem> items = newsColumn.getItemList();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                NewsItem item = items.get(i);
                if (item == null) {
                    continue;
                }
                TopicDetailLiveItemBinding detailBinding = TopicDetailLiveItemBinding
                        .inflateView(inflater);
                detailBinding.titleView.setText(item.getExtraTwentyEight());
                detailBinding.subtitleView.setText(item.getNewsId());
                // The first row hides secondImage and the last hides firstImage; a single-item
                // list hides both.
                if (i == 0) {
                    detailBinding.secondImage.setVisibility(View.GONE);
                }
                if (i == items.size() - 1) {
                    detailBinding.firstImage.setVisibility(View.GONE);
                }
                detailBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        NewsNavigator.openArticle(context, item);
                    }
                });
                headerBinding.infoContainer.addView(detailBinding.getRoot());
            }
        }
    }

    /**
     * Skips redundant drawable updates while scrolling; currentAlpha starts at -1 so the first
     * call, updateAlpha(0) from initViews, always applies.
     */
    private void updateAlpha(int alpha) {
        if (currentAlpha == alpha) {
            return;
        }
        applyHeaderAlpha(alpha);
        currentAlpha = alpha;
    }

    // 滚动阈值,超过时，顶部逐渐显示
    private int scrollThreshold = detailHeight / 2;

    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        @Override public void onScrolled(int dx, int dy) {
            updateHeaderOnScroll(dy);
        }

        @Override public void onScrollUp() {
        }

        @Override public void onScrollDown() {
        }

        // Ignores the bottom edge while a page is loading or the end was reached, so one page is
        // never requested twice; loadData(UP) itself sets the footer to Loading.
        @Override
        public void onBottom() {
            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
            if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                return;
            }
            loadData(RefreshType.UP);
        }

        @Override public void onRefresh() {
            loadData(RefreshType.REFRESH);
        }

        // Returning false hands the pull-down gesture back to the list without special handling.
        @Override public boolean onHeaderStartPullDown() {
            return false;
        }
    };

    /**
     * Pull-to-refresh is disabled on the list itself, and refreshEnabled starts false until
     * onFollowChanged sets it.
     */
    private void initViews() {
        ExtendedItemDecoration itemDecoration = new ExtendedItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setPullRefreshEnabled(false);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setClipToPadding(false);
        contentAdapter = new ArticleListAdapter();
        wrapAdapter = new LRecyclerViewAdapter(recyclerView.getContext(), contentAdapter);
        status = new ObservableField<>(Status.LOADING);
        loading = new ObservableBoolean(false);
        // backVisibility is the same object as loading, not a copy, so every loading.set also
        // changes what backVisibility binds to.
        backVisibility = loading;

        refreshEnabled = new ObservableBoolean(false);
        presenter2 = new TopicListPresenter2(this);
        attachPresenter(presenter2);
        loading.set(true);
        // Starts with the header fully transparent.
        updateAlpha(0);
    }

    /**
     * Maps the binding's views onto fields and sets the spacer height. The views are taken as
     * named in the binding, so headerBackground is shareIcon and headerView is dividerView.
     */
    private void bindViews(TopicListDetailLayoutBinding binding) {
        this.binding = binding;
        recyclerView = binding.recyclerView;
        context = recyclerView.getContext();
        titleBar = binding.headerLayout;
        topicIcon = binding.moreIcon;
        titleView = binding.titleText;
        headerView = binding.dividerView;
        headerBackground = binding.shareIcon;
        floatTipView = binding.emptyText;
        // Casting to Activity requires the binding to live in an Activity; the status bar height
        // becomes the height of headerView so the header content sits below it.
        int statusHeight = NotchUtils.getStatusBarHeight((Activity) binding.getRoot().getContext());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
        lp.height = statusHeight;
        headerView.setLayoutParams(lp);

        backButton = binding.backImage;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                ((Activity) recyclerView.getContext()).finish();
            }
        });
        mainBinding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ((Activity) recyclerView.getContext()).finish();
            }
        });
        mainBinding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share15();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputes the staggered column placement on each scroll, because the gap
                // strategy is NONE and the grid would otherwise keep stale span assignments.
                layoutManager.invalidateSpanAssignments();
            }
        });
        binding.postView.setIClickListener(new PostNewsView.PostClickListener() {
            @Override
            public void onPostClick() {
                TopicHomeEvents.sendGuideEditorNavigate(pageStartTime);
            }
        });
    }

    /**
     * A null type is ignored. REFRESH always asks for page 1, and any other type asks for
     * pageIndex + 1; for example, after two pages have loaded, UP requests page 3.
     */
    private void loadData(RefreshType refreshType) {
        if (refreshType == null) {
            return;
        }
        // Setting the footer to Loading first makes onBottom ignore further bottom hits until the
        // page arrives.
        if (RefreshType.UP == refreshType) {
            setFooterViewState(LoadingFooter.State.Loading);
        }
        int page = 1;
        if (refreshType != RefreshType.REFRESH) {
            page = pageIndex + 1;
        }
        presenter2.loadTopicList(refreshType, topicId, page, official);
    }

    /**
     * Takes alpha in 0 to 255. mutate() gives each background its own drawable state, so the alpha
     * change does not leak to other views sharing the same drawable.
     */
    private void applyHeaderAlpha(int alpha) {
        headerBackground.getBackground().mutate().setAlpha(alpha);
        titleBar.getBackground().mutate().setAlpha(alpha);
        backButton.setAlpha(alpha);
        // Keeps the title's fixed grey RGB and only varies the alpha channel.
        titleView.setTextColor(Color.argb(alpha, 51, 51, 51));
        topicIcon.setAlpha(alpha);
    }

    /**
     * Data-binding adapter for the status attribute, so layouts can bind a DataStatusView directly
     * to the status field.
     */
    @BindingAdapter("status")
    public static void bindStatus(final DataStatusView view, Status status) {
        view.setStatus(status);
    }

    /**
     * Compares dy from the list's scroll callback with the threshold. With a threshold of 200, dy
     * 300 gives 300 - 200 + 15 = 115, dy 500 gives 315, which is clamped to 255, and anything
     * under 200 gives 0; the title bar is made visible but not hidden again here.
     */
    private void updateHeaderOnScroll(int scrollY) {
        if (scrollY >= scrollThreshold) {
            titleBar.setVisibility(View.VISIBLE);
            int alpha = scrollY - scrollThreshold + 15;
            updateAlpha(alpha >= 255 ? 255 : alpha);
        } else {
            updateAlpha(0);
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            ((Activity) v.getContext()).finish();
        } else if (v.getId() == R.id.data_status && status.get() == Status.ERROR) {
            // A retry from the error view shows loading again and refetches page 1.
            status.set(Status.LOADING);
            loadData(RefreshType.REFRESH);
        }
    }

    @Override
    public void onFail(RefreshType refreshType) {
        recyclerView.refreshComplete();
        // With no articles, the error page appears only if no topic has been shown yet; with
        // articles present, only the footer reports a network error.
        if (contentAdapter.getData() == null || contentAdapter.getData().size() == 0) {
            if (!topicLoaded) {
                loading.set(true);
                status.set(Status.ERROR);
            }
        } else {
            setFooterViewState(LoadingFooter.State.NetWorkError);
        }
    }

    @Override
    public void onSuccess(RefreshType refreshType, List articleListItems) {
        loading.set(false);
        if (refreshType == RefreshType.REFRESH) {
            recyclerView.refreshComplete();
        }
        if (refreshType == RefreshType.REFRESH) {
            // An error page is shown only when the list is null and the adapter is empty; a
            // non-null empty list shows a "no more content" toast instead.
            if (articleListItems == null && contentAdapter.getData() != null
                    && contentAdapter.getData().size() == 0) {
                loading.set(true);
                status.set(Status.ERROR);
            } else if (articleListItems != null && articleListItems.size() > 0) {
                // Refreshed items are prepended rather than replacing the current data.
                contentAdapter.prependItems(articleListItems);
            } else {
                ToastUtils.showLongToastText(MAppliction.getInstance(), "没有更多内容");
            }
        } else {
            // A null page changes neither the adapter, pageIndex nor the footer, but the load-more
            // event below is still sent.
            if (articleListItems != null) {
                contentAdapter.appendItems(articleListItems);
                pageIndex++;
                if (articleListItems == null || articleListItems.size() == 0) {
                    // An empty but non-null page marks the end, which stops onBottom from
                    // requesting further pages.
                    setFooterViewState(LoadingFooter.State.TheEnd);
                } else {
                    setFooterViewState(LoadingFooter.State.Normal);
                }
            }
            TopicHomeEvents.sendLoadMore(official, pageStartTime);
        }
    }

    @Override
    public void showTopicInfo(TopicInfo topicInfo) {
        if (topicInfo == null) {
            return;
        }
        // 这里填充topicInfo的参数
        topicInfo.setTopicId(topicId);
        // The presenter's topic object is completed with the id and follow mode held here before
        // the subscription request uses them.
        topicInfo.setOfficial(official);
        presenter2.subscribe(topicId, official);
        this.topicInfo = topicInfo;
        loading.set(false);
        // The header and icon are set up only on the first call, so a later call never adds
        // mainBinding's root twice. The subscription, post view and header height are redone on
        // every call.
        if (!topicLoaded) {
            mainBinding.setTopicInfo(topicInfo);
            topicLoaded = true;
            AdapterPositionHelper.addHeader(recyclerView, mainBinding.getRoot());
            ImageBindingAdapter.loadCircleImage(topicIcon, topicInfo.getIcon());
            titleView.setText(topicInfo.getTitle());
        }
        // Redone on every call so the post view always carries the latest id and title.
        TopicModel topicModel = new TopicModel(topicInfo.getTopicId(), topicInfo.getTitle());
        binding.postView.setTopicInfo(topicModel);
        statusVisibility.set(true);
        // 动态修改，刷新的话需要重新计算高度
        final LinearLayout.LayoutParams lp =
                (LinearLayout.LayoutParams) mainBinding.headerLayout.getLayoutParams();
        if (!official) {
            if (!TextUtils.isEmpty(topicInfo.getDescription())) {
                mainBinding.subtitleText.setText(topicInfo.getDescription());
                // The subtitle height is only known after layout, so it is read in a posted
                // Runnable. For example, a 60 px subtitle plus a 300 px dimension gives a 360 px
                // header.
                mainBinding.subtitleText.post(new Runnable() {
                    @Override public void run() {
                        int subtitleHeight = mainBinding.subtitleText.getHeight();
                        int heightOf2Line = MAppliction.getInstance().getResources()
                                .getDimensionPixelOffset(R.dimen.topic_list_detail_height);
                        lp.height = subtitleHeight + heightOf2Line;
                        mainBinding.headerLayout.setLayoutParams(lp);
                    }
                });
            } else {
                // With no description, the header uses the plain dimension height, the same as the
                // official case below.
                int height = MAppliction.getInstance().getResources()
                        .getDimensionPixelOffset(R.dimen.topic_list_detail_height);
                lp.height = height;
                mainBinding.headerLayout.setLayoutParams(lp);
            }
        } else if (official) {
            int height = MAppliction.getInstance().getResources()
                    .getDimensionPixelOffset(R.dimen.topic_list_detail_height);
            lp.height = height;
            mainBinding.headerLayout.setLayoutParams(lp);
        }
    }

    @Override
    public void onFollowChanged(boolean officialFollow) {
        // Writes the static field, so the follow mode changes for all instances and for later list
        // requests.
        official = officialFollow;
        refreshEnabled.set(!officialFollow);
    }

    @Override
    public void onSubscribeResult(boolean isFollowed) {
        if (topicInfo != null) {
            // Stores the follow state as the string flag that setFollowStatus later toggles.
            topicInfo.setIsFollow(isFollowed ? "1" : "0"); // 0为没关注
        }
    }

    @Override
    public void showLivePreview(NewsColumn newsColumn) {
        if (context == null) {
            return;
        }
        // An empty or missing column hides the whole preview container.
        if (newsColumn == null || newsColumn.getItemList() == null || newsColumn.getItemList().size() <= 0) {
            mainBinding.iconContainer.setVisibility(View.GONE);
            return;
        }
        // The preview is built only while no extra page has loaded. The container is cleared
        // first, and the binding is inflated once and reused.
        if (pageIndex == 1) {
            mainBinding.iconContainer.removeAllViews();
            mainBinding.iconContainer.setVisibility(View.VISIBLE);
            if (headerBinding == null) {
                headerBinding = TopicDetailLiveLayoutBinding.inflate(LayoutInflater.from(context));
            }
            mainBinding.iconContainer.addView(headerBinding.getRoot());
            headerBinding.titleText.setText(newsColumn.getColumnName());
            addListItems(newsColumn);
        }
    }

    /**
     * Gates ShowUrl. It starts true, markActive sets it to true and onResume sets it to false.
     */
    boolean resumed = true;

    /**
     * 接收显示url的通知
     *
     * @param holder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowUrl(TextHolder holder) {
        // Shows the holder's label only when enabled in settings. Any pending hide is cancelled
        // first, so repeated events keep the tip up for 3000 ms after the latest one; exceptions
        // are caught and printed.
        try {
            if (resumed && SettingsFlags.getInstance().isShowNewsListUrl()) {
                hideTipHandler.removeMessages(MSG_HIDE_TIP);
                floatTipView.setVisibility(View.VISIBLE);
                floatTipView.setText(holder.getLabel());
                hideTipHandler.sendEmptyMessageDelayed(MSG_HIDE_TIP, 3000);
                // A long press cancels the scheduled hide, so the tip stays until hideTipView is
                // called another way.
                floatTipView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override public boolean onLongClick(View view) {
                        hideTipHandler.removeMessages(MSG_HIDE_TIP);
                        floatTipView.setVisibility(View.VISIBLE);
                        return false;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showShareInfo(ShareConstructor shareConstructor) {
        this.shareConstructor = shareConstructor;
    }

    /**
     * Created without a Looper, so it runs on the looper of the thread that constructs the view
     * model.
     */
    Handler hideTipHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_HIDE_TIP) {
                hideTipView();
            }
        }
    };

    @Override
    public void destroy() {
        super.destroy();
        // Without this, EventBus would keep a reference to this instance after the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    private void share15() {
        // Launches sharing with whatever showShareInfo last stored. The mode and start callbacks
        // do nothing, and only the result is shown to the user.
        ShareLauncher.create((Activity) context).setNormalModeSetter(new ShareModeListener() {
            @Override public void shareMode(ShareMode shareMode) {

            }
        }).setShareConfig(shareConstructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override public void start(ShareType platform) {

                    }

                    @Override public void share(ShareResult result) {
                        ShareResultNotifier.showShareResult(result);
                    }
                }).shareByConfig();
        // The share event is sent as soon as the share flow is launched, not when it completes.
        TopicHomeEvents.sendShare(official, pageStartTime);
    }

    /**
     * 切换话题是否已订阅状态
     *
     * @param counter 订阅状态变化的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFollowStatus(SubscribeCounter counter) {
        // Flips the flag on every SubscribeCounter event without reading the counter, and it
        // assumes showTopicInfo has already set topicInfo.
        if ("1".equals(topicInfo.getIsFollow())) {
            topicInfo.setIsFollow("0");
        } else {
            topicInfo.setIsFollow("1");
        }
    }

    /**
     * Does nothing when the tip is already hidden or the view is absent.
     */
    public void hideTipView() {
        if (floatTipView != null && floatTipView.getVisibility() == View.VISIBLE) {
            floatTipView.setVisibility(View.GONE);
        }
    }

    /**
     * The -1 value matches no alpha in the 0 to 255 range, so the first updateAlpha call is never
     * skipped.
     */
    private int currentAlpha = -1;

    /**
     * Also called by the presenter through TopicListView, so footer state can change from either
     * side.
     */
    @Override
    public void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns off floating tips and reports a close event with the current follow mode and page
        // start time.
        resumed = false;
        TopicHomeEvents.sendBackClose(official, pageStartTime);
    }

    @Override
    public void markActive() {
        super.markActive();
        resumed = true;
        // Restarts the page timer used by later analytics events and turns floating tips back on.
        pageStartTime = System.currentTimeMillis();
    }
}
