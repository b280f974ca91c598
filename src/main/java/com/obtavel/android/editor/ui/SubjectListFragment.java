/*
 * Paged list of subjects for the community chosen in the shared activity-scoped
 * EditContentViewModel. At start it copies that community into its own view model and loads the
 * first page. Scrolling to the end requests the next page, and each page is appended to the
 * adapter. Tapping a subject writes it back to the shared subject field and sets loadingFlag to
 * false.
 */
package com.obtavel.android.editor.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.databinding.EditSubjectRightFragmentBinding;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.editor.vm.EditContentViewModel;
import com.obtavel.android.editor.vm.EditSubjectRightListViewModel;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.editor.adapter.SubjectItemAdapter;

import java.util.List;

public class SubjectListFragment extends MVVMFragment<EditSubjectRightListViewModel, EditSubjectRightFragmentBinding> {
    private SubjectItemAdapter adapter;
    private EditContentViewModel contentViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.edit_subject_right_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        // This is the activity-scoped instance that CommunitySelectFragment fills before creating
        // this fragment.
        contentViewModel = new ViewModelProvider(getActivity(), factory).get(EditContentViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SubjectItemAdapter(null);
        binding.recyclerView.setAdapter(adapter);


        // Read only once, so a different community reaches this list only through a new fragment
        // instance.
        CommunityItem communityItem = contentViewModel.community.getValue();
        viewModel.selectedCommunity.setValue(communityItem);

        observeViewModel();
        // DEFAULT loads the first page, while later load-more requests use UP.
        viewModel.loadSubjects(RefreshType.DEFAULT);
    }

    private void observeViewModel() {
        viewModel.subjects.observe(this, new Observer<List<SubjectItem>>() {
            @Override
            public void onChanged(List<SubjectItem> items) {
                // Clears the adapter's load-more state before the page is appended.
                adapter.loadMoreComplete();
                // addData appends, so every page, including the first, adds to the rows already
                // shown.
                adapter.addData(items);
            }
        });

        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadSubjects(RefreshType.UP);
            }
        }, binding.recyclerView);

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
                // Only the shared view model is updated here; acting on the chosen subject is left
                // to observers of that view model.
                SubjectItem item = adapter.getData().get(position);
                contentViewModel.subject.setValue(item);
                contentViewModel.loadingFlag.setValue(false);
            }
        });

        viewModel.loadMoreFailed.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Marks the pending page as failed in the adapter's load-more footer.
                adapter.loadMoreFail();
            }
        });

        viewModel.noMoreData.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Ends paging. The true argument hides the load-more footer instead of showing an
                // end marker.
                adapter.loadMoreEnd(true);
            }
        });
    }

    @Override
    protected EditSubjectRightListViewModel initFragViewModel() {
        return new EditSubjectRightListViewModel();
    }
}
