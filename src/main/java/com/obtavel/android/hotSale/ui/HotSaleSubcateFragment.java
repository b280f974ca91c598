/*
 * One hot-sale list page. newInstance stores the subcategory id and platform in the fragment
 * arguments, which the system keeps when it recreates the fragment. Each onCreateView reads them
 * back and builds a new HotSaleListViewModel on the new binding. onResume and onDestroyView
 * forward to that view model.
 */
package com.obtavel.android.hotSale.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.HotSaleListFragmentBinding;
import com.obtavel.android.hotSale.viewmodel.HotSaleListViewModel;

/**
 * One page of the hot-sale lists: the list of one subcategory on one platform.
 */
public class HotSaleSubcateFragment extends Fragment {

    private static final String KEY_SUBCATE_ID = "subcateId";
    private static final String KEY_PLF = "plf";

    private HotSaleListViewModel viewModel;

    public static HotSaleSubcateFragment newInstance(String subcateId, String plf) {
        Bundle args = new Bundle();
        args.putString(KEY_SUBCATE_ID, subcateId);
        args.putString(KEY_PLF, plf);
        HotSaleSubcateFragment fragment = new HotSaleSubcateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        HotSaleListFragmentBinding binding = HotSaleListFragmentBinding.inflate(inflater, container, false);
        // Throws if the fragment was created without arguments, so it must be made through
        // newInstance.
        Bundle args = requireArguments();
        // Created directly, not through ViewModelProvider, so every new view gets a fresh view
        // model and the old one is not kept.
        viewModel = new HotSaleListViewModel(requireContext(), binding, args.getString(KEY_SUBCATE_ID), args.getString(KEY_PLF));
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when no view has been created.
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        if (viewModel != null) {
            // Released together with the view it was built on, since the next onCreateView makes a
            // new one.
            viewModel.destroy();
        }
        super.onDestroyView();
    }
}
