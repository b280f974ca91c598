/*
 * Drives a single-column news card list. The constructor wires the recycler view, the adapter and
 * a RecommendPresenter, starts the first load and registers on the default EventBus; destroy
 * undoes that registration and removes the keyboard layout listener. Every load goes through
 * loadData, which sets the page counter and footer state before asking the presenter. The
 * presenter answers through onSuccess, onEmpty or onFail, which fill the adapter and switch the
 * footer or the data status view. A reply dialog, opened from a card or a CardItem event, collects
 * comment text that a PostCommentViewModel submits, and the outcome arrives in onResult;
 * visibility flags and lastActiveTime time how long the list was seen.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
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
import com.obtavel.android.analytics.PageFunctionEvent;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.data.holder.ReservedStub;
import com.obtavel.android.community.model.CardItem;
import com.obtavel.android.databinding.FragmentRecommendLayoutBinding;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.analytics3.HomePageEvents;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.UpdateEvent;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.VisibilityModel;
import com.obtavel.android.renew.news.ui.v750.presenter.RecommendPresenter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.NewsCardAdapter;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ItemExposureHelper;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ScrollDistanceTracker;
import com.obtavel.android.statistics.ad.AdPopTracker;
import com.obtavel.android.chat.event.TriState;
import com.obtavel.android.ui.active.FloatButtonEvent;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.util.AppInstallUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsListViewModel extends BaseSubfragmentViewModel implements
        RecommendPresenter.RecommendView, LookAroundFloatCallback {

    /**
     * Page number that DEFAULT and REFRESH loads reset pageNumber to; each non-empty load-more
     * result in onSuccess then increments it.
     */
    private final int firstPage = 1;
    public ObservableBoolean loading;
    public ObservableField<DataStatusView.Status> dataStatus;
    /**
     * onResume only reports view duration when both visibleToUser and tabVisible are true;
     * onVisibilityChanged and setTabVisible keep them current.
     */
    public boolean visibleToUser;
    public boolean tabVisible = true;
    private AppCompatActivity activity;
    private FragmentRecommendLayoutBinding binding;
    private LRecyclerView recyclerView;
    private RecommendPresenter presenter;
    private NewsCardAdapter dataAdapter;
    private PostCommentViewModel commentViewModel;
    private int pageNumber = firstPage;
    private boolean refreshEnabled;
    private ReplyNewView replyView;
    /**
     * Target id for the reply dialog, set in showReplyView and handed to the comment submission
     * through getId.
     */
    private String replyToId;
    /**
     * Subtitle of the CardItem that opened the reply dialog; onResult puts it into the comment
     * report and then clears it.
     */
    private String pendingComment;
    /**
     * Gate for onActiveButtonClick; it stays false for one second after each accepted click.
     */
    private boolean clickEnabled = true;
    private ItemExposureHelper helper;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    public LRecyclerViewAdapter adapter;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    int pendingOffset = 0;
    /**
     * Only the bottom and refresh callbacks act; the other scroll callbacks are empty.
     */
    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrolled(int dx, int dy) {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            // Skips load-more while a page request is in flight or after the end is reached, so
            // repeated bottom hits do not queue duplicate requests.
            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
            if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                return;
            }
            loadData(RefreshType.UP);
        }

        @Override
        public void onRefresh() {
            loadData(RefreshType.REFRESH);
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }

    };

    public NewsListViewModel(FragmentRecommendLayoutBinding binding, AppCompatActivity activity, boolean refreshEnabled) {
        setRefreshEnabled(refreshEnabled);
        this.activity = activity;
        lastActiveTime = System.currentTimeMillis();
        recyclerView = binding.recyclerView;
        this.binding = binding;
        ScrollDistanceTracker tracker = new ScrollDistanceTracker();
        tracker.onScrollChanged(recyclerView);
        helper = new ItemExposureHelper();

        // initRecyclerView creates the presenter, dataAdapter and the observable fields, so it has
        // to run before presenter.reload and loadFirstPage, which use them.
        initRecyclerView();
        presenter.reload();
        loadFirstPage();
        // Registered last, after the presenter and views exist, so event handlers never see a
        // half-built model.
        EventBus.getDefault().register(this);
    }

    @Override
    public String getCommentContent() {
        // Reads the live text of the reply box; replyView only exists after showReplyView has run.
        return replyView.binding.replyEdit.getText().toString();
    }

    @Override
    public String getId() {
        return replyToId;
    }

    /**
     * A second click within 1000 ms of an accepted one is dropped; the no-argument Handler posts
     * the re-enable back onto the current thread's looper.
     */
    public void onActiveButtonClick(View activityContainer) {
        if (!clickEnabled) {
            return;
        }
        clickEnabled = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1000);

        handleActiveButton(activityContainer);
    }

    private void updateFooterEndState() {
        if (!hasMoreData()) {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    private boolean hasMoreData() {
        return true;
    }

    /**
     * Reads the button settings stored in the "active_button_info" preferences, and only type "1"
     * opens anything. With active_ar set, the only action is a login prompt for logged-out users.
     * Otherwise, a login flag of "1" requires login before url opens in the web view. Without that
     * flag, surl opens through an ACTION_VIEW intent when AppInstallUtil.isJdAppInstalled is true
     * and surl is not empty, and url opens in the web view in every other case.
     */
    private void handleActiveButton(View activityContainer) {
        SharedPreferences sp = activityContainer.getContext().getSharedPreferences("active_button_info", Context.MODE_PRIVATE);
        String url = sp.getString("active_button_link", "");
        String surl = sp.getString("active_button_link_surl", "");
        String type = sp.getString("active_button_type", "");
        String islogin = sp.getString("active_button_login", "");
        String sign = sp.getString("active_button_sign", "");
        boolean actionBarActive = sp.getBoolean("active_ar", false);
        if (type.equals("1")) {
            if (actionBarActive) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) activityContainer.getContext());
                    AdPopTracker.reportLoginClick();
                }
            } else {
                if (StringUtils.isNotEmpty(islogin) && islogin.equals("1")) {
                    if (!LoginHelper.isLoggedIn()) {
                        LoginHelper.launchLogin((Activity) activityContainer.getContext());
                        AdPopTracker.reportLoginClick();
                        // Returning here also skips the page-function report at the end of the
                        // method.
                        return;
                    } else {
                        WebViewUtils.openUrl(activityContainer.getContext(), url);
                        AdPopTracker.reportPopButtonClick(url, UserInfoStore.isActiveUserType(), true);
                    }
                } else {
                    if (AppInstallUtil.isJdAppInstalled(activityContainer.getContext()) && !TextUtils.isEmpty(surl)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(surl));
                        activityContainer.getContext().startActivity(intent);
                    } else {
                        WebViewUtils.openUrl(activityContainer.getContext(), url);
                    }
                    AdPopTracker.reportPopButtonClick(url, UserInfoStore.isActiveUserType(), true);
                }

            }

        }
        // Reached for every type except the login-required return above; surl wins when it is not
        // empty, e.g. an empty surl with a set url sends url.
        if (!TextUtils.isEmpty(surl)) {
            PageFunctionEvent.sendPageFunction(activityContainer.getContext(), "", surl);
        } else {
            PageFunctionEvent.sendPageFunction(activityContainer.getContext(), "", url);
        }
    }

    public void onAddClick(View view) {
        // Posts FloatButtonEvent(false) on the default bus for whichever subscribers handle it.
        EventBus.getDefault().post(new FloatButtonEvent(false));
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    private void initRecyclerView() {
        recyclerView.setClipToPadding(false);

        staggeredLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        dataAdapter = new NewsCardAdapter();
        // The wrapper adds header and footer support around dataAdapter; card data changes go
        // through dataAdapter.
        adapter = new LRecyclerViewAdapter(recyclerView.getContext(), dataAdapter);
        recyclerView.setAdapter(adapter);
        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(false);
        // The presenter receives refreshEnabled here, which is why the constructor calls
        // setRefreshEnabled before initRecyclerView.
        presenter = new RecommendPresenter(this, refreshEnabled);
        attachPresenter(presenter);
        // loading stays true until a presenter callback clears it.
        loading.set(true);

        // The listener is kept in a field so destroy can remove the same instance. It fires on
        // every decor-view layout, including when the soft keyboard opens or closes.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dismissReplyIfKeyboardHidden();
            }
        });
    }

    private void loadFirstPage() {
        loadData(RefreshType.DEFAULT);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser && tabVisible) {
            reportDuration();
        }
    }

    private void reportDuration() {
        // Elapsed time since the last markActive or visibility change; e.g. lastActiveTime 1000
        // and now 4000 sends "3000" as a string.
        long duration = System.currentTimeMillis() - lastActiveTime;
        HomePageEvents.reportHomePageView(activity, "", "", "", "", duration + "");
    }

    @Override
    public String getAuthorName() {
        return "";
    }

    @Override
    public void markActive() {
        super.markActive();
        lastActiveTime = System.currentTimeMillis();
    }

    /**
     * Creates one PostCommentViewModel on first use and ties it to the activity lifecycle; later
     * replies reuse it. submitComment gets this model as the callback that supplies
     * getCommentContent and getId.
     */
    private void bindCommentViewModel() {
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            activity.getLifecycle().addObserver(commentViewModel);
        }
        commentViewModel.submitComment(this);
    }

    /**
     * A null type is ignored. UP sets the footer to Loading, which is the state onBottom checks to
     * block repeats. DEFAULT and REFRESH reset pageNumber to 1 and the footer to Normal. Every
     * non-null type ends in presenter.loadPage.
     */
    private void loadData(RefreshType type) {
        if (type != null) {
            if (RefreshType.UP == type) {
                setFooterViewState(LoadingFooter.State.Loading);
            }
            if (type == RefreshType.DEFAULT || type == RefreshType.REFRESH) {
                pageNumber = firstPage;
                setFooterViewState(LoadingFooter.State.Normal);
            }
            presenter.loadPage(type);
        }
    }

    /**
     * For DEFAULT and REFRESH it stops the pull-refresh indicator and replaces the list. For other
     * types it appends, advancing pageNumber only when contents is not null. An empty or null page
     * marks the footer TheEnd, and a non-empty one sets it back to Normal.
     */
    @Override
    public void onSuccess(RefreshType type, List contents, int count) {
        loading.set(false);
        if (type == RefreshType.REFRESH || type == RefreshType.DEFAULT) {
            recyclerView.refreshComplete();
        }
        if (type != RefreshType.REFRESH && type != RefreshType.DEFAULT) {
            if (contents != null) {
                dataAdapter.appendData(contents);
                pageNumber++;
            }
            if (contents == null || contents.size() == 0) {
                setFooterViewState(LoadingFooter.State.TheEnd);
            } else {
                setFooterViewState(LoadingFooter.State.Normal);
            }
        } else {
            // The error page appears only when nothing is shown yet; with cards already present, a
            // null result falls to the toast branch and the cards stay.
            if (contents == null && dataAdapter.getData() != null && dataAdapter.getData().size() == 0) {
                loading.set(true);
                dataStatus.set(DataStatusView.Status.ERROR);
                return;
            }
            if (contents != null && contents.size() > 0) {
                if (visibleToUser) {
                    // Only the list the user is looking at posts the new-content count.
                    UpdateEvent.postNewContentCount(count);
                }
                dataAdapter.clearData();
                dataAdapter.setData(contents);
            } else {
                ToastUtils.showLongToastText(MAppliction.getInstance(), "没有更多内容");
            }
        }
        updateFooterEndState();
    }

    @Override
    public void onEmpty(RefreshType type) {
        // Marking the end makes onBottom stop asking for more pages.
        setFooterViewState(LoadingFooter.State.TheEnd);
    }

    /**
     * Opens a reply dialog for replyToId. After 300 ms it scrolls the list by the tapped view's
     * screen bottom minus the dialog layout's screen top, so the card sits just above the input.
     * For example, a bottom of 1200 and a dialog top of 900 scroll the list 300 px.
     */
    public void showReplyView(View view, String replyToId) {
        this.replyToId = replyToId;
        int a = getViewScreenY(view);
        int height = view.getHeight();
        final int bottom = a + height;
        replyView = new ReplyNewView(activity, android.R.style
                .Theme_Translucent_NoTitleBar);
        replyView.binding.parent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    replyView.dismiss();
                }
                // Returning true consumes every touch on the dialog backdrop; ACTION_UP
                // additionally closes the dialog.
                return true;
            }

        });
        replyView.show();
        replyView.binding.replyEdit.requestFocus();
        // The delay lets the dialog lay out before its layout's screen position is read.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                RoundRelativeLayout roundRelativeLayout = replyView.binding.layout;
                int fatherY = getViewScreenY(roundRelativeLayout);
                binding.recyclerView.smoothScrollBy(0, (bottom - fatherY));
                KeyboardUtils.showKeyboard(activity, view);
            }
        }, 300);

        replyView.binding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users get the login screen; otherwise the send button is disabled for
                // one second, the dialog is reset and the comment is submitted.
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                } else {
                    v.setClickable(false);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.setClickable(true);
                        }
                    }, 1000);
                    replyView.onReset();
                    bindCommentViewModel();
                }
            }
        });
    }

    /**
     * Screen y coordinate of the view's top edge, taken from getLocationOnScreen.
     */
    private int getViewScreenY(View view) {
        int[] locatin = new int[2];
        view.getLocationOnScreen(locatin);
        return locatin[1];
    }

    private void dismissReplyIfKeyboardHidden() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // The visible window height is compared with the full decor height. Above 0.8 the keyboard
        // counts as hidden and an open reply dialog is dismissed; e.g. 1800 of 2000 gives 0.9 and
        // dismisses, while 1100 of 2000 gives 0.55 and keeps it.
        float rate = (float) (r.bottom - r.top) / (float) activity.getWindow().getDecorView().getHeight();
        if (rate > 0.8) {
            if (replyView != null && replyView.isShowing()) {
                replyView.dismiss();
            }
        }
    }

    /**
     * A ReservedStub event on the main thread sends only the visible list back to the top and
     * starts its refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshChannal(ReservedStub reservedStub) {
        if (visibleToUser) {
            recyclerView.scrollToPosition(0);
            recyclerView.startRefresh();
        }
    }

    public void RefreshChannel(ReservedStub reservedStub) {
        if (visibleToUser) {
            recyclerView.scrollToPosition(0);
            recyclerView.startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTabVisible(VisibilityModel model) {
        tabVisible = model.getVisible();
        if (visibleToUser && tabVisible) {
            lastActiveTime = System.currentTimeMillis();
        } else if (!tabVisible && visibleToUser) {
            reportDuration();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatus(TriState visibility) {
        recyclerView.scrollToPosition(0);
        recyclerView.startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentView(CardItem cardItem) {
        if (visibleToUser) {
            if (cardItem == null) {
                return;
            }
            showReplyView(cardItem.getView(), cardItem.getTitle());
            this.pendingComment = cardItem.getSubtitle();
        }
    }

    public void setFooterViewState(LoadingFooter.State state) {
        // onBottom reads this state back through LoadingFooterHelper to decide whether to load
        // more.
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    @Override
    public void onResult(boolean isPostSuccess, String msg, String userSign) {
        replyView.dismissProgress();
        setContent(msg);
        if (isPostSuccess) {
            replyView.binding.replyEdit.setText("");
            replyView.dismissDialog();
        }
        Map params = CommentEvents.buildCommentParams(pendingComment, "", replyToId, "", isPostSuccess, msg);
        pendingComment = "";
        CommentEvents.reportComment(activity, params);
    }

    @Override
    public void setContent(String msg) {
        ToastUtils.showLongToastText(activity, msg);
    }

    @Override
    public void onFail() {
        recyclerView.refreshComplete();
        if (dataAdapter.getData() == null || dataAdapter.getData().size() == 0) {
            loading.set(true);
            dataStatus.set(DataStatusView.Status.ERROR);
        } else {
            setFooterViewState(LoadingFooter.State.NetWorkError);
        }
    }

    public void onRetryClick(View v) {
        // Retries only from the status view while it shows ERROR, switching it to LOADING and
        // reloading page one with DEFAULT.
        if (v.getId() == R.id.data_status && dataStatus.get() == DataStatusView.Status.ERROR) {
            dataStatus.set(DataStatusView.Status.LOADING);
            loadFirstPage();
        }
    }

    /**
     * Becoming visible restarts the timer. Becoming hidden reports the duration whatever
     * tabVisible is.
     */
    public void onVisibilityChanged(FragmentActivity activity, boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
        if (visibleToUser) {
            lastActiveTime = System.currentTimeMillis();
        } else {
            reportDuration();

        }
    }

    @Override
    public void destroy() {
        super.destroy();
        EventBus.getDefault().unregister(this);
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
    }

}
