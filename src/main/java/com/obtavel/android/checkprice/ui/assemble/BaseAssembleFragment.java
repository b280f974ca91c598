/*
 * Abstract base for fragments that show a paged list of PriceAssembleItem loaded by
 * AssembleItemPresenter, which reports back through showSearchResults, showError, showLoading and
 * hideLoading. Subclasses supply the page name used in statistics and the request URL for each
 * page number. They also override flags and hooks that switch between rank-list and DIY behaviour.
 * All load paths share the page field: refresh and the status retry set it to 1, reaching the
 * bottom increments it, and a failed later page steps it back. In edit mode a tap toggles an
 * item's check state instead of opening it.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.listener.ProductSearchView;
import com.obtavel.android.checkprice.presenter2.AssembleItemPresenter;
import com.obtavel.android.assemble.util.AssembleConfigUtils;
import com.obtavel.android.checkprice.adapter.assemble.AssembleAdapter;
import com.obtavel.android.checkprice.model.PriceAssembleItem;
import com.obtavel.android.checkprice.model.TitleView;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyDetailEvents;
import com.obtavel.android.statistics.diy.DiyListEvents;
import com.obtavel.android.statistics.diy.DiyRankListEvents;
import com.obtavel.android.ui.list.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public abstract class BaseAssembleFragment extends Fragment implements View.OnClickListener, ProductSearchView {
	private View rootView;

	private DataStatusView statusView;
	private LRecyclerView recyclerView;
	private ImageView diyButton;
	private LinearLayoutManager layoutManager;
	private LRecyclerViewAdapter recyclerAdapter;
	private AssembleAdapter assembleAdapter;
	/**
	 * Items accumulated across pages; null until the first non-null result, and indexed directly
	 * by item clicks.
	 */
	private ArrayList<PriceAssembleItem> items;
	private AssembleItemPresenter presenter;
	private int page = 1;
	/**
	 * Changed only through setEditMode, and only once the adapter exists.
	 */
	private boolean editMode;
	private Activity activity;
	private ImageView topButton;
	/**
	 * First visible position from the previous scroll callback, used to tell whether the list is
	 * moving back toward the top.
	 */
	private int lastFirstVisible;

	/**
	 * Becomes true after the first downward scroll, so the title is hidden only from the second
	 * downward callback onward.
	 */
	private boolean headerHidden = false;

	public long startTime;

	/**
	 * Scroll depth in list heights, sent as the event duration; see onScrolled.
	 */
	public int scrollPage = 1;

	public int recyclerHeight;

	public abstract String getPageName();

	public abstract String getRequestUrl(int page);

	/**
	 * Passed to the adapter as its max ems value, together with isMultiColumn as the like
	 * visibility.
	 */
	public int getDefaultSpan() {
		return 8;
	}

	public boolean isMultiColumn() {
		return true;
	}

	/**
	 * When true, refresh and load-more call onDiyRefresh and onDiyLoadMore instead of sending
	 * rank-list events, and a tap only calls onItemSelected.
	 */
	public boolean isDiyPage() {
		return false;
	}

	/**
	 * Passed to the adapter as setShowRank.
	 */
	public boolean isCheckModeEnabled() {
		return false;
	}

	protected void initPresenter() {
		presenter = new AssembleItemPresenter(this);
	}

	private void initViews(View view) {
		statusView = view.findViewById(R.id.data_status);
		// The loading status is visible from the start, so the first request shows an indicator
		// before any presenter callback.
		statusView.setStatus(DataStatusView.Status.LOADING);
		statusView.setVisibility(View.VISIBLE);
		diyButton = view.findViewById(R.id.product_diy);
		topButton = view.findViewById(R.id.top_view);
		recyclerView = view.findViewById(R.id.product_assemble_list);
		assembleAdapter = new AssembleAdapter();
		assembleAdapter.setShowRank(isCheckModeEnabled());
		boolean visibleLike = isMultiColumn();
		int maxEms = getDefaultSpan();
		assembleAdapter.setLikeVisibleAndMaxEms(visibleLike, maxEms);
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerAdapter = new LRecyclerViewAdapter(getActivity(), assembleAdapter);
		recyclerView.setAdapter(recyclerAdapter);
		recyclerView.setPullRefreshEnabled(true);
		AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(getActivity()));
	}

	/**
	 * The URL comes from the subclass for the current page value.
	 */
	private void loadData() {
		presenter.loadDetail(getRequestUrl(page));
	}

	private void initListeners() {
		statusView.setOnClickListener(this);
		diyButton.setOnClickListener(this);
		topButton.setOnClickListener(this);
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
				// Incremented before loading so getRequestUrl receives the next page; showError
				// steps it back if that request fails.
				page++;
				loadData();
				if(isDiyPage()){
					onDiyLoadMore();
				}else {
					ZolEventReporter.sendFromEvent(DiyRankListEvents.rankListFromEvent(getPageName(), "load_more").setFromActionParam("slideup").setFromPageId("pagefunction").setFromEventTime(startTime).setFromDuration(scrollPage).build());
				}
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
				// Set back to 1 so that showSearchResults clears the accumulated items before
				// adding the new ones.
				page = 1;
				loadData();
				if(isDiyPage()){
					onDiyRefresh();
				}else {
					ZolEventReporter.sendFromEvent(DiyRankListEvents.rankListFromEvent(getPageName(), "refresh").setFromActionParam("slidedown").setFromPageId("pagefunction").setFromEventTime(startTime).build());
				}
			}

			@Override
			public void onScrolled(int distanceX, int distanceY) {
				// While the height is still 0 the division throws, the catch swallows it, and
				// scrollPage keeps its value. For example, distanceY 1500 with an 800-pixel list
				// gives 1500 / 800 + 1 = 2.
				try {
					if (recyclerHeight == 0)
						recyclerHeight = recyclerView.getHeight();
					// scrolled distance counted in list heights
					scrollPage = distanceY / recyclerHeight + 1;
				} catch (Exception e) {

				}
			}
		});
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Falls back to the view's own layout manager if the field was cleared.
				if (layoutManager == null) {
					layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				}
				int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
				// hides the rank activity's title when scrolling down, shows it again near the top
				if (activity != null && activity instanceof ProductAssembleRankActivity) {
					// Only while hosted by ProductAssembleRankActivity. Trace: the first downward
					// scroll only sets headerHidden; a later one with the first visible position
					// at 2 or more posts TitleView(false). Scrolling up from position 3 to 1
					// satisfies 1 < 3 and 1 <= 1, so TitleView(true) is posted.
					if (dy > 0) {
						if (firstVisiblePosition >= 2 && headerHidden) {
							EventBus.getDefault().post(new TitleView(false));
						}
						headerHidden = true;
					} else if (firstVisiblePosition < lastFirstVisible && firstVisiblePosition <= 1) {
						EventBus.getDefault().post(new TitleView(true));
						headerHidden = false;
					}
					lastFirstVisible = firstVisiblePosition;
				}
				// The DIY button is shown on every scroll, and the top button appears once the
				// ninth item (position 8) is the first visible one.
				diyButton.setVisibility(View.VISIBLE);
				if (firstVisiblePosition >= 8) {
					// 回到顶部按钮
					topButton.setVisibility(View.VISIBLE);
				} else {
					topButton.setVisibility(View.GONE);
				}

			}
		});
		recyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {
			@Override
			public void onItemClick(View v, int position) {
				// Clicks at positions beyond the loaded items are ignored.
				if (items == null || position >= items.size())
					return;
				MobclickAgent.onEvent(getActivity(), "chuanji_phb_yl");
				PriceAssembleItem item = items.get(position);
				if (editMode) {
					// Edit mode flips the check flag, redraws with the same list and reports the
					// change through onItemChecked.
					item.setCheck(!item.isCheck());
					assembleAdapter.setItems(items);
					onItemChecked(position, item);
				} else {
					if (item != null && isAdded()) {

						// DIY pages only notify the subclass; other pages also open an article and
						// send a from/to event.
						if (isDiyPage() && item != null) {
							BaseAssembleFragment.this.onItemSelected(position, item);
						} else {
							NewsItem newsItem = new NewsItem();
							// The item's main id goes into the author field and its title into the
							// news id, and that author value is also reported as both the from and
							// the to diy id.
							newsItem.setAuthor(item.getMainId());
							newsItem.setNewsId(item.getTitle());
							newsItem.setCommentCount(30);
							NewsNavigator.openArticle(getActivity(), newsItem);
							BaseAssembleFragment.this.onItemSelected(position, item);
							ZOLFromEvent zolFromEvent = DiyRankListEvents.rankListFromEvent(getPageName(), "diy_list")
									.setFromProductName("diy_list_local_" + (position + 1))
									.setFromDuration(scrollPage)
									.setFromEventTime(startTime)
									.build();
							ZOLToEvent zolToEvent = DiyDetailEvents.diyPublishToEvent();
							JSONObject o = new JSONObject();
							try {
								o.put("from_diy_id", newsItem.getAuthor());
								o.put("to_diy_id", newsItem.getAuthor());
							} catch (Exception e) {

							}
							ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, zolToEvent, o);
						}
					}
				}

			}

			@Override
			public void onItemLongClick(View view, int position) {

			}
		});
	}

	/**
	 * Scrolls first and then starts the list's pull-refresh.
	 */
	private void resetListToPosition(int pos) {
		scrollTo(pos);
		if (recyclerView != null)
			recyclerView.startRefresh();
	}

	/**
	 * Before the views exist this does nothing. Turning the mode off refreshes the adapter through
	 * refreshAdapterData, with select mode off and the checked items.
	 */
	public void setEditMode(boolean editMode) {
		if (assembleAdapter != null) {
			this.editMode = editMode;
			if (editMode) {
				assembleAdapter.setSelectMode(editMode);
			} else {
				refreshAdapterData();
			}
		}
	}

	public abstract void onItemSelected(int pos, PriceAssembleItem item);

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

	public void refreshItems() {
		// The items field is replaced by the trimmed result, and an empty result shows the
		// no-content status.
		items = AssembleConfigUtils.trimItems(items);
		if (assembleAdapter != null) {
			if (items != null && items.size() == 0) {
				showStatus(true, DataStatusView.Status.NOCONTENT);
			}
			assembleAdapter.setItems(items);
		}
	}

	public ArrayList<String> getSelectedIds(boolean selectedOnly) {
		return AssembleConfigUtils.collectIds(items, selectedOnly);
	}

	/**
	 * Only the adapter is updated; the items field that clicks index stays unchanged.
	 */
	public void updateAdapter(ArrayList items) {
		if (assembleAdapter != null) {
			assembleAdapter.setItems(items);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void showSearchResults(ArrayList items) {
		recyclerView.refreshComplete();
		LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
		if (items != null) {
			if (this.items == null) {
				this.items = new ArrayList<PriceAssembleItem>();
			}
			if (page == 1) {
				this.items.clear();
			}
			this.items.addAll(items);
			assembleAdapter.setItems(this.items);
			// This checks the incoming page, not the accumulated list.
			if (items.size() <= 3) {
				LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
			}
			if (items.size() == 0) {
				if (this.items.size() > 0) {
					LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
				} else if (page == 1) {
					showStatus(true, DataStatusView.Status.NOCONTENT);
				} else {
					LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
				}
			}
		} else if (this.items == null || this.items.size() == 0) {
			showError();
		} else {
			LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
		}

	}

	@Override
	public void showLoading() {
		showStatus(true, DataStatusView.Status.LOADING);
	}

	public void scrollToTop() {
		resetListToPosition(0);
	}

	@Override
	public void hideLoading() {
		showStatus(false, DataStatusView.Status.LOADING);
	}

	public void refreshAdapterData() {
		// Hands the adapter the checked items with select mode off; refreshAdapterChecked does the
		// same with select mode on.
		if (assembleAdapter != null)
			assembleAdapter.setItemsAndSelectMode(false, AssembleConfigUtils.checkedItems(items));
	}

	public void onDiyRefresh(){}
	public void onDiyLoadMore(){}

	@Override
	public void showError() {
		// While attached, a LoadingFooter is added again as the footer (when none is there) before the error is shown.
		recyclerView.refreshComplete();
		if (isAdded()) {
			AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(getActivity()));
		}
		// On a later page, page is stepped back so the next onBottom asks for the same page again;
		// for example, a failing page 4 leaves page at 3.
		if (page == 1) {
			showStatus(true, DataStatusView.Status.ERROR);
		} else {
			showStatus(false, DataStatusView.Status.LOADING);
			page--;
			LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept so the scroll listener can check whether the host is ProductAssembleRankActivity.
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.data_status:
				// The status view reloads from page 1 only when it shows an error; taps in other
				// states are ignored.
				if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
					statusView.setStatus(DataStatusView.Status.LOADING);
					page = 1;
					loadData();
				}
				break;

			case R.id.product_diy:
				MobclickAgent.onEvent(getActivity(), "chanpinku_cuanjiguangchang", "woyaocuanji");
				if (isAdded()) {
					startActivity(new Intent(getActivity(), PriceAssembleConfigActivity.class));
					ZolEventReporter.sendFromToEvent(DiyRankListEvents.rankListFromEvent(getPageName(), "diy").setFromEventTime(startTime).build(), DiyListEvents.diyListToEvent());

				}
				break;
			case R.id.top_view:// 回到顶部
				if (recyclerView != null) {
					recyclerView.scrollToPosition(0);
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views, presenter, listeners and the first load are set up only once; startTime is reset
		// on every call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.product_assemble_list_layout, container, false);
			initPresenter();
			initViews(rootView);
			initListeners();
			loadData();
		}
		startTime = System.currentTimeMillis();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		startTime = System.currentTimeMillis();
	}

	public void onItemChecked(int position, PriceAssembleItem item) {
	}

	public void refreshAdapterChecked() {
		if (assembleAdapter != null)
			assembleAdapter.setItemsAndSelectMode(true, AssembleConfigUtils.checkedItems(items));
	}

	public void scrollTo(int position) {
		if (recyclerView != null)
			recyclerView.scrollToPosition(position);
	}

	public void refreshAdapterAll() {
		// Hands the adapter the result of AssembleConfigUtils.allItems for the current items.
		if (assembleAdapter != null)
			assembleAdapter.setItems(AssembleConfigUtils.allItems(items));
	}
}
