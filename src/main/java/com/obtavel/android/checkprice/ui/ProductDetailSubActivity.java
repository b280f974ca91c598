/*
 * Shows one product's price, review or Q&A tab in a single fragment container, picked by the tab
 * label passed in the intent, plus a bottom button whose action depends on that tab. initView
 * pulls the intent extras through initData. updateTabTitle then sets currentTab and the button,
 * and showTabContent builds the matching fragment; that order matters because showTabContent
 * switches on currentTab. On the price tab the button opens the city picker, whose reply comes
 * back through onActivityResult, is posted on EventBus as ChangeCity and reaches changeCity, which
 * relabels the button. Each bottom click and each pause sends a tracking event built from the
 * product's subcategory and its product or series id.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.product.contract.ProductPlainContract.ProductPlainView;
import com.obtavel.android.checkprice.presenter2.ProductAssemblePresenter;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.ChangeCity;
import com.obtavel.android.checkprice.model.ProductDetailsSubModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.mvpframe.ProductBaseFragmentActivity;
import com.obtavel.android.manager.CityManager;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.ui.HotCity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ProductDetailSubActivity
        extends ProductBaseFragmentActivity<ProductAssemblePresenter, ProductDetailsSubModel>
        implements ProductPlainView {

    /**
     * Tab indexes held in currentTab; updateTabTitle maps the tab_able label onto one of them, and
     * onBottomClick and showTabContent switch on it.
     */
    private static final int TAB_PRICE = 0;
    private static final int TAB_KOUBEI = 1;
    private static final int TAB_ASK = 2;
    /**
     * Intent extra key for the tab label text, which updateTabTitle compares against the three tag
     * string resources.
     */
    public static final String TAB_ABLE_EXTRA = "tab_able";
    /**
     * Request code for the city picker; onActivityResult acts only when this code comes back
     * together with result code 2000.
     */
    private static final int REQUEST_CODE_CITY = 1000;
    private TextView titleView;
    /**
     * Stays TAB_PRICE when tab_able is empty or matches none of the tag labels.
     */
    private int currentTab = TAB_PRICE;
    private String tabAble;
    /**
     * Read from the intent extra intent_extra_data; the tab fragments, bottom clicks and tracking
     * params all read its ids, so the activity expects it to be present.
     */
    private ProductPlain product = null;
    private FragmentManager fragmentManager;
    /**
     * Source page name forwarded with the stay-time report.
     */
    private String sourcePage;
    /**
     * Set by showTabContent for the review and Q&A tabs only, so on the price tab the stay-time
     * report carries null here.
     */
    private String pageName;
    private TextView compareButton;
    private int groupPosition;
    /**
     * The Settings preferences, read for the saved city_name shown on the price-tab button.
     */
    private SharedPreferences preferences;
    /**
     * True when the caller passes a series rather than a single product; it switches the price
     * fragment and moves the tracking keys from the pro id to the series id.
     */
    private boolean isMoreProduct = false;
    public boolean isAssemble;
    public boolean isEditConfig;
    public ArrayList<ProductPlain> editConfigList;
    /**
     * Last value passed to showAssemnleStatus.
     */
    private boolean assembleStatus;
    private int compareCount;

    /**
     * Needs product to be set, so initData calls it right after reading product from the intent.
     * The result is cached in compareCount.
     */
    private int loadCompareCount() {
        compareCount = (int) ProductUrls.countPriceProduct(this, product.getSubcateID());
        return compareCount;
    }

    /**
     * Performs the bottom button's action for currentTab and sends one from/to tracking event
     * tagged local_change, write_remark or publish_question.
     */
    private void onBottomClick() {
        switch (currentTab) {
            case TAB_PRICE:
                Intent changeLocationIntent = new Intent(this, HotCity.class);
                Bundle b = new Bundle();
                // come_from 2000 matches the result code that onActivityResult waits for from the
                // city picker.
                b.putInt("come_from", 2000);
                changeLocationIntent.putExtras(b);
                startActivityForResult(changeLocationIntent, REQUEST_CODE_CITY);

                ZOLFromEvent localChangeFromEvent = ProductDetailTracker.detailFromEvent("local_change")
                                                        .withFromProductId("click")
                                                        .withFromProductName("pagefunction")
                                                        .withFromEventTime(lastActiveTime)
                                                        .build();
                // Combines the from_* and to_* keys. For a single product these are
                // from_subcate_id, from_pro_id, to_subcate_id and to_pro_id, and the current
                // city's local_id is added next.
                JSONObject localFromParams = appendToSubcateParams(buildFromParams());
                if(localFromParams == null) localFromParams = new JSONObject();
                try {
                    String city = preferences.getString("city_name", getResources().getString(R.string.price_details_title_bj));
                    localFromParams.put("local_id", CityManager.getCityId());
                } catch (Exception e) {}
                ZolEventReporter.sendFromToEventWithExtra(localChangeFromEvent, null, localFromParams);

                break;
            case TAB_KOUBEI:
                Intent commentIntent = new Intent(this, PriceProductCommentActivity.class);
                commentIntent.putExtra("proId", product.getProID());
                commentIntent.putExtra("subCateId", product.getSubcateID());
                startActivity(commentIntent);

                ZolEventReporter.sendFromToEventWithExtra(
                        ProductDetailTracker.detailFromEvent("write_remark")
                                .withFromProductId("click")
                                .withFromProductName("pagefunction")
                                .withFromEventTime(lastActiveTime)
                                .build(),
                        null,
                        appendToSubcateParams(buildFromParams())
                );

                break;
            case TAB_ASK:
                Intent intent = new Intent(this, ProductMyAskQuestion.class);
                intent.putExtra("proId", product.getProID());
                intent.putExtra("proName", product.getName());
                startActivity(intent);

                ZolEventReporter.sendFromToEventWithExtra(
                        ProductDetailTracker.detailFromEvent("publish_question")
                                .withFromProductId("click")
                                .withFromProductName("pagefunction")
                                .withFromEventTime(lastActiveTime)
                                .build(),
                        null,
                        appendToSubcateParams(buildFromParams())
                );
                break;
        }
    }

    /**
     * Turns the tab_able label into currentTab and sets the bottom button's icon and text to
     * match. An empty label leaves both the tab and the button untouched. A non-empty label that
     * matches none of the three tags clears the button's icon and text, while currentTab stays
     * TAB_PRICE.
     */
    private void updateTabTitle() {
        if (!TextUtils.isEmpty(tabAble)) {

            String text = "";
            Drawable drawableLeft = null;
            if (tabAble.equals(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_price))) {
                currentTab = TAB_PRICE;
                drawableLeft = getResources().getDrawable(R.drawable.product_detail_local);
                // The price tab shows the saved city name, falling back to the default title
                // string when none is saved.
                text = preferences.getString("city_name", getResources().getString(R.string.price_details_title_bj));
            }
            else if (tabAble.equals(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_koubei))) {
                currentTab = TAB_KOUBEI;
                drawableLeft = getResources().getDrawable(R.drawable.post_comment);
                text = MAppliction.getInstance().getResources().getString(R.string.product_detail_reviev);
            }
            else if (tabAble.equals(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_ask))) {
                currentTab = TAB_ASK;
                drawableLeft = getResources().getDrawable(R.drawable.show_put_questions_info);
                text = MAppliction.getInstance().getResources().getString(R.string.my_ask_question);
            }
            if(drawableLeft != null) {
                // Drawables given to setCompoundDrawables need explicit bounds; here the bounds
                // are the drawable's own minimum size.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            }
            compareButton.setCompoundDrawables(drawableLeft, null, null, null);
            compareButton.setText(text);

        }
    }

    /**
     * Builds the fragment and title for currentTab and swaps the fragment into the container, so
     * it depends on updateTabTitle having set currentTab first.
     */
    private void showTabContent() {
        Fragment fragment = null;
        switch (currentTab) {
            case TAB_PRICE:
                // A series (isMoreProduct) gets the series price list built from the whole
                // product; a single product only needs its id.
                fragment = isMoreProduct ? PriceSeriesFragment.newInstance(product) : ProductPriceFragment.newInstance(product.getProID());
                titleView.setText("产品报价");
                break;
            case TAB_KOUBEI:
                // A null or empty name falls back to an empty string, so the title reads just the
                // suffix rather than null.
                String name = product != null ? product.getName() : "";
                name = !TextUtils.isEmpty(name) ? name : "";
                titleView.setText(name + "点评");
                pageName = "全网点评页";
                fragment = PriceReviewFragment.newInstance(product.getProID(), product.getSubcateID(), pageName);
                break;
            case TAB_ASK:
                String productName = product != null ? product.getName() : "";
                productName = !TextUtils.isEmpty(productName) ? productName : "";
                titleView.setText(productName + "相关问答");
                pageName = "产品问答页";
                fragment = InterlocutionFragment.newInstance(product.getProID(), product.getName(), pageName);
                break;
        }
        replaceFragment(fragment);
    }

    /**
     * Replaces whatever sits in fragme_layout; a null fragment leaves the container unchanged. The
     * manager is fetched once and kept. commitAllowingStateLoss lets the commit go through even
     * after the activity has saved its state, and any exception it throws is swallowed.
     */
    private void replaceFragment(Fragment fragment) {
        if (fragment != null) {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.fragme_layout, fragment);
            try {
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Copies the intent extras into fields. Absent extras give null, false or 0, so editConfigList
     * stays null when edit_config_list is missing.
     */
    @Override
    public void initData() {
        product = getIntent().getParcelableExtra("intent_extra_data");
        isMoreProduct = getIntent().getBooleanExtra("intent_extra_data_ismore_product", false);
        groupPosition = getIntent().getIntExtra("group_position", 0);
        preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        tabAble = getIntent().getStringExtra(TAB_ABLE_EXTRA);
        sourcePage = getIntent().getStringExtra("sourcePage");
        // Must follow the read of product, which loadCompareCount uses.
        loadCompareCount();

        String comeFrom = getIntent().getStringExtra("come_from");
        // isAssemble is true only for an exact come_from value of assemble; null or any other
        // value gives false.
        if (!TextUtils.isEmpty(comeFrom) && comeFrom.equals("assemble")) {
            isAssemble = true;
        } else {
            isAssemble = false;
        }
        isEditConfig = getIntent().getBooleanExtra("edit_config", false);
        editConfigList = getIntent().getParcelableArrayListExtra("edit_config_list");
    }

    @Override
    public void initView() {
        // The tabs shown below read the product, which initData takes from the intent; the base
        // class calls initData only after initView.
        initData();
        // Views can be looked up only after setContentView. updateTabTitle needs compareButton and
        // showTabContent needs titleView.
        setContentView(R.layout.product_detail_sub_layout);
        titleView = findViewById(R.id.title);
        compareButton = findViewById(R.id.product_compare_button);
        updateTabTitle();
        showTabContent();
        MAppliction.getInstance().attachSwipeBack(this);
        // Registers changeCity with the bus; onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread for every ChangeCity posted on the bus, including the one
     * onActivityResult posts. Only the price tab's button shows a city, so the other tabs ignore
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCity(ChangeCity changeCity) {
        if (currentTab == TAB_PRICE) {
            Drawable drawableLeft = getResources().getDrawable(R.drawable.product_detail_local);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            compareButton.setCompoundDrawables(drawableLeft, null, null, null);
            compareButton.setText(changeCity.getCityName());
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A click anywhere in bottom_layout runs the tab-specific action.
        findViewById(R.id.bottom_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomClick();
            }
        });
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Builds the source side of the tracking params: the subcategory, plus the series id when
     * isMoreProduct is set or the product id otherwise. A JSON error is swallowed, so the object
     * may come back partly filled.
     */
    public JSONObject buildFromParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("from_subcate_id", product.getSubcateID());
            if (isMoreProduct) {
                params.put("from_series_pro_id", product.getSeriesID());
            } else {
                params.put("from_pro_id", product.getProID());
            }
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Adds the matching to_* keys to params, creating the object when given null, so the from and
     * to sides describe the same product. A series view, for example, yields from_subcate_id,
     * from_series_pro_id, to_subcate_id and to_series_pro_id.
     */
    private JSONObject appendToSubcateParams(JSONObject params) {
        if (params == null) params = new JSONObject();
        try {
            params.put("to_subcate_id", product.getSubcateID());
            if (isMoreProduct) {
                params.put("to_series_pro_id", product.getSeriesID());
            } else {
                params.put("to_pro_id", product.getProID());
            }
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Handles only the city picker's reply (request 1000, result 2000) when it carries extras; a
     * missing city_id or province_id reads as 0. The new city is broadcast on EventBus and comes
     * back to changeCity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CITY && resultCode == 2000 && data != null && data.getExtras() != null) {
            String cityName = data.getExtras().getString("city_name");
            int cityId = data.getExtras().getInt("city_id");
            int provinceId = data.getExtras().getInt("province_id");
            if (currentTab == TAB_PRICE) {
                EventBus.getDefault().post(new ChangeCity(cityName, provinceId, cityId));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reports the time since the last resume as now minus lastActiveTime; resuming at 10,000 ms
     * and pausing at 25,000 ms, for example, gives 15,000 ms. A null product is sent as an empty
     * id.
     */
    private void reportStayTime() {
        long duration = System.currentTimeMillis() - lastActiveTime;
        ProductEvents.reportProductPageView(this, ProductEvents.buildProductDurationParams(
                sourcePage, pageName, product == null ? "" : product.getProID(), duration
        ));
    }

    @Override
    protected void onPause() {
        super.onPause();
        reportStayTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the stay-time clock, which is also the event time used by the bottom-click
        // tracking.
        lastActiveTime = System.currentTimeMillis();
    }

    @Override
    public void updateAssembleList(ArrayList<ProductPlain> assembleList) {

    }

    @Override
    public void showCompareStatus(int position, boolean exits) {

    }

    @Override
    public void showAssemnleStatus(int position, boolean exits) {
        assembleStatus = exits;
    }
}
