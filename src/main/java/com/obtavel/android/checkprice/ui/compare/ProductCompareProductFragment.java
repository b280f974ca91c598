/*
 * Lists the compared products stored for one subcategory. When one is tapped, it hands the product
 * to other screens through the default EventBus and closes the host activity. onCreate reads the
 * subcategory and source from the arguments; onCreateView builds the list and loads rows from a
 * cursor on the calling thread, showing a no-content state when no rows come back.
 */
package com.obtavel.android.checkprice.ui.compare;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.adapter.brand.BrandSelectAdapter;
import com.obtavel.android.checkprice.model.ProductAddFinsh;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductCompareProductFragment extends Fragment {

    public BrandSelectAdapter adapter;
    // 来源
    private int comeFrom;
    // 子类别id
    private String subcateId;
    private RecyclerView recyclerView;
    private List<ProductPlain> products;
    private DataStatusView statusView;

    /**
     * Reads columns by index: 0 product id, 1 name, 2 picture, 3 subcategory id, and 4 a state
     * where 1 marks the row checked and any other value leaves it unchecked. A null cursor returns
     * before the adapter or status view is touched; otherwise the cursor is closed once every row
     * has been read.
     */
    private void loadProducts() {
        Cursor cursor = ProductUrls.queryCompareProducts(MAppliction.getInstance(), subcateId);
        if (cursor == null) {
            return;
        }
        products = new ArrayList<>();
        while (cursor.moveToNext()) {
            ProductPlain item = new ProductPlain();
            item.setProID(cursor.getString(0));
            item.setName(cursor.getString(1));
            item.setPic(cursor.getString(2));
            item.setSubcateID(cursor.getString(3));
            int pkState = cursor.getInt(4);
            if (pkState == 1) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
            products.add(item);
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        adapter.setData(products);
        // With zero rows the no-content view is made visible; with rows its visibility is left as
        // the layout set it.
        if (products == null || products.size() == 0) {
            statusView.setStatus(DataStatusView.Status.NOCONTENT);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews(View parentView) {
        recyclerView = parentView.findViewById(R.id.recyclerview_view);
        statusView = parentView.findViewById(R.id.data_view);
        adapter = new BrandSelectAdapter();
        ListDividerDecoration listDivider = new ListDividerDecoration(1);
        listDivider.setDividerColor(Color.parseColor("#dddddd"));
        listDivider.setDividerHeight(1);
        recyclerView.addItemDecoration(listDivider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        loadProducts();
        adapter.setOnBrandSelectListener(new BrandSelectAdapter.OnBrandSelectListener() {
            @Override
            public void onBrandSelected(int position) {
                // Ignores positions past the list, and also every tap when the cursor was null and
                // products was never created.
                if (products == null || products.size() <= position) {
                    return;
                }
                // Source 3 wraps the product in ProductAddFinsh; every other source posts the
                // ProductPlain itself, so subscribers choose by event type.
                if (comeFrom == 3) {
                    EventBus.getDefault().post(new ProductAddFinsh(products.get(position)));
                } else {
                    EventBus.getDefault().post(products.get(position));
                }
                // Only finishes while attached, when getActivity is not null.
                if (isAdded()) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Uses the same argument keys that onCreate reads back.
     */
    public static ProductCompareProductFragment newInstance(String subcateId, int comeFrom) {
        ProductCompareProductFragment fragment = new ProductCompareProductFragment();
        Bundle args = new Bundle();
        args.putString(ProductCompareSelectActivity.SUBCATE_ID, subcateId);
        args.putInt("comeFrom", comeFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subcateId = getArguments().getString(ProductCompareSelectActivity.SUBCATE_ID);
            // No default is given, so a missing value reads as 0, unlike the brand fragment's
            // default of 1.
            comeFrom = getArguments().getInt("comeFrom");
        }
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.product_compare_data_layout, container, false);
        initViews(rootView);
        return rootView;
    }
}
