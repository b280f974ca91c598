/*
 * Shows the parameter (quotation) list of a product or of a product series, loaded over the
 * network into a RecyclerView, with a drawer for picking another product. onCreate runs initData,
 * initView, initTitle, initListener and loadData in that order, since each step uses views or
 * fields that the one before set up. loadData picks the series or single-product URL, and one
 * shared response listener parses the reply and fills the adapter. In series mode that listener
 * also binds the main product name, the parameter fragment and the first shop offer. A product
 * picked in the drawer arrives as a ProductParamItem on EventBus and reloads the list for that
 * product id, while drawer, error-report and page-leave actions send tracking events.
 */
package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.adapter.QuotationAdapter;
import com.obtavel.android.checkprice.model.ProductDetailParamDrawer;
import com.obtavel.android.checkprice.model.ProductParamItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.QuotationItem;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.analytics.EBusinessEvent;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.ui.feedback.InputAdviceAndFeedBackActivity;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.glide_image.GlideRoundTransform;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.BaseFragmentActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ProductDetailsParamActivity extends BaseFragmentActivity implements
        View.OnClickListener {

	/**
	 * True for a series; the series URL, the adapter's warning row and the shop offer apply only
	 * in this mode.
	 */
	private boolean isMoreProduct;
    private TextView titleView;
    FragmentManager fragmentManager;
	/**
	 * Starts as the product's id and is replaced when a drawer item is picked. loadParamData, the
	 * feedback intent and the event params all use this current value.
	 */
	private String proId; // 产品ID
	private String seriesId; // 当前系列产品ID
	private DataStatusView statusView;
	/**
	 * The first paramItems entry with isMain == 1; it keeps its value from an earlier bind when a
	 * later list has no such entry.
	 */
	private ProductParamItem mainParamItem;
	private ProductPlain product = null;

    private DrawerLayout drawerLayout;
    private RelativeLayout productNameLayout;
    private TextView productNameView;
    private RecyclerView paramRecyclerView;

    /**
     * The last parsed sortParam list; a reply without that key applies the previous list again.
     */
    private List<QuotationItem> quotationList = null;
    private QuotationAdapter paramAdapter;
    
    //product param
    ArrayList<ProductParamItem> paramItems = null;

    //b2c info
    private LinearLayout shopLayout;
    private ImageView shopIcon;
    private TextView shopNameView;
    private TextView shopPriceView;

    /**
     * Tracked by the drawer listener so the back key can close an open drawer instead of leaving
     * the page.
     */
    private boolean isDrawerOpened;

    /**
     * Reads the series flag and the product from the extras, and finishes the activity when there
     * are no extras. A null product leaves proId and seriesId null.
     */
    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
		isMoreProduct = bundle.getBoolean("isMoreProduct");
        product = bundle.getParcelable("extraProduct");

        if(product != null) {
            seriesId = product.getSeriesID();
            proId = product.getProID();
        }
    }

    private void initView() {
        drawerLayout = findViewById(R.id.drawerLayout);
        // Locked closed, so the drawer cannot be swiped open until the user taps the product name.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		productNameLayout = findViewById(R.id.product_name_layout);
		statusView = findViewById(R.id.data_status);
		productNameView = findViewById(R.id.product_name);
        paramRecyclerView = findViewById(R.id.param_list_view);
        paramRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        paramAdapter = new QuotationAdapter();
        // The warning row, which leads to the feedback page, is shown only for series.
        paramAdapter.setWarnVisible(isMoreProduct);
        paramRecyclerView.setAdapter(paramAdapter);
        initShopViews();
    }

	private void initListener() {
		statusView.setOnClickListener(this);
        productNameLayout.setOnClickListener(this);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View view) {
                isDrawerOpened = true;
                // Opening by swipe is reported as slideleft; opening by tap is reported as click
                // in onClick.
                reportDrawerEvent("slideleft");
            }

            @Override
            public void onDrawerClosed(View view) {
                isDrawerOpened = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View view, float v) {

            }
        });
        // The warning row opens the feedback page for the product id currently shown and reports a
        // point_wrong event.
        paramAdapter.setWarnClickListener(new QuotationAdapter.OnWarnClickListener() {
            @Override
            public void onWarnClick(View v) {
                Intent intent = new Intent(ProductDetailsParamActivity.this,
                        InputAdviceAndFeedBackActivity.class);
                intent.putExtra("proId",
                        proId);
                startActivity(intent);

                reportErrorEvent();
            }
        });
	}

	/**
	 * Chooses between the series request and the single-product request; it is also the retry
	 * action when the status view is tapped.
	 */
	private void loadData() {
        if(isMoreProduct) {
            loadMoreData();
        } else {
            loadParamData();
        }
    }

	private void loadMoreData() {
		// The loading state stays visible until the response or the error listener replaces it.
		statusView.setVisibility(View.VISIBLE);
		statusView.setStatus(DataStatusView.Status.LOADING);
		String url = ProductUrls.buildSeriesParamUrl(seriesId);
		NetContent.getStringWithPv(url, createResponseListener(true), createErrorListener());
	}

    /**
     * On a network failure, shows the error state; the status view is clickable, so tapping it
     * calls loadData again.
     */
    private Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                statusView.setStatus(DataStatusView.Status.ERROR);
                statusView.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Parses a reply with the parser that matches isMorePro. An empty string shows the no-content
     * state and leaves the adapter as it was. In series mode the product key triggers
     * bindMainParam with the name from the same map. In single-product mode b2cInfo is bound too,
     * but bindB2cInfo drops it unless the activity itself is in series mode. A non-empty reply
     * always ends with the adapter getting quotationList, even when the map is null.
     */
    private Response.Listener<String> createResponseListener(final boolean isMorePro) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Hidden first so that the list shows; the empty branch below shows it again.
                statusView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(s)) {
                    if (isMorePro) {
                        Map<String, Object> map = CheckPriceJsonParser.parseParamProducts(s);
                        if (map != null) {
                            if (map.containsKey("sortParam")) {
                                quotationList = (List<QuotationItem>)map.get("sortParam");
                            }
                            String name = null;
                            if (map.containsKey("name")) {
                                name = (String) map.get("name");
                            }
                            if (map.containsKey("product")) {
                                paramItems = (ArrayList<ProductParamItem>) map.get("product");
                                bindMainParam(name);
                            }
                            if (map.containsKey("b2cInfo")) {
                                bindB2cInfo((List<SummaryB2CItem>) map.get("b2cInfo"));
                            }
                        }
                    } else {
                        Map<String, Object> map = CheckPriceJsonParser.parseQuotationMap(s);
                        if (map != null) {
                            if (map.containsKey("sortParam")) {
                                quotationList = (List<QuotationItem>) map.get("sortParam");
                            }
                            if (map.containsKey("b2cInfo")) {
                                bindB2cInfo((List<SummaryB2CItem>) map.get("b2cInfo"));
                            }
                        }
                    }
                    paramAdapter.setItems(quotationList);
                } else {
                    statusView.setStatus(DataStatusView.Status.NOCONTENT);
                    statusView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

	/**
	 * Builds the source side of the page-leave event from the original product: the subcategory,
	 * plus the series id in series mode or the product id otherwise. Unlike reportDrawerEvent, it
	 * does not follow proId after a drawer pick.
	 */
	private JSONObject buildFromParams() {
        JSONObject fromParams = new JSONObject();
        try {
            fromParams.put("from_subcate_id", product.getSubcateID());
            if (isMoreProduct) {
                fromParams.put("from_series_pro_id", product.getSeriesID());
            } else {
                fromParams.put("from_pro_id", product.getProID());
            }
        } catch (Exception e) {}
        return fromParams;
    }

    /**
     * Adds the matching to_* keys, creating the object when given null; a JSON error leaves the
     * object partly filled.
     */
    private JSONObject appendToSubcateParams(JSONObject params) {
        if(params == null) params = new JSONObject();
        try {
            params.put("to_subcate_id", product.getSubcateID());
            if (isMoreProduct) {
                params.put("to_series_pro_id", product.getSeriesID());
            } else {
                params.put("to_pro_id", product.getProID());
            }
        } catch (Exception e) {}
        return params;
    }

    /**
     * 产品主参数绑定
     *
     * @param productName
     */
    private void bindMainParam(String productName) {
        // Without parameter items, the product-name header, which opens the drawer, is hidden.
        if (paramItems == null) {
            productNameLayout.setVisibility(View.GONE);
            return;
        }

        // Takes the first item flagged isMain == 1 as the header's name; items flagged 0, 1, 1,
        // for example, select the second one.
        for (int i = 0; i < paramItems.size(); i++) {
            ProductParamItem item = paramItems.get(i);
            if (item != null && item.getIsMain() == 1) {
                mainParamItem = item;
                break;
            }
        }

        if (mainParamItem != null) {
            productNameView.setText(mainParamItem.getName());
        }
        // The header is shown even when no main item is found, and it keeps its earlier text.
        productNameLayout.setVisibility(View.VISIBLE);

        // Hands the full paramItems list and the series name to the parameter fragment.
        showParamFragment(productName);
    }

    private void initShopViews() {
        shopLayout = findViewById(R.id.shop_layout);
        shopIcon = findViewById(R.id.shop_icon);
        shopNameView = findViewById(R.id.shop_name);
        shopPriceView = findViewById(R.id.shop_price);
    }

	/**
	 * Requests parameters for the current proId, which after a drawer pick is the picked product,
	 * and parses the reply as a single product.
	 */
	private void loadParamData() {
        statusView.setVisibility(View.VISIBLE);
        statusView.setStatus(DataStatusView.Status.LOADING);
        String url = ProductUrls.buildProParamUrl(proId);
        NetContent.getStringWithPv(url, createResponseListener(false), createErrorListener());
	}

    /**
     * Replaces frame_layout with a new fragment for proName and gives it paramItems through a
     * setter. commitAllowingStateLoss lets the commit run after state has been saved, and any
     * exception it throws is swallowed.
     */
    private void showParamFragment(String proName) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ProductParamFragment paramFragment = ProductParamFragment.newInstance(proName);
        paramFragment.setParamItems(paramItems);
        ft.replace(R.id.frame_layout, paramFragment);
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {}
    }

    private void bindB2cInfo(List<SummaryB2CItem> b2cInfo) {
        // Only the first offer is shown, and only in series mode; a null or empty list, or a null
        // first item, leaves the shop row as it was.
        if (b2cInfo == null || b2cInfo.size() <= 0 || !isMoreProduct) return;

        final SummaryB2CItem b2cItem = b2cInfo.get(0);
        if(b2cItem == null) return;

        shopLayout.setVisibility(View.VISIBLE);
        shopNameView.setText(b2cItem.getCnName());
        String price = "¥" + b2cItem.getPrice();
        SpannableStringBuilder styledPrice = new SpannableStringBuilder(price);
        // Shrinks the currency sign (span 0 to 1) to 80%; a price of 2999, for example, shows as
        // ¥2999 with a smaller ¥.
        styledPrice.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shopPriceView.setText(styledPrice);
        try {
            // Loads the icon at 50×50, center-cropped and then rounded, with a placeholder on
            // error. Load exceptions are swallowed, so the click listener below is still set.
            Glide.with(this)
                    .load(b2cItem.getIcon())
                    .error(R.drawable.summary_b2c_no_logo)
                    .override(50, 50)
                    .transform(
                            new CenterCrop(),
                            new GlideRoundTransform(this, 2)
                    )
                    .dontAnimate()
                    .into(shopIcon);
        } catch (Exception e){}

        // A tap opens the offer's URL through WebViewUtils and sends page-view and e-commerce
        // events carrying the current proId.
        shopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.openUrl(ProductDetailsParamActivity.this, b2cItem.getUrl());
                UrlReporter.sendPv("app_android_chabaojia_product_parameter_top_jd");
                EBusinessEvent.sendEBusinessThread(v.getContext(), "产品综述页参数子页顶部商品",
                        "产品综述页", "京东", proId);
            }
        });
    }

    /**
     * Sends a more_sub_pro event whose product-id slot carries how the drawer was opened
     * (slideleft or click). Its params hold the original product's subcategory and series id
     * together with the current proId.
     */
    private void reportDrawerEvent(String fromProductId) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_library")
                .withFromActionParam("pro")
                .withFromCategory("arguments")
                .withFromExtra("arguments")
                .withFromPageId("more_sub_pro")
                .withFromEventTime(lastActiveTime)
                .withFromProductId(fromProductId)
                .withFromProductName("pagefunction")
                .build();

        JSONObject params = new JSONObject();
        try {
            params.put("from_subcate_id", product.getSubcateID());
            params.put("from_series_pro_id", product.getSeriesID());
            params.put("from_pro_id", proId);
        } catch (Exception ex){}

        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, params);
    }

    /**
     * Uses the same params as reportDrawerEvent but is tagged point_wrong, for the tap on the
     * warning row.
     */
    private void reportErrorEvent() {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_library")
                .withFromActionParam("pro")
                .withFromCategory("arguments")
                .withFromExtra("arguments")
                .withFromPageId("point_wrong")
                .withFromEventTime(lastActiveTime)
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .build();

        JSONObject params = new JSONObject();
        try {
            params.put("from_subcate_id", product.getSubcateID());
            params.put("from_series_pro_id", product.getSeriesID());
            params.put("from_pro_id", proId);
        } catch (Exception ex){}

        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, params);
    }

    /**
     * Bus handler for a product picked in the drawer. Locking the drawer closed and then unlocking
     * it closes the drawer while still allowing later swipes. A non-null item becomes the current
     * product: its id replaces proId, its name fills the header, the list scrolls to the top and
     * the single-product request reloads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDrawable(ProductParamItem productParamItem) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerLayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        if (productParamItem != null) {
            proId = productParamItem.getProId();
            productNameView.setText(productParamItem.getName());
            paramRecyclerView.scrollToPosition(0);
            this.loadParamData();
        }
    }

    /**
     * Bus handler that only closes the drawer, using the same lock-then-unlock pair.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDrawaer(ProductDetailParamDrawer productParamItem) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerLayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
        // A status-view tap retries the load, a header tap opens the drawer, and a title tap
        // finishes the page with a slide-out animation.
        switch (v.getId()) {
            case R.id.data_status:
                loadData();
                break;
            case R.id.product_name_layout: //drawer open
                // Locking open forces the drawer open; unlocking afterward keeps it open but lets
                // the user swipe it shut.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                reportDrawerEvent("click");
                break;
            case R.id.title:
				finish();
                // Called right after finish so the exit uses the left/right slide animation pair.
                this.overridePendingTransition(R.anim.renew_in_from_left,
                        R.anim.renew_out_to_right);
                break;
        }
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeHelper.applyNightMode(this);
		statusBarTint.setStatusBarTintEnabled(true);
		statusBarTint.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
		this.setContentView(R.layout.price_product_param_list_main);

        // This order is needed: views exist only after setContentView, initListener wires the
        // adapter created in initView, and loadData needs the status view.
        initData();
        initView();
        initTitle();
        initListener();
        loadData();

		// Registers for the drawer's bus events; onDestroy unregisters them.
		EventBus.getDefault().register(this);

        if(product == null)return;
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with the drawer open closes the drawer and consumes the key; otherwise the default
		// back handling runs.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isDrawerOpened) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}

    @Override
	public void onPause() {
		super.onPause();
		// Pauses Umeng analytics, then reports leaving the page and the time spent on it.
		MobclickAgent.onPause(this.getApplicationContext());

		ZolEventReporter.sendFromToEventWithExtra(
				new ZOLFromEvent.ZOLFromEventBuilder()
						.withFromActionName("pro_library")
						.withFromActionParam("pro")
						.withFromCategory("arguments")
						.withFromExtra("arguments")
						.withFromPageId("back")
						.withFromEventTime(lastActiveTime)
						.withFromProductId("click")
						.withFromProductName("close")
						.build(),
				null,
				appendToSubcateParams(buildFromParams())
		);

		try {
			// The duration is now minus the inherited lastActiveTime, sent with the current proId;
			// any failure in this report is swallowed.
			ProductEvents.reportProductPageView(this, ProductEvents.buildProductDurationParams("产品综述页", "产品参数页",proId,System.currentTimeMillis() - lastActiveTime));
		} catch (Exception e){}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resumes Umeng analytics, pairing with the pause call in onPause.
		MobclickAgent.onResume(this.getApplicationContext());
	}

	void initTitle(){
		titleView = findViewById(R.id.title);
		titleView.setText(getString(R.string.price_product_param_detail_title));
		// The title also acts as a back button through onClick.
		titleView.setOnClickListener(this);
	}
}
