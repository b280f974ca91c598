/*
 * Drives a paged, pull-to-refresh list of articles for one user ID, filling an ArticleListAdapter
 * that is wrapped in an LRecyclerViewAdapter for binding. The constructor wires the view and the
 * loader and then asks for page 1 right away. Pull-down and reaching the bottom go through
 * scrollListener into loadData, and the loader answers through onLoaded, onFail or onEnd. The page
 * counter is state shared by both paths: a non-UP request resets it to 1, and each onLoaded moves
 * it on by one. The footer state acts as a gate, because onBottom ignores the bottom while the
 * footer shows Loading or TheEnd.
 */
package com.obtavel.android.personal.v760.articles;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.modle.ArticleDataModel;
import com.obtavel.android.personal.v760.adapter.ArticleListAdapter;
import com.obtavel.android.personal.v760.loader.ArticleListLoader;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

public class ArticleListViewModel extends BaseSubfragmentViewModel
        implements ArticleListLoader.Callback2 {

    /**
     * Outer adapter handed to the view. It is built around adapter, and every emptiness check in
     * this class reads the list held by adapter.
     */
    public LRecyclerViewAdapter recyclerAdapter;
    public ObservableField<DataStatusView.Status> dataStatus;
    public ObservableBoolean loading;
    public ObservableBoolean noMore;
    // the empty view: its text (bindEmptyType: 4 for the user's own list, 3 for another's) and
    // whether it shows, which is the no-more flag
    public int emptyType;
    public ObservableBoolean isEmpty;
    private ArticleListLoader presenter;

    private ArticleListAdapter adapter;
    private NewsRecyleView recyclerView;
    private String userId;
    /**
     * Next page to request on load-more. Refresh and default loads reset it to 1, and every
     * onLoaded advances it, even a refresh that came back empty.
     */
    private int page;
    public int maxPage;

    public ArticleListViewModel() {
    }

    public ArticleListViewModel(NewsRecyleView recyclerNewsView, String uid) {
        this.recyclerView = recyclerNewsView;
        this.userId = uid;
        // the signed-in user's own list allows one more page
        if (!TextUtils.isEmpty(userId) && userId.equals(UserInfoStore.getUserId())) {
            maxPage = 4;
            emptyType = 4;
        } else {
            maxPage = 3;
            emptyType = 3;
        }
        presenter = new ArticleListLoader(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        adapter = new ArticleListAdapter();
        recyclerAdapter = new LRecyclerViewAdapter(recyclerNewsView.getContext(), adapter);

        attachPresenter(presenter);

        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(true);
        noMore = new ObservableBoolean(false);
        // isEmpty is the same ObservableBoolean object as noMore, so every noMore.set below also
        // changes what is bound to isEmpty.
        isEmpty = noMore;

        loading.set(true);
        loadInitialData();
    }

    private void loadInitialData() {
        loadData(RefreshType.DEFAULT);
    }

    private void loadData(RefreshType refreshType) {
        if (refreshType == null) {
            return;
        }

        // Load-more keeps the current page and shows the Loading footer, which blocks further
        // onBottom requests until a response sets another state. Every other type restarts at page
        // 1.
        if (RefreshType.UP == refreshType) {
            setFooterViewState(LoadingFooter.State.Loading);
        } else {
            page = 1;
        }

        presenter.requestPage(refreshType, page, userId);
    }

    private void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        @Override
        public void onScrolled(int distanceX, int distanceY) {

        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {

            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
            // Blocks duplicate requests while one is in flight, and blocks all requests once the
            // end is reached. A refresh that returns data sets the footer back to Normal.
            if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                return;
            }
            loadData(RefreshType.UP);
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }

        @Override
        public void onRefresh() {
            loadData(RefreshType.REFRESH);
        }
    };

    @Override
    public void onEnd() {
        recyclerView.refreshComplete();
        // The no-more and empty view turns on only when the adapter holds nothing. If items are
        // present, the list stays as it is.
        if (adapter.getData() != null && adapter.getData().size() == 0) {
            loading.set(false);
            noMore.set(true);
        }
    }

    @Override
    public void onLoaded(RefreshType refreshType, List<ArticleDataModel> dataList, int dataMaxPage) {
        // Clears both flags first, so an earlier empty state goes away before the branches below
        // may set the flags again.
        loading.set(false);
        noMore.set(false);

        //--- update recyclerview
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) {
            recyclerView.refreshComplete();
        }
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) {
            // Null data counts as an error only when nothing is shown yet. If items exist, null
            // falls through to the empty branch. The early return also skips the page advance.
            if (dataList == null && adapter.getData() != null && adapter.getData().size() == 0) {
                loading.set(true);
                dataStatus.set(DataStatusView.Status.ERROR);
                return;
            } else {
                if (dataList != null && dataList.size() > 0) {
                    adapter.clearData();
                    adapter.setData(dataList);
                    setFooterViewState(LoadingFooter.State.Normal);
                } else {
                    // An empty or null result keeps whatever items are already shown and ends
                    // load-more until the next refresh.
                    ToastUtils.showLongToastText(MAppliction.getInstance(), "没有更多内容");
                    noMore.set(true);
                    setFooterViewState(LoadingFooter.State.TheEnd);
                }
            }
        } else {
            // Load-more appends the new items. A null or empty page ends load-more with the TheEnd
            // footer.
            if (dataList != null) {
                adapter.appendData(dataList);
            }
            if (dataList == null || dataList.size() == 0) {
                setFooterViewState(LoadingFooter.State.TheEnd);
            } else {
                setFooterViewState(LoadingFooter.State.Normal);
            }
        }

        // The server's max page overrides the footer. For example, with dataMaxPage 3 and page 3
        // just loaded, 3 >= 3 gives TheEnd, page becomes 4, and onBottom stops requesting.
        if (page >= dataMaxPage) {
            this.setFooterViewState(LoadingFooter.State.TheEnd);
        }
        page += 1;
    }

    @Override
    public void onFail(RefreshType refreshType) {
        // A failed refresh shows the error view only over an empty list. A failed load-more only
        // ends the footer and leaves page unchanged.
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) {
            recyclerView.refreshComplete();
            if (adapter.getData() != null && adapter.getData().size() == 0) {
                loading.set(true);
                dataStatus.set(DataStatusView.Status.ERROR);
            }
        } else {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    public void onDataStatusClick(View view) {
        // Retry works only from the data_status view while it shows ERROR. It switches to LOADING
        // and repeats the default first-page load.
        if (view.getId() == R.id.data_status && dataStatus.get() == DataStatusView.Status.ERROR) {
            dataStatus.set(DataStatusView.Status.LOADING);
            loadInitialData();
        }
    }
}
