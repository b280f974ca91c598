/*
 * Hosts a tab whose list is driven by CommentListViewModel: the category item, position, target id
 * and page type are read from the arguments, a data-bound layout is inflated, and the view model
 * is built from these plus the host activity and this fragment. Every later callback, and refresh
 * too, is forwarded to that view model behind a null check, because it exists only after
 * onCreateView.
 */
package com.obtavel.android.personal.personalmain.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.PersonalCommentListBinding;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.viewmodel.CommentListViewModel;

public class PersonalOfferFragment extends Fragment {

    private PersonalCommentListBinding binding;
    private CommentListViewModel viewModel;
    private ChoiceTopCategoryItem category;
    private int position;
    private String targetId;
    private PersonalPageType type;

    public void refresh() {
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are required here; absent keys give 0 for position and null for targetId,
        // category and type.
        category = getArguments().getParcelable("model");
        position = getArguments().getInt("position");
        targetId = getArguments().getString("targetId");
        type = (PersonalPageType) getArguments().getSerializable("type");
        binding = PersonalCommentListBinding.inflateViewDetached(getLayoutInflater());
        viewModel = new CommentListViewModel(binding, ((AppCompatActivity) getActivity()), targetId, this, category, position, type);
        // This layout's variable is set with setCommentViewModel, and it must be set before
        // executePendingBindings for the first frame to show bound data.
        binding.setCommentViewModel(viewModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewModel != null) {
            viewModel.onVisibilityChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.markActive();
        }
    }

    /**
     * May be called before the view exists, and in that case the change is not passed on.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewModel != null) {
            viewModel.onPageSelected(isVisibleToUser);
        }
    }
}
