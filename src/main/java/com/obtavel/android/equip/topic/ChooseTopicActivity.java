/*
 * Lets the user pick a topic and hands it back to the calling screen as an activity result.
 * initView asks the view model for all categories and shows them in one list. Typing in the search
 * bar hides that list, requests a search and shows a second list of results, and clearing the text
 * switches back. Both lists are backed by cateList and searchList, which the LiveData observers
 * refill in place before notifying the adapters. Both adapters report a pick through
 * onTopicChosen, which packs the id and name into the result Intent and finishes.
 */
package com.obtavel.android.equip.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.obtavel.android.R;
import com.obtavel.android.databinding.ChooseTopicBinding;
import com.obtavel.android.equip.bean.AllCateBean;
import com.obtavel.android.equip.bean.CateBean;
import com.obtavel.android.equip.bean.SearchTopicBean;
import com.obtavel.android.equip.vm.SquareMainViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.publictry.ui.recy.RecyclerAdapterBinder;
import com.obtavel.android.searchnew.ui.CommonSearchBarView;
import com.obtavel.android.searchnew.ui.OnEditListener;
import com.obtavel.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 选择话题
 */
public class ChooseTopicActivity extends MVVMActivity<SquareMainViewModel, ChooseTopicBinding> implements TopicSelectListener {
    private View emptyView;
    private CommonSearchBarView searchBar;
    private AllCateAdapter allCateAdapter;
    private SearchTopicAdapter searchAdapter;
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_layout;
    }

    private int pageNum = 1;
    private List<AllCateBean> cateList = new ArrayList<>();
    private List<CateBean> searchList = new ArrayList<>();

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText("选择话题");
        searchBar = binding.searchBar;
        searchBar.binding.etSearch.setHint("搜索你想参与的话题");
        ImageView iv_back = findViewById(R.id.back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchBar.setOnEditListener(new OnEditListener() {
            @Override
            public void onSearchBlockClick() {

            }

            @Override
            public void onSearch(@NonNull EditText editText, @Nullable String hint, @NonNull String input) {

            }

            @Override
            public void onInputChange(@NonNull String input) {
                // 无输入时显示全部分类，有输入时显示搜索结果
                if (StringUtil.isEmpty(input)) {
                    binding.cateListView.setVisibility(View.VISIBLE);
                    binding.searchListView.setVisibility(View.GONE);
                } else {
                    // Each non-empty change sends a new search with no delay. Clearing the text
                    // only switches lists and leaves the last results in searchList.
                    viewModel.searchTopics(input);
                    binding.cateListView.setVisibility(View.GONE);
                    binding.searchListView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onScanClick() {

            }
        });

        // The request is made before the observer below is attached. LiveData gives an observer
        // the latest value once it becomes active, so a quick reply is still delivered.
        viewModel.loadAllCates();
        // Both adapters get the activity's own list objects. The observers must change those same
        // lists, not assign new ones, for the adapters to see the change.
        allCateAdapter = new AllCateAdapter(this, cateList, this::onTopicChosen);
        searchAdapter = new SearchTopicAdapter(this, searchList, this::onTopicChosen);
        new RecyclerAdapterBinder(binding.cateListView, this)
                .setAdapter(allCateAdapter, true)
                .apply(true);
        new RecyclerAdapterBinder(binding.searchListView, this)
                .setAdapter(searchAdapter, true)
                .apply(true);

        viewModel.allCateList.observe(this, new Observer<List<AllCateBean>>() {
            @Override
            public void onChanged(@Nullable List<AllCateBean> allCateBeans) {
                // pageNum is never changed in this class, so it stays 1 and each emission replaces
                // the category list instead of appending to it.
                if (pageNum == 1) {
                    cateList.clear();
                }
                cateList.addAll(allCateBeans);
                allCateAdapter.notifyDataSetChanged();
            }
        });

        viewModel.searchTopicResult.observe(this, new Observer<SearchTopicBean>() {
            @Override
            public void onChanged(@Nullable SearchTopicBean searchTopicBean) {
                // Cleared first so rows from an earlier query never mix with the new ones.
                searchList.clear();
                if (searchTopicBean.getList() != null) {
                    searchList.addAll(searchTopicBean.getList());
                    // The keyword comes from the response rather than the current input, so it
                    // matches the rows being shown.
                    searchAdapter.setKeyword(searchTopicBean.getKw());
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onTopicChosen(String cateName, String cateId) {
        // An id that StringUtil.isValid rejects is sent back as "0"; the name is sent unchanged.
        if (!StringUtil.isValid(cateId)) {
            cateId = "0";
        }
        Intent i = new Intent();
        // The caller reads the choice as Strings under the keys subjectId and subjectName after
        // RESULT_OK.
        i.putExtra("subjectId", cateId);
        i.putExtra("subjectName", cateName);
        setResult(RESULT_OK, i);
        finish();
    }
}
