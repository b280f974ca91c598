/*
 * Backs a paged, single-column content list plus a popup reply box for commenting on a card.
 * ContentPresenter loads pages and calls back onDataLoaded, onFail or onEmpty, which fill the
 * adapter and set statusLive and loadingFlag for the status view, and reaching the list end
 * requests the next page. When the list becomes current, its RecyclerView and fragment are
 * published through the activity-scoped PersonalViewModel; markActive casts the fragment to
 * PersonalMainFragment, so it must be one. EventBus delivers VisibilityModel and CardItem events,
 * so destroy must be called to unregister. Comments go through a PostCommentViewModel that reads
 * the text and target back from this object.
 */
package com.obtavel.android.personal.personalmain.viewmodel;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.community.model.CardItem;
import com.obtavel.android.databinding.FragmentPersonalCollectContentBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.adapter.PersonalContentAdapter;
import com.obtavel.android.personal.personalmain.decoration.MarginDecoration;
import com.obtavel.android.personal.personalmain.event.ContentLoadedEvent;
import com.obtavel.android.personal.personalmain.network.ContentPresenter;
import com.obtavel.android.personal.personalmain.network.PersonalViewModel;
import com.obtavel.android.personal.personalmain.view.PersonalMainFragment;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.VisibilityModel;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalListViewModel extends BaseSubfragmentViewModel implements ContentPresenter.ContentListener, LookAroundFloatCallback {
    /**
     * Created on the first reply send and reused afterwards.
     */
    PostCommentViewModel commentViewModel;
    private RecyclerView recyclerView;
    public StaggeredGridLayoutManager layoutManager;
    private AppCompatActivity activity;
    private Fragment fragment;
    private PersonalViewModel userViewModel;
    private ReplyNewView replyView;
    private FragmentPersonalCollectContentBinding binding;
    private String commentTargetId;
    /**
     * Set from the constructor and overwritten with the type of each CardItem that opens the reply
     * box.
     */
    private int categoryPosition;
    private com.chad.library.adapter.base.loadmore.SimpleLoadMoreView footerController;
    public ObservableField<DataStatusView.Status> statusLive;

    private PersonalContentAdapter adapter;
    public boolean tabActive;
    public ObservableBoolean loadingFlag;
    private ContentPresenter contentPresenter;
    /**
     * First page number; REFRESH and DEFAULT loads request it.
     */
    private final int initialPage = 1;
    /**
     * Last page appended; it grows only when an UP load returns data, and refreshList resets it to
     * 1.
     */
    private int page = 1;
    /**
     * Last total reported by the presenter; hasMorePages compares it directly with page.
     */
    private int totalCount;
    /**
     * The same list object is cleared, refilled and passed to setNewData on each first-page or
     * tab-change load.
     */
    private List dataList = new ArrayList<>();
    /**
     * Holds the tapped card's subtitle while the reply box is open; onResult resets it to empty.
     */
    private String pendingReplyText;
    /**
     * Mirrors the latest VisibilityModel event.
     */
    public boolean visibleFlag = true;

    /**
     * Publishes this list only when it becomes visible and the fragment's view is attached to a
     * parent. PersonalViewModel comes from the activity's ViewModel store, so every list on the
     * page shares one instance, fetched lazily here.
     */
    public void onRefreshVisible(boolean visibleToUser) {
        if (userViewModel == null && activity != null) {
            userViewModel = ViewModelProviders.of(activity).get(PersonalViewModel.class);
        }
        if (visibleToUser && fragment.getView() != null && fragment.getView().getParent() instanceof View) {
            if (userViewModel != null) {
                userViewModel.getRecyclerLiveData().setValue(recyclerView);
                userViewModel.getFragmentLiveData().setValue(fragment);
            }
        }
    }

    public PersonalListViewModel(FragmentPersonalCollectContentBinding binding, AppCompatActivity activity, Fragment fragment, int categoryPosition) {
        this.activity = activity;
        this.fragment = fragment;
        this.binding = binding;
        this.categoryPosition = categoryPosition;
        // Marks the list as active from the moment it is built.
        lastActiveTime = System.currentTimeMillis();
        recyclerView = binding.recyclerView;
        initViews();
        loadFirstPage();
        // Registration comes last, after views and the first request are set up; destroy() must
        // run to unregister.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        // The adapter starts with no data, and loadFirstPage fills it.
        adapter = new PersonalContentAdapter(null);
        adapter.setEnableLoadMore(true);

        footerController = new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView();
        adapter.setLoadMoreView(footerController);
        recyclerView.addItemDecoration(new MarginDecoration(8));
        recyclerView.setAdapter(adapter);
        adapter.setPreLoadNumber(2);

        // Starts in LOADING with loadingFlag true. Any onDataLoaded sets loadingFlag false, and it
        // goes back to true whenever a status state must show.
        statusLive = new ObservableField<>(DataStatusView.Status.LOADING);
        loadingFlag = new ObservableBoolean(true);
        contentPresenter = new ContentPresenter(this);
        attachPresenter(contentPresenter);

        initListeners();
    }

    private void initListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Recomputes the staggered span assignments on every scroll step.
                layoutManager.invalidateSpanAssignments();
                // Image loading resumes only while the list scrolls slowly
                if (dy < -1 || dy > 1) {
                    // For example, dy = 5 or dy = -3 switches the adapter into edit mode, while dy
                    // of 1, 0 or -1 calls resumeImageLoading.
                    adapter.setEditMode(true);
                } else {
                    resumeImageLoading();
                }
            }
        });
        // Each request from the bound RecyclerView loads the following page as RefreshType.UP.
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(RefreshType.UP);
            }
        }, recyclerView);
    }

    private void resumeImageLoading() {
        // Glide.with throws for a destroyed activity, and the catch keeps a late scroll callback
        // from crashing.
        try {
            adapter.setEditMode(false);
            if (Glide.with(activity).isPaused()) {
                Glide.with(activity).resumeRequests();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void markActive() {
        super.markActive();
        if (userViewModel == null && activity != null) {
            userViewModel = ViewModelProviders.of(activity).get(PersonalViewModel.class);
        }
        // Publishing happens only while the PersonalMainFragment is marked selected and its view
        // is attached to a parent.
        if (((PersonalMainFragment) fragment).selected) {
            if (fragment.getView() != null && fragment.getView().getParent() instanceof View) {
                if (userViewModel != null) {
                    userViewModel.getRecyclerLiveData().setValue(recyclerView);
                    userViewModel.getFragmentLiveData().setValue(fragment);
                }
            }
        }
    }

    private void loadFirstPage() {
        loadData(RefreshType.DEFAULT);

    }

    private void initCommentViewModel() {
        // Created once and tied to the activity's lifecycle. Each send passes this object as the
        // callback that supplies the content and the target id.
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            activity.getLifecycle().addObserver(commentViewModel);
        }
        commentViewModel.submitComment(this);
    }

    private void loadData(RefreshType type) {
        if (contentPresenter != null) {
            // REFRESH and DEFAULT request page 1, and any other type requests page + 1: with page
            // = 3, an UP or TAB_CHANGE load asks for page 4.
            contentPresenter.loadContent(type, type == RefreshType.REFRESH || type == RefreshType.DEFAULT ? initialPage : page + 1);
        }
    }

    @Override
    public void onDataLoaded(RefreshType type, List data, int totalCount) {
        loadingFlag.set(false);
        this.totalCount = totalCount;
        // Ends any pending load-more spinner for every result type before the branches run.
        adapter.loadMoreComplete();
        if (type == RefreshType.REFRESH || type == RefreshType.DEFAULT) {
            EventBus.getDefault().post(new ContentLoadedEvent());
            // A null first page keeps whatever is listed; NO_DATA shows only when the adapter was
            // already empty.
            if (data == null) {
                if (adapter.getData().size() == 0) {
                    statusLive.set(DataStatusView.Status.NO_DATA);
                    loadingFlag.set(true);
                }
                return;
            }
            // An empty page with nothing loaded before shows NO_DATA. An empty page while dataList
            // holds items falls through and replaces the list with an empty one.
            if (data.size() == 0 && dataList.size() == 0) {
                statusLive.set(DataStatusView.Status.NO_DATA);
                loadingFlag.set(true);
                return;
            }
            dataList.clear();
            dataList.addAll(data);
            adapter.setNewData(dataList);
        } else if (type == RefreshType.TAB_CHANGE) {
            EventBus.getDefault().post(new ContentLoadedEvent());
            // A tab change treats null as a network error, with a toast and NOCONTENT, and an
            // empty page as NO_DATA, whatever is already shown.
            if (data == null) {
                ToastUtils.showLongToastText(activity, "网络错误");
                statusLive.set(DataStatusView.Status.NOCONTENT);
                loadingFlag.set(true);
                return;
            }
            if (data.size() == 0) {
                statusLive.set(DataStatusView.Status.NO_DATA);
                loadingFlag.set(true);
                return;
            }
            dataList.clear();
            dataList.addAll(data);
            adapter.setNewData(dataList);
        } else {
            // Only a non-null page is appended and advances page; a null UP result leaves both
            // page and the adapter unchanged.
            if (data != null) {
                EventBus.getDefault().post(new ContentLoadedEvent());
                page++;
                adapter.addData(data);
            }
        }
        // Runs for every branch that did not return early, for example after a first-page load
        // with totalCount = 1 and page = 1.
        showEndIfNeeded();
    }

    private void showEndIfNeeded() {
        if (!hasMorePages()) {
            // With totalCount = 3 and page = 3, no pages remain, so the footer is set to state 4.
            setFooterState(4);
        }
    }

    private boolean hasMorePages() {
        // True while totalCount exceeds the last loaded page: totalCount 5 with page 2 means more
        // pages remain.
        return totalCount > page;
    }

    @Override
    public void onFail() {
        // The footer is marked failed only if it was mid-load, so a failed first-page load leaves
        // it alone.
        if (footerController.getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.SimpleLoadMoreView.STATUS_LOADING) {
            adapter.loadMoreFail();
        }
        // Only an empty list shows ERROR. A failure while items are listed leaves the
        // status as it was.
        if (adapter.getData().size() == 0) {
            statusLive.set(DataStatusView.Status.ERROR);
            loadingFlag.set(true);
        }
    }

    @Override
    public void onEmpty(RefreshType type) {
        // Ignores type, so every empty result shows NO_DATA.
        statusLive.set(DataStatusView.Status.NO_DATA);
        loadingFlag.set(true);
    }

    public void onRetryClick(View view) {
        // Retries only from the status view and only when it shows ERROR, restarting with a
        // DEFAULT load of page 1.
        if (view.getId() == R.id.data_status) {
            if (statusLive.get() == DataStatusView.Status.ERROR) {
                statusLive.set(DataStatusView.Status.LOADING);
                loadFirstPage();
            }
        }
    }

    /**
     * Scrolls to the top and reloads page 1. page is reset here because REFRESH results never
     * change it.
     */
    public void refreshList() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        page = 1;
        loadData(RefreshType.REFRESH);
    }

    public void setFooterState(int state) {
        footerController.setLoadMoreStatus(state);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTabVisible(VisibilityModel visibilityModel) {
        boolean visible = visibilityModel.getVisible();
        visibleFlag = visible;
        // lastActiveTime is refreshed only when this tab is active and the page has become
        // visible.
        if (tabActive && visible) {
            lastActiveTime = System.currentTimeMillis();
        }
    }

    private boolean isFragmentAttached() {
        return fragment.getView() != null && fragment.getView().getParent() instanceof View;
    }

    public void onVisibilityChange(boolean visible) {
        if (userViewModel == null && activity != null) {
            userViewModel = ViewModelProviders.of(activity).get(PersonalViewModel.class);
        }
        // Publishes the list only when called with false and the fragment's view is attached to a
        // parent.
        if (!visible) {
            if (isFragmentAttached()) {
                if (userViewModel != null) {
                    userViewModel.getRecyclerLiveData().setValue(recyclerView);
                    userViewModel.getFragmentLiveData().setValue(fragment);
                }

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentView(CardItem cardItem) {
        // Only the active tab reacts, because EventBus hands each CardItem to every registered
        // list. The card's type overwrites categoryPosition, its title becomes the comment target
        // id, and its subtitle is kept as pendingReplyText.
        if (tabActive) {
            if (cardItem == null) {
                return;
            }
            this.categoryPosition = cardItem.getType();
            showReplyView(cardItem.getView(), cardItem.getTitle());
            pendingReplyText = cardItem.getSubtitle();


        }
    }

    /**
     * Returns the view's top edge in screen coordinates.
     */
    private int getViewScreenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = location[1];
        return y;
    }

    // Dismisses the reply view once the soft keyboard no longer covers the window
    private void dismissReplyIfKeyboardHidden() {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // For example, a visible frame of 1800 pixels in a 2000-pixel decor view gives 0.9, which
        // is above 0.8, so the keyboard counts as hidden.
        if ((float) (rect.bottom - rect.top) / activity.getWindow().getDecorView().getHeight() > 0.8) {
            if (replyView != null && replyView.isShowing()) {
                replyView.dismiss();
            }
        }
    }

    public void showReplyView(View view, String target) {
        commentTargetId = target;
        // Screen y of the anchor view's bottom edge, taken before the dialog opens.
        int top = getViewScreenY(view) + view.getHeight();
        replyView = new ReplyNewView(activity, android.R.style.Theme_Translucent_NoTitleBar);
        // Any touch on the dialog's parent is consumed, and the box closes when the finger lifts.
        replyView.binding.parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    replyView.dismiss();
                }
                return true;
            }
        });
        replyView.show();
        replyView.binding.replyEdit.requestFocus();
        // After 300 ms, once the dialog is laid out, the list scrolls by the gap between the
        // anchor's bottom and the reply box's top, and then the keyboard is shown. With top = 1500
        // and the box at 1100, the list scrolls by 400 pixels.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                RoundRelativeLayout layout = replyView.binding.layout;
                int y = getViewScreenY(layout);
                binding.recyclerView.smoothScrollBy(0, top - y);
                KeyboardUtils.showKeyboard(activity, view);
            }
        }, 300);

        replyView.binding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users send: the button is disabled for 1000 ms to block double taps,
                // the box is reset and the comment is submitted. Users who are not logged in are
                // sent to login instead.
                if (LoginHelper.isLoggedIn()) {
                    v.setClickable(false);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.setClickable(true);
                        }
                    }, 1000);
                    replyView.onReset();
                    initCommentViewModel();
                    return;
                }
                LoginHelper.launchLogin((Activity) v.getContext());
            }
        });
    }

    @Override
    public String getCommentContent() {
        // Called when a comment is sent, so showReplyView must have run first; replyView is null
        // until then.
        return replyView.binding.replyEdit.getText().toString();
    }


    @Override
    public void destroy() {
        super.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getId() {
        // Holds the card title set by showReplyView.
        return commentTargetId;
    }

    @Override
    public void onResult(boolean status, String msg, String error) {
        // Always shows msg as a toast. Only on success is the input cleared and the dialog closed,
        // so after a failure the text stays for another try.
        replyView.dismissProgress();
        setContent(msg);
        if (status) {
            replyView.binding.replyEdit.setText("");
            replyView.dismissDialog();
        }
        pendingReplyText = "";
    }

    @Override
    public String getAuthorName() {
        return "";
    }

    @Override
    public void setContent(String content) {
        ToastUtils.showLongToastText(activity, content);
    }
}
