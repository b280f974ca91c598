/*
 * Hosts a list page driven by PostListViewModel on top of BaseFragment, and unlike the tab
 * fragments it reads nothing from its arguments. onCreateView inflates a data-bound layout, marks
 * the page selected and builds the view model from the host activity and this fragment. After
 * that, lifecycle, visibility and refresh calls are forwarded to the view model once it exists.
 */
package com.obtavel.android.personal.personalmain.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.databinding.FragmentPersonalCollectProductViewBinding;
import com.obtavel.android.personal.personalmain.viewmodel.PostListViewModel;
import com.obtavel.android.util.nettools.BaseFragment;

public class PersonalSelectFragment extends BaseFragment {
    private FragmentPersonalCollectProductViewBinding binding;
    /**
     * Set true when the view is created, cleared on each pause, and otherwise written by callers
     * through setSelected.
     */
    public boolean selected;
    private PostListViewModel viewModel;

    public static PersonalSelectFragment newInstance() {

        Bundle args = new Bundle();

        PersonalSelectFragment fragment = new PersonalSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void refresh() {
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPersonalCollectProductViewBinding.inflate(inflater);
        // Marked selected here, so a newly created view counts as selected even if setSelected was
        // never called.
        selected = true;
        viewModel = new PostListViewModel(binding, ((AppCompatActivity) getActivity()), this);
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewModel != null) {
            viewModel.onVisibilityChanged(hidden);
        }
    }

    /**
     * selected drops to false before the view model is told, so a page that was created, paused
     * and resumed stays unselected until a caller sets it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        selected = false;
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
            viewModel.onPageSelected(isVisibleToUser);
        }
    }
}
