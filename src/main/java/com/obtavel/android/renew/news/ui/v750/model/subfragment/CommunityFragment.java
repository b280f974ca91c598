/*
 * Hosts a data-bound page whose controller is created with the view, and fires the controller's
 * one-time first-visible callback only once the fragment is both resumed and shown to the user.
 * Whichever of onResume or setUserVisibleHint(true) comes second reaches notifyDataCheck and
 * triggers the callback. After that, the firstLoad and autoEventState flags block any repeat, and
 * setFirstLoad lets a host mark the report as already done.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.common.EventHelper;
import com.obtavel.android.databinding.FragmentCommunityLayoutBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendTabController;

public class CommunityFragment extends Fragment implements EventHelper {
    public FragmentCommunityLayoutBinding binding;
    public RecommendTabController viewModel;

    private boolean firstLoad = true;
    private boolean resumed = false;

    private boolean autoEventState = false;
    private String sourcePage = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The controller needs the binding, so the binding is inflated first.
        // executePendingBindings then pushes the controller into the views before the root is
        // returned.
        binding = FragmentCommunityLayoutBinding.inflate(inflater);
        viewModel = new RecommendTabController(binding, getActivity());
        viewModel.setFragment(this);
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
            // The controller reports the stay time in its onResume.
            viewModel.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the visibility check so that notifyDataCheck can pass its resumed guard on
        // this same call.
        this.resumed = true;
        if (viewModel != null) {
            viewModel.markActive();
            if (getUserVisibleHint()) {
                notifyDataCheck();
            }
        }
    }

    /**
     * 设置是否已经处理过自动上报
     */
    public void setAutoSendEvent(boolean autoEventState) {
        this.autoEventState = autoEventState;
    }

    @Override
    public boolean getAutoEventState() {
        return autoEventState;
    }

    /**
     * 设置该fragment是第一次加载，如果已经上报，不会再次上报
     */
    @Override
    public void setFirstLoad(boolean firstLoad) {
        // Passing false also marks the auto report as handled, so notifyDataCheck will not fire.
        // Passing true re-arms it.
        this.firstLoad = firstLoad;
        setAutoSendEvent(!firstLoad);
    }

    /**
     * 设置来源页面
     */
    @Override
    public void setSourcePage(@NonNull String sourcePage) {
        this.sourcePage = sourcePage;
    }

    @Override
    public String getSourcePage() {
        return sourcePage;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewModel != null) {
            viewModel.setUserVisible(getActivity(),isVisibleToUser);
        }
        if (isVisibleToUser) {
            notifyDataCheck();
        }
    }

    /**
     * All three flags must allow the callback. A visibility hint that arrives before onResume
     * fails the resumed check, so viewModel has always been set by onCreateView by the time it is
     * used here.
     */
    private void notifyDataCheck() {
        if (resumed && firstLoad && !autoEventState) {
            viewModel.onFirstVisible();
            firstLoad = false;
            autoEventState = true;
        }

    }

    @NonNull
    @Override
    public String getPageName() {
        return "话题首页";
    }
}
