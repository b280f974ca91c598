/*
 * Shows comparison labels for one subcategory in a flow layout; tapping a label opens
 * CompareSCDetailActivity with that label's product ids and subcategory. Labels are requested
 * through the presenter's requestPkMore and arrive in showLabels. The exchange button repeats the
 * request to load another set.
 */
package com.obtavel.android.checkprice.ui.compare;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.CompareLabelAdapter;
import com.obtavel.android.checkprice.model.CompareSCLableItem;
import com.obtavel.android.checkprice.model.CompareSCLableModel;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.product.contract.PkMoreContract;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.checkprice.presenter2.PriceLabelPresenter;
import com.obtavel.android.ui.recyleview.recyclerview.FlowLayoutManager;

import java.util.List;

public class CompareSCLableActivity extends ProductBaseActivity<PriceLabelPresenter, CompareSCLableModel> implements PkMoreContract.PkMoreView {
    /**
     * readArguments replaces the default "57" with the passed extra, and a missing extra leaves it
     * null.
     */
    private String subId = "57";
    private RecyclerView labelView;
    private CompareLabelAdapter labelAdapter;

    public static void start(Context context, String subId) {
        if (context != null) {
            Intent intent = new Intent(context, CompareSCLableActivity.class);
            intent.putExtra("subId", subId);
            context.startActivity(intent);
        }
    }

    @Override
    public void loadData3() {
        if (presenter != null) {
            presenter.requestPkMore(subId, 10);
        }
    }

    public void readArguments() {
        subId = getIntent().getStringExtra("subId");
    }

    @Override
    public void initView() {
        // Reads subId first, so requests made after this use the passed value.
        readArguments();
        setContentView(R.layout.pk_lable_layout);
        labelView = findViewById(R.id.lable_view);
        labelView.setLayoutManager(new FlowLayoutManager());
        labelAdapter = new CompareLabelAdapter();
        labelView.setAdapter(labelAdapter);
        TextView titleView = findViewById(R.id.title);
        titleView.setText("产品对比");
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    public void initListener() {
        // Tapping the title closes the screen.
        findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads labels with the same subId and logs an analytics event.
                loadData3();
                MobclickAgent.onEvent(CompareSCLableActivity.this, "duibi_change");
            }
        });

    }

    @Override
    public void showLabels(List<CompareSCLableItem> items) {
        // The click listener is set again on each load and reads this call's items, so a position
        // maps to the labels just shown.
        labelAdapter.setItems(items);
        labelAdapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative or out-of-range positions and null entries do nothing. The detail
                // screen opens with create=false, so it will not request the create task.
                if (position >= 0) {
                    if (items != null && items.size() > position) {
                        if (items.get(position) != null) {
                            CompareSCDetailActivity.start(CompareSCLableActivity.this, items.get(position).getPkIds(),
                                    items.get(position).getSubcateId(), false);
                            MobclickAgent.onEvent(CompareSCLableActivity.this, "duibi_pro");
                        }

                    }
                }
            }
        });
    }

    /**
     * Load errors are not shown.
     */
    @Override
    public void showPkMoreError(String error) {
    }
}
