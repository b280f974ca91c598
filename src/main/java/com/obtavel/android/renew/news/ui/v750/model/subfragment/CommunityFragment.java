package com.obtavel.android.renew.news.ui.v750.model.subfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.common.PageTrackable;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.CommunityViewModel;

import unnamed.CommunityFragmentBinding;
import unnamed.NeverNull;

public class CommunityFragment extends Fragment implements PageTrackable {
    public CommunityFragmentBinding binding;
    public CommunityViewModel viewModel;

    private boolean firstLoad = true;
    private boolean resumed = false;

    private boolean autoEventState = false;
    private String sourcePage = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CommunityFragmentBinding.inflate(inflater);
        viewModel = new CommunityViewModel(binding, getActivity());
        viewModel.setFragment(this);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.destory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        if (viewModel != null) {
            viewModel.onResume();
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
        this.firstLoad = firstLoad;
        setAutoSendEvent(!firstLoad);
    }

    /**
     * 设置来源页面
     */
    @Override
    public void setSourcePage(@NeverNull String sourcePage) {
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
            viewModel.onVisibleChanged(getActivity(),isVisibleToUser);
        }
        if (isVisibleToUser) {
            notifyDataCheck();
        }
    }

    private void notifyDataCheck() {
        if (resumed && firstLoad && !autoEventState) {
            viewModel.onFirstVisible();
            firstLoad = false;
            autoEventState = true;
        }

    }

    @NeverNull
    @Override
    public String getPageName() {
        return "话题首页";
    }
}
