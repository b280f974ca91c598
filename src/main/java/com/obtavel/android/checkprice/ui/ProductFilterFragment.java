/*
 * Shows a list of product filter groups in a recycler view, loads them through a presenter and
 * keeps the loaded list in filterItems, the shared state that the event handlers edit in place.
 * Taps and edits arrive as EventBus events on the main thread. Each handler finds its group by
 * position or by name, flips or replaces the selection, refreshes that row through the adapter and
 * passes the same list to the host activity through FilterListener. Selection changes are posted
 * back on EventBus as ProductFilterInfo, and user actions send tracking events stamped with
 * startTime. onCreateView has to run its setup steps in order, and the EventBus registration lasts
 * until onDestroyView.
 */
package com.obtavel.android.checkprice.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ProductFilterAdapter;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.ProductFilterData;
import com.obtavel.android.checkprice.model.ProductFilterDrawer;
import com.obtavel.android.checkprice.model.ProductFilterEditPrice;
import com.obtavel.android.checkprice.model.ProductFilterInfo;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductFilterManuItem;
import com.obtavel.android.checkprice.model.ProductFilterManuUpdata;
import com.obtavel.android.checkprice.model.ProductFilterParamUpdate;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.checkprice.model.ProductShowAllParam;
import com.obtavel.android.checkprice.model.ProductShowSelectParam;
import com.obtavel.android.checkprice.utils.ProductFilterUtils;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.checkprice.presenter2.ProductFilterPresenter2;
import com.obtavel.android.listener.ProductFilterView;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.SubcateListEvents;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选列表fragment
 */

public class ProductFilterFragment extends Fragment implements View.OnClickListener, ProductFilterView {

    private TextView confirmView, resetView, backView;
    private LRecyclerView recyclerView;
    private DataStatusView statusView;
    private ProductFilterAdapter adapter;
    private ProductFilterPresenter2 presenter;
    /**
     * These are read from the fragment arguments in initArgs. subcateId goes to the adapter, the
     * load URL and every tracking payload; the other three go only to presenter.setQueryParams.
     */
    private String subcateId, manuId, manuName, paramVal;
    //当前筛选项内容
    private ArrayList<ProductFilterItem> filterItems;
    /**
     * Set in onAttach only when the host activity implements FilterListener and left null
     * otherwise, so every call on it is guarded.
     */
    private FilterListener listener;

    /**
     * Callbacks to the host activity. onFilterItemsChanged gets the fragment's own list instance
     * after each change, not a copy. onFilterRefreshed is fired only from setPrice, after a price
     * range edit.
     */
    public interface FilterListener {

        void onFilterItemsChanged(ArrayList<ProductFilterItem> items);

        void onFilterRefreshed();
    }

    /**
     * Needs subcateId to be read by initArgs first, because the adapter receives it here. The
     * filter adapter is wrapped in an LRecyclerViewAdapter before it is set on the list, and
     * pull-to-refresh is turned off, so reloads come from a tap on the status view. The button
     * views found here must exist before setListeners runs.
     */
    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerview_view);
        statusView = view.findViewById(R.id.data_status);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ProductFilterAdapter();
        adapter.setSubcateId(subcateId);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setPullRefreshEnabled(false);
        backView = view.findViewById(R.id.back);
        resetView = view.findViewById(R.id.rset_view);
        confirmView = view.findViewById(R.id.confirm_view);
    }

    /**
     * Fetches the filter groups for the current subcateId. It runs once on create and again on
     * each tap of the status view. The presenter was given this fragment as its view in initArgs,
     * so results come back through the ProductFilterView methods below.
     */
    private void loadData() {
        presenter.loadData(0, ApiConstants.getSubParamsUrl(subcateId));
    }

    /**
     * 点击事件打点
     */
    private void trackClick(String modelId) {
        // Builds a filter-page event tagged "top" plus modelId, stamped with startTime, and adds
        // from_subcate_id to its payload. Every exception is swallowed, so a tracking failure
        // cannot break the click handling around it.
        try {
            ZOLFromEvent zolFromEvent = SubcateListEvents.listFilterFromEvent("top", modelId).setStartTime(startTime).build();
            JSONObject object = new JSONObject();
            try {
                object.put("from_subcate_id", subcateId);
            } catch (Exception e) {
            }
            ZolEventReporter.report(zolFromEvent, null, object);
        } catch (Exception e) {
        }
    }

    /**
     * 更新价格区间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPrice(final ProductFilterEditPrice productFilterEditPrice) {
        // The event position does two jobs: 0 picks the low_price tracking tag and any other value
        // picks high_price, and the same number indexes filterItems.
        int pos = productFilterEditPrice.getPosition();
        try {
            ZOLFromEvent zolFromEvent = SubcateListEvents.listFilterFromEvent("top", pos == 0 ? "low_price" : "high_price").setStartTime(startTime).build();
            JSONObject object = new JSONObject();
            try {
                object.put("from_subcate_id", subcateId);
            } catch (Exception e) {
            }
            ZolEventReporter.report(zolFromEvent, null, object);
        } catch (Exception e) {
        }
        // Copies both price bounds and the data list from the event's item onto the stored item
        // instead of replacing it, so the object inside filterItems stays the same instance. No
        // adapter row is refreshed here; the host is told through onFilterRefreshed instead.
        if (filterItems != null && filterItems.size() > pos) {
            ProductFilterItem filterItem = filterItems.get(pos);
            if (filterItem != null) {
                ProductFilterItem productFilterItem = productFilterEditPrice.getProductFilterItem();
                filterItem.setPriceHeight(productFilterItem.getPriceHeight());
                filterItem.setPriceLow(productFilterItem.getPriceLow());
                filterItem.setData(productFilterItem.getData());
                if (listener != null) {
                    listener.onFilterItemsChanged(filterItems);
                    listener.onFilterRefreshed();
                }
            }
        }
    }

    /**
     * 更改品牌筛选项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProductFilterManu(ProductFilterManuItem productFilterManuItem) {
        // The group is found by name rather than by position, and a negative or out-of-range index
        // ends the handler without any callback. The new selection replaces the old one, then
        // every product's check flag is cleared and only the products matching the selection are
        // checked again, so the row's check marks mirror the selection list.
        if (filterItems != null && filterItems.size() > 0) {
            //查找对应筛选项位置
            int id = ProductFilterUtils.indexOfFilterItem(filterItems, productFilterManuItem.getName());
            if (id < 0 || id >= filterItems.size()) {
                return;
            }
            ProductFilterItem filterItem = filterItems.get(id);
            if (filterItem != null) {
                List<FilterProduct> data = filterItem.getProducts();
                filterItem.setSelectProducts(productFilterManuItem.getSelectItem());
                ProductFilterUtils.uncheckProducts(data);
                ProductFilterUtils.checkMatchingProducts(data, filterItem.getSelectProducts());
                if (adapter != null) {
                    adapter.updateItemAt(id, filterItems);
                }
            }
            if (listener != null) {
                listener.onFilterItemsChanged(filterItems);
            }
        }
    }

    /**
     * 更新品牌筛选数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProductFilterManuUpdata(ProductFilterManuUpdata productFilterManuUpdata) {
        // Follows the same steps as showProductFilterManu for a brand update event, using
        // getSelectProductList both as the new selection and for the matching pass. As in that
        // handler, the host is notified even when the found item is null.
        if (filterItems != null && filterItems.size() > 0) {
            //查找对应筛选项位置
            int id = ProductFilterUtils.indexOfFilterItem(filterItems, productFilterManuUpdata.getName());
            if (id < 0 || id >= filterItems.size()) {
                return;
            }
            ProductFilterItem filterItem = filterItems.get(id);
            if (filterItem != null) {
                List<FilterProduct> data = filterItem.getProducts();
                filterItem.setSelectProducts(productFilterManuUpdata.getSelectProductList());
                ProductFilterUtils.uncheckProducts(data);
                ProductFilterUtils.checkMatchingProducts(data, productFilterManuUpdata.getSelectProductList());
                if (adapter != null) {
                    adapter.updateItemAt(id, filterItems);
                }
            }
            if (listener != null) {
                listener.onFilterItemsChanged(filterItems);
            }
        }
    }

    /**
     * 更改筛选选中状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProductFilterParamUpdata(ProductFilterParamUpdate paramUpdata) {
        // Applies the same pattern to ordinary parameter groups: the selection list is replaced,
        // every param check flag is cleared and the matching ones are set again. Unlike the two
        // brand handlers, the host is notified only when the found item is non-null.
        if (filterItems != null && filterItems.size() > 0) {
            //查找参数列表id
            int id = ProductFilterUtils.indexOfFilterItem(filterItems, paramUpdata.getName());
            if (id < 0 || id >= filterItems.size()) {
                return;
            }
            ProductFilterItem filterItem = filterItems.get(id);
            if (filterItem != null) {
                List<ProductSearchParamBean> data = filterItem.getData();
                //更新选中的列表
                filterItem.setSelectParam(paramUpdata.getSelectParamBean());

                //先将原参数选中状态全部置false
                ProductFilterUtils.uncheckParams(data);
                //将新数据更新到data中

                ProductFilterUtils.checkMatchingParams(data, paramUpdata.getSelectParamBean());
                if (adapter != null) {
                    adapter.updateItemAt(id, filterItems);
                }
                if (listener != null) {
                    listener.onFilterItemsChanged(filterItems);
                }
            }
        }
    }

    /**
     * Routes a tap on child childPos of group pos. A group named with the literal compared below
     * goes to the product path whatever its type. Otherwise type 1 is handled as a single choice,
     * type 2 by toggleStopParam, and any other type as multi-select; for example, a type 0 group
     * with another name goes to toggleParamSelection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSelectParam(ProductShowSelectParam selectParam) {
        int pos = selectParam.getPosition();
        int childPos = selectParam.getChildPosition();
        if (filterItems != null && filterItems.size() > pos) {
            ProductFilterItem item = filterItems.get(pos);
            if (item != null) {
                //更新选中
                String itemName = item.getName();
                if (!TextUtils.isEmpty(itemName) && itemName.equals("品牌")) {
                    //获取产品
                    toggleProductSelection(item, pos, childPos);
                } else if (item.getType() == 1) {
                    //单选按钮
                    toggleRadioParam(item, pos, childPos);
                } else if (item.getType() == 2) {
                    //停产策略
                    toggleStopParam(item, pos, childPos);
                } else {
                    //多选参数项
                    //获取参数
                    toggleParamSelection(item, pos, childPos);
                }
            }
        }
    }

    /**
     * Reset on create and on every resume; every tracking event in this class is stamped with it.
     */
    private long startTime;

    /**
     * Toggles one brand product. An unchecked product is added to the group's selection list and
     * reported with its 1-based slot, so childPos 2 gives "manu_label_local_3" and its
     * getPriceValue is sent as from_manu_id. A checked product is located with indexOfPrice and
     * removed. Finally the row is refreshed, the host is notified and ProductFilterInfo is posted
     * with the product and true.
     */
    private void toggleProductSelection(ProductFilterItem item, int itemPos, int childPos) {
        if (item == null)
            return;
        List<FilterProduct> products = item.getProducts();
        if (products != null && products.size() > childPos) {
            ArrayList<FilterProduct> selectList = item.getSelectProducts();
            // A group with no selection list yet gets a new one, which becomes the group's list
            // when it is stored further down.
            if (selectList == null) {
                selectList = new ArrayList<>();
            }
            FilterProduct selectProduct = products.get(childPos);
            if (selectProduct != null) {
                boolean check = selectProduct.isCheck();
                //选中
                if (!check) {
                    selectList.add(selectProduct);
                    try {
                        ZOLFromEvent zolFromEvent = SubcateListEvents.listFilterPagefunctionFromEvent("top", "manu", "manu_label_local_" + (childPos + 1)).setStartTime(startTime).build();
                        JSONObject object = new JSONObject();
                        try {
                            object.put("from_subcate_id", subcateId);
                            object.put("from_manu_id", selectProduct.getPriceValue());
                        } catch (JSONException e) {
                        }
                        ZolEventReporter.report(zolFromEvent, null, object);
                    } catch (Exception e) {
                    }
                } else {
                    //查找当前位置
                    int location = ProductFilterUtils.indexOfPrice(selectList, selectProduct);
                    if (location >= 0 && location < selectList.size()) {
                        selectList.remove(location);
                    }
                }
                // Called from showSelectParam, filterItems.get(itemPos) is the same object as
                // item, so this stores the list, including one just created, back on the group
                // before the check flag is flipped.
                filterItems.get(itemPos).setSelectProducts(selectList);
                selectProduct.setCheck(!check);
                adapter.updateItemAt(itemPos, filterItems);
                if (listener != null) {
                    listener.onFilterItemsChanged(filterItems);
                }
                EventBus.getDefault().post(new ProductFilterInfo(selectProduct, true));
            }
        }
    }

    /**
     * The multi-select counterpart of toggleProductSelection, working on the group's data and
     * selectParam lists and finding the entry to remove with indexOfParam. The ProductFilterInfo
     * it posts carries the group, the option and false, where the brand path sends true.
     */
    private void toggleParamSelection(ProductFilterItem item, int itemPos, int childPos) {
        if (item == null) {
            return;
        }
        List<ProductSearchParamBean> data = item.getData();
        if (data != null && data.size() > childPos) {
            List<ProductSearchParamBean> selectParam = item.getSelectParam();
            if (selectParam == null) {
                selectParam = new ArrayList<>();
            }
            ProductSearchParamBean paramBean = data.get(childPos);
            if (paramBean != null) {
                boolean check = paramBean.isCheck();
                if (!check) {
                    selectParam.add(paramBean);
                } else {
                    //判断是否存在
                    int location = ProductFilterUtils.indexOfParam(selectParam, paramBean);
                    if (location >= 0 && location < selectParam.size()) {
                        selectParam.remove(location);
                    }
                }
                filterItems.get(itemPos).setSelectParam(selectParam);
                paramBean.setCheck(!check);
                adapter.updateItemAt(itemPos, filterItems);
                if (listener != null) {
                    listener.onFilterItemsChanged(filterItems);
                }
                EventBus.getDefault().post(new ProductFilterInfo(item, paramBean, false));
                //选中
                if (!check) {
                    try {
                        ZOLFromEvent zolFromEvent = SubcateListEvents.listFilterPagefunctionFromEvent("top", "param_sub", "param_sub_local_" + (childPos + 1)).setStartTime(startTime).build();
                        JSONObject object = new JSONObject();
                        try {
                            object.put("from_subcate_id", subcateId);
                            object.put("from_param_id", item.getParamVal());
                            object.put("from_param_sub_id", paramBean.getParamVal());
                        } catch (Exception e) {
                        }
                        ZolEventReporter.report(zolFromEvent, null, object);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Single choice within a group. Choosing an unchecked option clears every option in data and
     * then checks that one. Tapping the option that is already checked only unchecks it, which
     * leaves none chosen. No selection list is kept here; the state lives only in the check flags.
     */
    private void toggleRadioParam(ProductFilterItem item, int itemPos, int childPos) {
        if (item == null)
            return;
        List<ProductSearchParamBean> data = item.getData();
        if (data != null && data.size() > childPos) {
            ProductSearchParamBean paramBean = data.get(childPos);
            if (paramBean != null) {
                boolean check = paramBean.isCheck();
                //选中
                if (!check) {
                    try {
                        // The tag is "price_label_local" plus the 1-based slot with no separator,
                        // so childPos 0 gives "price_label_local1".
                        ZOLFromEvent zolFromEvent = SubcateListEvents.listFilterPagefunctionFromEvent("top", "price_label", "price_label_local" + (childPos + 1)).setStartTime(startTime).build();
                        JSONObject object = new JSONObject();
                        try {
                            object.put("from_subcate_id", subcateId);
                        } catch (Exception e) {
                        }
                        ZolEventReporter.report(zolFromEvent, null, object);
                    } catch (Exception e) {
                    }
                    // Clearing every option before the flip below leaves at most one option
                    // checked in the group.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i) != null) {
                            data.get(i).setCheck(false);
                        }
                    }
                }
                paramBean.setCheck(!check);
                adapter.updateItemAt(itemPos, filterItems);
                if (listener != null) {
                    listener.onFilterItemsChanged(filterItems);
                }
                EventBus.getDefault().post(new ProductFilterInfo(item, paramBean, false));
            }
        }
    }

    /**
     * Works like toggleRadioParam, except that tapping the option that is already checked does
     * nothing at all: no flag change, no row refresh, no callback and no event. Once one option is
     * chosen, this path never leaves the group with none.
     */
    private void toggleStopParam(ProductFilterItem item, int itemPos, int childPos) {
        if (item == null)
            return;
        List<ProductSearchParamBean> data = item.getData();
        if (data != null && data.size() > childPos) {
            ProductSearchParamBean paramBean = data.get(childPos);
            if (paramBean != null) {
                boolean check = paramBean.isCheck();
                if (!check) {
                    try {
                        // The tag is show_stop when the option's key equals the literal compared
                        // here, and hide_stop for any other key, including an empty one.
                        ZOLFromEvent zolFromEvent = SubcateListEvents.listFilterFromEvent("top", (!TextUtils.isEmpty(paramBean.getKey()) && paramBean.getKey().equals("显示停产")) ? "show_stop" : "hide_stop").setStartTime(startTime).build();
                        JSONObject object = new JSONObject();
                        try {
                            object.put("from_subcate_id", subcateId);
                        } catch (Exception e) {
                        }
                        ZolEventReporter.report(zolFromEvent, null, object);
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i) != null) {
                            data.get(i).setCheck(false);
                        }
                    }
                    paramBean.setCheck(!check);
                    adapter.updateItemAt(itemPos, filterItems);
                    if (listener != null) {
                        listener.onFilterItemsChanged(filterItems);
                    }
                    EventBus.getDefault().post(new ProductFilterInfo(item, paramBean, false));
                }
            }
        }
    }

    /**
     * Toggles whether group pos shows all its options, then refreshes only that row and passes the
     * list to the host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAllParam(ProductShowAllParam showAllParam) {
        int pos = showAllParam.getPosition();
        if (filterItems != null && filterItems.size() > pos) {
            boolean isShowAll = filterItems.get(pos).isShowAll();
            filterItems.get(pos).setShowAll(!isShowAll);
            adapter.updateItemAt(pos, filterItems);
            if (listener != null) {
                listener.onFilterItemsChanged(filterItems);
            }
        }
    }

    /**
     * Creates the presenter with this fragment as its view before anything loads. If there are no
     * arguments, all four strings stay null and setQueryParams still runs with them. The keys must
     * match those in newInstance, including the capitalised "subcateID".
     */
    private void initArgs() {
        presenter = new ProductFilterPresenter2(this);
        //初始化参数
        if (getArguments() != null) {
            subcateId = getArguments().getString("subcateID");
            manuId = getArguments().getString("manuId");
            paramVal = getArguments().getString("paramVal");
            manuName = getArguments().getString("manuName");
        }
        presenter.setQueryParams(manuId, manuName, paramVal);
    }

    /**
     * Must run after initViews, because every view used here is found there. A tap on any of the
     * four views is handled by onClick below.
     */
    private void setListeners() {
        statusView.setOnClickListener(this);
        backView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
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
            public void onRefresh() {

            }

            @Override
            public void onBottom() {

            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
    }

    /**
     * Visibility changes only when it differs from the current state. Showing also applies the
     * given status; hiding ignores the status argument, so the LOADING passed by hideLoading has
     * no effect.
     */
    public void showStatus(boolean show, DataStatusView.Status status) {
        if (show) {
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
            }
            statusView.setStatus(status);
        } else {
            if (statusView.getVisibility() == View.VISIBLE)
                statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        showStatus(true, DataStatusView.Status.LOADING);
    }

    @Override
    public void hideLoading() {
        showStatus(false, DataStatusView.Status.LOADING);
    }

    @Override
    public void showFilterItem(ProductFilterItem filterItem) {
    }

    @Override
    public void showError() {
        showStatus(true, DataStatusView.Status.ERROR);
    }

    /**
     * Replaces filterItems with the loaded list and hands that same instance to the host and to
     * the adapter, so all three refer to the list the event handlers later edit. If the adapter
     * does not exist yet, a new one is created here.
     */
    @Override
    public void showFilterList(ArrayList list) {
        if (adapter == null) {
            adapter = new ProductFilterAdapter();
        }
        filterItems = list;
        if (listener != null) {
            listener.onFilterItemsChanged(list);
        }
        adapter.setItems(list);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FilterListener) {
            listener = (FilterListener) activity;
        }
    }

    /**
     * A tap on the status view retries the load. confirm_view has no break, so after tracking
     * "submit" it also posts ProductFilterDrawer, just as back does.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_status:
                loadData();
                break;
            case R.id.confirm_view:
                trackClick("submit");
            case R.id.back:
                EventBus.getDefault().post(new ProductFilterDrawer());
                break;
            // resetFilterSelections edits filterItems in place, then the adapter is given the
            // whole list again. The host is notified even when filterItems is null, and
            // ProductFilterData(true) and the reset tracking are sent in every case.
            case R.id.rset_view:
                //返回一个重置数据，将所有的参数设置为原始参数
                if (filterItems != null) {
                    ProductFilterUtils.resetFilterSelections(filterItems);
                    if (adapter == null) {
                        adapter = new ProductFilterAdapter();
                    }
                    adapter.setItems(filterItems);
                }
                if (listener != null)
                    listener.onFilterItemsChanged(filterItems);
                EventBus.getDefault().post(new ProductFilterData(true));
                trackClick("reset");

                break;
        }
    }

    /**
     * The parameter order is subcate id, manu id, manu name, param value, while the bundle stores
     * paramVal before manuName. initArgs reads by key, so the order of the puts does not matter.
     */
    public static ProductFilterFragment newInstance(String s, String m, String n, String p) {
        ProductFilterFragment fragment = new ProductFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subcateID", s);
        bundle.putString("manuId", m);
        bundle.putString("paramVal", p);
        bundle.putString("manuName", n);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_filter_fragment_view, container, false);
        // Order matters here: initArgs supplies the presenter and subcateId that initViews and
        // loadData need, and initViews must find the views before setListeners uses them. Events
        // posted before the register call are not delivered to this fragment.
        initArgs();
        initViews(view);
        setListeners();
        loadData();
        EventBus.getDefault().register(this);
        startTime = System.currentTimeMillis();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters at the point matching the registration in onCreateView. No handler then runs
        // against views that are gone, and a recreated view can register again without an
        // already-registered error from EventBus.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting the clock on each resume means tracking after a return to this screen is
        // stamped from that return, not from the first creation.
        startTime = System.currentTimeMillis();
    }
}
