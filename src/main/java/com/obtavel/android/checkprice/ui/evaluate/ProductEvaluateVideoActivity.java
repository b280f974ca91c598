/*
 * Lists videos for one product and opens a chosen one in the article screen. The video's id is
 * prefixed with v and the type is set to "9". readIntent takes the product id, and initViews
 * builds the list. bindListeners wires clicks, retry taps and scroll tracking, and loadData asks
 * the presenter, which answers through showArticles. Each click also reports an event with its
 * 1-based position and a page number derived from the scroll distance.
 */
package com.obtavel.android.checkprice.ui.evaluate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.EvaluateVideoAdapter;
import com.obtavel.android.checkprice.contract.VideoContract;
import com.obtavel.android.checkprice.listener.OnItemClickListener;
import com.obtavel.android.checkprice.model.VideoArticle;
import com.obtavel.android.checkprice.model.VideoView;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.checkprice.presenter.impl.VideoPresenter;
import com.obtavel.android.checkprice.view.DividerItemDecoration;
import com.obtavel.android.renew.news.ui.NewsContentActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.EventReporter;
import com.obtavel.android.statistics.event.FromEventBuilder;
import com.obtavel.android.statistics.event.ToEventFactory;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.json.JSONObject;

/**
 * 视频
 */
public class ProductEvaluateVideoActivity extends ProductBaseActivity<VideoPresenter, VideoView> implements
		OnClickListener, VideoContract.VideoViewContract {
	private String proId;
	private EvaluateVideoAdapter adapter;
	private TextView titleView;
	private RecyclerView recyclerView;
	/**
	 * Last non-empty list shown; item clicks index into it.
	 */
	private List<VideoArticle> articles;
	private int page = 1;
	/**
	 * Running sum of vertical scroll deltas in pixels.
	 */
	protected int scrollOffset = 0;
	/**
	 * Holds the height of the whole list, not of a row, read on the first scroll; it serves as the
	 * page size in pixels.
	 */
	private int itemHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MAppliction.getInstance().addActivity(this);
	}

	@Override
	public void readIntent() {
		proId = getIntent().getStringExtra("proId");
	}

	@Override
	public void loadData() {
		if (presenter != null) {
			// proId is passed unchecked and may be null when the intent lacked the extra.
			presenter.loadArticles(proId);
		}
	}

	@Override
	public void initViews() {
		setContentView(R.layout.price_evaluate_video);
		titleView = findViewById(R.id.title);
		titleView.setVisibility(View.VISIBLE);
		recyclerView = findViewById(R.id.price_evaluate_video_pullToRefreshListView);
		dataStatusView = (DataStatusView) findViewById(R.id.price_evaluate_video_generalLoadingView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		DividerItemDecoration item = new DividerItemDecoration(1);
		item.setColor(Color.parseColor("#e9e9e9"));
		item.setDividerHeight(1);
		// One-unit divider in #e9e9e9, matching the other evaluate lists.
		recyclerView.a(item);
		adapter = new EvaluateVideoAdapter();
		recyclerView.setAdapter(adapter);
		titleView.setText(R.string.price_evaluate_video_title);

	}

	@Override
	public void bindListeners() {
		// Both views come from initViews, which must have run before this.
		dataStatusView.setOnClickListener(this);
		titleView.setOnClickListener(this);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Ignores clicks before data arrives or at a position past the end of the list.
				if (articles != null && articles.size() > position) {
					VideoArticle item = articles.get(position);
					Intent intent = new Intent(getApplicationContext(), NewsContentActivity.class);
					// The id is sent as "v" plus the video id, e.g. 123 becomes v123; title, date,
					// count and back name are left empty.
					intent.putExtra("articleID", "v" + item.getId());
					intent.putExtra("articleTitle", "");
					intent.putExtra("articleDate", "");
					intent.putExtra("articleCont", "");
					intent.putExtra("docs", "");
					intent.putExtra("backname", "");
					intent.putExtra("type", "9");
					startActivity(intent);
					// Location is 1-based, e.g. position 0 becomes content_local_1.
					ZOLFromEvent from = FromEventBuilder.create("review_list", "video_sub_list")
							.setLocation("content_local_" + (position + 1)).setAction("navigate").setType("click")
							.setStartTime(openTime).setPageNumber(page).build();
					ZOLToEvent zoltoeventpage_interfacetype = ToEventFactory.create();
					JSONObject customdata = new JSONObject();
					try {
						// Uses the same v-prefixed id as the intent, once for the from id and once
						// for the to id.
						customdata.put("from_article_id", "v" + item.getId());
						customdata.put("to_article_id", "v" + item.getId());
					} catch (Exception e) {
					}
					EventReporter.report(from, zoltoeventpage_interfacetype, customdata);
				}

			}
		});
		recyclerView.a(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				try {
					scrollOffset = scrollOffset + dy;
					if (itemHeight == 0)
						itemHeight = ProductEvaluateVideoActivity.this.recyclerView.getHeight();
					// Integer division: offset 3000 with height 1200 gives page 2 + 1 = 3. A
					// height of 0 throws ArithmeticException, which the catch absorbs, keeping the
					// previous page.
					page = (int) (scrollOffset / itemHeight) + 1;
				} catch (Exception e) {
				}
			}
		});
	}

	@SuppressWarnings("deprecation")
	@Override
	public void showArticles(List<VideoArticle> data) {
		if (data != null) {
			// Empty and null results are handled before any assignment, so articles and the
			// adapter keep the last non-empty list.
			if (data.size() == 0) {
				showDataStatus(true, DataStatusView.PRODUCT_STATE_TYPE.NOCONTENT);
			} else {
				articles = data;
				adapter.setData(articles);
			}
		} else {
			showDataStatus(true, DataStatusView.PRODUCT_STATE_TYPE.ERROR);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title:
			this.finish();
			break;
		// Retry: tapping the status view requests the videos again.
		case R.id.price_evaluate_video_generalLoadingView:
			loadData();
			break;
		default:
			break;
		}

	}
}
