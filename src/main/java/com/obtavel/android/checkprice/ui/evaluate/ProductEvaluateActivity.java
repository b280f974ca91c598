/*
 * Hosts a product's related-article tabs: a tab strip built from a string array and a ViewPager
 * whose pages are fragments created from the same product parcelable. initView reads the product
 * and the starting tab from the intent and builds one tab entry per group name. initListener sets
 * the layout and adapter, so it must follow initView. initData keeps the tab strip and the pager
 * selection in step in both directions.
 */
package com.obtavel.android.checkprice.ui.evaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.util.FragmentManagerPagerAdapter;

import java.util.ArrayList;

public class ProductEvaluateActivity extends ProductBaseActivity {
    private TextView titleView;
    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    private ProductPlain product = null;
    private String[] groupNames;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * The intent extra naming the page to open first. When it is missing, page 0 opens.
     */
    public static final String TAB_POSITION_KEY = "tab_position";
    private int tabPosition;
    @Override
    public void initView() {
        product =getIntent().getParcelableExtra("intent_extra_data");
        tabPosition=getIntent().getIntExtra(TAB_POSITION_KEY,0);
        groupNames=getResources().getStringArray(R.array.product_evaluate_group);
        for (int i = 0; i < groupNames.length; i++) {
            tabEntities.add(new TabEntity(groupNames[i],-1,-1));
        }
    }

    @Override
    public void initListener() {
        setContentView(R.layout.product_evaluate_layout);
        titleView=findViewById(R.id.title);
        // Without a product, the title shows only the suffix text.
        String productName=product!=null? product.getName():"";
        titleView.setText(productName+"相关资讯");
        tabLayout=findViewById(R.id.product_evaluate_tabs);
        viewPager=findViewById(R.id.product_evaluate_view_pager);
        EvaluatePagerAdapter pagerAdapter=new EvaluatePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabData(tabEntities);
        // Posting defers the jump to the starting tab until the pager's pending work on the UI
        // thread has run.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(tabPosition);
            }
        });
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    public void initData() {
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tab taps move the pager, and the page listener below moves the tab strip back when the
        // user swipes.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        });
    }


    class EvaluatePagerAdapter extends FragmentManagerPagerAdapter{
        public EvaluatePagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("product", product);
            // Pages 0 to 2 map to two news fragments and a video fragment. Index 3 and any higher
            // index get the market fragment.
            if (0 == position) {
                return Fragment.instantiate(ProductEvaluateActivity.this, EvaluateNewsFragment.class.getName(), bundle);
            } else if (1 == position) {
                 return Fragment.instantiate(ProductEvaluateActivity.this, EvaluateNewsFragment2.class.getName(), bundle);
            }else if (2 == position) {
                return Fragment.instantiate(ProductEvaluateActivity.this, EvaluateVideoFragment.class.getName(), bundle);
            }
           else if (3 == position) {
                return Fragment.instantiate(ProductEvaluateActivity.this, EvaluateMarketFragment.class.getName(), bundle);
            } else {
                return Fragment.instantiate(ProductEvaluateActivity.this, EvaluateMarketFragment.class.getName(), bundle);
            }
        }

        @Override
        public int getCount() {
            // The page count equals the number of group names, which is also the number of tabs,
            // so the strip and the pager have the same length. Before initView has run it is 0.
            if(groupNames==null){
                return 0;
            }
            return groupNames.length;
        }
    }
}
