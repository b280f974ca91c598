/*
 * Shows a paged product ranking list whose data comes from ProductPlainPresenter, which calls back
 * into this fragment through showRecommend, showError, showLoading and hideLoading. loadData
 * builds the request URL from the optional category item and the page field. Pull-down sets page
 * to 1, reaching the bottom increments it, and a failed later page steps it back. The view tree
 * and listeners are built once and kept in rootView, so a recreated view reuses the same list
 * without reloading. Taps open the product detail route and send from/to statistics events stamped
 * with startTime and scrollPage.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.listener.ProductRecommendView;
import com.obtavel.android.checkprice.presenter2.ProductPlainPresenter;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.adapter.assemble.AssembleProductAdapter;
import com.obtavel.android.checkprice.model.AssembleRankCateItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyListEvents;
import com.obtavel.android.statistics.diy.DiyRankListEvents;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.ui.list.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class AssembleRankListFragment extends Fragment implements ProductRecommendView {

	private AssembleProductAdapter productAdapter;
	private DataStatusView statusView;
	private LRecyclerView recyclerView;
	private ProductPlainPresenter presenter;
	private AssembleRankCateItem cateItem;
	private LRecyclerViewAdapter adapter;
	private View rootView;
	/**
	 * Page number sent in the next request; starts at 1, and page 1 results replace the list
	 * instead of being appended.
	 */
	private int page = 1;
	/**
	 * Products accumulated across pages; the same list is handed to the adapter and indexed by
	 * item clicks.
	 */
	List<ProductPlain> productList = new ArrayList<>();
	/**
	 * List height in pixels, read lazily on the first scroll because it is still 0 before layout.
	 */
	private int recyclerHeight;
	/**
	 * Scroll depth in list heights, reported as the event duration for load-more and item taps.
	 */
	private int scrollPage = 1;
	/**
	 * Event timestamp, reset in onCreateView and again in onResume.
	 */
	private long startTime;

	public AssembleRankListFragment() {
	}

	@SuppressLint("ValidFragment")
	public AssembleRankListFragment(AssembleRankCateItem cateItem) {
		this.cateItem = cateItem;
	}

	private void initListeners() {
		statusView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the status view reloads the current page whatever status it is showing.
				showStatus(true, DataStatusView.Status.LOADING);
				loadData();
			}
		});
		recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
			@Override
			public void onScrollUp() {

			}

			@Override
			public void onScrollDown() {

			}

			@Override
			public void onBottom() {
				LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
				// Incremented before loading so the URL asks for the next page; showError steps it
				// back if that request fails.
				page++;
				loadData();
				ZolEventReporter.sendFromEvent(DiyRankListEvents.rankListFromEvent("hot_pro_list", "load_more").setFromActionParam("slideup").setFromPageId("pagefunction").setFromEventTime(startTime).setFromDuration(scrollPage).build());
			}

			@Override
			public boolean onHeaderStartPullDown() {
				return false;
			}

			/**
			 * table列表下拉刷新
			 */
			@Override
			public void onRefresh() {
				LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
				// Set back to 1 so that showRecommend clears the list and scrolls to the top when
				// the results arrive.
				page = 1;
				loadData();
				ZolEventReporter.sendFromEvent(DiyRankListEvents.rankListFromEvent("hot_pro_list", "refresh").setFromActionParam("slidedown").setFromPageId("pagefunction").setFromEventTime(startTime).build());
			}

			@Override
			public void onScrolled(int distanceX, int distanceY) {
				// While the height is still 0 the division throws ArithmeticException, which the
				// catch swallows, leaving scrollPage unchanged. Example: distanceY 2500 with a
				// 1000-pixel list gives 2500 / 1000 + 1 = 3.
				try {
					if (recyclerHeight == 0)
						recyclerHeight = recyclerView.getHeight();
					// scrolled distance counted in list heights
					scrollPage = distanceY / recyclerHeight + 1;
				} catch (Exception e) {

				}
			}
		});

		adapter.setOnItemClickListener(new OnItemClickListener2() {
			@Override
			public void onItemClick(View v, int position) {
				// Clicks at positions beyond the loaded products are ignored.
				if (productList == null || productList.size() <= position) return;
				MobclickAgent.onEvent(getActivity(), "chanpinku_cuanjiguangchang_paihang_detail", "remendanpin");
				ProductPlain plain = productList.get(position);
				if (plain == null || getActivity() == null)
					return;
				Bundle bundle = new Bundle();
				bundle.putParcelable("intent_extra_data", plain);
				bundle.putBoolean("intent_extra_data_ismore_product", false);
				ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
				// The position is reported one-based, so the first row becomes "diy_list_local_1".
				ZOLFromEvent zolFromEvent = DiyRankListEvents.rankListFromEvent("hot_pro_list", "diy_list")
						.setFromProductName("diy_list_local_" + (position + 1))
						.setFromDuration(scrollPage)
						.setFromEventTime(startTime)
						.build();
				ZOLToEvent zolToEvent = ProductDetailTracker.detailToEvent();

				// The from and to ids are both the tapped product's; if put throws, the catch
				// swallows it and the event is sent with whatever was added.
				JSONObject o = new JSONObject();
				try {
					o.put("from_subcate_id", plain.getSubcateID());
					o.put("to_subcate_id", plain.getSubcateID());
					o.put("from_pro_id", plain.getProID());
					o.put("to_pro_id", plain.getProID());
				} catch (Exception e) {

				}
				ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, zolToEvent, o);
			}

			@Override
			public void onItemLongClick(View view, int position) {

			}
		});
	}

	private void initPresenter() {
		presenter = new ProductPlainPresenter(this);
	}

	private void initViews(View v) {
		recyclerView = v.findViewById(R.id.product_assemble_list);
		statusView = v.findViewById(R.id.data_status);
		productAdapter = new AssembleProductAdapter();
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		
	    v.findViewById(R.id.product_diy).setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            if(isAdded()) {
	                startActivity(new Intent(getActivity(), PriceAssembleConfigActivity.class));
					ZolEventReporter.sendFromToEvent(DiyRankListEvents.rankListFromEvent("hot_pro_list", "diy").setFromEventTime(startTime).build(), DiyListEvents.diyListToEvent());

				}
	        }
	    });

		recyclerView.setItemAnimator(new DefaultItemAnimator());
		adapter = new LRecyclerViewAdapter(getActivity(), productAdapter);
		recyclerView.setAdapter(adapter);
		recyclerView.setPullRefreshEnabled(true);
		AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(getActivity()));
	}

	private void loadData() {
		// Example: page 2 with a category gives ACCESSORIES_RANK_URL + "&c=proList" + cateParam +
		// "&page=2".
		String url = new StringBuilder(ProductUrls.ACCESSORIES_RANK_URL)
				.append("&c=proList")
				.append(cateItem == null ? "" : cateItem.getCateParam())
				.append("&" + "page=" + page).toString();
		presenter.loadData(page, url);

	}

	@Override
	public void showRecommend(ArrayList list) {
		// Ends any pull-refresh spinner and resets the footer before deciding what the result
		// means; a null list changes nothing else.
		recyclerView.refreshComplete();
		LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
		if (list != null) {
			// An empty page 1 shows the no-content status, while an empty later page marks the
			// footer as the end.
			if (list.size() == 0) {
				if (page == 1) {
					showStatus(true, DataStatusView.Status.NOCONTENT);
				} else {
					LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
				}
			} else {
				if (page == 1) {
					if (recyclerView != null) {
						// Page 1 replaces earlier contents, so the list is scrolled to the top and
						// cleared before the new items are added.
						recyclerView.scrollToPosition(0);
					}
					productList.clear();
				}
				productList.addAll(list);
				if (productList != null && productAdapter != null) {
					productAdapter.setProducts(productList);
				}
			}
		}
	}

	/**
	 * Visibility is changed only when it differs, and the status is set only while the view is
	 * shown.
	 */
	public void showStatus(boolean visible, DataStatusView.Status status) {
		if (visible) {
			if (statusView.getVisibility() == View.GONE) {
				statusView.setVisibility(View.VISIBLE);
			}
			statusView.setStatus(status);
		} else {
			if (statusView.getVisibility() == View.VISIBLE) {
				statusView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void showLoading() {
		showStatus(true, DataStatusView.Status.LOADING);
	}

	@Override
	public void hideLoading() {
		showStatus(false, DataStatusView.Status.LOADING);
	}

	@Override
	public void showError() {
		// A failed page 1 shows the error view. A failed later page steps page back so the next
		// onBottom asks for the same page again; for example, a failing page 3 leaves page at 2,
		// and the retry requests 3.
		if (page == 1) {
			showStatus(true, DataStatusView.Status.ERROR);
		} else {
			page--;
			showStatus(false, DataStatusView.Status.LOADING);
		}
		recyclerView.refreshComplete();
		LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Built only once; on later calls only the presenter is recreated, since onDestroyView
		// detaches the previous one.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.product_assemble_list_layout, container, false);
			initPresenter();
			initViews(rootView);
			initListeners();
			loadData();
			startTime = System.currentTimeMillis();

		} else {
			initPresenter();
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		if (presenter != null)
			presenter.detachView();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Runs on every view teardown; onDestroy detaches again if a presenter exists.
		presenter.detachView();
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		startTime=System.currentTimeMillis();
	}
}
