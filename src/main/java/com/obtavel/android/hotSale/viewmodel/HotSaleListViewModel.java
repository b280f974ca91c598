/*
 * Shows one hot-sale category as a vertical list that is loaded once in full, with no
 * pull-to-refresh or paging. The constructor builds the adapter and footer, asks the presenter for
 * the list for categoryId, and wires up the click handlers. The presenter answers through
 * showTitle, showItems or showEmpty. showTitle forwards the title over EventBus as a HotSaleTitle,
 * which HotSaleTabViewModel.setTitle puts into the shared title bar. Tapping an item with shop
 * info opens its URL and records tracking events, and tapping the status view after an error
 * reloads.
 */
package com.obtavel.android.hotSale.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.analytics.EBusinessEvent;
import com.obtavel.android.databinding.HotSaleListFragmentBinding;
import com.obtavel.android.hotSale.adapter.HotSaleListAdapter;
import com.obtavel.android.hotSale.bean.HotSaleItem;
import com.obtavel.android.hotSale.bean.HotSaleTitle;
import com.obtavel.android.hotSale.presenter.HotSaleListPresenter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.statistics.goodsold.GoodSoldTracker;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HotSaleListViewModel extends BaseSubfragmentViewModel implements HotSaleListPresenter.HotSaleListView {
    private HotSaleListFragmentBinding binding;
    private Context context;
    public HotSaleListAdapter listAdapter;
    public LinearLayoutManager layoutManager;
    public LRecyclerViewAdapter recyclerAdapter;
    public ObservableBoolean loading;
    public ObservableField<DataStatusView.Status> dataStatus;
    private String categoryId;
    private String categoryName;
    private HotSaleListPresenter presenter;

    public HotSaleListViewModel(Context context, HotSaleListFragmentBinding t, String cateId, String categoryName) {
        binding = t;
        this.context = context;
        categoryId = cateId;
        this.categoryName = categoryName;

        // loadData needs the presenter created in initViews, so this order must hold;
        // bindListeners runs last because it reads dataStatus and recyclerAdapter, which initViews
        // sets up.
        initViews();
        loadData();
        bindListeners();
    }

    private void initViews() {
        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        // Unlike the grid model, loading starts true here and stays true until showItems runs.
        loading = new ObservableBoolean(true);
        listAdapter = new HotSaleListAdapter(context);
        layoutManager = new LinearLayoutManager(binding.recyclerView.getContext());
        recyclerAdapter = new LRecyclerViewAdapter(context, listAdapter);

        binding.recyclerView.setRefreshing(false);
        binding.recyclerView.setPullRefreshEnabled(false);
        LoadingFooter loadingFooter = new LoadingFooter(context);
        // setFooterState and onBottom read and change the state of the footer added here.
        AdapterPositionHelper.addFooter(binding.recyclerView, loadingFooter);

        presenter = new HotSaleListPresenter(this);
        attachPresenter(presenter);
    }

    private void bindListeners() {
        binding.statusView.setOnClickListener(v -> {
            // Same retry rule as onClick: only an ERROR status triggers a reload.
            if (dataStatus.get() == DataStatusView.Status.ERROR) {
                dataStatus.set(DataStatusView.Status.LOADING);
                loadData();
            }
        });

        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemLongClick(View itemView, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // 进入EShop 链接
                List<HotSaleItem> items = listAdapter.getItems();
                // position is checked against the item list size before indexing, and items
                // without shop info are ignored.
                if (items != null && items.size() > position) {
                    HotSaleItem hotSaleItem = items.get(position);
                    if (hotSaleItem.getShopInfo() != null) {
                        WebViewUtils.openUrl(context, items.get(position).getShopInfo().getUrl());
                        //EShop二级分类打点
                        GoodSoldTracker.trackJdNavigateWithUrl(lastActiveTime, categoryId, items.get(position).getShopInfo().getUrl());
                        UrlReporter.sendPv("app_android_goodsold_product_list_jd");
                        //运营打点
                        EBusinessEvent.sendEBusinessThread(view.getContext(), "热卖推荐品类列表页", "热卖推荐品类列表页", "京东", items.get(position).getShopInfo().getUrl());
                    }
                }
            }
        });
    }

    private void loadData() {
        // Set again here so that a retry after showEmpty shows loading before the presenter
        // answers.
        loading.set(true);
        presenter.loadList(categoryId, categoryName);
    }

    @Override
    public void showTitle(String title) {
        // Posted rather than set directly because the title bar belongs to the hosting tab screen,
        // which subscribes on the main thread.
        EventBus.getDefault().post(new HotSaleTitle(title));
    }

    @Override
    public void showItems(List items) {
        loading.set(false);
        // The whole list is replaced in one call, then the footer is marked TheEnd because no
        // further pages are requested.
        binding.recyclerView.refreshComplete();
        listAdapter.setData(items);
        setFooterState(LoadingFooter.State.TheEnd);
    }

    private void setFooterState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(binding.recyclerView, state);
    }

    @Override
    public void showEmpty() {
        // An empty result is shown as ERROR, so the status view offers the same retry as a failed
        // load; loading is set back to true along with it.
        dataStatus.set(DataStatusView.Status.ERROR);
        loading.set(true);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.fragment_data_status) {
            if (dataStatus.get() == DataStatusView.Status.ERROR) {
                dataStatus.set(DataStatusView.Status.LOADING);
                loadData();
            }
        }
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
            // Reaching the bottom never loads more: a Normal footer is simply switched to TheEnd,
            // and other states are left as they are.
            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(binding.recyclerView);

            if (state == LoadingFooter.State.Normal) {
                setFooterState(LoadingFooter.State.TheEnd);
                return;
            }
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }

        @Override
        public void onRefresh() {

        }
    };

}
