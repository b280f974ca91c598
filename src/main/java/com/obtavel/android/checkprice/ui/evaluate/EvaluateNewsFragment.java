/*
 * Shows a product's evaluation news articles in a divided vertical list and opens the article for
 * a tapped row at most once per second. Each tap is reported with the row position and how far the
 * list has been scrolled. initView takes the product and subcategory ids from the arguments, and
 * initListener builds the list and adapter. initData wires clicks and scroll tracking, so it
 * relies on initListener having found a content view. showAnalysis fills the adapter or shows an
 * empty or error state, and tapping the status view reloads.
 */
package com.obtavel.android.checkprice.ui.evaluate;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.EvaluateNewsAdapter;
import com.obtavel.android.checkprice.model.EvaluateAnalysisModel;
import com.obtavel.android.checkprice.model.EvaluateNews;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.mvpframe.ProductBaseFragment;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.product.contract.EvaluateAnalysisContract;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.checkprice.presenter2.EvaluateAnalysisPresenter;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductTabEvents;
import com.obtavel.android.statistics.page.ReviewEvents;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.json.JSONObject;

public class EvaluateNewsFragment extends ProductBaseFragment<EvaluateAnalysisPresenter, EvaluateAnalysisModel> implements View.OnClickListener, EvaluateAnalysisContract.EvaluateAnalysisView {
    private String productId;
    private RecyclerView recyclerView;
    private EvaluateNewsAdapter adapter;
    /**
     * The same view as the inherited statusView assigned in initListener. This reference is the
     * one given the reload click listener.
     */
    private DataStatusView statusView3;
    private List<EvaluateNews> newsList;
    private String subcateId;

    @Override
    public void loadData3() {
        if (presenter != null) {
            // Unlike the market tab, no blank check is made here: productId is passed as read from
            // the arguments, possibly null.
            presenter.loadAnalysis(productId);
        }

    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            ProductPlain product = getArguments().getParcelable("product");
            if (null != product) {
                productId = product.getProID();
                subcateId = product.getSubcateID();
            }
        }
    }

    @Override
    public void initListener() {
        View contentView = getContentView();
        if (null == contentView) {
            return;
        }
        statusView3 = contentView.findViewById(R.id.price_evaluate_market_generalLoadingView);
        recyclerView = contentView.findViewById(R.id.price_evaluate_market_pullToRefreshListView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(LinearLayoutManager.VERTICAL);
        itemDecoration.setDividerColor(Color.parseColor("#F2F2F2"));
        itemDecoration.setDividerHeight(1);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new EvaluateNewsAdapter();
        recyclerView.setAdapter(adapter);
        statusView = (DataStatusView) contentView.findViewById(R.id.price_evaluate_market_generalLoadingView);
    }

    @Override
    public void initData() {
        statusView3.setOnClickListener(this);
        adapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                // canClick gates taps. The first tap clears it and a Handler on this thread
                // restores it 1000 ms later, so a second tap within that second is ignored even if
                // it lands on a different row.
                if (!canClick) {
                    return;
                }
                // The flag is cleared before the position checks, so a tap that is ignored below
                // still starts the one-second lockout.
                canClick = false;
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canClick = true;
                    }
                }, CLICK_INTERVAL_MS);
                if (newsList != null && newsList.size() > position) {
                    // A detached fragment has no activity to navigate from, so the tap ends here.
                    if (!isAdded()) {
                        return;
                    }
                    EvaluateNews news = newsList.get(position);
                    NewsItem item = new NewsItem();
                    item.setAuthor(news.getDocId());
                    item.setNewsId(news.getTitle());
                    item.setCommentCount(0);
                    NewsNavigator.openArticle(getActivity(), item);
                    //埋点
                    ZOLFromEvent event = ReviewEvents.reviewFromEvent("review_list", "information_sub_list")
                            .setFromActionParam("content_local_" + (position + 1))
                            .setFromActionName("navigate")
                            .setFromCategory("click")
                            .setFromEventTime(resumeTime)
                            .setFromPriority(scrollPage)
                            .build();
                    // The event carries the one-based row position, the resume time and the scroll
                    // page. The JSON extra repeats the article's doc id as both the source and the
                    // target id.
                    ZOLToEvent toEvent = ProductTabEvents.getInformationToEvent();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("from_article_id", news.getDocId());
                        jsonObject.put("to_article_id", news.getDocId());
                    } catch (Exception ex) {
                    }
                    ZolEventReporter.sendFromToEventWithExtra(event, toEvent, jsonObject);
                }
            }
        });
        //滚动距离统计
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Net vertical offset: dy is positive while scrolling down and negative while
                    // scrolling up.
                    scrollDistance += dy;
                    // The first scroll that sees a non-zero height fixes listHeight. While it is 0
                    // the division throws and is caught, and scrollPage keeps its old value.
                    if (listHeight == 0) {
                        listHeight = EvaluateNewsFragment.this.recyclerView.getHeight();
                    }
                    // For example, with a 600 px list and 1500 px scrolled, 1500 / 600 = 2, so
                    // scrollPage is 3. It starts at 1 for the top page.
                    scrollPage = (scrollDistance / listHeight) + 1;
                } catch (Exception ex) {
                    //可能出现除0
                }
            }
        });
    }

    private int listHeight;
    private final int CLICK_INTERVAL_MS = 1000;
    /**
     * Shared by every row's click handler, so the one-second lockout applies across the whole
     * list.
     */
    private boolean canClick = true;
    private int scrollPage = 1;
    protected int scrollDistance = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.price_evaluate_market);
    }

    @Override
    public void showAnalysis(List<EvaluateNews> items) {
        if (items != null) {
            // Stored even when empty, so the size check in the click handler matches the list last
            // received.
            this.newsList = items;
            if (items.size() > 0) {
                adapter.setNewsList(items);
            } else {
                showStatus(true, DataStatusView.Status.NOCONTENT);
            }
        } else {
            showStatus(true, DataStatusView.Status.ERROR);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.price_evaluate_market_generalLoadingView) {
            loadData3();
        }
    }
}
