/*
 * Shows market articles for one product, filtered by a province and city. The location starts from
 * the saved settings and can be changed through a city picker. readIntent loads the location and
 * product id, and initViews builds the title bar with a city label and the list. bindListeners
 * wires up clicks and scroll tracking, and loadData asks the presenter for articles, which come
 * back through showArticles. Tapping an item opens the article screen and reports a click event
 * whose page number comes from the scroll position, while a city chosen in HotCity returns through
 * onActivityResult, replaces the ids and reloads.
 */
package com.obtavel.android.checkprice.ui.evaluate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.EvaluateMarketAdapter;
import com.obtavel.android.checkprice.contract.MarketContract;
import com.obtavel.android.checkprice.listener.OnItemClickListener;
import com.obtavel.android.checkprice.model.MarketArticle;
import com.obtavel.android.checkprice.model.MarketView;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.checkprice.presenter.impl.MarketPresenter;
import com.obtavel.android.checkprice.view.DividerItemDecoration;
import com.obtavel.android.renew.news.ui.NewsContentActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.EventReporter;
import com.obtavel.android.statistics.event.FromEventBuilder;
import com.obtavel.android.statistics.event.ToEventFactory;
import com.obtavel.android.ui.HotCity;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.json.JSONObject;

/**
 * 行情
 */
public class ProductEvaluateMarketActivity extends ProductBaseActivity<MarketPresenter, MarketView> implements
		OnClickListener, MarketContract.MarketViewContract {
	/**
	 * Product id from the launching intent; loadData sends no request while it is empty.
	 */
	private String proId;
	private EvaluateMarketAdapter adapter;
	private TextView titleView;
	private RecyclerView recyclerView;
	private SharedPreferences settings;
	private TextView cityTextView;
	/**
	 * Location ids, sent to the presenter as strings; set from settings in readIntent and replaced
	 * by the city picker result.
	 */
	private int cityId, provinceId;
	private String cityName;
	/**
	 * Passed to startActivityForResult when the city picker opens and matched again in
	 * onActivityResult.
	 */
	private final static int CITY_REQUEST_CODE = 1000;
	/**
	 * Last non-empty list shown; item clicks index into it, so it has to match the rows the
	 * adapter holds.
	 */
	private List<MarketArticle> articles;
	/**
	 * 1-based screen page attached to click events, recomputed on every scroll.
	 */
	private int page = 1;
	/**
	 * Running sum of vertical scroll deltas in pixels, i.e. distance from the top of the list.
	 */
	protected int scrollOffset = 0;
	/**
	 * List height, read lazily on the first scroll because a view reports 0 before layout.
	 */
	private int recyclerHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MAppliction.getInstance().addActivity(this);
	}

	@Override
	public void readIntent() {
		settings = this.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		// Missing keys fall back to id 1 and a fixed default name, so a first run still has a
		// location to query.
		provinceId = settings.getInt("province_id", 1);
		cityId = settings.getInt("city_id", 1);
		cityName = settings.getString("city_name", "北京");
		proId = getIntent().getStringExtra("proId");
	}

	@Override
	public void initViews() {
		setContentView(R.layout.price_evaluate_market);
		titleView = findViewById(R.id.title);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(R.string.private_evaluate_market_titlebar_title);
		cityTextView = findViewById(R.id.tv_templete);
		cityTextView.setBackgroundResource(R.drawable.back_button_text_color);
		cityTextView.setVisibility(View.VISIBLE);
		cityTextView.setBackgroundColor(Color.TRANSPARENT);
		// Converts 15dp of right padding to pixels for the screen density, e.g. 45px at density 3.
		cityTextView.setPadding(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
				.getDisplayMetrics()), 0);
		// RelativeLayout rules pin the city label to the right edge at full height, vertically
		// centered.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		cityTextView.setLayoutParams(params);
		cityTextView.setText(cityName);

		// Inherited field, assigned here so that bindListeners can attach its click listener.
		dataStatusView = (DataStatusView) findViewById(R.id.price_evaluate_market_generalLoadingView);
		adapter = new EvaluateMarketAdapter();
		recyclerView = findViewById(R.id.price_evaluate_market_pullToRefreshListView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// One-unit divider in #e9e9e9, configured before it is handed to the list.
		DividerItemDecoration item = new DividerItemDecoration(1);
		item.setColor(Color.parseColor("#e9e9e9"));
		item.setDividerHeight(1);
		recyclerView.a(item);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void bindListeners() {
		// Uses views created in initViews, so initViews must have run first or these calls throw
		// NullPointerException.
		titleView.setOnClickListener(this);
		dataStatusView.setOnClickListener(this);
		cityTextView.setOnClickListener(this);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Bounds check against the list from showArticles; ignores clicks before any data
				// arrives or past its end.
				if (articles != null && articles.size() > position) {
					MarketArticle item = articles.get(position);
					Intent intent = new Intent(getApplicationContext(), NewsContentActivity.class);
					intent.putExtra("articleID", item.getArticleId());
					intent.putExtra("articleTitle", item.getTitle());
					intent.putExtra("articleDate", item.getDate());
					intent.putExtra("articleCont", "10");
					intent.putExtra("docs", "");
					intent.putExtra("backname", "行情");
					intent.putExtra("type", "0");
					startActivity(intent);

					// Location is 1-based, e.g. position 0 becomes content_local_1; the page is
					// the value last computed by the scroll listener.
					ZOLFromEvent from = FromEventBuilder.create("review_list", "market_sub_list")
							.setLocation("content_local_" + (position + 1)).setAction("navigate").setType("click")
							.setStartTime(openTime).setPageNumber(page).build();
					ZOLToEvent zoltoeventpage_interfacetype = ToEventFactory.create();
					JSONObject customdata = new JSONObject();
					// A JSONException is swallowed and the event is still reported with whatever
					// fields were added; both ids are the same article id.
					try {
						customdata.put("from_article_id", item.getArticleId());
						customdata.put("to_article_id", item.getArticleId());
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
					// dy is positive when scrolling down and negative when scrolling up, so the
					// sum tracks the current offset.
					scrollOffset = scrollOffset + dy;
					if (recyclerHeight == 0)
						recyclerHeight = ProductEvaluateMarketActivity.this.recyclerView.getHeight();
					// Integer division: with height 1000 and offset 2500, page = 2 + 1 = 3. While
					// the height is still 0 the division throws ArithmeticException, which the
					// catch absorbs, so the previous page is kept.
					page = (int) (scrollOffset / recyclerHeight) + 1;
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	public void loadData() {
		// No request without a product id or a presenter; the list then stays as it is.
		if (StringUtil.isNotEmpty((CharSequence) proId) && presenter != null) {
			presenter.loadArticles(proId, String.valueOf(provinceId), String.valueOf(cityId));
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void showArticles(List<MarketArticle> data) {
		// null counts as a load error and an empty list as no content; in both cases articles and
		// the adapter keep their earlier data.
		if (data != null) {
			if (data.size() > 0) {
				articles = data;
				adapter.setData(articles);
			} else {
				showDataStatus(true, DataStatusView.PRODUCT_STATE_TYPE.NOCONTENT);
			}
		} else {
			showDataStatus(true, DataStatusView.PRODUCT_STATE_TYPE.ERROR);
		}
	}

	@SuppressWarnings("static-access")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case CITY_REQUEST_CODE:
			// 2000 is the same value this screen puts under HotCity.KEY_RESULT_CODE when it opens
			// the picker.
			if (resultCode == 2000) {
				if (data != null && data.getExtras() != null) {
					String mCurrentCityName = data.getExtras().getString("city_name");
					// Missing int extras read as 0; the new ids live only in these fields and are
					// not written back to settings.
					cityId = data.getExtras().getInt("city_id");
					provinceId = data.getExtras().getInt("province_id");
					cityTextView.setText(mCurrentCityName);
					// Reloads with the newly chosen province and city ids.
					loadData();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title:
			this.finish();
			break;
		case R.id.tv_templete:
			Intent city = new Intent(this, HotCity.class);
			Bundle bundle = new Bundle();
			// Tells the picker which result code to answer with, matched by the 2000 check in
			// onActivityResult.
			bundle.putInt(HotCity.KEY_RESULT_CODE, 2000);
			city.putExtras(bundle);
			startActivityForResult(city, CITY_REQUEST_CODE);
			break;
		default:
			break;
		}
	}
}
