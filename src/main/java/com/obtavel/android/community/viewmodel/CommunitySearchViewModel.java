/*
 * Runs a community search screen. Each edit of the keyword field, or the keyboard's search action,
 * sends a keyword and page number to the presenter, which answers through onSubjectsLoaded,
 * onEmpty or onFail. Reaching the list bottom asks for the page held in nextPage. That field is
 * shared between the two sides: loadSearchResult sets it before each request, and onSubjectsLoaded
 * reads it to replace or append rows, then advances it. Observable fields carry loading, status
 * and empty state to the bound layout.
 */
package com.obtavel.android.community.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.community.adapter.CommunitySearchAdapter;
import com.obtavel.android.community.presenter.CommunitySubjectPresenter;
import com.obtavel.android.databinding.CommunitySearchViewBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.analytics3.HomePageEvents;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

public class CommunitySearchViewModel extends BaseSubfragmentViewModel implements CommunitySubjectPresenter.SubjectListView {

    private CommunitySearchViewBinding binding;
    private Activity activity;
    private CommunitySubjectPresenter presenter;
    private String sourcePage;

    private LRecyclerView resultRecycler;
    private CommunitySearchAdapter resultAdapter;
    public LRecyclerViewAdapter wrapperAdapter;
    public ObservableField<DataStatusView.Status> dataStatus;
    public ObservableBoolean searchLoading;
    public ObservableBoolean emptyVisible;
    /**
     * Holds the last non-empty text, is "" after the field is cleared, and is null until the first
     * edit, so a search key press before typing sends null.
     */
    private String keyword;
    private final int firstPage = 1;
    /**
     * Only recorded from each callback and not read anywhere here.
     */
    private int currentPage;
    /**
     * Page to request next; firstPage (1) means the result replaces the list instead of being
     * appended.
     */
    private int nextPage = 1;

    /**
     * Without args sourcePage stays null and onResume reports it that way; the presenter is
     * created before attachPresenter, and focus is forced onto the keyword field with the soft
     * keyboard kept visible.
     */
    public CommunitySearchViewModel(CommunitySearchViewBinding binding, Activity activity, Bundle args) {
        this.binding = binding;
        this.activity = activity;
        if (args != null) {
            sourcePage = args.getString("sourcePage");
        }

        this.resultRecycler = binding.recyclerView;
        presenter = new CommunitySubjectPresenter(this);
        resultRecycler.setLayoutManager(new LinearLayoutManager(resultRecycler.getContext()));
        resultRecycler.setPullRefreshEnabled(false);
        resultAdapter = new CommunitySearchAdapter();
        wrapperAdapter = new LRecyclerViewAdapter(resultRecycler.getContext(), resultAdapter);
        attachPresenter(presenter);
        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        searchLoading = new ObservableBoolean(false);
        emptyVisible = new ObservableBoolean(false);
        binding.searchHeader.subtitleText.setText("搜索");
        bindListeners();
        requestSearchFocus(binding.etKeyword);

    }


    private void hideKeyboard() {
        KeyboardUtils.hideSoftInput(activity, binding.etKeyword);  //隐藏软键盘
    }


    private void bindListeners() {

        binding.searchHeader.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit starts a first-page request, so typing three characters
                // sends three requests, one per keystroke.
                String content = binding.etKeyword.getText().toString();
                if (!content.equals("")) {
                    keyword = content;
                    binding.ivClear.setVisibility(View.VISIBLE);
                    loadSearchResult(keyword, 1);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else
                    {
                    keyword = "";
                    binding.ivClear.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);

                }
                // Resets the footer after each edit so a TheEnd left by the previous keyword does
                // not make onBottom ignore the new one.
                setFooterViewState(LoadingFooter.State.Normal);

            }
        });
        binding.etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other actions to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dataStatus.set(DataStatusView.Status.LOADING);
                    searchLoading.set(true);
                    loadSearchResult(keyword, 1);
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged, which empties keyword and hides
                // the result list.
                binding.etKeyword.setText("");
                binding.ivClear.setVisibility(View.GONE);

            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();

            }
        });

    }

    public LRecyclerView.ScrollListener loadMoreListener = new LRecyclerView.ScrollListener() {

        @Override
        public void onRefresh() {

        }

        @Override
        public void onScrolled(int distanceX, int distanceY) {

        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        // The only scroll callback that acts; it loads the page stored in nextPage by the last
        // onSubjectsLoaded.
        @Override
        public void onBottom() {

            // Skips while a page is in flight or after the last page, so repeated bottom events do
            // not send duplicate requests.
            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(resultRecycler);
            if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                return;
            }
            loadSearchResult(keyword, nextPage);

        }

        @Override
        public boolean onHeaderStartPullDown() {

            return false;
        }

    };

    /**
     * A page above 1 shows the loading footer and is stored in nextPage; 1 or less resets nextPage
     * to 1 with no footer change, e.g. page 3 requests 3 with Loading shown, page 1 requests 1.
     */
    private void loadSearchResult(String keyword, int page) {
        if (page > firstPage) {
            setFooterViewState(LoadingFooter.State.Loading);
            nextPage = page;
        } else {
            nextPage = 1;
        }

        presenter.loadSubjects(keyword, nextPage);
    }

    /**
     * Switches to the empty state: hides the list and sets the status view's text, icon and white
     * background with its refresh control hidden.
     */
    private void showEmptyView() {
        emptyVisible.set(true);
        searchLoading.set(false);
        binding.refreshView.setText("没有找到相关的搜索~");
        binding.refreshView.setRefreshVisible(false);
        binding.refreshView.setImageView(R.drawable.community_icon_empty);
        binding.refreshView.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.recyclerView.setVisibility(View.GONE);

    }

    private void requestSearchFocus(EditText scrollLayoutContent) {
        scrollLayoutContent.setFocusable(true);
        scrollLayoutContent.setFocusableInTouchMode(true);
        scrollLayoutContent.requestFocus();
        // Keeps the soft keyboard shown whenever this window gains focus, so the user can type at
        // once.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(resultRecycler, state);
    }


    @Override
    public void onResume() {
        super.onResume();
        long currentTimeMillis = System.currentTimeMillis();
        // Stay time is the gap since lastActiveTime, which markActive sets, so it depends on
        // markActive having run first.
        long stayTime = currentTimeMillis - lastActiveTime;
        HomePageEvents.reportHomePageView(activity, "话题社区搜索页", sourcePage, "", "", stayTime + "");

    }

    @Override
    public void markActive() {
        super.markActive();
        lastActiveTime = System.currentTimeMillis();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            Context context = view.getContext();
            ((Activity) context).finish();
        } else if (view.getId() == R.id.data_status) {
            // Retrying happens only from the error state and always restarts at the first page
            // with the current keyword.
            if (dataStatus.get() == DataStatusView.Status.ERROR) {
                dataStatus.set(DataStatusView.Status.LOADING);
                loadSearchResult(keyword, firstPage);
            }
        }
    }

    @Override
    public void onFail() {
        emptyVisible.set(false);
        searchLoading.set(true);
        // ERROR is the state onClick checks before letting a tap on the status view retry.
        dataStatus.set(DataStatusView.Status.ERROR);
    }

    /**
     * nextPage, not the page argument, decides replace versus append, e.g. nextPage 1 with 10 rows
     * and page 3 replaces the list, sets footer Normal, advances nextPage to 2, and 2 ≤ 3 keeps
     * Normal; after loading page 3, nextPage 4 exceeds 3 and the footer becomes TheEnd.
     */
    @Override
    public void onSubjectsLoaded(List data, int page) {
        searchLoading.set(false);
        emptyVisible.set(false);
        resultRecycler.refreshComplete();
        currentPage = page;
        if (nextPage == firstPage) {
            if (data != null && data.size() > 0) {
                searchLoading.set(false);
                resultRecycler.setVisibility(View.VISIBLE);
                resultAdapter.clearData();
                resultAdapter.setData(data);
                resultAdapter.notifyDataSetChanged();
            } else {
                searchLoading.set(false);
                showEmptyView();
            }
        } else {  //上拉加载
            if (data != null) {
                resultAdapter.addData(data);
            }
        }
        // A null or empty result marks the end whatever page was reported.
        if (data == null || data.size() == 0) {
            setFooterViewState(LoadingFooter.State.TheEnd);
        } else {
            setFooterViewState(LoadingFooter.State.Normal);
        }
        nextPage++;
        if (nextPage > page) {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    @Override
    public void onEmpty() {
        // The presenter's empty callback uses the same empty state as a first page with no rows.
        showEmptyView();
    }
}
