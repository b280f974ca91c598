/*
 * Lets the user pick a board from a grid of hot boards and, when the data includes them, a grid of
 * followed boards, then hands the pick to a static listener and closes. beforeInitView creates the
 * presenter with this activity as its BBSDataView and sets up empty lists. initView finds the
 * views and starts the load, and the presenter reports back through showLoading, hideLoading,
 * showError and onDataLoaded. onDataLoaded replaces the lists that item clicks later read by
 * position. The listener lives in a static field shared by all instances, and onDestroy clears it.
 */
package com.obtavel.android.bbs.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.adapter.HotBoardAdapter;
import com.obtavel.android.bbs.adapter.LikeBoardAdapter;
import com.obtavel.android.bbs.api.BBSApi;
import com.obtavel.android.bbs.model.BBSTopItem;
import com.obtavel.android.bbs.presenter.impl.ChooseBoardPresenter;
import com.obtavel.android.bbs.ui.view.BBSBaseActivity;
import com.obtavel.android.bbs.ui.view.BBSDataView;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.Map;

public class BBSChooseBoardActivity extends BBSBaseActivity implements
		BBSDataView {
	private GridView defaultBoardGrid; // 热门板块
	private GridView followBoardGrid; // 我关注的板块
	private DataStatusView dataStatusView; // 数据加载状态view
	private ArrayList<BBSTopItem> hotBoards; // 热门板块item
	private ArrayList<BBSTopItem> likeBoards; // 我关注的板块item
	private ChooseBoardPresenter presenter; // 数据请求presenter
	private LinearLayout followBoardLayout; // 我关注的板块外层容器
	/**
	 * Set by the caller through setCallback; if it is null, tapping a board only closes the
	 * screen.
	 */
	public static BBSChooseBoardActivity.OnBoardSelectedListener callback; // 版块选择回调

	/**
	 * 版块选择回调接口
	 */
	public interface OnBoardSelectedListener {
		public void onBoardSelected(BBSTopItem boardItem);
	}

	/**
	 * Replaces any earlier listener, because there is a single static slot.
	 */
	public static void setCallback(
			OnBoardSelectedListener callback) {
		BBSChooseBoardActivity.callback = callback;
	}

	@Override
	protected void afterLoadData() {
		defaultBoardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (callback != null) {
					// The position indexes hotBoards, which onDataLoaded set to the same list that
					// backs the grid's adapter, so the tapped cell and the item match.
					callback.onBoardSelected(hotBoards.get(position));
				}
				finish();
			}
		});
		followBoardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (callback != null) {
					callback.onBoardSelected(likeBoards.get(position));
				}
				finish();
			}
		});
	}

	@Override
	protected void beforeInitView() {
		// Must exist before initView runs, because initView calls loadData on it right away.
		presenter = new ChooseBoardPresenter(this);
		hotBoards = new ArrayList<BBSTopItem>();
		likeBoards = new ArrayList<BBSTopItem>();
		MAppliction.getInstance().addActivity(this);

	}

	@Override
	protected void onDestroy() {
		// Clears the static slot so it no longer holds the caller's listener after this screen is
		// gone.
		callback = null;
		presenter.detachView();
		super.onDestroy();
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		tintManager.d(R.color.status_home_blue_bar_bg);
		// setStatusBarColor exists only from API 21, which is why the version check is needed.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			window.setStatusBarColor(getResources().getColor(R.color.status_home_blue_bar_bg));
		}
		setContentView(R.layout.bbs_choice_board);
		defaultBoardGrid = findViewById(R.id.default_board);
		followBoardGrid = findViewById(R.id.follow_board);
		dataStatusView = findViewById(R.id.data_status);
		followBoardLayout = findViewById(R.id.follow_board_layout);
		findViewById(R.id.bbs_choice_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});

		// Tapping the status view, for example after an error, sends the request again; the
		// presenter is recreated first if it is missing.
		dataStatusView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (presenter == null) {
					presenter = new ChooseBoardPresenter(
							BBSChooseBoardActivity.this);
				}
				presenter.loadData(BBSApi.getChooseBoardUrl());
			}
		});
		presenter.loadData(BBSApi.getChooseBoardUrl());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onDataLoaded(Map resource) {
		// Each key is optional; if hotBoard is absent, the previous list and adapter stay as they
		// were.
		if (resource.containsKey("hotBoard")) {
			// This unchecked cast assumes the map stores an ArrayList of BBSTopItem under the key.
			hotBoards = (ArrayList<BBSTopItem>) resource.get("hotBoard");
			HotBoardAdapter hotAdapter = new HotBoardAdapter(this, hotBoards);
			defaultBoardGrid.setAdapter(hotAdapter);
		}
		if (resource.containsKey("likeBoard")) {
			likeBoards = (ArrayList<BBSTopItem>) resource.get("likeBoard");
			LikeBoardAdapter likeAdapter = new LikeBoardAdapter(this, likeBoards);
			followBoardGrid.setAdapter(likeAdapter);
			followBoardLayout.setVisibility(View.VISIBLE);
		} else {
			// Without a likeBoard entry, the whole followed-boards section is hidden.
			followBoardLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void showLoading() {
		dataStatusView.setStatus(DataStatusView.Status.LOADING);
		dataStatusView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		dataStatusView.setVisibility(View.GONE);
	}

	@Override
	public void showError() {
		// Only changes the status; whether the view is visible depends on the last showLoading or
		// hideLoading call.
		dataStatusView.setStatus(DataStatusView.Status.ERROR);
	}
}
