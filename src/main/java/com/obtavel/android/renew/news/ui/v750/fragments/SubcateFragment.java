/*
 * Shows the articles of one subcategory within a channel by building an ArticleListViewModel on
 * the layout's RecyclerView with the two ids given to the constructor. The view model is recreated
 * with each view and destroyed in onDestroyView. It is marked active on resume and told of
 * visibility changes once it exists.
 */
package com.obtavel.android.renew.news.ui.v750.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.FragmentNewestArticleBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ArticleListViewModel;

/**
 * 二级分类下文章列表
 */
public class SubcateFragment extends Fragment {

    private String subcateId;
    private String channelId;

    private ArticleListViewModel viewModel;

    /**
     * Both ids are kept only in fields, not in the arguments. An instance built with the
     * no-argument constructor passes null for both to the view model.
     */
    @SuppressLint("ValidFragment")
    public SubcateFragment(String subcateId, String channelId) {
        this.subcateId = subcateId;
        this.channelId = channelId;
    }
    public SubcateFragment() {

    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        FragmentNewestArticleBinding binding = FragmentNewestArticleBinding.inflate(inflater);
        viewModel = new ArticleListViewModel(binding.recyclerView, subcateId, channelId);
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
        // viewModel stays null until onCreateView, so hints that arrive earlier are not passed on.
        if (viewModel != null) {
            viewModel.setUserVisible(isVisibleToUser);
        }
    }
}
