/*
 * Shows a product's evaluation videos as a vertical list; tapping one opens a video detail page
 * and sends a from/to analytics event. initView takes the product id from the "product" argument.
 * initListener finds the views and builds the list, and initData attaches listeners to them, so
 * initData needs initListener to have run first. The presenter answers loadData3 through
 * showEvaluateVideos. A scroll listener tracks the scrolled distance and turns it into the page
 * number reported with each tap.
 */
package com.obtavel.android.checkprice.ui.evaluate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.EvaluateVideoAdapter;
import com.obtavel.android.checkprice.mvpframe.ProductBaseFragment;
import com.obtavel.android.checkprice.model.EvaluateVideo;
import com.obtavel.android.checkprice.model.EvaluteVideoModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.product.contract.EvaluateVideoContract;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.checkprice.presenter2.EvaluateVideoPresenter;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductTabEvents;
import com.obtavel.android.statistics.page.ReviewEvents;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.json.JSONObject;

/**
 * 评测视频
 */
public class EvaluateVideoFragment extends ProductBaseFragment<EvaluateVideoPresenter, EvaluteVideoModel> implements EvaluateVideoContract.EvaluateVideoView {
    private RecyclerView recyclerView;
    private EvaluateVideoAdapter adapter;
    private String proId;
    /**
     * Set only from non-empty results, so a later empty result keeps the previous list for tap
     * lookups.
     */
    private List<EvaluateVideo> videoList;
    /**
     * Zero until the first scroll reads the laid-out height.
     */
    private int recyclerHeight;
    /**
     * 1-based screen index sent as the event priority.
     */
    private int page = 1;
    /**
     * Net vertical pixels scrolled, summed from each dy.
     */
    protected int scrollOffset = 0;
    @Override
    public void loadData3() {
        // No loading state is shown here; the status view changes only when a result arrives.
        if (presenter != null) {
            presenter.loadEvaluateVideo(proId);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.price_evaluate_market);
    }

    @Override
    public void initView() {
        // A missing bundle or product leaves proId null, and that value goes to the presenter and
        // into tap intents.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ProductPlain product = bundle.getParcelable("product");
            if (product != null) {
                proId = product.getProID();
            }
        }
    }

    @Override
    public void initListener() {
        // A null content view leaves every view field unset, and initData would then throw on
        // them.
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        recyclerView = contentView.findViewById(R.id.price_evaluate_market_pullToRefreshListView);
        statusView = contentView.findViewById(R.id.price_evaluate_market_generalLoadingView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(LinearLayoutManager.VERTICAL);
        listDividerDecoration.setDividerColor(Color.parseColor("#F2F2F2"));
        listDividerDecoration.setDividerHeight(1);
        recyclerView.addItemDecoration(listDividerDecoration);
        adapter = new EvaluateVideoAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Tapping the status view retries the load.
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData3();
            }
        });
        adapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions beyond the stored list are ignored, which covers a tap that arrives
                // before any data.
                if (videoList != null && videoList.size() > position) {
                    EvaluateVideo video = videoList.get(position);
                    if (isAdded()) {
                        // The detail page gets the video id as articleID, type "9" and the product
                        // id; the same "9" is also passed to startNewsDetail.
                        Intent intent = new Intent();
                        intent.putExtra("articleID", video.getVid());
                        intent.putExtra("type", "9");
                        intent.putExtra("product_id", proId);
                        NewsNavigator.startNewsDetail(getActivity(), intent, "9");
                          /*评测视频埋点*/
                        ZOLFromEvent zolFromEvent = ReviewEvents.reviewFromEvent("review_list", "video_sub_list").setActionParam("content_local_"+(position+1)).setActionName("navigate").setCategory("click").setPageName(pageTitleSource).setPriority(page).build();
                        // The from event built above records the 1-based position, for example
                        // content_local_1 for position 0, together with the current page.
                        ZOLToEvent zolToEvent = ProductTabEvents.getInformationToEvent();
                        JSONObject extra = new JSONObject();
                        // A failed put is swallowed, and the event is still reported.
                        try {
                            extra.put("from_article_id", video.getVid());
                            extra.put("to_article_id", video.getVid());
                        } catch (Exception e) {

                        }
                        ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, zolToEvent, extra);
                    }
                }
            }

        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Adding dy in both directions keeps the net offset from the top.
                    scrollOffset += dy;
                    if (recyclerHeight == 0) {
                        // The height is cached once non-zero; until then the division below throws
                        // and is caught.
                        recyclerHeight = EvaluateVideoFragment.this.recyclerView.getHeight();
                    }
                    // Example: scrollOffset 2000 with height 1000 gives page 3. A 0 height throws
                    // inside the try, and page keeps its old value.
                    page = scrollOffset / (recyclerHeight) + 1;
                } catch(Exception e) {

                }
            }
        });
    }

    @Override
    public void showEvaluateVideos(List<EvaluateVideo> videoList) {
        // Null shows the error state and an empty list the no-content state; only a non-empty list
        // is stored and passed to the adapter.
        if (videoList != null) {
            if (videoList.size() == 0) {
                showStatus(true, DataStatusView.Status.NOCONTENT);
            } else {
                this.videoList = videoList;
                adapter.setVideos(videoList);
            }
        } else {
            showStatus(true, DataStatusView.Status.ERROR);
        }
    }
}
