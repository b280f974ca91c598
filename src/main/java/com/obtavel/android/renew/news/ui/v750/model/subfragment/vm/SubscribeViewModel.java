/*
 * Runs the subscription feed: a single-column list with a made-up header item at the top, followed
 * users and communities handed to the adapter separately, and paging through
 * SubscribeMainPresenter. The constructor sets up the views and presenter, starts the first load
 * and registers with EventBus. showData stores currentPage, totalPage, offset and source, which
 * the next loadData reads. Time on screen is measured from lastActiveTime and reported when the
 * page stops being visible or on resume while visible. A comment goes from showCommentView through
 * showReplyDialog to the reply button, then initCommentViewModel, then back through getId,
 * getCommentContent and onResult. destroy removes both the EventBus registration and the global
 * layout listener.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.app.Activity;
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

import com.google.common.collect.Lists;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.HomePageEvents;
import com.obtavel.android.chat.event.TriState;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.community.model.CardItem;
import com.obtavel.android.databinding.SubscribeBinding;
import com.obtavel.android.data.holder.ReservedStub;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ScrollDistanceTracker;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.UpdateEvent;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.VisibilityModel;
import com.obtavel.android.renew.news.ui.v750.presenter.SubscribeMainPresenter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.SubscribeContentAdapter;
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

public class SubscribeViewModel extends BaseSubfragmentViewModel implements SubscribeMainPresenter.SubscribeView,LookAroundFloatCallback {
    private LRecyclerView recyclerView;
    private AppCompatActivity activity;
    private int offset;
    private int source;
    private ReplyNewView replyView;
    private SubscribeBinding listBinding;
    public LRecyclerViewAdapter adapter;
    private SubscribeBinding binding;
    private SubscribeContentAdapter homeAdapter;
    private int totalPage;
    /**
     * First page number; a first load or refresh always asks for it with offset and source 0.
     */
    private final int START_PAGE = 1;
    private int currentPage = START_PAGE;
    private SubscribeMainPresenter presenter;
    public StaggeredGridLayoutManager layoutManager;
    public ObservableField<DataStatusView.Status> loadState;
    public ObservableBoolean showLoading;
    public boolean tabVisible = true;
    public boolean userVisible;
    private int replyPosition = 0;
    /**
     * Kept in a field so destroy can remove the same listener it added to the decor view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public SubscribeViewModel(SubscribeBinding binding, AppCompatActivity activity) {
        this.binding = binding;
        this.activity = activity;
        lastActiveTime = System.currentTimeMillis();
        this.recyclerView = binding.recyclerView;
        this.listBinding = binding;
        ScrollDistanceTracker scrollDistTracker = new ScrollDistanceTracker();
        scrollDistTracker.onScrollChanged(recyclerView);
        initViews();
        loadInitial();
        EventBus.getDefault().register(this);
    }

    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        @Override
        public void onRefresh() {
            loadData(RefreshType.REFRESH);
        }

        @Override
        public void onScrolled(int dx, int dy) {
        }

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onBottom() {
            LoadingFooter.State tempState = LoadingFooterHelper.getLoadingState(recyclerView);
            if (tempState == LoadingFooter.State.TheEnd || tempState == LoadingFooter.State.Loading) {
                return;
            }
            loadData(RefreshType.UP);
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }
    };

    /**
     * Gives the top edge of the view in screen coordinates.
     */
    private int getViewY(View view) {
        int[] arr = new int[2];
        view.getLocationOnScreen(arr);
        return arr[1];
    }

    /**
     * Compares the visible window height to the decor view height. Above 0.8 the keyboard is taken
     * as hidden and an open reply dialog is dismissed. For example, a decor height of 2000 with
     * 1900 visible gives 0.95 and dismisses it; with 1100 visible it gives 0.55 and the dialog
     * stays.
     */
    private void hideReplyIfKeyboardHidden() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        int screenHeight = activity.getWindow().getDecorView().getHeight();
        int heightDiff = r.bottom - r.top;

        float ratio = (float) heightDiff / screenHeight;
        if (ratio > 0.8) {
            if (replyView != null && replyView.isShowing()) {
                replyView.dismiss();
            }
        }
    }



    /**
     * For example, totalPage 3 and currentPage 3 give false, so checkEnd marks the end.
     */
    private boolean hasMorePages() {
        return totalPage > currentPage;
    }

    private void initViews() {
        recyclerView.setClipToPadding(false);
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        homeAdapter = new SubscribeContentAdapter();
        adapter = new LRecyclerViewAdapter(recyclerView.getContext(), homeAdapter);
        recyclerView.setAdapter(adapter);
        loadState = new ObservableField<>(DataStatusView.Status.LOADING);
        showLoading = new ObservableBoolean(false);
        presenter = new SubscribeMainPresenter(this);
        attachPresenter(presenter);
        showLoading.set(true);

        // Called on every layout pass of the decor view, including when the keyboard opens or
        // closes.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        hideReplyIfKeyboardHidden();
                    }
                };
        activity.getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(globalLayoutListener);
    }

    private void loadInitial() {
        loadData(RefreshType.DEFAULT);
    }

    /**
     * Times under 150 ms are not reported. lastActiveTime is not reset here, so repeated calls
     * measure from the same start.
     */
    private void reportStayTime() {
        long stayDuration = System.currentTimeMillis() - lastActiveTime;
        if (stayDuration < 150L) {
            return;
        }
        HomePageEvents.reportHomePageView(activity, "关注首页", "", "", "", stayDuration + "");
    }

    PostCommentViewModel commentViewModel;

    /**
     * Makes one PostCommentViewModel lazily and ties it to the activity lifecycle; each call then
     * submits a comment using this object as its source.
     */
    private void initCommentViewModel() {
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            activity.getLifecycle().addObserver(commentViewModel);
        }
        commentViewModel.submitComment(this);
    }

    /**
     * A first load or refresh sets currentPage to 1, resets the footer and asks for page 1 with
     * offset and source 0. UP asks for currentPage + 1 with the offset and source from the last
     * reply. For example, after page 1 has loaded, UP asks for page 2, and currentPage becomes 2
     * only if showData gets non-null data.
     */
    private void loadData(RefreshType type) {
        if (type == null) {
            return;
        }
        if (RefreshType.UP == type) {
            setFooterViewState(LoadingFooter.State.Loading);
        }
        if (type == RefreshType.DEFAULT || type == RefreshType.REFRESH) {
            currentPage = START_PAGE;
            setFooterViewState(LoadingFooter.State.Normal);
        }
        int loadPage = type == RefreshType.REFRESH || type == RefreshType.DEFAULT ? START_PAGE : (currentPage + 1);
        presenter.loadSubscribeList(type, loadPage, loadPage == START_PAGE ? 0 : offset, loadPage == START_PAGE ? 0 : source);
    }

    private void checkEnd() {
        if (!hasMorePages()) {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    @Override
    public String getCommentContent() {
        return replyView.binding.replyEdit.getText().toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshChannal(ReservedStub eventAction) {
        if (userVisible) {
            recyclerView.scrollToPosition(0);
            recyclerView.startRefresh();
        }
    }

    public void RefreshChannel(ReservedStub eventAction) {
        if (userVisible) {
            recyclerView.scrollToPosition(0);
            recyclerView.startRefresh();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        EventBus.getDefault().unregister(this);
        activity.getWindow().getDecorView().getViewTreeObserver()
                .removeOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userVisible && tabVisible) {
            reportStayTime();
        }
    }


    @Override
    public void markActive() {
        super.markActive();
        lastActiveTime = System.currentTimeMillis();
    }

    @Override
    public void setContent(String message) {
        ToastUtils.showLongToastText(activity, message);
    }

    @Override
    public void showEmpty(RefreshType type) {
        setFooterViewState(LoadingFooter.State.TheEnd);
    }

    @Override
    public String getId() {
        return postId;
    }

    @Override
    public void showData(RefreshType type, Map result) {
        showLoading.set(false);
        if (type == RefreshType.REFRESH || type == RefreshType.DEFAULT) {
            recyclerView.refreshComplete();
        }
        List data = (List) result.get("list");
        List follows = (List) result.get("followUserInfo");
        List communities = (List) result.get("communityInfo");
        int updateCount = (Integer) result.get("newestNumber");
        offset = (Integer) result.get("offset");
        source = (Integer) result.get("source");
        totalPage = (Integer) result.get("totalPage");
        if (type == RefreshType.REFRESH || type == RefreshType.DEFAULT) {
            // The error view appears only if all three lists are missing; one present list is
            // enough to build the page.
            if (data == null && follows == null && communities == null) {
                showLoading.set(true);
                loadState.set(DataStatusView.Status.ERROR);
                return;
            }
            // The new-content count is posted only while the user can see this page.
            if (userVisible && updateCount > 0) {
                UpdateEvent.postUpdateCount(updateCount);
            }
            // The header item is always at index 0, so the list is never empty after a refresh.
            // Users and communities reach the adapter through their own setters, not as list
            // items.
            SubscribeContentBean contentBean = new SubscribeContentBean();
            // header item placed at the top of the list
            contentBean.setContentStyle(-9999);
            List listData = Lists.newArrayList(new SubscribeContentBean[]{contentBean});
            if (data != null && data.size() > 0) {
                listData.addAll(data);
            } else if (userVisible) {
                ToastUtils.showLongToastText(MAppliction.getInstance(), "没有更多内容");
            }
            homeAdapter.setFollowUsers(follows);
            homeAdapter.setCommunities(communities);
            homeAdapter.setData(listData);
        } else {
            // currentPage moves forward only when load-more returns non-null data, so a null reply
            // repeats the same page next time.
            if (null != data) {
                homeAdapter.appendData(data);
                currentPage++;
            }
            if (null != data && data.size() != 0) {
                setFooterViewState(LoadingFooter.State.Normal);
            } else {
                setFooterViewState(LoadingFooter.State.TheEnd);
            }
        }
        // Runs after both branches. For example, a refresh with totalPage 1 ends with the footer
        // at TheEnd even though loadData had set it to Normal.
        checkEnd();
    }

    @Override
    public void onResult(boolean success, String msg, String id) {
        replyView.dismissProgress();
        setContent(msg);
        if (success) {
            replyView.binding.replyEdit.setText("");
            replyView.dismissDialog();
        }
        Map map = CommentEvents.buildCommentParams(pendingComment, "关注首页",
                postId, "对内容评论", success, msg);
        pendingComment = "";
        CommentEvents.reportComment(activity, map);
    }

    @Override
    public void onFail() {
        recyclerView.refreshComplete();
        if (homeAdapter.getData() == null || homeAdapter.getData().size() == 0) {
            showLoading.set(true);
            loadState.set(DataStatusView.Status.ERROR);
        } else {
            setFooterViewState(LoadingFooter.State.NetWorkError);
        }
    }

    public void onRetryClick(View v) {
        // Retries with a DEFAULT load, which also restarts paging at page 1.
        if (v.getId() == R.id.data_status && loadState.get() == DataStatusView.Status.ERROR) {
            loadState.set(DataStatusView.Status.LOADING);
            loadInitial();
        }
    }

    /**
     * Unlike the ReservedStub handler, this scrolls and refreshes even when the page is not
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatus(TriState event) {
        recyclerView.scrollToPosition(0);
        recyclerView.startRefresh();
    }

    public void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    /**
     * Restarts the timer when both the tab and the page are visible, and reports stay time when
     * the tab hides while the page is visible. The earlier tab state is not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTabVisible(VisibilityModel model) {
        boolean visible = model.getVisible();
        this.tabVisible = visible;
        if (userVisible && visible) {
            lastActiveTime = System.currentTimeMillis();
        } else if (!tabVisible && userVisible) {
            reportStayTime();
        }
    }
    private String postId;
    private String pendingComment;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentView(CardItem item) {
        if (!userVisible) {
            return;
        }
        if (null == item) {
            return;
        }
        replyPosition = item.getType();
        pendingComment = item.getSubtitle();
        showReplyDialog(item.getView(), item.getType(), item.getTitle());
    }

    @Override
    public String getAuthorName() {
        return "";
    }

    public void setUserVisible(FragmentActivity activity, boolean userVisible) {
        // Becoming visible restarts the timer; becoming hidden reports the time since
        // lastActiveTime.
        this.userVisible = userVisible;

        if (userVisible) {
            lastActiveTime = System.currentTimeMillis();
        } else {
            reportStayTime();
        }
    }


    /**
     * A new dialog is made on each call. A touch lifted on its parent view dismisses it. After 300
     * ms the list scrolls by dy, which is the anchor's bottom edge minus the top of the dialog
     * container. For example, an anchor bottom at 1500 and a container at 1100 scroll the list 400
     * pixels so the card sits just above the reply box. Then the keyboard is shown.
     */
    public void showReplyDialog(View view, int position, String postId) {
        this.postId = postId;
        // Measured before the dialog opens, while the anchor is still where the user touched.
        int replyBtnViewY = getViewY(view) + view.getHeight();

        replyView = new ReplyNewView(activity, android.R.style.Theme_Translucent_NoTitleBar);
        replyView.binding.parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    replyView.dismiss();
                }
                return true;
            }
        });
        replyView.show();
        replyView.binding.replyEdit.requestFocus();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                RoundRelativeLayout container = replyView.binding.layout;
                int containerY = getViewY(container);
                int dy = replyBtnViewY - containerY;
                listBinding.recyclerView.smoothScrollBy(0, dy);
                KeyboardUtils.showKeyboard(activity, view);
            }
        }, 300);

        // A logged-out user is sent to login and nothing is sent. Otherwise the button is disabled
        // for one second to block a double submit, then the view is reset and the comment is
        // submitted.
        replyView.binding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    return;
                }
                v.setClickable(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 1000);
                replyView.onReset();
                initCommentViewModel();
            }
        });
    }



}
