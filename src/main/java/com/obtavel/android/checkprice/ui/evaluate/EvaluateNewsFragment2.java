/*
 * Shows a product's evaluation news as a vertical list and reports analytics when an item is
 * opened. initView reads the product and series ids from the "product" argument. initListener
 * builds the RecyclerView, divider and adapter and finds the inherited status view. initData then
 * attaches listeners to them, so it must run after initListener or it throws. loadData3 asks the
 * presenter for data, which comes back through showEvaluateNews. A scroll listener turns the
 * scrolled distance into a 1-based screen index, and each tap reports that index as the event
 * priority.
 */
package com.obtavel.android.checkprice.ui.evaluate;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.EvaluateNewsAdapter;
import com.obtavel.android.checkprice.mvpframe.ProductBaseFragment;
import com.obtavel.android.checkprice.model.EvaluateNews;
import com.obtavel.android.checkprice.model.EvaluteNewsModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.product.contract.EvaluateNewsContract;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.checkprice.presenter2.EvaluateNewsPresenter;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductTabEvents;
import com.obtavel.android.statistics.page.ReviewEvents;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.json.JSONObject;

/**
 * 评测资讯
 */
public class EvaluateNewsFragment2 extends ProductBaseFragment<EvaluateNewsPresenter, EvaluteNewsModel> implements View.OnClickListener, EvaluateNewsContract.EvaluateNewsView {
    private RecyclerView recyclerView;
    private EvaluateNewsAdapter adapter;
    private String proId;
    private String seriesId;
    /**
     * Holds the last non-null list from the presenter, empty ones included, so a tap position can
     * be mapped back to its item.
     */
    private List<EvaluateNews> newsList;
    /**
     * Length in milliseconds of the window after a tap during which further taps are ignored.
     */
    private final int clickDelay = 1000;
    /**
     * Set false by a tap and reset by a delayed Runnable, so at most one tap is handled per
     * window.
     */
    private boolean clickable = true;
    /**
     * Zero until the first scroll event reads the list's height, which the list may not have
     * before layout.
     */
    private int recyclerHeight;
    /**
     * Screen index reported as the event priority; stays 1 until the list is scrolled.
     */
    private int page = 1;
    /**
     * Net vertical scroll in pixels, summed from every onScrolled dy.
     */
    protected int scrollOffset = 0;
    @Override
    public void loadData3() {
        // The loading state is shown before the request and is only replaced by showEvaluateNews;
        // with no presenter it stays on loading.
        showStatus(true, DataStatusView.Status.LOADING);
        if (presenter != null) {
            presenter.loadEvaluateNews(proId, seriesId);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.price_evaluate_market);
    }

    @Override
    public void initView() {
        // With no bundle or no product, both ids stay null and loadData3 passes them on as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ProductPlain product = bundle.getParcelable("product");
            if (product != null) {
                proId = product.getProID();
                seriesId = product.getSeriesID();
            }
        }
    }

    @Override
    public void initListener() {
        View contentView = getContentView();
        // Returning here leaves recyclerView, adapter and statusView unset, so initData would then
        // throw.
        if (contentView == null) {
            return;
        }
        recyclerView = contentView.findViewById(R.id.price_evaluate_market_pullToRefreshListView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(LinearLayoutManager.VERTICAL);
        listDividerDecoration.setDividerColor(Color.parseColor("#F2F2F2"));
        listDividerDecoration.setDividerHeight(1);
        recyclerView.addItemDecoration(listDividerDecoration);
        adapter = new EvaluateNewsAdapter();
        recyclerView.setAdapter(adapter);
        statusView = contentView.findViewById(R.id.price_evaluate_market_generalLoadingView);
    }

    @Override
    public void showEvaluateNews(List<EvaluateNews> newsList) {
        // A null list shows the error state, an empty list the no-content state, and any other
        // list goes to the adapter.
        if (newsList != null) {
            this.newsList = newsList;
            if (newsList.size() > 0) {
                adapter.setNewsList(newsList);
            } else {
                showStatus(true, DataStatusView.Status.NOCONTENT);
            }
        } else {
            showStatus(true, DataStatusView.Status.ERROR);
        }
    }

    @Override
    public void initData() {
        // Taps on the status view reach onClick below, which reloads.
        statusView.setOnClickListener(this);
        adapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {

                // Once a tap sets the flag, it resets after clickDelay even if the bounds check
                // below then rejects that tap.
                if (!clickable) return;
                clickable = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickable = true;
                    }
                }, clickDelay);
                // The bounds check guards against a list that changed after the tap; isAdded keeps
                // getActivity from being null.
                if (newsList != null && newsList.size() > position && isAdded()) {
                    EvaluateNews news = newsList.get(position);
                    NewsItem newsItem = new NewsItem();
                    newsItem.setAuthor(news.getDocId());
                    newsItem.setNewsId(news.getTitle());
                    newsItem.setCommentCount(0);
                    NewsNavigator.openArticle(getActivity(), newsItem);
                      /*资讯评测埋点*/
                    ZOLFromEvent zolFromEvent = ReviewEvents.reviewFromEvent("review_list", "information_sub_list").setActionParam("content_local_"+(position+1)).setActionName("navigate").setCategory("click").setPageName(pageTitleSource).setPriority(page).build();
                    // The from event built above names the tap content_local_ plus the 1-based
                    // position (position 4 gives content_local_5) and carries the current page as
                    // priority.
                    ZOLToEvent zolToEvent = ProductTabEvents.getInformationToEvent();
                    JSONObject extra = new JSONObject();
                    // If JSONObject.put throws, the error is swallowed and the event is still sent
                    // with whatever keys were added.
                    try {
                        extra.put("from_article_id", news.getDocId());
                        extra.put("to_article_id", news.getDocId());
                    } catch (Exception e) {

                    }
                    ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, zolToEvent, extra);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // dy is positive when scrolling down and negative when scrolling up, so the
                    // sum is the distance from the top if the list started there.
                    scrollOffset += dy;
                    if (recyclerHeight == 0) {
                        // The height is read only once it is non-zero; while it is zero the
                        // division below throws and is caught.
                        recyclerHeight = EvaluateNewsFragment2.this.recyclerView.getHeight();
                    }
                    // Integer division over the list height, plus one: offset 1500 with height 1000
                    // gives 2. If the height is still 0, the division throws and the catch keeps
                    // the previous page.
                    page = scrollOffset / (recyclerHeight) + 1;
                } catch(Exception e){

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the status view is registered with this listener, so this id check is what triggers
        // a retry.
        if (v.getId() == R.id.price_evaluate_market_generalLoadingView) {
            loadData3();
        }
    }
}
