/*
 * Shows one category tab of a personal page: onCreateView reads the category item, position,
 * target id and page type from the arguments, inflates a data-bound layout and builds a
 * CollectTabViewModel from them plus the host activity and this fragment. Every later lifecycle
 * and visibility callback is forwarded to that view model behind a null check, because callbacks
 * such as setUserVisibleHint can arrive before the view exists.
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

import com.obtavel.android.databinding.PersonalCollectMainBinding;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.viewmodel.CollectTabViewModel;

public class PersonalCategoryFragment extends Fragment {

    private PersonalCollectMainBinding binding;
    private CollectTabViewModel viewModel;
    private ChoiceTopCategoryItem category;
    private int position;
    private String targetId;
    private PersonalPageType type;

    /**
     * Lets the parent trigger a reload of this tab, and does nothing before onCreateView has
     * created the view model.
     */
    public void refresh() {
        if (viewModel != null) {
            viewModel.refreshCurrentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be present, or getArguments() returns null and this throws; a missing
        // "position" reads as 0 and a missing "targetId" as null.
        category = getArguments().getParcelable("model");
        position = getArguments().getInt("position");
        targetId = getArguments().getString("targetId");
        type = (PersonalPageType) getArguments().getSerializable("type");
        binding = PersonalCollectMainBinding.inflate(getLayoutInflater());
        viewModel = new CollectTabViewModel(binding, (AppCompatActivity) getActivity(), targetId, this, category, position, type);
        // The view model is set before executePendingBindings so that the first frame already
        // shows bound values.
        binding.setViewModel(viewModel);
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
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewModel != null) {
            viewModel.onUserVisibleChanged(hidden);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewModel != null) {
            viewModel.onPageChanged(isVisibleToUser);
        }
    }
}
