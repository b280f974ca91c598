/*
 * Shows the list of communities and, in a child container, a subject list for whichever community
 * is chosen. It shares the activity-scoped EditContentViewModel with that subject list. The chosen
 * community is written to the shared community field before each new SubjectListFragment is
 * swapped in, and the new fragment reads it when it starts. When the communities first arrive, the
 * first one becomes current and a subject list is shown for it.
 */
package com.obtavel.android.editor.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.databinding.EditSubjectListFragmentBinding;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.editor.vm.EditContentViewModel;
import com.obtavel.android.editor.vm.EditSubjectListViewModel;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.editor.adapter.CommunityItemAdapter;

import java.util.List;

public class CommunitySelectFragment extends MVVMFragment<EditSubjectListViewModel, EditSubjectListFragmentBinding> {
    private FragmentManager childFragmentManager;
    private CommunityItemAdapter adapter;
    private EditContentViewModel contentViewModel;
    /**
     * Adapter index of the selected community. It starts at 0, matching the first item that the
     * load handler makes current.
     */
    private int selectedPosition;

    @Override
    protected EditSubjectListViewModel initFragViewModel() {
        return new EditSubjectListViewModel();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        childFragmentManager = getChildFragmentManager();

        binding.subjectList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommunityItemAdapter(null);
        binding.subjectList.setAdapter(adapter);

        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        // Scoped to the activity, so this is the same instance that SubjectListFragment obtains.
        contentViewModel = new ViewModelProvider(getActivity(), factory).get(EditContentViewModel.class);
        // If a subject was already chosen, its community seeds the list view model.
        if (contentViewModel.subject.getValue() != null) {
            viewModel.communityId.setValue(contentViewModel.subject.getValue().getCommunityId());
        }

        observeSubjects();
        viewModel.loadCommunities();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_subject_list_fragment;
    }

    private void observeSubjects() {
        viewModel.communities.observe(this, new Observer<List<CommunityItem>>() {
            @Override
            public void onChanged(List<CommunityItem> subjectItems) {
                // The list must be non-empty here, because its first entry becomes the current
                // community.
                contentViewModel.community.setValue(subjectItems.get(0));
                // addData appends, so each emission adds to the rows already shown.
                adapter.addData(subjectItems);
                switchContent(new SubjectListFragment());
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
                // Tapping the row that is already selected does nothing, so the subject list is
                // not rebuilt.
                if (position == selectedPosition) {
                    return;
                }

                // Flip the selection flags: the tapped row is turned on and the previously
                // selected row is turned off.
                CommunityItem item = adapter.getData().get(position);
                item.setSelect(true);
                adapter.getData().get(selectedPosition).setSelect(false);

                // This must run before the new fragment is created, because SubjectListFragment
                // reads community once in its initView.
                contentViewModel.community.setValue(item);

                selectedPosition = position;
                switchContent(new SubjectListFragment());

            }
        });
    }

    /**
     * Replaces whatever is in the container with f, using a new SubjectListFragment when f is
     * null. Committing with state loss allowed, then executing pending transactions, applies the
     * swap at once even after state is saved. Any exception raised by that is ignored.
     */
    private void switchContent(Fragment f) {
        if (f == null) {
            f = new SubjectListFragment();
        }
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        ft.replace(binding.emptyContainer.getId(), f);
        try {
            ft.commitAllowingStateLoss();
            childFragmentManager.executePendingTransactions();
        } catch (Exception e) {
            // 忽略提交异常
        }
    }
}
