/*
 * Shows a news list whose behaviour depends on one flag, isRecommend, given through newInstance
 * and read back in onCreate. onCreateView passes the flag to a NewsListViewModel twice: as a
 * constructor argument and as the switch for pull-to-refresh. The remaining lifecycle hooks
 * forward to the view model once it exists.
 */
package com.obtavel.android.renew.news.ui.v750.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.FragmentRecommendLayoutBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.NewsListViewModel;

/**
 * 推荐列表
 */
public class RecommendListFragment extends Fragment {
    private static String ARG_IS_RECOMMEND = "isRecomment";
    public FragmentRecommendLayoutBinding binding;
    public NewsListViewModel viewModel;
    private boolean isRecommend = true;

    /**
     * The flag goes into the arguments bundle rather than a field, so it survives the system
     * recreating the fragment, since Android restores arguments on recreation.
     */
    public static RecommendListFragment newInstance(boolean isRecomment) {
        RecommendListFragment recommendListFragment = new RecommendListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_RECOMMEND, isRecomment);
        recommendListFragment.setArguments(bundle);
        return recommendListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, or no value under the key, the flag stays true.
            isRecommend = getArguments().getBoolean(ARG_IS_RECOMMEND, true);
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        binding = FragmentRecommendLayoutBinding.inflate(inflater);
        viewModel = new NewsListViewModel(binding, (AppCompatActivity) getActivity(),isRecommend);
        viewModel.setRefreshEnabled(isRecommend);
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
     * Hints that arrive before onCreateView are dropped, because viewModel is still null then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewModel != null) {
            viewModel.onVisibilityChanged(getActivity(), isVisibleToUser);
        }
    }
}
