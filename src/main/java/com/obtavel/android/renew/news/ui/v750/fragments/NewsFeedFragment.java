/*
 * A BaseFeedFragment whose list is driven by a RecommendNewsViewModel instead of the base
 * presenter, while keeping the same focus-picture header, EventBus registration and
 * floating-button handling. onCreateView repeats the base set-up instead of calling it, so it can
 * also keep a typed reference to the view model. onDestroy clears that view model's list after the
 * base class has unregistered from EventBus.
 */
package com.obtavel.android.renew.news.ui.v750.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.databinding.FragmentHomepageRecommBinding;
import com.obtavel.android.databinding.ItemRecommHeader750LayoutBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.FocusPicController;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendNewsViewModel;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻feed列表页面
 */
public class NewsFeedFragment extends BaseFeedFragment {

    private RecommendNewsViewModel recommendViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        commonBinding = ItemRecommHeader750LayoutBinding.inflate(inflater);
        FocusPicController controller = new FocusPicController(commonBinding.viewPager);
        binding = FragmentHomepageRecommBinding.inflate(inflater);
        // The view model is stored in the inherited viewModel field, so RecommendNewsViewModel
        // must be a subtype of ChannelListPresenter, and the cast on the next line cannot fail.
        viewModel = new RecommendNewsViewModel(binding.recyclerView, (AppCompatActivity) getActivity());
        recommendViewModel = (RecommendNewsViewModel) viewModel;
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        AdapterPositionHelper.addHeader(binding.recyclerView, commonBinding.getRoot());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recommendViewModel != null) {
            recommendViewModel.clearList();
        }
    }

}
