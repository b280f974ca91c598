/*
 * Thin fragment that hands a data-bound list to a SubscribeListPresenter of type TYPE_FOLLOWED or
 * TYPE_ALL. A new presenter is made on each onCreateView and destroyed in onDestroyView, and
 * resume and visibility changes are forwarded to it.
 */
package com.obtavel.android.subscribe;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.SubscribeUserFragmentBinding;

/**
 * 订阅中的关注页
 */
public class SubscribeTabFragment extends Fragment {

    public static final int TYPE_FOLLOWED = 1;
    public static final int TYPE_ALL = 2;
    /**
     * Set only by the one-argument constructor; the no-argument one leaves 0, which matches
     * neither constant.
     */
    private int type;
    private SubscribeListPresenter viewModel;

    public SubscribeTabFragment() {
    }

    @SuppressLint("ValidFragment")
    public SubscribeTabFragment(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        SubscribeUserFragmentBinding binding = SubscribeUserFragmentBinding.inflate(inflater);
        // The binding's recycler view goes straight to the presenter, which also serves as the
        // binding's model.
        viewModel = new SubscribeListPresenter(binding.recyclerView, type);
        binding.setModel(viewModel);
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
        // The hint can come before onCreateView has created the presenter; it is skipped then.
        if (viewModel != null) {
            viewModel.onVisibilityChanged(getActivity(), isVisibleToUser);
        }
    }
}
