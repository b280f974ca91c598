/*
 * Shows the user's recently viewed categories in a three-column grid and recently viewed products
 * in a list, both read from local storage through ProductUrls on AsyncTask background threads.
 * onCreateView starts the category load, and the category task's completion starts the product
 * load, so the product step can check whether the category section ended up hidden before it shows
 * the shared empty view. EventBus events keep the screen in step with the rest of the app:
 * ProductHistoyItem reloads both sections, ProductHistory clears one of them, and LoadImage
 * redraws images. Tapping a product either posts selection events or opens the detail page,
 * depending on comFrom. Tapping a category opens its list. Each tap also sends an analytics event
 * stamped with pagetime.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.PriceMainChildAdapter;
import com.obtavel.android.checkprice.adapter.ProductHistoryAdapter;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductAddFinsh;
import com.obtavel.android.checkprice.model.ProductCompareFinsh;
import com.obtavel.android.checkprice.model.ProductHistory;
import com.obtavel.android.checkprice.model.ProductHistoyItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.model.LoadImage;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.listener.PriceMenuListener;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.statistics.page.ProductTabEvents;
import com.obtavel.android.statistics.page.SubcateListEvents;
import com.obtavel.android.ui.CleanHistoryDailog;
import com.obtavel.android.widget.FullyGridLayoutManager;
import com.obtavel.android.widget.FullyLinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 最近浏览
 *
 */
public class ProductHistoryFragment extends Fragment implements PriceMenuListener {
    private RecyclerView classifyList;
    /**
     * Recent categories; rebuilt on a background thread by loadCategoriesFromDb and read on the
     * main thread in CategoryLoadTask.onPostExecute. It stays null until a load gets a non-null
     * cursor.
     */
    private ArrayList<PriceMainChildMenuItem> itemBeans;
    private RecyclerView historyList;
    private ProductHistoryAdapter productHistoryAdapter;
    private PriceMainChildAdapter priceMainChildAdapter;
    /**
     * Read from the "comeFrom" argument, 0 if absent; the values 1 and 3 make product taps post
     * EventBus events instead of navigating, and the value is passed on to
     * ProductMainListActivity.
     */
    private int comFrom;
    private RelativeLayout productClassify;
    private RelativeLayout productHistory;
    /**
     * Empty-state view, made visible only after one section is hidden and the other is already
     * GONE.
     */
    private LinearLayout noHish;
    /**
     * Both task references are kept so the start methods can skip launching a second load while
     * one is still RUNNING.
     */
    private HistoryProductLoadTask historyProductLoadTask;
    private CategoryLoadTask categoryLoadTask;
    /**
     * Timestamp reset on creation and on every resume; it is used as the event time in every
     * analytics event built here.
     */
    private long pagetime;
    /**
     * Parent position last reported through onMenuSelected; onChildMenuClick turns it into a
     * 1-based page name, so 0 gives "subcate_local_1".
     */
    private int pos;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.product_history_view, viewGroup, false);
        if (getArguments() != null) {
            comFrom = getArguments().getInt("comeFrom", 0);
        }
        initViews(view);
        bindListeners();
        // Only the category load is started here; the product load is chained from
        // CategoryLoadTask.onPostExecute.
        startCategoryLoad();
        // Paired with unregister in onDestroyView, so the subscriber methods only run while this
        // view exists.
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(getActivity(), "chanpinku_catalog_liulan", "chanpin");
        pagetime = System.currentTimeMillis();
        return view;
    }


    private void initViews(View view) {
        productClassify = view.findViewById(R.id.history_product_classify_layout);
        classifyList = view.findViewById(R.id.history_product_classify);
        classifyClearLayout = view.findViewById(R.id.history_product_classify_clear);
        // Three columns per row; nested scrolling is turned off so this list does not handle
        // nested scroll gestures itself.
        classifyList.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        classifyList.setNestedScrollingEnabled(false);
        productHistory = view.findViewById(R.id.history_product_layout);
        historyList = view.findViewById(R.id.history_product);
        historyClearLayout = view.findViewById(R.id.history_product_clear);
        // The adapter starts empty; HistoryProductLoadTask gives it the products once they are
        // read.
        productHistoryAdapter = new ProductHistoryAdapter();
        historyList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        ListDividerDecoration divider = new ListDividerDecoration(1);
        divider.setDividerColor(Color.parseColor("#F2F2F2"));
        divider.setDividerHeight(1);
        historyList.addItemDecoration(divider);
        historyList.setAdapter(productHistoryAdapter);
        historyList.setNestedScrollingEnabled(false);
        noHish = view.findViewById(R.id.no_history_view);
    }

    private void bindListeners() {
        // Opens the clear dialog with type 1 for products; the category button below passes 0.
        // These are the same numbers that select the branches of clear(ProductHistory).
        historyClearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isAdded check keeps getActivity() from being null when the intent is built.
                if (isAdded()) {
                    Intent intent = new Intent(getActivity(), CleanHistoryDailog.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    MobclickAgent.onEvent(getActivity(), "chanpinku_catalog_liulan_clean", "chanpin");
                    ProductTabEvents.sendRecentlyViewedClick("pro_clear", "", pagetime);
                }
            }
        });

        classifyClearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    Intent intent = new Intent(getActivity(), CleanHistoryDailog.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    MobclickAgent.onEvent(getActivity(), "chanpinku_catalog_liulan_clean", "fenlei");
                    ProductTabEvents.sendRecentlyViewedClick("category_clear", "", pagetime);
                }
            }
        });
        // The position indexes productsList, the list handed to the adapter, so rows and products
        // line up. The page name is 1-based, so position 2 gives "pro_local_3". Series entries
        // report their id under the series keys and single products under the product keys, with
        // the same id as both from and to.
        productHistoryAdapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                MobclickAgent.onEvent(getActivity(), "chanpinku_catalog_liulan_chanpin");
                ProductPlain productPlain = productsList.get(position);
                openProductDetail(productsList.get(position));
                ZOLFromEvent fromEvent = buildFromEvent("pro", "pro_local_" + (position + 1));
                ZOLToEvent detailToEvent = ProductDetailTracker.detailToEvent();
                JSONObject extra = new JSONObject();
                try {
                    if (productPlain.isMoreProduct()) {
                        extra.put("from_series_pro_id", productPlain.getProID());
                        extra.put("to_series_pro_id", productPlain.getProID());
                    } else {
                        extra.put("from_pro_id", productPlain.getProID());
                        extra.put("to_pro_id", productPlain.getProID());
                    }
                } catch (Exception ignored) {
                }
                ZolEventReporter.sendFromToEventWithExtra(fromEvent, detailToEvent, extra);
            }
        });


    }

    private RelativeLayout classifyClearLayout;
    private RelativeLayout historyClearLayout;
    /**
     * Recent products; rebuilt on a background thread by loadHistoryProducts and null until a load
     * gets a non-null cursor.
     */
    private List<ProductPlain> productsList;


    /**
     * The comeFrom value goes into the arguments bundle, which the fragment manager keeps when it
     * recreates the fragment, and onCreateView reads it back.
     */
    public static ProductHistoryFragment newInstance(int comeFrom) {
        ProductHistoryFragment fragment = new ProductHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("comeFrom", comeFrom);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs inside HistoryProductLoadTask.doInBackground and reads cursor columns by index (0, 2,
     * 3, 5, 6, 7), so it depends on the column order of the query. If the cursor is null,
     * productsList keeps its previous value. Any exception ends the loop and keeps the products
     * already added.
     */
    private void loadHistoryProducts() {
        if (getActivity() == null) return;
        Cursor cursor = ProductUrls.queryRecentPriceProducts(getActivity(), 0);
        if (cursor == null) {
            return;
        }
        productsList = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                ProductPlain product = new ProductPlain();
                product.setProID(cursor.getString(0));
                product.setSubcateID(cursor.getString(2));
                product.setManuID(cursor.getString(3));
                product.setName(cursor.getString(5));
                product.setPic(cursor.getString(6));
                product.setSeriesID(cursor.getString(7));
                // A series id marks the entry as a series: "12" sets isMoreProduct, while an empty
                // id or "0" leaves it a single product.
                if (!TextUtils.isEmpty(product.getSeriesID()) && !product.getSeriesID().equals("0")) {
                    product.setMoreProduct(true);
                }
                productsList.add(product);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onMenuSelected(int parentPositon, int childPositon) {
        pos = parentPositon;
    }

    @Override
    public void onChildMenuClick(View v, PriceMainChildMenuItem item) {
        MobclickAgent.onEvent(getActivity(), "chanpinku_catalog_liulan_fenlei");
        String subId = item.getSubcateId();
        ProductMainListActivity.startWithType(getActivity(), item, comFrom);
        ProductUrls.saveProductClassify(MAppliction.getInstance(), subId, item.getName(), item.getPicUrl(), item.getParamVal());
        EventBus.getDefault().post(new ProductHistoyItem());
        ZOLFromEvent fromEvent = buildFromEvent("subcate", "subcate_local_" + (pos + 1));
        ZOLToEvent listToEvent = SubcateListEvents.listToEventWithCode("list", "");
        JSONObject extra = new JSONObject();
        try {
            extra.put("from_subcate_id", item.getSubcateId());
            extra.put("to_subcate_id", item.getSubcateId());
        } catch (Exception e) {
        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, listToEvent, extra);
    }

    /**
     * An AsyncTask instance can run only once, so each start creates a new task; a request made
     * while one is RUNNING is dropped.
     */
    private void startHistoryLoad() {
        if (historyProductLoadTask == null || historyProductLoadTask.getStatus() != AsyncTask.Status.RUNNING) {
            historyProductLoadTask = new HistoryProductLoadTask();
            historyProductLoadTask.execute();
        }
    }

    private void startCategoryLoad() {
        if (categoryLoadTask == null || categoryLoadTask.getStatus() != AsyncTask.Status.RUNNING) {
            categoryLoadTask = new CategoryLoadTask();
            categoryLoadTask.execute();
        }
    }

    /**
     * doInBackground fills itemBeans as a side effect and returns null, so onPostExecute reads the
     * field rather than its result parameter.
     */
    class CategoryLoadTask extends AsyncTask<Void, Void, List<PriceMainChildMenuItem>> {

        @Override
        protected List<PriceMainChildMenuItem> doInBackground(Void... params) {
            loadCategoriesFromDb();
            return null;
        }

        @Override
        protected void onPostExecute(List<PriceMainChildMenuItem> result) {
            if (itemBeans == null || itemBeans.size() == 0) {
                productClassify.setVisibility(View.GONE);
            } else {
                productClassify.setVisibility(View.VISIBLE);
                // A new adapter is built on every load, with this fragment as its
                // PriceMenuListener, so category taps arrive at onChildMenuClick.
                priceMainChildAdapter = new PriceMainChildAdapter(itemBeans, ProductHistoryFragment.this);
                classifyList.setAdapter(priceMainChildAdapter);
            }
            // Starting the product load only after the category section's visibility is set lets
            // that load decide correctly whether to show the empty view.
            startHistoryLoad();
            super.onPostExecute(result);
        }
    }

    /**
     * Reads category columns 0, 1, 2 and 4 by index. A null cursor leaves itemBeans as it was.
     */
    private void loadCategoriesFromDb() {
        if (getActivity() == null) return;
        Cursor cursor = ProductUrls.queryProductClassify(MAppliction.getInstance());
        if (cursor == null) {
            return;
        }
        itemBeans = new ArrayList<>();
        while (cursor.moveToNext()) {
            PriceMainChildMenuItem item = new PriceMainChildMenuItem();
            item.setSubcateId(cursor.getString(0));
            item.setName(cursor.getString(1));
            item.setPicUrl(cursor.getString(2));
            item.setParamVal(cursor.getString(4));
            itemBeans.add(item);
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }

    class HistoryProductLoadTask extends AsyncTask<Void, Void, List<ProductPlain>> {
        List<ProductPlain> products = null;

        @Override
        protected List<ProductPlain> doInBackground(Void... params) {
            loadHistoryProducts();
            return null;
        }

        @Override
        protected void onPostExecute(List<ProductPlain> result) {
            // With no products the section is hidden, and the empty view appears only if the
            // category section is also GONE.
            if (productsList == null || productsList.size() == 0) {
                productHistory.setVisibility(View.GONE);
                if (productClassify.getVisibility() == View.GONE) {
                    noHish.setVisibility(View.VISIBLE);
                }
            } else {
                productHistory.setVisibility(View.VISIBLE);
                noHish.setVisibility(View.GONE);
                productHistoryAdapter.setProducts(productsList);
            }

            super.onPostExecute(result);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clear(ProductHistoyItem item) {
        startCategoryLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clear(ProductHistory item) {
        if (item.getType() == 0) {
            itemBeans.clear();
            if (priceMainChildAdapter != null) {
                priceMainChildAdapter.notifyDataSetChanged();
            }
            productClassify.setVisibility(View.GONE);
            ProductUrls.clearProductClassify(MAppliction.getInstance());
            if (productHistory.getVisibility() == View.GONE) {
                noHish.setVisibility(View.VISIBLE);
            }
        } else if (item.getType() == 1) {
            productsList.clear();
            if (productHistoryAdapter != null) {
                productHistoryAdapter.notifyDataSetChanged();
            }

            productHistory.setVisibility(View.GONE);
            ProductUrls.clearPriceProducts(MAppliction.getInstance());
            if (productClassify.getVisibility() == View.GONE) {
                noHish.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When comFrom is 1 or 3, the product is posted three ways: as itself, wrapped in
     * ProductAddFinsh, and as a ProductCompareFinsh signal, all for EventBus subscribers.
     * Otherwise the detail page is opened through ARouter with the product and its series flag. A
     * null product does nothing.
     */
    private void openProductDetail(final ProductPlain product) {
        if (product == null) {
            return;
        }
        switch (comFrom) {
            case 1:
            case 3:
                EventBus.getDefault().post(product);
                EventBus.getDefault().post(new ProductAddFinsh(product));
                EventBus.getDefault().post(new ProductCompareFinsh());
                break;
            default://跳转产品详情页
                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_extra_data", product);
                if (product.isMoreProduct()) {
                    bundle.putBoolean("intent_extra_data_ismore_product", true);
                } else {
                    bundle.putBoolean("intent_extra_data_ismore_product", false);
                }
                ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
                break;
        }

    }

    /**
     * Every field is fixed except the page id and name, and the event time is pagetime.
     */
    private ZOLFromEvent buildFromEvent(String fromPageId, String fromPageName) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromActionName("pro_library")
                .withFromActionParam("topcate")
                .withFromCategory("index_tab")
                .withFromExtra("recently_viewed")
                .withFromPageId(fromPageId)
                .withFromPageName(fromPageName)
                .withFromEventTime(pagetime).build();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Only the product load is cancelled here, and only while it is still RUNNING.
        cancelHistoryLoad();
        super.onDestroyView();
    }

    private void cancelHistoryLoad() {
        if (historyProductLoadTask != null && !historyProductLoadTask.isCancelled() && historyProductLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
            historyProductLoadTask.cancel(true);
            historyProductLoadTask = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLoadImage(LoadImage loadImage) {
        if (productHistoryAdapter != null) {
            productHistoryAdapter.notifyDataSetChanged();
        }
        if (priceMainChildAdapter != null) {
            priceMainChildAdapter.refreshImageSetting();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the page timer so analytics time is counted from the latest return to this
        // screen.
        pagetime = System.currentTimeMillis();
    }
}
