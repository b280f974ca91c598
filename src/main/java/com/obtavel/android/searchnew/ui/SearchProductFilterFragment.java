/*
 * Shows the product filter panel in a RecyclerView, lets the user toggle brand, parameter, price
 * and discontinued options, and keeps the host activity, the presenter and the rest of the app in
 * sync. Setup runs in onCreateView: initData reads the arguments and creates the presenter,
 * initView builds the adapter, and loadData asks the presenter for filter groups, which come back
 * through showListData. User taps arrive as EventBus events; showSelectParam routes each one to a
 * type-specific setSelect method, which changes the check flags in the shared
 * productFilterItemArrayList, refreshes one adapter row, pushes the whole list to the
 * FragmentInteraction host and posts a ProductFilterInfo event. Brand changes also rebuild a
 * dash-joined brand id string and reload the filters with updateCate set, so the current list is
 * kept rather than replaced. Most user actions also send a statistics event stamped with openTime.
 */
package com.obtavel.android.searchnew.ui;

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
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.searchnew.adapter.ProductFilterAdapter;
import com.obtavel.android.statistics.StatisticsReporter;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.product.ProductStatistics;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.DebugLogUtil;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import filterview.ProductFilterView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import filterparam.FilterParamBuilder;

import filterevent.PriceFilterEvent;
import filterevent.ProductFilterSubEvent;

import filterpresenter.ParamUpdateListener;
import filterpresenter.ProductFilterPresenter;

/**
 * Acts as the presenter's view (ProductFilterView) and as its ParamUpdateListener, so the
 * presenter calls back into this fragment for progress, results and subcategory changes.
 */
public class SearchProductFilterFragment extends Fragment implements View.OnClickListener, ProductFilterView, ParamUpdateListener {
    private LRecyclerView mRecyclerView;
    private ProductFilterAdapter productFilterAdapter;
    private DataStatusView dataStatusView;
    private ProductFilterPresenter productFiflterPresenter;
    /**
     * Filter groups currently shown; handlers change these items in place and hand the same list
     * to the host, so the host sees every change without a copy.
     */
    private ArrayList<ProductFilterItem> productFilterItemArrayList;
    private TextView back, confirmView, rsetView;
    /**
     * Subcategory used for loads and statistics; setSelectSub, loadData(String) and setSubcateID
     * overwrite it.
     */
    private String subcateID;
    private String subcateIds;
    private String keyword;
    /**
     * Dash-joined brand ids sent with every load; getManuId rebuilds it from manuIdList, and
     * restManuData clears it.
     */
    private String manuid;
    private String paramVal;
    private String manuName;
    /**
     * Start time attached to every statistics event; reset in onCreateView and onResume.
     */
    private long openTime;
    /**
     * Stays "" only when the fragment has no arguments; once arguments exist, a missing key reads
     * back as null.
     */
    private String isHiddenSub = "";

    /**
     * Host activity callbacks, set in onAttach only if the activity implements
     * FragmentInteraction, so it can be null.
     */
    private FragmentInteraction listterner;

    boolean  updateCate; //是否更新品类，如果为true跟新品牌数据
    /**
     * Brands the user has checked, in the order they were checked; getManuId derives manuid and
     * manuName from it.
     */
    private List<FilterProduct> manuIdList = new ArrayList<>();
    /**
     * Joins the checked brands: values with "-" and display keys with ",". For example, values
     * "12" and "34" with keys "A" and "B" give manuid "12-34" and manuName "A,B". An empty list
     * leaves both as "".
     */
    private void  getManuId(){
        manuid = "";
        manuName = "";
        if(manuIdList!=null && manuIdList.size()>0){
            for(int i = 0; i<manuIdList.size();i++){
                // The isEmpty test keeps the first entry from getting a leading separator.
                manuid =  TextUtils.isEmpty(manuid)?manuIdList.get(i).getPriceValue():manuid + "-" + manuIdList.get(i).getPriceValue();
                manuName =  TextUtils.isEmpty(manuName)?manuIdList.get(i).getPricekey():manuName + "," + manuIdList.get(i).getPricekey();
            }
        }

    }

    /**
     * Must run before initView and loadData, because both use the presenter and subcateID set
     * here.
     */
    private void initData() {
        productFiflterPresenter = new ProductFilterPresenter(this);
        if (getArguments() != null) {
            subcateID = getArguments().getString("subcateID");
            subcateIds = getArguments().getString("subcateIds");
            keyword = getArguments().getString("keyword");
            manuid = getArguments().getString("manuId");
            paramVal = getArguments().getString("paramVal");
            manuName = getArguments().getString("manuName");
            isHiddenSub = getArguments().getString("isHiddenSub");
        }
        // Gives the presenter the brand and parameter values passed in when the fragment was
        // created, before the first load.
        productFiflterPresenter.setInitParams(manuid,manuName,paramVal);
    }

    private void initListener() {
        dataStatusView.setOnClickListener(this);
        back.setOnClickListener(this);
        rsetView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // Every scroll callback is a no-op, and the header pull returns false; together with the
        // pull refresh disabled in initView, scrolling never starts a reload.
        mRecyclerView.setLScrollListener(new LRecyclerView.OnLScrollListener() {
            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onRefresh() {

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
            public void onBottom() {

            }
        });
    }

    private void initView(View view) {


        mRecyclerView = view.findViewById(R.id.recyclerview_view);
        dataStatusView = view.findViewById(R.id.data_status);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter takes this fragment, and subcateID must already be read from the arguments
        // so setSubcateId gets the right value.
        productFilterAdapter = new ProductFilterAdapter(this);
        productFilterAdapter.setSubcateId(subcateID);
        // The list adapter is wrapped in LRecyclerViewAdapter, because LRecyclerView takes that
        // wrapper and not the plain adapter.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), productFilterAdapter);
        mRecyclerView.setAdapter(lRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(false);
        back = view.findViewById(R.id.back);
        rsetView = view.findViewById(R.id.rset_view);
        confirmView = view.findViewById(R.id.confirm_view);



    }


    /**
     * 加载数据
     *
     *
     */
    private void loadData() {
        // Passes subcategory, current brand ids, keyword and hidden-sub flag to the presenter with
        // 0 as its first argument; results arrive later through showListData.
        productFiflterPresenter.loadFilter(0,FilterParamBuilder.build(subcateID,manuid,keyword,isHiddenSub));
        DebugLogUtil.log("", "subcateID---" + subcateID);
        DebugLogUtil.log("", "manuid---" + manuid);
    }

    /**
     * Keys written here must match the ones initData reads; the brand id is stored under "manuId",
     * not "manuid".
     */
    public static SearchProductFilterFragment newInstance(String subcateID, String subcateIds, String keyword, String manuId, String manuName,String paramVal,String isHiddenSub) {
        SearchProductFilterFragment fragment = new SearchProductFilterFragment();
        Bundle args = new Bundle();
        args.putString("subcateID", subcateID);
        args.putString("subcateIds", subcateIds);
        args.putString("keyword", keyword);
        args.putString("manuId", manuId);
        args.putString("paramVal", paramVal);
        args.putString("manuName", manuName);
        args.putString("isHiddenSub", isHiddenSub);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * The brand list and manuid are cleared only when the adapter exists, but the host is told ""
     * either way.
     */
    private void restManuData() {
        if (productFilterAdapter != null) {
            productFilterAdapter.setManuName("");
            manuIdList.clear();
            manuid = "";
        }
        if (listterner != null) {
            listterner.updateManuId("");
        }
    }

    /**
     * 品牌选择刷新数据
     */
    private void setSelectManu(ProductFilterItem productFilterItem, int position, int childPositon) {
        // Toggles one brand. Unchecking removes it from the item's selection and from manuIdList;
        // checking adds it to both and reports a statistics click. The item, the adapter row and
        // the host are then updated, and the filters reload with updateCate true so the other
        // groups keep their state.
        if (productFilterItem == null) {
            return;
        }
        List<FilterProduct> products = productFilterItem.getProducts();
        // A child position past the end of the list is ignored rather than thrown.
        if (products == null || products.size() <= childPositon) {
            return;
        } else {
            ArrayList<FilterProduct> selectItem = productFilterItem.getSelectProducts();

            if (selectItem == null) {
                // A null selection list is replaced here, which is why it is always written back
                // to the item below.
                selectItem = new ArrayList<>();
            }
            FilterProduct filterProduct = products.get(childPositon);
            if (filterProduct != null) {
                boolean selected = filterProduct.isCheck();


                if (selected) {
                    // Looks the brand up through ProductFilterUtils instead of using
                    // remove(Object), so matching follows that helper and not
                    // FilterProduct.equals.
                    int manuIndex=ProductFilterUtils.indexOfProduct(selectItem,filterProduct);
                    if(manuIndex>=0&& manuIndex<selectItem.size()){
                        selectItem.remove(manuIndex);
                    }

                    // Removes only the first entry whose value matches, and the break stops the
                    // loop from running on after the list has shrunk.
                    for(int i =0;i<manuIdList.size();i++) {
                        if(manuIdList.get(i).getPriceValue().equals(filterProduct.getPriceValue())) {
                            manuIdList.remove(manuIdList.get(i));
                            break;
                        }
                    }
                } else {
                    selectItem.add(filterProduct);
                    manuIdList.add(filterProduct);
                    try {
                        // The label position is 1-based, so childPositon 0 is reported as
                        // manu_label_local_1. A failure while reporting is swallowed, so the
                        // selection goes ahead anyway.
                        ZOLFromEvent zolFromEvent = ProductStatistics.createLabel("top", "manu", "manu_label_local_"+(childPositon+1)).time(openTime).build();
                        org.json.JSONObject clickExtra = new org.json.JSONObject();
                        try {
                            clickExtra.put("from_subcate_id", subcateID);
                            clickExtra.put("from_manu_id", filterProduct.getPriceValue());
                        } catch (JSONException e) {
                        }
                        StatisticsReporter.report(zolFromEvent, null, clickExtra);
                    } catch (Exception e) {
                    }
                }
                productFilterItemArrayList.get(position).setSelectProducts(selectItem);
                // The flag is flipped only after both lists are updated, because the branch above
                // depends on the old value.
                filterProduct.setCheck(!selected);
                productFilterAdapter.refreshItem(position, productFilterItemArrayList);
                if (listterner != null) {
                    listterner.allData(productFilterItemArrayList);
                    // getManuId runs only when a host is attached; without one, manuid keeps its
                    // old value for the reload below.
                    getManuId();
                    listterner.updateManuId(manuid);
                    productFilterAdapter.setManuName(manuName);
                }
                EventBus.getDefault().post(new ProductFilterInfo(filterProduct, true));
                // Sets updateCate, so showListData keeps the current list instead of replacing it
                // with the response.
                loadFilterData(true);
            } else {
                return;
            }
        }
    }

    /**
     * 参数选择刷新
     *
     * @param productFilterItem
     * @param position
     */
    private void setSelectParam(ProductFilterItem productFilterItem, int position, int childPosition) {
        // Multi-select toggle for an ordinary parameter: checking appends the option to the item's
        // selection, and unchecking removes it. Other options in the group are left alone.
        if (productFilterItem == null) {
            return;
        }
        List<ProductSearchParamBean> paramBean = productFilterItem.getData();
        if (paramBean == null || paramBean.size() <= childPosition) {
            return;
        }
        List<ProductSearchParamBean> selectparam = productFilterItem.getSelectParam();
        if (selectparam == null) {
            selectparam = new ArrayList<>();
        }
        ProductSearchParamBean param = paramBean.get(childPosition);
        if (param != null) {
            boolean selected = param.isCheck();
            if (!selected) {
                selectparam.add(param);
            } else {
                int index=ProductFilterUtils.indexOfParam(selectparam,param);
                if(index>=0&& index<selectparam.size()){
                    selectparam.remove(index);
                }

            }
            // Written back because the selection list may have just been created above.
            productFilterItemArrayList.get(position).setSelectParam(selectparam);
            param.setCheck(!selected);
            productFilterAdapter.refreshItem(position, productFilterItemArrayList);
            if (listterner != null) {
                listterner.allData(productFilterItemArrayList);
            }
            EventBus.getDefault().post(new ProductFilterInfo(productFilterItem, param,false));
            // Only a new selection is reported to statistics; unchecking sends nothing.
            if (!selected) {
                try {
                    // Reports the group's paramVal and the option's paramVal together, so a click
                    // can be tied to its parameter.
                    ZOLFromEvent zolFromEvent = ProductStatistics.createLabel("top", "param_sub", "param_sub_local_"+(childPosition+1)).time(openTime).build();
                    JSONObject clickExtra = new JSONObject();
                    try {
                        clickExtra.put("from_subcate_id", subcateID);
                        clickExtra.put("from_param_id", productFilterItem.getParamVal());
                        clickExtra.put("from_param_sub_id", param.getParamVal());
                    } catch (Exception e) {
                    }
                    StatisticsReporter.report(zolFromEvent, null, clickExtra);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 价格选择刷新
     *
     * @param productFilterItem
     * @param position
     */
    private void setSelectPriceParam(ProductFilterItem productFilterItem, int position, int childPosition) {
        // Single-select toggle for price ranges. Choosing an unchecked range clears every range in
        // the group first; choosing the checked one just unchecks it, leaving none. The item's
        // selectParam list is not touched, only the check flags.
        if (productFilterItem == null) {
            return;
        }
        List<ProductSearchParamBean> paramBean = productFilterItem.getData();
        if (paramBean == null || paramBean.size() <= childPosition) {
            return;
        }
        ProductSearchParamBean param = paramBean.get(childPosition);
        if (param != null) {
            boolean selected = param.isCheck();
            if (!selected) {
                try {
                    ZOLFromEvent zolFromEvent = ProductStatistics.createLabel("top", "price_label" ,"price_label_local"+(childPosition+1)).time(openTime).build();
                    JSONObject clickExtra = new JSONObject();
                    try {
                        clickExtra.put("from_subcate_id", subcateID);
                    } catch (Exception e) {
                    }
                    StatisticsReporter.report(zolFromEvent, null, clickExtra);
                } catch (Exception e) {
                }
                // Clears every flag first so that, after the flip below, at most one range is
                // checked.
                for (int i = 0; i < paramBean.size(); i++) {
                    if (paramBean.get(i) != null) {
                        paramBean.get(i).setCheck(false);
                    }
                }
            }

            param.setCheck(!selected);
            productFilterAdapter.refreshItem(position, productFilterItemArrayList);
            if (listterner != null) {
                listterner.allData(productFilterItemArrayList);
            }
            EventBus.getDefault().post(new ProductFilterInfo(productFilterItem, param,false));
        }
    }

    /**
     * 停产选择刷新
     *
     * @param productFilterItem
     * @param position
     */
    private void setSelectStopParam(ProductFilterItem productFilterItem, int position, int childPosition) {
        // Single-choice toggle for the discontinued option. The whole update runs only when an
        // unchecked option is tapped, so tapping the checked one changes nothing and one option
        // always stays selected.
        if (productFilterItem == null) {
            return;
        }
        List<ProductSearchParamBean> paramBean = productFilterItem.getData();
        if (paramBean == null || paramBean.size() <= childPosition) {
            return;
        }
        ProductSearchParamBean param = paramBean.get(childPosition);
        if (param != null) {
            boolean selected = param.isCheck();
            if (!selected) {
                try {
                    ZOLFromEvent zolFromEvent = ProductStatistics.create("top", !TextUtils.isEmpty(param.getKey())&&param.getKey().equals("")?"show_stop":"hide_stop").time(openTime).build();
                    JSONObject clickExtra = new JSONObject();
                    try {
                        clickExtra.put("from_subcate_id", subcateID);
                    } catch (Exception e) {
                    }
                    StatisticsReporter.report(zolFromEvent, null, clickExtra);
                } catch (Exception e) {
                }
                for (int i = 0; i < paramBean.size(); i++) {
                    if (paramBean.get(i) != null) {
                        paramBean.get(i).setCheck(false);
                    }
                }
                // Because this branch only runs when selected is false, the option always ends up
                // checked.
                param.setCheck(!selected);
                productFilterAdapter.refreshItem(position, productFilterItemArrayList);
                if (listterner != null) {
                    listterner.allData(productFilterItemArrayList);
                }
                EventBus.getDefault().post(new ProductFilterInfo(productFilterItem, param,false));
            }
        }
    }

    /**
     * 子分类选择刷新数据
     *
     * @param productFilterItem
     * @param position
     */
    private void setSelectSub(ProductFilterItem productFilterItem, int position, int childPosition) {
        // Switches the subcategory: it clears every selection in all groups, resets the adapter,
        // tells the host the new id, stores it as subcateID and reloads the filters. The reload
        // uses loadData directly, so updateCate is not set and the response replaces the list.
        if (productFilterItem == null) {
            return;
        }
        List<FilterProduct> products = productFilterItem.getProducts();
        if (products == null || products.size() <= childPosition) {
            return;
        } else {

            FilterProduct filterProduct = products.get(childPosition);
            if (filterProduct != null) {
                ArrayList<FilterProduct> selectItem = productFilterItem.getSelectProducts();
                if (selectItem == null) {
                    selectItem = new ArrayList<>();
                }
                ArrayList<FilterProduct> selectItem_a = new ArrayList<>();
                if (!filterProduct.isCheck()) {
                    selectItem_a.add(filterProduct);
                } else {
                    // Unchecking a subcategory that is already checked first removes it from the
                    // item's own selection list.
                    int selectItemIndex=ProductFilterUtils.indexOfProduct(selectItem,filterProduct);
                    if(selectItemIndex>=0&&selectItemIndex<selectItem.size()){
                        selectItem.remove(selectItemIndex);
                    }
                }
                if (productFilterItemArrayList != null) {
                    if (productFilterAdapter == null) {
                        productFilterAdapter = new ProductFilterAdapter(this);
                    }
                    // Done before the reload so that no check from the old subcategory is left in
                    // the items.
                    ProductFilterUtils.clearSelected(productFilterItemArrayList);
                    productFilterAdapter.setItems(productFilterItemArrayList);
                    // Tells subscribers the subcategory changed, after the selections are cleared.
                    EventBus.getDefault().post(new ProductFilterSubEvent());
                }
                listterner.updateSubId(filterProduct.getPriceValue());
                subcateID =filterProduct.getPriceValue();
                if (productFilterAdapter != null) {
                    productFilterAdapter.setSubName(filterProduct.getPricekey());
                }
                loadData();


            } else {
                return;
            }
        }
    }

    /**
     * 上报参数点击事件
     */
    private void zolEvent(String label){
        // Sends a single click event with the given label and the current subcategory; any failure
        // is swallowed.
        try {

            ZOLFromEvent zolFromEvent = ProductStatistics.create("top", label).time(openTime).build();
            JSONObject clickExtra = new JSONObject();
            try {
                clickExtra.put("from_subcate_id", subcateID);
            } catch (Exception e) {
            }
            StatisticsReporter.report(zolFromEvent, null, clickExtra);
        } catch (Exception e) {
        }
    }

    /**
     * The status is applied only when showing; hiding ignores the status argument and only changes
     * visibility.
     */
    public void dataStatViewShow(boolean show, DataStatusView.Status status) {
        if (show) {
            if (dataStatusView.getVisibility() == View.GONE) {
                dataStatusView.setVisibility(View.VISIBLE);
            }
            dataStatusView.setStatus(status);
        } else {
            if (dataStatusView.getVisibility() == View.VISIBLE) {
                dataStatusView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showProgress() {
        dataStatViewShow(true, DataStatusView.Status.LOADING);
    }

    @Override
    public void showLoadFail() {
        dataStatViewShow(true, DataStatusView.Status.ERROR);
    }

    @Override
    public void hideProgress() {
        dataStatViewShow(false, DataStatusView.Status.LOADING);
    }

    /**
     * The flag must be set before loadData, because showListData reads it when the response
     * arrives and then clears it.
     */
    public void loadFilterData(boolean cate) {
        updateCate = cate;
        loadData();
    }

    @Override
    public void showListData(ArrayList productFilterItemArrayList) {
        if (productFilterAdapter == null) {
            productFilterAdapter = new ProductFilterAdapter(this);
        }
        if(updateCate){
            //获取到的更新品类的数据
            if(productFilterItemArrayList!=null&&productFilterItemArrayList.size() > 0){
                for(int i = 0;i<productFilterItemArrayList.size();i++){
                    // The raw list parameter holds ProductFilterItem objects, so each entry is
                    // cast before its name is read.
                    String title =((ProductFilterItem)productFilterItemArrayList.get(i)).getName();
                    AppLogger.logger.log("product::: name:  "+title);
                    if(!TextUtils.isEmpty(title)&&title.equals("")){
                        if(this.productFilterItemArrayList!=null&&this.productFilterItemArrayList.size()>1) {
                            this.productFilterItemArrayList.get(1).setProducts(((ProductFilterItem) productFilterItemArrayList.get(i)).getProducts());
                            break;
                        }
                    }
                }
            }
        }else{
            this.productFilterItemArrayList = productFilterItemArrayList;
        }

        if (listterner != null) {
            listterner.allData(this.productFilterItemArrayList);
        }
        productFilterAdapter.setItems(productFilterItemArrayList);
        // Cleared after each response, so one loadFilterData(true) affects only the next result.
        updateCate = false;
    }

    @Override
    public void showPriceView(ProductFilterItem productFilterItem) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter and subcateID must exist before the adapter and the first load, which
        // fixes this order. Registering with EventBus here is paired with unregistering in
        // onDestroyView.
        View view = inflater.inflate(R.layout.search_product_filter_fragment_view, container, false);
        initData();
        initView(view);
        initListener();
        loadData();
        EventBus.getDefault().register(this);
        openTime = System.currentTimeMillis();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts that do not implement the interface are allowed, so every use of the listener must
        // allow for null.
        if (activity instanceof FragmentInteraction) {
            listterner = (FragmentInteraction) activity;
        }
    }


    @Override
    public void onClick(View view) {
        // Tapping the status view retries the load. Confirm reports "submit" and then carries on
        // into the back case, so both post ProductFilterDrawer and redraw the list.
        switch (view.getId()) {
            case R.id.data_status:
                loadData();
                break;
            case R.id.confirm_view:
                zolEvent("submit");
            case R.id.back:
                EventBus.getDefault().post(new ProductFilterDrawer());
                if (productFilterItemArrayList != null && productFilterAdapter != null) {
                    productFilterAdapter.notifyDataSetChanged();
                }
                break;
            // Reset clears every check and label, the presenter's selected ids, the price range
            // (through an empty PriceFilterEvent), the brand ids and the subcategory id. It then
            // posts ProductFilterData(true) for other subscribers and reports "reset".
            case R.id.rset_view: {
                if (productFilterItemArrayList != null) {
                    ProductFilterUtils.clearSelected(productFilterItemArrayList);
                    if (productFilterAdapter == null) {
                        productFilterAdapter = new ProductFilterAdapter(this);
                    }
                    // Gives the adapter the list again after clearing, so the rows redraw with no
                    // checks.
                    productFilterAdapter.setItems(productFilterItemArrayList);
                }
                if (productFilterAdapter != null) {
                    productFilterAdapter.setSubName("");
                    productFilterAdapter.filterManuView="";
                    productFilterAdapter.filterParamView="";
                    if(productFiflterPresenter != null){
                        productFiflterPresenter.setSelectedIds("","");
                    }

                }

                if (listterner != null) {
                    listterner.allData(productFilterItemArrayList);
                }
                EventBus.getDefault().post(new PriceFilterEvent("", ""));
                restManuData();
                listterner.updateSubId("");
                EventBus.getDefault().post(new ProductFilterData(true));
                zolEvent("reset");
                break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A screen that comes back into view gets a new start time, so later events are measured
        // from the resume.
        openTime = System.currentTimeMillis();
    }

    /**
     * 无分类页面下修改分类id,需要重新加载筛选项
     *
     * @param subcateId
     * @param subcateIds
     * @param keyword
     */
    public void setSubcateID(String subcateId, String subcateIds, String keyword) {
        // subcateId must not be null, because equals is called on it. The keyword and id list are
        // stored even when no reload follows.
        this.subcateIds = subcateIds;
        this.keyword = keyword;
        if (!subcateId.equals(subcateID)) {
            loadData(subcateId);
            if (productFilterAdapter != null && !TextUtils.isEmpty(subcateId)) {
                // The adapter gets only the first id of a comma list; for example "5,7" sets it to
                // "5".
                String[] ids = subcateId.split(",");
                List<String> list = Arrays.asList(ids);
                productFilterAdapter.setSubcateId(list.get(0));
            }
        }
    }

    /**
     * Same request as loadData(), but it stores the given subcategory first and writes no log.
     */
    public void loadData(String subcateId) {
        this.subcateID = subcateId;
        productFiflterPresenter.loadFilter(0,FilterParamBuilder.build(subcateID,manuid,keyword,isHiddenSub));
    }

    /**
     * 无分类页面下修改分类搜索词，需要重新加载筛选项
     * @param keyword
     */
    public void setKeyword(String keyword) {
        // Reloads with the current subcategory, so a keyword change alone rebuilds the filter
        // groups.
        this.keyword = keyword;
        loadData(subcateID);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no @Subscribe handler runs against views
        // that are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    /**
     * Callbacks the host activity implements: allData gets the full list after each change,
     * updateManuId gets the dash-joined brand ids or "" on reset, updatePrice follows a price
     * edit, and updateSubId gets the chosen subcategory or "".
     */
    public interface FragmentInteraction {
        public void allData(ArrayList<ProductFilterItem> productFilterItemArrayList);

        void updateManuId(String manuid);

        void updatePrice();

        void updateSubId(String id);
    }

    @Override
    public void updateParam(String selectId) {
        if (!TextUtils.isEmpty(selectId) && !selectId.equals(subcateID)) {
            loadData(selectId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProductFilterManu(ProductFilterManuItem productFilterManuItem) {
            if (productFilterItemArrayList != null && productFilterItemArrayList.size() > 0) {
                int i= ProductFilterUtils.indexOfName(productFilterItemArrayList,productFilterManuItem.getName());
                if(i>=0&&i<productFilterItemArrayList.size()) {
                    ProductFilterItem productFilterItem = productFilterItemArrayList.get(i);

                    if (productFilterItem != null) {
                        List<FilterProduct> filterProducts = productFilterItem.getProducts();
                        productFilterItem.setSelectProducts(productFilterManuItem.getSelectItem());

                        ProductFilterUtils.clearProductChecks(filterProducts);
                        ProductFilterUtils.markSelected(filterProducts, productFilterItem.getSelectProducts());

                        if (productFilterAdapter != null) {
                            productFilterAdapter.refreshItem(i, productFilterItemArrayList);
                        }
                    }
                    if (listterner != null) {
                        listterner.allData(productFilterItemArrayList);
                    }
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProductFilterManuUpdata(ProductFilterManuUpdata productFilterManuUpdata) {
        if (productFilterItemArrayList != null && productFilterItemArrayList.size() > 0) {
            int i= ProductFilterUtils.indexOfName(productFilterItemArrayList,productFilterManuUpdata.getName());
            if(i>=0&&i<productFilterItemArrayList.size()) {
                ProductFilterItem productFilterItem = productFilterItemArrayList.get(i);

                if (productFilterItem != null) {
                    List<FilterProduct> filterProducts = productFilterItem.getProducts();
                    productFilterItem.setSelectProducts(productFilterManuUpdata.getSelectProductList());
                    ProductFilterUtils.clearProductChecks(filterProducts);
                    ProductFilterUtils.markSelected(filterProducts, productFilterManuUpdata.getSelectProductList());

                    if (productFilterAdapter != null) {
                        productFilterAdapter.refreshItem(i, productFilterItemArrayList);
                    }
                }
                if (listterner != null) {
                    listterner.allData(productFilterItemArrayList);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProductFilterParamUpdata(ProductFilterParamUpdate productFilterParamUpdate) {
        if (productFilterItemArrayList != null && productFilterItemArrayList.size() > 0) {
            int index= ProductFilterUtils.indexOfName(productFilterItemArrayList,productFilterParamUpdate.getName());
            if(index>=0&&index<productFilterItemArrayList.size()) {
                ProductFilterItem productFilterItem = productFilterItemArrayList.get(index);
                if (productFilterItem != null) {
                    List<ProductSearchParamBean> data = productFilterItem.getData();
                    productFilterItem.setSelectParam(productFilterParamUpdate.getSelectParamBean());
                    ProductFilterUtils.clearParamChecks(data);
                    ProductFilterUtils.markParamSelected(data, productFilterParamUpdate.getSelectParamBean());

                    if (productFilterAdapter != null) {
                        productFilterAdapter.refreshItem(index, productFilterItemArrayList);
                    }

                    if (listterner != null) {
                        listterner.allData(productFilterItemArrayList);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAllParam(ProductShowAllParam productShowAllParam) {
        int index = productShowAllParam.getPosition();
        if (productFilterItemArrayList != null && productFilterItemArrayList.size() > index) {
            boolean currentShowAll = productFilterItemArrayList.get(index).isShowAll();
            productFilterItemArrayList.get(index).setShowAll(!currentShowAll);
            productFilterAdapter.refreshItem(index, productFilterItemArrayList);
            if (listterner != null) {
                listterner.allData(productFilterItemArrayList);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSelectParam(ProductShowSelectParam productShowSelectParam) {
        int cellPosition = productShowSelectParam.getPosition();
        int position = productShowSelectParam.getChildPosition();
        if (productFilterItemArrayList != null && productFilterItemArrayList.size() > cellPosition) {
            ProductFilterItem productFilterItem = productFilterItemArrayList.get(cellPosition);
            if (productFilterItem != null) {
                String title = productFilterItem.getName();
                if(productFiflterPresenter != null) {
                    AppLogger.logger.log("product::: showSelectParam ::::" + productFilterAdapter.filterManuView + "-" + productFilterAdapter.filterParamView);
                    productFiflterPresenter.setSelectedIds(productFilterAdapter.filterManuView,productFilterAdapter.filterParamView);
                }
                if (!TextUtils.isEmpty(title) && title.equals("")) {
                    setSelectManu(productFilterItem, cellPosition, position);
                } else if (!TextUtils.isEmpty(title) && title.equals("")) {
                    setSelectSub(productFilterItem, cellPosition, position);
                } else if (productFilterItem.getType() == 1) {
                    setSelectPriceParam(productFilterItem, cellPosition, position);
                } else if (productFilterItem.getType() == 2) {
                    setSelectStopParam(productFilterItem, cellPosition, position);
                } else {
                    setSelectParam(productFilterItem, cellPosition, position);
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPrice(ProductFilterEditPrice productFilterEditPrice) {
        int index = productFilterEditPrice.getPosition();
        try {
            ZOLFromEvent zolFromEvent = ProductStatistics.create("top", index ==0?"low_price":"high_price").time(openTime).build();
            JSONObject clickExtra = new JSONObject();
            try {
                clickExtra.put("from_subcate_id", subcateID);
            } catch (Exception e) {
            }
            StatisticsReporter.report(zolFromEvent, null,clickExtra);
        } catch (Exception e) {
        }
        if (productFilterItemArrayList != null && productFilterItemArrayList.size() > index) {
            ProductFilterItem productFilterItem = productFilterItemArrayList.get(index);
            if (productFilterItem != null) {
                ProductFilterItem item = productFilterEditPrice.getProductFilterItem();
                // Copies the edited bounds and the option list from the event's item into the
                // stored item, so the stored list object itself is kept.
                productFilterItem.setPriceHeight(item.getPriceHeight());
                productFilterItem.setPriceLow(item.getPriceLow());
                productFilterItem.setData(item.getData());
                if (listterner != null) {
                    listterner.allData(productFilterItemArrayList);
                    listterner.updatePrice();
                }
            }
        }
    }

    /**
     * An empty name is ignored, so this can set the subcategory label but never clear it; the
     * reset path clears it through the adapter.
     */
    public void setSelectSubName(String subName) {
        if (productFilterAdapter != null && !TextUtils.isEmpty(subName)) {
            productFilterAdapter.setSubName(subName);
        }
    }
}
