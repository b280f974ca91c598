/*
 * Shows a paged product list for the series and subcategory in the launching intent, with a link
 * to the comparison screen and click reporting on pause. initViews builds a ProductListAdapter
 * over the shared items list, adds the loading footer and fires the page-1 request; the response
 * listener appends parsed items, and failures show the status view on page 1 or only end the
 * footer later. Reaching the bottom fetches the next page while loading is false and hasMore is
 * true, and a network or JSON failure on a later page steps page back so the same page is
 * requested again. onScrolled feeds the adapter an estimated screen index.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.adapter.ProductListAdapter;
import com.obtavel.android.checkprice.comparenew.ProductCompareMainActivity;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProListEvents;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品列表
 *
 */

public class ProductListActivity extends ZHActivity implements View.OnClickListener {
    private LRecyclerView productList;
    private DataStatusView statusView;

    private MAppliction app;
    private ProductPlain product = null;

    private ProductListAdapter adapter;
    /**
     * Shared with the adapter, so every change here must be followed by notifyDataSetChanged.
     */
    private List<ProductItem> items = new ArrayList<>();

    private TextView titleView;

    private int page = 1;
    /**
     * Cleared when a later page comes back empty; isHasMore reports it.
     */
    private boolean hasMore = true;

    /**
     * Set before each request (initial load, bottom fetch, retry) and cleared by both listeners;
     * onBottom does nothing while it is set, so only one request runs at a time from scrolling.
     */
    private boolean loading = false;

    /**
     * Screen index computed in onScrolled and passed to the adapter as its source page; starts at
     * 1.
     */
    private int visiblePosition = 1;

    /**
     * Passed to ProductListAdapter; handleMessage has no cases, so any message it receives has no
     * effect in this class.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }

        ;
    };

    private void initViews() {
        statusView = findViewById(R.id.data_status);
        statusView.setOnClickListener(this);

        productList = findViewById(R.id.product_list);
        productList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives app and product, so onCreate must set both before calling
        // initViews.
        adapter = new ProductListAdapter(this, items, app, product, handler);

        LRecyclerViewAdapter mAdapter = new LRecyclerViewAdapter(this, adapter);
        productList.setAdapter(mAdapter);
        //关闭下拉刷新
        productList.setPullRefreshEnabled(false);

        // The footer is added once here; later responses only change its state.
        AdapterPositionHelper.addFooter(productList, new LoadingFooter(this));

        findViewById(R.id.product_list_vs_layout).setOnClickListener(this);

        titleView = findViewById(R.id.title);
        titleView.setText("产品列表");

        titleView.setOnClickListener(this);

        //第一次进入
        loading = true;
        // Loading is set just before, so a bottom event during the first request does not start
        // page 2.
        new FetchProductListTask().execute();
        setupScrollListener();
    }

    private Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Example: page 3 fails, page drops back to 2, and the next onBottom raises it to
                // 3 again, so the same page is retried. On page 1 it stays 1 and the status view
                // offers a retry.
                loading = false;
                showError();
                if (page > 1) {
                    page -= 1;
                }
            }
        };
    }

    private Response.Listener<String> createResponseListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String paramT) {
                loading = false;
                productList.refreshComplete();
                // Each response resets the footer to TheEnd first; next-page fetching does not
                // depend on the footer, only on loading and hasMore.
                LoadingFooterHelper.setFooterState(productList, LoadingFooter.State.TheEnd);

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
                                ProductListActivity.this.items.addAll(items);
                                // Example: a first page of 3 items leaves the footer at TheEnd,
                                // but hasMore stays true, so reaching the bottom can still ask for
                                // page 2.
                                if (ProductListActivity.this.items.size() <= 5) {
                                    LoadingFooterHelper.setFooterState(productList, LoadingFooter.State.TheEnd);
                                }
                            } else {
                                appendItems(items);
                            }
                            adapter.notifyDataSetChanged();
                        } else {//没有数据
                            // An empty later page clears hasMore, which stops onBottom for good;
                            // an empty first page leaves hasMore true and shows the error view
                            // instead.
                            if (page > 1) {
                                hasMore = false;
                            }
                            showError();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError();
                        // Same rollback as in the error listener, so the page that failed to parse
                        // is asked for again at the next bottom.
                        if (page > 1) {
                            page -= 1;
                        }
                    }
                } else {
                    // A blank body goes to showError without changing page or hasMore.
                    showError();
                }
            }
        };
    }

    /**
     * Does not touch loading, page or hasMore; callers handle those before or after calling it.
     */
    private void showError() {
        productList.refreshComplete();
        if (page == 1) {
            statusView.setStatus(DataStatusView.Status.ERROR);
            statusView.setVisibility(View.VISIBLE);
        } else {
            LoadingFooterHelper.setFooterState(productList, LoadingFooter.State.TheEnd);
        }
    }

    class FetchProductListTask extends AsyncTask<Object, Object, String> {
        @Override
        protected String doInBackground(Object... params) {
            // Page and product are read when the task runs, so callers change page before execute.
            String url = ProductUrls.buildExtraPriceUrl(product.getSeriesID(), product.getSubcateID(),
                    page);
            NetContent.getStringWithPv(
                    url,
                    createResponseListener(),
                    createErrorListener());

            return null;
        }
    }

    /**
     * Needs a non-empty new page; an empty current list skips the name check. Example: the last item and the
     * first new item are both "A", so the new "A" gets setIndex(false).
     */
    private void appendItems(List<ProductItem> items) {
        //与上一页最后一项同名时取消索引标记
        if (!ProductListActivity.this.items.isEmpty() && ProductListActivity.this.items.get(
                ProductListActivity.this.items.size() - 1).getName().equals(
                items.get(0).getName())) {
            items.get(0).setIndex(false);
        }
        ProductListActivity.this.items.addAll(items);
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
            public void onBottom() {
                if (loading || !hasMore) {
                    return;
                }
                // The flag is set and the page raised before the task starts, because the task
                // reads page when it builds the URL.
                loading = true;
                page += 1;
                new FetchProductListTask().execute();
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                try {
                    // Example: a list height of 1000 and distanceY of 2500 give 2500 / 1000 + 1 =
                    // 3. The catch also absorbs the ArithmeticException that integer division
                    // throws when the height is 0.
                    visiblePosition = distanceY / productList.getHeight() + 1;
                    adapter.setSourcePage(visiblePosition);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onRefresh() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.data_status) {
            // The ERROR status is set only by showError on page 1, so this retry fetches page 1.
            if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                statusView.setStatus(DataStatusView.Status.LOADING);
                loading = true;
                new FetchProductListTask().execute();
            }
        } else if (id == R.id.product_list_vs_layout) {
            // Opens the comparison screen for the same subcategory without finishing this
            // activity.
            Intent productCompare = new Intent(this, ProductCompareMainActivity.class);
            productCompare.putExtra("subcateId", product.getSubcateID());
            productCompare.putExtra("sourcePage", "产品列表页");

            startActivity(productCompare);
            return;
        } else if (id == R.id.title) {
            finish();
            overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list);

        // Read before initViews, since the adapter and the request URL both use it.
        product = getIntent().getParcelableExtra("intent_extra_data");

        app = MAppliction.getInstance();
        initViews();
        app.attachSwipeBack(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent on every pause with opemTime as the start time and the parameters from
        // buildStatParams.
        ZolEventReporter.sendFromToEventWithExtra(ProListEvents.proListFromEvent("back").setEventType("click").setEventName("close").setStartTime(opemTime).build(), null, buildStatParams());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            // Restarts the adapter's timing each time the screen returns to the foreground.
            adapter.resetStartTime();
        }
        onDataLoaded();
        // Redraws the rows from items on each resume.
        refreshAdapter();
    }

    /**
     * 埋点参数
     */
    public JSONObject buildStatParams() {
        // The from and to keys both get this product's own subcategory and series IDs. If a put
        // throws, the catch returns whatever was added so far.
        JSONObject logRoot = new JSONObject();
        try {
            //链接subcateID
            logRoot.put("from_subcate_id", product.getSubcateID());
            //目标subcateID
            logRoot.put("to_subcate_id", product.getSubcateID());
            // 链接productID
            logRoot.put("from_series_pro_id", product.getSeriesID());
            // target的productID
            logRoot.put("to_series_pro_id", product.getSeriesID());
        } catch (Exception ignored) {
        }

        return logRoot;
    }

    //暂时不处理
    private void onDataLoaded() {
    }


    /**
     * Public view of hasMore; it is false only after a later page came back empty.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public void refreshAdapter() {
        if (items != null && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
