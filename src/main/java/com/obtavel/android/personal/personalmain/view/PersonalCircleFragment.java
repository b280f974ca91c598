/*
 * Deprecated tab showing a list driven by PersonalLikeViewModel: onCreateView takes the category
 * item, position and target id from the arguments, inflates a data-bound layout and builds the
 * view model from them plus the host activity and this fragment. Later lifecycle, visibility and
 * refresh calls are passed to that view model only after it exists.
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

import com.obtavel.android.databinding.FragmentPersonalLikelistViewBinding;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalLikeViewModel;

@Deprecated
public class PersonalCircleFragment extends Fragment {
    private FragmentPersonalLikelistViewBinding binding;
    private PersonalLikeViewModel viewModel;
    private ChoiceTopCategoryItem category;
    private int position;
    private String targetId;

    public void refresh() {
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires arguments; without a "position" key getInt yields 0, and without "targetId" the
        // view model receives null.
        category = getArguments().getParcelable("model");
        position = getArguments().getInt("position");
        targetId = getArguments().getString("targetId");
        binding = FragmentPersonalLikelistViewBinding.inflateView(getLayoutInflater());
        viewModel = new PersonalLikeViewModel(binding, ((AppCompatActivity) getActivity()), targetId, this, category, position);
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

    /**
     * Receives the hide/show state from fragment transactions, where hidden is true while the
     * fragment is hidden.
     */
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
     * ViewPager adapters may call this before onCreateView, and then the change is not passed on
     * because viewModel is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewModel != null) {
            viewModel.onUserVisible(isVisibleToUser);
        }
    }
}
