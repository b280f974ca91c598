/*
 * Shows news articles for a product and series, putting up a loading state before each request.
 * readIntent takes both ids from the intent, and initViews builds the list and the title.
 * bindListeners wires item clicks, retry taps on the status view and scroll tracking, and
 * showArticles fills the adapter or shows an empty or error state. Item clicks are limited to one
 * per second; each accepted click opens the article screen and reports an event with its position
 * and the page derived from scroll distance.
 */
package com.obtavel.android.checkprice.ui.evaluate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.EvaluateNewsAdapter;
import com.obtavel.android.checkprice.contract.NewsContract;
import com.obtavel.android.checkprice.listener.OnItemClickListener;
import com.obtavel.android.checkprice.model.NewsArticle;
import com.obtavel.android.checkprice.model.NewsView;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.checkprice.presenter.impl.NewsPresenter;
import com.obtavel.android.checkprice.view.DividerItemDecoration;
import com.obtavel.android.renew.news.ui.NewsContentActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.EventReporter;
import com.obtavel.android.statistics.event.FromEventBuilder;
import com.obtavel.android.statistics.event.ToEventFactory;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.json.JSONObject;

/**
 * 产品资讯
 */
public class ProductEvaluateNewsActivity extends ProductBaseActivity<NewsPresenter, NewsView> implements
		OnClickListener, NewsContract.NewsViewContract {
	private TextView titleView;
	private RecyclerView recyclerView;
	/**
	 * Series id sent alongside proId; null when the extra is missing or the intent is null.
	 */
	private String seriesId;
	private List<NewsArticle> articles;
	private String proId;
	private EvaluateNewsAdapter adapter;
	private final int REQUEST_CODE = 1000;
	/**
	 * Cleared by an item click and set back to true by a Runnable posted one second later.
	 */
	private boolean clickEnabled = true;
	private int page = 1;
	/**
	 * Running sum of vertical scroll deltas, i.e. pixels scrolled from the top.
	 */
	protected int scrollOffset = 0;
	/**
	 * List height, read lazily on the first scroll since it is 0 before layout.
	 */
	private int recyclerHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticMethod.changeStyle(this);
		MAppliction.getInstance().addActivity(this);
	}

	@Override
	public void loadData() {
		// Shows the loading state before requesting, so a retry from the status view shows
		// progress again.
		showDataStatus(true, DataStatusView.PRODUCT_STATE_TYPE.LOADING);
		if (presenter != null) {
			// Either id may be null if the intent lacked it; both are passed on as they are.
			presenter.loadArticles(proId, seriesId);
		}
	}

	@Override
	public void readIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			proId = intent.getStringExtra("proId");
			seriesId = intent.getStringExtra("seriesId");
		}
	}

	@Override
	public void bindListeners() {
		// Runs the base listeners first, then adds this screen's own; needs the views assigned in
		// initViews.
		super.bindListeners();
		titleView.setOnClickListener(this);
		dataStatusView.setOnClickListener(this);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// ignore repeated clicks within one second
				if (clickEnabled) {
					clickEnabled = false;
					// A Handler created on the click thread runs the reset on that thread's looper
					// after 1000 ms.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							clickEnabled = true;
						}
					}, 1000);
					// A click on a position outside the loaded list still starts the one-second
					// lock.
					if (articles != null && articles.size() > position) {
						NewsArticle item = articles.get(position);
						Intent intent = new Intent(ProductEvaluateNewsActivity.this, NewsContentActivity.class);
						intent.putExtra("articleID", item.getArticleId());
						intent.putExtra("articleTitle", item.getTitle());
						intent.putExtra("articleDate", item.getDate());
						intent.putExtra("articleCont", "10");
						intent.putExtra("docs", "");
						intent.putExtra("backname", "资讯");
						intent.putExtra("type", "0");
						startActivity(intent);

						// Location is 1-based, e.g. position 4 becomes content_local_5; page comes
						// from the scroll listener below.
						ZOLFromEvent from = FromEventBuilder.create("review_list", "information_sub_list")
								.setLocation("content_local_" + (position + 1)).setAction("navigate")
								.setType("click").setStartTime(openTime).setPageNumber(page).build();
						ZOLToEvent zoltoeventpage_interfacetype = ToEventFactory.create();
						JSONObject customdata = new JSONObject();
						// A JSONException is swallowed and the event still goes out; both ids are
						// the same article id.
						try {
							customdata.put("from_article_id", item.getArticleId());
							customdata.put("to_article_id", item.getArticleId());
						} catch (Exception e) {
						}
						EventReporter.report(from, zoltoeventpage_interfacetype, customdata);
					}
				}
			}
		});

		recyclerView.a(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				try {
					scrollOffset = scrollOffset + dy;
					if (recyclerHeight == 0)
						recyclerHeight = ProductEvaluateNewsActivity.this.recyclerView.getHeight();
					// Integer division: offset 1800 with height 800 gives page 2 + 1 = 3. A height
					// of 0 makes the division throw ArithmeticException, which is caught, so the
					// page stays unchanged.
					page = (int) (scrollOffset / recyclerHeight) + 1;
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	public void initViews() {
		setContentView(R.layout.price_evaluate_market);
		titleView = findViewById(R.id.title);
		titleView.setVisibility(View.VISIBLE);
		recyclerView = findViewById(R.id.price_evaluate_market_pullToRefreshListView);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.b(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
		DividerItemDecoration item = new DividerItemDecoration(1);
		item.setColor(Color.parseColor("#e9e9e9"));
		item.setDividerHeight(1);
		recyclerView.a(item);
		adapter = new EvaluateNewsAdapter();
		recyclerView.setAdapter(adapter);
		// Inherited status view; tapping it reaches onClick, which reloads.
		dataStatusView = (DataStatusView) findViewById(R.id.price_evaluate_market_generalLoadingView);
		titleView.setText("产品资讯");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title:
			this.finish();
			break;
		// Retry: tapping the status view requests the articles again.
		case R.id.price_evaluate_market_generalLoadingView:
			loadData();
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void showArticles(List<NewsArticle> data) {
		if (data != null) {
			// articles is replaced even by an empty list, so item clicks made afterwards find no
			// row.
			articles = data;
			if (articles.size() > 0) {
				adapter.setData(articles);
			} else {
				showDataStatus(true, DataStatusView.PRODUCT_STATE_TYPE.NOCONTENT);
			}
		} else {
			showDataStatus(true, DataStatusView.PRODUCT_STATE_TYPE.ERROR);
		}
	}
}
