package com.obtavel.android.checkprice.ui.assemble;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.adapter.assemble.AssemblePagerAdapter;
import com.obtavel.android.checkprice.model.AssembleRankItem;
import com.obtavel.android.checkprice.model.TitleView;
import com.obtavel.android.checkprice.presenter2.ProductSummaryPresenter;
import com.obtavel.android.listener.ProductDataCallback;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The configuration rankings of the assemble square. It loads the ranks (configuration type,
 * price, accessory plan), shows their names in a row and the categories of the chosen rank as
 * tabs, one ProductAssembleRankListFragment each. Lists post TitleView to hide or show the title
 * while they scroll.
 */
public class ProductAssembleRankActivity extends BaseFragmentActivity implements ProductDataCallback {
    private TextView titleView;
    private LinearLayout rankRow;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ProductSummaryPresenter presenter;
    private final ArrayList<AssembleRankItem> ranks = new ArrayList<>();
    private int selectedRank = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_assemble_group_layout);
        titleView = findViewById(R.id.title);
        titleView.setText("排行榜");
        titleView.setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.assemble_tabs);
        viewPager = findViewById(R.id.view_pager_layout);
        rankRow = new LinearLayout(this);
        rankRow.setOrientation(LinearLayout.HORIZONTAL);
        ((LinearLayout) titleView.getParent()).addView(rankRow, 0);
        EventBus.getDefault().register(this);
        presenter = new ProductSummaryPresenter(this);
        presenter.loadDetail(ProductUrls.ACCESSORIES_RANK_URL);
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    public void onDataLoaded(ArrayList products) {
        ranks.clear();
        rankRow.removeAllViews();
        if (products == null) {
            return;
        }
        for (Object item : products) {
            ranks.add((AssembleRankItem) item);
        }
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < ranks.size(); i++) {
            final int index = i;
            TextView rankView = new TextView(this);
            rankView.setText(ranks.get(i).getRankName());
            rankView.setGravity(Gravity.CENTER);
            rankView.setPadding(padding, padding, padding, padding);
            rankView.setOnClickListener(v -> showRank(index));
            rankRow.addView(rankView, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        showRank(0);
    }

    /** Shows the categories of the rank at index as tabs; the current rank is ignored. */
    void showRank(int index) {
        if (index < 0 || index >= ranks.size() || index == selectedRank) {
            return;
        }
        selectedRank = index;
        for (int i = 0; i < rankRow.getChildCount(); i++) {
            ((TextView) rankRow.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#333333")
                    : Color.parseColor("#999999"));
        }
        AssembleRankItem rank = ranks.get(index);
        // The pager finds its pages by position, so the previous rank's pages go first.
        viewPager.setAdapter(null);
        FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            removal.remove(page);
        }
        removal.commitNowAllowingStateLoss();
        viewPager.setAdapter(new AssemblePagerAdapter(getSupportFragmentManager(), rank.getRankName(),
                rank.getAssembleRankCateItems()));
        tabLayout.setViewPager(viewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleView(TitleView event) {
        int visibility = event.isShow() ? View.VISIBLE : View.GONE;
        titleView.setVisibility(visibility);
        rankRow.setVisibility(visibility);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
