/*
 * Shows a list for one subcategory through a SmallVideoViewModel built on the layout's
 * RecyclerView. The ids come from the arguments under "subcateId" and "id" and are read in
 * onCreateView, so they are read again each time the view is created. The remaining hooks destroy,
 * activate and update the view model's visibility once it exists.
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

import com.obtavel.android.databinding.FragmentSmallVideoBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SmallVideoViewModel;

/**
 * 二级分类下文章列表
 */
@SuppressLint("ValidFragment")
public class SubcateListFragment extends Fragment {

    private SmallVideoViewModel viewModel;

    private String subcateId;
    private int cateId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // Without arguments, subcateId stays null and cateId stays 0; a missing "id" key also
        // reads as 0.
        if (getArguments() != null) {
            subcateId = getArguments().getString("subcateId");
            cateId = getArguments().getInt("id");
        }
        FragmentSmallVideoBinding binding = FragmentSmallVideoBinding.inflate(inflater);
        viewModel = new SmallVideoViewModel(binding.recyclerView, subcateId, cateId);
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
        if (viewModel != null) {
            // getActivity() returns null if the hint arrives while the fragment is detached, and
            // it is passed on unchanged.
            viewModel.setUserVisible(getActivity(), isVisibleToUser);
        }
    }
}
