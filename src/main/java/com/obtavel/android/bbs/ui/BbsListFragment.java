/*
 * Base fragment for a paged, pull-to-refresh list of forum posts: a subclass supplies
 * buildPageUrl, and requestPage hands that URL to a PostListPresenter, which reports back through
 * onLoadStarted, onListLoaded, onLoadFailed and onLoadCompleted. The page field is the shared
 * cursor: pulling down resets it to 1, reaching the bottom increments it, and a failed later page
 * steps it back. Loaded items accumulate in posts, which a BBSListAdapter shows inside an
 * LRecyclerViewAdapter with a loading footer, while a DataStatusView covers the list for the
 * empty, loading and error states. Tapping a post opens it natively or as a web page by its layout
 * type; a long press may offer a recommend dialog.
 */
package com.obtavel.android.bbs.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.bbs.adapter.BBSListAdapter;
import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.bbs.model.BbsH5Info;
import com.obtavel.android.bbs.ui.view.BBSBaseFragment;
import com.obtavel.android.bbs.ui.view.BBSListCallback;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.common.presenter.bbs.PostListPresenter;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BbsListFragment
		extends BBSBaseFragment
		implements BBSListCallback, View.OnClickListener {

	private PostListPresenter presenter;

	protected LRecyclerView recyclerView;

	private BBSListAdapter adapter;

	private ArrayList<BBSPostItem> posts;

	private Activity activity;

	private LRecyclerViewAdapter lRecyclerAdapter = null;

	private DataStatusView dataStatusView;

	private PostDialog2 dialog;

	/**
	 * Set to false whenever the user pulls to refresh or reaches the bottom; nothing here sets it
	 * back to true.
	 */
	public boolean shouldRefresh = true;

	/**
	 * Derived in onScrolled from the scroll delta and the list height.
	 */
	public int scrollPageIndex = 1;

	/**
	 * List height in pixels, read from the view on a scroll event while it is still 0 and kept
	 * afterwards.
	 */
	public int recyclerHeight;

	public boolean isHeaderEnabled() {
		return false;
	}

	/**
	 * Number of the page most recently requested, starting at 1; onListLoaded and onLoadFailed
	 * compare it with 1 to tell a first load from an append.
	 */
	private int page = 1;

	private void hideDataStatus() {
		if (dataStatusView.getVisibility() == View.VISIBLE) {
			dataStatusView.setVisibility(View.GONE);
		}
	}

	/**
	 * Must run after posts is created, since the adapter is built around that list.
	 */
	private void initRecyclerView() {
		adapter = new BBSListAdapter(activity, posts);
		adapter.setShowBoardName(isHeaderEnabled());
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		lRecyclerAdapter = new LRecyclerViewAdapter(activity, adapter);
		recyclerView.setAdapter(lRecyclerAdapter);
		recyclerView.setPullRefreshEnabled(true);
		AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(getActivity()));
		recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
			@Override
			public void onScrollUp() {

			}

			@Override
			public void onScrollDown() {

			}

			@Override
			public void onRefresh() {
				shouldRefresh = false;
				// Pull-down restarts from page 1 and resets the footer, so a list already marked
				// as ended can load more pages again.
				LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
				page = 1;
				requestPage(page);
				onRefreshStarted();
			}

			@Override
			public void onBottom() {
				shouldRefresh = false;
				// Advances the cursor before requesting; onLoadFailed decrements it if this page
				// fails, so the next bottom event asks for the same page again.
				page++;
				requestPage(page);
				onLoadMoreStarted();
			}

			@Override
			public void onScrolled(int dx, int dy) {
				// A zero vertical delta re-enables the content of a hosting
				// BBSBoardAggregateActivity.
				if (dy == 0) {
					if (activity != null &&
							activity instanceof BBSBoardAggregateActivity) {
						((BBSBoardAggregateActivity) getActivity()).setContentEnabled(true);
					}

				}
				try {
					if (recyclerHeight == 0) {
						recyclerHeight = recyclerView.getHeight();
					}
					// Integer division: with a height of 1000 and a dy of 2500 this gives 3; a
					// height that is still 0 throws ArithmeticException, which the catch absorbs.
					scrollPageIndex = dy / recyclerHeight + 1;
				} catch (Exception ignored) {
				}
			}

			@Override
			public boolean onHeaderStartPullDown() {
				if (activity != null &&
						activity instanceof BBSBoardAggregateActivity) {
					((BBSBoardAggregateActivity) getActivity()).setContentEnabled(true);
				}
				return false;
			}
		});
		lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {
			@Override
			public void onItemClick(View v, int recyclerPosition) {
				// 打开帖子详情
				if (!isAdded()) {
					return;
				}
				// The click position is used directly as an index into posts, and positions past
				// its end are ignored.
				if (posts != null && recyclerPosition < posts.size()) {
					final BBSPostItem post = posts.get(recyclerPosition);
					String layoutType = post.getLayoutType();
					// Layout type 3 opens the post's H5 URL in MyWebActivity, an empty type or 0
					// opens the native post page, and any other type does nothing.
					if (!TextUtils.isEmpty(layoutType) && layoutType.equals("3")) {
						// web展示
						BbsH5Info bbsH5Info = post.getBbsh5Info();
						if (bbsH5Info != null) {
							Intent intent = new Intent(getActivity(), MyWebActivity.class);
							intent.putExtra("url", bbsH5Info.getUrl());
							startActivity(intent);
						}
					} else if (TextUtils.isEmpty(layoutType) || layoutType.equals("0")) {
						// Records an analytics event, plus a second one when the host is
						// MainActivity.
						MobclickAgent.onEvent(getActivity(), "827");
						if (activity != null && activity instanceof MainActivity) {
							MobclickAgent.onEvent(getActivity(), "hudong_luntan_tiezi");
						}
						Intent intent = new Intent(getActivity(), BBSContentActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("title", post.getTitle());
						// 板块id
						bundle.putString("newBoardId", post.getBoardId());
						// 书簿id
						bundle.putString("newBookId", post.getBookId());
						bundle.putString("bbsId", post.getBbsId());
						// 是否为最新的页面 还是之前的板块页
						bundle.putString("fromType", "new");
						// The post page receives the board id, book id, posting time and forum
						// name as intent extras.
						intent.putExtra("boardid", post.getBoardId());
						intent.putExtra("bookid", post.getBookId());
						intent.putExtra("wdate", post.getPosted_time());
						intent.putExtra("bbs", post.getBbsName());
						startActivity(intent);
						// Hook for subclasses, called only after a native post page has been
						// started.
						onPostOpened(post);
					}

				}
			}

			@Override
			public void onItemLongClick(View view, int position) {
				if (posts != null && position < posts.size()) {
					showRecommendDialog(posts.get(position));
				}
			}

		});
	}

	public void showRecommendDialog(BBSPostItem post) {
		if (post == null) return;
		final BBSPostItem post_l = post;
		String layoutType = post.getLayoutType();
		// Offered only while attached, for posts whose getIsAdmin is true and whose layout type is
		// exactly 0.
		if (isAdded() && post.getIsAdmin() && !TextUtils.isEmpty(layoutType) && layoutType.equals("0")) {
			View view = getActivity().getLayoutInflater().inflate(R.layout.bbs_recommend_layout, null);
			view.setBackgroundColor(getResources().getColor(R.color.bbs_post_pic_dialog_bg));
			dialog = new PostDialog2(getActivity(), view, 2, false);
			dialog.setListener(new PostDialog2.OnDialogButtonClickListener() {
				@Override
				public void onClick(int id) {
					// Only the OK button sends the recommendation: the URL is formatted from the
					// forum name, board id, book id and session id, and any errorMessage in the
					// JSON reply is shown as a toast; each button then dismisses the dialog.
					if (id == R.id.bbs_post_dialog_ok) {
						String url = String.format(BbsDataHelper.ADD_RECOMMEND_BOOK_URL,
								post_l.getBbsName(), post_l.getBoardId(), post_l.getBookId(), UserInfoStore.getSsid());
						NetContent.getStringWithPv(url, new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								if (!TextUtils.isEmpty(response) && isAdded()) {
									try {
										JSONObject responseJson = new JSONObject(response);
										if (responseJson.has("errorMessage")) {
											String toastMessage = responseJson.optString("errorMessage");
											Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_LONG).show();
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
							}
						});
					}
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			});
			dialog.show();
		}

	}

	public void scrollToTop() {
		scrollToPositionAndSettle(0);
	}

	/**
	 * Scrolls first and then starts the list's refresh, so scrollToTop both returns to the top and
	 * reloads.
	 */
	public void scrollToPositionAndSettle(int position) {
		jumpToPosition(position);
		recyclerView.startRefresh();
	}

	public void jumpToPosition(int position) {
		recyclerView.scrollToPosition(position);
	}

	/**
	 * Resets the cursor to 1 so that onListLoaded replaces the list instead of appending to it.
	 */
	public void onFirstPageLoaded(ArrayList posts) {
		page = 1;
		onListLoaded(posts);
	}

	public void onRefreshStarted() {

	}

	public void onLoadMoreStarted() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.bbs_list_fragment;
	}

	@Override
	protected void onViewReady(View rootView, Bundle savedInstanceState) {
		recyclerView = rootView.findViewById(R.id.bbs_main_list);
		dataStatusView = rootView.findViewById(R.id.data_status);
		dataStatusView.setVisibility(View.GONE);
		dataStatusView.setOnClickListener(this);
		presenter = new PostListPresenter(this);
		posts = new ArrayList<>();
		initRecyclerView();
		requestPage(page);
		recyclerView.setPullRefreshEnabled(true);
	}

	/**
	 * Replaces the posts reference with the given list, so later pages are appended to that list,
	 * and hands it to the adapter.
	 */
	public void showData(ArrayList posts) {
		recyclerView.refreshComplete();
		this.posts = posts;
		if (posts != null && adapter != null) {
			adapter.setItems(posts);
		}
	}

	/**
	 * The status view is made visible only while no posts are held; with posts on screen, only its
	 * status changes.
	 */
	public void setDataStatus(DataStatusView.Status status) {
		dataStatusView.setStatus(status);
		if (dataStatusView.getVisibility() == View.GONE &&
				posts.size() == 0) {
			dataStatusView.setVisibility(View.VISIBLE);
		}
	}

	public void addHeaderView(View view) {
		AdapterPositionHelper.addHeader(recyclerView, view);
	}

	@Override
	public void onListLoaded(ArrayList posts) {
		// The footer is set to Loading first and then switched to TheEnd below when the result
		// shows there are no more pages.
		LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
		recyclerView.refreshComplete();
		if (posts != null) {
			// An empty first page shows the no-content state; an empty later page only marks the
			// end of the list.
			if (posts.size() == 0) {
				//数据为空
				if (page == 1) {
					setDataStatus(DataStatusView.Status.NOCONTENT);
				} else {
					LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
				}
			} else {
				if (page == 1) {
					//第一页刷新
					this.posts.clear();
				}
				this.posts.addAll(posts);
				//页面数据没加载满全部
				if (posts.size() < 5 && recyclerView != null) {
					LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
				}
				if (this.posts != null && adapter != null) {
					adapter.setItems(this.posts);
				}
			}
		}
	}

	@Override
	public void onLoadStarted() {
		setDataStatus(DataStatusView.Status.LOADING);
	}

	@Override
	public void onLoadCompleted() {
		hideDataStatus();
	}

	public void requestPage(int page) {
		presenter.loadData(buildPageUrl(page));
	}

	public abstract String buildPageUrl(int page);

	@Override
	public void onLoadFailed() {
		// A failed first page shows the error state over the list; a failed later page hides the
		// status view and undoes the increment made in onBottom. In both cases the refresh
		// indicator stops and the footer shows a network error.
		if (page == 1) {
			setDataStatus(DataStatusView.Status.ERROR);
		} else {
			hideDataStatus();
			page--;
		}
		recyclerView.refreshComplete();
		LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
	}

	public void notifyDataChanged() {
		if (adapter != null)
			adapter.updateImageLoadSetting();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Tapping the status view retries from page 1.
		if (v.getId() == R.id.data_status) {
			page = 1;
			requestPage(page);
		}
	}

	@Override
	public void onDestroyView() {
		// Detaches the presenter and resets page, so a recreated view, whose onViewReady requests
		// the current page, starts from the first page.
		presenter.detach();
		page = 1;
		if (adapter != null) {
			adapter.clearItems();
			adapter = null;
		}
		recyclerView.removeAllViews();
		lRecyclerAdapter = null;
		if (posts != null) {
			posts.clear();
		}
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the click and scroll handlers, which check activity for null, stop using the
		// detached activity.
		activity = null;
	}

	void onPostOpened(BBSPostItem post) {

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Becoming visible marks the adapter's refresh time.
		if (isVisibleToUser) {
			if (adapter != null) {
				adapter.markRefreshTime();
			}
		}
	}

}
