/*
 * Hosts the comparison pick screen: a ViewPager with one page per title from a string array. The
 * first page shows brands and the others the list fragment, each built with the subcategory,
 * source, exchange flag and pk id read from the launching intent. The tab strip and the pager keep
 * each other in step in both directions. The activity closes on the back key, on the back view, or
 * on a ProductCompareFinsh event delivered on the main thread while it is registered with the
 * default EventBus between onCreate and onDestroy.
 */
package com.obtavel.android.checkprice.ui.compare;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.checkprice.model.ProductCompareFinsh;
import com.obtavel.android.util.FragmentManagerPagerAdapter;
import com.obtavel.android.util.nettools.ZHActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductCompareSelectActivity extends ZHActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Intent extra keys read in readIntentExtras; SUBCATE_ID also serves as the fragments'
     * argument key.
     */
    public static final String SUBCATE_ID = "subcateId";// 子类别id
    public static final String COME_FROM = "come_from";// 进入比较界面的来源
    public static final String IS_EXCHANGE = "is_exchange";// 用来判断是否是换购
    public static final String PK_ID = "pk_id";
    public static final String IS_SHOW_COMPARE_LIST = "is_show_compare_list";
    /**
     * Pages up to two away from the current one stay created, so switching tabs does not rebuild
     * nearby fragments.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 2;
    // 子类别id
    private String subcateId;
    private boolean showCompareList;
    // 来源
    private int comeFrom;
    private boolean isExchange;
    private String pkId;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * Filled in readIntentExtras; its size is the page count and its entries are the page titles.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    private CompareFragmentAdapter pagerAdapter;

    /**
     * Needs the views found in initViews, and the adapter's count and titles come from titles, so
     * it must run after readIntentExtras. setViewPager lets the tab strip read those titles; tab
     * taps then move the pager, and onPageSelected moves the tab back.
     */
    private void setupViewPager() {
        pagerAdapter = new CompareFragmentAdapter();
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // 处理tab点击监听
                viewPager.setCurrentItem(position);
            }
        });
    }

    private void initViews() {
        // 初始化view
        viewPager = findViewById(R.id.product_compare_view_pager);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        // tab
        tabLayout = findViewById(R.id.product_compare_tabs);

        findViewById(R.id.back).setOnClickListener(this);
    }

    /**
     * Lets another screen close this one by posting ProductCompareFinsh; the MAIN thread mode runs
     * finish on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshActivity(ProductCompareFinsh finsh) {
        finish();
    }

    /**
     * A null intent returns early, leaving titles empty and the pager with no pages. Defaults
     * match the brand fragment's: comeFrom 1 and isExchange false. Each title from the array also
     * gets a matching tab entity.
     */
    protected void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // 子类别id
        subcateId = intent.getExtras().getString(SUBCATE_ID);
        // 来源
        comeFrom = intent.getExtras().getInt(COME_FROM, 1);
        isExchange = intent.getExtras().getBoolean(IS_EXCHANGE, false);
        pkId = intent.getExtras().getString(PK_ID);
        String[] array = getResources().getStringArray(R.array.product_compare_group);
        for (int i = 0; i < array.length; i++) {
            titles.add(array[i]);
            tabEntities.add(new TabEntity(array[i], -1, -1));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back view and the title share this close path and its reverse slide animation.
        if (id == R.id.back || id == R.id.title) {
            finish();
            overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
        setContentView(R.layout.product_compare_select_view);
        // initViews must run before setupViewPager uses viewPager and tabLayout, and
        // readIntentExtras before it fills the titles that the adapter counts.
        initViews();
        readIntentExtras();
        setupViewPager();

        MAppliction.getInstance().addActivity(this);
        // Entry slides in from the right, the reverse of the exit used on back.
        overridePendingTransition(R.anim.renew_in_from_right, R.anim.renew_out_to_left);
        // Paired with the unregister in onDestroy, so events stop reaching the activity once it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and other keys go to default handling; back closes with the
        // reverse slide.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class CompareFragmentAdapter extends FragmentManagerPagerAdapter {

        public CompareFragmentAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the brand fragment; every other position gets the list fragment with
            // the same four values.
            return position == 0
                    ? ProductCompareBrandFragment.newInstance(subcateId, comeFrom, isExchange, pkId)
                    : ProductCompareListFragment.newInstance(subcateId, comeFrom, isExchange, pkId);
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public
        @Nullable
        CharSequence getPageTitle(int position) {
            // Positions stay within titles because getCount returns its size.
            return titles.get(position);
        }
    }
}
