/*
 * Shows a product's parameter list under a title and keeps one parameter marked as main. The
 * caller passes the list in through setParamItems before the view is created, because initViews
 * gives that list to the adapter. Tapping the title posts a ProductDetailParamDrawer event on the
 * default EventBus. ProductParamItem events posted there arrive in closeDrawable on the main
 * thread and change which parameter is main. The fragment stays registered from view creation
 * until onDestroy.
 */
package com.obtavel.android.checkprice.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ProductParamAdapter;
import com.obtavel.android.checkprice.model.ProductDetailParamDrawer;
import com.obtavel.android.checkprice.model.ProductParamItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductParamFragment extends Fragment implements View.OnClickListener {

    /**
     * The caller's list; updateMainParam changes its items in place.
     */
    private ArrayList<ProductParamItem> paramItems;
    private ProductParamAdapter adapter;
    private RecyclerView paramList;
    private String title;
    private TextView titleView;

    public static ProductParamFragment newInstance(String title) {

        Bundle args = new Bundle();

        ProductParamFragment fragment = new ProductParamFragment();
        args.putString("name", title);
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments() {
        if (getArguments() != null) {
            // The title comes from the "name" key that newInstance writes.
            title = getArguments().getString("name");
        }
    }

    private void initViews(View view) {
        titleView = view.findViewById(R.id.title);
        titleView.setText(title);

        paramList = view.findViewById(R.id.product_list_view);
        paramList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProductParamAdapter(paramItems);
        paramList.setAdapter(adapter);
    }

    private void initListeners() {
        titleView.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDrawable(ProductParamItem item) {
        MobclickAgent.onEvent(getActivity(), "chanpinku_detail_xiangcan_change");
        updateMainParam(item);
    }

    /**
     * Sets isMain to 1 on every item whose name equals the event item's name and to 0 on all
     * others, so duplicate names are all marked. For A, B, C and an event for B, the result is 0,
     * 1, 0. An empty name or a null list changes nothing.
     */
    public void updateMainParam(ProductParamItem item) {
        if (paramItems != null && item != null) {
            String name = item.getName();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            for (int i = 0; i < paramItems.size(); i++) {
                ProductParamItem paramItem = paramItems.get(i);
                String curItemName = paramItem.getName();
                if (name.equals(curItemName)) {
                    paramItem.setIsMain(1);
                } else {
                    paramItem.setIsMain(0);
                }
                adapter.setParams(paramItems);
            }
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title:
                EventBus.getDefault().post(new ProductDetailParamDrawer());
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_detail_param_fragment, container, false);
        readArguments();
        initViews(view);
        initListeners();
        // onCreateView can run again for the same fragment when its view is recreated, and
        // EventBus throws if an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setParamItems(ArrayList<ProductParamItem> paramItems) {
        // Must be called before the view is created; a later call only changes the list that
        // updateMainParam walks.
        this.paramItems = paramItems;
    }
}
