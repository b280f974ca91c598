/*
 * Shows a paged list of the user's history items for one subcategory and lets the user pick
 * products. In add mode the picks join the current compare list. In exchange mode a single pick
 * replaces a product in the comparison identified by pkId. On view creation it first fetches the
 * products already in the compare list, then loads history page 1, marking matches as checked and
 * not selectable; reaching the bottom loads further pages. Taps collect items in selectedList
 * under a cap, confirm sends the add or update request, and on success an EventBus event is posted
 * and the host activity finishes. Every request is held in disposables, which onDestroy disposes.
 */
package com.obtavel.android.checkprice.ui.compare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.brand.HistoryBrandAdapter;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.bean.ProductCompareHistoryItem;
import com.obtavel.android.checkprice.comparenew.api.CompareApi;
import com.obtavel.android.checkprice.model.ProductCompareFinsh;
import com.obtavel.android.checkprice.request.CompareHistory;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.checkprice.holder.ProductInfoHolder;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.ApiClient;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 对比历史选择页面
 */
public class ProductCompareListFragment extends Fragment {
    /**
     * Holds every request subscription made here so that onDestroy can cancel them all at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    private String subCateId;
    private int comeFrom;
    /**
     * Last history page loaded by a scroll-to-bottom request; it advances only when such a request
     * succeeds with a list.
     */
    private int currentPage = 1;
    private LRecyclerViewAdapter recyclerAdapter;
    /**
     * Products already in the compare list, filled by loadCurrentProducts; it stays null if that
     * request fails, and then no history item is disabled and none count toward the cap of 10.
     */
    private List<CSGProductInfo> productList;
    public HistoryBrandAdapter compareAdapter;
    private LRecyclerView recyclerView;
    private long lastResumeTime;
    /**
     * Chooses the mode for confirm and for the selection cap: true means a one-product exchange
     * via submitExchange, false means adding up to the cap via submitCompare.
     */
    private boolean isExchange;
    private DataStatusView dataStatusView;
    private TextView confirmView;
    /**
     * Comparison id sent with the exchange request; only submitExchange reads it.
     */
    private String pkId;
    //用户选择的产品
    private List<ProductCompareHistoryItem.ListDTO> selectedList = new ArrayList<>();

    /**
     * Called from onCreateView, so the arguments read in onCreate are already in fields. The
     * history adapter is wrapped in LRecyclerViewAdapter, which is what the recycler view and the
     * item-click listener attach to.
     */
    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerview_view);
        dataStatusView = view.findViewById(R.id.data_view);
        confirmView = view.findViewById(R.id.confirm);

        compareAdapter = new HistoryBrandAdapter();
        recyclerAdapter = new LRecyclerViewAdapter(getActivity(), compareAdapter);

        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is off, so page 1 is loaded only by loadCurrentProducts and later pages
        // only by reaching the bottom.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(recyclerAdapter);
        // Listeners are bound before the first load because they need recyclerAdapter and the
        // views found above.
        bindListeners();
        //加载已在对比列表中的商品
        loadCurrentProducts();
    }

    /**
     * 已经在列表中的商品列表，新增的时候需要一起算上去
     */
    private void loadCurrentProducts() {
        // Pages are requested only after this request ends, success or failure, so the history
        // list can be compared against productList when it arrives.
        disposables.add(ApiClient.getInstance().create(CompareApi.class)
                .fetchCompareList(ApiConstants.getPkListUrl(subCateId, "0"))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResult<List<CSGProductInfo>>>() {
                            @Override
                            public void accept(BaseResult<List<CSGProductInfo>> resultData) throws Throwable {
                                productList = resultData.getData();
                                //已选择的集合要先清空下
                                selectedList.clear();
                                loadPage(RefreshType.DEFAULT);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // On failure the history still loads, but productList keeps its
                                // old value (null on the first attempt).
                                loadPage(RefreshType.DEFAULT);
                            }
                        }
                )
        );
    }

    /**
     * 加载对比历史
     */
    private void loadPage(RefreshType refreshType) {
        // DEFAULT always requests page 1; UP requests the page after the last one loaded, e.g.
        // currentPage 2 gives page 3.
        int pageIndex;
        if (refreshType == RefreshType.DEFAULT) {
            pageIndex = 1;
        } else {
            pageIndex = currentPage + 1;
        }
        loadCompareHistory(refreshType, pageIndex);
    }

    /**
     * Results are appended to the adapter, not swapped in, whatever the refresh type; the footer
     * and the DataStatusView report the end of data, an empty list or errors.
     */
    private void loadCompareHistory(final RefreshType refreshType, int pageIndex) {
        disposables.add(
                ApiClient.getInstance()
                        .create(CompareHistory.class).
                        getListInfo(ApiConstants.getProductBrowseListUrl(pageIndex, subCateId))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .map(
                                new Function<BaseResult<ProductCompareHistoryItem>, BaseResult<ProductCompareHistoryItem>>() {
                                    @Override
                                    public BaseResult<ProductCompareHistoryItem> apply(BaseResult<ProductCompareHistoryItem> result) throws Throwable {
                                        // This map runs after observeOn, so it reads productList
                                        // on the main thread, where loadCurrentProducts also
                                        // writes it.
                                        if (result != null && result.getData() != null && result.getData().getList() != null) {
                                            List<ProductCompareHistoryItem.ListDTO> deviceList = result.getData().getList();
                                            if (productList != null && productList.size() > 0) {
                                                for (ProductCompareHistoryItem.ListDTO item : deviceList) {
                                                    for (CSGProductInfo productInfo : productList) {
                                                        // A history item already in the compare list is
                                                        // shown checked but cannot be toggled. It is not put
                                                        // in selectedList, since productList's size already
                                                        // counts it toward the cap of 10.
                                                        if (item.getSkuId().equals(productInfo.getSkuId())) {
                                                            item.setEnable(false);
                                                            item.setCheck(true);
                                                        }
                                                    }
                                                }

                                            }
                                            result.getData().setList(deviceList);
                                        }
                                        return result;
                                    }
                                }
                        )
                        .subscribe(
                                new Consumer<BaseResult<ProductCompareHistoryItem>>() {
                                    @Override
                                    public void accept(BaseResult<ProductCompareHistoryItem> result) throws Throwable {
                                        // Every success resets the footer to Normal first; the
                                        // checks below may then switch it to TheEnd.
                                        recyclerView.refreshComplete();
                                        dataStatusView.setVisibility(View.GONE);
                                        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
                                        if (result.getData() != null && result.getData().getList() != null) {
                                            // currentPage grows only for UP loads, since a DEFAULT
                                            // load is page 1, which matches its starting value.
                                            if (refreshType == RefreshType.UP) {
                                                currentPage++;
                                            }
                                            compareAdapter.appendItems(result.getData().getList());
                                            // Loading stops when the adapter holds totalNumber
                                            // items or currentPage passes totalPage, e.g.
                                            // totalNumber 25 reached after pages of 10, 10 and 5.
                                            if (compareAdapter.getItems().size() == (result.getData().getTotalNumber()) || result.getData().getTotalPage() < currentPage) {
                                                LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                                            }

                                            // The empty view shows only when the first page comes
                                            // back empty; an empty later page just leaves the list
                                            // as it is.
                                            if (refreshType == RefreshType.DEFAULT && result.getData().getList().size() == 0) {
                                                dataStatusView.setVisibility(View.VISIBLE);
                                                dataStatusView.setStatus(DataStatusView.Status.NO_DATA);
                                            }
                                        } else {
                                            // A response with no list counts as a failure: a
                                            // full-screen error on the first page, or a retryable
                                            // network-error footer on later pages.
                                            if (refreshType == RefreshType.DEFAULT) {
                                                dataStatusView.setVisibility(View.VISIBLE);
                                                dataStatusView.setStatus(DataStatusView.Status.ERROR);
                                            } else {
                                                dataStatusView.setVisibility(View.GONE);
                                                LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
                                            }

                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Throwable {
                                        recyclerView.refreshComplete();
                                        // Same split as a response with no list: first-page
                                        // failures use the full-screen error view, later ones the
                                        // footer.
                                        if (refreshType == RefreshType.DEFAULT) {
                                            dataStatusView.setVisibility(View.VISIBLE);
                                            dataStatusView.setStatus(DataStatusView.Status.ERROR);
                                        } else {
                                            dataStatusView.setVisibility(View.GONE);
                                            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
                                        }
                                    }
                                }
                        )
        );
    }

    /**
     * The keys written here are the ones onCreate reads back, so changing a key means changing
     * both places.
     */
    public static ProductCompareListFragment newInstance(String cateId, int comeFrom, boolean isExchange, String PkId) {
        ProductCompareListFragment fragment = new ProductCompareListFragment();
        Bundle args = new Bundle();
        args.putString("subcateId", cateId);
        args.putBoolean("isExchange", isExchange);
        args.putInt("comeFrom", comeFrom);
        args.putString("pkId", PkId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends every selected SKU in one add request; the products disabled for already being in the
     * list are not sent.
     */
    private void submitCompare() {
        if (selectedList.size() == 0) {
            Toast.makeText(getActivity(), "请选择产品", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the SKU ids with commas and no trailing separator, e.g. selections 101 and 205
        // give "101,205".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            if (i == 0) {
                builder.append(selectedList.get(i).getSkuId());
            } else {
                builder.append("," + selectedList.get(i).getSkuId());
            }
        }
        disposables.add(ApiClient.getInstance().create(CompareApi.class)
                .addCompareProducts(
                        ApiConstants.PK_ADD_URL,
                        subCateId,
                        builder.toString(),
                        "" + UserInfoStore.getSid(),
                        DeviceInfo.getInstance().channel,
                        DeviceInfo.getInstance().appVersionCode,
                        "and"
                )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResult<List<CSGProductInfo>>>() {
                            @Override
                            public void accept(BaseResult<List<CSGProductInfo>> resultData) throws Throwable {
                                // An errcode other than "0" is shown to the user as the server's
                                // errmsg, and the page stays open.
                                if (!resultData.getErrcode().equals("0")) {
                                    ToastUtils.showLongToastText(MAppliction.getInstance(), resultData.getErrmsg());
                                } else {
                                    // Success alone does not close the page; the returned list
                                    // must also be non-empty before the finish event is posted.
                                    if (resultData != null && resultData.getData().size() != 0) {
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new ProductCompareFinsh());
                                        finishIfAdded();
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Throwable {
                                e.printStackTrace();
                                ToastUtils.showLongToastText(MAppliction.getInstance(), "网络错误,稍后重试");
                            }
                        }
                )
        );
    }

    private void bindListeners() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isExchange) {
                    //提交修改对比
                    submitExchange();

                } else {
                    //加入到列表
                    submitCompare();
                }
            }
        });

        dataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs only from the error status and restarts the whole chain, from the
                // current products through page 1.
                if (dataStatusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    dataStatusView.setStatus(DataStatusView.Status.LOADING);
                    //加载数据
                    loadCurrentProducts();
                }
            }
        });
        //item点击监听
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used as an index into compareAdapter's items in toggleSelection.
                toggleSelection(position);
            }

            @Override
            public void onItemLongClick(View parent, int position) {
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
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
            public void onBottom() {
                // Once the footer is at TheEnd, reaching the bottom does nothing; otherwise the
                // footer shows Loading while the next page is requested.
                if (LoadingFooterHelper.getLoadingState(recyclerView) == LoadingFooter.State.TheEnd) {

                } else {
                    LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
                    loadPage(RefreshType.UP);
                }
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onRefresh() {

            }
        });

        // Shows the status view in its loading state and restarts the chain from
        // loadCurrentProducts, but only when it currently shows an error.
        dataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataStatusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    dataStatusView.setVisibility(View.VISIBLE);
                    dataStatusView.setStatus(DataStatusView.Status.LOADING);
                    loadCurrentProducts();
                }
            }
        });
    }

    /**
     * 切换产品的选中状态
     *
     * @param i 点击的位置
     */
    private void toggleSelection(int i) {
        // Disabled items, those already in the compare list, return before any count or state
        // changes.
        ProductCompareHistoryItem.ListDTO item = compareAdapter.getItems().get(i);
        //如果是不可选的状态
        if (!item.isEnable()) {
            return;
        }
        //重要事情先保存下来，后面手动修改会用到
        boolean currentState = item.isCheck();
        //先判断是点击之后会选中还是取消选中，如果是选中就得判断是否已经到达上限
        if (!currentState) {
            // The cap is checked only when an unchecked item is about to become checked, so
            // unchecking always goes through.
            if (!isExchange) {
                int listNum = 0;
                if(productList!=null){
                    listNum= productList.size();
                }
                // In add mode the cap counts products already in the list plus new picks, e.g. 7
                // in productList and 3 selected make 10, so an 11th pick is refused.
                if (selectedList!=null && (selectedList.size()+listNum) == 10) {
                    Toast.makeText(getActivity(), "产品对比候选列表最多添加10个产品", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                // Exchange mode allows only one selected product; the user must uncheck it before
                // picking another.
                if (selectedList!=null && (selectedList.size() == 1)) {
                    Toast.makeText(getActivity(), "仅能选择一个产品", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // The selection list and the item's check flag change together, so selectedList always
        // holds the checked, selectable items.
        if (item.isCheck()) {
            //从已选列表中移除
            selectedList.remove(item);
        } else {
            //添加到已选择交互
            selectedList.add(item);
        }
        // Uses the state saved before any change, so the item flips exactly once; the row is then
        // redrawn at the same position.
        item.setCheck(!currentState);
        compareAdapter.notifyItemChanged(i);
    }

    /**
     * Replaces a product in comparison pkId with the single selected SKU; toggleSelection keeps
     * the selection to one item in this mode.
     */
    private void submitExchange() {
        if (selectedList.size() == 0) {
            Toast.makeText(getActivity(), "请选择产品", Toast.LENGTH_SHORT).show();
            return;
        }
        disposables.add(ApiClient.getInstance().create(CompareApi.class)
                .fetchProductInfo(
                        ApiConstants.PK_UPDATE_URL,
                        pkId,
                        selectedList.get(0).getSkuId(),
                        DeviceInfo.getInstance().channel,
                        DeviceInfo.getInstance().appVersionCode,
                        "and"
                )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResult<CSGProductInfo>>() {
                            @Override
                            public void accept(BaseResult<CSGProductInfo> resultData) throws Throwable {
                                if (!resultData.getErrcode().equals("0")) {
                                    ToastUtils.showLongToastText(MAppliction.getInstance(), resultData.getErrmsg());
                                } else {
                                    // The updated product is posted wrapped in ProductInfoHolder
                                    // so a subscriber can show the swapped-in product before this
                                    // page closes.
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new ProductInfoHolder(resultData.getData()));
                                    finishIfAdded();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Throwable {
                                e.printStackTrace();
                                ToastUtils.showLongToastText(MAppliction.getInstance(), "网络错误,稍后重试");
                            }
                        }
                )
        );
    }

    /**
     * Results arrive asynchronously, so the fragment may already be detached; isAdded guards the
     * getActivity call from returning null.
     */
    private void finishIfAdded() {
        if(isAdded()) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave the defaults: comeFrom 1, isExchange false, and null ids.
        if (getArguments() != null) {
            subCateId = getArguments().getString("subcateId");
            comeFrom = getArguments().getInt("comeFrom", 1);
            isExchange = getArguments().getBoolean("isExchange", false);
            pkId = getArguments().getString("pkId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.product_compare_hitory_layout, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every pending request so no callback touches views or the activity after
        // destruction. Once disposed, the container cannot take new subscriptions.
        disposables.dispose();
    }

    @Override
    public void onResume() {
        // Records when the page last became active, also set when it turns visible inside a pager.
        lastResumeTime = System.currentTimeMillis();
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only a change to visible refreshes the timestamp; hiding leaves it unchanged.
        if (isVisibleToUser) {
            lastResumeTime = System.currentTimeMillis();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
