package com.obtavel.android.checkprice.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ParamListAdapter;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductFilterManuItem;
import com.obtavel.android.checkprice.model.ProductFilterManuUpdata;
import com.obtavel.android.checkprice.model.ProductFilterParamUpdate;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.checkprice.utils.ProductFilterUtils;
import com.obtavel.android.checkprice.vm.GameMainViewModel;
import com.obtavel.android.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import listener.FilterCallback;

/**
 * The filter drawer of the game list: every filter row of the screen's paramVal with its values.
 * A tap checks or unchecks a value and hands the row to the screen; reset clears every row and
 * confirm closes the drawer.
 */
public class FilterPanelFragment extends Fragment implements FilterCallback {

    /** What the drawer hands the screen that holds it. */
    public interface FilterPanelListener {
        void onQuickParamSelected(ProductFilterItem item, ProductSearchParamBean paramBean);

        void updatePrice();

        void onProductSelected(FilterProduct product);

        void allData(ArrayList<ProductFilterItem> items);

        void closeFilterDrawer();

        void onFilterReset(boolean reset);

        void setParamVal(String paramVal);
    }

    private static final String PARAM_VAL_KEY = "paramVal";
    private static final String PAGE_TITLE_KEY = "pageTitle";

    private GameMainViewModel viewModel;
    private FilterPanelListener listener;
    private ArrayList<ProductFilterItem> items = new ArrayList<>();
    private LinearLayout rowsView;
    private TextView confirmView;
    private String paramVal;

    public static FilterPanelFragment newInstance(String paramVal, String pageTitle) {
        FilterPanelFragment fragment = new FilterPanelFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_VAL_KEY, paramVal);
        args.putString(PAGE_TITLE_KEY, pageTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof FilterPanelListener) {
            listener = (FilterPanelListener) getActivity();
        }
        paramVal = getArguments() == null ? null : getArguments().getString(PARAM_VAL_KEY);
        viewModel = new ViewModelProvider(this).get(GameMainViewModel.class);
        viewModel.setCallback(this);
        viewModel.setFilterValues("", "", paramVal);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_panel_fragment, container, false);
        rowsView = view.findViewById(R.id.panel_rows);
        confirmView = view.findViewById(R.id.panel_confirm);
        view.findViewById(R.id.panel_reset).setOnClickListener(v -> {
            clearSelections();
            if (listener != null) {
                listener.onFilterReset(true);
            }
        });
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.closeFilterDrawer();
            }
        });
        viewModel.loadQuickParam(paramVal);
        return view;
    }

    /** The rows of a response: shown in the drawer and handed to the screen. */
    @Override
    public void showQuickParam(List<ProductFilterItem> rows) {
        items = rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        refreshFilterItems();
        if (listener != null) {
            listener.allData(items);
        }
    }

    @Override
    public void showManuList(ArrayList<FilterProduct> products) {
    }

    @Override
    public void onFilterShown() {
    }

    @Override
    public void onFilterHidden() {
    }

    /** Draws every row again from its values. */
    public void refreshFilterItems() {
        if (rowsView == null) {
            return;
        }
        rowsView.removeAllViews();
        for (ProductFilterItem item : items) {
            if (item == null || item.getData() == null) {
                continue;
            }
            TextView title = new TextView(rowsView.getContext());
            title.setText(item.getName());
            title.setTextSize(14);
            title.setPadding(0, 16, 0, 8);
            rowsView.addView(title);
            RecyclerView values = new RecyclerView(rowsView.getContext());
            values.setLayoutManager(new FullyGridLayoutManager(rowsView.getContext(), 3));
            List<ProductSearchParamBean> data = item.getData();
            ParamListAdapter[] adapter = new ParamListAdapter[1];
            adapter[0] = new ParamListAdapter(data, (v, position) -> {
                ProductSearchParamBean bean = data.get(position);
                bean.setCheck(!bean.isCheck());
                adapter[0].updateItem(data, position);
                item.setSelectParam(ProductFilterUtils.getCheckedParams(data));
                if (listener != null) {
                    listener.onQuickParamSelected(item, bean);
                }
            });
            values.setAdapter(adapter[0]);
            rowsView.addView(values);
        }
    }

    /** Takes each row's checked values as its selection and hands the rows to the screen again. */
    public void refreshSelectedItems() {
        for (ProductFilterItem item : items) {
            if (item != null) {
                item.setSelectParam(ProductFilterUtils.getCheckedParams(item.getData()));
            }
        }
        if (listener != null) {
            listener.allData(items);
        }
    }

    /** Loads the rows again for the given selection and paramVal. */
    public void reloadFilter(String manuValue, String priceValue, String sortValue, String paramVal) {
        this.paramVal = paramVal;
        viewModel.setFilterValues(manuValue, priceValue, paramVal);
        viewModel.loadQuickParam(paramVal);
    }

    /** Unchecks every value of every row. */
    public void clearSelections() {
        for (ProductFilterItem item : items) {
            if (item != null) {
                ProductFilterUtils.uncheckParams(item.getData());
                ProductFilterUtils.uncheckProducts(item.getProducts());
                item.setSelectParam(null);
                item.setSelectProducts(null);
            }
        }
        refreshFilterItems();
    }

    /** The number of games the selection finds, beside confirm; none shows confirm alone. */
    public void setResultCount(String num) {
        if (confirmView != null) {
            confirmView.setText(TextUtils.isEmpty(num) ? "确定" : "确定 (" + num + ")");
        }
    }

    /** The values the screen's popup chose for a row, checked here too. */
    public void showProductFilterParamUpdata(ProductFilterParamUpdate update) {
        int index = ProductFilterUtils.indexOfFilterItem(items, update.getName());
        if (index >= 0) {
            ProductFilterItem item = items.get(index);
            ProductFilterUtils.uncheckParams(item.getData());
            ProductFilterUtils.checkMatchingParams(item.getData(), update.getSelectParamBean());
            item.setSelectParam(ProductFilterUtils.getCheckedParams(item.getData()));
            refreshFilterItems();
        }
    }

    public void showProductFilterManuUpdata(ProductFilterManuUpdata update) {
        applyManu(update.getName(), update.getSelectProductList());
    }

    public void showProductFilterManu(ProductFilterManuItem manuItem) {
        applyManu(manuItem.getName(), manuItem.getSelectItem());
    }

    /** The brands the screen chose, checked in the brand row of that name when the drawer has one. */
    private void applyManu(String name, ArrayList<FilterProduct> selected) {
        int index = ProductFilterUtils.indexOfFilterItem(items, name);
        if (index >= 0) {
            ProductFilterItem item = items.get(index);
            ProductFilterUtils.uncheckProducts(item.getProducts());
            ProductFilterUtils.checkMatchingProducts(item.getProducts(), selected);
            item.setSelectProducts(selected);
        }
    }
}
