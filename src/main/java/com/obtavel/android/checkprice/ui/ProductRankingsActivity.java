/*
 * Shows the ranking index screen, a two-column grid of subcategories; tapping one opens
 * ProductRankActivity for that subcategory. initListener inflates the layout and creates the
 * adapter, initData adds the back and item click handlers, and loadData asks ChildMenuPresenter
 * for the rankings. The presenter's result arrives in showRankings, which keeps the list in
 * subMenuItems so clicks can find the tapped item. On pause the time since resumeTime is reported
 * as a page-view duration.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.SubProductAdapter;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductRankingsModel;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.product.contract.RankingsContract.RankingsView;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.checkprice.presenter2.ChildMenuPresenter;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.statistics.page.RankEvents;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

public class ProductRankingsActivity extends ProductBaseActivity<ChildMenuPresenter, ProductRankingsModel> implements RankingsView {
    private TextView titleView;
    private RecyclerView recyclerView;
    private SubProductAdapter rankAdapter;

    private ArrayList<PriceMainChildMenuItem> subMenuItems;

    /**
     * A null context is ignored; the Intent carries no extras.
     */
    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ProductRankingsActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void loadData() {
        if (presenter != null) {
            ((ChildMenuPresenter) presenter).loadRankings();
        }
    }

    @Override
    public void initListener() {
        // The layout is inflated here rather than in initData, so the adapter that initData uses
        // is created in this method.
        setContentView(R.layout.product_ranking_layout);
        titleView = findViewById(R.id.title);
        titleView.setText("排行榜");
        recyclerView = findViewById(R.id.recycler_view);
        statusView = findViewById(R.id.data_status);
        rankAdapter = new SubProductAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(rankAdapter);
        MAppliction.getInstance().attachSwipeBack(this);
        // Posting to the decor view sends the Umeng "zrank_index" event on a later pass of the
        // main thread's message queue rather than inline.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(ProductRankingsActivity.this, "zrank_index");
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rankAdapter.setItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                // Only items inside the loaded list and not null open the rank screen; no tag is
                // passed, so ProductRankActivity falls back to "热门".
                if (subMenuItems != null
                        && subMenuItems.size() > position
                        && subMenuItems.get(position) != null) {
                    Intent intent = new Intent(ProductRankingsActivity.this, ProductRankActivity.class);
                    intent.putExtra(ProductRankActivity.KEY_SUBCATE_NAME, subMenuItems.get(position).getName());
                    intent.putExtra(ProductRankActivity.KEY_SUBCATE_ID, subMenuItems.get(position).getSubcateId());
                    startActivity(intent);
                    // The click is reported with resumeTime and the item's English name.
                    RankEvents.sendRankIndexClick(resumeTime, subMenuItems.get(position).getEnName());
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the time since resumeTime as the page duration; any exception while building or
        // sending it is swallowed.
        try {
            ProductEvents.reportProductPageView(ProductRankingsActivity.this,
                    ProductEvents.buildProductDurationParams("产品首页",
                            "产品排行榜首页",
                            "",
                            System.currentTimeMillis() - resumeTime));
        } catch (Exception e) {
        }
    }

    @Override
    public void showRankings(ArrayList<PriceMainChildMenuItem> items) {
        // null is treated as a failed request; an empty list shows NOCONTENT and keeps any earlier
        // subMenuItems, while a non-empty list replaces both the stored items and the adapter's.
        if (items == null) {
            onRequestFailed();
        } else if (items.size() == 0) {
            showStatus(true, DataStatusView.Status.NOCONTENT);
        } else {
            subMenuItems = items;
            rankAdapter.setItems(items);
        }
    }


}
