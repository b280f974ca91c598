/*
 * Shows a product's evaluation market entries for the user's saved region in a divided vertical
 * list. It opens an article when a row is tapped and reports that tap together with how far the
 * list has been scrolled. initView reads the region from the Settings preferences and the product
 * id from the arguments, and initListener builds the list and adapter. initData wires clicks and
 * scroll tracking, so it needs initListener to have found a content view first. showEvaluateMarket
 * fills the adapter or switches the status view, and tapping the status view reloads.
 */
package com.obtavel.android.checkprice.ui.evaluate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.EvaluateMarketAdapter;
import com.obtavel.android.checkprice.model.EvaluateMarket;
import com.obtavel.android.checkprice.model.MarketModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.mvpframe.ProductBaseFragment;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.product.contract.EvaluateMarketContract;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.checkprice.presenter2.EvaluateMarketPresenter;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductTabEvents;
import com.obtavel.android.statistics.page.ReviewEvents;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.json.JSONObject;

public class EvaluateMarketFragment extends ProductBaseFragment<EvaluateMarketPresenter, MarketModel> implements View.OnClickListener, EvaluateMarketContract.EvaluateMarketView {
    /**
     * Taken from the product parcelable in the arguments. It stays null without one, and loadData3
     * then does nothing.
     */
    private String productId;
    private SharedPreferences settings;
    /**
     * The region ids are read in initView and default to 1 when not saved. They are sent to the
     * presenter as strings.
     */
    private int provinceId;
    private int cityId;
    private String cityName;
    /**
     * Kept only when non-empty, so taps on rows index the same list the adapter shows.
     */
    private List<EvaluateMarket> marketList;
    private RecyclerView recyclerView;
    private EvaluateMarketAdapter adapter;

    @Override
    public void loadData3() {
        // A blank product id or a missing presenter skips the request quietly and leaves the
        // status view as it was.
        if (!StringUtils.isNotBlank(productId) || null == presenter) {
            return;
        }
        presenter.loadEvaluateMarket(productId, String.valueOf(provinceId), String.valueOf(cityId));
    }

    @Override
    public void showEvaluateMarket(List<EvaluateMarket> markets) {
        // A null result is treated as a load error and an empty one as no content. In both cases
        // the adapter and marketList keep their previous data.
        if (markets != null) {
            if (markets.size() > 0) {
                marketList = markets;
                adapter.setMarkets(markets);
            } else {
                showStatus(true, DataStatusView.Status.NOCONTENT);
            }
        } else {
            showStatus(true, DataStatusView.Status.ERROR);
        }
    }

    @Override
    public void initView() {
        settings = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        provinceId = settings.getInt("province_id", 1);
        cityId = settings.getInt("city_id", 1);
        cityName = settings.getString("city_name", "北京");
        if (getArguments() != null) {
            ProductPlain product = getArguments().getParcelable("product");
            if (product != null) {
                productId = product.getProID();
            }
        }
    }

    @Override
    public void initListener() {
        View contentView = getContentView();
        if (null == contentView) {
            return;
        }
        // Assigns the inherited statusView. The same view acts as the retry button in onClick.
        statusView = (DataStatusView) contentView.findViewById(R.id.price_evaluate_market_generalLoadingView);
        adapter = new EvaluateMarketAdapter();
        recyclerView = contentView.findViewById(R.id.price_evaluate_market_pullToRefreshListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ListDividerDecoration itemDecoration = new ListDividerDecoration(LinearLayoutManager.VERTICAL);
        itemDecoration.setDividerColor(Color.parseColor("#F2F2F2"));
        itemDecoration.setDividerHeight(1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        statusView.setOnClickListener(this);
        adapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                // The size check drops taps for positions beyond the stored list, such as those
                // that arrive before showEvaluateMarket has run.
                if (marketList != null && marketList.size() > position) {
                    // A detached fragment has no activity to open the article from, so the tap is
                    // ignored.
                    if (!isAdded()) {
                        return;
                    }
                    EvaluateMarket market = marketList.get(position);
                    NewsItem item = new NewsItem();
                    item.setAuthor(market.getDocId());
                    item.setNewsId(market.getTitle());
                    item.setCommentCount(0);
                    NewsNavigator.openArticle(getActivity(), item);
                    //埋点
                    ZOLFromEvent event = ReviewEvents.reviewFromEvent("review_list", "market_sub_list")
                            .setFromActionParam("content_local_" + (position + 1))
                            .setFromActionName("navigate")
                            .setFromCategory("click")
                            .setFromEventTime(resumeTime)
                            .setFromPriority(scrollPage)
                            .build();
                    // The click event carries the one-based row position, the resume time and the
                    // current scroll page. The extra JSON uses the market's doc id as both the
                    // source and the target article id.
                    ZOLToEvent toEvent = ProductTabEvents.getInformationToEvent();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("from_article_id", market.getDocId());
                        jsonObject.put("to_article_id", market.getDocId());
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
                    // dy is positive when scrolling down and negative when scrolling up, so
                    // scrollDistance is the net offset from the top.
                    scrollDistance += dy;
                    // The height is captured on the first scroll and then kept. While it is still
                    // 0 the division throws and is swallowed, which leaves scrollPage unchanged,
                    // and the height is read again on the next scroll.
                    if (listHeight == 0) {
                        listHeight = EvaluateMarketFragment.this.recyclerView.getHeight();
                    }
                    // Pages count from 1. For example, with an 800 px list scrolled 2000 px, 2000
                    // / 800 = 2, so scrollPage is 3.
                    scrollPage = (scrollDistance / listHeight) + 1;
                } catch (Exception ex) {
                    //可能出现除0
                }
            }
        });
    }

    private static final int CLICK_INTERVAL_MS = 1000;
    private int listHeight;
    /**
     * Starts at 1 so that a tap before any scroll reports the first page.
     */
    private int scrollPage = 1;
    protected int scrollDistance = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.price_evaluate_market);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.price_evaluate_market_generalLoadingView) {
            loadData3();
        }
    }
}
