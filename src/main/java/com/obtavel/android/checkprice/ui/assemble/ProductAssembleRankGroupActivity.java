/*
 * The page builds its tabs in two steps. onCreate starts a ProductSummaryPresenter request for the
 * accessory-parameter URL built from the paramType extra, and the result comes back through
 * ProductDataCallback in onDataLoaded. There the categories of all returned rank items are joined,
 * in order, into one list that backs both the pager and the tab strip. positionName is kept as a
 * field between the two calls, because a tab can only be chosen once that list exists.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.adapter.assemble.AssembleRankPagerAdapter;
import com.obtavel.android.checkprice.model.AssembleRankCateItem;
import com.obtavel.android.checkprice.model.AssembleRankItem;
import com.obtavel.android.checkprice.presenter2.ProductSummaryPresenter;
import com.obtavel.android.listener.ProductDataCallback;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * The product rankings of one accessory type, opened from a configuration page by an
 * app://zj/{paramType}/{positionName} link: it loads the categories of paramType, shows one
 * AssembleRankListFragment tab each and opens the tab named positionName.
 */
public class ProductAssembleRankGroupActivity extends BaseFragmentActivity implements ProductDataCallback {
    public static final String EXTRA_PARAM_TYPE = "paramType";
    public static final String EXTRA_POSITION_NAME = "positionName";

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ProductSummaryPresenter presenter;
    private String positionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_assemble_group_layout);
        // The same title view later shows the rank name, and tapping it still closes the page.
        findViewById(R.id.title).setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.assemble_tabs);
        viewPager = findViewById(R.id.view_pager_layout);
        positionName = getIntent().getStringExtra(EXTRA_POSITION_NAME);
        presenter = new ProductSummaryPresenter(this);
        presenter.loadDetail(ProductUrls.buildAccessoryParamUrl(getIntent().getStringExtra(EXTRA_PARAM_TYPE)));
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    public void onDataLoaded(ArrayList products) {
        // With no result the pager gets no adapter and the title keeps its layout text.
        if (products == null || products.isEmpty()) {
            return;
        }
        ArrayList<AssembleRankCateItem> cateList = new ArrayList<>();
        // Each element is cast to AssembleRankItem, and a null category list adds nothing. For
        // example, items with 3 and 2 categories give 5 tabs, in that order.
        for (Object item : products) {
            ArrayList<AssembleRankCateItem> cates = ((AssembleRankItem) item).getAssembleRankCateItems();
            if (cates != null) {
                cateList.addAll(cates);
            }
        }
        ((android.widget.TextView) findViewById(R.id.title)).setText(((AssembleRankItem) products.get(0)).getRankName());
        viewPager.setAdapter(new AssembleRankPagerAdapter(getSupportFragmentManager(), cateList));
        // The strip reads its tabs from the pager, so it is bound only after the adapter is set.
        tabLayout.setViewPager(viewPager);
        for (int i = 0; i < cateList.size(); i++) {
            // Stops at the first category whose name equals positionName. If none matches, or
            // positionName is empty, the first tab stays selected.
            if (!TextUtils.isEmpty(positionName) && positionName.equals(cateList.get(i).getCateName())) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
