/*
 * Shows the series prices for one product in a list, fetched from a URL built from the product id,
 * province and city ids, and whether the city has changed. The product comes from the arguments,
 * and province and city start from the stored "Settings" preferences. ChangeCity events received
 * over EventBus replace province and city and trigger a reload. LoadSeriesTask only starts the
 * request; its listeners fill the adapter or put the status view into the error state. enterTime
 * and scrollPage feed every click event, and onPause reports a close event plus the time spent on
 * the page.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.PriceSeriesGroupAdapter;
import com.obtavel.android.checkprice.model.ChangeCity;
import com.obtavel.android.checkprice.model.PriceDetailSeriesItem;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ZShopItem;
import com.obtavel.android.checkprice.view.GeneralLoadingView;
import com.obtavel.android.checkprice.view.PriceDialig;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.listener.ZShopListener;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.PriceEvents;
import com.obtavel.android.util.DialUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.FullyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 系列报价
 */
public class PriceSeriesFragment extends Fragment implements GeneralLoadingView.RefreshListener {
	private ProductPlain product;
	private PriceDetailSeriesItem seriesItem;
	private RecyclerView recyclerView;
	private PriceSeriesGroupAdapter adapter;
	private View rootView;
	private DataStatusView statusView;
	private PriceDialig dialog;
	private String proId;
	private long enterTime;
	private SharedPreferences settings;
	private SharedPreferences.Editor settingsEditor;
	/**
	 * Rough scroll position reported as the page index of click events. It is recomputed on every
	 * scroll callback.
	 */
	private int scrollPage = 1;
	/**
	 * Last visibility hint received. onActivityCreated replays it once the activity exists.
	 */
	private boolean userVisible;
	private int provinceId = 1;
	private int cityId = 1;
	/**
	 * Becomes false the first time a ChangeCity event brings a different city id, and nothing here
	 * sets it back to true. It is passed into the series URL.
	 */
	private boolean cityNotChanged = true;

	public static PriceSeriesFragment newInstance(ProductPlain product){
		PriceSeriesFragment f = new PriceSeriesFragment();
		Bundle bdl = new Bundle();
		bdl.putParcelable("extraProduct", product);
		f.setArguments(bdl);
		return f;
	}

	@Override
	public void onRefresh() {
		new LoadSeriesTask().execute();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void changeCity(ChangeCity item) {
		int cityID = item.getCityID();
		if (cityID != cityId) {
			cityNotChanged = false;
		}
		cityId = cityID;
		provinceId = item.getProvinceID();
		new LoadSeriesTask().execute();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getArguments()!=null){
			product = getArguments().getParcelable("extraProduct");
			if(product!=null){
				proId = product.getProID();
			}
		}
		enterTime = System.currentTimeMillis();
		settings = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
		settingsEditor = settings.edit();
		SharedPreferences share = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
		// Province and city default to 1 when the preferences hold no value.
		provinceId = share.getInt("province_id", 1);
		cityId = share.getInt("city_id", 1);
	}

	/**
	 * Throws inside the try if product is null; the empty catch then returns an empty object.
	 */
	public JSONObject buildSeriesParams() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("from_subcate_id", product.getSubcateID());
			jo.put("from_series_pro_id", product.getSeriesID());
		} catch (Exception e) {

		}
		return jo;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (userVisible) {
			setUserVisibleHint(true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Registration happens on every view creation and is paired with the unregister in
		// onDestroyView, so city events arrive only while a view exists.
		EventBus.getDefault().register(this);
		if(rootView==null){
			rootView = inflater.inflate(R.layout.price_series_fragment, container, false);
			recyclerView = rootView.findViewById(R.id.price_series_expandableListView);
			FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity()){
				@Override
				public RecyclerView.LayoutParams generateDefaultLayoutParams() {
					return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				}
			};
			recyclerView.setLayoutManager(layoutManager);
			adapter = new PriceSeriesGroupAdapter(proId);
			statusView = rootView.findViewById(R.id.price_series_fragment_refreshView);
			statusView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new LoadSeriesTask().execute();
				}
			});
			recyclerView.setAdapter(adapter);
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					try {
						// Uses the scroll delta of this single callback. For example, a dy of 300
						// on a 1200-pixel list gives 0 + 1 = 1. A zero height throws
						// ArithmeticException, which the catch swallows.
						scrollPage = (dy / recyclerView.getHeight()) + 1;
					} catch (Exception e) {

					}
				}
			});
		}
		// Data already loaded in this fragment instance is re-shown without a new request when the
		// view is rebuilt.
		if (seriesItem == null) {
			new LoadSeriesTask().execute();
		} else {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
		try {
			if (rootView != null) {
				ViewGroup parent = (ViewGroup) rootView.getParent();
				parent.removeView(rootView);
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Each pause sends a "close" event timed from the last resume, then the page duration in
		// milliseconds.
		ZolEventReporter.sendFromToEventWithExtra(PriceEvents.priceFromEvent("series_price",
				"back").setEventType("close")
				.setAction("click")
				.setStartTime(enterTime)
				.build(),null,appendSeriesParams(buildSeriesParams()));
		try {
			long time = System.currentTimeMillis() - enterTime;
			ProductEvents.reportProductPageView(getActivity(),
					ProductEvents.buildProductDurationParams("产品综述页", "产品报价页", proId, time));
		} catch (Exception e) {

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		enterTime = System.currentTimeMillis();
	}

	public JSONObject appendSeriesParams(JSONObject params) {

		if (null == params) {
			params = new JSONObject();
		}
		try {
			params.put("to_subcate_id", product.getSubcateID());
			params.put("to_series_pro_id", product.getSeriesID());
		} catch (Exception e) {

		}

		return params;
	}

	private Response.Listener<String> createResponseListener() {
		return new Response.Listener<String>() {

			@Override
			public void onResponse(String result) {
				// An empty body or a failed parse both show the error state. The previous
				// seriesItem and adapter data are kept.
				if (!TextUtils.isEmpty(result)) {
					PriceDetailSeriesItem item = CheckPriceJsonParser
							.parsePriceDetailSeries(result, proId);
					if (item != null) {
						seriesItem = item;
						statusView.setVisibility(View.GONE);
						adapter.setData(seriesItem.getExtraPro(),new ZShopListener() {
							@Override
							public void onShopClick(View v, ZShopItem item) {
								ZOLFromEvent event = PriceEvents.priceFromEvent("series_price",
										"lbs_price")
										.setFromPageName("more_detail")
										.setAction("click")
										.setEventType("pagefunction")
										.setStartTime(enterTime)
										.setPageIndex(scrollPage)
										.build();
								// The clicked shop's URL is added as url_link to the usual from/to
								// parameters.
								JSONObject params = appendSeriesParams(buildSeriesParams());
								if (null != params) {
									try {
										params.put("url_link", item.getUrl());
									} catch (Exception e) {

									}
								}
								ZolEventReporter.sendFromToEventWithExtra(event,null, params);
							}

							@Override
							public void onChildMenuClick(View v,
									PriceMainChildMenuItem item) {

							}

							@Override
							public void onShopNameClick(String phoneNum) {
								try {
									DialUtils.callPhone(getActivity(),
											phoneNum);
									ZOLFromEvent event = PriceEvents.priceFromEvent("series_price",
											"lbs_price")
											.setFromPageName("call")
											.setAction("click")
											.setEventType("pagefunction")
											.setStartTime(enterTime)
											.setPageIndex(scrollPage)
											.build();
									ZolEventReporter.sendFromToEventWithExtra(event,null, appendSeriesParams(buildSeriesParams()));
								} catch (Exception e) {
								}
							}

							@Override
							public void onMenuSelected(int groupPositon,
													   int childPositon) {
								try {
									ZOLFromEvent event = PriceEvents.priceFromEvent("series_price",
											"sub_pro")
											.setFromPageName("sub_pro_local_" + (childPositon+1))
											.setAction("click")
											.setEventType("navigate")
											.setStartTime(enterTime)
											.setPageIndex(scrollPage)
											.build();
									ZOLToEvent toEvent = PriceEvents.priceToEvent("pro_price");
									ZolEventReporter.sendFromToEventWithExtra(event,toEvent, appendSeriesParams(buildSeriesParams()));
								} catch (Exception e) {
								}
							}
						});
						adapter.notifyDataSetChanged();
					} else {
						// 解析出错
						statusView.setStatus(DataStatusView.Status.ERROR);
					}
				} else {
					statusView.setStatus(DataStatusView.Status.ERROR);
				}
			}
		};
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				statusView.setStatus(DataStatusView.Status.ERROR);

			}
		};
	}

	private class LoadSeriesTask extends AsyncTask<String, Integer, PriceDetailSeriesItem> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			statusView.setStatus(DataStatusView.Status.LOADING);
		}

		@Override
		protected PriceDetailSeriesItem doInBackground(String... params) {
			// The request is only started here, and the method always returns null. The result
			// reaches the listeners built above, not onPostExecute.
			NetContent.request(ProductUrls.buildSeriesPriceUrl(proId, provinceId, cityId,cityNotChanged),
					createResponseListener(), createErrorListener());
			return null;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
	}


}
