/*
 * Shows a paged list of products for the series and subcategory carried by the launching intent,
 * so the user can pick one. onCreate reads the product and the extras, then initViews chooses an
 * adapter by the come-from value, wires the list and fires the first request for page 1. Each
 * request builds a URL from the series ID, subcategory ID and page, and its response listener
 * merges the parsed items into the shared items list or hands failures to showError. Reaching the
 * bottom asks for the next page while loadingPage and reachedEnd allow it, and a
 * ProductCompareFinsh event on the bus closes the page.
 */
package com.obtavel.android.checkprice.ui;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.adapter.ProductCompareAdapter2;
import com.obtavel.android.checkprice.adapter.assemble.ProductAssembleSelectAdapter;
import com.obtavel.android.checkprice.model.ProductCompareFinsh;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 选择搭配产品选择页面
 *
 */

public class ProductHistorySelectActivity extends ZHActivity implements View.OnClickListener {
    /**
     * Intent extra key whose int value picks the adapter in initViews: 1 and 3 choose
     * ProductCompareAdapter2, and any other value (0 when absent) chooses the assemble selection
     * adapter.
     */
    public static final String EXTRA_COME_FROM = "come_from";

    private LRecyclerView productList;
    private DataStatusView statusView;

    private MAppliction app;
    private ProductPlain product = null;

    private RecyclerView.Adapter adapter;
    /**
     * Shared with the adapter built in initViews, so every change here must be followed by
     * notifyDataSetChanged on that adapter.
     */
    private List<ProductItem> items = new ArrayList<ProductItem>();

    private Button backButton;
    private TextView titleView;

    /**
     * 1-based page number sent with each request; page 1 decides whether a failure shows the
     * full-screen status view or only ends the footer.
     */
    private int page = 1;

    /**
     * Set by onBottom before a next-page request and cleared in the response listener and
     * showError; while it is set onBottom does nothing, so only one next-page request runs at a
     * time.
     */
    private boolean loadingPage;
    /**
     * Once true, onBottom stops paging; it is set when page 1 holds five items or fewer, or when a
     * later page fails or comes back empty.
     */
    private boolean reachedEnd;

    private int comeFrom;


    // 用以记录是否在编辑页面过来的
    public boolean editConfig;
    /**
     * Read only in initViews when neither compare adapter is chosen; readIntentExtras fills it
     * before that.
     */
    public ArrayList<ProductPlain> editConfigList;
    private int groupPosition;///编辑页面来的时候才有

    private void initViews() {
        statusView = findViewById(R.id.data_status);
        statusView.setOnClickListener(this);

        productList = findViewById(R.id.product_list);
        productList.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration itemDecoration = new ListDividerDecoration(1);
        itemDecoration.setDividerHeight(1);
        itemDecoration.setDividerColor(Color.parseColor("#e9e9e9"));
        productList.addItemDecoration(itemDecoration);
        // Example: comeFrom 3 gives ProductCompareAdapter2 with false as its last argument, while
        // comeFrom 0 gives ProductAssembleSelectAdapter carrying the edit-config values from the
        // intent.
        if (comeFrom == 1) {
            adapter = new ProductCompareAdapter2(this, items, product, true);
        } else if (comeFrom == 3) {
            adapter = new ProductCompareAdapter2(this, items, product, false);
        } else {
            ProductAssembleSelectAdapter assemblesel = new ProductAssembleSelectAdapter(this, items, product);
            assemblesel.setEditConfig(editConfig, editConfigList);
            assemblesel.setGroupPosition(groupPosition);
            adapter = assemblesel;
        }

        // The list is given this wrapper rather than the inner adapter, but data changes are still
        // announced on the inner adapter.
        LRecyclerViewAdapter mAdapter = new LRecyclerViewAdapter(this, adapter);
        productList.setAdapter(mAdapter);
        productList.setPullRefreshEnabled(false);

        AdapterPositionHelper.addFooter(productList, new LoadingFooter(this));

        backButton = findViewById(R.id.back);

        titleView = findViewById(R.id.title);
        titleView.setText("产品列表");

        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        //第一次进入
        new FetchHistoryListTask().execute();
        setupScrollListener();
    }


    /**
     * The background thread only builds the URL and queues the request; results arrive through the
     * listeners, and doInBackground always returns null. Page and product are read when the task
     * runs, so page must be advanced before execute.
     */
    class FetchHistoryListTask extends AsyncTask<Object, Object, String> {
        @Override
        protected String doInBackground(Object... params) {
            String url = ProductUrls.buildExtraPriceUrl(product.getSeriesID(), product.getSubcateID(),
                    page);
            NetContent.getStringWithPv(
                    url,
                    createResponseListener(),
                    createErrorListener());
            return null;
        }
    }

    private Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showError();
            }
        };
    }

    private Response.Listener<String> createResponseListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String paramT) {
                // Each response first clears the in-flight flag and puts the footer back to
                // Loading; the branches below may switch it to TheEnd.
                loadingPage = false;
                productList.refreshComplete();
                LoadingFooterHelper.setFooterState(productList, LoadingFooter.State.Loading);

                if (!TextUtils.isEmpty(paramT)) {
                    try {
                        Map<String, Object> data = CheckPriceJsonParser.parseProductList(paramT);
                        //标题
                        if (data.containsKey("title") && !TextUtils.isEmpty((String) data.get("title"))) {
                            titleView.setText((String) data.get("title"));
                        }
                        //列表
                        List<ProductItem> items = (List<ProductItem>) data.get("list");
                        if (items != null && items.size() > 0) {
                            if (page == 1) {
                                statusView.setVisibility(View.GONE);//加载完成后
                                ProductHistorySelectActivity.this.items.addAll(items);
                                // Example: a first page of 4 items marks the footer TheEnd and
                                // sets reachedEnd, so onBottom never asks for page 2; with 20
                                // items the footer stays Loading.
                                if (ProductHistorySelectActivity.this.items.size() <= 5) {
                                    LoadingFooterHelper.setFooterState(productList, LoadingFooter.State.TheEnd);
                                    reachedEnd = true;
                                }
                            } else {
                                appendItems(items);
                            }
                            adapter.notifyDataSetChanged();
                        } else {//没有数据
                            // An empty list is handled like a failed request: on page 1 it shows
                            // the error view, on later pages it ends paging.
                            showError();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError();
                    }
                } else {
                    showError();
                }
            }
        };
    }

    /**
     * Shared failure path for the error listener, blank bodies, empty lists and JSON errors. Page
     * is left unchanged, and on a later page reachedEnd becomes true, so no further pages are
     * requested.
     */
    private void showError() {
        loadingPage = false;
        productList.refreshComplete();
        if (page == 1) {
            statusView.setStatus(DataStatusView.Status.ERROR);
            statusView.setVisibility(View.VISIBLE);
        } else {
            LoadingFooterHelper.setFooterState(productList, LoadingFooter.State.TheEnd);
            reachedEnd = true;
        }
    }

    /**
     * Needs a non-empty new page, which the caller checks; an empty current list is allowed.
     */
    private void appendItems(List<ProductItem> items) {
        //与上一页最后一项同名时取消索引标记
        if (!ProductHistorySelectActivity.this.items.isEmpty() && ProductHistorySelectActivity.this.items.get(
                ProductHistorySelectActivity.this.items.size() - 1).getName().equals(
                items.get(0).getName())) {
            // Example: the last shown item and the first new item are both named "A", so the new
            // "A" loses its index mark while both rows stay in the list.
            items.get(0).setIndex(false);
        }
        ProductHistorySelectActivity.this.items.addAll(items);
    }

    //滚动监听
    private void setupScrollListener() {
        productList.setLScrollListener(new LRecyclerView.ScrollListener() {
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
                if (loadingPage || reachedEnd) {
                    return;
                }
                // When the bottom is reached with no request pending and more pages left, a LoadingFooter is
                // added (when none is there) before moving to the next page.
                AdapterPositionHelper.addFooter(productList, new LoadingFooter(ProductHistorySelectActivity.this));
                // Page is raised before execute because the task reads it when building the URL.
                page += 1;
                loadingPage = true;
                new FetchHistoryListTask().execute();
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onRefresh() {
            }
        });
    }

    // 收到关闭事件时结束选择页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshActivity(ProductCompareFinsh cpf) {
        // Reached on the main thread for each posted ProductCompareFinsh while the activity is
        // registered; it finishes with a different animation pair than the back button.
        finish();
        overridePendingTransition(R.anim.renew_in_from_up, R.anim.renew_in_from_down);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back || id == R.id.leftBtn) {
            finish();
            overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
        } else if (id == R.id.data_status) {
            // Retry happens only while the error status shows, which showError sets only on page
            // 1, so the retry asks for page 1 again.
            if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                statusView.setStatus(DataStatusView.Status.LOADING);
                new FetchHistoryListTask().execute();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_history_select_list);

        // Must be set before initViews, because the adapters receive it and the first request
        // reads its series and subcategory IDs.
        product = getIntent().getParcelableExtra("intent_extra_data");
        comeFrom = getIntent().getIntExtra(EXTRA_COME_FROM, 0);

        app = MAppliction.getInstance();
        // Read before initViews because the assemble adapter gets editConfig, editConfigList and
        // groupPosition when it is built.
        readIntentExtras(getIntent().getExtras());
        initViews();
        // Registered here and unregistered in onDestroy, so finshActivity only receives events
        // during that span.
        EventBus.getDefault().register(this);
        app.attachSwipeBack(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void readIntentExtras(Bundle extras) {
        if (extras != null) {
            // Missing keys give 0, false and null from these Bundle getters.
            groupPosition = extras.getInt("group_position");
            editConfig = extras.getBoolean("edit_config");
            editConfigList = extras.getParcelableArrayList("edit_config_list");
        }
    }

}
