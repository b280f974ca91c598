/*
 * Controls a paged community feed tab. It builds the list, asks CommunityListPresenter for pages,
 * and turns the callbacks into adapter data, footer states and an error page. It also runs an
 * inline reply dialog whose text is submitted through PostCommentViewModel, which calls back into
 * getCommentContent, getId and onResult. EventBus events refresh the list, insert a banner at the
 * top, open the reply dialog and change tab visibility, so the constructor registers and destroy()
 * must unregister. Stay time is measured from the static lastResumeTime and reported when the tab
 * or fragment stops being visible.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.HomePageEvents;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.chat.event.TriState;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.BusinessBannerEvent;
import com.obtavel.android.community.model.CardItem;
import com.obtavel.android.databinding.FragmentCommunityLayoutBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.data.holder.ReservedStub;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.api.FocusPicData;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ScrollDistanceTracker;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.VisibilityModel;
import com.obtavel.android.renew.news.ui.v750.presenter.CommunityListPresenter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.CommunityAdapter;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendTabController extends BaseSubfragmentViewModel implements CommunityListPresenter.ArticleListView, LookAroundFloatCallback {

    private CommunityAdapter adapter;
    private final int pageStart = 1;
    /**
     * Last page number merged into the list; reset to 1 by a first-page load and raised only after
     * a load-more returns data.
     */
    private int pageNum = 1;
    /**
     * Count reported by the server in onListLoaded; hasMorePages compares it with pageNum.
     */
    private int totalCount;
    private LRecyclerView recyclerView;
    public LRecyclerViewAdapter lRecyclerAdapter;
    private CommunityListPresenter listPresenter;
    public StaggeredGridLayoutManager layoutManager;
    public boolean visible;
    private AppCompatActivity activity;
    public ObservableField<DataStatusView.Status> statusLive;
    public ObservableBoolean loadingFlag;
    private String replyContent;
    private String replyTargetId;
    private ReplyNewView replyView;
    PostCommentViewModel commentViewModel;
    private FragmentCommunityLayoutBinding binding;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Size and offset returned with the last page, passed back on the next load-more request and
     * sent as 0 for page 1.
     */
    private int pageSize = 0;
    private int pageOffset = 0;
    private int commentPosition = 0;

    // 页面停留时长统计
    public static long lastResumeTime;
    /**
     * Tab-level visibility from VisibilityModel events; stay duration is reported only when both
     * this and visible are true.
     */
    public boolean tabVisible;
    /** The fragment that shows this tab: its page name and source page. */
    private EventHelper fragment;


    /**
     * The context must be an AppCompatActivity, because it is cast here and its window and
     * lifecycle are used later.
     */
    public RecommendTabController(FragmentCommunityLayoutBinding binding, Context context) {
        super();
        tabVisible = true;
        lastResumeTime = System.currentTimeMillis();
        activity = (AppCompatActivity) context;
        recyclerView = binding.recyclerView;
        this.binding = binding;
        ScrollDistanceTracker tracker = new ScrollDistanceTracker();
        tracker.onScrollChanged(recyclerView);
        initRecyclerView();
        loadFirstPage();
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    private void hideReplyOnKeyboardClose() {
        Rect r = new Rect();
        activity.
                getWindow()
                .
                getDecorView()
                .
                getWindowVisibleDisplayFrame(r);
        // Ratio of the visible window height to the full decor height; above 0.8 the keyboard is
        // taken as closed and an open reply dialog is dismissed. Example: decor 2000 px and
        // visible 1700 px give 0.85 and dismiss; with the keyboard up, 1100 px gives 0.55 and
        // keeps it.
        float keypadHeight = (float) (r.bottom - r.top) / activity.getWindow().getDecorView().getHeight();
        if (keypadHeight > 0.8) {
            if (replyView != null && replyView.isShowing()) replyView.dismiss();
        }
    }


    /**
     * Pull-to-refresh reloads page 1; reaching the bottom asks for the next page.
     */
    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        @Override
        public void onRefresh() {
            loadPage(RefreshType.REFRESH);
        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onScrolled(int distanceX, int distanceY) {

        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }

        @Override
        public void onBottom() {
            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
            // Skipped while a page is loading or the end is reached, so repeated bottom callbacks
            // do not send duplicate requests.
            if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                return;
            }
            loadPage(RefreshType.UP);
        }
    };

    private int getViewScreenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Banner item built from the first non-empty BusinessBannerEvent; kept so every first-page
     * load can put it back at position 0.
     */
    CommunityBean headerBanner = null;

    private boolean hasMorePages() {
        // Example: totalCount 3 and pageNum 3 give false, so updateFooterEndState shows the end
        // footer.
        return totalCount > pageNum;
    }

    private void initRecyclerView() {
        recyclerView.setClipToPadding(false);
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);//创建布局管理
        recyclerView.setLayoutManager(mLayoutManager);//将创建的布局管理设置给RecyclerView
        adapter = new CommunityAdapter();
        lRecyclerAdapter = new LRecyclerViewAdapter(recyclerView.getContext(), adapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        // Starts in LOADING with the loading flag raised; onListLoaded lowers the flag, and an
        // error result raises it again with the ERROR status.
        statusLive = new ObservableField<>(DataStatusView.Status.LOADING);
        loadingFlag = new ObservableBoolean(false);

        listPresenter = new CommunityListPresenter(this);
        attachPresenter(listPresenter);
        loadingFlag.set(true);
        // The listener is kept in a field so destroy() can remove it; it runs on every layout pass
        // of the window.
        activity.getWindow().

                getDecorView().

                getViewTreeObserver().

                addOnGlobalLayoutListener(keyboardLayoutListener = new

                                                  ViewTreeObserver.OnGlobalLayoutListener() {
                                                      @Override
                                                      public void onGlobalLayout() {
                                                          hideReplyOnKeyboardClose();
                                                      }
                                                  });


    }

    private void loadFirstPage() {
        loadPage(RefreshType.DEFAULT);
    }

    /**
     * Creates the comment view model and registers it with the activity lifecycle only on first
     * use; each call then submits the current reply with this controller as the source of text,
     * target id and result callback.
     */
    private void ensureCommentViewModel() {
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            activity.getLifecycle().addObserver(commentViewModel);
        }
        commentViewModel.submitComment(this);
    }


    private void loadPage(RefreshType refreshType) {
        // A null type does nothing.
        if (refreshType != null) {
            //上拉加载更多
            if (RefreshType.UP == refreshType) {
                setFooterViewState(LoadingFooter.State.Loading);
            }
            //刷新
            if (refreshType == RefreshType.DEFAULT || refreshType == RefreshType.REFRESH) {
                pageNum = 1;
                setFooterViewState(LoadingFooter.State.Normal);
            }
            // Refresh and first load always request page 1 with offset and size 0; load-more
            // requests pageNum + 1 with the offset and size from the last response, e.g. pageNum 2
            // requests page 3.
            int page = (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) ? 1 : pageNum + 1;
            listPresenter.loadCommunityList(
                    refreshType,
                    page,
                    page == 1 ? 0 : pageOffset,
                    page == 1 ? 0 : pageSize);
        }
    }

    public void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    private void updateFooterEndState() {
        //更新footview的尾部状态
        if (!hasMorePages()) {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    private void showReplyDialog(View view, int commentPosition, String id) {
        replyTargetId = id;
        int viewY = getViewScreenY(view);
        // Screen y of the tapped view's bottom edge; the delayed step scrolls the list so this
        // edge meets the top of the reply panel.
        final int replyTop = viewY + view.getHeight();
        replyView = new ReplyNewView(activity, android.R.style.Theme_Translucent_NoTitleBar);
        // Any touch on the dialog's backdrop is consumed, and lifting the finger dismisses the
        // dialog.
        replyView.binding.parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) replyView.dismiss();
                return true;
            }
        });
        replyView.show();
        replyView.binding.replyEdit.requestFocus();
        // Runs 300 ms after show(); it reads the panel's screen top and scrolls by the difference,
        // e.g. replyTop 1500 and panel top 1100 scroll the list by 400 px, then opens the
        // keyboard.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                RoundRelativeLayout publisherRoot = replyView.binding.layout;
                int publisherTop = getViewScreenY(publisherRoot);
                int offset = replyTop - publisherTop;
                binding.recyclerView.smoothScrollBy(0, offset);
                KeyboardUtils.showSoftInput(activity, replyView.binding.replyEdit);
            }
        }, 300);
        replyView.binding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    return;
                }
                // Logged-out users are sent to login and nothing is submitted; otherwise the
                // button is disabled for one second to block double submission.
                v.setClickable(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 1000);
                replyView.onReset();
                ensureCommentViewModel();
            }
        });
    }


    @Override
    public String getCommentContent() {
        // Read by the comment view model at submit time; replyView must already exist.
        return replyView.binding.replyEdit.getText().toString();
    }


    @Override
    public String getAuthorName() {
        return "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshChannal(ReservedStub reservedStub) {
        // Only the tab the user sees reacts; hidden instances ignore the event.
        if (visible) {
            recyclerView.scrollToPosition(0);
            recyclerView.startRefresh();
        }
    }

    @Override
    public void onListLoaded(RefreshType refreshType, List dataList, int totalCount, int pageOffset, int pageSize) {
        loadingFlag.set(false);
        // Stored before any branch, so even an empty or failed result updates totalCount and the
        // values sent with the next page.
        this.totalCount = totalCount;
        this.pageOffset = pageOffset;
        this.pageSize = pageSize;
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) recyclerView.refreshComplete();
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) {//首页
            // 列表为空且请求失败时显示错误页
            if (dataList == null && adapter.getData() != null && adapter.getData().size() == 0) {
                // Reached only when the request gave null while the list shown is empty; with old
                // items on screen they stay and nothing else changes.
                loadingFlag.set(true);
                statusLive.set(DataStatusView.Status.ERROR);
                return;
            }
            if (dataList != null && dataList.size() > 0) {//普通状态
                adapter.clearData();
                if (headerBanner != null) {
                    // The banner is put back at index 0 so a refresh does not drop it.
                    dataList.add(0, headerBanner);
                }
                adapter.setData(dataList);
            } else {
                // An empty first page keeps the old items and only shows a toast.
                ToastUtils.showLongToastText(MAppliction.getInstance(), "没有更多内容");
            }
        } else {//上拉加载
            if (dataList != null) {
                // pageNum rises only when a page arrived, so after a null result the same page is
                // asked for again.
                adapter.addData(dataList);
                pageNum++;
            }
            if (dataList == null || dataList.size() == 0) {//末尾状态
                setFooterViewState(LoadingFooter.State.TheEnd);
            } else {
                setFooterViewState(LoadingFooter.State.Normal);
            }
        }
        updateFooterEndState();
    }

    @Override
    public void onEmpty(RefreshType refreshType) {
        setFooterViewState(LoadingFooter.State.TheEnd);
    }

    @Override
    public String getId() {
        return replyTargetId;
    }

    @Override
    public void onResult(boolean successed, String msg, String id) {
        replyView.dismissProgress();
        setContent(msg);
        if (successed) {
            replyView.binding.replyEdit.setText("");
            replyView.dismissDialog();
        }
        // replyContent holds the text set when the dialog opened; it is reported with the result
        // and then cleared.
        Map commementDataMap = CommentEvents.buildCommentParams(replyContent,
                "话题首页",
                replyTargetId,
                "对内容评论",
                successed,
                msg);
        replyContent = "";
        CommentEvents.reportComment(activity, commementDataMap);
    }

    @Override
    public void onFail(RefreshType refreshType) {
        // Runs for every refresh type, ending any pull-refresh spinner before the error is shown.
        recyclerView.refreshComplete();
        //adapter 中有数据无网络状态
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            loadingFlag.set(true);
            statusLive.set(DataStatusView.Status.ERROR);
        } else {
            setFooterViewState(LoadingFooter.State.NetWorkError);
        }
    }

    @Override
    public void setContent(String msg) {
        ToastUtils.showLongToastText(activity, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatus(TriState triState) {
        recyclerView.scrollToPosition(0);
        recyclerView.startRefresh();
    }

    public void onDataStatusClick(View view) {
        if (view.getId() == R.id.data_status) {
            // Retry happens only from the ERROR status, so taps during LOADING do not start a
            // second request.
            if (statusLive.get() == DataStatusView.Status.ERROR) {
                statusLive.set(DataStatusView.Status.LOADING);
                loadFirstPage();
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering balances the constructor's registration; the layout listener is removed
        // once and its field cleared, so a second destroy does nothing more here.
        EventBus.getDefault().unregister(this);
        if (keyboardLayoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
    }

    @Override
    public void markActive() {
        super.markActive();
        // lastResumeTime is static, so this restarts the stay timer shared by all instances.
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visible && tabVisible) {
            reportStayDuration();
        }
    }

    private void reportStayDuration() {
        // Milliseconds since lastResumeTime, sent as a string, e.g. 4500 for a 4.5 second stay.
        long time = System.currentTimeMillis() - lastResumeTime;
        HomePageEvents.reportHomePageView(activity, "话题首页", "", "", "", time + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBusinessBannerData(BusinessBannerEvent event) {
        if (event == null) {
            return;
        }
        // Only the first banner is taken; later events are ignored while headerBanner is set.
        if (headerBanner != null) {
            return;
        }
        if (event != null && event.getFocusPicData() != null && event.getFocusPicData().size() != 0) {
            List<FocusPicData> focusPicData = event.getFocusPicData();
            //轮播图
            try {
                headerBanner = new CommunityBean();
                headerBanner.setFocusPicData(focusPicData);
                // Type 9 marks the banner row; it is inserted at index 0 when the list is empty or
                // its first item is not already type 9.
                headerBanner.setType(9);
                if (adapter.getData() == null || adapter.getData().isEmpty())
                    adapter.addItem(0, headerBanner);
                else if (((CommunityBean) adapter.getData().get(0)).getType() != 9)
                    adapter.addItem(0, headerBanner);
                // headerBanner is assigned before insertion, so if insertion throws, the exception
                // is dropped and the banner still returns on the next first-page load.
                return;
            } catch (Exception e) {
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentView(CardItem view) {
        if (!visible) return;
        if (view == null) return;
        // The CardItem carries the position in type, the prefilled reply in subtitle, the target
        // id in title and the anchor view in view.
        commentPosition = view.getType();
        replyContent = view.getSubtitle();
        showReplyDialog(view.getView(), view.getType(), view.getTitle());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTabVisible(VisibilityModel visibilityModel) {
        tabVisible = visibilityModel.getVisible();
        // Becoming visible while the fragment is visible restarts the timer; becoming hidden while
        // the fragment is visible reports the elapsed stay.
        if (visible && tabVisible) {
            lastResumeTime = System.currentTimeMillis();
        } else if (tabVisible == false && visible == true) {
            reportStayDuration();
        }
    }


    public void setFragment(EventHelper fragment) {
        this.fragment = fragment;
    }

    /** The tab shows for the first time: its stay is timed from now. */
    public void onFirstVisible() {
        lastResumeTime = System.currentTimeMillis();
    }

    public void setUserVisible(FragmentActivity activity, boolean isVisibleToUser) {
        // Fragment visibility: showing restarts the stay timer, hiding reports the time since it,
        // whatever tabVisible holds.
        visible = isVisibleToUser;
        if (isVisibleToUser) {
            lastResumeTime = System.currentTimeMillis();
        } else {
            reportStayDuration();
        }
    }
}
