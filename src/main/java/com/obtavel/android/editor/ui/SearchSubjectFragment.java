/*
 * Shows topic search results for the keyword held in the shared editor view model, as a paged
 * list. initView gets the activity-scoped EditContentViewModel so that the keyword and the chosen
 * topic are shared with the panel hosting this fragment. It then sets up the RecyclerView and
 * adapter before calling bindObservers, which needs both. Each non-empty draftContent value starts
 * a DEFAULT search, and reaching the list end asks for the next page with RefreshType.UP. The view
 * model's events clear the list, append to it, or complete, end or fail the adapter's load-more
 * state, and tapping an item publishes it as the shared subject.
 */
package com.obtavel.android.editor.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.editor.adapter.SimpleSubjectItemAdapter;
import com.obtavel.android.databinding.EditorSearchSubjectFragmentBinding;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.editor.vm.EditContentViewModel;
import com.obtavel.android.editor.vm.EditorSearchSubjectViewModel;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvvm.core.MVVMFragment;

import java.util.List;

/**
 * 描述 搜索话题
 *
 */

public class SearchSubjectFragment extends MVVMFragment<EditorSearchSubjectViewModel, EditorSearchSubjectFragmentBinding> {

    /**
     * Activity-scoped view model shared with the hosting panel; it supplies the keyword and
     * community id and receives the chosen subject.
     */
    private EditContentViewModel contentViewModel;
    private SimpleSubjectItemAdapter subjectAdapter;

    /**
     * Any touch on the list hides the soft keyboard, using the list as the view; returning false
     * leaves the touch to the RecyclerView, so scrolling and item clicks still work.
     */
    class HideKeyboardTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            KeyboardUtils.hideKeyboard(getActivity(), binding.recyclerView);
            return false;
        }
    }

    /**
     * Needs contentViewModel and subjectAdapter already set, so initView calls it last; observers
     * use the fragment as lifecycle owner.
     */
    private void bindObservers() {

        viewModel.clearSearchResult.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {

                // Empties the list, because the subjects observer only appends; without this a new
                // keyword's results would follow the old ones.
                subjectAdapter.setNewData(null);
            }
        });

        // 搜索结果
        viewModel.subjects.observe(this, new Observer<List<SubjectItem>>() {
            @Override
            public void onChanged(List<SubjectItem> csgCommunityItems) {

                // Every batch is appended, first pages and later pages alike.
                subjectAdapter.addData(csgCommunityItems);
            }
        });

        binding.recyclerView.setOnTouchListener(new HideKeyboardTouchListener());
        // 关键字变化
        contentViewModel.draftContent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String keyword) {
                // An empty keyword sends no request; the hosting panel shows the community
                // fragment instead in that case.
                if(!TextUtils.isEmpty(keyword)){
                    // The community id is optional: null when the shared field is null, otherwise
                    // its current value, which may itself be null.
                    viewModel.searchSubjects(RefreshType.DEFAULT, keyword,
                            contentViewModel.defaultCommunityId != null ?contentViewModel.defaultCommunityId.getValue() :null);
                }
            }

        });

        viewModel.resultLoaded.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {

                subjectAdapter.loadMoreComplete();
            }
        });

        // 无更多
        viewModel.noMoreData.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {

                subjectAdapter.loadMoreEnd(true);
            }
        });

        // 加载更多失败
        viewModel.loadMoreFailed.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {

                subjectAdapter.loadMoreFail();
            }
        });

        // 上拉加载
        subjectAdapter.setOnLoadMoreListener(() -> {
            // The keyword is read again at load time, so the next page always matches the current
            // text.
            viewModel.searchSubjects(RefreshType.UP, contentViewModel.draftContent.getValue(),
                    contentViewModel.defaultCommunityId != null ?contentViewModel.defaultCommunityId.getValue() :null);
        }, binding.recyclerView);

        // 点击话题
        subjectAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {


            // The clicked position indexes the adapter's own data list.
            contentViewModel.subject.setValue((SubjectItem) baseQuickAdapter.getData().get(i));

            // LiveData setValue notifies observers at once, so loadingFlag observers run after the
            // new subject is already stored.
            contentViewModel.loadingFlag.setValue(false);
        });

    }

    @Override
    protected EditorSearchSubjectViewModel initFragViewModel() {
        return new EditorSearchSubjectViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.editor_search_subject_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // With the activity as owner, this returns the same instance the float view models of this
        // activity get.
        contentViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(EditContentViewModel.class);
        // Starts with no data; rows arrive only through the subjects observer.
        subjectAdapter = new SimpleSubjectItemAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(subjectAdapter);
        bindObservers();
    }
}
