/*
 * Shows the community layout and leaves its behaviour to a RecommendTabController, which receives
 * the whole binding and the activity. Each lifecycle hook forwards to the controller only after
 * onCreateView has built it, and onDestroyView destroys the controller along with the view.
 */
package com.obtavel.android.renew.news.ui.v750.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.FragmentCommunityLayoutBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendTabController;

public class HomeFragment extends Fragment {
    public FragmentCommunityLayoutBinding binding;
    public RecommendTabController viewModel;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        binding = FragmentCommunityLayoutBinding.inflate(inflater);
        viewModel = new RecommendTabController(binding, getActivity());
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.destroy();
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
     * Visibility hints that come before the view exists are dropped rather than stored. The
     * controller therefore learns visibility only from hints sent after onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewModel != null) {
            viewModel.setUserVisible(getActivity(), isVisibleToUser);
        }
    }
}
