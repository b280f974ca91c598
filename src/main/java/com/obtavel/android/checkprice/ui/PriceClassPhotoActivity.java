/*
 * Shows a product's photos in a ViewPager with one or two pages, each a ClassPhotoFragment that
 * receives the product and a "type" of "1" or "2". The intent extras supply the product, whether
 * the second tab exists and the starting page, so initData runs before initViews, which sizes the
 * pager from them. Tab clicks only move the pager; its page-selected callback then restyles the
 * tabs, stores the position and reports an analytics event. An EventBus subscription closes the
 * screen on two product-detail switch actions, and onPause reports the close and the viewing time.
 */
package com.obtavel.android.checkprice.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.PicScrollActionEvent;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.PicEvents;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.util.net.converter.JsonParser;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceClassPhotoActivity extends BaseFragmentActivity implements View.OnClickListener {
    public static final String EXTRA_YANZHANGKU_DATA = "intent_yanzhangku_data";// 为 true 时显示两个标签页
    public static final String EXTRA_CURRENT_POSITION_DATA = "intent_current_position_data";//当前选中的模块
    private ImageView backButton;

    private ViewPager viewPager;

    /**
     * When true, pageCount becomes 2 and the two-tab bar replaces the tip text.
     */
    private boolean yangzhangkuMode = false;
    private LinearLayout yangzhangkuLayout;
    private TextView allPhotosTab;
    private TextView yangzhangkuTab;
    private TextView tipView;

    public MAppliction app;
    private ProductPlain product = null;
    private boolean moreProduct;

    /**
     * Returned by the adapter's getCount, so it has to be final before the adapter is attached in
     * initViews.
     */
    private int pageCount = 1;
    /**
     * Index of the highlighted tab; resetTabStyles reads it to restyle the old tab before
     * selectPage overwrites it.
     */
    private int currentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_class_photo_layout);
        // Registered here and unregistered in onDestroy, so events are received for the whole life
        // of the activity.
        EventBus.getDefault().register(this);
        MAppliction.getInstance().attachSwipeBack(this);
        initData();
        initViews();
        setListeners();
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        viewPager = findViewById(R.id.view_pager);
        tipView = findViewById(R.id.price_class_photo_tv);
        yangzhangkuLayout = findViewById(R.id.price_class_photo_layout);
        allPhotosTab = findViewById(R.id.price_class_photo_all);
        yangzhangkuTab = findViewById(R.id.price_class_photo_yangzhangku);
        if (yangzhangkuMode) {
            pageCount = 2;
            tipView.setVisibility(View.GONE);
            yangzhangkuLayout.setVisibility(View.VISIBLE);
        } else {
            pageCount = 1;
            yangzhangkuLayout.setVisibility(View.GONE);
            tipView.setVisibility(View.VISIBLE);
        }

        // For example, a start position of 1 without two-tab mode gives pageCount 1, so the
        // position falls back to 0.
        if (currentPosition >= pageCount) { //以防跳用页数变化
            currentPosition = 0;
        }
        viewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(currentPosition);
        // The first highlight is set directly, because selectPage would return early for an equal
        // position and would also report a tab click.
        highlightTab(currentPosition);
    }

    private void initData() {
        app = MAppliction.getInstance();
        product = (ProductPlain) getIntent().getParcelableExtra("intent_extra_data");
        if (product == null) {
        }
        AppLog.AppLogger.debug("产品数据为 " + JsonParser.toJson(product));
        moreProduct = getIntent().getBooleanExtra("intent_extra_data_ismore_product", false);
        yangzhangkuMode = getIntent().getBooleanExtra(EXTRA_YANZHANGKU_DATA, false);
        currentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION_DATA, 0);
    }

    private void setCurrentPosition(int position) {
        currentPosition = position;
    }

    private void selectPage(int position) {
        // Selecting the page that is already current does nothing, which avoids restyling and
        // reporting twice.
        if (position == currentPosition) {
            return;
        }
        viewPager.setCurrentItem(position);
        // The order matters: the old tab is reset while currentPosition still holds it, then the
        // new tab is highlighted and stored. For example, going from 0 to 1 resets tab 0,
        // highlights tab 1 and sets currentPosition to 1.
        resetTabStyles();
        highlightTab(position);
        setCurrentPosition(position);
        trackTabClick(position);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        allPhotosTab.setOnClickListener(this);
        yangzhangkuTab.setOnClickListener(this);
        // Both swipes and tab clicks end up in onPageSelected, which is the only place selectPage
        // is called from.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // 当滑动状态改变时调用
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // 当前页面被滑动时调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });

    }

    /**
     * Only positions 0 and 1 have a style; any other value leaves the tabs unchanged.
     */
    private void highlightTab(int position) {
        Resources res = getResources();
        int tabColor = res.getColor(R.color.white);
        switch (position) {
            case 0: {
                allPhotosTab.setTextColor(tabColor);
                allPhotosTab.setBackgroundResource(R.drawable.blue_left_corner_shape);
                break;
            }
            case 1: {
                yangzhangkuTab.setTextColor(tabColor);
                yangzhangkuTab.setBackgroundResource(R.drawable.blue_right_corner_shape);
                break;
            }
        }
    }

    private void resetTabStyles() {
        Resources res = getResources();
        int tabColor = res.getColor(R.color.color_0888f5);
        switch (currentPosition) {
            case 0: {
                allPhotosTab.setTextColor(tabColor);
                allPhotosTab.setBackgroundResource(R.drawable.blue_left_normal_corner_shape);
                break;
            }
            case 1: {
                yangzhangkuTab.setTextColor(tabColor);
                yangzhangkuTab.setBackgroundResource(R.drawable.blue_right_normal_corner_shape);
                break;
            }
        }
    }

    private void trackTabClick(int tab) {
        // Tab 1 is reported as "pic_demo" and every other tab as "all_pic", with lastActiveTime
        // from the base activity as the start time.
        String targetTabType = tab == 1 ? "pic_demo" : "all_pic";
        ZolEventReporter.sendFromToEventWithExtra(PicEvents.picFromEvent("top_tab", targetTabType)
            .setAction("click").setType("navigate").setStartTime(lastActiveTime).build(), null, PicEvents.buildPicSubcateJson(product, moreProduct));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.price_class_photo_all: {
                // Only moves the pager; the tab styles change through the onPageSelected listener.
                // With one page the tab bar is hidden, so these clicks only come from two-tab
                // mode.
                viewPager.setCurrentItem(0);
                break;
            }
            case R.id.price_class_photo_yangzhangku: {
                viewPager.setCurrentItem(1);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent on every pause, not only when the screen is closed, each time with the same product
        // data as the tab events.
        ZolEventReporter.sendFromToEventWithExtra(PicEvents.picFromEvent("back", "")
            .setAction("click").setType("close").setStartTime(lastActiveTime).build(), null, PicEvents.buildPicSubcateJson(product, moreProduct));

        try {
            // The duration is measured from lastActiveTime, and any exception while building or
            // sending the report is caught and dropped so it cannot interrupt onPause.
            long duration = System.currentTimeMillis() - lastActiveTime;
            ProductEvents.reportProductPageView(this, ProductEvents.buildProductDurationParams(
                    "产品综述页", "产品图片列表页", product.getProID(), duration));
        } catch (Exception e) {}
    }

    private class PhotoPagerAdapter extends FragmentPagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Both branches create the same fragment class with the same arguments; only "type"
            // differs, "1" for page 0 and "2" for any other page.
            Fragment fragment;
            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_extra_data", product);
            bundle.putBoolean("intent_extra_data_ismore_product", moreProduct);
            if (position == 0) {
                bundle.putString("type", "1");
                fragment = Fragment.instantiate(PriceClassPhotoActivity.this, ClassPhotoFragment.class.getName(), bundle);
            } else {
                bundle.putString("type", "2");
                fragment = Fragment.instantiate(PriceClassPhotoActivity.this, ClassPhotoFragment.class.getName(), bundle);
            }

            return fragment;

        }

        @Override
        public int getCount() {
            // The second page exists only when two-tab mode set pageCount to 2.
            return pageCount;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicScrollAction(PicScrollActionEvent actionEvent) {
        // Runs on the main thread because it calls finish; either of the two action strings closes
        // the screen, and any other action is ignored.
        if ("product_detail_switch_buy".equals(actionEvent.getAction()) || "product_detail_switch_detailTab".equals(actionEvent.getAction())) {
            finish();
        }
    }

}
