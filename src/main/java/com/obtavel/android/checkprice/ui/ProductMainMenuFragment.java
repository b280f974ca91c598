/*
 * Lists the hot categories for one top category. topId and comeFrom arrive as arguments, and
 * loadData asks ProductMenuPresenter to fetch the hot-category URL built from topId. The presenter
 * reports back through the AdListView methods: showAdList hands items to ProductMenuAdapter, which
 * sits inside an LRecyclerViewAdapter, while showError and the loading calls drive the
 * DataStatusView, and tapping that view retries the load. Category taps are throttled, then open
 * the category's product list and record plain categories in the recent store. Recording one posts
 * ProductHistoyItem, so subscribers such as ProductHistoryFragment reload. The steps in
 * onCreateView must stay in order: arguments, then adapter, then listeners, then the load.
 */
package com.obtavel.android.checkprice.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ProductMenuAdapter;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductHistoyItem;
import com.obtavel.android.checkprice.model.ProductMainMenuItem;
import com.obtavel.android.model.Admodel;
import com.obtavel.android.model.LoadImage;
import com.obtavel.android.listener.AdListView;
import com.obtavel.android.listener.PriceMenuListener;
import com.obtavel.android.checkprice.presenter2.ProductMenuPresenter;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.SubcateListEvents;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Package :com.obtavel.android.checkprice.ui
 */
public class ProductMainMenuFragment extends Fragment implements View.OnClickListener, AdListView {
    private LRecyclerView recyclerView;
    private ProductMenuAdapter adapter;
    private DataStatusView statusView;
    /**
     * Replaced by the list passed to showAdList each time a load succeeds.
     */
    private ArrayList<ProductMainMenuItem> itemBeans;
    private String topId;
    private int comFrom;
    private View rootView;
    private ProductMenuPresenter presenter;
    private long pagetime;
    /**
     * Child position last reported by the adapter; the page name adds 1, so 4 gives "hot_local_5".
     */
    private int pos;
    /**
     * Milliseconds during which further category taps are ignored after one is accepted.
     */
    private final int CLICK_INTERVAL = 1000;
    /**
     * Turned off by an accepted tap and back on by a delayed Handler task.
     */
    private boolean clickable = true;

    /**
     * Must run before initRecyclerView, because the adapter is built with topId.
     */
    private void readArguments() {
        if (getArguments() != null) {
            topId = getArguments().getString("topId");
            comFrom = getArguments().getInt("comeFrom", 0);
        }
    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview_view);
        statusView = view.findViewById(R.id.data_status);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ProductMenuAdapter(topId);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh is disabled; the onRefresh callback below only ends the refresh
        // indicator.
        recyclerView.setPullRefreshEnabled(false);
    }

    /**
     * The presenter is created only on the first call, and each call repeats the request. The call
     * from onCreateView and the retry from the status view both come through here.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new ProductMenuPresenter(this);
        }
        presenter.loadDetail(ProductUrls.buildHotSubcateUrl(topId));
    }

    private void bindListeners() {
        statusView.setOnClickListener(this);
        adapter.setListener(new PriceMenuListener() {
            @Override
            public void onMenuSelected(int parentPositon, int childPositon) {
                pos = childPositon;
            }

            @Override
            public void onChildMenuClick(View v, PriceMainChildMenuItem item) {
                // A tap at 0 ms is accepted and disables taps. The Handler, created on the main
                // thread, re-enables them at 1000 ms, so a tap at 400 ms is dropped and one at
                // 1200 ms goes through.
                if (!clickable) {
                    return;
                }
                clickable = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickable = true;
                    }
                }, CLICK_INTERVAL);
                MobclickAgent.onEvent(getActivity(), "chanpinku_catalog_click", "hot");
                openSubcateList(item);
                // Unlike the recently viewed events, this one also sets the current time as its
                // duration and a priority of 1.
                ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                        .withFromProductId("click")
                        .withFromProductName("navigate")
                        .withFromActionName("pro_library")
                        .withFromActionParam("topcate")
                        .withFromCategory("index_tab")
                        .withFromExtra("hot_category")
                        .withFromPageId("hot_category")
                        .withFromPageName("hot_local_" + (pos + 1))
                        .withFromEventTime(pagetime)
                        .withFromDuration(System.currentTimeMillis())
                        .withFromPriority(1).build();
                ZOLToEvent listToEvent = SubcateListEvents.listToEventWithKey("list");
                JSONObject extra = new JSONObject();
                try {
                    extra.put("from_subcate_id", item.getSubcateId());
                    extra.put("to_subcate_id", item.getSubcateId());
                } catch (Exception e) {
                }
                ZolEventReporter.sendFromToEventWithExtra(fromEvent, listToEvent, extra);
            }
        });
        // Apart from onRefresh, these scroll callbacks do nothing and onHeaderStartPullDown
        // returns false.
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onRefresh() {
                recyclerView.refreshComplete();
            }


            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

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

    public static ProductMainMenuFragment newInstance(String topId, int comeFrom) {
        ProductMainMenuFragment fragment = new ProductMainMenuFragment();
        Bundle args = new Bundle();
        args.putString("topId", topId);
        args.putInt("comeFrom", comeFrom);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.product_main_menu_fragment, container, false);
        readArguments();
        initRecyclerView(rootView);
        bindListeners();
        // Runs after bindListeners, so the listeners are attached before the presenter can deliver
        // results.
        loadData();

        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        pagetime = System.currentTimeMillis();
        return rootView;

    }

    /**
     * Does nothing if the fragment is detached or the item is null. The list screen always opens,
     * but the category is saved to the recent store only when the item has no manuId. The
     * following ProductHistoyItem post is what makes ProductHistoryFragment reload.
     */
    private void openSubcateList(PriceMainChildMenuItem item) {
        if (!isAdded() || item == null) return;
        String manuId = item.getManuId();
        String subId = item.getSubcateId();

        ProductMainListActivity.startWithType(getActivity(), item, comFrom);
        if (TextUtils.isEmpty(manuId)) {

            ProductUrls.saveProductClassify(MAppliction.getInstance(), subId, item.getName(), item.getPicUrl(), item.getParamVal());

            EventBus.getDefault().post(new ProductHistoyItem());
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


    /**
     * Showing makes the view visible and applies the status. Hiding only changes visibility, so
     * the status argument is ignored in that branch.
     */
    public void showStatus(boolean isShow, DataStatusView.Status status) {
        if (isShow) {
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
            }
            statusView.setStatus(status);

        } else {
            if (statusView.getVisibility() == View.VISIBLE) {
                statusView.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLoadImage(LoadImage loadImage) {
        if (adapter != null) {
            adapter.refreshList();
        }
    }

    @Override
    public void setAdCount(int count) {

    }

    @Override
    public void showAdList(ArrayList adItems) {
        if (adItems == null || adItems.size() == 0) {
            showError();
        } else {
            if (null == adapter)
                adapter = new ProductMenuAdapter(topId);
            itemBeans = adItems;
            adapter.setData(adItems);
        }
    }

    @Override
    public void showAd(Admodel admodel) {

    }

    @Override
    public void showAdDetail(Admodel admodel) {

    }

    @Override
    public void showError() {
        showStatus(true, DataStatusView.Status.ERROR);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_status:
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter exists here because onCreateView always calls loadData, which creates it.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the page timer used as the event time for hot-category clicks.
        pagetime = System.currentTimeMillis();
    }


}
