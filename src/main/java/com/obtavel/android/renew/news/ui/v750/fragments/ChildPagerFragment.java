/*
 * Shows a paged channel screen by handing the child fragment manager, a scroll view and a view
 * pager to a ChannelTabViewModel. The view model is created with each view and destroyed with it
 * in onDestroyView. It is marked active on every resume and given a timestamp whenever the page
 * becomes visible.
 */
package com.obtavel.android.renew.news.ui.v750.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.FragmentMainNewestArticleBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelTabViewModel;

/**
 * 新闻资讯 子导航 主页面
 */
@Deprecated
public class ChildPagerFragment extends Fragment {


    private FragmentMainNewestArticleBinding binding;
    private ChannelTabViewModel viewModel;
    private long visibleSince;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        binding = FragmentMainNewestArticleBinding.inflate(inflater);
        viewModel = new ChannelTabViewModel(getChildFragmentManager(), binding.scrollView, binding.viewPager);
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
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.markActive();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleSince is stored even while viewModel is null, but it is passed on only when the
        // view model exists. A hint that arrives before onCreateView is not replayed later,
        // because onCreateView does not read visibleSince.
        if (isVisibleToUser) {
            visibleSince = System.currentTimeMillis();
            if (viewModel != null) {
                viewModel.setCategoryId(visibleSince);
            }
        }

    }
}
