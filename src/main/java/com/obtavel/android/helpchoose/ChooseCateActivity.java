/*
 * Shows a two-pane category picker with a search box, and returns the chosen subcategory to the
 * caller. initView asks the view model for top-level categories, and the observers refill the
 * local lists and refresh the adapters. The first top-level item is selected automatically, which
 * loads its subcategories into the right pane. Typing runs a search whose results replace both
 * panes visually, and tapping a result finishes with subjectId and subjectName. The keyword,
 * searching and searchStartTime fields are shared by the edit listener, the observers and onPause
 * to decide which views show and to time analytics stay events.
 */
package com.obtavel.android.helpchoose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.databinding.ActivityChooseCateBinding;
import com.obtavel.android.equip.mysave.MyEquipModel;
import com.obtavel.android.helpchoose.bean.CateLeftBean;
import com.obtavel.android.helpchoose.bean.CateRightBean;
import com.obtavel.android.helpchoose.bean.SearchCateBean;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.publictry.ui.recy.RecyclerAdapterBinder;
import com.obtavel.android.searchnew.ui.OnEditCallListener;
import com.obtavel.android.util.StringUtil;

import java.util.ArrayList;

import analytics.AnalyticsTracker;

public class ChooseCateActivity extends MVVMActivity<MyEquipModel, ActivityChooseCateBinding> {
    private CateLeftAdapter leftAdapter;
    /**
     * These lists are handed to the adapters once and later refilled in place by the observers,
     * followed by notifyDataSetChanged, so they are never reassigned.
     */
    private ArrayList<CateLeftBean> leftList = new ArrayList<>();
    private CateRightAdapter rightAdapter;
    private ArrayList<CateRightBean> rightList = new ArrayList<>();
    private CateSearchAdapter searchAdapter;
    private ArrayList<SearchCateBean> searchList = new ArrayList<>();
    private String pageTitle = "分类选择页";
    /**
     * keyword keeps the last non-empty input, so it can still label stay events after the box is
     * cleared.
     */
    private String sourcePage, keyword = "";
    /**
     * Stays 0 until a search first returns results; every stay event is skipped while it is 0.
     */
    private long searchStartTime;
    /**
     * Gates the search observer: a response that arrives after the input was cleared only hides
     * the search views instead of showing stale results.
     */
    private boolean searching = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_cate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // May be null when the caller passed no extra; it is only used as the source label of the
        // page exit event in onPause.
        sourcePage = getIntent().getStringExtra("sourcePage");
        binding.searchView.binding.etSearch.setHint("请输入你想选购的产品分类");
        binding.back.setOnClickListener(v -> finish());
        viewModel.loadLeftChoose();
        observeViewModel();
        setupAdapters(); // 初始化所有适配器

        // 搜索监听
        binding.searchView.setOnEditListener(new OnEditCallListener() {
            @Override
            public void onInputChange(@NonNull String text) {
                // The scan button is hidden on every edit, whatever the text.
                binding.searchView.setScanShow(new MutableLiveData<>(false));
                if (StringUtil.isNotEmpty(text)) {
                    keyword = text;
                    searching = true;
                    viewModel.searchHelpCate(text);
                } else {
                    searching = false;
                    binding.searchRecyclerView.setVisibility(View.GONE);
                    binding.searchLayout.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.GONE);
                    // 清空输入时上报搜索列表停留时长
                    long stayTime = System.currentTimeMillis() - searchStartTime;
                    if (searchStartTime > 0) {
                        AnalyticsTracker.sendStayEvent(ChooseCateActivity.this, "帮你选搜索分类列表页", "分类选择页", keyword, "", stayTime + "");
                    }
                }
            }

            @Override
            public void onClearInput() {
                binding.searchView.setScanShow(new MutableLiveData<>(false));
            }

            @Override
            public void onSearch(@NonNull EditText text, @Nullable String searchText, @NonNull String scrollTitle) {
                // No search starts here; searching already follows each input change, so the
                // submit action only hides the keyboard.
                KeyboardUtils.hideKeyboard(ChooseCateActivity.this, binding.searchView);
            }

            @Override
            public void onScanClick() {

            }

            @Override
            public void onSearchBlockClick() {

            }
        });
    }

    /**
     * 初始化三个列表的适配器
     */
    private void setupAdapters() {
        // 左侧列表：分类
        leftAdapter = new CateLeftAdapter(leftList,
                (leftCateBean, position) -> {
                    // 点击左侧：更新选中状态
                    viewModel.loadRightCate(leftList.get(position).getFirstId());
                    // Single selection: every flag is cleared before the tapped row is marked,
                    // then the whole list is redrawn.
                    for (int i = 0; i < leftList.size(); i++) {
                        leftList.get(i).setChoose(false);
                    }
                    leftList.get(position).setChoose(true);
                    leftAdapter.notifyDataSetChanged(); // 刷新左侧列表
                    // The adapter callback has to return a value, and null is returned because
                    // nothing uses it.
                    return null;
                });
        // 设置布局ID
        leftAdapter.setDefaultLayout(R.layout.choose_cate_left_item);


        // 右侧列表：子分类
        rightAdapter = new CateRightAdapter(rightList,
                (rightCateBean, position) -> {
                    // Taps on a subcategory row do nothing.
                    return null;
                });
        rightAdapter.setDefaultLayout(R.layout.choose_cate_right_item);

        // 搜索结果列表
        searchAdapter = new CateSearchAdapter(searchList,
                (item, position) -> {
                    if(item!=null){
                        // The stay event is sent only while the result list is on screen, before
                        // the activity closes.
                        if (binding.searchRecyclerView.getVisibility() == View.VISIBLE) {
                            // 点击选中埋点
                            long stayTime = System.currentTimeMillis() - searchStartTime;
                            if (searchStartTime > 0) {
                                AnalyticsTracker.sendStayEvent(ChooseCateActivity.this, "帮你选搜索分类列表页", "分类选择页", keyword, "", stayTime + "");
                            }
                        }
                        // The caller gets the subcategory id and name as RESULT_OK, and the picker
                        // closes right away.
                        Intent intent = new Intent();
                        intent.putExtra("subjectId",item.getSubId());
                        intent.putExtra("subjectName",item.getName());
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                    return null;
                });
        // 设置布局ID
        searchAdapter.setDefaultLayout(R.layout.choose_cate_search_item);

        // 给RecyclerView绑定适配器

        // 搜索结果RV
        new RecyclerAdapterBinder(binding.searchRecyclerView, this)
                .setAdapter(searchAdapter, true)
                .apply(true);
        // 左侧分类RV
        new RecyclerAdapterBinder(binding.leftRecyclerView, this)
                .setAdapter(leftAdapter, true)
                .apply(true);
        // 右侧子分类RV
        new RecyclerAdapterBinder(binding.rightRecyclerView, this)
                .setAdapter(rightAdapter, true)
                .apply(true);

    }

    /**
     * 观察ViewModel数据变化
     */
    private void observeViewModel() {
        // 左侧分类数据
        viewModel.getLeftCates().observe(this, cateLeftBeans -> {
            leftList.clear();
            leftList.addAll(cateLeftBeans);
            //初始化列表选中状态（默认选中第一个）
            if (leftList.size() > 0) {
                leftList.get(0).setChoose(true);
                viewModel.loadRightCate(leftList.get(0).getFirstId());
            }
            leftAdapter.notifyDataSetChanged(); // 刷新左侧列表
        });

        // 右侧子分类数据
        viewModel.getRightCates().observe(this, cateRightBeans -> {
            rightList.clear(); // 先清空旧数据
            rightList.addAll(cateRightBeans);
            rightAdapter.notifyDataSetChanged(); // 刷新右侧列表
        });

        // 搜索结果数据
        viewModel.getSearchResult().observe(this, helpChooseSearchCateBean -> {
            if (searching) {
                // A null response, a null list or an empty list all count as no results.
                if (helpChooseSearchCateBean == null || helpChooseSearchCateBean.getList() == null || helpChooseSearchCateBean.getList().size() <= 0) {
                    binding.searchRecyclerView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.searchLayout.setVisibility(View.GONE);
                    // 无结果预览埋点
                    long stayTime = System.currentTimeMillis() - searchStartTime;
                    if (searchStartTime > 0) {
                        AnalyticsTracker.sendStayEvent(ChooseCateActivity.this, "帮你选搜索分类列表页", "分类选择页", keyword, "", stayTime + "");
                    }
                    // The keyword echoed in the response is preferred, falling back to the local
                    // keyword when the response itself is null.
                    AnalyticsTracker.reportEvent(ChooseCateActivity.this, helpChooseSearchCateBean != null ? helpChooseSearchCateBean.getKeyword() : keyword, "帮你选搜索分类列表页", "分类选择页", "无结果");
                } else {
                    // The timer restarts on each non-empty result, so stay times measure from the
                    // latest result list, not from the first search.
                    searchStartTime = System.currentTimeMillis();
                    binding.searchRecyclerView.setVisibility(View.VISIBLE);
                    binding.searchLayout.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                    // Old results are replaced, not appended.
                    searchList.clear(); // 先清空旧数据
                    searchList.addAll(helpChooseSearchCateBean.getList());
                    searchAdapter.notifyDataSetChanged(); // 刷新搜索结果列表
                    AnalyticsTracker.reportEvent(ChooseCateActivity.this, helpChooseSearchCateBean.getKeyword(), "帮你选搜索分类列表页", "分类选择页", "有结果");
                }
            } else {
                // When searching is false, all search views stay hidden, even if the response has
                // results.
                binding.searchRecyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                binding.searchLayout.setVisibility(View.GONE);
            }
        });

        // Any load error shows the empty view and hides the results, without checking which
        // request failed; searchLayout is left as it was.
        viewModel.getLoadError().observe(this, aBoolean -> {
            binding.searchRecyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Two exit events can fire on pause: one for the visible search list, then one for the
        // page itself.
        if (binding.searchRecyclerView.getVisibility() == View.VISIBLE) {
            long stayTime = System.currentTimeMillis() - searchStartTime;
            if (searchStartTime > 0) {
                AnalyticsTracker.sendExitEvent(this, "帮你选搜索分类列表页", "分类选择页", keyword, "", stayTime + "");
            }
        }

        // opemTime is reset in every onResume, so this measures only the latest visible stretch,
        // e.g. resumed at 2000 and paused at 32000 gives "30000".
        long time = System.currentTimeMillis() - opemTime;
        AnalyticsTracker.sendExitEvent(this, pageTitle, sourcePage, "", "", time + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }
}
