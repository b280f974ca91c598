/*
 * Shows paged question search results for one keyword, plus a button to write a new question.
 * initView reads the keyword from the arguments, builds the adapter over the shared askBeans list,
 * registers observers and asks the view model for page 1; each later load-more raises page and
 * asks again. Results from the view model are appended to askBeans, which is cleared on page 1,
 * and the adapter then redraws. The failure signal steps page back. setSourcePage and setPageName
 * must be called before the view is set up, because initView copies both into the adapter at that
 * point.
 */
package com.obtavel.android.searchnew.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obtavel.android.R;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.databinding.FragmentAskSearchBinding;
import com.obtavel.android.helpchoose.AnswerListAdapter;
import com.obtavel.android.helpchoose.bean.QusitionBean;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.publictry.ui.recy.RecyclerAdapterBinder;
import com.obtavel.android.searchnew.vm.SearchAskViewModel;
import com.obtavel.android.view.DataStatusView;

import analytics.AnalyticsTracker;

import java.util.ArrayList;

public class AskSearchFragment extends MVVMFragment<SearchAskViewModel, FragmentAskSearchBinding> implements EventHelper, OnLoadMoreListener, OnRefreshListener {

    /**
     * Request code for the login screen; onActivityResult matches it to continue to the question
     * editor after a successful login.
     */
    private static final int REQUEST_CODE_LOGIN = 100;
    /**
     * 1-based index of the most recent request. Load-more increments it before requesting, and a
     * failure decrements it again.
     */
    public int page = 1;
    private String keyword;
    private AnswerListAdapter adapter;
    /**
     * Backing list shared with the adapter by reference. It is changed in place and then followed
     * by notifyDataSetChanged.
     */
    private ArrayList<QusitionBean> askBeans = new ArrayList<>();
    private String sourcePage;
    private String pageName;
    private View footView;
    private LinearLayout llfootView;

    public AskSearchFragment() {

    }

    /**
     * Passes the keyword through the arguments bundle, and initView reads it back under the same
     * key.
     */
    public static AskSearchFragment newInstance(String keyword) {
        AskSearchFragment fragment = new AskSearchFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void setSourcePage(@NonNull String sourcePage) {
        this.sourcePage = sourcePage;
    }

    @NonNull
    @Override
    public String getSourcePage() {
        return sourcePage;
    }

    @Override
    public boolean getAutoEventState() {
        return false;
    }

    @Override
    public void setFirstLoad(boolean firstLoad) {

    }

    @Override
    protected SearchAskViewModel initFragViewModel() {
        return new SearchAskViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle arg = getArguments();
        if (arg != null) {
            // The keyword stays null when there are no arguments at all; with arguments but no
            // entry, it becomes an empty string.
            keyword = arg.getString("keyword", "");
        }
        // Pull-to-refresh is turned off, so the layout never reaches the empty onRefresh; only
        // load-more drives paging.
        binding.refreshLayout.setEnableRefresh(false);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.hot_foot_layout, null);
        llfootView = footView.findViewById(R.id.llfootView);
        // The end-of-list footer starts hidden and is shown only once a later page comes back
        // empty.
        llfootView.setVisibility(View.GONE);
        // The loading state shows until one of the observers in listener hides the status view, on
        // either success or failure.
        binding.dataStatusView.setStatus(DataStatusView.Status.LOADING);
        // The item callback does nothing and returns null.
        adapter = new AnswerListAdapter("0", "", getActivity(), null, askBeans, (QusitionBean qusitionBean1, Integer integer) -> null);
        adapter.setDefaultLayout(R.layout.help_choose_other_answer);
        adapter.setShowType(1);
        adapter.setKeyword(keyword);
        adapter.setSourcePage(sourcePage);
        adapter.setPageName(pageName);
        final RecyclerAdapterBinder binder = new RecyclerAdapterBinder(binding.recyclerView, getActivity());
        binder.setAdapter(adapter, true).addFootView(footView).apply(true);
        observe();
        request();
        listener();
    }

    private void observe() {
        viewModel.getRequestFailed().observe(this, isShowFail -> {

        });
    }

    private void listener() {
        binding.refreshLayout.setOnLoadMoreListener(this);
        viewModel.getRequestFailed().observe(this, isShowFail -> {
            // A failed first page leaves page at 1 rather than taking it to 0.
            if (page > 1) {
                // The failed page is requested again on the next load more.
                page--;
            }
            // Both refresh and load-more are finished, whichever one was active, so the layout
            // leaves its busy state either way.
            binding.dataStatusView.setVisibility(View.GONE);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        });
        viewModel.getGoodAnswers().observe(this, response -> {
            binding.dataStatusView.setVisibility(View.GONE);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            if (response != null) {
                // A null response, a null list and an empty list all fall to the no-result
                // branches; only a non-empty list changes askBeans.
                if (response.getList() != null && response.getList().size() > 0) {
                    // Page 1 replaces earlier results instead of appending to them.
                    if (page == 1) {
                        askBeans.clear();
                    }
                    if (response.getList().size() == 0) {
                        binding.refreshLayout.setEnableLoadMore(false);
                        llfootView.setVisibility(View.VISIBLE);
                    } else {
                        binding.refreshLayout.setEnableLoadMore(true);
                        llfootView.setVisibility(View.GONE);
                    }
                    // New items go after earlier pages. For example, 10 items on page 1 and then
                    // 10 on page 2 leave 20 in askBeans.
                    askBeans.addAll(response.getList());
                    if (binding.recyclerView.getVisibility() == View.INVISIBLE) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }
                    AnalyticsTracker.reportEvent(getContext(), keyword, pageName, sourcePage, "有结果");
                } else {
                    // An empty page after the first marks the end: load-more is disabled and the
                    // footer is shown. An empty first page changes neither.
                    if (page > 1) {
                        binding.refreshLayout.setEnableLoadMore(false);
                        llfootView.setVisibility(View.VISIBLE);
                    }
                    AnalyticsTracker.reportEvent(getContext(), keyword, pageName, sourcePage, "无结果");
                }
            } else {
                AnalyticsTracker.reportEvent(getContext(), keyword, pageName, sourcePage, "无结果");
            }
            // Runs on every response, including null, so the list is redrawn from askBeans each
            // time.
            adapter.notifyDataSetChanged();
        });
        binding.askButton.setOnClickListener(v -> {
            // Ignores a tap that follows another one too quickly.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            // Logged-in users go straight to the question editor. Others go to login, and
            // onActivityResult opens the editor afterwards.
            if (LoginUtil.isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("sourcePage", pageName);
                ARouter.getInstance().build("/question/write")
                        .withBundle("bundle", bundle)
                        .navigation(v.getContext());
            } else {
                LoginUtil.loginForResult(getActivity(), REQUEST_CODE_LOGIN);
            }

            // The click is tracked whether the user went on to the editor or to login.
            AnalyticsTracker.trackClick(v.getContext(), "我要问按钮", pageName, "", "");
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录成功后进入提问页面
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            // Login status is checked again before navigating, so a matching result code alone
            // does not open the editor.
            if (LoginUtil.isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("sourcePage", getPageName());
                ARouter.getInstance().build("/question/write")
                        .withBundle("bundle", bundle)
                        .navigation(getContext());
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Raises page before requesting. For example, from page 2 this requests page 3, and if
        // that fails, the failure observer steps page back to 2.
        page++;
        request();
    }

    /**
     * Requests the current page for the stored keyword; the results arrive through the observers
     * registered in listener.
     */
    public void request() {
        viewModel.search(keyword, page);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

    }

    /**
     * The same value is passed as sourcePage to the question editor and as the page name in every
     * analytics report from this fragment.
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
